package com.ua.selvirex.antitheft

/** The device record a login carries is the Device row of this phone. */
typealias AH = Device
