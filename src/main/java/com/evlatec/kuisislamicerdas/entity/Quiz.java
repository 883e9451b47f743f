/*
 * Plain holder for one question: its text, four answer texts, and the right answer kept as text
 * rather than as a letter or an index.
 */
package com.evlatec.kuisislamicerdas.entity;

/**
 * One question of tb_soal with its four answers and the text of the right one.
 */
public class Quiz {

    private int id;
    private String soal;
    private String jawaban_a;
    private String jawaban_b;
    private String jawaban_c;
    private String jawaban_d;
    /**
     * Because this holds the answer's text, marking a choice means comparing strings with the four
     * jawaban fields; DBAdapterTest checks that it equals one of them for every question.
     */
    private String jawaban_benar;

    public void setId(int id) {
        this.id = id;
    }

    public String getSoal() {
        return soal;
    }

    public void setSoal(String soal) {
        this.soal = soal;
    }

    public String getJawaban_a() {
        return jawaban_a;
    }

    public void setJawaban_a(String jawaban_a) {
        this.jawaban_a = jawaban_a;
    }

    public String getJawaban_b() {
        return jawaban_b;
    }

    public void setJawaban_b(String jawaban_b) {
        this.jawaban_b = jawaban_b;
    }

    public String getJawaban_c() {
        return jawaban_c;
    }

    public void setJawaban_c(String jawaban_c) {
        this.jawaban_c = jawaban_c;
    }

    public String getJawaban_d() {
        return jawaban_d;
    }

    public void setJawaban_d(String jawaban_d) {
        this.jawaban_d = jawaban_d;
    }

    public String getJawaban_benar() {
        return jawaban_benar;
    }

    public void setJawaban_benar(String jawaban_benar) {
        this.jawaban_benar = jawaban_benar;
    }
}
