/*
 * Runs a matching game: nine distinct questions are drawn, their answers fill nine boxes, and the
 * player taps the box that answers the question currently shown. sorulariHazirla fills sorulars
 * with the nine question indices, labels and animates the boxes, then calls soruGelsin, which
 * picks a not-yet-asked slot through sorulanlars and shows its question. onClick checks the tapped
 * text: a correct box is hidden and the next question follows, a wrong box flashes. sorusayac ends
 * the round after nine questions; the new-question button resets it and re-shows the boxes before
 * a fresh draw. Each shown question and each correct answer is reported through
 * YardimciSinif.vtEkle.
 */
package com.lanberel.edebiyatilkler;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

public class Eslestirme extends AppCompatActivity implements View.OnClickListener{

    TextView tv_sik1,tv_sik2,tv_sik3,tv_sik4,tv_sik5,tv_sik6,tv_sik7,tv_sik8,tv_sik9;
    TextView tv_soru1;
    String[] sorular;
    String[] cevaplar;
    /**
     * Question indices for the nine boxes: slot i holds the question whose answer is shown on
     * tv_sik(i+1).
     */
    int[] sorulars;
    /**
     * Set to 1 for each of the nine slots already asked in the current round.
     */
    int[] sorulanlars;
    /**
     * Set to 1 for each question index already drawn into this round's nine; sized to the whole
     * question array and rebuilt every round.
     */
    int[] tumsorusayac;

    YardimciSinif yrd = new YardimciSinif();

    MediaPlayer mp=new MediaPlayer();
    boolean ses=true;

    ImageView iv_sesAcKapa;

