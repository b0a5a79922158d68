package com.ua.selvirex.antitheft.models;

import android.location.Location;

import com.ua.selvirex.antitheft.i30;

public final class LastKnowLocationKt {

    /**
     * Keeps only latitude, longitude and fix time in epoch milliseconds.
     */
    public static final LastKnowLocation toLastKnownLocation(Location location) {
        i30.r(location, "<this>");
        return new LastKnowLocation(location.getLatitude(), location.getLongitude(), location.getTime());
    }

}
