// Stand-in for Firebase Remote Config's set-settings Callable.
package c.d.d.a0;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    public a_2(j remoteConfig, o settings) {}

    @Override
    public Void call() {
        return null;
    }
}
