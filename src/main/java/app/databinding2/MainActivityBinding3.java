/*
 * Binds the main screen layout, whose root is a drawer layout, to its toolbar, view pager, bottom
 * navigation bar, floating action button, shadow image and navigation view. The constructor maps
 * the tree into eight slots, hands them to the parent class in that class's parameter order, then
 * flags the binding dirty. The layout has no data expressions: executeBindings only resets the
 * dirty flags, and the view model variable is accepted but not stored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.teltebex.notif.R;
import com.teltebex.notif.ui.bottomnavigation.BottomChipNavigationBar;

import app.notif.viewmodel.AppGroupViewModel;

public class MainActivityBinding3 extends MainActivityBinding2 {

    /**
     * Seven ids fill slots 1 to 7. Slot 0 is reserved for the drawer layout root, which is why the
     * mapped array below has 8 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.navigate_shadow, 4);
        sViewsWithIds.put(R.id.bottom_navigation_menu, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.navigationView, 7);
    }

    public MainActivityBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MainActivityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction fails with
        // ClassCastException. For example, slot 5, the bottom navigation menu, must be a
        // BottomChipNavigationBar.
        super(bindingComponent, root, 0, (BottomChipNavigationBar) bindings[5], (ConstraintLayout) bindings[1], (DrawerLayout) bindings[0], (FloatingActionButton) bindings[6], (ImageView) bindings[4], (NavigationView) bindings[7], (Toolbar) bindings[2], (ViewPager) bindings[3]);
        // initialize components
        drawerLayout.setTag(null);

        setRootTag(root);
        // This overwrites the all-bits value the field initializer set after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings has no expressions to check, so any nonzero value would do. Here 2
            // just keeps hasPendingBindings true until the next pass.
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
        // Id 8 is the only id this layout reports as accepted. Every other id returns false and
        // leaves the binding untouched.
        if (8 == variableId) {
            // only the type is checked; nothing in this layout reads the value
            AppGroupViewModel viewModel = (AppGroupViewModel) variable;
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
