/*
 * Item-touch callback that lets list rows be swiped rightward, with no dragging, except rows held
 * by the two native-ad view holder types. Behind the moving row it paints a gradient that starts
 * at the given color, and a square delete icon near the row's left edge. onChildDraw paints these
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

public abstract class SwipeDeleteLeftCallback extends ItemTouchHelper.SimpleCallback {

  public final Drawable icon;
  public final GradientDrawable gradientBackground;
  public final Paint clearPaint;
  public final int iconWidth;
  public final int iconHeight;
  public final int backgroundColor;

  public SwipeDeleteLeftCallback(@NonNull Context context, Drawable deleteIcon,
      @ColorInt int firstColor) {

    // Zero drag flags, and RIGHT is the only swipe direction, so the row moves only rightward.
    super(0, ItemTouchHelper.RIGHT);

    icon = deleteIcon;
    // Width and height read the same dimension, so the icon box is square.
    iconWidth = context.getResources().getDimensionPixelSize(R.dimen.ic_swipe_delete_size);
    iconHeight = context.getResources().getDimensionPixelSize(R.dimen.ic_swipe_delete_size);
    backgroundColor = ContextCompat.getColor(context, R.color.transparent);

    // Runs from firstColor at the left to backgroundColor at the right; its bounds are reset on
    // every draw.
    gradientBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
        new int[] { firstColor, backgroundColor });

    Paint p = new Paint();
    // CLEAR mode makes drawRect erase pixels to transparent instead of painting them.
    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    clearPaint = p;
  }

  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView,
      @NonNull RecyclerView.ViewHolder viewHolder) {
    // Ad rows get no flags, so they can be neither dragged nor swiped.
    if (viewHolder instanceof AdUnifiedSimpleViewHolder
        || viewHolder instanceof AdUnifiedComplexViewHolder) {
      return 0;
    }

    return super.getMovementFlags(recyclerView, viewHolder);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    return false;
  }

  @SuppressWarnings("ConstantConditions") @Override
  public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
      boolean isCurrentlyActive) {

    View itemView = viewHolder.itemView;
    int itemHeight = itemView.getBottom() - itemView.getTop();
    // A zero offset after the finger has lifted is treated as a cancelled swipe that has settled
    // back.
    boolean isCanceled = dX == 0f && !isCurrentlyActive;

    if (isCanceled) {
      // Erases from getLeft()+dX to getLeft() with clearPaint, then lets the base class place the
      // row, skipping the gradient and the icon.
      c.drawRect(itemView.getLeft() + dX, itemView.getTop(), itemView.getLeft(),
          itemView.getBottom(), clearPaint);
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      return;
    }

    // Spans from canvas x=0 to the row's moved left edge; for example, left 0 and dX 300 give
    // 0..300, so firstColor sits at x=0.
    gradientBackground.setBounds(0, itemView.getTop(), itemView.getLeft() + (int) dX,
        itemView.getBottom());
    gradientBackground.draw(c);

    // The icon is centered vertically and placed one icon width in from the row's resting left
    // edge; for example, width 48, top 200 and height 120 give left 48, right 96, top 236 and
    // bottom 284.
    int deleteIconTop = itemView.getTop() + (itemHeight - iconHeight) / 2;
    int deleteIconMargin = iconWidth;
    int deleteIconLeft = itemView.getLeft() + deleteIconMargin;
    int deleteIconRight = itemView.getLeft() + deleteIconMargin + iconWidth;
    int deleteIconBottom = deleteIconTop + iconHeight;

    if (icon == null) {
      // A null icon fails here on every draw that is not a cancel, before setBounds is reached.
      throw new NullPointerException();
    }

    icon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
    icon.draw(c);

    // The base class applies the dX/dY translation to the row after the background has been
    // painted.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }
}
