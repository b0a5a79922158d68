// Stand-in for the type of androidx.compose.runtime.Composer.Empty under another name some callers use.
package unnamed;

public interface SlotMarker {
}
