/*
 * Lets the user reorder a RecyclerView by long-pressing a row and dragging it up or down, with
 * swiping switched off. Each step of a drag reports the dragged and target rows' tags and adapter
 * positions to the RangeListener, then tells the adapter about the move.
 */
package app.notif.ads.api

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragTouchHelper(listener: RangeListener): ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition: Int = viewHolder.adapterPosition
        val toPosition: Int = target.adapterPosition

        // Without an adapter the move is refused and the listener is not called.
        val adapter = recyclerView.adapter ?: return false

        // Both rows' itemView tags must hold Int values, or these casts throw.
        listener.onRangeChanged(viewHolder.itemView.tag as Int, fromPosition, target.itemView.tag as Int, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swiping is disabled, nothing to do.
    }

}) {

}
