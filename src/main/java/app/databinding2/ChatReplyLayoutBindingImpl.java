/*
 * Binds the chat reply layout by showing or hiding the side bar and the empty-state container from
 * two Boolean variables. Each setter stores its value, raises one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears all bits in one locked
 * step and updates only the views whose bits were set. The constructor and invalidateAll set the
 * full-refresh bit, so the first pass updates both views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

import app.notif.viewmodel.NotifGroupViewModel;

public class ChatReplyLayoutBindingImpl extends ChatReplyLayoutBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Only the four views without binding expressions are found by id. Slots 1 and 2 (sideBar,
        // emptyContainer) and slot 0 (the root) are not listed here, so mapBindings fills them
        // from the layout's binding tags.
        VIEW_ID_MAP.put(R.id.notifList, 3);
        VIEW_ID_MAP.put(R.id.bottomContainer, 4);
        VIEW_ID_MAP.put(R.id.edtReply, 5);
        VIEW_ID_MAP.put(R.id.btnSend, 6);
    }

    /**
     * Bit 0x1 marks showSideBar, 0x2 marks showEmptyState and 0x8 means refresh everything. The
     * constructor replaces the initial -1 with 0x8.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ChatReplyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    private ChatReplyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4],
                (AppCompatImageButton) bindings[6],
                (AppCompatEditText) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[3]);
        this.sideBar.setTag(null);
        this.emptyContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Full refresh means the first pass sets both visibilities even if no variable is ever
            // set. With both still null, both views start GONE.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean conditionTrue;
        // Ids 12 and 11 go to the typed setters. Id 13 is also accepted. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (12 == variableId) {
            setShowSideBar((Boolean) variable);
            conditionTrue = true;
        } else if (11 == variableId) {
            setShowEmptyState((Boolean) variable);
            conditionTrue = true;
        } else if (13 == variableId) {
            NotifGroupViewModel viewModel = (NotifGroupViewModel) variable;
            conditionTrue = true;
        } else {
            conditionTrue = false;
        }
        return conditionTrue;
    }


    @Override
    public void setShowEmptyState(@Nullable Boolean showEmptyState) {
        this.mShowEmptyState = showEmptyState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setShowSideBar(@Nullable Boolean showSideBar) {
        this.mShowSideBar = showSideBar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // The snapshot and reset happen under one lock, so a setter that runs during this pass
            // leaves fresh bits for another pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int sideBarVisibility = 0;
        int emptyStateVisibility = 0;
        Boolean showSideBar = mShowSideBar;
        Boolean showEmptyState = this.mShowEmptyState;

        // 0x9 is the side-bar bit 0x1 plus the full-refresh bit 0x8. Either bit makes this pass
        // recompute the side bar.
        long j = dirtyFlags & 0x9L;
        if (j != 0) {
            boolean boolSideBar = ViewDataBinding.safeUnbox(showSideBar);
            if (j != 0) {
                dirtyFlags |= boolSideBar ? 0x80L : 0x40L;
            }
            // safeUnbox maps null to false. TRUE gives 0 (View.VISIBLE), while FALSE or null gives
            // 8 (View.GONE).
            sideBarVisibility = boolSideBar ? 0 : 8;
        }
        // 0xa is 0x2 plus 0x8. For example, flags 0x2 alone update only emptyContainer, while 0x8
        // updates both views.
        long k = dirtyFlags & 0xaL;
        if (k != 0) {
            boolean boolEmptyState = ViewDataBinding.safeUnbox(showEmptyState);
            if (k != 0) {
                dirtyFlags |= boolEmptyState ? 0x20L : 0x10L;
            }
            emptyStateVisibility = boolEmptyState ? 0 : 8;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.sideBar.setVisibility(sideBarVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.emptyContainer.setVisibility(emptyStateVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered to report a
        // change.
        return false;
    }

}
