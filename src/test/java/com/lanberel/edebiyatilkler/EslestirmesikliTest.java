/*
 * Exercises the Eslestirmesikli drag-and-drop screen, where letters A, B and C sit beside three
 * answers and each is dropped onto a slot beside one of three questions. dogruSira finds a
 * letter's correct row by looking up its answer's index in cevapdizisi and then the row showing
 * the question at that index in sorudizisi. birak fakes the press that starts a drag and the drop
 * on the slot. The tests check the letter moving, the slot filling, DrawView lines added to
 * linearLayout, per-row grading, silent play when sounds fail, and the reset button.
 */
package com.lanberel.edebiyatilkler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EslestirmesikliTest {

    /**
     * Parallel arrays: index i of HARFLER and CEVAPLAR is one letter and its answer, and index i
     * of SORULAR, YUVALAR and SONUCLAR is one row.
     */
    private static final int[] HARFLER = {R.id.tv_a, R.id.tv_b, R.id.tv_c};
    private static final int[] CEVAPLAR = {R.id.tv_cevap1, R.id.tv_cevap2, R.id.tv_cevap3};
    private static final int[] SORULAR = {R.id.tv_soru1, R.id.tv_soru2, R.id.tv_soru3};
    private static final int[] YUVALAR = {R.id.tv_ust_a, R.id.tv_ust_b, R.id.tv_ust_c};
    private static final int[] SONUCLAR = {R.id.tv_soru1_sonuc, R.id.tv_soru2_sonuc, R.id.tv_soru3_sonuc};

    private Eslestirmesikli ekran;

    @Before
    public void ekraniAc() {
        Sesler.kaydet();
        ekran = Robolectric.buildActivity(Eslestirmesikli.class).setup().get();
    }

    private String metin(int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    /** The row whose question belongs to the answer beside the given letter (0=A, 1=B, 2=C). */
    private int dogruSira(int harf) {
        String[] sorular = ekran.getResources().getStringArray(R.array.sorudizisi);
        String[] cevaplar = ekran.getResources().getStringArray(R.array.cevapdizisi);
        // Answers and questions are paired by index; an answer text not in cevapdizisi gives -1
        // here and the array access throws.
        String soru = sorular[Arrays.asList(cevaplar).indexOf(metin(CEVAPLAR[harf]))];
        for (int sira = 0; sira < 3; sira++) {
            if (metin(SORULAR[sira]).equals(soru)) {
                return sira;
            }
        }
        throw new AssertionError("no row asks " + soru);
    }

    /** Presses on the letter, which starts its drag, and drops it on the row's slot. */
    private void birak(int harf, int sira) {
        View kaynak = ekran.findViewById(HARFLER[harf]);
        long simdi = SystemClock.uptimeMillis();
        // Only a down event is sent, with no move or up, and the drop goes straight to the slot
        // view with the letter view as the event's local state.
        kaynak.dispatchTouchEvent(MotionEvent.obtain(simdi, simdi, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ekran.findViewById(YUVALAR[sira]).dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP,
                0, 0, 0, 0, 0, kaynak, null, null, null, null, false));
    }

    /**
     * Counts only DrawView children, so other children of linearLayout never change the line
     * count.
     */
    private List<DrawView> cizgiler() {
        ViewGroup ana = ekran.findViewById(R.id.linearLayout);
        List<DrawView> cizgiler = new ArrayList<>();
        for (int i = 0; i < ana.getChildCount(); i++) {
            if (ana.getChildAt(i) instanceof DrawView) {
                cizgiler.add((DrawView) ana.getChildAt(i));
            }
        }
        return cizgiler;
    }

    @Test
    public void threeRightDropsDrawRedBlueGreenLinesAndAreGradedRight() {
        // Lines are expected in drop order: A red, B blue, C green.
        int[] renkler = {Color.RED, Color.BLUE, Color.GREEN};
        for (int harf = 0; harf < 3; harf++) {
            int sira = dogruSira(harf);
            // A row shows no grade before its letter is dropped.
            assertEquals("", metin(SONUCLAR[sira]));

            birak(harf, sira);

            // The dragged letter's text is cleared and appears on the slot instead.
            assertEquals("", metin(HARFLER[harf]));
            assertEquals("ABC".substring(harf, harf + 1), metin(YUVALAR[sira]));
            // One DrawView per drop, so after the drop for letter harf there are harf+1 lines; for
            // example, three after C.
            assertEquals(harf + 1, cizgiler().size());
            assertEquals(renkler[harf], cizgiler().get(harf).renk);
        }
        // Checked after the third drop; rows still waiting for a drop stayed blank in the loop
        // above.
        for (int sira = 0; sira < 3; sira++) {
            assertEquals("DOĞRU", metin(SONUCLAR[sira]));
        }
    }

    @Test
    public void swappedLettersAreGradedWrongOnlyOnTheirRows() {
        int siraA = dogruSira(0);
        int siraB = dogruSira(1);
        int siraC = dogruSira(2);

        birak(0, siraA);
        // B goes to C's row and C to B's, so those two rows read "YANLIŞ" while A's row stays
        // "DOĞRU".
        birak(1, siraC);
        birak(2, siraB);

        assertEquals("DOĞRU", metin(SONUCLAR[siraA]));
        assertEquals("YANLIŞ", metin(SONUCLAR[siraB]));
        assertEquals("YANLIŞ", metin(SONUCLAR[siraC]));
    }

    @Test
    public void aSoundThatFailsToLoadLeavesTheDropsWorkingInSilence() {
        Sesler.yuklenmesin();

        // Row 0 need not be A's right row; only the drop landing and drawing is checked.
        birak(0, 0);

        assertEquals("A", metin(YUVALAR[0]));
        assertEquals(1, cizgiler().size());
        assertNull(ekran.mp);
    }

    @Test
    public void aDropOnAFilledSlotChangesNothingAndSifirlaUndoesTheDrops() {
        birak(0, 0);
        // A second drop onto the filled slot 0 is ignored: B keeps its text, and no line is added.
        birak(1, 0);

        assertEquals("A", metin(YUVALAR[0]));
        assertEquals("B", metin(HARFLER[1]));
        assertEquals(1, cizgiler().size());

        // bt_sifirla restores all three letters, empties every slot and removes all DrawViews.
        ekran.findViewById(R.id.bt_sifirla).performClick();

        for (int i = 0; i < 3; i++) {
            assertEquals("ABC".substring(i, i + 1), metin(HARFLER[i]));
            assertEquals("", metin(YUVALAR[i]));
        }
        assertEquals(0, cizgiler().size());
    }
}
