/*
 * Plain holder for one saved result: the category name, the numeric score and its letter grade.
 * ResultActivity fills all three before passing it to DBAdapter.update.
 */
package com.evlatec.kuisislamicerdas.model;

/**
 * The score and grade saved in tb_nilai for one category.
 */
public class Nilai {

    private String kategori;
    private int nilai;
    private String grade;

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public int getNilai() {
        return nilai;
    }

    public void setNilai(int nilai) {
        this.nilai = nilai;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
