/*
 * Describes a time span that holds an immutable copy of its entries.
 */
package unnamed;

import java.util.List;

public final class TimeRange {
    public final ImmutableItemList entries;
    public final long startUs;
    public final long durationUs;
    public final long endUs;

    public TimeRange(long startUs, long durationUs, List list) {
        this.entries = ImmutableItemList.copyOf(list);
        this.startUs = startUs;
        this.durationUs = durationUs;
        // If either input equals the sentinel value, the end takes that value too; otherwise the
        // end is the sum, so start 1000 and duration 500 give 1500.
        this.endUs = (startUs == -9223372036854775807L || durationUs == -9223372036854775807L) ? -9223372036854775807L : startUs + durationUs;
    }
}
