/*
 * Declares the binding for one grouped-notification row in item_main_notif_chat_group_layout. It
 * holds seven view references, a GroupNotif to show and a listener object for callbacks. inflate
 * passes the layout to inflateInternal with the default component and casts the result, so callers
 * get the concrete subclass through this type. Data then arrives through the two abstract setters.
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
import com.teltebex.notif.data.pojo.GroupNotif;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.GroupNotifActionListeners;

public abstract class GroupChatItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView ivIcon;

    @NonNull
    public final AppCompatImageView icHasUnreadMessage;

    @NonNull
    public final AppCompatImageView icMoreSettings;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatTextView tvGroupApps;

    @NonNull
    public final AppCompatTextView tvLastNotification;

    @NonNull
    public final AppCompatTextView tvTitle;

    @Bindable
    public GroupNotif mGroupNotif;

    @Bindable
    public GroupNotifActionListeners mListener;

    /**
     * Arguments follow layout order, not field order. The three AppCompatTextView parameters share
     * a type, so passing them out of sequence compiles and puts text in the wrong view.
     */
    public GroupChatItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount, CardView rootCard
            , AppCompatImageView icHasUnreadMessage, AppCompatImageView icMoreSettings
            , CircleImageView ivIcon, AppCompatTextView tvGroupApps
            , AppCompatTextView tvLastNotification, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.ivIcon = ivIcon;
        this.icHasUnreadMessage = icHasUnreadMessage;
        this.icMoreSettings = icMoreSettings;
        this.tvGroupApps = tvGroupApps;
        this.tvLastNotification = tvLastNotification;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static GroupChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast succeeds only if this layout id is generated with a binding of this type. Any
        // other binding class fails here with ClassCastException.
        return (GroupChatItemBinding) inflateInternal(inflater, R.layout.item_main_notif_chat_group_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setGroupNotif(@Nullable GroupNotif groupNotif);

    public abstract void setListener(@Nullable GroupNotifActionListeners listener);
}
