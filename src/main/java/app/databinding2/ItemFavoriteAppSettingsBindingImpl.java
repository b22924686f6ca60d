/*
 * Concrete binding for a favorite-app row. Setting app or favoriteListener stores the value, marks
 * its dirty bit, notifies observers and requests a rebind. executeBindings then copies icon, name
 * and favorite state from the app into the views, and on a full rebind attaches one click listener
 * to the root layout. A click calls onClick, which reads the current app and listener at that
 * moment, so later setter calls take effect without attaching the listener again.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltebex.notif.data.App;
import de.hdodenhof.circleimageview.CircleImageView;

import com.teltebex.notif.util.NotifBindingAdapters;
import app.binding.callback.ClickListener;
import app.ui.listeners.AppClickListener;

public class ItemFavoriteAppSettingsBindingImpl extends ItemFavoriteAppSettingsBinding implements ClickListener.ClickCallback {

    // bit 0: app, bit 1: favoriteListener, bit 2: initial binding
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Created once with callback id 1 and routes every click on the root layout back to onClick.
     */
    @Nullable
    public final View.OnClickListener clickListener;


    public ItemFavoriteAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // No id table is passed, so all five slots come from the binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemFavoriteAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root, Object[] bindings) {
        // Slot 0 is the card, the outermost view, and slot 1 is the inner ConstraintLayout that
        // receives clicks.
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[0],
                (CircleImageView) bindings[2],
                (SwitchCompat) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // The binding tags are cleared from each view once mapBindings has used them.
        cardView.setTag(null);
        avatarView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        favoriteSwitch.setTag(null);
        nameView.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 2 marks a full bind; the first executeBindings sees 4, and since both masks
            // include bit 2, it both fills the views and attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View v) {
        App appTmp = app;
        AppClickListener listener = favoriteListener;
        boolean callbackIfPresent = listener != null;
        if (callbackIfPresent) {
            // If no app has been set, the listener receives null.
            listener.click(appTmp);
        }
    }


    @Override
    public void setApp(@Nullable com.teltebex.notif.data.App app) {
        this.app = app;
        synchronized (this) {
            // OR keeps bits already pending, so a listener change waiting in the same frame is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable routes to setApp.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setFavoriteListener(@Nullable AppClickListener newItem) {
        this.favoriteListener = newItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 5 is the same id setVariable routes to setFavoriteListener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setApp((App) variable);
        } else if (5 == variableId) {
            setFavoriteListener((AppClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset under the lock, so a setter that runs during the view
            // work sets a fresh bit and asks for its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        App app = this.app;

        // Mask 5 is the app bit (1) or the full-bind bit (4). After only setFavoriteListener,
        // dirtyFlags is 2: 2 & 5 = 0 and 2 & 4 = 0, so no view changes and the new listener is
        // read at the next click.
        if ((dirtyFlags & 5L) != 0) {
            NotifBindingAdapters.bindAppIcon(this.avatarView, app);
            SwitchCompat favoriteSwitch = this.favoriteSwitch;
            // With a null app, the switch keeps its previous state, while the icon and name
            // adapters still receive null.
            if (app != null) {
                favoriteSwitch.setChecked(app.isFavorite());
            }
            NotifBindingAdapters.bindAppName(this.nameView, app);
        }
        // Only a full bind (construction or invalidateAll) attaches the listener; setter calls
        // never reach this branch.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
