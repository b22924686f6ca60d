/*
 * Binds a layout with a toolbar and a group list RecyclerView under a ConstraintLayout root. The
 * static table puts the toolbar in slot 1 and the group list in slot 2, and the private
 * constructor passes them to RecyclerToolbarBinding as recycler first, then toolbar. The only
 * state is one dirty-flag word: construction and invalidateAll set bit 0 and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

public class GroupListToolbarBinding extends RecyclerToolbarBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.group_list, 2);
    }

    public GroupListToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Three slots: the root in slot 0 plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GroupListToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root, Object[] bindings) {
        // Slot 2 goes before slot 1 because the base constructor takes the list before the
        // toolbar.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (Toolbar) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Bit 0x1 is the only bit used; construction and invalidateAll set the same value.
            mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
