/*
 * Holds the views of a toolbar with a logo: a circular logo image, the Toolbar and a title text
 * view. The constructor stores them once and passes the rest to ViewDataBinding; no bindable
 * variables are declared.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ToolbarImageBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgLogo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public ToolbarImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgLogo
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

}
