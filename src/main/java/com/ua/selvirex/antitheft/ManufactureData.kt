package com.ua.selvirex.antitheft

/** What a scan's manufacturer-specific data tells of the device. */
sealed class ManufactureData

/** Apple (company 76) data of a Find My tag: the payload starts with 7 or 18, then 25. */
object AppleBeaconData : ManufactureData()
