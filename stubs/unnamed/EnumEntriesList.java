// Hands on to kotlin.enums.EnumEntriesKt.enumEntries (the stdlib's EnumEntriesList is private): the list of the given enum constants.
package unnamed;

import java.util.AbstractList;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

public final class EnumEntriesList extends AbstractList<Object> {
    private final List<?> entries;

    public EnumEntriesList(Enum[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
