/*
 * Turns raw touches on a view into gesture callbacks: taps, double taps, long presses, live scroll
 * offsets and swipes in four directions. onTouch records the direction of the last move step and
 * passes every event to a GestureDetector. The detector's handler locks the gesture onto one axis
 * once it travels 11 px and then reports the running offset. A fling longer than 20 px ends the
 * gesture as a swipe. Otherwise holdTask, posted 100 ms after release, decides the swipe from the
 * final offset measured against fractions of screen width. gestureAxis is 1 while undecided, 2 for
 * horizontal and 3 for vertical.
 */
package app.controls;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Runs twice per release: first 100 ms after ACTION_UP to settle a scroll that no fling ended,
     * then 250 ms later to report onLongPressEnd. A new ACTION_DOWN removes whichever run is
     * pending and resets the flag.
     */
    public final Runnable holdTask = new Runnable() {
        @Override
        public final void run() {
            SwipeTouchListener listener = SwipeTouchListener.this;
            if (!listener.longPressHandled) {
                listener.longPressHandled = true;
                // Reposted before the decision below, so the second run still happens when a
                // branch returns early.
                listener.handler.postDelayed(this, 250);
                if (listener.scrolling) {
                    int axis = listener.gestureAxis;
                    int width = listener.screenWidth;
                    // Vertical drags need only a quarter of the width: at 1080 px, an offset above
                    // 270 is a swipe down, below -270 a swipe up, and anything between cancels.
                    if (axis == 3) {
                        float verticalOffset = listener.scrollOffset;
                        if (verticalOffset > ((float) (width / 4))) {
                            listener.callback.onSwipeDown();
                            return;
                        } else if (verticalOffset < ((float) ((-width) / 4))) {
                            listener.callback.onSwipeUp();
                            return;
                        } else {
                            listener.callback.onCancel();
                            return;
                        }
                    }
                    // Horizontal drags need half the width, 540 px at 1080, so a 400 px drag
                    // cancels. An axis still undecided has offset 0 and lands in onCancel.
                    float horizontalOffset = listener.scrollOffset;
                    if (horizontalOffset > ((float) (width / 2))) {
                        listener.callback.onSwipeRight();
                    } else if (horizontalOffset < ((float) ((-width) / 2))) {
                        listener.callback.onSwipeLeft();
                    } else {
                        listener.callback.onCancel();
                    }
                }
            } else {
                listener.callback.onLongPressEnd();
            }
        }
    };
    /**
     * Movement since the previous ACTION_MOVE, not since touch-down, so the sign gives the
     * direction of the last step before release.
     */
    public float deltaX;
    public float deltaY;
    /**
     * Created without a Looper, the Handler binds to the constructing thread's looper, so holdTask
     * runs on that thread, which must have one.
     */
    public final Handler handler = new Handler();
    public int gestureAxis;
    public float downX, downY;
    public boolean scrolling;
    public final GestureDetector gestureDetector;
    public float scrollOffset;
    public final int screenWidth;
    public final SwipeGestureCallback callback;
    public boolean longPressHandled;

    public SwipeTouchListener(Context context, SwipeGestureCallback callback) {
        this.gestureDetector = new GestureDetector(context, new GestureEventHandler());
        this.callback = callback;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.longPressHandled = false;
            // Dropping the pending holdTask keeps a previous gesture's delayed swipe or long-press
            // end from firing into this one.
            this.handler.removeCallbacks(this.holdTask);
            this.downX = event.getRawX();
            this.downY = event.getRawY();
            this.scrolling = false;
            this.scrollOffset = 0.0f;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.handler.postDelayed(this.holdTask, 100);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.deltaX = event.getRawX() - this.downX;
            this.deltaY = event.getRawY() - this.downY;
            // The reference point advances on every move, so the next delta measures only that
            // step.
            this.downX = event.getRawX();
            this.downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.callback.onGestureCancel();
        }
        this.gestureDetector.onTouchEvent(event);
        // Consumes every event, so the view's own touch handling never runs and the whole gesture
        // stays with this listener.
        return true;
    }

    public interface SwipeGestureCallback {
        void onLongPressEnd();

        void onVerticalScroll(float offset);

        void onSwipeUp();

        void onDoubleTap();

        void onSwipeDown();

        void onSwipeLeft();

        void onGestureCancel();

        void onHorizontalScroll(float offset);

        void onSwipeRight();

        void onLongPress();

        void onCancel();

        void onClick();
    }

    public final class GestureEventHandler extends GestureDetector.SimpleOnGestureListener {
        GestureEventHandler() {
        }

        @Override
        public final boolean onDoubleTap(MotionEvent motionEvent) {
            SwipeTouchListener.this.callback.onDoubleTap();
            return super.onDoubleTap(motionEvent);
        }

        @Override
        public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            float rawY;
            float rawX;
            SwipeTouchListener swipeTouchListener = SwipeTouchListener.this;
            // Clearing scrolling stops the pending holdTask from also deciding a swipe for this
            // gesture.
            swipeTouchListener.scrolling = false;
            int axis = swipeTouchListener.gestureAxis;
            SwipeGestureCallback swipeCallback = swipeTouchListener.callback;
            if (axis != 2) {
                if (axis != 3) {
                    swipeCallback.onCancel();
                    return false;
                }
                rawY = end.getRawY() - start.getRawY();
                // Total travel must exceed 20 px and the last step must not point back. For
                // example, a drag down 200 px that ends with a small upward step has rawY above 0
                // but deltaY below 0, so it falls to the onCancel at the end.
                if (Math.abs(rawY) > 20.0f) {
                    if (rawY > 0.0f) {
                        if (swipeTouchListener.deltaY >= 0.0f) {
                            swipeCallback.onSwipeDown();
                            return true;
                        }
                    } else if (swipeTouchListener.deltaY <= 0.0f) {
                        swipeCallback.onSwipeUp();
                        return true;
                    }
                } else {
                    swipeCallback.onCancel();
                    return false;
                }
            } else {
                rawX = end.getRawX() - start.getRawX();
                if (Math.abs(rawX) > 20.0f) {
                    if (rawX > 0.0f) {
                        if (swipeTouchListener.deltaX >= 0.0f) {
                            swipeCallback.onSwipeRight();
                            return true;
                        }
                    } else if (swipeTouchListener.deltaX <= 0.0f) {
                        swipeCallback.onSwipeLeft();
                        return true;
                    }
                } else {
                    swipeCallback.onCancel();
                    return false;
                }
            }
            swipeCallback.onCancel();
            return true;
        }

        @Override
        public final void onLongPress(MotionEvent motionEvent) {
            super.onLongPress(motionEvent);
            SwipeTouchListener.this.callback.onLongPress();
        }

        @Override
        public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
            SwipeTouchListener swipeTouchListener = SwipeTouchListener.this;
            int axis = swipeTouchListener.gestureAxis;
            SwipeGestureCallback swipeCallback = swipeTouchListener.callback;
            // While undecided, scroll events only choose the axis and report no offset. Once
            // either distance passes 11 px the larger one wins: dx 8 and dy 14 give vertical.
            if (axis == 1) {
                swipeTouchListener.scrolling = true;
                float rawX = end.getRawX() - start.getRawX();
                float rawY = end.getRawY() - start.getRawY();
                if (Math.abs(rawX) > 11.0f || Math.abs(rawY) > 11.0f) {
                    if (Math.abs(rawY) > Math.abs(rawX)) {
                        swipeTouchListener.gestureAxis = 3;
                    } else {
                        swipeTouchListener.gestureAxis = 2;
                    }
                }
            } else if (axis == 3) {
                // The offset is measured from the touch-down event, so callbacks get the total
                // drag rather than the per-event distance.
                swipeTouchListener.scrollOffset = end.getRawY() - start.getRawY();
                swipeCallback.onVerticalScroll(swipeTouchListener.scrollOffset);
            } else {
                swipeTouchListener.scrollOffset = end.getRawX() - start.getRawX();
                swipeCallback.onHorizontalScroll(swipeTouchListener.scrollOffset);
            }
            return super.onScroll(start, end, distanceX, distanceY);
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Fires only when no second tap follows, so onClick and onDoubleTap don't both run
            // for one tap.
            SwipeTouchListener.this.callback.onClick();
            return super.onSingleTapConfirmed(motionEvent);
        }

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            // Every new touch starts with the axis undecided.
            SwipeTouchListener.this.gestureAxis = 1;
            return true;
        }
    }
}
