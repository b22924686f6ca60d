/*
 * Binds the fullscreen layout, which has no data-driven views. The constructor takes the content
 * frame and the root from a two-slot mapped array, and each binding pass only clears the dirty
 * flags. setVariable accepts id 13 and returns false for any other id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

import app.notif.viewmodel.ScopeViewModelC;

public class FullscreenLayoutBindingImpl extends FullscreenLayoutBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The content frame is found by id in slot 1. Slot 0, the root, comes from its layout tag.
        VIEW_ID_MAP.put(R.id.fullscreen_content, 1);
    }

    /**
     * 0x2 is the only bit ever set, meaning full refresh. The value -1 lasts only until the
     * constructor runs.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    public FullscreenLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_ID_MAP));
    }

    private FullscreenLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting the full-refresh bit makes hasPendingBindings report true until the first
            // pass clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean conditionTrue = true;
        if (13 == variableId) {
            ScopeViewModelC vm = (ScopeViewModelC) variable;
        } else {
            conditionTrue = false;
        }
        return conditionTrue;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flags is all a pass does. After it,
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
