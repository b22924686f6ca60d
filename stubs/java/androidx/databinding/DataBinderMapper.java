// A small stand-in for the androidx.databinding runtime, which no registry serves. It holds only
// what this project's binding classes call.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id to the binding class built for it. app.databinding.AppDataBinderMapper is this
 * project's mapper; DataBinderMapperImpl merges it with its dependencies.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout inflated with one root view, or null if not handled. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Returns the binding for a layout inflated with several root views, or null if not handled. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** Returns the layout id for a root tag such as "layout/item_manufacture_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a binding variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers this one relies on; DataBinderMapperImpl adds them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
