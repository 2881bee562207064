// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (obfuscated).
package b.p;

public class r implements i {
    public static final r s = new r();
    public final j p = new j();
}
