package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.brabevo.home.ui.more.MoreFragment;

import app.more.MoreRateUsViewModel;

/**
 * Base for the more screen binding: five action buttons, an ad view and a divider, plus a fragment
 * and a rate-us view model that subclass setters assign.
 */
public abstract class MoreBindingBase extends ViewDataBinding {

    /**
     * Both variables may be null and start out unset.
     */
    public MoreFragment fragment;
    public MoreRateUsViewModel viewModel;
    public final AdView adView;
    public final MaterialButton followersButton;
    public final MaterialButton starsButton;
    public final MaterialButton settingsButton;
    public final MaterialButton rateButton;
    public final MaterialButton shareButton;
    public final View dividerView;

    public MoreBindingBase(Object ignore, View root, int hint, AdView adView,
                           MaterialButton followersButton,
                           MaterialButton starsButton,
                           MaterialButton settingsButton,
                           MaterialButton rateButton,
                           MaterialButton shareButton,
                           View dividerView

    ) {
        super(ignore, root, hint);
        this.adView = adView;
        this.followersButton = followersButton;
        this.starsButton = starsButton;
        this.settingsButton = settingsButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.dividerView = dividerView;
    }

    /**
     * Callers pass null to detach. Subclasses must accept it.
     */
    public abstract void setFragment(@Nullable MoreFragment fragment);

    public abstract void setViewModel(@Nullable MoreRateUsViewModel viewModel);
}
