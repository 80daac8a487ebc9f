/*
 * Robolectric tests for the screen chain SugarType, SugarMaleFemale, Parents_Sugar, SugarMain.
 * Each test clicks a button and checks which activity class the started intent names, and some
 * also check that back finishes the screen.
 */
package com.norvalix.bptest.sugartest.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * performClick runs the click listener at once, and taking the next started intent consumes
	 * it. Back-to-back calls therefore check each click on its own, and a click that starts
	 * nothing fails through a null intent.
	 */
	private static void assertStarts(Activity activity, int button, Class<?> next) {
		activity.findViewById(button).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(next.getName(), started.getComponent().getClassName());
	}

	@Test
	public void testTypeButtonsOpenGenderAndBackCloses() {
		SugarType activity = Robolectric.setupActivity(SugarType.class);
		assertStarts(activity, R.id.btnfasting, SugarMaleFemale.class);
		assertStarts(activity, R.id.btnlaunch, SugarMaleFemale.class);
		// This passes only if back finishes the screen instead of being intercepted.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void testGenderButtonsOpenParents() {
		SugarMaleFemale activity = Robolectric.setupActivity(SugarMaleFemale.class);
		assertStarts(activity, R.id.btnmale, Parents_Sugar.class);
		assertStarts(activity, R.id.btnfemale, Parents_Sugar.class);
	}

	@Test
	public void testParentsNextOpensScanner() {
		Parents_Sugar activity = Robolectric.setupActivity(Parents_Sugar.class);
		assertStarts(activity, R.id.btnnext, SugarMain.class);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
