/*
 * Timeout watchdog that submitTask posts to the main handler. If the task is still running when it
 * fires, it cancels the task with interruption and then runs the optional timeout callback.
 */
package app.billing;

import java.util.concurrent.Future;

public final class CancelTaskRunnable implements Runnable {
    public final Future future;
    public final Runnable timeoutCallback;

    @Override
    public final void run() {
        // A task that already finished is left alone, so the callback runs only on a real timeout.
        if (!this.future.isDone() && !this.future.isCancelled()) {
            this.future.cancel(true);
            BillingHelper.logWarn("BillingClient", "Async task is taking too long, cancel it!");
            if (this.timeoutCallback != null) {
                this.timeoutCallback.run();
            }
        }
    }

    public CancelTaskRunnable(Future future, Runnable timeoutCallback) {
        this.future = future;
        this.timeoutCallback = timeoutCallback;
    }
}
