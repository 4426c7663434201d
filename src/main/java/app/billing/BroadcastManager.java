package app.billing;

import android.content.Context;

/**
 * Holds the listener that every purchase update of the client is delivered to.
 */
public final class BroadcastManager {
    public final PurchasesReceiver receiver;

    /**
     * context is accepted but not kept. Only the listener is stored, wrapped in a
     * PurchasesReceiver.
     */
    public BroadcastManager(Context context, PurchasesUpdatedListener listener) {
        this.receiver = new PurchasesReceiver(listener);
    }

    public static final class PurchasesReceiver {
        public final PurchasesUpdatedListener listener;

        public PurchasesReceiver(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }
}
