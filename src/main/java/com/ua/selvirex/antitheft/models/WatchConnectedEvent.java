/*
 * Carries no data; only its type signals that a watch connected.
 */
package com.ua.selvirex.antitheft.models;

public class WatchConnectedEvent {

    public WatchConnectedEvent() {

    }

}
