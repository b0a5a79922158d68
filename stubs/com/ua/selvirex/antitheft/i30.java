package com.ua.selvirex.antitheft;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: the obfuscated name of kotlin.jvm.internal.Intrinsics, handing on to it. */
public final class i30 {
    private i30() {
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void q(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void r(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
