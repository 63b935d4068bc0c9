/*
 * Stands in for the ad SDK's com.xm.ark.base.net.BaseNetController (no registry serves the SDK):
 * controllers build JSON requests on Volley against the app's host (UrlHelper).
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.tool.network.UrlHelper;

import org.json.JSONObject;

import java.io.File;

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
            // Volley.newRequestQueue touches Apache HttpClient, which SDK 35 no longer has
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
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
}
