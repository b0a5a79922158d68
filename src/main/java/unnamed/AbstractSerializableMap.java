/*
 * Abstract base type that is both Serializable and a raw Map, with no members.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public abstract class AbstractSerializableMap implements Serializable, Map {
}
