// Stand-ins for material3 internals the decompiled code names: AnchoredDragFinishedSignal (the cancellation that ends
// a running anchored drag before the next one starts) and FabElevationAnimatable (material3's FloatingActionButtonElevationAnimatable), whose
// animateElevation (animateToInteraction) keeps the interaction it was last moved to as data (no frames are run).
package unnamed

import java.util.concurrent.CancellationException

class AnchoredDragFinishedSignal : CancellationException()

class FabElevationAnimatable {
    var targetInteraction: Interaction? = null
}

fun animateToInteraction(animatable: FabElevationAnimatable, to: Interaction?) {
    animatable.targetInteraction = to
}
