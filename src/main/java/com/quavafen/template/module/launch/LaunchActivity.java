package com.quavafen.template.module.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.module.main.MainActivity;

/**
 * The start page. Opens the route given in its "targetUrl" extra, or the main page.
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a targetUrl, the main page opens.
        Intent intent = new Intent(this, MainActivity.class);
        String targetUrl = getIntent().getStringExtra("targetUrl");
        if (!TextUtils.isEmpty(targetUrl)) {
            // Resolves the routed class as the notification does, and hands the extras on.
            Postcard postcard = ARouter.getInstance().build(targetUrl);
            // Fills in the destination class. ARouter throws when the path has no route.
            LogisticsCenter.completion(postcard);
            intent = new Intent(this, postcard.getDestination());
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        // Finished after starting the next page, so the start page does not stay in the back
        // stack.
        finish();
    }
}
