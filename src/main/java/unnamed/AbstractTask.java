/*
 * Abstract base joining three interfaces; subclasses must implement release.
 */
package unnamed;

public abstract class AbstractTask implements TaskInterface, TaskCallback, ViewStoreOwner {
    public abstract void release();
}
