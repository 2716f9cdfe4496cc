/*
 * A touch-driven bar button view that paints one of several background bitmaps chosen by an
 * integer status, stretched to its size, then overlays either a drawable looked up by name or
 * centered white text. Touch events move the status between idle, pressed and active states and
 * call invalidate so onDraw repaints, and every release notifies the single registered listener.
 * Once set, dummy mode fixes a separate look and swallows all touches. Height comes from a
 * dimension resource, width from the parent's measure spec.
 */
package de.AlleVik.CorloTouch.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import de.AlleVik.CorloTouch.R;

public class NaviButton extends View {
	
    /**
     * Status codes drawn by onDraw; the two pressed codes remember whether the press began from
     * idle or from active, so a cancelled gesture can return to the state it started in.
     */
    static final int LONGPRESSED = 4;
    static final int PRESSEDFROMACTIVE = 3;
    static final int PRESSEDFROMIDLE = 1;
    static final int IDLENAVI = 0;
    static final int ACTIVE = 2;
	static final int DUMMY = 5;
    private String text;
    
    /**
     * Name of a drawable resource; when non-null it wins over text, so the text is not drawn even
     * if no drawable of this name exists.
     */
    private String symbolid = null;
    
    /**
     * Set only by setdummy and never cleared; while true, onTouchEvent consumes events without
     * changing status or calling the listener.
     */
    private boolean dummy;
    
    
    public interface OnClickListenernavi {
        void onClick(NaviButton button);
    }
    private int status = IDLENAVI;
	private OnClickListenernavi mOnClickListener;
    
	public NaviButton(Context context, int id) {

		super(context);

	}

	public NaviButton(Context context) {
		super(context);
		
	}
	
	  public NaviButton(Context context, AttributeSet attrs) {
	        super(context, attrs);
	  }
	
	@SuppressLint("DrawAllocation")
	@Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        Paint paint = new Paint();
        
        Bitmap image;
        // The default label shares the IDLENAVI branch, so any status value outside the known
        // codes draws the idle image.
        switch(status)
        {
        default:
        case IDLENAVI:
            image = BitmapFactory.decodeResource(getResources(), R.drawable.n1x1_bottombar_up);
            break;
        case PRESSEDFROMIDLE:
            image = BitmapFactory.decodeResource(getResources(), R.drawable.n1x1_bottombar_up_pressed);
            break;
        case PRESSEDFROMACTIVE:
            image = BitmapFactory.decodeResource(getResources(), R.drawable.n1x1_bottombar_down_pressed);
            break;
        case ACTIVE:
            image = BitmapFactory.decodeResource(getResources(), R.drawable.n1x1_bottombar_down);
            break;
        case DUMMY:
            image = BitmapFactory.decodeResource(getResources(), R.drawable.a1x2_pushbutton_down_pressed_shadow);
        	break;
        }
        
        // The background is stretched to the view's current size on every draw, e.g. a 0 by 0 view
        // before layout would request a 0-sized bitmap.
        Bitmap scaledImage = Bitmap.createScaledBitmap(image, getWidth(), getHeight(), true);
        
        canvas.drawBitmap(scaledImage, 0, 0, null);
        
        image.recycle();
        scaledImage.recycle();
        
        if(symbolid != null) {
            // getIdentifier returns 0 when no drawable has this name, and then nothing is drawn
            // over the background.
            int id = getContext().getResources().getIdentifier(symbolid, "drawable", getContext().getPackageName());
            if(id != 0){
            	Bitmap imageIcon=BitmapFactory.decodeResource(getResources(), id); 
            	// The icon keeps its natural size and is centered: a 100x40 view with a 24x24 icon
            	// draws it at (38, 8).
            	canvas.drawBitmap(imageIcon, getWidth()/2-imageIcon.getWidth()/2, getHeight()/2-imageIcon.getHeight()/2, null);
            	imageIcon.recycle();
            }
        }
        else if(text != null) {
            int myTextSize = (int)getResources().getDimension(R.dimen.TEXTGROSS);
            
	        paint.setTextAlign(Paint.Align.CENTER);
	        paint.setColor(Color.WHITE);
	        paint.setTextSize(myTextSize);
	        // x is the center because of the CENTER alignment; the baseline sits half a text size
	        // below the middle to roughly center the glyphs, e.g. height 60 and size 20 give
	        // baseline 40.
	        canvas.drawText(text, getWidth()/2, (getHeight()/2) + (myTextSize/2),paint);

        }
        
    }
    
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

            int desiredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
            // Height ignores heightSpec and always uses the dimension resource, while width
            // follows the parent's spec.
            int desiredHeight = (int)this.getResources().getDimension(R.dimen.HOEHENAVIBUTTON);
            setMeasuredDimension(desiredWidth,desiredHeight);
    }

    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	
    	if(dummy) return true;
    	
    	switch(event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // Any status other than idle, including ACTIVE or a press already in progress, counts
            // as pressed from active.
            if(status == IDLENAVI)
            {
            	status = PRESSEDFROMIDLE;
            }
            else
                status = PRESSEDFROMACTIVE;
            
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
        	
            // Both pressed states end in ACTIVE, so a tap never returns the button to idle; only
            // setactive(false) does that.
            if(status == PRESSEDFROMIDLE)
                status = ACTIVE;
            else if(status == PRESSEDFROMACTIVE)
            	status = ACTIVE;
            
            // The listener runs on every ACTION_UP, even if no matching ACTION_DOWN changed the
            // status first.
            if(mOnClickListener != null)
                mOnClickListener.onClick(this);
            
            invalidate();
            break;
        case MotionEvent.ACTION_CANCEL:
            // Cancel restores the state the press started from: idle stays idle, active stays
            // active.
            if(status == PRESSEDFROMIDLE)
                status = IDLENAVI;
            else if(status == PRESSEDFROMACTIVE)
            	status = ACTIVE;
            
            invalidate();
            break;
        default:
            break;
        }
    	
    	
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }
    
    public void setOnClickListener(OnClickListenernavi listener) {
        mOnClickListener = listener;
    }
    public void settext(String newtext) {
    	text = newtext;
    	invalidate();
    }
    public void setsymbolid(String newtext) {
    	symbolid = newtext;
    	invalidate();
    }

	/**
	 * No invalidate here, so the dummy image shows at the next redraw.
	 */
	public void setdummy() {
    	dummy = true;
    	status = DUMMY;
	}

	public void setactive(boolean active) {
		if(active)
			status = ACTIVE;
		else
			status = IDLENAVI;
		
		invalidate();
}
}
