// Stand-in: Compose's Color.toArgb() under the decompiled name, for a colour packed as Compose packs an sRGB one
// (ARGB in the high 32 bits).
package unnamed

object ColorConversions {
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()
}
