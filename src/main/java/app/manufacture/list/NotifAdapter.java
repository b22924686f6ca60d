/*
 * Shows a paged list of Notif entries as a chat. The getFrom value of each entry selects a receive
 * or a send row layout. Binding compares the entry with its neighbours to decide which of the day
 * separator, time, title and avatar to show, so consecutive entries can share one avatar and time.
 * The two layouts share field names, so onBindViewHolder applies the same visibility rules to
 * whichever binding the holder carries.
 */
package app.manufacture.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;

import java.util.Objects;

import app.databinding2.ChatReceiveItemBinding;
import app.databinding2.ChatSendItemBinding;
import app.ui.diff.NotifDiffCallback;
import app.ui.listeners.NotifListeners;

/**
 * 알림 Adapter
 */
public final class NotifAdapter extends PagedListAdapter<Notif, NotifAdapter.NotifViewHolder> {

  public final NotifListeners clickListener;
  // 타이틀을 보여줄지 말지
  public final boolean showTitle;

  public NotifAdapter(NotifListeners listeners, boolean showTitle) {
    super(new NotifDiffCallback());
    clickListener = listeners;
    this.showTitle = showTitle;
  }

  @Override
  public int getItemViewType(int position) {
    Notif item = getItem(position);
    int GENERAL_LAYOUT = R.layout.item_notif_chat_send_layout;
    if (item != null) {
      // 받은 메세지와 보낸 메세지의 layout을 변경
      int from = item.getFrom();
      // Only from == 1 gives the receive layout; any other value, and a null placeholder item,
      // fall back to the send layout.
      if (from != 0 && from == 1) {
        GENERAL_LAYOUT = R.layout.item_notif_chat_receive_layout;
      }
    }
    return GENERAL_LAYOUT;
  }

  @Override
  public void onBindViewHolder(NotifViewHolder chatViewHolder, int position) {
    Notif nextItem;

    // PagedList.get throws IndexOutOfBoundsException past the last item and at -1, so the last row
    // gets a null nextItem and the first row a null prevItem.
    try {
      nextItem = getItem(position + 1);
    } catch (IndexOutOfBoundsException e) {
      nextItem = null;
    }

    Notif prevItem;

    try {
      prevItem = getItem(position - 1);
    } catch (IndexOutOfBoundsException e) {
      prevItem = null;
    }

    Notif currentItem = getItem(position);
    if (currentItem != null) {
      // Example for the first row (no prevItem): when nextItem is in the same minute and from the
      // same sender, the icon is hidden, and a different minute or sender shows it. For later
      // rows, the icon shows on the last row, when the next entry is in another minute, or when
      // the next entry has a different sender or icon URI.
      boolean showIcon = prevItem == null
              ? !currentItem.isSameDayAndMinute(nextItem) || nextItem != null && currentItem.getFrom() != nextItem.getFrom()
              : nextItem == null
                      || currentItem.isSameDayAndMinute(prevItem) && !currentItem.isSameDayAndMinute(nextItem)
                      || !currentItem.isSameDayAndMinute(prevItem) && !currentItem.isSameDayAndMinute(nextItem)
                      || currentItem.getFrom() != nextItem.getFrom()
                      || !Objects.equals(currentItem.getIcUri(), nextItem.getIcUri());
      // Shadows the field: a title needs the constructor flag, a shown icon and a sender other
      // than 1, so receive-layout rows never show one.
      boolean showTitle = this.showTitle && showIcon && currentItem.getFrom() != 1;
      NotifListeners cTwo = clickListener;
      // Compared against nextItem, while showTime below is compared against prevItem.
      boolean showTimeDay = !currentItem.isSameDay(nextItem);
      // The time shows when the entry differs from the previous one in minute or in type.
      boolean showTime = !currentItem.isSameDayAndMinute(prevItem) || !currentItem.isSameType(prevItem);
      // Holders made for the two named view types have exactly one non-null binding, so the other
      // block is skipped.
      if (chatViewHolder.sendBinding != null) {
        // Set layouts
        chatViewHolder.sendBinding.setNotif(currentItem);
        chatViewHolder.sendBinding.setClickHandler(cTwo);
        // 날자 다를때
        View tvSeparatedTime = chatViewHolder.sendBinding.countText;
        tvSeparatedTime.setVisibility((showTimeDay ? View.VISIBLE : View.GONE));
        // 제목 표시
        View appTitletvNotifTitle = chatViewHolder.sendBinding.nameText;
        appTitletvNotifTitle.setVisibility((showTitle ? View.VISIBLE : View.GONE));
        // Time -> Notif Time
        View tvNotifTime = chatViewHolder.sendBinding.timeText;
        tvNotifTime.setVisibility((showTime ? View.VISIBLE : View.GONE));
        ImageView icperformerImage = chatViewHolder.sendBinding.avatarImage;
        // INVISIBLE keeps the avatar's space even when it is hidden, unlike the receive row below,
        // which always uses GONE.
        icperformerImage.setVisibility((showIcon ? View.VISIBLE : View.INVISIBLE));
        chatViewHolder.sendBinding.executePendingBindings();
      }

      if (chatViewHolder.receiveBinding != null) {
        chatViewHolder.receiveBinding.setNotif(currentItem);
        chatViewHolder.receiveBinding.setClickHandler(cTwo);
        View tvSeparatedTime = chatViewHolder.receiveBinding.countText;
        tvSeparatedTime.setVisibility((showTimeDay ? View.VISIBLE : View.GONE));
        View appTitletvNotifTitle = chatViewHolder.receiveBinding.nameText;
        appTitletvNotifTitle.setVisibility((showTitle ? View.VISIBLE : View.GONE));
        View tvNotifTime = chatViewHolder.receiveBinding.timeText;
        tvNotifTime.setVisibility((showTime ? View.VISIBLE : View.GONE));
        ImageView icNotifTwo = chatViewHolder.receiveBinding.avatarImage;
        icNotifTwo.setVisibility(View.GONE);
        chatViewHolder.receiveBinding.executePendingBindings();
      }
    }
  }

  @Override
  public NotifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NotifViewHolder notifVh;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Each view type inflates its own layout: receive rows keep it in receiveBinding, send rows in
    // sendBinding.
    switch (viewType) {
      case R.layout.item_notif_chat_receive_layout:
        ChatReceiveItemBinding receiving = ChatReceiveItemBinding.inflate(inflater, parent, false);
        notifVh = new NotifViewHolder(receiving.getRoot());
        notifVh.receiveBinding = receiving;
        break;
      case R.layout.item_notif_chat_send_layout:
        ChatSendItemBinding sending = ChatSendItemBinding.inflate(inflater, parent, false);
        notifVh = new NotifViewHolder(sending.getRoot());
        notifVh.sendBinding = sending;
        break;
      // Neither binding field is set here, so onBindViewHolder binds nothing for this holder;
      // getItemViewType returns only the two layouts above.
      default:
        ChatReceiveItemBinding common = ChatReceiveItemBinding.inflate(inflater, parent, false);
        notifVh = new NotifViewHolder(common.getRoot());
        break;
    }
    return notifVh;
  }

  public static final class NotifViewHolder extends RecyclerView.ViewHolder {

    public ChatSendItemBinding sendBinding;

    public ChatReceiveItemBinding receiveBinding;

    public NotifViewHolder(View view) {
      super(view);
    }
  }
}
