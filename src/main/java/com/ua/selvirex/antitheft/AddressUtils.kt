/*
 * Masks Bluetooth addresses for logging, keeping every colon and the last five characters as they
 * are.
 */
package com.ua.selvirex.antitheft

object AddressUtils {
    /** Hides all but the last two octets of a MAC address for logs: AA:BB:CC:DD:EE:FF gives **:**:**:**:EE:FF. */
    @JvmStatic
    fun maskAddress(address: String): String {
        val shown = address.length - 5
        // An address of five characters or fewer has nothing to mask and comes back unchanged.
        if (shown <= 0) return address
        return address.substring(0, shown).map { if (it == ':') it else '*' }.joinToString("") + address.substring(shown)
    }
}
