/*
 * Binds a notification list item. Four adapter calls fill the icon, title, last content and time
 * views from a Notif, and the inner constraint layout reports taps and long presses to a
 * NotifActionListeners handler. Each setter sets a dirty bit and requests a rebind;
 * executeBindings swaps the bits out under the lock and runs only the blocks whose mask they
 * touch. Both callbacks read mListener and mNotif when fired, so they act on the latest values.
 */
package app.databinding2;

import com.teltebex.notif.util.NotifBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;
import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.callback.ClickListener;
import app.binding.callback.LongClickListener;
import app.ui.listeners.NotifActionListeners;

public class NotifItemBinding extends NotifDetailsItemBinding implements ClickListener.ClickCallback, LongClickListener.LongClickActionListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only icMoreSettings is found by id, in slot 6. Slots 0 to 5 come from the layout's
        // binding tags, so mapBindings gets an array of 7.
        sViewsWithIds.put(R.id.icMoreSettings, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    @Nullable
    public final View.OnLongClickListener longClickListener;

    public NotifItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NotifItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the constraint layout, is not one of the parent's views and is kept below as
        // rootLayout.
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatImageView) bindings[6], (CircleImageView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // initialize components
        this.rootCard.setTag(null);
        this.ivIcon.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);

        this.tvTitle.setTag(null);
        this.tvLastNotification.setTag(null);
        this.tvGroupApps.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in onClick and onLongClick. Each view has one
        // listener, so neither method checks the id.
        longClickListener = new LongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets flag 2 alone, which is in both masks of executeBindings. The first pass
            // therefore binds the four views and attaches both listeners.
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
            setListener((NotifActionListeners) variable);
        } else if (10 == variableId) {
            setNotif((Notif) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable NotifActionListeners Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Flag 0 is in neither mask in executeBindings. The callbacks read mListener when
            // fired, so a new handler needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNotif(@Nullable Notif Notif) {
        this.mNotif = Notif;
        synchronized (this) {
            // Flag 1 is in mask 0x6 only, so a new notif rebinds the four views without
            // reattaching the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        NotifActionListeners handler = mListener;
        // handler.onCheck.invoke(notif)
        boolean handlerOnCheckInvokeNotif = false;
        Notif notif = mNotif;

        // With no handler the method returns false, so the long press is not consumed and the
        // view's default long-press handling can run.
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handlerOnCheckInvokeNotif = handler.onCheck.invoke(notif).booleanValue();
        }
        return handlerOnCheckInvokeNotif;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        NotifActionListeners handler = mListener;
        Notif notif = mNotif;

        boolean handlerJavaLangObjectNull = (handler) != (null);
        // notif may be null and is passed on unchanged. Without a handler the tap does nothing.
        if (handlerJavaLangObjectNull) {
            handler.onOpen.invoke(notif);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets bits
            // for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Notif notif = mNotif;

        // For example, dirtyFlags of 0x2 after setNotif gives 0x2 & 0x6 = 0x2, so the adapters
        // run; 0x1 after setListener gives 0, so they are skipped. notif can be null here and is
        // passed straight to each adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            NotifBindingAdapters.bindAvatar(this.ivIcon, notif);
            NotifBindingAdapters.bindTitle(this.tvTitle, notif);
            NotifBindingAdapters.bindContent(this.tvLastNotification, notif);
            NotifBindingAdapters.bindTime(this.tvGroupApps, notif);
        }
        // Only a full invalidation sets flag 2, so the listeners are attached once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.rootLayout.setOnLongClickListener(longClickListener);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): notif
        flag 2 (0x4L): null
    flag mapping end*/
}
