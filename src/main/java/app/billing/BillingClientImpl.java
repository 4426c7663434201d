/*
 * Connects to the store's billing service by binding to it, then runs the blocking service calls
 * on a thread pool that is created on first use. Results come back on the main thread. Each task
 * submitted through submitTask gets a watchdog on the main handler that cancels it when it
 * overruns and runs a timeout callback. The fields service, connectionState and serviceConnection
 * are shared by the binding callbacks, the worker tasks and isReady. startConnection must be
 * called, and its connection must complete, before consumeAsync can do any work.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl extends BillingClient {
    /**
     * Bound to the main looper, so posted results and timeout watchdogs both run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Uses mainHandler, so purchase results sent to this receiver are handled on the main thread
     * too.
     */
    public final ResultReceiver receiver = new PurchaseResultReceiver(this, mainHandler);
    public final int sdkVersionCode;
    public final int apiVersion;
    /**
     * Null until submitTask first needs it; after that the same pool is reused.
     */
    public ExecutorService executorService;
    public boolean isDisconnected;
    public boolean isConnecting;
    public Context context;
    /**
     * Connection phase. startConnection sets 1 while binding and 0 if the bind fails,
     * onServiceDisconnected resets it to 0, isReady needs 2, and getStatusResult treats 0 and 3
     * alike.
     */
    public int connectionState = 0;
    public BroadcastManager updater;
    public boolean isConsumeRequested;
    public String clientId;
    /**
     * Set from the binder in onServiceConnected and cleared on disconnect; worker tasks read it
     * without any lock.
     */
    public IInAppBillingService service;
    public BillingClientImpl.BillingServiceConnection serviceConnection;
    public final String versionName;
    public boolean enablePendingPurchases;
    public boolean isSubscriptionSupported;
    public boolean isPriceChangeSupported;
    public boolean isSetupDone;
    public boolean isClosed;
    public boolean isPendingPurchase;
    public boolean isSubscriptionUpdateSupported;
    public boolean isExtraParamsSupported;
    public int childDirected;
    public int underAgeOfConsent;
    public String accountName;

    /**
     * Keeps the application context from the given context, not the given context itself. The
     * version string comes from a reflective lookup, with a fixed fallback.
     */
    public BillingClientImpl(String clientId, boolean enablePendingPurchases, int apiVersion, Context context, PurchasesUpdatedListener listener, int busyWaitTime) {
        String versionName;
        try {
            // Any exception from this lookup, such as a missing class or field, selects the
            // fallback string below.
            versionName = (String)Class.forName("e.b.a.b.a").getField("VERSION_NAME").get(null);
        } catch (Exception ex) {
            versionName = "2.2.0";
        }

        this.clientId = clientId;
        this.apiVersion = apiVersion;
        this.sdkVersionCode = busyWaitTime;
        this.versionName = versionName;
        this.context = context.getApplicationContext();
        this.updater = new BroadcastManager(this.context, listener);
        this.enablePendingPurchases = enablePendingPurchases;
    }

    /**
     * Sends the result to the purchases listener with a null purchase list and returns it
     * unchanged, so a caller can report and return in one step.
     */
    public final BillingResult sendResult(BillingResult result) {
        this.updater.receiver.listener.onPurchasesUpdated(result, null);
        return result;
    }

    /**
     * Runs the callable on the pool and posts a CancelTaskRunnable to the main handler; with a
     * timeout of 30000 the watchdog fires after 28500 ms. Returns null if submission throws, and
     * callers treat null as failure.
     */
    public final <T> Future<T> submitTask(Callable<T> callable, long timeout, Runnable timeoutCallback) {
        // the task is cancelled slightly before the given timeout elapses
        long timeoutMs = (long)((double)timeout * 0.95D);
        if (this.executorService == null) {
            this.executorService = Executors.newFixedThreadPool(BillingHelper.NUMBER_OF_CORES);
        }

        Future result;
        try {
            Future<T> taskResult = this.executorService.submit(callable);
            this.mainHandler.postDelayed(new CancelTaskRunnable(taskResult, timeoutCallback), timeoutMs);
            result = taskResult;
        } catch (Exception ex) {
            String exception = String.valueOf(ex);
            BillingHelper.logWarn("BillingClient", (new StringBuilder(28 + exception.length())).append("Async task throws exception ").append(exception).toString());
            result = null;
        }
        return result;
    }

    /**
     * Thread.interrupted() also clears the interrupt flag. A worker interrupted by the watchdog's
     * cancel(true) drops its late result, so the timeout callback is the only report.
     */
    public final void postOnMain(Runnable runnable) {
        if (!Thread.interrupted()) {
            this.mainHandler.post(runnable);
        }
    }

    @Override
    public boolean isReady() {
        // All three must hold: state 2, a bound service interface and a current connection object.
        return this.connectionState == 2 && this.service != null && this.serviceConnection != null;
    }

    public void startConnection(BillingCallback listener) {
        if (this.isReady()) {
            listener.onBillingSetup(BillingResults.OK);
            return;
        }
        // Binds the store's billing service; setup goes on in onServiceConnected.
        this.serviceConnection = new BillingClientImpl.BillingServiceConnection(listener, (PurchaseResultReceiver)this.receiver);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Set before binding so that getStatusResult reports ERROR rather than
        // SERVICE_DISCONNECTED while the bind is pending.
        this.connectionState = 1;
        // When bindService returns false, the state is reset and the listener is told at once.
        if (!this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
            this.connectionState = 0;
            listener.onBillingSetup(BillingResults.BILLING_UNAVAILABLE);
        }
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
        // Checked before submitting, so a client that is not ready answers right away with the
        // token.
        if (!this.isReady()) {
            listener.onConsumeResponse(BillingResults.SERVICE_DISCONNECTED, purchaseToken);
            return;
        }
        // If the task overruns, ErrorRunnable reports SERVICE_TIMEOUT with no token. A null Future
        // means submission failed, and the status-based result is sent instead.
        if (this.submitTask(() -> {
            this.consume(purchaseToken, listener);
            return null;
        }, 30000L, new ErrorRunnable(listener)) == null) {
            listener.onConsumeResponse(this.getStatusResult(), purchaseToken);
        }
    }

    private void consume(String purchaseToken, ConsumeResponseListener listener) {
        // Runs on the executor thread; the outcome is posted to the main thread.
        try {
            // service may have been cleared by a disconnect; the resulting exception is caught
            // below and reported as SERVICE_DISCONNECTED.
            int responseCode = this.service.consumePurchase(3, this.context.getPackageName(), purchaseToken);
            BillingResult.Builder resultBuilder = BillingResult.newBuilder();
            resultBuilder.responseCode = responseCode;
            BillingResult result = resultBuilder.build();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                this.postOnMain(new ConsumeSuccessRunnable(listener, result, purchaseToken));
            } else {
                this.postOnMain(new ConsumeErrorRunnable(responseCode, listener, result, purchaseToken));
            }
        } catch (Exception ex) {
            this.postOnMain(new ConsumeExceptionRunnable(ex, listener, purchaseToken));
        }
    }

    public final BillingResult getStatusResult() {
        // Example: state 1 during binding gives ERROR, and state 0 after a disconnect gives
        // SERVICE_DISCONNECTED.
        return this.connectionState != 0 && this.connectionState != 3 ? BillingResults.ERROR : BillingResults.SERVICE_DISCONNECTED;
    }

    /**
     * Handles the bind callbacks for one startConnection call and passes setup and disconnect
     * events on to its BillingCallback.
     */
    public final class BillingServiceConnection implements ServiceConnection {
        public boolean isConnected;
        public BillingCallback billingCallback;
        /**
         * Guards the read of billingCallback in the disconnect callback.
         */
        public final Object lock;

        public BillingServiceConnection(BillingCallback listener, PurchaseResultReceiver receiver) {
            this.lock = new Object();
            this.isConnected = false;
            this.billingCallback = listener;
        }

        /**
         * Posts the setup outcome to the main thread through SetupFinishedRunnable.
         */
        public final void notifyResult(BillingResult result) {
            this.getBillingClient().postOnMain(new SetupFinishedRunnable(this, result));
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            BillingHelper.logVerbose("BillingClient", "Billing service connected.");
            BillingClientImpl.this.service = IInAppBillingService.Stub.asInterface(service);
            // Setup runs on the pool under the same watchdog (30000 gives 28500 ms);
            // SetupTimeoutRunnable handles an overrun.
            Future connectTask = BillingClientImpl.this.submitTask(new SetupCallable(this), 30000L, new SetupTimeoutRunnable(this));
            // Submission failed, so the status-based result is posted and the caller still gets an
            // answer.
            if (connectTask == null) {
                BillingResult result = BillingClientImpl.this.getStatusResult();
                BillingClientImpl.this.postOnMain(new SetupFinishedRunnable(this, result));
            }

        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            BillingHelper.logWarn("BillingClient", "Billing service disconnected.");
            // Clearing service and state keeps isReady false until a new connection completes.
            BillingClientImpl.this.service = null;
            BillingClientImpl.this.connectionState = 0;
            synchronized(this.lock) {
                if (this.billingCallback != null) {
                    this.billingCallback.onBillingDisconnected();
                }

            }
        }

        /**
         * Gives helper runnables access to the outer client.
         */
        final BillingClientImpl getBillingClient() {
            return BillingClientImpl.this;
        }
    }
}
