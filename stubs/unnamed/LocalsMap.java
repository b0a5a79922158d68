// Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap, the locals a node receives: kept as data.
package unnamed;

public class LocalsMap {
}
