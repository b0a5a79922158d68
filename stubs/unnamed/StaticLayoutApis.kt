// Stand-in for Compose ui-text's StaticLayoutFactory28, 33 and 35 (the StaticLayout.Builder options set only from
// those API levels) under the names some callers use; they hand on to the platform builder. The compiled calls pass
// no flags: fallback line spacing is on (Compose's default) and bounds-for-width stays at the platform's false.
package unnamed

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout

object StaticLayoutApi28 {
    @JvmStatic
    fun setUseLineSpacingFromFallbacks(builder: StaticLayout.Builder) {
        builder.setUseLineSpacingFromFallbacks(true)
    }
}

object StaticLayoutApi33 {
    @JvmStatic
    fun lineBreakConfigBuilder(): LineBreakConfig.Builder = LineBreakConfig.Builder()

    @JvmStatic
    fun setLineBreakConfig(builder: StaticLayout.Builder, config: LineBreakConfig) {
        builder.setLineBreakConfig(config)
    }
}

object StaticLayoutApi35 {
    @JvmStatic
    fun setUseBoundsForWidth(builder: StaticLayout.Builder) {
        builder.setUseBoundsForWidth(false)
    }
}
