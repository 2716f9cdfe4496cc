/*
 * Shows a screen for editing one room's temperature controller settings. The screen covers either
 * separate comfort, standby and ECO setpoints or a base setpoint with a shift, plus a comfort
 * extension time and protection values shown on buttons. The arguments select the room, the entry
 * in its automatic-function list and whether the screen is a dialog or a side pane. createLayout
 * copies that entry into a buffer, unless a buffer came back from saved state, and builds the
 * views from it. Wheel and click events go through handleEvent, which writes each edit into the
 * buffer and tells the host a change is pending. OK runs savebuffer, which writes the buffer back
 * into the room entry and reports each changed setpoint to the host by view id; the host activity
 * must implement the nested listener interface.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.elements.Pushbutton;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;
import de.AlleVik.receivedValues.Values_Settings;

/**
 * The dialog fragment edits a copy of the values and commits them only through savebuffer, so
 * cancelling with back leaves the room entry untouched.
 */
public class FragmentTempreglerRegler extends DialogFragment {

	/**
	 * Index into room.valuesAutomatik of the entry being edited; read from the "groupPosition"
	 * argument and handed back to the host with each reported change.
	 */
	public int groupPosition;
	/**
	 * Index into the autotemp string array that getTitle uses for the screen title.
	 */
	public int childPosition;
	/**
	 * Chooses which menu createLayout builds; only 81 produces content, and any other value only
	 * logs an error. It is also echoed to the host in onItemselectedTempregler.
	 */
	public int selectedchildID;
	/**
	 * True when shown as a pane beside a list instead of a dialog. It halves the width in
	 * defineResources, swaps a title header view for dialog window styling, and stops OK and back
	 * from dismissing.
	 */
	private boolean mtwopane;
	/**
	 * Working copy of every controller value. Edits land here and reach the room entry only in
	 * savebuffer; the copy survives recreation through onSaveInstanceState.
	 */
	private BufferTempregler_Regler bufferautoValues;
	/**
	 * Hours, minutes and seconds of the comfort extension time. timetostruct sets it while
	 * menueRegler builds the wheels, and handleEvent later updates it for wheels 812 and 813, so
	 * handleEvent relies on menueRegler having run first.
	 */
	private Time time;
	private Room room;
	private CreatorMenueItem creator;
	/**
	 * Scroll view that holds the whole menu; the wheel listener searches it by id for the partner
	 * hour or minute wheel.
	 */
	private CustomScrollView hsrll;
	/**
	 * Set to true in savebuffer right before a single-pane dismiss.
	 */
	boolean isquitting;
	/**
	 * Content width in pixels computed by defineResources. It sizes the scroll view and header,
	 * and a third of it is the height of each protection row.
	 */
	int screenwidthinpx;
	//Fragment Interaktion
	OnSettingElementSelectedListener mCallback;
	/**
	 * Contract the host activity must fulfil; onAttach enforces it with a cast.
	 */
	public interface OnSettingElementSelectedListener
	{
		/**
		 * Called by savebuffer once for each setpoint whose buffered value differs from the room
		 * entry. It passes the group index, the view id of that setpoint (812 for the extension
		 * time) and selectedchildID.
		 */
		void onItemselectedTempregler(int groupPosition, int buttonId,int childID);
		/**
		 * Receives true on every edit through handleEvent and false after OK has saved.
		 */
		void onSettingsChanged(boolean isdateChanged);
	}
	/**
	 * A saved buffer is restored and marked with valuesstored, which tells createLayout not to
	 * overwrite the restored edits with room values. Without saved state, an empty buffer is
	 * created for createLayout to fill.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Restore Daten
		if(savedInstanceState!=null && savedInstanceState.containsKey("buffer"))
		{	
			bufferautoValues = savedInstanceState.getParcelable("buffer");
			bufferautoValues.valuesstored=true;
		}
		else
		{
			bufferautoValues = new BufferTempregler_Regler();
		}
		getInformations();
	}
	/**
	 * Copies the arguments into fields. Each key is optional, and a missing key leaves its field
	 * at the default (0, false or null). The arguments bundle itself must be set, because
	 * getArguments() is dereferenced for every key.
	 */
	private void getInformations()
	{
		if(getArguments().containsKey("room"))
		{
			room = getArguments().getParcelable("room");
		}
		if(getArguments().containsKey("twopane"))
		{
			mtwopane = getArguments().getBoolean("twopane");
		}
		if(getArguments().containsKey("groupPosition"))
		{
			groupPosition = getArguments().getInt("groupPosition");
		}
		if(getArguments().containsKey("childPosition"))
		{
			childPosition = getArguments().getInt("childPosition");
		}
		if(getArguments().containsKey("ChildID"))
		{
			selectedchildID = getArguments().getInt("ChildID");
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		//Prüfe, ob Host Activity Callback implementiert
		//Fehler, wenn nicht
		try
		{
			mCallback = (OnSettingElementSelectedListener) activity;
		}
		catch (ClassCastException e) 
		{
			throw new ClassCastException(activity.toString() + " must implement OnSettingElementSelectedListener");
		}
	}

	//Grenzt Positionen ein
	private Wippe.OnWippeSettinglistener mOnWippeSettinglistener = new Wippe.OnWippeSettinglistener() {

		
		// Wheel values are whole numbers ten times the shown unit, so the hours range 0..100 means
		// 0 to 10 hours. When hours reaches 100, minutes are forced to 0, capping the time at
		// 10:00. When hours drops to 0, minutes are set to 10, which handleEvent reads as 1
		// minute, so the time does not sit at 0:00. Only the displayed wheel is changed here; the
		// buffer changes in handleEvent.
		@Override
		public void onTouch(Wippe view, int firstValue, boolean isLongPressed) {
			switch (view.getId())
			{
			case 812:
				// 100 is the top of the hours range, that is 10 hours.
				if(firstValue==100)
				{
					//Wenn Stunden auf Maximalwert springen ,soll minuten zurückspringen auf 0
					Wippe survey = (Wippe) hsrll.findViewById(813);
					// The partner wheel may not be found in the scroll view; the adjustment is
					// then skipped.
					if(survey!=null)
					{
						((Wippe) survey).setFirstValue(0.0F);
					}
				}
				else if (firstValue/10==0)
				{
					//Wenn Stunden auf 0 stehen -> Minuten springen auf 10
					Wippe survey = (Wippe) hsrll.findViewById(813);
					if(survey!=null)
					{
						((Wippe) survey).setFirstValue(10.0F);
					}
				}
				break;
			// The minute wheel checks the current value of the hours wheel, not the value passed
			// in. Example: hours at 0 and minutes moved to 0 makes the minutes jump back to 10.
			case 813:
				Wippe survey = (Wippe) hsrll.findViewById(812);
				// Both rules need the hours wheel; if it is absent, the minute value stays as the
				// user set it.
				if(survey!=null)
				{
					//Wenn stunden auf 100 stehen, stelle minuten zurück auf 0
					if(((Wippe) survey).getFirstValue()==100)
					{
							((Wippe) view).setFirstValue(0.0F);
					}
					//Wenn stunden schon auf 0 und minuten auf 0 , dann springe auf 10 zurück
					if(((Wippe) survey).getFirstValue()==0 && firstValue==0)
					{
						((Wippe) view).setFirstValue(10.0F);
					}
				}
				break;
			default:
				break;
			}
		}
		@Override
		public void onClick(Wippe view, int secondValue, boolean isShortPressed) {
			if(isShortPressed)
				  handleEvent(view,view.getId());
		}
	};

	/**
	 * Given to every subheader; routes its clicks to handleEvent with the clicked view's id.
	 */
	private View.OnClickListener onCheckedChangeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			handleEvent(v,v.getId());
		}
	};
	public View.OnClickListener onClickListener = new View.OnClickListener() {		
		@Override
		public void onClick(View v) {
			if(v.getTag().equals("ambi"))
			{
			}
		}
	};
	/**
	 * Each call first flags a pending change to the host, even for ids that match no case. Ids
	 * 810, 811 and 8100 to 8105 copy the wheel value unchanged into their buffer setpoint. Ids 812
	 * and 813 divide by ten into the shared time and rebuild the total seconds. The ids are 8101
	 * and 8100 for comfort heating and cooling, 8103 and 8102 for standby, and 8105 and 8104 for
	 * ECO.
	 */
	public void handleEvent(View v,int buttonID)
	{
		mCallback.onSettingsChanged(true);
		switch (buttonID)
		{
		case 812:
			// Example: hours wheel 20 with time.minutes 30 and seconds 0 gives 2*3600 + 30*60 =
			// 9000 seconds in the buffer.
			time.hours = ((Wippe) v).getFirstValue()/10;
			bufferautoValues.TR_Komfort_Verlaengerung_Zeit_KO_PA = structTotime(time);
			break;
		case 813:
			// Seconds are not edited by any wheel; those kept from timetostruct are added back
			// into the total unchanged.
			time.minutes = ((Wippe) v).getFirstValue()/10;
			bufferautoValues.TR_Komfort_Verlaengerung_Zeit_KO_PA = structTotime(time);
			break;
		case 810:
			bufferautoValues.TR_Sollwert_Basis_Verschiebung = ((Wippe) v).getFirstValue();
			break;
		case 811:
			bufferautoValues.TR_Sollwert_Basissollwert = ((Wippe) v).getFirstValue();
			break;
		case 8101:
			bufferautoValues.TR_Sollwert_Komf_Heizen_in_deziGrad = ((Wippe) v).getFirstValue();
			break;
		case 8100:
			bufferautoValues.TR_Sollwert_Komf_Kuehlen_in_deziGrad = ((Wippe) v).getFirstValue();
			break;
		case 8103:
			bufferautoValues.TR_Sollwert_Standby_Heizen_in_deziGrad = ((Wippe) v).getFirstValue();
			break;
		case 8102:
			bufferautoValues.TR_Sollwert_Standby_Kuehlen_in_deziGrad = ((Wippe) v).getFirstValue();
			break;
		case 8105:
			bufferautoValues.TR_Sollwert_ECO_Heizen_in_deziGrad = ((Wippe) v).getFirstValue();
			break;
		case 8104:
			bufferautoValues.TR_Sollwert_ECO_Kuehlen_in_deziGrad = ((Wippe) v).getFirstValue();
			break;
		default:
			// An unmatched id only logs, with the class name, and leaves the buffer unchanged.
			Log.e("AlleVik","ID not found in handleEvent Tempregler:"+v.getId()+" "+getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());
			break;
	}


	}
	/**
	 * Returns the autotemp entry at childPosition only when the group entry's automatikFunction
	 * equals 65. In every other case it returns null, which createLayout passes on as the title.
	 */
	private String getTitle()
	{
		if(room.valuesAutomatik.get(groupPosition).automatikFunction==65)
			 return getResources().getStringArray(R.array.autotemp)[childPosition];
		else
			return null;
	}

	/**
	 * Must run before any menu builder, because they read res and screenwidthinpx. Two-pane
	 * example: a width of 1200 px with a margin of 16 px gives 600 - 32 = 568 px; single-pane uses
	 * the full width.
	 */
	private void defineResources()
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// res comes from the application context and supplies every string and dimension the menu
		// builders use.
		res = getActivity().getApplicationContext().getResources();
		if(mtwopane)
		{
			screenwidthinpx = (int) (metrics.widthPixels/2-2*getResources().getDimension(R.dimen.marginssettingsmenue));
		}
		else
			screenwidthinpx =  metrics.widthPixels; 
	}
	//Min/Max Basis Values
	private int getMinBasisValue(int type)
	{
		// Type 2 is the same TR_Art value that isOnlyCooling treats as cooling only, so it takes
		// the comfort cooling bounds; any other type takes the comfort heating bounds.
		if(type==2)
		{
			return bufferautoValues.TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
		}
		else
			return bufferautoValues.TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
	}
	private int getMaxBasisValue(int type)
	{
		// Mirrors getMinBasisValue: type 2 returns the cooling maximum, all other types the
		// heating maximum.
		if(type==2)
		{
			return bufferautoValues.TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
		}
		else
			return bufferautoValues.TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
	}
	/**
	 * Builds a new layout with the prio1Aktivmeldung text on each call. Android views can have
	 * only one parent, so every section needs its own warning instance.
	 */
	private LinearLayout createWarnhinweis()
	{
		LinearLayout warning = creator.createLinearLayout(0, 1);
		//Text
		warning.addView(creator.createTextview(getResources().getString(R.string.prio1Aktivmeldung), false, 17));
		return warning;
	}
	/**
	 * Adds a heading, the shift wheel 810 and the base wheel 811, then the warning. The shift
	 * range comes from the buffer's shift min and max, and the base range from
	 * getMin/MaxBasisValue by TR_Art; both use the buffer step size. Visibility is decided only
	 * after all four views are added.
	 */
	private LinearLayout menueBasisSollwerte(LinearLayout header)
	{
		LinearLayout businesslogic = creator.subheader(res.getString(R.string.basissollwert), -1, false,onCheckedChangeListener);
		LinearLayout verschiebungbasis = creator.submenuWippeWithText(res.getString(R.string.verschiebungbasis),bufferautoValues.TR_Sollwert_Basis_Verschiebung ,810,mOnWippeSettinglistener, res.getString(R.string.Grad),creator.ValueRange(bufferautoValues.TR_Sollwert_Min_Basis_Verschiebung, bufferautoValues.TR_Sollwert_Max_Basis_Verschiebung,bufferautoValues.TR_Sollwert_Schrittweite)); 	
		LinearLayout basissollwerteinstellung = creator.submenuWippeWithText(res.getString(R.string.basissollwertEinstellung),bufferautoValues.TR_Sollwert_Basissollwert ,811,mOnWippeSettinglistener, res.getString(R.string.Grad),creator.ValueRange(getMinBasisValue(bufferautoValues.TR_Art), getMaxBasisValue(bufferautoValues.TR_Art),bufferautoValues.TR_Sollwert_Schrittweite)); 

		LinearLayout warning = createWarnhinweis();
		header.addView(businesslogic);
		header.addView(verschiebungbasis);
		header.addView(basissollwerteinstellung);
		header.addView(warning);
		// Mode 0 shows both editable wheels and hides the warning. Any other mode value hides both
		// wheels and shows the warning in their place.
		if(bufferautoValues.Objektwert_Modus_1==0) //autoprog -> {basis abdecken}
		{
			warning.setVisibility(View.GONE);
		}
		else
		{
			basissollwerteinstellung.setVisibility(View.GONE);
			verschiebungbasis.setVisibility(View.GONE);
		}
		return header;
	}
	/**
	 * Example: 2 h 30 min 45 s gives 7200 + 1800 + 45 = 9045 seconds.
	 */
	private int structTotime(Time time)
	{
		return time.hours*3600+time.minutes*60+time.seconds;
	}
	/**
	 * Example: 9045 gives 2 hours, a remainder of 1845, then 30 minutes and 45 seconds. The method
	 * also replaces the time field it returns, so later handleEvent calls edit this new object.
	 */
	private Time timetostruct(int timess)
	{
		time = new Time();
		time.hours = timess/3600;
		timess = timess%3600;
		time.minutes = timess/60;
		time.seconds = timess%60;
		return time;
	}

	/**
	 * Builds three headed groups, comfort, standby and ECO, each with a heating and a cooling
	 * wheel ranged by its own min and max and the shared step, followed by one warning per group.
	 * Two hiding rules run in turn and neither undoes the other. A wheel stays visible only if the
	 * mode is 0 and the controller type allows its direction.
	 */
	private LinearLayout menueSollwerteSeperat(LinearLayout header)
	{
		LinearLayout komfortriginstellungen = creator.subheader(res.getString(R.string.komfortsollwerte), -1, false,onCheckedChangeListener);

		LinearLayout sollwertkomfortheizen = creator.submenuWippeWithText(res.getString(R.string.heizen), bufferautoValues.TR_Sollwert_Komf_Heizen_in_deziGrad, 8101, mOnWippeSettinglistener,res.getString(R.string.Grad),creator.ValueRange(bufferautoValues.TR_Sollwert_Komf_Heizen_Min_in_deziGrad, bufferautoValues.TR_Sollwert_Komf_Heizen_Max_in_deziGrad,bufferautoValues.TR_Sollwert_Schrittweite));
		LinearLayout sollwertkomfortkuehlen = creator.submenuWippeWithText(res.getString(R.string.kuehlen),bufferautoValues.TR_Sollwert_Komf_Kuehlen_in_deziGrad ,8100,mOnWippeSettinglistener, res.getString(R.string.Grad),creator.ValueRange(bufferautoValues.TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad, bufferautoValues.TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad,bufferautoValues.TR_Sollwert_Schrittweite)); 	

		LinearLayout standbysollwert = creator.subheader(res.getString(R.string.standbysollwerte), -1, false,onCheckedChangeListener);

		LinearLayout sollwertstandbyheizen = creator.submenuWippeWithText(res.getString(R.string.heizen), bufferautoValues.TR_Sollwert_Standby_Heizen_in_deziGrad, 8103, mOnWippeSettinglistener,res.getString(R.string.Grad),creator.ValueRange(bufferautoValues.TR_Sollwert_Standby_Heizen_Min_in_deziGrad, bufferautoValues.TR_Sollwert_Standby_Heizen_Max_in_deziGrad,bufferautoValues.TR_Sollwert_Schrittweite));
		LinearLayout sollwertstandbykuehlen = creator.submenuWippeWithText(res.getString(R.string.kuehlen),bufferautoValues.TR_Sollwert_Standby_Kuehlen_in_deziGrad ,8102,mOnWippeSettinglistener, res.getString(R.string.Grad),creator.ValueRange(bufferautoValues.TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad, bufferautoValues.TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad,bufferautoValues.TR_Sollwert_Schrittweite)); 	

		LinearLayout ecosollwert = creator.subheader(res.getString(R.string.ecosollwerte), -1, false,onCheckedChangeListener);

		LinearLayout sollwertecoheizen = creator.submenuWippeWithText(res.getString(R.string.heizen), bufferautoValues.TR_Sollwert_ECO_Heizen_in_deziGrad, 8105, mOnWippeSettinglistener,res.getString(R.string.Grad),creator.ValueRange(bufferautoValues.TR_Sollwert_ECO_Heizen_Min_in_deziGrad, bufferautoValues.TR_Sollwert_ECO_Heizen_Max_in_deziGrad,bufferautoValues.TR_Sollwert_Schrittweite));
		LinearLayout sollwertecokuehlen = creator.submenuWippeWithText(res.getString(R.string.kuehlen),bufferautoValues.TR_Sollwert_ECO_Kuehlen_in_deziGrad ,8104,mOnWippeSettinglistener, res.getString(R.string.Grad),creator.ValueRange(bufferautoValues.TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad, bufferautoValues.TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad,bufferautoValues.TR_Sollwert_Schrittweite)); 	
		LinearLayout warning = createWarnhinweis();
		LinearLayout warning2 = createWarnhinweis();
		LinearLayout warning3 = createWarnhinweis();
		header.addView(komfortriginstellungen);	
		header.addView(sollwertkomfortheizen);
		header.addView(sollwertkomfortkuehlen);
		header.addView(warning);
		//Standby Sollwerte
		header.addView(standbysollwert);
		header.addView(sollwertstandbyheizen);
		header.addView(sollwertstandbykuehlen);
		header.addView(warning2);
		//ECO sollwert
		header.addView(ecosollwert);
		header.addView(sollwertecoheizen);
		header.addView(sollwertecokuehlen);
		header.addView(warning3);
		// Mode 0 hides the three warnings. Any other mode hides all six wheels so only the
		// headings and warnings remain.
		if(bufferautoValues.Objektwert_Modus_1==0) //autoprog -> {basis abdecken}
		{
			warning.setVisibility(View.GONE);
			warning2.setVisibility(View.GONE);
			warning3.setVisibility(View.GONE);
		}
		else
		{
			sollwertkomfortkuehlen.setVisibility(View.GONE);
			sollwertstandbykuehlen.setVisibility(View.GONE);
			sollwertecokuehlen.setVisibility(View.GONE);
			sollwertkomfortheizen.setVisibility(View.GONE);
			sollwertstandbyheizen.setVisibility(View.GONE);
			sollwertecoheizen.setVisibility(View.GONE);
		}
		// TR_Art 0 or 1 hides the cooling wheels, 2 hides the heating wheels, and any other value
		// keeps both.
		if(isOnlyheating())
		{
			sollwertkomfortkuehlen.setVisibility(View.GONE);
			sollwertstandbykuehlen.setVisibility(View.GONE);
			sollwertecokuehlen.setVisibility(View.GONE);
		}
		else if(isOnlyCooling())
		{
			sollwertkomfortheizen.setVisibility(View.GONE);
			sollwertstandbyheizen.setVisibility(View.GONE);
			sollwertecoheizen.setVisibility(View.GONE);
		}
		return header;
	}
	private boolean isOnlyheating()
	{
		// Types 0 and 1 count as heating only. This decides which setpoint wheels and which
		// protection row are hidden.
		if(bufferautoValues.TR_Art==0 || bufferautoValues.TR_Art==1)
			return true;
		else 
			return false;
	}
	private boolean isOnlyCooling()
	{
		// Only type 2 counts as cooling only; it is checked after isOnlyheating, so the two never
		// both apply.
		if(bufferautoValues.TR_Art==2 )
			return true;
		else 
			return false;
	}
	/**
	 * Switch types 2 and 3 get the base-setpoint menu and other values get the separate setpoints.
	 * Both builders fill and return header, so main is header, and the extension and protection
	 * sections are appended below it.
	 */
	private View menueRegler(LinearLayout header)
	{
		LinearLayout main =null;
		if(bufferautoValues.TR_HK_Umschaltart==3 || bufferautoValues.TR_HK_Umschaltart==2 )
			main =	menueBasisSollwerte(header);
		else
			main = menueSollwerteSeperat(header);

		LinearLayout verlaengerungssollwert = creator.subheader(res.getString(R.string.verlaengerungsollwerte), -1, false,onCheckedChangeListener);
		
		// Must run before the wheels exist so that handleEvent has a time to update.
		time = timetostruct(bufferautoValues.TR_Komfort_Verlaengerung_Zeit_KO_PA);
		// Wheels hold values times ten: 0..100 covers 0 to 10 hours and 0..590 covers 0 to 59
		// minutes. Example: 9045 seconds shows 20 on the hours wheel and 300 on the minutes wheel,
		// while the 45 seconds stay in time.
		LinearLayout stunden = creator.submenuWippe(time.hours*10, 812,mOnWippeSettinglistener, res.getString(R.string.stunden),creator.ValueRange(0,100, 10.0F));
		LinearLayout minuten = creator.submenuWippe(time.minutes*10, 813,mOnWippeSettinglistener, res.getString(R.string.minuten),creator.ValueRange(0,590, 10.0F));

		main.addView(verlaengerungssollwert);
		main.addView(stunden);
		main.addView(minuten);
		
		//SchutzMenue
		main.addView(creator.subheader(res.getString(R.string.schutz), -1, false,onCheckedChangeListener));
		LinearLayout schutzbutton = schutzMenue();
		main.addView(schutzbutton);
		return main;
	}
	/**
	 * Creates a display button with the given id and fixed settings, built with
	 * setttouchable(false), so these values are shown rather than edited here.
	 */
	private Pushbutton createPushbutton(int id)
	{
		Pushbutton button = new Pushbutton(getActivity());
		button.setId(id);
		button.setttouchable(false);
		button.setshowfirstValuee(true);
		button.setform(4);
		button.setstatus(0);
		button.setfunction(110);
		return button;
	}
	/**
	 * The same text is set for the on and off states, so the shown text does not depend on the
	 * button status.
	 */
	private void settext(Pushbutton button,String text)
	{
		button.setTextein(text);
		button.setTextaus(text);
	}
	/**
	 * Only three-digit numbers set a symbol; for example 279 builds "i0279". Numbers outside
	 * 100..999 leave the button's symbols as they were.
	 */
	private void setSymbols(Pushbutton button,int number)
	{
		if(number>=100 &&  number <=999 )
		{
			String symbol ="i0"+number;
			button.setTextSymbolIDON(symbol);
			button.setTextSymbolIDOFF(symbol);
		}
	}
	/**
	 * Builds a vertical, centered container holding two rows, each screenwidthinpx/3 high with
	 * weight 1. The loop makes four buttons from buffer values: frost temperature 816, heat
	 * temperature 814, frost delay 817 and heat delay 815.
	 */
	private LinearLayout schutzMenue()
	{
		LinearLayout subschutzmenue = creator.createLinearLayout(1, 1);
		subschutzmenue.setGravity(Gravity.CENTER);
		//Parameter definieren
		LinearLayout.LayoutParams lparamgs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenwidthinpx/3,1);
		//*********Eine Reihe****************//
		LinearLayout rowsubmenue = creator.createLinearLayout(0, 3);
		rowsubmenue.setGravity(Gravity.CENTER);
		rowsubmenue.setLayoutParams(lparamgs);
		subschutzmenue.addView(rowsubmenue);
		//*********Eine Reihe****************//
		LinearLayout rowsubmenue2 = creator.createLinearLayout(0, 3);
		rowsubmenue2.setGravity(Gravity.CENTER);
		rowsubmenue2.setLayoutParams(lparamgs);
		subschutzmenue.addView(rowsubmenue2);
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1);
		Pushbutton button;
		int margin;
		for(int i=0;i<4;i++)
		{
			button = null;
			switch (i) {
			case 0:
				button =createPushbutton(816);
				setSymbols(button, 279);
				button.setTextEinheit(res.getString(R.string.Grad));
				// Deci-degrees are divided by ten for display, so 215 shows as "21.5".
				settext(button, Float.toString(((float) bufferautoValues.TR_Sollwert_Frost_in_deziGrad)/10f));
				break;
			case 1:
				button =createPushbutton(814);
				setSymbols(button, 280);
				button.setTextEinheit(res.getString(R.string.Grad));
				settext(button, Float.toString(((float) bufferautoValues.TR_Sollwert_Hitze_in_deziGrad)/10f));
				break;
			case 2:
				button =createPushbutton(817);
				setSymbols(button, 108);
				String zeit ="";
				// A delay of 0 shows the keineVerzoegeung text. A non-zero delay is searched in
				// tablePopupListWithOutZero, and the matching index picks the text from
				// standardauswahlzeit, so the two arrays are read as parallel. With no match the
				// text stays empty.
				if(bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek!=0)
				{
					//Herausfinden welcher Zeitwert den die Kurzwahlzeit hat
							for(int b=0;b<Values_Settings.tablePopupListWithOutZero.length;b++)
							{
								if(bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek==Values_Settings.tablePopupListWithOutZero[b])
								{
									//Wenn gefunden, dann hole Zeittext und speichere ihn
									zeit = res.getStringArray(R.array.standardauswahlzeit)[b];
									break;// und hör auf zu suchen

								}
							}
							
				}
				else
				{
					zeit =res.getString(R.string.keineVerzoegeung); 
				}
				button.setTextEinheit("");
				settext(button,zeit);
											
				break;
			case 3:
				button =createPushbutton(815);
				setSymbols(button, 108);
				String zeitheat ="";
				// Same lookup as the frost delay, applied to the heat delay.
				if(bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek!=0)
				{
					//Herausfinden welcher Zeitwert den die Kurzwahlzeit hat
					for(int c=0;c<Values_Settings.tablePopupListWithOutZero.length;c++)
							{
								if(bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek==Values_Settings.tablePopupListWithOutZero[c])
								{
									//Wenn gefunden, dann hole Zeittext und speichere ihn
									zeitheat = res.getStringArray(R.array.standardauswahlzeit)[c];
									break;// und hör auf zu suchen

								}
							}
							
				}
				else
				{
					zeitheat =res.getString(R.string.keineVerzoegeung); 
				}
				button.setTextEinheit("");
				settext(button,zeitheat);
	
				break;

			default:
				break;
			}

			// Every iteration applies the same margin to one shared LayoutParams object, which all
			// four buttons use.
			margin = (int) res.getDimension(R.dimen.abstandHVACButtons);
			lparam.setMargins(margin, margin, margin, margin);
			button.setLayoutParams(lparam);
			// Even indices, the frost temperature and frost delay, go to the first row; odd
			// indices, the heat temperature and heat delay, go to the second.
			if(i%2==0)
				rowsubmenue.addView(button);
			else
				rowsubmenue2.addView(button);
		}
		// Heating-only controllers hide the heat row and cooling-only controllers hide the frost
		// row; other types show both rows.
		if(isOnlyheating())
			rowsubmenue2.setVisibility(View.GONE);
		else if(isOnlyCooling())
			rowsubmenue.setVisibility(View.GONE);
		return subschutzmenue;
	}
	/**
	 * The order matters: defineResources must set res and the width before the scroll view, header
	 * and menus are built. The title and navigation bar are added around the scroll view.
	 */
	private View createLayout()
	{
		defineResources();
		LinearLayout vl = creator.createMainlayer();
		//ScrollView
		hsrll = 	creator.createScrollView(screenwidthinpx);
		LinearLayout header = creator.createLinearLayout(1, 0);
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(screenwidthinpx, LinearLayout.LayoutParams.WRAP_CONTENT);
		header.setLayoutParams(lparam);
		View main = null;
		// Only child id 81 builds a menu; for any other id, main stays null.
		if(selectedchildID==81)
		{
			// The buffer is loaded from the room entry only when it was not restored from saved
			// state, so edits made before recreation are kept. The entry is cast to
			// Values_Automatik_Function_Temp for every field.
			if(!bufferautoValues.valuesstored)
			{
				bufferautoValues.Objektwert_Modus_1=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).Objektwert_Modus_1;
				bufferautoValues.TR_Art =((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Art;
				bufferautoValues.TR_HK_Umschaltart =((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_HK_Umschaltart;
				bufferautoValues.TR_Anzahl_Stellgroessen_pro_HeizenKuehlen=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Anzahl_Stellgroessen_pro_HeizenKuehlen;
				bufferautoValues.TR_Belimo_Stellgroesse_Verwenden=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Belimo_Stellgroesse_Verwenden;
				bufferautoValues.TR_Stellgroesse_Sendeaenderung=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Stellgroesse_Sendeaenderung;
				bufferautoValues.TR_Totzone=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Totzone;
				bufferautoValues. TR_Sollwert_Schrittweite=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Schrittweite;
				bufferautoValues.TR_Sollwert_Komf_Heizen_in_deziGrad = ((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_in_deziGrad;
				bufferautoValues.TR_Sollwert_Komf_Heizen_Min_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
				bufferautoValues.TR_Sollwert_Komf_Heizen_Max_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
				bufferautoValues.TR_Sollwert_Komf_Kuehlen_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_in_deziGrad;
				bufferautoValues.TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
				bufferautoValues.TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
				bufferautoValues.TR_Sollwert_Basissollwert=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basissollwert;
				bufferautoValues.TR_Sollwert_Basis_Verschiebung=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basis_Verschiebung;
				bufferautoValues.TR_Sollwert_Min_Basis_Verschiebung=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Min_Basis_Verschiebung;
				bufferautoValues.TR_Sollwert_Max_Basis_Verschiebung=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Max_Basis_Verschiebung;
				bufferautoValues.TR_Sollwert_Standby_Heizen_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_in_deziGrad;
				bufferautoValues.TR_Sollwert_Standby_Heizen_Min_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_Min_in_deziGrad;
				bufferautoValues.TR_Sollwert_Standby_Heizen_Max_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_Max_in_deziGrad;
				bufferautoValues.TR_Sollwert_Standby_Kuehlen_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_in_deziGrad;
				bufferautoValues.TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad;
				bufferautoValues.TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad;
				bufferautoValues.TR_Sollwert_ECO_Heizen_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_in_deziGrad;
				bufferautoValues.TR_Sollwert_ECO_Heizen_Min_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_Min_in_deziGrad;
				bufferautoValues.TR_Sollwert_ECO_Heizen_Max_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_Max_in_deziGrad;
				bufferautoValues.TR_Sollwert_ECO_Kuehlen_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_in_deziGrad;
				bufferautoValues.TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad;
				bufferautoValues.TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad;
				bufferautoValues.TR_Sollwert_Standby_Absenkung_Heizen=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Absenkung_Heizen;
				bufferautoValues.TR_Sollwert_Standby_Anhebung_Kuehlen=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Anhebung_Kuehlen;
				bufferautoValues.TR_Sollwert_ECO_Absenkung_Heizen=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Absenkung_Heizen;
				bufferautoValues.TR_Sollwert_ECO_Anhebung_Kuehlen=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Anhebung_Kuehlen;
				bufferautoValues.TR_Sollwert_Frost_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Frost_in_deziGrad;
				bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Frost_Verz_in_Sek;
				bufferautoValues.TR_Sollwert_Hitze_in_deziGrad=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Hitze_in_deziGrad;
				bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Hitze_Verz_in_Sek;
				bufferautoValues.TR_Komfort_Verlaengerung_Zeit_KO_PA=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Komfort_Verlaengerung_Zeit_KO_PA;
				bufferautoValues.TR_Heizen_2_Regelungsart=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Heizen_2_Regelungsart;
				bufferautoValues.TR_Heizen_2_Stellgroessenart=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Heizen_2_Stellgroessenart;
				bufferautoValues.TR_Kuehlen_2_Regelungsart=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Kuehlen_2_Regelungsart;
				bufferautoValues.TR_Kuehlen_2_Stellgroessenart=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Kuehlen_2_Stellgroessenart;
			}
			// Builds the setpoint, extension and protection sections from the now-filled buffer.
			main = menueRegler(header);
		}
		else
		{
			Log.e("AlleVik","SelectedChildNotFound: "+selectedchildID+" "+getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());
		}
		String title = getTitle();
		// In two-pane mode the title is a header view in the layout; in single-pane mode it goes
		// on the dialog window, with its background and title color.
		if(mtwopane)
		{
			View title_header = creator.createTitleHeader(title);
			vl.addView(title_header);
		}
		else
		{
			getDialog().getWindow().setBackgroundDrawableResource(R.drawable.graydeep_gradient);
			getDialog().getWindow().setTitleColor(Color.BLACK);
			getDialog().getWindow().setTitle(title);
		}
		hsrll.addView(main);	
		vl.addView(hsrll);
		// The navigation bar receives the OK and back listeners and the pane mode.
		LinearLayout navi = creator.submenuenavileiste(okwaspressed, backwaspressed, mtwopane);
		vl.addView(navi);
		return vl;
	}


	/**
	 * Set by defineResources; read by every menu builder for strings and dimensions.
	 */
	Resources res;
	/**
	 * savebuffer runs first and may dismiss the dialog in single-pane mode; the host is then told
	 * that no change is pending.
	 */
	private View.OnClickListener okwaspressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				savebuffer();
				mCallback.onSettingsChanged(false);
		}
	};
	/**
	 * Back never saves, so buffered edits never reach the room entry. In two-pane mode the click
	 * does nothing at all.
	 */
	private View.OnClickListener backwaspressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(!mtwopane)
				dismiss();
		}
	};
	
	/**
	 * Writes the buffer back into the room entry at groupPosition. Fields the user can edit are
	 * compared first, and only differing ones are written and reported to the host with their view
	 * id. Limits, step, type and protection fields are copied without a report. Single-pane mode
	 * then closes the dialog.
	 */
	public void savebuffer()
	{
		// This assignment runs the other way, from the room entry into the buffer, unlike the
		// writes that follow.
		bufferautoValues.Objektwert_Modus_1=((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).Objektwert_Modus_1;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Art = bufferautoValues.TR_Art;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_HK_Umschaltart = bufferautoValues.TR_HK_Umschaltart;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Anzahl_Stellgroessen_pro_HeizenKuehlen = bufferautoValues.TR_Anzahl_Stellgroessen_pro_HeizenKuehlen;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Belimo_Stellgroesse_Verwenden = bufferautoValues.TR_Belimo_Stellgroesse_Verwenden;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Stellgroesse_Sendeaenderung = bufferautoValues.TR_Stellgroesse_Sendeaenderung;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Totzone = bufferautoValues.TR_Totzone;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Schrittweite = bufferautoValues.TR_Sollwert_Schrittweite;
		//Sollwertkomfort
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_in_deziGrad!=bufferautoValues.TR_Sollwert_Komf_Heizen_in_deziGrad)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_in_deziGrad = bufferautoValues.TR_Sollwert_Komf_Heizen_in_deziGrad;
			// Reports comfort heating as 8101 only when the value changed, so an unchanged
			// setpoint causes no host call.
			mCallback.onItemselectedTempregler(groupPosition, 8101, selectedchildID);
		}
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_Min_in_deziGrad = bufferautoValues.TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_Max_in_deziGrad = bufferautoValues.TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_in_deziGrad!=bufferautoValues.TR_Sollwert_Komf_Kuehlen_in_deziGrad)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_in_deziGrad = bufferautoValues.TR_Sollwert_Komf_Kuehlen_in_deziGrad;
			mCallback.onItemselectedTempregler(groupPosition, 8100, selectedchildID);
		}
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad = bufferautoValues.TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad = bufferautoValues.TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
		//Basissollwert
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basissollwert!=bufferautoValues.TR_Sollwert_Basissollwert)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basissollwert = bufferautoValues.TR_Sollwert_Basissollwert;
			// Base setpoint and shift are reported as 811 and 810, the same ids their wheels use.
			mCallback.onItemselectedTempregler(groupPosition, 811, selectedchildID);
		}
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basis_Verschiebung!=bufferautoValues.TR_Sollwert_Basis_Verschiebung)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basis_Verschiebung = bufferautoValues.TR_Sollwert_Basis_Verschiebung;
			mCallback.onItemselectedTempregler(groupPosition, 810, selectedchildID);
		}
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Min_Basis_Verschiebung = bufferautoValues.TR_Sollwert_Min_Basis_Verschiebung;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Max_Basis_Verschiebung = bufferautoValues.TR_Sollwert_Max_Basis_Verschiebung;
		//Standby Sollwerte
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_in_deziGrad!=bufferautoValues.TR_Sollwert_Standby_Heizen_in_deziGrad)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_in_deziGrad = bufferautoValues.TR_Sollwert_Standby_Heizen_in_deziGrad;
			mCallback.onItemselectedTempregler(groupPosition, 8103, selectedchildID);
		}
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_Min_in_deziGrad = bufferautoValues.TR_Sollwert_Standby_Heizen_Min_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_Max_in_deziGrad =  bufferautoValues.TR_Sollwert_Standby_Heizen_Max_in_deziGrad;
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_in_deziGrad!=bufferautoValues.TR_Sollwert_Standby_Kuehlen_in_deziGrad)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_in_deziGrad = bufferautoValues.TR_Sollwert_Standby_Kuehlen_in_deziGrad;
			mCallback.onItemselectedTempregler(groupPosition, 8102, selectedchildID);
		}
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad = bufferautoValues.TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad = bufferautoValues.TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad;
		//ECO sollwert
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_in_deziGrad!=bufferautoValues.TR_Sollwert_ECO_Heizen_in_deziGrad)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_in_deziGrad = bufferautoValues.TR_Sollwert_ECO_Heizen_in_deziGrad;
			mCallback.onItemselectedTempregler(groupPosition, 8105, selectedchildID);
		}
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_Min_in_deziGrad = bufferautoValues.TR_Sollwert_ECO_Heizen_Min_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_Max_in_deziGrad = bufferautoValues.TR_Sollwert_ECO_Heizen_Max_in_deziGrad;
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_in_deziGrad!=bufferautoValues.TR_Sollwert_ECO_Kuehlen_in_deziGrad)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_in_deziGrad = bufferautoValues.TR_Sollwert_ECO_Kuehlen_in_deziGrad;
			mCallback.onItemselectedTempregler(groupPosition, 8104, selectedchildID);
		}
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad = bufferautoValues.TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad = bufferautoValues.TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Absenkung_Heizen = bufferautoValues.TR_Sollwert_Standby_Absenkung_Heizen;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Anhebung_Kuehlen = bufferautoValues.TR_Sollwert_Standby_Anhebung_Kuehlen;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Absenkung_Heizen = bufferautoValues.TR_Sollwert_ECO_Absenkung_Heizen;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Anhebung_Kuehlen = bufferautoValues.TR_Sollwert_ECO_Anhebung_Kuehlen;
		//Schutzobjektwerte
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Frost_in_deziGrad = bufferautoValues.TR_Sollwert_Frost_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Frost_Verz_in_Sek = bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Hitze_in_deziGrad = bufferautoValues.TR_Sollwert_Hitze_in_deziGrad;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Hitze_Verz_in_Sek = bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek;
		//Verlängerungssollwert
		if(((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Komfort_Verlaengerung_Zeit_KO_PA!=bufferautoValues.TR_Komfort_Verlaengerung_Zeit_KO_PA)
		{
			((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Komfort_Verlaengerung_Zeit_KO_PA = bufferautoValues.TR_Komfort_Verlaengerung_Zeit_KO_PA;
			// A change made with either the hours or the minutes wheel is reported as 812.
			mCallback.onItemselectedTempregler(groupPosition, 812, selectedchildID);
		}

		//Zweiregler
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Heizen_2_Regelungsart = bufferautoValues.TR_Heizen_2_Regelungsart;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Heizen_2_Stellgroessenart = bufferautoValues.TR_Heizen_2_Stellgroessenart;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Kuehlen_2_Regelungsart = bufferautoValues.TR_Kuehlen_2_Regelungsart;
		((Values_Automatik_Function_Temp)room.valuesAutomatik.get(groupPosition)).TR_Kuehlen_2_Stellgroessenart = bufferautoValues.TR_Kuehlen_2_Stellgroessenart;
		// Only the dialog form closes after saving; the side pane stays open.
		if(!mtwopane)
		{
			isquitting=true;
			dismiss();
		}
	}

	/**
	 * Stores the buffer under "buffer", the key onCreate reads back, so unsaved edits survive
	 * recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("buffer", bufferautoValues);
	}

	/**
	 * Plain holder for the extension time, split by timetostruct and joined by structTotime.
	 */
	private class Time
	{
		int hours;
		int minutes;
		int seconds;
	}
	/**
	 * creator must exist before createLayout, because every builder uses it. Each call builds a
	 * new layout from the current buffer.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		creator =new CreatorMenueItem(getActivity());		
		return createLayout();
	}
	
	public void redraw()
	{
	}
}
