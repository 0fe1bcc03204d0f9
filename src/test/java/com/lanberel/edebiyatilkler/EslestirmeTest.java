/*
 * Drives the Eslestirme activity under Robolectric by reading the question shown in tv_soru1 and
 * finding, among the nine tv_sik boxes, the one whose text is that question's answer. Questions
 * and answers are paired by index in sorudizisi and cevapdizisi. Each test clicks a box, then
 * checks visibility, the next question, the toast, the counts read back through YardimciSinif and
 * the sound player. Sounds are registered before the activity is built, so any player the screen
 * creates has media info.
 */
package com.lanberel.edebiyatilkler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EslestirmeTest {

    /**
     * The nine answer boxes, scanned in this order by both lookup helpers; a box left out here
     * could never be found or clicked.
     */
    private static final int[] KUTULAR = {R.id.tv_sik1, R.id.tv_sik2, R.id.tv_sik3, R.id.tv_sik4,
            R.id.tv_sik5, R.id.tv_sik6, R.id.tv_sik7, R.id.tv_sik8, R.id.tv_sik9};

    private Eslestirme ekran;
    private String[] sorular;
    private String[] cevaplar;

    @Before
    public void ekraniAc() {
        // Must come before buildActivity, so that sounds the screen creates while opening are
        // already known.
        Sesler.kaydet();
        ekran = Robolectric.buildActivity(Eslestirme.class).setup().get();
        sorular = ekran.getResources().getStringArray(R.array.sorudizisi);
        cevaplar = ekran.getResources().getStringArray(R.array.cevapdizisi);
    }

    /**
     * Index of the shown question in sorudizisi, or -1 if the text is none of them; the answer is
     * cevaplar at the same index.
     */
    private int soruNo() {
        String soru = ((TextView) ekran.findViewById(R.id.tv_soru1)).getText().toString();
        return Arrays.asList(sorular).indexOf(soru);
    }

    /** The visible box that shows the given text, or null. */
    private TextView kutu(String metin) {
        for (int id : KUTULAR) {
            TextView kutu = ekran.findViewById(id);
            // Hidden boxes are skipped, so a box that was answered and made invisible is not
            // returned again.
            if (kutu.getVisibility() == View.VISIBLE && kutu.getText().toString().equals(metin)) {
                return kutu;
            }
        }
        return null;
    }

    /**
     * Unlike kutu this ignores visibility and returns the first box whose text differs from the
     * answer; it is used right after launch, when all boxes are visible.
     */
    private TextView yanlisKutu(int soru) {
        for (int id : KUTULAR) {
            TextView kutu = ekran.findViewById(id);
            if (!kutu.getText().toString().equals(cevaplar[soru])) {
                return kutu;
            }
        }
        // Reached only if all nine boxes show the answer text.
        throw new AssertionError("every box shows the answer");
    }

    @Test
    public void eachRightBoxHidesCountsAndAsksAnotherUntilTheRoundEnds() {
        YardimciSinif yrd = new YardimciSinif();
        // Nine rounds, one per box: each right click hides one box, so after the ninth none is
        // left and the round-end toast is expected.
        for (int tur = 0; tur < 9; tur++) {
            int soru = soruNo();
            TextView dogru = kutu(cevaplar[soru]);
            assertNotNull("the question's answer is on a box", dogru);
            // No toast yet means the round has not ended before this click.
            assertNull(ShadowToast.getTextOfLatestToast());

            dogru.performClick();

            assertEquals(View.INVISIBLE, dogru.getVisibility());
            // vt_BilgiAl loads this question's stored counts into static fields of YardimciSinif;
            // both are expected to be 1, so a question is asked once per round and each right
            // click is stored once.
            yrd.vt_BilgiAl(ekran, soru);
            assertEquals(1, YardimciSinif.sorulmasayisi);
            assertEquals(1, YardimciSinif.dogrusayisi);
            // After the ninth box there is no next question, so the change check is skipped on the
            // last round.
            if (tur < 8) {
                assertNotEquals(soru, soruNo());
            }
        }
        assertEquals("Tebrikler! Soruları cevapladınız.", ShadowToast.getTextOfLatestToast());

        // bt_yeniSoru starts a fresh round: every box is visible again and one of them holds the
        // new question's answer.
        ekran.findViewById(R.id.bt_yeniSoru).performClick();

        for (int id : KUTULAR) {
            assertEquals(View.VISIBLE, ekran.findViewById(id).getVisibility());
        }
        assertNotNull(kutu(cevaplar[soruNo()]));
    }

    @Test
    public void aSoundThatFailsToLoadLeavesTheBoxesWorkingInSilence() {
        // Called after the screen is open, so only the loads the click triggers fail; the screen
        // must still hide the box and move on.
        Sesler.yuklenmesin();
        int soru = soruNo();
        TextView dogru = kutu(cevaplar[soru]);

        dogru.performClick();

        assertEquals(View.INVISIBLE, dogru.getVisibility());
        assertNotEquals(soru, soruNo());
        assertNull(ekran.mp);
    }

    @Test
    public void aWrongBoxFlashesRedAndKeepsTheQuestion() {
        int soru = soruNo();
        TextView yanlis = yanlisKutu(soru);

        yanlis.performClick();
        // Runs the tasks that are due now without advancing the clock, so the red frame is checked
        // before any delayed reset.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(soru, soruNo());
        assertEquals(View.VISIBLE, yanlis.getVisibility());
        assertEquals(R.drawable.cercevekirmizi, shadowOf(yanlis.getBackground()).getCreatedFromResId());
        YardimciSinif yrd = new YardimciSinif();
        yrd.vt_BilgiAl(ekran, soru);
        // A wrong click stores no right answer for the shown question.
        assertEquals(0, YardimciSinif.dogrusayisi);

        // Advancing 1100 ms runs the delayed task that restores the yellow frame; the test relies
        // on that delay being no longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(R.drawable.cercevesari, shadowOf(yanlis.getBackground()).getCreatedFromResId());
    }
}
