/*
 * Lazy initializer that MoreRateUsViewModel passes to its userDataModel delegate; each call yields
 * a new MutableLiveData.
 */
package app.more;

import androidx.lifecycle.MutableLiveData;

import com.brabevo.model.UserDataModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * To create the live data on the basis of UserDataModel.
 */
public final class MoreUserDataLiveDataFactory extends Lambda<MutableLiveData<UserDataModel>> implements Function0<MutableLiveData<UserDataModel>> {
    public static final MoreUserDataLiveDataFactory instance = new MoreUserDataLiveDataFactory();

    public MoreUserDataLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<UserDataModel> invoke() {
        // The value starts as null; the view model constructor fills it from saved preferences
        // right after creation.
        return new MutableLiveData<>();
    }
}
