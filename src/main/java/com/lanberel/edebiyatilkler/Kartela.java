/*
 * Shows one random question together with its answer as a single card, and lets the user draw
 * another card or share the current one. The question and answer come from the same index of two
 * parallel string arrays. Sharing as an image hides the button row and ad area and passes the
 * layout to a YardimciSinif helper. It then sends a PNG from the cache images folder whose name
 * uses the helper's returned string. Sharing as text sends the card's text.
 */
package com.lanberel.edebiyatilkler;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.plattysoft.leonids.ParticleSystem;

import java.io.File;
import java.util.Random;

public class Kartela extends AppCompatActivity {

    MediaPlayer mp = new MediaPlayer(); // müzik için
    RelativeLayout reklamLyt;
    LinearLayout lyt_butonlar;


    TextView tv_soru;// sorunun text.
    String[] cevaplar;// tüm cevap dizisi
    String[] sorular;// tüm soru dizisi


    ImageView iv_sesAcKapa;// ses aç kapa.
    boolean ses = true;


    /**
     * Index of the card on screen, used for both arrays.
     */
    int mevcutsoruNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kartela);
        sorular = getResources().getStringArray(R.array.sorudizisi);// string gurbunu bağlıyoruz(Arraydaki verilere ulaşmak için).
        cevaplar = getResources().getStringArray(R.array.cevapdizisi);// cevapları buradan alıyoruz.

        reklamLyt = findViewById(R.id.rltv_reklam);
        lyt_butonlar = findViewById(R.id.lyt_butonlar);
        tv_soru = findViewById(R.id.tv_cg_soru);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");// font dosyasını alıyoruz.
        tv_soru.setTypeface(face);// font seç.



        Button bt_yenisoru = findViewById(R.id.bt_yeniSoru);// yer aldaki bütün sorular için
        bt_yenisoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorulariHazirla();
            }
        });

        Button bt_cik = findViewById(R.id.bt_Cik);// çık butonu.
        bt_cik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anaEkranaDon();
            }
        });

        Button bt_resimpaylas = findViewById(R.id.bt_resimPaylas);// resim paylaş butonu.
        bt_resimpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resimPaylasilsin();// resmi paylaşcan
            }
        });


        Button bt_metinpaylas = findViewById(R.id.bt_metinpaylas);// metin paylaş butonu.
        bt_metinpaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metinPaylasilsin();// metni paylaşcan
            }
        });

        sorulariHazirla();

    }

    /**
     * Each press draws independently, so the same card can come up twice in a row.
     */
    private void sorulariHazirla() {
        soruGelsin();

    }

    private int randomSayiVer(int sayilar) {
        Random rand = new Random();
        int i = rand.nextInt(sayilar);//verilen sayi adeti kardar sayi vermesini istiyoruz.(sorular.length=50 dersek 0-49 arası sayi verir.)
        return i;// sayiyi geri yolla
    }

    private void soruGelsin() {
        mevcutsoruNo = randomSayiVer(sorular.length);

        // The question and answer are split by a blank line; for index 7 the text is sorular[7],
        // an empty line, then cevaplar[7].
        tv_soru.setText(sorular[mevcutsoruNo] + "\n\n" + cevaplar[mevcutsoruNo]); // soru


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
        }
    }

    /**
     * Releases the previous player, then plays the clip chosen by sesno (1, 2 or any other value),
     * falling back to one more clip if create returns null. Nothing plays while ses is false.
     */
    private void sesCal(int sesno) {
        if (!ses) {
            return;
        }

        try {
            mp.stop();
            mp.release();

        } catch (Exception e) {

        }

        if (sesno == 1) {
            mp = MediaPlayer.create(this, R.raw.tas);
        } else if (sesno==2){
            mp = MediaPlayer.create(this, R.raw.yanlis1);
        }else {
            mp = MediaPlayer.create(this, R.raw.bitti);
        }

        if (mp == null) {

            mp = MediaPlayer.create(this, R.raw.saniye); // eğer hiç bir sesi bulamazsan saniye ye.
        }

        if (mp != null) {
            try {
                mp.start();
            } catch (Exception e) {

            }
        }
    }

    private void yildizSac(View view) {
        new ParticleSystem(this, 20, R.drawable.star_w, 800)
                .setSpeedRange(0.1f, 0.2f)
                .oneShot(view, 200);
    }

    private void anaEkranaDon() {
        Intent anaekran = new Intent(this, MainActivity.class);
        anaekran.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// eski aktiviteyi tekrar açmamak için
        startActivity(anaekran);

        overridePendingTransition(R.anim.left, R.anim.right);
    }

    /**
     * Gives the view a red frame for about one second, then a yellow one: each 20 ms tick sets red
     * again and onFinish sets yellow.
     */
    private void geriSayimKullan(final View tv) {

        CountDownTimer cdt = new CountDownTimer(1000, 20) {
            @Override
            public void onTick(long totalTime) {
                tv.setBackgroundResource(R.drawable.cercevekirmizi);
            }

            @Override
            public void onFinish() {
                tv.setBackgroundResource(R.drawable.cercevesari);

            }
        };
        cdt.start();

    }



    /**
     * The buttons and ad area are made INVISIBLE rather than GONE, so they keep their space and
     * the layout does not shift while the helper works. They are shown again once the chooser has
     * been requested.
     */
    private void resimPaylasilsin() {
        YardimciSinif yrd = new YardimciSinif();
        ConstraintLayout lt = findViewById(R.id.lyt_const);


        // resim alınırken butonlar ve reklam gizlenir.

        lyt_butonlar.setVisibility(View.INVISIBLE);
        reklamLyt.setVisibility(View.INVISIBLE);


        // The returned string becomes the file name suffix read by resmiPaylasArtik, so a file
        // named with it has to exist under the cache images folder.
        String sayiText = yrd.paylassimgesinebasildi(getBaseContext(), lt, true);

        resmiPaylasArtik(sayiText);

        lyt_butonlar.setVisibility(View.VISIBLE);
        reklamLyt.setVisibility(View.VISIBLE);

    }

    private void resmiPaylasArtik(String sayi) {
        File imagePath = new File(this.getCacheDir(), "images");
        File newFile = new File(imagePath, "image" + sayi + ".png");
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.lanberel.edebiyatilkler", newFile);


        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type is read back from the provider, which derives it from the .png
            // extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Nasıl Paylaşmak İstersiniz?"));
        }
    }



    /**
     * Shares the card text exactly as shown, with the question and answer together.
     */
    private void metinPaylasilsin() {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, tv_soru.getText().toString());

        startActivity(Intent.createChooser(sendIntent, "Paylaş..."));

    }



}
