/*
 * Carries out the per-item actions of a GroupListFragment. One Function1 class is used, and the id
 * given at construction picks what invoke does with the AppGroup it receives. Ids 0 and 1 navigate
 * to the modify screen for that group, 2 opens the delete confirmation, and 3 toggles visibility
 * through the fragment's view model. Every branch rejects a null group first and returns Unit.
 */
package com.teltebex.notif.ui.fragment.group;

import androidx.navigation.fragment.NavHostFragment;

import com.teltebex.notif.data.AppGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.group.viewmodel.ManageGroupViewModel;
import app.group.viewmodel.ToggleVisibleJobKt;
import app.ui.group.GroupListToGroupModifyAction;

// Handles the group list item actions; id selects the action (0 and 1 edit, 2 delete, 3 toggle)
public final class GroupActionHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction. Any value outside 0 to 3 makes invoke throw.
     */
    public final int    id;
    /**
     * Every branch casts this to GroupListFragment, so passing anything else fails with a
     * ClassCastException when the handler is invoked.
     */
    public final Object owner;
    
    public GroupActionHandler(int id, Object owner) {
        // Declares an arity of one, matching the single AppGroup argument.
        super(1);
        this.id = id;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke(final Object param1) {
        // Example: a handler built with id 2 fails this test, passes the id != 1 test, and reaches
        // the delete branch below.
        if (id == 0) {
            final AppGroup appGroup = (AppGroup) param1;
            if (appGroup == null) {
                Intrinsics.checkNotNullParameter(null, "appGroup");
                throw null;
            }
            NavHostFragment.findNavController((GroupListFragment) owner).navigate(new GroupListToGroupModifyAction(appGroup));
            return Unit.INSTANCE;
        }
        else if (id != 1) {
            if (id == 2) {
                final AppGroup appGroup3 = (AppGroup) param1;
                if (appGroup3 == null) {
                    Intrinsics.checkNotNullParameter(null, "appGroup");
                    throw null;
                }
                GroupListFragment.showDeleteConfirmDialog((GroupListFragment) owner, appGroup3);
                return Unit.INSTANCE;
            }
            else {
                if (id != 3) {
                    // An unknown id, such as 4, ends here with a NullPointerException.
                    throw null;
                }
                final AppGroup appGroup2 = (AppGroup) param1;
                if (appGroup2 == null) {
                    Intrinsics.checkNotNullParameter(null, "appGroup");
                    throw null;
                }
                final ManageGroupViewModel mGroupViewModel =
                        ((GroupListFragment) owner).viewModel;
                // The fragment assigns viewModel in onCreateView. A toggle that arrives before
                // then throws an uninitialized-property exception.
                if (mGroupViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ToggleVisibleJobKt.toggleVisible(mGroupViewModel, appGroup2);
                // The moving flag (the activity's "groups changed" result) is set as soon as the
                // call above returns, not when the toggle job has finished.
                mGroupViewModel.isMoving.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        // Reached only when id is 1. It performs the same navigation as id 0.
        final AppGroup appGroup = (AppGroup) param1;
        if (appGroup == null) {
            Intrinsics.checkNotNullParameter(null, "appGroup");
            throw null;
        }
        NavHostFragment.findNavController((GroupListFragment) owner).navigate(new GroupListToGroupModifyAction(appGroup));
        return Unit.INSTANCE;
    }
}
