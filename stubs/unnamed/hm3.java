// Stand-in for androidx.navigation.NavBackStackEntry under its obfuscated name hm3: its destination (b).
package unnamed;

public final class hm3 {
    public final bn3 b;

    public hm3(bn3 b) {
        this.b = b;
    }
}
