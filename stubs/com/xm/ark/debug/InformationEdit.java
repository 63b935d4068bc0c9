/*
 * Stand-in for com.xm.ark.debug.InformationEdit of the ad SDK (no registry serves it): the
 * debug panel's item that edits a debug config value (a name and a value, saved through
 * DebugConfigStore.putValue).
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xm.ark.debugtools.model.DebugModel;

public final class InformationEdit {

    private InformationEdit() {
    }

    public static DebugModel createDebugModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit", () -> {
            final Dialog dialog = new Dialog(activity);
            LinearLayout form = new LinearLayout(activity);
            form.setOrientation(LinearLayout.VERTICAL);
            final EditText name = new EditText(activity);
            name.setHint(DebugConfigStore.ConfigKeys.keyName);
            final EditText value = new EditText(activity);
            value.setHint(DebugConfigStore.ConfigKeys.valueName);
            Button save = new Button(activity);
            save.setText(android.R.string.ok);
            save.setOnClickListener(v -> {
                DebugConfigStore.getInstance().putValue(name.getText().toString(), value.getText().toString());
                dialog.dismiss();
            });
            form.addView(name);
            form.addView(value);
            form.addView(save);
            dialog.setContentView(form);
            dialog.show();
        });
    }
}
