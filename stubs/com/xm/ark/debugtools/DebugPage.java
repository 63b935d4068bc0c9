/*
 * Stand-in for com.xm.ark.debugtools.DebugPage of the SDK's debug kit (no registry serves it):
 * a dialog listing its items' titles; a click on one runs the item. It opens on the given
 * context when that is an activity, else on the activity of its first item.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.utils.PxUtils;

import java.util.ArrayList;
import java.util.List;

public class DebugPage {

    private final Context context;

    private final List<DebugModel> items = new ArrayList<>();

    public DebugPage(Context context) {
        this.context = context;
    }

    public DebugPage addItem(DebugModel item) {
        items.add(item);
        return this;
    }

    public void show() {
        Context host = context;
        if (!(host instanceof Activity) && !items.isEmpty()) {
            host = items.get(0).getActivity();
        }
        LinearLayout list = new LinearLayout(host);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = PxUtils.dip2px(12f);
        for (final DebugModel item : items) {
            TextView row = new TextView(host);
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> item.onClick());
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(host);
        scrollView.addView(list);
        Dialog dialog = new Dialog(host);
        dialog.setContentView(scrollView);
        dialog.show();
    }
}
