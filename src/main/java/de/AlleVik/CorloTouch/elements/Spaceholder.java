/*
 * An empty view that draws only what View draws by default, takes its size from the parent's
 * measure specs and the suggested minimums, and consumes every touch event. Because onTouchEvent
 * returns true for all events, touches on it are not passed on to its parent.
 */
package de.AlleVik.CorloTouch.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Spaceholder extends View {

	
	protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

	
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

            int desiredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
            int desiredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
            setMeasuredDimension(desiredWidth,desiredHeight);
    }
    
    
	public Spaceholder(Context context, int id) {
		super(context);
	}
	public Spaceholder(Context context) {
		super(context);
	}
	public Spaceholder(Context context, AttributeSet attrs) {
	        super(context, attrs);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
