/*
 * Holds a UI state flow and an event flow tied to a wearable capability, and handles user actions.
 * The constructor creates the state flow at InitialState and a channel exposed as events,
 * registers itself as a capability listener, then calls refresh. Capability changes and
 * RefreshAction call refresh again, and onCleared unregisters the listener. InstallAction sends a
 * market-details intent through a remote launcher and reports the outcome to one of two callbacks
 * on a main-looper executor.
 */
package unnamed;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModel;

public final class WearHostViewModel extends ViewModel implements CapabilityClient.OnCapabilityChangedListener {
    /**
     * Starts at InitialState; stateCollector wraps this same flow.
     */
    public final MutableStateFlow currentState;
    public final Channel channel;
    public final WearNodeManager wearNodeManager;
    public final BluetoothHelper bluetoothHelper;
    public final Flow events;
    public final UiStateAdapter stateCollector;

    public WearHostViewModel(WearNodeManager wearNodeManager, BluetoothHelper bluetoothHelper) {
        this.wearNodeManager = wearNodeManager;
        this.bluetoothHelper = bluetoothHelper;
        this.currentState = StateFlows.create(InitialState.INSTANCE);
        this.stateCollector = new UiStateAdapter(this.currentState);
        this.channel = CoreUtils.newChannel(0, 7, null);
        this.events = FlowConversions.asFlow(this.channel);
        // A registration failure is only logged: construction continues and the first refresh
        // still runs, but no capability changes will arrive.
        try {
            Context context = wearNodeManager.context;
            Wearable.getCapabilityClient(context).addListener(this, "verify_find_my_phone_wear_app");
        } catch (Exception e) {
            Logger.INSTANCE.e(e, "addCapabilityListener");
        }
        // Called last, so the suspend block is handed a view model whose fields are all assigned.
        refresh();
    }

    /**
     * A RefreshAction reruns refresh, an InstallAction opens the store listing through the remote
     * launcher, and any other action type ends in WhenErrors.unexpected().
     */
    public final void handleAction(WearAction action) {
        if (action instanceof RefreshAction) {
            refresh();
            return;
        }
        if (action instanceof InstallAction) {
            String nodeId = ((InstallAction) action).nodeId;
            ResultCallback onSuccess = new ResultCallback(this, 1);
            ResultCallback onFailure = new ResultCallback(this, 2);
            Intent intent = new Intent("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE")
                    .setData(Uri.parse("market://details?id=com.ua.selvirex.antitheft"));
            Context context = wearNodeManager.context;
            RemoteLauncher launcher = new RemoteLauncher(context, 17);
            ConnectionState state = (ConnectionState) launcher.state;
            PendingResult result;
            // A connected launcher builds the task from its own state and executor; otherwise the
            // task is built from the target node id.
            if (state.connected) {
                Executor launcherExecutor = (Executor) launcher.executor;
                result = FutureBuilder.build(new LaunchTask(launcher, intent, state, launcherExecutor));
            } else {
                result = FutureBuilder.build(new LaunchTask(launcher, intent, nodeId, 5));
            }
            // ResultCallback 1 is wired as the success path and ResultCallback 2 as the failure
            // path.
            ResultListener listener = new ResultListener(result, onSuccess, onFailure, 8);
            Executor callbackExecutor;
            // From API 28 the context's main executor is used; before that, a Handler on the main
            // looper posts the callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                callbackExecutor = ContextExecutors.mainExecutor(context);
            } else {
                Handler handler = new Handler(context.getMainLooper());
                callbackExecutor = new HandlerExecutor(handler, 0);
            }
            result.listeners.add(listener, callbackExecutor);
            return;
        }
        WhenErrors.unexpected();
    }

    /**
     * Every capability change triggers a full refresh, whatever the supplied info holds.
     */
    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityChanged) {
        refresh();
    }

    /**
     * Removes the listener under the same capability name used at registration; a failure is only
     * logged.
     */
    @Override
    public final void onCleared() {
        try {
            Context context = this.wearNodeManager.context;
            Wearable.getCapabilityClient(context).removeListener(this, "verify_find_my_phone_wear_app");
        } catch (Exception e) {
            Logger.INSTANCE.e(e, "removeCapabilityListener");
        }
    }

    public final void refresh() {
        CoroutineScope viewModelScope = ViewModelScopes.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
        // Launches the suspend block in the scope obtained for this view model, on the default
        // dispatcher.
        CoroutineUtilsKt.launch(viewModelScope, defaultDispatcher, null, new SuspendBlock(this, null, 4), 2);
    }
}
