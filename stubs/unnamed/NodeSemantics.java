// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under the name the code uses.
package unnamed;

public interface NodeSemantics {
}
