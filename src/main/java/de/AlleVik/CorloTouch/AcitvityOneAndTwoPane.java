/*
 * Abstract base for screens that show a room's pages in a swipeable pager, with a navigation
 * fragment and button fields, in a one- or two-pane layout. User actions from the fragments and
 * dialogs (button taps, edited values, dates, clock times, passkeys) are first written into the
 * in-memory room model. They are then encoded to bytes and sent over TCP through the application
 * object. Pages and buttons are addressed by one-based numbers, hence the recurring -1 when
 * indexing lists. Subclasses supply the protocol callbacks and actualizeScreen, which redraws
 * after changes.
 */
package de.AlleVik.CorloTouch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;

import de.AlleVik.CorloTouch.structuresCorlo.copy.Tools;
import de.AlleVik.CorloTouch.tools.CustomViewPager;
import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.receivedValues.Page;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.ValuesWippe;
import de.AlleVik.receivedValues.Values_Pushbutton;

import java.util.ArrayList;

public abstract class AcitvityOneAndTwoPane extends UpdatableActivity implements FragmentNavigationField.OnNavibuttonSelectedListener, FragmentButtonField.OnbuttonfieldSelectedListener, FragmentEditText.EditNameDialogListener, FragmentEditDate.EditDateDialogListener, FragmentEditClock.EditClockDialogListener, FragmentButtonField.OnSettingsbuttonListener {
	
	/**
	 * When true, handlers reload room from roomsArray.get(actualroom) before use; when false, the
	 * room field is used as it was last set.
	 */
	protected boolean mTwoPane;
	protected FragmentNavigationField rnf;
	/**
	 * Index into roomsArray of the room shown; onStop checks it against the list size before using
	 * it.
	 */
	protected int actualroom;
	protected boolean buttonIsPressed;
	
	protected Room room;
	/**
	 * Replaced in onCreate by the application's own list, so changes made here land on the same
	 * room objects the rest of the app holds.
	 */
	protected ArrayList<Room> roomsArray = new ArrayList<>();
	protected CustomViewPager mPager;
	
	/**
	 * Pager positions are zero-based while page numbers are one-based, so position 2 becomes page
	 * 3. The navigation field gets the new page and the previously stored page before actualpage
	 * is overwritten.
	 */
	public ViewPager.OnPageChangeListener OnChangelistenerscroll = new ViewPager.OnPageChangeListener() {

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int page) {
			if (mTwoPane) {
				rnf.setactivated(page+1, roomsArray.get(actualroom).actualpage);
				roomsArray.get(actualroom).actualpage = page + 1;
			} else {
				rnf.setactivated(page+1, room.actualpage);
				room.actualpage = page + 1;
			}
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		roomsArray = ((MainApplication) getApplicationContext()).roomsArray;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Redraws on every return to the foreground so model changes made while paused become
		// visible.
		actualizeScreen();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// With no list, or actualroom past its end (for example an empty list with actualroom 0),
		// there is nothing to relock.
		if(roomsArray==null) {return;}
		if(roomsArray.size()<=actualroom) {return;}
		// Every page of the current room is locked again on stop, so a passkey entered earlier
		// must be given again once the screen has left view.
		for (Page p : roomsArray.get(actualroom).layout) {
			p.isunlocked = false;
		}
	}

	
	/**
	 * index is a one-based page number. The pager jumps to index-1 without smooth scrolling, and
	 * the navigation field sees the old actualpage before it is replaced. This path reads
	 * roomsArray even in one-pane mode.
	 */
	public void onNavibuttonSelected(int index) {
		mPager.setCurrentItem(index -1, false);
		rnf.setactivated(index, roomsArray.get(actualroom).actualpage);
		roomsArray.get(actualroom).actualpage = index;
	}

	
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up navigation opens the room list with the ROOMDETAIL resource value as the "Activity"
		// extra, closes both sockets and finishes with a slide animation. Other items fall through
		// to the default handling.
		case android.R.id.home:
			Intent intent = new Intent(AcitvityOneAndTwoPane.this, ActivityRoomList.class);
		    intent.putExtra("Activity", getResources().getInteger(R.integer.ROOMDETAIL));
			NavUtils.navigateUpTo(AcitvityOneAndTwoPane.this, intent);
			((MainApplication) getApplicationContext()).closeUDPSocket();
			((MainApplication) getApplicationContext()).closeTCPSocket();
			finish();
			overridePendingTransition(R.anim.slide_in_right,R.anim.goes_in_background);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * art selects what is stored and which offset area is written: 2 stores dimmWert as value, 0
	 * stores status, and 1 casts the button to ValuesWippe, so that button must be of that type.
	 * Any other art stores and sends nothing.
	 */
	public void onbuttonfieldSelected(int buttonnumber, double dimmWert, int status, int art, int totalOffsetKO, byte[] setValue) {

		if (mTwoPane) {
			room = roomsArray.get(actualroom);
		}
		if(art == 2) {
			room.layout.get(room.actualpage -1).button.get(buttonnumber -1).value = dimmWert;
			// max is 0 here, so id_corlo*max vanishes and the address is just the DREHREG offset
			// plus totalOffsetKO.
			wlanWriteObject(totalOffsetKO, setValue, room.layout.get(room.actualpage -1).button.get(buttonnumber -1).idElementCorloNorm, getResources().getInteger(R.integer.KO_OFFSET_DREHREG),0);
		}
		
		if(art == 0) {
			room.layout.get(room.actualpage -1).button.get(buttonnumber -1).status = status;
			int max = getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_FLAECHE);
			wlanWriteObject(totalOffsetKO, setValue, room.layout.get(room.actualpage -1).button.get(buttonnumber -1).idElementCorloNorm, getResources().getInteger(R.integer.KO_OFFSET_FLAECHEN),max);
		}

