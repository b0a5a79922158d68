// Stand-in for androidx.compose.runtime.DisposableEffectImpl: the effect runs when the handle is made (as the Compose
// stand-in's DisposableEffect runs it on first composition); what it returns for onDispose is kept as data.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectHandle {
    public final Object onDispose;

    public DisposableEffectHandle(Function1 effect) {
        this.onDispose = effect.invoke(DisposableScope.INSTANCE);
    }
}
