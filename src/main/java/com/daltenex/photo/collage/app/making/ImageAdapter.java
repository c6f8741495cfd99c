package com.daltenex.photo.collage.app.making;

import android.content.Context;

/**
 * The self timer's items for CameraSettings: position 0 is off, positions 1 to 5 are 5 to 25
 * seconds.
 */
public class ImageAdapter extends CameraAdapter {
    public ImageAdapter(Context c) {
        super(c, new int[] {
                R.drawable.off, R.drawable.a5, R.drawable.a10,
                R.drawable.a15, R.drawable.a20, R.drawable.a25,
        });
    }
}
