/*
 * Holds the views of a notification search screen: a back image, a search text field, a chip group
 * of conditions with a more-conditions label, a horizontal scroll view, app, time and link
 * buttons, the result list, and an empty-state container with its text. The constructor sets the
 * fields once from views that a subclass locates. No variables are bindable, so callers drive
 * these views directly.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NotifSearchBinding extends ViewDataBinding {


  /**
   * Some field names differ from their layout ids: appButton, timeButton, linkButton,
   * moreConditionText and emptyContentText are found under appBtn, timeBtn, linkBtn,
   * moreConditionTv and tvEmptyContent.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton appButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backImageView;
  @NonNull
  public final android.widget.HorizontalScrollView categoryScrollView;
  @NonNull
  public final com.google.android.material.chip.ChipGroup conditionChipGroup;
  @NonNull
  public final android.widget.LinearLayout emptyContainer;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton linkButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moreConditionText;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView notifList;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText searchEditText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton timeButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyContentText;

  /**
   * Eleven views are taken in a fixed parameter order that the subclass must match argument by
   * argument. A mismatch either fails at the subclass's casts or puts the wrong view into a field
   * of the same type.
   */
  public NotifSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatButton appButton
    , androidx.appcompat.widget.AppCompatImageView backImageView
    , android.widget.HorizontalScrollView categoryScrollView
    , com.google.android.material.chip.ChipGroup conditionChipGroup
    , android.widget.LinearLayout emptyContainer
    , androidx.appcompat.widget.AppCompatButton linkButton
    , androidx.appcompat.widget.AppCompatTextView moreConditionText
    , androidx.recyclerview.widget.RecyclerView notifList
    , androidx.appcompat.widget.AppCompatEditText searchEditText
    , androidx.appcompat.widget.AppCompatButton timeButton
    , androidx.appcompat.widget.AppCompatTextView emptyContentText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appButton = appButton;
    this.backImageView = backImageView;
    this.categoryScrollView = categoryScrollView;
    this.conditionChipGroup = conditionChipGroup;
    this.emptyContainer = emptyContainer;
    this.linkButton = linkButton;
    this.moreConditionText = moreConditionText;
    this.notifList = notifList;
    this.searchEditText = searchEditText;
    this.timeButton = timeButton;
    this.emptyContentText = emptyContentText;
  }
}
