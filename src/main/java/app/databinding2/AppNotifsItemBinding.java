/*
 * Holds the view references and bindable variables for one item of the item_app_notifs_layout
 * layout, and inflates that layout. The constructor stores six views passed in by a subclass. The
 * two setters are abstract, so a concrete subclass decides how an AppWithNotifs item and its
 * AppWithNotifsListeners are applied to those views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;
import com.teltebex.notif.data.pojo.AppWithNotifs;
import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.AppWithNotifsListeners;

public abstract class AppNotifsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Bindable
    public AppWithNotifs appWithNotifs;

    /**
     * Callbacks for the row, held under the name viewModel.
     */
    @Bindable
    public AppWithNotifsListeners viewModel;

    public AppNotifsItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton, CardView cardView, CircleImageView avatarImage, AppCompatImageView statusIcon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setAppWithNotifs(@Nullable AppWithNotifs appWithNotifs);

    public abstract void setViewModel(@Nullable AppWithNotifsListeners viewModel);

    @NonNull
    public static AppNotifsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal builds the binding registered for this layout id with the default
        // component. The cast holds only if that binding is a subclass of this type. With
        // attachToParent true, the root is added to parent.
        return (AppNotifsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_notifs_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
