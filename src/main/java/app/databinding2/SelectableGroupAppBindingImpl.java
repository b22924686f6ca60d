/*
 * Writes an AppGroup's name into a selectable group row. setGroup marks bit 0x2 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and sets the name text when
 * the group changed or on the full pass. The card, checkbox and color circle are located by id but
 * not written, and the handler is only stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.AppGroupPositionListener;
import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;

public class SelectableGroupAppBindingImpl extends SelectableGroupAppBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views have no binding tag and are found by id, into slots 2 to 4;
        // tccGroupIconColor lands in the groupIconColor field. Slots 0 and 1 are the tagged root
        // and group name.
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.cbCheck, 3);
        sViewsWithIds.put(R.id.tccGroupIconColor, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SelectableGroupAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectableGroupAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from slot order: the card comes from slot 2 and the name from slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (com.teltebex.notif.widget.preference.TwoColorCircleView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root LinearLayout is kept only in this subclass, not in the base.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit, which makes the first executeBindings write the name.
                mDirtyFlags = 0x4L;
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
        // Id 5 is the handler, stored without a dirty bit since executeBindings doesn't read it;
        // id 2 goes through setGroup so its change is tracked.
        if (5 == variableId) {
            this.mHandler = (AppGroupPositionListener) variable;
        }
        else if (2 == variableId) {
            setGroup((AppGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable AppGroup Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Uses bit 0x2 and notifies property 2, matching the id that setVariable maps to the
            // group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppGroup group = mGroup;

        // 0x6 means group changed (0x2) or full pass (0x4); the first bind after setGroup sees 0x4
        // | 0x2 = 0x6.
        if ((dirtyFlags & 0x6L) != 0) {
            android.widget.TextView groupNameAppGroupGroup = this.groupName;
            // A null group leaves the previous text in place rather than clearing it.
            if (group != null) {
                groupNameAppGroupGroup.setText(group.getGroupName());
            }
        }
    }
    // 0x2L: group changed, 0x4L: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
