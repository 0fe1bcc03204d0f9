/*
 * Stores per-question counters in a local SQLite table and captures a layout as a PNG for sharing.
 * Each database method opens the database through ana_vt_olusumu, reads the row matching a
 * question number into the static fields, and closes the database before returning, so callers
 * read those static fields after the call. The sharing path builds a suffix in uzanti, renders the
 * layout to a bitmap and writes it under the cache directory. resmiPaylasArtik rebuilds that same
 * path from uzanti, so it relies on an earlier capture on the same instance.
 */
package com.lanberel.edebiyatilkler;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class YardimciSinif {

    /**
     * Shared by every instance; they hold the values of the last row read, or zeros and empty
     * strings after a lookup that found nothing.
     */
    public static int kimlikno, soruno, sorulmasayisi, dogrusayisi;

    public static String yedek1 ,yedek2, yedek3;

    /**
     * Reassigned on each public database call and closed at its end, so it is only usable between
     * ana_vt_olusumu and that close.
     */
    SQLiteDatabase vtas;

    ////paylaşma

    String uzanti;

    /**
     * Bumped once per capture so two captures in the same second still get different suffixes.
     */
    int uzantieki = 1;

    private void ana_vt_olusumu(Context context) {
        // Creates the table on first use, so later queries never fail on a missing table.
        vtas = context.openOrCreateDatabase("edbvt", Context.MODE_PRIVATE, null);
        vtas.execSQL("CREATE TABLE IF NOT EXISTS edb_tbl(kimlikno INTEGER, soruno INTEGER, sorulmasayisi INTEGER, dogrusayisi INTEGER, yedek1 VARCHAR, yedek2 VARCHAR, yedek3 VARCHAR);");

    }////////ana_vt_olusumu bitiş

    public void vtEkle(Context context, int sorunumarasi, int sorulmasisayisi, int dogruArtisi) {

        ana_vt_olusumu(context);
        Cursor cursor = null;

        String memquery = "SELECT * FROM edb_tbl WHERE soruno=" + sorunumarasi;
        cursor = vtas.rawQuery(memquery, null);

        // An existing row gets both counters incremented; a missing row is created with the
        // increments as starting values. For example, stored counts 3 and 1 with a call of (q, 1,
        // 1) become 4 and 2. The static fields keep the values read before the increment.
        if (cursor.moveToFirst()) {
            kimlikno = cursor.getInt(cursor.getColumnIndex("kimlikno"));
            soruno = cursor.getInt(cursor.getColumnIndex("soruno"));
            sorulmasayisi = cursor.getInt(cursor.getColumnIndex("sorulmasayisi"));
            dogrusayisi = cursor.getInt(cursor.getColumnIndex("dogrusayisi"));
            yedek1 = cursor.getString(cursor.getColumnIndex("yedek1"));
            yedek2 = cursor.getString(cursor.getColumnIndex("yedek2"));
            yedek3 = cursor.getString(cursor.getColumnIndex("yedek3"));

            cursor.close(); //cursor kapatılıyor.

            //ContentValues' a veri yükle

            ContentValues degerler = new ContentValues();
            degerler.put("kimlikno", kimlikno);
            degerler.put("soruno", soruno);
            degerler.put("sorulmasayisi", (sorulmasayisi + sorulmasisayisi));
            degerler.put("dogrusayisi", (dogrusayisi + dogruArtisi));
            // An update clears the spare columns to empty strings, while a fresh insert stores '0'
            // in them.
            degerler.put("yedek1", "");
            degerler.put("yedek2", "");
            degerler.put("yedek3", "");
            vtas.update("edb_tbl", degerler, "soruno = ?; ", new String[]{String.valueOf(sorunumarasi)});

            //işlev-sonu*****************
        } else {
            //Veri eklenemedi ise *********Veri Yok ise*************

            memquery = "INSERT INTO edb_tbl VALUES(?, ?, ?, ?, '0', '0', '0');";
            // The question number fills both kimlikno and soruno.
            vtas.execSQL(memquery, new Object[]{sorunumarasi, sorunumarasi, sorulmasisayisi, dogruArtisi});

        }//***********Veri eklenemedi ise*************************
        // In the update branch the cursor was already closed, so this second close is wrapped in a
        // try/catch.
        try {
            cursor.close();

        } catch (Exception ex) {

        }
        vtas.close();

    }////////VT Ekle Form'a ait Veri-tabanı 1.Kaydetme işlemi sonu

    public void vt_BilgiAl(Context context, int sorunumarasi) {

        ana_vt_olusumu(context);
        Cursor cursor = null;

        String memquery = "SELECT * FROM edb_tbl WHERE soruno=" + sorunumarasi;
        cursor = vtas.rawQuery(memquery, null);

        if (cursor.moveToFirst()) {

            kimlikno = cursor.getInt(cursor.getColumnIndex("kimlikno"));
            soruno = cursor.getInt(cursor.getColumnIndex("soruno"));
            sorulmasayisi = cursor.getInt(cursor.getColumnIndex("sorulmasayisi"));
            dogrusayisi = cursor.getInt(cursor.getColumnIndex("dogrusayisi"));
            yedek1 = cursor.getString(cursor.getColumnIndex("yedek1"));
            yedek2 = cursor.getString(cursor.getColumnIndex("yedek2"));
            yedek3 = cursor.getString(cursor.getColumnIndex("yedek3"));
        } else {
            // Resets everything so stale values from an earlier lookup are not mistaken for this
            // question's data.
            kimlikno = 0;
            soruno = 0;
            sorulmasayisi = 0;
            dogrusayisi = 0;
            yedek1 = "";
            yedek2 = "";
            yedek3 = "";
        }//********Veri eksik ise*************************

        try {

            cursor.close();

        } catch (Exception ex) {

        }
        vtas.close();
    }

    ///Paylaşma başlıyor
    public String paylassimgesinebasildi(Context context, ConstraintLayout resmiAlinacakLayout, Boolean asilsöylet) {

        uzantieki++;

        //Spesifik imaj paylaşımı için zamana bağlı etiket üretme

        Calendar calendar = Calendar.getInstance();
        int DAY_OF_YEAR = calendar.get(calendar.DAY_OF_YEAR);
        int MINUTE = calendar.get(calendar.MINUTE);
        int SECOND = calendar.get(calendar.SECOND);

        // The parts are joined with no separator. For example, day 45, minute 7, second 9 and
        // counter 2 give "45792".
        uzanti = String.valueOf(DAY_OF_YEAR) + String.valueOf(MINUTE) + String.valueOf(SECOND) + String.valueOf(uzantieki);

        Bitmap bitmap = takeScreenshot(resmiAlinacakLayout);
        // Must follow the uzanti assignment, because the file name is read from that field.
        onbellegeKaydet(context, bitmap);

        return uzanti;
    }

    private Bitmap takeScreenshot(ConstraintLayout layout) {
        try {
            // Turning the cache off and then on drops any old bitmap, so the capture reflects the
            // current layout.
            layout.setDrawingCacheEnabled(false);
        } catch (Exception e) {

        }
        layout.setDrawingCacheEnabled(true);
        try {
            layout.buildDrawingCache(true);
        } catch (Exception e) {

        }
        return layout.getDrawingCache();
    }

    private void onbellegeKaydet(Context context, Bitmap bitmap) {
        try {
            File cachePath = new File(context.getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            // The file path is image<uzanti>.png inside the images folder of the app cache. Any
            // IOException is only printed, so the caller still gets the suffix back.
            FileOutputStream stream = new FileOutputStream(cachePath + "/image" + uzanti +".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void resmiPaylasArtik(Context context){
        File imagePath = new File(context.getCacheDir(), "images");
        File newFile = new File(imagePath, "image"  + uzanti  +".png");
        // The authority string must match a FileProvider declared for the app; the file itself
        // must already have been written by an earlier capture.
        Uri contentUri = FileProvider.getUriForFile(context, "com.lanberel.edebiyatilkler", newFile);

//////paylaşılıyor
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the app chosen in the chooser read the cached image through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            context.startActivity(Intent.createChooser(shareIntent, "Nasıl Paylaşmak İstersiniz?"));
        }
    }//paylaş-sonu

    ///paylaşma bitiyor

}
