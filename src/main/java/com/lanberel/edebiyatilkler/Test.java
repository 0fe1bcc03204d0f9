/*
 * Runs a ten-question multiple-choice quiz screen. onCreate binds the views and loads the question
 * and answer string arrays, then sorulariHazirla picks ten distinct questions, four wrong options
 * for each and a random slot for the right answer, and starts a timer. The previous and next
 * buttons move soruSayaci between 1 and 10, and every screen refresh (soruGelsin,
 * isaretlemeleriYap) reads the per-question arrays at soruSayaci-1. Taps on a radio button or an
 * option text are stored in isaretlenenSiklar until degerlendir stops the timer, scores every
 * question, fills the result table and locks the answers.
 */
package com.lanberel.edebiyatilkler;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class Test extends AppCompatActivity {
    TextView sorumetni,sik_a,sik_b,sik_c,sik_d,sik_e,tv_sorukactakac,tv_sorubaslik,tv_sonucbilgisi,zamanmetni;
    TextView cv1,cv2,cv3,cv4,cv5,cv6,cv7,cv8,cv9,cv10;
    TextView sn1,sn2,sn3,sn4,sn5,sn6,sn7,sn8,sn9,sn10;
    RadioButton rd_a,rd_b,rd_c,rd_d,rd_e;
    /**
     * Read as parallel arrays: cevaplarDizisi[i] is the answer text of question sorularDizisi[i],
     * so one index names both a question and its correct answer, and options are built by picking
     * indices of other questions.
     */
    String[] sorularDizisi,cevaplarDizisi;
    /**
     * Once true it stays true: taps no longer change isaretlenenSiklar, degerlendir returns at
     * once, and soruGelsin also highlights the correct option on every question shown.
     */
    boolean degerlendirildimi=false;
    long baslamazamani,bitiszamani,farkzamani;

    private Handler customHandler = new Handler();
    /**
     * Working values of updateTimerThread; they are overwritten on each tick, and timeSwapBuff
     * keeps its initial 0.
     */
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        // Must run before any listener below is attached, because the option TextViews and radio
        // buttons used there are the fields this call assigns.
        tanimlamalariYap();//burada TextView ve RadioButton'lar tanımlandı. Font ataması yapıldı
        sorularDizisi=getResources().getStringArray(R.array.sorudizisi);
        cevaplarDizisi=getResources().getStringArray(R.array.cevapdizisi);
        Button onceki=(Button)findViewById(R.id.bt_onceki);
        onceki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is changed and clamped before the refresh calls, because
                // isaretlemeleriYap and soruGelsin both read soruSayaci-1; on question 1 the
                // counter stays at 1 and the same question is simply redrawn.
                soruSayaci--;
                if(soruSayaci<1){
                    soruSayaci=1;
                }
                //bir önceki sorunun işaretlemeleri kontrol edilecek
                isaretlemeleriYap();
                tv_sorukactakac.setText(String.valueOf(soruSayaci)+"/10");
                tv_sorubaslik.setText("SORU "+String.valueOf(soruSayaci));
                soruGelsin();
            }
        });
        Button sonraki=(Button)findViewById(R.id.bt_sonraki);
        sonraki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at 10, so pressing next on the last question redraws question 10 instead
                // of reading past the ten-entry arrays.
                soruSayaci++;
                if(soruSayaci>10){
                    soruSayaci=10;
                }
                isaretlemeleriYap();
                tv_sorukactakac.setText(String.valueOf(soruSayaci)+"/10");
                tv_sorubaslik.setText("SORU "+String.valueOf(soruSayaci));
                soruGelsin();
            }
        });

        // Each option can be chosen either through its radio button or by tapping its text; both
        // routes pass the same position number, 1 for A through 5 for E, which is the encoding
        // isaretlenenSiklar and dagilimaGoreDogruSik share.
        rd_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               isaretlendiSet(1);
            }
        });
        rd_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(2);
            }
        });
        rd_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(3);
            }
        });
        rd_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(4);
            }
        });
        rd_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(5);
            }
        });
        sik_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(1);
            }
        });
        sik_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(2);
            }
        });
        sik_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(3);
            }
        });
        sik_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(4);
            }
        });
        sik_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isaretlendiSet(5);
            }
        });


        Button degerlendir=(Button)findViewById(R.id.bt_degerlendir);
        degerlendir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degerlendir();
            }
        });

        Button anaekrandon=(Button)findViewById(R.id.bt_anasayfa);
        anaekrandon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anaEkranaDon();
            }
        });


        // Called last because it needs both string arrays and the bound views; it also shows the
        // first question and starts the timer.
        sorulariHazirla();
    }
    private void tanimlamalariYap(){
        // One Typeface object loaded from assets is shared by the question text, the five option
        // texts and the result line; this method must run after setContentView or findViewById
        // finds nothing.
        Typeface font_klavye= Typeface.createFromAsset(getAssets(),"fonts/font23.ttf");
        sorumetni=(TextView)findViewById(R.id.tv_sorumetni);
        sik_a=(TextView)findViewById(R.id.tv_a);
        sik_b=(TextView)findViewById(R.id.tv_b);
        sik_c=(TextView)findViewById(R.id.tv_c);
        sik_d=(TextView)findViewById(R.id.tv_d);
        sik_e=(TextView)findViewById(R.id.tv_e);
        sorumetni.setTypeface(font_klavye);
        sik_a.setTypeface(font_klavye);
        sik_b.setTypeface(font_klavye);
        sik_c.setTypeface(font_klavye);
        sik_d.setTypeface(font_klavye);
        sik_e.setTypeface(font_klavye);

        rd_a=(RadioButton)findViewById(R.id.rb_a);
        rd_b=(RadioButton)findViewById(R.id.rb_b);
        rd_c=(RadioButton)findViewById(R.id.rb_c);
        rd_d=(RadioButton)findViewById(R.id.rb_d);
        rd_e=(RadioButton)findViewById(R.id.rb_e);

        tv_sorukactakac=(TextView)findViewById(R.id.tv_sorukactakac);
        tv_sorubaslik=(TextView)findViewById(R.id.tv_sorubaslik);
        tv_sonucbilgisi=(TextView)findViewById(R.id.tv_sonucBilgisi);
        tv_sonucbilgisi.setTypeface(font_klavye);

        zamanmetni=(TextView)findViewById(R.id.textView_gecensure);

        cv1=(TextView)findViewById(R.id.tv_verilenCevap_1);
        cv2=(TextView)findViewById(R.id.tv_verilenCevap_2);
        cv3=(TextView)findViewById(R.id.tv_verilenCevap_3);
        cv4=(TextView)findViewById(R.id.tv_verilenCevap_4);
        cv5=(TextView)findViewById(R.id.tv_verilenCevap_5);
        cv6=(TextView)findViewById(R.id.tv_verilenCevap_6);
        cv7=(TextView)findViewById(R.id.tv_verilenCevap_7);
        cv8=(TextView)findViewById(R.id.tv_verilenCevap_8);
        cv9=(TextView)findViewById(R.id.tv_verilenCevap_9);
        cv10=(TextView)findViewById(R.id.tv_verilenCevap_10);

        sn1=(TextView)findViewById(R.id.tv_sonuc_1);
        sn2=(TextView)findViewById(R.id.tv_sonuc_2);
        sn3=(TextView)findViewById(R.id.tv_sonuc_3);
        sn4=(TextView)findViewById(R.id.tv_sonuc_4);
        sn5=(TextView)findViewById(R.id.tv_sonuc_5);
        sn6=(TextView)findViewById(R.id.tv_sonuc_6);
        sn7=(TextView)findViewById(R.id.tv_sonuc_7);
        sn8=(TextView)findViewById(R.id.tv_sonuc_8);
        sn9=(TextView)findViewById(R.id.tv_sonuc_9);
        sn10=(TextView)findViewById(R.id.tv_sonuc_10);

    }
    YardimciSinif yrd=new YardimciSinif();
    /**
     * One-based number of the question on screen, kept between 1 and 10 by the navigation buttons;
     * every array access subtracts 1.
     */
    int soruSayaci = 1;
    /**
     * Incremented only in sonucuYaz, and degerlendir runs its loop once, so after scoring it holds
     * a value from 0 to 10.
     */
    int dogruCevapSayaci=0;

    int[] sorulanSorular=new int[10]; //sorulan soruların sorudizisindeki indeksleri
    /**
     * Per-question indices into cevaplarDizisi: the _a array always holds the correct answer (the
     * question's own index), and _b to _e hold the wrong options.
     */
    int[] soruSecenekler_a=new int[10];
    int[] soruSecenekler_b=new int[10];
    int[] soruSecenekler_c=new int[10];
    int[] soruSecenekler_d=new int[10];
    int[] soruSecenekler_e=new int[10];
    /**
     * Slot 0 to 4 in which the correct answer is displayed for each question; dagilimaGoreDogruSik
     * turns it into the position 1 to 5 used for scoring.
     */
    int[] secenekDuzeni=new int[10];
    String[] verilenCevaplar=new String[10];
    /**
     * Chosen position for each question: 0 means unanswered, 1 to 5 mean A to E.
     */
    int[] isaretlenenSiklar=new int[10];

    private void sorulariHazirla() {
        // Marker array the size of the whole question pool; an entry of 1 means that question
        // index has already been taken, so no question appears twice in one quiz. The pool must
        // hold at least 10 questions, otherwise the retry loop below can never finish.
        int[] sorulanSoruIndeksleri=new int[sorularDizisi.length];
        for (int i=0;i<10;i++){
            int randomIndeks = randomSayiVer(sorularDizisi.length);
            while (sorulanSoruIndeksleri[randomIndeks]==1){
                randomIndeks=randomSayiVer(sorularDizisi.length);
            }
            sorulanSoruIndeksleri[randomIndeks]=1; //bu sorunun sorulduğu belirlendi, daha sonra bu değere bakarak tekrar sorulmamasını sağlayacağız
            sorulanSorular[i]=randomIndeks;
            //burada veri tabanına gerekli ekleme yapılacak
            yrd.vtEkle(getBaseContext(),randomIndeks,1,0); //sorular eklendi, kişinin cevabı doğru ise değerlendirmede tekrar eklenecek
            //sora ait seçeneklerin de belirlenmesi gerekiyor
            soruSecenekler_a[i]=randomIndeks;
            // 999 stands for no extra exclusion; it works only while the pool has at most 999
            // entries, because a real index 999 would also be excluded. Each call excludes the
            // options already picked, so b, c, d and e come out distinct.
            soruSecenekler_b[i]=secenekVer(randomIndeks,999,999,999,999); //diğer parametreler önceki seçeneklere eşit olmasın diye
            soruSecenekler_c[i]=secenekVer(randomIndeks,soruSecenekler_b[i],999,999,999);
            soruSecenekler_d[i]=secenekVer(randomIndeks,soruSecenekler_b[i],soruSecenekler_c[i],999,999);
            soruSecenekler_e[i]=secenekVer(randomIndeks,soruSecenekler_b[i],soruSecenekler_c[i],soruSecenekler_d[i],999);
            // The bound 5 gives values 0 to 4, matching the five cases in secenekleriYaz and
            // dagilimaGoreDogruSik.
            secenekDuzeni[i]=randomSayiVer(5); //0 ile 4 arasında rastgele sayı üretecek, 0 ise 1.seçenek doğru cevap, 1 ise ikinci seçenek doğru cevap anlamına gelecek
        }
        soruGelsin();
        // startTime is set just before the first post, so the first tick shows 0:00;
        // updateTimerThread measures from this moment.
        startTime = SystemClock.uptimeMillis();
        zamanmetni.setText("00:00");
        customHandler.postDelayed(updateTimerThread, 0);
    }
    private int randomSayiVer(int ustsinir){
        return new Random().nextInt(ustsinir);
    }
    private int secenekVer(int soruindeksi,int hariciIndeks1,
                           int hariciIndeks2,int hariciIndeks3,int hariciIndeks4 ){
        //bu metot gönderilen hariç tutulacak indekslere sahip seçenek dışında bir seçenek veriyor.
        int rastgeleSayi=randomSayiVer(sorularDizisi.length);
        while (rastgeleSayi==soruindeksi || rastgeleSayi==hariciIndeks1
                || rastgeleSayi==hariciIndeks2 || rastgeleSayi==hariciIndeks3
                || rastgeleSayi==hariciIndeks4
                || cevaplarDizisi[soruindeksi].equals(cevaplarDizisi[rastgeleSayi])){
            //seçilen seçenek, sorunun doğru cevabıyla aynı metne sahip olmamalı
            rastgeleSayi=randomSayiVer(sorularDizisi.length);
        }
        return rastgeleSayi;
    }
    private void soruGelsin(){
        // sorulanSorular maps the on-screen number to an index in the whole pool; for example
        // soruSayaci 3 shows sorularDizisi[sorulanSorular[2]].
        sorumetni.setText(sorularDizisi[sorulanSorular[soruSayaci-1]]);
        //burada yukarıda listelerde tutulan sorular belirlenmiş karışık olarak indeks değerleri şeklindeki değerler üzerinden soru ve şıklar çekilecek
        secenekleriYaz();
        if(degerlendirildimi){
            dogruCevaplariBelirt();//doğru şıkkın arka planını değiştirir
        }
    }

    /**
     * The correct text (_a) goes into the slot named by secenekDuzeni, and the option that would
     * have stood in that slot moves to A; the rest stay in place. For example, with value 2, C
     * shows the correct answer, A shows option c's text, and B, D and E show b, d and e.
     */
    private void secenekleriYaz(){
        switch (secenekDuzeni[soruSayaci-1]){
            case 0:
                //1.şık doğru cevap, A şıkkında 1.seçenek metni yazılmalı
                sik_a.setText(cevaplarDizisi[soruSecenekler_a[soruSayaci-1]]);
                sik_b.setText(cevaplarDizisi[soruSecenekler_b[soruSayaci-1]]);
                sik_c.setText(cevaplarDizisi[soruSecenekler_c[soruSayaci-1]]);
                sik_d.setText(cevaplarDizisi[soruSecenekler_d[soruSayaci-1]]);
                sik_e.setText(cevaplarDizisi[soruSecenekler_e[soruSayaci-1]]);
                break;
            case 1:
                //1.şık doğru cevap, B şıkkında 1.seçenek metni yazılmalı
                sik_b.setText(cevaplarDizisi[soruSecenekler_a[soruSayaci-1]]);
                sik_a.setText(cevaplarDizisi[soruSecenekler_b[soruSayaci-1]]);
                sik_c.setText(cevaplarDizisi[soruSecenekler_c[soruSayaci-1]]);
                sik_d.setText(cevaplarDizisi[soruSecenekler_d[soruSayaci-1]]);
                sik_e.setText(cevaplarDizisi[soruSecenekler_e[soruSayaci-1]]);
                break;
            case 2:
                //1.şık doğru cevap, C şıkkında 1.seçenek metni yazılmalı
                sik_c.setText(cevaplarDizisi[soruSecenekler_a[soruSayaci-1]]);
                sik_b.setText(cevaplarDizisi[soruSecenekler_b[soruSayaci-1]]);
                sik_a.setText(cevaplarDizisi[soruSecenekler_c[soruSayaci-1]]);
                sik_d.setText(cevaplarDizisi[soruSecenekler_d[soruSayaci-1]]);
                sik_e.setText(cevaplarDizisi[soruSecenekler_e[soruSayaci-1]]);
                break;
            case 3:
                //1.şık doğru cevap, D şıkkında 1.seçenek metni yazılmalı
                sik_d.setText(cevaplarDizisi[soruSecenekler_a[soruSayaci-1]]);
                sik_b.setText(cevaplarDizisi[soruSecenekler_b[soruSayaci-1]]);
                sik_c.setText(cevaplarDizisi[soruSecenekler_c[soruSayaci-1]]);
                sik_a.setText(cevaplarDizisi[soruSecenekler_d[soruSayaci-1]]);
                sik_e.setText(cevaplarDizisi[soruSecenekler_e[soruSayaci-1]]);
                break;
            case 4:
                //1.şık doğru cevap, E şıkkında 1.seçenek metni yazılmalı
                sik_e.setText(cevaplarDizisi[soruSecenekler_a[soruSayaci-1]]);
                sik_b.setText(cevaplarDizisi[soruSecenekler_b[soruSayaci-1]]);
                sik_c.setText(cevaplarDizisi[soruSecenekler_c[soruSayaci-1]]);
                sik_d.setText(cevaplarDizisi[soruSecenekler_d[soruSayaci-1]]);
                sik_a.setText(cevaplarDizisi[soruSecenekler_e[soruSayaci-1]]);
                break;
        }
    }
    /**
     * After scoring the stored choice is not changed, yet the redraw still runs, so a tap on a
     * radio button is undone and the earlier choice is shown checked again.
     */
    private void isaretlendiSet(int gelensiksecimi){
        if(!degerlendirildimi){ //eğer değerlendirme yapılmadıysa yaparız
            isaretlenenSiklar[soruSayaci-1]=gelensiksecimi;
        }
        isaretlemeleriYap();
    }
    /**
     * All five radio buttons are cleared first because they are set by hand rather than grouped;
     * then only the stored choice is checked. An unanswered question (0) matches no case, so
     * nothing stays checked and "-" is written.
     */
    private void isaretlemeleriYap(){
        rd_a.setChecked(false);
        rd_b.setChecked(false);
        rd_c.setChecked(false);
        rd_d.setChecked(false);
        rd_e.setChecked(false);
        String isaretliSik="-";
        switch (isaretlenenSiklar[soruSayaci-1]){
            case 1: //a
                rd_a.setChecked(true);
                isaretliSik="A";
                break;
            case 2: //b
                rd_b.setChecked(true);
                isaretliSik="B";
                break;
            case 3: //c
                rd_c.setChecked(true);
                isaretliSik="C";
                break;
            case 4: //d
                rd_d.setChecked(true);
                isaretliSik="D";
                break;
            case 5: //e
                rd_e.setChecked(true);
                isaretliSik="E";
                break;
        }
        // Writes the chosen letter into the table cell of the current question only, so each cell
        // is filled the first time its question is redrawn through navigation or a tap.
        switch (soruSayaci){
            case 1:
                cv1.setText(isaretliSik);
                break;
            case 2:
                cv2.setText(isaretliSik);
                break;
            case 3:
                cv3.setText(isaretliSik);
                break;
            case 4:
                cv4.setText(isaretliSik);
                break;
            case 5:
                cv5.setText(isaretliSik);
                break;
            case 6:
                cv6.setText(isaretliSik);
                break;
            case 7:
                cv7.setText(isaretliSik);
                break;
            case 8:
                cv8.setText(isaretliSik);
                break;
            case 9:
                cv9.setText(isaretliSik);
                break;
            case 10:
                cv10.setText(isaretliSik);
                break;
        }
    }
    /**
     * Scoring happens once per screen: the timer is stopped first so the shown time is frozen at
     * the moment of scoring, and the flag is set before the loop so later taps can no longer
     * change answers.
     */
    private void degerlendir(){
        if(degerlendirildimi){ //değerlendirme yalnızca bir kez yapılır
            return;
        }
        customHandler.removeCallbacks(updateTimerThread);
        degerlendirildimi=true;
        //işaretlenen cevapların değerlendirmesi yapılacak
        //1-doğru/yanlış sayısı belirlenecek
        //2-Tabloya doğru cevap yanlış cevap yazılacak
        //3-Sonuç bilgisi yazılacak
        for(int index=0;index<10;index++){
            int dogruCevapKonumu = dagilimaGoreDogruSik(index);
            int verilenCevapKonumu=isaretlenenSiklar[index];
            sonucuYaz(index,verilenCevapKonumu,dogruCevapKonumu);
        }
        // Integer arithmetic over ten questions; for example 7 correct gives "Doğru: 7 Yanlış: 3
        // Başarı : %70", since 7*100/10 = 70.
        String sonucyazisi="Doğru: "+dogruCevapSayaci+" Yanlış: "+(10-dogruCevapSayaci)+ " Başarı : %"+((dogruCevapSayaci*100)/10);
        tv_sonucbilgisi.setText(sonucyazisi);
        // Redraws the current question so the correct option is highlighted right away, because
        // the flag is now true.
        soruGelsin();
    }
    /**
     * Scores one question and fills its result cell. A correct choice shows "+" in green and is
     * counted; any other value, including 0 for unanswered, shows the correct letter in red. Only
     * correct answers make the second vtEkle call, with arguments 0,1 for that question's pool
     * index, after the 1,0 call made for every question during preparation.
     */
    private void sonucuYaz(int hangisoruindeksi,int verilenCevap, int dogruCevap){
        String sonuccevabi="";
        switch (dogruCevap){
            case 1:
                sonuccevabi="A";
                break;
            case 2:
                sonuccevabi="B";
                break;
            case 3:
                sonuccevabi="C";
                break;
            case 4:
                sonuccevabi="D";
                break;
            case 5:
                sonuccevabi="E";
                break;
        }
        int sonucrengi;
        if(verilenCevap==dogruCevap){
            dogruCevapSayaci++;
            sonucrengi=Color.GREEN;
            sonuccevabi="+";
            //burada veri tabanına girdilerin doğru olduğunu yazacağız
            yrd.vtEkle(getBaseContext(),sorulanSorular[hangisoruindeksi],0,1); //dogruluk alanını tekrar (1) ayarladık
        }else{
            sonucrengi=Color.RED; //cevap metin rengi olarak red yapıldı
        }

        // The zero-based question index is turned into 1 to 10 to pick one of the ten result
        // TextViews.
        switch (hangisoruindeksi+1){
            case 1:
                sn1.setText(sonuccevabi);
                sn1.setTextColor(sonucrengi);
                break;
            case 2:
                sn2.setText(sonuccevabi);
                sn2.setTextColor(sonucrengi);
                break;
            case 3:
                sn3.setText(sonuccevabi);
                sn3.setTextColor(sonucrengi);
                break;
            case 4:
                sn4.setText(sonuccevabi);
                sn4.setTextColor(sonucrengi);
                break;
            case 5:
                sn5.setText(sonuccevabi);
                sn5.setTextColor(sonucrengi);
                break;
            case 6:
                sn6.setText(sonuccevabi);
                sn6.setTextColor(sonucrengi);
                break;
            case 7:
                sn7.setText(sonuccevabi);
                sn7.setTextColor(sonucrengi);
                break;
            case 8:
                sn8.setText(sonuccevabi);
                sn8.setTextColor(sonucrengi);
                break;
            case 9:
                sn9.setText(sonuccevabi);
                sn9.setTextColor(sonucrengi);
                break;
            case 10:
                sn10.setText(sonuccevabi);
                sn10.setTextColor(sonucrengi);
                break;
        }
    }
    private int dagilimaGoreDogruSik(int soruIndeksi){
        // 99 is the result for any slot outside 0 to 4; it matches no radio position, so such a
        // question would always be scored wrong.
        int sonuc=99;
        switch (secenekDuzeni[soruIndeksi]){
            case 0:
                sonuc=1;
                break;
            case 1:
                sonuc=2;
                break;
            case 2:
                sonuc=3;
                break;
            case 3:
                sonuc=4;
                break;
            case 4:
                sonuc=5;
                break;
        }
        return sonuc;
    }
    /**
     * Resets all five option backgrounds before marking the correct one, because the same views
     * are reused for every question and the mark from the previous question would otherwise
     * remain.
     */
    private void dogruCevaplariBelirt(){
        int dogrucevap = dagilimaGoreDogruSik(soruSayaci-1);
        sik_a.setBackgroundResource(R.drawable.cercevesari);
        sik_b.setBackgroundResource(R.drawable.cercevesari);
        sik_c.setBackgroundResource(R.drawable.cercevesari);
        sik_d.setBackgroundResource(R.drawable.cercevesari);
        sik_e.setBackgroundResource(R.drawable.cercevesari);
        switch (dogrucevap){
            case 1:
                sik_a.setBackgroundResource(R.drawable.cercevekirmizi);
                break;
            case 2:
                sik_b.setBackgroundResource(R.drawable.cercevekirmizi);
                break;
            case 3:
                sik_c.setBackgroundResource(R.drawable.cercevekirmizi);
                break;
            case 4:
                sik_d.setBackgroundResource(R.drawable.cercevekirmizi);
                break;
            case 5:
                sik_e.setBackgroundResource(R.drawable.cercevekirmizi);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the self-reposting runnable so it does not keep running and updating a view
        // after the activity is gone.
        customHandler.removeCallbacks(updateTimerThread);
    }
    private void anaEkranaDon(){
        customHandler.removeCallbacks(updateTimerThread);
        Intent intent=new Intent(Test.this,MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
        // above it, this quiz included, are finished and the existing instance is brought to the
        // front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Replaces the default transition with the left and right animation resources; it must
        // follow startActivity to apply to that transition.
        overridePendingTransition(R.anim.left,R.anim.right);
    }

    /**
     * Reposts itself with zero delay, so it runs on every pass of the main message loop until
     * removeCallbacks is called in degerlendir, anaEkranaDon or onDestroy. For example, 125000 ms
     * becomes secs=125, mins=2, and the text shows "2:05". timeSwapBuff is never changed here, so
     * it adds 0.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            zamanmetni.setText("" + mins + ":"+String.format("%02d", secs));
            // A delay of 0 asks the main looper to run the tick again as soon as it can, rather
            // than once per second; the label is computed from uptime, so it stays correct however
            // often it runs.
            customHandler.postDelayed(this, 0);
        }

    };
    /**
     * Read by updateTimerThread; it holds 0 until sorulariHazirla sets it just before the first
     * post.
     */
    private long startTime = 0L;
}
