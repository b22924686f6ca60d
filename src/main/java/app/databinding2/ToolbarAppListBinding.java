/*
 * Binding for a screen with a toolbar over an app list, both found by id under a root
 * ConstraintLayout that is found by tag. It accepts a view-model variable but binds nothing from
 * it, so executeBindings only clears the dirty flag that the constructor's invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

import app.data.settings.AppSettingViewModel;

public class ToolbarAppListBinding extends ToolbarRecyclerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The toolbar takes slot 1 and the list slot 2 of the 3-slot array; slot 0 is the tagged
        // root.
        sViewsWithIds.put(R.id.app_list, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ToolbarAppListBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ToolbarAppListBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view, final Object[] bindings) {
        // The list comes first and the toolbar second, as the base constructor expects.
        super(bindingComponent, view, 0, (RecyclerView) bindings[2],
                (Toolbar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet;
        if (4 == variableId) {
            // the layout declares the variable but binds nothing to it
            AppSettingViewModel viewModel = (AppSettingViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the dirty flag is cleared, which turns hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }
}
