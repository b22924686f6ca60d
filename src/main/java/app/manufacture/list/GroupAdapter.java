/*
 * Shows a non-paged list of AppGroup rows, diffed with AppGroupDiffCallback. Each bind sets the
 * group and the listener on an ItemGroupAppBinding and draws the two-colour circle with the
 * group's icon and parsed colour. When dragStartListener is set, it also attaches a drag touch
 * listener to the third icon. Whether the group is a default group decides which of the delete
 * icon and the visibility icon is shown.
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
import com.teltebex.notif.widget.preference.TwoColorCircleView;

import app.databinding2.ItemGroupAppBinding;
import app.notif.ads.api.DragTouchHelper;
import app.ui.diff.AppGroupDiffCallback;
import app.ui.listeners.AppGroupListeners;

/**
 * 앱 그룹 목록을 표시합니다.
 */
public final class GroupAdapter extends ListAdapter<AppGroup, GroupAdapter.GroupViewHolder> {

  public final AppGroupListeners itemClickListener;

  /**
   * Must be set before rows are bound; rows bound while it is null get no touch listener on
   * iconThird.
   */
  public DragTouchHelper dragStartListener;

  public GroupAdapter(AppGroupListeners listener) {
    super(new AppGroupDiffCallback());
    itemClickListener = listener;
  }

  @Override
  public void onBindViewHolder(GroupViewHolder groupViewHolder, int position) {
    AppGroup item = getItem(position);
    GroupViewHolder groupItem = groupViewHolder;
    AppGroupListeners clickListener = this.itemClickListener;
    DragTouchHelper dragListener = dragStartListener;
    String.valueOf(item);
    groupItem.itemView.setTag(item.getId());
    // binding을 설정
    groupItem.binding.setGroup(item);
    groupItem.binding.setViewModel(clickListener);
    TwoColorCircleView tccGroupIconColor = groupItem.binding.colorCircle;
    tccGroupIconColor.setChecked(true);

    // 아이콘 ID로 체크 아이콘을 설정
    TwoColorCircleView tccColorcircle = groupItem.binding.colorCircle;
    View root = groupItem.binding.getRoot();
    Context context = root.getContext();
    int iconDrawableResFromIconId = item.getIconDrawableResFromIconId();
    // Uses the row's own context to resolve the drawable resource chosen from the group's icon id.
    tccColorcircle.setCheckIcon(context, iconDrawableResFromIconId);
    // 백그라운드 부분 색상 사용자가 원한 유저 색상으로 설정합니다.
    int parsedColor = Color.parseColor(item.getColor());
    TwoColorCircleView tccColorcircle2 = groupItem.binding.colorCircle;
    View rootView = groupItem.binding.getRoot();

    int defaultColor = rootView.getResources().getColor(R.color.default_group_icon_color);
    // The same parsed colour fills both colour slots, and the default group icon colour is passed
    // as the third argument.
    tccColorcircle2.updatePaintColor(parsedColor, parsedColor, defaultColor);
    // Third는 리오더링이 설정되어 있다. -> 터치 리스너 부여
    if (dragListener != null) {
      // A new GroupTouchListener is tied to this holder, so a press on iconThird starts dragging
      // this row.
      groupItem.binding.iconThird.setOnTouchListener((View.OnTouchListener) (new GroupTouchListener(dragListener, groupViewHolder)));
    }

    // firstIc -> delete 표시 기본 그룹 false
    View icDelete = groupItem.binding.iconFirst;
    // Non-default groups show the delete icon and hide the visibility icon, and default groups get
    // the reverse, so exactly one of the two is visible.
    int visibility = !item.isDefaultGroup() ? View.VISIBLE : View.GONE;
    icDelete.setVisibility(visibility);
    View icVisible = groupItem.binding.iconFourth;
    visibility = item.isDefaultGroup() ? View.VISIBLE : View.GONE;
    icVisible.setVisibility(visibility);
    // Only default groups choose the visible or invisible drawable; for other groups iconFourth is
    // gone and keeps its old image.
    if (item.isDefaultGroup()) {
      if (item.isVisible()) {
        groupItem.binding.iconFourth.setImageResource(R.drawable.ic_visible);
      } else {
        groupItem.binding.iconFourth.setImageResource(R.drawable.ic_invisible);
      }
    }

    groupItem.binding.executePendingBindings();
  }

  @Override
  public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemGroupAppBinding binding = ItemGroupAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new GroupViewHolder(binding);
  }

  public static final class GroupViewHolder extends RecyclerView.ViewHolder {

    public final ItemGroupAppBinding binding;

    public GroupViewHolder(ItemGroupAppBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
