/*
 * Routes a click on a fans list row to the FansListAdapter's clickCallback; the clicked View is
 * ignored and the item is fetched from the holder at click time.
 */
package app.list;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * target must be a FansListAdapter and holder a FansViewHolder, or the click fails with
     * ClassCastException.
     */
    public final Object target, holder;

    public CallbackClickListener(int mode, Object target, Object holder) {
        this.mode = mode;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Both modes forward the holder's item to the adapter's click callback
        switch (this.mode) {
            case 0:
                ((FansListAdapter)target).clickCallback.invoke(((FansListAdapter.FansViewHolder)holder).getItem());
                break;

            case 1:
                ((FansListAdapter)target).clickCallback.invoke(((FansListAdapter.FansViewHolder)holder).getItem());
                break;

            // Modes outside 0 and 1 throw NullPointerException.
            default:
                throw null;
        }
    }
}
