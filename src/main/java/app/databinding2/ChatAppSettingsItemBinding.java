/*
 * Declares the binding for a chat-app settings row: a card holding an app icon, an app name and a
 * switch, plus two bindable variables, the App and a click listener. Subclasses supply setApp and
 * setListener. inflate builds the layout and returns the binding that data binding attached to it.
 * The view fields are set once in the constructor and never reassigned.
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

import app.ui.listeners.AppClickListener;
import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatAppSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView appIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appName;
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchChecked;
    /**
     * Read by the concrete binding both when it binds views and when a click arrives; set it
     * through setApp so the change bit is recorded.
     */
    @Bindable
    public App mApp;
    /**
     * Set through setListener; it is read at click time, not captured during binding.
     */
    @Bindable
    public AppClickListener mListener;

    public ChatAppSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView rootCard
        , CircleImageView appIcon
        , androidx.appcompat.widget.SwitchCompat switchChecked
        , androidx.appcompat.widget.AppCompatTextView appName
    ) {
        // The local field count is how many observable fields the binding tracks; the views are
        // stored only after the base is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.appIcon = appIcon;
        this.switchChecked = switchChecked;
        this.appName = appName;
    }
    public abstract void setApp(@Nullable App App);

    public abstract void setListener(@Nullable AppClickListener Listener);

    @NonNull
    public static ChatAppSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because item_chat_app_settings_layout is bound to this type. The parent
        // supplies layout params and is attached to only when attachToRoot is true.
        return (ChatAppSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_app_settings_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
