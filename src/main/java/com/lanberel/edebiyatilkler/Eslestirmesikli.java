/*
 * Runs a three-item matching exercise. Three question indexes are drawn without repeats, their
 * answers are shown in draw order under the letters A, B and C, and the questions are shown in a
 * shuffled order. The player drags a letter onto the empty slot beside a question, and each
 * accepted drop moves the letter, plays a sound and adds a coloured line to the main layout. The
 * shared counter cizgisayac and array cizgiler track those lines, and the third line triggers
 * sonucKontrol, which compares the question beside each letter with the question behind that
 * letter's answer. sorulariHazirla always calls sifirla first, so each new round starts with the
 * letters back in place and no lines.
 */
package com.lanberel.edebiyatilkler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

public class Eslestirmesikli extends AppCompatActivity implements View.OnTouchListener,View.OnDragListener {

    YardimciSinif yrd = new YardimciSinif();

    MediaPlayer mp = new MediaPlayer(); // müzik için

    TextView tv_soru1, tv_soru2, tv_soru3, tv_sik1, tv_sik2, tv_sik3, tv_soru_sik1, tv_soru_sik2, tv_soru_sik3,tv_cevap1, tv_cevap2, tv_cevap3;// sorunun text.
    String[] cevaplar;// tüm cevap dizisi
    String[] sorular;// tüm soru dizisi

    ConstraintLayout anaLyt;

    /**
     * Lines drawn so far, indexed by drop order: slot 0 holds the first line and slot 2 the third.
     */
    DrawView[] cizgiler = new DrawView[3];
    /**
     * Number of accepted drops in this round, from 0 to 3; cizgiCiz raises it and sifirla puts it
     * back to 0.
     */
    int cizgisayac = 0;


    ImageView iv_sesAcKapa;// ses aç kapa.
    boolean ses = true;
    TextView tv_sonuc1, tv_sonuc2, tv_sonuc3;

    /**
     * Indexes into sorular and cevaplar of the three items in play; position k is also the answer
     * listed under letter A, B or C for k = 0, 1, 2.
     */
    int[] sorulars; // sorular için
    int[] sorulanlars; // o an sorulan sorular için
    int sorusayac = 0;
    /**
     * One flag per item of sorular, set to 1 once that index has been drawn for the current round.
     */
    int[] tumsorusayac;


