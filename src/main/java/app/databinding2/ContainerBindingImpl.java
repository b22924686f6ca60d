/*
 * Binds a layout that is a single linear layout with no tagged children and no variables, keeping
 * only the root as rootLayout. The constructor maps the root and marks the binding dirty, and the
 * binding pass just clears that flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContainerBindingImpl extends ViewBindingBase  {

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  // binder
  public ContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A one-slot array and no id map: slot 0 is the root itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private ContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );

    // controls
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {

      // Invalidate binding flags and props
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }

      return false;
    }
  }

  	/**
  	 * After construction only 0 and 0x1 occur: invalidateAll sets 0x1 and executeBindings clears
  	 * it, and that is all hasPendingBindings reports.
  	 */
  	public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
    return false;
  }

  /**
   * There are no variables, yet every id is reported as set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }

  }
}
