/*
 * Holds the seven views of a color picker layout: two linear layouts, a horizontal scroll view,
 * two text input layouts, a color picker view and a lightness slider. Subclasses find these views
 * and pass them to the constructor, which keeps them in final fields. The base adds no variables
 * and no update logic of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout appIconGroupContainer;
    @NonNull
    public final android.widget.LinearLayout colorPickerContainer;
    @NonNull
    public final com.teltebex.notif.widget.colorpicker.ColorPickerView colorPickerView;
    @NonNull
    public final android.widget.HorizontalScrollView iconPickerContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilGroupDisplayType;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilGroupTitle;
    @NonNull
    public final com.teltebex.notif.widget.colorpicker.slider.LightnessSlider lightnessSlider;

    /**
     * Each argument must be the view found for that role. The casts in the subclass decide which
     * mapped slot fills which field.
     */
    public ColorPickerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout appIconGroupContainer
        , android.widget.LinearLayout colorPickerContainer
        , com.teltebex.notif.widget.colorpicker.ColorPickerView colorPickerView
        , android.widget.HorizontalScrollView iconPickerContainer
        , com.google.android.material.textfield.TextInputLayout tilGroupDisplayType
        , com.google.android.material.textfield.TextInputLayout tilGroupTitle
        , com.teltebex.notif.widget.colorpicker.slider.LightnessSlider lightnessSlider
    ) {
        // Java requires the superclass call to come first. localFieldCount is passed through
        // unchanged; the subclass shown passes 0, so it registers no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.appIconGroupContainer = appIconGroupContainer;
        this.colorPickerContainer = colorPickerContainer;
        this.colorPickerView = colorPickerView;
        this.iconPickerContainer = iconPickerContainer;
        this.tilGroupDisplayType = tilGroupDisplayType;
        this.tilGroupTitle = tilGroupTitle;
        this.lightnessSlider = lightnessSlider;
    }
}
