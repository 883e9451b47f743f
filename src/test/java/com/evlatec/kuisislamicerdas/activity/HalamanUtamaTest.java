/*
 * Robolectric test of the main menu. It builds the activity, clicks each button and checks,
 * through the shadow's record of started intents, which screen each click asked for.
 */
package com.evlatec.kuisislamicerdas.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.evlatec.kuisislamicerdas.FreshProcess;
import com.evlatec.kuisislamicerdas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HalamanUtamaTest extends FreshProcess {

    @Test
    public void menuOpensQuizAndScores() {
        HalamanUtama menu = Robolectric.buildActivity(HalamanUtama.class).setup().get();
        ShadowActivity shadow = shadowOf(menu);

        menu.findViewById(R.id.btn_mulai).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the second click.
        assertEquals(KategoriActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.btn_nilai).performClick();
        assertEquals(NilaiActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
