/*
 * Backs the control-picker list with two lists: the selected controls and the available ones,
 * shown as one flat sequence with a header before each part. Every adapter position is turned into
 * an index into one of the lists by subtracting the header slots, using secondHeader() as the
 * split point. toggle moves an entry between the lists and calls listener.saveControls(). moveItem
 * reorders only inside the selected part; ItemTouchCallback drives it during a drag and saves when
 * the drag ends.
 */
package adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextM;

import java.util.ArrayList;
import java.util.Collections;

import app.controls.ControlItemView;
import model.AppEntry;
import model.SavedControl;

/**
 * Two-part list: a header, the selected controls in their order, a second header, then the
 * controls that can be added. Tapping a tile moves it to the other part; every change is saved.
 */
public final class ControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: position 0 and the second header get HEADER, every other position gets ITEM.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    /**
     * The adapter works on these lists directly, so whoever passed them in sees every toggle and
     * reorder.
     */
    public final ArrayList<AppEntry> selected;
    public final ArrayList<AppEntry> available;
    public final ControlAdapterListener listener;

    public interface ControlAdapterListener {
        void saveControls();
    }

    public ControlAdapter(ArrayList<AppEntry> selected, ArrayList<AppEntry> available, ControlAdapterListener listener) {
        this.selected = selected;
        this.available = available;
        this.listener = listener;
    }

    /** Adapter position of the second header. */
    private int secondHeader() {
        // With 3 selected controls the layout is 0 header, 1 to 3 selected, 4 second header, then
        // the available controls from position 5.
        return selected.size() + 1;
    }

    public boolean isSelectedPosition(int position) {
        // Position 0 and the second header both fall outside this range, so headers never count as
        // selected.
        return position > 0 && position < secondHeader();
    }

    private AppEntry entryAt(int position) {
        // Subtracts the header slots before the part; with 3 selected, position 6 maps to
        // available.get(6 - 4 - 1), which is index 1.
        return isSelectedPosition(position) ? selected.get(position - 1) : available.get(position - secondHeader() - 1);
    }

    @Override
    public int getItemCount() {
        // The 2 is the two header rows, so an empty selection still shows both headers next to
        // each other.
        return selected.size() + available.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The second header moves with every change to the size of the selected list, so view
        // types are worked out on each call.
        return position == 0 || position == secondHeader() ? HEADER : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER) {
            TextM header = new TextM(parent.getContext());
            int width = parent.getResources().getDisplayMetrics().widthPixels;
            header.setTextColor(Color.parseColor("#8D8D8D"));
            // Sizes scale with screen width: at 1080 px the text is 48.6 px and the padding is 43
            // px on the sides and 21 px above and below, after integer division.
            header.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 4.5f / 100);
            header.setPadding(width / 25, width / 50, width / 25, width / 50);
            view = header;
        } else {
            view = new ControlItemView(parent.getContext());
        }
        // Full-width rows of their own height, whichever view type was created.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers are recognised by view class; position 0 gets the first title and the only other
        // header gets the second.
        if (holder.itemView instanceof TextM) {
            ((TextM) holder.itemView).setText(position == 0 ? R.string.included : R.string.more_controls);
            return;
        }
        ControlItemView item = (ControlItemView) holder.itemView;
        AppEntry entry = entryAt(position);
        if (entry.type == SavedControl.TYPE_APP) {
            item.title.setText(entry.label);
            item.icon.setImageDrawable(entry.icon);
        } else {
            // Non-app entries take their label and a drawable resource URI built from the package
            // name and the id returned by AppEntry.iconOf.
            item.bindItem(AppEntry.labelOf(entry.type), "android.resource://" + item.getContext().getPackageName() + "/"
                    + AppEntry.iconOf(entry.type));
        }
        // The checked look is worked out again on every bind, so a tile shows which part it is in
        // after it moves.
        item.setChecked(isSelectedPosition(position));
        // The position is read when the tap happens, not when the view is bound, because toggles
        // shift positions after binding.
        item.setLayoutClick(tile -> toggle(holder.getAdapterPosition()));
    }

    /** Moves the tile at this position to the end of the other part and saves. */
    public void toggle(int position) {
        // NO_POSITION comes from a tap on a holder that is being removed, and headers cannot move,
        // so both cases are ignored.
        if (position == RecyclerView.NO_POSITION || getItemViewType(position) == HEADER) {
            return;
        }
        if (isSelectedPosition(position)) {
            // A selected tile goes to the top of the available part; index position - 1 skips the
            // first header.
            available.add(0, selected.remove(position - 1));
        } else {
            // An available tile goes to the bottom of the selected part.
            selected.add(available.remove(position - secondHeader() - 1));
        }
        // A single move shifts the second header and every row after it, so the whole list is
        // redrawn.
        notifyDataSetChanged();
        listener.saveControls();
    }

    /** Reorders the selected controls; a move out of the selected part is refused. */
    public boolean moveItem(int from, int to) {
        if (!isSelectedPosition(from) || !isSelectedPosition(to)) {
            return false;
        }
        // A swap gives the same result as a move only when from and to are neighbours, which is
        // the one-step-at-a-time order a drag passes rows in.
        Collections.swap(selected, from - 1, to - 1);
        // The rows are animated without a rebind; saving waits until the drag ends.
        notifyItemMoved(from, to);
        return true;
    }
}
