package app.buy;

import android.content.SharedPreferences;

import app.util.PrefsHelper;

import e.d.b.c.h0.h_2;

import h.p.r;
import h.p.z;

import java.util.List;

import m.n.c.i_2;
import m.n.c.k_2;

/**
 * Buy screen state: the stars balance, the billing connection flag and the selected list position.
 */
public final class BuyViewModel extends z {
    public static final m.p.e_2[] liveDataProperties;
    public final m.c userStars = h_2.a(IntLiveDataProvider.zeroStarsFactory);
    public final m.c billingServiceDisconnected = h_2.a(BooleanLiveDataProvider.falseFactory);
    /**
     * SKU ids run in the same order as the star amounts in the constructor, and this list is what
     * the product query sends.
     */
    public List<String> skuIds = m.k.a.a(new String[]{"com.ticktune.50", "com.ticktune.150", "com.ticktune.350",
            "com.ticktune.750", "com.ticktune.2000"});
    public final m.c mPosition;

    static {
        // Slots 0 to 2 follow userStars, isBillingServiceDisconnected and mPosition in that order,
        // and the getters below index into this array by those numbers.
        m.p.e_2[] properties = new m.p.e_2[3];
        i_2 userStarsProperty = new i_2(k_2.a(BuyViewModel.class), "userStars",
                "getUserStars()Landroidx/lifecycle/MutableLiveData;");
        k_2.a(userStarsProperty);
        properties[0] = userStarsProperty;
        i_2 disconnectedProperty = new i_2(k_2.a(BuyViewModel.class), "isBillingServiceDisconnected",
                "isBillingServiceDisconnected()Landroidx/lifecycle/MutableLiveData;");
        k_2.a(disconnectedProperty);
        properties[1] = disconnectedProperty;
        i_2 positionProperty = new i_2(k_2.a(BuyViewModel.class), "mPosition",
                "getMPosition()Landroidx/lifecycle/MutableLiveData;");
        k_2.a(positionProperty);
        properties[2] = positionProperty;
        liveDataProperties = properties;
    }

    public BuyViewModel() {
        m.k.a.a(new Integer[]{Integer.valueOf(50), Integer.valueOf(150), Integer.valueOf(350), Integer.valueOf(750),
                Integer.valueOf(2000)});
        // The position starts at -1, which is not a valid list index, so no row counts as chosen
        // yet.
        mPosition = h_2.a(IntLiveDataProvider.unsetStarsFactory);
        r<Integer> userStars2 = getUserStars();
        SharedPreferences sharedPreferences = PrefsHelper.prefs;
        // The balance defaults to 0 when "user_stars" has never been stored.
        int i = 0;
        // PrefsHelper.prefs must be set before this view model is built, or construction throws.
        if (sharedPreferences != null) {
            userStars2.a(Integer.valueOf(sharedPreferences.getInt("user_stars", i)));
        } else {
            m.n.c.f.b("myPref");
            throw null;
        }
    }

    public final r<Integer> getMPosition() {
        m.c cVar = this.mPosition;
        m.p.e_2 property = liveDataProperties[2];
        return (r) cVar.getValue();
    }

    public final r<Integer> getUserStars() {
        m.c cVar = this.userStars;
        m.p.e_2 property = liveDataProperties[0];
        return (r) cVar.getValue();
    }
}
