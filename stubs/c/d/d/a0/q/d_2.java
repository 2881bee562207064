// Stand-in for Firebase Remote Config's fetch Continuation.
package c.d.d.a0.q;

public class d_2 {
    public d_2(l fetchHandler, long minimumFetchIntervalInSeconds) {}
}
