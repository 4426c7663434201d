/*
 * Base binding for a layout with one app icon image. The generated subclass finds the image view
 * and passes it to the constructor, which stores it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AppIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  public AppIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
  }
}
