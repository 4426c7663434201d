/*
 * Builds and shows the app's dialogs through one shared instance. showMessageDialog inflates
 * dialog_message by hand, fills the title, message and button texts, and wires both buttons to
 * DialogButtonListener, so the callback gets 1 or 0 before dismissal. Its overloads and the
 * $default method fill in omitted arguments. showAppAlertDialog does the same with the
 * dialog_app_alert binding. showProgressDialog rebuilds the static progressDialog on each call and
 * shows it as non-cancelable.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ticktune.R;

import app.databinding.ContinueDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {

    /**
     * Assigned once in the static initializer so callers share one helper.
     */
    public static final DialogHelper instance;

    /**
     * The field is static, so it holds the latest progress dialog, and the Context it was built
     * with, until the next showProgressDialog call replaces it.
     */
    public static Dialog progressDialog;

    static {
        DialogHelper helper = new DialogHelper();
        instance = helper;
    }

    /**
     * The layout must contain tvTitle, tvMessage, btnContinue and tvCancel, or the first setText
     * on a missing view throws a NullPointerException. The callback receives 1 from the continue
     * button and 0 from the cancel text. No other way of closing the dialog calls it.
     */
    public final void showMessageDialog(Context context, boolean showTitle, String title, String message, boolean showNegative,
                                        String negativeText, String positiveText, Function1<? super Integer, Unit> callback) {
        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent ignores the root's XML layout parameters, so the window
        // size is set explicitly below.
        View view = inflater.inflate(R.layout.dialog_message, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        View foundView = view.findViewById(R.id.tvTitle);
        final TextView tvTitle = (TextView)foundView;
        foundView = view.findViewById(R.id.tvMessage);
        final TextView tvMessage = (TextView)foundView;
        foundView = view.findViewById(R.id.btnContinue);
        final Button btnContinue = (Button)foundView;
        foundView = view.findViewById(R.id.tvCancel);
        final TextView tvCancel = (TextView)foundView;
        tvMessage.setText(message);
        btnContinue.setText(positiveText);
        tvCancel.setText(negativeText);
        tvTitle.setText(title);
        // These branches only ever make the title or cancel text visible. A false flag leaves
        // whatever visibility the layout declares.
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (showNegative) {
            tvCancel.setVisibility(View.VISIBLE);
        }

        btnContinue.setOnClickListener(new DialogButtonListener(0, callback, dialog));
        tvCancel.setOnClickListener(new DialogButtonListener(1, callback, dialog));
        window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        // Non-cancelable means the back key and outside touches do not close the dialog. Only the
        // two buttons end it, so the callback always gets a button result.
        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * The overloads below stand in for the defaults of showMessageDialog$default: no negative
     * button, negative text "Cancel" and positive text "Ok".
     */
    public final void showMessageDialog(Context context, boolean showTitle, String title, String message,
                                        Function1<? super Integer, Unit> callback) {
        showMessageDialog(context, showTitle, title, message, false, callback);
    }

    public final void showMessageDialog(Context context, boolean showTitle, String title, String message, boolean showNegative,
                                        Function1<? super Integer, Unit> callback) {
        showMessageDialog(context, showTitle, title, message, showNegative, "Cancel", "Ok", callback);
    }

    // Applies the default value of every argument whose bit is set in the mask.
    public static void showMessageDialog$default(DialogHelper helper, Context context, boolean showTitle, String title, String message, boolean showNegative, String negativeText, String positiveText, Function1 callback, int mask) {
        // Only bits 2, 4, 16, 32 and 64 are tested, so context, message and callback always pass
        // through unchanged. For example, mask 112 (16+32+64) keeps showTitle and title as given
        // but forces showNegative false, "Cancel" and "Ok". Note that bit 4 resets the title to an
        // empty string.
        if ((mask & 2) != 0) {
            showTitle = false;
        }

        if ((mask & 4) != 0) {
            title = "";
        }

        if ((mask & 16) != 0) {
            showNegative = false;
        }

        if ((mask & 32) != 0) {
            negativeText = "Cancel";
        }

        if ((mask & 64) != 0) {
            positiveText = "Ok";
        }

        helper.showMessageDialog(context, showTitle, title, message, showNegative, negativeText, positiveText, callback);
    }

    /**
     * Shows the non-cancelable alert of layout dialog_app_alert. As in showMessageDialog, the
     * callback gets 1 for the positive button and 0 for the negative, then the dialog is dismissed.
     */
    public final void showAppAlertDialog(Context context, String title, String message, String negativeText,
                                         String positiveText, Function1<? super Integer, Unit> callback) {
        final Dialog dialog = new Dialog(context);
        ContinueDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_alert, null, false);
        dialog.setContentView(binding.getRoot());
        // All three window settings sit under a single null check here. The result is the same
        // transparent, wrap-content, centred window as in showMessageDialog.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.cancelText.setText(negativeText);
        binding.continueButton.setText(positiveText);
        // The codes match showMessageDialog: continueButton sends 1 and cancelText sends 0, each
        // followed by dismiss.
        binding.continueButton.setOnClickListener(new DialogButtonListener(0, callback, dialog));
        binding.cancelText.setOnClickListener(new DialogButtonListener(1, callback, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Each call creates a new Dialog and overwrites progressDialog. A dialog from an earlier call
     * that is still showing stays on screen but is no longer reachable through the field.
     */
    public final void showProgressDialog(Context context) {
        progressDialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_progress, null);
        Dialog dialog = progressDialog;
        Window window;
        // progressDialog is read back from the static field before each step. It was just
        // assigned, so each null check can throw only if the field is cleared between steps.
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }


        dialog.setContentView(view);
        dialog = progressDialog;
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog = progressDialog;
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog = progressDialog;
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        dialog = progressDialog;
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        dialog.setCancelable(false);
        dialog = progressDialog;
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        // A freshly built dialog is not showing yet, so the show below runs unless the field was
        // replaced in between.
        if (!dialog.isShowing()) {
            dialog = progressDialog;
            if(dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }

            dialog.show();
        }

    }
}
