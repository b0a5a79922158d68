// Stand-ins for the defaults of Compose's Android composition locals (AndroidCompositionLocals: noLocalProvidedFor)
// under the names CompositionLocals uses: reading a local that no host provided fails, naming the local.
package unnamed

private fun notProvided(name: String): () -> Any? = { throw IllegalStateException("CompositionLocal $name not present") }

object LocalDefaults {
    @JvmField val FONT_FAMILY = notProvided("LocalFontFamily")
    @JvmField val LAYOUT_DIRECTION = notProvided("LocalLayoutDirection")
    @JvmField val DENSITY = notProvided("LocalDensity")
    @JvmField val SHAPE = notProvided("LocalShape")
    @JvmField val COLOR = notProvided("LocalColor")
}

object SizeDefaults {
    @JvmField val SIZE = notProvided("LocalSize")
}
