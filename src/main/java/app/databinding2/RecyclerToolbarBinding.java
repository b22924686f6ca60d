/*
 * Base binding that keeps a layout's RecyclerView and Toolbar as final, non-null fields, set once
 * in the constructor. Subclasses pass the list before the toolbar, and the other arguments go
 * straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    public RecyclerToolbarBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
