/*
 * Builds and sends a single POST request. create fixes the url and addParam collects parameters,
 * then execute serialises them once with fastjson and hands the network work to the SDK's shared
 * worker thread. The type argument that the response class declares for IResponse is found by
 * reflection and decides how the data field is parsed. Each run ends in one callback, posted to
 * the main thread through onMain.
 */
package com.obraren.tool.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.blankj.utilcode.util.ConvertUtils;
import com.obraren.tool.network.response.IResponse;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求：参数以 JSON 体 POST 到 url，应答为 {"code":0,"msg":"","data":...}；
 * code 非 0 或 HTTP 出错时回调 onFailure，否则把 data 解析成 IResponse 实现类的泛型类型 T。
 * 请求在后台线程执行，回调在主线程。
 */
public class RequestBuilder {

    /**
     * Applies to connecting and to reading alike, so a stalled server fails after at most 15 s in
     * each phase.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Reported when anything in the request throws, such as a timeout, an unparsable body or a
     * failed data conversion.
     */
    private static final String CODE_CONNECT_FAILED = "-1";

    private final String url;
    /**
     * Insertion order is kept, so the JSON body lists keys in the order they were added; adding a
     * key again replaces its value but keeps its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    private RequestBuilder(String url) {
        this.url = url;
    }

    public static RequestBuilder create(String url) {
        return new RequestBuilder(url);
    }

    public RequestBuilder addParam(String key, Object value) {
        // org.json 的对象按其 JSON 文本转成 fastjson 对象
        if (value instanceof org.json.JSONArray || value instanceof org.json.JSONObject) {
            value = JSON.parse(value.toString());
        }
        params.put(key, value);
        return this;
    }

    public <T> void execute(final IResponse<T> response) {
        // Resolved on the calling thread, before any network work starts.
        final Type type = dataType(response.getClass());
        // Serialised now, so parameters added after execute do not reach this request.
        final String body = JSON.toJSONString(params);
        ThreadUtils.runInGlobalWorkThread(() -> {
            String code;
            String msg;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // For status 400 and above the body comes from the error stream, which can be null
                // when the server sends none; text is then empty.
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String text = in == null ? "" : ConvertUtils.inputStream2String(in, "UTF-8");
                String statusMessage = connection.getResponseMessage();
                connection.disconnect();
                JSONObject answer = text.isEmpty() ? null : JSON.parseObject(text);
                // An empty body leaves answer null, which reports the HTTP status and its reason
                // phrase, e.g. code "502" with msg "Bad Gateway".
                if (answer == null) {
                    code = String.valueOf(status);
                    msg = statusMessage;
                } else if (status < 400 && answer.getIntValue("code") == 0) {
                    // data is converted to the resolved type, e.g. a List of beans for
                    // IResponse<List<Bean>>; a conversion error goes to the catch and is reported
                    // as "-1".
                    final T data = answer.getObject("data", type);
                    onMain(() -> response.onSuccess(data));
                    // Returning here skips the failure callback at the end.
                    return;
                } else {
                    // The server's code takes precedence over the HTTP status, e.g. status 500
                    // with {"code":1001} gives "1001"; msg is null when the answer has none.
                    code = answer.containsKey("code") ? answer.getString("code") : String.valueOf(status);
                    msg = answer.getString("msg");
                }
            } catch (Exception e) {
                code = CODE_CONNECT_FAILED;
                // The exception's toString, i.e. its class name followed by any message.
                msg = String.valueOf(e);
            }
            // The lambda can capture only effectively final locals, hence these copies.
            final String failCode = code;
            final String failMsg = msg;
            onMain(() -> response.onFailure(failCode, failMsg));
        });
    }

    /**
     * IResponse 实现类（或其父类）上声明的泛型参数；取不到时按 JSONObject 解析。
     */
    private static Type dataType(Class<?> cls) {
        // Walks from the implementation up through its superclasses, looking only at the
        // interfaces each class declares directly, so an interface that itself extends IResponse
        // is not matched.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    arg = withoutWildcards(arg);
                    // A type variable, e.g. from a generic subclass that leaves T open, falls
                    // through and the search goes on towards the JSONObject default.
                    if (arg instanceof Class || arg instanceof ParameterizedType) {
                        return arg;
                    }
                }
            }
        }
        // Reached e.g. for a raw IResponse implementation, so data is parsed as a JSONObject.
        return JSONObject.class;
    }

    /**
     * Kotlin writes List<out E> as List<? extends E>: parse with the upper bounds.
     */
    private static Type withoutWildcards(Type type) {
        if (type instanceof WildcardType) {
            // Only the first upper bound is used: "? extends Bean" becomes Bean, and an unbounded
            // "?" becomes Object.
            return withoutWildcards(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            // Working on a clone leaves the reflected type's own array untouched.
            Type[] args = parameterized.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = withoutWildcards(args[i]);
            }
            // Rebuilds the type from the cleaned arguments, recursing into nested ones, e.g.
            // Map<String, ? extends List<? extends Bean>> becomes Map<String, List<Bean>>.
            return new ParameterizedTypeImpl(args, parameterized.getOwnerType(), parameterized.getRawType());
        }
        return type;
    }

    private static void onMain(Runnable runnable) {
        // Uses utilcode's ThreadUtils, not the SDK class imported above, to reach the main thread.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }
}
