/*
 * Holds the view references and the bound BuyModel for the purchase row. inflate builds the
 * item_buy layout unattached to any parent and casts the binding that the data binding library
 * creates for it to this base type. The concrete subclass fills the two final view fields from its
 * slot array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brabevo.model.BuyModel;
import com.ticktune.R;

public abstract class BuyItemBindingBase extends ViewDataBinding {

    /**
     * Written by setBuyModel in the subclass and read again on each executeBindings pass.
     */
    public BuyModel buyModel;

    public final MaterialButton buyButton;
    public final AppCompatTextView descriptionText;

    public static BuyItemBindingBase inflate(LayoutInflater inflater) {
        return (BuyItemBindingBase)
                DataBindingUtil.inflate(inflater, R.layout.item_buy, null, false, DataBindingUtil.getDefaultComponent());
    }

    public BuyItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                              MaterialButton buyButton,
                              AppCompatTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.buyButton = buyButton;
        this.descriptionText = descriptionText;
    }

    public abstract void setBuyModel(@Nullable BuyModel buyModel);

}
