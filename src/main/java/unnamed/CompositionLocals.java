/*
 * Holds the shared composition-local keys, each created once in the static block with its default
 * taken from LocalDefaults or SizeDefaults, plus a helper that reports a missing local.
 */
package unnamed;

public abstract class CompositionLocals {
  public static final LocalKey LocalFontFamily;
  public static final LocalKeyHolder LocalLayoutDirection;
  public static final LocalKey LocalSize;
  public static final LocalKeyHolder LocalDensity;
  public static final LocalKeyHolder LocalShape;
  public static final LocalKeyHolder LocalColor;
  /** The local whose default ValueSupplier case 3 gives (unidentified); no value unless provided. */
  public static final LocalKey CURRENT = new LocalKey(null);

  static {
    LocalKey localKey = new LocalKey(LocalDefaults.FONT_FAMILY);
    LocalFontFamily = localKey;
    LocalLayoutDirection = new LocalKeyHolder(LocalDefaults.LAYOUT_DIRECTION);
    LocalKey localKey2 = new LocalKey(SizeDefaults.SIZE);
    LocalSize = localKey2;
    LocalDensity = new LocalKeyHolder(LocalDefaults.DENSITY);
    LocalShape = new LocalKeyHolder(LocalDefaults.SHAPE);
    LocalColor = new LocalKeyHolder(LocalDefaults.COLOR);
  }

  /**
   * Always throws IllegalStateException and never returns normally. For example, the name
   * LocalSize gives the message CompositionLocal LocalSize not present.
   */
  public static final void throwMissingLocal(String name) {
    throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
  }
}
