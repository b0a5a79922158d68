// Stand-in for androidx.compose.runtime.ScopeUpdateScope under the name some callers use, whose restart lambda they set as block (kept as data, see RecomposeScope).
package unnamed;

public class ScopeUpdateScope {
    public Object block;
}