		if(art == 1) {
			((ValuesWippe) room.layout.get(room.actualpage -1).button.get(buttonnumber -1)).symbolmiddleon = status == 1;
			int max = getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_WIPPE);
			wlanWriteObject(totalOffsetKO, setValue, room.layout.get(room.actualpage -1).button.get(buttonnumber -1).idElementCorloNorm, getResources().getInteger(R.integer.KO_OFFSET_WIPPEN), max);
		}
	}

	
	public void onEditTextButtonSelected(int buttonnumber, int type) {
		if (mTwoPane) {
			room = roomsArray.get(actualroom);
		}
		// This bundle carries the button itself and its one-based position, for the date, clock
		// and editable-text dialogs.
		Bundle bundle = new Bundle();
		bundle.putParcelable("button", room.layout.get(room.actualpage -1).button.get(buttonnumber -1));
		bundle.putInt("position", buttonnumber);
		if (type ==  120) {
			FragmentEditDate del = new FragmentEditDate();
			del.setArguments(bundle);
			del.show(getFragmentManager(), "Alert_Dialog");

		} else if(type == 121) {
			FragmentEditClock clock = new FragmentEditClock();
			clock.setArguments(bundle);
			clock.show(getFragmentManager(), "Alert_Dialog");	

		} else if(type == 999) { // Edit passkey to open page
			// The passkey dialog gets its own bundle holding only the current page's passkey, not
			// the button.
			Bundle b = new Bundle();
			b.putString("passkey", room.layout.get(room.actualpage -1).passkey);
			FragmentEditText edit = new FragmentEditText();
			edit.setArguments(b);
			edit.show(getFragmentManager(), "Passkeydialog");
		} else {
			// Any other type assumes a Values_Pushbutton. A non-editable one resends its stored
			// stringValue or value at once instead of opening a dialog.
			Values_Pushbutton button = (Values_Pushbutton) room.layout.get(room.actualpage -1).button.get(buttonnumber -1);
			if (button.isEditierbar) { // Value can be edited by the user
				FragmentEditText edit = new FragmentEditText();
				edit.setArguments(bundle);
				edit.show(getFragmentManager(), "Alert_Dialog");
			} else {
				normData(button.stringValue, button.value, buttonnumber);
			}
		}
	}

	public void onSeitenNaviSelected(int arg0) {
		mPager.setCurrentItem(arg0 -1);
	}

	public void onactionondrehregler(boolean finger) {
		// Paging stays off while finger is true and is turned back on when it becomes false.
		mPager.setPagingEnabled(!finger);
	}
	
 	/**
 	 * Encodes a number into the byte layout chosen by the button's id_funktion, most significant
 	 * byte first for multi-byte forms. Integer casts cut off fractions, except where case 127
 	 * rounds and case 137 scales.
 	 */
 	private byte[] valueEntered(double value, int buttonnumber) {

		if (mTwoPane) {
			room = roomsArray.get(actualroom);
		}
 		byte[] knxValue;
		Values_Pushbutton button = (Values_Pushbutton) room.layout.get(room.actualpage -1).button.get(buttonnumber -1);

		switch (button.id_funktion) {
		case 125:
			knxValue = new byte[1];
			// Only the low 8 bits survive: 300 is sent as 300 & 0xff = 44.
			knxValue[0] = (byte)((int) value & 0xff);
			break;
		case 126:
			knxValue = new byte[1];
			knxValue[0] = FunctionsFromCorlo.knx_conv_100_to_255((short) value);
			break;
		case 127:
			// angle 0..360 scaled to 0..255
			knxValue = new byte[1];
			// Example: 180 gives 127.5, which Math.round turns into 128.
			knxValue[0] = (byte)((int) Math.round(value * 255.0 / 360.0) & 0xff);
			break;
		case 130:
			// Signed 16-bit: -2 becomes 0xFFFE and is sent as FF FE.
			short sval= (short)value;
			knxValue = new byte[2];
			knxValue[0] = (byte)((int) (sval>>8)& 0xff);
			knxValue[1] = (byte)(sval& 0xff);
			break;
		case 131:
			short shval = (short)value;
			// Values above 65535 become -1 and are sent as FF FF, while 300 is sent as 01 2C.
			if (value > (65535)) shval =-1;
			knxValue = new byte[2];
			knxValue[0] = (byte)((shval>>8)& 0xff);
			knxValue[1] = (byte)((shval)& 0xff);
			break;
		case 132:
			short[] shtwo = FunctionsFromCorlo.flotToKnxDpt9(value);
			knxValue = new byte[2];
			// The byte casts keep only the low 8 bits of each returned short.
			knxValue[0] = (byte) shtwo[0];
			knxValue[1] = (byte) shtwo[1];
			break;
		case 136:
			int i = (int)value;
			knxValue = new byte[4];
			knxValue[0] = (byte)(i >>24 & 0xff);
			knxValue[1] = (byte)(i >>16 & 0xff);
			knxValue[2] = (byte)(i >>8 & 0xff);
			knxValue[3] = (byte)((i)&0xff);
			break;
		case 135:
			// The double is cast to long first, so only the low 32 bits are sent.
			long l = (long)value;
			knxValue = new byte[4];
			knxValue[0] = (byte)(l >>24 & 0xff);
			knxValue[1] = (byte)(l >>16 & 0xff);
			knxValue[2] = (byte)(l >>8 & 0xff);
			knxValue[3] = (byte)((l)&0xff);
			break;					
		case 145:
			long l10 = (long)value;
			knxValue = new byte[8];
		    // p runs 56, 48, and so on down to 0, so byte 0 holds the top byte of the long.
		    for (int ix=0,p=56; ix<8; ix++,p-=8) {
		    	knxValue[ix] = (byte)(l10 >> p & 0xff);
   		  }
			break;		
		case 137:
			// The value is scaled with the button's faktorA and faktorB. Its IEEE 754
			// single-precision bits are then split big-endian.
			float f = (float) FunctionsFromCorlo.knx_scaleDouble(value, button.faktorA, button.faktorB);
			knxValue = new byte[4];
			knxValue[0] = (byte)(Float.floatToIntBits(f) >> 24 & 0xff);
			knxValue[1] = (byte)(Float.floatToIntBits(f) >> 16 & 0xff);
			knxValue[2] = (byte)(Float.floatToIntBits(f) >> 8 & 0xff);
			knxValue[3] = (byte)(Float.floatToIntBits(f) & 0xff);
			break;
		// An unknown function id still yields a single zero byte, which normData sends; the error
		// is only logged.
		default: knxValue = new byte[1];
			Log.e("Panel Control", "undefined Button function ID " + getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
			break;
		} 
		return knxValue;
	}
	
	private void normData(String stringValue, double value, int buttonnumber) {
		if (mTwoPane) {
			room = roomsArray.get(actualroom);
		}
		// build knx value
		byte[] knxValue;
		// A non-null string takes precedence and is written as text into a fixed 14-byte buffer;
		// otherwise the number goes through valueEntered.
		if(stringValue != null) {
			knxValue = new byte[14];
			 Tools.StringToAsci(stringValue, knxValue);	
		} else {
			knxValue = valueEntered(value, buttonnumber);
		}
		// The screen is redrawn before sending. The write always uses communication object offset
		// 0 in the FLAECHEN area.
		actualizeScreen();
		int max = getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_FLAECHE);
		wlanWriteObject(0, knxValue, room.layout.get(room.actualpage -1).button.get(buttonnumber -1).idElementCorloNorm, getResources().getInteger(R.integer.KO_OFFSET_FLAECHEN),max);
	}	

	
	public void onFinishEditDialog(String stringValue, double value, int buttonnumber) {

		// The new value is stored on the button before normData sends it, so its redraw shows it.
		// A string goes to stringValue, which requires a Values_Pushbutton, and a number goes to
		// value.
		if (stringValue != null) {
			((Values_Pushbutton) room.layout.get(room.actualpage -1).button.get(buttonnumber -1)).stringValue = stringValue;
		} else {
			room.layout.get(room.actualpage -1).button.get(buttonnumber -1).value = value;
		}
		normData(stringValue, value, buttonnumber); // Send new value
	}
	
	
	/**
	 * The dialog hands over bytes that are already encoded, so only the display text is stored.
	 * The bytes are sent unchanged with offset 0 in the FLAECHEN area.
	 */
	public void onFinishDateDialog(String stringValue, int buttonnumber, byte[] knxValue) {
		if (mTwoPane) {
			room = roomsArray.get(actualroom);
		}
		((Values_Pushbutton) room.layout.get(room.actualpage -1).button.get(buttonnumber -1)).stringValue = stringValue;
		actualizeScreen();
		int max = getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_FLAECHE);
		wlanWriteObject(0, knxValue, room.layout.get(room.actualpage -1).button.get(buttonnumber -1).idElementCorloNorm, getResources().getInteger(R.integer.KO_OFFSET_FLAECHEN),max);
	}
	
	
	/**
	 * Follows the date dialog flow: store the text, redraw, then send the dialog's bytes as given.
	 */
	public void onFinishClockDialog(String stringValue, int buttonnumber, byte[]knxValue) {
		if (mTwoPane) {
			room = roomsArray.get(actualroom);
		}
		((Values_Pushbutton) room.layout.get(room.actualpage -1).button.get(buttonnumber -1)).stringValue = stringValue;
		actualizeScreen();
		int max = getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_FLAECHE);
		wlanWriteObject(0, knxValue, room.layout.get(room.actualpage -1).button.get(buttonnumber -1).idElementCorloNorm, getResources().getInteger(R.integer.KO_OFFSET_FLAECHEN),max);		
	}
	
	
	public void onFinishEditPasskey(boolean success) { // Unlock the current page when the passkey was correct
		if(success) {
			if (mTwoPane) {
				room = roomsArray.get(actualroom);
			}
			room.layout.get(room.actualpage -1).isunlocked = true;
		} 
		// A wrong passkey leaves the page locked, but the screen is redrawn either way.
		actualizeScreen();
	}

	
	/**
	 * The object address is offsetType + id_corlo * max + offset, cast to short; for example
	 * offsetType 100, id_corlo 3, max 4 and offset 2 give 114.
	 */
	private void wlanWriteObject(int offset, byte[] value, int id_corlo, int offsetType, int max) {
		if (mTwoPane) {
			room = roomsArray.get(actualroom);
		}
		
		String showstring = "Element: " + offsetType + " value to send: " ;
		for(int i : value) { showstring = showstring.concat(i + ", ");}
		showstring = showstring.concat("with cpommunication Object: " + offset + " and fieldnumber: " + id_corlo);
		// The device id comes from the current page, so the target follows whatever page is active
		// at call time.
		int iddevice = room.layout.get(room.actualpage -1).IdCorloNorm;
		MainApplication m = (MainApplication) getApplication();
		byte[] ret = m.writebuffer((short)5,(short)getResources().getInteger(R.integer.KNX_FUNCTION_BLOCK_SEITENMENUE),(short)iddevice,(short)(offsetType+((id_corlo*max)+offset)),value);
		// The framed buffer from writebuffer goes out over the application's TCP connection, with
		// a reachability check first.
		m.sendTCPMessageWithReachableCheck(ret);
	}

	
	/// Protokollfunktionen
	///////////////////////////////
		
	public abstract void receivedAllRoomParameter(boolean success);
	

	public abstract void receivedAllRoom(boolean success);
	

	public abstract void receivedSingleValue();
	
	
	/**
	 * Empty body, so a malformed message is ignored unless a subclass overrides this.
	 */
	public void receivedWrongMEssageFormat() {
	}
	
	public void onLockScree(boolean buttonIsPressed)
	{
		this.buttonIsPressed = buttonIsPressed;
	}

	/**
	 * Called by onResume and after each stored change in this class, so implementations should
	 * read the current model on every call.
	 */
	public abstract void actualizeScreen();
}
