/*
 * Builds MyAdView from code with a size name and a unit id, then checks the AdSize it picks and
 * the pixel layout params it derives from that size. It also checks that closing an ad loads the
 * stored request again.
 */
package com.zalnetix.myframework.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * MyAdView from code, at density 2 on a screen 640 px wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-xhdpi")
public class MyAdViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Widths and heights are dp times density 2: BANNER is 320 by 50 dp, so 640 by 100 px.
     */
    private void assertBanner(String name, AdSize size, int width, int height) {
        MyAdView view = new MyAdView(context, name, "unit");
        assertEquals(Gravity.CENTER, view.getGravity());
        assertEquals("unit", view.adView.getAdUnitId());
        assertEquals(size, view.adView.getAdSize());
        assertEquals(width, view.adView.getLayoutParams().width);
        assertEquals(height, view.adView.getLayoutParams().height);
    }

    @Test
    public void eachSizeNameGivesItsAdSizeInPixels() {
        assertBanner("BANNER", AdSize.BANNER, 640, 100);
        assertBanner("LARGE_BANNER", AdSize.LARGE_BANNER, 640, 200);
        assertBanner("MEDIUM_RECTANGLE", AdSize.MEDIUM_RECTANGLE, 600, 500);
        assertBanner("FULL_BANNER", AdSize.FULL_BANNER, 936, 120);
        assertBanner("LEADERBOARD", AdSize.LEADERBOARD, 1456, 180);
        // A null name gives the anchored adaptive size for the full 320 dp width, and its height
        // is scaled by 2 in the same way.
        AdSize adaptive = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320);
        assertBanner(null, adaptive, 640, adaptive.getHeight() * 2);
    }

    @Test
    public void closingAnAdLoadsTheAdRequestAgain() {
        MyAdView view = new MyAdView(context, "BANNER", "unit");
        view.adRequest = new AdRequest.Builder().build();
        // Construction alone starts no load; the listener call below does.
        assertFalse(view.adView.isLoading());
        view.adView.getAdListener().onAdClosed();
        assertTrue(view.adView.isLoading());
    }
}
