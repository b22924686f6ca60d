/*
 * Holds the single content FrameLayout of the fullscreen layout, set once by the constructor. It
 * declares no variables, so a subclass only supplies that view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FullscreenLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fullscreenContent;

    public FullscreenLayoutBinding(Object _bindingComponent, View _root
            , int _localFieldCount, FrameLayout fullscreenContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullscreenContent = fullscreenContent;
    }
}
