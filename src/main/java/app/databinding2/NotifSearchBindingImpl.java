/*
 * Finds the search screen's eleven views by id, passes them to the base class in its parameter
 * order, and keeps the root constraint layout itself. There are no variables, so a binding pass
 * only clears the single dirty flag set by invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

public class NotifSearchBindingImpl extends NotifSearchBinding  {

  /**
   * Slots 1 to 11 are filled by id and slot 0 is the root, so mapBindings needs 12 slots. Adding a
   * view means a new slot here, a larger count there and a matching constructor argument.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backImageView, 1);
    sViewsWithIds.put(R.id.conditionChipGroup, 2);
    sViewsWithIds.put(R.id.searchEditText, 3);
    sViewsWithIds.put(R.id.moreConditionTv, 4);
    sViewsWithIds.put(R.id.categoryScrollView, 5);
    sViewsWithIds.put(R.id.appBtn, 6);
    sViewsWithIds.put(R.id.timeBtn, 7);
    sViewsWithIds.put(R.id.linkBtn, 8);
    sViewsWithIds.put(R.id.notifList, 9);
    sViewsWithIds.put(R.id.emptyContainer, 10);
    sViewsWithIds.put(R.id.tvEmptyContent, 11);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // binder
  public NotifSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private NotifSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not the slot order. For example, the first
    // parameter, appButton, reads slot 6 (appBtn), and the last, emptyContentText, reads slot 11
    // (tvEmptyContent).
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.HorizontalScrollView) bindings[5]
      , (com.google.android.material.chip.ChipGroup) bindings[2]
      , (android.widget.LinearLayout) bindings[10]
      , (androidx.appcompat.widget.AppCompatButton) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
      , (androidx.appcompat.widget.AppCompatButton) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      );

    // controls
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
  	 * Holds only 0 or 0x1 after construction: invalidateAll in this class sets 0x1 and
  	 * executeBindings clears it.
  	 */
  	public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
    return false;
  }

  /**
   * Stores nothing and returns true for every id.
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
