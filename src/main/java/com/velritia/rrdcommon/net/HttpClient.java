/*
 * Runs each request on a cached thread pool. send joins the current host and path, request
 * performs the exchange with the params encoded as a form query, and the JSON envelope is read
 * into a code and a message. On code 0 it also reads data, converted to the callback's declared
 * type. deliver posts the outcome to the main looper. Any exception along the way becomes
 * ERROR_NETWORK with a fixed message, including a non-200 status, a timeout or unreadable JSON.
 */
package com.velritia.rrdcommon.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.net.callback.Callback;
import com.velritia.rrdcommon.utils.AppTools;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP 请求客户端。服务器返回 {"code":0,"msg":"","data":...}，code 为 0 时把 data 解析为回调的类型
 * 交给 onSuccess，否则把 code 和 msg 交给 onFailure；回调都在主线程
 */
public class HttpClient {

    /**
     * 网络不通、服务器异常或返回无法解析
     */
    public static final int ERROR_NETWORK = -1;

    /**
     * Created lazily behind a synchronized getter, so one pool and one handler serve every caller.
     */
    private static HttpClient mInstance;
    /**
     * A cached pool starts a thread per concurrent request and reuses idle ones, so requests do
     * not run in a fixed order.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so the callbacks that deliver posts run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpClient getInstance() {
        if (mInstance == null) {
            mInstance = new HttpClient();
        }
        return mInstance;
    }

    private HttpClient() {
    }

    public void sendGetRequest(String url, Map<String, String> params, Callback callback) {
        send("GET", url, params, callback);
    }

    public void sendPostRequest(String url, Map<String, String> params, Callback callback) {
        send("POST", url, params, callback);
    }

    private void send(final String method, final String url, final Map<String, String> params, final Callback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                Object data = null;
                try {
                    // The host is read inside the worker, so a setHost made before the task starts
                    // is picked up.
                    JSONObject result = JSON.parseObject(request(method, BaseURLConstant.getHost() + url, encode(params)));
                    code = result.getIntValue("code");
                    msg = result.getString("msg");
                    // Data is parsed only on code 0 with a callback present; otherwise it stays
                    // null and only the code and msg matter.
                    if (code == 0 && callback != null) {
                        String dataStr = result.getString("data");
                        // String callbacks get the raw data text, and any other type goes through
                        // fastjson. A parse error here therefore turns a server success into
                        // ERROR_NETWORK.
                        data = callback.getDataType() == String.class ? dataStr : JSON.parseObject(dataStr, callback.getDataType());
                    }
                } catch (Exception e) {
                    code = ERROR_NETWORK;
                    msg = "网络异常，请稍后重试";
                }
                deliver(callback, code, msg, data);
            }
        });
    }

    private void deliver(final Callback callback, final int code, final String msg, final Object data) {
        // Calls made with a null callback still go to the server but report nothing back.
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                // Success and failure are told apart only by code, so onSuccess can receive null
                // when the server sends no data.
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    private static String request(String method, String url, String query) throws Exception {
        boolean get = "GET".equals(method);
        // For GET, the query is appended with "?" or "&" depending on whether the path already has
        // one; an empty query leaves the URL unchanged. For example, "/goods/info" with id=5
        // becomes host + "/goods/info?id=5".
        HttpURLConnection conn = (HttpURLConnection) new URL(get && !query.isEmpty() ? url + (url.contains("?") ? "&" : "?") + query : url).openConnection();
        conn.setRequestMethod(method);
        // Connect timeout is 10 s and read timeout 15 s. Exceeding either throws, and send reports
        // it as ERROR_NETWORK.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        // POST sends the same encoded string as a UTF-8 form body instead of a query.
        if (!get) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(query.getBytes("UTF-8"));
            out.close();
        }
        // Only status 200 is accepted; any other status, even another 2xx, becomes an exception.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("HTTP " + conn.getResponseCode());
        }
        return new String(AppTools.readAll(conn.getInputStream()), "UTF-8");
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                // Keys and values are URL-encoded in UTF-8, and a null value becomes an empty one.
                // For example, a map holding a="x y" and b=null gives "a=x+y&b=", with pairs in
                // the map's iteration order.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }
}
