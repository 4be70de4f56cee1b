package com.zalnetix.myframework.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * MyAdView built from code, at density 2 on a screen 640 px wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-xhdpi")
public class MyAdViewTest {
    private static final String UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertBanner(MyAdView view, AdSize size, int width, int height) {
        assertEquals(Gravity.CENTER, view.getGravity());
        assertEquals(UNIT_ID, view.adView.getAdUnitId());
        assertEquals(size, view.adView.getAdSize());
        ViewGroup.LayoutParams params = view.adView.getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
    }

    @Test
    public void eachSizeNameGivesItsAdSizeLaidOutInPixels() {
        assertBanner(new MyAdView(context, "BANNER", UNIT_ID), AdSize.BANNER, 640, 100);
        assertBanner(new MyAdView(context, "LARGE_BANNER", UNIT_ID), AdSize.LARGE_BANNER, 640, 200);
        assertBanner(new MyAdView(context, "MEDIUM_RECTANGLE", UNIT_ID), AdSize.MEDIUM_RECTANGLE, 600, 500);
        assertBanner(new MyAdView(context, "FULL_BANNER", UNIT_ID), AdSize.FULL_BANNER, 936, 120);
        assertBanner(new MyAdView(context, "LEADERBOARD", UNIT_ID), AdSize.LEADERBOARD, 1456, 180);
        AdSize adaptive = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320);
        assertBanner(new MyAdView(context, null, UNIT_ID), adaptive, 640, adaptive.getHeight() * 2);
    }

    @Test
    public void closingAnAdLoadsTheAdRequestAgain() {
        MyAdView view = new MyAdView(context, "BANNER", UNIT_ID);
        view.adRequest = new AdRequest.Builder().build();
        assertFalse(view.adView.isLoading());

        view.adView.getAdListener().onAdClosed();

        assertTrue(view.adView.isLoading());
    }
}
