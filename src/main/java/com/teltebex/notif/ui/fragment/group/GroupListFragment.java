package com.teltebex.notif.ui.fragment.group;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.databinding2.RecyclerLayoutBinding;
import app.group.viewmodel.ManageGroupViewModel;
import app.ui.group.DismissClickListener;
import app.ui.group.GroupDeleteClickListener;
import app.ui.group.GroupListToGroupModifyAction;
import app.ui.group.Performer;
import app.ui.group.IndexListener;
import app.manufacture.list.GroupAdapter;
import app.notif.ads.api.DragTouchHelper;
import app.ui.listeners.AppGroupListeners;

/**
 * Lists the app groups from the activity-scoped ManageGroupViewModel. perform() serves the host's
 * action icon and opens the modify screen for a new group.
 */
public final class GroupListFragment extends Fragment implements Performer {
    public ManageGroupViewModel  viewModel;
    public RecyclerLayoutBinding binding;
    public GroupAdapter          adapter;
    
    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        
        final ViewDataBinding
                layoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_group_list_group, container, false);
        Intrinsics.checkExpressionValueIsNotNull(layoutBinding, "DataBindingUtil.inflate(\u2026          false\n        )");
        binding = (RecyclerLayoutBinding) layoutBinding;
        
        ViewDataBinding rootBinding = binding;
        
        rootBinding.setLifecycleOwner(this);
        final FragmentActivity activity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        // The add icon is set only when the host activity implements PerformerHost. Other hosts
        // show no icon.
        if (activity instanceof IndexListener) {
            ((IndexListener) activity).onIndexChanged(R.drawable.ic_add);
        }
        // Scoped to the activity, not the fragment, so the groups, mode and modified flag are
        // shared with other fragments of the same activity and outlive this view.
        final ManageGroupViewModel viewModel = ViewModelProviders.of(activity).get(ManageGroupViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(it\u2026geGroupModel::class.java)");
        ManageGroupViewModel activityViewModel = viewModel;
        
        this.viewModel = activityViewModel;
        
        // The drag helper works on the view model. The adapter gets it as dragStartListener so
        // items can start drags.
        DragTouchHelper helper = new DragTouchHelper(activityViewModel);
        RecyclerLayoutBinding layout = binding;
        helper.attachToRecyclerView(layout.rvNotif);
        // Each handler's id picks its action in GroupActionHandler: 0 and 1 edit, 2 confirms
        // delete, 3 toggles visibility.
        AppGroupListeners appGroupListeners =
                new AppGroupListeners(new GroupActionHandler(0, this),
                        new GroupActionHandler(1, this),
                        new GroupActionHandler(2, this),
                        new GroupActionHandler(3, this));
        (adapter = new GroupAdapter(appGroupListeners)).dragStartListener = helper;
        RecyclerLayoutBinding layout2 = binding;
        RecyclerView groupList = layout2.rvNotif;
        Intrinsics.checkExpressionValueIsNotNull(groupList, "binding.groupList");
        groupList.setAdapter(adapter);
        RecyclerLayoutBinding layout3 = binding;
        RecyclerView groupList2 = layout3.rvNotif;
        Intrinsics.checkExpressionValueIsNotNull(groupList2, "binding.groupList");
        rootBinding = binding;
        View v = rootBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(v, "binding.root");
        groupList2.setLayoutManager(new LinearLayoutManager(v.getContext()));
        ManageGroupViewModel activityViewModel2 = this.viewModel;
        if (activityViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        
        LiveData groups = activityViewModel2.groups;
        // Observing with the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view adds no duplicate observer. Each emitted list replaces the adapter's list
        // via submitList.
        groups.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                ListAdapter groupAdapter = GroupListFragment.this.adapter;
                if (groupAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                groupAdapter.submitList(list);
            }
        });
        activityViewModel2 = this.viewModel;
        if (activityViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        
        // Resets the shared view model to VIEW every time this list's view is created.
        activityViewModel2.mode = ManageGroupViewModel.EditMode.VIEW;
        rootBinding = binding;
        return rootBinding.getRoot();
    }
    
    @Override public void onDestroyView() {
        super.onDestroyView();
    }
    
    /**
     * Builds the confirmation for one group. Yes deletes through GroupDeleteClickListener; Cancel
     * only dismisses.
     */
    public static final void showDeleteConfirmDialog(final GroupListFragment fragment, final AppGroup appGroup) {
        final Resources res = fragment.getResources();
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(fragment.requireContext(), R.style.MyAlertDialogTheme);
        final AlertDialog alertDialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(requ\u2026lertDialogTheme).create()");
        final CharSequence title =
                res.getString(R.string.confirm_delete_group_title);
        alertDialog.setTitle(title);
        
        // The content string needs one placeholder for the group name. For example, "Delete %s?"
        // with a group named "Work" gives "Delete Work?". Formatting uses the default locale.
        String format = String.format(res.getString(R.string.confirm_delete_group_content),
                appGroup.getGroupName());
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        final CharSequence limits = format;
        alertDialog.setMessage(limits);
        final String yesText = res.getString(R.string.yes);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                (CharSequence) yesText,
                new GroupDeleteClickListener(fragment, appGroup, alertDialog));
        final CharSequence string = res.getString(R.string.cancel);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                string,
                new DismissClickListener(alertDialog));
        alertDialog.create();
        alertDialog.show();
    }
    
    @Override
    public void perform() {
        // A null group tells the modify screen there is no existing group to edit.
        NavHostFragment.findNavController(this).navigate(new GroupListToGroupModifyAction(null));
    }
}
