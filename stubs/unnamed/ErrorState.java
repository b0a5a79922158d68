// Stand-in for a Compose layout scope (the receiver of a content slot, ColumnScope/LazyItemScope-like) under the name some callers use.
package unnamed;

public interface ErrorState {
}
