/*
 * Shows a paged list of App rows, each with a switch: onCreateViewHolder inflates a
 * ChatAppSettingsItemBinding per row, and onBindViewHolder gives it the App, the shared
 * AppClickListener and a switch state taken from isChatApp. The paging base class compares pages
 * with AppDiffCallback.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.data.App;

import app.databinding2.ChatAppSettingsItemBinding;
import app.ui.diff.AppDiffCallback;
import app.ui.listeners.AppClickListener;

/**
 * Chat App Adapter
 */
public final class ChatAppAdapter extends PagedListAdapter<App, ChatAppAdapter.ChatAppViewHolder> {

  public final AppClickListener clickListener;

  public ChatAppAdapter(AppClickListener listener) {
    super(new AppDiffCallback());
    clickListener = listener;
  }

  @Override
  public void onBindViewHolder(ChatAppViewHolder appViewHolder, int position) {
    App item = getItem(position);

    // Null items are placeholders of a PagedList that is still loading, and they are left unbound.
    if (item != null) {
      // Adapter에서 사용할 Listener callback 등을 세팅합니다.
      AppClickListener appCallback = clickListener;

      appViewHolder.binding.setApp(item);
      appViewHolder.binding.setListener(appCallback);
      SwitchCompat switchCompat = appViewHolder.binding.switchChecked;
      // The switch is set directly from isChatApp on every bind, so a recycled row never shows the
      // previous App's state.
      switchCompat.setChecked(item.isChatApp());
      appViewHolder.binding.executePendingBindings();
    }
  }

  @Override
  public ChatAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ChatAppSettingsItemBinding binding = ChatAppSettingsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ChatAppViewHolder(binding);
  }

  public static final class ChatAppViewHolder extends RecyclerView.ViewHolder {

    public final ChatAppSettingsItemBinding binding;

    public ChatAppViewHolder(ChatAppSettingsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
