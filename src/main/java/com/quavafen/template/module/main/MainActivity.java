/*
 * Builds the main page's tab bar from the tabs that HomeConfigLoader fetches, with one fragment
 * per tab swapped into tab_content. The bar stays empty until the list arrives. The tabs list is
 * the shared state: showTabs fills it, and selectTab reads it by position to create pages and tag
 * fragments.
 */
package com.quavafen.template.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beckonandroid.server.ctseligib.a.R;
import com.quavafen.template.module.main.bean.MainTabBean;
import com.quavafen.wallpaper.home.HomeInnerFrg;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.HomeConfigLoader;

/**
 * The main page: the tabs that the server sends, each showing its page.
 */
@Route(path = "/launch/mainActivity")
public class MainActivity extends AppCompatActivity {

    private LinearLayout tabBar;
    /**
     * Indexes match the bar's children, so position i is both tabs.get(i) and the i-th title view.
     */
    private final List<MainTabBean> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tab_bar);
        // A failed fetch is ignored and leaves the page without tabs.
        new HomeConfigLoader().fetchMainTabs(list -> {
            // The list may arrive off the main thread, so views are changed through runOnUiThread;
            // returning Unit satisfies the Kotlin function type.
            runOnUiThread(() -> showTabs(list));
            return Unit.INSTANCE;
        }, msg -> Unit.INSTANCE);
    }

    private void showTabs(List<? extends MainTabBean> list) {
        // The list can arrive after the activity is closing, and it is dropped then, before any
        // fragment work.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        tabs.clear();
        tabs.addAll(list);
        tabBar.removeAllViews();
        int selected = 0;
        for (int i = 0; i < tabs.size(); i++) {
            MainTabBean tab = tabs.get(i);
            TextView title = new TextView(this);
            title.setText(tab.getTitle());
            title.setGravity(Gravity.CENTER);
            final int position = i;
            title.setOnClickListener(v -> selectTab(position));
            // Width 0 with weight 1 gives each title an equal share of the bar.
            tabBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            // The last tab marked showDefault is selected; with none marked, the first tab is.
            if (tab.isShowDefault()) {
                selected = i;
            }
        }
        if (!tabs.isEmpty()) {
            selectTab(selected);
        }
    }

    private void selectTab(int position) {
        String tag = "tab" + position;
        // After replace only the page currently added under its tag remains, so only that page (or
        // one the system restored) is reused; any other is created afresh.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createPage(tabs.get(position));
        }
        // commitAllowingStateLoss lets a switch run even after state is saved, at the cost that it
        // may not survive a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content, fragment, tag)
                .commitAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // The cast assumes the bar holds only the titles that showTabs added.
            TextView title = (TextView) tabBar.getChildAt(i);
            title.setTextColor(i == position ? 0xFF3F51B5 : 0xFF757575);
        }
    }

    private Fragment createPage(MainTabBean tab) {
        if (TextUtils.isEmpty(tab.getPath())) {
            // A tab without a path shows HomeInnerFrg for its index, with 0 as the second
            // argument.
            return HomeInnerFrg.Factory.createFragment(tab.getIndex(), 0);
        }
        // The cast assumes that the routed destination is a Fragment.
        return (Fragment) ARouter.getInstance().build(tab.getPath()).navigation();
    }
}
