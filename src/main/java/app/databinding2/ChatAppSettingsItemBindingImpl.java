/*
 * Drives chat-app settings rows: it shows an App's icon, name and chat flag and reports row clicks
 * to an AppClickListener. Setters record change bits and request a rebind. executeBindings takes
 * and clears them under the lock, refreshes the views when the App changed or on the full pass,
 * and attaches the one click handler on the full pass only. Clicks come back through the
 * ClickCallback onClick, which reads the current App and listener when it fires rather than values
 * captured during binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickListener;
import app.ui.listeners.AppClickListener;
import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;
import com.teltebex.notif.util.NotifBindingAdapters;

public class ChatAppSettingsItemBindingImpl extends ChatAppSettingsItemBinding implements ClickListener.ClickCallback {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and reused, so each full pass attaches the same handler.
     */
    @Nullable
    public final android.view.View.OnClickListener callback;

    public ChatAppSettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed: all five views are located by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ChatAppSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (CircleImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootCard.setTag(null);
        this.appIcon.setTag(null);
        // The inner layout is held only in this subclass, as the click target.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.switchChecked.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so executeBindings never
        // sees it unset. The 1 is passed as the source id, which onClick does not use.
        callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit; it is the only bit that attaches the click handler.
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
            setListener((AppClickListener) variable);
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
    public void setListener(@Nullable AppClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings, so a listener change alone updates no
            // view. Clicks still use the new listener because onClick reads mListener when it
            // fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        App app = mApp;

        // 0x5 means app changed or full pass. For example, setListener alone leaves 0x2: both 0x2
        // & 0x5 and 0x2 & 0x4 are 0, so nothing is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            NotifBindingAdapters.bindAppIcon(this.appIcon, app);
            androidx.appcompat.widget.SwitchCompat switchChecked = this.switchChecked;
            // A null App leaves the switch as it was, while the two adapters still receive the
            // null.
            if (app != null) {
                switchChecked.setChecked(app.isChatApp());
            }
            NotifBindingAdapters.bindAppName(this.appName, app);
        }
        // Runs on the full pass only, because the same handler instance stays valid for any later
        // App or listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(callback);
        }
    }

    // forwards a click on the row to the listener, if one is set
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Read when the click arrives, so it reflects the latest setApp; a null App is passed on
        // unchanged.
        App app = mApp;
        AppClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.click(app);
        }
    }
    // 0x1L: app changed, 0x2L: listener changed, 0x4L: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
