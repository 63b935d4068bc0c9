/*
 * Stand-in for com.xm.ark.debugtools.DebugPageFactory of the SDK's debug kit (no registry
 * serves it): makes an empty debug page.
 */
package com.xm.ark.debugtools;

import android.content.Context;

public final class DebugPageFactory {

    private DebugPageFactory() {
    }

    public static DebugPage create(Context context) {
        return new DebugPage(context);
    }
}
