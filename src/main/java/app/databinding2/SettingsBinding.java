/*
 * Holds the three views of the settings layout — the root RelativeLayout, a FrameLayout and the
 * Toolbar — as final fields that the subclass constructor sets once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mRoot;

  @NonNull
  public final FrameLayout mainSettings;

  @NonNull
  public final Toolbar mToolbar;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mRoot, FrameLayout mainSettings, Toolbar mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.mainSettings = mainSettings;
    this.mToolbar = mToolbar;
  }
}
