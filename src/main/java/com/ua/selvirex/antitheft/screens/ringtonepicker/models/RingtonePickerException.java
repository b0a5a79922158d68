package com.ua.selvirex.antitheft.screens.ringtonepicker.models;

import unnamed.RingtonePickerError;

/**
 * Unchecked exception that carries the picker error in pickerState and sets no message.
 */
public final class RingtonePickerException extends RuntimeException {

    public final RingtonePickerError pickerState;

    public RingtonePickerException(RingtonePickerError pickerState) {
        this.pickerState = pickerState;
    }
}
