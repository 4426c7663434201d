/*
 * Base binding for the login screen. It holds the username field, its message and prefix texts,
 * the find-username link, the login button and a divider. It also holds two variables: the
 * activity that handles clicks and the view model holding the typed name. LoginBindingImpl fills
 * both through the setters and uses them for click handling and two-way text binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brabevo.login.LoginActivity;

import app.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatEditText usernameEdit;

  @NonNull
  public final AppCompatTextView findUsernameText;

  @NonNull
  public final AppCompatTextView usernameMsgText;

  @NonNull
  public final AppCompatTextView prefixText;

  @NonNull
  public final View divider;

  /**
   * Read when a click happens; while it is null, clicks do nothing.
   */
  public LoginActivity mActivity;

  /**
   * Supplies the userName LiveData that is bound both ways to usernameEdit.
   */
  public LoginViewModel mViewModel;

  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginButton, AppCompatEditText usernameEdit,
      AppCompatTextView findUsernameText, AppCompatTextView usernameMsgText,
      AppCompatTextView prefixText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.usernameEdit = usernameEdit;
    this.findUsernameText = findUsernameText;
    this.usernameMsgText = usernameMsgText;
    this.prefixText = prefixText;
    this.divider = divider;
  }

  public abstract void setActivity(@Nullable LoginActivity activity);

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
