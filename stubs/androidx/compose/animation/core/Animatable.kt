// Stand-in for androidx.compose.animation.core (Animatable, AnimationSpec, AnimationVector1D), which no registry here
// serves: a value animated towards a target; animateTo sets the target at once (no frames are run).
package androidx.compose.animation.core

interface AnimationSpec<T>

class AnimationVector1D

class Animatable<T, V>(initialValue: T) {
    /** The compiled Animatable(initialValue, typeConverter, visibilityThreshold, label) with defaults; the converter
     * and threshold are not needed here. */
    constructor(initialValue: T, typeConverter: Any?, visibilityThreshold: T?, mask: Int) : this(initialValue)

    var value: T = initialValue
        private set

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>) {
        value = targetValue
    }
}
