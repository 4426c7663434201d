/*
 * Base binding for a continue dialog with a title, a message, a continue button and a cancel text.
 * The generated subclass finds these views and hands them to the constructor, which only stores
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ContinueDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  public ContinueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, AppCompatTextView cancelText,
      AppCompatTextView messageText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
