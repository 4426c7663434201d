/*
 * Click listener shared by a dialog's two buttons, where which selects the number passed to the
 * callback before the dialog is dismissed.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final Object callback;
    public final Object dialog;
    public final int which;

    public DialogButtonListener(int which, Object callback, Object dialog) {
        this.callback = callback;
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public final void onClick(View  it) {
        // which 0 sends 1 and which 1 sends 0. Any other value reaches throw null, a
        // NullPointerException. callback must be a Function1 and dialog a Dialog, or the casts
        // throw on click.
        switch (this.which) {
            case 0:
                ((kotlin.jvm.functions.Function1)this.callback).invoke(1);
                ((Dialog)this.dialog).dismiss();
                break;
            case 1:
                ((kotlin.jvm.functions.Function1)this.callback).invoke(0);
                ((Dialog)this.dialog).dismiss();
                break;
            default:
                throw null;
        }
    }
}
