// Stand-in for androidx.compose.foundation.MutatorMutex (only made by its callers, never locked).
package unnamed;

public final class MutatorMutex {
}
