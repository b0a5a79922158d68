/*
 * Runs one of two suspend actions chosen by variant, casting the untyped state to the type that
 * branch expects. Variant 0 scrolls a semantics node vertically by level and returns the distance
 * consumed. Any other variant settles a dismiss state, using level as the fling velocity.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class BrightnessCoroutine(private val variant: Int, private val state: Any?, private val level: Float) {
    suspend fun runBrightness(scope: CoroutineScope): Any {
        when (variant) {
            0 -> {
                val owner = state as ScrollSemanticsOwner
                val scrollBy = checkNotNull(owner.node.config.getOrNull(ScrollActions.scrollByOffset))
                val range: AxisRange = owner.node.config[ScrollProperties.verticalRange]
                // x = 0 in the high 32 bits, y = level in the low 32 bits
                val packed = (0f.toRawBits().toLong() shl 32) or (level.toRawBits().toLong() and 0xffffffffL)
                val consumed = scrollBy(PackedOffset(packed))
                return Float.fromBits((consumed.packedValue and 0xffffffffL).toInt())
            }
            else -> {
                val dismissState = state as DismissState
                val velocity = level
                val draggable = dismissState.draggableState
                val current = draggable.currentValueState.value
                val target = draggable.computeTarget(draggable.requireOffset(), velocity, current)
                // A rejected target makes the drag animate back to the current value instead.
                if (draggable.confirmValueChange(target)) {
                    draggable.anchoredDrag(target, MutationPriority.Default) { draggable.animateWithVelocity(velocity) }
                } else {
                    draggable.anchoredDrag(current, MutationPriority.Default) { draggable.animateWithVelocity(velocity) }
                }
                return Unit
            }
        }
    }
}
