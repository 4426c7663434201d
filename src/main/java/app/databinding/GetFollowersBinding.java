/*
 * Binds the followers screen header to a UserDataViewModel whose user data is held in LiveData.
 * setViewModel sets bit 0x2, a LiveData change sets bit 0x1 through onFieldChange, and
 * markAllDirty sets 0x4. Any of these makes executeBindings re-read the current value, re-register
 * the LiveData observer and update the avatar, the handle and the two counts. The observer is
 * registered inside executeBindings, so LiveData updates can reach this binding only after the
 * first bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.brabevo.model.UserDataModel;
import com.ticktune.R;

import java.util.List;

import app.fans.UserDataViewModel;
import app.image.ImageLoader;

public class GetFollowersBinding extends FansListBinding {

    /**
     * Views that have no bindings get slots 5, 6 and 7 through this map, which is why mapBindings
     * is asked for 8 slots.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 5);
        sViewIds.put(R.id.adView_container, 6);
        sViewIds.put(R.id.rvGetFollowers, 7);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public GetFollowersBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewIds));
    }

    private GetFollowersBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model's LiveData.
        super(component, root, 1,
                (AdView) bindings[6],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[7],
                (View) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fansText.setTag(null);
        this.followingText.setTag(null);
        this.uniqueIdText.setTag(null);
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
            // This is the initial-bind bit; the 0x7 mask in executeBindings treats it like the
            // other two bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Called from onFieldChange for observed field 0. Returning true tells the library that the
     * change needs a rebind.
     */
    public final boolean onChangeViewModelLiveData(int index) {
        switch (index) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int indexField, Object object, int index) {
        switch (indexField) {
            case 0: {
                // the cast checks the type of the observed field
                MutableLiveData liveData = (MutableLiveData) object;
                // Slot 0 is the only observed field; any other index falls through to false.
                return onChangeViewModelLiveData(index);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the views are touched, so a change made during this
            // pass sets fresh bits and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass works with one instance.
        UserDataViewModel viewModel = this.mViewModel;
        String fansCount = null;
        String followingCount = null;
        String handle = null;
        String icon = null;
        int viewModelUserDataModelFans = 0;
        int viewModelUserDataModelFollowing = 0;
        LiveData<UserDataModel> viewModelUserDataModel = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.userDataModel
                viewModelUserDataModel = viewModel.getUserDataModel();
            }
            // Passing null when there is no view model drops any earlier observer, so an old
            // LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelUserDataModel);

            UserDataModel viewModelUserDataModelValue = null;
            if (viewModelUserDataModel != null) {
                // read viewModel.userDataModel.value
                viewModelUserDataModelValue = viewModelUserDataModel.getValue();
            }
            List<String> viewModelUserDataModelValueCoversMedium = null;
            String viewModelUserDataModelValueUniqueId = null;
            // With no value, the counts stay 0 and the id stays null, so the header shows
            // "0Followers", "0Following" and "@null". With fans 120 and following 8 it shows
            // "120Followers" and "8Following" with no space. Only the first cover url is used for
            // the image.
            if (viewModelUserDataModelValue != null) {
                // read viewModel.userDataModel.value.coversMedium
                viewModelUserDataModelValueCoversMedium = viewModelUserDataModelValue.getCoversMedium();


                // read viewModel.userDataModel.value.following
                viewModelUserDataModelFollowing = viewModelUserDataModelValue.getFollowing();
                // read viewModel.userDataModel.value.uniqueId
                viewModelUserDataModelValueUniqueId = viewModelUserDataModelValue.getUniqueId();
                // read viewModel.userDataModel.value.fans
                viewModelUserDataModelFans = viewModelUserDataModelValue.getFans();
            }


            // read viewModel.userDataModel.value.coversMedium.get(0)
            if (viewModelUserDataModelValueCoversMedium != null && viewModelUserDataModelValueCoversMedium.size() > 0)
                icon = viewModelUserDataModelValueCoversMedium.get(0);
            // read (viewModel.userDataModel.value.following) + (Following)
            followingCount = (viewModelUserDataModelFollowing)
                    + ("Following");
            // read ('@') + (viewModel.userDataModel.value.uniqueId)
            handle = ("@")
                    + (viewModelUserDataModelValueUniqueId);
            // read (viewModel.userDataModel.value.fans) + (Followers)
            fansCount = (viewModelUserDataModelFans)
                    + ("Followers");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // no image is loaded without a cover url
            if (icon != null && icon.length() != 0) {
                // With a null or empty url this pass leaves the image view as it was.
                ImageLoader.load(this.iconImage, icon);
            }
            // fansText shows the fan count, followingText the following count and uniqueIdText the
            // handle.
            TextViewBindingAdapter.setText((TextView) this.fansText, (CharSequence) fansCount);
            TextViewBindingAdapter.setText((TextView) this.followingText, (CharSequence) followingCount);
            TextViewBindingAdapter.setText((TextView) this.uniqueIdText, (CharSequence) handle);
        }
    }

    @Override
    public void setViewModel(UserDataViewModel ViewModel) {
        // The new view model takes effect on the next executeBindings, which swaps the LiveData
        // observed in slot 0.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
