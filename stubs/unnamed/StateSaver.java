// Stand-in for androidx.compose.runtime.saveable.Saver: kept as data (nothing is saved across processes here).
package unnamed;

public interface StateSaver {
}
