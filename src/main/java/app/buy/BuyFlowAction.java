/*
 * Starts a purchase for the tapped item. The position picks a BuyModel from the fragment's list,
 * is stored as the view model's selected position, and the model's SKU details become the only
 * filled field of a BillingParams. The params are checked against the client's capability flags,
 * turned into one of three callables that ask the billing service for a buy intent, and run on the
 * client with a 5000 ms limit. An OK response starts ProxyBillingActivity with the returned
 * PendingIntent, a non-OK code goes to the purchases-updated listener, and validation failures,
 * timeouts and other exceptions go to client.sendResult. The labeled blocks done, failed and
 * unavailable route control to those exits.
 */
package app.buy;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.brabevo.home.ui.buy.BuyFragment;
import com.brabevo.model.BuyModel;

import app.billing.BillingClient;
import app.billing.BillingClientImpl;
import app.billing.BillingHelper;
import app.billing.BillingParams;
import app.billing.BillingResult;
import app.billing.BillingResults;
import app.billing.BundleQueryCallable;
import app.billing.BuyIntentCallable;
import app.billing.SkuDetails;
import app.billing.SubsQueryCallable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BuyFlowAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    /**
     * Fragment supplying the item list, view model, billing client and activity for the launch.
     */
    public final BuyFragment fragment;

    @Override
    public Unit invoke(Integer obj) {
        // The position is used unchecked as an index into mBuyList.
        int position = ((Number) obj).intValue();
        Object obj2 = this.fragment.mBuyList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj2, "mBuyList[position]");
        BuyModel buyModel = (BuyModel) obj2;
        // Stored before any billing step, so the selection is recorded even when the launch later
        // fails.
        this.fragment.getBuyViewModel().getMPosition().setValue(Integer.valueOf(position));
        // Supplies the SKU id, type and optional tokens read below; when null, the SKU check
        // reports NULL_SKU.
        SkuDetails skuDetails = buyModel.getSkuDetails();
        // Flow parameters carrying only the selected SKU details
        BillingParams params = new BillingParams();
        // Remains null when params.skuDetails is null, which the NULL_SKU check below catches.
        String sku = null;
        params.developerId = null;
        params.accountId = null;
        params.obfuscatedProfileId = null;
        params.oldSku = null;
        params.oldSkuPurchaseToken = null;
        // Every field except skuDetails stays empty, so only the SKU details shape the request, and
        // proration mode 0 is never sent.
        params.prorationMode = 0;
        params.skuDetails = skuDetails;
        params.vrPurchaseFlow = false;
        Intrinsics.checkExpressionValueIsNotNull(params, "BillingFlowParams\n      \u2026                 .build()");
        BuyFragment buyFragment = this.fragment;
        BillingClient billingClient = buyFragment.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        Activity activity = buyFragment.getHomeActivity();
        // The cast requires the fragment's client to be a BillingClientImpl, whose flags and
        // fields drive every check below.
        BillingClientImpl client = (BillingClientImpl) billingClient;
        // Launches the billing flow; failures are reported through the client
        done: {
            BillingResult errorResult;
            failed: {
                unavailable: {
                    // When client.isReady() is false, nothing is attempted and
                    // BillingResults.SERVICE_DISCONNECTED is reported.
                    if (client.isReady()) {
                        SkuDetails typeDetails = params.skuDetails;
                        String skuType;
                        if (typeDetails == null) {
                            skuType = null;
                        } else {
                            // The JSON type value is what gets compared with subs below.
                            skuType = typeDetails.parsedJson.optString("type");
                        }
                        SkuDetails idDetails = params.skuDetails;
                        if (idDetails != null) {
                            sku = idDetails.parsedJson.optString("productId");
                        }
                        SkuDetails details = params.skuDetails;
                        int hasRewardToken;
                        // Stored as an int flag, 1 when the JSON has a rewardToken key, and it
                        // later gates both the extra-params check and the reward entries of the
                        // bundle.
                        if (details != null && details.parsedJson.has("rewardToken")) {
                            hasRewardToken = 1;
                        } else {
                            hasRewardToken = 0;
                        }
                        // The checks run in a fixed order, so with no SKU details the result is
                        // NULL_SKU rather than NULL_SKU_TYPE.
                        if (sku == null) {
                            BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU can't be null.");
                            errorResult = BillingResults.NULL_SKU;
                            break failed;
                        }
                        if (skuType == null) {
                            BillingHelper.logWarn("BillingClient", "Please fix the input params. SkuType can't be null.");
                            errorResult = BillingResults.NULL_SKU_TYPE;
                            break failed;
                        }
                        // Subscriptions need client.isSubscriptionSupported, and replacing an old SKU
                        // needs client.isSubscriptionUpdateSupported.
                        if (skuType.equals("subs") && !client.isSubscriptionSupported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                            errorResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                            break failed;
                        }
                        int hasOldSku;
                        // With the params built above oldSku is null, so hasOldSku is 0 and
                        // neither the update check nor SubsQueryCallable is reached.
                        if (params.oldSku != null) {
                            hasOldSku = 1;
                        } else {
                            hasOldSku = 0;
                        }
                        if (hasOldSku != 0 && !client.isSubscriptionUpdateSupported) {
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions update.");
                            errorResult = BillingResults.SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED;
                            break failed;
                        }
                        // Any extra field (vrPurchaseFlow, accountId, developerId, obfuscatedProfileId,
                        // a non-zero prorationMode, or a non-null skuDetails.getPackageName()) or a
                        // reward token requires client.isExtraParamsSupported.
                        if ((!params.vrPurchaseFlow && params.accountId == null && params.developerId == null && params.obfuscatedProfileId == null && params.prorationMode == 0
                                && params.skuDetails.getPackageName() == null ? 0 : 1) != 0 && !client.isExtraParamsSupported
                                || hasRewardToken != 0 && !client.isExtraParamsSupported) {
                            // Since every other field was left empty above, this is reached for
                            // example when the SKU details carry a rewardToken or a package name
                            // on a client without extra-params support.
                            BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");
                            errorResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                            break failed;
                        }
                        BillingHelper.logVerbose("BillingClient",
                                "Constructing buy intent for " + sku + ", item type: " + skuType);
                        Callable callable;
                        // With client.isExtraParamsSupported the optional fields go into a Bundle, and
                        // empty strings are left out rather than sent empty.
                        if (client.isExtraParamsSupported) {
                            // The enablePendingPurchases entry is added only when both of these
                            // client flags are true.
                            boolean pendingPurchases = client.isPendingPurchase;
                            boolean pendingPurchasesAllowed = client.enablePendingPurchases;
                            String libraryVersion = client.versionName;
                            Bundle extraParams = new Bundle();
                            // The library version is always written, even when every optional
                            // entry below is skipped.
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = params.prorationMode;
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode);
                            }
                            // TextUtils.isEmpty treats null and an empty string alike, so the null
                            // fields set above add nothing to the bundle.
                            if (!TextUtils.isEmpty(params.accountId)) {
                                extraParams.putString("accountId", params.accountId);
                            }
                            if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                                extraParams.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                            }
                            if (params.vrPurchaseFlow) {
                                extraParams.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(params.oldSku)) {
                                // The old SKU is sent as a one-element list under skusToReplace.
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{params.oldSku})));
                            }
                            if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                                extraParams.putString("oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                            }
                            if (!TextUtils.isEmpty(params.developerId)) {
                                extraParams.putString("developerId", params.developerId);
                            }
                            if (pendingPurchases && pendingPurchasesAllowed) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            // details is non-null here, because sku could only be set from the
                            // same params.skuDetails.
                            if (!details.parsedJson.optString("skuDetailsToken").isEmpty()) {
                                extraParams.putString("skuDetailsToken", details.parsedJson.optString("skuDetailsToken"));
                            }
                            if (!TextUtils.isEmpty(details.getPackageName())) {
                                extraParams.putString("skuPackageName", details.getPackageName());
                            }
                            // childDirected and underAgeOfConsent are sent only together with a
                            // reward token, and each only when non-zero.
                            if (hasRewardToken != 0) {
                                extraParams.putString("rewardToken", details.parsedJson.optString("rewardToken"));
                                int childDirected = client.childDirected;
                                if (childDirected != 0) {
                                    extraParams.putInt("childDirected", childDirected);
                                }
                                int underAgeOfConsent = client.underAgeOfConsent;
                                if (underAgeOfConsent != 0) {
                                    extraParams.putInt("underAgeOfConsent", underAgeOfConsent);
                                }
                            }
                            // The account name comes from the client, not from params, so it can
                            // be sent even though params.accountId is null.
                            if (!TextUtils.isEmpty(client.accountName)) {
                                extraParams.putString("accountName", client.accountName);
                            }
                            // 9 when client.isPendingPurchase is set, else 7 when vrPurchaseFlow is set,
                            // else 6. With these params vrPurchaseFlow is false, so only 9 or 6 occur.
                            int apiVersion = client.isPendingPurchase ? 9 : params.vrPurchaseFlow ? 7 : 6;
                            // The chosen API version goes to BundleQueryCallable with the SKU,
                            // type and bundle.
                            callable = new BundleQueryCallable(client, apiVersion, sku, skuType, extraParams);
                        } else {
                            // Without client.isExtraParamsSupported, SubsQueryCallable handles replacing an
                            // old SKU, and otherwise BuyIntentCallable is used.
                            callable = hasOldSku != 0 ? new SubsQueryCallable(client, params, sku) : new BuyIntentCallable(client, sku, skuType);
                        }
                        // Submitted with a 5000 ms limit and no result notifier; the get below
                        // then waits up to another 5000 ms for the bundle.
                        Future future = client.submitTask(callable, 5000L, null);
                        try {
                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            // Code and debug message are read from the response bundle with the
                            // BillingClient log tag.
                            int responseCode = BillingHelper.getResponseCode(response, "BillingClient");
                            String debugMessage = BillingHelper.getDebugMessage(response, "BillingClient");
                            // A non-zero code goes to client.updater.receiver.listener with a null list, then
                            // returns without calling client.sendResult.
                            if (responseCode != BillingClient.BillingResponseCode.OK) {
                                BillingHelper.logWarn("BillingClient",
                                        new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                        .append(responseCode).toString());
                                // The builder carries the service's own code and debug message, so
                                // the listener sees the real error rather than a preset
                                // BillingResults value.
                                BillingResult.Builder builder = BillingResult.newBuilder();
                                builder.responseCode = responseCode;
                                builder.debugMessage = debugMessage;
                                BillingResult result = builder.build();
                                client.updater.receiver.listener.onPurchasesUpdated(result, null);
                                break done;
                            }
                            // The buy intent runs inside ProxyBillingActivity, which receives
                            // client.receiver under "result_receiver".
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("result_receiver", client.receiver);
                            // BUY_INTENT is forwarded as a PendingIntent; a missing entry forwards
                            // null.
                            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            // The result of the purchase is not awaited here; the method goes on
                            // to return once the activity is started.
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException ex) {
                            // The capacity only presizes the builder and does not limit the
                            // message.
                            int capacity = sku.length() + 68;
                            BillingHelper.logWarn("BillingClient",
                                    new StringBuilder(capacity).append("Time out while launching billing flow: ; for sku: ")
                                    .append(sku).append("; try to reconnect").toString());
                            errorResult = BillingResults.SERVICE_TIMEOUT;
                            break failed;
                        } catch (Exception ex) {
                            // Any other exception in the try, such as an ExecutionException from
                            // get, leaves through unavailable and is reported as
                            // SERVICE_DISCONNECTED.
                            int capacity = sku.length() + 69;
                            BillingHelper.logWarn("BillingClient",
                                    new StringBuilder(capacity).append("Exception while launching billing flow: ; for sku: ")
                                    .append(sku).append("; try to reconnect").toString());
                            // Skips the timeout assignment so that the shared SERVICE_DISCONNECTED
                            // line sets the result.
                            break unavailable;
                        }
                        // Success ends here without client.sendResult(errorResult).
                        break done;
                    }
                }
                // Reached from the not-ready check or the general exception handler; validation
                // and timeout failures set their own result and skip this line.
                errorResult = BillingResults.SERVICE_DISCONNECTED;
            }
            // Only failures reach this call; success and non-OK responses both break to done
            // first.
            client.sendResult(errorResult);
        }
        // This returns Unit.INSTANCE whatever the outcome, and errors surface only through the client.
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives the lambda an arity of one, matching Function1.
     */
    public BuyFlowAction(BuyFragment buyFragment) {
        super(1);
        this.fragment = buyFragment;
    }
}
