/*
 * Android view model whose title is the user's @-prefixed id. HomeUserUniqueIdProvider computes it
 * once, on first request, through a Kotlin lazy delegate, and the result is then cached for the
 * life of the model.
 */
package app.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class HomeViewModel extends AndroidViewModel {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeViewModel.class), "mUserUniqueId", "getMUserUniqueId()Ljava/lang/String;"))};
    public final Lazy mUserUniqueId$delegate;

    public HomeViewModel(Application application) {
        super(application);

        this.mUserUniqueId$delegate = LazyKt.lazy(HomeUserUniqueIdProvider.instance);
    }

    /**
     * The first call reads preferences; later calls return the same cached string even if user_id
     * has changed since.
     */
    public final String getTitle() {
        return (String) this.mUserUniqueId$delegate.getValue();
    }
}
