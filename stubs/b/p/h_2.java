// Stand-in for androidx.lifecycle.LifecycleObserver (obfuscated).
package b.p;

public interface h_2 {
}
