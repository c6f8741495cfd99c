/*
 * Supplies a Gallery with one image item per drawable id in an array, by default two camera icons.
 * Positions serve as both item objects and ids, and each item view is a padded ImageView over a
 * shared background drawable.
 */
package com.daltenex.photo.collage.app.making;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class CameraAdapter extends BaseAdapter {
    private Context mContext;


    private int[] mCameraIds = {
            R.drawable.rear,
            R.drawable.front,
    };

    public CameraAdapter(Context c) {
        mContext = c;
        TypedArray attr = mContext.obtainStyledAttributes(R.styleable.HelloGallery);
        // Index 0 is the first attribute of the HelloGallery styleable, and 0 is kept if the theme
        // leaves it unset.
        mGalleryItemBackground = attr.getResourceId(0, 0);
        attr.recycle();
    }

    /** The same gallery items with other drawables, for CameraSettings' other galleries. */
    protected CameraAdapter(Context c, int[] imageIds) {
        // Delegating first reads the style attribute, and only then is the default array replaced.
        this(c);
        mCameraIds = imageIds;
    }

    public int getCount() {
        return mCameraIds.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new view is built on every call.
        ImageView imageView = new ImageView(mContext);

        imageView.setImageResource(mCameraIds[position]);
        imageView.setPadding(15,5,10,5);
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundResource(R.drawable.underbutton);

        return imageView;
    }
    int mGalleryItemBackground;
}
