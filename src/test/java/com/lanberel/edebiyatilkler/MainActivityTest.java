/*
 * Opens the menu activity with the launcher intent and checks that each of the seven buttons uses
 * the font23 asset and starts its own screen. Also checks that BolumSec1 shows its title as the
 * first view of its layout.
 */
package com.lanberel.edebiyatilkler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMenuAndEachButtonStartsItsScreen() {
        // The menu is started with the intent the launcher would send for this package.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanberel.edebiyatilkler");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        int[] buttons = {R.id.bt_eslestirme, R.id.bt_cevabigor, R.id.bt_dogruyanlis, R.id.bt_kartela,
                R.id.bt_liste, R.id.bt_dyEslestirme, R.id.bt_test};
        // Parallel to buttons, index by index. The app's own Test activity is written fully
        // qualified because the simple name Test would mean JUnit's annotation here.
        Class<?>[] screens = {Eslestirme.class, Cevabigor.class, Dogruyanlis.class, Kartela.class,
                Liste.class, Eslestirmesikli.class, com.lanberel.edebiyatilkler.Test.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = menu.findViewById(buttons[i]);
            assertEquals("fonts/font23.ttf",
                    shadowOf(button.getTypeface()).getFontDescription().getFamilyName());

            button.performClick();

            // Each click's intent is taken off the queue, so the next round of the loop sees only
            // its own button's intent.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void bolumSec1ShowsItsLayout() {
        BolumSec1 bolum = Robolectric.buildActivity(BolumSec1.class).setup().get();

        ViewGroup icerik = bolum.findViewById(android.R.id.content);
        // The title is read as the first child of the first view under the content frame, so it
        // depends on the layout's view order.
        TextView baslik = (TextView) ((ViewGroup) icerik.getChildAt(0)).getChildAt(0);
        assertEquals("BÖLÜM SEÇ", baslik.getText().toString());
    }
}
