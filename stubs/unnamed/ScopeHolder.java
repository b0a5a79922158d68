// Stand-in for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller, the remembered holder of rememberCoroutineScope's scope.
package unnamed;

/**
 * Cancels nothing; Compose's holder is a RememberObserver that cancels the scope when forgotten or
 * abandoned.
 */
public final class ScopeHolder {
    public final kotlinx.coroutines.CoroutineScope scope;

    public ScopeHolder(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }
}
