// Stand-in for androidx.compose.material3.tokens.ColorSchemeKeyTokens and ShapeKeyTokens: the token names callers
// read, kept as data.
package unnamed

/**
 * Only the listed tokens exist here, far fewer than in material3's ColorSchemeKeyTokens and
 * ShapeKeyTokens.
 */
enum class ColorSchemeKeyTokens { OnSurface, OnSurfaceVariant, Primary, Surface }

enum class ShapeKeyTokens { CornerNone }
