/*
 * Base binding for the fans list screen. The generated subclass finds its seven views and passes
 * them to the constructor, which keeps them as final fields. setViewModel is where the user data
 * view model is supplied to the layout.
 */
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
 * Binding for the fans list screen. It holds an ad, a list, the toolbar, and the user's picture,
 * fans and following counts and handle.
 */
public abstract class FansListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatTextView fansText;

  @NonNull
  public final AppCompatTextView followingText;

  @NonNull
  public final AppCompatTextView uniqueIdText;

  /**
   * Holds the view model passed to setViewModel; it is null until then.
   */
  public UserDataViewModel mViewModel;

  /**
   * The local field count is passed straight to the base class along with the root; the views are
   * only stored here.
   */
  public FansListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatImageView iconImage, RecyclerView recyclerView, View toolbar,
      AppCompatTextView fansText, AppCompatTextView followingText, AppCompatTextView uniqueIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.fansText = fansText;
    this.followingText = followingText;
    this.uniqueIdText = uniqueIdText;
  }

  /**
   * Takes a nullable view model, so callers may clear it.
   */
  public abstract void setViewModel(@Nullable UserDataViewModel viewModel);
}
