// Stand-in for kotlin.jvm.functions.Function0 (a Compose onClick) under the name LoadingContent casts its remembered click to.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface RetryAction extends Function0<Object> {
}
