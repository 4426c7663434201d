/*
 * Holds the home screen's view references plus the fragment and view model fields. The concrete
 * binding passes views from its slot array into this constructor, which stores them in final
 * fields. handleClick reads the fragment field and executeBindings uses the two buttons.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brabevo.home.ui.home.HomeFragment;

import app.home.HomeViewModel;

public abstract class HomeBindingBase extends ViewDataBinding {

    /**
     * Set through setFragment and read on every click, so it may be null until the screen assigns
     * it.
     */
    public HomeFragment fragment;
    public HomeViewModel homeViewModel;

    public final AdView adView;
    public final MaterialButton followButton;
    public final MaterialButton skipButton;
    public final MaterialCardView profileCard;
    public final AppCompatTextView noDataText;
    public final AppCompatImageView profilePicture;
    public final View toolbar;

    /**
     * Parameter order differs from field order: noDataText comes last, after toolbar, so callers
     * must match this signature position by position.
     */
    public HomeBindingBase(Object bindingComponent, View root, int localFieldCount, AdView adView,
                           MaterialButton followButton,
                           MaterialButton skipButton,
                           MaterialCardView profileCard,
                           AppCompatImageView profilePicture,
                           View toolbar,
                           AppCompatTextView noDataText

    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.followButton = followButton;
        this.skipButton = skipButton;
        this.profileCard = profileCard;
        this.profilePicture = profilePicture;
        this.toolbar = toolbar;
        this.noDataText = noDataText;
    }

    public abstract void setFragment(@Nullable HomeFragment fragment);

}
