// Stand-in for androidx.compose.material3.SheetValue under the name the code uses.
package unnamed;

public enum SheetPosition {
    Hidden,
    Expanded,
    PartiallyExpanded
}
