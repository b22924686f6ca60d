/*
 * Binds one app-group settings row. The group's name goes into titleView, and four tap targets,
 * the row container plus three icons, send the AppGroup to the open, edit, delete and visibility
 * functions of an AppGroupListeners object. The class extends ItemGroupAppBinding, whose
 * constructor receives the views and whose group and viewModel fields the setters here fill.
 * Setters raise a dirty bit and request a rebind; executeBindings snapshots and clears the bits,
 * attaches listeners only on a full refresh and sets the name only when the group or a full
 * refresh is pending. Each tap reads viewModel and group at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.widget.preference.TwoColorCircleView;

import app.binding.callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.AppGroupListeners;

public class GroupSettingsItemBinding extends ItemGroupAppBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Four views without binding expressions are found by id in slots 6 to 9. Slots 0 to 5
        // come from layout tags.
        VIEW_ID_MAP.put(R.id.cardView, 6);
        VIEW_ID_MAP.put(R.id.tccGroupIconColor, 7);
        VIEW_ID_MAP.put(R.id.editContainer, 8);
        VIEW_ID_MAP.put(R.id.icUpDown, 9);
    }

    // bits: 1 = group, 2 = view model, 4 = click listeners
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mainClickListener;
    @Nullable
    public final View.OnClickListener secondaryClickListener;
    @Nullable
    public final View.OnClickListener tertiaryClickListener;
    @Nullable
    public final View.OnClickListener mCallback1;

    public GroupSettingsItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_ID_MAP));
    }

    private GroupSettingsItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // These positions must match the parent constructor's parameter order. The four
        // AppCompatImageView arguments share a type, so a swap compiles and wires the wrong icon.
        super(dataBindingComponent, view,
                0, (MaterialCardView) bindings[6],
                (FrameLayout) bindings[8],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[4],
                (TwoColorCircleView) bindings[7],
                (AppCompatTextView) bindings[5]);

        iconFirst.setTag(null);
        iconSecond.setTag(null);
        iconFourth.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        titleView.setTag(null);
        setRootTag(view);

        // listeners
        this.mainClickListener = new ClickListener(this, 4);
        // The case numbers in onClick pair with these ids. Id 4 goes to iconFourth, 2 to
        // iconSecond, 3 to iconFirst and 1 to the row container, as attached in executeBindings.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.tertiaryClickListener = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        synchronized (this) {
            // The full-refresh bit makes the first pass attach all four listeners and set the
            // title.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 2 is the group and id 5 the listeners object. Any other id returns false.
        if (2 == variableId) {
            setGroup((AppGroup) variable);
        } else if (5 == variableId) {
            setViewModel((AppGroupListeners) variable);
        } else {
            conditionTrue = false;
        }
        return conditionTrue;
    }


    @Override
    public void setViewModel(@Nullable AppGroupListeners ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setGroup(@Nullable AppGroup group) {
        this.group = group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AppGroup group = this.group;

        // 5 is group bit 1 plus full-refresh bit 4. A viewModel change (bit 2) alone touches no
        // view, because clicks read viewModel when they fire.
        long j = 5L & dirtyFlags;

        // Listeners are attached only on a full refresh. They never need replacing when data
        // changes, because onClick reads the current fields at tap time.
        if ((dirtyFlags & 4L) != 0L) {
            this.iconFirst.setOnClickListener(tertiaryClickListener);
            this.iconSecond.setOnClickListener(secondaryClickListener);
            this.iconFourth.setOnClickListener(mainClickListener);

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (j != 0L) {
            TextView view = this.titleView;
            // A null titleView throws an exception naming the setAppGroupName receiver instead of
            // skipping the title.
            if (view == null) {
                Intrinsics.checkNotNullParameter(null, "$this$setAppGroupName");
                throw null;
            }
            // A null group skips setText, leaving whatever text the view already had.
            if (group != null)
                view.setText(group.getGroupName());
        }
    }

    // clickType is the id given to each ClickListener in the constructor
    @Override
    public final void onClick(int clickType, View view) {
        AppGroup group;
        AppGroupListeners uic;
        AppGroupListeners uic2;
        AppGroupListeners uic3;

        // Each case reads both fields fresh. With no listeners object the tap is ignored, and with
        // listeners but no group it throws an exception naming appGroup. A clickType outside 1 to
        // 4 does nothing.
        switch (clickType) {
            case 1:
                uic3 = this.viewModel;
                group = this.group;
                if (uic3 != null) {
                    if (group == null) {
                        Intrinsics.checkNotNullParameter(null, "appGroup");
                        throw null;
                    }
                    uic3.onOpen.invoke(group);
                }
                break;

            case 2:
                uic2 = this.viewModel;
                group = this.group;
                if (uic2 != null) {
                    if (group == null) {
                        Intrinsics.checkNotNullParameter(null, "appGroup");
                        throw null;
                    }
                    uic2.onEdit.invoke(group);
                }
                break;

            case 3:
                uic = this.viewModel;
                group = this.group;
                if (uic != null) {
                    if (group == null) {
                        Intrinsics.checkNotNullParameter(null, "appGroup");
                        throw null;
                    }
                    uic.onDelete.invoke(group);
                }
                break;

            // Case 4 reuses the uic variable declared for case 3. Each case assigns it before use,
            // so the cases do not affect each other.
            case 4:
                uic = this.viewModel;
                group = this.group;
                if (uic != null) {
                    if (group == null) {
                        Intrinsics.checkNotNullParameter(null, "appGroup");
                        throw null;
                    }
                    uic.onVisibilityChange.invoke(group);
                }
                break;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
