/*
 * A round dial control: a touch is turned into an angle, the angle into a value between minvalue
 * and maxvalue, and that value into a short array whose byte layout depends on the function code;
 * the array is handed to the listener. onTouchEvent calls calculatenewvalue, which sets
 * processdegrees and then calls calculatevalue to get value. init works the other way: it turns
 * value back into processdegrees and into the point x,y on a unit circle, which onDraw uses to
 * place the notch. While rounding, values and bounds are handled as longs scaled by ten, so one
 * decimal place survives. onDraw decodes and scales its bitmaps again on each pass, and for RGB
 * functions it also changes the display flags and the angle range.
 */
package de.AlleVik.CorloTouch.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;

public class Drehregler extends View {

	// public initwerte
	public static final int DREHREGlERART_255 = 20;
	public static final int DREHREGlERART_100 = 25;
	public static final int DREHREGlERART_360 = 30;
	public static final int DREHREGlERART_16_US = 35;
	public static final int DREHREGlERART_16_S = 40;
	public static final int DREHREGlERART_TEMP = 10;
	public static final int DREHREGlERART_RGB = 15;
	public static final int DREHREGlERART_RGB_EINZELOBJEKT = 16;
	public static final int DREHREGlERART_16_F = 45;
	public static final int DREHREGlERART_32_US = 50;
	public static final int DREHREGlERART_32_S = 55;
	public static final int DREHREGlERART_32_F = 60;

	// android
	private int status = 0;
	static final int IDLE = 0;
	static final int PUSHED = 1;
	static final int MOVE = 2;
	/**
	 * Usable arc in degrees, measured clockwise from straight down, the same way onTouchEvent
	 * measures angles. 40 to 320 leaves an 80-degree gap at the bottom. onDraw resets both to 0
	 * and 360 for RGB functions, and they stay that way.
	 */
	private float startangel = 40.0f;
	private float endangel = 320;

	/**
	 * Background code. Only the four constants below select a bitmap; any other value, including
	 * the default 0, draws no background and turns the scale off.
	 */
	private int background;
	public static final int BLACKANDWHITE = 72;
	public static final int BLUEANDRED = 71;
	public static final int BLUEANDWHITE = 73;
	public static final int RGB = 74;
	/**
	 * Scaling factors passed to FunctionsFromCorlo.knx_scaleDouble, only for the 16_F and 32_F
	 * functions.
	 */
	private int factorA;
	private int factorB;

	// colors
	public static final int RED = 0;
	public static final int GREEN = 1;
	public static final int BLUE = 2;
	private byte[] rgb = new byte[3];

	// Startvalue
	private double oldvalue;
	private double value;
	/**
	 * Degrees past startangel that value stands for, in the range 0 to endangel - startangel.
	 */
	private double processdegrees;

	// classobjects
	private ONCIRCULARCHANGELISTENER changelistener;

	// text
	private String textunten;
	private String textmitte = "";
	private String textEinheit = "";
	private boolean anzeigetextinspaceholder;
	private boolean anzeigevalue = true;
	private boolean anzeigeMinMax = true;
	private boolean anzeigeScala = true;

	// variables
	private double maxvalue = 46.0;
	private double minvalue = -10.0;
	/**
	 * Step size for snapping values. Times ten and cast to long, it is the divisor in divideValue,
	 * so it must come to at least 1 before a touch or a value display happens.
	 */
	private double aufloesung;
	/**
	 * After init, a point on the unit circle at the value's angle. During a touch, the raw touch
	 * offset from the view centre.
	 */
	private float y, x;
	/**
	 * Smaller side of the measured view; it stays 0 until onMeasure has run.
	 */
	private int durchmesser;
	private int function;

	private boolean anzeigetextmitte;

	private boolean anzeigetextausserhalb;

	// default
	private static final float SCALEOUTERRADIUS = 1.0f;
	private static final float SCALEINNERRADIUS = 0.25f;

	//Konstruktor
	public Drehregler(Context context, int specificCommunication) {
		super(context);
		init();
		invalidate();

	}

	public Drehregler(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		invalidate();

	}

	public Drehregler(Context context) {
		super(context);
		init();
		invalidate();

	}

