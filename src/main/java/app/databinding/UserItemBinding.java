package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the user profile dialog: picture, name, follower, following and like counts, a continue
 * button and a cancel text. There are no variables, so callers set text and clicks directly.
 */
public abstract class UserItemBinding extends ViewDataBinding {
  /**
   * All view fields are final and NonNull, fixed at construction; the binding never swaps a view
   * afterwards.
   */
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView followerText;

  @NonNull
  public final AppCompatTextView followingText;

  @NonNull
  public final AppCompatTextView likesText;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * The views arrive already found in the layout. _localFieldCount is the number of observed
   * fields and is passed to the base unchanged.
   */
  public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, AppCompatImageView userImage, AppCompatTextView cancelText,
      AppCompatTextView followerText, AppCompatTextView followingText,
      AppCompatTextView likesText, AppCompatTextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.userImage = userImage;
    this.cancelText = cancelText;
    this.followerText = followerText;
    this.followingText = followingText;
    this.likesText = likesText;
    this.userNameText = userNameText;
  }
}
