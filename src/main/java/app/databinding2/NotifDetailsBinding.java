/*
 * Declares the views of the notification details item and two bindable variables: the Notif shown
 * and the NotifListeners that receives taps. NotifDetailsBindingImpl implements setNotif and
 * setListener so that each stores its value and schedules a rebind. inflate builds a binding from
 * item_notif_details_layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.NotifListeners;

import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NotifDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView mRoot;

  @NonNull
  public final CircleImageView notifIcon;

  @NonNull
  public final AppCompatTextView notifPriorityChip;

  @NonNull
  public final AppCompatTextView notifSub;

  @NonNull
  public final AppCompatTextView notifTitle;

  /**
   * Read by the subclass both in executeBindings and at tap time; it is nullable and starts out
   * null.
   */
  @Bindable
  public Notif mNotif;

  @Bindable
  public NotifListeners mListener;

  /**
   * Stores each passed view in a final field; mRoot receives the root CardView at slot 0 of the
   * bindings array.
   */
  public NotifDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mRoot, CircleImageView notifIcon, AppCompatTextView notifPriorityChip,
      AppCompatTextView notifSub, AppCompatTextView notifTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.notifIcon = notifIcon;
    this.notifPriorityChip = notifPriorityChip;
    this.notifSub = notifSub;
    this.notifTitle = notifTitle;
  }

  public abstract void setNotif(@Nullable Notif notif);

  public abstract void setListener(@Nullable NotifListeners listener);

  @NonNull
  public static NotifDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and binds it using the default component held by DataBindingUtil.
    return ViewDataBinding.<NotifDetailsBinding>inflateInternal(inflater, R.layout.item_notif_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
