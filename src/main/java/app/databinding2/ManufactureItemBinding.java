/*
 * Binds a manufacturer list item: it shows the manufacturer's name from a string resource and
 * reports taps on the inner constraint layout to a select listener. Each setter records which
 * variable changed in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and updates only the views that depend on them. The click callback reads
 * both variables at tap time, so changing the listener needs no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teltebex.notif.R;

import app.binding.callback.ClickListener;
import app.manufacturer.vendor.DeviceManufacture;
import app.ui.listeners.SelectListener;

public class ManufactureItemBinding extends ManufactureItemBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only icNext is found by id. The card, the constraint layout and the name text fill slots
        // 0 to 2 from their binding tags, so the array has 4 entries.
        sViewsWithIds.put(R.id.icNext, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @Nullable
    public final View.OnClickListener clickListener;

    public ManufactureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ManufactureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // initialize components
        this.card.setTag(null);

        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);

        this.manufactureName.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is flag 2, and both masks in executeBindings include it. The first pass
            // therefore attaches the click listener and also sets the name.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setManufactureItem((SelectListener) variable);
        } else if (9 == variableId) {
            setManufacture((DeviceManufacture) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManufactureItem(@Nullable SelectListener ManufactureItem) {
        this.mManufactureItem = ManufactureItem;
        synchronized (this) {
            // Flag 0 matches neither mask in executeBindings, and onClick reads mManufactureItem
            // when tapped, so nothing on screen is redrawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setManufacture(@Nullable DeviceManufacture Manufacture) {
        this.mManufacture = Manufacture;
        synchronized (this) {
            // Flag 1 falls inside mask 0x6, so the next pass refreshes the name but leaves the
            // click listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SelectListener manufactureItem = mManufactureItem;
        DeviceManufacture manufacture = mManufacture;

        boolean handlerJavaLangObjectNull = (manufactureItem) != (null);
        if (handlerJavaLangObjectNull) {
            // manufacture may be null and is passed on as is. Without a listener the tap is
            // ignored.
            manufactureItem.onSelect.invoke(manufacture);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DeviceManufacture manufacture = mManufacture;

        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        // For example, after setManufacture alone dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so
        // the text updates. After setManufactureItem alone it is 0x1, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // shows the manufacturer's name resource when one is set
            if (manufacture != null) {
                // getMessageResId must be a string resource id, or getString throws
                // Resources.NotFoundException. A null manufacture leaves the current text
                // unchanged.
                this.manufactureName.setText(this.manufactureName.getResources().getString(manufacture.getMessageResId()));
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): manufactureItem
        flag 1 (0x2L): manufacture
        flag 2 (0x4L): null
    flag mapping end*/
}
