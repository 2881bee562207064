// Stand-in for androidx.lifecycle.GeneratedAdapter (obfuscated).
package b.p;

public interface d_2 {
    void a(i source, e_2.a_2 event, boolean onAny, n logger);
}
