package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.fans.UserDataViewModel;

/**
 * Binding for the fans list screen. It holds an ad, a list, an empty-state view with icon, title
 * and message, and a count text.
 */
public abstract class FansListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * This stays null until setViewModel is called. What it binds is decided by the concrete
   * subclass.
   */
  public UserDataViewModel mViewModel;

  public FansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageView iconImage, RecyclerView recyclerView, View emptyView,
      AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable UserDataViewModel viewModel);
}
