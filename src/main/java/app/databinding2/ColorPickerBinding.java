/*
 * Binds the color picker layout, whose root is a scroll view, to its views without any data
 * expressions. The public constructor maps the view tree once into an eight-slot array, passes
 * slots 1 to 7 to the base class, keeps slot 0 as the root and then marks the binding dirty. Since
 * executeBindings only clears the dirty flags, the one view model variable the layout accepts
 * changes nothing on screen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

import app.group.viewmodel.ManageGroupViewModel;

public class ColorPickerBinding extends ColorPickerBaseBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is kept for the tagged root, so the ids
     * take slots 1 to 7 and the array needs 8 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tilGroupTitle, 1);
        sViewsWithIds.put(R.id.iconPickerContainer, 2);
        sViewsWithIds.put(R.id.appIconGroupContainer, 3);
        sViewsWithIds.put(R.id.tilGroupDisplayType, 4);
        sViewsWithIds.put(R.id.colorPickerContainer, 5);
        sViewsWithIds.put(R.id.color_picker_view, 6);
        sViewsWithIds.put(R.id.v_lightness_slider, 7);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public ColorPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds rather than argument order. For example, tilGroupTitle
        // has slot 1 yet is the sixth view argument, so bindings[1] reaches the base's
        // tilGroupTitle.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[5], (com.teltebex.notif.widget.colorpicker.ColorPickerView) bindings[6], (android.widget.HorizontalScrollView) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[4], (com.google.android.material.textfield.TextInputLayout) bindings[1], (com.teltebex.notif.widget.colorpicker.slider.LightnessSlider) bindings[7]);
        // initialize components

        mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that the mapping step read from the root view.
        mboundView0.setTag(null);

        setRootTag(root);
        // The field initializer set every dirty bit before this body ran; invalidateAll narrows
        // the flags to 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is a single bit that executeBindings never tests. It only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of another type throws ClassCastException instead of returning false, while a
        // null value passes the cast.
        if (13 == variableId) {
            // only the type is checked; nothing in this layout reads the value
            ManageGroupViewModel viewModel = (ManageGroupViewModel) variable;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
