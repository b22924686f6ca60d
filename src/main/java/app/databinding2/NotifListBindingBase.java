/*
 * Holds final, non-null references to the four views of the notification list layout, each set
 * once in the constructor after the ViewDataBinding base gets the root and local field count. The
 * tvTitle argument is stored in titleView; the other fields keep their argument names.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NotifListBindingBase extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public NotifListBindingBase(Object _bindingComponent, View _root,
                                int _localFieldCount, CircleImageView avatarView, androidx.recyclerview.widget.RecyclerView recyclerView, Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = tvTitle;
    }
}
