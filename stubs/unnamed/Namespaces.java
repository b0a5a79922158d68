// Koin's root scope qualifier under the name LambdaSwitch's inlined module bodies read: the scope that a module's
// definitions are declared in.
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class Namespaces {
    public static final Qualifier DEFAULT = ScopeRegistry.Companion.getRootScopeQualifier();

    private Namespaces() {
    }
}
