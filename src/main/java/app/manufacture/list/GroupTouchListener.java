/*
 * Turns a touch on a group row's handle into a drag. A press starts dragging the bound holder at
 * once, a release is reported as a click, and all other events go to the view's own touch
 * handling.
 */
package app.manufacture.list;

import android.view.MotionEvent;
import android.view.View;

import app.notif.ads.api.DragTouchHelper;

public final class GroupTouchListener implements View.OnTouchListener {

  public final GroupAdapter.GroupViewHolder holder;

  public final DragTouchHelper dragHelper;

  @Override
  public final boolean onTouch(View v, MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    boolean handled;
    if (action != MotionEvent.ACTION_DOWN) {
      if (action != MotionEvent.ACTION_UP) {
        handled = v.onTouchEvent(motionEvent);
      } else {
        v.performClick();
        handled = false;
      }
    } else {
      dragHelper.startDrag(holder);
      handled = true;
    }

    return handled;
  }

  public GroupTouchListener(
          DragTouchHelper dragHelper,
          GroupAdapter.GroupViewHolder holder
  ) {
    super();
    this.dragHelper = dragHelper;
    this.holder = holder;
  }
}
