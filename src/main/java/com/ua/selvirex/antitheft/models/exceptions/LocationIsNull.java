/*
 * Checked exception for a missing location, with a fixed message.
 */
package com.ua.selvirex.antitheft.models.exceptions;

public final class LocationIsNull extends Exception {
    public static final int $stable = 8;

    public LocationIsNull() {
        super("Location is null");
    }
}
