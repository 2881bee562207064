/*
 * Routes process lifecycle events to AppOpenManager. Only ON_START is acted on, calling
 * owner.onStart; every other event, including the on-any pass, is ignored.
 */
package com.quavefen.keyboardforsamsung.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager declares no ON_ANY handler, so the on-any pass has nothing to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already dispatched with the same logger
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}
