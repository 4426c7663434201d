/*
 * Wires the home screen's follow and skip buttons to a HomeFragment. Each button gets a
 * ClickListener built with this binding and an id, and handleClick, the ClickCallback method,
 * switches on that same id: 1 for skip, 2 for follow. handleClick reads the current fragment at
 * click time, records analytics and preferences, and then either moves on through the promotion
 * list or starts the follow action. executeBindings only attaches the two listeners, on the
 * initial pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brabevo.home.ui.home.HomeFragment;
import com.ticktune.R;

import app.home.HomeTikTokProfileAction;
import app.ui.click.ClickListener;
import app.util.PrefsHelper;

public class HomeBinding extends HomeBindingBase implements ClickListener.ClickCallback {

    /**
     * Five unbound views get slots 3 to 7 and the two buttons use slots 1 and 2, so mapBindings
     * needs 8 slots.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 3);
        sViewIds.put(R.id.adView_container, 4);
        sViewIds.put(R.id.cvVideoProfile, 5);
        sViewIds.put(R.id.ivProfilePicture, 6);
        sViewIds.put(R.id.tvNoData, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener mFollowListener;
    @NonNull
    public final View.OnClickListener mSkipListener;
    public long mDirtyFlags = -1;

    public HomeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewIds));
    }

    private HomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (AdView) bindings[4],
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[1],
                (MaterialCardView) bindings[5],
                (AppCompatImageView) bindings[6],
                (View) bindings[3],
                (AppCompatTextView) bindings[7]);
        this.followButton.setTag(null);
        this.skipButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both listeners are created once here and reused on every click; ids 2 and 1 select the
        // follow and skip cases of handleClick.
        this.mFollowListener = new ClickListener(this, 2);
        this.mSkipListener = new ClickListener(this, 1);
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            // 0x4 is the initial bit and the only bit executeBindings tests, so the listeners are
            // attached on the first pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int indexField, Object object, int index) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Setting the fragment (bit 0x2) does not reattach the listeners. They look up
        // this.fragment when clicked, so a later setFragment still reaches them.
        if ((dirtyFlags & 0x4L) != 0) {


            this.followButton.setOnClickListener(mFollowListener);
            this.skipButton.setOnClickListener(mSkipListener);
        }
    }

    @Override
    public void setFragment(@Nullable HomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int view, View ignored) {
        switch (view) {
            // Skip: needs a non-empty mPromotionUserList, because get(0) runs before any size check. The
            // count and the skipped id are saved before removePromotionUser is called.
            case 1: {
                // A click that arrives while no fragment is set does nothing.
                final HomeFragment fragment = this.fragment;
                if (fragment != null) {
                    FirebaseAnalytics.getInstance(fragment.homeActivity()).logEvent("skip_tapped", null);
                    // The incremented count is the value stored: a count of 3 becomes 4 before it
                    // is written under "skip_count".
                    fragment.mSkipCount++;
                    PrefsHelper.putValue(fragment.homeActivity().getPrefs(), "skip_count", Integer.valueOf(fragment.mSkipCount));
                    fragment.mSkippedUserList.add(fragment.mPromotionUserList.get(0).getUniqueId());
                    // The whole skipped-id list is written back as JSON on each skip, not only the
                    // new id.
                    PrefsHelper.putJson("user_skip_ids", fragment.mSkippedUserList);
                    fragment.removePromotionUser();
                    // The size is checked after removePromotionUser, so it sees any change that call
                    // made to the list.
                    if (fragment.mPromotionUserList.size() > 0) {
                        fragment.showProfile(0);
                    } else {
                        // An empty list after removal triggers a fresh load instead of showing a
                        // profile.
                        fragment.loadPromotionUsers();
                    }
                }
                break;
            }
            // Follow: needs a non-empty mPromotionUserList. The flag, the id list and the current id are
            // all saved before fetchCurrentUserId starts the profile action with that id.
            case 2: {
                final HomeFragment fragment = this.fragment;
                if (fragment != null) {
                    FirebaseAnalytics.getInstance(this.fragment.homeActivity()).logEvent("like_tapped", null);
                    PrefsHelper.putValue(fragment.homeActivity().getPrefs(), "is_follow_click", Boolean.valueOf(true));
                    // The id is read from the list twice, both times at index 0, before any action
                    // starts.
                    fragment.mFollowsUserList.add(fragment.mPromotionUserList.get(0).getUniqueId());
                    PrefsHelper.putJson("user_follows_ids", fragment.mFollowsUserList);
                    String uniqueId = fragment.mPromotionUserList.get(0).getUniqueId();
                    PrefsHelper.putValue(fragment.homeActivity().getPrefs(), "is_follow_user_id", uniqueId);
                    // The action receives the id captured above, so later changes to the list do
                    // not change which user it targets.
                    fragment.fetchCurrentUserId(new HomeTikTokProfileAction(fragment, uniqueId));
                }
                break;
            }
        }
    }

}
