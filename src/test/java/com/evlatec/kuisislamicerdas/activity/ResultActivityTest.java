/*
 * Checks the grade boundaries by building the result screen from intents that carry each edge
 * score, then reading the grade text.
 */
package com.evlatec.kuisislamicerdas.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.evlatec.kuisislamicerdas.FreshProcess;
import com.evlatec.kuisislamicerdas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest extends FreshProcess {

    private static String grade(int score) {
        // The category is fixed because only the score decides the grade.
        Intent i = new Intent().putExtra("score", score).putExtra("kategori", "Sejarah Islam");
        ResultActivity layar = Robolectric.buildActivity(ResultActivity.class, i).setup().get();
        return ((TextView) layar.findViewById(R.id.tv_grade)).getText().toString();
    }

    @Test
    public void gradeBoundaries() {
        // Each pair tests one boundary from both sides (80 and 79, 60 and 59, 40 and 39), in line
        // with the inclusive lower bounds.
        assertEquals("Grade : A", grade(80));
        assertEquals("Grade : B", grade(79));
        assertEquals("Grade : B", grade(60));
        assertEquals("Grade : C", grade(59));
        assertEquals("Grade : C", grade(40));
        assertEquals("Grade : D", grade(39));
    }
}
