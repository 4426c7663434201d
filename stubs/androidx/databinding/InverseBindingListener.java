/*
 * Stand-in for androidx.databinding.InverseBindingListener (the data binding runtime, which no
 * registry serves).
 */
package androidx.databinding;

/** Told when a two-way bound view attribute changed, so the binding copies it back into its data. */
public interface InverseBindingListener {
    void onChange();
}
