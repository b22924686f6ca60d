/*
 * Base with no view fields that forwards its three arguments to the binding superclass, for
 * layouts bound by their root alone.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

  public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
