package app.buy;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.brabevo.home.ui.buy.BuyFragment;
import com.brabevo.model.BuyModel;

import app.billing.o_2;
import app.billing.p_2;
import app.billing.q;
import app.billing.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import m.j_2;
import m.n.c.g_2;

/**
 * Row click handler: it records the clicked position, then launches the billing flow for that
 * row's SKU details.
 */
public final class BuyFlowAction extends g_2 implements m.n.b.b<Integer, j_2> {
    public final BuyFragment $fragment;

    @Override
    public Object invoke(Object obj) {
        // position must be a valid index into mBuyList, or get() throws.
        int position = ((Number) obj).intValue();
        Object obj2 = this.$fragment.mBuyList.get(position);
        m.n.c.f.a(obj2, "mBuyList[position]");
        BuyModel buyModel = (BuyModel) obj2;
        // The position is stored before launching, so it stays set even when the flow fails below.
        this.$fragment.getBuyViewModel().getMPosition().a(Integer.valueOf(position));
        e.b.a.a.j_2 skuDetails = buyModel.getSkuDetails();
        // Flow parameters carrying only the selected SKU details
        e.b.a.a.d params = new e.b.a.a.d();
        String sku = null;
        params.a = null;
        params.b = null;
        params.e = null;
        params.c = null;
        params.d = null;
        // Every field except g stays empty, so only the SKU details shape the request, and
        // proration mode 0 is never sent.
        params.f = 0;
        params.g = skuDetails;
        params.h = false;
        m.n.c.f.a(params, "BillingFlowParams\n      \u2026                 .build()");
        BuyFragment buyFragment = this.$fragment;
        e.b.a.a.a billingClient = buyFragment.billingClient;
        // billingClient must be set before any row can be clicked, or this throws.
        if (billingClient == null) {
            m.n.c.f.b("billingClient");
            throw null;
        }
        Activity activity = buyFragment.getHomeActivity();
        e.b.a.a.b client = (e.b.a.a.b) billingClient;
        // Launches the billing flow; failures are reported through the client
        done: {
            e.b.a.a.e_2 errorResult;
            failed: {
                unavailable: {
                    // When client.a() is false, nothing is attempted and v.l is reported.
                    if (client.a()) {
                        e.b.a.a.j_2 typeDetails = params.g;
                        String skuType;
                        if (typeDetails == null) {
                            skuType = null;
                        } else {
                            skuType = typeDetails.b.optString("type");
                        }
                        e.b.a.a.j_2 idDetails = params.g;
                        if (idDetails != null) {
                            sku = idDetails.b.optString("productId");
                        }
                        e.b.a.a.j_2 details = params.g;
                        int hasRewardToken;
                        if (details != null && details.b.has("rewardToken")) {
                            hasRewardToken = 1;
                        } else {
                            hasRewardToken = 0;
                        }
                        // sku is set only when the details carry a productId, so missing details
                        // also end up here.
                        if (sku == null) {
                            e.b.a.c.a.b("BillingClient", "Please fix the input params. SKU can't be null.");
                            errorResult = v.i;
                            break failed;
                        }
                        if (skuType == null) {
                            e.b.a.c.a.b("BillingClient", "Please fix the input params. SkuType can't be null.");
                            errorResult = v.j;
                            break failed;
                        }
                        // Subscriptions need client.j, and replacing an old SKU needs client.k.
                        if (skuType.equals("subs") && !client.j) {
                            e.b.a.c.a.b("BillingClient", "Current client doesn't support subscriptions.");
                            errorResult = v.n;
                            break failed;
                        }
                        int hasOldSku;
                        if (params.c != null) {
                            hasOldSku = 1;
                        } else {
                            hasOldSku = 0;
                        }
                        if (hasOldSku != 0 && !client.k) {
                            e.b.a.c.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                            errorResult = v.o;
                            break failed;
                        }
                        // Any extra field (h, b, a, e, a non-zero f, or a non-null g.a()) or a
                        // reward token requires client.l.
                        if ((!params.h && params.b == null && params.a == null && params.e == null && params.f == 0
                                && params.g.a() == null ? 0 : 1) != 0 && !client.l
                                || hasRewardToken != 0 && !client.l) {
                            e.b.a.c.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                            errorResult = v.g;
                            break failed;
                        }
                        // 41 is the length of the two fixed text parts. For example, sku "x" with
                        // type "inapp" gives 1 + 41 + 5 = 47.
                        int messageLength = sku.length() + 41;
                        e.b.a.c.a.a("BillingClient",
                                e.b.b.a.a.b(skuType.length() + messageLength, "Constructing buy intent for ", sku,
                                        ", item type: ", skuType));
                        Callable callable;
                        // With client.l the optional fields go into a Bundle, and empty strings
                        // are left out rather than sent empty.
                        if (client.l) {
                            boolean pendingPurchases = client.n;
                            boolean pendingPurchasesAllowed = client.r;
                            String libraryVersion = client.b;
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = params.f;
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(params.b)) {
                                extraParams.putString("accountId", params.b);
                            }
                            if (!TextUtils.isEmpty(params.e)) {
                                extraParams.putString("obfuscatedProfileId", params.e);
                            }
                            if (params.h) {
                                extraParams.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(params.c)) {
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{params.c})));
                            }
                            if (!TextUtils.isEmpty(params.d)) {
                                extraParams.putString("oldSkuPurchaseToken", params.d);
                            }
                            if (!TextUtils.isEmpty(params.a)) {
                                extraParams.putString("developerId", params.a);
                            }
                            if (pendingPurchases && pendingPurchasesAllowed) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            // details is non-null here, because sku could only be set from the
                            // same params.g.
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                extraParams.putString("skuDetailsToken", details.b.optString("skuDetailsToken"));
                            }
                            if (!TextUtils.isEmpty(details.a())) {
                                extraParams.putString("skuPackageName", details.a());
                            }
                            // The child-directed and consent flags are sent only with a reward
                            // token, and only when non-zero.
                            if (hasRewardToken != 0) {
                                extraParams.putString("rewardToken", details.b.optString("rewardToken"));
                                int childDirected = client.f;
                                if (childDirected != 0) {
                                    extraParams.putInt("childDirected", childDirected);
                                }
                                int underAgeOfConsent = client.g;
                                if (underAgeOfConsent != 0) {
                                    extraParams.putInt("underAgeOfConsent", underAgeOfConsent);
                                }
                            }
                            if (!TextUtils.isEmpty(client.t)) {
                                extraParams.putString("accountName", client.t);
                            }
                            // 9 when client.n is set, else 7 when h is set, else 6. With these
                            // params h is false, so only 9 or 6 occur.
                            int apiVersion = client.n ? 9 : params.h ? 7 : 6;
                            callable = new p_2(client, apiVersion, sku, skuType, extraParams);
                        } else {
                            // Without client.l, o_2 handles replacing an old SKU, and otherwise q
                            // is used.
                            callable = hasOldSku != 0 ? new o_2(client, params, sku) : new q(client, sku, skuType);
                        }
                        // Both the task and the wait below use a 5000 ms limit.
                        Future future = client.a(callable, 5000L, null);
                        try {
                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = e.b.a.c.a.b(response, "BillingClient");
                            String debugMessage = e.b.a.c.a.a(response, "BillingClient");
                            // A non-zero code goes to client.d.b.a_5 with a null list, then
                            // returns without calling client.a.
                            if (responseCode != 0) {
                                e.b.a.c.a.b("BillingClient",
                                        new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                        .append(responseCode).toString());
                                e.b.a.a.e_2.a builder = e.b.a.a.e_2.a();
                                builder.a = responseCode;
                                builder.b = debugMessage;
                                e.b.a.a.e_2 result = builder.a();
                                client.d.b.a_5.a(result, null);
                                break done;
                            }
                            // The buy intent runs inside ProxyBillingActivity, which receives
                            // client.u under "result_receiver".
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("result_receiver", client.u);
                            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException ex) {
                            // 68 is the 50 plus 18 fixed characters around sku. The other message
                            // below is one character longer, hence 69.
                            int capacity = sku.length() + 68;
                            e.b.a.c.a.b("BillingClient",
                                    new StringBuilder(capacity).append("Time out while launching billing flow: ; for sku: ")
                                    .append(sku).append("; try to reconnect").toString());
                            errorResult = v.m;
                            break failed;
                        } catch (Exception ex) {
                            int capacity = sku.length() + 69;
                            e.b.a.c.a.b("BillingClient",
                                    new StringBuilder(capacity).append("Exception while launching billing flow: ; for sku: ")
                                    .append(sku).append("; try to reconnect").toString());
                            break unavailable;
                        }
                        // Success ends here without client.a(errorResult).
                        e.b.a.a.e_2 okResult = v.k;
                        break done;
                    }
                }
                errorResult = v.l;
            }
            client.a(errorResult);
        }
        // This returns j_2.a whatever the outcome, and errors surface only through the client.
        return j_2.a;
    }

    public BuyFlowAction(BuyFragment buyFragment) {
        super(1);
        this.$fragment = buyFragment;
    }
}