    /**
     * Questions asked in this round, 1 to 9 while playing; the call that would make it 10 ends the
     * round instead.
     */
    int sorusayac =0;
    /**
     * A slot index 0..8 into sorulars, not a question index; the actual question is
     * sorulars[mevcutsoruNo].
     */
    int mevcutsoruNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eslestirme);

        //sorular bolumu
        sorular = getResources().getStringArray(R.array.sorudizisi);
        cevaplar = getResources().getStringArray(R.array.cevapdizisi);

        tv_soru1 = (TextView)findViewById(R.id.tv_soru1);
        tv_sik1 = (TextView)findViewById(R.id.tv_sik1);
        tv_sik2 = (TextView)findViewById(R.id.tv_sik2);
        tv_sik3 = (TextView)findViewById(R.id.tv_sik3);
        tv_sik4 = (TextView)findViewById(R.id.tv_sik4);
        tv_sik5 = (TextView)findViewById(R.id.tv_sik5);
        tv_sik6 = (TextView)findViewById(R.id.tv_sik6);
        tv_sik7 = (TextView)findViewById(R.id.tv_sik7);
        tv_sik8 = (TextView)findViewById(R.id.tv_sik8);
        tv_sik9 = (TextView)findViewById(R.id.tv_sik9);

        tv_sik1.setOnClickListener(this);
        tv_sik2.setOnClickListener(this);
        tv_sik3.setOnClickListener(this);
        tv_sik4.setOnClickListener(this);
        tv_sik5.setOnClickListener(this);
        tv_sik6.setOnClickListener(this);
        tv_sik7.setOnClickListener(this);
        tv_sik8.setOnClickListener(this);
        tv_sik9.setOnClickListener(this);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
        tv_soru1.setTypeface(font);
        tv_sik1.setTypeface(font);
        tv_sik2.setTypeface(font);
        tv_sik3.setTypeface(font);
        tv_sik4.setTypeface(font);
        tv_sik5.setTypeface(font);
        tv_sik6.setTypeface(font);
        tv_sik7.setTypeface(font);
        tv_sik8.setTypeface(font);
        tv_sik9.setTypeface(font);



        Button bt_yeniSoru=(Button)findViewById(R.id.bt_yeniSoru);

        bt_yeniSoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset before sorulariHazirla, whose soruGelsin call raises it back to 1 for the
                // first question.
                sorusayac=0;

                // Boxes hidden by correct answers in the previous round become visible again.
                tv_sik1.setVisibility(View.VISIBLE);
                tv_sik2.setVisibility(View.VISIBLE);
                tv_sik3.setVisibility(View.VISIBLE);
                tv_sik4.setVisibility(View.VISIBLE);
                tv_sik5.setVisibility(View.VISIBLE);
                tv_sik6.setVisibility(View.VISIBLE);
                tv_sik7.setVisibility(View.VISIBLE);
                tv_sik8.setVisibility(View.VISIBLE);
                tv_sik9.setVisibility(View.VISIBLE);

                sorulariHazirla();
            }
        });



        iv_sesAcKapa=(ImageView)findViewById(R.id.iv_sesAcKapa);
        iv_sesAcKapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ses=!ses;
                if (ses==true)
                    iv_sesAcKapa.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                else
                    iv_sesAcKapa.setImageResource(android.R.drawable.ic_lock_silent_mode);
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
        // All three tracking arrays are recreated, so no marks carry over from the previous round.
        sorulars=new int[9];
        sorulanlars = new int[9];
        tumsorusayac=new int[sorular.length];
        for(int i=0;i<9;i++)
        {
            //her seferinde 9 farklı sayı üretecek
            int sorusayi= randomSayiVer(sorular.length);

            // Redraws until an unused index turns up; this needs at least nine questions in
            // sorular for the loop to end.
            while(tumsorusayac[sorusayi]!=0)
            {
                sorusayi= randomSayiVer(sorular.length);
            }
            tumsorusayac[sorusayi]=1;
            sorulars[i]=sorusayi;

        }

        // Box i+1 shows the answer for slot i, so box order follows draw order; which slot is
        // asked is chosen later at random.
        tv_sik1.setText(cevaplar[sorulars[0]]);
        tv_sik2.setText(cevaplar[sorulars[1]]);
        tv_sik3.setText(cevaplar[sorulars[2]]);
        tv_sik4.setText(cevaplar[sorulars[3]]);
        tv_sik5.setText(cevaplar[sorulars[4]]);
        tv_sik6.setText(cevaplar[sorulars[5]]);
        tv_sik7.setText(cevaplar[sorulars[6]]);
        tv_sik8.setText(cevaplar[sorulars[7]]);
        tv_sik9.setText(cevaplar[sorulars[8]]);

        // The boxes grow in before the first question of the round is shown.
        animasyonluKutular();
        soruGelsin();

    }

    private int randomSayiVer(int ustsinir) {
        Random rand = new Random();
        int n = rand.nextInt(ustsinir);
        return n;
    }

    private void soruGelsin() {

        sorusayac++;

        // Example: the first question sets sorusayac to 1, and the ninth correct tap calls this
        // with 9, raising it to 10, so a message is shown instead of a question.
        if(sorusayac>9)
        {
            Toast.makeText(this,"Tebrikler! Soruları cevapladınız.",Toast.LENGTH_LONG).show();
            return;
        }


        // Always nine slots; sorusayac is at most 9 here, so at most eight slots are marked and
        // the loop below always finds a free one.
        int aktifsorusayisi = 9;
        int sayi= randomSayiVer(aktifsorusayisi);

        while(sorulanlars[sayi]!=0)
        {
            sayi= randomSayiVer(aktifsorusayisi);
        }

        sorulanlars[sayi]=1;
        mevcutsoruNo= sayi;


        tv_soru1.setText(sorular[sorulars[mevcutsoruNo]]);
        // Reports the question index, not the slot, with 1 and 0 each time a question is shown.
        yrd.vtEkle(getBaseContext(), sorulars[mevcutsoruNo], 1, 0);

    }

    @Override
    public void onClick(View v) {
        // Only the nine answer boxes are registered with this listener, so the cast holds.
        TextView gonderilencevap = (TextView)v;
        String secilencevap = gonderilencevap.getText().toString();

        // Matching is by text, so any box whose text equals the current answer is accepted.
        if (secilencevap.equals(cevaplar[sorulars[mevcutsoruNo]]))
        {

            // Reports the same question index with 0 and 1 when it is answered correctly.
            yrd.vtEkle(getBaseContext(), sorulars[mevcutsoruNo], 0, 1);
            yildizSac(gonderilencevap);

            //eğer doğru cevapsa kaybolsun
            gonderilencevap.setVisibility(View.INVISIBLE);
            sesCal(3);
            // Advances to a fresh slot; after the ninth correct answer this only shows the end
            // message.
            soruGelsin();
        }
        else
        {

            // A wrong box stays visible and flashes, and the same question stays active.
            geriSayimKullan(v);
            sesCal(2);
        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mp!=null)mp.release();
    }

    private void sesCal(int islem)
    {
        // Sound is off when ses is false; the toggle flips it and swaps the system silent-mode
        // icon.
        if(ses==false) return;
        // The previous player is stopped and released first; exceptions are ignored so a new
        // player is still created.
        try {
            mp.stop();
            mp.release();
        }
        catch (Exception ee)
        {

        }

        // islem 1 selects tas, 2 selects yanlis1 and anything else bitti; this screen passes 2 for
        // a wrong tap and 3 for a right one.
        if (islem==1)
            mp=MediaPlayer.create(this,R.raw.tas);
        else if (islem==2)
            mp=MediaPlayer.create(this,R.raw.yanlis1);
        else
            mp=MediaPlayer.create(this,R.raw.bitti);

        // When create returns null the saniye clip is tried once; if that also fails, nothing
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
        // Up to 20 star particles, each living 800 ms, emitted once from the tapped box at speeds
        // between 0.1 and 0.2.
        ParticleSystem yildizp=new ParticleSystem(this,20,R.drawable.star_w,800);
        yildizp.setSpeedRange(0.1f, 0.2f);
        yildizp.oneShot(v,200);
    }



    private void anaEkranaDon()
    {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and finishes the activities above it,
        // this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left, R.anim.right);

    }

    private void geriSayimKullan(final View buton)
    {
        // Sets cercevekirmizi on each tick, about every 20 ms, then cercevesari after 1000 ms; a
        // box tapped twice gets two overlapping timers.
        new CountDownTimer(1000,20) {

            public void onTick(long millisUntilFinished) {
                buton.setBackgroundResource(R.drawable.cercevekirmizi);
            }

            public void onFinish() {
                buton.setBackgroundResource(R.drawable.cercevesari);
            }
        }.start();


    }



    private void geriSayimAnimasyon()
    {


        // Grows the boxes one at a time, one per 200 ms tick, in order 1 to 9, across a run of
        // 1800 ms.
        new CountDownTimer(1800,200) {

            // A field of the anonymous timer, so every timer starts counting ticks from 0; ticks
            // past 9 fall to the default case.
            int sayacc=0;
            public void onTick(long millisUntilFinished) {
                sayacc++;
                switch (sayacc)
                {
                    case 1:

                        scaleView(tv_sik1,0f,1f);
                        break;
                    case 2:
                        scaleView(tv_sik2,0f,1f);
                        break;
                    case 3:
                        scaleView(tv_sik3,0f,1f);
                        break;
                    case 4:
                        scaleView(tv_sik4,0f,1f);
                        break;
                    case 5:
                        scaleView(tv_sik5,0f,1f);
                        break;
                    case 6:
                        scaleView(tv_sik6,0f,1f);
                        break;
                    case 7:
                        scaleView(tv_sik7,0f,1f);
                        break;
                    case 8:
                        scaleView(tv_sik8,0f,1f);
                        break;
                    case 9:
                        scaleView(tv_sik9,0f,1f);
                        break;
                    default:
                        break;
                }

            }

            public void onFinish() {

            }
        }.start();



    }


    /**
     * Scales only the Y axis from startScale to endScale over 1000 ms around a pivot at the view's
     * bottom edge, so with 0 to 1 the box grows upward from its base.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        // Without fill-after the view returns to its normal size when the animation ends, which
        // matches the end scale of 1 used here.
        anim.setFillAfter(false);
        anim.setDuration(1000);
        v.startAnimation(anim);
    }

    private void animasyonluKutular()
    {
        // All nine animations start at the same moment, unlike the staggered ticks in
        // geriSayimAnimasyon.
        scaleView(tv_sik1, 0f, 1f);
        scaleView(tv_sik2, 0f, 1f);
        scaleView(tv_sik3, 0f, 1f);
        scaleView(tv_sik4, 0f, 1f);
        scaleView(tv_sik5, 0f, 1f);
        scaleView(tv_sik6, 0f, 1f);
        scaleView(tv_sik7, 0f, 1f);
        scaleView(tv_sik8, 0f, 1f);
        scaleView(tv_sik9, 0f, 1f);
    }

}
