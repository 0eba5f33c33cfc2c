/*
 * Connects ItemTouchHelper to ControlAdapter so only selected tiles can be dragged, and only up or
 * down. Each step of a drag goes through moveItem, which refuses any target outside the selected
 * part. The order is saved once, when the dragged view is released.
 */
package adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the selected controls be dragged up and down; the order is saved when a drag ends.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ControlAdapter adapter;

    public ItemTouchCallback(ControlAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Headers and available tiles get no drag directions, so a drag can never begin on them.
        int drag = adapter.isSelectedPosition(viewHolder.getAdapterPosition())
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        // Swipe directions are 0, so no swipe ever starts.
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // A false result keeps the dragged tile in place, which stops it crossing a header into
        // the available part.
        return adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs once the drag is over, so the order is saved once per drag rather than
        // once per swapped row.
        adapter.listener.saveControls();
    }
}
