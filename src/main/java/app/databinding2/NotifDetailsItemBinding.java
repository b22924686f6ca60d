/*
 * Declares the binding for one notification-detail row in item_main_notif_details_layout. It holds
 * six view references, a Notif to show and a NotifActionListeners object for callbacks. inflate
 * delegates to inflateInternal with the default binding component and casts the result, so callers
 * get the concrete subclass through this type. Data then comes in through the two abstract
 * setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.NotifActionListeners;

public abstract class NotifDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivStatusIcon;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatTextView tvGroupApps;

    @NonNull
    public final AppCompatTextView tvLastNotification;

    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    public Notif mNotif;

    @Bindable
    public NotifActionListeners mListener;

    /**
     * Layout order puts rootCard, the status icon and the avatar first and the three text views
     * last. The text views share a type, so a subclass must keep their order by hand.
     */
    public NotifDetailsItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount, CardView rootCard
            , AppCompatImageView ivStatusIcon, CircleImageView ivIcon
            , AppCompatTextView tvGroupApps, AppCompatTextView tvLastNotification
            , AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.ivIcon = ivIcon;
        this.ivStatusIcon = ivStatusIcon;
        this.tvGroupApps = tvGroupApps;
        this.tvLastNotification = tvLastNotification;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static NotifDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed on unchanged. With a null root, the row is inflated without
        // layout parameters from a parent.
        return (NotifDetailsItemBinding) inflateInternal(inflater, R.layout.item_main_notif_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setNotif(@Nullable Notif notif);

    public abstract void setListener(@Nullable NotifActionListeners listener);
}
