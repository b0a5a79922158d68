// The v2 screens' Purchase under the name they import: the Play Billing Library's Purchase (its stand-in is in
// stubs/com/android/billingclient/api).
package com.ua.selvirex.antitheft

typealias Purchase = com.android.billingclient.api.Purchase
