/*
 * Interface declaring no members of its own beyond those of FunctionMarker.
 */
package unnamed;

public interface SavedStateSource extends FunctionMarker {
}
