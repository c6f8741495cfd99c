package com.daltenex.photo.collage.app.making;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The self timer's items for CameraSettings: position 0 is off, positions 1 to 5 are 5 to 25
 * seconds.
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;

    private int[] mImageIds = {
            R.drawable.off, R.drawable.a5, R.drawable.a10,
            R.drawable.a15, R.drawable.a20, R.drawable.a25,
    };

    public ImageAdapter(Context c) {
        mContext = c;
    }

    protected ImageAdapter(Context c, int[] imageIds) {
        mContext = c;
        mImageIds = imageIds;
    }

    public int getCount() {
        return mImageIds.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(mImageIds[position]);
        imageView.setPadding(15, 5, 10, 5);
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundResource(R.drawable.underbutton);
        return imageView;
    }
}
