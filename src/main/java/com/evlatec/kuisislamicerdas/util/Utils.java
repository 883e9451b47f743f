/*
 * Provides a logging hook whose TRACE method discards every message.
 */
package com.evlatec.kuisislamicerdas.util;

public class Utils {

    // No-op.
    public static void TRACE(String tag, String message) {}
}