    /**
     * Loads the parallel question and answer arrays, binds the views, makes the letter labels drag
     * sources and the three slots drop targets, applies one asset font to every text, then starts
     * the first round.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eslestirmesikli);
        anaLyt = findViewById(R.id.linearLayout);

        sorular = getResources().getStringArray(R.array.sorudizisi);// string gurbunu bağlıyoruz(Arraydaki verilere ulaşmak için).
        cevaplar = getResources().getStringArray(R.array.cevapdizisi);// cevapları buradan alıyoruz.

        tv_soru1 = findViewById(R.id.tv_soru1);// soru text
        tv_soru2 = findViewById(R.id.tv_soru2);
        tv_soru3 = findViewById(R.id.tv_soru3);
        tv_soru_sik1 = findViewById(R.id.tv_ust_a);// soru şık
        tv_soru_sik2 = findViewById(R.id.tv_ust_b);
        tv_soru_sik3 = findViewById(R.id.tv_ust_c);

        tv_sonuc1 = findViewById(R.id.tv_soru1_sonuc);
        tv_sonuc2 = findViewById(R.id.tv_soru2_sonuc);
        tv_sonuc3 = findViewById(R.id.tv_soru3_sonuc);

        tv_cevap1 = findViewById(R.id.tv_cevap1);// cevap text
        tv_cevap2 = findViewById(R.id.tv_cevap2);
        tv_cevap3 = findViewById(R.id.tv_cevap3);
        tv_sik1 = findViewById(R.id.tv_a); // A şıkkı
        tv_sik2 = findViewById(R.id.tv_b); // B şıkkı
        tv_sik3 = findViewById(R.id.tv_c); // c şıkkı



        //textlere dokunma olayı.
        tv_sik1.setOnTouchListener(this);
        tv_sik2.setOnTouchListener(this);
        tv_sik3.setOnTouchListener(this);


        // Only the slots beside the questions accept drops and only the letter labels start drags,
        // so a letter cannot be dragged out of a slot once it is placed.
        tv_soru_sik1.setOnDragListener(this);
        tv_soru_sik2.setOnDragListener(this);
        tv_soru_sik3.setOnDragListener(this);



        Typeface face= Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");// font dosyasını alıyoruz.

        //textlere fontlarını yükle.
        tv_soru1.setTypeface(face);
        tv_soru2.setTypeface(face);
        tv_soru3.setTypeface(face);

        tv_cevap1.setTypeface(face);
        tv_cevap2.setTypeface(face);
        tv_cevap3.setTypeface(face);

        tv_sik1.setTypeface(face);
        tv_sik2.setTypeface(face);
        tv_sik3.setTypeface(face);

        tv_soru_sik1.setTypeface(face);
        tv_soru_sik2.setTypeface(face);
        tv_soru_sik3.setTypeface(face);

        tv_sonuc1.setTypeface(face);
        tv_sonuc2.setTypeface(face);
        tv_sonuc3.setTypeface(face);



        Button bt_yenisoru = findViewById(R.id.bt_yeniSoru);// yer aldaki bütün sorular için
        bt_yenisoru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorusayac=0;
                // Starts a fresh round; sorulariHazirla clears the letters and lines before
                // drawing new items.
                sorulariHazirla();// soruları hazırla.
            }
        });

        iv_sesAcKapa =findViewById(R.id.iv_sesAcKapa);// ses aç kapa
        iv_sesAcKapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this flag is flipped here; sesCal checks it before playing each sound.
                ses=!ses;
                if (ses){
                    iv_sesAcKapa.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                } else {
                    iv_sesAcKapa.setImageResource(android.R.drawable.ic_lock_silent_mode);
                }
            }
        });



        Button bt_cik = findViewById(R.id.bt_Cik);// çık butonu.
        bt_cik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anaEkranaDon();
            }
        });

        Button bt_sifirla = findViewById(R.id.bt_sifirla);// sıfırla butonu
        bt_sifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sifirla();

            }
        });


        sorulariHazirla();// soruları hazırla.

    }

    /**
     * Restores the board to its start state: the letters go back on the source labels, the slots
     * are emptied, and each drawn line is taken off its parent layout.
     */
    private void sifirla() {
        tv_sik1.setText("A");
        tv_sik2.setText("B");
        tv_sik3.setText("C");

        tv_soru_sik1.setText("");
        tv_soru_sik2.setText("");
        tv_soru_sik3.setText("");
        if (cizgiler[0] != null)
        ((ViewGroup) cizgiler[0].getParent()).removeView(cizgiler[0]);
        if (cizgiler[1] != null)
        ((ViewGroup) cizgiler[1].getParent()).removeView(cizgiler[1]);
        if (cizgiler[2] != null)
        ((ViewGroup) cizgiler[2].getParent()).removeView(cizgiler[2]);

        // A fresh array keeps cizgiler indexes in step with cizgisayac restarting at 0.
        cizgiler = new DrawView[3];

        cizgisayac = 0;

    }


    /**
     * Draws three distinct item indexes, shows their answers in draw order, and hands the
     * questions to soruGelsin to be shuffled.
     */
    private void sorulariHazirla(){

        sifirla();

        sorulars = new int[3]; // sorular için

        sorulanlars=new int[3];// sorulacaklar için

        tumsorusayac = new int[sorular.length];// tüm sorular için. o anki eleman o ankii hesaplanmış demektir.

        // Rejection sampling: an index is redrawn until an unused one comes up, so sorular needs
        // at least three items for this loop to finish.
        for (int i = 0; i < 3; i++) {
            int randomsayi=randomSayiVer(sorular.length);// i dizisini sorular dizisi kadar döndürüyoruz ve oraya denk gelen soruyu aktarıyoruz.
            while (true) {
                if (tumsorusayac[randomsayi] == 0) // eğer eleman sıfırsa bu eleman o anki hesaplanmamıştır.
                { // daha sonra tümsorusayacına bu elemandan herhangi biri geldiğinde tekrar onu seçmemesi için onu 1 e yapmamız gerek.
                    tumsorusayac[randomsayi] = 1; // artık bu eleman sayılabilir sorulardan çıktı. sonraki sorularda bu soru gelmeyecek
                    break; // döngüden çıkılsın.
                } else {
                    // sıfır değil eleman ve başka bir elemandan
                    randomsayi=randomSayiVer(sorular.length);
                }
            }

            sorulars[i]=randomsayi;// hesapladiğimiz soru sira numarasını soraclara aktar.

        }

        //şimdi cevapları koyacaz
        tv_cevap1.setText(cevaplar[sorulars[0]]);
        tv_cevap2.setText(cevaplar[sorulars[1]]);
        tv_cevap3.setText(cevaplar[sorulars[2]]);

        soruGelsin();// soruları karışık sırayla yerleştir.
    }

    private int randomSayiVer(int sayilar) {
        Random rand = new Random();
        int i = rand.nextInt(sayilar);//verilen sayi adeti kardar sayi vermesini istiyoruz.(sorular.length=50 dersek 0-49 arası sayi verir.)
        return i;// sayiyi geri yolla
    }


