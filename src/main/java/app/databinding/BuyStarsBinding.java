/*
 * Base binding for the buy-stars screen. It holds the ad, the list, the toolbar and the star count
 * text, which the generated subclass finds and passes to the constructor. The subclass's
 * setViewModel stores the view model and schedules the rebind that reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.buy.BuyViewModel;

public abstract class BuyStarsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView userStarsText;

  /**
   * Null until setViewModel is called; the subclass reads it at bind time.
   */
  public BuyViewModel mViewModel;

  public BuyStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RecyclerView recyclerView, View toolbar, TextView userStarsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.userStarsText = userStarsText;
  }

  public abstract void setViewModel(@Nullable BuyViewModel viewModel);
}
