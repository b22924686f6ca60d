/*
 * Binding for a layout that has a single root ConstraintLayout and no variables or expressions, so
 * a binding pass does nothing but track and clear the dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLayoutBinding extends PlainViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public SingleLayoutBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // There is one slot: the root layout, found through its tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private SingleLayoutBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // This binding holds no variables, so no id is reported as set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flag is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
