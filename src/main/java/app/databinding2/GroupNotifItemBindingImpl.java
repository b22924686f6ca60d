/*
 * Binds a group of notifications to a card item. The notification returned by the group's getNotif
 * fills the avatar, title, subtitle and date views. Clicking the inner constraint layout passes
 * the group to the handler's onOpen callback. Setters store a value, set a dirty bit and request a
 * rebind, and executeBindings consumes the bits under the lock. The unread-message icon is looked
 * up by id but never written here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

import com.teltebex.notif.util.NotifBindingAdapters;
import app.binding.callback.ClickListener;
import app.ui.listeners.GroupNotifListeners;

public class GroupNotifItemBindingImpl extends GroupChatItemBaseBinding implements ClickListener.ClickCallback {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the unread-message icon is found by id (slot 6). The other six views come from the
    // layout's binding tags, which gives the seven slots requested from mapBindings.
    sViewsWithIds.put(R.id.icHasUnreadMessage, 6);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener onClickListener;

  // binder
  public GroupNotifItemBindingImpl(
    @Nullable androidx.databinding.DataBindingComponent bindingComponent,
    @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null,
      sViewsWithIds));
  }

  private GroupNotifItemBindingImpl(
    androidx.databinding.DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
    // Slot 0, the root, is passed in as the card. Slot 1, the inner constraint layout, is kept
    // here as rootLayout and receives clicks.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
      (androidx.appcompat.widget.AppCompatImageView) bindings[6],
      (de.hdodenhof.circleimageview.CircleImageView) bindings[2],
      (androidx.appcompat.widget.AppCompatTextView) bindings[5],
      (androidx.appcompat.widget.AppCompatTextView) bindings[4],
      (androidx.appcompat.widget.AppCompatTextView) bindings[3]);

    // controls
    card.setTag(null);
    avatar.setTag(null);
    rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    rootLayout.setTag(null);
    title.setTag(null);
    subtitle.setTag(null);
    date.setTag(null);

    setRootTag(root);
    // listeners
    onClickListener = new ClickListener(this, 1);

    invalidateAll();
  }

  /**
   * Bit 0x4 alone triggers both branches of executeBindings: 0x4 & 0x6 refreshes the four views
   * and 0x4 & 0x4 attaches the click listener.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {

      // Invalidate binding flags and props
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

      return false;
    }
  }

  /**
   * Bit 0x1 marks the group handler, 0x2 the group and 0x4 a full invalidation. The all-ones start
   * value is replaced by invalidateAll in the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
    boolean variableSet = true;
    // Id 5 sets the handler and id 6 the group. Any other id changes nothing and returns false. A
    // value of the wrong type throws ClassCastException at the cast.
    if (5 == variableId) {
      setGroupHandler((GroupNotifListeners) variable);
    } else if (6 == variableId) {
      setGroup((com.teltebex.notif.data.pojo.GroupNotif) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroupHandler(
    @Nullable GroupNotifListeners GroupHandler) {
    this.mGroupHandler = GroupHandler;
    synchronized (this) {
      // executeBindings never tests bit 0x1. onClick reads mGroupHandler directly, so the new
      // handler applies from the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setGroup(
    @Nullable com.teltebex.notif.data.pojo.GroupNotif Group) {
    this.mGroup = Group;
    synchronized (this) {
      // Example: after a pass, setGroup leaves 0x2. Then 0x2 & 0x6 = 2 reloads the four views from
      // the group's notification, and 0x2 & 0x4 = 0 leaves the listener alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.teltebex.notif.data.pojo.GroupNotif group = this.mGroup;
    com.teltebex.notif.data.Notif groupNotifNotif = null;

    if ((dirtyFlags & 0x6L) != 0) {


      // A null group leaves groupNotifNotif null, and that null is then handed to every view
      // helper.
      if (group != null) {
        // read group.notif
        groupNotifNotif = group.getNotif();
      }
    }
    // The notification is fetched once above and then applied to all four views, so they always
    // agree.
    if ((dirtyFlags & 0x6L) != 0) {

      NotifBindingAdapters.bindAvatar(avatar, groupNotifNotif);
      NotifBindingAdapters.bindTitle(title, groupNotifNotif);
      NotifBindingAdapters.bindContent(subtitle, groupNotifNotif);
      NotifBindingAdapters.bindTime(date, groupNotifNotif);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootLayout.setOnClickListener(onClickListener);
    }
  }

  /**
   * A listener for OnClick
   */
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {

    // groupHandler
    GroupNotifListeners groupHandler = this.mGroupHandler;
    // groupHandler != null
    boolean groupHandlerJavaLangObjectNull = false;
    // group
    com.teltebex.notif.data.pojo.GroupNotif group = this.mGroup;


    // With no handler, the click is ignored. With a handler but no group, the click ends in an
    // exception from the null-parameter check instead of reaching onOpen.
    groupHandlerJavaLangObjectNull = (groupHandler) != (null);
    if (groupHandlerJavaLangObjectNull) {
      if (group == null) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "groupNotif");
        throw null;
      }
      groupHandler.onOpen.invoke(group);

    }
  }
}
