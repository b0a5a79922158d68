// Stand-in for androidx.compose.ui.platform.ViewConfiguration, kept as data.
package unnamed;

/**
 * This class is empty, unlike ViewConfiguration, which gives timeouts and touch slop.
 */
public final class ComposeViewConfiguration {
}
