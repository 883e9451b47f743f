package com.evlatec.kuisislamicerdas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlatec.kuisislamicerdas.activity.HalamanUtama;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would, under Robolectric as its host: prints the texts of the
 * main menu and saves what it shows to target/halaman_utama.png. Not part of the test run; see
 * the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JalankanAplikasi {

    @Test
    public void jalankan() throws Exception {
        // setup() runs the activity through create, start, resume and visible, so the window is
        // laid out and has a size.
        HalamanUtama menu = Robolectric.buildActivity(HalamanUtama.class).setup().get();
        View layar = menu.getWindow().getDecorView();
        cetak(layar);

        // The size comes from that layout; createBitmap throws if the width or height is 0.
        Bitmap gambar = Bitmap.createBitmap(layar.getWidth(), layar.getHeight(), Bitmap.Config.ARGB_8888);
        layar.draw(new Canvas(gambar));
        // The target folder must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/halaman_utama.png")) {
            gambar.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Prints only shown TextViews, depth first. Buttons are TextViews, so their labels print too.
     */
    private static void cetak(View v) {
        if (v instanceof TextView && v.isShown()) {
            System.out.println(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                cetak(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
