package app.util;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Object callback, dialog;

    /**
     * callback must be a Function1 and dialog a Dialog; a wrong type fails with ClassCastException on
     * click.
     */
    public DialogDismissClickListener(int mode, Object callback, Object dialog) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 reports 1, mode 1 reports 0; either way the dialog is closed
        switch (this.mode) {
            // The callback runs before dismiss, so if it throws, the dialog stays open.
            case 0:
                ((Function1)callback).invoke(1);
                ((Dialog)dialog).dismiss();
                break;

            case 1:
                ((Function1)callback).invoke(0);
                ((Dialog)dialog).dismiss();
                break;

            default:
                // Any other mode throws NullPointerException on click.
                throw null;
        }
    }
}
