/*
 * Declares the views and the two bindable values of a received-chat notification item: a card, a
 * relative layout, an avatar, and the name, time, message and count text views. Subclasses supply
 * the views through the constructor and implement the setters that fill mNotif and mClickHandler.
 * inflate builds the concrete binding from the receive layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

import app.ui.listeners.NotifListeners;

public abstract class ChatReceiveItemBinding extends ViewDataBinding {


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
   * The concrete binding reads this at click time, not during a binding pass, so a new handler
   * applies from the next click without refreshing the views.
   */
  @Bindable
  public NotifListeners mClickHandler;
  /**
   * The notification shown by the item. Null is allowed, and the concrete binding passes it to the
   * view helpers unchanged.
   */
  @Bindable
  public com.teltebex.notif.data.Notif mNotif;

  public ChatReceiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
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
   * These setters are abstract, so the subclass decides how a new value is recorded and when the
   * views are rebound.
   */
  public abstract void setNotif(@Nullable com.teltebex.notif.data.Notif notif);
  public abstract void setClickHandler(@Nullable NotifListeners clickHandler);

  @NonNull
  public static ChatReceiveItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast assumes that the binding created for the receive layout is a subtype of this class;
    // if it is not, a ClassCastException is thrown.
    return (ChatReceiveItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_notif_chat_receive_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
