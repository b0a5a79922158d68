/*
 * Fragment that keeps a registry of keyed lifecycle callbacks and forwards its own lifecycle to
 * them. Each start, resume, stop and destroy step sets superCalled, stores a stage number in the
 * registry (2, 3, 4, 5) and then calls every registered callback. performCreate first brings the
 * child fragment manager to state 1, restoring it from saved state when present, and only then
 * restores the callbacks from the bundle; saveInstanceState writes them back. Activity results and
 * dumps go to the superclass first, then to every callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleCallbackFragment extends BaseFragment implements CallbackHost {
    /**
     * Static weak-keyed map; its keys are not held strongly, so an entry can disappear once its
     * key is otherwise unreachable.
     */
    public static final WeakHashMap instanceCache = new WeakHashMap<>();
    public final CallbackRegistry callbacks = new CallbackRegistry(11, false);

    @Override
    public final void performResume() {
        this.superCalled = true;
        CallbackRegistry registry = this.callbacks;
        registry.state = 3;
        for (HostLifecycleCallback callback : (Collection<HostLifecycleCallback>) ((Map) registry.content).values()) {
            callback.onResume();
        }
    }

    @Override
    public final void saveInstanceState(Bundle bundle) {
        this.callbacks.save(bundle);
    }

    @Override
    public final void performStart() {
        this.superCalled = true;
        CallbackRegistry registry = this.callbacks;
        registry.state = 2;
        for (HostLifecycleCallback callback : (Collection<HostLifecycleCallback>) ((Map) registry.content).values()) {
            callback.onStart();
        }
    }

    @Override
    public final void performStop() {
        this.superCalled = true;
        CallbackRegistry registry = this.callbacks;
        registry.state = 4;
        for (HostLifecycleCallback callback : (Collection<HostLifecycleCallback>) ((Map) registry.content).values()) {
            callback.onStop();
        }
    }

    @Override
    public final void addCallback(String key, HostLifecycleCallback callback) {
        // Callbacks are stored by key; getCallback reads them back by the same key.
        this.callbacks.register(key, callback);
    }

    @Override
    public final HostLifecycleCallback getCallback(Class type, String key) {
        // type.cast throws ClassCastException when the stored callback has another type; a missing
        // key gives null.
        return (HostLifecycleCallback) type.cast(((Map) this.callbacks.content).get(key));
    }

    @Override
    public final Activity getLifecycleActivity() {
        // Null until the fragment has a host; after that, the host's activity.
        FragmentHost fragmentHost = this.host;
        if (fragmentHost == null) {
            return null;
        }
        return fragmentHost.activity;
    }

    @Override
    public final void dumpState(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        super.dumpState(prefix, fileDescriptor, printWriter, args);
        for (HostLifecycleCallback callback : (Collection<HostLifecycleCallback>) ((Map) this.callbacks.content).values()) {
            callback.dump(prefix, fileDescriptor, printWriter, args);
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        super.handleActivityResult(requestCode, resultCode, intent);
        for (HostLifecycleCallback callback : (Collection<HostLifecycleCallback>) ((Map) this.callbacks.content).values()) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void performCreate(Bundle bundle) {
        this.superCalled = true;
        Bundle saved = this.savedState;
        if (saved != null) {
            // Restores the child manager from the saved child bundle and clears its saved and
            // stopped flags so that it is allowed to move to state 1.
            Bundle childState = saved.getBundle("childFragmentManager");
            if (childState != null) {
                this.childManager.restoreState(childState);
                FragmentRegistry manager = this.childManager;
                manager.stateSaved = false;
                manager.stopped = false;
                manager.stateModel.stateSaved = false;
                manager.moveToState(1);
            }
        }
        FragmentRegistry manager = this.childManager;
        // Without saved child state, or if the manager is still below 1, the same reset brings it
        // to state 1, so it is at least created before the callbacks are restored.
        if (manager.currentState < 1) {
            manager.stateSaved = false;
            manager.stopped = false;
            manager.stateModel.stateSaved = false;
            manager.moveToState(1);
        }
        // Callbacks are restored from the bundle argument, not from savedState.
        this.callbacks.restore(bundle);
    }

    @Override
    public final void performDestroy() {
        this.superCalled = true;
        CallbackRegistry registry = this.callbacks;
        registry.state = 5;
        for (HostLifecycleCallback callback : (Collection<HostLifecycleCallback>) ((Map) registry.content).values()) {
            callback.onDestroy();
        }
    }
}
