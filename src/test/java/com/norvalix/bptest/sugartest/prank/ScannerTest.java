/*
 * Robolectric tests for the SugarMain scanner screen and the result screen. setUp builds a fresh
 * activity for each test and keeps its status text and sweep bar. touch() sends synthetic events
 * to the scanner image, and the tests drive time by advancing the main looper instead of waiting.
 * The checks cover holding through the 3-second sweep, lifting early, releasing the MediaPlayer,
 * and the result range.
 */
package com.norvalix.bptest.sugartest.prank;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
	private ActivityController<SugarMain> controller;
	private SugarMain activity;
	private TextView text;
	private View bar;

	@Before
	public void setUp() {
		// The host's decoder: tells Robolectric's media shadow about the scanner sound.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		// The activity is built only after the media info provider is registered, because it
		// already holds a MediaPlayer once setup() returns. Robolectric's shadow rejects a data
		// source it has no info for.
		controller = Robolectric.buildActivity(SugarMain.class).setup();
		activity = controller.get();
		text = activity.findViewById(R.id.textveiw);
		bar = activity.findViewById(R.id.ImageViewBar);
	}

	/**
	 * The event uses down and event time 0, position (10, 10) and no meta state;
	 * dispatchTouchEvent passes it to whatever touch handling the scanner view has.
	 */
	private void touch(int action) {
		activity.findViewById(R.id.ImageViewScanner)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so repeated calls check successive
	 * starts; when nothing was started it gives null and getComponent throws.
	 */
	private void assertResultStarted() {
		assertEquals(SugarCheckerResult.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void testHoldThroughSweepOpensResult() {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals("Calculating...", text.getText().toString());
		assertEquals(View.VISIBLE, bar.getVisibility());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(150, shadowOf(vibrator).getMilliseconds());

		// idleFor runs every task due within the next 3 seconds, which covers the whole sweep.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertResultStarted();
	}

	@Test
	public void testLiftMidSweepOpensNothingAndNewPressStartsAgain() {
		touch(MotionEvent.ACTION_DOWN);
		ShadowLooper looper = shadowOf(getMainLooper());
		long lift = SystemClock.uptimeMillis() + 500;
		// This runs only the tasks due before 500 ms past the press, so the sweep has started and
		// the sound is playing but the result has not opened when the finger lifts.
		while (looper.getNextScheduledTaskTime().toMillis() < lift) {
			looper.runOneTask();
		}
		assertTrue(bar.getAnimation().hasStarted());
		assertTrue(activity.mp.isPlaying());

		// After an early lift, 3 more seconds must start nothing and must put the prompt, the
		// hidden bar and the cleared animation back. A second press then has to complete a full
		// cycle, which shows the cancelled press left no state behind.
		touch(MotionEvent.ACTION_UP);
		looper.idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Put your finger on the scanner and waiting a second...", text.getText().toString());
		assertTrue(bar.getVisibility() != View.VISIBLE);
		assertNull(bar.getAnimation());

		touch(MotionEvent.ACTION_DOWN);
		looper.idleFor(Duration.ofSeconds(3));
		assertResultStarted();
	}

	@Test
	public void testPlayersAreReleasedWhenReplacedOrDestroyed() {
		// Each stage re-reads activity.mp because the activity installs a new player, and the old
		// one must be in END, the state release() leaves it in.
		MediaPlayer player = activity.mp;
		controller.pause().resume();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		player = activity.mp;
		touch(MotionEvent.ACTION_DOWN);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		controller.pause().resume();
		player = activity.mp;
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void testResultShowsReadingInRange() {
		SugarCheckerResult result = Robolectric.setupActivity(SugarCheckerResult.class);
		String reading = ((TextView) result.findViewById(R.id.txtresult)).getText().toString();
		// The reading is passed as the assertion message so a failure shows it; one run samples
		// only one random value.
		assertTrue(reading, reading.matches("\\d+ mg/dL"));
		int sugar = Integer.parseInt(reading.split(" ")[0]);
		assertTrue(reading, sugar >= 70 && sugar <= 200);
	}
}
