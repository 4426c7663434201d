/*
 * Holds buy-screen state as lazily created live data: the user's star count, a boolean
 * billing-connection flag and the selected item position, plus the SKU ids queried for in-app
 * products. The constructor reads the saved star count from shared preferences into userStars, so
 * that live data is created during construction while the other two are created on first access.
 * The static array records Kotlin property references for the three delegated values.
 */
package app.buy;

import android.content.SharedPreferences;

import app.util.PrefsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BuyViewModel extends ViewModel {
    public static final KProperty[] liveDataProperties;
    /**
     * Starts at 0 from its factory, but the constructor replaces that value with the saved count
     * at once.
     */
    public final Lazy userStars = LazyKt.lazy(IntLiveDataProvider.zeroStarsFactory);
    public final Lazy billingServiceDisconnected = LazyKt.lazy(BooleanLiveDataProvider.falseFactory);
    /**
     * The billing setup callback queries these in this order and copies the list before sending
     * it.
     */
    public List<String> skuIds = CollectionsKt.listOf(new String[]{"com.ticktune.50", "com.ticktune.150", "com.ticktune.350",
            "com.ticktune.750", "com.ticktune.2000"});
    /**
     * Assigned in the constructor and starts at -1 until BuyFlowAction stores a tapped position.
     */
    public final Lazy mPosition;

    static {
        // Slots 0 to 2 follow userStars, isBillingServiceDisconnected and mPosition in that order.
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl userStarsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BuyViewModel.class), "userStars",
                "getUserStars()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(userStarsProperty);
        properties[0] = userStarsProperty;
        PropertyReference1Impl disconnectedProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BuyViewModel.class), "isBillingServiceDisconnected",
                "isBillingServiceDisconnected()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(disconnectedProperty);
        properties[1] = disconnectedProperty;
        PropertyReference1Impl positionProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BuyViewModel.class), "mPosition",
                "getMPosition()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(positionProperty);
        properties[2] = positionProperty;
        liveDataProperties = properties;
    }

    public BuyViewModel() {
        CollectionsKt.listOf(new Integer[]{Integer.valueOf(50), Integer.valueOf(150), Integer.valueOf(350), Integer.valueOf(750),
                Integer.valueOf(2000)});
        mPosition = LazyKt.lazy(IntLiveDataProvider.unsetStarsFactory);
        MutableLiveData<Integer> stars = getUserStars();
        SharedPreferences sharedPreferences = PrefsHelper.myPref;
        int defaultStars = 0;
        // PrefsHelper.myPref must be set before this view model is built, or construction throws.
        if (sharedPreferences != null) {
            // Reads the count under user_stars, or 0 when the key is absent, into userStars.
            stars.setValue(Integer.valueOf(sharedPreferences.getInt("user_stars", defaultStars)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myPref");
            throw null;
        }
    }

    public final MutableLiveData<Integer> getMPosition() {
        Lazy delegate = this.mPosition;
        // The first call runs the factory, and later calls return that same live data instance.
        return (MutableLiveData) delegate.getValue();
    }

    public final MutableLiveData<Integer> getUserStars() {
        Lazy delegate = this.userStars;
        return (MutableLiveData) delegate.getValue();
    }
}
