/*
 * Provides a shared factory that returns a new MutableLiveData holding false on each invoke, used
 * by BuyViewModel to lazily create its billing flag.
 */
package app.buy;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanLiveDataProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final BooleanLiveDataProvider falseFactory = new BooleanLiveDataProvider();

    public BooleanLiveDataProvider() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData(Boolean.valueOf(false));
    }
}
