/*
 * Keeps time-ranged cues in a list ordered by start time and answers three questions about a given
 * time: which cues are active, when the active set next changes, and where the latest boundary at
 * or before it lies. addCue keeps the order, and every query relies on it to stop scanning at the
 * first cue that starts after the query time. getCues reorders the active cues with a shared
 * static comparator before flattening their entries. The value -9223372036854775807L serves as an
 * internal "no time" marker in arguments and results.
 */
package unnamed;

import java.util.ArrayList;

public final class CueTimeline implements Timeline {

    /**
     * Built once in the static block from two key comparators, extractor 8 with TimeOrder.START
     * and extractor 9 with TimeOrder.END, and shared by every instance.
     */
    public static final CueOrdering cueOrder;

    /**
     * Kept in non-decreasing startUs order by addCue; the early breaks in every query depend on
     * this.
     */
    public final ArrayList cues;

    static {
        TimeOrder startOrder = TimeOrder.START;
        KeyExtractor startKey = new KeyExtractor(8);
        KeyComparator startComparator = new KeyComparator(startKey, startOrder);

        TimeOrder endOrder = TimeOrder.END;
        KeyExtractor endKey = new KeyExtractor(9);
        KeyComparator endComparator = new KeyComparator(endKey, endOrder);

        cueOrder = new CueOrdering(startComparator, endComparator);
    }

    public CueTimeline() {
        this.cues = new ArrayList();
    }

    @Override
    public ImmutableList getCues(long timeUs) {
        // No cue can be active before the earliest start, so an empty list is returned without
        // scanning.
        if (cues.isEmpty() || timeUs < ((TimeRange) cues.get(0)).startUs) {
            EmptyList empty = ImmutableList.EMPTY;
            return SortedList.EMPTY;
        }

        ArrayList result = new ArrayList();

        for (int i = 0; i < cues.size(); i++) {
            TimeRange timeRange = (TimeRange) cues.get(i);
            // A cue is active on a half-open range: a cue spanning [1000, 2000) is active at 1000
            // but not at 2000.
            if (timeUs >= timeRange.startUs && timeUs < timeRange.endUs) {
                result.add(timeRange);
            }
            // Because later cues start no earlier, none after this one can be active.
            if (timeUs < timeRange.startUs) {
                break;
            }
        }

        // The active cues are ordered by cueOrder rather than left in start order before their
        // entries are collected.
        SortedList sortedResult = ImmutableList.sort(cueOrder, result);
        ImmutableListBuilder builder = ImmutableList.builder();

        for (int i = 0; i < sortedResult.size; i++) {
            builder.add(((TimeRange) sortedResult.get(i)).entries);
        }

        return builder.build();
    }

    @Override
    public long getNextCueChangeTime(long timeUs) {
        // next holds the smallest candidate seen so far: the end of any active cue, or the start
        // of the first future cue. For example, with cues [0,5), [3,10) and [12,20) at time 4,
        // both active ends give min(5,10)=5, then the cue starting at 12 gives min(5,12)=5 and
        // stops the scan.
        long next = -9223372036854775807L;

        for (int i = 0; i < cues.size(); i++) {
            long start = ((TimeRange) cues.get(i)).startUs;
            long end = ((TimeRange) cues.get(i)).endUs;

            if (timeUs >= start) {
                if (timeUs < end) {
                    if (next == -9223372036854775807L) {
                        next = end;
                    } else {
                        next = Math.min(next, end);
                    }
                }
            } else {
                if (next == -9223372036854775807L) {
                    next = start;
                } else {
                    next = Math.min(next, start);
                }
                // Only the first future cue matters, since every later cue starts no earlier.
                break;
            }
        }

        // If no cue contributed a candidate, for example when the list is empty or every cue ended
        // before timeUs, Long.MIN_VALUE is returned instead of the internal marker.
        return next != -9223372036854775807L ? next : Long.MIN_VALUE;
    }

    @Override
    public boolean addCue(TimeRange timeRange, long presentationTimeUs) {
        long startTime = timeRange.startUs;

        // Both the start and the duration must differ from the marker value.
        ObjectsUtils.checkArgument(startTime != -9223372036854775807L);
        ObjectsUtils.checkArgument(timeRange.durationUs != -9223372036854775807L);

        // The return value reports whether the new cue covers presentationTimeUs, using the same
        // half-open rule as getCues.
        boolean isPresentation = (startTime <= presentationTimeUs && presentationTimeUs < timeRange.endUs);

        // Scanning from the back places the cue after every cue with an equal or earlier start.
        // For example, starts [0,5,5,9] plus a new 5 puts it at index 3, after both existing 5s.
        for (int i = cues.size() - 1; i >= 0; i--) {
            if (startTime >= ((TimeRange) cues.get(i)).startUs) {
                cues.add(i + 1, timeRange);
                return isPresentation;
            }
        }

        // Reached when the cue starts before every stored cue, or when the list is empty.
        cues.add(0, timeRange);
        return isPresentation;
    }

    @Override
    public void clear() {
        cues.clear();
    }

    @Override
    public long getPreviousCueEnd(long timeUs) {
        if (cues.isEmpty() || timeUs < ((TimeRange) cues.get(0)).startUs) {
            return -9223372036854775807L;
        }

        // Seeding with the first start keeps the result from ever falling below it.
        long previousEnd = ((TimeRange) cues.get(0)).startUs;

        for (int i = 0; i < cues.size(); i++) {
            long start = ((TimeRange) cues.get(i)).startUs;
            long end = ((TimeRange) cues.get(i)).endUs;

            // A cue that has ended contributes its end, and an active cue contributes its start.
            // For example, with [0,5) and [3,10) at time 7 the result is max(5,3)=5.
            if (end <= timeUs) {
                previousEnd = Math.max(previousEnd, end);
            } else if (start <= timeUs) {
                previousEnd = Math.max(previousEnd, start);
            } else {
                break;
            }
        }

        return previousEnd;
    }

    @Override
    public void discardCuesBefore(long timeUs) {
        int i = 0;
        while (i < cues.size()) {
            long start = ((TimeRange) cues.get(i)).startUs;

            // Only cues that both start and end strictly before timeUs are removed; a cue ending
            // exactly at timeUs stays. The i-- paired with the i++ below keeps the index on the
            // element that shifted into the removed slot.
            if (timeUs > start && timeUs > ((TimeRange) cues.get(i)).endUs) {
                cues.remove(i);
                i--;
            } else if (timeUs < start) {
                // Cues after this one start later still, so none of them can qualify.
                break;
            }
            i++;
        }
    }
}
