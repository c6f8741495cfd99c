package com.spitwebsolution.lazyadapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.daltenex.photo.collage.app.making.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads thumbnails of image files off the UI thread and keeps them in a memory cache keyed by
 * path. A view shows the stub until its image is ready.
 */
public class ClipArtImageLoader {
	private static final int THUMB_SIZE = 100;

	private final Activity activity;
	private final Map<String, Bitmap> cache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	// The path each view was last handed, so a late image does not land on a recycled view.
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	// One pool serves every loader, so screens that come and go leave no threads behind.
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	public ClipArtImageLoader(Activity activity) {
		this.activity = activity;
	}

	public void DisplayImage(final String path, final ImageView imageView) {
		imageViews.put(imageView, path);
		Bitmap bitmap = cache.get(path);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.stub);
		executor.submit(new Runnable() {
			public void run() {
				final Bitmap decoded = decodeFile(path);
				if (decoded == null)
					return;
				cache.put(path, decoded);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (path.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(decoded);
					}
				});
			}
		});
	}

	public void clearCache() {
		cache.clear();
	}

	// Halves the size until the image is no more than twice THUMB_SIZE on its shorter side.
	private static Bitmap decodeFile(String path) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		int scale = 1;
		while (Math.min(bounds.outWidth, bounds.outHeight) / (scale * 2) >= THUMB_SIZE)
			scale *= 2;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}
}
