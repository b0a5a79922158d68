package com.ua.selvirex.antitheft;

import com.ua.selvirex.antitheft.enums.BleDeviceType;

/**
 * The companion object of {@link BleDeviceType}.
 */
public final class mj {

    /**
     * The type whose majorClassType is the given BluetoothClass major class; a device without a
     * class, or with a major class no constant has, is OTHER.
     */
    public static BleDeviceType a(Integer majorDeviceClass) {
        for (BleDeviceType type : BleDeviceType.values()) {
            if (majorDeviceClass != null && type.getMajorClassType() == majorDeviceClass) {
                return type;
            }
        }
        return BleDeviceType.OTHER;
    }
}
