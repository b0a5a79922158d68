/*
 * Picks a fraction in the closed range [0, 1] by trying primary first, then fallback, and returns
 * 1.0 when neither supplier gives a usable value.
 */
package unnamed

class FractionSource(
    val primary: ValueSupplier,
    val fallback: ValueSupplier
) {
    // First supplier value within [0, 1], falling back to 1.0.
    fun firstValidFraction(): Double {
        val value1 = primary.value()
        if (value1 != null) {
            val double = value1.toDouble()
            // Both bounds are inclusive, so 0.0 and 1.0 are accepted. A primary value of 1.5 is
            // skipped, and the fallback is tried next.
            if (0.0 <= double && double <= 1.0) {
                return double
            }
        }
        val value2 = fallback.value()
        if (value2 != null) {
            val double2 = value2.toDouble()
            if (0.0 <= double2 && double2 <= 1.0) {
                return double2
            }
        }
        return 1.0
    }

    /**
     * Suspends on primary first and then on fallback, one after the other.
     */
    suspend fun awaitFraction() {
        primary.awaitValue()
        fallback.awaitValue()
    }
}
