/*
 * Compares by content: equal ids with element-wise equal arguments are equal and hash alike,
 * unlike the identity comparison arrays get by default.
 */
package unnamed

import android.content.Context

/** A string resource and its format arguments, resolved where it is shown. */
class ValueFormat @JvmOverloads constructor(val resId: Int, val args: Array<Any> = emptyArray()) {
    fun resolve(context: Context): String = context.getString(resId, *args)

    override fun equals(other: Any?): Boolean =
        other is ValueFormat && resId == other.resId && args.contentEquals(other.args)

    override fun hashCode(): Int = 31 * resId + args.contentHashCode()
}
