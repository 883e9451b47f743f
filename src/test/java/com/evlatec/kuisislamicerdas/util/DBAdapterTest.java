/*
 * Tests against the database shipped with the app. They check that forcing a reload restores the
 * shipped scores, and that each category's 20 questions have their right answer among the four
 * choices.
 */
package com.evlatec.kuisislamicerdas.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.evlatec.kuisislamicerdas.FreshProcess;
import com.evlatec.kuisislamicerdas.activity.MainActivity;
import com.evlatec.kuisislamicerdas.entity.Quiz;
import com.evlatec.kuisislamicerdas.model.Kategori;
import com.evlatec.kuisislamicerdas.model.Nilai;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest extends FreshProcess {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String nilaiPertama(DBAdapter db) {
        Cursor c = db.getAllNilai();
        c.moveToFirst();
        // Reads columns 1 and 2 of the first score row; as the expected "90 A" shows, they hold
        // the score and the grade.
        String s = c.getString(1) + " " + c.getString(2);
        c.close();
        return s;
    }

    /** The shared handle keeps what it read; the app's next start opens the reloaded copy. */
    @Test
    public void forceDatabaseReloadBringsBackTheShippedScores() throws Exception {
        DBAdapter db = DBAdapter.getInstance(context);
        Nilai n = new Nilai();
        n.setKategori("Fiqih");
        n.setNilai(90);
        n.setGrade("A");
        db.update(n);
        assertEquals("90 A", nilaiPertama(db));

        DBAdapter.forceDatabaseReload(context);
        // clearStatics is called here by hand, mid-test, so the next getInstance opens the
        // database anew instead of reusing the old handle.
        clearStatics();

        assertEquals("0 -", nilaiPertama(DBAdapter.getInstance(context)));
    }

    @Test
    public void everyCategoryHasTwentyQuestionsWithTheirRightAnswerAmongTheFour() {
        DBAdapter db = DBAdapter.getInstance(context);
        Set<Integer> posisiBenar = new HashSet<Integer>();
        for (Kategori k : db.getAllKategori()) {
            // getAllSoal takes its category from the static MainActivity.kategori, so that field
            // is set for each category before its questions are read.
            MainActivity.kategori = k.getKategori();
            List<Quiz> soal = db.getAllSoal();
            assertEquals(20, soal.size());
            for (Quiz q : soal) {
                List<String> jawaban = Arrays.asList(q.getJawaban_a(), q.getJawaban_b(), q.getJawaban_c(), q.getJawaban_d());
                assertTrue(q.getSoal(), jawaban.contains(q.getJawaban_benar()));
                posisiBenar.add(jawaban.indexOf(q.getJawaban_benar()));
            }
        }
        // Across the whole question bank, each of the four answer positions must be the right one
        // at least once.
        assertEquals(4, posisiBenar.size());
    }
}
