/*
 * Holds a floating action button and a toolbar for a layout binding. Subclasses find both views
 * and pass them in, fab first, and the constructor stores them in final fields with no further
 * logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFabBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ToolbarFabBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.toolbar = toolbar;
    }
}
