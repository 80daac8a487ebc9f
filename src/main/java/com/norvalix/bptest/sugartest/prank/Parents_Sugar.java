/*
 * Shows an intro screen with a native express ad and a Next button that leads to SugarMain,
 * passing through a full-screen interstitial when one is ready. onCreate loads the native ad and
 * builds a second interstitial in mInterstitialAd that reloads itself after every close. It then
 * initialises the ads SDK and sets up the interstitial field that the button and the back key use.
 * At click time the button checks that field. If an ad is loaded it shows it, and SugarMain opens
 * only from onAdClosed, which also swaps in a freshly loading interstitial; otherwise SugarMain
 * opens at once.
 */
package com.norvalix.bptest.sugartest.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class Parents_Sugar extends Activity {
	
	Button next;
	AdView mAdView;
	/**
	 * Gates the Next button and the back key. It is replaced with a new, loading instance each
	 * time it is closed after a Next click.
	 */
	InterstitialAd interstitial;
	/**
	 * A separate interstitial built from the native_key unit id. Its close listener requests a new
	 * ad, so after each close another load is pending.
	 */
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parents__sugar);
		 next = findViewById(R.id.btnnext);
		
		//Native Ad
		NativeExpressAdView adView = findViewById(R.id.adView1);

		AdRequest request = new AdRequest.Builder()
		                             .build();

		adView.loadAd(request);
		
		// InterstitialAd
		InterstitialAdmob();
		
		MobileAds.initialize(this, getString(R.string.app_id));
		
		initializeAds();
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// isLoaded is read at click time, so if the load is still in progress the else
				// branch sends the user straight to SugarMain.
				if (interstitial.isLoaded()) {
					interstitial.show();

					// Open the next screen once the ad is closed and load a fresh one
					interstitial.setAdListener(new AdListener() {

						@Override
						public void onAdClosed() {
							super.onAdClosed();
							// An interstitial shows one ad per load, so a new object is built and
							// loaded for the next click before the screen changes.
							interstitial = new InterstitialAd(Parents_Sugar.this);
							interstitial
									.setAdUnitId(getString(R.string.interstitial_key));

							AdRequest adRequest1 = new AdRequest.Builder().build();
							interstitial.loadAd(adRequest1);
							Intent in = new Intent(Parents_Sugar.this, SugarMain.class);
							startActivity(in);
						}

					});
				} else {
					Intent in = new Intent(Parents_Sugar.this, SugarMain.class);
					startActivity(in);
				}
			}
		});
	}
	
	//Interstitial Ad Live
		public void InterstitialAdmob() {

			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.native_key));
			// Set an AdListener for the InterstitialAd.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});
			// Load ads into Interstitial Ads
			requestNewInterstitial();

		}

		/**
		 * Issues a default AdRequest on mInterstitialAd. InterstitialAdmob must run first, or
		 * mInterstitialAd is still null here.
		 */
		protected void requestNewInterstitial() {
			AdRequest adRequest = new AdRequest.Builder().build();

			mInterstitialAd.loadAd(adRequest);
		}

	/**
	 * Creates the interstitial field with the interstitial_key unit and starts its load. onCreate
	 * calls this before the click listener or the back key can touch the field.
	 */
	private void initializeAds() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_key));

		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);

		interstitial.show();

	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back calls show on the current interstitial, then finishes this activity and returns to
		// the previous screen.
		interstitial.show();
		finish();
		super.onBackPressed();
	}
	
}
