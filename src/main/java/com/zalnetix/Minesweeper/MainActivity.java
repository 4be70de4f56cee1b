/*
 * Sets up the app's one screen: it lays out the view, creates the PlayGameManager with this
 * activity, and loads a banner ad. It then passes the sign-in activity's result to a completion
 * listener bound to that manager.
 */
package com.zalnetix.Minesweeper;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.zalnetix.myframework.ad.MyAdView;

/**
 * The app's start: shows the banner, creates the PlayGameManager and hands it the sign-in result.
 */
public class MainActivity extends AppCompatActivity {
    public PlayGameManager playGameManager;
    public MyAdView myAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        playGameManager = new PlayGameManager(this);

        myAdView = findViewById(R.id.ad_view);
        // The request is kept on the view, and not only passed to loadAd, because closing an ad
        // loads this same request again.
        myAdView.adRequest = new AdRequest.Builder().build();
        myAdView.adView.loadAd(myAdView.adRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request code is read here; a cancelled result carries no account, so
        // the task fails.
        if (requestCode == PlayGameManager.RC_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnCompleteListener(new SignInCompleteListener(playGameManager));
        }
    }
}
