package apistub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.callback.Callback;

import java.util.concurrent.Callable;

/**
 * Test helpers: the API stand-in on a free loopback port with the app pointed at it, and a wait
 * for the answers that the HTTP client delivers on the main looper.
 */
public final class Api {

    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.start(0);
        BaseURLConstant.setHost(server.url());
        return server;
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
