/*
 * Fills the ChatSendItemBinding views from a Notif and forwards taps on the inner ConstraintLayout
 * to a NotifListeners held as the click handler. The constructor takes eight views from
 * mapBindings, one by id and the rest by tag, creates one click callback and marks the initial
 * pass. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings runs
 * the five NotifBindingAdapters calls when the notif or initial bit is set, and attaches the click
 * listener only when the initial bit is set.
 */
package app.databinding2;

import com.teltebex.notif.util.NotifBindingAdapters;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltebex.notif.R;

public class NotifDetailsCardBindingImpl extends ChatSendItemBinding implements app.binding.callback.ClickListener.ClickCallback  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card view is found by id, at slot 7; slots 0 to 6 come from tagged views.
        sViewsWithIds.put(R.id.cardView, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public NotifDetailsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, covering indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private NotifDetailsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the ChatSendItemBinding constructor. Slot 2, the
        // ConstraintLayout, is not passed to it and is kept here as mboundView0.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding.callback.ClickListener(this, 1);
        // Sets 0x4 so that the first executeBindings pass attaches mCallback1.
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
        // Id 5 sets the click handler and id 10 sets the Notif; the setters pass the same ids to
        // notifyPropertyChanged. Any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHandler((app.ui.listeners.NotifListeners) variable);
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
    public void setClickHandler(@Nullable app.ui.listeners.NotifListeners ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 triggers no view work in executeBindings, because onClick reads the handler
            // when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setNotif(@Nullable com.teltebex.notif.data.Notif notif) {
        this.mNotif = notif;
        synchronized(this) {
            // Example: after setNotif, dirtyFlags is 0x2. Since 0x2 & 0x6 is 0x2, the five
            // adapters run; since 0x2 & 0x4 is 0, the click listener stays as it was.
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
            // Copying and zeroing under the lock lets a setter that runs during the pass leave its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltebex.notif.data.Notif notif = this.mNotif;
        if ((dirtyFlags & 0x6L) != 0) {

            // All five adapters run together even when only one value changed, and each receives
            // null if no Notif has been set.
            NotifBindingAdapters.bindAvatar(this.avatarImage, notif);
            NotifBindingAdapters.bindTitle(this.nameText, notif);
            NotifBindingAdapters.bindTime(this.timeText, notif);
            NotifBindingAdapters.bindContent(this.messageText, notif);
            NotifBindingAdapters.bindCount(this.countText, notif);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        app.ui.listeners.NotifListeners clickHandler = this.mClickHandler;
        // notif
        com.teltebex.notif.data.Notif notif = this.mNotif;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A tap with no handler set does nothing; otherwise dispatch receives the current Notif,
        // which may be null.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.dispatch(notif);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): notif
        flag 2 (0x4L): null
    flag mapping end*/
}
