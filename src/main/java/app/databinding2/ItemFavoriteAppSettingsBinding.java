/*
 * Abstract binding for one row of a favorite-app settings list: a card with an avatar, a name and
 * a favorite switch. It holds the four views and two bindable variables: the App shown and the
 * AppClickListener told of taps. Subclasses update these variables through setApp and
 * setFavoriteListener. The static inflate method inflates the row layout with the default binding
 * component and returns the binding made for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.AppClickListener;

public abstract class ItemFavoriteAppSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final SwitchCompat favoriteSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;

    /**
     * The subclass reads this both when filling the views and at click time.
     */
    @Bindable
    public App app;

    /**
     * Read when the row is tapped rather than when views are bound, so replacing it needs no view
     * update.
     */
    @Bindable
    public AppClickListener favoriteListener;

    public ItemFavoriteAppSettingsBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount,
                                          androidx.cardview.widget.CardView cardView,
                                          CircleImageView avatarView, SwitchCompat favoriteSwitch,
                                          androidx.appcompat.widget.AppCompatTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.favoriteSwitch = favoriteSwitch;
        this.nameView = nameView;
    }

    public abstract void setApp(@Nullable App app);

    public abstract void setFavoriteListener(@Nullable AppClickListener listener);

    @NonNull
    public static ItemFavoriteAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // The cast throws ClassCastException if the binding made for this layout is not of this
        // type. With attachToRoot false, the caller adds the view to root later, as RecyclerView
        // rows need.
        return (ItemFavoriteAppSettingsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_favorite_app_settings_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
