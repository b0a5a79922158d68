// Stand-in for androidx.compose.foundation.MutatorMutex under its obfuscated name ml3 (only made by its callers, never locked).
package unnamed;

public final class ml3 {
}
