/*
 * Read-only access to three ints: size, index and position.
 */
package unnamed;

public interface SizedSource {

	int getSize();

	int getIndex();

	int getPosition();
}
