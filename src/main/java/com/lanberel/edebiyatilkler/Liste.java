/*
 * Shows every question and its answer from two string-array resources as a scrolling list of
 * cards, each with a score box and a share button. onCreate loads both arrays before listeolustur
 * builds the cards, because the loop reads them by index. Each share button carries its row index
 * as its view id, so onClick can rebuild that row's text and pass it to a system share chooser.
 * The back button returns to MainActivity instead of leaving the list.
 */
package com.lanberel.edebiyatilkler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Liste extends Activity implements OnClickListener {

    /**
     * Refilled once per row by vt_BilgiAl; listeolustur reads its sorulmasayisi and dogrusayisi
     * right after each call, so the values are only valid for the current row.
     */
    YardimciSinif yrd = new YardimciSinif();
    EditText soz;
    int sayac = 0;
    int mesajkodu;
    /**
     * Parallel to cevaplar: index i in both arrays is one question-answer pair, and that same i is
     * also the share button's id.
     */
    String[] sorular;
    String[] cevaplar;
    Resources res;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liste);
        res=getResources(); 
        sorular = getResources().getStringArray(R.array.sorudizisi);
        cevaplar = getResources().getStringArray(R.array.cevapdizisi);
        Button btgeri = (Button) findViewById(R.id.bt_geri);
        
        btgeri.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
				anaEkranaDon();
				}
		});       
        // Runs after the arrays are loaded, because listeolustur loops over sorular.length and
        // indexes cevaplar with the same i.
        listeolustur();
       	}
    //---------------------listeolustur ----------------------//
    public void listeolustur(){
    	
    	//-------font ayarlanması------------//
    	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
    	
    	// The counter i selects the text, is passed to vt_BilgiAl to load that row's counts, and
    	// becomes the share button's id.
    	for (int i=0 ; i<sorular.length ; i++){
    	//--------veri tabanından bilgi almak -----------//    	
    	yrd.vt_BilgiAl(getBaseContext(), i);
    	//......................sorulmasayisi,dogrusayisi-
    	String skor="";
    	// The first line of skor is the times-asked count and the second is the percent correct.
    	// The zero cases are handled first so the division below never divides by zero.
    	if (yrd.sorulmasayisi==0){
    		skor="0"+"\n"+"%"+0+"";
    	}else if (yrd.sorulmasayisi>0 & yrd.dogrusayisi==0){
    		skor=yrd.sorulmasayisi+"\n"+"%"+0+"";	
    	}else{skor=yrd.sorulmasayisi+"\n"+"%"+(yrd.dogrusayisi*100/yrd.sorulmasayisi)+"";}
    	// Every card is appended to this existing container from the liste layout. Only the card
    	// views are created here.
    	LinearLayout scrolllayout = (LinearLayout) findViewById(R.id.layout1);
    	LinearLayout mylayout = new LinearLayout(this);
    	mylayout.setOrientation(LinearLayout.VERTICAL);
    	mylayout.setGravity(Gravity.CENTER);
    	mylayout.setBackgroundResource(R.drawable.saydambeyaz);    	
    	
    	TextView textview = new TextView(this);    	
    	textview.setBackgroundColor(Color.TRANSPARENT);
    	textview.setTypeface(tf);    	 
    	Button paylasbutton = new Button(this);
    	paylasbutton.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
    	paylasbutton.setTextColor(Color.RED);
    	paylasbutton.setText("PAYLAŞ");
    	paylasbutton.setBackgroundResource(R.drawable.cercevekirmizi);
    	paylasbutton.setGravity(Gravity.CENTER);
    	// The id is the raw array index (0 to length-1), which onClick reads back to pick the
    	// matching question and answer.
    	paylasbutton.setId(i);
    	paylasbutton.setOnClickListener(this);
    	
    	
    	textview.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
    	textview.setGravity(Gravity.CENTER);
    	textview.setText(sorular[i]+"\n\n"+cevaplar[i]);
    	textview.setTextColor(Color.BLUE);
    	textview.setPadding(5, 5, 5, 5);
    	
    	TextView textview2 = new TextView(this);
    	textview2.setBackgroundColor(Color.TRANSPARENT);
    	textview2.setBackgroundResource(R.drawable.cerceve3);
    	textview2.setTypeface(tf);
    	textview2.setTextColor(Color.BLUE);
    	textview2.setPadding(5, 5, 5, 5);
    	textview2.setText(skor);
    	textview2.setGravity(Gravity.CENTER);
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	params.gravity=Gravity.RIGHT;
    	params.setMargins(0, 0, 5, 0);
    	
    	//--- Mylayout'u doldur -----------//    	
    	mylayout.addView(textview);
    	// Only the score box gets params, which right-align it with a 5 px right margin. The
    	// question text stretches the full width.
    	mylayout.addView(textview2,params);
    	mylayout.addView(paylasbutton);
    	 LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
 	     params2.setMargins(10, 10, 10, 10);
    	//---------- MyLayout'u scrollview'a ekle -------//    	
    	scrolllayout.addView(mylayout,params2);
    	}
    }
    
	public  void klavyegizle(){
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow( soz.getWindowToken(), 0);		
	}//klavyeyegizle

	@Override
	public void onClick(View v) {
	   int butonId = v.getId();
	  // The text has the same "question, blank line, answer" shape as the card text, so what is
	  // shared matches what is shown.
	  metinPaylasilsin(sorular[butonId]+"\n\n"+cevaplar[butonId]);
    }
	
	/**
	 * The plain-text ACTION_SEND intent is wrapped in a chooser, so the user picks the target app
	 * each time.
	 */
	private void metinPaylasilsin(String metin) {
	 Intent metinPaylas = new Intent(Intent.ACTION_SEND);
     metinPaylas.setType("text/plain");
     metinPaylas.putExtra(Intent.EXTRA_TEXT,metin);
     startActivity(Intent.createChooser(metinPaylas, "Paylaş..."));		
	}
	
	private void anaEkranaDon(){
		Intent intent = new Intent(this, MainActivity.class); 
       	// CLEAR_TOP brings back an existing MainActivity and finishes the activities above it, so
       	// repeated returns do not stack new menus.
       	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       	startActivity(intent);
       	// Called right after startActivity so the custom left/right animations replace the default
       	// transition.
       	overridePendingTransition(R.anim.left, R.anim.right);
	}
}
