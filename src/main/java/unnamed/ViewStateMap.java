/*
 * Groups five int-keyed SparseArrays, created empty, with a fixed width and height. It also keeps
 * a listener and a renderer, which start as null.
 */
package unnamed;

import android.util.SparseArray;

public final class ViewStateMap {
    /**
     * SparseArray get returns null for a key that was never put.
     */
    public final SparseArray sizes;
    public final SparseArray offsets;
    public final SparseArray colors;
    public final SparseArray labels;
    public final SparseArray flags;
    public final int width;
    public final int height;
    public StateListener listener;
    public LogProvider renderer;

    public ViewStateMap(int width, int height) {
        this.width = width;
        this.height = height;
        this.sizes = new SparseArray();
        this.offsets = new SparseArray();
        this.colors = new SparseArray();
        this.labels = new SparseArray();
        this.flags = new SparseArray();
    }
}
