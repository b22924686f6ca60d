/*
 * Holds the one RecyclerView of a list layout as a final field set by the constructor. It declares
 * no variables, so a subclass only supplies that view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvNotif;

    public RecyclerLayoutBinding(Object _bindingComponent, View _root
            , int _localFieldCount, RecyclerView rvNotif) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNotif = rvNotif;
    }

}
