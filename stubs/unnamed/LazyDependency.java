// Stands for kotlin.Lazy (the type of a lazy { } delegate field); LazyValue is one.
package unnamed;

public interface LazyDependency extends kotlin.Lazy<Object> {
}
