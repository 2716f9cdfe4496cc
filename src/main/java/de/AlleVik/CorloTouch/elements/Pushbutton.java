/*
 * Custom Android View that draws one touch surface and turns its touches into callbacks on an
 * OnPushbuttonClickListener, with behaviour chosen by the function code. onTouchEvent moves the
 * status field through idle, pressed and active states on down, up and cancel, sends one-byte
 * payloads through the listener, and for some functions posts mLongPressed with a delay. When that
 * runnable fires, the Handler's handleMessage sends the long-press payloads and sets the
 * alreadycalledbyhandler flags that the later release or cancel reads to decide what, if anything,
 * to send. onDraw is driven by the same status and function fields: it picks a background bitmap
 * from status and form, overlays a symbol looked up by resource name, and draws an upper title and
 * a lower value text. The setters store configuration from the hosting code, and most of them call
 * invalidate so the next frame shows the change.
 */
package de.AlleVik.CorloTouch.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import de.AlleVik.CorloTouch.R;

/**
 * All state is per instance and is read and written both from touch callbacks and from the
 * Handler; both run on the thread whose Looper the Handler was bound to, so the flags need no
 * locking as long as the view is built on the UI thread.
 */
public class Pushbutton extends View {

	// Status für Taster
	public static final int IDLEPUSHBUTTON = 0;
	/**
	 * The four status values form a cycle: a press from IDLEPUSHBUTTON shows PRESSEDFROMIDLE, a
	 * press from ACTIVE shows PRESSEDFROMACTIVE, and the release decides the next resting state;
	 * onDraw has a bitmap set for each of the four and treats any other int like idle.
	 */
	public static final int PRESSEDFROMIDLE = 1;
	public static final int ACTIVE = 2;
	public static final int PRESSEDFROMACTIVE = 3;

	// Status für Automatik Taster (nicht Selbsthaltend)
	public static final int EINMALEINS = 0;
	public static final int EINMALZWEI = 1;
	public static final int EINMALDREI = 2;
	public static final int ZWEIMALEINS = 3;
	public static final int ZWEIMALZWEI = 4;
	public static final int DREIMALEINS = 5;
	public static final int DREIMALZWEI = 6;
	public static final int DREIMALDREI = 7;
	/**
	 * Same number as the arg1 marker that mLongPressed puts into its message and that
	 * handleMessage compares against as a literal.
	 */
	public static final int LONGPRESSED = 99;

	// Flächenarten

	// Flächenart Anzeige
	public static final int FLAECHENART_KEINE_FUNKTION 				= 0;
	/**
	 * Function codes stored in the function field; the touch and draw switches compare against
	 * them, so a code that matches no case still draws but does nothing on touch beyond locking
	 * and unlocking the screen.
	 */
	public static final int FLAECHENART_ANZEIGE_1_0     			= 1;
	public static final int FLAECHENART_ANZEIGE_DATUM				= 5;
	public static final int FLAECHENART_ANZEIGE_UHRZEIT				= 6;
	public static final int FLAECHENART_ANZEIGE_8_BIT_255    		= 10;
	public static final int FLAECHENART_ANZEIGE_8_BIT_100     		= 11;
	public static final int FLAECHENART_ANZEIGE_8_BIT_360 			= 12;

	public static final int FLAECHENART_ANZEIGE_16_BIT_US 			= 15;
	public static final int FLAECHENART_ANZEIGE_16_BIT_S 			= 16;
	public static final int FLAECHENART_ANZEIGE_16_BIT_FL 			= 17;

	public static final int FLAECHENART_ANZEIGE_32_BIT_US 			= 20;
	public static final int FLAECHENART_ANZEIGE_32_BIT_S 			= 21;
	public static final int FLAECHENART_ANZEIGE_32_BIT_FL 			= 22;

	public static final int FLAECHENART_ANZEIGE_TEXT 				= 25;
	public static final int FLAECHENART_ANZEIGE_ENERGIE 			= 30;

	//Flächenart Eingeabe Standard
	public static final int FLAECHENART_EINGABE_1 					= 100;
	/**
	 * The five codes from 100 to 110 are the only input codes isnumberValue rejects, so they keep
	 * the lower texts given through setTextein and setTextaus.
	 */
	public static final int FLAECHENART_EINGABE_0 					= 101;
	public static final int FLAECHENART_EINGABE_DR_1_LOS_0 			= 105;
	public static final int FLAECHENART_EINGABE_DR_0_LOS_1 			= 106;
	public static final int FLAECHENART_EINGABE_UMSCHALTEN 		    = 110;

	public static final int FLAECHENART_EINGABE_DATUM 				= 120;
	public static final int FLAECHENART_EINGABE_UHRZEIT				= 121;
	public static final int FLAECHENART_EINGABE_8_BIT_SZENE			= 123;
	public static final int FLAECHENART_EINGABE_8_BIT_255			= 125;
	public static final int FLAECHENART_EINGABE_8_BIT_100			= 126;
	public static final int FLAECHENART_EINGABE_8_BIT_360			= 127;

	public static final int FLAECHENART_EINGABE_16_BIT_US 			= 130;
	public static final int FLAECHENART_EINGABE_16_BIT_S 			= 131;
	public static final int FLAECHENART_EINGABE_16_BIT_FL 			= 132;

	public static final int FLAECHENART_EINGABE_32_BIT_US 			= 135;
	public static final int FLAECHENART_EINGABE_32_BIT_S 			= 136;
	public static final int FLAECHENART_EINGABE_32_BIT_FL 			= 137;

	public static final int FLAECHENART_EINGABE_TEXT 				= 140;
	public static final int FLAECHENART_EINGABE_ENERGIE 			= 145;

	//Flächenart Bedienfunktionen
	public static final int FLAECHENART_BEDIEN_DIMMEN_HELLER		= 150;
	public static final int FLAECHENART_BEDIEN_DIMMEN_DUNKLER       = 151;
	public static final int FLEACHENART_BEDIEN_DIMMEN_HELLER_DUNKLER= 152;
	/**
	 * LZ1_KZ and LZ0_KZ behave the same except for the value byte, 1 or 0, that they send.
	 */
	public static final int FLEACHENART_BEDIEN_LZ1_KZ               = 161; 
	public static final int FLEACHENART_BEDIEN_LZ0_KZ               = 160;

	//Flächenart Sonderfunktion
	public static final int FLAECHENART_AUTOMATIKNAVIGATION			= 172;
	/**
	 * On release each navigation code hands valuefirst, cut to int, to its own listener method as
	 * the page or target number.
	 */
	public static final int FLEACHENART_SYSTEMNAVIGATION			= 171;
	public static final int FLEACHENART_SEITENNAVIGATION			= 170;

	//Passwort
	public static final int FLAECHENART_PASSKEY						= 999;

	/**
	 * textoben is the upper title; textunten_ein and textunten_aus are the lower texts for the on
	 * and off look, chosen at the end of onDraw.
	 */
	private String textoben = "";
	private String textunten_ein = "";
	private String textunten_aus = "";
	/**
	 * Drawable resource names, not ids; onDraw resolves them with getIdentifier on every draw, and
	 * a name that resolves to 0 or a null field draws no symbol.
	 */
	private String symbolidOn = "";
	private String symbolidOff = "";
	/**
	 * Appended after the lower text; onDraw overwrites the field with "%" for dimming and LZ
	 * functions, so a unit set earlier is lost for those.
	 */
	private String einheit = "";
	/**
	 * When false, onTouchEvent returns false at once, so the view does not consume the gesture and
	 * nothing is sent.
	 */
	private boolean touchable = true;
	/**
	 * Form factor 0 to 7 choosing the bitmap set in onDraw; any other value falls back to the 1x1
	 * up image for every status.
	 */
	private int form = 0;
	/**
	 * Set to true by onDraw according to form and not set back to false anywhere in this class;
	 * twoline picks the smaller text spacing divider, threeRow allows a long title to be split
	 * into two lines.
	 */
	boolean twoline = false;
	boolean threeRow = false;

	/**
	 * valuefirst serves many functions: displayed number, scene number, navigation target, and the
	 * 0 or 1 written by the binary inputs on touch; onDraw may overwrite it with valuesecond.
	 */
	private double valuefirst;
	private double valuesecond;
	/**
	 * Shown as lower text for the functions isstringValue accepts, with null drawn as an empty
	 * string, and passed to onEditTextButtonClick on release of an input surface.
	 */
	private String stringvalue;

