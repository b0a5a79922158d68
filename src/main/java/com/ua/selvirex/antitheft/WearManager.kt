package com.ua.selvirex.antitheft

/** The v2 name of the Wear link: the v1 WearClient. */
typealias WearManager = com.ua.selvirex.antitheft.utils.WearClient
