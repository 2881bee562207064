// Stand-in for androidx.lifecycle.LifecycleRegistry: only setCurrentState moves its state, and it dispatches nothing.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State state) {
        this.state = state;
    }
}
