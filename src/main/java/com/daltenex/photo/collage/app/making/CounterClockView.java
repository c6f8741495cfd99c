package com.daltenex.photo.collage.app.making;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CounterClockView extends SurfaceView {

    Paint paint = new Paint();
    Paint paint2 = new Paint();
    final RectF rect = new RectF();
    final RectF rect2 = new RectF();
    int counterArcAngle = 15;

	/**
	 * attrs goes to super, so the layout's id applies. The ring is white and the arc red.
	 */
	public CounterClockView(Context context, AttributeSet attrs ) {
	    super(context, attrs);
	    
	    this.setBackgroundColor(android.graphics.Color.TRANSPARENT);
	    // A SurfaceView skips onDraw unless told otherwise.
	    setWillNotDraw(false);
	    paint.setColor(android.graphics.Color.WHITE);
	    paint2.setColor(android.graphics.Color.RED);
	}

    public void onDraw(Canvas canvas) {
    	rect.set(50, 50, 150, 150);
        rect2.set(50, 50, 150, 150);
        layout(0,0,200,200);
        
        // Both arcs share a 100-pixel square starting at the top (-90 degrees): a full ring, then
        // counterArcAngle degrees, 15 by default.
        canvas.drawArc(rect, -90f, 360f, false, this.paint);
        canvas.drawArc(rect2, -90f,this.counterArcAngle, false, this.paint2);
    }
}
