package app.notif.ui.list;

/**
 * 항목 선택 확인 및 구현 콜백을 정의합니다.
 */
public interface ItemSelectionCallback {

  /**
   * Whether items can currently be selected.
   */
  boolean isSelectable();

  /**
   * 아이템이 선택 되면 호출됨
   *
   * @param position 어레이 포지션
   */
  void onItemSelected(int position);

  /**
   * 아이템의 선택이 해제되면 호출됨
   *
   * @param position 어레이 포지션
   */
  void onItemDeselected(int position);
}
