/*
 * Binds a Notif and a NotifListeners to the notification details views and routes taps on the
 * inner ConstraintLayout back to the listener. setNotif and setListener store their value, set a
 * dirty bit and schedule a rebind. executeBindings then pushes the Notif through
 * NotifBindingAdapters and attaches the click and long-click callbacks when the 0x4 bit from
 * invalidateAll is present. Those callbacks come back through onClick and onLongClick, which read
 * the current listener and Notif at tap time, so a new listener needs no rebinding.
 */
package app.databinding2;

import com.teltebex.notif.util.NotifBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotifDetailsBindingImpl extends NotifDetailsBinding implements app.binding.callback.LongClickListener.LongClickActionListener, app.binding.callback.ClickListener.ClickCallback {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnLongClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;

    public NotifDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The null id map means all six views are located by their tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private NotifDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each tag is cleared once mapBindings has used it to find the view.
        this.mRoot.setTag(null);
        this.notifIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.notifPriorityChip.setTag(null);
        this.notifSub.setTag(null);
        this.notifTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new app.binding.callback.LongClickListener(this, 2);
        mCallback21 = new app.binding.callback.ClickListener(this, 1);
        // Sets 0x4, the bit that makes executeBindings attach the two callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by numeric id: 5 goes to setListener and 10 to setNotif, and any other id returns
        // false. Each cast throws ClassCastException if the object is of another type.
        boolean variableSet = true;
        if (5 == variableId) {
            setListener((app.ui.listeners.NotifListeners) variable);
        }
        else if (10 == variableId) {
            setNotif((com.teltebex.notif.data.Notif) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable app.ui.listeners.NotifListeners Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the listener is read at tap time, so this
            // bit only marks the binding as pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setNotif(@Nullable com.teltebex.notif.data.Notif Notif) {
        this.mNotif = Notif;
        synchronized(this) {
            // Example: setNotif alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the four adapters
            // run; 0x4 is clear, so the listeners are not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits that a later pass will see, rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltebex.notif.data.Notif notif = mNotif;
        // Mask 0x6 covers the notif bit and the initial bit, so the views are filled on the first
        // pass even if no Notif was set; the adapters then receive null.
        if ((dirtyFlags & 0x6L) != 0) {

            NotifBindingAdapters.bindAvatar(this.notifIcon, notif);
            NotifBindingAdapters.bindTitle(this.notifTitle, notif);
            NotifBindingAdapters.bindContent(this.notifSub, notif);
            NotifBindingAdapters.bindTime(this.notifPriorityChip, notif);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback21);
            // Both callbacks stay attached and look up the listener each time they fire.
            this.mboundView0.setOnLongClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final boolean onLongClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        app.ui.listeners.NotifListeners listener = mListener;
        // notif
        com.teltebex.notif.data.Notif notif = mNotif;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.onCheck.invoke(notif)
        boolean listenerOnCheckInvokeNotif = false;



        // Returns false when no listener is set; otherwise it returns the Boolean result of
        // onCheck for the current Notif, unboxed.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listenerOnCheckInvokeNotif = listener.onCheck.invoke(notif).booleanValue();
        }
        return listenerOnCheckInvokeNotif;
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        app.ui.listeners.NotifListeners listener = mListener;
        // notif
        com.teltebex.notif.data.Notif notif = mNotif;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // Without a listener the tap is ignored; the Notif passed to dispatch may be null if
            // none was set.
            listener.dispatch(notif);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): notif
        flag 2 (0x4L): null
    flag mapping end*/
}
