/*
 * Robolectric tests that open CameraAct from the editor's add menu, entry 2. They use a shadow
 * camera that hands the JPEG callback a real 64 by 48 magenta image. One test checks that a single
 * capture saves a file, finishes with RESULT_OK and lands in the editor. The other sets a 10
 * second timer, 3 shots and camera 1 through CameraSettings, checks the timer arc half way, and
 * checks that all three pictures arrive.
 */
package com.daltenex.photo.collage.app.making;

import static com.daltenex.photo.collage.app.making.Collage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.JpegCamera.class)
public class CameraTest {

	/** Robolectric's camera hands the jpeg callback no bytes; this one hands it a real JPEG. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * The real Camera this shadow stands for, handed to the callback because CameraAct
		 * restarts the preview on it.
		 */
		@RealObject
		Camera camera;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpeg) {
			Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.MAGENTA);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Real JPEG bytes, so the editor can decode the saved files later.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
			// The callback runs inside takePicture, so a whole burst completes within the call
			// that started it.
			jpeg.onPictureTaken(bytes.toByteArray(), camera);
		}
	}

	private PhotoSortrActivity editor;
	private Intent request;

	@Before
	public void openCamera() throws Exception {
		// These statics outlive each test, so they are reset before every one.
		CameraAct.isSelfTime = false;
		CameraAct.isShots = false;
		CameraAct.camera_flip = 0;
		editor = startEditor();
		chooseAdd(editor, 2);
		// The intent the editor started for a result; it launches CameraAct and is later used to
		// hand back the result.
		request = shadowOf(editor).getNextStartedActivityForResult().intent;
	}

	@Test
	public void aPictureTakenIsAddedToTheCollage() throws Exception {
		CameraAct camera = Robolectric.buildActivity(CameraAct.class, request).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) camera.findViewById(R.id.preview)).getFakeSurfaceHolder();
		// Calling surfaceCreated by hand stands in for the surface appearing, which starts the
		// preview.
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		// Reads the activity's private camera field to reach its shadow.
		ShadowCamera device = Shadow.extract(field(CameraAct.class, "camera").get(camera));
		assertTrue(device.isPreviewing());

		((CheckBox) camera.findViewById(R.id.shutter_sound)).setChecked(true);
		camera.findViewById(R.id.capture).performClick();
		assertTrue(device.isShutterSoundEnabled());
		// With one shot, the first callback already finishes the activity.
		assertTrue(camera.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertEquals(1, CameraAct.imagePaths.size());
		assertTrue(CameraAct.imagePaths.get(0).startsWith(storage("PhotoCollage/Camera/").getPath()));
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
		assertEquals(1, view(editor).getImagesLength());
	}

	@Test
	public void settingsReachTheCameraAndTheCaptureHonoursThem() throws Exception {
		ActivityController<CameraAct> controller = Robolectric.buildActivity(CameraAct.class, request).setup();
		CameraAct camera = controller.get();
		camera.findViewById(R.id.setting).performClick();
		Intent settingsIntent = shadowOf(camera).getNextStartedActivity();
		// The timer is off, so its picker position goes out as 0.
		assertEquals(0, settingsIntent.getIntExtra("selfPosition", -1));
		// Pausing releases the camera, so the later resume reopens it with the new camera_flip.
		controller.pause();
		CameraSettings settings = Robolectric.buildActivity(CameraSettings.class, settingsIntent).setup().get();
		// Position 2 is the 10 second timer, position 3 of shots is three pictures, and camera 1
		// is the front one.
		select(settings, R.id.self_timer, 2);
		select(settings, R.id.shots, 3);
		select(settings, R.id.camera_select, 1);
		((CheckBox) settings.findViewById(R.id.auto_focus)).setChecked(false);
		settings.findViewById(R.id.cam_settings_done).performClick();
		assertTrue(settings.isFinishing());
		controller.resume();
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());

		camera.findViewById(R.id.capture).performClick();
		View clock = camera.findViewById(R.id.counter_clock_view);
		assertEquals(View.VISIBLE, clock.getVisibility());
		// Five of the ten seconds gone means an arc of 180 degrees.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Half way the arc, red, covers the right half of the white ring.
		assertEquals(Color.RED, pixel(clock, 130, 100));
		assertEquals(Color.WHITE, pixel(clock, 70, 100));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// At nine seconds the timer has not finished, so no picture has been taken yet.
		assertEquals(0, CameraAct.imagePaths.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, clock.getVisibility());
		// Once the timer ends, all three shots run back to back, because the shadow calls back at
		// once.
		assertEquals(3, CameraAct.imagePaths.size());
		assertTrue(camera.isFinishing());
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
		assertEquals(3, view(editor).getImagesLength());
	}

	/**
	 * Selecting and then idling lets the gallery's selection listener run and store the setting.
	 */
	private static void select(CameraSettings settings, int gallery, int position) {
		((Gallery) settings.findViewById(gallery)).setSelection(position);
		idle();
	}
}
