/*
 * Binds a relative-layout screen that holds a toolbar and a web view and has no data variables.
 * The constructor maps the views by id, passes the toolbar (slot 1) and the web view (slot 2) to
 * the base class, keeps the root, and marks the binding dirty. The binding pass only clears that
 * flag. Unlike the list binding, setVariable reports every id as unset.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

public class WebViewBindingImpl extends ToolbarWebBaseBinding  {

  /**
   * Slot 0 is the root, so the two ids here lead to a three-slot array in mapBindings.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.webView, 2);
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  // binder
  public WebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (android.webkit.WebView) bindings[2]
      );

    // controls
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    // Tags the root view with this binding so the binding can later be found from the view.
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
  	 * After construction only 0 or 0x1 occur: invalidateAll sets 0x1 and executeBindings resets it
  	 * to 0.
  	 */
  	public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
    // Returns false for any id, as nothing is stored.
    boolean variableSet = false;
    return variableSet;
  }

  /**
   * There is nothing to write to the views. Clearing the flag is what makes hasPendingBindings
   * return false afterwards.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }

  }
}
