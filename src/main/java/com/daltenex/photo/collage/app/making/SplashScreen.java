/*
 * Shows a splash layout, fixes the screen orientation from the display width, and opens
 * PhotoSortrActivity when the user taps the layout or when a timer thread signals the hRefresh
 * handler after two seconds. Whichever fires first finishes the splash. onDestroy cancels the
 * timer and any queued message.
 */
package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class SplashScreen extends Activity implements View.OnClickListener {
	private final static int REFRESH_SCREEN = 1;
	private RelativeLayout mRlayoutSplash;
	private Thread timer;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);

		Display display = getWindowManager().getDefaultDisplay();
		// Widths are in pixels: an 800-wide display gets landscape, a 480-wide one portrait.
		if (display.getWidth() >= 600)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		mRlayoutSplash = (RelativeLayout) findViewById(R.id.mRlayoutSplash);
		mRlayoutSplash.setOnClickListener(this);
		startScan();
	}

	@Override
	public void onClick(View view) {
		Intent mInMain = new Intent(this, PhotoSortrActivity.class);
		startActivity(mInMain);
		finish();
	}

	// Waits two seconds on a background thread, then asks the handler to open the main screen.
	public void startScan() {
		timer = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
					// The timer thread posts to hRefresh, which runs on the main thread, so the
					// next screen is started from there.
					hRefresh.sendEmptyMessage(REFRESH_SCREEN);
				} catch (Exception e) {
				}
			}
		};
		timer.start();

	}

	// Stops this screen's timer: a splash rebuilt, for example for its orientation, runs its own.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting ends the sleep early, and the empty catch then quits without sending.
		timer.interrupt();
		hRefresh.removeMessages(REFRESH_SCREEN);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Back still gets the default handling after finish().
		return super.onKeyDown(keyCode, event);
	}

	Handler hRefresh = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH_SCREEN:
				// A tap or back may have finished this screen already.
				if (isFinishing())
					break;
				Intent mInMain = new Intent(SplashScreen.this, PhotoSortrActivity.class);
				startActivity(mInMain);
				finish();
				break;
			default:
				break;
			}
		}
	};
}
