// Stand-in for androidx.lifecycle.LifecycleRegistry (obfuscated): its state never moves, so it dispatches nothing.
package b.p;

public class j extends e_2 {
    public e_2.b_2 b_4 = e_2.b_2.INITIALIZED;

    public void a(h_2 observer) {
    }
}
