/*
 * Holds one ViewModelSource, fixed at construction.
 */
package unnamed;

public final class ViewModelHolder {
    public final ViewModelSource source;

    public ViewModelHolder(ViewModelSource source) {
        this.source = source;
    }
}
