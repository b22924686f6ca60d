/*
 * Binds the views of the notification list screen: a toolbar with a logo and title, and the list
 * itself, under a ConstraintLayout root. The static table gives these views slots 1 to 4. The
 * private constructor casts them into the parameter order NotifListBindingBase expects, and slot 0
 * becomes rootLayout. One dirty bit drives hasPendingBindings: construction and invalidateAll set
 * it, and executeBindings clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import de.hdodenhof.circleimageview.CircleImageView;

import app.notif.viewmodel.ListAppNotifsModel;

/**
 * Binds the notification list screen. It accepts a ListAppNotifsModel but binds nothing from it,
 * so executeBindings only clears the dirty flag.
 */
public class NotifListActivityBinding extends NotifListBindingBase {

    /**
     * Slot numbers for the four views with ids; the imgLogo view in slot 2 ends up in the base
     * field avatarView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding reads as pending until the constructor sets its single
     * bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.imgLogo, 2);
        sparseIntArray.put(R.id.tvTitle, 3);
        sparseIntArray.put(R.id.notifList, 4);
    }

    public NotifListActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Five slots: the root in slot 0 plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NotifListActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] bindings) {
        // The base takes avatar, list, toolbar, title, so slots go in the order 2, 4, 1, 3 rather
        // than in table order.
        super(bindingComponent, root, 0,
                (CircleImageView) bindings[2],
                (RecyclerView) bindings[4],
                (Toolbar) bindings[1],
                (AppCompatTextView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // 0x2 is the only bit this class uses.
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
        // Only variable id 13 is claimed; any other id returns false so the caller knows the
        // layout lacks it.
        if (13 == variableId) {
            // the view model is accepted but not bound to any view
            ListAppNotifsModel viewModel = (ListAppNotifsModel) variable;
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
            // No view depends on a variable, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
