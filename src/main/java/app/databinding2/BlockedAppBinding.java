/*
 * Binds one blocked-app card: the app's icon and name are filled through NotifBindingAdapters, and
 * a single ClickListener on the root layout hands the bound app to the AppClickListener callback.
 * setApp and setAppCallback set bits in dirtyFlags and request a rebind; executeBindings clears
 * the bits and redoes only the work they select.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.widget.MWImageSwitcher;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.AppClickListener;
import app.binding.callback.ClickListener;
import com.teltebex.notif.util.NotifBindingAdapters;

public class BlockedAppBinding extends BlockedAppSettingsBinding implements ClickListener.ClickCallback {

    /**
     * Only the image switcher is found by id rather than by tag; it goes to slot 4 of the 5-slot
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBlock, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickBlockLayout;

    /**
     * Bits: 0x1 means the app changed, 0x2 the callback changed and 0x4 a full rebind, which the
     * constructor's invalidateAll sets.
     */
    public long dirtyFlags = -1L;

    public BlockedAppBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private BlockedAppBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view, final Object[] bindings) {
        // The slots are 0 card, 1 root layout, 2 icon, 3 name and 4 image switcher, cast in the
        // order the base constructor takes its card, avatar, switcher and label.
        super(bindingComponent, view, 0, (CardView) bindings[0],
                (CircleImageView) bindings[2],
                (MWImageSwitcher) bindings[4],
                (AppCompatTextView) bindings[3]);
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(view);
        // listeners
        this.clickBlockLayout = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 1 takes an App and id 5 an AppClickListener; a value of another type throws
        // ClassCastException in the setter's cast.
        if (1 == variableId) {
            setApp((App) variable);
        } else if (5 == variableId) {
            setAppCallback((AppClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable final App App) {
        this.mApp = App;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAppCallback(@Nullable final AppClickListener AppCallback) {
        this.mAppCallback = AppCallback;
        synchronized (this) {
            // 0x2 selects no block in executeBindings, since the callback is read only when a
            // click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        App app = this.mApp;

        // Runs when the app changed or on a full rebind; a null app is still handed to both
        // adapters.
        if ((dirtyFlags & 0x5L) != 0) {

            NotifBindingAdapters.bindAppIcon(this.icon, app);
            NotifBindingAdapters.bindAppName(this.name, app);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind.
            this.rootLayout.setOnClickListener(this.clickBlockLayout);
        }
    }

    @Override
    public final void onClick(final int sourceViewId, final View view) {
        // Only one listener exists, so the id is not checked; with no callback set the click is
        // dropped.
        App app = mApp;
        AppClickListener appCallback = mAppCallback;
        if (appCallback != null) {
            appCallback.click(app);
        }
    }
}
