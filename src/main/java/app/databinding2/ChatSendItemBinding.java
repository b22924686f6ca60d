/*
 * Declares the views and the two bindable values of a sent-chat notification item: a card, a
 * relative layout, an avatar, and the name, time, message and count text views. A concrete
 * subclass looks up the views, passes them to the constructor and implements the setters for the
 * notification and the click handler. inflate builds that subclass from the send layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

import app.ui.listeners.NotifListeners;

public abstract class ChatSendItemBinding extends ViewDataBinding {


  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView nameText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timeText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView messageText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView countText;

  /**
   * The handler for clicks on the item. It may be null, and the subclass sets it through
   * setClickHandler.
   */
  @Bindable
  public NotifListeners mClickHandler;
  /**
   * The notification the item displays. It may be null, and the subclass sets it through setNotif.
   */
  @Bindable
  public com.teltebex.notif.data.Notif mNotif;

  /**
   * The seven views are stored without null checks, so the non-null annotations hold only if the
   * caller passes views that exist in the layout.
   */
  public ChatSendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.cardview.widget.CardView cardView
    , android.widget.RelativeLayout rootLayout
    , de.hdodenhof.circleimageview.CircleImageView avatarImage
    , androidx.appcompat.widget.AppCompatTextView nameText
    , androidx.appcompat.widget.AppCompatTextView timeText
    , androidx.appcompat.widget.AppCompatTextView messageText
    , androidx.appcompat.widget.AppCompatTextView countText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.messageText = messageText;
    this.countText = countText;
  }
  /**
   * The setters are abstract, so recording a new value and rebinding the views is left to the
   * subclass.
   */
  public abstract void setNotif(@Nullable com.teltebex.notif.data.Notif notif);
  public abstract void setClickHandler(@Nullable NotifListeners clickHandler);

  @NonNull
  public static ChatSendItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast assumes that the binding created for the send layout is a subtype of this class; if
    // it is not, a ClassCastException is thrown.
    return (ChatSendItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_notif_chat_send_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