	// Erstellung Custom View
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Moves the origin to the view centre, so every coordinate after this is relative to the
		// middle of the dial.
		canvas.translate(getWidth() / 2, getHeight() / 2);
		//initialisieren der verschienedenen Bitmaps
		Bitmap holder = null, bgBitmap = null;
		Paint paint = new Paint();
		switch (status) {
		case MOVE:
			holder = BitmapFactory.decodeResource(getResources(),
					R.drawable.dial_unten);
			break;
		case IDLE:
			holder = BitmapFactory.decodeResource(getResources(),
					R.drawable.dial_oben);
			break;
		case PUSHED:
			holder = BitmapFactory.decodeResource(getResources(),
					R.drawable.dial_unten);
			break;
		default:
			holder = BitmapFactory.decodeResource(getResources(),
					R.drawable.dial_oben);
		}

		switch (background) {

		case BLACKANDWHITE:
			bgBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.dial_bg_black_white);
			anzeigevalue = true;
			break;
		case BLUEANDRED:
			bgBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.dial_bg_blue_red);
			anzeigevalue = true;
			break;
		case BLUEANDWHITE:
			bgBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.dial_bg_blue_white);
					anzeigevalue = true;
			break;
		case RGB:
			bgBitmap = BitmapFactory
					.decodeResource(getResources(), R.drawable.dial_bg_rgb);
			break;
		default:
			bgBitmap = null;
			anzeigeScala = false;
		}

		// RGB functions turn off the min/max labels, the scale and the value text, and widen the
		// arc to a full circle. These field changes last beyond this draw.
		if(isrgb()){
			anzeigeMinMax = false;
			anzeigeScala = false;
			anzeigevalue = false;
			startangel=0;
			endangel=360;
		}
		if (anzeigeScala) {
			// Time to paint scala
			Paint scalePainterDark = new Paint();
			int thickness = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 2.0f, getResources()
							.getDisplayMetrics());
			// Long ticks are about d/30 and short ticks d/80 long (d is durchmesser). They are
			// drawn inward from radius 0.45d, on the negative x axis, before rotation.
			int scaleMidLength = (int) ((durchmesser - durchmesser * 0.9f) / 2 / 1.5f);
			int scaleSmallLength = (int) ((durchmesser - durchmesser * 0.9f) / 2 / 4f);
			scalePainterDark.setColor(0xffbbbbbb);
			RectF rectangle = new RectF();
			rectangle.set(-durchmesser / 2 * 0.9f - scaleMidLength,
					-thickness / 2, -durchmesser / 2 * 0.9f,
					+thickness / 2);
			RectF rectangle1 = new RectF();
			rectangle1.set(-durchmesser / 2 * 0.9f - scaleSmallLength,
					-thickness / 2, -durchmesser / 2 * 0.9f,
					+thickness / 2);

			// With the default 280-degree arc, i steps 0, 14, ..., 280, giving 21 ticks. Multiples
			// of 28 get the long rectangle: 11 long ticks and 10 short ones.
			for (int i = 0; i <= endangel - startangel; i = (int) (i + (endangel - startangel) / 20f)) {
				canvas.save();
				// rotate(-90) carries the left-pointing tick to straight down. Adding startangel +
				// i then turns it clockwise, so each tick sits where a touch at angle startangel +
				// i would land.
				canvas.rotate(-90 + startangel + i, 0,0);
				if (i % ((endangel - startangel) / 10f) == 0) {
					canvas.drawRect(rectangle, scalePainterDark);
				} else {
					canvas.drawRect(rectangle1, scalePainterDark);
				}
				canvas.restore();
			}
		}

		// Hintergrund
		if (bgBitmap != null) {
			// Background and knob are both scaled to 0.9 of the diameter, leaving the outer ring
			// free for the scale ticks.
			Bitmap bgBitmapscaled = Bitmap.createScaledBitmap(bgBitmap,
					(int) (durchmesser * 0.9f), (int) (durchmesser * 0.9f),
					true);
			canvas.drawBitmap(bgBitmapscaled, -bgBitmapscaled.getWidth() / 2,
					-bgBitmapscaled.getHeight() / 2, null);

			bgBitmap.recycle();
			bgBitmapscaled.recycle();
		}

		// darstellung Fenster mit untergrund und nadel
		if (holder != null) {
			Bitmap holderscaled = Bitmap.createScaledBitmap(holder,
					(int) (durchmesser * 0.9f), (int) (durchmesser * 0.9f),
					true);
			canvas.drawBitmap(holderscaled, -holderscaled.getWidth() / 2,
					-holderscaled.getHeight() / 2, null);
			holder.recycle();
			holderscaled.recycle();
		}
		
		// This branch puts the label and value text in the top-left corner of the view, not on the
		// dial.
		if (anzeigetextausserhalb) {
			paint.setTextAlign(Align.LEFT);
			paint.setColor(0xffbbbbbb);

			int fontgross = (int) getResources().getDimension(R.dimen.TEXTGROSS);
			paint.setTextSize(fontgross);
			paint.setTypeface(Typeface.SANS_SERIF);
			if (textmitte != null) {
				canvas.drawText(textmitte, -getWidth() / 2, -getHeight() / 2
						+ fontgross, paint);
			}
			if (anzeigevalue) {
				paint.setTextAlign(Align.LEFT);
				paint.setColor(0xffbbbbbb);
				// fontklein is used only as the baseline offset, three times the large text size,
				// so the value line sits under the label. The text itself is drawn at TEXTKLEIN
				// size.
				int fontklein = (int) getResources().getDimension(R.dimen.TEXTGROSS)*3;
				paint.setTextSize((int) getResources().getDimension(R.dimen.TEXTKLEIN));
				paint.setTypeface(Typeface.SANS_SERIF);
				// Works value out again from processdegrees, so the text shows the snapped value.
				calculatevalue();
				
				
				if (isdouble()) {
						if(textEinheit==null){
							textunten = Double.toString(value);
						}else{
							textunten = Double.toString(value)+ " " + textEinheit;
						}
						
					} else {
						if(textEinheit==null){
							textunten = Long.toString((long) value);
						}else{
							textunten = Long.toString((long) value)+" " + textEinheit;
						}
						
					}
				canvas.drawText(textunten, -getWidth() / 2, -getHeight() / 2
						+ fontklein, paint);
			}
		}

		// Darstellung Text auf Drehregler
		if (anzeigetextmitte==true) {
			paint.setTextAlign(Align.CENTER);
			paint.setColor(0xff777777);
			int fontgross = (int) getResources().getDimension(R.dimen.TEXTGROSS);
			paint.setTextSize(fontgross);
			paint.setTypeface(Typeface.SANS_SERIF);
			if (textmitte != null) {
				canvas.drawText(textmitte, 0, fontgross/2, paint);
			}

			if (anzeigevalue) {
				paint.setTextAlign(Align.CENTER);
				paint.setColor(0xff777777);
				int fontklein = (int) getResources().getDimension(R.dimen.TEXTKLEIN);
				paint.setTextSize(fontklein);
				paint.setTypeface(Typeface.SANS_SERIF);
				calculatevalue();
			
				if (isdouble()) {
					if(textEinheit==null){
						// Cutting value*10 to a long keeps one decimal by truncation: 18.27
						// becomes 182, which becomes 18.2.
						double scale = (long) (value * 10);
						scale = scale / 10;
						textunten = Double.toString(scale);
					}else{
						double scale = (long) (value * 10);
						scale = scale / 10;
						textunten = Double.toString(scale)+ " " + textEinheit;
					}
					
				} else {
					if(textEinheit==null){
						textunten = Long.toString((long) value);
					}else{
						textunten = Long.toString((long) value)+ " " + textEinheit;
					}
					
				}
				TypedValue outValue = new TypedValue();
				getResources().getValue(R.dimen.dividertextspacedrehregler, outValue, true);
				// The value sits below the centre at 0.9*durchmesser divided by a float read from
				// resources, plus half the font size.
				canvas.drawText(textunten, 0, (durchmesser * 0.9f) / outValue.getFloat() + (fontklein/2), paint);
			}
		}		
		
		//Variablen init
		init();
		float drehreglerradius = calcuateradius();
		// After init, x,y lies on the unit circle, so drehreglerradius is 1. The notch centre
		// therefore ends up 0.45d/1.5 = 0.3d from the centre.
		float autocomplete = ((durchmesser * 0.9f / 2) / drehreglerradius) / 1.5f;
		Bitmap raute = BitmapFactory.decodeResource(getResources(),
				R.drawable.dial_notch);
		if (raute != null) {
			Bitmap scaled = Bitmap.createScaledBitmap(raute,
					(int) (durchmesser * 0.9f / 12),
					(int) (durchmesser * 0.9f / 12), true);
			canvas.drawBitmap(scaled, (float) x * autocomplete
					- scaled.getWidth() / 2, (float) y * autocomplete
					- scaled.getHeight() / 2, null);

			raute.recycle();
			scaled.recycle();
		}
		
		if(anzeigeMinMax){
			paint.setTextAlign(Align.LEFT);
			paint.setColor(0xffbbbbbb);
			float fontSmallFloat= (int) getResources().getDimension(R.dimen.TEXTSEHRKLEIN);
			paint.setTextSize(fontSmallFloat);
			paint.setTypeface(Typeface.SANS_SERIF);
			String infotext = null;
			if(isdouble()){
				if(textEinheit==null){
					infotext =Double.toString(minvalue);
				}else{
					infotext =Double.toString(minvalue)+" "+textEinheit;
				}
				
				
			}else{
				if(textEinheit==null){
					infotext =Long.toString((long) minvalue);
				}else{
					infotext =Long.toString((long) minvalue)+" "+textEinheit;
				}
				
			}
			
				// Min and max labels sit left and right of centre, a quarter of 0.9d apart from
				// it, just above the bottom edge of the dial.
				canvas.drawText(infotext, -durchmesser*0.9f/4, durchmesser/2*0.9f-fontSmallFloat, paint);


			paint.setTextAlign(Align.RIGHT);
			paint.setColor(0xffbbbbbb);
			float fontSmallFloat1= (int) getResources().getDimension(R.dimen.TEXTSEHRKLEIN);
			paint.setTextSize(fontSmallFloat1);
			paint.setTypeface(Typeface.SANS_SERIF);
			String infotext1 = null;
			if(isdouble()){
				if(textEinheit==null){
					infotext1 = Double.toString(maxvalue);
				}else{
					infotext1 = Double.toString(maxvalue)+" "+textEinheit;
				}
				
			}else{
				if(textEinheit==null){
					infotext1 = Long.toString((long) maxvalue);
				}else{
					infotext1 = Long.toString((long) maxvalue)+" "+textEinheit;
				}
				
				
			}
			paint.setTextAlign(Align.RIGHT);
				canvas.drawText(infotext1, durchmesser*0.9f/4, durchmesser/2*0.9f-fontSmallFloat1, paint);
				
		}

	}


	
	//Die allgemeinen Einschränkungen
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int heightSize = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		final int widthSize = getDefaultSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		setMeasuredDimension(widthSize, heightSize);
		// The dial uses the smaller side, so it always fits a view that is not square.
		durchmesser = Math.min(widthSize, heightSize);
	}

	private boolean isdouble() {
		return checkdouble(function);
	}

	private float calcuateradius() {
		return (float) Math.sqrt((Math.pow(x, 2) + Math.pow(y, 2)));

	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//ALLE werte werden vom Zentrum betrachtet. Das ist wichtig
		x = event.getX() - getWidth() / 2;
		y = event.getY() - getHeight() / 2;
		float radius = calcuateradius();
		//Grenze des Kreises definieren
		float innerCircle = (float) (durchmesser * SCALEINNERRADIUS / 2);
		float outerCircle = (float) (durchmesser * SCALEOUTERRADIUS / 2);
		//Aktuellen Winkel eruieren
		float angle = (float) (Math.atan2(y, x) / Math.PI * 180 % 360) - 90f;
		float actualangle = (angle >= 0) ? angle : angle + 360;
		//Je nach Aktion was machen.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			oldvalue = value;
			// Returning false on a down outside the ring tells Android this view does not handle
			// the gesture, so no MOVE or UP for it reaches this view.
			if ((radius < innerCircle) || (radius > outerCircle)) {
				status = IDLE;
				return false;
			} else {
				if (actualangle >= startangel && actualangle <= endangel) {
					calculatenewvalue(actualangle);
				}else if(actualangle < startangel){
					calculatenewvalue(startangel);
					init();
				}else if(actualangle > endangel){
					calculatenewvalue(endangel);
					init();
				}else{
					Log.e("myApp", "Error unknow angle"+this.getClass().getSimpleName()+"at: "+ Thread.currentThread().getStackTrace()[2].getLineNumber());
					return false;
				}
			}

			// The listener hears onStartTrackingTouch before it gets the first data.
			status = PUSHED;
			if (changelistener != null) {
				changelistener.onStartTrackingTouch();
				writeDataToListener();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (status == MOVE || status == PUSHED) {
				// Dragging past the outer edge keeps value unchanged but still counts as a drag.
				if ((radius > outerCircle)) {
					status = MOVE;
				} else {
					if (actualangle >= startangel && actualangle <= endangel) {
						calculatenewvalue(actualangle);
					}else if(actualangle < startangel){
						calculatenewvalue(startangel);
						init();
					}else if(actualangle > endangel){
						calculatenewvalue(endangel);
						init();
					}else{
						Log.e("myApp", "Error unknown angle"+this.getClass().getSimpleName()+"at: "+ Thread.currentThread().getStackTrace()[2].getLineNumber());
						return false;
					}
					
					if (changelistener != null) {
						writeDataToListener();
					}
					invalidate();
					status = MOVE;
				}
			} else {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_SCROLL:
			if (status == MOVE || status == PUSHED) {
				if ((radius > outerCircle)) {
					// Letting go outside the dial keeps the last value and just returns x,y to
					// that value's position.
					init(); // original Point
				} else {

					if (actualangle >= startangel && actualangle <= endangel) {
						calculatenewvalue(actualangle);
					}else if(actualangle < startangel){
						calculatenewvalue(startangel);
						init();
					}else if(actualangle > endangel){
						calculatenewvalue(endangel);
						init();
					}else{
						Log.e("myApp", "Error unknow angle"+this.getClass().getSimpleName()+"at: "+ Thread.currentThread().getStackTrace()[2].getLineNumber());
						return false;
					}

				}
				// The listener gets onStopTrackingTouch before the last data write, and status is
				// already IDLE at that write.
				if (changelistener != null) {
					changelistener.onStopTrackingTouch();
				}
				status = IDLE;
				if (changelistener != null) {
					writeDataToListener();
				}
				invalidate();
			} else {
				return false;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			status = IDLE;
			// A cancelled gesture puts back the value from ACTION_DOWN and reports it as though
			// the touch had ended.
			setprogress(oldvalue);
			if (changelistener != null) {
				changelistener.onStopTrackingTouch();
				writeDataToListener();

			}
			invalidate();

			break;
		}

		return true;
	}

	/**
	 * Each call passes value, fromuser as true, colorcode as 0, and bytes stored as signed shorts.
	 * For example, 200 for DREHREGlERART_255 becomes (byte)200, which is -56. Callers check that
	 * changelistener is not null first.
	 */
	private void writeDataToListener() {
		//Die Daten entsprechend dem Drehregler definieren!!
		switch (function) {

		case DREHREGlERART_255: {
			short data[] = new short[1];
			data[0] = (short) (byte) ((int) value);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;
		}
		case DREHREGlERART_100: {
			short data[] = new short[1];
			data[0] = (short) FunctionsFromCorlo.knx_conv_100_to_255(value);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;
		}
		case DREHREGlERART_360: {
			short data[] = new short[1];
			// Maps 0 to 360 degrees onto 0 to 255. For example, 180 gives 127.5, which rounds to
			// 128 and is stored as -128.
			data[0] = (short) ((byte) Math.round((float) value * 255f
					/ 360.0f));
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;
		}
		case DREHREGlERART_16_US: {
			short data[] = new short[2];
			// Big-endian 16-bit. The cast binds before the shift, so 1000 (0x03E8) gives 3 and
			// then (byte)0xE8, which is -24.
			data[0] = (short) (byte) ((short) (int) value >> 8 & 0xFF);
			data[1] = (short) (byte) ((short) (int) value & 0xFF);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;
		}
		case DREHREGlERART_16_S: {
			short data[] = new short[2];
			data[0] = (short) (byte) ((short) (int) value >> 8 & 0xFF);
			data[1] = (short) (byte) ((short) (int) value & 0xFF);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;
		}
		case DREHREGlERART_TEMP:{
			short data[] = FunctionsFromCorlo.flotToKnxDpt9(value);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;}
		case DREHREGlERART_16_F:{
			double bruch = FunctionsFromCorlo.knx_scaleDouble(value, factorA, factorB);
			short data[] = FunctionsFromCorlo.flotToKnxDpt9((float)bruch);
			// Only this branch skips the callback when the converter returns null.
			if(data!=null){
			changelistener.onProgressChanged(this, value, true, 0, data);
			}
			break;}
		case DREHREGlERART_RGB:
		case DREHREGlERART_RGB_EINZELOBJEKT:{
			short data[] = FunctionsFromCorlo.floatToRGB(value);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;}
		case DREHREGlERART_32_US:{
			short data[] = new short[4];
			// Cast to long so values above the int range keep their low 32 bits, split big-endian.
			data[0] = (short) (byte) ((long) value >> 24 & 0xFF);
			data[1] = (short) (byte) ((long) value >> 16 & 0xFF);
			data[2] = (short) (byte) ((long) value >> 8 & 0xFF);
			data[3] = (short) (byte) ((long) value & 0xFF);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;
		}
		case DREHREGlERART_32_S:{
			short data[] = new short[4];
			data[0] = (short) (byte) ((int) value >> 24 & 0xFF);
			data[1] = (short) (byte) ((int) value >> 16 & 0xFF);
			data[2] = (short) (byte) ((int) value >> 8 & 0xFF);
			data[3] = (short) (byte) ((int) value & 0xFF);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;
		}
		case DREHREGlERART_32_F:{
			double bruch = FunctionsFromCorlo.knx_scaleDouble(value, factorA, factorB);
			// Sends the raw IEEE 754 bits of the scaled float, high byte first.
			int floatVersionOfDouble = Float.floatToIntBits((float) bruch);
			short data[] = new short[4];
			data[0] = (short) (byte) (floatVersionOfDouble >> 24 & 0xFF);
			data[1] = (short) (byte) (floatVersionOfDouble >> 16 & 0xFF);
			data[2] = (short) (byte) (floatVersionOfDouble >> 8 & 0xFF);
			data[3] = (short) (byte) (floatVersionOfDouble & 0xFF);
			changelistener.onProgressChanged(this, value, true, 0, data);
			break;}
		default: {
			Log.e("AlleVik","Unknown Drehreglertype"+this.getClass().getSimpleName()+"at: "+ Thread.currentThread().getStackTrace()[2].getLineNumber());
			break;
		}

		}

	}
	
	private boolean isrgb() {
		return checkrgb(function);
	}

	/**
	 * Angles are already clamped into the arc by the caller. The +360 wrap only matters if
	 * actualangle is less than startangel.
	 */
	private void calculatenewvalue(float actualangle) {
		processdegrees = (actualangle - startangel);
		processdegrees = (processdegrees < 0) ? processdegrees + (float) 360
				: processdegrees;
		calculatevalue();
	}

	//Aufloesung beachten 
	private long divideValue(long valuetoDivide) {

		long newValue;
		if (valuetoDivide >= 0) {
			long modulo = valuetoDivide % (long) (aufloesung * 10);

			if ((double) modulo >= aufloesung * 10 / 2.0) {
				newValue = (long) (valuetoDivide + aufloesung * 10 - modulo);
			} else {
				newValue = valuetoDivide - modulo;
			}

		} else {
			long modulo2 = (long) (Math.abs(valuetoDivide) % (long) (aufloesung * 10));
			if ((double) modulo2 >= aufloesung * 10 / 2.0) {
				newValue = (long) (valuetoDivide - aufloesung * 10 + modulo2);
			} else {
				newValue = valuetoDivide + modulo2;
			}
		}
		return newValue;

	}

	//Umrechnung auf den Minimalen Wert
	private long scaleValue(long valueintens) {
		long valueConverted = (long) (divideValue((long) (valueintens
				- minvalue * 10)) + (long) (minvalue * 10));
		Log.v("myApp", "valueConverted ++++ " + valueConverted);
		
		if (valueConverted > maxvalue * 10) {
			valueConverted = divideValue((long) (maxvalue * 10 - aufloesung * 10 - minvalue * 10))
					+ (long) (minvalue * 10);
		} else if (valueConverted < minvalue * 10) {
			valueConverted = (long) (minvalue * 10);
		}
		return valueConverted;
	}

	//Wert eruieren des aktuellen Objektes
	private void calculatevalue() {
		if (isdouble()) {
			// Straight-line mapping: with the defaults, 56 units over 280 degrees is 0.2 per
			// degree. So 141 degrees gives 18.2, snapped with step 0.5 to 18.0.
			value = (maxvalue - minvalue) / (endangel - startangel) * processdegrees + minvalue;

			long scale = (long) (value * 10);
			scale = scaleValue(scale);
			value = (double) scale / 10;
		} else {
			value = (maxvalue - minvalue) / (endangel - startangel) * processdegrees + minvalue;
			// The long division by 10 drops the decimal, so whole-number functions end up as
			// integers.
			value = scaleValue((long) (value * 10)) / 10;
		}

	}

	/**
	 * Inverse of calculatevalue. The +90 turns the down-is-zero angle back into atan2 terms. For
	 * value at minvalue and startangel 40, the angle is 130 degrees, which points down and to the
	 * left.
	 */
	private void init() {
		//neuer Winkel wird definiert
		processdegrees = ((value - minvalue) * (double) (endangel - startangel))
				/ (maxvalue - minvalue);
		double raddegrees = (processdegrees + startangel + 90) % 360;
		double angleInRadians = raddegrees * Math.PI / 180.0;
		x = (float) Math.cos(angleInRadians);
		y = (float) Math.sin(angleInRadians);
	}
	
	/**
	 * Stores the value as given, with no clamping or snapping, and does not call the listener.
	 */
	public void setprogress(double progress){
		value=progress;
		init();
		invalidate();
	}

	public void setanzeigetextausserhalb(boolean txtinnen){
		anzeigetextausserhalb = txtinnen;
		init();
		invalidate();
	}
	
	public void setanzeigetextmitte(boolean txtinnen){
		anzeigetextmitte = txtinnen;
		init();
		invalidate();
	}
	
	public void setanzeigeinspace(boolean txtinnen){
		anzeigetextinspaceholder = txtinnen;
		init();
		invalidate();
	}

	public boolean getanzeigetextinspaceholder() {
		return anzeigetextinspaceholder;
	}

	public boolean getanzeigeinspacevalue() {
		return anzeigevalue;
	}

	public String gettext() {
		return textmitte;
	}

	public String getEinheit() {

		return textEinheit;
	}

	public double getprogress() {
		return value;
	}

	public short[] getrgb() {
		return FunctionsFromCorlo.floatToRGB(value);
	}

	//verschiedene Setter Methoden
	public void setTextname(String text) {
		textmitte = text;
		invalidate();
	}

	public void setTextEinheit(String einheit) {
		textEinheit = einheit;
		invalidate();
	}

	public void setbackground(int background) {
		this.background = background;
		invalidate();
	}

	/**
	 * An overload, not an override of View.setOnClickListener, because the parameter type is
	 * different. It sets the listener that writeDataToListener and the touch callbacks use.
	 */
	public void setOnClickListener(ONCIRCULARCHANGELISTENER listener) {
		this.changelistener = listener;
		invalidate();

	}

	public void setFunction(int function) {
		this.function = function;
		invalidate();

	}

	public int getFunction() {

		return this.function;
	}

	/**
	 * The conversion depends on function, so setFunction must come first. Otherwise the default
	 * branch passes the number through unchanged.
	 */
	public void setMinimum(double minimum) {
		minvalue = ConvertValuesIndependeceOFKIND(minimum, false);
		invalidate();
	}

	public void setMaximum(double maximum) {
		maxvalue = ConvertValuesIndependeceOFKIND(maximum, false);
		invalidate();
	}

	public void setAufloesung(double aufloesungloc) {
		aufloesung = ConvertValuesIndependeceOFKIND(aufloesungloc, true);
		invalidate();

	}

	/**
	 * No redraw is needed because these factors only change the bytes sent to the listener.
	 */
	public void setfactors(int A, int B) {

		factorA = A;
		factorB = B;

	}



	/**
	 * Scales a configured number for the current function. For example, TEMP turns 255 into 25.5,
	 * and 32_US cuts 12.34 to 12.3. DREHREGlERART_100 divides only the resolution, and
	 * RGB_EINZELOBJEKT falls to the default, which leaves the number unchanged.
	 */
	private double ConvertValuesIndependeceOFKIND(double value, boolean aufloesung) {

		double newvalue = 0;

		switch (function) {

		case DREHREGlERART_255:
			newvalue = value;
			break;
		case DREHREGlERART_100:
			if (aufloesung) {
				newvalue = value / 10.0;
			} else {
				newvalue = value;
			}
			break;
		case DREHREGlERART_360:
			newvalue = value;
			break;
		case DREHREGlERART_16_US:
			newvalue = value;
			break;
		case DREHREGlERART_16_S:
			newvalue = value;
			break;
		case DREHREGlERART_16_F:
			newvalue = value / 10;
			break;
		case DREHREGlERART_32_US:
			// auf eine Nachkommastelle abschneiden
			newvalue = (int) (value * 10) / 10.0;
			break;
		case DREHREGlERART_32_S:
			newvalue = value;
			break;
		case DREHREGlERART_32_F:
			newvalue = value / 10;
			break;
		case DREHREGlERART_TEMP:
			newvalue = value / 10.0;
			break;
		case DREHREGlERART_RGB:
			newvalue = value;
			break;
		default:
			newvalue = value;
			break;
		}
		return newvalue;
	}

	/**
	 * Decides whether values are shown with decimals. Only TEMP, 16_F, 32_F and 100 return true;
	 * unknown codes return false.
	 */
	public static boolean checkdouble(int functiontest) {
		switch (functiontest) {

		case DREHREGlERART_TEMP:
			return true;

		case DREHREGlERART_16_F:
			return true;
		case DREHREGlERART_32_F:
			return true;
		case DREHREGlERART_100:
			return true;
		case DREHREGlERART_255:
			return false;
		case DREHREGlERART_360:
			return false;
		case DREHREGlERART_16_US:
			return false;
		case DREHREGlERART_16_S:
			return false;
		case DREHREGlERART_RGB:
			return false;
		case DREHREGlERART_RGB_EINZELOBJEKT:
			return false;
		case DREHREGlERART_32_US:
			return false;
		case DREHREGlERART_32_S:
			return false;

		}
		return false;

	}

	/**
	 * Only the two RGB codes return true. This turns on the full-circle, label-free drawing in
	 * onDraw.
	 */
	public static boolean checkrgb(int functiontest) {
		switch (functiontest) {

		case DREHREGlERART_TEMP:
			return false;

		case DREHREGlERART_16_F:
			return false;
		case DREHREGlERART_32_F:
			return false;
		case DREHREGlERART_100:
			return false;
		case DREHREGlERART_255:
			return false;
		case DREHREGlERART_360:
			return false;
		case DREHREGlERART_16_US:
			return false;
		case DREHREGlERART_16_S:
			return false;
		case DREHREGlERART_RGB:
			return true;
		case DREHREGlERART_RGB_EINZELOBJEKT:
			 return true;
		case DREHREGlERART_32_US:
			return false;
		case DREHREGlERART_32_S:
			return false;

		}
		return false;

	}
	
	/**
	 * Unlike checkrgb, this is true only for DREHREGlERART_RGB, not for
	 * DREHREGlERART_RGB_EINZELOBJEKT.
	 */
	public static boolean isrgbDreierNachricht(int functionrgb) {
		switch (functionrgb) {

		case DREHREGlERART_RGB:
			return true;

		}
		return false;

	}

	/**
	 * Callback for touch tracking and value changes. onProgressChanged gets the dial, its current
	 * value and the encoded bytes.
	 */
	public interface ONCIRCULARCHANGELISTENER {

		void onProgressChanged(Drehregler drehregler, double circularprogress,
				boolean fromuser, int colorcode, short[] data);

		void onStartTrackingTouch();

		void onStopTrackingTouch();

	}

}
