/*
 * Lists apps from a paged list, each row with a switch that shows whether the app's save flag is
 * on. onBindViewHolder skips rows whose item is not loaded yet. Otherwise it hands the App and the
 * shared AppClickListener to the holder, which sets both on the row binding and sets the switch
 * from getSave. The holder adds no click handling of its own.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.data.App;

import org.jetbrains.annotations.NotNull;

import app.databinding2.SaveAppSettingsItemBinding;
import app.ui.diff.AppDiffCallback;
import app.ui.listeners.AppClickListener;

public final class SaveAppSettingsAdapter
        extends PagedListAdapter {

    public final AppClickListener clickListener;

    public SaveAppSettingsAdapter(@NotNull final AppClickListener appClickListener) {
        super(new AppDiffCallback());
        clickListener = appClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final SaveAppSettingsItemBinding binding = SaveAppSettingsItemBinding.inflate(inflater, parent, false);
        return new SaveAppSettingsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        final SaveAppSettingsViewHolder viewHolder = (SaveAppSettingsViewHolder) holder;
        // getItem returns null for a placeholder that is still loading; such a row is left as it
        // was.
        final App item = (App) getItem(position);
        if (item != null) {
            viewHolder.bind(item, clickListener);
        }
    }

    public static final class SaveAppSettingsViewHolder extends RecyclerView.ViewHolder {

        public final SaveAppSettingsItemBinding binding;

        public SaveAppSettingsViewHolder(@NotNull SaveAppSettingsItemBinding saveAppSettingsItemBinding) {
            super(saveAppSettingsItemBinding.getRoot());
            binding = saveAppSettingsItemBinding;
        }

        public void bind(@NotNull final App item, @NotNull final AppClickListener appClickListener) {
            binding.setApp(item);
            // The listener is only handed to the binding as a variable; no Java listener is
            // attached to the switch here.
            binding.setSettings(appClickListener);
            SwitchCompat switchCompat = binding.toggle;
            switchCompat.setChecked(item.getSave());
            // Applies the binding values now rather than on the next frame, so a recycled row
            // shows the new app and switch state at once.
            binding.executePendingBindings();
        }

    }

}
