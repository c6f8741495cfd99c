/*
 * Fills the whole screen with one MyImageView built in code, with no layout resource involved.
 */
package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.os.Bundle;

public class MyActivity extends Activity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyImageView view = new MyImageView(this);
        setContentView(view);
    }
}
