/*
 * Draws a two-halved rocker switch and reports presses to listeners. onTouchEvent sets status from
 * the half that is touched. The on/off modes send a message at once. The dim, long/short and
 * settings modes post mLongPressed, and when mHandler handles its message it switches to the
 * active state or repeats a value step. status, symbolOn, floatvalue and the tworow/threerow flags
 * are shared by the touch path, the handler and onDraw, which picks a background per status and
 * form and repaints after each change. Settings mode needs setstringvalues or setoptionvalues and
 * setOnWippeSettinglistener first, since both paths use wippval and call onTouch on the listener.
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
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import de.AlleVik.CorloTouch.R;

/** Wippe ist ein Appzontrol Element als Schalter. Es kann seine Form dynamisch ändern
 *
 */
public class Wippe extends View {

	/**
	 * Values of status. The view is IDLE when untouched and ISDOWN_* right after ACTION_DOWN on a
	 * half. It becomes ISACTIVE_* once the delayed long-press message has fired for that half in
	 * the dim and long/short modes. Settings mode stays in ISDOWN_* while it repeats.
	 */
	public static final int IDLE = 0;
	public static final int ISDOWN_TOP = 1;
	public static final int ISACTIVE_TOP = 2;
	public static final int ISDOWN_BOTTOM = 3;
	public static final int ISACTIVE_BOTTOM = 4;
	/**
	 * Marker that mLongPressed puts into Message.arg1; handleMessage acts only on messages that
	 * carry it.
	 */
	public static final int LONGPRESSED = 99;
	/**
	 * Function modes set through setfunction. Each UMGEDREHT variant swaps which half sends byte 1
	 * and which sends byte 0 (or 9 and 1 in the dim modes) compared to its plain counterpart.
	 */
	public static final int WIPPENART_LANG_KURZ = 15;
	public static final int WIPPENART_LANG_KURZ_UMGEDREHT = 16;
	public static final int WIPPENART_SCHALTEN_1_0 = 5;
	public static final int WIPPENART_SCHALTEN_1_0_UMGEDREHT = 6;
	public static final int WIPPENART_SCHALTEN_DIMMEN = 10;
	public static final int WIPPENART_SCHALTEN_DIMMEN_UMGEDREHT = 11;
	public static final int WIPPENART_SETTINGS = 999;
	/**
	 * Form values. isvertical treats only the three V-suffixed forms as vertical, so they split
	 * top/bottom by Y, and all others split by X. Each form has its own set of background
	 * drawables per status.
	 */
	public static final int EINMALEINSV = 0;
	public static final int EINMALEINSH = 1;
	public static final int EINMALDREIH = 2;
	public static final int ZWEIMALEINSV = 3;
	public static final int ZWEIMALEINSH = 4;
	public static final int ZWEIMALZWEIH = 5;
	public static final int DREIMALEINSV = 6;
	/**
	 * Written by onTouchEvent and the handler, read by onDraw to choose the pressed or active
	 * background. Reset to IDLE on every ACTION_UP and ACTION_CANCEL.
	 */
	private int status = IDLE;
	private int form;
	private int function;
	/**
	 * In settings mode this holds the value times ten as an int. In other modes it is the number
	 * shown when Position_Anzeigen is set, and secondvalue the one shown for Lamelle_Anzeigen.
	 */
	private int firstvalue;
	private int secondvalue;
	/**
	 * Delays in milliseconds passed to postDelayed: timeshort before the first long-press firing
	 * and between settings repeats, timelong before the first settings repeat and before the
	 * second long/short firing.
	 */
	private int timeshort;
	private int timelong;
	private String textname = "";
	private String einheit = "";
	private String textvalue = "";
	/**
	 * Drawable resource names looked up by getIdentifier in onDraw; a name that resolves to id 0
	 * simply draws no symbol.
	 */
	private String symbolidOn;
	private String symbolidOff;
	private String symbolidAbove;
	private String symbolidBelow;
	private OnWippeSettinglistener mOnWippeSettinglistener;
	/**
	 * Chooses symbolidOn or symbolidOff in onDraw and is reported by sendmessage as 1 or 0.
	 */
	private boolean symbolOn;
	/**
	 * Minimum, maximum and step used by settings mode, in the same units as floatvalue.
	 */
	private Wippenvalues wippval;

	private boolean Position_Anzeigen;
	boolean tworow;
	boolean threerow = false;
	/**
	 * Labels for settings mode, indexed by the integer part of floatvalue; when null the number
	 * itself is shown.
	 */
	private String[] optionName = null;
	/**
	 * Current settings value in real units (setFirstValue divides by ten); listeners always
	 * receive Math.round(floatvalue * 10).
	 */
	private float floatvalue;
	/**
	 * Restore point for ACTION_CANCEL, refreshed by setFirstValue and by each committed ACTION_UP
	 * in settings mode.
	 */
	private int oldValueForResetWhenCanceled;
	private float floatoldValueForResetWhenCanceled;

	public Wippe(Context context) {
		super(context);
	}

	public Wippe(Context context, int i) {
		super(context);
	}

