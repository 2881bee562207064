package com.quavefen.keyboardforsamsung.ads;

import b.p.d_2;
import b.p.e_2;
import b.p.i;
import b.p.n;

/**
 * Only ON_START reaches AppOpenManager. Calls with onAny set are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void a(i source, e_2.a_2 event, boolean onAny, n logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == e_2.a_2.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already dispatched
                Integer calls = logger.a.get("onStart");
                // Bit 1 marks onStart as dispatched. An absent entry becomes 1, and a second call
                // with the same logger sees 1 and returns.
                int mask = calls != null ? calls : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}
