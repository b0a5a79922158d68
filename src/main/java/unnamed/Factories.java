/*
 * Offers a shared BondingSettingsBridge built with argument 0 and a factory that builds a new one
 * with the no-argument constructor.
 */
package unnamed;

public abstract class Factories {
    public static final BondingSettingsBridge DEFAULT = new BondingSettingsBridge(0);

    public static final BondingSettingsBridge newInstance() {
        return new BondingSettingsBridge();
    }
}
