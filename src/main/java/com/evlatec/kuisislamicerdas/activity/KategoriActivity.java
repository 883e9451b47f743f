/*
 * Reads the category names through the shared DBAdapter and shows them in a one-line list. A tap
 * starts the quiz screen with the tapped name as the tf_kategori extra, then this screen closes
 * itself.
 */
package com.evlatec.kuisislamicerdas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlatec.kuisislamicerdas.R;
import com.evlatec.kuisislamicerdas.model.Kategori;
import com.evlatec.kuisislamicerdas.util.DBAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories of tb_kategori; a tap starts the quiz of that category.
 */
public class KategoriActivity extends AppCompatActivity {

    ListView lv_kategori;
    /**
     * Holds the names in the same order as the adapter's rows, so a tapped position indexes
     * straight into this list.
     */
    private List<String> listKategori = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kategori);

        for (Kategori k : DBAdapter.getInstance(this).getAllKategori()) {
            listKategori.add(k.getKategori());
        }

        lv_kategori = findViewById(R.id.lv_kategori);
        lv_kategori.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listKategori));
        lv_kategori.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // The category's name, not a row id, is what tells the quiz screen which category
                // to run.
                i.putExtra("tf_kategori", listKategori.get(position));
                startActivity(i);
                finish();
            }
        });
    }
}
