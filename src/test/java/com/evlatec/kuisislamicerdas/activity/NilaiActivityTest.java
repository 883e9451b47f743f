/*
 * Robolectric tests of the saved-scores screen. They cover the table built from tb_nilai, the
 * reset button with its confirm dialog, the empty table and the back key. Scores are seeded by
 * calling DBAdapter.update directly, as ResultActivity does when a quiz ends.
 */
package com.evlatec.kuisislamicerdas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlatec.kuisislamicerdas.FreshProcess;
import com.evlatec.kuisislamicerdas.R;
import com.evlatec.kuisislamicerdas.model.Nilai;
import com.evlatec.kuisislamicerdas.util.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NilaiActivityTest extends FreshProcess {

    /**
     * Saves 85 and A for Fiqih before the screen is built, so the table it shows already holds
     * that score.
     */
    private NilaiActivity bukaDenganNilai() {
        Nilai n = new Nilai();
        n.setKategori("Fiqih");
        n.setNilai(85);
        n.setGrade("A");
        DBAdapter.getInstance(RuntimeEnvironment.getApplication()).update(n);
        return Robolectric.buildActivity(NilaiActivity.class).setup().get();
    }

    static String baris(NilaiActivity layar, int index) {
        // Each saved score is one TableRow whose cell texts are joined with single spaces; for
        // example Fiqih, 85 and A give "Fiqih 85 A".
        TableRow row = (TableRow) ((TableLayout) layar.findViewById(R.id.tableLayout1)).getChildAt(index);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            s.append(i > 0 ? " " : "").append(((TextView) row.getChildAt(i)).getText());
        }
        return s.toString();
    }

    private static void tekan(NilaiActivity layar, int tombol) {
        layar.findViewById(R.id.btn_reset_nilai).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(tombol).performClick();
        // Idling the main looper lets whatever the dialog button posted finish before the caller
        // checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tableHasOneRowPerSavedScore() {
        NilaiActivity layar = bukaDenganNilai();
        assertEquals(2, ((TableLayout) layar.findViewById(R.id.tableLayout1)).getChildCount());
        assertEquals("Fiqih 85 A", baris(layar, 0));
        // The second row is the shipped row of a category not played yet, holding 0 and a dash.
        assertEquals("Sejarah Islam 0 -", baris(layar, 1));
    }

    @Test
    public void resetAsksThenClearsEveryScore() throws Exception {
        NilaiActivity layar = bukaDenganNilai();

        // Cancelling plays the click sound and changes nothing: no screen is started, and a
        // freshly built table still shows 85.
        tekan(layar, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.klik));
        assertNull(shadowOf(layar).getNextStartedActivity());
        assertEquals("Fiqih 85 A", baris(Robolectric.buildActivity(NilaiActivity.class).setup().get(), 0));

        // Confirming sets every row back to 0 and a dash, shows a toast, and restarts the score
        // screen so it shows the cleared table.
        tekan(layar, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Nilai sudah direset.", ShadowToast.getTextOfLatestToast());
        Intent baru = shadowOf(layar).getNextStartedActivity();
        assertEquals(NilaiActivity.class.getName(), baru.getComponent().getClassName());
        NilaiActivity tabelBaru = Robolectric.buildActivity(NilaiActivity.class, baru).setup().get();
        assertEquals("Fiqih 0 -", baris(tabelBaru, 0));
        assertEquals("Sejarah Islam 0 -", baris(tabelBaru, 1));
    }

    @Test
    public void resetWithNoRowsOnlySaysSo() {
        // Deleting every row of tb_nilai sets up the empty case, in which the button only shows a
        // toast and opens no dialog.
        DBAdapter.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().delete(DBAdapter.TABLE_NILAI, null, null);
        NilaiActivity layar = Robolectric.buildActivity(NilaiActivity.class).setup().get();

        layar.findViewById(R.id.btn_reset_nilai).performClick();
        assertEquals("Tidak ada nilai tersimpan", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOpensTheMainMenu() {
        NilaiActivity layar = Robolectric.buildActivity(NilaiActivity.class).setup().get();
        // Only the key-down event is sent, and that is enough for the screen to open the main menu
        // and close.
        layar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HalamanUtama.class.getName(),
                shadowOf(layar).getNextStartedActivity().getComponent().getClassName());
        assertTrue(layar.isFinishing());
    }
}
