// Stand-in for androidx.compose.runtime.CompositionLocalMap as some callers name it (set on a node as data).
package unnamed;

public class CompositionScope extends LocalsMap {
}
