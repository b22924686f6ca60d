/*
 * Binds a grouped-notification row. The Notif inside the GroupNotif feeds the avatar, title,
 * content and time views through NotifBindingAdapters, and taps on the row container reach the
 * listener's onOpen and onCheck functions. Setters store their value, raise a dirty bit and
 * request a rebind; executeBindings snapshots and clears the bits under the lock. The click
 * wrappers are built once in the constructor and attached only on a full refresh. When an event
 * happens, they read mListener and mGroupNotif as they are at that moment.
 */
package app.databinding2;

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
import com.teltebex.notif.data.pojo.GroupNotif;
import de.hdodenhof.circleimageview.CircleImageView;

import com.teltebex.notif.util.NotifBindingAdapters;
import app.binding.callback.ClickListener;
import app.binding.callback.LongClickListener;
import app.ui.listeners.GroupNotifActionListeners;

public class GroupChatItemBindingImpl extends GroupChatItemBinding implements ClickListener.ClickCallback, LongClickListener.LongClickActionListener {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * 0x1 marks the group notification, 0x2 the listener and 0x4 a full refresh.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener clickListener;
    @Nullable
    public final View.OnLongClickListener longClickListener;

    static {
        // Only the two icons without binding expressions are found by id. Slots 0 to 5, from
        // rootCard through tvGroupApps, come from layout tags.
        VIEW_ID_MAP.put(R.id.icMoreSettings, 6);
        VIEW_ID_MAP.put(R.id.icHasUnreadMessage, 7);
    }

    public GroupChatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private GroupChatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (CardView) bindings[0],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[6],
                (CircleImageView) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        this.rootCard.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.tvGroupApps.setTag(null);
        this.tvLastNotification.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Ids 1 and 2 label the click and long-click wrappers, and both are given this binding as
        // their callback target.
        this.longClickListener = new LongClickListener(this, 2);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean conditionTrue = true;
        // Id 6 is the group notification and id 5 the listener. Either returns true, and any other
        // id returns false.
        if (6 == variableId) {
            setGroupNotif((GroupNotif) variable);
        } else if (5 == variableId) {
            setListener((GroupNotifActionListeners) variable);
        } else {
            conditionTrue = false;
        }
        return conditionTrue;
    }


    @Override
    public void setGroupNotif(@Nullable GroupNotif groupNotif) {
        this.mGroupNotif = groupNotif;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable GroupNotifActionListeners listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        GroupNotif groupNotif = mGroupNotif;
        Notif notif = null;

        // 0x5 is the group-notification bit plus the full-refresh bit. A listener change alone
        // (0x2) updates no view, because the listener is read only when a click happens.
        long j = dirtyFlags & 0x5L;
        if (j != 0) {
            // With no GroupNotif, notif stays null and is still passed to all four adapters, so
            // they decide how an empty row looks.
            if (groupNotif != null)
                notif = groupNotif.getNotif();
        }

        if (j != 0) {
            NotifBindingAdapters.bindAvatar(this.ivIcon, notif);
            NotifBindingAdapters.bindTime(this.tvGroupApps, notif);
            NotifBindingAdapters.bindContent(this.tvLastNotification, notif);
            NotifBindingAdapters.bindTitle(this.tvTitle, notif);
        }
        // The wrappers need no re-attachment when data changes, because onClick and onLongClick
        // read the current fields at event time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
            this.mboundView0.setOnLongClickListener(longClickListener);
        }
    }

    @Override
    public final void onClick(int clickType, View view) {
        GroupNotifActionListeners listener = mListener;
        GroupNotif groupNotif = mGroupNotif;

        if (listener != null) {
            // A tap with a listener but no GroupNotif throws an exception naming groupNotif
            // instead of invoking onOpen. With no listener set, the tap does nothing.
            if (groupNotif == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "groupNotif");
                throw null;
            }
            listener.onOpen.invoke(groupNotif);
        }
    }

    @Override
    public final boolean onLongClick(int clickType, View view) {
        GroupNotifActionListeners listener = mListener;
        GroupNotif groupNotif = mGroupNotif;
        boolean conditionTrue = false;

        // Without a listener the result stays false, so the long press is not consumed. Otherwise
        // the return value of onCheck decides.
        if (listener != null) {
            if (groupNotif == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "groupNotif");
                throw null;
            }
            conditionTrue = listener.onCheck.invoke(groupNotif);
        }
        return conditionTrue;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
