/*
 * Helpers the Robolectric tests share: open builds and starts a screen, click, type and drag feed
 * it input, and text, row and count read what it shows. waitFor advances the paused main looper
 * until a condition holds, and every helper that depends on a backend answer goes through it,
 * because those answers are posted back to the main looper. login, call and slowNetwork go through
 * AVUser and AVCloud, and next and waitNext take the Intents the app started from the Robolectric
 * application shadow, each Intent only once.
 */
package com.valdafen.modernpoem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would, and waits for the backend stand-in's answers, which run on a background thread and come back on the main looper. */
public final class Ui {
    private Ui() {
    }

    /**
     * Each round runs 20 ms of main-looper time, tests the condition and then sleeps 5 ms of real
     * time so background threads can post; after 10 s of wall clock it throws an AssertionError.
     * The condition is tested only after idling, so even a condition that already holds costs one
     * round.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the seed user in, as LoginActivity does. */
    public static AVUser login(String phone, String password) {
        // The callback is empty and success is seen by polling getCurrentUser, so a wrong phone or
        // password shows only as the 10 s timeout.
        AVUser.loginByMobilePhoneNumberInBackground(phone, password, (user, e) -> { });
        waitFor(() -> AVUser.getCurrentUser() != null);
        return AVUser.getCurrentUser();
    }

    public static AVUser login() {
        return login("13812345678", "123456");
    }

    /** What a cloud function of the backend answers now, to read the counts a job changed. */
    @SuppressWarnings("unchecked")
    public static <T> T call(String function, Object... keysAndValues) {
        // keysAndValues alternate key and value: an odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a key that is not a String throws
        // ClassCastException.
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        // One-element arrays let the lambda set the answer and the flag. On failure the
        // AVException itself is returned, so a caller that casts to the type it expects gets a
        // ClassCastException.
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        AVCloud.rpcFunctionInBackground(function, params, (result, e) -> {
            answer[0] = e == null ? result : e;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return (T) answer[0];
    }

    /** A slow network: the backend answers nothing until the latch is counted down. */
    public static CountDownLatch slowNetwork() {
        CountDownLatch open = new CountDownLatch(1);
        // The block happens when the backend reads a param through get, on the thread that runs
        // the call, and not here: this method returns at once with the latch still closed.
        Map<String, Object> params = new HashMap<String, Object>() {
            @Override
            public Object get(Object key) {
                try {
                    open.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.get(key);
            }
        };
        // getAuthors with page 1 only carries the blocking map to the backend; its answer is
        // dropped.
        params.put("page", 1);
        AVCloud.rpcFunctionInBackground("getAuthors", params, (result, e) -> { });
        return open;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent is replaced by a plain one for the screen; setup() takes the activity
        // through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
        // RxBus subscribes on an io thread: the screen's first answers wait until it has.
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Another 20 ms of looper time lets the first answers that have arrived land before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle runs only what is already due on the main looper; answers still on a background
        // thread need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText alone, with no key events, so only text watchers and later reads see the change.
     */
    public static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The next screen that the app starts, once a background answer has started it. */
    public static Intent waitNext() {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the Intent that ended the wait, since each
        // next() call consumes one.
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    /** The next screen that the app started, or null. */
    public static Intent next() {
        // getNextStartedActivity removes the Intent it returns, so a second call gives the one
        // after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String screen(Intent intent) {
        // Gives null when no screen was started, so an assertEquals against a class name fails on
        // the value rather than with a NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A finger dragged over the view by dy dp: down pulls a refresh, up a load-more. */
    public static void drag(View view, float dy) {
        // The drag starts at the view's vertical middle with x at 50 px, and dy in dp is scaled by
        // density: with density 1, a dy of -200 ends 200 px above the middle. Down, one move
        // halfway and up are sent 50 ms apart.
        float from = view.getHeight() / 2f;
        float to = from + dy * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, to, 0));
    }

    /** The last SMS code the backend sent, which it writes to the log. */
    public static String smsCode() {
        // Takes the last line logged under the AVOSCloud tag and its last six characters, the
        // zero-padded code, so the SMS line must be the last one logged there; with no line
        // logged, get(-1) throws.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AVOSCloud");
        String line = logs.get(logs.size() - 1).msg;
        return line.substring(line.length() - 6);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    public static int count(Activity activity) {
        // Only screens whose list has the id cate_recy can be counted.
        return ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.cate_recy)).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and drags up there: a load-more. */
    public static void loadMore(Activity activity) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.cate_recy);
        // The up drag goes to collect_smart only after waitFor shows the list cannot scroll
        // further down, so it acts as a load-more rather than a scroll.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        drag(activity.findViewById(R.id.collect_smart), -200);
    }

    /** Scrolls the list to its top and drags down there: a refresh. */
    public static void refresh(Activity activity) {
        // The same as loadMore, but at the top of the list and with a down drag, which acts as a
        // refresh.
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.cate_recy);
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        drag(activity.findViewById(R.id.collect_smart), 200);
    }

    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        // A row has a view holder only once it is laid out, so this waits for it; a row that never
        // comes on screen ends in the timeout.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
