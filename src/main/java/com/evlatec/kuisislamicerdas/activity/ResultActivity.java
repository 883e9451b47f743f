/*
 * Reads the score and category from the launching intent's extras and maps the score to a letter
 * grade. It shows all three values and saves them as a Nilai through the shared DBAdapter. A
 * button then leads back to the main menu.
 */
package com.evlatec.kuisislamicerdas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlatec.kuisislamicerdas.R;
import com.evlatec.kuisislamicerdas.model.Nilai;
import com.evlatec.kuisislamicerdas.util.DBAdapter;

/**
 * Shows the score of the finished quiz with its grade and saves both for the category.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Bundle b = getIntent().getExtras();
        // getExtras returns null when no extras were put on the intent, so every launcher must
        // supply them; a missing score extra reads as 0.
        int score = b.getInt("score");
        String kategori = b.getString("kategori");

        // 20 soal x 5 poin: A mulai 80, B mulai 60, C mulai 40, selain itu D
        String grade;
        // Each lower bound is inclusive: 80 gives A, 79 and 60 give B, 59 and 40 give C, and 39 or
        // less gives D.
        if (score >= 80) {
            grade = "A";
        } else if (score >= 60) {
            grade = "B";
        } else if (score >= 40) {
            grade = "C";
        } else {
            grade = "D";
        }

        ((TextView) findViewById(R.id.tv_kategori)).setText("Kategori : " + kategori);
        ((TextView) findViewById(R.id.tv_score)).setText("Nilai : " + score);
        ((TextView) findViewById(R.id.tv_grade)).setText("Grade : " + grade);

        Nilai n = new Nilai();
        n.setKategori(kategori);
        n.setNilai(score);
        n.setGrade(grade);
        DBAdapter.getInstance(this).update(n);

        findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), HalamanUtama.class));
                finish();
            }
        });
    }
}
