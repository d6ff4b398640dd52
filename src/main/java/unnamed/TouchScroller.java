/*
 * Turns touch input into vertical scroll distances for a ScrollListener. Moves are reported
 * directly from the change in touch Y, while flings and startScroll run an Android Scroller that a
 * Handler polls in a message loop. Each poll reports lastY minus the Scroller's current Y and then
 * stores that Y. A run under the scroll message calls onFinished when its Scroller ends and then
 * starts a run under the finish message, whose end calls onScrollEnd. isScrolling keeps
 * onScrollStart and onScrollEnd paired.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class TouchScroller {

    /**
     * Y of the last move event that was reported, or of the down event; moves are measured from
     * it.
     */
    private float lastTouchY;

    /**
     * Last Scroller Y the handler saw. It is reset to 0 whenever a Scroller run starts at Y 0, so
     * the first poll's delta is measured from the start.
     */
    private int lastY;

    private Context context;

    private ScrollListener listener;

    private GestureDetector gestureDetector;

    private boolean isScrolling;

    private Scroller scroller;

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning true makes the detector report move events as handled; the distance itself
            // is reported from onTouchEvent.
            return true;
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastY = 0;
            // Velocity is negated so the handler's lastY − currY delta has the same sign as a
            // move. For example, a downward fling drives currY negative, and currY −20 after lastY
            // 0 gives delta +20, just as a finger moving down gives a positive distanceY.
            scroller.fling(0, lastY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            scheduleMessage(scrollMessage);
            return true;
        }
    };

    private final int scrollMessage = 0;

    private final int finishMessage = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so that
     * thread needs a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currentY = scroller.getCurrY();
            int delta = lastY - currentY;
            lastY = currentY;
            if (delta != 0) {
                listener.onScrolled(delta);
            }

            // Both values are ints, so this holds only when current Y equals final Y; forcing the
            // finish then ends the loop even if the duration has not elapsed.
            if (Math.abs(currentY - scroller.getFinalY()) < 1) {
                currentY = scroller.getFinalY();
                scroller.forceFinished(true);
            }

            // An unfinished Scroller reposts the same message type without delay, so polling
            // repeats as fast as the queue runs. Once finished, a scroll-message run leads to
            // onFinished and a finish-message run leads to onScrollEnd.
            if (!scroller.isFinished()) {
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == scrollMessage) {
                onScrollFinished();
            } else {
                notifyScrollEnd();
            }
        }
    };

    public TouchScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }

    /**
     * Stops any running scroll, since the old Scroller is replaced. lastY restarts at the new
     * Scroller's 0, so a queued step reports no jump.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        lastY = 0;
        scroller = new Scroller(context, interpolator);
    }

    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastY = 0;
        // Time 0 means the default of 400 ms. The Scroller goes from 0 to distance, and deltas are
        // lastY − currY, so distance 100 reaches the listener as negative steps summing to −100.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
        scheduleMessage(scrollMessage);

        notifyScrollStart();
    }

    public void stop() {
        // A queued poll then finds the Scroller finished and continues to onFinished or
        // onScrollEnd as usual.
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // A new touch stops any fling and drops queued polls so the finger takes over; the
                // interrupted run gets no onFinished.
                scroller.forceFinished(true);
                removeMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // The int cast truncates, and lastTouchY moves only once a whole pixel is
                // reported, so small moves add up. For example, two moves of 0.6 report 0 and then
                // 1.
                int distanceY = (int) (event.getY() - lastTouchY);
                if (distanceY != 0) {
                    notifyScrollStart();
                    listener.onScrolled(distanceY);
                    lastTouchY = event.getY();
                }

                break;
        }

        // Every event goes to the detector. On ACTION_UP it returns true when a callback such as
        // onFling handled it, which starts the poll loop; otherwise onScrollFinished runs
        // directly.
        boolean handle = gestureDetector.onTouchEvent(event);
        if (!handle && event.getAction() == MotionEvent.ACTION_UP) {
            onScrollFinished();
        }

        // Always true, so the caller keeps receiving the rest of the gesture.
        return true;
    }

    private void scheduleMessage(int message) {
        // Removing both message types first keeps at most one polling loop alive.
        removeMessages();
        handler.sendEmptyMessage(message);
    }

    private void removeMessages() {
        handler.removeMessages(scrollMessage);
        handler.removeMessages(finishMessage);
    }

    /**
     * onFinished runs before the finish message is queued, so a scroll the listener starts there
     * is taken over by that message. That run then polls the new Scroller and ends with
     * notifyScrollEnd instead of a second onFinished; if nothing was started, it ends on its first
     * poll.
     */
    private void onScrollFinished() {
        listener.onFinished();
        scheduleMessage(finishMessage);
    }

    private void notifyScrollStart() {
        // Only the first start in a gesture notifies the listener, although each move calls this.
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

    void notifyScrollEnd() {
        if (isScrolling) {
            listener.onScrollEnd();
            isScrolling = false;
        }
    }

    public interface ScrollListener {
        void onScrollStart();

        void onScrolled(int distance);

        void onScrollEnd();

        void onFinished();
    }

}
