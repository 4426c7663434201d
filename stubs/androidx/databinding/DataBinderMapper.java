/*
 * Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime, which no registry
 * serves). Written for this app from what its mapper overrides.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Makes the binding for a layout id from its inflated views; null for a layout it does not know. */
public abstract class DataBinderMapper {

    /**
     * Unlike the library's, lacks getLayoutId and convertBrIdToString.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The mappers of the libraries whose layouts this one may also meet. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
