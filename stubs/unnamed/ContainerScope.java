// Stand-in for androidx.compose.foundation.layout.PaddingValues (the inner padding Scaffold gives its content) as some callers name it.
package unnamed;

public interface ContainerScope {
}
