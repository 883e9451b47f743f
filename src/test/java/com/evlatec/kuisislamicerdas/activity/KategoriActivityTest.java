/*
 * Robolectric test that the category list shows the categories from the bundled database and that
 * tapping one opens the quiz for that category.
 */
package com.evlatec.kuisislamicerdas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evlatec.kuisislamicerdas.FreshProcess;
import com.evlatec.kuisislamicerdas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KategoriActivityTest extends FreshProcess {

    @Test
    public void tapOnACategoryStartsItsQuiz() {
        KategoriActivity layar = Robolectric.buildActivity(KategoriActivity.class).setup().get();
        ListView daftar = layar.findViewById(R.id.lv_kategori);
        // The bundled data holds two categories, and the second one is Sejarah Islam.
        assertEquals(2, daftar.getCount());
        assertEquals("Sejarah Islam", daftar.getItemAtPosition(1));

        // performItemClick calls the list's item-click listener with the given position, so this
        // stands for a tap on row 1.
        daftar.performItemClick(daftar.getChildAt(1), 1, daftar.getItemIdAtPosition(1));

        Intent kuis = shadowOf(layar).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), kuis.getComponent().getClassName());
        assertEquals("Sejarah Islam", kuis.getStringExtra("tf_kategori"));
        // The list screen must close itself once it has started the quiz.
        assertTrue(layar.isFinishing());
    }
}
