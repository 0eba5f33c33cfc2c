/*
 * Builds, on a worker thread, the two lists the custom-controls screen edits: the controls already
 * chosen and the ones still available. The available list starts with one entry per default
 * control type, followed by every launcher activity found on the device. Each saved control then
 * moves its first matching entry from the available list to the selected list, in saved order.
 * Both lists are written straight into the view's fields. An empty message to the view's handler
 * then hands control back to the thread that built that handler, which draws the list.
 */
package app.controls;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

import util.AppRepository;
import model.AppEntry;
import model.SavedControl;

public final class AppListLoader implements Runnable {
    public final CustomControlsView controls;

    public AppListLoader(CustomControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void run() {

        // Reset first, so the selection starts empty on each run.
        controls.selectedApps = new ArrayList<AppEntry>();
        ArrayList<SavedControl> saved = AppRepository.loadSavedControls(controls.getContext());
        Context context = controls.getContext();
        ArrayList<AppEntry> appEntries = new ArrayList<>();
        ArrayList<SavedControl> savedControls = AppRepository.getDefaultControls();
        for (SavedControl control : savedControls) {
            AppEntry appEntry = new AppEntry(control.type, context);
            appEntries.add(appEntry);
        }
        // From API 26 the launcher service is queried once per user profile, so apps in other
        // profiles such as a work profile are listed too. The older path asks the package manager
        // for MAIN/LAUNCHER activities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LauncherApps launcher = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            for (UserHandle profile : launcher.getProfiles()) {
                // A null package lists every launcher activity in the profile, and getIcon(0) asks
                // for the default density.
                for (LauncherActivityInfo app : launcher.getActivityList(null, profile)) {
                   AppEntry appEntry = new AppEntry(
                            app.getComponentName().getPackageName(),
                            app.getName(),
                            app.getLabel().toString(),
                            app.getIcon(0)
                    );
                    appEntries.add(appEntry);
                }
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo app : apps) {
                AppEntry appEntry = new AppEntry(app.activityInfo.packageName,
                        app.activityInfo.name,
                        app.loadLabel(packageManager).toString(),
                        app.loadIcon(packageManager));
                appEntries.add(appEntry);
            }
        }
        controls.availableApps = appEntries;
        if (saved != null) {
            for (SavedControl savedControl : saved) {
                for (AppEntry entry : controls.availableApps) {
                    // A saved control without a package matches by type alone. One with a package
                    // must match both package and activity name, and its type is not compared. For
                    // example, a saved control with package p and activity a skips every entry
                    // whose package or activity differs and stops at the entry with p and a.
                    if (savedControl.packageName == null && savedControl.type != entry.type) {
                        continue;
                    } else if (savedControl.packageName != null) {
                        String entryPackage = entry.packageName;
                        if (savedControl.activityName == null || entryPackage == null || entry.activityName == null
                                || !savedControl.packageName.equals(entryPackage)
                                || !savedControl.activityName.equals(entry.activityName)) {
                            continue;
                        }
                    }
                    controls.selectedApps.add(entry);
                    // The break right after the removal ends the for-each before the list's
                    // iterator is used again, which would otherwise throw
                    // ConcurrentModificationException. It also limits each saved control to one
                    // entry.
                    controls.availableApps.remove(entry);
                    break;
                }
            }
        }
        // Sent only after both fields are set. The message carries no data, and the receiving
        // callback reads the lists from the view.
        controls.handler.sendEmptyMessage(1);
    }
}
