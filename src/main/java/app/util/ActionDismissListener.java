/*
 * Click listener that runs the given action and then dismisses the dialog, in that order, so the
 * action runs while the dialog is still showing.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

public final class ActionDismissListener implements View.OnClickListener {

    public final kotlin.jvm.functions.Function0 action;
    public final Dialog dialog;

    public ActionDismissListener(kotlin.jvm.functions.Function0 action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        action.invoke();
        dialog.dismiss();
    }
}
