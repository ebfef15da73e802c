package apistub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.HttpClient;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.utils.AppTools;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test helpers: the API stand-in on a free loopback port with the app pointed at it, a wait for
 * the answers that the HTTP client delivers on the main looper, and a user's tap.
 */
public final class Api {

    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.start(0);
        BaseURLConstant.setHost(server.url());
        // the app's HTTP client runs its requests on a pool that counts those under way
        Field executor = HttpClient.class.getDeclaredField("mExecutor");
        executor.setAccessible(true);
        if (!(executor.get(HttpClient.getInstance()) instanceof CountingExecutor)) {
            executor.set(HttpClient.getInstance(), new CountingExecutor());
        }
        return server;
    }

    static class CountingExecutor extends ThreadPoolExecutor {
        final AtomicInteger pending = new AtomicInteger();

        CountingExecutor() {
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }

        @Override
        public void execute(Runnable command) {
            pending.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            pending.decrementAndGet();
        }
    }

    /** Runs the main looper until done is true, for five seconds at most. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until the app's HTTP client has no request under way, running the answers on the main
     * looper, and again if they sent more; then lets a frame pass.
     */
    public static void settle() throws Exception {
        Field executor = HttpClient.class.getDeclaredField("mExecutor");
        executor.setAccessible(true);
        CountingExecutor pool = (CountingExecutor) executor.get(HttpClient.getInstance());
        do {
            await(() -> pool.pending.get() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (pool.pending.get() != 0);
        // a frame, so that lists lay out what the answers changed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A user's tap, a second after the last, so that the app's double-tap filters let it through.
     * AppTools keeps the last tap's time in a static field, which outlives Robolectric's reset of
     * the clock between tests, so it is cleared first.
     */
    public static void tap(View view) throws Exception {
        Field last = AppTools.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** A user's drag up the list, from its bottom edge to its middle. */
    public static void pullUp(View view) {
        long now = SystemClock.uptimeMillis();
        float bottom = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, bottom, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, bottom - 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, bottom / 2, 0));
    }

    /** A Callback that keeps its answer; subclass it anonymously so that T is known. */
    public static class Result<T> extends Callback<T> {
        public T data;
        public Integer code;
        public String msg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            code = 0;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public Result<T> await() throws Exception {
            Api.await(() -> code != null);
            return this;
        }
    }
}
