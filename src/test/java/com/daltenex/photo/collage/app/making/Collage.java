package com.daltenex.photo.collage.app.making;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import assetserver.AssetServer;

/** Test helpers: the editor as the app starts it, its Add dialog, pictures and waiting. */
final class Collage {
	private Collage() {
	}

	/** PhotoSortrActivity keeps its state in static fields, which outlive a test: start afresh. */
	static PhotoSortrActivity startEditor() throws Exception {
		// Native graphics set up their java.nio JNI classes on the first decode; first done on a loader's threads, that can abort the JVM.
		File first = picture(File.createTempFile("first", ".png"), 2, 2, Color.WHITE);
		BitmapFactory.decodeFile(first.getPath());
		first.delete();
		for (String name : new String[] { "isGalleryOpen", "isCollageMade", "isGalleryOpenFirstTime" })
			field(PhotoSortrActivity.class, name).set(null, false);
		PhotoSortrActivity.backgroundPosition = 0;
		return Robolectric.setupActivity(PhotoSortrActivity.class);
	}

	static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	static PhotoSortrView view(PhotoSortrActivity editor) {
		return (PhotoSortrView) editor.findViewById(R.id.photo_sortr_view);
	}

	static File storage(String path) {
		return new File(((CollageMakingApplication) org.robolectric.RuntimeEnvironment.getApplication()).strRoot, path);
	}

	/** Writes a solid w x h picture (PNG data, whatever the name says). */
	static File picture(File file, int w, int h, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Presses a button and lets the main looper run what it posted. */
	static void press(View button) {
		button.performClick();
		idle();
	}

	/** Presses Add and picks the item (0 ClipArts, 1 Text, 2 Camera, 3 Images). */
	static void chooseAdd(PhotoSortrActivity editor, int which) {
		press(editor.findViewById(R.id.collage_add));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		idle();
	}

	/** Adds pictures the way the Images screen hands them back. */
	static void addPictures(PhotoSortrActivity editor, String... paths) {
		chooseAdd(editor, 3);
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(request, android.app.Activity.RESULT_OK, new Intent()
				.putStringArrayListExtra("selected_images", new ArrayList<String>(Arrays.asList(paths))));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void clickOk() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static int pixel(View view, int x, int y) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	/** Starts the asset server's stand-in over a folder and points the JVM's HTTP proxy at it. */
	static HttpServer serve(File folder) throws Exception {
		HttpServer server = AssetServer.start(folder, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		return server;
	}

	static void stop(HttpServer server) {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null)
			server.stop(0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for work done on other threads. */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
	}
}
