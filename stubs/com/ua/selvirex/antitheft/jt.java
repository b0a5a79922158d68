package com.ua.selvirex.antitheft;

import kotlin.collections.CollectionsKt;

/** Stand-in: the obfuscated name of kotlin.collections.CollectionsKt, handing on to it. */
public final class jt {
    private jt() {
    }

    /** CollectionsKt.collectionSizeOrDefault */
    public static int m0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
