package com.alratra.invlock.client;

/**
 * Client mod event handler; currently registers nothing.
 */
public class ClientModEventHandlers {
}
