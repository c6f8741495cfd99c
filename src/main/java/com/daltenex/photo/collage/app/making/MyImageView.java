package com.daltenex.photo.collage.app.making;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image view that shows the app's icon.
 */
public class MyImageView extends ImageView {
	public MyImageView(Context context) {
		super(context);
		setImageResource(R.drawable.icon);
	}
}
