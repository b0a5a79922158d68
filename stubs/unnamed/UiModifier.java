// Stand-in for androidx.compose.ui.Modifier under a second name some callers use.
package unnamed;

public interface UiModifier extends Modifier {
}
