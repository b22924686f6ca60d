/*
 * Item-touch callback that lets list rows be swiped leftward, with no dragging, except rows held
 * by the two native-ad view holder types. Behind the moving row it paints a gradient that starts
 * at the given color, and a square delete icon near the row's right edge. onChildDraw paints these
 * first and then hands off to the base class, which moves the row; onSwiped is left to subclasses.
 */
package app.notif.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

import app.notif.list.menu.AdUnifiedComplexViewHolder;
import app.notif.list.menu.AdUnifiedSimpleViewHolder;

public abstract class SwipeDeleteRightCallback extends ItemTouchHelper.SimpleCallback {

  public final Drawable icon;
  public final GradientDrawable gradientBackground;
  public final Paint clearPaint;
  public final int iconWidth;
  public final int iconHeight;
  public final int backgroundColor;

  public SwipeDeleteRightCallback(@NonNull Context context, Drawable deleteIcon,
      @ColorInt int firstColor) {

    // Zero drag flags, and LEFT is the only swipe direction, so dX is zero or negative while the
    // row moves.
    super(0, ItemTouchHelper.LEFT);

    icon = deleteIcon;
    // Both sides come from one dimension, so the icon is drawn square.
    iconWidth = context.getResources().getDimensionPixelSize(R.dimen.ic_swipe_delete_size);
    iconHeight = context.getResources().getDimensionPixelSize(R.dimen.ic_swipe_delete_size);
    backgroundColor = ContextCompat.getColor(context, R.color.transparent);

    // Runs from firstColor at the right to backgroundColor at the left, so the color starts at the
    // row's resting right edge.
    gradientBackground = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
        new int[] { firstColor, backgroundColor });

    Paint p = new Paint();
    // CLEAR mode makes drawRect erase pixels to transparent instead of painting them.
    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    clearPaint = p;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    return false;
  }

  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView,
      @NonNull RecyclerView.ViewHolder viewHolder) {
    // Ad view holders get no movement flags, so ad rows cannot be swiped away.
    if (viewHolder instanceof AdUnifiedSimpleViewHolder
        || viewHolder instanceof AdUnifiedComplexViewHolder) {
      return 0;
    }

    return super.getMovementFlags(recyclerView, viewHolder);
  }

  @SuppressWarnings("ConstantConditions") @Override
  public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
      boolean isCurrentlyActive) {

    View itemView = viewHolder.itemView;
    int itemHeight = itemView.getBottom() - itemView.getTop();
    // A zero offset after release is treated as a cancelled swipe that has returned to rest.
    boolean isCanceled = dX == 0f && !isCurrentlyActive;

    if (isCanceled) {
      // Erases from getRight()+dX to getRight() with clearPaint, then lets the base class
      // reposition the row without drawing the gradient or the icon.
      c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(),
          itemView.getBottom(), clearPaint);
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      return;
    }

    // Covers the strip the row has uncovered; for example, right 1080 and dX -300 give 780..1080.
    gradientBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(),
        itemView.getRight(), itemView.getBottom());
    gradientBackground.draw(c);

    // The icon is centered vertically and kept one icon width inside the row's resting right edge;
    // for example, right 1080 and width 48 give left 984 and right 1032.
    int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
    int deleteIconMargin = iconWidth;
    int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconWidth;
    int deleteIconRight = itemView.getRight() - deleteIconMargin;
    int deleteIconBottom = deleteIconTop + iconHeight;

    if (icon == null) {
      // A null icon fails here on every draw that is not a cancel.
      throw new NullPointerException();
    }

    icon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
    icon.draw(c);

    // The base class translates the row by dX/dY after the background and icon are painted.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }
}
