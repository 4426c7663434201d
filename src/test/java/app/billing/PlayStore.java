package app.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's part for the Play Store stand-in (stubs/com/android/vending) in the Robolectric
 * host: install() makes the store's billing service answer a bind, as on a device with the store
 * installed, with purchases unpaid; runPurchaseScreens() runs the screens a started purchase opens.
 */
public final class PlayStore {

    /**
     * Purchases start unapproved on every install, so an approval a previous test set does not
     * carry into the next one.
     */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        // This bind intent has to equal the one the billing client binds with; the shadow answers
        // only a matching bind with this service's binder.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()),
                Robolectric.setupService(InAppBillingService.class).onBind(bind));
        PurchaseActivity.approvePurchases(false);
    }

    /**
     * Runs ProxyBillingActivity from the app's next started screen, then the store's purchase
     * screen it starts, and hands the store's answer back to it.
     */
    public static void runPurchaseScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // The proxy screen is started first and then starts the store screen, so the two
        // getNextStartedActivity calls must stay in this order.
        Activity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(app).getNextStartedActivity())
                .create().get();
        Activity store = Robolectric.buildActivity(PurchaseActivity.class, shadowOf(app).getNextStartedActivity())
                .create().get();
        // The store's result goes back under the request code the proxy used for its intent
        // sender, so the proxy takes it as its own purchase answer.
        shadowOf(proxy).callOnActivityResult(shadowOf(proxy).getLastIntentSenderRequest().requestCode,
                shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
    }
}
