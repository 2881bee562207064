// Stand-in for Firebase RemoteConfigComponent.
package c.d.d.a0;

public class p {
    public j c() {
        return new j();
    }
}
