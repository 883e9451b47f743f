package com.evlatec.kuisislamicerdas;

import android.media.SoundPool;

import com.evlatec.kuisislamicerdas.helper.GameHelper;
import com.evlatec.kuisislamicerdas.util.DBAdapter;

import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric keeps the app's static fields from test to test in a new data folder; this clears
 * them as a new process would have them.
 */
public abstract class FreshProcess {

    @Before
    public void clearStatics() throws Exception {
        // Both DBAdapter statics are cleared, so the next getInstance opens the database in this
        // test's folder.
        field(DBAdapter.class, "dbInstance").set(null, null);
        field(DBAdapter.class, "db").set(null, null);
        // The pool and its name map are cleared together. A kept name would skip loading into the
        // new pool.
        field(GameHelper.class, "soundPool").set(null, null);
        ((Map<?, ?>) field(GameHelper.class, "sounds").get(null)).clear();
    }

    protected static SoundPool soundPool() throws Exception {
        return (SoundPool) field(GameHelper.class, "soundPool").get(null);
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
