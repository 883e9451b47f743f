/*
 * Checks that GameHelper maps each name to its own raw resource and that a name passed twice is
 * loaded only once.
 */
package com.evlatec.kuisislamicerdas.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.evlatec.kuisislamicerdas.FreshProcess;
import com.evlatec.kuisislamicerdas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest extends FreshProcess {

    @Test
    public void eachNamePlaysItsOwnSoundLoadedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GameHelper.InitSounds(context, new String[] {"klik"});
        // The second call repeats klik, which must be skipped rather than loaded again.
        GameHelper.InitSounds(context, new String[] {"klik", "benar", "salah", "bantuan"});

        ShadowSoundPool pool = shadowOf(soundPool());
        String[] names = {"klik", "benar", "salah", "bantuan"};
        int[] raw = {R.raw.klik, R.raw.benar, R.raw.salah, R.raw.bantuan};
        for (int i = 0; i < names.length; i++) {
            GameHelper.playSound(context, names[i]);
            for (int j = 0; j < raw.length; j++) {
                // After the i-th name is played, the first i+1 resources have one playback each;
                // at i=1, for example, klik and benar have played once and salah and bantuan not
                // at all.
                assertEquals(j <= i ? 1 : 0, pool.getResourcePlaybacks(raw[j]).size());
            }
        }
    }
}
