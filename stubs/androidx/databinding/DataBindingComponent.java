/*
 * Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime, which no
 * registry serves). This app's layouts use no binding adapters of their own, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
