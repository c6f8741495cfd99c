/*
 * Tests the Images screen that the editor opens from its Add dialog. A helper puts three red
 * pictures into Robolectric's media store, presses Add, picks the Images item and builds the
 * gallery activity from the intent the editor started. One test ticks two boxes and presses
 * Select. It then passes the result back to the editor and runs the main looper for two seconds of
 * its time until both pictures are in the collage view. The other test checks that Select with
 * nothing ticked shows a toast and leaves the screen open.
 */
package com.daltenex.photo.collage.app.making;

import static com.daltenex.photo.collage.app.making.Collage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomGalleryTest {

	/** The media store is the host's: Robolectric's provider holds the images put into it. */
	private static CustomGalleryActivity openImages(PhotoSortrActivity editor, Intent[] request) throws Exception {
		ContentResolver resolver = editor.getContentResolver();
		// One red file on disk is the source of every inserted image, so all three grid entries
		// show the same picture under the names p0, p1 and p2.
		File red = picture(storage("p.jpg"), 30, 20, Color.RED);
		for (int i = 0; i < 3; i++) {
			ContentValues image = new ContentValues();
			image.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
			image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			// The insert returns a content URI for the new row, and the picture's bytes are then
			// written through that URI.
			OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image));
			Files.copy(red.toPath(), out);
			out.close();
		}
		chooseAdd(editor, 3);
		// The started intent goes back through the array because the caller needs it later for
		// receiveResult, alongside the activity that is returned.
		request[0] = shadowOf(editor).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(CustomGalleryActivity.class, request[0]).setup().get();
	}

	@Test
	public void theCheckedImagesAreAdded() throws Exception {
		PhotoSortrActivity editor = startEditor();
		Intent[] request = new Intent[1];
		CustomGalleryActivity images = openImages(editor, request);
		GridView grid = (GridView) images.findViewById(R.id.PhoneImageGrid);
		// Posted work has to run before the grid's children can be counted.
		idle();
		// There are three children, one for each image inserted by openImages.
		assertEquals(3, grid.getChildCount());
		grid.getChildAt(0).findViewById(R.id.itemCheckBox).performClick();
		grid.getChildAt(2).findViewById(R.id.itemCheckBox).performClick();
		images.findViewById(R.id.selectBtn).performClick();

		assertTrue(images.isFinishing());
		Intent result = shadowOf(images).getResultIntent();
		assertEquals(2, result.getStringArrayListExtra("selected_images").size());
		// The second selected path is the third grid item's, so the list follows the order of the
		// ticked items.
		assertTrue(result.getStringArrayListExtra("selected_images").get(1).contains("/p2"));
		shadowOf(editor).receiveResult(request[0], Activity.RESULT_OK, result);
		// While the editor loads the pictures, a ProgressDialog is shown.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Two seconds of looper time are enough for the loading to finish and the dialog to close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(2, view(editor).getImagesLength());
		assertFalse(loading.isShowing());
	}

	@Test
	public void selectWithNoneCheckedIsRefused() throws Exception {
		CustomGalleryActivity images = openImages(startEditor(), new Intent[1]);
		images.findViewById(R.id.selectBtn).performClick();
		assertEquals("Please select at least one image", ShadowToast.getTextOfLatestToast());
		assertFalse(images.isFinishing());
	}
}