	@SuppressLint("HandlerLeak")
	final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			byte[] lockarray;
			if (msg.arg1 == LONGPRESSED) {
				// Dim mode fires once per press. It moves ISDOWN to ISACTIVE, lights the symbol
				// and sends status 1 with byte 9 for the top half or 1 for the bottom. Nothing is
				// reposted, so ACTION_UP or ACTION_CANCEL later sends status 1 with byte 0 to end
				// the dimming.
				if (function == WIPPENART_SCHALTEN_DIMMEN) {
					if (status == ISDOWN_TOP) {
						status = ISACTIVE_TOP;
						symbolOn = true;
						lockarray = new byte[1];
						lockarray[0] = 9;
						sendmessage(1, lockarray);

					} else {
						if (status == ISDOWN_BOTTOM) {
							symbolOn = true;
							status = ISACTIVE_BOTTOM;
							lockarray = new byte[1];
							lockarray[0] = 1;
							sendmessage(1, lockarray);
						}
					}

				} else {
					if (function == WIPPENART_SCHALTEN_DIMMEN_UMGEDREHT) {
						if (status == ISDOWN_TOP) {
							status = ISACTIVE_TOP;
							symbolOn = true;
							lockarray = new byte[1];
							lockarray[0] = 1;
							sendmessage(1, lockarray);

						} else {
							if (status == ISDOWN_BOTTOM) {
								status = ISACTIVE_BOTTOM;
								symbolOn = true;
								lockarray = new byte[1];
								lockarray[0] = 9;
								sendmessage(1, lockarray);
							}
						}
					} else {
						// The first firing, timeshort after the press, moves to ISACTIVE, sends
						// status 0 and schedules a second firing after timelong. That second
						// firing finds status already active and sets verylongpressed, so
						// ACTION_UP sends no release message for this press.
						if (function == WIPPENART_LANG_KURZ) {
							if (status == ISDOWN_TOP) {
								status = ISACTIVE_TOP;
								lockarray = new byte[1];
								lockarray[0] = 0; // sende 0 nach wippen langer
													// druck
								sendmessage(0, lockarray);
								mHandler.postDelayed(mLongPressed, timelong);
							} else {
								if (status == ISDOWN_BOTTOM) {
									status = ISACTIVE_BOTTOM;
									lockarray = new byte[1];
									lockarray[0] = 1;
									sendmessage(0, lockarray);
									mHandler.postDelayed(mLongPressed, timelong);
								} else {
									verylongpressed = true;
								}
							}
						} else {
							if (function == WIPPENART_LANG_KURZ_UMGEDREHT) {
								if (status == ISDOWN_TOP) {
									status = ISACTIVE_TOP;
									lockarray = new byte[1];
									lockarray[0] = 1;
									sendmessage(0, lockarray);
									mHandler.postDelayed(mLongPressed, timelong);
								} else {
									if (status == ISDOWN_BOTTOM) {
										status = ISACTIVE_BOTTOM;
										lockarray = new byte[1];
										lockarray[0] = 0;
										sendmessage(0, lockarray);
										mHandler.postDelayed(mLongPressed, timelong);
									} else {
										verylongpressed = true;
									}
								}
							}
						}
					}
				}

				// This is a separate check, not part of the chain above, and it runs on every
				// firing while the settings key is held. Each firing steps the value towards the
				// pressed half, wraps at the limits, rounds to one decimal and reports it to
				// onTouch. It then reposts itself after timeshort.
				if (function == WIPPENART_SETTINGS) {
					if (status == ISDOWN_TOP) {
						// A step of zero means adaptive steps: +1 while the result stays at or
						// below 60, otherwise +5. For example 59 goes to 60, but 60 goes to 65
						// because 61 is above 60. Going past max wraps to min.
						if (wippval.schrittweite == 0) {
							if (floatvalue + 1 <= 60) {
								floatvalue = floatvalue + 1;
							} else {
								floatvalue = floatvalue + 5;
							}
							if (floatvalue > wippval.max) {
								floatvalue = wippval.min;
							}
						} else {
							floatvalue = floatvalue + wippval.schrittweite;
							if (floatvalue > wippval.max) {
								floatvalue = wippval.min;
							}
						}
						// Rounds to one decimal place, e.g. 2.37 becomes 2.4 and -2.37
						// becomes -2.4.
						floatvalue = Math.round(floatvalue * 10) / (float) 10;
						mOnWippeSettinglistener.onTouch(Wippe.this,
								Math.round(floatvalue * 10), true);
					} else {
						// Mirror of the top case. Going down, 65 becomes 60 because 64 is above
						// 60, and 61 becomes 60 because 60 is not. Falling below min wraps to max.
						if (wippval.schrittweite == 0) {
							if (floatvalue - 1 <= 60) {
								floatvalue = floatvalue - 1;
							} else {
								floatvalue = floatvalue - 5;
							}
							if (floatvalue < wippval.min) {
								floatvalue = wippval.max;
							}
						} else {
							// With a fixed step the value wraps the same way. For example, with
							// step 0.5, min 0 and max 3, 2.8 becomes 3.3, which is above 3, so it
							// jumps to 0.
							floatvalue = floatvalue - wippval.schrittweite;
							if (floatvalue < wippval.min) {
								floatvalue = wippval.max;
							}
						}
						floatvalue = Math.round(floatvalue * 10) / (float) 10;
						mOnWippeSettinglistener.onTouch(Wippe.this,
								Math.round(floatvalue * 10), false);
					}
					// Keeps the repeat going until ACTION_UP or ACTION_CANCEL removes
					// mLongPressed.
					mHandler.postDelayed(mLongPressed, timeshort);
				}

			}
			invalidate();
		}
	};
	/**
	 * Only wraps the LONGPRESSED message so that it can be scheduled with postDelayed.
	 * removeCallbacks cancels this very instance, so it must stay the one object that is posted.
	 */
	Runnable mLongPressed = new Runnable() {
		public void run() {
			Message msg = new Message();
			msg.arg1 = LONGPRESSED;
			mHandler.sendMessage(msg);
		}
	};
	private OnWippeClicklistener mOnclickListenerWippe;
	/**
	 * Set by the second long/short firing and cleared on ACTION_UP and ACTION_CANCEL; while set,
	 * the release message is skipped.
	 */
	private boolean verylongpressed;
	private boolean Lamelle_Anzeigen;

	/**
	 * Konstruktor für eigenen Inflater
	 * 
	 * @param context
	 * @param attrs
	 */
	public Wippe(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Message Senden für Click
	 * 
	 * @param statusx
	 * @param data
	 */
	private void sendmessage(int statusx, byte[] data) {
		// Does nothing when no click listener is set. Otherwise it reports symbolOn as 1 or 0,
		// always passes true as the pressed flag, and hands statusx and data through unchanged.
		if (mOnclickListenerWippe != null) {
			int number;
			if (symbolOn) {
				number = 1;
			} else {
				number = 0;
			}
			mOnclickListenerWippe.onClick(this, number, true, statusx, data);
		}
	}

	private boolean isvertical() {
		if (form == EINMALEINSV || form == ZWEIMALEINSV || form == DREIMALEINSV) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Decodes, scales and recycles every bitmap on each draw, so nothing is cached between frames.
	 * The order is background, centre symbol, the two edge symbols, title, then value text.
	 */
	protected void onDraw(Canvas mycanvas) {
		super.onDraw(mycanvas);
		Paint myPaint = new Paint();
		Bitmap background = null;
		int dividernumber_top_x;
		int dividernumber_bottom_x;
		int dividernumber_bottom_y;
		Bitmap symbol1 = null;
		Bitmap symbol2 = null;
		Bitmap symboltop = null;
		// przeliczanie grafiki na bitmapa
		switch (status) {
		case IDLE:
			switch (form) {
			case EINMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker);
				break;
			case EINMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x1_rocker);
				break;
			case EINMALDREIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x3_rocker);
				// tworow and threerow are set as a side effect of picking the background. They
				// choose the text spacing and title wrapping below, and setform clears them when
				// the form changes.
				tworow = true;
				break;
			case ZWEIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v2x1_rocker);
				break;
			case ZWEIMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x1_rocker);
				tworow = true;
				break;
			case ZWEIMALZWEIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x2_rocker);
				tworow = true;
				break;
			case DREIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v3x1_rocker);
				threerow = true;
				break;
			default:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker);
				break;
			}
			break;
		case ISDOWN_TOP:
			switch (form) {
			case EINMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker_top);
				break;
			case EINMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x1_rocker_top);
				break;
			case EINMALDREIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x3_rocker_top);
				break;
			case ZWEIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v2x1_rocker_top);
				break;
			case ZWEIMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x1_rocker_top);
				tworow = true;
				break;
			case ZWEIMALZWEIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x2_rocker_top);
				tworow = true;
				break;
			case DREIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v3x1_rocker_top);
				threerow = true;
				break;
			default:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker);
				break;
			}
			break;
		case ISACTIVE_TOP:
			switch (form) {
			case EINMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker_top_active);
				break;
			case EINMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x1_rocker_top_active);
				break;
			case EINMALDREIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x3_rocker_top_active);

				break;
			case ZWEIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v2x1_rocker_top_active);
				break;
			case ZWEIMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x1_rocker_top_active);
				tworow = true;
				break;
			case ZWEIMALZWEIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x2_rocker_top_active);
				tworow = true;
				break;
			case DREIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v3x1_rocker_top_active);
				threerow = true;
				break;
			default:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker);
				break;
			}
			break;
		case ISDOWN_BOTTOM:
			switch (form) {
			case EINMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker_bottom);
				break;
			case EINMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x1_rocker_bottom);
				break;
			case EINMALDREIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x3_rocker_bottom);

				break;
			case ZWEIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v2x1_rocker_bottom);
				break;
			case ZWEIMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x1_rocker_bottom);
				tworow = true;
				break;
			case ZWEIMALZWEIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x2_rocker_bottom);
				tworow = true;
				break;
			case DREIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v3x1_rocker_bottom);
				threerow = true;
				break;
			default:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker);
				break;
			}
			break;
		case ISACTIVE_BOTTOM:
			switch (form) {
			case EINMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker_bottom_active);
				break;
			case EINMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x1_rocker_bottom_active);
				break;
			case EINMALDREIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h1x3_rocker_bottom_active);

				break;
			case ZWEIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v2x1_rocker_bottom_active);
				break;
			case ZWEIMALEINSH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x1_rocker_bottom_active);
				tworow = true;
				break;
			case ZWEIMALZWEIH:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.h2x2_rocker_bottom_active);
				tworow = true;
				break;
			case DREIMALEINSV:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v3x1_rocker_bottom_active);
				threerow = true;
				break;
			default:
				background = BitmapFactory.decodeResource(getResources(),
						R.drawable.v1x1_rocker);
				break;
			}
			break;
		default:
			background = BitmapFactory.decodeResource(getResources(),
					R.drawable.v1x1_rocker);
			break;
		}
		// korekta bitmapa
		if (background != null) {
			Bitmap scaledbackground = Bitmap.createScaledBitmap(background,
					getWidth(), getHeight(), true);
			// draw wippe
			mycanvas.drawBitmap(scaledbackground, 0, 0, null);
			scaledbackground.recycle();
			background.recycle();
			background = null;
		}

		// odcztyanie symbol Bitmapy
		if (symbolOn) {
			if (symbolidOn != null) {
				int value = getContext()
						.getResources()
						.getIdentifier(symbolidOn, "drawable",
								getContext().getPackageName());
				if (value != 0) {
					symbol1 = BitmapFactory.decodeResource(getResources(),
							value);
				}
			}
		}else{
			if (symbolidOff != null) {
				int value = getContext()
						.getResources()
						.getIdentifier(symbolidOff, "drawable",
								getContext().getPackageName());
				if (value != 0) {
					symbol1 = BitmapFactory.decodeResource(getResources(),
							value);
				}
			}
		}
		if (symbolidAbove != null) {
			int value = getContext()
					.getResources()
					.getIdentifier(symbolidAbove, "drawable",
							getContext().getPackageName());
			if (value != 0) {
				// symbol2 is drawn at the near edge (top when vertical, left when horizontal) and
				// symboltop at the far edge. For these three functions the Above image therefore
				// lands at the far edge and the Below image at the near edge; for all other
				// functions it is the other way round.
				if (function == WIPPENART_LANG_KURZ || function == WIPPENART_SCHALTEN_1_0_UMGEDREHT || function == WIPPENART_SCHALTEN_DIMMEN_UMGEDREHT) {
					symboltop = BitmapFactory.decodeResource(getResources(),
							value);
				}else{
					symbol2 = BitmapFactory.decodeResource(getResources(), value);
				}
			}
		}
		if (symbolidBelow != null) {
			int value = getContext()
					.getResources()
					.getIdentifier(symbolidBelow, "drawable",
							getContext().getPackageName());
			if (value != 0) {
				if (function == WIPPENART_LANG_KURZ || function == WIPPENART_SCHALTEN_1_0_UMGEDREHT || function == WIPPENART_SCHALTEN_DIMMEN_UMGEDREHT) {
					symbol2 = BitmapFactory.decodeResource(getResources(),
							value);
				}else{
					symboltop = BitmapFactory.decodeResource(getResources(),
							value);
				}
			
			}
		}
		int wippensymbolgroesse;
		if (function == WIPPENART_SETTINGS) {
			wippensymbolgroesse = (int) getResources().getDimension(
					R.dimen.GROESSESYMBOLINAUTO);
		} else {
			wippensymbolgroesse = (int) getResources().getDimension(
					R.dimen.GROESSESYMBOL);
		}
		// values for first element of drawing
		int front;
		// front is the length along the rocker axis: height for vertical forms, width otherwise.
		if (isvertical()) {

			front = getHeight();
		} else {
			front = getWidth();
		}
		// check Symbolization OK
		// wenn front*0.9 - groesse*4 - textgross - textklein nicht positiv ist
		int texthight = (int) (((0.9F * front) - (wippensymbolgroesse * 4))
				- getResources().getDimension(R.dimen.TEXTGROSS) - getResources()
				.getDimension(R.dimen.TEXTKLEIN));
		// When the space left after four symbols and both text sizes is not positive, the margin
		// shrinks to symbol/50 and the symbol may shrink to a third of the remaining length. For
		// example, front 200, symbol 60, TEXTGROSS 30 and TEXTKLEIN 20 give a margin of 1 and a
		// symbol of min((200-50-12)/3, 60) = 46. Otherwise the margin is front/20.
		if (texthight <= 0) {
			dividernumber_top_x = wippensymbolgroesse / 50;
			int maxrowdisetance = (int) ((front - getResources().getDimension(R.dimen.TEXTGROSS) - getResources()
					.getDimension(R.dimen.TEXTKLEIN) - wippensymbolgroesse / 5) / 3);
			wippensymbolgroesse = Math.min(maxrowdisetance,
					wippensymbolgroesse);
			dividernumber_bottom_x = dividernumber_top_x;
			dividernumber_bottom_y = dividernumber_top_x;
		} else {
			dividernumber_top_x = front / 20;
			dividernumber_bottom_x = dividernumber_top_x;
			dividernumber_bottom_y = dividernumber_top_x;
		}
		if (symbol1 != null) {
			Bitmap scaledsymbol = Bitmap.createScaledBitmap(symbol1, wippensymbolgroesse,
					wippensymbolgroesse, true);
			mycanvas.drawBitmap(scaledsymbol, center(scaledsymbol.getWidth(), true), center(scaledsymbol.getHeight(), false), null);
			symbol1.recycle();
			scaledsymbol.recycle();
			symbol1 = null;
		}

		// The near-edge symbol is offset by the margin from the top or left edge and centred on
		// the other axis.
		if (symbol2 != null) {
			Bitmap scaledsymbol = Bitmap.createScaledBitmap(symbol2, wippensymbolgroesse,
					wippensymbolgroesse, true);
			if (isvertical()) {
				mycanvas.drawBitmap(scaledsymbol, center(scaledsymbol.getWidth(), true),
						dividernumber_top_x, null);
			} else {

				mycanvas.drawBitmap(scaledsymbol, dividernumber_top_x,
						center(scaledsymbol.getHeight(), false), null);

			}

			symbol2.recycle();
			scaledsymbol.recycle();
			symbol2 = null;
		}

		// The far-edge symbol ends one margin before the bottom or right edge.
		if (symboltop != null) {
			Bitmap scaledsymbol = Bitmap.createScaledBitmap(symboltop,
					wippensymbolgroesse, wippensymbolgroesse, true);
			if (isvertical()) {
				mycanvas.drawBitmap(scaledsymbol,
						center(scaledsymbol.getWidth(), true), (getHeight()
								- dividernumber_bottom_x - wippensymbolgroesse),
						null);
			} else {

				mycanvas.drawBitmap(scaledsymbol, (getWidth()
						- dividernumber_bottom_y - wippensymbolgroesse),
						center(scaledsymbol.getHeight(), false), null);

			}
			symboltop.recycle();
			scaledsymbol.recycle();
			symboltop = null;
		}
		// Text zeichnen Initialwert
		int textgroesse = (int) (getResources().getDimension(R.dimen.TEXTGROSS));

		float xposition;
		// xposition is the view height divided by a float read from resources. It sets how far the
		// title baseline sits below the top and how far the value text sits above the bottom.
		// Forms with tworow use the smaller-spacing factor.
		if (tworow) {
			TypedValue ebTypedValue = new TypedValue();
			getResources().getValue(R.dimen.dividertextspacesmall,
					ebTypedValue, true);
			float faktor = ebTypedValue.getFloat();
			xposition = getHeight() / faktor;

		} else {
			TypedValue ebTypedValue = new TypedValue();
			getResources().getValue(R.dimen.dividertextspace,
					ebTypedValue, true);
			float faktor = ebTypedValue.getFloat();
			xposition = getHeight() / faktor;
		}

		myPaint.setTextAlign(Paint.Align.CENTER);
		myPaint.setColor(Color.WHITE);
		myPaint.setTextSize(textgroesse);
		int textlength = textname.length();

		// The title is wrapped onto two lines only when it is longer than 9 characters, the form
		// is the three-row one, the device is in portrait and the screen is smaller than large.
		if (textlength > 9
				&& threerow == true
				&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
				&& (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
			if (textname.contains(" ")) {
				String titelteil1 = "";
				String titelteil2 = "";

				// The last word goes to the second line, and all earlier words are joined with
				// spaces, e.g. "Licht Wohn Zimmer" gives "Licht Wohn" and "Zimmer".
				String[] erlaubtezeichenworlds = textname.split(" ");
				
				for (int i = 0; i < erlaubtezeichenworlds.length; i++) {
					if (i != erlaubtezeichenworlds.length - 1) {
						titelteil1 = titelteil1.length() == 0 ? erlaubtezeichenworlds[i] : titelteil1 + " " + erlaubtezeichenworlds[i];

					} else {
						titelteil2 = erlaubtezeichenworlds[i];
					}
				}
				mycanvas.drawText(titelteil1, getWidth() / 2, (float) (textgroesse / 2 + xposition), myPaint);
				mycanvas.drawText(titelteil2, getWidth() / 2, (float) (textgroesse / 2 + xposition + textgroesse), myPaint);

			} else {
				// A title without spaces is cut into two lines of at most 8 characters each, and
				// anything beyond 16 is dropped. For example "Schlafzimmerlicht" gives "Schlafzi"
				// and "mmerlich", and the final "t" is lost. Since the length exceeds 9 here, the
				// second line has at least 2 characters.
				int firstsize = 8;
				char[] titel1 = new char[firstsize];
				textname.getChars(0, firstsize, titel1, 0);
				char[] titel2 = new char[Math.min(2 * firstsize, textlength) - firstsize];
				textname.getChars(firstsize, Math.min(2 * firstsize, textlength), titel2, 0);
				String title1 = String.copyValueOf(titel1);
				String title2 = String.copyValueOf(titel2);

				mycanvas.drawText(title1, getWidth() / 2, (float) (textgroesse / 2 + xposition), myPaint);
				mycanvas.drawText(title2, getWidth() / 2,(float) (textgroesse / 2 + xposition + textgroesse), myPaint);
			}

		} else {
			mycanvas.drawText(textname, getWidth() / 2,(float) (textgroesse / 2 + xposition), myPaint);
		}
		int textgroesseklein = (int) (getResources().getDimension(R.dimen.TEXTKLEIN));
		myPaint.setTextSize(textgroesseklein);
		// With setoptionvalues the limits are stored unscaled, so floatvalue moves in whole
		// numbers that index optionName directly.
		if (function == WIPPENART_SETTINGS) {
			if (optionName != null) {
				textvalue = optionName[(int) floatvalue] + " " + einheit;
			} else {
				// The && binds tighter than ||, so the value is shown as an integer when the step
				// is 0 or a whole number of at least 1. For example, with step 2 the value 4.0
				// shows as "4", and with step 0.5 the value 2.5 shows as "2.5".
				if (wippval.schrittweite >= 1
						&& (wippval.schrittweite % 1) == 0
						|| wippval.schrittweite == 0) {
					textvalue = Integer.toString((int) floatvalue) + " "
							+ einheit;
				} else {
					textvalue = Float.toString(floatvalue) + " " + einheit;
				}
			}
			mycanvas.drawText(textvalue, getWidth() / 2, getHeight() / 2
					+ textgroesseklein / 2, myPaint);
		} else {
			// The value text sits one xposition above the bottom edge. When both flags are set,
			// both numbers are shown on one line with the same unit.
			if (Position_Anzeigen && Lamelle_Anzeigen) {
				textvalue = Integer.toString(firstvalue) + " " + einheit
						+ "       " + Integer.toString(secondvalue) + " "
						+ einheit;
				mycanvas.drawText(textvalue, getWidth() / 2,
						(getHeight() - textgroesseklein / 2 - xposition),
						myPaint);
			} else {
				if (Position_Anzeigen) {
					textvalue = Integer.toString(firstvalue) + " " + einheit;
					mycanvas.drawText(textvalue, getWidth() / 2,
							(getHeight() - textgroesseklein / 2 - xposition),
							myPaint);
				} else {
					if (Lamelle_Anzeigen) {
						textvalue = Integer.toString(secondvalue) + " "
								+ einheit;
						mycanvas.drawText(textvalue, getWidth() / 2,
								(getHeight() - textgroesseklein / 2 - xposition),
								myPaint);
					}
				}
			}
		}
		
	}

	/**
	 * @param size
	 * @param horizontal
	 * @return centerposition
	 */
	private float center(int size, boolean horizontal) {
		// The offset that centres an item of the given size on one axis. Integer division happens
		// before widening to float, so width 101 and size 30 give 50 - 15 = 35.
		if (horizontal) {
			return getWidth() / 2 - size / 2;
		} else {
			return getHeight() / 2 - size / 2;
		}

	}

	/**
	 * getDefaultSize returns the spec size for EXACTLY and AT_MOST, so the view takes all the
	 * space the parent offers and uses its minimum size only when the spec is unspecified.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getSuggestedMinimumWidth();
		width = getDefaultSize(width, widthMeasureSpec);
		int height = getSuggestedMinimumHeight();
		height = getDefaultSize(height, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float xpartion;
		float xcenter;
		// For horizontal forms the distance is measured from the right edge, so the right half
		// counts as top. For example, with width 200 a touch at x=150 gives 50, which is below
		// 100, so the status is ISDOWN_TOP.
		if (isvertical()) {
			xpartion = event.getY();
			xcenter = getHeight() / 2;
		} else {
			xpartion = getWidth() - event.getX();
			xcenter = getWidth() / 2;
		}
		byte[] lockarray = new byte[1];

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Asks the listener to lock the screen for the gesture; ACTION_UP and ACTION_CANCEL
			// release it again.
			if (mOnclickListenerWippe != null) {
				mOnclickListenerWippe.lockScreen(true);
			}
			// A touch exactly on the centre line leaves status unchanged, and the on/off modes
			// then take their non-bottom branch.
			if (xpartion < xcenter) {
				status = ISDOWN_TOP;
			} else {
				if (xpartion > xcenter) {
					status = ISDOWN_BOTTOM;
				}
			}
			// abfragen wenn wippenart
			switch (function) {
			// The long/short and dim modes do nothing else yet; the first handler firing after
			// timeshort decides whether the press counts as long.
			case WIPPENART_LANG_KURZ:
				mHandler.postDelayed(mLongPressed, timeshort);
				break;
			case WIPPENART_LANG_KURZ_UMGEDREHT:
				mHandler.postDelayed(mLongPressed, timeshort);
				break;
			// The on/off modes act fully on the press, sending status 0 with 0 for off or 1 for
			// on. ACTION_UP has no case for them and only resets the view.
			case WIPPENART_SCHALTEN_1_0:
				if (status == ISDOWN_BOTTOM) {
					symbolOn = false;
					lockarray[0] = 0;
					sendmessage(0, lockarray);
				} else {
					symbolOn = true;
					lockarray[0] = 1;
					sendmessage(0, lockarray);
				}
				break;
			case WIPPENART_SCHALTEN_1_0_UMGEDREHT:
				if (status == ISDOWN_BOTTOM) {
					symbolOn = true;
					lockarray[0] = 1;
					sendmessage(0, lockarray);
				} else {
					lockarray[0] = 0;
					symbolOn = false;
					sendmessage(0, lockarray);
				}

				break;
			case WIPPENART_SCHALTEN_DIMMEN:
				mHandler.postDelayed(mLongPressed, timeshort);
				break;

			case WIPPENART_SCHALTEN_DIMMEN_UMGEDREHT:
				mHandler.postDelayed(mLongPressed, timeshort);
				break;

			// The first step happens immediately on the press. Repeats start after timelong and
			// then come every timeshort through the handler.
			case WIPPENART_SETTINGS:
				mHandler.postDelayed(mLongPressed, timelong);
				if (status == ISDOWN_TOP) {
					if (wippval.schrittweite == 0) {
						if (floatvalue + 1 <= 60) {
							floatvalue = floatvalue + 1;
						} else {
							floatvalue = floatvalue + 5;
						}
						if (floatvalue > wippval.max) {
							floatvalue = wippval.min;
						}
					} else {
						floatvalue = floatvalue + wippval.schrittweite;
						if (floatvalue > wippval.max) {
							floatvalue = wippval.min;
						}
					}
					floatvalue = Math.round(floatvalue * 10) / (float) 10;
					mOnWippeSettinglistener.onTouch(Wippe.this,
							Math.round(floatvalue * 10), true);
				} else {
					// Pressed Bottom Key kurz
					if (wippval.schrittweite == 0) {
						if (floatvalue - 1 <= 60) {
							floatvalue = floatvalue - 1;
						} else {
							floatvalue = floatvalue - 5;
						}
						if (floatvalue < wippval.min) {
							floatvalue = wippval.max;
						}
					} else {
						floatvalue = floatvalue - wippval.schrittweite;
						if (floatvalue < wippval.min) {
							floatvalue = wippval.max;
						}
					}
					floatvalue = Math.round(floatvalue * 10) / (float) 10;
					mOnWippeSettinglistener.onTouch(Wippe.this,
							Math.round(floatvalue * 10), false);
				}
				break;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// abfragen wenn wippenart
			switch (function) {
			// When no very long press happened, this cancels any pending firing and sends status 1
			// with the byte for the half. A quick tap sends only this message, while a press held
			// past timeshort has already sent status 0 from the handler.
			case WIPPENART_LANG_KURZ:
				if (status == ISDOWN_TOP || status == ISACTIVE_TOP) {
					if (verylongpressed==false) {
					mHandler.removeCallbacks(mLongPressed);
					lockarray[0] = 0;
					sendmessage(1, lockarray);
					}} else {
					if (status == ISDOWN_BOTTOM || status == ISACTIVE_BOTTOM) {
						if (verylongpressed==false) {
						mHandler.removeCallbacks(mLongPressed);
						lockarray[0] = 1;
						sendmessage(1, lockarray);
						}
					}
				}
				if (verylongpressed) {
					verylongpressed=false;
				}
				break;
			case WIPPENART_LANG_KURZ_UMGEDREHT:
				if (status == ISDOWN_TOP || status == ISACTIVE_TOP) {
					if (verylongpressed==false) {
					mHandler.removeCallbacks(mLongPressed);
					lockarray[0] = 1;
					sendmessage(1, lockarray);
					}
				} else {
					if (status == ISDOWN_BOTTOM || status == ISACTIVE_BOTTOM) {
						if (verylongpressed==false) {
						mHandler.removeCallbacks(mLongPressed);
						lockarray[0] = 0;
						sendmessage(1, lockarray);
						}
					}
				}
				if (verylongpressed) {
					verylongpressed=false;
				}
				break;
			// When released before the long press fired, the press counts as a tap: bottom sends
			// status 0 with 0 and clears the symbol, top sends status 0 with 1 and lights it.
			// After a long press the release sends status 1 with 0.
			case WIPPENART_SCHALTEN_DIMMEN:
				if (status != ISACTIVE_TOP && status != ISACTIVE_BOTTOM) {
					symbolOn = false;
					mHandler.removeCallbacks(mLongPressed);
					if (status == ISDOWN_BOTTOM) {
						symbolOn = false;
						lockarray[0] = 0;
						sendmessage(0, lockarray);
					}else {
						if (status == ISDOWN_TOP) {
							symbolOn = true;
							lockarray[0] = 1;
							sendmessage(0, lockarray);
						}
					}
				} else {
					lockarray[0] = 0;
					sendmessage(1, lockarray);
				}
				break;

			case WIPPENART_SCHALTEN_DIMMEN_UMGEDREHT:
				if (status != ISACTIVE_TOP && status != ISACTIVE_BOTTOM) {
					mHandler.removeCallbacks(mLongPressed);
					if (status == ISDOWN_BOTTOM) {
						symbolOn = true;
						lockarray[0] = 1;
						sendmessage(0, lockarray);
					}else {
						if (status == ISDOWN_TOP) {
							symbolOn = false;
							lockarray[0] = 0;
							sendmessage(0, lockarray);
						}
					}
				} else {
					lockarray[0] = 0;
					sendmessage(1, lockarray);
				}

				break;

			// Commits the value times ten to onClick and stores it as the restore point for a
			// later cancel; onTouch calls during the hold did not change that point.
			case WIPPENART_SETTINGS:
				mHandler.removeCallbacks(mLongPressed);
				firstvalue = Math.round(floatvalue * 10);
				if (mOnWippeSettinglistener != null) {
					mOnWippeSettinglistener.onClick(Wippe.this, firstvalue,
							true);
					oldValueForResetWhenCanceled = firstvalue;
					floatoldValueForResetWhenCanceled = floatvalue;
				}
				break;

			}
			// Every release returns the view to IDLE, repaints it and unlocks the screen, whatever
			// the mode.
			status = IDLE;
			invalidate();
			if (mOnclickListenerWippe != null) {
				mOnclickListenerWippe.lockScreen(false);
			}
			break;
		case MotionEvent.ACTION_CANCEL:

			// A cancelled settings gesture rolls both value fields back to the last committed
			// value, so its onTouch steps are not kept.
			if (function == WIPPENART_SETTINGS) {
				firstvalue = oldValueForResetWhenCanceled;
				floatvalue = floatoldValueForResetWhenCanceled;
			}
			// A cancelled dim in progress still sends status 1 with byte 0, as a normal release
			// would, before the pending firing is removed.
			if ((function == WIPPENART_SCHALTEN_DIMMEN || function == WIPPENART_SCHALTEN_DIMMEN_UMGEDREHT)
					&& (status == ISACTIVE_TOP || status == ISACTIVE_BOTTOM)) {
				lockarray[0] = 0;
				sendmessage(1, lockarray);
			}
			status = IDLE;

			mHandler.removeCallbacks(mLongPressed);
			verylongpressed=false;
			invalidate();
			if (mOnclickListenerWippe != null) {
				mOnclickListenerWippe.lockScreen(false);
			}
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * Interface-Definition für eine Rückruf zu auslösen , wenn ein Knopf gedrückt wird
	 */
	public interface OnWippeClicklistener {
		/**
		 * symbolIdZustand receives symbolOn as 1 or 0, status the statusx passed to sendmessage,
		 * and message the one-byte payload.
		 */
		void onClick(Wippe v, int symbolIdZustand, boolean wippePressedDown,
				int status, byte[] message);

		/**
		 * Called with true on ACTION_DOWN and with false on ACTION_UP and ACTION_CANCEL.
		 */
		void lockScreen(boolean releaseOnCancel);
	}
	/**
	 * Schnittstelle Definition für einen Callback zu invoziert wird, wenn ein Knopf gedrückt wird un Einstellungen zu verändern
	 */
	public interface OnWippeSettinglistener {
		/**
		 * onTouch fires on every step while the key is held, with the value times ten and true for
		 * the top half. onClick fires on release with the committed value times ten.
		 */
		void onClick(Wippe wippe, int value, boolean canceled);

		void onTouch(Wippe wippe, int value, boolean up);

	}

	/**
	 * The parameter type differs from View.setOnClickListener, so this is an overload and not an
	 * override; plain View click listeners are untouched.
	 */
	public void setOnClickListener(
			OnWippeClicklistener mOnclickListenerWippe) {
		this.mOnclickListenerWippe = mOnclickListenerWippe;
	}

	public void setOnWippeSettinglistener(
			OnWippeSettinglistener mOnWippeSettinglistener) {
		this.mOnWippeSettinglistener = mOnWippeSettinglistener;
	}

	/**
	 * Clears tworow and threerow so that the next onDraw sets them again for the new form.
	 */
	public void setform(int formparam) {
		this.form = formparam;
		tworow = false;
		threerow = false;
		this.invalidate();
	}

	public void setTextname(String Text) {
		textname = Text;
		this.invalidate();
	}

	public void setTextEinheit(String text) {
		einheit = text;
		this.invalidate();
	}

	public void setfunction(int function) {
		this.function = function;
		this.invalidate();
	}

	/**
	 * Takes the value times ten. For example 235 sets firstvalue to 235 and floatvalue to 23.5,
	 * and also makes it the cancel restore point. Any fraction of wert is dropped for firstvalue.
	 */
	public void setFirstValue(float wert) {
		firstvalue = (int) wert;
		floatvalue = wert / (float) 10;
		oldValueForResetWhenCanceled = this.firstvalue;
		floatoldValueForResetWhenCanceled = floatvalue;
		this.invalidate();
	}

	/**
	 * In settings mode the value is rebuilt from floatvalue times ten with a truncating cast;
	 * other modes return the stored int.
	 */
	public int getFirstValue() {
		if (function == WIPPENART_SETTINGS) {
			return (int) (floatvalue * 10);
		} else {
			return firstvalue;
		}
	}

	public void setSecondValue(int wert) {
		this.secondvalue = wert;
		this.invalidate();
	}

	public void setSymbolIdOn(String id) {
		this.symbolidOn = id;
		this.invalidate();
	}
	
	public void setSymbolIdOff(String id) {
		this.symbolidOff = id;
		this.invalidate();
	}
	
	public void setSymbolIdAbove(String id) {
		this.symbolidAbove = id;
		this.invalidate();
	}
	
	public void setSymbolIdBelow(String id) {
		this.symbolidBelow = id;
		this.invalidate();
	}

	/**
	 * These setters do not repaint; the new delays apply from the next postDelayed.
	 */
	public void setTimeShort(int time) {
		this.timeshort = time;
	}

	public void setTimeLong(int time) {
		this.timelong = time;
	}
	
	public void setsymbolon(boolean onDot) {
		this.symbolOn = onDot;
		this.invalidate();
	}

	/**
	 * wert1 controls the first value and wert2 the second value in the bottom text line.
	 */
	public void setshowvalues(boolean wert1, boolean wert2) {
		this.Position_Anzeigen = wert1;
		this.Lamelle_Anzeigen = wert2;
		this.invalidate();
	}
	
	/**
	 * Takes limits in tenths. For example min 0, max 300 and step 5 give a range of 0.0 to 30.0 in
	 * steps of 0.5. Replaces wippval and leaves optionName as it was.
	 */
	public void setstringvalues(int min, int max, int step) {
		wippval = new Wippenvalues();
		wippval.max = (float) max / (float) 10;
		wippval.min = (float) min / (float) 10;
		wippval.schrittweite = (float) step / (float) 10;
	}

	/**
	 * Limits are stored unscaled, so they count option indexes. For example mine 0, maxe 2 and
	 * step 1 with three labels cycle through indexes 0 to 2. The labels are copied into a new
	 * array of the same length.
	 */
	public void setoptionvalues(int mine, int maxe, int step,
			String[] optionValues) {
		wippval = new Wippenvalues();
		wippval.max = maxe;
		wippval.min = mine;
		wippval.schrittweite = step;

		optionName = new String[optionValues.length];
		int i = 0;
		for (String temp : optionValues) {
			optionName[i++] = temp;
		}

	}

	/**
	 * Returns its argument unchanged and does not read form.
	 */
	public int getform(int Number) {
		return Number;
	}

	/**
	 * Inner (non-static) holder for the settings limits and step; schrittweite 0 selects the
	 * adaptive 1/5 stepping.
	 */
	public class Wippenvalues {
		public float max;
		public float min;
		public float schrittweite;
	}

}
