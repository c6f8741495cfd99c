/*
 * Stand-in for the ad banner of the ad service, which is not rebuilt here: a plain empty View,
 * so that the layouts holding com.google.ads.AdView inflate and bringToFront() works.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
