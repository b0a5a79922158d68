/*
 * An empty final subclass of FileUtils that adds no members.
 */
package unnamed;

public final class PlaceholderCancellationException extends FileUtils {
}
