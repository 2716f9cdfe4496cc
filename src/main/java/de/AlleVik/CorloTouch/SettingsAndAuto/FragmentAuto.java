/*
 * Edits one automation settings page for a room, shown either as a dialog or embedded in a
 * two-pane layout. onCreate restores or creates a BufferAutoValues scratch copy. onCreateView then
 * builds the page chosen by selectedchildID through CreatorMenueItem, and createLayout fills the
 * buffer from room.valuesAutomatik at groupPosition unless a saved buffer was restored. Every
 * control listener funnels into handleEvent, which writes the buffer and shows or hides rows
 * registered in viewforaccessing. Only OK runs savebuffer, which copies the page's fields back
 * into the room object and reports to the host activity through OnSettingElementSelectedListener.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import de.AlleVik.CorloTouch.FragmentEditClock;
import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.elements.Drehregler;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Automatik_Allg;
import de.AlleVik.receivedValues.Values_Automatik_Functions;

import java.util.ArrayList;

/**
 * The host activity must implement OnSettingElementSelectedListener, which onAttach checks. The
 * arguments bundle must exist before onCreate, because getInformations reads it without a null
 * check. Edits live only in bufferautoValues until OK is pressed, so closing the page any other
 * way leaves room unchanged.
 */
public class FragmentAuto extends DialogFragment {
	/**
	 * Host callback set in onAttach. In two-pane mode it receives onSettingsChanged(true) on each
	 * edit and onSettingsChanged(false) on OK. It receives onItemselectedAuto after savebuffer has
	 * written the room.
	 */
	OnSettingElementSelectedListener mCallback;
	/**
	 * Room passed in the arguments under "room". Its valuesAutomatik list holds the per-function
	 * value objects that createLayout reads and savebuffer overwrites. Its valuesSettings supplies
	 * the time-window names, ranges, weekdays and numbers.
	 */
	private Room room;
	/**
	 * Index into room.valuesAutomatik that selects the value object this page edits; it is also
	 * handed back in onItemselectedAuto.
	 */
	public int groupPosition;
	/**
	 * Index into the title array chosen in getTitle, passed back unchanged to onItemselectedAuto.
	 */
	public int childPosition;
	/**
	 * Builder for every row of the page; onCreateView recreates it each time so it is bound to the
	 * current activity.
	 */
	private CreatorMenueItem creator;
	/**
	 * Application resources, set in defineResources before any builder runs; the builders and
	 * infolistener read strings and arrays through it.
	 */
	Resources res;
	/**
	 * Scroll view that holds the page content; onDrehreglerListner switches its scrolling off
	 * while a Drehregler is being dragged.
	 */
	private CustomScrollView hsrll;
	/**
	 * Rows whose visibility follows a toggle, in the order the active Menue builder added them.
	 * setvisible addresses them by position, so an index means something different on each page;
	 * on the ventilation page, for example, indexes 2 and 3 are the two CO2 rows. onCreateView
	 * clears the list so a rebuilt view starts again at index 0.
	 */
	private ArrayList<View> viewforaccessing = new ArrayList<View>();
	/**
	 * Button last tapped through onclocklistener. setclock writes the chosen time into it and uses
	 * its id to pick the buffer field.
	 */
	private View clocktoedit;
	/**
	 * Scratch copy of every value the page can show. It survives recreation through
	 * onSaveInstanceState, and its valuesstored flag stops createLayout from reloading room values
	 * over restored edits.
	 */
	private BufferAutoValues bufferautoValues;
	/**
	 * True when the page sits next to a list instead of showing as a dialog. It decides how
	 * changes are reported, where the title goes, what Back does and whether savebuffer dismisses.
	 */
	private boolean mtwopane;
	/**
	 * Width given to the scroll view and its content wrapper, computed in defineResources from the
	 * display width and the pane mode.
	 */
	int screenwidthinpx;
	/**
	 * Id given to the info header on the sun direction page; tapping that header shows the
	 * direction table built in infolistener.
	 */
	private static final int INFOSONNENRICHTUNG = 200;
	/**
	 * Multiplied by ten, it gives the minimum gap of 100 kept between the fan start and stop
	 * values, both in onTouch and in checkParameterCorrectness.
	 */
	private static final int MINDESTABSTANDDREHZAHL = 10;
	/**
	 * Multiplied by ten, it gives the minimum gap of 1000 that checkParameterCorrectness keeps
	 * between the upper and lower CO2 thresholds.
	 */
	private static final int MINDESTABSTANDCO2= 100;
	private static final int LUEFTER= 1;
	private static final int OHNEZEITFENSTER = 0;
	/**
	 * Page to build and save, read from the "ChildID" argument. Both createLayout and savebuffer
	 * switch on it, so a new page needs a matching case in each.
	 */
	public int selectedchildID;
	/**
	 * Compared against both Licht_AN_bei and Lichtart on the light page; a value of 0 hides the
	 * time window or the two dim rows.
	 */
	private static final int NICHTDIMMBAR = 0;
	/**
	 * Set just before savebuffer dismisses the dialog, marking a close that followed a save rather
	 * than Back.
	 */
	public boolean isquitting;
	/**
	 * Offset value for the first variant of the ventilation page; only with this offset can the
	 * step-count row appear.
	 */
	private static final int FENSTER = 0;
	/**
	 * Fensterart value that adds the step-count row with id 607 to the first ventilation variant.
	 */
	private static final int FENSTERMITSTUFEN = 1;
	
