package app.login;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

/**
 * Shows each error message as a short toast; the empty message that clears an error is not shown.
 */
public final class ToastObserver implements Observer<String> {
    public final Context context;

    public ToastObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(String message) {
        // LiveData hands its current value to each new observer, so an earlier message can be
        // shown again when observing restarts.
        if (message != null && message.length() > 0) {
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
