/*
 * The screen for choosing custom controls: a header with a back button and title, then a list that
 * is filled in later. The constructor shows a loading dialog and starts AppListLoader on a new
 * thread. That loader fills selectedApps and availableApps and messages handler, whose
 * RecyclerSetupHandler closes the dialog and builds the list with ControlAdapter. saveControls
 * writes the selected entries, in list order, to shared preferences as JSON, then starts a
 * service.
 */
package app.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.fenlatra.control.simplecontrol.controlcenter.R;
import com.fenlatra.control.simplecontrol.controlcenter.utils.custom.TextB;

import java.util.ArrayList;

import adapter.ControlAdapter;
import loading.LoadingDialog;
import model.AppEntry;
import model.SavedControl;

public final class CustomControlsView extends PermissionPanel implements ControlAdapter.ControlAdapterListener {
    public LoadingDialog loadingDialog;
    public ArrayList<AppEntry> selectedApps;
    public ArrayList<AppEntry> availableApps;
    public final Handler handler;
    public ControlAdapter adapter;
    public ViewClickListener layoutClick;

    @SuppressLint("ResourceType")
    public CustomControlsView(Context context) {
        super(context);
        titleView.setVisibility(View.GONE);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int screenWidth = displaymetrics.widthPixels;
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ImageView backButton = new ImageView(getContext());
        backButton.setId(111);
        backButton.setImageResource(R.drawable.ic_back_24);
        // On a 1080 px wide screen this gives 43 px padding around the back arrow, and the title
        // below is 54 px tall text.
        int padding = screenWidth / 25;
        backButton.setPadding(padding, padding, padding, padding);
        relativeLayout.addView(backButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextB title = new TextB(getContext());
        title.setId(112);
        title.setText(R.string.custom_controls);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (5.0f * (float) screenWidth) / 100.0f);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the title inside the header bar.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, title.getId());
        relativeLayout.addView(title, titleParams);
        addView(relativeLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The tap goes to whatever listener setLayoutClick stored; with none set, the tap throws
        // NullPointerException.
        backButton.setOnClickListener(view -> layoutClick.onViewClick(view));
        // Handler and dialog are assigned before the thread starts, because the loader posts to
        // handler and the callback cancels loadingDialog. The Handler uses the looper of the
        // thread running this constructor, so the list is built there.
        handler = new Handler(new RecyclerSetupHandler(this));
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        new Thread(new AppListLoader(this)).start();
    }

    public final void saveControls() {
        ArrayList<SavedControl> controls = new ArrayList<>();
        // selectedApps is only assigned by the loader thread, so this must run after loading has
        // finished; before that it is null.
        for (AppEntry entry : selectedApps) {
            controls.add(new SavedControl(entry.type, entry.packageName, entry.activityName));
        }
        SharedPreferences prefs = getContext().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        prefs.edit().putString("arr_control", (new Gson()).toJson(controls)).apply();
        // The preference is written with apply(), which finishes in the background. The service
        // may start before the value reaches disk, but reads of the same preferences in this
        // process already see it.
        getContext().startService(buildServiceIntent(14));
    }

    public void setLayoutClick(ViewClickListener layoutClickListener) {
        this.layoutClick = layoutClickListener;
    }
}
