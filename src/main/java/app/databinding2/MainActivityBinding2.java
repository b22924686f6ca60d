/*
 * Holds the main screen's view references, set once by the constructor and then read directly by
 * callers. They cover the drawer and navigation containers, a toolbar, a pager, a bottom bar, an
 * action button and a logo. No variables or setters are declared, so a subclass only supplies the
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.teltebex.notif.ui.bottomnavigation.BottomChipNavigationBar;

public abstract class MainActivityBinding2 extends ViewDataBinding {

    @NonNull
    public final BottomChipNavigationBar bottomNavigation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    public MainActivityBinding2(Object _bindingComponent, View _root
            , int _localFieldCount, BottomChipNavigationBar bottomNavigation
            , ConstraintLayout rootLayout, DrawerLayout drawerLayout
            , FloatingActionButton fab, ImageView logoImage
            , NavigationView navigationView, Toolbar toolbar
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
        this.drawerLayout = drawerLayout;
        this.fab = fab;
        this.logoImage = logoImage;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
