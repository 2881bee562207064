// Stand-in for androidx.lifecycle.ProcessLifecycleOwner.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    /**
     * Nothing here calls setCurrentState, so this stays INITIALIZED; AndroidX follows the app's
     * foreground state.
     */
    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    public static LifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
