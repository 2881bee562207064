// Stand-in for androidx.lifecycle.LifecycleOwner (obfuscated).
package b.p;

public interface i {
}
