/*
 * Lists app groups as selectable cards in a RecyclerView, fed by a ListAdapter that has no paging.
 * Each row shows the group, a check box, and a coloured icon built from the group's icon id and
 * colour string. The check box is ticked when the group's id, written as text, is among the view
 * model's package names. A tap on the card calls the listener's onPositionAction with the bound
 * group and the holder's adapter position; the ticked state itself is not changed here.
 */
package app.manufacture.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;

import org.jetbrains.annotations.NotNull;

import app.databinding2.SelectableGroupAppBinding;
import app.group.viewmodel.AppGroupViewModel;
import app.ui.diff.AppGroupDiffCallback;
import app.ui.listeners.AppGroupPositionListener;

public final class GroupAdapter2
        extends ListAdapter {

    public final AppGroupPositionListener itemClickListener;

    /**
     * Read on each bind, so a selection change reaches a row only when that row is bound again.
     */
    public AppGroupViewModel groupCounterSettingModel;

    public GroupAdapter2(@NotNull final AppGroupPositionListener appGroupPositionListener, @NotNull AppGroupViewModel groupCounterSettingViewModel) {
        super(new AppGroupDiffCallback());
        this.itemClickListener = appGroupPositionListener;
        this.groupCounterSettingModel = groupCounterSettingViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final SelectableGroupAppBinding binding = SelectableGroupAppBinding.inflate(inflater, parent, false);

        return new GroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        // ListAdapter has no placeholders, so unlike the paged adapters this one binds the item
        // without a null check.
        final AppGroup item = (AppGroup) getItem(position);

        groupViewHolder.bind(item, itemClickListener, groupCounterSettingModel);
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final SelectableGroupAppBinding binding;

        public GroupViewHolder(@NotNull SelectableGroupAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NotNull final AppGroup item,
                         @NotNull final AppGroupPositionListener itemClickListener,
                         @NotNull final AppGroupViewModel groupCounterSettingViewModel) {
            String.valueOf(item);

            itemView.setTag(item.getId());

            binding.setGroup(item);

            final SelectableGroupAppBinding impl = binding;

            // Stored on the binding so that onClick can read it back with mGroup, which setGroup
            // filled. In the check below, a group with id 12 is ticked when the names contain
            // "12", but not when they contain only "012".
            impl.mHandler = itemClickListener;

            // Groups are stored by their id as text.
            impl.cbCheck.setChecked(groupCounterSettingViewModel.getPackageNames().contains(String.valueOf(item.getId())));

            // The icon is always drawn in its checked state, whatever the check box shows.
            binding.groupIconColor.setChecked(true);
            View view = binding.getRoot();
            Context context = view.getContext();
            binding.groupIconColor.setCheckIcon(context, item.getIconDrawableResFromIconId());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each group's colour must be a form like "#FF8800".
            int appGroupIconColor = Color.parseColor(item.getColor());
            int whiteColor = binding.getRoot().getResources().getColor(R.color.default_group_icon_color);
            // The group colour is passed as both of the first two colours, with the default group
            // icon colour from resources as the third.
            binding.groupIconColor.updatePaintColor(appGroupIconColor, appGroupIconColor, whiteColor);
            binding.cardView.setOnClickListener(this);
            // Applies the new group now rather than on the next frame, so a recycled card does not
            // flash the previous group.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(final View v) {
            final SelectableGroupAppBinding binding = this.binding;
            if (binding.mHandler != null) {
                AppGroupPositionListener handler = binding.mHandler;
                AppGroup appGroup = binding.mGroup;
                if (appGroup == null) {
                    throw new NullPointerException();
                }
                // getAdapterPosition may be NO_POSITION (-1) while a layout is pending; that value
                // is passed on as is.
                handler.onPositionAction.invoke(appGroup, getAdapterPosition());
            }
        }

    }
}
