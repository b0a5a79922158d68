/*
 * Attaches content to a host view: when invoked with a null first argument it reads the view's
 * display density and font scale, wraps them with the packed size and the tap callback, and
 * returns the result of ViewAttacher.attach. Any other first argument goes to
 * ExhaustiveHelper.fail and yields null.
 */
package unnamed;

import android.content.res.Resources;

public final class ComposeViewLambda extends FunctionReferenceBase implements TriFunction {
  @Override
  public final Object invoke(Object target, Object packedSize, Object callback) {
    if (target == null) {
      long size = ((PackedSize) packedSize).value;
      Callback onTap = (Callback) callback;
      // receiver comes from FunctionReferenceBase and must be a HostView, or this cast throws
      // ClassCastException.
      HostView view = (HostView) this.receiver;
      Resources resources = view.getContext().getResources();
      final float density = resources.getDisplayMetrics().density;
      final float fontScale = resources.getConfiguration().fontScale;
      ScreenDensity screenDensity = new ScreenDensity(density, fontScale);
      SizedContent content = new SizedContent(screenDensity, size, onTap);
      return ViewAttacher.INSTANCE.attach(view, null, content);
    } else {
      ExhaustiveHelper.fail();
      return null;
    }
  }

  protected ComposeViewLambda() {
    super(0, null, null, null, 0);
  }
}
