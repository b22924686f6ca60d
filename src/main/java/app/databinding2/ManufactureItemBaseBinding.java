/*
 * Declares the views and variables of a manufacturer list item: a card, an image view and a name
 * text view, plus a select listener and a manufacturer record. Subclasses receive the views
 * through the constructor and implement both setters. inflate creates the item layout and returns
 * the binding registered for it.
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

import com.teltebex.notif.R;

public abstract class ManufactureItemBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView manufactureName;
    // variables
    @Bindable
    public app.ui.listeners.SelectListener mManufactureItem;
    @Bindable
    public app.manufacturer.vendor.DeviceManufacture mManufacture;

    public ManufactureItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , androidx.appcompat.widget.AppCompatImageView icNext
        , androidx.appcompat.widget.AppCompatTextView manufactureName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icNext = icNext;
        this.manufactureName = manufactureName;
    }

    /**
     * ManufactureItemBinding keeps this listener in mManufactureItem and reads it again on each
     * click.
     */
    public abstract void setManufactureItem(@Nullable app.ui.listeners.SelectListener ManufactureItem);


    public abstract void setManufacture(@Nullable app.manufacturer.vendor.DeviceManufacture Manufacture);


    @NonNull
    public static ManufactureItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Throws ClassCastException if the binding registered for item_manufacture is not this
        // type. root and attachToRoot act as in LayoutInflater.inflate.
        return (ManufactureItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_manufacture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