	/**
	 * Used for time-window entries. The id of the tapped view's parent, not the view's own id,
	 * selects the handleEvent case. handleEvent then uses the view's child index inside that
	 * parent to pick the mask bit.
	 */
	private View.OnClickListener textviewclicklistener =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			handleEvent(v,((View) v.getParent()).getId());
		}
	};
	
	/**
	 * Listener for Drehregler controls. Scrolling stays off from the start to the end of a drag,
	 * so the scroll view does not take over the gesture. Each progress change is forwarded to
	 * handleEvent with the control's own id.
	 */
	private Drehregler.ONCIRCULARCHANGELISTENER onDrehreglerListner = new Drehregler.ONCIRCULARCHANGELISTENER() {
		@Override
		public void onStopTrackingTouch() {
			hsrll.setScrollingEnabled(true);
		}
		
		@Override
		public void onStartTrackingTouch() {
			hsrll.setScrollingEnabled(false);			
		}

		@Override
		public void onProgressChanged(Drehregler drehregler, double progress, boolean fromUser, int position, short[] values) {
			handleEvent(drehregler,drehregler.getId());
			
		}
	};

	/**
	 * Listener for Wippe rows. onClick forwards to handleEvent only when isinfosetting is true, so
	 * a Wippe's buffer field changes only through that path. onTouch only corrects the control's
	 * displayed first value and writes nothing into the buffer.
	 */
	private Wippe.OnWippeSettinglistener mOnWippeSettinglistener = new Wippe.OnWippeSettinglistener() {
		@Override
		public void onClick(Wippe v,int currentvalue_in_prcnt,boolean isinfosetting) {
			if(isinfosetting)handleEvent(v,v.getId());
		}

		@Override
		public void onTouch(Wippe v,int currentvalue_in_prcnt,boolean iscancelled) {
//Stummes korregieren der Parameter
			switch (v.getId()) {
				// The upper CO2 value (ids 605 and 705) must stay at least 1000 above
				// CO2_GW_Unter. With CO2_GW_Unter at 8000 and a touch reaching 8500, a cancelled
				// touch snaps the control to 9000, capped at 20000, and an uncancelled one sets
				// 20000.
				case 605:
				case 705:
					if(currentvalue_in_prcnt<(bufferautoValues.CO2_GW_Unter+1000)){
						if(iscancelled)v.setFirstValue(Math.min(bufferautoValues.CO2_GW_Unter+1000, 20000));
						else v.setFirstValue(20000);
					}
				break;
				// The lower CO2 value (ids 606 and 706) must stay at least 1000 below
				// CO2_GW_Ueber. With CO2_GW_Ueber at 9000 and a touch at 8500, 9500 exceeds 9000,
				// so a cancelled touch resets to 5000 and an uncancelled one sets 8000, floored at
				// 5000.
				case 606:
				case 706:
					if((currentvalue_in_prcnt+1000)>bufferautoValues.CO2_GW_Ueber){
						if(iscancelled)	v.setFirstValue(5000);
						else v.setFirstValue(Math.max(5000, bufferautoValues.CO2_GW_Ueber-1000));
					}
					
				break;
					// The fan start value (id 770) must stay 100 below Luefter_Stufe_Stopp. With
					// Stopp at 500 and a touch at 450, 450 exceeds 400, so a cancelled touch
					// resets to 0 and an uncancelled one sets 400, floored at 0.
					case 770:
						if(currentvalue_in_prcnt>(bufferautoValues.Luefter_Stufe_Stopp-MINDESTABSTANDDREHZAHL*10)){
							if(iscancelled)v.setFirstValue(0);
							else v.setFirstValue(Math.max(0, bufferautoValues.Luefter_Stufe_Stopp-MINDESTABSTANDDREHZAHL*10));
						}	
					break;
					// The fan stop value (id 771) must stay 100 above Luefter_Stufe_Start. With
					// Start at 400 and a touch at 450, 350 is below 400, so a cancelled touch sets
					// 500, capped at 1000, and an uncancelled one sets 1000.
					case 771:
						if((currentvalue_in_prcnt-MINDESTABSTANDDREHZAHL*10)<bufferautoValues.Luefter_Stufe_Start){
							if(iscancelled) v.setFirstValue(Math.min(1000, bufferautoValues.Luefter_Stufe_Start+MINDESTABSTANDDREHZAHL*10));
							else v.setFirstValue(1000);
						}
					break;
			}
		}
	};
	/**
	 * For toggle buttons and check boxes, the view's own id selects the handleEvent case, and
	 * handleEvent reads isChecked from the view.
	 */
	View.OnClickListener onCheckedChangeListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			handleEvent(v,v.getId());
		}
	};

	/**
	 * Stores the tapped button for setclock, then opens FragmentEditClock with the button's id
	 * under "ID". It is shown through the activity's getFragmentManager with the tag
	 * "Alert_Dialog".
	 */
	View.OnClickListener onclocklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clocktoedit=v;
			Bundle bundle = new Bundle();
			bundle.putInt("ID",v.getId());
			FragmentEditClock newFragment;
			newFragment = new FragmentEditClock();
			newFragment.setArguments(bundle);
			newFragment.show(getActivity().getFragmentManager(),"Alert_Dialog");
		}
	};
	
	/**
	 * Builds the toast text by pairing each entry of Himmelsrichtungen with the entry at the same
	 * index of HimmelsrichtungenWerte, so the second array must be at least as long as the first.
	 * Pairs are separated by a blank line and nothing follows the last one: entries A and B with
	 * ranges r1 and r2 give A, r1, blank line, B, r2.
	 */
	View.OnClickListener infolistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String message = "";
			final String[] Direction = res.getStringArray(R.array.Himmelsrichtungen);
			final String[] DirectionRange = res.getStringArray(R.array.HimmelsrichtungenWerte);
			for(int i=0;i<Direction.length;i++){
				message+=Direction[i];message+="\r\n";
				message+=DirectionRange[i];
				if(i!=Direction.length-1){
					message+="\r\n";message+="\r\n";
				}
			}
			Toast.makeText(getActivity().getApplicationContext(),message, Toast.LENGTH_LONG).show();
		}
	};
	
	/**
	 * Forwards only views tagged "ambi", always with the fixed id 3002 instead of the view's own
	 * id. The tapped view must carry a non-null tag, because equals is called on it.
	 */
	public View.OnClickListener radiobuttonlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getTag().equals("ambi"))
					handleEvent(v,3002);
		}
	};
	/**
	 * A spinner tagged "init" has its first selection swallowed and its tag cleared. This skips
	 * the selection Android reports when the spinner is first laid out. Each later selection
	 * reaches handleEvent with the spinner's id.
	 */
	private AdapterView.OnItemSelectedListener onSpinnerItemSelected = new AdapterView.OnItemSelectedListener() {
		@Override	public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			if(parent.getTag().equals("init")){
				parent.setTag("");
			}else{
				handleEvent(parent,parent.getId());		
			}
		}
		@Override	public void onNothingSelected(AdapterView<?> arg0) {}
	};
	/**
	 * In two-pane mode the host is first told there are no pending changes. savebuffer then writes
	 * the buffer into the room and calls onItemselectedAuto.
	 */
	private View.OnClickListener okwaspressed =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mtwopane)mCallback.onSettingsChanged(false);
			savebuffer();
		}
	};
	/**
	 * Back closes the dialog without calling savebuffer, so the buffer never reaches the room. In
	 * two-pane mode Back does nothing here and the edits stay in the buffer.
	 */
	private View.OnClickListener backwaspressed =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(!mtwopane)dismiss();
		}
	};
	/**
	 * Restores the buffer saved by onSaveInstanceState and marks it valuesstored, so createLayout
	 * keeps those edits instead of reloading room values. Otherwise it creates a fresh buffer,
	 * which createLayout fills later. Arguments are read only after the buffer exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState!= null && savedInstanceState.containsKey("buffer")){
			bufferautoValues = savedInstanceState.getParcelable("buffer");
			bufferautoValues.valuesstored=true;	
		}else{
			bufferautoValues = new BufferAutoValues();
		}
		getInformations();
	}
	/**
	 * Copies the arguments into fields key by key; a missing key leaves the field at its default.
	 * createLayout needs "room" and a "ChildID" that matches one of its cases, and positions
	 * default to 0.
	 */
	private void getInformations() {
		if(getArguments().containsKey("room"))room = getArguments().getParcelable("room");
		if(getArguments().containsKey("twopane"))mtwopane = getArguments().getBoolean("twopane");
		if(getArguments().containsKey("groupPosition"))groupPosition = getArguments().getInt("groupPosition");	
		if(getArguments().containsKey("childPosition"))childPosition = getArguments().getInt("childPosition");
		if(getArguments().containsKey("ChildID"))selectedchildID = getArguments().getInt("ChildID");
	}
	/**
	 * mCallback is set here, before onCreate and onCreateView run, so the listeners, setclock and
	 * savebuffer can call it without checks.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			mCallback = (OnSettingElementSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnSettingElementSelectedListener");
		}
	}
	
	/**
	 * Takes a formatted time for the button held in clocktoedit, so onclocklistener must have run
	 * first. The button text changes for any id, and the change is reported to the host in both
	 * pane modes. Only id 180 stores the time, into allgResetUm; any other id is logged.
	 */
	public void setclock(String atime) {
		((Button) clocktoedit).setText(atime);
		mCallback.onSettingsChanged(true);
		switch(clocktoedit.getId()){
			case 180:bufferautoValues.allgResetUm=atime;break;
			default:Log.e("Elsner Elektronik", "No such ID found in setclock: "+clocktoedit.getId()+" "+this.getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());break;
		}
	}

	/**
	 * Central sink for every control: the id chooses which buffer field to update and which
	 * registered rows to show or hide. Wippe ids read getFirstValue and toggle or checkbox ids
	 * read isChecked, so the view's type must match its id or the cast throws. Paired ids such as
	 * 600 and 700 share a case because both page variants edit the same buffer field.
	 */
	@SuppressLint("NewApi")
	public void handleEvent(View view, int id) {
		// Each edit marks the page dirty in two-pane mode; in dialog mode nothing is reported
		// until OK is pressed.
		if(mtwopane)mCallback.onSettingsChanged(true);
		switch (id) {
		// Ids from 10 to 181 belong to the general pages. Each stores the Wippe's first value in
		// the matching allg field, with no cross-checks.
		case 10:
			bufferautoValues.allgWindalarm = ((Wippe) view).getFirstValue();break;
		case 12:
			bufferautoValues.allgDaemmerung = ((Wippe) view).getFirstValue();break;
		case 14:
			bufferautoValues.allgLueftungssperre = ((Wippe) view).getFirstValue();break;
		case 110:
				bufferautoValues.allgOeffnungBeginn = ((Wippe) view).getFirstValue();break;
		case 111:
			bufferautoValues.allgOeffnungEnde = ((Wippe) view).getFirstValue();break;
		case 130:
			bufferautoValues.allgFahrAusfahr = ((Wippe) view).getFirstValue();break;
		case 131:
			bufferautoValues.allgFahrEinfahrKurz = ((Wippe) view).getFirstValue();break;
		case 132:
			bufferautoValues.allgFahrEinfahrLang = ((Wippe) view).getFirstValue();break;
		case 150:
			bufferautoValues.allgHitzeTemperatur = ((Wippe) view).getFirstValue();break;
		case 151:
			bufferautoValues.allgHitzeHysteresw = ((Wippe) view).getFirstValue();break;
		case 160:
			bufferautoValues.allgNachtStart = ((Wippe) view).getFirstValue();break;
		case 161:
			bufferautoValues.allgNachtLaenger = ((Wippe) view).getFirstValue();break;
		case 170:
			bufferautoValues.allgFrostStarte = ((Wippe) view).getFirstValue();break;
		case 171:
			bufferautoValues.allgFrostBis = ((Wippe) view).getFirstValue();break;
		case 172:
			bufferautoValues.allgFrostBeende = ((Wippe) view).getFirstValue();break;
		case 173:
			bufferautoValues.allgFrostFuerMehr = ((Wippe) view).getFirstValue();break;
		case 181:
			bufferautoValues.allgResetAb = ((Wippe) view).getFirstValue();break;
			
		// Choosing NICHTDIMMBAR hides row 0 of viewforaccessing, which on the light page is the
		// time window; any other choice shows it again.
		case 200:
				bufferautoValues.Licht_AN_bei = ((Wippe) view).getFirstValue();
				if(bufferautoValues.Licht_AN_bei==NICHTDIMMBAR) setvisible(View.GONE, 0);
				else	setvisible(View.VISIBLE, 0);
				
			break;
		case 201:	
			bufferautoValues.Dimmwert_in_Prozent_bei_Ein = ((Wippe) view).getFirstValue();break;
		case 202:	
			bufferautoValues.Dimmwert_in_Prozent_bei_Aus = ((Wippe) view).getFirstValue();break;
		// Time-window entries toggle one bit of a mask. The entry's index among its parent's
		// children picks a number from zeitnummer, and that number is the bit position. If the
		// third entry maps to 5, Zeitraum_A flips by 1<<5, which is 32. A second tap restores the
		// mask, and setselectedbackground flips the frame to match.
		case 203:
				bufferautoValues.Zeitraum_A ^= (1<<room.valuesSettings.zeitnummer.get(((LinearLayout)view.getParent()).indexOfChild(view)));
				setselectedbackground(view);
			break;
		case 210:
			bufferautoValues.Autoreset_Uhrzeit = ((CheckBox) view).isChecked();break;
		case 211:
			bufferautoValues.Autoreset_nach_Manuell = ((CheckBox) view).isChecked();break;
			
		// On the ventilation page, rows 0 to 3 are the temperature, humidity and two CO2 rows.
		// Each toggle below controls its own threshold row, and the CO2 toggle controls both 2 and
		// 3.
		case 600:case 700:
			bufferautoValues.ITemp_Verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.ITemp_Verwenden){setvisible(View.VISIBLE, 0);}else{setvisible(View.GONE, 0);}
			break;
		case 601:case 701:
			bufferautoValues.ITemp_GW_in_deziGrad = ((Wippe) view).getFirstValue();break;
		case 602:case 702:
			bufferautoValues.RH_Verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.RH_Verwenden){setvisible(View.VISIBLE, 1);}else{setvisible(View.GONE, 1);}break;
		case 603:case 703:
			bufferautoValues.RH_GW_in_Prozent = ((Wippe) view).getFirstValue();break;
		case 604:case 704:
			bufferautoValues.CO2_Verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.CO2_Verwenden){setvisible(View.VISIBLE, 2);setvisible(View.VISIBLE, 3);}else{setvisible(View.GONE, 2);setvisible(View.GONE, 3);}break;
		case 605:
		case 705:
			bufferautoValues.CO2_GW_Ueber = ((Wippe) view).getFirstValue();break;		
		case 606:
		case 706:
			bufferautoValues.CO2_GW_Unter = ((Wippe) view).getFirstValue();break;
		case 607:
			bufferautoValues.Stufenzahl = ((Wippe) view).getFirstValue();break;
		// Same bit toggling as case 203, applied to Zeitraum_C for the night cooling window of
		// either variant.
		case 610:case 710:
			bufferautoValues.Zeitraum_C ^= (1<<room.valuesSettings.zeitnummer.get(((LinearLayout)view.getParent()).indexOfChild(view)));
			setselectedbackground(view);
			break;
		case 611:case 711:
			bufferautoValues.NRK_Temp_in_deziGrad = ((Wippe) view).getFirstValue();
		break;
		case 612:case 712:
			bufferautoValues.NRK_Pos = ((Wippe) view).getFirstValue();
		break;
		// On the outdoor temperature page the threshold is the only registered row, so this toggle
		// shows or hides index 0.
		case 620:case 720:
			bufferautoValues.ATemp_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.ATemp_verwenden){setvisible(View.VISIBLE, 0);}else{setvisible(View.GONE, 0);}
			break;
		case 621:case 721:
			bufferautoValues.ATemp_GW_in_deziGrad = ((Wippe) view).getFirstValue();break;
		case 630:case 730:
			bufferautoValues.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden = ((CheckBox) view).isChecked();break;
		case 640:case 740:
				bufferautoValues.Zeitraum_A ^= (1<<room.valuesSettings.zeitnummer.get(((LinearLayout)view.getParent()).indexOfChild(view)));
				setselectedbackground(view);
			break;
		case 650:case 750:
			bufferautoValues.Lueftungssperre_verwenden = ((CheckBox) view).isChecked();
			break;
		case 670:
			bufferautoValues.Fahrbegrenzung_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.Fahrbegrenzung_verwenden){setvisible(View.VISIBLE, 0);}else{setvisible(View.GONE, 0);}
		break;
		case 671:
			bufferautoValues.Fahrbegrenzung_Pos = ((Wippe) view).getFirstValue();
		break;
		// The window page built with id 680 and the closing page with id 960 both flip bits in
		// Zeitraum_B.
		case 680:
			bufferautoValues.Zeitraum_B ^= (1<<room.valuesSettings.zeitnummer.get(((LinearLayout)view.getParent()).indexOfChild(view)));
			setselectedbackground(view);
			break;
		case 691:
			bufferautoValues.Frostalarm_verwenden = ((CheckBox) view).isChecked();
			break;
		case 741:
			bufferautoValues.Luefter_Stufe_Zeit = ((Wippe) view).getFirstValue();	break;
		// Start and stop are stored exactly as given. The 100 gap between them is kept by onTouch
		// while dragging and by checkParameterCorrectness when the page loads.
		case 770:
			bufferautoValues.Luefter_Stufe_Start = ((Wippe) view).getFirstValue();break;
		case 771:
			bufferautoValues.Luefter_Stufe_Stopp = ((Wippe) view).getFirstValue();break;
			
		// Handles three states for the shading page. With shading off, both the brightness
		// checkbox at index 0 and its value at index 1 are hidden. With shading on, the checkbox
		// shows, and the value shows only when brightness dependence is on. Case 901 applies the
		// same table after changing the other flag.
		case 900:
			bufferautoValues.Beschattungverwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.Beschattungverwenden&&bufferautoValues.helligkeitsabhaengigkeitVerwenden){
				setvisible(View.VISIBLE, 0);
				setvisible(View.VISIBLE, 1);
			}
			if(bufferautoValues.Beschattungverwenden&&!bufferautoValues.helligkeitsabhaengigkeitVerwenden){
				setvisible(View.VISIBLE, 0);
				setvisible(View.GONE, 1);
			}
			if(!bufferautoValues.Beschattungverwenden){
				setvisible(View.GONE, 0);
				setvisible(View.GONE, 1);
			}
			break;
		case 901:
			bufferautoValues.helligkeitsabhaengigkeitVerwenden = ((CheckBox) view).isChecked();
			if(bufferautoValues.Beschattungverwenden&&bufferautoValues.helligkeitsabhaengigkeitVerwenden){
				setvisible(View.VISIBLE, 0);
				setvisible(View.VISIBLE, 1);
			}
			if(bufferautoValues.Beschattungverwenden&&!bufferautoValues.helligkeitsabhaengigkeitVerwenden){
				setvisible(View.VISIBLE, 0);
				setvisible(View.GONE, 1);
			}
			if(!bufferautoValues.Beschattungverwenden){
				setvisible(View.GONE, 0);
				setvisible(View.GONE, 1);
			}
			break;
		case 902:
				bufferautoValues.Helligkeit_in_KLux = ((Wippe) view).getFirstValue();	break;
		case 910:
			bufferautoValues.FahrPos = ((Wippe) view).getFirstValue();break;
		// On the drive position page, indexes 0 to 3 are the brightness row, the four-row
		// sun-height block, the special fixed slat row and the plain fixed slat row. Following the
		// sun shows the block and the special row and hides the plain one. The brightness row
		// appears only when the room's stored helligkeitsabhaengigkeitVerwenden is false. Not
		// following shows only the plain row.
		case 911:
				bufferautoValues.Lamelle_Nachfuehrung = ((CheckBox) view).isChecked();
				if(bufferautoValues.Lamelle_Nachfuehrung){
					if(((Values_Automatik_Functions) room.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden){
						setvisible(View.GONE, 0);setvisible(View.VISIBLE, 1);setvisible(View.VISIBLE,2);setvisible(View.GONE,3);
					}else{
						setvisible(View.VISIBLE, 0);setvisible(View.VISIBLE, 1);setvisible(View.VISIBLE,2);setvisible(View.GONE,3);
					}
			}else{setvisible(View.GONE, 0);setvisible(View.GONE, 1);setvisible(View.GONE,2);setvisible(View.VISIBLE,3);}
			
			break;
		case 912:
			bufferautoValues.LamPos_Fix = ((Wippe) view).getFirstValue();break;
		// Writes the same field as id 902, so either row edits Helligkeit_in_KLux.
		case 913:
				bufferautoValues.Helligkeit_in_KLux = ((Wippe) view).getFirstValue();	break;
		// Indexes 4 and 5 exist only when the drive position page built its two short-delay rows,
		// which it does when the room's stored helligkeitsabhaengigkeitVerwenden is true.
		// Otherwise setvisible finds no such index and does nothing.
		case 914:
			bufferautoValues.FahrPos_nach_Einfahrverz_kurz_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.FahrPos_nach_Einfahrverz_kurz_verwenden){
				setvisible(View.VISIBLE, 4);
			}else setvisible(View.GONE, 4);
			break;
		case 915:
			bufferautoValues.FahrPos_nach_Einfahrverz_kurz = ((Wippe) view).getFirstValue();
			break;
		case 916:
			bufferautoValues.LamPos_nach_Einfahrverz_kurz_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.LamPos_nach_Einfahrverz_kurz_verwenden){
				setvisible(View.VISIBLE, 5);
			}else setvisible(View.GONE, 5);
			break;
		case 917:
			bufferautoValues.LamPos_nach_Einfahrverz_kurz = ((Wippe) view).getFirstValue();
			break;
		case 921:
			bufferautoValues.Azimut_in_Grad_Groesser = ((Wippe) view).getFirstValue();	break;
		case 922:
			bufferautoValues.Azimut_in_Grad_Kleiner = ((Wippe) view).getFirstValue();	break;
		case 924:
			bufferautoValues.Elevation_in_Grad_Groesser = ((Wippe) view).getFirstValue();	break;
		case 925:
			bufferautoValues.Elevation_in_Grad_Kleiner = ((Wippe) view).getFirstValue();	break;
		// On the temperature lock page, index 0 is the indoor threshold and index 1 the outdoor
		// one.
		case 930:
			bufferautoValues.ITemp_Verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.ITemp_Verwenden){setvisible(View.VISIBLE, 0);}else{setvisible(View.GONE, 0);}
			break;
		case 931:
			bufferautoValues.ITemp_GW_in_deziGrad = ((Wippe) view).getFirstValue();break;
		case 932:
			bufferautoValues.ATemp_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.ATemp_verwenden){setvisible(View.VISIBLE, 1);}else{setvisible(View.GONE, 1);}
			break;
		case 933:
			bufferautoValues.ATemp_GW_in_deziGrad = ((Wippe) view).getFirstValue();break;
		// The slat row at index 1 is shown only when the group's automatikFunction is 20. This
		// matches MenueAutoBeschattungHitzeSchutz, which hides that row for every other function.
		case 940:
			bufferautoValues.Hitzeschutz_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.Hitzeschutz_verwenden){
				setvisible(View.VISIBLE, 0);
				if(room.valuesAutomatik.get(groupPosition).automatikFunction==20)setvisible(View.VISIBLE, 1);
			}else{setvisible(View.GONE, 0);setvisible(View.GONE, 1);}
			break;
		case 941:
			bufferautoValues.Hitzeschutz_FahrPos = ((Wippe) view).getFirstValue();break;
		case 942:
			bufferautoValues.Hitzeschutz_LamPos = ((Wippe) view).getFirstValue();break;
		case 960:
			bufferautoValues.Zeitraum_B ^= (1<<room.valuesSettings.zeitnummer.get(((LinearLayout)view.getParent()).indexOfChild(view)));
			setselectedbackground(view);
			break;
		case 961:
			bufferautoValues.Nachtschliessen_verwenden = ((ToggleButton) view).isChecked();break;
		case 962:
			bufferautoValues.FahrPos_Nacht_Zeit = ((Wippe) view).getFirstValue();break;
		case 963:
			bufferautoValues.LamPos_Nacht_Zeit = ((Wippe) view).getFirstValue();break;
		case 980:
			bufferautoValues.Regen_verwenden = ((CheckBox) view).isChecked();
		break;
		// Ids 9120 to 9123 are the four sun-height slat rows that the drive position page builds
		// in a loop.
		case 9120:
			bufferautoValues.LamPos_A = ((Wippe) view).getFirstValue();	break;
		case 9121:
			bufferautoValues.LamPos_B = ((Wippe) view).getFirstValue();	break;
		case 9122:
			bufferautoValues.LamPos_C = ((Wippe) view).getFirstValue();	break;
		case 9123:
			bufferautoValues.LamPos_D = ((Wippe) view).getFirstValue();	break;
		// The wind page registers the threshold and delay rows at indexes 0 and 1, and both follow
		// this toggle.
		case 10700:
			bufferautoValues.Windalarm_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.Windalarm_verwenden){setvisible(View.VISIBLE, 0);setvisible(View.VISIBLE, 1);}
			else{setvisible(View.GONE, 0);setvisible(View.GONE, 1);}
		break;
		case 10701:
			bufferautoValues.Windalarm_GW_in_MproSek = ((Wippe) view).getFirstValue();break;
		case 10702:
			bufferautoValues.Windalarm_Verz_in_Sek = ((Wippe) view).getFirstValue();break;
		// Rain on with the gap on shows the gap checkbox and the gap position. Rain on with the
		// gap off shows only the checkbox, and rain off hides both. Case 10712 touches only the
		// position row.
		case 10711:
			bufferautoValues.Regen_verwenden = ((ToggleButton) view).isChecked();
			if(bufferautoValues.Regen_verwenden && bufferautoValues.Regen_Spalt_verwenden){
				setvisible(View.VISIBLE, 0);setvisible(View.VISIBLE,1);
			}else if(bufferautoValues.Regen_verwenden && !bufferautoValues.Regen_Spalt_verwenden){setvisible(View.VISIBLE, 0);setvisible(View.GONE,1);
			}else if(!bufferautoValues.Regen_verwenden){setvisible(View.GONE, 0);setvisible(View.GONE,1);}
		break;
		case 10712:
			bufferautoValues.Regen_Spalt_verwenden = ((CheckBox) view).isChecked();
			if(bufferautoValues.Regen_Spalt_verwenden){setvisible(View.VISIBLE,1);}else{setvisible(View.GONE,1);}
		break;
		case 10713:
			bufferautoValues.Regen_SpaltPos = ((Wippe) view).getFirstValue();
		break;
		default:Log.e("AlleVik", "ID not found in handleEvent Auto:"+view.getId()+" "+this.getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());break;
	}
	}
	
	/**
	 * Flips the selection state of a time-window entry and swaps its frame; the entry must be a
	 * LinearLayout. The state lives only in the view, so handleEvent's XOR on the mask and this
	 * toggle must stay in step.
	 */
	private void setselectedbackground(View v2) {
		if(((LinearLayout)v2).isSelected()){
			v2.setSelected(false);
			v2.setBackgroundResource(R.drawable.frame);
		}else{
			v2.setSelected(true);
			v2.setBackgroundResource(R.drawable.frame_with_color);
		}
	}
	/**
	 * Shows or hides the row registered at the given position of viewforaccessing. An index past
	 * the end is ignored, which lets handleEvent name rows that the current page never built.
	 */
	private void setvisible(int visibletype,int index) {
		if(viewforaccessing.size()>index){
			View view = viewforaccessing.get(index);
			view.setVisibility(visibletype);
		}
	}
	/**
	 * Chooses the title array from the group's automatikFunction and returns the entry at
	 * childPosition. Functions 20, 30 and 40 share one array. An automatikFunction without a case
	 * returns null, and childPosition must lie inside the chosen array.
	 */
	private String getTitle(){
		String title = null;
		switch (room.valuesAutomatik.get(groupPosition).automatikFunction) {
			case 1: title = getResources().getStringArray(R.array.allgautoeinstellungen)[childPosition];break;
			case 10:title = getResources().getStringArray(R.array.autoLicht)[childPosition];break;
			case 20:title = getResources().getStringArray(R.array.autoverdeckung)[childPosition];break;
			case 30:title = getResources().getStringArray(R.array.autoverdeckung)[childPosition];break;
			case 40:title = getResources().getStringArray(R.array.autoverdeckung)[childPosition];break;
			case 50:title = getResources().getStringArray(R.array.autofenster)[childPosition];break;
			case 60:title = getResources().getStringArray(R.array.autoluefter)[childPosition];break;
			case 65:title = getResources().getStringArray(R.array.autotemp)[childPosition];break;
		}
		return title;
	}
	/**
	 * Must run before any builder, because it sets res and screenwidthinpx. In two-pane mode the
	 * page gets half the screen minus the settings margin on both sides: 1200 px with a 20 px
	 * margin gives 600 minus 40, or 560 px. As a dialog it takes the full width.
	 */
	private void defineResources() {
		final DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
		res = getActivity().getApplicationContext().getResources();
		if(mtwopane)screenwidthinpx = (int)(((int)(mDisplayMetrics.widthPixels/2))-(getResources().getDimension(R.dimen.marginssettingsmenue))*2);
		else screenwidthinpx = mDisplayMetrics.widthPixels;
	}
	/**
	 * Builds the night cooling page for either variant. OFFSET 0 uses ids 610 to 612 and any other
	 * value uses 710 to 712. OFFSET also indexes the label arrays, so it must be 0 or 1. The time
	 * window shows and toggles Zeitraum_C.
	 */
	private View MenueAutoLueftungNachtrückkühlung(LinearLayout v, int OFFSET) {
		int WippedIndex = 0;
		int ValueIndex = 0;
		int TimeIndex = 0;	
		if(OFFSET==0){
			WippedIndex = 612;
			ValueIndex = 611;
			TimeIndex = 610;
		}else{
			WippedIndex = 712;
			ValueIndex = 711;
			TimeIndex = 710;
		}		
		
		LinearLayout raumtemperaturheader = creator.subheader(res.getString(R.string.raumtemperatur), -1,false,onCheckedChangeListener);
		LinearLayout rucktemp = creator.submenuWippeWithText(res.getStringArray(R.array.nachtrueckkuehlunglueftenbis)[OFFSET], bufferautoValues.NRK_Temp_in_deziGrad, ValueIndex, mOnWippeSettinglistener, res.getString(R.string.Grad),creator.ValueRange(50,500,5f));
		LinearLayout nrkPosheader = creator.subheader(res.getStringArray(R.array.luefterdrehzahl)[OFFSET], -1,false,onCheckedChangeListener);
		LinearLayout rucktmppos = creator.submenuWippe(bufferautoValues.NRK_Pos, WippedIndex, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
		LinearLayout zeitraeumeheader = creator.subheader(res.getString(R.string.zeitraeume), -1,false,onCheckedChangeListener);
		LinearLayout zeitraeume;
		// languagetext picks which name list labels the time windows: values 0 to 5 map to lists A
		// to F, and any other value falls back to A. Ranges, weekdays and numbers are the same for
		// every language.
		switch (room.valuesSettings.languagetext) {
			case 0:	zeitraeume = creator.submenuetimewindows(TimeIndex, room.valuesSettings.zeitraumNameA, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_C, room.valuesSettings.zeitnummer);break;
			case 1:	zeitraeume = creator.submenuetimewindows(TimeIndex, room.valuesSettings.zeitraumNameB, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_C, room.valuesSettings.zeitnummer);break;
			case 2:	zeitraeume = creator.submenuetimewindows(TimeIndex, room.valuesSettings.zeitraumNameC, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_C, room.valuesSettings.zeitnummer);break;
			case 3:	zeitraeume = creator.submenuetimewindows(TimeIndex, room.valuesSettings.zeitraumNameD, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_C, room.valuesSettings.zeitnummer);break;
			case 4:	zeitraeume = creator.submenuetimewindows(TimeIndex, room.valuesSettings.zeitraumNameE, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_C, room.valuesSettings.zeitnummer);break;
			case 5:	zeitraeume = creator.submenuetimewindows(TimeIndex, room.valuesSettings.zeitraumNameF, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_C, room.valuesSettings.zeitnummer);break;
			default:zeitraeume = creator.submenuetimewindows(TimeIndex, room.valuesSettings.zeitraumNameA, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_C, room.valuesSettings.zeitnummer);break;
		}
		
		v.addView(raumtemperaturheader);
		v.addView(rucktemp);
		v.addView(nrkPosheader);
		v.addView(rucktmppos);
		v.addView(zeitraeumeheader);
		v.addView(zeitraeume);
		return v;
	}
	
	/**
	 * Ventilation thresholds page. OFFSET 0 uses ids 600 to 606 and OFFSET 1 uses 700 to 706. Both
	 * sets reach the same handleEvent cases, so the two variants edit the same buffer fields.
	 * OFFSET also indexes the label arrays.
	 */
	private View MenueAutoLueftungLueftung(LinearLayout v, int OFFSET) {
		int HEADERTMP = 0;
		int WIPPETMP = 0;
		int HEADERFEUCHTE = 0;
		int HEADERCO2 = 0;
		int WIPPEFEUCHTE = 0;
		int WIPPECO2AB = 0;
		int WIPPECO2BIS = 0;
		
		if(OFFSET==0){
			HEADERTMP = 600;
			WIPPETMP =  601;
			HEADERFEUCHTE = 602;
			HEADERCO2 = 604;			
			WIPPEFEUCHTE = 603;
			WIPPECO2AB = 605;
			WIPPECO2BIS = 606;
		}else if(OFFSET==1){
			HEADERTMP = 700;
			WIPPETMP =  701;
			HEADERFEUCHTE = 702;
			HEADERCO2 = 704;			
			WIPPEFEUCHTE = 703;
			WIPPECO2AB = 705;
			WIPPECO2BIS = 706;
		}
		
		LinearLayout tminnenheader = creator.subheader(res.getString(R.string.lueftennachinnentemperatur), HEADERTMP,bufferautoValues.ITemp_Verwenden,onCheckedChangeListener);
		LinearLayout tminnen = creator.submenuWippeWithText(res.getStringArray(R.array.lueftenab)[OFFSET], bufferautoValues.ITemp_GW_in_deziGrad, WIPPETMP, mOnWippeSettinglistener, res.getString(R.string.Grad),creator.ValueRange(50,400,5f));
		LinearLayout rlheader = creator.subheader(res.getString(R.string.lueftennachluftfeuchtigkeit), HEADERFEUCHTE,bufferautoValues.RH_Verwenden,onCheckedChangeListener);
		LinearLayout rlinnen = creator.submenuWippeWithText(res.getStringArray(R.array.lueftenabfeuchtigkeit)[OFFSET], bufferautoValues.RH_GW_in_Prozent, WIPPEFEUCHTE, mOnWippeSettinglistener, "%",creator.ValueRange(200,950,10f));
		LinearLayout co2header = creator.subheader(res.getString(R.string.lueftennachCO2), HEADERCO2,bufferautoValues.CO2_Verwenden,onCheckedChangeListener);
		LinearLayout co2ab = creator.submenuWippeWithText(res.getStringArray(R.array.lueftenCO2ab)[OFFSET], bufferautoValues.CO2_GW_Ueber, WIPPECO2AB, mOnWippeSettinglistener, res.getString(R.string.EinheitCO2),creator.ValueRange(5000,20000,100f));
		LinearLayout co2bis = creator.submenuWippeWithText(res.getStringArray(R.array.lueftenCO2bis)[OFFSET], bufferautoValues.CO2_GW_Unter, WIPPECO2BIS, mOnWippeSettinglistener, res.getString(R.string.EinheitCO2),creator.ValueRange(5000,20000,100f));
		
		
		v.addView(tminnenheader);
		v.addView(tminnen);
		v.addView(rlheader);
		v.addView(rlinnen);
		v.addView(co2header);
		v.addView(co2ab);
		v.addView(co2bis);
		
		// Adds the step-count Wippe only for the first variant when the group's Fensterart is
		// FENSTERMITSTUFEN. The row is not registered, so no toggle changes its visibility.
		if(OFFSET==FENSTER&&((Values_Automatik_Functions) room.valuesAutomatik.get(groupPosition)).Fensterart==FENSTERMITSTUFEN){//Stufenlos ja/nein
			LinearLayout Stufenanzahlheader = creator.subheader(res.getString(R.string.stufenanzahl), -1,false,onCheckedChangeListener);
			LinearLayout Stufenanzahl = creator.submenuWippe(bufferautoValues.Stufenzahl, 607, mOnWippeSettinglistener, "",creator.ValueRange(20,100,10f));
			v.addView(Stufenanzahlheader);
			v.addView(Stufenanzahl);
		}
		
		// Registration order fixes the indexes handleEvent uses: 0 is temperature, 1 humidity, 2
		// the upper CO2 value and 3 the lower one.
		viewforaccessing.add(tminnen);
		viewforaccessing.add(rlinnen);
		viewforaccessing.add(co2ab);
		viewforaccessing.add(co2bis);
		
		// Initial visibility mirrors the buffer flags, so a restored buffer shows the same rows as
		// before recreation.
		if(!bufferautoValues.ITemp_Verwenden)tminnen.setVisibility(View.GONE);
		if(!bufferautoValues.RH_Verwenden)rlinnen.setVisibility(View.GONE);
		if(!bufferautoValues.CO2_Verwenden){
			co2ab.setVisibility(View.GONE);
			co2bis.setVisibility(View.GONE);
		}
		
		return v;
	}
	
	/**
	 * Single checkbox page. A nrforwaermschutz other than 0 switches the id from 630 to 730 and
	 * also indexes the label array; both ids set the same buffer flag.
	 */
	private View MenueAutoLueftungWaermeschutz(LinearLayout v,int nrforwaermschutz) {//Warme Außentemperatur
	int PFAD = 630;
	if(nrforwaermschutz!=0)PFAD=730;
	v.addView(creator.submenuecheckboxtext(res.getStringArray(R.array.lueftungnachtrueckkuehlung)[nrforwaermschutz], PFAD,bufferautoValues.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden, onCheckedChangeListener));
	return v;
	}
	
	/**
	 * Time-window page shared by three ids. For 74 it adds a fan speed Wippe and builds the window
	 * with id 640 on Zeitraum_A. For 64 it builds the window with id 740 on Zeitraum_A, and for 68
	 * with id 680 on Zeitraum_B. handleEvent treats 640 and 740 the same way.
	 */
	private View MenueAutoZeitfenster(LinearLayout v,int aktuelleSeite) {
		ArrayList<String> listOfZeitraumNames;
			switch (room.valuesSettings.languagetext) {
				case 0:	listOfZeitraumNames = new ArrayList<String>(room.valuesSettings.zeitraumNameA); break;
				case 1:	listOfZeitraumNames = new ArrayList<String>(room.valuesSettings.zeitraumNameB); break;
				case 2:	listOfZeitraumNames = new ArrayList<String>(room.valuesSettings.zeitraumNameC); break;
				case 3:	listOfZeitraumNames = new ArrayList<String>(room.valuesSettings.zeitraumNameD); break;
				case 4:	listOfZeitraumNames = new ArrayList<String>(room.valuesSettings.zeitraumNameE); break;
				case 5:	listOfZeitraumNames = new ArrayList<String>(room.valuesSettings.zeitraumNameF); break;
				default:listOfZeitraumNames = new ArrayList<String>(room.valuesSettings.zeitraumNameA); break;
			}
		LinearLayout  zeitfenster;
		if(aktuelleSeite==74){
			LinearLayout  luefterdrehzahl = creator.subheader(res.getString(R.string.luefterdrehzahl), -1,false,onCheckedChangeListener);
			LinearLayout zeitbegrenzung = creator.subheader(res.getString(R.string.zeitraeume), -1,false,onCheckedChangeListener);
			LinearLayout drehzahl = creator.submenuWippe(bufferautoValues.Luefter_Stufe_Zeit, 741, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
			v.addView(luefterdrehzahl);
			v.addView(drehzahl);
			v.addView(zeitbegrenzung);
			zeitfenster = creator.submenuetimewindows(640, listOfZeitraumNames, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_A ,room.valuesSettings.zeitnummer);
		}else if(aktuelleSeite==64){
			zeitfenster = creator.submenuetimewindows(740, listOfZeitraumNames, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_A ,room.valuesSettings.zeitnummer);
		}else if(aktuelleSeite==68){
			zeitfenster = creator.submenuetimewindows(680, listOfZeitraumNames, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_B ,room.valuesSettings.zeitnummer);
		}else{
			zeitfenster = null;
		}
		v.addView(zeitfenster);
		
		return v;
	}
	
	/**
	 * OFFSET 0 gives id 650 and any other value gives 750; both set Lueftungssperre_verwenden.
	 */
	private View MenueAutoLueftungLueftungssperre(LinearLayout v, int OFFSET) {
		int HEADER = 0;
		if(OFFSET==0) HEADER=650;
		else HEADER=750;
		v.addView(creator.submenuecheckboxtext(res.getString(R.string.luefutngssperreverwenden), HEADER,bufferautoValues.Lueftungssperre_verwenden, onCheckedChangeListener));
		return v;
	}
	/**
	 * Fan start and stop rows with ids 770 and 771, which onTouch keeps at least 100 apart;
	 * neither row is registered.
	 */
	private View MenueAutoLueftungLuefterdrehzahl(LinearLayout v) {

		LinearLayout abluftab = creator.submenuWippeWithText(res.getString(R.string.starteabluftmit),bufferautoValues.Luefter_Stufe_Start,770,mOnWippeSettinglistener,"%",creator.ValueRange(0,1000,10f));
		LinearLayout abluftbis = creator.submenuWippeWithText(res.getString(R.string.erhoeheabluftbis),bufferautoValues.Luefter_Stufe_Stopp,771, mOnWippeSettinglistener,"%",creator.ValueRange(0,1000,10f));
		v.addView(abluftab);
		v.addView(abluftbis);
		return v;
	}
	/**
	 * Single checkbox with id 691 that sets Frostalarm_verwenden.
	 */
	private View MenueAutoFrostschutz(LinearLayout v) {
		v.addView(creator.submenuecheckboxtext(res.getString(R.string.frostverwenden), 691,bufferautoValues.Frostalarm_verwenden, onCheckedChangeListener));
		return v;
	}
	
	/**
	 * Single checkbox with id 980 that sets Regen_verwenden. The window rain page stores the same
	 * flag through toggle 10711.
	 */
	private View MenueAutoBeschattungRegenalarm(LinearLayout v) {
		v.addView(creator.submenuecheckboxtext(res.getString(R.string.regenalarmverwenden), 980,bufferautoValues.Regen_verwenden, onCheckedChangeListener));
		return v;
	}
	/**
	 * Window rain page: the toggle header 10711 controls both rows and the checkbox 10712 controls
	 * only the position row. Registration makes the checkbox index 0 and the position index 1, and
	 * the position starts hidden if either flag is off.
	 */
	private View MenueAutoFensterRegenalarm(LinearLayout v) {
		LinearLayout windalarm = creator.subheader(res.getString(R.string.regenalarmverwenden),10711,bufferautoValues.Regen_verwenden, onCheckedChangeListener);
		LinearLayout spaltverwenden = creator.submenuecheckboxtext(res.getString(R.string.spaltoeffungverwenden), 10712,bufferautoValues.Regen_Spalt_verwenden, onCheckedChangeListener);
		LinearLayout spaltpos = creator.submenuWippeWithText(res.getString(R.string.spaltoeffung), bufferautoValues.Regen_SpaltPos, 10713, mOnWippeSettinglistener, "%", creator.ValueRange(0, 1000, 10f));
		
		v.addView(windalarm);
		v.addView(spaltverwenden);
		v.addView(spaltpos);
		viewforaccessing.add(spaltverwenden);
		viewforaccessing.add(spaltpos);
		if(!bufferautoValues.Regen_verwenden ){
			spaltverwenden.setVisibility(View.GONE);
			spaltpos.setVisibility(View.GONE);
		}
		if(!bufferautoValues.Regen_Spalt_verwenden ){
			spaltpos.setVisibility(View.GONE);
		}
		return v;
	}
	
	/**
	 * The threshold and delay rows are registered and hidden before being added, so they show
	 * below the header in the right state from the first layout. Indexes 0 and 1 follow toggle
	 * 10700.
	 */
	private View MenueAutoFensterWindalarm(LinearLayout v) {
		LinearLayout windalarm = creator.subheader(res.getString(R.string.windverwenden),10700,bufferautoValues.Windalarm_verwenden,onCheckedChangeListener);
		LinearLayout awindoeffnen = creator.submenuWippeWithText(res.getString(R.string.windgrenzwert),bufferautoValues.Windalarm_GW_in_MproSek,10701, mOnWippeSettinglistener, res.getString(R.string.einheitgeschwindigkeit),creator.ValueRange(5,195,5f));
		LinearLayout awindschliessen = creator.submenuWippeWithText(res.getString(R.string.windverzoegerung),bufferautoValues.Windalarm_Verz_in_Sek,10702,mOnWippeSettinglistener,res.getString(R.string.einheitsekunden), creator.ValueRange(10,200,10f));
		
		v.addView(windalarm);
		viewforaccessing.add(awindoeffnen);
		viewforaccessing.add(awindschliessen);
		if(!bufferautoValues.Windalarm_verwenden ){
			awindoeffnen.setVisibility(View.GONE);
			awindschliessen.setVisibility(View.GONE);
		}
		v.addView(awindoeffnen);
		v.addView(awindschliessen);
		return v;
	}
	/**
	 * Sun direction and sun height rows with ids 921, 922, 924 and 925. The direction header
	 * carries INFOSONNENRICHTUNG and infolistener. No row is registered, so nothing on this page
	 * changes visibility.
	 */
	private View MenueAutoBeschattungSonne(LinearLayout v) {
		LinearLayout sonnenrichtunginfo = creator.subheaderwithinfo(res.getString(R.string.sonnenrichtung), INFOSONNENRICHTUNG, infolistener);
		LinearLayout sonnenrichtung1 = creator.submenuWippeWithText(res.getString(R.string.winkelbereichvon), bufferautoValues.Azimut_in_Grad_Groesser, 921, mOnWippeSettinglistener, "°", creator.ValueRange(0,3600,10f));
		LinearLayout sonnenrichtung2 = creator.submenuWippeWithText(res.getString(R.string.bis), bufferautoValues.Azimut_in_Grad_Kleiner, 922, mOnWippeSettinglistener, "°", creator.ValueRange(0,3600,10f));
		LinearLayout sonnenhoeheHeader = creator.subheader(res.getString(R.string.sonnenhoehe), -1,false,onCheckedChangeListener);
		LinearLayout sonnenhoehe1 = creator.submenuWippeWithText(res.getString(R.string.winkelbereichvon), bufferautoValues.Elevation_in_Grad_Groesser, 924, mOnWippeSettinglistener, "°", creator.ValueRange(0,900,10f));
		LinearLayout sonnenhoehe2 = creator.submenuWippeWithText(res.getString(R.string.bis), bufferautoValues.Elevation_in_Grad_Kleiner, 925, mOnWippeSettinglistener, "°", creator.ValueRange(0,900,10f));

		v.addView(sonnenrichtunginfo);
		v.addView(sonnenrichtung1);
		v.addView(sonnenrichtung2);
		
		v.addView(sonnenhoeheHeader);
		v.addView(sonnenhoehe1);
		v.addView(sonnenhoehe2);
		return v;
	}
	/**
	 * Indoor and outdoor lock rows, registered as indexes 0 and 1 for toggles 930 and 932 and
	 * hidden while their flag is off.
	 */
	private View MenueAutoBeschattungTemperaturSperre(LinearLayout v) {
		LinearLayout temperatursperre = creator.subheader(res.getString(R.string.innnentempverw),930,bufferautoValues.ITemp_Verwenden, onCheckedChangeListener);
		LinearLayout temperatursperremittelwert = creator.submenuWippeWithText(res.getString(R.string.beschattungerlaubeninnen), bufferautoValues.ITemp_GW_in_deziGrad, 931, mOnWippeSettinglistener,res.getString(R.string.Grad),creator.ValueRange(50,400,5f));
		LinearLayout aussentemperatursperre = creator.subheader(res.getString(R.string.aussentempverw),932,bufferautoValues.ATemp_verwenden, onCheckedChangeListener);
		LinearLayout aussentemperatursperremittelwert = creator.submenuWippeWithText(res.getString(R.string.beschattungerlauben), bufferautoValues.ATemp_GW_in_deziGrad, 933, mOnWippeSettinglistener,res.getString(R.string.Grad),creator.ValueRange(-200,300,5f));
		v.addView(temperatursperre);
		v.addView(temperatursperremittelwert);
		v.addView(aussentemperatursperre);
		v.addView(aussentemperatursperremittelwert);

		viewforaccessing.add(temperatursperremittelwert);
		viewforaccessing.add(aussentemperatursperremittelwert);
		if(!bufferautoValues.ITemp_Verwenden ){
			temperatursperremittelwert.setVisibility(View.GONE);
		}
		if(!bufferautoValues.ATemp_verwenden ){
			aussentemperatursperremittelwert.setVisibility(View.GONE);
		}
		return v;
	}
	
	/**
	 * Time closing window on Zeitraum_B with id 960, plus the night closing toggle 961 and two
	 * position rows. The slat row stays hidden unless the group's automatikFunction is 20. Nothing
	 * is registered, so toggle 961 stores its flag without changing visibility.
	 */
	private View MenueAutoBeschattungZeitschliessen(LinearLayout v) {
		LinearLayout zeitschliessenheader = creator.subheader(res.getString(R.string.zeitschliessen),-1, false,  onCheckedChangeListener);
		LinearLayout zeitschliessen;
		switch (room.valuesSettings.languagetext) {
			case 0:	zeitschliessen = creator.submenuetimewindows(960, room.valuesSettings.zeitraumNameA, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_B, room.valuesSettings.zeitnummer);break;
			case 1:	zeitschliessen = creator.submenuetimewindows(960, room.valuesSettings.zeitraumNameB, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_B, room.valuesSettings.zeitnummer);break;
			case 2:	zeitschliessen = creator.submenuetimewindows(960, room.valuesSettings.zeitraumNameC, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_B, room.valuesSettings.zeitnummer);break;
			case 3:	zeitschliessen = creator.submenuetimewindows(960, room.valuesSettings.zeitraumNameD, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_B, room.valuesSettings.zeitnummer);break;
			case 4:	zeitschliessen = creator.submenuetimewindows(960, room.valuesSettings.zeitraumNameE, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_B, room.valuesSettings.zeitnummer);break;
			case 5:	zeitschliessen = creator.submenuetimewindows(960, room.valuesSettings.zeitraumNameF, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_B, room.valuesSettings.zeitnummer);break;
			default:zeitschliessen = creator.submenuetimewindows(960, room.valuesSettings.zeitraumNameA, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_B, room.valuesSettings.zeitnummer);break;
		}
		
		LinearLayout nachtschliessenheader = creator.subheader(res.getString(R.string.nachtschliessen),961,bufferautoValues.Nachtschliessen_verwenden, onCheckedChangeListener);
		LinearLayout antispos = creator.subheader(res.getString(R.string.antriebsposition),-1, false,  onCheckedChangeListener);
		LinearLayout fahrposition = creator.submenuWippeWithText(res.getString(R.string.fahrposition),bufferautoValues.FahrPos_Nacht_Zeit,962, mOnWippeSettinglistener, "%", creator.ValueRange(0,1000,10f));
		LinearLayout lamellenposition = creator.submenuWippeWithText(res.getString(R.string.lammellenposition),bufferautoValues.LamPos_Nacht_Zeit,963, mOnWippeSettinglistener, "%", creator.ValueRange(0,1000,10f));
		v.addView(zeitschliessenheader);
		v.addView(zeitschliessen);
		v.addView(nachtschliessenheader);
		v.addView(antispos);
		v.addView(fahrposition);
		v.addView(lamellenposition);
		
		if(room.valuesAutomatik.get(groupPosition).automatikFunction!=20)lamellenposition.setVisibility(View.GONE);
		return v;
	}
	
	/**
	 * Drive position page. ishitzeschutz is true only for automatikFunction 20, and otherwise
	 * every slat row is hidden. Rows are registered in this order: brightness, the sun-height
	 * block, the special fixed slat row, the plain fixed slat row, then optionally the two
	 * short-delay positions. Cases 911, 914 and 916 rely on that index layout.
	 */
	private View MenueAutoBeschattungAntriebsposition(LinearLayout v) {
		boolean ishitzeschutz = false;
		if(room.valuesAutomatik.get(groupPosition).automatikFunction==20)ishitzeschutz = true;
		LinearLayout  fahrposition = creator.subheader(res.getString(R.string.fahrposition),-1,false,onCheckedChangeListener);
		LinearLayout fahrpos = creator.submenuWippe(bufferautoValues.FahrPos,910,mOnWippeSettinglistener,"%",creator.ValueRange(0,1000,10f));		
		v.addView(fahrposition);
		v.addView(fahrpos);
		
		LinearLayout lammellenstellunguberschrift = creator.subheader(res.getString(R.string.lammelllenstellungPOS),-1,false,onCheckedChangeListener);
		LinearLayout lamellenfolge = creator.submenuecheckboxtext(res.getString(R.string.folgtderSonne), 911, bufferautoValues.Lamelle_Nachfuehrung, onCheckedChangeListener);
		v.addView(lammellenstellunguberschrift);
		v.addView(lamellenfolge);
		
		LinearLayout abhelligkeithlux = creator.submenuWippeWithText(res.getString(R.string.abhelligkeit), bufferautoValues.Helligkeit_in_KLux, 902, mOnWippeSettinglistener, res.getString(R.string.einheitlicht),creator.ValueRange(10,990,10f));
		v.addView(abhelligkeithlux);
		viewforaccessing.add(abhelligkeithlux);
		
		String angle = "";
		LinearLayout layoutlamfolge = new LinearLayout(getActivity());
		layoutlamfolge.setOrientation(LinearLayout.VERTICAL);
		int Wippen_Range = 0;
		int angleID = 0;
		// Builds four slat rows, ids 9120 to 9123, showing LamPos_A to LamPos_D with each
		// sun-height band in the label. They sit in one vertical container, so a single setvisible
		// call toggles all four.
		for(int i=0;i<4;i++){
			switch (i) {	
				case 0: Wippen_Range = bufferautoValues.LamPos_A; angleID = 9120;angle = " 0-15°"; break;
				case 1: Wippen_Range = bufferautoValues.LamPos_B; angleID = 9121;angle = " 15-30°"; break;
				case 2: Wippen_Range = bufferautoValues.LamPos_C; angleID = 9122;angle = " 30-45°"; break;
				case 3: Wippen_Range = bufferautoValues.LamPos_D; angleID = 9123;angle = " 45-60°"; break;
			}	
			layoutlamfolge.addView(creator.submenuWippeWithText(res.getString(R.string.lammelllenstellungbei)+" "+res.getString(R.string.sonnenhoehe)+angle, Wippen_Range, angleID, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f)));
		}
		viewforaccessing.add(layoutlamfolge);
		v.addView(layoutlamfolge);
		
		// Both rows share id 912 and LamPos_Fix and differ only in label. One shows while the
		// slats follow the sun and the other while they stay fixed, so either way the same value
		// is edited.
		LinearLayout lamelletoeffnenSonder = creator.submenuWippeWithText(res.getString(R.string.lammellenpositionSonderfall), bufferautoValues.LamPos_Fix, 912, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
		LinearLayout lamelletoeffnen = creator.submenuWippeWithText(res.getString(R.string.lammellenposition), bufferautoValues.LamPos_Fix, 912, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
		viewforaccessing.add(lamelletoeffnenSonder);
		viewforaccessing.add(lamelletoeffnen);
		v.addView(lamelletoeffnenSonder);
		v.addView(lamelletoeffnen);
		
		// Initial visibility repeats the table of handleEvent case 911. For functions other than
		// 20 it also hides the slat header and the follow checkbox.
		if(!ishitzeschutz){
			abhelligkeithlux.setVisibility(View.GONE);
			lamelletoeffnenSonder.setVisibility(View.GONE);
			layoutlamfolge.setVisibility(View.GONE);
			lamelletoeffnen.setVisibility(View.GONE);
			lamellenfolge.setVisibility(View.GONE);
			lammellenstellunguberschrift.setVisibility(View.GONE);
		}else{
			if(bufferautoValues.Lamelle_Nachfuehrung){
				if(((Values_Automatik_Functions) room.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden){
					abhelligkeithlux.setVisibility(View.GONE);
				}else{
					abhelligkeithlux.setVisibility(View.VISIBLE);
				}
				lamelletoeffnenSonder.setVisibility(View.VISIBLE);
				layoutlamfolge.setVisibility(View.VISIBLE);
				lamelletoeffnen.setVisibility(View.GONE);
			}else{
				abhelligkeithlux.setVisibility(View.GONE);
				lamelletoeffnenSonder.setVisibility(View.GONE);
				layoutlamfolge.setVisibility(View.GONE);
				lamelletoeffnen.setVisibility(View.VISIBLE);
			}
		}
		
		// The short-delay toggles and positions exist only when the group's stored
		// helligkeitsabhaengigkeitVerwenden is true. Their positions become indexes 4 and 5 and
		// stay hidden while their toggles are off. For functions other than 20 the slat pair is
		// hidden entirely.
		if(((Values_Automatik_Functions) room.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden){
			LinearLayout fahrposkurzverwenden = creator.subheader(res.getString(R.string.fahrpositionkurz), 914, bufferautoValues.FahrPos_nach_Einfahrverz_kurz_verwenden, onCheckedChangeListener);
			LinearLayout fahrposkurz = creator.submenuWippeWithText(res.getString(R.string.position), bufferautoValues.FahrPos_nach_Einfahrverz_kurz, 915, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
			v.addView(fahrposkurzverwenden);
			v.addView(fahrposkurz);
			viewforaccessing.add(fahrposkurz);
			if(!bufferautoValues.FahrPos_nach_Einfahrverz_kurz_verwenden)fahrposkurz.setVisibility(View.GONE);
			
			LinearLayout lampossondervwerden = creator.subheader(res.getString(R.string.lamellenposkurz), 916, bufferautoValues.LamPos_nach_Einfahrverz_kurz_verwenden, onCheckedChangeListener);
			LinearLayout lampossonder = creator.submenuWippeWithText(res.getString(R.string.position), bufferautoValues.LamPos_nach_Einfahrverz_kurz, 917, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
			v.addView(lampossondervwerden);
			v.addView(lampossonder);
			viewforaccessing.add(lampossonder);
			if(!bufferautoValues.LamPos_nach_Einfahrverz_kurz_verwenden)lampossonder.setVisibility(View.GONE);
			if(!ishitzeschutz){
				lampossondervwerden.setVisibility(View.GONE);
				lampossonder.setVisibility(View.GONE);
			}
		}
		return v;
	}
	/**
	 * Heat protection toggle 940 with drive and slat positions registered as indexes 0 and 1. The
	 * slat row stays hidden for any automatikFunction other than 20, matching case 940.
	 */
	private View MenueAutoBeschattungHitzeSchutz(LinearLayout v) {
		LinearLayout hitzeschutzverwenden = creator.subheader(res.getString(R.string.hitzeschutzverwenden),940,bufferautoValues.Hitzeschutz_verwenden, onCheckedChangeListener);
		LinearLayout fahrpos = creator.submenuWippeWithText(res.getString(R.string.fahrposition),bufferautoValues.Hitzeschutz_FahrPos,941, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
		LinearLayout lampos = creator.submenuWippeWithText(res.getString(R.string.lammellenposition),bufferautoValues.Hitzeschutz_LamPos,942, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
		
		v.addView(hitzeschutzverwenden);
		v.addView(fahrpos);
		v.addView(lampos);
		
		viewforaccessing.add(fahrpos);
		viewforaccessing.add(lampos);
		if(!bufferautoValues.Hitzeschutz_verwenden){
			fahrpos.setVisibility(View.GONE);
			lampos.setVisibility(View.GONE);
		}
		if(room.valuesAutomatik.get(groupPosition).automatikFunction!=20){lampos.setVisibility(View.GONE);}
	
		return v;
	}
	
	/**
	 * Shading page with toggle 900, brightness checkbox 901 and value 902. The checkbox and value
	 * are registered as indexes 0 and 1 and hidden according to the same three states as cases 900
	 * and 901.
	 */
	private View MenueAutoBeschattungBeschattungsART(LinearLayout v) {	
		LinearLayout beschattungverwenden = creator.subheader(res.getString(R.string.beschattung),900,bufferautoValues.Beschattungverwenden, onCheckedChangeListener);
		LinearLayout helligkeitsisverwender = creator.submenuecheckboxtext(res.getString(R.string.helligkeitsabhaengig), 901, bufferautoValues.helligkeitsabhaengigkeitVerwenden, onCheckedChangeListener);
		LinearLayout helligkeitabhwert = creator.submenuWippeWithText(res.getString(R.string.abhelligkeit), bufferautoValues.Helligkeit_in_KLux, 902, mOnWippeSettinglistener, res.getString(R.string.einheitlicht),creator.ValueRange(10,990,10f));
		v.addView(beschattungverwenden);
		v.addView(helligkeitsisverwender);
		v.addView(helligkeitabhwert);
		viewforaccessing.add(helligkeitsisverwender);
		viewforaccessing.add(helligkeitabhwert);
		if(!bufferautoValues.Beschattungverwenden){
			helligkeitsisverwender.setVisibility(View.GONE);
			helligkeitabhwert.setVisibility(View.GONE);
		}
		if(!bufferautoValues.helligkeitsabhaengigkeitVerwenden){
			helligkeitabhwert.setVisibility(View.GONE);
		}
		return v;
	}
	
	/**
	 * Opening limit toggle 670 with its position row at index 0, hidden while the limit is off.
	 */
	private View MenueAutoFensterOeffnungsbegrenzung(LinearLayout v) {
		LinearLayout begrenzungsisverwender = creator.subheader(res.getString(R.string.oeffnungverwenden),670,bufferautoValues.Fahrbegrenzung_verwenden,  onCheckedChangeListener);
		LinearLayout begrenzungswert = creator.submenuWippeWithText(res.getString(R.string.position), bufferautoValues.Fahrbegrenzung_Pos, 671, mOnWippeSettinglistener, "%",creator.ValueRange(0,1000,10f));
		v.addView(begrenzungsisverwender);
		v.addView(begrenzungswert);
		viewforaccessing.add(begrenzungswert);
		if(!bufferautoValues.Fahrbegrenzung_verwenden){
			begrenzungswert.setVisibility(View.GONE);
		}
		return v;
	}
	
	/**
	 * Outdoor temperature lock for either variant. The header id is 620, or 720 for a non-zero
	 * argument, which also indexes the label array. The threshold Wippe keeps id 621 in both
	 * variants, and handleEvent's 621/721 case stores it the same way.
	 */
	private View MenueAutoLueftungAusentemperatursperre(LinearLayout v, int areyouautooder) {
		int headeratemp =  620;
				
		if(areyouautooder!=0){
			headeratemp = 720;
		}		
		LinearLayout aussentemperatursperre = creator.subheader(res.getString(R.string.aussentempverw),headeratemp,bufferautoValues.ATemp_verwenden, onCheckedChangeListener);
		LinearLayout aussentemperaturmittelwert = creator.submenuWippeWithText(res.getStringArray(R.array.lueftenbis)[areyouautooder], bufferautoValues.ATemp_GW_in_deziGrad, 621, mOnWippeSettinglistener,res.getString(R.string.Grad),creator.ValueRange(-200,300,5f));
		v.addView(aussentemperatursperre);
		v.addView(aussentemperaturmittelwert);
		viewforaccessing.add(aussentemperaturmittelwert);
		if(!bufferautoValues.ATemp_verwenden){
			aussentemperaturmittelwert.setVisibility(View.GONE);
		}
		return v;
	}

	/**
	 * Light page. The dim rows 201 and 202 are hidden when Lichtart is NICHTDIMMBAR. Row 200
	 * offers the lichteinschalten entries, with a range from 0 to the array length minus one. The
	 * time window 203 on Zeitraum_A is registered as index 0 and hidden while Licht_AN_bei is 0.
	 */
	private View MenueAutoLicht(LinearLayout v) {
		LinearLayout dimmen_wert_bei_ein = creator.submenuWippeWithText(res.getString(R.string.lichtdimmhelligkeit)+" "+res.getString(R.string.ein), bufferautoValues.Dimmwert_in_Prozent_bei_Ein, 201, mOnWippeSettinglistener, " %", creator.ValueRange(0,1000,10f));
		LinearLayout dimmen_wert_bei_aus = creator.submenuWippeWithText(res.getString(R.string.lichtdimmhelligkeit)+" "+res.getString(R.string.aus), bufferautoValues.Dimmwert_in_Prozent_bei_Aus, 202, mOnWippeSettinglistener, " %", creator.ValueRange(0,1000,10f));
		LinearLayout hellbeieiner = creator.submenuWippeChooseOptionWithText(res.getString(R.string.lichtbeleuchtung), bufferautoValues.Licht_AN_bei, 200, mOnWippeSettinglistener, "", creator.ValueRangeTime(0, res.getStringArray(R.array.lichteinschalten).length-1), res.getStringArray(R.array.lichteinschalten));
		v.addView(dimmen_wert_bei_ein);
		v.addView(dimmen_wert_bei_aus);
		v.addView(hellbeieiner);
		LinearLayout zeitfenster;
		switch (room.valuesSettings.languagetext) {
		case 0:	zeitfenster = creator.submenuetimewindows(203, room.valuesSettings.zeitraumNameA, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_A, room.valuesSettings.zeitnummer);break;
		case 1:	zeitfenster = creator.submenuetimewindows(203, room.valuesSettings.zeitraumNameB, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_A, room.valuesSettings.zeitnummer);break;
		case 2:	zeitfenster = creator.submenuetimewindows(203, room.valuesSettings.zeitraumNameC, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener, bufferautoValues.Zeitraum_A, room.valuesSettings.zeitnummer);break;
		case 3:	zeitfenster = creator.submenuetimewindows(203, room.valuesSettings.zeitraumNameD, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_A, room.valuesSettings.zeitnummer);break;
		case 4:	zeitfenster = creator.submenuetimewindows(203, room.valuesSettings.zeitraumNameE, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_A, room.valuesSettings.zeitnummer);break;
		case 5:	zeitfenster = creator.submenuetimewindows(203, room.valuesSettings.zeitraumNameF, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_A, room.valuesSettings.zeitnummer);break;
		default:zeitfenster = creator.submenuetimewindows(203, room.valuesSettings.zeitraumNameA, room.valuesSettings.zeitraumvon, room.valuesSettings.zeitraumbis, room.valuesSettings.zeitwochentage, textviewclicklistener,bufferautoValues.Zeitraum_A, room.valuesSettings.zeitnummer);break;
		}
			
		// Registered before the hide check so that setvisible can reach it at index 0.
		// viewforaccessing is empty at this point, because this page registers no other row.
		viewforaccessing.add(zeitfenster);
		if(bufferautoValues.Licht_AN_bei==0)setvisible(View.GONE, 0);
		if(bufferautoValues.Lichtart==NICHTDIMMBAR){
			dimmen_wert_bei_ein.setVisibility(View.GONE);
			dimmen_wert_bei_aus.setVisibility(View.GONE);
		}
		v.addView(zeitfenster);
		return v;
	}

	/**
	 * Two checkboxes, 210 and 211, for the reset flags; pages 21, 66 and 76 all use this builder.
	 */
	private View MenueAutoResetInMenu(LinearLayout v) {
		LinearLayout jedenTag = creator.submenuecheckboxtext(res.getString(R.string.ResetzurUhrzeit), 210,bufferautoValues.Autoreset_Uhrzeit, onCheckedChangeListener);
		LinearLayout nachManuellemEingriff = creator.submenuecheckboxtext(res.getString(R.string.ResetnachBedienung), 211,bufferautoValues.Autoreset_nach_Manuell, onCheckedChangeListener);
		v.addView(jedenTag);
		v.addView(nachManuellemEingriff);
		return v;
	}
	
	/**
	 * The reset time button 180 opens the clock editor through onclocklistener, and setclock
	 * stores the chosen time. The Wippe 181 holds allgResetAb.
	 */
	private View MenueAutoReset(LinearLayout v) {
			LinearLayout resetum = creator.submenubuttonwithtext(getResources().getString(R.string.resetum),bufferautoValues.allgResetUm,180,onclocklistener,1);
			LinearLayout resetnach = creator.submenuWippeWithDoubleText(res.getString(R.string.resetnach_teil1), res.getString(R.string.resetnach_teil2), bufferautoValues.allgResetAb, 181, mOnWippeSettinglistener, getResources().getString(R.string.minuten), creator.ValueRangeTime(50,4800));
			v.addView(resetum);
			v.addView(resetnach);
			return v;
	}

	/**
	 * Four frost rows, ids 170 to 173. Each stores its value through handleEvent without any check
	 * against the others.
	 */
	private View MenueFrostschutz(LinearLayout v) {
		LinearLayout frostalarmstarte = creator.submenuWippeWithText(res.getString(R.string.froststarte), bufferautoValues.allgFrostStarte,170,mOnWippeSettinglistener, getResources().getString(R.string.Grad),creator.ValueRange(-50,40,5f));
		LinearLayout frostalarmfuer = creator.submenuWippeWithDoubleText(res.getString(R.string.frostbis_teil1), res.getString(R.string.frostbis_teil2), bufferautoValues.allgFrostBis, 171, mOnWippeSettinglistener, getResources().getString(R.string.stunden), creator.ValueRange(10,100,10f));
		LinearLayout frostalarmbeendet = creator.submenuWippeWithText(res.getString(R.string.frostbeende), bufferautoValues.allgFrostBeende, 172, mOnWippeSettinglistener,getResources().getString(R.string.Grad), creator.ValueRange(30,100,5f));
		LinearLayout frostalarmfuermehr = creator.submenuWippeWithText(res.getString(R.string.frostmehr),bufferautoValues.allgFrostFuerMehr, 173,mOnWippeSettinglistener, getResources().getString(R.string.stunden), creator.ValueRange(10,100,10f));
		v.addView(frostalarmstarte);
		v.addView(frostalarmfuer);
		v.addView(frostalarmbeendet);
		v.addView(frostalarmfuermehr);
		return v;
	}
	
	/**
	 * Heat temperature and hysteresis rows with ids 150 and 151.
	 */
	private View MenueHitzeschutz(LinearLayout v) {
		LinearLayout Hitzeschutzgw = creator.submenuWippeWithText(res.getString(R.string.hitzetemperatur),bufferautoValues.allgHitzeTemperatur,150, mOnWippeSettinglistener, getResources().getString(R.string.Grad),creator.ValueRange(100,500,5f));
		LinearLayout hitzetfeuchte = creator.submenuWippeWithText(res.getString(R.string.hitzehysterese), bufferautoValues.allgHitzeHysteresw, 151, mOnWippeSettinglistener,getResources().getString(R.string.Grad), creator.ValueRange(10,200,5f));
		v.addView(Hitzeschutzgw);
		v.addView(hitzetfeuchte);
		return v;
	}
	/**
	 * Single Wippe 14 holding allgLueftungssperre.
	 */
	private View MenueLueftungssperre(LinearLayout v) {
		LinearLayout luftungssperre = creator.submenuWippeWithText(res.getString(R.string.lueftungssperre), bufferautoValues.allgLueftungssperre,14,mOnWippeSettinglistener, getResources().getString(R.string.minuten),creator.ValueRangeTime(10,4800));
		v.addView(luftungssperre);
		return v;
	}
	/**
	 * Night cooling start and duration rows with ids 160 and 161.
	 */
	private View MenueNachtrückkühlung(LinearLayout v) {
		LinearLayout nachtrueckkuehlunggw = creator.submenuWippeWithText(res.getString(R.string.nachtstarte),bufferautoValues.allgNachtStart,160,mOnWippeSettinglistener, getResources().getString(R.string.Grad),creator.ValueRange(100,350,5f) );
		LinearLayout nachtrueckkuehlungdauer = creator.submenuWippeWithText(res.getString(R.string.nachtals), bufferautoValues.allgNachtLaenger,161, mOnWippeSettinglistener, getResources().getString(R.string.stunden), creator.ValueRange(10,720,10f));
		v.addView(nachtrueckkuehlunggw);
		v.addView(nachtrueckkuehlungdauer);
		return v;
	}
	/**
	 * Single Wippe 10 whose upper bound is (int)(60*24*2.5), which is 3600.
	 */
	private View MenueWindalarm(LinearLayout v) {
		LinearLayout windalarm = creator.submenuWippeWithText(res.getString(R.string.windsperrdauer),bufferautoValues.allgWindalarm,10,mOnWippeSettinglistener,getResources().getString(R.string.minuten), creator.ValueRangeTime(0,(int)(60*24*2.5)));
		v.addView(windalarm);
		return v;
	}
	
	/**
	 * Opening limit rows with ids 110 and 111 for the start and end values.
	 */
	private View MenueOeffnungsbegrenzung(LinearLayout v) {
		LinearLayout oeffnungunterschreitung = creator.submenuWippeWithText(res.getString(R.string.oeffungunterschreitung),bufferautoValues.allgOeffnungBeginn,110,mOnWippeSettinglistener,getResources().getString(R.string.Grad),creator.ValueRange(-50,150,5f));
		LinearLayout oeffnungenende = creator.submenuWippeWithText(res.getString(R.string.oeffnungende), bufferautoValues.allgOeffnungEnde,111, mOnWippeSettinglistener,getResources().getString(R.string.stunden), creator.ValueRange(10,720,10f));
		v.addView(oeffnungunterschreitung);
		v.addView(oeffnungenende);
		
		return v;
	}
	/**
	 * Single Wippe 12 holding allgDaemmerung.
	 */
	private View MenueDaemmerung(LinearLayout v) {
		LinearLayout daemmeruung = creator.submenuWippeWithText(res.getString(R.string.daemmerung),bufferautoValues.allgDaemmerung,12,mOnWippeSettinglistener,getResources().getString(R.string.Lux),creator.ValueRange(10,2000,10f));
		v.addView(daemmeruung);
		return v;
	}
	/**
	 * Three delay rows, ids 130 to 132, sharing the range from 10 to 2400.
	 */
	private View MenueFahrVerzögerung(LinearLayout v) {
		LinearLayout ausfahrverzoegerung = creator.submenuWippeWithText(res.getString(R.string.ausfahrverzoegerung),bufferautoValues.allgFahrAusfahr,130,mOnWippeSettinglistener,getResources().getString(R.string.minuten), creator.ValueRangeTime(10,2400));
	    LinearLayout einfahrverzoegerung = creator.submenuWippeWithText(res.getString(R.string.einfahrverzoegerung),bufferautoValues.allgFahrEinfahrKurz,131, mOnWippeSettinglistener,getResources().getString(R.string.minuten), creator.ValueRangeTime(10,2400));
	    LinearLayout einfahrverzoegerunglang = creator.submenuWippeWithText(res.getString(R.string.einfahrverzoegerunglang),bufferautoValues.allgFahrEinfahrLang,132, mOnWippeSettinglistener,getResources().getString(R.string.minuten), creator.ValueRangeTime(10,2400));
	    
		v.addView(ausfahrverzoegerung);
		v.addView(einfahrverzoegerung);
		v.addView(einfahrverzoegerunglang);
		return v;
	}

	/**
	 * Repairs loaded threshold pairs before display. createLayout calls it only for freshly loaded
	 * values: with 60 for both ventilation variants and with 77 for the fan page. For CO2, a
	 * reversed pair is swapped first. A gap under 1000 then lowers CO2_GW_Unter to 1000 below the
	 * upper value, floored at 5000, so 8000 and 7500 become 8000 and 7000. An upper value outside
	 * 6000 to 20000 resets the pair to 19000 and 20000.
	 */
	private void checkParameterCorrectness(int autolueften) {
		switch(autolueften){
			case 60:case 70:
			if((bufferautoValues.CO2_GW_Ueber < bufferautoValues.CO2_GW_Unter)){
				int temp = bufferautoValues.CO2_GW_Unter;
				bufferautoValues.CO2_GW_Unter  = bufferautoValues.CO2_GW_Ueber;
				bufferautoValues.CO2_GW_Ueber = temp;
			}
		
			if(((bufferautoValues.CO2_GW_Ueber-bufferautoValues.CO2_GW_Unter)<MINDESTABSTANDCO2*10)){
				float gwregelung = bufferautoValues.CO2_GW_Ueber;
				if(gwregelung>=(6000) && gwregelung<=(20000)){
					bufferautoValues.CO2_GW_Unter = Math.max(5000,(int)(gwregelung-MINDESTABSTANDCO2*10));
				}else{	
					bufferautoValues.CO2_GW_Unter = Math.max(5000,(int)(19000));
					bufferautoValues.CO2_GW_Ueber = Math.min(20000,bufferautoValues.CO2_GW_Unter+MINDESTABSTANDCO2*10);
				}
			}
			break;
			
			case 77:
				if((bufferautoValues.Luefter_Stufe_Start > bufferautoValues.Luefter_Stufe_Stopp)){
					int temp = bufferautoValues.Luefter_Stufe_Stopp;
					bufferautoValues.Luefter_Stufe_Stopp  = bufferautoValues.Luefter_Stufe_Start;
					bufferautoValues.Luefter_Stufe_Start = temp;
				}
				// If the pair is closer than 100 apart, it is widened. For example, Start 450 and
				// Stopp 500 end up as Start 400 and Stopp 500.
				if(((bufferautoValues.Luefter_Stufe_Stopp-bufferautoValues.Luefter_Stufe_Start)<MINDESTABSTANDDREHZAHL*10)){
					float gwregelung = bufferautoValues.Luefter_Stufe_Stopp;
					if(gwregelung>=(MINDESTABSTANDDREHZAHL*10) && gwregelung<=(1000)){
						bufferautoValues.Luefter_Stufe_Start = Math.max(0,(int)(gwregelung-MINDESTABSTANDDREHZAHL*10));
					}else{	
						bufferautoValues.Luefter_Stufe_Start = Math.max(0,(int)(1000-MINDESTABSTANDDREHZAHL*10));
						bufferautoValues.Luefter_Stufe_Stopp = Math.min(1000,bufferautoValues.Luefter_Stufe_Start+MINDESTABSTANDDREHZAHL*10);
					}
				}
			break;
		}
	}
	
	/**
	 * Builds the whole view. selectedchildID selects both the buffer fields to load and the
	 * builder. Loading happens only when valuesstored is false, so values restored after
	 * recreation win over the room. Pages 10 to 18 cast the group entry to Values_Automatik_Allg
	 * and the rest to Values_Automatik_Functions, so the entry must be of the matching type.
	 */
	private View createLayout() {
		// Must come first: the builders below read res, and the scroll view is sized from
		// screenwidthinpx.
		defineResources();
		LinearLayout mainlayer = creator.createMainlayer();
		hsrll = creator.createScrollView(screenwidthinpx);
		LinearLayout wrapperToScroll = creator.createLinearLayout(LinearLayout.VERTICAL,0);
		wrapperToScroll.setLayoutParams(new LinearLayout.LayoutParams(screenwidthinpx, LinearLayout.LayoutParams.WRAP_CONTENT));
		View containercontent = null;
		switch (this.selectedchildID) {//Autofunktion auswählen und mit dieser füllen
			case 10:
				if(!bufferautoValues.valuesstored)
					bufferautoValues.allgWindalarm = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgWindalarm;
				containercontent = MenueWindalarm(wrapperToScroll);
				break;
			case 11:
				if(!bufferautoValues.valuesstored){
				bufferautoValues.allgOeffnungBeginn = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgOeffnungBeginn;
				bufferautoValues.allgOeffnungEnde = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgOeffnungEnde;
				}
				containercontent = MenueOeffnungsbegrenzung(wrapperToScroll);
			break;
			case 12:
				if(!bufferautoValues.valuesstored)
					bufferautoValues.allgDaemmerung = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgDaemmerung;
				containercontent = MenueDaemmerung(wrapperToScroll);
			break;
			case 13:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.allgFahrAusfahr = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFahrAusfahr;
					bufferautoValues.allgFahrEinfahrKurz = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFahrEinfahrKurz;
					bufferautoValues.allgFahrEinfahrLang = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFahrEinfahrLang;
				}
				containercontent = MenueFahrVerzögerung(wrapperToScroll);
			break;
			case 14:
				if(!bufferautoValues.valuesstored)
					bufferautoValues.allgLueftungssperre = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgLueftungssperre;
				containercontent = MenueLueftungssperre(wrapperToScroll);
			break;
			case 15:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.allgHitzeTemperatur = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgHitzeTemperatur;
					bufferautoValues.allgHitzeHysteresw = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgHitzeHysteresw;
				}
				containercontent = MenueHitzeschutz(wrapperToScroll);
			break;
			case 16:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.allgNachtStart = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgNachtStart;
					bufferautoValues.allgNachtLaenger = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgNachtLaenger;
				}
				containercontent = MenueNachtrückkühlung(wrapperToScroll);
			break;
			case 17:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.allgFrostBeende = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostBeende;
					bufferautoValues.allgFrostBis = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostBis;
					bufferautoValues.allgFrostFuerMehr = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostFuerMehr;
					bufferautoValues.allgFrostStarte = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostStarte;
				}
				containercontent = MenueFrostschutz(wrapperToScroll);
			break;
			case 18:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.allgResetAb = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgResetAb;
					bufferautoValues.allgResetUm = ((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgResetUm;
				}
				containercontent = MenueAutoReset(wrapperToScroll);
			break;
			
			
			case 20:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Zeitraum_A = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_A;
					bufferautoValues.Lichtart = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Lichtart;
					bufferautoValues.Licht_AN_bei = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Licht_AN_bei;
					bufferautoValues.Dimmwert_in_Prozent_bei_Ein = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Dimmwert_in_Prozent_bei_Ein;
					bufferautoValues.Dimmwert_in_Prozent_bei_Aus = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Dimmwert_in_Prozent_bei_Aus;
				}
				containercontent = MenueAutoLicht(wrapperToScroll);
			break;
			// Pages 21, 66 and 76 load and edit the same two reset flags.
			case 21:case 66:case 76:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Autoreset_Uhrzeit = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Autoreset_Uhrzeit;
					bufferautoValues.Autoreset_nach_Manuell = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Autoreset_nach_Manuell;
				}
				containercontent = MenueAutoResetInMenu(wrapperToScroll);
			break;
			// Pages 60 and 70 share loading; the ternary picks variant 0 for 60 and variant 1 for
			// 70. checkParameterCorrectness runs right after loading, so the page opens with an
			// ordered CO2 pair that is at least 1000 apart.
			case 70:case 60://Auto Ventilation 1 Item
					if(!bufferautoValues.valuesstored){
						bufferautoValues.Stufenzahl = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Stufenzahl;
						bufferautoValues.ITemp_Verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_Verwenden;
						bufferautoValues.ITemp_GW_in_deziGrad = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_GW_in_deziGrad;
						bufferautoValues.RH_Verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).RH_Verwenden;
						bufferautoValues.RH_GW_in_Prozent = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).RH_GW_in_Prozent;
						bufferautoValues.CO2_Verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).CO2_Verwenden;
						bufferautoValues.CO2_GW_Ueber = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).CO2_GW_Ueber;
						bufferautoValues.CO2_GW_Unter = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).CO2_GW_Unter;
						checkParameterCorrectness(60);
					}
					containercontent = MenueAutoLueftungLueftung(wrapperToScroll,selectedchildID==70?1:0);
			break;
			// As with 60 and 70, the second id of each pair, 71 here, selects variant 1 of the
			// builder.
			case 71:case 61://Auto Ventilation 2 Item
					if(!bufferautoValues.valuesstored){
						bufferautoValues.NRK_Temp_in_deziGrad = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).NRK_Temp_in_deziGrad;
						bufferautoValues.NRK_Pos = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).NRK_Pos;
						bufferautoValues.Zeitraum_C = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_C;
					}
					containercontent = MenueAutoLueftungNachtrückkühlung(wrapperToScroll,selectedchildID==71?1:0);
			break;
			case 72:case 62://Auto Ventilation 3 Item
					if(!bufferautoValues.valuesstored){
						bufferautoValues.ATemp_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_verwenden;
						bufferautoValues.ATemp_GW_in_deziGrad = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_GW_in_deziGrad;
					}
					containercontent = MenueAutoLueftungAusentemperatursperre(wrapperToScroll,selectedchildID==72?1:0);
			break;
			case 73:case 63:
					if(!bufferautoValues.valuesstored){
						bufferautoValues.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden;
					}
					containercontent = MenueAutoLueftungWaermeschutz(wrapperToScroll, selectedchildID==73?1:0);
			break;
			// Page 64 loads only Zeitraum_A, page 74 also loads the fan speed, and page 68 loads
			// Zeitraum_B. All three call the same builder with their own id.
			case 64:
					if(!bufferautoValues.valuesstored)
						bufferautoValues.Zeitraum_A = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_A;
					containercontent = MenueAutoZeitfenster(wrapperToScroll, selectedchildID);
					break;
			case 74:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Zeitraum_A = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_A;
					bufferautoValues.Luefter_Stufe_Zeit = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Luefter_Stufe_Zeit;		
				}
				containercontent = MenueAutoZeitfenster(wrapperToScroll, selectedchildID);
		break;
			case 65:case 75:
					if(!bufferautoValues.valuesstored){
						bufferautoValues.Lueftungssperre_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Lueftungssperre_verwenden;		
					}
					containercontent = MenueAutoLueftungLueftungssperre(wrapperToScroll, selectedchildID==75?1:0);
			break;
			// The fan page loads stop and start, then normalises the pair once through
			// checkParameterCorrectness.
			case 77:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Luefter_Stufe_Stopp = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Luefter_Stufe_Stopp;
					bufferautoValues.Luefter_Stufe_Start = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Luefter_Stufe_Start;
					checkParameterCorrectness(77);
				}
				containercontent = MenueAutoLueftungLuefterdrehzahl(wrapperToScroll);
			break;
			case 67:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Fahrbegrenzung_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Fahrbegrenzung_verwenden;
					bufferautoValues.Fahrbegrenzung_Pos = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Fahrbegrenzung_Pos;
				}
				containercontent = MenueAutoFensterOeffnungsbegrenzung(wrapperToScroll);
			break;
			case 68:
					if(!bufferautoValues.valuesstored){
						bufferautoValues.Zeitraum_B = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_B;
					}
					containercontent = MenueAutoZeitfenster(wrapperToScroll, selectedchildID);
			break;
			case 69:
					if(!bufferautoValues.valuesstored){
						bufferautoValues.Frostalarm_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Frostalarm_verwenden;
					}
					containercontent = MenueAutoFrostschutz(wrapperToScroll);
			break;
		
			// The shading pages and the two window alarm pages each load their own subset. Pages
			// 90 and 91 both load Helligkeit_in_KLux, and pages 91 and 92 both load LamPos_A to
			// LamPos_D.
			case 90:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Beschattungverwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Beschattungverwenden;
					bufferautoValues.helligkeitsabhaengigkeitVerwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden;
					bufferautoValues.Helligkeit_in_KLux = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Helligkeit_in_KLux;
				}
				containercontent = MenueAutoBeschattungBeschattungsART(wrapperToScroll);
			break;
			case 91:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Lamelle_Nachfuehrung = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Lamelle_Nachfuehrung;
					bufferautoValues.LamPos_Fix = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_Fix;
					bufferautoValues.FahrPos = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos;
					bufferautoValues.Helligkeit_in_KLux = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Helligkeit_in_KLux;	
					bufferautoValues.LamPos_A = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_A;	
					bufferautoValues.LamPos_B = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_B;
					bufferautoValues.LamPos_C = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_C;
					bufferautoValues.LamPos_D = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_D;
					bufferautoValues.FahrPos_nach_Einfahrverz_kurz_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos_nach_Einfahrverz_kurz_verwenden;	
					bufferautoValues.FahrPos_nach_Einfahrverz_kurz = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos_nach_Einfahrverz_kurz;	
					bufferautoValues.LamPos_nach_Einfahrverz_kurz_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_nach_Einfahrverz_kurz_verwenden;	
					bufferautoValues.LamPos_nach_Einfahrverz_kurz = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_nach_Einfahrverz_kurz;	
				}
				containercontent = MenueAutoBeschattungAntriebsposition(wrapperToScroll);
			break;
			case 98:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Regen_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_verwenden;
				}
				containercontent = MenueAutoBeschattungRegenalarm(wrapperToScroll);
			break;
			case 10071:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Regen_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_verwenden;
					bufferautoValues.Regen_SpaltPos = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_SpaltPos;
					bufferautoValues.Regen_Spalt_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_Spalt_verwenden;	
				}
				containercontent = MenueAutoFensterRegenalarm(wrapperToScroll);
			break;
			case 10070:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Windalarm_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Windalarm_verwenden;
					bufferautoValues.Windalarm_GW_in_MproSek = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Windalarm_GW_in_MproSek;
					bufferautoValues.Windalarm_Verz_in_Sek = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Windalarm_Verz_in_Sek;
				}
				containercontent = MenueAutoFensterWindalarm(wrapperToScroll);
			break;	
			case 92:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Azimut_in_Grad_Groesser = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Azimut_in_Grad_Groesser;
					bufferautoValues.Azimut_in_Grad_Kleiner = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Azimut_in_Grad_Kleiner;
					bufferautoValues.Elevation_in_Grad_Groesser = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Elevation_in_Grad_Groesser;	
					bufferautoValues.Elevation_in_Grad_Kleiner = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Elevation_in_Grad_Kleiner;
					bufferautoValues.LamPos_A = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_A;
					bufferautoValues.LamPos_B = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_B;
					bufferautoValues.LamPos_C = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_C;
					bufferautoValues.LamPos_D = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_D;
				}
				containercontent = MenueAutoBeschattungSonne(wrapperToScroll);
			break;		
			case 93:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.ITemp_GW_in_deziGrad = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_GW_in_deziGrad;
					bufferautoValues.ITemp_Verwenden= ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_Verwenden;
					bufferautoValues.ATemp_verwenden= ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_verwenden;
					bufferautoValues.ATemp_GW_in_deziGrad = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_GW_in_deziGrad;
				}
				containercontent = MenueAutoBeschattungTemperaturSperre(wrapperToScroll);
			break;	
			case 94:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Hitzeschutz_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Hitzeschutz_verwenden;
					bufferautoValues.Hitzeschutz_FahrPos = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Hitzeschutz_FahrPos;
					bufferautoValues.Hitzeschutz_LamPos = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Hitzeschutz_LamPos;
				}
				containercontent = MenueAutoBeschattungHitzeSchutz(wrapperToScroll);
			break;
			case 96:
				if(!bufferautoValues.valuesstored){
					bufferautoValues.Zeitraum_B = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_B;
					bufferautoValues.Nachtschliessen_verwenden = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Nachtschliessen_verwenden;
					bufferautoValues.FahrPos_Nacht_Zeit = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos_Nacht_Zeit;
					bufferautoValues.LamPos_Nacht_Zeit = ((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_Nacht_Zeit;
				}
				containercontent = MenueAutoBeschattungZeitschliessen(wrapperToScroll);
			break;
			
			default: Log.e("AlleVik", "SelectedChildNotFound: "+this.selectedchildID+" "+this.getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());break;
		}

		// In two-pane mode the title becomes a header row inside the layout. As a dialog it goes
		// into the window title over a gradient background, which relies on the fragment running
		// as a dialog.
		String title = getTitle();
		//Menüleisten erstellen
		if(mtwopane)mainlayer.addView(creator.createTitleHeader(title));
		else{
			getDialog().getWindow().setBackgroundDrawableResource(R.drawable.graydeep_gradient);
			getDialog().getWindow().setTitleColor(Color.BLACK);
			getDialog().getWindow().setTitle(title);
		}
		// containercontent is the same wrapperToScroll that the builder filled, now placed in the
		// scroll view. The navigation bar below it gets both listeners and the pane mode.
		hsrll.addView(containercontent);
		mainlayer.addView(hsrll);
		mainlayer.addView(creator.submenuenavileiste(okwaspressed, backwaspressed,mtwopane));	
		return mainlayer;
	}

	/**
	 * Mirror of createLayout's loading switch: copies each field the page can edit from the buffer
	 * back into the group entry, so a field added to a page must be added in both places. It runs
	 * no range checks; the pair rules live in onTouch and checkParameterCorrectness. Pages 80 to
	 * 83 write nothing.
	 */
	public void savebuffer(){
		switch (this.selectedchildID) {
			case 10:
				((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgWindalarm = bufferautoValues.allgWindalarm;
				break;	
			case 11:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgOeffnungBeginn = bufferautoValues.allgOeffnungBeginn;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgOeffnungEnde = bufferautoValues.allgOeffnungEnde;
			break;
			case 12:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgDaemmerung = bufferautoValues.allgDaemmerung;
			break;
			case 13:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFahrAusfahr = bufferautoValues.allgFahrAusfahr;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFahrEinfahrKurz = bufferautoValues.allgFahrEinfahrKurz;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFahrEinfahrLang = bufferautoValues.allgFahrEinfahrLang;
			break;
			case 14:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgLueftungssperre = bufferautoValues.allgLueftungssperre;
			break;
			case 15:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgHitzeTemperatur = bufferautoValues.allgHitzeTemperatur;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgHitzeHysteresw = bufferautoValues.allgHitzeHysteresw;
			break;
			case 16:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgNachtStart = bufferautoValues.allgNachtStart;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgNachtLaenger = bufferautoValues.allgNachtLaenger;
			break;
			case 17:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostBeende = bufferautoValues.allgFrostBeende;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostBis = bufferautoValues.allgFrostBis;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostFuerMehr = bufferautoValues.allgFrostFuerMehr;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgFrostStarte = bufferautoValues.allgFrostStarte;
			break;
			case 18:
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgResetAb = bufferautoValues.allgResetAb;
					((Values_Automatik_Allg)room.valuesAutomatik.get(groupPosition)).allgResetUm = bufferautoValues.allgResetUm;
			break;
			case 20:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_A = bufferautoValues.Zeitraum_A;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Lichtart = bufferautoValues.Lichtart;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Licht_AN_bei = bufferautoValues.Licht_AN_bei;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Dimmwert_in_Prozent_bei_Ein = bufferautoValues.Dimmwert_in_Prozent_bei_Ein;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Dimmwert_in_Prozent_bei_Aus = bufferautoValues.Dimmwert_in_Prozent_bei_Aus;
					break;
			case 21:
			case 66:
			case 76:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Autoreset_Uhrzeit = bufferautoValues.Autoreset_Uhrzeit;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Autoreset_nach_Manuell = bufferautoValues.Autoreset_nach_Manuell;
			break;
			case 70:
			case 60://Auto Ventilation 1 Item
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Stufenzahl = bufferautoValues.Stufenzahl;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_Verwenden = bufferautoValues.ITemp_Verwenden;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_GW_in_deziGrad = bufferautoValues.ITemp_GW_in_deziGrad;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).RH_Verwenden = bufferautoValues.RH_Verwenden;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).RH_GW_in_Prozent = bufferautoValues.RH_GW_in_Prozent;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).CO2_Verwenden = bufferautoValues.CO2_Verwenden;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).CO2_GW_Ueber = bufferautoValues.CO2_GW_Ueber;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).CO2_GW_Unter = bufferautoValues.CO2_GW_Unter;
				break;
			case 71:
			case 61://Auto Ventilation 2 Item
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_C = bufferautoValues.Zeitraum_C;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).NRK_Pos = bufferautoValues.NRK_Pos;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).NRK_Temp_in_deziGrad = bufferautoValues.NRK_Temp_in_deziGrad;
					break;
			case 72:
			case 62://Auto Ventilation 3 Item
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_verwenden = bufferautoValues.ATemp_verwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_GW_in_deziGrad = bufferautoValues.ATemp_GW_in_deziGrad;
					break;
			case 73:
			case 63:
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden = bufferautoValues.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden;
			break;
			// Page 74 also writes the fan speed and then continues into the next case, so both 74
			// and 64 write Zeitraum_A.
			case 74:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Luefter_Stufe_Zeit = bufferautoValues.Luefter_Stufe_Zeit;
					//fall through
			case 64:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_A = bufferautoValues.Zeitraum_A;
					break;
			case 75:
			case 65:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Lueftungssperre_verwenden = bufferautoValues.Lueftungssperre_verwenden;		
			break;
			case 77:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Luefter_Stufe_Stopp = bufferautoValues.Luefter_Stufe_Stopp;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Luefter_Stufe_Start = bufferautoValues.Luefter_Stufe_Start;
			break;
			case 67:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Fahrbegrenzung_verwenden = bufferautoValues.Fahrbegrenzung_verwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Fahrbegrenzung_Pos = bufferautoValues.Fahrbegrenzung_Pos;
			break;
			case 68:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_B = bufferautoValues.Zeitraum_B;
			break;
			case 69:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Frostalarm_verwenden = bufferautoValues.Frostalarm_verwenden;
			break;
			case 82:
			case 83:
			case 81:
			case 80:
				
			break;
			case 90:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Beschattungverwenden = bufferautoValues.Beschattungverwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden = bufferautoValues.helligkeitsabhaengigkeitVerwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Helligkeit_in_KLux = bufferautoValues.Helligkeit_in_KLux;
			break;
			case 91:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_Fix = bufferautoValues.LamPos_Fix;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Lamelle_Nachfuehrung = bufferautoValues.Lamelle_Nachfuehrung;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos = bufferautoValues.FahrPos;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Helligkeit_in_KLux = bufferautoValues.Helligkeit_in_KLux;	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_A = bufferautoValues.LamPos_A;	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_B = bufferautoValues.LamPos_B;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_C = bufferautoValues.LamPos_C;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_D = bufferautoValues.LamPos_D;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos_nach_Einfahrverz_kurz_verwenden = bufferautoValues.FahrPos_nach_Einfahrverz_kurz_verwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos_nach_Einfahrverz_kurz = bufferautoValues.FahrPos_nach_Einfahrverz_kurz;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_nach_Einfahrverz_kurz_verwenden = bufferautoValues.LamPos_nach_Einfahrverz_kurz_verwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_nach_Einfahrverz_kurz = bufferautoValues.LamPos_nach_Einfahrverz_kurz;
			break;
			case 92:	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Azimut_in_Grad_Groesser = bufferautoValues.Azimut_in_Grad_Groesser;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Azimut_in_Grad_Kleiner = bufferautoValues.Azimut_in_Grad_Kleiner;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Elevation_in_Grad_Groesser = bufferautoValues.Elevation_in_Grad_Groesser;	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Elevation_in_Grad_Kleiner = bufferautoValues.Elevation_in_Grad_Kleiner;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_A = bufferautoValues.LamPos_A;	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_B = bufferautoValues.LamPos_B;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_C = bufferautoValues.LamPos_C;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_D = bufferautoValues.LamPos_D;
			break;
			case 93:	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_GW_in_deziGrad = bufferautoValues.ITemp_GW_in_deziGrad;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ITemp_Verwenden= bufferautoValues.ITemp_Verwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_GW_in_deziGrad = bufferautoValues.ATemp_GW_in_deziGrad;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).ATemp_verwenden= bufferautoValues.ATemp_verwenden;
			break;
			case 94:	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Hitzeschutz_verwenden = bufferautoValues.Hitzeschutz_verwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Hitzeschutz_FahrPos = bufferautoValues.Hitzeschutz_FahrPos;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Hitzeschutz_LamPos = bufferautoValues.Hitzeschutz_LamPos;
			break;
			case 10070:	
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Windalarm_verwenden = bufferautoValues.Windalarm_verwenden;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Windalarm_GW_in_MproSek = bufferautoValues.Windalarm_GW_in_MproSek;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Windalarm_Verz_in_Sek = bufferautoValues.Windalarm_Verz_in_Sek;
			break;
			case 10071:
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_verwenden = bufferautoValues.Regen_verwenden;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_SpaltPos = bufferautoValues.Regen_SpaltPos;
				((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_Spalt_verwenden = bufferautoValues.Regen_Spalt_verwenden;
			break;	
			case 96:	
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Zeitraum_B = bufferautoValues.Zeitraum_B;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Nachtschliessen_verwenden = bufferautoValues.Nachtschliessen_verwenden;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).FahrPos_Nacht_Zeit = bufferautoValues.FahrPos_Nacht_Zeit;
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).LamPos_Nacht_Zeit = bufferautoValues.LamPos_Nacht_Zeit;
			break;
			case 98:
					((Values_Automatik_Functions)room.valuesAutomatik.get(groupPosition)).Regen_verwenden = bufferautoValues.Regen_verwenden;
			break;
			default: Log.e("AlleVik", "Child not found after pressing OK Button "+this.getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());break;


		}
		// Runs after the write for every selectedchildID, so the host learns which group and child
		// were saved.
		mCallback.onItemselectedAuto(groupPosition, childPosition);
		// In dialog mode, isquitting is set before dismiss so the close is marked as one that
		// followed a save.
		if(!mtwopane){isquitting=true; dismiss();}
	}

	/**
	 * Saves the buffer under the key that onCreate looks for, so unsaved edits survive recreation.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("buffer", bufferautoValues);
	}
	
	/**
	 * Runs each time the view is built. viewforaccessing is emptied so the new rows start at index
	 * 0, and a fresh CreatorMenueItem is bound to the current activity before createLayout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewforaccessing.clear();
		creator = new CreatorMenueItem(getActivity());
		View v = createLayout();
		return v;
	}
	
	// Container Activity must implement this interface
	public interface OnSettingElementSelectedListener {
		/**
		 * Called by savebuffer after the values are copied into the room, with the positions taken
		 * from the arguments.
		 */
		public void onItemselectedAuto(int groupPosition, int childPosition);
		/**
		 * Receives true for each control edit in two-pane mode and from every setclock call, and
		 * false when OK is pressed in two-pane mode.
		 */
		public void onSettingsChanged(boolean settingschanged);
	}
	
}
