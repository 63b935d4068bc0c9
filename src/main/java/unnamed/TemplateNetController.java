package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class TemplateNetController extends BaseNetController {

    protected TemplateNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName =  StringDecryptor.decryptText("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695811673507L) {
            System.out.println(elapsed + StringDecryptor.decryptText(""));
        }
        return funName;
    }

    protected void requestJson(String path, Response.Listener<JSONObject> listener, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String requestUrl = getUrl(StringDecryptor.decryptText("")+path);
        JSONObject jsonObject = new JSONObject();
        requestBuilder().Url(requestUrl).Json(jsonObject).Success(listener).Fail(error).Method(Request.Method.GET).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695811673508L) {
            System.out.println(elapsed + StringDecryptor.decryptText(""));
        }
    }
}
