/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (the data binding runtime,
 * which no registry serves). Written for this app from what its bindings call.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /**
     * Leaves a view that already shows these characters alone, so its cursor stays and its text
     * watchers (a two-way binding's among them) are not set off again.
     */
    public static void setText(TextView view, CharSequence text) {
        // Compares characters only, so the same characters with new spans are not set; the library
        // sets a Spanned text unless equals matches.
        if (TextUtils.equals(text == null ? "" : text, view.getText())) {
            return;
        }
        view.setText(text);
    }

    /**
     * The watcher a binding puts on a text view: hands each event on, and after a change of the
     * text tells textAttrChanged.
     */
    public static class BindingTextWatcher implements TextWatcher {
        private final BeforeTextChanged before;
        private final OnTextChanged on;
        private final InverseBindingListener textAttrChanged;
        private final AfterTextChanged after;

        public BindingTextWatcher(BeforeTextChanged before, OnTextChanged on,
                InverseBindingListener textAttrChanged, AfterTextChanged after) {
            this.before = before;
            this.on = on;
            this.textAttrChanged = textAttrChanged;
            this.after = after;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (before != null) {
                before.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (on != null) {
                on.onTextChanged(s, start, before, count);
            }
            if (textAttrChanged != null) {
                textAttrChanged.onChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (after != null) {
                after.afterTextChanged(s);
            }
        }
    }
}
