/*
 * Reuses the essay_detail layout for a fixed page. onCreate must install the toolbar as the
 * support action bar before touching getSupportActionBar. The up arrow goes through onBackPressed,
 * so it acts like the device back key.
 */
package com.tortator.ieltspreparation.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;

/**
 * Shows the app's privacy text under a toolbar whose up button goes back.
 */
public class PrivacyActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.essay_detail);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// getSupportActionBar returns this toolbar only after this call, so the two calls below
		// depend on this order.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.privacy_policy);
		((TextView) findViewById(R.id.tvContent)).setText(R.string.privacy_text);
	}

	/** The toolbar's up button goes back. */
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		// Returning true reports the up press as handled.
		return true;
	}
}
