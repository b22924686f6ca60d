/*
 * Locates the list screen's views and binds no data to them. Five views are found by layout id and
 * the root by its tag. The full-pass flag set at construction is simply cleared by
 * executeBindings, and setVariable answers true for id 13 only.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notif.viewmodel.BillingViewModel;
import com.teltebex.notif.R;

public class ListScreenBindingImpl extends ListScreenBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are filled by id; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.icBack, 1);
        sViewsWithIds.put(R.id.icUserType, 2);
        sViewsWithIds.put(R.id.inAppList, 3);
        sViewsWithIds.put(R.id.subList, 4);
        sViewsWithIds.put(R.id.refreshContainer, 5);
    }

    public ListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Only the root carried a tag, so it is the only view cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used here; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning true tells the caller the layout declares this variable, even though no view
        // reads it.
        if (13 == variableId) {
            // the view model is accepted but not bound to any view
            BillingViewModel viewModel = (BillingViewModel) variable;
        }
        else {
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
        synchronized(this) {
            // Nothing is bound, so only the flags are cleared, which ends the pending state
            // started by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * bind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
