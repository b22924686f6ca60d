/*
 * Shows a paged list of App rows for choosing the members of one app group. On each bind, the
 * App's selected flag is recomputed from the package names in the given AppGroupSettingModel and
 * mirrored on the row's switch, and the row card sends clicks to its view holder. The holder then
 * reads the listener and the App back out of the binding and reports the App with its adapter
 * position through AppPositionListener.onAppPosition.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.data.App;

import java.util.ArrayList;

import app.data.settings.AppGroupSettingModel;
import app.databinding2.CustomGroupAppSettingsItemBinding;
import app.databinding2.CustomGroupAppSettingsItemBindingImpl;
import app.ui.diff.AppDiffCallback;
import app.ui.listeners.AppPositionListener;

public final class CustomGroupAppAdapter extends PagedListAdapter<App, CustomGroupAppAdapter.CustomGroupAppViewHolder> {

  /**
   * Read on every bind, so a change to selectedPackageNames shows only on rows bound after the
   * change.
   */
  public final AppGroupSettingModel settings;

  public final AppPositionListener clickListener;

  public CustomGroupAppAdapter(AppPositionListener listener, AppGroupSettingModel model) {
    super(new AppDiffCallback());
    clickListener = listener;
    settings = model;
  }

  @Override
  public void onBindViewHolder(CustomGroupAppViewHolder appViewHolder, int position) {
    App item = getItem(position);
    if (item != null) {
      AppGroupSettingModel setting = settings;
      String appPkgName = item.getPackageName();
      // selectedPackageNames Contains 하면 Selected Item
      ArrayList<String> arrayList = setting.selectedPackageNames;
      // Example: with selectedPackageNames holding "a.b" and an App whose package is "a.b",
      // selected is true. A null list gives null, which the next line turns into false.
      Boolean selected = arrayList != null ? arrayList.contains(appPkgName) : null;
      boolean isSelected = Boolean.TRUE.equals(selected);
      // Writes the result onto the App object itself, so the switch below and any other holder of
      // this App see the same flag.
      item.setSelected(isSelected);
      AppPositionListener appCallback = clickListener;
      appViewHolder.binding.setApp(item);
      CustomGroupAppSettingsItemBinding binding = appViewHolder.binding;
      ((CustomGroupAppSettingsItemBindingImpl) binding).mSettingsHandler = appCallback;
      SwitchCompat switchCompat = binding.switchChecked;
      switchCompat.setChecked(item.isSelected());
      // The holder is the click listener, so its onClick uses whatever listener and App this bind
      // stored in the binding.
      appViewHolder.binding.rootCard.setOnClickListener(appViewHolder);
      appViewHolder.binding.executePendingBindings();
    }
  }

  @Override
  public CustomGroupAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CustomGroupAppSettingsItemBinding binding = CustomGroupAppSettingsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new CustomGroupAppViewHolder(binding);
  }

  public static final class CustomGroupAppViewHolder extends RecyclerView.ViewHolder implements
          View.OnClickListener {

    public final CustomGroupAppSettingsItemBinding binding;

    public CustomGroupAppViewHolder(
            CustomGroupAppSettingsItemBinding binding
    ) {
      super(binding.getRoot());
      this.binding = binding;
    }

    @Override
    public void onClick(View v) {
      CustomGroupAppSettingsItemBinding itemBinding = binding;
      AppPositionListener appPositionListener = itemBinding.mSettingsHandler;
      if (appPositionListener != null) {
        App app = itemBinding.mApp;
        if (app == null) {
          // A click that has a listener but no bound App throws instead of reporting a null App.
          throw new NullPointerException();
        }
        // RecyclerView returns NO_POSITION (-1) here when the row is being removed or its position
        // is not yet computed.
        int adapterPosition = getAdapterPosition();
        appPositionListener.onAppPosition.invoke(app, adapterPosition);
      }
    }
  }
}
