package com.ua.selvirex.antitheft.enums;

import kotlin.enums.EnumEntries;
import com.ua.selvirex.antitheft.R;
import kotlin.enums.EnumEntriesKt;

/**
 * Each majorClassType equals an Android BluetoothClass.Device.Major constant. AUDIO_VIDEO maps to
 * HEADPHONE, WEARABLE to SMARTWATCH and UNCATEGORIZED (0x1F00) to OTHER.
 */
public enum BleDeviceType {

    /**
     * Values are multiples of 0x0100 because major classes occupy bits 8–12 of the class of
     * device.
     */
    MISCELLANEOUS(0x0000, R.drawable.baseline_devices_other_24),
    COMPUTER(0x0100, R.drawable.baseline_computer_24),
    PHONE(0x0200, R.drawable.baseline_phone_android_24),
    NETWORKING(0x0300, R.drawable.baseline_devices_other_24),
    HEADPHONE(0x0400, R.drawable.baseline_headphones_24),
    PERIPHERAL(0x0500, R.drawable.baseline_mouse_24),
    IMAGING(0x0600, R.drawable.baseline_print_24),
    SMARTWATCH(0x0700, R.drawable.baseline_watch_24),
    TOY(0x0800, R.drawable.baseline_toys_24),
    HEALTH(0x0900, R.drawable.baseline_headphones_24),
    OTHER(0x1F00, R.drawable.baseline_devices_other_24);

    public static final Companion Companion = new Companion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private final int majorClassType;
    /**
     * Android drawable resource id, not a class code.
     */
    private final int icon;

    BleDeviceType(int majorClassType, int icon) {
        this.majorClassType = majorClassType;
        this.icon = icon;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getMajorClassType() {
        return majorClassType;
    }

    /**
     * The type whose majorClassType is the given BluetoothClass major class; a device without a
     * class, or with a major class no constant has, is OTHER.
     */
    public static BleDeviceType fromMajorDeviceClass(Integer majorDeviceClass) {
        for (BleDeviceType type : values()) {
            if (majorDeviceClass != null && type.getMajorClassType() == majorDeviceClass) {
                return type;
            }
        }
        return OTHER;
    }

    /** The enum's companion object; no caller uses a member of it. */
    public static final class Companion {
    }

}
