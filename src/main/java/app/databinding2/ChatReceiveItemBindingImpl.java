/*
 * Binds a notification and a click handler to the received-chat item views. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under
 * the lock, refreshes the avatar, name, time, message and count from the notification, and
 * attaches the click listener. Clicks arrive through onClick, which reads the current handler and
 * notification and dispatches the notification only when a handler is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

import com.teltebex.notif.util.NotifBindingAdapters;
import app.binding.callback.ClickListener;
import app.ui.listeners.NotifListeners;

public class ChatReceiveItemBindingImpl extends ChatReceiveItemBinding implements ClickListener.ClickCallback {

  /**
   * Only the card view is found by id (slot 7). Slots 0 to 6 come from the views tagged in the
   * layout, so mapBindings is asked for 8 slots.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 7);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener onClickListener;

  // binder
  public ChatReceiveItemBindingImpl(
    @Nullable androidx.databinding.DataBindingComponent bindingComponent,
    @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null,
      sViewsWithIds));
  }

  private ChatReceiveItemBindingImpl(
    androidx.databinding.DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
    // Slot 0, the root, is passed in as rootLayout. Slot 2, a constraint layout, is kept
    // separately as rootLayout2 and is the view that receives clicks.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[7],
      (android.widget.RelativeLayout) bindings[0],
      (de.hdodenhof.circleimageview.CircleImageView) bindings[3],
      (androidx.appcompat.widget.AppCompatTextView) bindings[5],
      (androidx.appcompat.widget.AppCompatTextView) bindings[6],
      (androidx.appcompat.widget.AppCompatTextView) bindings[4],
      (androidx.appcompat.widget.AppCompatTextView) bindings[1]);

    // controls
    rootLayout.setTag(null);
    avatarImage.setTag(null);
    rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    rootLayout2.setTag(null);
    nameText.setTag(null);
    timeText.setTag(null);
    messageText.setTag(null);
    countText.setTag(null);

    setRootTag(root);
    // listeners
    onClickListener = new ClickListener(this, 1);

    invalidateAll();
  }

  /**
   * Sets only bit 0x4, which executeBindings treats as a full refresh: 0x4 & 0x6 and 0x4 & 0x4 are
   * both non-zero, so the views are filled and the listener is attached. Plain assignment drops
   * any earlier bits, but 0x4 already covers the work those bits would have triggered.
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
   * Bit 0x1 marks the click handler, 0x2 the notification and 0x4 a full invalidation. The
   * all-ones start value is overwritten by invalidateAll in the constructor.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
    boolean variableSet = true;
    // Id 5 goes to the click handler and id 10 to the notification. Any other id changes nothing
    // and returns false. A value of the wrong type throws ClassCastException at the cast.
    if (5 == variableId) {
      setClickHandler((NotifListeners) variable);
    } else if (10 == variableId) {
      setNotif((com.teltebex.notif.data.Notif) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(
    @Nullable NotifListeners ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized (this) {
      // executeBindings never tests bit 0x1, so the rebind requested here updates no view. The new
      // handler takes effect only because onClick reads mClickHandler directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setNotif(
    @Nullable com.teltebex.notif.data.Notif Notif) {
    this.mNotif = Notif;
    synchronized (this) {
      // Example: if the bits are 0 after a pass, setNotif leaves 0x2. Then 0x2 & 0x6 = 2 updates
      // the five views, and 0x2 & 0x4 = 0 skips reattaching the listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags under the lock means that a setter running during the pass
      // sets a fresh bit and gets its own later pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The notification is read once, so all five views show the same one even if setNotif runs
    // during the pass.
    com.teltebex.notif.data.Notif notif = this.mNotif;

    // A null notification goes to the helpers unchanged, and they decide how to display it.
    if ((dirtyFlags & 0x6L) != 0) {

      NotifBindingAdapters.bindAvatar(avatarImage, notif);
      NotifBindingAdapters.bindTitle(nameText, notif);
      NotifBindingAdapters.bindTime(timeText, notif);
      NotifBindingAdapters.bindContent(messageText, notif);
      NotifBindingAdapters.bindCount(countText, notif);
    }
    // The listener is attached only on a full invalidation, because it never changes after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootLayout2.setOnClickListener(onClickListener);
    }
  }

  /**
   * A listener for OnClick
   */
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {

    // clickHandler
    NotifListeners clickHandler = mClickHandler;
    // notif
    com.teltebex.notif.data.Notif notif = mNotif;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;


    // With no handler set, a click does nothing. The notification may still be null and is passed
    // to dispatch as is.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {


      clickHandler.dispatch(notif);
    }
  }
}
