// Stand-in for a maps-compose composition-local holder (DefaultValueFactory case 12, a Boolean local) under the name
// the code uses: local is the local (no value unless provided).
package unnamed;

public final class MyLocationState {
    public static final LocalKeyHolder local = new LocalKeyHolder(null);

    private MyLocationState() {
    }
}
