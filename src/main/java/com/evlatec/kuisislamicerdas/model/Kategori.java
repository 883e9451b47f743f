/*
 * Plain holder for a category's id and its name, which the list shows and the quiz receives.
 */
package com.evlatec.kuisislamicerdas.model;

/**
 * One row of tb_kategori.
 */
public class Kategori {

    private int id;
    private String kategori;

    public void setId(int id) {
        this.id = id;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }
}
