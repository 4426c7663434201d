/*
 * Declares the unlock row's button and followers text, plus the FansModel field that the concrete
 * binding reads during executeBindings. inflate creates the item_fans layout unattached and casts
 * the library's result to this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brabevo.model.FansModel;
import com.ticktune.R;

public abstract class FansItemBindingBase extends ViewDataBinding {

    /**
     * Assigned through setFansModel. While it is null the row shows "Free" and the followers text
     * formatted with 0.
     */
    public FansModel fansModel;

    public final MaterialButton unlockButton;
    public final AppCompatTextView followersText;

    public static FansItemBindingBase inflate(LayoutInflater inflater) {
        return (FansItemBindingBase)
                DataBindingUtil.inflate(inflater, R.layout.item_fans, null, false, DataBindingUtil.getDefaultComponent());
    }

    public FansItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                               MaterialButton unlockButton,
                               AppCompatTextView followersText) {
        super(bindingComponent, root, localFieldCount);
        this.unlockButton = unlockButton;
        this.followersText = followersText;
    }

    public abstract void setFansModel(@Nullable FansModel fansModel);

}
