/*
 * Wraps a prebuilt SQLite database shipped as an app asset through SQLiteAssetHelper, and maps its
 * question, category and score tables to Quiz, Kategori and Nilai objects or to raw cursors.
 * getInstance creates one shared helper and opens the static db handle that every query and write
 * method uses, so it must run before any of them. Questions are read for the category held in
 * MainActivity.kategori, while scores are kept as rows per category that are later overwritten or
 * reset in place.
 */
package com.evlatec.kuisislamicerdas.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlatec.kuisislamicerdas.activity.MainActivity;
import com.evlatec.kuisislamicerdas.entity.Quiz;
import com.evlatec.kuisislamicerdas.model.Kategori;
import com.evlatec.kuisislamicerdas.model.Nilai;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter extends SQLiteAssetHelper {

    private static final String DB_NAME = "db_kuis_islam";
    /**
     * Also used as the forced-upgrade version, so an installed database with a lower stored
     * version is replaced by the asset copy; raising this discards saved scores.
     */
    private static final int DB_VER = 6;

    public static final String TABLE_KATEGORI = "tb_kategori";
    public static final String COL_ID_KATEGORI = "_id";
    public static final String COL_KATEGORI = "kategori";

    public static final String TABLE_NILAI = "tb_nilai";
    public static final String COL_ID_NILAI = "_id";
    public static final String COL_KATEGORI_NILAI = "kategori";
    public static final String COL_NILAI = "nilai";
    public static final String COL_GRADE = "grade";

    public static final String TABLE_SOAL = "tb_soal";
    public static final String COL_SOAL_ID = "_id";
    public static final String COL_SOAL_SOAL = "soal";
    public static final String COL_SOAL_JAWABAN_A = "jawaban_a";
    public static final String COL_SOAL_JAWABAN_B = "jawaban_b";
    public static final String COL_SOAL_JAWABAN_C = "jawaban_c";
    public static final String COL_SOAL_JAWABAN_D = "jawaban_d";
    public static final String COL_SOAL_JAWABAN_BENAR = "jawaban_benar";

    private static DBAdapter dbInstance;
    /**
     * Set only by the first getInstance call and null until then; every query below uses it,
     * whichever instance the method is called on.
     */
    private static SQLiteDatabase db;

    public DBAdapter(Context context) {
        super(context, DB_NAME, null, DB_VER);
        // Forcing the upgrade to the current version makes an older on-device copy get re-copied
        // from assets instead of being upgraded in place.
        setForcedUpgradeVersion(DB_VER);
    }

    public static void forceDatabaseReload(Context context) {
        DBAdapter helper = new DBAdapter(context);

        helper.setForcedUpgradeVersion(DB_VER);
        SQLiteDatabase database = helper.getWritableDatabase();
        // Version -1 is below the forced-upgrade version, so the second getWritableDatabase below
        // re-copies the database from assets; the first open exists only to write this marker.
        database.setVersion(-1);
        database.close();

        helper.getWritableDatabase().close();
    }

    /**
     * The helper built from the first Context is returned on every later call, whatever Context
     * those calls pass.
     */
    public static DBAdapter getInstance(Context context) {
        if (dbInstance == null) {
            dbInstance = new DBAdapter(context);
            db = dbInstance.getWritableDatabase();
        }

        return dbInstance;
    }

    @Override
    public synchronized void close() {
        super.close();

        // Also closes the shared singleton when close is called on a separate instance, such as
        // one made directly with the constructor.
        if (dbInstance != null && dbInstance != this) {
            dbInstance.close();
        }
    }

    public List<Quiz> getAllSoal() {
        List<Quiz> soalList = new ArrayList<Quiz>();

        // Filters tb_soal by its kategori column, using the value in MainActivity.kategori; a
        // category with no rows makes moveToFirst false and yields an empty list.
        Cursor c = db.query(TABLE_SOAL, new String[]{
                        COL_SOAL_ID,
                        COL_SOAL_SOAL,
                        COL_SOAL_JAWABAN_A,
                        COL_SOAL_JAWABAN_B,
                        COL_SOAL_JAWABAN_C,
                        COL_SOAL_JAWABAN_D,
                        COL_SOAL_JAWABAN_BENAR
                },
                COL_KATEGORI + "=?", new String[]{String.valueOf(MainActivity.kategori)},
                null, null, null);

        if (c.moveToFirst()) {

            do {
                Quiz q = new Quiz();
                q.setId(c.getInt(c
                        .getColumnIndexOrThrow(COL_SOAL_ID)));
                q.setSoal(c.getString(c
                        .getColumnIndexOrThrow(COL_SOAL_SOAL)));
                q.setJawaban_a(c.getString(c
                        .getColumnIndexOrThrow(COL_SOAL_JAWABAN_A)));
                q.setJawaban_b(c.getString(c
                        .getColumnIndexOrThrow(COL_SOAL_JAWABAN_B)));
                q.setJawaban_c(c.getString(c
                        .getColumnIndexOrThrow(COL_SOAL_JAWABAN_C)));
                q.setJawaban_d(c.getString(c
                        .getColumnIndexOrThrow(COL_SOAL_JAWABAN_D)));
                q.setJawaban_benar(c.getString(c
                        .getColumnIndexOrThrow(COL_SOAL_JAWABAN_BENAR)));

                soalList.add(q);
            } while (c.moveToNext());
        }
        c.close();

        return soalList;
    }

    public List<Kategori> getAllKategori() {
        List<Kategori> kategoriList = new ArrayList<Kategori>();

        Cursor c = db.query(TABLE_KATEGORI, new String[]{COL_ID_KATEGORI, COL_KATEGORI}, null, null, null, null, null);

        if (c.moveToFirst()) {

            do {
                Kategori k = new Kategori();
                k.setId(c.getInt(c
                        .getColumnIndexOrThrow(DBAdapter.COL_ID_KATEGORI)));
                k.setKategori(c.getString(c
                        .getColumnIndexOrThrow(DBAdapter.COL_KATEGORI)));

                kategoriList.add(k);
            } while (c.moveToNext());
        }
        c.close();

        return kategoriList;
    }

    /**
     * Returns the same rows as getAllKategori, but as an open cursor that the caller must close.
     */
    public Cursor getAllData() {
        return db.query(TABLE_KATEGORI, new String[]{COL_ID_KATEGORI, COL_KATEGORI}, null, null, null, null, null);
    }

    public void SaveNilai(Nilai n) {
        ContentValues cv = new ContentValues();
        cv.put(COL_KATEGORI_NILAI, n.getKategori());
        cv.put(COL_NILAI, n.getNilai());
        cv.put(COL_GRADE, n.getGrade());

        // Appends a new row without checking for an existing one in the same category; update is
        // the method that overwrites rows in place.
        db.insert(TABLE_NILAI, null, cv);
    }

    public Cursor getAllNilai() {
        // Leaves out _id, so this cursor cannot back a CursorAdapter; the caller must close it.
        return db.query(TABLE_NILAI, new String[]{
                COL_KATEGORI_NILAI, COL_NILAI, COL_GRADE}, null, null, null, null, null);
    }

    public void update(Nilai n){
        ContentValues cv = new ContentValues();
        cv.put(COL_NILAI, n.getNilai());
        cv.put(COL_GRADE, n.getGrade());
        // Overwrites score and grade on every row whose kategori matches; if none matches, nothing
        // is written and no row is inserted.
        db.update(TABLE_NILAI,cv,COL_KATEGORI_NILAI + "=?",new String[]{String.valueOf(n.getKategori())});
    }

    public void delete_nilai() {
        ContentValues cv = new ContentValues();
        // Resets the score and grade on all rows instead of deleting them, so each category keeps
        // its rows for later update calls.
        cv.put(COL_NILAI, "0");
        cv.put(COL_GRADE, "-");
        db.update(TABLE_NILAI,cv,null,null);
    }
}
