/*
 * Supplies the shared view fields for the more screen binding. A concrete subclass passes its
 * mapped views to the constructor and implements the two abstract setters for fragment and
 * viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.brabevo.home.ui.more.MoreFragment;

import app.more.MoreRateUsViewModel;

/**
 * Base for the more screen binding: five action buttons, an ad view and the toolbar, plus a fragment
 * and a rate-us view model that subclass setters assign.
 */
public abstract class MoreBindingBase extends ViewDataBinding {

    /**
     * Both fields are public and not final, so they stay null until a setter or a caller assigns
     * them.
     */
    public MoreFragment fragment;
    public MoreRateUsViewModel viewModel;
    public final AdView adView;
    public final MaterialButton contactButton;
    public final MaterialButton videoButton;
    public final MaterialButton rateButton;
    public final MaterialButton shareButton;
    public final MaterialButton logoutButton;
    public final View toolbar;

    /**
     * The five buttons come in the order contact, video, rate, share, logout, followed by the
     * toolbar. All the buttons share one type, so a mismatched order would still compile and put
     * views in the wrong fields.
     */
    public MoreBindingBase(Object bindingComponent, View root, int localFieldCount, AdView adView,
                           MaterialButton contactButton,
                           MaterialButton videoButton,
                           MaterialButton rateButton,
                           MaterialButton shareButton,
                           MaterialButton logoutButton,
                           View toolbar

    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.contactButton = contactButton;
        this.videoButton = videoButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.logoutButton = logoutButton;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(@Nullable MoreFragment fragment);

    public abstract void setViewModel(@Nullable MoreRateUsViewModel viewModel);
}
