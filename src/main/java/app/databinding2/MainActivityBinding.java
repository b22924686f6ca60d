/*
 * Binds the main screen's layout, which has a toolbar, a content frame and a loading container but
 * no bound expressions. The constructor finds four views with mapBindings, hands three of them to
 * ToolbarLayoutBinding and keeps the root RelativeLayout itself. Dirty flags follow the same
 * locked pattern as other bindings, but executeBindings only clears them. setVariable accepts
 * variable id 13 without using it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.teltebex.notif.R;

import app.notif.viewmodel.ScopeViewModelB;

public class MainActivityBinding extends ToolbarLayoutBinding {

    /**
     * Slots 1 to 3 hold views found by id; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags = -1;

    @NonNull
    public final RelativeLayout root;

    static {
        idMap.put(R.id.toolbar, 1);
        idMap.put(R.id.main_content, 2);
        idMap.put(R.id.loadingContainer, 3);
    }

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three idMap entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idMap));
    }

    // Takes the views found once by mapBindings, indexed as in idMap
    private MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (FrameLayout)
                bindings[2], (Toolbar) bindings[1]);
        // Inside this constructor, root names the parameter while this.root is the field. The
        // field is taken from slot 0 of the bindings array; the parameter is the root passed in
        // and gets the binding's tag.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        // Bit 2 makes hasPendingBindings return true until the first executeBindings.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // The variable is accepted but nothing in this layout is bound to it
            ScopeViewModelB viewModel = (ScopeViewModelB) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending bits.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
