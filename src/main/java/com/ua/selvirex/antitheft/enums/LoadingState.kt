/*
 * Defines six named states; the enum carries no fields or behaviour.
 */
package com.ua.selvirex.antitheft.enums

enum class LoadingState {
    LOADING,
    SERVICES_OUT_OF_DATE,
    DEVICE_NOT_CONNECTED,
    APP_NOT_INSTALLED,
    CONNECTED,
    FINDING_PHONE
}
