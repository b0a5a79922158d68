// Stand-ins for material3 internals the decompiled code names: AnchoredDragFinishedSignal (the cancellation that ends
// a running anchored drag before the next one starts) and nu1, the FloatingActionButtonElevationAnimatable, whose
// animateElevation (animateToInteraction) keeps the interaction it was last moved to as data (no frames are run).
package unnamed

import java.util.concurrent.CancellationException

class AnchoredDragFinishedSignal : CancellationException()

class nu1 {
    var targetInteraction: Interaction? = null
}

fun animateToInteraction(animatable: nu1, to: Interaction?) {
    animatable.targetInteraction = to
}
