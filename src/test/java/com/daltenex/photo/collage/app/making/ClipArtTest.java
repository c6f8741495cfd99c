/*
 * Robolectric tests for adding clip art from the editor's add menu, entry 0. With files present,
 * the picker lists them, and tapping one returns it for the editor to add in the middle of the
 * collage. With an empty folder, the editor asks to download, fetches what a local HTTP server
 * has, and opens the picker on the next try.
 */
package com.daltenex.photo.collage.app.making;

import static com.daltenex.photo.collage.app.making.Collage.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ClipArtTest {
	/**
	 * Only the download test starts a server; each test stops it afterwards.
	 */
	private HttpServer server;

	@After
	public void stopServer() {
		stop(server);
	}

	@Test
	public void theClipArtTappedIsAdded() throws Exception {
		// Each file gets its own colour, so the centre pixel shows which one was added.
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE };
		for (int i = 0; i < colors.length; i++)
			picture(storage("PhotoCollage/ClipArts/decoration" + i + ".png"), 40, 40, colors[i]);
		PhotoSortrActivity editor = startEditor();

		chooseAdd(editor, 0);
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(ClipArtActivity.class.getName(), request.getComponent().getClassName());
		ActivityController<ClipArtActivity> controller = Robolectric.buildActivity(ClipArtActivity.class, request).setup();
		ClipArtActivity clipArt = controller.get();
		GridView grid = (GridView) clipArt.findViewById(R.id.gridview);
		assertEquals(3, grid.getAdapter().getCount());
		// The grid's cells get their thumbnails from the loader's thread.
		await(() -> ((ImageView) grid.getChildAt(1)).getDrawable().getIntrinsicWidth() == 40);

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertTrue(clipArt.isFinishing());
		shadowOf(editor).receiveResult(request, shadowOf(clipArt).getResultCode(), shadowOf(clipArt).getResultIntent());
		PhotoSortrView view = view(editor);
		assertEquals(1, view.getImagesLength());
		// The listing order is not fixed, so the name at index 1 is looked up; charAt(10) is the
		// digit after "decoration", for example 2 in decoration2.png, which picks BLUE.
		String tapped = storage("PhotoCollage/ClipArts").list()[1];
		// A new picture is centred, and 40 pixels is small enough to cover the centre pixel.
		assertEquals(colors[tapped.charAt(10) - '0'], pixel(view, view.getWidth() / 2, view.getHeight() / 2));
	}

	@Test
	public void anEmptyClipArtsFolderAsksToDownload() throws Exception {
		File served = Files.createTempDirectory("assets").toFile();
		// Only decoration1 and decoration2 are served.
		for (int i = 1; i <= 2; i++)
			picture(new File(served, "AndroidImageCollage/PhotoCollage/ClipArts/decoration" + i + ".png"), 40, 40, Color.RED);
		server = serve(served);
		// The folder exists but is empty, which still counts as not downloaded.
		storage("PhotoCollage/ClipArts").mkdirs();
		PhotoSortrActivity editor = startEditor();

		chooseAdd(editor, 0);
		assertTrue(alertMessage().startsWith("Collage has to download a set of cliparts"));
		clickOk();
		// The server has 2 of the 144: they land, and the user is told of the rest.
		await(() -> "Please check the network connection and try again!".equals(alertMessage()));
		// Both served files land even though the rest failed.
		assertEquals(2, storage("PhotoCollage/ClipArts").list().length);

		// The folder now has files, so the picker opens instead of the download prompt.
		chooseAdd(editor, 0);
		assertEquals(ClipArtActivity.class.getName(),
				shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}
}
