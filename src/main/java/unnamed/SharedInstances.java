/*
 * Holds one SharedInstances object and one SharedValue, each created once when the class
 * initialises.
 */
package unnamed;

public final class SharedInstances {
  public static final SharedInstances INSTANCE;
  public static final SharedValue secondaryInstance;

  static {
    SharedInstances instance = new SharedInstances();
    INSTANCE = instance;
    SharedValue value = new SharedValue();
    secondaryInstance = value;
  }
}
