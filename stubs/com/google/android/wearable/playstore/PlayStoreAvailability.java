// Stand-in for the Wear support library's PlayStoreAvailability: the paired phone of the stand-in Wear link is an Android phone with Play Store.
package com.google.android.wearable.playstore;

import android.content.Context;

public final class PlayStoreAvailability {
    public static final int PLAY_STORE_ON_PHONE_AVAILABLE = 0;
    public static final int PLAY_STORE_ON_PHONE_UNAVAILABLE = 1;
    public static final int PLAY_STORE_ON_PHONE_ERROR_UNKNOWN = 2;

    private PlayStoreAvailability() {}

    public static int getPlayStoreAvailabilityOnPhone(Context context) {
        // Fixed here; the library queries the paired phone.
        return PLAY_STORE_ON_PHONE_AVAILABLE;
    }
}
