/*
 * Robolectric tests for the editor's background button. They check that picking a thumbnail sets
 * the matching hd image, that downloads come from a local HTTP server and skip files it lacks,
 * that the set fetched depends on screen width, and that with no network nothing is fetched. Each
 * test serves a new temporary folder, and the server is stopped afterwards.
 */
package com.daltenex.photo.collage.app.making;

import static com.daltenex.photo.collage.app.making.Collage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Gallery;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	/**
	 * The folder, under the served root, that the tests fill with backgrounds for the app to
	 * download.
	 */
	private static final String SERVED = "AndroidImageCollage/PhotoCollage/Background/";

	private File served;
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		served = Files.createTempDirectory("assets").toFile();
		server = serve(served);
	}

	@After
	public void stopServer() {
		stop(server);
	}

	@Test
	public void pickingAThumbSetsItsHdBackground() throws Exception {
		PhotoSortrActivity editor = startEditor();
		// bg2 gets a thumbnail and an hd file of a different size; bg1's 50 by 20 hd file has no
		// thumbnail here, so a 30 by 40 background proves bg2's file was chosen.
		picture(storage("PhotoCollage/Background/thumbs/bg2.jpg"), 20, 20, Color.GREEN);
		picture(storage("PhotoCollage/Background/hd/bg2.jpg"), 30, 40, Color.GREEN);
		picture(storage("PhotoCollage/Background/hd/bg1.jpg"), 50, 20, Color.BLUE);
		Gallery gallery = (Gallery) editor.findViewById(R.id.collage_bg_gallery);

		press(editor.findViewById(R.id.collage_bg));
		assertEquals(View.VISIBLE, gallery.getVisibility());
		// Two thumbnails: the one already present and the bg2 written above.
		assertEquals(2, gallery.getAdapter().getCount());
		// The gallery shows the folder's list reversed.
		String[] names = storage("PhotoCollage/Background/thumbs").list();
		// The folder's listing order is not fixed; if bg2 comes first, reversal puts it at
		// position 1, otherwise at 0.
		int position = names[0].equals("bg2.jpg") ? 1 : 0;
		gallery.performItemClick(null, position, position);
		BitmapDrawable background = (BitmapDrawable) view(editor).getBackground();
		assertEquals(30, background.getBitmap().getWidth());
		assertEquals(40, background.getBitmap().getHeight());

		press(editor.findViewById(R.id.collage_bg));
		// A second press hides the gallery again.
		assertEquals(View.INVISIBLE, gallery.getVisibility());
	}

	@Test
	public void downloadFetchesTheSetForTheScreenWidth() throws Exception {
		// The server has thumbnails for bg2 and bg3 but an hd320X480 file only for bg2, so the
		// download is incomplete.
		picture(new File(served, SERVED + "thumbs/bg2.jpg"), 20, 20, Color.GREEN);
		picture(new File(served, SERVED + "thumbs/bg3.jpg"), 20, 20, Color.BLUE);
		picture(new File(served, SERVED + "hd320X480/bg2.jpg"), 32, 48, Color.GREEN);
		PhotoSortrActivity editor = startEditor();

		// Only the bundled thumb is there: that counts as not downloaded yet.
		press(editor.findViewById(R.id.collage_bg));
		assertTrue(alertMessage().startsWith("Collage has to download a set of backgrounds"));
		clickOk();
		// Files the server lacks are skipped, the rest still land, and the user is told.
		await(() -> "Please check the network connection and try again!".equals(alertMessage()));
		// No progress dialog may still be showing once the error is reported.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
		assertTrue(storage("PhotoCollage/Background/thumbs/bg3.jpg").exists());
		assertEquals(32, android.graphics.BitmapFactory.decodeFile(
				storage("PhotoCollage/Background/hd/bg2.jpg").getPath()).getWidth());
		assertFalse(storage("PhotoCollage/Background/hd/bg3.jpg").exists());

		press(editor.findViewById(R.id.collage_bg));
		Gallery gallery = (Gallery) editor.findViewById(R.id.collage_bg_gallery);
		assertEquals(View.VISIBLE, gallery.getVisibility());
		// Three now: the one already present plus bg2 and bg3.
		assertEquals(3, gallery.getAdapter().getCount());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void aWiderScreenFetchesItsOwnSet() throws Exception {
		// A w800dp screen should take the hd600X1024 set; an hd320X480 bg6 of width 32 is also
		// served, so a width of 60 proves the wider set was used.
		for (int i = 1; i <= 41; i++) {
			picture(new File(served, SERVED + "thumbs/bg" + i + ".jpg"), 6, 10, Color.GREEN);
			picture(new File(served, SERVED + "hd600X1024/bg" + i + ".jpg"), 60, 100, Color.GREEN);
		}
		picture(new File(served, SERVED + "hd320X480/bg6.jpg"), 32, 48, Color.GREEN);
		PhotoSortrActivity editor = startEditor();
		press(editor.findViewById(R.id.collage_bg));
		clickOk();
		// Every file this set needs is served, so the download reports success.
		await(() -> "Download completed successfully.".equals(alertMessage()));
		assertEquals(60, android.graphics.BitmapFactory.decodeFile(
				storage("PhotoCollage/Background/hd/bg6.jpg").getPath()).getWidth());
	}

	@Test
	public void withoutANetworkNothingIsFetched() throws Exception {
		picture(new File(served, SERVED + "thumbs/bg2.jpg"), 20, 20, Color.GREEN);
		PhotoSortrActivity editor = startEditor();
		// The thumbs folder is removed altogether, not just emptied.
		for (File thumb : storage("PhotoCollage/Background/thumbs").listFiles())
			thumb.delete();
		storage("PhotoCollage/Background/thumbs").delete();
		// With no active network the download must stop before any request.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		// No thumbs folder at all asks to download too.
		press(editor.findViewById(R.id.collage_bg));
		assertTrue(alertMessage().startsWith("Collage has to download a set of backgrounds"));
		clickOk();
		// The title is compared exactly as the app sets it.
		assertEquals("Netwrok Problem: ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The wait and the idle give any background work time to run; the folder then exists again
		// but holds nothing.
		Thread.sleep(200);
		idle();
		assertEquals(0, storage("PhotoCollage/Background/thumbs").list().length);
	}
}
