/*
 * View model that loads the user data saved as JSON under the user_data preference as soon as it
 * is constructed, and publishes it through a lazily created live data. The live data comes from
 * UserDataLiveDataFactory through a Kotlin lazy delegate, and the constructor's own call to
 * getUserDataModel is what first creates it. PrefsHelper.myPref must already be set before
 * construction, or an uninitialized-property exception is thrown.
 */
package app.fans;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

public final class UserDataViewModel extends ViewModel {
    /**
     * Kotlin reflection metadata for the delegated userDataModel property, in the form Kotlin
     * emits for delegated properties.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserDataViewModel.class), "userDataModel", "getUserDataModel()Landroidx/lifecycle/MutableLiveData;"))};
    public final Lazy userDataModel$delegate;

    public final MutableLiveData<UserDataModel> getUserDataModel() {
        Lazy delegate = this.userDataModel$delegate;
        return (MutableLiveData<UserDataModel>) delegate.getValue();
    }

    public UserDataViewModel() {
        // The delegate must be assigned first, because getUserDataModel on the next line reads
        // this field.
        this.userDataModel$delegate = LazyKt.lazy(UserDataLiveDataFactory.instance);
        MutableLiveData<UserDataModel> userDataModel = getUserDataModel();
        Gson gson = new Gson();
        SharedPreferences prefs = PrefsHelper.myPref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
            throw null;
        }
        // A missing key or null string becomes an empty string. Gson parses empty input to null,
        // which the following check rejects with an exception, so construction needs saved user
        // data.
        UserDataModel model = gson.fromJson(Objects.toString(prefs.getString("user_data", ""), ""), UserDataModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "Gson().fromJson<T>(myPre\u2026\").nullSafe(), className)");
        userDataModel.setValue(model);
    }
}
