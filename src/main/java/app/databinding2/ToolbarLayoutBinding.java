/*
 * Base binding that holds three shared views: a loading container, the main content frame and the
 * toolbar. MainActivityBinding extends it and passes in the views it found; this class only stores
 * them and leaves the binding logic to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout loadingContainer, FrameLayout mainContent, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.loadingContainer = loadingContainer;
        this.mainContent = mainContent;
        this.toolbar = toolbar;
    }
}
