package com.ua.selvirex.antitheft;

/** Stand-in: the marker the decompiled code puts on members the serialization plugin generated. No library type stands behind it. */
public @interface Generated {
}
