/*
 * Stand-in for androidx.databinding.adapters.ListenerUtil (the data binding runtime, which no
 * registry serves).
 */
package androidx.databinding.adapters;

import android.view.View;

public class ListenerUtil {

    /** Keeps listener on view under listenerResourceId and returns the one kept there before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }
}
