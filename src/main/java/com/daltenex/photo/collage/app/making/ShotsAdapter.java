package com.daltenex.photo.collage.app.making;

import android.content.Context;

/**
 * The shot counts for CameraSettings: position 0 is off, position n gives n shots, up to 10.
 */
public class ShotsAdapter extends CameraAdapter {
    public ShotsAdapter(Context c) {
        super(c, new int[] {
                R.drawable.off, R.drawable.a1, R.drawable.a2, R.drawable.a3,
                R.drawable.a4, R.drawable.a5, R.drawable.a6, R.drawable.a7,
                R.drawable.a8, R.drawable.a9, R.drawable.a10,
        });
    }
}
