/*
 * Copies a platform Location's latitude, longitude and fix time (getTime, epoch milliseconds) into
 * a LastKnowLocation, dropping all other fields.
 */
package com.ua.selvirex.antitheft.models;

import android.location.Location;

import kotlin.jvm.internal.Intrinsics;

public final class LastKnowLocationKt {

    public static final LastKnowLocation toLastKnownLocation(Location location) {
        Intrinsics.checkNotNullParameter(location, "<this>");
        return new LastKnowLocation(location.getLatitude(), location.getLongitude(), location.getTime());
    }

}
