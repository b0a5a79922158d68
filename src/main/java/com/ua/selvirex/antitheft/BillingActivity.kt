package com.ua.selvirex.antitheft

/** The base of the v2 screens that check or buy the full version. */
open class BillingActivity : BaseActivity()
