/*
 * Declares the binding for a custom-group app settings row: a card with an app icon, an app name
 * and a switch. It also declares two bindable variables, the App and an AppPositionListener held
 * as the settings handler. Only setApp is abstract; the handler has no typed setter and is
 * assigned from setVariable in the concrete binding. inflate builds
 * item_custom_group_app_settings_layout and casts the binding attached to it.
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

import app.ui.listeners.AppPositionListener;
import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CustomGroupAppSettingsItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView appIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appName;
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchChecked;
    @Bindable
    public App mApp;
    /**
     * No setter is declared for it, so changes to it are not tracked by dirty bits.
     */
    @Bindable
    public AppPositionListener mSettingsHandler;

    public CustomGroupAppSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView rootCard
        , CircleImageView appIcon
        , androidx.appcompat.widget.SwitchCompat switchChecked
        , androidx.appcompat.widget.AppCompatTextView appName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.appIcon = appIcon;
        this.switchChecked = switchChecked;
        this.appName = appName;
    }
    public abstract void setApp(@Nullable App App);

    @NonNull
    public static CustomGroupAppSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because that layout is bound to this type. The parent is attached to only
        // when attachToRoot is true.
        return (CustomGroupAppSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_group_app_settings_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
