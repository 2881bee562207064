// Stand-in for Firebase Remote Config's activate SuccessContinuation.
package c.d.d.a0;

public class c_2 {
    public c_2(j remoteConfig) {}
}
