package com.daltenex.photo.collage.app.making;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

/**
 * The collage: pictures drawn in order over the view's background, the last on top. One finger
 * drags a picture, a second finger scales and turns it.
 */
public class PhotoSortrView extends View {
	public String strRoot;

	private final ArrayList<Img> images = new ArrayList<Img>();
	private Img dragged;
	private float lastX, lastY;
	// The two fingers' distance and angle, and the picture's scale and angle, when the pinch began.
	private float pinchDistance, pinchAngle, pinchScale, pinchImageAngle;

	public PhotoSortrView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getImagesLength() {
		return images.size();
	}

	/** Adds the picture that TextToBitmapActivity made of the text. */
	public void addImage(Context context) {
		add(TextToBitmapActivity.textBitmap);
	}

	public void selectedImages(Context context, ArrayList<String> paths) {
		for (String path : paths)
			add(decode(path));
	}

	/** position indexes the ClipArts folder's list(), the same list that ClipArtActivity showed. */
	public void addClipArt(Context context, int position) {
		File dir = new File(strRoot + "/PhotoCollage/ClipArts");
		add(decode(new File(dir, dir.list()[position]).getPath()));
	}

	/** Adds the pictures that CameraAct took in its last visit. */
	public void getBitmaps(Context context) {
		for (String path : CameraAct.imagePaths)
			add(decode(path));
	}

	public void addFrameImage(Context context) {
		File dir = new File(strRoot + "/PhotoCollage/EditImages/Orignal");
		String[] names = dir.list();
		if (names != null)
			for (String name : names)
				add(decode(new File(dir, name).getPath()));
	}

	/** Brings the picture at the bottom of the pile to the top. */
	public void trackballClicked() {
		if (images.size() > 1) {
			images.add(images.remove(0));
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Img img : images) {
			canvas.save();
			canvas.translate(img.x, img.y);
			canvas.rotate(img.angle);
			canvas.scale(img.scale, img.scale);
			canvas.drawBitmap(img.bitmap, -img.bitmap.getWidth() / 2f,
					-img.bitmap.getHeight() / 2f, null);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragged = null;
			for (int i = images.size() - 1; i >= 0 && dragged == null; i--)
				if (images.get(i).contains(event.getX(), event.getY()))
					dragged = images.remove(i);
			if (dragged != null)
				images.add(dragged);
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (dragged != null && event.getPointerCount() == 2) {
				pinchDistance = distance(event);
				pinchAngle = angle(event);
				pinchScale = dragged.scale;
				pinchImageAngle = dragged.angle;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragged == null)
				break;
			if (event.getPointerCount() >= 2) {
				if (pinchDistance > 0) {
					dragged.scale = pinchScale * distance(event) / pinchDistance;
					dragged.angle = pinchImageAngle + angle(event) - pinchAngle;
				}
			} else {
				dragged.x += event.getX() - lastX;
				dragged.y += event.getY() - lastY;
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left down carries on the drag from where it is.
			int rest = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(rest);
			lastY = event.getY(rest);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragged = null;
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
				event.getX(1) - event.getX(0)));
	}

	private int areaWidth() {
		return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
	}

	private int areaHeight() {
		return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
	}

	/** Decodes an image file, halving it until it is no larger than the view. */
	private Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / sample > areaWidth() || options.outHeight / sample > areaHeight())
			sample *= 2;
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Puts a new picture on top, in the middle, scaled to fit well inside the view. */
	private void add(Bitmap bitmap) {
		if (bitmap == null)
			return;
		Img img = new Img();
		img.bitmap = bitmap;
		img.scale = Math.min(1f, 0.6f * Math.min(areaWidth(), areaHeight())
				/ Math.max(bitmap.getWidth(), bitmap.getHeight()));
		img.x = areaWidth() / 2f;
		img.y = areaHeight() / 2f;
		images.add(img);
		invalidate();
	}

	private static class Img {
		Bitmap bitmap;
		float x, y, scale, angle;

		/** Whether the point lies on the picture, turned and scaled as it is drawn. */
		boolean contains(float px, float py) {
			double a = Math.toRadians(-angle);
			double dx = px - x, dy = py - y;
			double lx = (dx * Math.cos(a) - dy * Math.sin(a)) / scale;
			double ly = (dx * Math.sin(a) + dy * Math.cos(a)) / scale;
			return Math.abs(lx) <= bitmap.getWidth() / 2.0 && Math.abs(ly) <= bitmap.getHeight() / 2.0;
		}
	}
}
