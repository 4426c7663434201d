/*
 * View model for the more screen. On construction it loads the user data saved as JSON under
 * user_data and sets the rate-us label from the is_rating_apply flag. Both values live in
 * MutableLiveData objects created lazily by the two factory objects, and the constructor reads
 * each delegate, so both are built right away. updateRateUsText can be called again later to
 * refresh the label after the flag changes. PrefsHelper.myPref must be set before construction.
 */
package app.more;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.brabevo.model.UserDataModel;

import app.util.PrefsHelper;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * View model holding the user data and the rate-us label.
 */
public final class MoreRateUsViewModel extends AndroidViewModel {
    /**
     * Kotlin reflection metadata for the two delegated properties, in the order userDataModel then
     * rateUs.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MoreRateUsViewModel.class), "userDataModel", "getUserDataModel()Landroidx/lifecycle/MutableLiveData;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MoreRateUsViewModel.class), "rateUs", "getRateUs()Landroidx/lifecycle/MutableLiveData;"))};
    public final Lazy rateUs$delegate;
    public final Lazy userDataModel$delegate;

    public final MutableLiveData<String> getRateUs() {
        Lazy delegate = this.rateUs$delegate;
        return (MutableLiveData<String>) delegate.getValue();
    }

    public final MutableLiveData<UserDataModel> getUserDataModel() {
        return (MutableLiveData<UserDataModel>) this.userDataModel$delegate.getValue();
    }

    public final void updateRateUsText() {
        SharedPreferences prefs = PrefsHelper.myPref;
        if(prefs!=null){
            // An unset flag counts as false, so a user who has not rated sees the offer of 10
            // stars; once the flag is true, the label shortens to Rate Us.
            if (!prefs.getBoolean("is_rating_apply", false)) {
                getRateUs().setValue("Rate Us 5 stars\n(Earn 10 stars)");
            } else {
                getRateUs().setValue("Rate Us");
            }
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
            throw null;
        }

    }

    public MoreRateUsViewModel(Application application) {
        super(application);

        // Both delegates must be assigned before any getter below runs, since the getters read
        // these fields.
        this.userDataModel$delegate = LazyKt.lazy(MoreUserDataLiveDataFactory.instance);
        this.rateUs$delegate = LazyKt.lazy(MoreRateUsTextLiveDataFactory.instance);
        MutableLiveData<UserDataModel> userDataModel = (MutableLiveData<UserDataModel>) this.userDataModel$delegate.getValue();
        Gson gson = new Gson();
        SharedPreferences prefs = PrefsHelper.myPref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
            throw null;
        }
        // No saved user_data gives an empty string, which Gson parses to null; the following check
        // turns that null into an exception, so construction fails without saved data.
        UserDataModel model = gson.fromJson(Objects.toString(prefs.getString("user_data", ""), ""), UserDataModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "Gson().fromJson<T>(myPre\u2026\").nullSafe(), className)");
        userDataModel.setValue(model);
        // Called last, so the label is set during construction, after myPref has already been
        // checked above.
        updateRateUsText();
    }
}
