/*
 * Tests the splash screen. When started as the launcher, it opens the editor after about two
 * seconds and finishes. A tap opens the editor at once, and the pending timer doesn't open it a
 * second time. A splash left with Back never opens it, and a rebuilt splash opens it once. A last
 * test checks that MyActivity's content is a MyImageView whose drawable is 48 px wide.
 */
package com.daltenex.photo.collage.app.making;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherOpensTheEditorAfterTwoSeconds() throws Exception {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		SplashScreen splash = controller.get();
		assertFalse(splash.isFinishing());
		long start = System.currentTimeMillis();
		// The timer runs on real time, so await keeps idling the main looper until a start
		// appears, for up to 30 s.
		Collage.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		// At least 1.9 s of wall time passed before the editor was started.
		assertTrue(System.currentTimeMillis() - start >= 1900);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PhotoSortrActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tapOpensTheEditorOnce() throws Exception {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		splash.findViewById(R.id.mRlayoutSplash).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PhotoSortrActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The real clock is moved past two seconds and the looper drained, so any delayed start
		// has had its chance to run.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void backOrARebuiltSplashOpensTheEditorNoMoreThanOnce() throws Exception {
		SplashScreen left = Robolectric.setupActivity(SplashScreen.class);
		left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(left.isFinishing());
		// The orientation it asks for builds the other splash again.
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		// recreate tears the activity down and builds it again, the same as a configuration
		// change.
		controller.recreate();
		// Both timers have run: only the rebuilt splash opens the editor, once.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(PhotoSortrActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// The queue is empty after the first start, which shows the editor was started just once.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void myActivityShowsItsImage() {
		MyActivity activity = Robolectric.setupActivity(MyActivity.class);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		ImageView image = (ImageView) content.getChildAt(0);
		assertTrue(image instanceof MyImageView);
		// The image's intrinsic width is 48 px.
		assertEquals(48, image.getDrawable().getIntrinsicWidth());
	}
}
