/*
 * Shows a random blood-sugar figure on the result screen; no input from earlier screens is read.
 */
package com.norvalix.bptest.sugartest.prank;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;

/**
 * Result of the scan. Nothing is measured: the reading is a random whole number from 70 to 200
 * mg/dL.
 */
public class SugarCheckerResult extends Activity {
	TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sugar_checker_result);

		result = findViewById(R.id.txtresult);
		// nextInt(131) gives 0 to 130, so the sum spans 70 to 200 inclusive: a draw of 0 shows "70
		// mg/dL" and 130 shows "200 mg/dL".
		int sugar = 70 + new Random().nextInt(131);
		result.setText(sugar + " mg/dL");
	}
}
