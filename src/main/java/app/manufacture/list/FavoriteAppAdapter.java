/*
 * Shows a paged list of App rows with a favorite switch: each row's ItemFavoriteAppSettingsBinding
 * gets the App and the shared AppClickListener, and the switch is checked from isFavorite. The
 * base class handles paging and diffing with AppDiffCallback.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.data.App;

import app.databinding2.ItemFavoriteAppSettingsBinding;
import app.ui.diff.AppDiffCallback;
import app.ui.listeners.AppClickListener;

/**
 * 즐겨찾기 Adapter
 */
public final class FavoriteAppAdapter extends PagedListAdapter<App, FavoriteAppAdapter.FavoriteAppViewHolder> {

  public final AppClickListener clickListener;

  public FavoriteAppAdapter(AppClickListener listener) {
    super(new AppDiffCallback());
    clickListener = listener;
  }

  @Override
  public void onBindViewHolder(FavoriteAppViewHolder appViewHolder, int position) {
    App item = getItem(position);

    // Placeholders of a still-loading PagedList arrive as null and are not bound.
    if (item != null) {
      // Adapter에서 사용할 Listener callback 등을 세팅합니다.
      AppClickListener appCallback = clickListener;

      appViewHolder.binding.setApp(item);
      appViewHolder.binding.setFavoriteListener(appCallback);
      SwitchCompat switchCompat = appViewHolder.binding.favoriteSwitch;
      // Set on every bind from the App itself, so a recycled row cannot keep another App's switch
      // state.
      switchCompat.setChecked(item.isFavorite());
      // Applies the bindings at once so the row shows this App before it is measured.
      appViewHolder.binding.executePendingBindings();
    }
  }

  @Override
  public FavoriteAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemFavoriteAppSettingsBinding binding = ItemFavoriteAppSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new FavoriteAppViewHolder(binding);
  }

  public static final class FavoriteAppViewHolder extends RecyclerView.ViewHolder {

    public final ItemFavoriteAppSettingsBinding binding;

    public FavoriteAppViewHolder(ItemFavoriteAppSettingsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
