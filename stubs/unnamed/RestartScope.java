// Stand-in for androidx.compose.runtime.RecomposeScopeImpl (the ScopeUpdateScope endRestartGroup gives), see RecomposeScope.
package unnamed;

public class RestartScope extends RecomposeScope {
}
