/*
 * Shows one essay passed in through intent extras, putting its title in the toolbar and its text
 * in a single TextView. A banner ad is requested during onCreate, its frame is revealed with an
 * animation once an ad loads, and the pause, resume and destroy callbacks are forwarded to it. For
 * even positions an interstitial manager is created in onCreate, and its ad is shown when the user
 * leaves through back or the toolbar's up button.
 */
package com.tortator.ieltspreparation.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortator.ieltspreparation.R;
import com.tortator.ieltspreparation.util.InterstitialAdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EssayDetailActivity extends AppCompatActivity {
	private TextView contentView;
	/**
	 * Index of the essay in the list that opened this screen; its parity decides whether an
	 * interstitial is prepared, and it stays 0 when the extra is missing.
	 */
	private int idPosition = 0;
	private String essayContent = "";
	private String essayTitle = "";
	private InterstitialAdManager interstitialAd = null;

	private AdView adView;
	private AdRequest adRequest;

	public void setupAdView(){
		adView = (AdView) findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder()
				.addTestDevice(getResources().getString(R.string.id_device_test))
				.build();
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The ad frame is made visible only here, after a banner has actually loaded.
				final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_adview);
				frameLayout.setVisibility(View.VISIBLE);
				frameLayout.startAnimation(AnimationUtils.makeInChildBottomAnimation(adView.getContext()));
			}
		});
		if (adView != null) {
			adView.loadAd(adRequest);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed() has finished the activity, so the exit uses the
		// slide-out-right pair instead of the default transition.
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

		if (interstitialAd != null){
			interstitialAd.showAd();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.essay_detail);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		contentView = (TextView) findViewById(R.id.tvContent);
		
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			idPosition = bundle.getInt("idPosition", 0);
			essayContent = bundle.getString("essayContent");
			essayTitle = bundle.getString("essayTitle");
		}
		
		getSupportActionBar().setTitle(essayTitle);
		contentView.setText(essayContent);

		setupAdView();

		// Even positions get an interstitial: 0, 2 and 4 create one, while 1 and 3 do not. With no
		// extras idPosition stays 0, so one is created.
		if (idPosition % 2 == 0 && interstitialAd == null){
			interstitialAd = new InterstitialAdManager(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up is routed through onBackPressed so it gets the same exit animation and
			// interstitial as the hardware back button.
			onBackPressed();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}
}
