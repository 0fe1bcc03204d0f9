package com.lanberel.edebiyatilkler;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * MediaPlayer.create returns null under Robolectric for a sound it knows nothing of, and the
 * screens then play nothing, so each test that plays a sound registers the four first.
 */
final class Sesler {

    static DataSource kaynak(int sesId) {
        // Matches the data source the shadow records for a player created from a raw resource id.
        return DataSource.toDataSource("android.resource://com.lanberel.edebiyatilkler/" + sesId);
    }

    static void kaydet() {
        for (int sesId : new int[]{R.raw.tas, R.raw.yanlis1, R.raw.bitti, R.raw.saniye}) {
            // Duration 100 ms with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(kaynak(sesId), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /** No sound loads from here on, and a screen that keeps retrying one fails the test. */
    static void yuklenmesin() {
        // Drops the media info kaydet registered.
        ShadowMediaPlayer.resetStaticState();
        // A one-element array so the lambda can count; the eleventh create fails.
        int[] deneme = {0};
        ShadowMediaPlayer.setCreateListener((player, golge) -> {
            if (++deneme[0] > 10) {
                throw new AssertionError("MediaPlayer.create retried without end");
            }
        });
    }
}
