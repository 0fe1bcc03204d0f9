/*
 * Runs a true/false quiz: each round shows a random question from sorudizisi next to either its
 * own answer or another one from cevapdizisi, and the player judges whether the pair is right.
 * soruGelsin sets mevcutsoruNo and mevcutcevapNo. The doğru and yanlış buttons pass true or false
 * into cevapKontrol, which compares the two answers, plays a sound and reveals the real answer on
 * bt_cevap. The ses flag gates every sound, and the single MediaPlayer is replaced on each sound
 * by sesCal and released in onDestroy.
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

public class Dogruyanlis extends AppCompatActivity {

    TextView tv_soru;
    Button bt_cevap;
    String[] sorular;
    String[] cevaplar;



    MediaPlayer mp=new MediaPlayer();
    boolean ses=true;

    ImageView iv_sesAcKapa;

    /**
     * Index of the current question in both sorular and cevaplar; cevabiGoster always reveals the
     * answer at this index.
     */
    int mevcutsoruNo = 0;
    /**
     * Index of the answer displayed with the question; cevapKontrol compares the texts at the two
     * indices, not the indices themselves.
     */
    int mevcutcevapNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dogruyanlis);

        sorular = getResources().getStringArray(R.array.sorudizisi);
        cevaplar = getResources().getStringArray(R.array.cevapdizisi);


        tv_soru=(TextView)findViewById(R.id.tv_cg_soru);
        bt_cevap=(Button) findViewById(R.id.bt_cg_cevap);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
        tv_soru.setTypeface(font);
        bt_cevap.setTypeface(font);

        iv_sesAcKapa=(ImageView)findViewById(R.id.iv_sesAcKapa);
        iv_sesAcKapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles sound and the matching system icon; when ses is false sesCal returns
                // before touching the player.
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

        Button bt_dogru=(Button)findViewById(R.id.bt_dogru);
        bt_dogru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The doğru button claims the shown pairing is correct, which cevapKontrol
                // receives as true.
                cevapKontrol(true);
            }
        });

        Button bt_yanlis=(Button)findViewById(R.id.bt_yanlis);
        bt_yanlis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The yanlış button claims the pairing is wrong, passed as false.
                cevapKontrol(false);
            }
        });

        sorulariHazirla();

    }

    private void sorulariHazirla()
    {
        soruGelsin();

    }

    /**
     * Returns 0..ustsinir-1; nextInt throws IllegalArgumentException for zero, so sorular must not
     * be empty.
     */
    private int randomSayiVer(int ustsinir) {
        Random rand = new Random();
        int n = rand.nextInt(ustsinir);
        return n;
    }

    private void soruGelsin() {


        // cift numarali soruda rastgele bir cevap, tek numarali soruda kendi cevabi gosterilir
        mevcutsoruNo = randomSayiVer(sorular.length);


        // The even branch draws the answer index independently, so it can still land on the
        // question's own index: with 20 questions, question 4 gets answer 4 one time in 20.
        if(mevcutsoruNo%2==0)
        {
            mevcutcevapNo = randomSayiVer(sorular.length);

        }
        else
        {
            mevcutcevapNo= mevcutsoruNo;
        }


        // Question and candidate answer share one text view, separated by a blank line; the button
        // stays blank until a judgement is made.
        tv_soru.setText(sorular[mevcutsoruNo] +"\n\n" + cevaplar[mevcutcevapNo]);
        bt_cevap.setText("");

    }

    private void cevabiGoster()
    {
        // Reveals the true answer for the current question, whichever answer was paired with it.
        bt_cevap.setText(cevaplar[mevcutsoruNo]);

    }

    /**
     * yargi is the player's claim; the judgement counts as correct when it equals whether the two
     * answer texts match.
     */
    private void cevapKontrol(boolean yargi)
    {
        boolean dogrumu=false;
        // Compares text, so a different question whose answer text is identical still counts as a
        // true pairing.
        if (cevaplar[mevcutsoruNo].equals(cevaplar[mevcutcevapNo])==true)
            dogrumu=true;

        // Example: question 4 shown with answer 7 whose text differs, so dogrumu is false;
        // pressing yanlış passes false, they match, and the success branch runs.
        if (dogrumu==yargi)
        {
            // A correct judgement plays clip 3, reveals the answer and bursts stars from the
            // answer button.
            sesCal(3);
            cevabiGoster();
            yildizSac(bt_cevap);
        }
        else
        {
            // A wrong judgement plays clip 2 and reveals the answer without stars; either way the
            // player must press the new-question button to continue.
            sesCal(2);
            cevabiGoster();

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mp!=null)mp.release();
    }

    private void sesCal(int islem)
    {
        // islem 1 selects tas, 2 selects yanlis1 and anything else bitti; this screen passes only
        // 2 or 3.
        if(ses==false) return;
        // The old player is stopped and released first; exceptions are ignored so a new player is
        // still created.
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

        // A null from create is retried once with the saniye sound; if that fails too, nothing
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
        // Up to 20 star particles, each living 800 ms, emitted once from the given view at speeds
        // between 0.1 and 0.2.
        ParticleSystem yildizp=new ParticleSystem(this,20,R.drawable.star_w,800);
        yildizp.setSpeedRange(0.1f, 0.2f);
        yildizp.oneShot(v,200);
    }



    private void anaEkranaDon()
    {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and finishes the activities stacked
        // above it, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left, R.anim.right);

    }

    private void geriSayimKullan(final View buton)
    {
        // Shows cercevekirmizi on each tick, roughly every 20 ms, and cercevesari when the 1000 ms
        // timer finishes.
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
