/*
 * Holds the four views of the item_save_app_settings_layout layout and two bindable variables: an
 * App, and an AppClickListener under the name settings. The setters are abstract and left to a
 * subclass, and inflate creates the binding for a row from a LayoutInflater.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.AppClickListener;

public abstract class SaveAppSettingsItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatTextView label;

    @Bindable
    public App app;

    @Bindable
    public AppClickListener settings;

    /**
     * The views arrive already found; this constructor only stores them after passing
     * localFieldCount to ViewDataBinding.
     */
    public SaveAppSettingsItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card, CircleImageView avatar, SwitchCompat toggle, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.avatar = avatar;
        this.toggle = toggle;
        this.label = label;
    }

    public abstract void setApp(@Nullable App app);

    public abstract void setSettings(@Nullable AppClickListener settings);

    @NonNull
    public static SaveAppSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the binding registered for this layout id extends this type;
        // attachToParent decides whether the root is added to parent.
        return (SaveAppSettingsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_save_app_settings_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
