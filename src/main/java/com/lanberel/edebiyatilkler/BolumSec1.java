/*
 * Activity screen that only inflates the bolumsec1 layout and adds no behaviour of its own.
 */
package com.lanberel.edebiyatilkler;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BolumSec1 extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bolumsec1);


    }



}
