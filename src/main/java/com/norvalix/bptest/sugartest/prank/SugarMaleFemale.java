/*
 * Offers a male or a female choice that is never recorded: one shared listener serves both buttons
 * and starts the next screen. This activity stays open underneath, so back returns to it.
 */
package com.norvalix.bptest.sugartest.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Screen with male and female buttons. Both lead to Parents_Sugar.
 */
public class SugarMaleFemale extends Activity {
	Button male, female;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sugar_male_female);

		male = findViewById(R.id.btnmale);
		female = findViewById(R.id.btnfemale);

		// A single listener instance means both buttons always behave the same; splitting them
		// would need two listeners.
		View.OnClickListener next = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The intent carries no extras, so Parents_Sugar cannot tell which button was
				// pressed.
				Intent in = new Intent(SugarMaleFemale.this, Parents_Sugar.class);
				startActivity(in);
			}
		};
		male.setOnClickListener(next);
		female.setOnClickListener(next);
	}
}
