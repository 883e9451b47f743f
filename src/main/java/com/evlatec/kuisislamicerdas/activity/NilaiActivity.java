/*
 * Shows saved scores as a table and lets the user delete all of them. BuildTable makes one
 * TableRow for each row of DBAdapter.getAllNilai, with one TextView for each column, so the table
 * follows whatever columns the cursor returns. The reset button first counts rows: with none it
 * only shows a toast, otherwise hapus_nilai asks for confirmation. On "Ya" it deletes through
 * delete_nilai and relaunches this activity, so the table is rebuilt from the emptied data. Back
 * goes to HalamanUtama.
 */
package com.evlatec.kuisislamicerdas.activity;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evlatec.kuisislamicerdas.R;
import com.evlatec.kuisislamicerdas.helper.GameHelper;
import com.evlatec.kuisislamicerdas.util.DBAdapter;

public class NilaiActivity extends AppCompatActivity {

    TableLayout tabel_nilai,tabel_header;
    Toast PesanHapus;
    private DBAdapter db;
    TextView tv_nilai_kosong;
    Button btn_reset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nilai);

        // initialize sounds
        GameHelper.InitSounds(NilaiActivity.this,    new String[] {"klik"});

        tv_nilai_kosong = findViewById(R.id.tv_nilai_kosong);
        tv_nilai_kosong.setVisibility(View.GONE);


        btn_reset = findViewById(R.id.btn_reset_nilai);
        tabel_nilai = findViewById(R.id.tableLayout1);
        tabel_header = findViewById(R.id.tl_head);
        // The database must be obtained before BuildTable, which reads from it.
        db = DBAdapter.getInstance(this);
        BuildTable();

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GameHelper.playSound(getApplicationContext(), "klik");
                // Counts rows only to decide whether to ask for confirmation.
                Cursor c = db.getAllNilai();
                int count = c.getCount();
                c.close();

                if (count > 0){
                    hapus_nilai();
                }
                else{
                    Toast.makeText(getApplicationContext(),"Tidak ada nilai tersimpan",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void hapus_nilai() {


        AlertDialog.Builder builder = new AlertDialog.Builder(NilaiActivity.this);
        builder.setMessage("Yakin akan menghapus semua nilai?");
        builder.setTitle("Hapus Nilai")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Rather than clearing the table in place, this activity is started again
                        // and the current one finished, so BuildTable runs afresh on the deleted
                        // data.
                        db.delete_nilai();
                        Toast.makeText(getApplicationContext(), "Nilai sudah direset.", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(getApplicationContext(), NilaiActivity.class);
                        startActivity(i);
                        finish();
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Reads all rows in one pass. With zero rows the loop never runs and only the header remains,
     * and a cursor of 3 rows and 2 columns adds 3 rows of 2 TextViews each.
     */
    private void BuildTable() {
        Cursor c = db.getAllNilai();

        tabel_header.setVisibility(View.VISIBLE);
        tabel_nilai.setVisibility(View.VISIBLE);

        int num_rows = c.getCount();
        int num_cols = c.getColumnCount();

        // moveToFirst, then one moveToNext per row, keeps the cursor on row_index while that row's
        // cells are read.
        c.moveToFirst();

        for (int row_index = 0; row_index < num_rows; row_index++) {

            TableRow row1 = new TableRow(this);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            row1.setLayoutParams(lp);

            for (int col_index = 0; col_index < num_cols; col_index++) {
                TextView tv1 = new TextView(this);
                TableRow.LayoutParams lp2 = new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT,
                        -2);
                tv1.setLayoutParams(lp2);
                tv1.setTextSize(18);
                tv1.setPadding(10, 10, 10, 10);
                // Each cell shows the column value as a string.
                tv1.setText(c.getString(col_index));
                row1.addView(tv1);
            }
            c.moveToNext();
            tabel_nilai.setWeightSum(1);
            tabel_nilai.addView(row1);
        }
        c.close();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always returns to HalamanUtama and finishes this screen; the event is still
            // passed on to the default handler.
            startActivity( new Intent( getApplicationContext(), HalamanUtama.class) );
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Inflates custompesan, writes the message into toast_text, and shows it on the given toast at
     * the given gravity and offset.
     */
    void ShowToast(Toast toast, String pesan, int gravity, Point point) {
        //--------- implementasi hack toast ------------//
        final LayoutInflater inflater = getLayoutInflater();
        final View layout = inflater.inflate(R.layout.custompesan, findViewById(R.id.toast_layout_root));

        TextView tv = layout.findViewById(R.id.toast_text);
        tv.setText(pesan);

        toast.setGravity(gravity, point.x, point.y);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        if (!toast.getView().isShown()) {
            toast.show();
        }
    }

}
