/*
 * Declares the binding for a selectable app-group row: a material card with a checkbox, a
 * two-color circle for the group icon and the group name. It also declares two bindable variables,
 * the AppGroup and an AppGroupPositionListener. Subclasses supply setGroup, while the handler has
 * no typed setter. inflate builds item_selectable_group_app and returns the binding attached to
 * it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.AppGroupPositionListener;
import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;

public abstract class SelectableGroupAppBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbCheck;
    @NonNull
    public final com.teltebex.notif.widget.preference.TwoColorCircleView groupIconColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupName;
    /**
     * Set through setGroup so the concrete binding records a change bit.
     */
    @Bindable
    public AppGroup mGroup;
    /**
     * Assigned directly from setVariable, so no rebind follows a change.
     */
    @Bindable
    public AppGroupPositionListener mHandler;

    public SelectableGroupAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.appcompat.widget.AppCompatCheckBox cbCheck
        , com.teltebex.notif.widget.preference.TwoColorCircleView groupIconColor
        , androidx.appcompat.widget.AppCompatTextView groupName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cbCheck = cbCheck;
        this.groupIconColor = groupIconColor;
        this.groupName = groupName;
    }
    public abstract void setGroup(@Nullable AppGroup Group);

    @NonNull
    public static SelectableGroupAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because item_selectable_group_app is bound to this type. The parent is
        // attached to only when attachToRoot is true.
        return (SelectableGroupAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selectable_group_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
