/*
 * Binds a layout whose root view is a single RecyclerView with no other views to look up. The
 * constructor calls mapBindings with one slot and no id table, passes slot 0 to the base class,
 * and marks the binding pending. Variable id 13 is claimed as a NotifSearchViewModel, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notif.viewmodel.NotifSearchViewModel;

public class RecyclerBinding extends RecyclerBindingBase {

    public long mDirtyFlags = -1L;

    public RecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The RecyclerView is the root itself, so clearing its tag and setRootTag act on the same
        // view.
        recyclerView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x2 is the only bit used; any nonzero value reads as a pending binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 13 is claimed; any other id returns false.
        if (13 == variableId) {
            // the view model is accepted but not bound to any view
            NotifSearchViewModel viewModel = (NotifSearchViewModel) variable;
            variableSet = true;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
