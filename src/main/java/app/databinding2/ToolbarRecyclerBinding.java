/*
 * Abstract base holding the RecyclerView and Toolbar of a toolbar-over-list layout; the
 * constructor's rvContent and tbAppContent parameters become appList and toolbar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView appList;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvContent, Toolbar tbAppContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = rvContent;
        this.toolbar = tbAppContent;

    }
}
