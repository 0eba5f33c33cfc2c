package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.h_2;
import com.karumi.dexter.R;

import java.util.ArrayList;

import actions.SnackbarActionListener;

public class SnackbarUtils {
  /**
   * Builds and shows a Snackbar on the nearest CoordinatorLayout or content FrameLayout. Throws
   * IllegalArgumentException if neither the view nor any ancestor is a FrameLayout or
   * CoordinatorLayout.
   */
  public static void show(View view, String content, int duration, String action, View.OnClickListener listener, BaseTransientBottomBar.d_2<Snackbar> callback) {
    // Walk up to a CoordinatorLayout or the content frame, keeping the last other FrameLayout seen as a fallback.
    ViewGroup parent = null;
    View current = view;
    do {
      if (current instanceof CoordinatorLayout) {
        parent = (ViewGroup) current;
        break;
      } else if (current instanceof FrameLayout) {
        if (current.getId() == android.R.id.content) {
          parent = (ViewGroup) current;
          break;
        } else {
          parent = (ViewGroup) current;
        }
      }

      if (current != null) {
        final ViewParent p = current.getParent();
        current = p instanceof View ? (View) p : null;
      } else {
        current = null;
      }
    } while (current != null);

    if (parent == null) {
      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    Context context = parent.getContext();

    final LayoutInflater inflater = LayoutInflater.from(context);

    // The material layout is used only when the theme resolves both attributes of Snackbar.D. If
    // either is missing (-1), the design layout is used.
    final TypedArray ta = context.obtainStyledAttributes(Snackbar.D);
    final int firstResourceId = ta.getResourceId(0, -1);
    final int secondResourceId = ta.getResourceId(1, -1);
    ta.recycle();

    // With attachToRoot false, parent only supplies layout params, and the view is not added here.
    final SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(
            firstResourceId != -1 && secondResourceId != -1
                    ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include,
            parent,
            false);
    final Snackbar snackbar = new Snackbar(context, parent, contentLayout, contentLayout);

    ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(content);

    snackbar.k = duration;

    // The action button is changed only when both action and listener are non-null. An empty
    // action hides the button and drops its click listener.
    if (action != null && listener != null) {
      final Button actionButton = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();

      if (!TextUtils.isEmpty(action)) {
        snackbar.C = true;
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(action);
        actionButton.setOnClickListener(new SnackbarActionListener(1, snackbar, listener));
      } else {
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(null);
        snackbar.C = false;
      }
    }

    if (callback != null) {
      if (snackbar.s == null) {
        snackbar.s = new ArrayList<>();
      }
      // Nothing checks for duplicates, so passing the same callback twice registers it twice.
      snackbar.s.add(callback);
    }

    // Hand the snackbar to the shared manager, which either updates the current one or queues it as next.
    final h_2 manager = h_2.b();
    int displayDuration = snackbar.g();
    BaseTransientBottomBar$c managerCallback = snackbar.u;
    synchronized (manager.a) {
      if (manager.c(managerCallback)) {
        h_2.c_2 current_record = manager.c;
        current_record.b = displayDuration;
        manager.b.removeCallbacksAndMessages(current_record);
        manager.f(manager.c);
      } else {
        boolean isNext = false;
        h_2.c_2 next = manager.d;
        if (next != null) {
          // Matching is by identity, not equals().
          if (managerCallback != null && next.a.get() == managerCallback) {
            isNext = true;
          }
        }
        if (isNext) {
          manager.d.b = displayDuration;
        } else {
          manager.d = new h_2.c_2(displayDuration, managerCallback);
        }
        h_2.c_2 shown = manager.c;
        // When nothing is in manager.c or a(shown, 4) returns false, the queued record is shown at
        // once. If its reference yields null, manager.c ends up null and nothing is shown.
        if (shown == null || !manager.a(shown, 4)) {
          manager.c = null;
          h_2.c_2 queued = manager.d;
          if (queued != null) {
            manager.c = queued;
            manager.d = null;
            h_2.b_2 queuedCallback = queued.a.get();
            if (queuedCallback != null) {
              queuedCallback.show();
            } else {
              manager.c = null;
            }
          }
        }
      }
    }
  }
}
