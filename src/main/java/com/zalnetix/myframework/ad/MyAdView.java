/*
 * A centered LinearLayout that holds one AdView, sized by a size name and ad unit id given either
 * to the constructor or as the first two attributes of the MyAdView styleable. Both constructors
 * store those values and then call init, which builds the AdView, picks its AdSize and layout
 * dimensions from the name, and attaches a listener that reloads with adRequest when an ad is
 * closed. setAdSize and setAdUnitId change only the fields, so the AdView built by init keeps its
 * earlier size and unit id.
 */
package com.zalnetix.myframework.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalnetix.myframework.R;

public class MyAdView extends LinearLayout {

    public Context context = null;

    public AdView adView = null;

    public String adSize = null;
    public String adUnitId = null;

    public AdRequest adRequest = null;

    public MyAdView(Context context, String adSize, String adUnitId) {
        super(context);

        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;

        init();
    }

    /**
     * Index 0 is read as the size name and index 1 as the unit id, following the order of the
     * styleable's attributes; the array is recycled here, so it must not be used afterwards.
     */
    private void setTypeArray(TypedArray typeArray) {
        adSize = typeArray.getString(0);
        adUnitId = typeArray.getString(1);

        typeArray.recycle();
    }

    /**
     * Scales by the display density; for example, 50 dp at density 2.0 gives 100 px, which callers
     * truncate to int.
     */
    public float convertDpToPx(float dp) {
        return TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final void init() {
        setGravity(Gravity.CENTER);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float screenDensity = displayMetrics.density;

        adView = new AdView(context);
        adView.setAdUnitId(adUnitId);

        // Named sizes get layout params in dp converted to px; BANNER alone spans the full screen
        // width, with a 50 dp height.
        if("BANNER".equals(adSize)) {
            adView.setAdSize(AdSize.BANNER);

            addView(adView, new ViewGroup.LayoutParams(displayMetrics.widthPixels, (int)convertDpToPx(50)));
        }
        else if("LARGE_BANNER".equals(adSize)) {
            adView.setAdSize(AdSize.LARGE_BANNER);

            addView(adView, new ViewGroup.LayoutParams((int)convertDpToPx(320), (int)convertDpToPx(100)));
        }
        else if("MEDIUM_RECTANGLE".equals(adSize)) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

            addView(adView, new ViewGroup.LayoutParams((int)convertDpToPx(300), (int)convertDpToPx(250)));
        }
        else if("FULL_BANNER".equals(adSize)) {
            adView.setAdSize(AdSize.FULL_BANNER);

            addView(adView, new ViewGroup.LayoutParams((int)convertDpToPx(468), (int)convertDpToPx(60)));
        }
        else if("LEADERBOARD".equals(adSize)) {
            adView.setAdSize(AdSize.LEADERBOARD);

            addView(adView, new ViewGroup.LayoutParams((int)convertDpToPx(728), (int)convertDpToPx(90)));
        }
        else {
            // Any other name, null included, gets an anchored adaptive banner: screen pixels
            // divided by density give the width in dp (1080 px at 2.75 gives 392 dp), and the
            // returned height in dp is converted back to px.
            float adWidthPixels = displayMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / screenDensity);
            AdSize advertSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            adView.setAdSize(advertSize);

            addView(adView, new ViewGroup.LayoutParams(displayMetrics.widthPixels, (int)convertDpToPx(advertSize.getHeight())));
        }

        // Only onAdClosed acts, by reloading with the stored adRequest; init itself starts no
        // load.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdClosed() {
                adView.loadAd(adRequest);
            }
            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Takes effect only for an AdView built by a later init call.
     */
    public void setAdSize(String adsize) {
        adSize = adsize;
    }

    public void setAdUnitId(String adunitid) {
        adUnitId = adunitid;
    }

    public MyAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The XML attributes are read before init so that the size and unit id come from the
        // layout.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MyAdView);

        setTypeArray(attributes);

        init();
    }
}
