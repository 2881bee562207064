// Stand-in for FirebaseRemoteConfigSettings (with its Builder b_2).
package c.d.d.a0;

public class o {
    public o(b_2 builder, Object unused) {}

    public static class b_2 {
        public long a;
    }
}
