/*
 * Sends one HTTP request on a new thread and hands the parsed JSON answer to a Task on the main
 * thread. Callers chain url(), param() and showProgress(), then call get or post. Both go through
 * send, which builds the query from the params in insertion order, rewrites the host with resolve
 * and reads the whole body as JSON. Every failure still reaches the Task, as a Result with success
 * false.
 */
package net.duohuo.core.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/** One request: url, params, then get or post; the Task gets the Result on the main thread. */
public class Net {
    /** System property with "http://host:port": every request and picture goes there, path and query kept. */
    public static final String SERVER = "magappx.server";

    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();
    boolean showProgress = true;

    Net(String url) {
        this.url = url;
    }

    public static Net url(String url) {
        return new Net(url);
    }

    public static String resolve(String url) {
        String server = System.getProperty(SERVER);
        return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public Net param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Net showProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public void get(Task<Result> task) {
        send(false, task);
    }

    public void post(Task<Result> task) {
        send(true, task);
    }

    void send(boolean post, Task<Result> task) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject answer;
            try {
                StringBuilder query = new StringBuilder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    // Values are URL-encoded as UTF-8; keys are sent as given.
                    query.append(query.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                String address = resolve(url);
                // GET appends the query after "?", or after "&" when the url already has a "?";
                // POST sends the query as the body.
                HttpURLConnection connection = (HttpURLConnection) new URL(post ? address
                        : address + (address.contains("?") ? "&" : "?") + query).openConnection();
                if (post) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(query.toString().getBytes(StandardCharsets.UTF_8));
                }
                // The \A delimiter makes next() return the whole body. An empty body throws, and
                // so do error statuses and non-JSON text; each becomes a failure below.
                answer = JSON.parseObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                answer = new JSONObject().fluentPut("success", false).fluentPut("msg", e.toString());
            }
            Result result = new Result(answer);
            handler.post(() -> task.onResult(result));
        }).start();
    }
}
