/*
 * Converts between pixels, dp and sp for one density and font scale. Implementers supply only
 * getDensity and getFontScale, and every default method builds on those two. Pixels and dp scale
 * linearly by density. Sp goes to dp through a nonlinear FontScaleConverter at font scales of 1.03
 * or more when one exists for that scale. Sizes are two floats packed in one long, with the first
 * component in the high 32 bits and the second in the low 32.
 */
package unnamed;

public interface DensityScope {
  float getFontScale();

  float getDensity();

  /**
   * Example: 300 px at density 2.0 is 150 dp.
   */
  default float pxToDp(float pixels) {
    return pixels / getDensity();
  }

  default long pxToSp(float pixels) {
    return dpToSp(pxToDp(pixels));
  }

  default float intPxToDp(int pixels) {
    return pixels / getDensity();
  }

  default float spToPx(long sp) {
    if (!TextUnitTypes.isSame(TextUnits.type(sp), 4294967296L)) {
      Checks.fail("Only Sp can convert to Px");
    }
    float[] fontScaleTable = FontScaleConverters.SCALES;
    if (getFontScale() >= 1.03f) {
      FontScaleConverter fontScaleNonlinearity = FontScaleConverters.forScale(getFontScale());
      // The value returned here is in dp, and spToPxFloat multiplies it by density. With no
      // converter for this scale the product is linear, so 14 sp at scale 1.3 gives 18.2.
      return fontScaleNonlinearity == null ? TextUnits.value(sp) * getFontScale()
          : fontScaleNonlinearity.toDp(TextUnits.value(sp));
    }
    return TextUnits.value(sp) * getFontScale();
  }

  default float spToPxFloat(long sp) {
    if (!TextUnitTypes.isSame(TextUnits.type(sp), 4294967296L)) {
      Checks.fail("Only Sp can convert to Px");
    }
    return dpToPx(spToPx(sp));
  }

  default long dpToSp(float dp) {
    float[] fontScaleTable = FontScaleConverters.SCALES;
    if (getFontScale() >= 1.03f) {
      FontScaleConverter fontScaleNonlinearity = FontScaleConverters.forScale(getFontScale());
      return ObjectsUtils.packTextUnit(
          fontScaleNonlinearity != null ? fontScaleNonlinearity.toSp(dp) : dp / getFontScale(),
          4294967296L);
    }
    return ObjectsUtils.packTextUnit(dp / getFontScale(), 4294967296L);
  }

  default int roundDpToPx(float dp) {
    float px = dpToPx(dp);
    // An infinite product is capped at Integer.MAX_VALUE instead of being rounded. Otherwise 10.3
    // dp at density 2.5 gives 25.75, which rounds to 26.
    if (Float.isInfinite(px)) {
      return Integer.MAX_VALUE;
    }
    return Math.round(px);
  }

  default int roundSpToPx(long sp) {
    return Math.round(spToPxFloat(sp));
  }

  default float dpToPx(float dp) {
    return getDensity() * dp;
  }

  default long pxSizeToDp(long size) {
    // This one packed value passes through unchanged rather than being converted component by
    // component.
    if (size == 9205357640488583168L) {
      return 9205357640488583168L;
    }
    return ReportUtils.packSize(pxToDp(Float.intBitsToFloat((int) (size >> 32))),
        pxToDp(Float.intBitsToFloat((int) (size & 4294967295L))));
  }

  default long dpSizeToPx(long size) {
    if (size == 9205357640488583168L) {
      return 9205357640488583168L;
    }
    return ((long) Float.floatToRawIntBits(dpToPx(DpSizes.width(size))) << 32) | (4294967295L
        & Float.floatToRawIntBits(dpToPx(DpSizes.height(size))));
  }
}
