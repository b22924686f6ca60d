/*
 * Binds a layout whose only view, the root, is a recycler view. mapBindings runs with a one-slot
 * array and no id table, so slot 0 is the root found by its binding tag and is passed to the
 * parent class. There are no data expressions: executeBindings only clears the dirty flags, and
 * the view model variable is checked for type but not kept.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.group.viewmodel.ManageGroupViewModel;

public class ManufactureListBinding extends RecyclerLayoutBinding {

    public ManufactureListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ManufactureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast requires the root of the inflated layout to be a RecyclerView.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        // initialize components
        rvNotif.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not a ManageGroupViewModel throws ClassCastException rather than
        // returning false.
        if (13 == variableId) {
            // only the type is checked; nothing in this layout reads the value
            ManageGroupViewModel viewModel = (ManageGroupViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
