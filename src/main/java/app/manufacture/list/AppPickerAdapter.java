/*
 * Shows a paged list of apps as cards, each with a checkbox, so the user can pick apps.
 * onCreateViewHolder inflates one binding per row. onBindViewHolder hands the loaded App, the
 * shared click listener and the selection model to the holder. The holder ticks the checkbox when
 * the app's package name is in the model's selected set. A tap on the card calls the listener's
 * onAppPosition with the bound App and the holder's adapter position; the adapter itself never
 * changes the selection.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.data.App;

import org.jetbrains.annotations.NotNull;

import app.databinding2.SearchNotifAppPickerBinding;
import app.ui.selection.AppSelectionModel;
import app.ui.diff.AppDiffCallback;
import app.ui.listeners.AppPositionListener;

public final class AppPickerAdapter
        extends PagedListAdapter {

    public final AppPositionListener clickListener;

    /**
     * Read again on every bind, so a replaced model or a changed selected set shows only in rows
     * bound after the change.
     */
    public AppSelectionModel searchModel;

    public AppPickerAdapter(@NotNull final AppPositionListener appClickListener, @NotNull AppSelectionModel searchNotifAppPickerViewModel) {
        super(new AppDiffCallback());
        clickListener = appClickListener;
        searchModel = searchNotifAppPickerViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final SearchNotifAppPickerBinding binding = SearchNotifAppPickerBinding.inflate(inflater, parent, false);
        return new AppPickerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        final AppPickerViewHolder viewHolder = (AppPickerViewHolder) holder;
        // PagedListAdapter.getItem returns null for a placeholder whose data is not loaded yet;
        // such a row is left unbound here.
        final App app = (App) getItem(position);
        if (app != null) {
            viewHolder.bind(app, clickListener, searchModel);
        }
    }

    public static final class AppPickerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final SearchNotifAppPickerBinding binding;

        public AppPickerViewHolder(@NotNull final SearchNotifAppPickerBinding searchNotifAppPickerBinding) {
            super(searchNotifAppPickerBinding.getRoot());
            binding = searchNotifAppPickerBinding;
        }

        public void bind(@NotNull final App app, @NotNull final AppPositionListener appClickListener,
                         @NotNull final AppSelectionModel searchModel) {
            binding.setApp(app);
            // Written straight to the binding field so that onClick can read it back together with
            // mApp, which setApp filled.
            binding.mCheckCallback = appClickListener;
            final CheckBox checkBox = binding.checkbox;
            final String pkgName = app.getPackageName();
            // The match is exact string equality: with a selected set of {"pkg.one"}, an app whose
            // package is "pkg.one" shows ticked and every other app shows unticked.
            checkBox.setChecked(searchModel.selectedPackages.contains(pkgName));
            binding.card.setOnClickListener(this);
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show the previous app.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(final View v) {
            final SearchNotifAppPickerBinding binding = this.binding;
            if (binding.mCheckCallback != null) {
                AppPositionListener checkCallback = binding.mCheckCallback;
                App app = binding.mApp;
                if (app == null) {
                    throw new NullPointerException();
                }
                // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; that value
                // is passed on unchanged.
                checkCallback.onAppPosition.invoke(app, getAdapterPosition());
            }
        }

    }
}
