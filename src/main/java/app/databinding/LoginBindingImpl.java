/*
 * Binds the login form. The username field shows the view model's userName LiveData and writes
 * typed text back through an inverse listener, while the login button and the find-username link
 * go through ClickListener to handleClick. The setters and the LiveData observer set bits in
 * dirtyFlags and request a rebind. executeBindings attaches listeners only on a full rebind and
 * refreshes the text whenever the view model or the name changes. On login, handleClick checks the
 * name through the activity's view model, shows a progress dialog and passes the trimmed name to
 * the activity's profile fetcher.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.brabevo.login.LoginActivity;
import com.ticktune.R;

import app.login.LoginViewModel;
import app.login.UserProfileFetcher;
import app.login.UserProfileHandler;
import app.ui.click.ClickListener;
import app.util.DialogHelper;

@SuppressWarnings("unchecked")
public class LoginBindingImpl extends LoginBinding implements ClickListener.ClickCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the message, prefix and divider are found by id; slots 1 to 3, which are the edit
    // field, the login button and the link, are the views with bindings.
    sViewsWithIds.put(R.id.tvMsgUserName, 4);
    sViewsWithIds.put(R.id.tvPrefix, 5);
    sViewsWithIds.put(R.id.view, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Sends source id 2 to handleClick, which starts the find-username flow; loginListener sends id
   * 1, the login case.
   */
  @NonNull
  public final View.OnClickListener findUsernameListener;

  @NonNull
  public final View.OnClickListener loginListener;

  // listeners
  @Nullable
  public InverseBindingListener usernameListener = new InverseBindingListener() {
    // Does nothing when there is no view model or userName LiveData, so text typed before
    // setViewModel is not stored.
    @Override
    public void onChange() {
      // copies the edited text back into the view model's user name
      String callbackArg_0 = usernameEdit.getText().toString();
      LoginViewModel ViewModel = mViewModel;
      if (ViewModel != null) {
        MutableLiveData<String> ViewModelMUserName = ViewModel.getUserName();
        if (ViewModelMUserName != null) {
          ViewModelMUserName.setValue(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bit 0x1 means userName changed, 0x2 the activity was set, 0x4 the view model was set, and 0x8
   * a full rebind. It is all ones until the constructor's invalidateAll.
   */
  public long dirtyFlags = -1L;

  public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order maps the slots: button 2, edit 1, link 3, message 4, prefix 5 and divider
    // 6.
    super(bindingComponent, root, 1, (MaterialButton) bindings[2],
        (AppCompatEditText) bindings[1], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (View) bindings[6]);

    this.loginButton.setTag(null);
    this.usernameEdit.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.findUsernameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    findUsernameListener = new ClickListener(LoginBindingImpl.this, 2);
    // Both listeners are assigned before invalidateAll schedules the first bind, which attaches
    // them.
    loginListener = new ClickListener(LoginBindingImpl.this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void setActivity(@Nullable LoginActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }

    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }

    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the userName LiveData registered in executeBindings.
      case 0: {
        MutableLiveData ViewModelMUserName = (MutableLiveData) object;
        return onUserNameChanged(fieldId);
      }
      default:
        return false;
    }
  }

  public final boolean onUserNameChanged(int fieldId) {
    // Only field id 0 marks the name dirty; returning true asks the base class for a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together, so a change during this pass gets its own rebind.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String ViewModelMUserNameGet = null;
    LoginViewModel ViewModel = mViewModel;
    LiveData ViewModelMUserName = null;
    TextViewBindingAdapter.BindingTextWatcher usernameWatcher = null;

    // 0xd is 0x1, 0x4 and 0x8 combined, so a name change, a new view model or a full rebind
    // rereads the name, while setActivity alone (0x2) does not.
    long dirtyFlagsAll = dirtyFlags & 0xdL;
    if (dirtyFlagsAll != 0) {

      if (ViewModel != null) {
        // read ViewModel.userName
        ViewModelMUserName = ViewModel.getUserName();
      }
      // Registering null when there is no view model drops the observer on a previous view model's
      // LiveData.
      updateLiveDataRegistration(0, ViewModelMUserName);

      if (ViewModelMUserName != null) {
        // read ViewModel.userName.getValue()
        ViewModelMUserNameGet = (String) ViewModelMUserName.getValue();
      }
    }
    // Listeners and the text watcher are attached only on a full rebind, which normally happens
    // first after construction.
    if ((dirtyFlags & 0x8L) != 0) {
      this.loginButton.setOnClickListener(loginListener);
      TextView usernameView = this.usernameEdit;
      InverseBindingListener listener = usernameListener;
      if (listener != null) {
        usernameWatcher = new TextViewBindingAdapter.BindingTextWatcher(null, null, listener, null);
      }
      // swap the previously tracked text watcher for the new one
      TextWatcher oldWatcher = ListenerUtil.trackListener(usernameView, usernameWatcher, R.id.textWatcher);
      // Removing the old watcher keeps a repeated full rebind from leaving two watchers writing
      // back from the same field.
      if (oldWatcher != null) {
        usernameView.removeTextChangedListener(oldWatcher);
      }
      if (usernameWatcher != null) {
        usernameView.addTextChangedListener(usernameWatcher);
      }
      this.findUsernameText.setOnClickListener(findUsernameListener);
    }
    if (dirtyFlagsAll != 0) {
      // The text adapter skips the write when the contents already match, so the watcher's own
      // update does not start the cycle again.
      TextViewBindingAdapter.setText((TextView) this.usernameEdit, (CharSequence) ViewModelMUserNameGet);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void handleClick(int sourceId, View view) {
    // Source 2 is the find-username link and source 1 the login button; any other id does nothing.
    switch (sourceId) {
      case 2: {
        // localize variables for thread safety
        LoginActivity activity = mActivity;
        // Clicks are ignored while no activity has been set.
        if (activity != null) {
          String getActivityAndroidStringFindusername = activity.getString(R.string.findusername);

          activity.findUsername(getActivityAndroidStringFindusername);
        }
        break;
      }
      case 1: {
        LoginActivity activity = mActivity;
        if (activity != null) {
          // The check uses the activity's view model, not mViewModel.
          LoginViewModel ViewModel = activity.getMLoginViewModel();
          CharSequence userNameValue = (CharSequence) ViewModel.getUserName().getValue();
          // The error text set here is read back below to decide whether to fetch, so a name made
          // only of spaces counts as non-empty and passes.
          boolean viewModelNameIsEmpty = userNameValue == null || userNameValue.length() == 0;
          if (viewModelNameIsEmpty) {
            ViewModel.getErrorMessage().setValue("Please enter your username.");
          } else {
            ViewModel.getErrorMessage().setValue("");
          }

          CharSequence errorMessageValue = (CharSequence) ViewModel.getErrorMessage().getValue();
          boolean viewModelErrorMessageIsEmpty =
              errorMessageValue == null || errorMessageValue.length() == 0;
          if (viewModelErrorMessageIsEmpty) {

            DialogHelper.instance.showProgressDialog(activity);

            UserProfileFetcher userProfileFetcher = activity.userProfileFetcher;
            String userName = (String) activity.getMLoginViewModel().getUserName().getValue();
            // trim leading and trailing whitespace and space characters
            int end = userName.length() - 1;
            // Trace for "  bob ": start moves from 0 to 2 over the spaces, then end moves from 5
            // to 4, giving subSequence(2, 5) = "bob". An all-blank name leaves start past end and
            // yields an empty string.
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
              // Until the first non-blank character is found the front index is tested; after that
              // the back index is.
              char ch = userName.charAt(!startFound ? start : end);
              boolean isBlank = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
              if (!startFound) {
                if (!isBlank) {
                  startFound = true;
                } else {
                  start++;
                }
              } else {
                if (!isBlank) {
                  break;
                }
                end--;
              }
            }
            // Only the trimmed copy goes to the fetcher; the LiveData keeps the name as typed.
            userProfileFetcher.fetchProfile(userName.subSequence(start, end + 1).toString(),
                new UserProfileHandler(activity));
          }
        }
        break;
      }
    }
  }
}
