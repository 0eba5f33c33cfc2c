package app.controls;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.R;

import java.util.ArrayList;

import adapter.ControlAdapter;
import adapter.ItemTouchCallback;
import compat.GestureDetectorWrapper;

/**
 * Runs on the thread whose looper backs the view's handler, after AppListLoader has filled both
 * app lists. It builds the list section and turns on drag handling.
 */
public final class RecyclerSetupHandler implements Handler.Callback {
    public final CustomControlsView owner;

    public RecyclerSetupHandler(CustomControlsView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The loading dialog was shown by the view's constructor; close it before the list
        // appears.
        CustomControlsView controls = owner;
        Dialog d = controls.loadingDialog;
        if (d != null && d.isShowing()) {
            controls.loadingDialog.cancel();
        }
        LinearLayout rv = controls.addSectionLayout(4);
        rv.setBackgroundColor(Color.BLACK);
        RecyclerView recyclerView = new RecyclerView(controls.getContext(), null);
        rv.addView(recyclerView, -1, -1);
        // The adapter is built from the lists the loader just filled. It must exist before the
        // touch callback, which is constructed around it.
        controls.adapter = new ControlAdapter(controls.selectedApps, controls.availableApps, controls);
        recyclerView.setAdapter(controls.adapter);
        controls.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchCallback(controls.adapter, recyclerView));
        // Attach the touch helper to the list, detaching it from a previous list first.
        RecyclerView previous = touchHelper.q;
        // Attaching to the list it already has does nothing, so listeners are never registered
        // twice on one list.
        if (previous != recyclerView) {
            RecyclerView.OnItemTouchListener touchListener = touchHelper.y;
            if (previous != null) {
                previous.W(touchHelper);
                RecyclerView attached = touchHelper.q;
                attached.q.remove(touchListener);
                if (attached.r == touchListener) {
                    attached.r = null;
                }
                ArrayList list = touchHelper.q.C;
                if (list != null) {
                    list.remove(touchHelper);
                }
                ArrayList recoverAnimations = touchHelper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    RecyclerView.ViewHolder holder = ((ItemTouchHelper.RecoverAnimation) recoverAnimations.get(0)).g;
                    ItemTouchHelper.Callback.a(holder);
                }
                recoverAnimations.clear();
                touchHelper.v = null;
                VelocityTracker tracker = touchHelper.s;
                if (tracker != null) {
                    tracker.recycle();
                    touchHelper.s = null;
                }
                ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = touchHelper.x;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    touchHelper.x = null;
                }
                if (touchHelper.w != null) {
                    touchHelper.w = null;
                }
            }
            // Store the new list first; every registration call below reaches it through this
            // field.
            touchHelper.q = recyclerView;
            Resources resources = recyclerView.getResources();
            // Swipe escape speeds come from dimension resources, so they scale with screen
            // density.
            touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            touchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            ViewConfiguration.get(touchHelper.q.getContext()).getScaledTouchSlop();
            touchHelper.q.g(touchHelper);
            touchHelper.q.q.add(touchListener);
            RecyclerView attached = touchHelper.q;
            // The list creates this collection lazily, so it may still be null on first attach.
            if (attached.C == null) {
                attached.C = new ArrayList<>();
            }
            attached.C.add(touchHelper);
            // A new gesture listener and detector are made on each attach; any old ones were
            // dropped above.
            touchHelper.x = touchHelper.new ItemTouchHelperGestureListener();
            Context context = touchHelper.q.getContext();
            ItemTouchHelper.ItemTouchHelperGestureListener gestureListener = touchHelper.x;
            touchHelper.w = new GestureDetectorWrapper(context, gestureListener);
        }
        // Returning true marks every message as handled, whatever its what value.
        return true;
    }
}
