/*
 * Binds one app row that has a save switch: executeBindings fills the avatar and label through
 * NotifBindingAdapters and sets the switch from the app's save flag, and the root layout's
 * ClickListener hands the bound app to the settings callback. setApp and setSettings mark bits in
 * dirtyFlags and request a rebind; executeBindings clears them and redoes the selected work.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.AppClickListener;
import app.binding.callback.ClickListener;
import com.teltebex.notif.util.NotifBindingAdapters;

public class SaveAppBinding extends SaveAppSettingsItemBinding implements ClickListener.ClickCallback {

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickPrivateApp;

    /**
     * Bits: 0x1 means the app changed, 0x2 the settings callback changed and 0x4 a full rebind.
     */
    public long dirtyFlags = -1L;

    public SaveAppBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // No id map is passed, so all five views are found through their binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private SaveAppBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View view, final Object[] bindings) {
        // The slots are 0 card, 1 root layout, 2 avatar, 3 label and 4 toggle, cast in the order
        // the base constructor takes them.
        super(bindingComponent, view, 0, (CardView) bindings[0],
                (CircleImageView) bindings[2],
                (SwitchCompat) bindings[4],
                (AppCompatTextView) bindings[3]);
        this.card.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        // listeners
        this.clickPrivateApp = new ClickListener(this, 1);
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
        if (1 == variableId) {
            setApp((App) variable);
        } else if (5 == variableId) {
            setSettings((AppClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable final App App) {
        this.app = App;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSettings(@Nullable final AppClickListener Settings) {
        this.settings = Settings;
        synchronized (this) {
            // 0x2 selects no block, because settings is read only when a click arrives.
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
        App app = this.app;

        if ((dirtyFlags & 0x5L) != 0) {

            NotifBindingAdapters.bindAppIcon(this.avatar, app);
            SwitchCompat toggle = this.toggle;
            // With no app bound, the switch keeps its current state, while the icon and name
            // adapters are still handed null.
            if (app != null) {
                toggle.setChecked(app.getSave());
            }
            NotifBindingAdapters.bindAppName(this.label, app);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind.
            this.rootLayout.setOnClickListener(this.clickPrivateApp);
        }
    }

    @Override
    public final void onClick(final int sourceViewId, final View view) {
        // Fields are read at click time; with no settings callback the click is dropped, and a
        // null app is passed through.
        App app = this.app;
        AppClickListener settings = this.settings;
        if (settings != null) {
            settings.click(app);
        }
    }
}
