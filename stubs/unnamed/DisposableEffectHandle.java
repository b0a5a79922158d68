// Stand-in for androidx.compose.runtime.DisposableEffectImpl: the effect runs when the handle is made (as the Compose
// stand-in's DisposableEffect runs it on first composition); what it returns for onDispose runs when the handle is
// forgotten (the effect left the composition).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisposableEffectHandle {
    public final Object onDispose;

    public DisposableEffectHandle(Function1 effect) {
        // Runs the effect at once, during composition; Compose waits until the composition is
        // applied.
        this.onDispose = effect.invoke(DisposableScope.INSTANCE);
    }

    public void onForgotten() {
        if (onDispose instanceof Function0) {
            ((Function0<?>) onDispose).invoke();
        }
    }
}
