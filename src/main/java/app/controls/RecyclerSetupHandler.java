/*
 * Runs on the handler's thread once AppListLoader has filled the view's lists. It closes the
 * loading dialog, then builds the list with its adapter and touch handling inside a new section of
 * the view.
 */
package app.controls;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ControlAdapter;
import adapter.ItemTouchCallback;

public final class RecyclerSetupHandler implements Handler.Callback {
    public final CustomControlsView controls;

    public RecyclerSetupHandler(CustomControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final boolean handleMessage(Message message) {
        Dialog dialog = controls.loadingDialog;
        // The dialog may already be gone, so it is cancelled only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            controls.loadingDialog.cancel();
        }
        // The message's contents are ignored; every message received adds another section and
        // another list.
        LinearLayout section = controls.addSectionLayout(4);
        section.setBackgroundColor(Color.BLACK);
        RecyclerView recyclerView = new RecyclerView(controls.getContext(), null);
        section.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The adapter is kept on the view, so the view and the touch callback below share this one
        // instance.
        controls.adapter = new ControlAdapter(controls.selectedApps, controls.availableApps, controls);
        recyclerView.setAdapter(controls.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(controls.getContext()));
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchCallback(controls.adapter, recyclerView));
        // Attach the touch helper to the list.
        touchHelper.attachToRecyclerView(recyclerView);
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called as well.
        return true;
    }
}
