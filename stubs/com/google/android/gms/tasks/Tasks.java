// Stand-in for Play services Tasks: call runs the callable on the executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {
    public static void call(Executor executor, final Callable<?> callable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callable.call();
                } catch (Exception e) {
                    // The real call keeps a failure in the task it returns; no caller reads it.
                }
            }
        });
    }
}
