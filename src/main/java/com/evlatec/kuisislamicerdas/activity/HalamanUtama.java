/*
 * Main menu screen. Each of its two buttons hands a target activity class to buka, which starts
 * that screen and then closes the menu.
 */
package com.evlatec.kuisislamicerdas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evlatec.kuisislamicerdas.R;

/**
 * Main menu: opens the category list to start a quiz, or the saved scores.
 */
public class HalamanUtama extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halaman_utama);

        findViewById(R.id.btn_mulai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buka(KategoriActivity.class);
            }
        });

        findViewById(R.id.btn_nilai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buka(NilaiActivity.class);
            }
        });
    }

    private void buka(Class<?> halaman) {
        startActivity(new Intent(getApplicationContext(), halaman));
        // Finishing the menu keeps it off the back stack, so getting back to it takes another
        // screen starting it again, as the result screen's menu button does.
        finish();
    }
}
