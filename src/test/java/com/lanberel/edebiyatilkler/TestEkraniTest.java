/*
 * Drives the ten-question multiple-choice Test screen with the main looper on its own thread, so
 * every step that touches views is wrapped in runOnMainSync. The @Before step walks forward
 * through all ten questions, recording each one's index in sorudizisi and which of its five
 * options holds the answer, then walks back to the first. The tests mark options, evaluate, and
 * read back the grades, the stored counts and the Liste cell. The clock is checked by writing a
 * marker into its text and seeing whether a later step finds it overwritten.
 */
package com.lanberel.edebiyatilkler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Test screen's clock reposts itself with no delay, so the main looper runs on its own thread
 * here and every step is taken on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class TestEkraniTest {

    /**
     * Parallel arrays: index i is option i's text view and radio button, with 0 for A.
     */
    private static final int[] SIKLAR = {R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d, R.id.tv_e};
    private static final int[] RADYOLAR = {R.id.rb_a, R.id.rb_b, R.id.rb_c, R.id.rb_d, R.id.rb_e};

    /**
     * runOnMainSync runs each step on the main thread and returns only after it has finished.
     */
    private final Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    private ActivityController<com.lanberel.edebiyatilkler.Test> kontrol;
    private com.lanberel.edebiyatilkler.Test ekran;
    private List<String> sorular;
    private String[] cevaplar;
    /** For each of the ten questions, its index in sorudizisi and the option (0=A) that is right. */
    private final int[] soruNo = new int[10];
    private final int[] dogruSik = new int[10];

    @Before
    public void ekraniAcVeSorulariOku() {
        instrumentation.runOnMainSync(() -> {
            // The controller is kept so a test can later pause, stop and destroy the screen.
            kontrol = Robolectric.buildActivity(com.lanberel.edebiyatilkler.Test.class).setup();
            ekran = kontrol.get();
            sorular = Arrays.asList(ekran.getResources().getStringArray(R.array.sorudizisi));
            cevaplar = ekran.getResources().getStringArray(R.array.cevapdizisi);
            for (int i = 0; i < 10; i++) {
                // Header and position follow the question number; the third question, for example,
                // shows "SORU 3" and "3/10".
                assertEquals("SORU " + (i + 1), metin(R.id.tv_sorubaslik));
                assertEquals((i + 1) + "/10", metin(R.id.tv_sorukactakac));
                soruNo[i] = sorular.indexOf(metin(R.id.tv_sorumetni));
                // -1 stands until an option's text equals the answer.
                dogruSik[i] = -1;
                // A set of the option texts catches duplicates: five distinct strings are
                // required.
                Set<String> secenekler = new HashSet<>();
                for (int sik = 0; sik < 5; sik++) {
                    secenekler.add(metin(SIKLAR[sik]));
                    if (metin(SIKLAR[sik]).equals(cevaplar[soruNo[i]])) {
                        dogruSik[i] = sik;
                    }
                }
                assertEquals("five options of different text", 5, secenekler.size());
                assertTrue("the answer is an option", dogruSik[i] >= 0);
                // Reading all ten means moving forward; the extra press after the tenth is
                // expected to leave the screen at "10/10".
                tikla(R.id.bt_sonraki);
            }
            assertEquals("10/10", metin(R.id.tv_sorukactakac));
            // Ten bt_onceki presses return to the first question, and the extra press there is
            // expected to stay put.
            for (int i = 0; i < 10; i++) {
                tikla(R.id.bt_onceki);
            }
            assertEquals("1/10", metin(R.id.tv_sorukactakac));
        });
    }

    private String metin(int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    private void tikla(int id) {
        ekran.findViewById(id).performClick();
    }

    private void calistir(Runnable adim) {
        instrumentation.runOnMainSync(adim);
    }

    private static String harf(int sik) {
        return "ABCDE".substring(sik, sik + 1);
    }

    @org.junit.Test
    public void tenDistinctQuestionsEachWithItsAnswerAmongFiveOptions() {
        // Distinct indexes mean no question repeats among the ten.
        assertEquals(10, Arrays.stream(soruNo).distinct().count());
        for (int no : soruNo) {
            assertTrue(no >= 0);
        }
    }

    @org.junit.Test
    public void markingFillsTheCellAndEvaluationGradesOnceAndStopsTheClock() {
        // An option other than the right one for question 2, wrapping past E; for example, right
        // option 4 (E) gives (4+1)%5 = 0, which is A.
        int yanlis = (dogruSik[1] + 1) % 5;
        calistir(() -> {
            assertEquals("-", metin(R.id.tv_verilenCevap_1));
            // Clicking the radio button here, and the option text below, both fill that question's
            // tv_verilenCevap cell with the letter.
            tikla(RADYOLAR[dogruSik[0]]);
            assertEquals(harf(dogruSik[0]), metin(R.id.tv_verilenCevap_1));
            tikla(R.id.bt_sonraki);
            tikla(SIKLAR[yanlis]);
            assertEquals(harf(yanlis), metin(R.id.tv_verilenCevap_2));
            for (int sik = 0; sik < 5; sik++) {
                // Only the clicked option's radio button is checked.
                assertEquals(sik == yanlis, ((RadioButton) ekran.findViewById(RADYOLAR[sik])).isChecked());
            }
            tikla(R.id.bt_sonraki);
            // Question 3 is left unanswered, so its cell keeps "-".
            assertEquals("-", metin(R.id.tv_verilenCevap_3));
            ((TextView) ekran.findViewById(R.id.textView_gecensure)).setText("saat");
        });
        // A later step finds the marker replaced by a minutes:seconds reading, which shows the
        // clock is running between steps.
        calistir(() -> assertTrue(metin(R.id.textView_gecensure).matches("\\d+:\\d\\d")));

        calistir(() -> {
            // The marker is written in the same step as the evaluation; if the clock still ran, it
            // would overwrite the marker before the next step reads it.
            tikla(R.id.bt_degerlendir);
            ((TextView) ekran.findViewById(R.id.textView_gecensure)).setText("durdu");
        });

        calistir(() -> {
            assertEquals("durdu", metin(R.id.textView_gecensure));
            // One right (question 1) out of ten, with unanswered questions counted as wrong: 1/10
            // gives %10.
            assertEquals("Doğru: 1 Yanlış: 9 Başarı : %10", metin(R.id.tv_sonucBilgisi));
            TextView birinci = ekran.findViewById(R.id.tv_sonuc_1);
            assertEquals("+", birinci.getText().toString());
            // A right answer shows "+" in green; a wrong one shows the right letter in red.
            assertEquals(Color.GREEN, birinci.getCurrentTextColor());
            TextView ikinci = ekran.findViewById(R.id.tv_sonuc_2);
            assertEquals(harf(dogruSik[1]), ikinci.getText().toString());
            assertEquals(Color.RED, ikinci.getCurrentTextColor());
            // The screen is still on question 3, whose right option gets cercevekirmizi while the
            // rest keep cercevesari.
            for (int sik = 0; sik < 5; sik++) {
                View secenek = ekran.findViewById(SIKLAR[sik]);
                assertEquals(sik == dogruSik[2] ? R.drawable.cercevekirmizi : R.drawable.cercevesari,
                        shadowOf(secenek.getBackground()).getCreatedFromResId());
            }

            // Back on question 2, picking the right option and evaluating again changes neither
            // the mark nor the score.
            tikla(R.id.bt_onceki);
            tikla(SIKLAR[dogruSik[1]]);
            tikla(R.id.bt_degerlendir);
            assertEquals("Doğru: 1 Yanlış: 9 Başarı : %10", metin(R.id.tv_sonucBilgisi));
            assertEquals(harf(yanlis), metin(R.id.tv_verilenCevap_2));

            YardimciSinif yrd = new YardimciSinif();
            // Each question was asked once; question 1 was right and question 2 wrong, so the
            // second evaluation stored nothing more.
            yrd.vt_BilgiAl(ekran, soruNo[0]);
            assertEquals(1, YardimciSinif.sorulmasayisi);
            assertEquals(1, YardimciSinif.dogrusayisi);
            yrd.vt_BilgiAl(ekran, soruNo[1]);
            assertEquals(1, YardimciSinif.sorulmasayisi);
            assertEquals(0, YardimciSinif.dogrusayisi);

            // bt_anasayfa starts MainActivity.
            tikla(R.id.bt_anasayfa);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());

            // Liste reads the same stored counts: question 1's card shows 1 asked and %100.
            Liste liste = Robolectric.buildActivity(Liste.class).setup().get();
            ViewGroup kart = (ViewGroup) ((ViewGroup) liste.findViewById(R.id.layout1)).getChildAt(soruNo[0]);
            assertEquals("1\n%100", ((TextView) kart.getChildAt(1)).getText().toString());
        });
    }

    @org.junit.Test
    public void leavingTheScreenStopsTheClock() {
        calistir(() -> {
            // The screen goes through pause, stop and destroy, then a marker is written; the next
            // step finds it unchanged only if the clock stopped.
            kontrol.pause().stop().destroy();
            ((TextView) ekran.findViewById(R.id.textView_gecensure)).setText("kapandı");
        });

        calistir(() -> assertEquals("kapandı", metin(R.id.textView_gecensure)));
    }
}