	/**
	 * One of the four status constants during normal use; setstatus can store any int, which
	 * onDraw draws like idle.
	 */
	private int status;
	private int function;
	/**
	 * Delays in milliseconds for postDelayed: timeshort runs from the press to the first
	 * long-press message, timelong from that message to the second one, which only LZ functions
	 * schedule.
	 */
	private int timeshort;
	private int timelong;
	private int factorA;
	private int factorB;
	/**
	 * alreadycalledbyhandler is true once a long-press message has been handled for the current
	 * press, so the release sends a stop or nothing instead of the short-press payload;
	 * alreadycalledbyhandlerSecond marks the second message for LZ functions. Release and cancel
	 * clear both for the next press.
	 */
	private boolean alreadycalledbyhandler;
	private boolean alreadycalledbyhandlerSecond;
	/**
	 * Control which of the two values appear in the lower text; when only the second is shown
	 * onDraw copies it into valuefirst.
	 */
	private boolean showsecondValue;
	private boolean showfirstValue;
	/**
	 * Direction toggle for the combined dimming function: false makes the next long press brighten
	 * with 0x09, true darken with 0x01; the listener receives each new value through
	 * ResetDimmingStatus and can hand it back with setDimmingsstatus.
	 */
	private boolean dimmingStatus;
	/**
	 * When set, a dimming long press shows PRESSEDFROMIDLE instead of PRESSEDFROMACTIVE, and the
	 * next release or cancel forces the idle state, clears the flag and reports false through
	 * ResetGoInIdle.
	 */
	private boolean goInIdleAfterRelease;
	/**
	 * Only read when a scene surface is pressed: without it no long-press timer is posted, so
	 * every release plays the scene.
	 */
	private boolean isEditierbar;

	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * builds the view and its messages run on that thread; messages without the 99 marker only
	 * cause a redraw.
	 */
	@SuppressLint("HandlerLeak")
	final Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.arg1 == 99)
			{
				// Function codes with no case here, including the plain inputs, ignore the
				// long-press message.
				switch (function) {
				case Pushbutton.FLAECHENART_EINGABE_8_BIT_SZENE: //Szenen

					// The surface is drawn pressed-from-active while the finger stays down after
					// the scene long press.
					status = Pushbutton.PRESSEDFROMACTIVE;

					if (mOnClickListener != null) {
						//Szenenaufruf + Lernen
						int value = (int) valuefirst;
						// Keeps the low six bits of the scene number and sets bit 7: valuefirst 5
						// gives 0x85, and 70 gives 70 & 0x3f = 6, so 0x86; a short release sends
						// the same six bits without bit 7.
						value = 0x80 | (value & 0x3f);
						byte[] data = new byte[1];
						data[0] = (byte) value;
						// The release sends nothing, so the idle state it ends in is reported here.
						mOnClickListener.onClick(Pushbutton.this, Pushbutton.IDLEPUSHBUTTON, true, 0, data);
					}
					// Tells the release path that the learn message has already gone out, so the
					// release only clears this flag and sends nothing.
					alreadycalledbyhandler = true;
					break;

				case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_DUNKLER: //dimmen dunkler
					// The pressed status kept while dimming runs depends on goInIdleAfterRelease,
					// so the surface looks as if pressed from idle when it will go idle on
					// release.
					if(goInIdleAfterRelease)
						status = Pushbutton.PRESSEDFROMIDLE;
					else
						status = Pushbutton.PRESSEDFROMACTIVE;

					if (mOnClickListener != null) {
						// Start Dimmen dunkel
						byte[] data = new byte[] { 0x01 };
						// The range argument is 1 for a long-press dimming start and for the stop
						// sent on release, and 0 for the single values sent on a short tap.
						mOnClickListener.onClick(Pushbutton.this, status, true, 1, data);
					}
					alreadycalledbyhandler = true;
					break;

				case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_HELLER: //dimmen heller
					if(goInIdleAfterRelease)
						status = Pushbutton.PRESSEDFROMIDLE;
					else
						status = Pushbutton.PRESSEDFROMACTIVE;

					if (mOnClickListener != null) {
						// Start Dimmen hell
						byte[] data = new byte[] { 0x09 };
						mOnClickListener.onClick(Pushbutton.this, status, true, 1, data);
					}
					alreadycalledbyhandler = true;
					break;

				case Pushbutton.FLEACHENART_BEDIEN_DIMMEN_HELLER_DUNKLER: //dimmen zum heller oder dunkler emdium
					if(goInIdleAfterRelease)
						status = Pushbutton.PRESSEDFROMIDLE;
					else
						status = Pushbutton.PRESSEDFROMACTIVE;

					// The direction follows dimmingStatus as it stood at the long press: false
					// sends 0x09, true sends 0x01. Each branch flips the flag before
					// reporting it to the listener.
					if (!dimmingStatus) {
						// Start Dimmen hell
						dimmingStatus = true;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0x09 };
							mOnClickListener.onClick(Pushbutton.this, status, true, 1, data);
							// Reports the flipped direction so the listener can keep it and
							// restore it later through setDimmingsstatus.
							mOnClickListener.ResetDimmingStatus(Pushbutton.this,
									dimmingStatus);

						}

					} else {
						// Start Dimmen dunkel
						dimmingStatus = false;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0x01 };
							mOnClickListener.onClick(Pushbutton.this, status, true, 1, data);
							mOnClickListener.ResetDimmingStatus(Pushbutton.this,
									dimmingStatus);

						}

					}

					alreadycalledbyhandler = true;
					break;

				// First message, timeshort after the press: sends 0x01 with range 0 and schedules
				// the same runnable again after timelong. Second message: only shows the deeper
				// pressed look and sets alreadycalledbyhandlerSecond, so the release sends
				// nothing. With timeshort 500 and timelong 2000, a release at 600 ms sends 1 with
				// range 1, while a release at 3000 ms, after both messages, sends nothing more.
				case Pushbutton.FLEACHENART_BEDIEN_LZ1_KZ:  //LZ1_KZ
					if (!alreadycalledbyhandler) {
						// Reposts the same mLongPressed; when it fires again
						// alreadycalledbyhandler is already true, which routes it into the else
						// branch.
						handler.postDelayed(mLongPressed, timelong);
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0x01 };
							mOnClickListener.onClick(Pushbutton.this, status, true, 0, data);
						}

						alreadycalledbyhandler = true;
					} else {
						status = Pushbutton.PRESSEDFROMACTIVE;

						alreadycalledbyhandlerSecond = true;
					}
					break;

				// Same two-stage sequence as LZ1_KZ, with 0x00 as the value byte.
				case Pushbutton.FLEACHENART_BEDIEN_LZ0_KZ:  //LZ0_KZ
					if (!alreadycalledbyhandler) {
						handler.postDelayed(mLongPressed, timelong);
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0x00 };
							mOnClickListener.onClick(Pushbutton.this, status, true, 0, data);
						}

						alreadycalledbyhandler = true;
					} else {
						status = Pushbutton.PRESSEDFROMACTIVE;

						alreadycalledbyhandlerSecond = true;
					}
					break;
				}
			}
			// Runs for every message so that a status changed above appears in the next frame.
			invalidate();
		}
	};
	/**
	 * Wraps the long-press marker into a Message so the work runs in handleMessage; it is posted
	 * with postDelayed on press, and removeCallbacks on an early release keeps it from firing.
	 */
	Runnable mLongPressed = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			msg.arg1 = 99;
			handler.sendMessage(msg);

		}
	};

	/**
	 * The form argument is not stored; form stays 0, the 1x1 look, until setform is called.
	 */
	public Pushbutton(Context context, int form) {
		super(context);
	}

	public Pushbutton(Context context) {
		super(context);
	}

	/**
	 * Constructor used when the view is inflated from XML; all fields keep their defaults until
	 * the setters are called.
	 */
	public Pushbutton(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Draws in three layers: a background bitmap scaled to the view, an optional symbol, then the
	 * title and the lower value text. Every bitmap is decoded from resources on each call and
	 * recycled after drawing. The lower texts are recomputed here from function, values and flags,
	 * so onDraw also writes textunten_ein, textunten_aus, einheit and in one case valuefirst.
	 */
	@SuppressLint("DrawAllocation")
    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Surfaces with function 0 draw nothing at all, not even the background.
		if (function == Pushbutton.FLAECHENART_KEINE_FUNKTION) {
			return;
		}
		Bitmap image = null;
		
		// One Paint serves both texts; size, colour and alignment are reset before each text
		// block.
		Paint paint = new Paint();

		//Png aus drawable auswählen
		switch (status) {
		case IDLEPUSHBUTTON:
			// switch formfaktor
			switch (form) {
			case 0:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up);
				

				break;

			case 1:
				// 1x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x2_pushbutton_up);
				twoline = true;
				break;

			case 2:
				// 1x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x3_pushbutton_up);
				twoline = true;

				break;

			case 3:
				// 2x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x1_pushbutton_up);

				break;

			case 4:
				// 2x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x2_pushbutton_up);
				twoline = true;
				break;

			case 5:
				// 3x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x1_pushbutton_up);
				threeRow = true;

				break;

			case 6:
				// 3x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x2_pushbutton_up);
				twoline = true;
				threeRow = true;

				break;
			case 7:
				// 3x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x3_pushbutton_up);
				twoline = true;
				threeRow = true;

				break;
			default:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up);

				break;
			}
			break;

		// Pressed-from-idle images; form 7 uses an image name that differs from the pattern of the
		// other forms.
		case PRESSEDFROMIDLE:
			// Pressed

			// switch formfaktor
			switch (form) {
			case 0:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up_pressed_shadow);

				break;

			case 1:
				// 1x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x2_pushbutton_up_pressed_shadow);
				twoline = true;
				break;

			case 2:
				// 1x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x3_pushbutton_up_pressed_shadow);
				twoline = true;

				break;

			case 3:
				// 2x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x1_pushbutton_up_pressed_shadow);

				break;

			case 4:
				// 2x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x2_pushbutton_up_pressed_shadow);
				twoline = true;
				break;

			case 5:
				// 3x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x1_pushbutton_up_pressed_shadow);
				threeRow = true;

				break;

			case 6:
				// 3x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x2_pushbutton_up_pressed_shadow);
				threeRow = true;
				twoline = true;
				break;
			case 7:
				// 3x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x3_pushbutton_down_dark_pressed);
				threeRow = true;
				twoline = true;
				break;
			default:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up);
				break;
			}

			break;

		// Active images show the surface held down while no finger touches it, as after a toggle
		// or dimming release.
		case ACTIVE:
			// Active
			// switch formfaktor
			switch (form) {
			case 0:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_down_pressed);

				break;

			case 1:
				// 1x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x2_pushbutton_down_pressed);
				twoline = true;
				break;

			case 2:
				// 1x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x3_pushbutton_down_pressed);
				twoline = true;

				break;

			case 3:
				// 2x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x1_pushbutton_down_pressed);

				break;

			case 4:
				// 2x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x2_pushbutton_down_pressed);
				twoline = true;
				break;

			case 5:
				// 3x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x1_pushbutton_down_pressed);
				threeRow = true;

				break;

			case 6:
				// 3x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x2_pushbutton_down_pressed);
				threeRow = true;
				twoline = true;

				break;
			case 7:
				// 3x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x3_pushbutton_down_pressed);
				threeRow = true;
				twoline = true;
				break;
			default:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up);
				break;
			}

			break;

		// Pressed-from-active images, drawn while a finger is down on an active surface or during
		// a long press.
		case PRESSEDFROMACTIVE:
			// switch formfaktor
			switch (form) {
			case 0:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_down_pressed_shadow);

				break;

			case 1:
				// 1x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x2_pushbutton_down_pressed_shadow);
				twoline = true;
				break;

			case 2:
				// 1x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x3_pushbutton_down_pressed_shadow);
				twoline = true;

				break;

			case 3:
				// 2x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x1_pushbutton_down_pressed_shadow);

				break;

			case 4:
				// 2x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x2_pushbutton_down_pressed_shadow);
				twoline = true;
				break;

			case 5:
				// 3x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x1_pushbutton_down_pressed_shadow);
				threeRow = true;

				break;

			case 6:
				// 3x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x2_pushbutton_down_pressed_shadow);
				threeRow = true;
				twoline = true;

				break;
			case 7:
				// 3x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x3_pushbutton_down_deeper);
				threeRow = true;
				twoline = true;
				break;
			default:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up);
				break;
			}

			break;
			
		// Reached only for a status outside the four constants, for example one stored through
		// setstatus; it draws the same images as idle.
		default:
			// switch formfaktor
			switch (form) {
			case 0:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up);
				

				break;

			case 1:
				// 1x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x2_pushbutton_up);
				twoline = true;
				break;

			case 2:
				// 1x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x3_pushbutton_up);
				twoline = true;

				break;

			case 3:
				// 2x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x1_pushbutton_up);

				break;

			case 4:
				// 2x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a2x2_pushbutton_up);
				twoline = true;
				break;

			case 5:
				// 3x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x1_pushbutton_up);
				threeRow = true;

				break;

			case 6:
				// 3x2
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x2_pushbutton_up);
				threeRow = true;
				twoline = true;


				break;
			case 7:
				// 3x3
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a3x3_pushbutton_up);
				threeRow = true;
				twoline = true;


				break;
			default:
				// 1x1
				image = BitmapFactory.decodeResource(getResources(),
						R.drawable.a1x1_pushbutton_up);

				break;
			}
			break;

		}
		
		
		// skalierung bilde, bild auf canvas aufspannen
		Bitmap scaledImage = Bitmap
				.createScaledBitmap(image, getWidth(), getHeight(), true);
		// The image is stretched to the current view size on every draw, so the bitmap's aspect
		// ratio does not have to match the view.
		canvas.drawBitmap(scaledImage, 0, 0, null);
		
		// Bitmaps recyclen
		image.recycle();
		// Both decoded bitmaps are recycled right after drawing; the next onDraw decodes them
		// again.
		scaledImage.recycle();
		
		//Symbol
		Bitmap symbolAn = null;

		// Symbol auswählen
		if (status == Pushbutton.ACTIVE
				|| status == Pushbutton.PRESSEDFROMACTIVE
				|| (status == Pushbutton.PRESSEDFROMIDLE && function == Pushbutton.FLAECHENART_EINGABE_DR_1_LOS_0)
				|| (status == Pushbutton.IDLEPUSHBUTTON && function == Pushbutton.FLAECHENART_EINGABE_DR_0_LOS_1)
				|| (valuefirst == 1 && function == Pushbutton.FLAECHENART_ANZEIGE_1_0)
				|| isAnzeige() || isStandardEingabe()
				|| function == FLAECHENART_AUTOMATIKNAVIGATION
				|| function == FLEACHENART_SYSTEMNAVIGATION
				|| function == FLEACHENART_SEITENNAVIGATION
				

				|| function == Pushbutton.FLAECHENART_EINGABE_0
				|| function == Pushbutton.FLAECHENART_EINGABE_1
				|| function == FLEACHENART_BEDIEN_LZ0_KZ	
				|| function == FLEACHENART_BEDIEN_LZ1_KZ	) {

			// The on-symbol is used when the surface is active or pressed from active, when
			// DR_1_LOS_0 is pressed, when DR_0_LOS_1 rests in idle, when ANZEIGE_1_0 holds 1, and
			// for every display, standard input, navigation, EINGABE_0, EINGABE_1 and LZ function;
			// otherwise the off-symbol is drawn. A toggle surface therefore shows the off-symbol
			// in idle and the on-symbol once active.
			if (symbolidOn != null) {
				// Looks the name up among the app's own drawables; a resId of 0 means no such
				// drawable exists.
				int resId = getContext().getResources().getIdentifier(symbolidOn,
						"drawable", getContext().getPackageName());

				if (resId != 0) {
					symbolAn = BitmapFactory.decodeResource(getResources(), resId);
				} else {
					symbolAn = null; // Symbol existiert nicht
				}
			} else {
				symbolAn = null;
			}

		} else {

			if (symbolidOff != null) {
				int resId = getContext().getResources().getIdentifier(
						symbolidOff, "drawable", getContext().getPackageName());

				if (resId != 0) {
					symbolAn = BitmapFactory.decodeResource(getResources(), resId);
				} else {
					symbolAn = null; // Symbol existiert nicht
				}
			} else {
				symbolAn = null;
			}
		}
		
		//Wert der Verfersung holen
		int slide = 0;
		
		// The slide offset moves symbol and texts right and down to look pressed: 0 in idle, the
		// deeper dimension for both pressed states, and the lighter dimension for ACTIVE and any
		// other status.
		if (status == Pushbutton.IDLEPUSHBUTTON) {

			slide = 0;

		} else {
			if (status == Pushbutton.PRESSEDFROMIDLE
					|| status == Pushbutton.PRESSEDFROMACTIVE) {
				slide = (int) getResources().getDimension(
						R.dimen.slideondeeppress);

			} else {
				slide = (int) getResources()
						.getDimension(R.dimen.slideonpress);
			}
		}

		// ANZEIGE_1_0 surfaces never move, whatever status they hold.
		if(function==Pushbutton.FLAECHENART_ANZEIGE_1_0) //Fallbeschileidung wegen versetzung
			slide = 0;
		
		if (symbolAn != null) {
			// Centres the symbol with integer division and adds the slide: for a 200 px wide view,
			// a 64 px symbol and a slide of 4, x = 100 - 32 + 4 = 72.
			canvas.drawBitmap(symbolAn, getWidth() / 2 - symbolAn.getWidth()
					/ 2 + slide, getHeight() / 2 - symbolAn.getHeight() / 2
					+ slide, null);
			// recyclen
			symbolAn.recycle();
		}

	

		// TEXT

		float num = 0;
		// Text size comes from a dimension in pixels, cut to int so it can also be used in the
		// position sums below.
		int numbertext = (int) getResources().getDimension(R.dimen.TEXTGROSS);

		// num is the view height divided by a spacing divider read as a float; it places the title
		// from the top and the lower text from the bottom, and a two-row form uses the smaller
		// divider. With a height of 300 and a divider of 6, num would be 50.
		if (twoline) {
			TypedValue outValue = new TypedValue();
			getResources().getValue(R.dimen.dividertextspacesmall, outValue,
					true);
			num = getHeight() / outValue.getFloat();

		}else{
			TypedValue outValue = new TypedValue();
			getResources().getValue(R.dimen.dividertextspace, outValue,
					true);
			num = getHeight() / outValue.getFloat();

		}
		// Textmittle
		paint.setTextAlign(Align.CENTER);
		paint.setColor(Color.WHITE);
		paint.setTextSize(numbertext);
		// A null title draws nothing; an empty title draws an empty string.
		if (textoben != null) {
			int textsize = textoben.length();

			// The title is split only when it is longer than 9 characters, the form has three
			// columns, the device is in portrait and the screen size class is below LARGE;
			// otherwise it is one line.
			if (textsize > 9 && threeRow
					&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
					&& (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
				// With spaces, the last word goes on the second line: "Kitchen Wall Lamp" is drawn
				// as "Kitchen Wall" above "Lamp".
				if (textoben.contains(" ")) {
					String[] words = textoben.split(" ");
					String zeile1 = "";
					String zeile2 = "";
					// All words except the last are joined into the first line with spaces;
					// the last word alone goes on the second line.
					for (int i = 0; i < words.length; i++) {
						if (i != words.length - 1)
							zeile1 = zeile1.length() == 0 ? words[i] : zeile1 + " " + words[i];
						else
							zeile2 = words[i];
					}

					// The second line sits exactly one text size below the first, both starting
					// from num / 2 so the pair stays near the top.
					canvas.drawText(zeile1, getWidth() / 2 + slide,
							num / 2 + numbertext / 2 + slide, paint);
					canvas.drawText(zeile2, getWidth() / 2 + slide, num / 2
							+ numbertext / 2 + slide + numbertext, paint);

				} else {
					// Aufsplitten
					char[] buffer1 = new char[textsize];
					textoben.getChars(0, 8, buffer1, 0);
					char[] buffer2 = new char[textsize];
					textoben.getChars(8, Math.min(16, textsize), buffer2, 0);

					// zeichnen
					String stringBuffer1 = String.copyValueOf(buffer1);
					String stringBuffer2 = String.copyValueOf(buffer2);

					canvas.drawText(stringBuffer1, getWidth() / 2 + slide, num
							/ 2 + numbertext / 2 + slide, paint);
					canvas.drawText(stringBuffer2, getWidth() / 2 + slide, num
							/ 2 + numbertext / 2 + slide + numbertext, paint);

				}
			} else {
				// Single-line title: baseline at num plus half the text size, shifted by the
				// slide.
				canvas.drawText(textoben, getWidth() / 2 + slide, numbertext / 2
						+ num + slide, paint);

			}

		}

		// Textunten
		numbertext = (int) getResources().getDimension(R.dimen.TEXTKLEIN);
		// The lower text uses the smaller text size held in the same numbertext variable, which
		// the baseline sums below rely on.
		paint.setTextAlign(Align.CENTER);
		paint.setColor(Color.WHITE);
		paint.setTextSize(numbertext);

		//Wenn Dimmen, dann % einheit
		if(function==Pushbutton.FLAECHENART_BEDIEN_DIMMEN_DUNKLER
				|| function==Pushbutton.FLAECHENART_BEDIEN_DIMMEN_HELLER
				|| function==Pushbutton.FLEACHENART_BEDIEN_DIMMEN_HELLER_DUNKLER
				|| function==FLEACHENART_BEDIEN_LZ0_KZ
				|| function==FLEACHENART_BEDIEN_LZ1_KZ
				)
		{
			// Writes the field itself, so for these functions any unit given through
			// setTextEinheit is replaced for good.
			einheit = "%";
		}

		
		//First anzeigen wenn nichts oder nur second da
		if(!showfirstValue&& showsecondValue)
		{
			// Overwrites the stored valuefirst, so the copied value stays after this draw and is
			// what a navigation or scene release would later use.
			valuefirst = valuesecond;
		}
		
		//Wenn Nummer wert anzeigen
		if(isnumberValue()){
			// For every function isnumberValue accepts, both lower texts are rebuilt here,
			// replacing anything set through setTextein or setTextaus. String functions win first,
			// then floats, then the long formats, then int: a 16_BIT_FL value of 21.5 shows
			// "21.5", an 8_BIT_255 value of 200.7 shows "200" because the int cast cuts toward
			// zero.
			if(isstringValue())
			{
				textunten_ein = stringvalue == null? "": stringvalue;
				textunten_aus = stringvalue == null? "": stringvalue;
			}
			else
			{
				if(isdoubleValue())
				{
					textunten_aus =  Double.toString(valuefirst);
					textunten_ein =  Double.toString(valuefirst);
				}
				else
				{
					if(isLongValue())
					{
						// Energy and 32-bit unsigned values are cut to long because a value such
						// as 4000000000 exceeds int range, where the int cast would stop at
						// Integer.MAX_VALUE.
						textunten_aus =  Long.toString((long)valuefirst);	
						textunten_ein =  Long.toString((long)valuefirst);	
					}
					else					
					{
						textunten_aus =  Integer.toString((int)valuefirst);	
						textunten_ein =  Integer.toString((int)valuefirst);	
					}
					
				}

			}
		}
				
		// Both values: first value, unit, seven spaces, second value as int. With valuefirst 50,
		// unit "%" and valuesecond 20 the text is "50%       20", drawn below with " %" appended
		// as "50%       20 %".
		if(showfirstValue && showsecondValue)
		{
			textunten_aus = textunten_aus + einheit + "       " +  Integer.toString((int)valuesecond);
			textunten_ein = textunten_ein + einheit + "       " +  Integer.toString((int)valuesecond);
			
		}

		// Dimming and LZ surfaces with neither value enabled show only the unit in the lower line.
		if(!showfirstValue &&!showsecondValue && (function==Pushbutton.FLAECHENART_BEDIEN_DIMMEN_DUNKLER
				|| function==Pushbutton.FLAECHENART_BEDIEN_DIMMEN_HELLER
				|| function==Pushbutton.FLEACHENART_BEDIEN_DIMMEN_HELLER_DUNKLER
				|| function==FLEACHENART_BEDIEN_LZ0_KZ
				|| function==FLEACHENART_BEDIEN_LZ1_KZ))
		{
			textunten_ein = "";
			textunten_aus = "";

		}

		
		// Navigation and scene surfaces never show a lower value text.
		if(function == Pushbutton.FLEACHENART_SYSTEMNAVIGATION
		 ||function == Pushbutton.FLAECHENART_AUTOMATIKNAVIGATION
		 ||function == Pushbutton.FLEACHENART_SEITENNAVIGATION
		 ||function == Pushbutton.FLAECHENART_EINGABE_8_BIT_SZENE)
		{
			
			textunten_aus = "";
			textunten_ein = "";

		}
		
		// Chooses between the off and on lower text. Most functions show the off text in idle and
		// pressed-from-idle and the on text otherwise; ANZEIGE_1_0 shows off only while its value
		// is 0, DR_1_LOS_0 only while idle, DR_0_LOS_1 only while pressed from idle, and EINGABE_1
		// always shows the on text.
		if ((status == Pushbutton.IDLEPUSHBUTTON || status == Pushbutton.PRESSEDFROMIDLE)
				&& function != Pushbutton.FLAECHENART_ANZEIGE_1_0 && function != Pushbutton.FLAECHENART_EINGABE_DR_1_LOS_0
				&& function != Pushbutton.FLAECHENART_EINGABE_DR_0_LOS_1 && function != Pushbutton.FLAECHENART_EINGABE_1) 
		{
			
			// Lower baseline measured up from the bottom edge: height minus half the small text
			// size minus num, plus the slide.
			canvas.drawText(textunten_aus + " " + einheit, getWidth() / 2 + slide, getHeight()
					- (numbertext / 2) - num + slide, paint);

		} 
		else {
			
			if((function == Pushbutton.FLAECHENART_ANZEIGE_1_0) && valuefirst == 0)
			{
				canvas.drawText(textunten_aus + " " + einheit, getWidth() / 2 + slide, getHeight()
						- (numbertext / 2) - num + slide, paint);				
			}
			else
			{
				
				if(function == Pushbutton.FLAECHENART_EINGABE_DR_1_LOS_0 && status ==Pushbutton.IDLEPUSHBUTTON)
				{
					canvas.drawText(textunten_aus + " " + einheit, getWidth() / 2 + slide, getHeight()
							- (numbertext / 2) - num + slide, paint);
				}else
				{
					if(function == Pushbutton.FLAECHENART_EINGABE_DR_0_LOS_1 && status ==Pushbutton.PRESSEDFROMIDLE)
					{
						canvas.drawText(textunten_aus + " " + einheit, getWidth() / 2 + slide, getHeight()
								- (numbertext / 2) - num + slide, paint);
					}else
					{
						canvas.drawText(textunten_ein + " " + einheit, getWidth() / 2 + slide, getHeight()
								- (numbertext / 2) - num + slide, paint);
					}				
				}
			}

		}
	}
		
	/**
	 * True for every display code except 0 and ANZEIGE_1_0; used in onDraw to give these surfaces
	 * the on-symbol in every status.
	 */
	private boolean isAnzeige()
	{
		return function == Pushbutton.FLAECHENART_ANZEIGE_DATUM ||
				function == Pushbutton.FLAECHENART_ANZEIGE_UHRZEIT ||
				function == Pushbutton.FLAECHENART_ANZEIGE_8_BIT_255 ||
				function == Pushbutton.FLAECHENART_ANZEIGE_8_BIT_360 ||
				function == Pushbutton.FLAECHENART_ANZEIGE_8_BIT_100 ||
				function == Pushbutton.FLAECHENART_ANZEIGE_16_BIT_US ||
				function == Pushbutton.FLAECHENART_ANZEIGE_16_BIT_S ||
				function == Pushbutton.FLAECHENART_ANZEIGE_16_BIT_FL ||
				function == Pushbutton.FLAECHENART_ANZEIGE_32_BIT_US ||
				function == Pushbutton.FLAECHENART_ANZEIGE_32_BIT_S ||
				function == Pushbutton.FLAECHENART_ANZEIGE_32_BIT_FL ||
				function == Pushbutton.FLAECHENART_ANZEIGE_TEXT ||
				function == Pushbutton.FLAECHENART_ANZEIGE_ENERGIE;
	}
		
	/**
	 * True for every input code from 120 to 145, the scene code included, but not for the binary
	 * inputs 100 to 110.
	 */
	private boolean isStandardEingabe() {
		return function == Pushbutton.FLAECHENART_EINGABE_DATUM ||
				function == Pushbutton.FLAECHENART_EINGABE_UHRZEIT ||
				function == Pushbutton.FLAECHENART_EINGABE_8_BIT_SZENE ||
				function == Pushbutton.FLAECHENART_EINGABE_8_BIT_255 ||
				function == Pushbutton.FLAECHENART_EINGABE_8_BIT_100 ||
				function == Pushbutton.FLAECHENART_EINGABE_8_BIT_360 ||
				function == Pushbutton.FLAECHENART_EINGABE_16_BIT_US ||
				function == Pushbutton.FLAECHENART_EINGABE_16_BIT_S ||
				function == Pushbutton.FLAECHENART_EINGABE_16_BIT_FL ||
				function == Pushbutton.FLAECHENART_EINGABE_32_BIT_US ||
				function == Pushbutton.FLAECHENART_EINGABE_32_BIT_S ||
				function == Pushbutton.FLAECHENART_EINGABE_32_BIT_FL ||
				function == Pushbutton.FLAECHENART_EINGABE_TEXT ||
				function == Pushbutton.FLAECHENART_EINGABE_ENERGIE;
	}
		
	/**
	 * False only for the five binary input codes and the literal 1, which equals
	 * FLAECHENART_ANZEIGE_1_0; every other code, navigation and dimming included, gets numeric
	 * lower text that later steps may blank.
	 */
	private boolean isnumberValue()
	{
		return function != Pushbutton.FLAECHENART_EINGABE_1 && function != Pushbutton.FLAECHENART_EINGABE_0 && function != Pushbutton.FLAECHENART_EINGABE_DR_0_LOS_1
				&& function != Pushbutton.FLAECHENART_EINGABE_DR_1_LOS_0 && function != Pushbutton.FLAECHENART_EINGABE_UMSCHALTEN && function != 1;
	}
	
	/**
	 * Codes whose values are formatted through long, so values above int range are shown in full.
	 */
	private boolean isLongValue()
	{
		return function == Pushbutton.FLAECHENART_EINGABE_ENERGIE ||
				function == Pushbutton.FLAECHENART_ANZEIGE_ENERGIE ||
				function == Pushbutton.FLAECHENART_ANZEIGE_32_BIT_US ||
				function == Pushbutton.FLAECHENART_EINGABE_32_BIT_US;
	}

	/**
	 * Float codes formatted with Double.toString, so a whole number such as 3 shows as "3.0".
	 */
	private boolean isdoubleValue()
	{
		return function == Pushbutton.FLAECHENART_EINGABE_16_BIT_FL ||
				function == Pushbutton.FLAECHENART_EINGABE_32_BIT_FL ||
				function == Pushbutton.FLAECHENART_ANZEIGE_16_BIT_FL ||
				function == Pushbutton.FLAECHENART_ANZEIGE_32_BIT_FL;
	}
	
	/**
	 *
	 * @return
	 * true, wenn es eine String Fläche ist
	 */
	public boolean isstringValue()
	{
		// onDraw tests this before the numeric formats, so these functions show stringvalue as
		// their lower text even when a numeric value is also set.
		return function == Pushbutton.FLAECHENART_EINGABE_TEXT
				|| function == Pushbutton.FLAECHENART_EINGABE_DATUM
				|| function == Pushbutton.FLAECHENART_EINGABE_UHRZEIT
				|| function == Pushbutton.FLAECHENART_ANZEIGE_DATUM
				|| function == Pushbutton.FLAECHENART_ANZEIGE_UHRZEIT
				|| function == Pushbutton.FLAECHENART_ANZEIGE_TEXT
				|| function == Pushbutton.FLAECHENART_PASSKEY;

	}

	/**
	 * Takes the size the parent offers for both EXACTLY and AT_MOST specs, so wrap_content fills
	 * the available space; only an UNSPECIFIED spec falls back to the suggested minimum.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int hei = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		int wid = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(wid, hei);
	}

	/**
	 * Handles down, up and cancel for the current function and always returns true while
	 * touchable, so the view keeps getting the rest of the gesture. A press usually only changes
	 * status and may post the long-press timer; a release sends the payload or ends what the timer
	 * started; a cancel restores the earlier state and sends only where a value or dimming is
	 * already in progress.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if(!touchable)
		{
			return false;
		}

		// getAction is compared without masking, so second-finger actions match no case and are
		// consumed without effect.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:



//           Bildschirm ausblenden;

				if (mOnClickListener != null)
					mOnClickListener.lockScreen(true);

				// Display functions have no case here, so pressing them changes nothing but is
				// still consumed.
				switch (function) {

					////Standard Bedienfunktionen///////////////////////////////////
					case Pushbutton.FLAECHENART_KEINE_FUNKTION:
						break;

					case Pushbutton.FLAECHENART_EINGABE_1:
						// The binary inputs only show the pressed look on press; their value is
						// sent on release.
						status = Pushbutton.PRESSEDFROMIDLE;
						break;
					case Pushbutton.FLAECHENART_EINGABE_0:
						status = Pushbutton.PRESSEDFROMIDLE;
						break;
					case Pushbutton.FLAECHENART_EINGABE_UMSCHALTEN:
						// The current resting state chooses the pressed variant, which the release
						// then reads to decide the toggle direction.
						if (status == Pushbutton.IDLEPUSHBUTTON)
							status = Pushbutton.PRESSEDFROMIDLE;
						else
							status = Pushbutton.PRESSEDFROMACTIVE;

						break;
					// DR_1_LOS_0 sends 1 at once on press and 0 on release or cancel; DR_0_LOS_1
					// below does the opposite, 0 on press and 1 on release.
					case Pushbutton.FLAECHENART_EINGABE_DR_1_LOS_0:
						status = Pushbutton.PRESSEDFROMIDLE;
						valuefirst = 1;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0x01 };
							mOnClickListener.onClick(this, status, true, 0, data);
						}
						break;
					case Pushbutton.FLAECHENART_EINGABE_DR_0_LOS_1:
						valuefirst = 0;
						status = Pushbutton.PRESSEDFROMIDLE;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0 };
							data[0] = 0;
							mOnClickListener.onClick(this, status, true, 0, data);
						}
						break;


					/////Szenen//////////////////////////////////////////////////////////
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_SZENE:
						// Only editable scenes get a long-press timer; without it every release
						// plays the scene.
						if (isEditierbar)
							handler.postDelayed(mLongPressed, timeshort);

						// Play Szene
						status = Pushbutton.PRESSEDFROMIDLE; //Von Szene Runter auf Grau wieder Hoch
						break;


					//////Bedienfunktionen//////////////////////////////////////////////
					case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_DUNKLER:
					case Pushbutton.FLEACHENART_BEDIEN_DIMMEN_HELLER_DUNKLER:
					case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_HELLER:
						// Pressed variant follows the resting state, and the timer starts dimming
						// if the finger stays down longer than timeshort.
						if (status == Pushbutton.IDLEPUSHBUTTON)
							status = Pushbutton.PRESSEDFROMIDLE;
						else
							status = Pushbutton.PRESSEDFROMACTIVE;

						handler.postDelayed(mLongPressed, timeshort);

						break;
					case Pushbutton.FLEACHENART_BEDIEN_LZ0_KZ:
					case Pushbutton.FLEACHENART_BEDIEN_LZ1_KZ:

						// LZ surfaces always start from the idle look; their release always
						// returns to idle.
						status = Pushbutton.PRESSEDFROMIDLE;

						handler.postDelayed(mLongPressed, timeshort);

						break;


					///////Navigationen////////////////////////////////////////////////////////
					case Pushbutton.FLEACHENART_SEITENNAVIGATION:
						// These cases fall through into each other; each sets the same status, so
						// the result equals a single assignment.
						status = Pushbutton.PRESSEDFROMIDLE;
					case Pushbutton.FLEACHENART_SYSTEMNAVIGATION:
						status = Pushbutton.PRESSEDFROMIDLE;
					case Pushbutton.FLAECHENART_AUTOMATIKNAVIGATION:
						status = Pushbutton.PRESSEDFROMIDLE;

						break;

					////Zahleneingabe//////////////////////////////////////////////////////////
					case Pushbutton.FLAECHENART_EINGABE_DATUM:
					case Pushbutton.FLAECHENART_EINGABE_UHRZEIT:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_255:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_100:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_360:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_US:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_S:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_FL:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_US:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_S:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_FL:
					case Pushbutton.FLAECHENART_EINGABE_TEXT:
					case Pushbutton.FLAECHENART_EINGABE_ENERGIE:
					case Pushbutton.FLAECHENART_PASSKEY:
						status = Pushbutton.PRESSEDFROMIDLE;
						break;
								
			}

			// One redraw after the switch covers every status change made above.
			invalidate();

			break;

			// Wenn Loslassen ist
			case MotionEvent.ACTION_UP:

				///Open Screen
				if (mOnClickListener != null)
					mOnClickListener.lockScreen(false);

				// On release most functions return to a resting state and send their payload; the
				// dimming, scene and LZ cases first check whether the Handler already acted during
				// the press.
				switch (function) {

					////Standard Bedienfunktionen///////////////////////////////////
					case Pushbutton.FLAECHENART_KEINE_FUNKTION:
						break;

					// EINGABE_1 and EINGABE_0 send their fixed value only on release, so a
					// cancelled press sends nothing.
					case Pushbutton.FLAECHENART_EINGABE_1:
						status = Pushbutton.IDLEPUSHBUTTON;
						valuefirst = 1;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0x01 };
							mOnClickListener.onClick(this, status, true, 0, data);
						}
						break;
					case Pushbutton.FLAECHENART_EINGABE_0:
						valuefirst = 0;
						status = Pushbutton.IDLEPUSHBUTTON;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0 };
							data[0] = 0;
							mOnClickListener.onClick(this, status, true, 0, data);
						}
						break;
					case Pushbutton.FLAECHENART_EINGABE_DR_1_LOS_0:
						status = Pushbutton.IDLEPUSHBUTTON;

						valuefirst = 0;
						if (mOnClickListener != null) {
							byte[] data = new byte[]{0};
							mOnClickListener.onClick(this, status, true, 0, data);

							mOnClickListener.lockScreen(false);
						}
						break;

					case Pushbutton.FLAECHENART_EINGABE_DR_0_LOS_1:
						status = Pushbutton.IDLEPUSHBUTTON;
						valuefirst = 1;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 1 };
							mOnClickListener.onClick(this, status, true, 0, data);
						}
						break;

					case Pushbutton.FLAECHENART_EINGABE_UMSCHALTEN:
						// A press from idle becomes ACTIVE and sends 1; a press from active
						// becomes idle and sends 0. If the status was changed during the press to
						// something else, the release sends nothing.
						if (status == Pushbutton.PRESSEDFROMIDLE) {
							valuefirst = 1;
							byte[] data = new byte[] { 0x01 };
							status = Pushbutton.ACTIVE;
							if (mOnClickListener != null)
								mOnClickListener.onClick(this, status, true, 0, data);

						} else {
							if (status == Pushbutton.PRESSEDFROMACTIVE) {
								valuefirst = 0;
								byte[] data = new byte[] { 0 };
								data[0] = 0;
								status = Pushbutton.IDLEPUSHBUTTON;
								if (mOnClickListener != null)
									mOnClickListener.onClick(this, status, true, 0, data);

							}
						}

						break;


					///////Navigationen////////////////////////////////////////////////////////
					case Pushbutton.FLEACHENART_SEITENNAVIGATION:
						status = Pushbutton.IDLEPUSHBUTTON;
						if (mOnClickListener != null)
						mOnClickListener.onSeitenNaviClick(((int) valuefirst));
						break;
					case Pushbutton.FLEACHENART_SYSTEMNAVIGATION:
						status = Pushbutton.IDLEPUSHBUTTON;
						if (mOnClickListener != null)
						mOnClickListener.onSystemNavi(((int) valuefirst));
						break;
					case Pushbutton.FLAECHENART_AUTOMATIKNAVIGATION:
						status = Pushbutton.IDLEPUSHBUTTON;
						if (mOnClickListener != null)
						mOnClickListener.onAutomatikNavi(((int) valuefirst));

						break;

					////TImer/////////////////////////////////////////////////
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_SZENE:
						// Play Szene
						status = Pushbutton.IDLEPUSHBUTTON;

						// If the long-press learn message already went out, the release only
						// clears the flag. Otherwise the pending timer is removed so it cannot
						// fire later, and the scene number is sent as its low six bits only, so a
						// value of 5 sends 0x05.
						if (alreadycalledbyhandler) {
							alreadycalledbyhandler = false;

						} else {
							handler.removeCallbacks(mLongPressed);
							if (mOnClickListener != null) {
								int value = (int) valuefirst;
								byte[] data = new byte[1];
								value = value & 0x3f;
								data[0] = (byte) value;
								mOnClickListener.onClick(this, status, true, 0, data);
							}
						}

						break;

					//////Bedienfunktionen//////////////////////////////////////////////
					case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_DUNKLER:
					case Pushbutton.FLEACHENART_BEDIEN_DIMMEN_HELLER_DUNKLER:
					case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_HELLER:
						// After a long press the release sends the stop byte 0 with range 1 and
						// rests in ACTIVE. A short tap from idle sends 1, goes ACTIVE and sets
						// dimmingStatus true; a tap from active sends 0, goes idle and sets it
						// false. For the combined function a tap from idle therefore makes the
						// next long press darken with 0x01.
						if (alreadycalledbyhandler) {
							// Stopp Dimmen
							status = Pushbutton.ACTIVE;
							if (mOnClickListener != null) {
								byte[] data = new byte[] { 0x00 };
								mOnClickListener.onClick(this, status, true, 1, data);
							}

							alreadycalledbyhandler = false;
						} else {
							handler.removeCallbacks(mLongPressed);
							if (status == Pushbutton.PRESSEDFROMIDLE) {
								// Start Dimmen hell

								dimmingStatus = true;
								status = Pushbutton.ACTIVE;
								if (mOnClickListener != null) {
									byte[] data = new byte[] { 0x01 };
									mOnClickListener.onClick(this, status, true, 0, data);
									mOnClickListener.ResetDimmingStatus(this,
											dimmingStatus);

								}

							} else {
								if (status == Pushbutton.PRESSEDFROMACTIVE) {
									// Start Dimmen dunkel

									dimmingStatus = false;
									status = Pushbutton.IDLEPUSHBUTTON;
									if (mOnClickListener != null) {
										byte[] data = new byte[] { 0x00 };
										mOnClickListener.onClick(this, status, true, 0, data);
										mOnClickListener.ResetDimmingStatus(this,
												dimmingStatus);

									}
								}
							}
						}
						// Runs after either branch, so even a short tap ends in idle when the flag
						// is set, and the flag is used up by this single release.
						if(goInIdleAfterRelease)
						{
							status = Pushbutton.IDLEPUSHBUTTON;
							goInIdleAfterRelease = false;
							mOnClickListener.ResetGoInIdle(this, goInIdleAfterRelease);
						}

						break;
					// Unless the second long-press message has fired, the release removes any
					// pending message and sends 0 with range 1; this covers a plain tap and a
					// release between the first and second message.
					case Pushbutton.FLEACHENART_BEDIEN_LZ0_KZ:
						// Kurz oder Langzeit

						status = Pushbutton.IDLEPUSHBUTTON;
						if(!alreadycalledbyhandlerSecond)
						{
							handler.removeCallbacks(mLongPressed);
							if (mOnClickListener != null) {
								byte[] data = new byte[] { 0 };
								mOnClickListener.onClick(this, status, true, 1, data);
							}

						}
						// Both flags are cleared here so the next press starts the two-stage
						// sequence from the beginning.
						alreadycalledbyhandler = false;
						alreadycalledbyhandlerSecond = false;

						break;

					case Pushbutton.FLEACHENART_BEDIEN_LZ1_KZ:
						// Kurz oder Langzeit
						status = Pushbutton.IDLEPUSHBUTTON;

						// Same rule as LZ0_KZ, with 1 as the value sent.
						if(!alreadycalledbyhandlerSecond)
						{
							handler.removeCallbacks(mLongPressed);
							if (mOnClickListener != null) {
								byte[] data = new byte[] { 1 };
								mOnClickListener.onClick(this, status, true, 1, data);
							}


						}
						alreadycalledbyhandler = false;
						alreadycalledbyhandlerSecond = false;

						break;


					////Zahleneingabe//////////////////////////////////////////////////////////
					case Pushbutton.FLAECHENART_EINGABE_DATUM:
					case Pushbutton.FLAECHENART_EINGABE_UHRZEIT:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_255:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_100:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_360:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_US:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_S:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_FL:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_US:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_S:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_FL:
					case Pushbutton.FLAECHENART_EINGABE_TEXT:
					case Pushbutton.FLAECHENART_EINGABE_ENERGIE:
					case Pushbutton.FLAECHENART_PASSKEY:
						status = Pushbutton.IDLEPUSHBUTTON;
						if (mOnClickListener != null)
							mOnClickListener.onEditTextButtonClick(this, valuefirst, stringvalue,
									status, true);
						break;

				}

				// Redraw so the resting state chosen above appears.
				invalidate();

				break;

			// A cancel undoes the press; it sends only where a press already sent something or a
			// long press has started an action.
			case MotionEvent.ACTION_CANCEL:
				// Bildschirm offen

				if (mOnClickListener != null)
					mOnClickListener.lockScreen(false);

				switch (function) {

					////Standard Bedienfunktionen///////////////////////////////////
					case Pushbutton.FLAECHENART_KEINE_FUNKTION:
						break;

					// Unlike release, a cancel of a binary input returns to idle without sending
					// its value.
					case Pushbutton.FLAECHENART_EINGABE_1:
						status = Pushbutton.IDLEPUSHBUTTON;
						break;

					case Pushbutton.FLAECHENART_EINGABE_0:
						status = Pushbutton.IDLEPUSHBUTTON;
						break;
					// The press already sent its value, so the cancel sends the opposite value, as
					// a release would, to avoid leaving it set.
					case Pushbutton.FLAECHENART_EINGABE_DR_1_LOS_0:
						status = Pushbutton.IDLEPUSHBUTTON;
						valuefirst = 0;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 0 };
							mOnClickListener.onClick(this, status, true, 0, data);
						}
						break;
					case Pushbutton.FLAECHENART_EINGABE_DR_0_LOS_1:
						status = Pushbutton.IDLEPUSHBUTTON;
						valuefirst = 1;
						if (mOnClickListener != null) {
							byte[] data = new byte[] { 1 };
							mOnClickListener.onClick(this, status, true, 0, data);
						}
						break;
					case Pushbutton.FLAECHENART_EINGABE_UMSCHALTEN:
						// Returns to the state before the press, so a cancelled toggle keeps its
						// value.
						if (status == Pushbutton.PRESSEDFROMIDLE) {
							status = Pushbutton.IDLEPUSHBUTTON;

						} else {
							if (status == Pushbutton.PRESSEDFROMACTIVE) {
								status = Pushbutton.ACTIVE;
							}
						}

						break;


					///////Navigationen////////////////////////////////////////////////////////
					case Pushbutton.FLEACHENART_SEITENNAVIGATION:
						status = Pushbutton.IDLEPUSHBUTTON;
					case Pushbutton.FLEACHENART_SYSTEMNAVIGATION:
						status = Pushbutton.IDLEPUSHBUTTON;
					case Pushbutton.FLAECHENART_AUTOMATIKNAVIGATION:
						status = Pushbutton.IDLEPUSHBUTTON;

						break;


					////TImer/////////////////////////////////////////////////
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_SZENE:
						status = Pushbutton.IDLEPUSHBUTTON;

						// A cancelled scene sends nothing; only a pending timer is removed.
						if (alreadycalledbyhandler) {
							alreadycalledbyhandler = false;

						} else {
							handler.removeCallbacks(mLongPressed);
						}

						break;

					//////Bedienfunktionen//////////////////////////////////////////////
					case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_DUNKLER:
					case Pushbutton.FLAECHENART_BEDIEN_DIMMEN_HELLER:
					case Pushbutton.FLEACHENART_BEDIEN_DIMMEN_HELLER_DUNKLER:
						// A running dimming is stopped as on release, but the stop is reported
						// with the pressed status still in place, and only then does the surface
						// become ACTIVE. Without a long press the surface returns to its earlier
						// state and sends nothing.
						if (alreadycalledbyhandler) {
							// Stopp Dimmen
							if (mOnClickListener != null) {
								byte[] data = new byte[] { 0 };
								mOnClickListener.onClick(this, status, true, 1, data);
							}

							status = Pushbutton.ACTIVE;

							alreadycalledbyhandler = false;
						} else {
							handler.removeCallbacks(mLongPressed);
							if (status == Pushbutton.PRESSEDFROMIDLE) {
								status = Pushbutton.IDLEPUSHBUTTON;

							} else {
								if (status == Pushbutton.PRESSEDFROMACTIVE) {

									status = Pushbutton.ACTIVE;
								}
							}
						}
						if(goInIdleAfterRelease)
						{
							status = Pushbutton.IDLEPUSHBUTTON;
							goInIdleAfterRelease = false;
							mOnClickListener.ResetGoInIdle(this, goInIdleAfterRelease);
						}

						break;

					case Pushbutton.FLEACHENART_BEDIEN_LZ0_KZ:
						// Kurz oder Langzeit
						status = Pushbutton.IDLEPUSHBUTTON;

						// If neither long-press message fired, only the timer is removed and
						// nothing is sent, unlike a release. Otherwise the value is sent with
						// range 1, and the timer is removed if the second message is still
						// pending.
						if(!alreadycalledbyhandlerSecond&&!alreadycalledbyhandler)
						{
							handler.removeCallbacks(mLongPressed);
						}
						else
						{
							if (mOnClickListener != null) {
								byte[] data = new byte[] { 0};
								mOnClickListener.onClick(this, status, true, 1, data);
							}

							if(!alreadycalledbyhandlerSecond)
								handler.removeCallbacks(mLongPressed);
						}
						alreadycalledbyhandler = false;
						alreadycalledbyhandlerSecond = false;



						break;

					case Pushbutton.FLEACHENART_BEDIEN_LZ1_KZ:
						// Kurz oder Langzeit
						status = Pushbutton.IDLEPUSHBUTTON;

						// Same cancel rule as LZ0_KZ, with 1 as the value sent.
						if(!alreadycalledbyhandlerSecond&&!alreadycalledbyhandler)
						{
							handler.removeCallbacks(mLongPressed);
						}
						else
						{
							if (mOnClickListener != null) {
								byte[] data = new byte[] { 1 };
								mOnClickListener.onClick(this, status, true, 1, data);
							}

							if(!alreadycalledbyhandlerSecond)
								handler.removeCallbacks(mLongPressed);
						}
						alreadycalledbyhandler = false;
						alreadycalledbyhandlerSecond = false;



						break;


					////Zahleneingabe//////////////////////////////////////////////////////////
					case Pushbutton.FLAECHENART_EINGABE_DATUM:
					case Pushbutton.FLAECHENART_EINGABE_UHRZEIT:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_255:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_100:
					case Pushbutton.FLAECHENART_EINGABE_8_BIT_360:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_US:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_S:
					case Pushbutton.FLAECHENART_EINGABE_16_BIT_FL:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_US:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_S:
					case Pushbutton.FLAECHENART_EINGABE_32_BIT_FL:
					case Pushbutton.FLAECHENART_EINGABE_TEXT:
					case Pushbutton.FLAECHENART_EINGABE_ENERGIE:
					// A cancelled press on an input surface starts no editing.
					case Pushbutton.FLAECHENART_PASSKEY:
						status = Pushbutton.IDLEPUSHBUTTON;
						break;

				}

				invalidate();


				break;
		}
		// Returning true for ACTION_DOWN is what makes Android deliver the later up or cancel
		// events to this view.
		return true;
	}

	// INTERFACE
	public interface OnPushbuttonClickListener {

		/**
		 * Called on press, release or long press of the pushbutton
		 *
		 * @param sender
		 *            the pushbutton
		 * @param argai
		 *            the status of the pushbutton after the function was registered
		 * @param show
		 *            always true
		 * @param range
		 *            0 or 1, depending on the triggering action
		 * @param data
		 *            the 1-byte value to send
		 */
		void onClick(Pushbutton sender, int argai, boolean show, int range,
					 byte[] data);

		/**
		 * called when the screen shall be locked or unlocked
		 *
		 * @param lock
		 *            if the screen shall be locked, otherwise false
		 */
		void lockScreen(boolean lock);

		/**
		 * Start an edittext selection with already told value
		 *
		 * @param sender
		 *            the pushbutton
		 * @param valuefirst
		 *            the value as double
		 * @param stringvalue
		 *            the value as string
		 * @param status
		 *            the status of the pushbutton
		 * @param show
		 *            always true
		 */
		void onEditTextButtonClick(Pushbutton sender, double valuefirst,
								   String stringvalue, int status, boolean show);

		/**
		 * called on release of a page navigation pushbutton
		 *
		 * @param page
		 *            the right page to switch to
		 */
		void onSeitenNaviClick(int page);

		/**
		 * called on release of a system navigation pushbutton
		 *
		 * @param system
		 *            the right page to switch to
		 */
		void onSystemNavi(int system);

		/**
		 * called on release of an automatik navigation pushbutton
		 *
		 * @param automatik
		 *            the right automatik to jump
		 */
		void onAutomatikNavi(int automatik);

		/**
		 * reset the dimmstatus in Activity to true or false
		 * @param sender the pushbutton
		 * @param status value of the pushbutton
		 */
		void ResetDimmingStatus(Pushbutton sender, boolean status);

		/**
		 * Called after a dimming release or cancel has used up goInIdleAfterRelease; the status
		 * passed is false at both call sites.
		 */
		void ResetGoInIdle(Pushbutton sender, boolean status);

	}

	/**
	 * Single listener; most calls check for null, so a surface without a listener still changes
	 * state and draws.
	 */
	private OnPushbuttonClickListener mOnClickListener;

	/**
	 * This overloads View.setOnClickListener with a different parameter type and does not register
	 * a View click listener; plain View clicks are not involved.
	 */
	public void setOnClickListener(OnPushbuttonClickListener l) {
		mOnClickListener = l;
	}

	/**
	 * Takes a form factor 0 to 7; see the mapping in onDraw.
	 */
	public void setform(int gform) {

		form = gform;
		invalidate();

	}

	public int getform() {

		return form;

	}

	/**
	 * Lets the host set the displayed state from outside, for example to show ACTIVE after a value
	 * arrives; a press in progress reads the new value on release.
	 */
	public void setstatus(int status) {

		this.status = status;
		invalidate();

	}

	public int getstatus() {

		return status;

	}

	public void setTextName(String txt) {
		textoben = txt;
		invalidate();

	}

	/**
	 * For functions isnumberValue accepts, onDraw overwrites this text on the next draw, so it
	 * only lasts for the binary inputs and ANZEIGE_1_0.
	 */
	public void setTextein(String txt) {
		textunten_ein = txt;
		invalidate();

	}

	/**
	 * Same limit as setTextein: onDraw replaces this text for numeric functions.
	 */
	public void setTextaus(String txt) {
		textunten_aus = txt;
		invalidate();

	}

	/**
	 * Expects a drawable resource name, resolved at draw time, not a numeric id.
	 */
	public void setTextSymbolIDON(String txt) {
		symbolidOn = txt;
		invalidate();

	}
	
	public void setTextSymbolIDOFF(String txt) {
		symbolidOff = txt;
		invalidate();

	}

	/**
	 * Changing the function changes both drawing and touch handling from the next event on.
	 */
	public void setfunction(int f) {
		function = f;
		invalidate();

	}
	
	public int getfunction() {

		return function;

	}

	/**
	 * Ignored for dimming and LZ functions, where onDraw forces "%".
	 */
	public void setTextEinheit(String txt) {
		einheit = txt;
		invalidate();

	}

	/**
	 * Also the scene number and navigation target for those functions, and overwritten on touch by
	 * the binary inputs.
	 */
	public void setvalue(double valuefirst) {

		this.valuefirst = valuefirst;
		invalidate();

	}
	
	public void setstringvalue(String value) {

		this.stringvalue = value;
		invalidate();

	}

	/**
	 * Read when the next press posts the timer; a timer already posted keeps its delay.
	 */
	public void settimeshort(int t) {

		timeshort = t;
		invalidate();

	}

	/**
	 * Read by handleMessage when the first LZ long-press message schedules the second one.
	 */
	public void settimelong(int t) {

		timelong = t;
		invalidate();

	}

	/**
	 * Stored as a double, but drawn cut to int.
	 */
	public void setSecondValue(int wert) {

		valuesecond = wert;
		invalidate();

	}
	
	/**
	 * Does not call invalidate; the new flag shows from the next redraw.
	 */
	public void setchowscondValue(boolean wert) {

		showsecondValue = wert;

	}
	
	public void setshowfirstValuee(boolean wert) {

		showfirstValue = wert;
		invalidate();

	}
	
	public void setfactors(int factorA, int factorB) {

		this.factorA = factorA;
		this.factorB = factorB;

	}


	/**
	 * Does not call invalidate; it only affects how later touch events are handled.
	 */
	public void setttouchable(boolean touch) {
         this.touchable = touch;
	}

	/**
	 * Lets the host restore the dimming direction it received through ResetDimmingStatus, for
	 * example when the surface is recreated.
	 */
	public void setDimmingsstatus(boolean dimmingStatus) {

		this.dimmingStatus = dimmingStatus;
		invalidate();

	}


	/**
	 * Read by the dimming long-press message and cleared by the next dimming release or cancel.
	 */
	public void setGoInIdle(boolean goInIdle) {

		this.goInIdleAfterRelease = goInIdle;
		invalidate();

	}

	/**
	 * Read only when a scene surface is pressed, to decide whether a long press can send the learn
	 * message.
	 */
	public void setISEditierbar(boolean isEditier) {

		isEditierbar = isEditier;
		invalidate();

	}

}
