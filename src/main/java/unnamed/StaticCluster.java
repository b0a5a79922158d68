/*
 * A map cluster with a fixed center and a mutable, insertion-ordered set of items. Equality and
 * hashCode depend on both the center and the current items, so adding items changes both.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class StaticCluster implements Cluster {

    public final LinkedHashSet items = new LinkedHashSet();
    public final LatLng center;

    public StaticCluster(LatLng latLng) {
        this.center = latLng;
    }

    @Override
    public final Collection getItems() {
        // Returns the live set rather than a copy, so additions by callers change getSize, equals
        // and hashCode.
        return this.items;
    }

    @Override
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StaticCluster)) {
            return false;
        }
        StaticCluster other = (StaticCluster) obj;
        return other.center.equals(this.center) && other.items.equals(this.items);
    }

    @Override
    public final LatLng getPosition() {
        return this.center;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + this.center.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticCluster{mCenter=" + this.center + ", mItems.size=" + this.items.size() + "}";
    }
}
