/*
 * Main menu screen: it applies one asset font to seven buttons and opens a different practice or
 * list activity depending on which button was pressed.
 */
package com.lanberel.edebiyatilkler;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	YardimciSinif yrd = new YardimciSinif();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//-------font ayarlanması------------//
    	Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
    	//------buttonlarin fontlarini ozellestiriyorum-------//
    	Button button1 = (Button) findViewById(R.id.bt_eslestirme);
       	// The font is set through separate references because each button is a distinct view in
       	// activity_main.
       	Button button2 = (Button) findViewById(R.id.bt_cevabigor);
       	Button button3 = (Button) findViewById(R.id.bt_dogruyanlis);
       	Button button4 = (Button) findViewById(R.id.bt_kartela);
       	Button button5 = (Button) findViewById(R.id.bt_liste);
       	Button button6 = (Button) findViewById(R.id.bt_dyEslestirme);
       	Button button7 = (Button) findViewById(R.id.bt_test);
       	button1.setTypeface(tf);button2.setTypeface(tf);
       	button3.setTypeface(tf);button4.setTypeface(tf);
       	button5.setTypeface(tf);button6.setTypeface(tf);
       	button7.setTypeface(tf);
	}
	/**
	 * Chooses the target activity from the clicked view's id. Each of the seven menu button ids
	 * maps to one activity class.
	 */
	public void onClick(View v) {
		Intent main=null;
		  switch(v.getId()) {
		    case R.id.bt_eslestirme: main = new Intent(this,Eslestirme.class);break;
		    case R.id.bt_cevabigor: main = new Intent(this,Cevabigor.class);break;
		    case R.id.bt_dogruyanlis: main = new Intent(this, Dogruyanlis.class); break;
		    case R.id.bt_kartela :  main = new Intent(this, Kartela.class);break;
		    case R.id.bt_liste :    main = new Intent(this, Liste.class);break;  
		    case R.id.bt_dyEslestirme :    main = new Intent(this, Eslestirmesikli.class);break;
		    case R.id.bt_test :    main = new Intent(this, Test.class);break;
		  }
		  // The intent is started only after the switch, so the switch's only job is to pick the
		  // destination.
		  startActivity(main);
		} 
	

	
}
