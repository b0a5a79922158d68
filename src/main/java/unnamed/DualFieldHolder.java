package unnamed;

/**
 * Holds two f04 slots, both null until assigned.
 */
public final class DualFieldHolder {
    public f04 leftSlot;
    public f04 rightSlot;
}
