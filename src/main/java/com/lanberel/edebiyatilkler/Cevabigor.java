/*
 * Shows a random question from the sorudizisi array and reveals its answer from the parallel
 * cevapdizisi array when the answer button is tapped. onCreate loads both arrays, applies the
 * asset font, wires the sound toggle, new-question and exit buttons, then asks the first question.
 * soruGelsin and cevabiGoster share mevcutsoruNo, so the revealed answer is the one at the same
 * index as the question on screen. The ses flag gates sound from the single shared MediaPlayer,
 * which sesCal replaces on each call and onDestroy releases.
 */
package com.lanberel.edebiyatilkler;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

public class Cevabigor extends AppCompatActivity {

    TextView tv_soru;
    Button bt_cevap;
    String[] sorular;
    String[] cevaplar;
    int[] sorulars;


    MediaPlayer mp=new MediaPlayer();
    boolean ses=true;

    ImageView iv_sesAcKapa;

    /**
     * Index into both sorular and cevaplar; written by soruGelsin and read by cevabiGoster, so
     * cevaplar must be at least as long as sorular and in the same order.
     */
    int mevcutsoruNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cevabigor);

        sorular = getResources().getStringArray(R.array.sorudizisi);
        cevaplar = getResources().getStringArray(R.array.cevapdizisi);


        tv_soru=(TextView)findViewById(R.id.tv_cg_soru);
        bt_cevap=(Button) findViewById(R.id.bt_cg_cevap);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
        tv_soru.setTypeface(font);
        bt_cevap.setTypeface(font);

        bt_cevap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cevabiGoster();
            }
        });

        iv_sesAcKapa=(ImageView)findViewById(R.id.iv_sesAcKapa);
        iv_sesAcKapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips sound on or off and swaps the icon to the matching system silent-mode
                // drawable; sesCal checks ses before playing anything.
                ses=!ses;
                if (ses==true)
                    iv_sesAcKapa.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                else
                    iv_sesAcKapa.setImageResource(android.R.drawable.ic_lock_silent_mode);
            }
        });


        final Button bt_yeniSoru = (Button)findViewById(R.id.bt_yeniSoru);
        bt_yeniSoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorulariHazirla();
            }
        });


        Button bt_Cik=(Button)findViewById(R.id.bt_Cik);
        bt_Cik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anaEkranaDon();
            }
        });

        sorulariHazirla();

    }

    private void sorulariHazirla()
    {
        soruGelsin();

    }

    /**
     * Returns a value in 0..ustsinir-1; nextInt throws IllegalArgumentException for zero, so the
     * question array must not be empty.
     */
    private int randomSayiVer(int ustsinir) {
        Random rand = new Random();
        int n = rand.nextInt(ustsinir);
        return n;
    }

    private void soruGelsin() {


        // Drawn uniformly from all questions, so the same question can come up twice in a row.
        mevcutsoruNo = randomSayiVer(sorular.length);

        tv_soru.setText(sorular[mevcutsoruNo]);
        // Resets the button to its prompt label, hiding the previous answer until the button is
        // tapped again.
        bt_cevap.setText("CEVABI GÖR");

    }

    private void cevabiGoster()
    {
        // Repeated taps show the same answer again and replay the stars and the sound.
        bt_cevap.setText(cevaplar[mevcutsoruNo]);
        yildizSac(bt_cevap);
        sesCal(3);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mp!=null)mp.release();
    }

    /**
     * islem selects the clip: 1 plays tas, 2 plays yanlis1, any other value plays bitti; this
     * screen only passes 3.
     */
    private void sesCal(int islem)
    {
        if(ses==false) return;
        // The previous player is stopped and released before a new one is created; any exception
        // here is ignored so a new player is still created.
        try {
            mp.stop();
            mp.release();
        }
        catch (Exception ee)
        {

        }

        if (islem==1)
            mp=MediaPlayer.create(this,R.raw.tas);
        else if (islem==2)
            mp=MediaPlayer.create(this,R.raw.yanlis1);
        else
            mp=MediaPlayer.create(this,R.raw.bitti);

        // If create returns null, the code tries the saniye sound once; if that fails too, nothing
        // plays.
        if (mp==null)
            mp=MediaPlayer.create(this,R.raw.saniye);

        try {
            if(mp!=null)mp.start();

        }
        catch (Exception ee)
        {

        }


    }

    private void yildizSac(View v)
    {
        // Up to 20 star particles, each living 800 ms, burst once from the given view at slow
        // speeds between 0.1 and 0.2.
        ParticleSystem yildizp=new ParticleSystem(this,20,R.drawable.star_w,800);
        yildizp.setSpeedRange(0.1f, 0.2f);
        yildizp.oneShot(v,200);
    }



    private void anaEkranaDon()
    {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it, including this one, are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left, R.anim.right);

    }

    private void geriSayimKullan(final View buton)
    {
        // Sets cercevekirmizi on every tick, about every 20 ms, then cercevesari once the 1000 ms
        // run ends.
        new CountDownTimer(1000,20) {

            public void onTick(long millisUntilFinished) {
                buton.setBackgroundResource(R.drawable.cercevekirmizi);
            }

            public void onFinish() {
                buton.setBackgroundResource(R.drawable.cercevesari);
            }
        }.start();


    }


}
