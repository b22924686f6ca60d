/*
 * Pushes an App's icon and name into a custom-group settings row. Setting the App marks bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and calls
 * NotifBindingAdapters when the App changed or on the full pass. The switch is located by id but
 * not written, and the settings handler is only stored.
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

public class CustomGroupAppSettingsItemBindingImpl extends CustomGroupAppSettingsItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // swChecked has no binding tag, so it is found by id and placed in slot 3; slots 0 to 2
        // are the tagged card, icon and name.
        sViewsWithIds.put(R.id.swChecked, 3);
    }

    public CustomGroupAppSettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CustomGroupAppSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (CircleImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootCard.setTag(null);
        this.appIcon.setTag(null);
        // The switch is not cleared because it was found by id and carries no tag.
        this.appName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit, which makes the first executeBindings update the icon and
                // name.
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
        if (1 == variableId) {
            setApp((App) variable);
        }
        else if (5 == variableId) {
            // Stored without a dirty bit or rebind, since executeBindings doesn't read it.
            this.mSettingsHandler = (AppPositionListener) variable;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        App app = this.mApp;

        // 0x5 means app changed or full pass; the first bind after setApp sees 0x4 | 0x1 = 0x5.
        if ((dirtyFlags & 0x5L) != 0) {
            NotifBindingAdapters.bindAppIcon(this.appIcon, app);
            NotifBindingAdapters.bindAppName(this.appName, app);
        }
    }
    // 0x1L: app changed, 0x4L: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
