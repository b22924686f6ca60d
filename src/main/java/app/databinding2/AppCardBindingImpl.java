/*
 * Binds an App to a card row holding an icon, a title and a checkbox, filling the view fields of
 * its SearchNotifAppPickerBinding base. The public constructor maps the inflated tree into a
 * four-slot array, and the private one hands those views to the base and marks everything dirty.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes the App into the icon and title through
 * NotifBindingAdapters. The checkbox is located but never written here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.AppPositionListener;
import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;
import com.teltebex.notif.util.NotifBindingAdapters;

public class AppCardBindingImpl extends SearchNotifAppPickerBinding  {

    /**
     * Layout ids of views that carry no binding tag, each with the array slot it lands in: cbCheck
     * goes to slot 3, while slots 0 to 2 come from tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbCheck, 3);
    }

    public AppCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count, one per view handed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AppCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the tagged views are cleared once they are mapped; cbCheck was found by id and has
        // no tag to remove.
        this.card.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ensures the first executeBindings runs the full pass even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because the full-pass bit 0x8 is already part of the
                // mask in executeBindings, so per-variable bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each variable id to its field; an id this layout doesn't declare returns false so
        // the caller knows it was not taken.
        if (1 == variableId) {
            setApp((App) variable);
        }
        else if (5 == variableId) {
            // Stored only, with no dirty bit or rebind, because executeBindings never reads it.
            this.mCheckCallback = (AppPositionListener) variable;
        }
        else if (7 == variableId) {
            // the position is accepted but not bound to any view
            Integer position = (Integer) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable App App) {
        this.mApp = App;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags, so a
            // change made during a bind lands in the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that bindable property 1 changed, before the
        // view update is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base was given a count of 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear: the views are updated from this copy outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        App app = this.mApp;

        // 0x9 means app changed (0x1) or full pass (0x8). For example, setApp right after
        // construction leaves 0x8 | 0x1 = 0x9, and both adapters run once with the new App; since
        // only these bits are ever set, any pending flag reaches this branch.
        if ((dirtyFlags & 0x9L) != 0) {
            NotifBindingAdapters.bindAppIcon(this.icon, app);
            NotifBindingAdapters.bindAppName(this.title, app);
        }
    }
    // 0x1L: app changed, 0x8L: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
