// Stand-in for androidx.compose.runtime.MutableIntState (the size states a lazy item's scope keeps).
package unnamed;

/**
 * Declares no intValue, unlike Compose's MutableIntState.
 */
public interface MutableIntState extends MutableStateHolder {
}
