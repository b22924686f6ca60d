/*
 * Binds a layout holding only a toolbar under a ConstraintLayout root, and passes the toolbar to
 * ToolbarBinding. The layout takes no variables: setVariable returns false for every id. One dirty
 * bit is all hasPendingBindings checks: construction and invalidateAll set it, and executeBindings
 * clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltebex.notif.R;

public class ToolbarBinding2 extends ToolbarBinding {

    /**
     * Maps the toolbar id to slot 1; slot 0 is kept for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
    }

    public ToolbarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Two slots: the root in slot 0 and the toolbar in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // 0x1 is the only bit used, so any nonzero value reads as a pending binding.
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
        // False for every id tells the caller this layout has no variables to set.
        boolean variableSet = false;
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
