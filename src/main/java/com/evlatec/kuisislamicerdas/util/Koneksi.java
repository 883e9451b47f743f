/*
 * Holds the base server address as a single shared constant.
 */
package com.evlatec.kuisislamicerdas.util;

public class Koneksi {

    public static final String ServerURL = "http://server.example/kuis_android/";
}
