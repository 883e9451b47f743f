/*
 * Drives the quiz screen under Robolectric, started for Fiqih just as the category list would
 * start it. The tests cover answering, moving on, the end of the quiz through to the result and
 * score screens, the countdown, and the back-key dialog. FreshProcess clears the statics before
 * each test, so the database and the sound pool open anew.
 */
package com.evlatec.kuisislamicerdas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlatec.kuisislamicerdas.FreshProcess;
import com.evlatec.kuisislamicerdas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends FreshProcess {

    /**
     * Starts the quiz the way KategoriActivity does, with only the tf_kategori extra set.
     */
    private MainActivity mulai() {
        Intent i = new Intent().putExtra("tf_kategori", "Fiqih");
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    private static String teks(MainActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Taps answer A and tells whether it was the right one, as the screen shows it. */
    private static boolean jawabA(MainActivity quiz) {
        Button a = quiz.findViewById(R.id.rb_A);
        a.performClick();
        // The screen shows the right answer as "Jawaban : " followed by its text, so comparing
        // that with the tapped button's text tells whether A was right without knowing which
        // questions were drawn.
        return teks(quiz, R.id.txtjawabanbenar).equals("Jawaban : " + a.getText());
    }

    private static void lewatiWaktu(Duration waktu) {
        // Runs the main looper's scheduled work up to the given time, which reaches countdown
        // ticks and expiry without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(waktu);
    }

    @Test
    public void answerScoresMarksAndNextLoadsTheNextQuestion() throws Exception {
        MainActivity quiz = mulai();
        assertEquals("Fiqih : Soal Ke - 1 Dari 20", quiz.getSupportActionBar().getTitle());
        assertEquals(View.GONE, quiz.findViewById(R.id.btnNext).getVisibility());
        Set<String> soal = new HashSet<String>();

        int score = 0;
        boolean benar = false, salah = false;
        // Loops until at least one right and one wrong answer have been seen, so both marking
        // branches get checked whatever order the questions come in; n is the number of the
        // question being answered.
        for (int n = 1; !(benar && salah); n++) {
            soal.add(teks(quiz, R.id.txtSoal));
            // Clearing the recorded plays lets the later wasResourcePlayed check see only this
            // answer's sound.
            shadowOf(soundPool()).clearPlayed();
            boolean tepat = jawabA(quiz);
            score += tepat ? 5 : 0;
            benar |= tepat;
            salah |= !tepat;

            Button a = quiz.findViewById(R.id.rb_A);
            assertEquals("Score : " + score, teks(quiz, R.id.txtScore));
            // After a tap the chosen button turns blue if right and red if wrong; the check reads
            // the drawable resource its background was built from.
            assertEquals(tepat ? R.drawable.button_blue : R.drawable.button_red,
                    shadowOf(a.getBackground()).getCreatedFromResId());
            assertTrue(shadowOf(soundPool()).wasResourcePlayed(tepat ? R.raw.benar : R.raw.salah));
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
            assertEquals(tepat ? "Jawaban anda benar" : "Jawaban anda salah", toast.getText().toString());
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnNext).getVisibility());
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.txtjawabanbenar).getVisibility());
            assertFalse(quiz.findViewById(R.id.rb_B).isEnabled());

            quiz.findViewById(R.id.btnNext).performClick();
            // Next raises the question count in the action bar title, resets A to enabled and
            // yellow, and hides Next again until the next answer.
            assertEquals("Fiqih : Soal Ke - " + (n + 1) + " Dari 20", quiz.getSupportActionBar().getTitle());
            assertTrue(a.isEnabled());
            assertEquals(R.drawable.button_yellow, shadowOf(a.getBackground()).getCreatedFromResId());
            assertEquals(View.GONE, quiz.findViewById(R.id.btnNext).getVisibility());
        }
        assertFalse(soal.contains(teks(quiz, R.id.txtSoal)));
    }

    @Test
    public void lastNextGoesThroughTheInterstitialToTheResult() {
        MainActivity quiz = mulai();
        int score = 0;
        // Twenty rounds of answer and Next make up the whole quiz, so the twentieth Next tap is
        // the one that leads to the result.
        for (int n = 0; n < 20; n++) {
            score += jawabA(quiz) ? 5 : 0;
            quiz.findViewById(R.id.btnNext).performClick();
        }

        Intent hasil = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), hasil.getComponent().getClassName());
        assertEquals(score, hasil.getIntExtra("score", -1));
        assertEquals("Fiqih", hasil.getStringExtra("kategori"));
        assertTrue(quiz.isFinishing());
        // Letting more than the thirty-minute quiz time pass checks that a finished quiz's
        // countdown starts no second result screen.
        lewatiWaktu(Duration.ofMinutes(31));
        assertNull(shadowOf(quiz).getNextStartedActivity());

        ResultActivity layarHasil = Robolectric.buildActivity(ResultActivity.class, hasil).setup().get();
        TextView grade = layarHasil.findViewById(R.id.tv_grade);
        assertEquals("Kategori : Fiqih", ((TextView) layarHasil.findViewById(R.id.tv_kategori)).getText().toString());
        assertEquals("Nilai : " + score, ((TextView) layarHasil.findViewById(R.id.tv_score)).getText().toString());
        layarHasil.findViewById(R.id.btn_menu).performClick();
        assertEquals(HalamanUtama.class.getName(),
                shadowOf(layarHasil).getNextStartedActivity().getComponent().getClassName());

        // A newly built score screen reads back what ResultActivity saved; its first row must hold
        // the category, the score and the grade that was shown.
        NilaiActivity nilai = Robolectric.buildActivity(NilaiActivity.class).setup().get();
        assertEquals("Fiqih " + score + " " + grade.getText().toString().replace("Grade : ", ""),
                NilaiActivityTest.baris(nilai, 0));
    }

    @Test
    public void countdownShowsTheTimeThenEndsTheQuiz() {
        MainActivity quiz = mulai();
        boolean tepat = jawabA(quiz);

        lewatiWaktu(Duration.ofSeconds(1));
        // Thirty minutes minus one second shows as 00:29:5 plus one digit; leaving the last digit
        // open accepts anything from 00:29:50 to 00:29:59.
        assertTrue(teks(quiz, R.id.timer).matches("00:29:5\\d"));

        // Passing the full thirty minutes ends the quiz with a toast and sends the score so far,
        // which is 5 or 0 for the single answer given.
        lewatiWaktu(Duration.ofMinutes(30));
        assertEquals("Waktu anda telah habis.", ShadowToast.getTextOfLatestToast());
        Intent hasil = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), hasil.getComponent().getClassName());
        assertEquals(tepat ? 5 : 0, hasil.getIntExtra("score", -1));
        assertEquals("Fiqih", hasil.getStringExtra("kategori"));
    }

    @Test
    public void backAsksBeforeLeavingTheQuiz() {
        MainActivity quiz = mulai();
        String soal = teks(quiz, R.id.txtSoal);

        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Anda yakin ingin mengakhiri kuis ini?", shadowOf(dialog).getMessage().toString());
        assertFalse(quiz.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        assertEquals(soal, teks(quiz, R.id.txtSoal));

        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Confirming leaves the quiz for the category list and closes the quiz screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KategoriActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());

        // As after a full quiz, the countdown of a quiz that was left must not start a result
        // screen later.
        lewatiWaktu(Duration.ofMinutes(31));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
