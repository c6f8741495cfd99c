package com.daltenex.photo.collage.app.making;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Turns the typed text into a picture. The picture is kept in textBitmap, where
 * PhotoSortrView.addImage reads it after RESULT_OK.
 */
public class TextToBitmapActivity extends Activity {
	public static Bitmap textBitmap;
	private EditText edtText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_to_bitmap);
		edtText = (EditText) findViewById(R.id.edt_txt);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.add)
			return super.onOptionsItemSelected(item);
		String text = edtText.getText().toString();
		if (text.length() == 0) {
			Toast.makeText(this, "Please enter some text", Toast.LENGTH_SHORT).show();
			return true;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextSize(40);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// The bitmap is just big enough for the text: its advance wide, ascent to descent high.
		textBitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
				(int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
		new Canvas(textBitmap).drawText(text, 0, -metrics.ascent, paint);
		setResult(RESULT_OK);
		finish();
		return true;
	}
}
