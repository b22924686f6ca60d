/*
 * Holds the views of the app list screen, found once in the inflated layout, and tracks whether a
 * rebind is pending through one dirty-flag word. The static table maps layout view ids to slots in
 * the array that mapBindings fills. The private constructor casts each slot to its view type and
 * hands the views to the base class. Construction and invalidateAll both set the flag and request
 * a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.notif.viewmodel.MainNotifsModel;

/**
 * Binds the app list screen. It accepts a MainNotifsModel but binds nothing from it, so
 * executeBindings only clears the dirty flag.
 */
public class AppListFragmentBinding extends AppListFragmentBindingBase {

    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
     * root, so these indexes run from 1 to 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor replaces the value
     * with its single bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_list, 1);
        sparseIntArray.put(R.id.emptyContainer, 2);
        sparseIntArray.put(R.id.cardViewIntroFunction, 3);
        sparseIntArray.put(R.id.imgIntroFunction, 4);
        sparseIntArray.put(R.id.tvIntroFunction, 5);
        sparseIntArray.put(R.id.btnConfig, 6);
        sparseIntArray.put(R.id.tvEmptyContent, 7);
        sparseIntArray.put(R.id.tvEmptyGuildContent, 8);
        sparseIntArray.put(R.id.loadingContainer, 9);
        sparseIntArray.put(R.id.av, 10);
    }


    public AppListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // 11 slots is the root in slot 0 plus the ten ids in the table; a larger id index than 10
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AppListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root, Object[] bindings) {
        // Each slot index must match the table, so slot 10 (id av) becomes the loading indicator
        // and slot 1 (id app_list) the RecyclerView. Zero local fields matches onFieldChange,
        // which reports no change.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (AVLoadingIndicatorView) bindings[10],
                (AppCompatButton) bindings[6],
                (CardView) bindings[3],
                (RelativeLayout) bindings[2],
                (ImageView) bindings[4],
                (LinearLayout) bindings[9],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, and setRootTag then stores this binding on the root
        // view so the binding can be found from that view.
        rootLayout.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings
            // return true.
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
        // Only variable id 3 is claimed; every other id returns false, which tells the caller this
        // layout has no such variable.
        if (3 == variableId) {
            // the view model is accepted but not bound to any view
            MainNotifsModel viewModel = (MainNotifsModel) variable;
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
            // Clearing the flag is the whole rebind, since no view depends on a variable;
            // hasPendingBindings then returns false until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
}
