/*
 * Binds one unlock row to a FansModel. setFansModel sets dirty bit 0x1 and the constructor's
 * markAllDirty sets 0x2, and executeBindings turns the model's star and follower counts into the
 * button label and the followers line. A null model counts as zero stars and zero followers. Dirty
 * bits are snapshotted and cleared under the object lock before any view work.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brabevo.model.FansModel;
import com.ticktune.R;

public class FansItemBinding extends FansItemBindingBase {

    public long mDirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public FansItemBinding(DataBindingComponent component, View root) {
        // Three slots with no id map: 0 is the root, 1 followersText, 2 unlockButton.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private FansItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (MaterialButton) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.unlockButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followersText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // This is the initial-bind bit. The 0x3 mask in executeBindings also picks it up, so
            // the first pass fills both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int indexField, Object object, int index) {
        // Nothing is observed, so changes arrive only through setFansModel.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FansModel fansModel = this.fansModel;
        int fansModelNoOfStars = 0;
        int fansModelNoOfFollowers = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (fansModel != null) {
                // read fansModel.noOfStars
                fansModelNoOfStars = fansModel.getNoOfStars();
                // read fansModel.noOfFollowers
                fansModelNoOfFollowers = fansModel.getNoOfFollowers();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read fansModel.noOfStars > 0 ? "Use " + fansModel.noOfStars : "Free"
            String noOfStarsInt0UseFansModelNoOfStarsFree = fansModelNoOfStars > 0 ? ("Use ") + (fansModelNoOfStars) : ("Free");

            Button button = this.unlockButton;
            button.setText(noOfStarsInt0UseFansModelNoOfStarsFree);
            // read @string/lbl_get_followers
            String resourceGetString = this.followersText.getResources().getString(R.string.lbl_get_followers);
            // read fansModel.noOfFollowers > 0 ? String.format(@string/lbl_get_followers, fansModel.noOfFollowers) : String.format(@string/lbl_get_followers, 0)
            String noOfFollowersStringFormatResourceGetStringAndroidStringLblGetFollowersFansModelNoOfFollowersStringFormatResourceGetStringAndroidStringLblGetFollowers0 = fansModelNoOfFollowers > 0 ? String.format(resourceGetString, fansModelNoOfFollowers) : String.format(resourceGetString, 0);

            // Both branches format the same resource and differ only in the argument: a count of
            // 37 formats with 37, while 0 or -4 formats with 0.
            this.followersText.setText(noOfFollowersStringFormatResourceGetStringAndroidStringLblGetFollowersFansModelNoOfFollowersStringFormatResourceGetStringAndroidStringLblGetFollowers0);
        }
    }

    @Override
    public void setFansModel(@Nullable FansModel fansModel) {
        this.fansModel = fansModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The setter runs no bindings itself; requestRebind queues one pass that covers this
        // change and any others made before it runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
