// Stand-in for androidx.compose.ui.layout.MeasurePolicy: here only says which view group a layout node becomes.
package unnamed;

/**
 * Declares no measure method, unlike Compose's MeasurePolicy, which measures and places the
 * children.
 */
public interface MeasurePolicy {
}
