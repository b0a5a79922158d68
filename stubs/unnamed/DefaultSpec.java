// Stand-in for the animation spec some callers read (and then leave unused) from Compose foundation's selection
// magnifier under this name, kept as data.
package unnamed;

public final class DefaultSpec {
}
