/*
 * Keeps one process-wide SoundPool and a map from sound name to sample id. InitSounds must have
 * loaded a name before playSound is called for it, since playSound looks the id up in that map.
 */
package com.evlatec.kuisislamicerdas.helper;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Loads the named sounds from res/raw once into one SoundPool and plays them by name.
 */
public class GameHelper {

    static SoundPool soundPool;
    private static final HashMap<String, Integer> sounds = new HashMap<String, Integer>();

    public static void InitSounds(Context context, String[] names) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().build();
        }
        for (String name : names) {
            // Names that are already loaded are skipped, so repeated InitSounds calls load each
            // sample only once.
            if (!sounds.containsKey(name)) {
                int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
                sounds.put(name, soundPool.load(context, resId, 1));
            }
        }
    }

    public static void playSound(Context context, String name) {
        soundPool.play(sounds.get(name), 1, 1, 1, 0, 1);
    }
}
