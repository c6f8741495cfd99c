/*
 * Shows a camera preview and takes one picture or a burst, either at once or after a self-timer
 * countdown, and writes each JPEG under PhotoCollage/Camera in the storage root. The camera is
 * opened in onResume, released in onPause, and previews once the surface exists. A capture click
 * goes to capture, then takeShots, then takePicture, then jpegCallback, which calls takePicture
 * again until shotsLeft runs out and then finishes with RESULT_OK. The settings button sends the
 * current settings to CameraSettings as extras, and the new values come back through the static
 * fields.
 */
package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The camera screen. The settings are static: CameraSettings writes them through an instance of
 * its own, and they reach the running screen only that way.
 */
public class CameraAct extends Activity implements SurfaceHolder.Callback {
	public static CheckBox autoFocusCB;
	public static CheckBox shutterSoundCB;
	/**
	 * selfTime is in seconds: capture turns it into milliseconds, and the settings button divides
	 * it by 5 to get the picker position.
	 */
	public static boolean isSelfTime;
	public static int selfTime;
	/**
	 * shot is used only while isShots is true; otherwise a capture takes a single picture.
	 */
	public static boolean isShots;
	public static int shot;
	/** 0 is the rear camera, 1 the front one. */
	public static int camera_flip;
	/** The JPEG files taken in this visit; PhotoSortrView.getBitmaps adds them to the collage. */
	public static ArrayList<String> imagePaths = new ArrayList<String>();

	private Camera camera;
	private CounterClockView counterClock;
	/**
	 * Pictures still to take in the current burst; takeShots sets it and jpegCallback decrements
	 * it.
	 */
	private int shotsLeft;
	CollageMakingApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_preview);
		application = (CollageMakingApplication) getApplication();
		// A new list on each creation, so the caller sees only this visit's pictures.
		imagePaths = new ArrayList<String>();

		autoFocusCB = (CheckBox) findViewById(R.id.auto_focus);
		shutterSoundCB = (CheckBox) findViewById(R.id.shutter_sound);
		counterClock = (CounterClockView) findViewById(R.id.counter_clock_view);
		((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);

		findViewById(R.id.capture).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				capture();
			}
		});
		findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(CameraAct.this, CameraSettings.class);
				intent.putExtra("shutterSound", shutterSoundCB.isChecked());
				intent.putExtra("autoFocus", autoFocusCB.isChecked());
				// Position 0 means off in both pickers, so a setting that is off sends 0; for
				// example, a 15 second timer becomes position 3.
				intent.putExtra("shotsPosition", isShots ? shot : 0);
				intent.putExtra("selfPosition", isSelfTime ? selfTime / 5 : 0);
				intent.putExtra("position", camera_flip);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Opened on every resume, so a camera_flip changed in the settings screen takes effect on
		// return.
		camera = Camera.open(camera_flip);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing on pause frees the camera for others; camera stays null until the next
		// onResume.
		camera.stopPreview();
		camera.release();
		camera = null;
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		try {
			// The preview can start only once the surface exists, and it uses the camera opened in
			// onResume.
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (IOException e) {
			Log.e("CameraAct", "preview", e);
		}
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}

	/** With the self timer on, the clock's arc grows each second until the pictures are taken. */
	private void capture() {
		if (!isSelfTime) {
			takeShots();
			return;
		}
		// For example, a 10 second timer gives 10000 ms with a tick every 1000 ms.
		final long total = selfTime * 1000L;
		counterClock.setVisibility(View.VISIBLE);
		new CountDownTimer(total, 1000) {
			@Override
			public void onTick(long left) {
				// The elapsed fraction of 360 degrees: with total 10000 and 5000 left the arc is
				// 180; the arithmetic is done in long.
				counterClock.counterArcAngle = (int) (360 * (total - left) / total);
				counterClock.invalidate();
			}

			@Override
			public void onFinish() {
				counterClock.setVisibility(View.GONE);
				takeShots();
			}
		}.start();
	}

	private void takeShots() {
		// A burst of shot pictures, or one picture when bursts are off.
		shotsLeft = isShots ? shot : 1;
		takePicture();
	}

	private void takePicture() {
		// Both check boxes are read for each picture, so each shot of a burst follows their
		// current state.
		camera.enableShutterSound(shutterSoundCB.isChecked());
		if (autoFocusCB.isChecked()) {
			camera.autoFocus(new Camera.AutoFocusCallback() {
				public void onAutoFocus(boolean success, Camera c) {
					// The picture is taken whether or not focusing succeeded.
					c.takePicture(null, null, jpegCallback);
				}
			});
		} else {
			camera.takePicture(null, null, jpegCallback);
		}
	}

	private final Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera c) {
			File dir = new File(application.strRoot + "/PhotoCollage/Camera");
			dir.mkdirs();
			// The time plus the count so far keeps the names of one burst apart even within a
			// single millisecond.
			File file = new File(dir, "Camera_" + System.currentTimeMillis() + "_"
					+ imagePaths.size() + ".jpg");
			try {
				FileOutputStream out = new FileOutputStream(file);
				out.write(data);
				out.close();
				// The path is recorded only after a successful write; a failed save still uses up
				// one shot.
				imagePaths.add(file.getPath());
			} catch (IOException e) {
				Log.e("CameraAct", "save " + file, e);
			}
			if (--shotsLeft > 0) {
				// The camera stops its preview after taking a picture, so it is restarted before
				// the next shot.
				c.startPreview();
				takePicture();
			} else {
				// The caller reads imagePaths once this result arrives.
				setResult(RESULT_OK);
				finish();
			}
		}
	};
}
