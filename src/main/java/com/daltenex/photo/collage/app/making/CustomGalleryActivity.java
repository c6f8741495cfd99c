/*
 * Lists the path of every image in the media store's external images and shows them in a grid of
 * check boxes with thumbnails that load lazily. The check state lives in a boolean array that runs
 * parallel to the path list, and the grid cells write into it through a shared listener. Select
 * gathers the checked paths in grid order, refuses an empty choice with a toast, and otherwise
 * returns them.
 */
package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.spitwebsolution.lazyadapter.ClipArtImageLoader;

import java.util.ArrayList;

/**
 * The device's images in a grid with check boxes. Select returns the checked files' paths as
 * "selected_images".
 */
public class CustomGalleryActivity extends Activity {
	private ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * selected[i] belongs to imagePaths.get(i); it is sized once, after the query, so the indices
	 * line up.
	 */
	private boolean[] selected;
	private ClipArtImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_gallery);
		imageLoader = new ClipArtImageLoader(this);

		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// A null cursor leaves the grid empty, and Select then always shows the toast.
		if (cursor != null) {
			while (cursor.moveToNext())
				imagePaths.add(cursor.getString(0));
			cursor.close();
		}
		selected = new boolean[imagePaths.size()];

		((GridView) findViewById(R.id.PhoneImageGrid)).setAdapter(new ImageAdapter());
		findViewById(R.id.selectBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<String> checked = new ArrayList<String>();
				// Walking the array in index order keeps the returned paths in grid order.
				for (int i = 0; i < selected.length; i++)
					if (selected[i])
						checked.add(imagePaths.get(i));
				if (checked.isEmpty()) {
					Toast.makeText(CustomGalleryActivity.this,
							"Please select at least one image", Toast.LENGTH_SHORT).show();
					return;
				}
				setResult(RESULT_OK,
						new Intent().putStringArrayListExtra("selected_images", checked));
				finish();
			}
		});
	}

	private class ImageAdapter extends BaseAdapter {
		/**
		 * One listener serves every cell; it learns which image a box belongs to from the box's
		 * tag.
		 */
		private final View.OnClickListener checkListener = new View.OnClickListener() {
			public void onClick(View v) {
				selected[(Integer) v.getTag()] = ((CheckBox) v).isChecked();
			}
		};

		public int getCount() {
			return imagePaths.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.galleryitem, parent, false);
			CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);
			// The tag names the position a recycled cell now stands for.
			checkBox.setTag(position);
			// A recycled cell still shows its last item's tick, so the stored state is applied
			// every time.
			checkBox.setChecked(selected[position]);
			checkBox.setOnClickListener(checkListener);
			// The loader shows its stub first and replaces it only if this cell still belongs to
			// this path when decoding ends.
			imageLoader.DisplayImage(imagePaths.get(position),
					(ImageView) convertView.findViewById(R.id.thumbImage));
			return convertView;
		}
	}
}
