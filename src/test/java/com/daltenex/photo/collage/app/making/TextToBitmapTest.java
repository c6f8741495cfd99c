/*
 * Tests the Text item of the editor's Add dialog. The editor starts TextToBitmapActivity. Typing
 * text and clicking the add menu item finishes that activity with RESULT_OK and leaves the
 * rendered text in its static textBitmap. When the editor then receives a result with no intent
 * data, it adds one picture. Clicking add with empty text shows a toast and leaves the activity
 * open and cancelled.
 */
package com.daltenex.photo.collage.app.making;

import static com.daltenex.photo.collage.app.making.Collage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToBitmapTest {

	@Test
	public void typedTextBecomesAPicture() throws Exception {
		PhotoSortrActivity editor = startEditor();
		chooseAdd(editor, 1);
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		TextToBitmapActivity text = Robolectric.buildActivity(TextToBitmapActivity.class, request).setup().get();
		((EditText) text.findViewById(R.id.edt_txt)).setText("Hello collage");
		assertTrue(shadowOf(text).clickMenuItem(R.id.add));

		assertTrue(text.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
		// textBitmap is static, so it can still be read after the activity has finished.
		int height = TextToBitmapActivity.textBitmap.getHeight();
		assertTrue(height > 30 && height < 80);
		// "Hello collage" has 13 characters on one line, so the bitmap comes out more than four
		// times as wide as it is tall.
		assertTrue(TextToBitmapActivity.textBitmap.getWidth() > 4 * height);
		// The result carries no data, yet the editor adds one picture, so the bitmap does not
		// travel in the intent.
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
		assertEquals(1, view(editor).getImagesLength());
	}

	@Test
	public void emptyTextIsRefused() {
		// The activity is started here without the editor's request intent.
		TextToBitmapActivity text = Robolectric.setupActivity(TextToBitmapActivity.class);
		assertTrue(shadowOf(text).clickMenuItem(R.id.add));
		assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
		assertFalse(text.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
	}
}
