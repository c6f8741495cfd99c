/*
 * Tests the collage editor through what it draws and writes. setUp starts a fresh editor and finds
 * the centre of the collage view, which is where an added picture is centred. Pictures come in the
 * way the Images screen returns them. The tests read drawn pixels after touch gestures and the
 * D-pad centre key. They also check the JPEG that Save writes and the intent that Share starts,
 * the limit of ten pictures, the refusal when the folder can't be written, and how Back behaves
 * with the background gallery and with a collage.
 */
package com.daltenex.photo.collage.app.making;

import static com.daltenex.photo.collage.app.making.Collage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoSortrActivityTest {
	private PhotoSortrActivity editor;
	private PhotoSortrView view;
	/**
	 * Centre of the collage view, set in setUp. A picture added by addPictures is drawn centred on
	 * this point.
	 */
	private int cx, cy;

	@Before
	public void setUp() throws Exception {
		editor = startEditor();
		view = Collage.view(editor);
		cx = view.getWidth() / 2;
		cy = view.getHeight() / 2;
	}

	/**
	 * Each call overwrites the same red.png in app storage, so repeated calls return the same
	 * path.
	 */
	private String red100x60() throws Exception {
		return picture(storage("red.png"), 100, 60, Color.RED).getPath();
	}

	@Test
	public void editorShowsTheCollageAreaAndCopiesTheBundledBackground() {
		assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.collage_bg_gallery).getVisibility());
		int[] buttons = { R.id.collage_bg, R.id.collage_save, R.id.collage_share, R.id.collage_add };
		String[] words = { "Background", "Save", "Share", "Add" };
		for (int i = 0; i < buttons.length; i++) {
			Button button = (Button) editor.findViewById(buttons[i]);
			assertEquals(words[i], button.getText().toString());
			// At 320 px each button is wholly on screen, its word on one line.
			assertTrue(button.getRight() <= view.getWidth() && button.getLineCount() == 1);
		}
		// Starting the editor copies the bundled background thumbnail into app storage.
		assertTrue(storage("PhotoCollage/Background/thumbs/bg1.jpg").length() > 0);
	}

	@Test
	public void oneFingerDragsThePictureUnderIt() throws Exception {
		addPictures(editor, red100x60());
		// A 100 px wide picture centred on cx spans cx-50 to cx+50, so cx-45 lies just inside its
		// left edge.
		assertEquals(Color.RED, pixel(view, cx - 45, cy));
		long t = SystemClock.uptimeMillis();
		// The drag moves the picture by (60, 40). It then spans cx+10 to cx+110 and cy+10 to
		// cy+70, so cx-45 becomes white and (cx+105, cy+40) is red.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx + 60, cy + 40, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx + 60, cy + 40, 0));
		assertEquals(Color.WHITE, pixel(view, cx - 45, cy));
		assertEquals(Color.RED, pixel(view, cx + 105, cy + 40));
		// A touch beside every picture moves none.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The same move after a press at (5, 5), outside the picture, leaves the red pixel where
		// it was.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, cx + 60, cy + 40, 0));
		assertEquals(Color.RED, pixel(view, cx + 105, cy + 40));
	}

	@Test
	public void twoFingersScaleAndTurnThePicture() throws Exception {
		addPictures(editor, red100x60());
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
		// The pointer index 1 is shifted into the action bits, so the event reads as the second
		// finger going down.
		view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx + 20, cy));
		// The second finger moves from 20 px right of the first to 40 px below it: twice as far, a
		// quarter turn.
		view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, cx, cy + 40));
		// Doubled and turned a quarter, the picture is 120 px wide and 200 px tall around the
		// centre. (cx, cy+90) is inside it, cx+70 is past its right edge at cx+60, and cx+50 is
		// inside.
		assertEquals(Color.RED, pixel(view, cx, cy + 90));
		assertEquals(Color.WHITE, pixel(view, cx + 70, cy));
		assertEquals(Color.RED, pixel(view, cx + 50, cy));
	}

	/** The first finger stays in the middle; the second is at (x2, y2). */
	private MotionEvent twoFingers(long t, int action, float x2, float y2) {
		// Builds one MOVE or POINTER_DOWN event that holds both pointers, with ids 0 and 1 and
		// both marked as fingers.
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		float[][] at = { { cx, cy }, { x2, y2 } };
		for (int i = 0; i < 2; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = at[i][0];
			coords[i].y = at[i][1];
		}
		// Two pointers, then zero meta and button state, a precision of 1 on each axis, and zero
		// for the device, edge flags, source and flags.
		return MotionEvent.obtain(t, t + 10, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void dpadCentreBringsTheBottomPictureToTheTop() throws Exception {
		// Blue is added after red, so it is drawn on top at the centre.
		addPictures(editor, red100x60(), picture(storage("blue.png"), 100, 60, Color.BLUE).getPath());
		assertEquals(Color.BLUE, pixel(view, cx, cy));
		// onKeyDown returns true when it handles the key. The centre key raises the bottom
		// picture, so red covers blue.
		assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
		assertEquals(Color.RED, pixel(view, cx, cy));
	}

	@Test
	public void saveWritesTheCollageAsJpeg() throws Exception {
		// With no picture added, Save only shows a toast, and the CollageMade folder is not
		// created.
		press(editor.findViewById(R.id.collage_save));
		assertEquals("Please Create Collage and try again!", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "CollageMade").exists());

		addPictures(editor, red100x60());
		press(editor.findViewById(R.id.collage_save));
		File[] saved = new File(Environment.getExternalStorageDirectory(), "CollageMade").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Collage_\\d+\\.jpg"));
		assertEquals("Collage Saved at sdcard/CollageMade/" + saved[0].getName(), ShadowToast.getTextOfLatestToast());
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(view.getWidth(), jpeg.getWidth());
		assertEquals(view.getHeight(), jpeg.getHeight());
		// JPEG is lossy, so the centre pixel is checked for red by ranges, not by exact colour.
		assertTrue(Color.red(jpeg.getPixel(cx, cy)) > 200 && Color.green(jpeg.getPixel(cx, cy)) < 60);
	}

	@Test
	public void shareSendsTheSavedCollage() throws Exception {
		addPictures(editor, red100x60());
		press(editor.findViewById(R.id.collage_share));
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share starts a chooser that wraps an ACTION_SEND intent, and that intent's EXTRA_STREAM
		// points at the saved file.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		File sent = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(sent.getParentFile().getName().equals("CollageMade") && sent.length() > 0);
	}

	@Test
	public void aCollageThatCannotBeWrittenIsNeitherSavedNorShared() throws Exception {
		addPictures(editor, red100x60());
		// The Images screen's start is removed from the queue, so the final assertNull only sees
		// what Share started.
		shadowOf(editor).getNextStartedActivity(); // the Images screen
		// A plain file where the folder should be: nothing can be written there.
		new File(Environment.getExternalStorageDirectory(), "CollageMade").createNewFile();
		press(editor.findViewById(R.id.collage_save));
		assertEquals("Collage could not be saved, please try again!", ShadowToast.getTextOfLatestToast());
		// Clearing the toasts makes sure the next check sees Share's toast, not the one left by
		// Save.
		ShadowToast.reset();
		press(editor.findViewById(R.id.collage_share));
		assertEquals("Collage could not be saved, please try again!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void addRefusesAnEleventhPicture() throws Exception {
		String red = red100x60();
		// Nine pictures and then one more are both accepted, which brings the count to ten.
		addPictures(editor, red, red, red, red, red, red, red, red, red);
		assertEquals(9, view.getImagesLength());
		addPictures(editor, red);
		assertEquals(10, view.getImagesLength());
		// With the dialogs cleared, a null latest dialog proves that pressing Add opened none once
		// ten pictures were present.
		ShadowAlertDialog.reset();
		press(editor.findViewById(R.id.collage_add));
		assertEquals("Maximum 10 images allowed", ShadowToast.getTextOfLatestToast());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backClosesTheGalleryThenAsksBeforeLeavingACollage() throws Exception {
		// A second background thumbnail is written before the background gallery is opened.
		picture(storage("PhotoCollage/Background/thumbs/bg2.jpg"), 20, 20, Color.GREEN);
		press(editor.findViewById(R.id.collage_bg));
		back();
		assertEquals(View.INVISIBLE, editor.findViewById(R.id.collage_bg_gallery).getVisibility());
		assertFalse(editor.isFinishing());

		addPictures(editor, red100x60());
		// Once the collage holds a picture, Back asks for confirmation instead of finishing.
		back();
		assertEquals("Are you sure you want to exit?", alertMessage());
		assertFalse(editor.isFinishing());
		clickOk();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void backWithoutACollageLeaves() {
		back();
		assertTrue(editor.isFinishing());
	}

	private void back() {
		// A full press takes both KEY_DOWN and KEY_UP, and idle then runs whatever the key posted.
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}
}
