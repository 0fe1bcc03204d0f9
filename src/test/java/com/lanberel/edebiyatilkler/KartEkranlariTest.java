/*
 * Covers the card screens Cevabigor, Dogruyanlis, Kartela and Liste, each of which shows questions
 * from sorudizisi. The tests pair a shown question with the answer at the same index of
 * cevapdizisi, then check what the screen reveals, plays, shares or lists. Sounds are registered
 * in the @Before step; the silent-sound test clears them after the screens are open. Sharing is
 * read through paylasilan, which unwraps the chooser a screen started into the ACTION_SEND it
 * offers. Liste is checked against counts written beforehand with YardimciSinif.vtEkle.
 */
package com.lanberel.edebiyatilkler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KartEkranlariTest {

    private Context context;
    private String[] sorular;
    private String[] cevaplar;

    @Before
    public void veriyiAl() {
        Sesler.kaydet();
        // Resources and vtEkle only need a context, and each test builds its own screen.
        context = RuntimeEnvironment.getApplication();
        sorular = context.getResources().getStringArray(R.array.sorudizisi);
        cevaplar = context.getResources().getStringArray(R.array.cevapdizisi);
    }

    private static String metin(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The intent a chooser started by the activity offers to share. */
    private static Intent paylasilan(android.app.Activity ekran) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // share.
        Intent secici = shadowOf(ekran).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, gonder.getAction());
        return gonder;
    }

    @Test
    public void cevabigorRevealsTheShownQuestionsAnswer() {
        Cevabigor ekran = Robolectric.buildActivity(Cevabigor.class).setup().get();
        View cevap = ekran.findViewById(R.id.bt_cg_cevap);
        // indexOf gives -1 when the shown text is not a question, which the next assert catches.
        int soru = Arrays.asList(sorular).indexOf(metin(ekran.findViewById(R.id.tv_cg_soru)));
        assertTrue(soru >= 0);
        assertEquals("CEVABI GÖR", metin(cevap));

        // After the click the button itself shows the answer in place of its label.
        cevap.performClick();
        assertEquals(cevaplar[soru], metin(cevap));

        // bt_yeniSoru puts the label back for the next question.
        ekran.findViewById(R.id.bt_yeniSoru).performClick();
        assertEquals("CEVABI GÖR", metin(cevap));
    }

    @Test
    public void theSoundButtonMutesAndUnmutes() {
        Cevabigor ekran = Robolectric.buildActivity(Cevabigor.class).setup().get();
        ImageView ses = ekran.findViewById(R.id.iv_sesAcKapa);

        // The first click mutes: the icon turns silent and the answer click leaves the player with
        // no data source. The second click unmutes, and the same answer click loads the bitti
        // sound.
        ses.performClick();
        ekran.findViewById(R.id.bt_cg_cevap).performClick();

        assertEquals(android.R.drawable.ic_lock_silent_mode,
                shadowOf(ses.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(ekran.mp).getDataSource());

        ses.performClick();
        ekran.findViewById(R.id.bt_cg_cevap).performClick();

        assertEquals(android.R.drawable.ic_lock_silent_mode_off,
                shadowOf(ses.getDrawable()).getCreatedFromResId());
        // Sesler.kaynak builds the android.resource URI the screen's player is expected to load.
        assertEquals(Sesler.kaynak(R.raw.bitti), shadowOf(ekran.mp).getDataSource());
    }

    @Test
    public void aSoundThatFailsToLoadLeavesCevabigorAndDogruyanlisWorkingInSilence() {
        Cevabigor cevabigor = Robolectric.buildActivity(Cevabigor.class).setup().get();
        Dogruyanlis dogruyanlis = Robolectric.buildActivity(Dogruyanlis.class).setup().get();
        // Called after both screens are open, so only the loads the clicks trigger fail.
        Sesler.yuklenmesin();
        int soru = Arrays.asList(sorular).indexOf(metin(cevabigor.findViewById(R.id.tv_cg_soru)));
        // Dogruyanlis shows the question and a candidate answer separated by a blank line; the
        // part before it is the question.
        int yargilanan = Arrays.asList(sorular).indexOf(
                metin(dogruyanlis.findViewById(R.id.tv_cg_soru)).split("\n\n")[0]);

        cevabigor.findViewById(R.id.bt_cg_cevap).performClick();
        // Either judgement button reveals the real answer on bt_cg_cevap, so bt_dogru works here
        // whatever the pairing.
        dogruyanlis.findViewById(R.id.bt_dogru).performClick();

        assertEquals(cevaplar[soru], metin(cevabigor.findViewById(R.id.bt_cg_cevap)));
        assertNull(cevabigor.mp);
        assertEquals(cevaplar[yargilanan], metin(dogruyanlis.findViewById(R.id.bt_cg_cevap)));
        assertNull(dogruyanlis.mp);
    }

    @Test
    public void dogruyanlisJudgesWhetherTheShownAnswerBelongsToTheQuestion() {
        // Two runs, each with a fresh screen: one presses the button that matches the truth, the
        // other the opposite one.
        for (boolean dogruYargi : new boolean[]{true, false}) {
            Dogruyanlis ekran = Robolectric.buildActivity(Dogruyanlis.class).setup().get();
            String[] parca = metin(ekran.findViewById(R.id.tv_cg_soru)).split("\n\n");
            int soru = Arrays.asList(sorular).indexOf(parca[0]);
            // True when the shown candidate is the question's own answer.
            boolean eslesiyor = cevaplar[soru].equals(parca[1]);
            assertEquals("", metin(ekran.findViewById(R.id.bt_cg_cevap)));

            // Chooses the button so the judgement is right exactly when dogruYargi is true. For
            // example, eslesiyor false with dogruYargi true presses bt_yanlis, and eslesiyor false
            // with dogruYargi false presses bt_dogru.
            ekran.findViewById(eslesiyor == dogruYargi ? R.id.bt_dogru : R.id.bt_yanlis).performClick();

            assertEquals(cevaplar[soru], metin(ekran.findViewById(R.id.bt_cg_cevap)));
            // A right judgement plays bitti and a wrong one yanlis1, whichever button was pressed.
            assertEquals(Sesler.kaynak(dogruYargi ? R.raw.bitti : R.raw.yanlis1),
                    shadowOf(ekran.mp).getDataSource());
        }
    }

    @Test
    public void kartelaSharesTheCardAsAnImageAndAsText() {
        Kartela ekran = Robolectric.buildActivity(Kartela.class).setup().get();
        String kart = metin(ekran.findViewById(R.id.tv_cg_soru));
        String[] parca = kart.split("\n\n");
        // The card shows a matching pair: its second part is the answer at the first part's index.
        assertEquals(cevaplar[Arrays.asList(sorular).indexOf(parca[0])], parca[1]);

        ekran.findViewById(R.id.bt_resimPaylas).performClick();

        // The image share writes one PNG, named image followed by digits, into the images folder
        // of the cache.
        File[] resimler = new File(ekran.getCacheDir(), "images").listFiles();
        assertEquals(1, resimler.length);
        assertTrue(resimler[0].getName().matches("image\\d+\\.png"));
        assertTrue(resimler[0].length() > 0);
        Intent resim = paylasilan(ekran);
        // The same FileProvider authority rebuilds the URI the shared intent is expected to carry.
        Uri uri = FileProvider.getUriForFile(ekran, "com.lanberel.edebiyatilkler", resimler[0]);
        assertEquals(uri, resim.getParcelableExtra(Intent.EXTRA_STREAM));
        // This flag lets the receiving app read the file behind the URI.
        assertTrue((resim.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Both views are expected to be visible once the image share is done.
        assertEquals(View.VISIBLE, ekran.findViewById(R.id.lyt_butonlar).getVisibility());
        assertEquals(View.VISIBLE, ekran.findViewById(R.id.rltv_reklam).getVisibility());

        ekran.findViewById(R.id.bt_metinpaylas).performClick();

        Intent yazi = paylasilan(ekran);
        assertEquals("text/plain", yazi.getType());
        // The text share sends the card's whole text: question, blank line, answer.
        assertEquals(kart, yazi.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void listeShowsEveryPairWithItsScoreAndSharesIt() {
        YardimciSinif yrd = new YardimciSinif();
        int son = sorular.length - 1;
        // The expected cells fit the third argument adding to the first number and the fourth to
        // the right count. The last question gets 1+1+0 = 2 and 0+0+1 = 1, shown as "2\n%50";
        // question 1 gets 2 and 1 in one call, the same cell; question 0 is untouched, shown as
        // "0\n%0".
        yrd.vtEkle(context, son, 1, 0);
        yrd.vtEkle(context, son, 1, 0);
        yrd.vtEkle(context, son, 0, 1);
        yrd.vtEkle(context, 1, 2, 1);

        Liste ekran = Robolectric.buildActivity(Liste.class).setup().get();

        ViewGroup liste = ekran.findViewById(R.id.layout1);
        // One child per question, in sorudizisi order; each holds the pair text, the score cell
        // and a share control.
        assertEquals(sorular.length, liste.getChildCount());
        ViewGroup ilk = (ViewGroup) liste.getChildAt(0);
        assertEquals(sorular[0] + "\n\n" + cevaplar[0], metin(ilk.getChildAt(0)));
        assertEquals("0\n%0", metin(ilk.getChildAt(1)));
        assertEquals("2\n%50", metin(((ViewGroup) liste.getChildAt(1)).getChildAt(1)));
        ViewGroup sonKart = (ViewGroup) liste.getChildAt(son);
        assertEquals(sorular[son] + "\n\n" + cevaplar[son], metin(sonKart.getChildAt(0)));
        assertEquals("2\n%50", metin(sonKart.getChildAt(1)));

        // A card's third child shares that card's pair as text.
        sonKart.getChildAt(2).performClick();
        assertEquals(sorular[son] + "\n\n" + cevaplar[son],
                paylasilan(ekran).getStringExtra(Intent.EXTRA_TEXT));

        // bt_geri starts MainActivity.
        ekran.findViewById(R.id.bt_geri).performClick();
        Intent ana = shadowOf(ekran).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), ana.getComponent().getClassName());
    }
}
