/*
 * Shows a Material Snackbar on a host found among the given view and its ancestors. show climbs
 * the parent chain looking for a CoordinatorLayout or FrameLayout, creates the snackbar there,
 * optionally adds an action and a callback, then displays it.
 */
package com.karumi.dexter.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {
  public static void show(View view, String content, int duration, String action, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
    // Walk up to a CoordinatorLayout or the content frame, keeping the last other FrameLayout seen as a fallback.
    ViewGroup parent = null;
    View current = view;
    do {
      if (current instanceof CoordinatorLayout) {
        parent = (ViewGroup) current;
        break;
      } else if (current instanceof FrameLayout) {
        // Stopping at android.R.id.content keeps the host at the content frame instead of a
        // FrameLayout further up.
        if (current.getId() == android.R.id.content) {
          parent = (ViewGroup) current;
          break;
        } else {
          parent = (ViewGroup) current;
        }
      }

      if (current != null) {
        final ViewParent p = current.getParent();
        // A parent that is not a View ends the walk.
        current = p instanceof View ? (View) p : null;
      } else {
        current = null;
      }
    } while (current != null);

    if (parent == null) {
      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    final Snackbar snackbar = Snackbar.make(parent, content, duration);

    // The action is set only when both the label and the listener are non-null; if either is
    // missing, the action is skipped.
    if (action != null && listener != null) {
      snackbar.setAction(action, listener);
    }

    if (callback != null) {
      snackbar.addCallback(callback);
    }

    snackbar.show();
  }
}
