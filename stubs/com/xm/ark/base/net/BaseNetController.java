/*
 * Stands in for the ad SDK's com.xm.ark.base.net.BaseNetController (no registry serves the SDK):
 * controllers build JSON requests on Volley (sent with HttpURLConnection) against the app's host (UrlHelper).
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.ConvertUtils;
import com.obraren.tool.network.UrlHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseNetController {

    private static RequestQueue requestQueue;

    protected final Context mContext;

    protected BaseNetController(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * The function (service) name that prefixes every path of this controller.
     */
    protected abstract String getFunName();

    /**
     * host + function name + path.
     */
    protected String getUrl(String path) {
        return UrlHelper.buildUrl(getFunName() + path);
    }

    protected NetRequest.Builder requestBuilder() {
        return new NetRequest.Builder(queue(mContext));
    }

    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            // Volley's own networks (BasicNetwork, HurlStack) reach Apache HttpClient, which SDK 35 no longer has
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new UrlConnectionNetwork());
            requestQueue.start();
        }
        return requestQueue;
    }

    /**
     * One JSON request; the answer (a JSON object) goes to the success listener on the main thread.
     */
    public static final class NetRequest {

        private final RequestQueue queue;
        private final JsonObjectRequest request;

        private NetRequest(RequestQueue queue, JsonObjectRequest request) {
            this.queue = queue;
            this.request = request;
        }

        public void request() {
            queue.add(request);
        }

        public static final class Builder {

            private final RequestQueue queue;
            private String url;
            private JSONObject json;
            private Response.Listener<JSONObject> success;
            private Response.ErrorListener fail;
            private int method = Request.Method.POST;

            Builder(RequestQueue queue) {
                this.queue = queue;
            }

            public Builder Url(String url) {
                this.url = url;
                return this;
            }

            public Builder Json(JSONObject json) {
                this.json = json;
                return this;
            }

            public Builder Success(Response.Listener<JSONObject> success) {
                this.success = success;
                return this;
            }

            public Builder Fail(Response.ErrorListener fail) {
                this.fail = fail;
                return this;
            }

            public Builder Method(int method) {
                this.method = method;
                return this;
            }

            /**
             * A GET sends no body: its JSON is dropped.
             */
            public NetRequest build() {
                JSONObject body = method == Request.Method.GET ? null : json;
                return new NetRequest(queue, new JsonObjectRequest(method, url, body, success, fail));
            }
        }
    }

    /**
     * Performs Volley requests with HttpURLConnection.
     */
    private static final class UrlConnectionNetwork implements Network {

        private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            long start = System.currentTimeMillis();
            try {
                byte[] body = request.getBody();
                int method = request.getMethod();
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                connection.setRequestMethod(method < 0 ? (body == null ? "GET" : "POST") : METHODS[method]);
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                byte[] data = in == null ? new byte[0] : ConvertUtils.inputStream2Bytes(in);
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                connection.disconnect();
                NetworkResponse response = new NetworkResponse(status, data, headers, false,
                        System.currentTimeMillis() - start);
                if (status >= 400) {
                    throw new ServerError(response);
                }
                return response;
            } catch (AuthFailureError e) {
                throw e;
            } catch (IOException e) {
                throw new NoConnectionError(e);
            }
        }
    }
}
