/*
 * Lazy initializer used by MoreRateUsViewModel. Each call returns a new MutableLiveData that holds
 * an empty string, so its value is never null before the label text is set.
 */
package app.more;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * To create the live data for the rate-us label, starting empty.
 */
public final class MoreRateUsTextLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final MoreRateUsTextLiveDataFactory instance = new MoreRateUsTextLiveDataFactory();

    public MoreRateUsTextLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<String> invoke() {
        // The empty string is the initial value observers receive.
        return new MutableLiveData<>("");
    }
}
