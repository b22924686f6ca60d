/*
 * Abstract binding for one app-group card: a MaterialCardView with a container, four icon views, a
 * two-color circle and a title. It exposes these views as final fields and holds two bindable
 * variables: the AppGroup shown and the AppGroupListeners that handle its events. Setting the
 * variables is left to a subclass through setGroup and setViewModel. inflate builds the card from
 * the item_group_app layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.widget.preference.TwoColorCircleView;

import app.ui.listeners.AppGroupListeners;

public abstract class ItemGroupAppBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFirst;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSecond;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThird;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFourth;

    @NonNull
    public final TwoColorCircleView colorCircle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @Bindable
    public AppGroup group;

    /**
     * Despite its name, this holds an AppGroupListeners, and is set through setViewModel.
     */
    @Bindable
    public AppGroupListeners viewModel;

    /**
     * Each view argument is stored once in its field of the same name; the ViewDataBinding base
     * keeps the root and local field count.
     */
    public ItemGroupAppBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView card, android.widget.FrameLayout container, androidx.appcompat.widget.AppCompatImageView iconFirst, androidx.appcompat.widget.AppCompatImageView iconSecond, androidx.appcompat.widget.AppCompatImageView iconThird, androidx.appcompat.widget.AppCompatImageView iconFourth, TwoColorCircleView colorCircle, androidx.appcompat.widget.AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.colorCircle = colorCircle;
        this.titleView = titleView;
    }

    public abstract void setGroup(@Nullable AppGroup group);

    public abstract void setViewModel(@Nullable AppGroupListeners viewModel);

    @NonNull
    public static ItemGroupAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // The cast throws ClassCastException if the binding made for item_group_app is not of this
        // type; with attachToRoot false, the caller adds the view to root.
        return (ItemGroupAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_app, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
