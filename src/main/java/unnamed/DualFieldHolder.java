package unnamed;

/**
 * Holds two MutableIntState slots, both null until assigned.
 */
public final class DualFieldHolder {
    public MutableIntState leftSlot;
    public MutableIntState rightSlot;
}
