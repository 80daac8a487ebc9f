/*
 * Loads a native express ad and two interstitials when created, then wires the fasting and lunch
 * buttons with identical handlers. Each handler reads interstitial at click time. If an ad is
 * loaded it is shown, and SugarMaleFemale opens from onAdClosed after a new interstitial has been
 * created and loaded in its place. If no ad is loaded, the user goes on at once. mInterstitialAd
 * is kept loading on its own through its close listener, and the buttons never show it.
 */
package com.norvalix.bptest.sugartest.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Screen with fasting and lunch buttons. Both lead to SugarMaleFemale, going through the
 * interstitial first when one is loaded.
 */
public class SugarType extends Activity {
	Button fasting,lunch,more,check;
	AdView mAdView;
	InterstitialAd interstitial;
	private InterstitialAd mInterstitialAd;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sugar_type);
		/*Native Ad Layout Integrate */
		RelativeLayout rl = findViewById(R.id.second_layout);
		
		
		NativeExpressAdView adView = findViewById(R.id.adView1);

		AdRequest request = new AdRequest.Builder()
		                             .build();

		adView.loadAd(request);
		
		//InterstitialAd
		
		InterstitialAdmob();
		
		MobileAds.initialize(this, getString(R.string.app_id));

		initializeAds();
		
		fasting = findViewById(R.id.btnfasting);
		lunch = findViewById(R.id.btnlaunch);
		
		fasting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Both buttons share this one field, so an ad shown from either button is replaced
				// before the next screen opens.
				if (interstitial.isLoaded()) {
					interstitial.show();

					// Open the next screen once the ad is closed and load a fresh one
					interstitial.setAdListener(new AdListener() {

						@Override
						public void onAdClosed() {
							super.onAdClosed();
							interstitial = new InterstitialAd(SugarType.this);
							interstitial
									.setAdUnitId(getString(R.string.interstitial_key));

							AdRequest adRequest1 = new AdRequest.Builder().build();
							interstitial.loadAd(adRequest1);
							Intent in = new Intent(SugarType.this, SugarMaleFemale.class);
							startActivity(in);
						}

					});
				} else {
					Intent in = new Intent(SugarType.this, SugarMaleFemale.class);
					startActivity(in);
				}
				
				
			}
		});
		
// Same flow as the fasting button. Each show sets a new listener on the interstitial object,
// replacing any listener set before.
lunch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (interstitial.isLoaded()) {
					interstitial.show();

					interstitial.setAdListener(new AdListener() {

						@Override
						public void onAdClosed() {
							super.onAdClosed();
							// The replacement is built before startActivity, so returning to this
							// screen finds an ad already loading.
							interstitial = new InterstitialAd(SugarType.this);
							interstitial
									.setAdUnitId(getString(R.string.interstitial_key));

							AdRequest adRequest1 = new AdRequest.Builder().build();
							interstitial.loadAd(adRequest1);
							Intent in = new Intent(SugarType.this, SugarMaleFemale.class);
							startActivity(in);
						}

					});
				} else {
					Intent in = new Intent(SugarType.this, SugarMaleFemale.class);
					startActivity(in);
				}
				
				
			}
		});
	
	}
	
	//Interstitial Ad Live
	public void InterstitialAdmob() {

		// Its close listener requests a new ad, so after each close another load is pending for
		// this object.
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
	 * Issues a default AdRequest on mInterstitialAd. InterstitialAdmob must have run first so that
	 * the field is set.
	 */
	protected void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Must run before either button can be clicked, since both handlers and onBackPressed
	 * dereference interstitial.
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
