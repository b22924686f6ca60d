/*
 * Abstract base for the blocked-app item: it holds the card, icon, image-switcher and name views
 * and the two bindable variables, and leaves both setters to a concrete binding such as
 * BlockedAppBinding.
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

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.widget.MWImageSwitcher;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.AppClickListener;

public abstract class BlockedAppSettingsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleImageView icon;

    @NonNull
    public final MWImageSwitcher imageSwitcher;

    @NonNull
    public final AppCompatTextView name;

    @Bindable
    public AppClickListener mAppCallback;

    @Bindable
    public App mApp;

    /**
     * The parameter names differ from the fields: card goes to cardView, avatar to icon, imgBlock
     * to imageSwitcher and label to name.
     */
    public BlockedAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, CircleImageView avatar, MWImageSwitcher imgBlock, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = card;
        this.icon = avatar;
        this.imageSwitcher = imgBlock;
        this.name = label;
    }

    public abstract void setAppCallback(@Nullable AppClickListener appCallback);

    public abstract void setApp(@Nullable App app);

    @NonNull
    public static BlockedAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (BlockedAppSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_blocked_app_settings_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
