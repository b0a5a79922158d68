/*
 * Unchecked exception that carries a ValueFormat picker state in a public final field, for the
 * code that catches it.
 */
package com.ua.selvirex.antitheft.screens.ringtonepicker.models;

import unnamed.ValueFormat;

public final class RingtonePickerException extends RuntimeException {

    public final ValueFormat pickerState;

    public RingtonePickerException(ValueFormat pickerState) {
        this.pickerState = pickerState;
    }
}
