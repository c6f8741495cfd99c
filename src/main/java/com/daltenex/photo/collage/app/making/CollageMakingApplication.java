package com.daltenex.photo.collage.app.making;

import android.app.Application;
import android.os.Environment;

public class CollageMakingApplication extends Application {
	/**
	 * The external storage root. PhotoCollage/ and CollageMade/ live under it, and saveBitmap
	 * writes to the same folder through Environment, so the two paths agree.
	 */
	public String strRoot;

	@Override
	public void onCreate() {
		super.onCreate();
		strRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
