/*
 * Binds one purchase row to a BuyModel. setBuyModel stores the model and sets dirty bit 0x1, and
 * the constructor's markAllDirty sets bit 0x2. Either bit makes the next executeBindings copy
 * price and description from the model's SkuDetails into the two views. Dirty bits are read and
 * cleared under the object lock, so a setter that races a rebind either lands before the snapshot
 * or leaves its bit for the next pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.brabevo.model.BuyModel;
import com.ticktune.R;

/**
 * One purchase row: the button shows the SKU price and descriptionText shows its description.
 */
public class BuyItemBinding extends BuyItemBindingBase {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The field initializer runs before the constructor body, so -1 lasts only until markAllDirty
     * replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public BuyItemBinding(DataBindingComponent component, View root) {
        // 3 slots: 0 root, 1 descriptionText, 2 buyButton. No id map is needed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private BuyItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (MaterialButton) bindings[2],
                (AppCompatTextView) bindings[1]);
        // Each bound view's binding tag is cleared once mapBindings has located it.
        this.buyButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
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
            // Assignment rather than OR drops any bit set earlier and leaves only the initial-bind
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int indexField, Object object, int index) {
        // The local field count is 0, so no observed fields exist and there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyModel buyModel = this.buyModel;
        String buyModelSkuDetailsPrice = null;
        String buyModelSkuDetailsDescription = null;

        // Mask 0x3 covers both the model bit and the initial bit. A null model or null SkuDetails
        // leaves both strings null, so both views are given null text instead of keeping the old
        // values.
        if ((dirtyFlags & 0x3L) != 0) {


            SkuDetails buyModelSkuDetails = null;
            if (buyModel != null) {
                buyModelSkuDetails = buyModel.getSkuDetails();
            }
            if (buyModelSkuDetails != null) {
                buyModelSkuDetailsDescription = buyModelSkuDetails.getDescription();
                buyModelSkuDetailsPrice = buyModelSkuDetails.getPrice();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The price goes on buyButton and the description on descriptionText.
            TextViewBindingAdapter.setText((TextView) this.buyButton, (CharSequence) buyModelSkuDetailsPrice);
            TextViewBindingAdapter.setText((TextView) this.descriptionText, (CharSequence) buyModelSkuDetailsDescription);
        }
    }

    @Override
    public void setBuyModel(@Nullable BuyModel buyModel) {
        this.buyModel = buyModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls fold into one pass.
        super.requestRebind();
    }

}
