/*
 * Declares the views and variables of a group chat item layout: a card, an icon, a circular avatar
 * and three text views, plus a group handler and a group record. Concrete subclasses supply the
 * views through the constructor and implement the two setters declared here. inflate builds the
 * item layout and returns the binding registered for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.pojo.GroupNotif;

public abstract class GroupChatItemBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView date;
    // variables
    @Bindable
    public app.ui.listeners.GroupNotifListeners mGroupHandler;
    @Bindable
    public GroupNotif mGroup;

    public GroupChatItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView card
        , androidx.appcompat.widget.AppCompatImageView icon
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatTextView date
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icon = icon;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
    }

    /**
     * Implementations receive the handler for mGroupHandler; the annotation allows null.
     */
    public abstract void setGroupHandler(@Nullable app.ui.listeners.GroupNotifListeners GroupHandler);


    /**
     * Implementations receive the group record for mGroup; the annotation also allows null here.
     */
    public abstract void setGroup(@Nullable GroupNotif Group);


    @NonNull
    public static GroupChatItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component means binding adapters come from DataBindingUtil's global
        // default. The cast throws ClassCastException if the binding registered for
        // item_notif_chat_group_layout is not this type. root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return (GroupChatItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notif_chat_group_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
