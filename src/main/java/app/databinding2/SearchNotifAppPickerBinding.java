/*
 * Abstract base for a checkbox app item in a picker: it holds the card, checkbox, icon and title
 * views and the app and check-callback variables, and leaves setApp to a concrete binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.AppPositionListener;

public abstract class SearchNotifAppPickerBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final CircleImageView icon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Bindable like mApp, but this class declares no setter for it.
     */
    @Bindable
    public AppPositionListener mCheckCallback;

    @Bindable
    public App mApp;

    public SearchNotifAppPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatCheckBox checkbox, CircleImageView icon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.checkbox = checkbox;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setApp(@Nullable App app);

    @NonNull
    public static SearchNotifAppPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_search_notif_app_picker_layout with the default component; the cast fails
        // if the binding that data binding maps to that layout is not a subclass of this one.
        return (SearchNotifAppPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_notif_app_picker_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
