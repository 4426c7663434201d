/*
 * Click listener bound to one fixed position. Each click forwards that position and the clicked
 * view to the callback, so a single handler can serve many views.
 */
package app.ui.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.handleClick(this.position, view);
    }

    public interface ClickCallback {
        void handleClick(int position, View view);
    }
}
