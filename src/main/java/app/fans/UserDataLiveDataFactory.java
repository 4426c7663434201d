/*
 * Kotlin zero-argument function object that UserDataViewModel hands to its lazy userDataModel
 * delegate, so it runs at most once per view model.
 */
package app.fans;

import androidx.lifecycle.MutableLiveData;

import com.brabevo.model.UserDataModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * To create the live data on the basis of UserDataModel.
 */
public final class UserDataLiveDataFactory extends Lambda<MutableLiveData<UserDataModel>> implements Function0<MutableLiveData<UserDataModel>> {
    public static final UserDataLiveDataFactory instance = new UserDataLiveDataFactory();

    public UserDataLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<UserDataModel> invoke() {
        // No initial value is given, so the live data holds null until something sets it.
        return new MutableLiveData<>();
    }
}