    /**
     * Places the three questions in one of the six possible orders, each with equal chance, so in
     * five of six rounds the question order differs from the answer order. For a draw of 2,
     * tv_soru1 shows item 1, tv_soru2 shows item 2 and tv_soru3 shows item 0.
     */
    private void soruGelsin() {

        int sayi = randomSayiVer(6);

        switch (sayi) {
            case 0:

                tv_soru1.setText(sorular[sorulars[0]]);
                tv_soru2.setText(sorular[sorulars[1]]);
                tv_soru3.setText(sorular[sorulars[2]]);
                break;
            case 1:

                tv_soru1.setText(sorular[sorulars[0]]);
                tv_soru2.setText(sorular[sorulars[2]]);
                tv_soru3.setText(sorular[sorulars[1]]);
                break;
            case 2:

                tv_soru1.setText(sorular[sorulars[1]]);
                tv_soru2.setText(sorular[sorulars[2]]);
                tv_soru3.setText(sorular[sorulars[0]]);
                break;
            case 3:

                tv_soru1.setText(sorular[sorulars[1]]);
                tv_soru2.setText(sorular[sorulars[0]]);
                tv_soru3.setText(sorular[sorulars[2]]);
                break;
            case 4:
                tv_soru1.setText(sorular[sorulars[2]]);
                tv_soru2.setText(sorular[sorulars[1]]);
                tv_soru3.setText(sorular[sorulars[0]]);
                break;
            case 5:

                tv_soru1.setText(sorular[sorulars[2]]);
                tv_soru2.setText(sorular[sorulars[0]]);
                tv_soru3.setText(sorular[sorulars[1]]);
                break;
            default:


        }

    }// soruGelsin

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
        }
    }

    /**
     * Plays the sound chosen by sesno: 1 for a placed letter, 2 for the second clip, and any other
     * value for the third. Nothing plays while sound is off.
     */
    private void sesCal(int sesno) {
        if (!ses) {
            return;
        }

        // The previous player is stopped and released before a new one is created; any exception
        // from this step is ignored.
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

        // MediaPlayer.create returns null when it fails. The fallback sound is tried once; if it
        // fails too, nothing plays.
        if (mp == null) {

            mp = MediaPlayer.create(this, R.raw.saniye); // eğer hiç bir sesi bulamazsan saniye ye.
        }

        // start is guarded because both create calls may have returned null.
        if (mp != null) {
            try {
                mp.start();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Bursts star particles once from the given view, with at most 20 particles alive, each living
     * 800 ms.
     */
    private void yildizSac(View view) {
        new ParticleSystem(this, 20, R.drawable.star_w, 800)
                .setSpeedRange(0.1f, 0.2f)
                .oneShot(view, 200);
    }



    /**
     * Returns to MainActivity with a custom enter and exit animation pair.
     */
    private void anaEkranaDon() {
        Intent anaekran = new Intent(this, MainActivity.class);
        anaekran.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// eski aktiviteyi tekrar açmamak için
        startActivity(anaekran);

        overridePendingTransition(R.anim.left, R.anim.right);
    }


    /**
     * Touching down on a letter label starts a drag whose local state is the label itself, which
     * onDrag reads back; other touch actions are not consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(null,shadowBuilder,view,1);
            return true;
        }else {
            return false;
        }


    }

    /**
     * Handles drag events on the slots. Only ACTION_DROP changes anything, and every event returns
     * true so the slot keeps receiving the drag.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction()==DragEvent.ACTION_DROP){
            View draggedview = (View) dragEvent.getLocalState();
            TextView tvdraggedview = (TextView) draggedview; // çekilen textview.
            TextView tvbirakilan = (TextView) view; // bıraktığımız textview.

            String bas =tvdraggedview.getText().toString(); // başla
            String son =tvbirakilan.getText().toString();// son al.

            // A drop counts only from a non-empty label onto an empty slot. Because son is empty,
            // the swap leaves the source blank, so each letter is placed once and each slot takes
            // one letter. For example, dropping B on the second slot leaves the B label blank and
            // makes the slot show B.
            if (!bas.equals("") && son.equals("")){// bir şey var ve başka bir şey yoksa (sonraki) başla yazısını son'a aktar.
                tvdraggedview.setText(son);
                tvbirakilan.setText(bas);
                sesCal(1);
                // The line is drawn after the texts swap, and its third call ends the round.
                cizgiCiz(draggedview,view);
            }
            return true;
        }else {
            return true;
        }
    }

    /**
     * Adds one line between the dragged label and the slot, coloured by drop order: the first is
     * red, the second blue and the third green.
     */
    private void cizgiCiz(View tvdraggedview, View tvbirakilan) {

        cizgisayac++;// çizgi sayaçı art.
        int renkno = Color.RED;

        if (cizgisayac==2) {
            // mavi
            renkno= Color.BLUE;
        }
        else  if (cizgisayac==3){
            renkno= Color.GREEN;// yeşil

        }


        DrawView drawView1 = new DrawView(this);// çizgi çizmek için.
        drawView1.renk=renkno;

        // getLocationOnScreen writes a view's top-left corner in screen pixels into yer; the same
        // array is reused for both views.
        int[] yer= new int[2];
        int baslama_x, baslama_y, bitis_x, bitis_y;

        tvdraggedview.getLocationOnScreen(yer);
        baslama_x=yer[0] + (tvdraggedview.getWidth()/2);
        baslama_y=yer[1]+ (tvdraggedview.getHeight()/-2);

        Point basla = new Point();// baslama noktası
        basla.x=baslama_x;
        basla.y=baslama_y;



        tvbirakilan.getLocationOnScreen(yer);


        // The end point is the slot's centre: a slot at (300, 500) sized 80x60 gives (340, 530).
        bitis_x=yer[0] + (tvbirakilan.getWidth()/2);
        bitis_y=yer[1]+ (tvbirakilan.getHeight()/2);

        Point bitir = new Point();// bitir
        bitir.x=bitis_x;
        bitir.y=bitis_y;



        drawView1.baslangicNoktasi=basla;
        drawView1.bitisNoktasi=bitir;

        anaLyt.addView(drawView1);

        // Stored by drop order so sifirla can remove it; with the counter at 3 this fills slot 2.
        cizgiler[cizgisayac-1]=drawView1;

        // After the third drop every slot holds a letter, so the answers are checked.
        if (cizgisayac>=3) {
            // sonuç kontrol(şıkları)
            sonucKontrol();
        }




    }

    /**
     * Works out, for each letter, which question text sits beside it, then marks the result view
     * on that question's row. sonuctvler is indexed by letter (0 = A) and holds the result view of
     * the row carrying that letter, while temptextA to temptextC hold that row's question. Letter
     * A is correct when its row shows sorular[sorulars[0]], the question whose answer is listed
     * first.
     */
    private void sonucKontrol() {
        // soru_sik1(şıkları)

        String temptextA="";
        String temptextB="";
        String temptextC="";

       String sonuc1 = tv_soru_sik1.getText().toString();


       TextView[] sonuctvler= new TextView[3];// sonuç için

       switch (sonuc1) {
           case "A":
               //A
                temptextA = tv_soru1.getText().toString();
                sonuctvler[0]=tv_sonuc1;

               break;
           case "B":
               //B
               temptextB = tv_soru1.getText().toString();
               sonuctvler[1]=tv_sonuc1;
               break;
           case "C":
               //C
               temptextC = tv_soru1.getText().toString();
               sonuctvler[2]=tv_sonuc1;
               break;
       }

        String sonuc2 = tv_soru_sik2.getText().toString();

        switch (sonuc2) {
            case "A":
                //A
                temptextA = tv_soru2.getText().toString();
                sonuctvler[0]=tv_sonuc2;
                break;
            case "B":
                //B
                temptextB = tv_soru2.getText().toString();
                sonuctvler[1]=tv_sonuc2;
                break;
            case "C":
                //C
                temptextC = tv_soru2.getText().toString();
                sonuctvler[2]=tv_sonuc2;
                break;
        }

        // The third slot is mapped in two steps: first from letter to index, then from that index
        // to the row's question and result view.
        int sira=-1;


        String sonuc3 = tv_soru_sik3.getText().toString();

        switch (sonuc3) {
            case "A":
                //A
                sira = 0;

                break;
            case "B":
                //B
                sira = 1;

                break;
            case "C":
                //C
                sira = 2;
                break;
        }// switch

        switch (sira) {
            case 0:
                //A
                temptextA = tv_soru3.getText().toString();
                sonuctvler[0]=tv_sonuc3;
                break;
            case 1:
                //B
                temptextB = tv_soru3.getText().toString();
                sonuctvler[1]=tv_sonuc3;
                break;
            case 2:
                //C
                temptextC = tv_soru3.getText().toString();
                sonuctvler[2]=tv_sonuc3;
                break;
            default:
        }

        //A
        if (sorular[sorulars[0]].equals(temptextA) ) {
            sonuctvler[0].setText("DOĞRU");
            yildizSac(sonuctvler[0]);
        }else {
            sonuctvler[0].setText("YANLIŞ");
        }

        //B
        if (sorular[sorulars[1]].equals(temptextB) ) {
            sonuctvler[1].setText("DOĞRU");
            yildizSac(sonuctvler[1]);
        }else {
            sonuctvler[1].setText("YANLIŞ");
        }

        //C
        if (sorular[sorulars[2]].equals(temptextC) ) {
            sonuctvler[2].setText("DOĞRU");
            yildizSac(sonuctvler[2]);
        }else {
            sonuctvler[2].setText("YANLIŞ");
        }







    }



}// class
