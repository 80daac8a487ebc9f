/*
 * Runs a touch-driven scanning screen. Pressing the thumb image starts a bar sweep animation, a
 * short vibration and a scanner sound; lifting the finger restores the prompt text and cancels the
 * timers. The sweep makes two 1500 ms passes. When it ends, SugarCheckerResult opens only if
 * fingerDown is still true, meaning no ACTION_UP came after the last ACTION_DOWN, so the outcome
 * depends only on how long the finger is held. Two Handler runnables, timmer and timmerslider,
 * start with the sweep and are removed on lift, at sweep end, in onPause and in onDestroy. The
 * MediaPlayer in mp is shared by onResume, the animation listener and onDestroy.
 */
package com.norvalix.bptest.sugartest.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SugarMain extends Activity {

	ImageView image_slider, Thumb, showimg;
	AdView mAdView;
	InterstitialAd interstitial;
	private Vibrator vib;
	Animation animation, animation2;
	TextView tx;
	MediaPlayer mp;
	Handler handler = new Handler();
	Handler slidhandler = new Handler();
	Context context = this;
	TextView timer;
	Button clickme;
	/**
	 * Set to -1 on lift and again when the sweep starts. timmer itself never reads it.
	 */
	int imageNo = -1;
	/**
	 * Empty runnable, so posting it has no visible effect. Every stop path still removes it
	 * together with timmerslider.
	 */
	public Runnable timmer = new Runnable() {
		@Override
		public void run() {
		}
	};

	/**
	 * Step counter for timmerslider. -1 means idle, so the first run increments it to 0.
	 */
	int imageNoslider = -1;
	/**
	 * Self-rescheduling ticker. Each run bumps imageNoslider, and for steps 0 to 6 it posts itself
	 * again after 300 ms. Step 7 falls into default at about 7 × 300 = 2100 ms after the first
	 * run, which is shorter than the 3000 ms sweep.
	 */
	Runnable timmerslider = new Runnable() {

		@Override
		public void run() {

			Log.e("running", "" + imageNoslider);

			imageNoslider++;
			switch (imageNoslider) {
			// starts from zero
			case 0:

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				slidhandler.postDelayed(timmerslider, 300);

				break;

			case 1:

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				slidhandler.postDelayed(timmerslider, 300);

				break;

			case 2:

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				slidhandler.postDelayed(timmerslider, 300);

				break;

			case 3:

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				slidhandler.postDelayed(timmerslider, 300);

				break;
			case 4:

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				slidhandler.postDelayed(timmerslider, 300);

				break;

			case 5:

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				slidhandler.postDelayed(timmerslider, 300);

				break;
			case 6:

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				slidhandler.postDelayed(timmerslider, 300);

				break;
			// Reached when the counter hits 7. Not posting again ends the cycle, and resetting to
			// -1 lets a later post start again at step 0.
			default:
				// you don't need to call postDelayed of your runnable if you
				// don't need to do more job
				imageNoslider = -1;

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});

				break;

			}

		}
	};

	private DisplayMetrics metrics;

	ImageView imgslider;
	ImageView barthermo;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sugar_main);

		showimg = findViewById(R.id.btnshow);

		MobileAds.initialize(this, getString(R.string.app_id));
		
		initializeAds();

		image_slider = findViewById(R.id.ImageViewBar);
		Thumb = findViewById(R.id.ImageViewScanner);
		tx = findViewById(R.id.textveiw);
		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		image_slider.bringToFront();
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int Height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// Touch Listener
		Thumb.setOnTouchListener(new View.OnTouchListener() {
			// True from the last ACTION_DOWN until the next ACTION_UP. It starts true, and
			// onAnimationEnd reads it to decide whether to open the result.
			Boolean fingerDown = true;

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {

					fingerDown = false;

					tx.setText("Put your finger on the scanner and waiting a second...");

					image_slider.setVisibility(5);

					// Stops the sweep and both tickers and resets the counters, returning the
					// screen to idle so the next press starts from step 0.
					image_slider.clearAnimation();
					// Calling Methods to stop
					handler.removeCallbacks(timmer);
					imageNo = -1;

					slidhandler.removeCallbacks(timmerslider);
					imageNoslider = -1;
				}

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Finger pressed: start the scan animation
					tx.setText("Calculating...");
					fingerDown = true;

					image_slider.setVisibility(View.VISIBLE);
					// Moves the bar vertically from 17% to 80% of its own height, with no
					// horizontal movement.
					animation = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF, 0.00f,
							TranslateAnimation.RELATIVE_TO_SELF, 0.00f,
							TranslateAnimation.RELATIVE_TO_SELF, 0.17f,
							TranslateAnimation.RELATIVE_TO_SELF, 0.80f);
					animation.setDuration(1500);
					animation.setFillAfter(true);

					// One repeat in REVERSE mode sweeps down and back up: 2 × 1500
					// ms = 3000 ms before onAnimationEnd. Fill-after then keeps the bar at the 17%
					// start position.
					animation.setRepeatCount(1);
					animation.setRepeatMode(Animation.REVERSE);
					vib.vibrate(150);
					image_slider.startAnimation(animation);

					// Both tickers start immediately on the press with zero delay, separately from
					// the animation callbacks.
					handler.postDelayed(timmer, 0);
					slidhandler.postDelayed(timmerslider, 0);

					animation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(
								Animation animation) {
							// Each sweep gets its own player, releasing and replacing whatever mp held.
							// onAnimationEnd stops and releases it.
							if (mp != null) {
								mp.release();
							}
							mp = null;
							mp = MediaPlayer.create(SugarMain.this,
									R.raw.scanner);
							mp.start();
							imageNo = -1;
							imageNoslider = -1;

						}

						@Override
						public void onAnimationRepeat(
								Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {

							// The tickers are removed first so that no further step runs after the
							// sweep has finished.
							handler.removeCallbacks(timmer);
							slidhandler.removeCallbacks(timmerslider);

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
								}
							});

							// Show the result only if the finger stayed on the scanner
							if (fingerDown)
							{
								
								Intent in = new Intent(SugarMain.this,
										SugarCheckerResult.class);
								startActivity(in);
							}
							// Stops and releases the player created in onAnimationStart once the
							// sweep's sound is over.
							mp.stop();
							mp.release();

						}
					});

				}

				// Returning true consumes the touch, so the listener keeps receiving the ACTION_UP
				// that follows an ACTION_DOWN.
				return true;
			}
		});

	}

	//ADS work
	private void initializeAds() {

				mAdView = findViewById(R.id.adView);
				// The banner request marks the emulator as a test device; the interstitial request
				// below does not.
				AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
				mAdView.loadAd(request);
				
				interstitial = new InterstitialAd(this);
				interstitial
						.setAdUnitId(getString(R.string.interstitial_key));

				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);

				interstitial.show();
			}
	
	@Override
	public void onBackPressed() {
		finish();

        super.onBackPressed();
    }
	
	@Override
	public void onResume() {

		// A player is created on every resume, releasing the last one; the next sweep replaces it.
		if (mp != null) {
			mp.release();
		}
		mp = MediaPlayer.create(this, R.raw.scanner);

		super.onResume();

		if (mAdView != null) {
			mAdView.resume();
		}

	}

	@Override
	public void onPause() {

		// Removing both tickers on pause stops the 300 ms rescheduling while the screen is not in
		// the foreground.
		handler.removeCallbacks(timmer);
		slidhandler.removeCallbacks(timmerslider);

		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();

	}

	@Override
	public void onDestroy() {

		handler.removeCallbacks(timmer);
		slidhandler.removeCallbacks(timmerslider);

		// Frees whichever player mp last held, from onResume or from the most recent sweep.
		if (mp != null) {
			mp.release();
		}

		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();

	}
}
