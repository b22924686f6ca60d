/*
 * Shows a paged list of App rows: the paging base class compares pages with AppDiffCallback,
 * onCreateViewHolder inflates one BlockedAppSettingsBinding per row, and onBindViewHolder gives
 * that binding the App and the shared click listener and picks one of two images from the App's
 * notification flag.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.data.App;

import app.databinding2.BlockedAppSettingsBinding;
import app.ui.diff.AppDiffCallback;
import app.ui.listeners.AppClickListener;

/**
 * 알림 차단 목록 Adapter
 */
public final class AppBlockAdapter extends PagedListAdapter<App, AppBlockAdapter.BlockedAppViewHolder> {

  /**
   * One listener instance is handed to every bound row; the adapter itself never invokes it.
   */
  public final AppClickListener clickListener;

  public AppBlockAdapter(AppClickListener listener) {
    super(new AppDiffCallback());
    clickListener = listener;
  }

  @Override
  public void onBindViewHolder(BlockedAppViewHolder blockedAppHolder, int position) {
    App item = getItem(position);

    // getItem yields null for placeholders of a PagedList that is still loading, and such rows are
    // skipped here.
    if (item != null) {
      // Adapter에서 사용할 Listener callback 등을 세팅합니다.
      AppClickListener appCallback = clickListener;

      blockedAppHolder.binding.setApp(item);
      blockedAppHolder.binding.setAppCallback(appCallback);
      // Both branches set a state, so a recycled row never keeps the previous App's image.
      if (item.getShowNotif()) {
        blockedAppHolder.binding.imageSwitcher.setUseFirstImage();
      } else {
        blockedAppHolder.binding.imageSwitcher.setUseSecondImage();
      }
      // Runs the pending bindings now so the row holds this App's values before it is measured.
      blockedAppHolder.binding.executePendingBindings();
    }
  }

  @Override
  public BlockedAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BlockedAppSettingsBinding binding = BlockedAppSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new BlockedAppViewHolder(binding);
  }

  public static final class BlockedAppViewHolder extends RecyclerView.ViewHolder {

    public final BlockedAppSettingsBinding binding;

    public BlockedAppViewHolder(BlockedAppSettingsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
