// Stand-in for a Compose layout scope (the receiver of a list item's or box's content, LazyItemScope-like) under the name some callers use.
package unnamed;

public interface StatefulHolder {
}
