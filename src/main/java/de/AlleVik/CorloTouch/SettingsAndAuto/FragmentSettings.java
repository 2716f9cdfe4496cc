/*
 * Shows one room settings page, either as a dialog or as an embedded pane when the twopane
 * argument is set, and lets the user edit it without touching the room data until OK is pressed.
 * selectedchildID picks the page that createLayout builds, and each page first copies its current
 * values from the Room into a BufferSettingValues, unless a restored buffer is already present.
 * Every widget listener leads into handleEvent, which switches on a view ID, writes the new value
 * into the buffer and shows or hides dependent rows through viewforaccessing. OK runs savebuffer,
 * which copies the buffer back into room.valuesSettings for the same page and notifies the host
 * activity. A page with a non-empty passkey keeps its content hidden until the host calls
 * passwordOK or enteredPasskeyOK.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import de.AlleVik.CorloTouch.FragmentEditClock;
import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.elements.Drehregler;
import de.AlleVik.CorloTouch.tools.Languages;
import de.AlleVik.receivedValues.Room;

import java.util.ArrayList;

/**
 * The lifecycle order matters here: onAttach binds mCallback, onCreate restores or creates the
 * buffer and reads the arguments, and onCreateView builds the views. handleEvent, setclock and
 * savebuffer rely on all three having run, because they use mCallback, bufferSettingValues, room,
 * res and hsrll.
 */
public class FragmentSettings extends DialogFragment {
	/**
	 * Compared against the entries of room.valuesSettings.listposition to decide which settings
	 * group the page belongs to. MenueHelligkeitSettingView and getTitle branch on it.
	 */
	public int groupPosition;
	/**
	 * Index of the entry within its group. It selects the element of the per-entry lists in
	 * valuesSettings (alarm and time-switch lists) and of the title string arrays, so it must be
	 * inside their bounds.
	 */
	public int childPosition;
	/**
	 * Selects the page that createLayout builds and the case that savebuffer writes.
	 * MenueStringScrollView also reads it to decide which list of entries to fill (10, 11 or 22).
	 */
	public int selectedchildID;
	/**
	 * Created anew in onCreateView before createLayout runs; every page builder and several
	 * handleEvent cases call it.
	 */
	private CreatorMenueItem creator;
	/**
	 * Bottom bar holding the OK and back handlers. It is hidden together with the scroll view
	 * while a passkey is still pending, and passwordOK shows it again.
	 */
	private LinearLayout navileiste;
	/**
	 * True in the embedded pane: the title becomes a header row, the content is limited to about
	 * half the screen width, and savebuffer does not dismiss the fragment.
	 */
	private boolean mtwopane;
	/**
	 * The clock button that was clicked last. setclock writes into it, so setclock is only
	 * meaningful after onclocklistener has set this field.
	 */
	private View clocktoedit;
	/**
	 * Rows whose visibility handleEvent toggles by position through setvisible. Each page builder
	 * appends them in a fixed order, and the positions 0 to 3 used in handleEvent depend on that
	 * order, so reordering the add calls in a builder changes which row a toggle hides.
	 */
	private ArrayList<View> viewforaccessing=new ArrayList<View>();
	/**
	 * Bound in defineResources to the application context's resources; it is null until
	 * createLayout has run, yet the handleEvent cases that relabel dials read it.
	 */
	Resources res;
	/**
	 * Width in pixels given to the scroll view and to the page's content layout, computed in
	 * defineResources.
	 */
	int screenwidthinpx;
	public boolean isquitting;//Wird beim Schließen nach dem Speichern gesetzt
	/**
	 * Read from the "room" argument in getInformations. Page builders take their initial values
	 * from it, and savebuffer writes the edited values back into its valuesSettings.
	 */
	private Room room;//Variable um Zugriff auf die Daten zu haben
	/**
	 * The host activity, cast in onAttach; onAttach throws if the activity does not implement the
	 * interface.
	 */
	OnSettingElementSelectedListener mCallback;
	/**
	 * The bildschirmschonerart value for which the picture-number row of the screensaver page
	 * (viewforaccessing position 3) is shown.
	 */
	private static final int BILDVONSDKARTE=3;
	/**
	 * Returns false so the touch is not consumed and the click listener on the same text view
	 * still fires.
	 */
	private View.OnTouchListener textviewtochlistener= new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View touchedview, MotionEvent event) {
			
			return false;
		}
	};
	/**
	 * Set on every entry that MenueStringScrollView creates. All entries of one page share the
	 * page ID, so handleEvent learns the page from the ID and the chosen entry from the view's
	 * index in its parent.
	 */
	private View.OnClickListener textviewclicklistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View clickedview) {
			handleEvent(clickedview, clickedview.getId());
			
		}
	};
	/**
	 * Stops hsrll from scrolling for the length of a drag on a dial and allows it again when the
	 * drag ends, so the scroll view and the dial do not compete for the same gesture.
	 */
	private Drehregler.ONCIRCULARCHANGELISTENER onDrehreglerListner=new Drehregler.ONCIRCULARCHANGELISTENER() {
		
		@Override
		public void onStopTrackingTouch() {
			hsrll.setScrollingEnabled(true);
			
		}
		
		@Override
		public void onStartTrackingTouch() {
			hsrll.setScrollingEnabled(false);
		}
		
		@Override
		public void onProgressChanged(Drehregler moveddrehregler, double progressdouble,
				boolean fromUser, int progress, short[] flags) {
			// Every progress step counts as an edit; handleEvent reads the value back with
			// getprogress instead of using the progress arguments.
			handleEvent(moveddrehregler, moveddrehregler.getId());
			
		}
	};
	
	/**
	 * Despite its name this is a click listener, used for toggle buttons and checkboxes; the
	 * matching handleEvent case reads isChecked after the click has changed the state.
	 */
	View.OnClickListener onCheckedChangeListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View clickedview) {
		handleEvent(clickedview, clickedview.getId());
			
		}
	};
	private CustomScrollView hsrll;
	/**
	 * Opens FragmentEditClock for the clicked time button and passes its ID in the bundle.
	 * clocktoedit must be set first, because setclock later uses it to decide which buffer field
	 * receives the chosen time.
	 */
	View.OnClickListener onclocklistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View clickedview) {
			clocktoedit=clickedview;
			Bundle bundle=new Bundle();
			bundle.putInt("ID", clickedview.getId());
			FragmentEditClock fragmentEditClock=new FragmentEditClock();
			fragmentEditClock.setArguments(bundle);
			fragmentEditClock.show(getActivity().getFragmentManager(), "Alert_Dialog");
			
		}
	};
	/**
	 * Host callbacks: onSystemItemselected after a save, checkpassword when a page is protected by
	 * a passkey, and onSettingsChanged whenever the unsaved-edit state changes.
	 */
	public interface OnSettingElementSelectedListener{//Funktionen die ich in der aufrufenden überschrieben hab...
		public void onSystemItemselected(int groupPosition,int childPosition);
		public void checkpassword(String passkey);
		public void onSettingsChanged(boolean changed);
	}
	/**
	 * Holds the edited values of the current page between building the views and pressing OK. It
	 * is parcelled in onSaveInstanceState so that edits survive recreation.
	 */
	private BufferSettingValues bufferSettingValues;//Hier werden die derzeitigen Werte gespeichert
	/**
	 * True once any edit has happened since the last OK; restored from the saved state and
	 * reported to the host in onResume.
	 */
	private boolean settingschanged;
	/**
	 * Restores the buffer before the views are built, so that createLayout can tell restored edits
	 * from a fresh opening.
	 */
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if (savedInstanceState!=null&&savedInstanceState.containsKey("buffer")){
			bufferSettingValues=savedInstanceState.getParcelable("buffer");
			// Marks the restored buffer as already holding user values. The page builders check
			// valuesstored and skip copying from room, so edits made before recreation are not
			// overwritten.
			bufferSettingValues.valuesstored=true;
			settingschanged=savedInstanceState.getBoolean("changed");
		}
		else{
			// A new buffer; the page builder fills it from room, since each builder copies only
			// when valuesstored is not set.
			bufferSettingValues=new BufferSettingValues();
		}
			
		// Must run before onCreateView, because createLayout needs room, selectedchildID and
		// mtwopane.
		getInformations();
	}
	/**
	 * Each argument key is optional and a missing key leaves the field unchanged. room must still
	 * be supplied, because the page builders and getTitle dereference it. getArguments must not be
	 * null.
	 */
	private void getInformations() {
		if (this.getArguments().containsKey("room")){//Daten vom letzten Zeitpunkt einlesen
			room=this.getArguments().getParcelable("room");
			
		}
		if (this.getArguments().containsKey("twopane")){
			mtwopane=this.getArguments().getBoolean("twopane");
		}
				
		if (this.getArguments().containsKey("groupPosition")){
			groupPosition=this.getArguments().getInt("groupPosition");
		}
		if (this.getArguments().containsKey("childPosition")){
			childPosition=this.getArguments().getInt("childPosition");
		}
		if (this.getArguments().containsKey("ChildID")){
			selectedchildID=this.getArguments().getInt("ChildID");
		}
			
	}
	/**
	 * A host that does not implement OnSettingElementSelectedListener fails here at attach time,
	 * rather than later at the first callback.
	 */
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);    // Verify that the host activity implements the callback interface
		try {
            // Keep the host as listener so we can send events to it
            mCallback = (OnSettingElementSelectedListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement OnSettingElementSelectedListener");
        }
    }
	/**
	 * Receives the chosen time text. It marks the page as changed, shows the text on the
	 * remembered button and stores it in the buffer field matching the button ID: 50 and 51 from
	 * MenueZeitSchaltuhr, 61 from MenueWecker. Any other ID is only logged, and the button text
	 * has still been changed.
	 */
	public void setclock(String time){
		settingschanged=true;
		mCallback.onSettingsChanged(true);
		((Button)clocktoedit).setText(time);
		switch (clocktoedit.getId()) {
		case 50:
			bufferSettingValues.zeitraumvon=time;
			break;
		case 51:
			bufferSettingValues.zeitraumbis=time;
			break;
		case 61:
			bufferSettingValues.weckzeit=time;
			break;
		default:
			Log.e("Example Vendor","No such ID found in setclock: "+clocktoedit.getId() +" "+getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());
			break;
		}
	}
	 /**
	  * Central dispatcher for all listeners. Any call counts as an edit, so the host is told about
	  * unsaved changes before the switch runs. Most cases copy one widget state into one buffer
	  * field. Master switches also show or hide dependent rows with setvisible, whose positions
	  * mean whatever the current page's builder added to viewforaccessing. An unknown ID is logged
	  * but still marks the page as changed.
	  */
	 public void handleEvent(View clickedview,int id){
		settingschanged=true;
		mCallback.onSettingsChanged(true);
		switch (id) {
		case 10://Sprache System
			// Clears the frame of every entry before framing the clicked one, so only one entry of
			// the list appears selected at a time.
			creator.deselectallviews(clickedview);//Alles deselectieren,ums wiedr real-time selected zu machen
			clickedview.setBackgroundResource(R.drawable.frame_with_color);
			// The index in the parent equals the loop index i that MenueStringScrollView used when
			// building the entries; for example, clicking the third entry stores 2, and a rebuild
			// frames that same entry again.
			bufferSettingValues.languageSystem=(((LinearLayout)clickedview.getParent()).indexOfChild(clickedview));//Indexposition wird im Layout gespeichert
			break;
		case 11://Sprache Text
			creator.deselectallviews(clickedview);
			clickedview.setBackgroundResource(R.drawable.frame_with_color);
			bufferSettingValues.languagetext=(((LinearLayout)clickedview.getParent()).indexOfChild(clickedview));
			break;
		case 22://Startseite
			creator.deselectallviews(clickedview);
			clickedview.setBackgroundResource(R.drawable.frame_with_color);
			bufferSettingValues.startseite=(((LinearLayout)clickedview.getParent()).indexOfChild(clickedview));
			break;
		// On the screensaver page, positions 0 to 2 are the delay spinner, the proximity checkbox
		// and the type spinner. Position 3, the picture-number row, reappears only when the stored
		// type equals BILDVONSDKARTE, while switching off hides all four rows.
		case 2100://Bildschirmschoner verwenden(built)
			bufferSettingValues.bidschirmschoner=((ToggleButton)clickedview).isChecked();
			if (bufferSettingValues.bidschirmschoner){
				setvisible(View.VISIBLE,0);
				setvisible(View.VISIBLE,1);
				setvisible(View.VISIBLE,2);
				if (bufferSettingValues.bildschirmschonerart==BILDVONSDKARTE){
					setvisible(View.VISIBLE,3);
				}
				
			}
			else{
				setvisible(View.GONE,0);
				setvisible(View.GONE,1);
				setvisible(View.GONE,2);
				setvisible(View.GONE,3);
			}
			break;
		case 2101://Bildschirmschoner Schalter einschalten nach(built)
			// Stores the spinner position, not the item text, so the value indexes the
			// standardauswahlzeit array.
			bufferSettingValues.zeitBisBildschirmSchonerEinschaltung=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		case 2102://Bildschirmschoner Näherung an (built)
			bufferSettingValues.annaehrungaus=((CheckBox)clickedview).isChecked();
			break;
		case 2103://Schonerart(built)
			bufferSettingValues.bildschirmschonerart=((AdapterView)clickedview).getSelectedItemPosition();
			// Compares with the literal 3, which is the value of BILDVONSDKARTE, and shows or
			// hides the picture-number row at position 3 to match.
			if (bufferSettingValues.bildschirmschonerart==3){
				setvisible(View.VISIBLE,3);
			}else setvisible(View.GONE,3);
			break;
		case 2104://Bildschirmschonerbildnr(built)
			// Positions 0 to 100 correspond to the number strings built in menueBildschirmschoner,
			// so the position is the number itself.
			bufferSettingValues.bildschirmschonerbild=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		case 23://Nicht berühren Aktion / Built
			bufferSettingValues.nichtberühren=((ToggleButton)clickedview).isChecked();
			break;
		// Ambient brightness regulation switch. The dial (ID 3001) and the radio group (ID 3002)
		// are looked up in hsrll because they are not in viewforaccessing, and each use is guarded
		// because findViewById returns null when the page did not add that row. The shown rows
		// depend on whether Ambienteobjekte_verwenden is 0 and on the chosen radio option.
		case 3000://hellligkeitsregelung Ambiente
			bufferSettingValues.helligkeitsRegelungAmbi=((ToggleButton)clickedview).isChecked();
			Drehregler drehreglerhelligkeitambi=(Drehregler)hsrll.findViewById(3001);
			LinearLayout rgambilayout=(LinearLayout)hsrll.findViewById(3002);
			// Without objects, turning regulation on hides the dial and shows the radio group, and
			// turning it off does the reverse.
			if (room.valuesSettings.Ambienteobjekte_verwenden==0){//Wenn Ambientenbojekte nicht verwendet werden...
				if (bufferSettingValues.helligkeitsRegelungAmbi){//..wird der Drehregler ausgeblendet
					if (drehreglerhelligkeitambi!=null)
					((LinearLayout)drehreglerhelligkeitambi.getParent()).setVisibility(View.GONE);//Ausblenden
					if (rgambilayout!=null)
					rgambilayout.setVisibility(View.VISIBLE);
					 
				}else{
					if (drehreglerhelligkeitambi!=null)
					((LinearLayout)drehreglerhelligkeitambi.getParent()).setVisibility(View.VISIBLE);//Einblenden
					if (rgambilayout!=null)
					rgambilayout.setVisibility(View.GONE);					
				}
			}
			else{//Wenn verwendet werden...
				if (bufferSettingValues.helligkeitsRegelungAmbi){
					// With objects, option 3 is the fourth radio entry, which
					// MenueHelligkeitSettingView adds only in this variant. It hides the shut-off
					// rows (positions 1 to 3) and shows the dial labelled as a start value. Any
					// other option shows those rows and hides the dial.
					if (bufferSettingValues.extraParaHelligkeitsRegelung!=3){
						setvisible(View.VISIBLE,1);
						setvisible(View.VISIBLE,2);
						setvisible(View.VISIBLE,3);
						if (drehreglerhelligkeitambi!=null)
							((LinearLayout)drehreglerhelligkeitambi.getParent()).setVisibility(View.GONE);//Ausblenden
					}else{
						setvisible(View.GONE,1);
						setvisible(View.GONE,2);
						setvisible(View.GONE,3);
						if (drehreglerhelligkeitambi!=null){
							drehreglerhelligkeitambi.setTextname(res.getString(R.string.startwert));
						((LinearLayout)drehreglerhelligkeitambi.getParent()).setVisibility(View.VISIBLE);//Einblenden
					}
					}
					if (rgambilayout!=null)
					rgambilayout.setVisibility(View.VISIBLE);					
				}else{
					// Regulation off: the shut-off header, checkbox and spinner are shown, the
					// dial returns with the plain brightness label, and the radio group is hidden.
					setvisible(View.VISIBLE,1);
					setvisible(View.VISIBLE,2);
					setvisible(View.VISIBLE,3);
					if (drehreglerhelligkeitambi!=null){
					((LinearLayout)drehreglerhelligkeitambi.getParent()).setVisibility(View.VISIBLE);//Einblenden
					drehreglerhelligkeitambi.setTextname(res.getString(R.string.helligkeit));//Name ändern
					}
					if (rgambilayout!=null)
					rgambilayout.setVisibility(View.GONE);
				}
			}
			break;
		case 3001://helligkeitsregelung Drehregler Option 1(Built)
			// The dial's progress is cast to int before it is stored as the ambient brightness.
			bufferSettingValues.helligkeitBildschirmAmbi=(int)((Drehregler)clickedview).getprogress();
			break;
		case 3002://Ambiente Zeitraum /Built
			// The radio button sits two layouts below its option row's container. The
			// great-grandparent is the radio group layout, which radiobuttonlistener also uses for
			// the ID, and the chosen option is the index of the button's grandparent within that
			// group. For example, a button in the fourth option row yields 3.
			creator.deselectallradiobuttons((LinearLayout)clickedview.getParent().getParent().getParent());//layoutübergeordneter
			((RadioButton)clickedview).setChecked(true);
				bufferSettingValues.extraParaHelligkeitsRegelung=((LinearLayout)clickedview.getParent().getParent().getParent()).indexOfChild((LinearLayout)clickedview.getParent().getParent());
				Drehregler drehregleraregambi=(Drehregler)hsrll.findViewById(3001);
				rgambilayout=(LinearLayout)hsrll.findViewById(3002);
				// Option 3 hides positions 1 to 3 and shows the dial as a start value. The dial
				// lookup here is used without a null check, so this case expects ID 3001 to be
				// present on the page.
				if (bufferSettingValues.extraParaHelligkeitsRegelung==3){
					setvisible(View.GONE,1);
					setvisible(View.GONE,2);
					setvisible(View.GONE,3);
					((LinearLayout)drehregleraregambi.getParent()).setVisibility(View.VISIBLE);
					drehregleraregambi.setTextname(res.getString(R.string.startwert));
				}else {
					// For the other options, the checkbox and spinner follow the shut-off toggle,
					// the shut-off header is shown and the dial is hidden.
					setvisible(bufferSettingValues.abschaltAutomatikAmbi?View.VISIBLE:View.GONE,1);
					setvisible(bufferSettingValues.abschaltAutomatikAmbi?View.VISIBLE:View.GONE,2);
					setvisible(View.VISIBLE,3);
					((LinearLayout)drehregleraregambi.getParent()).setVisibility(View.GONE);
					drehregleraregambi.setTextname(res.getString(R.string.helligkeit));
				}
			
			break;
		case 3010://Abschaltautomatik
			// Shows or hides the room-dark checkbox and the delay spinner (positions 1 and 2) of
			// the ambient page.
			bufferSettingValues.abschaltAutomatikAmbi=((ToggleButton)clickedview).isChecked();
			if (bufferSettingValues.abschaltAutomatikAmbi){
				setvisible(View.VISIBLE,1);
				setvisible(View.VISIBLE,2);
			}else {
				setvisible(View.GONE,1);
				setvisible(View.GONE,2);
			}
			break;
		case 3011://Nur wenn Raum dunkel ist
			bufferSettingValues.nurWennraumDunkelAmbi=((CheckBox)clickedview).isChecked();
			break;
		case 3012://Zeitraum für Abschaltautomatik /Built
			bufferSettingValues.zeitBisBildschirmAbschaltungAmbi=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		case 40://Alarm blinkt/Views
			bufferSettingValues.alarmBlink=((CheckBox)clickedview).isChecked();
			break;
		case 41://Alarmton
			bufferSettingValues.alarmTon=((CheckBox)clickedview).isChecked();
			break;
		case 42://Alarmbild von SD-Karte
			bufferSettingValues.alarmVonSDKarte=((CheckBox)clickedview).isChecked();
			// On the alarm page, position 0 is the symbol spinner for the built-in symbols and
			// position 1 is the SD-card symbol spinner. Exactly one of them is shown, matching the
			// state that MenueAlarmView sets up.
			if (bufferSettingValues.alarmVonSDKarte){
				setvisible(View.GONE,0);
				setvisible(View.VISIBLE,1);
			}
			else {
				setvisible(View.VISIBLE,0);
				setvisible(View.GONE,1);
			}
			break;
		case 43://AlarmSymbol Corlo
			bufferSettingValues.alarmSymbolIDCorlo=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		case 44://Alarmsymbol SD-Karte
			bufferSettingValues.alarmSymbolIDSD=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		// Each weekday checkbox flips its own bit of zeitwochentage with XOR, from Monday at bit 0
		// to Sunday at bit 6. For example, 5 (Monday and Wednesday) becomes 1 after a Wednesday
		// click. This works because the checkboxes start from the same bits in MenueZeitSchaltuhr,
		// so each click and the bit stay in step.
		case 53://Montag
		{
			int montag=(1<<0);
			bufferSettingValues.zeitwochentage=bufferSettingValues.zeitwochentage^montag;
		}
			break;
		case 54://Dienstag
		{
			int dienstag=(1<<1);
			bufferSettingValues.zeitwochentage=bufferSettingValues.zeitwochentage^dienstag;
		}
			break;
		case 55://mittwoch
		{
			int mittwoch=(1<<2);
			bufferSettingValues.zeitwochentage=bufferSettingValues.zeitwochentage^mittwoch;
		}
			break;
		case 56://donnerstag
		{
			int donnerstag=(1<<3);
			bufferSettingValues.zeitwochentage=bufferSettingValues.zeitwochentage^donnerstag;
		}
			break;
		case 57://freitag
		{
			int freitag=(1<<4);
			bufferSettingValues.zeitwochentage=bufferSettingValues.zeitwochentage^freitag;
		}
			break;
		
		case 58://Samstag
		{
			int samstag=(1<<5);
			bufferSettingValues.zeitwochentage=bufferSettingValues.zeitwochentage^samstag;
		}
			break;
		case 59://Sonntag
		{
			int sonntag=(1<<6);
			bufferSettingValues.zeitwochentage=bufferSettingValues.zeitwochentage^sonntag;
		}
			break;
		// wecker is an int. Switching on turns 0 into 1 but keeps any other non-zero value, and
		// switching off resets it to 0. MenueWecker shows the toggle as on for any non-zero value.
		case 60://Weckton Ein Aus
			if (((ToggleButton)clickedview).isChecked()){
				if (bufferSettingValues.wecker==0)
					bufferSettingValues.wecker=1;}
			else{
				bufferSettingValues.wecker=0;}
			break;
		case 62://Alarmdauer
			// Position 0 is the until-acknowledged entry that MenueWecker puts in front of the
			// standard times.
			bufferSettingValues.weckerdauerlist=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		case 63://Alarmwiederholung /Built
			// Position equals minutes between repetitions, with 0 meaning none, as built in
			// MenueWecker.
			bufferSettingValues.weckerwiederholunglist=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		case 64://akustisches signal /Built
			bufferSettingValues.weckerton=((CheckBox)clickedview).isChecked();
			break;
		case 65://Weckeralarmblinks
			bufferSettingValues.weckerblinkt=((CheckBox)clickedview).isChecked();
			break;
		case 310://Farbe Ambiente Drehregler(Built)
			// Stores the colour dial's progress unchanged, unlike the brightness cases, which cast
			// to int.
			bufferSettingValues.farbeAmbi=(((Drehregler)clickedview).getprogress());
			break;
		// Used only on the colour page without objects, where position 0 is the dial row. The dial
		// stays hidden while the colour follows the logo or comes from the bus object.
		case 311://FarbeWieLogo
			bufferSettingValues.FarbeWieLogo=((CheckBox)clickedview).isChecked();
			if (bufferSettingValues.FarbeWieLogo||bufferSettingValues.farbeUeberKommobjekt){
				setvisible(View.GONE,0);
			}
			else{
				 setvisible(View.VISIBLE,0);
			}
			break;
		// Colour choice on the page with objects. The chosen option index is found the same way as
		// in case 3002. For options 0 to 2, exactly one of the four colour flags is set
		// afterwards, with farbeEinstellbar cleared each time, and the dial is hidden, labelled as
		// a start value, or shown without a label.
		case 312://Farbauswahl Drehregler
			creator.deselectallradiobuttons((LinearLayout)clickedview.getParent().getParent().getParent());//layoutübergeordneter
			((RadioButton)clickedview).setChecked(true);
			int auswahl=((LinearLayout)clickedview.getParent().getParent().getParent()).indexOfChild((LinearLayout)clickedview.getParent().getParent());
			Drehregler drehregler=(Drehregler)hsrll.findViewById(310);
			if(auswahl==0){//Wie Logo
				bufferSettingValues.FarbeWieLogo=true;
				bufferSettingValues.farbeueberRad=false;
				bufferSettingValues.farbeEinstellbar=false;
				bufferSettingValues.farbeUeberKommobjekt=false;
				if (drehregler!=null)
				((LinearLayout)drehregler.getParent()).setVisibility(View.GONE);}
			else if (auswahl==1){//Über KNXBUS
				bufferSettingValues.FarbeWieLogo=false;
				bufferSettingValues.farbeueberRad=false;
				bufferSettingValues.farbeEinstellbar=false;
				bufferSettingValues.farbeUeberKommobjekt=true;
				if (drehregler!=null){
				((LinearLayout)drehregler.getParent()).setVisibility(View.VISIBLE);
				drehregler.setTextname(res.getString(R.string.startwert));}
			}
			else if (auswahl==2){//Über Farbrad
				bufferSettingValues.FarbeWieLogo=false;
				bufferSettingValues.farbeueberRad=true;
				bufferSettingValues.farbeEinstellbar=false;
				bufferSettingValues.farbeUeberKommobjekt=false;
				if (drehregler!=null){
				((LinearLayout)drehregler.getParent()).setVisibility(View.VISIBLE);
				drehregler.setTextname("");}
			}
			break;
		// Screen brightness regulation switch. In the variant without objects, only the dial row
		// changes, through its parent. In the variant with objects, positions 1 to 3 are the
		// room-dark checkbox, the delay spinner and the shut-off header, as added by
		// MenueHelligkeitSettingView. The radio group (ID 2002) and the dial (ID 2001) are looked
		// up by ID.
		case 2000://helligkeitsregelung Bildschirm
			bufferSettingValues.helligkeitsRegelung=((ToggleButton)clickedview).isChecked();
			LinearLayout rglayout=(LinearLayout)hsrll.findViewById(2002);
			Drehregler drehreglerhelligkeit=(Drehregler)hsrll.findViewById(2001);
			if (room.valuesSettings.Bildschirmobjekte_verwenden==0){//Wenn Bildschirmbojekte nicht verwendet werden...
				if (bufferSettingValues.helligkeitsRegelung){//..wird der Drehregler ausgeblendet
					if (drehreglerhelligkeit!=null)
					((LinearLayout)drehreglerhelligkeit.getParent()).setVisibility(View.GONE);//Ausblenden
				}else{
					if (drehreglerhelligkeit!=null)
					((LinearLayout)drehreglerhelligkeit.getParent()).setVisibility(View.VISIBLE);//Einblenden					
				}
			}
			else{//Wenn verwendet werden...
				if (bufferSettingValues.helligkeitsRegelung){
					// Brightness via objects: the dial becomes a start value and the shut-off rows
					// are hidden, because automatic shut-off does not apply to this mode.
					if (bufferSettingValues.helligkeitUeberKommObjekte){//Wenn Drehregler genutzt wird,StartwertFenster...
						if (drehreglerhelligkeit!=null){
						((LinearLayout)drehreglerhelligkeit.getParent()).setVisibility(View.VISIBLE);
						drehreglerhelligkeit.setTextname(res.getString(R.string.startwert));}
						if (rglayout!=null)
						rglayout.setVisibility(View.VISIBLE);
						setvisible(View.GONE,1);
						setvisible(View.GONE,2);
						setvisible(View.GONE,3);}
					else if (bufferSettingValues.helligkeitNachRaumhelligkeit){//..wird der Drehregler ausgeblendet
						if (drehreglerhelligkeit!=null){
							((LinearLayout)drehreglerhelligkeit.getParent()).setVisibility(View.GONE);//Ausblenden
							drehreglerhelligkeit.setTextname(res.getString(R.string.startwert));}
						if (rglayout!=null)
						rglayout.setVisibility(View.VISIBLE);	
						setvisible(View.VISIBLE,1);
						setvisible(View.VISIBLE,2);
						setvisible(View.VISIBLE,3);}		
				}
				else{
						// Regulation off: the checkbox and spinner are visible only when
						// brightness is not via objects and automatic shut-off is on, and the
						// shut-off header is visible unless brightness is via objects. For
						// example, with objects false and shut-off false, positions 1 and 2 are
						// hidden and position 3 is shown.
						setvisible(bufferSettingValues.helligkeitUeberKommObjekte||!bufferSettingValues.abschaltAutomatik?View.GONE:View.VISIBLE,1);
						setvisible(bufferSettingValues.helligkeitUeberKommObjekte||!bufferSettingValues.abschaltAutomatik?View.GONE:View.VISIBLE,2);
						setvisible(bufferSettingValues.helligkeitUeberKommObjekte?View.GONE:View.VISIBLE,3);
						if (bufferSettingValues.helligkeitUeberKommObjekte){
						if (drehreglerhelligkeit!=null){
						((LinearLayout)drehreglerhelligkeit.getParent()).setVisibility(View.VISIBLE);//Einblenden
						drehreglerhelligkeit.setTextname(res.getString(R.string.helligkeit));}//Name ändern
						if (rglayout!=null)
						rglayout.setVisibility(View.GONE);
					}else if (bufferSettingValues.helligkeitNachRaumhelligkeit){
								if (drehreglerhelligkeit!=null){
								((LinearLayout)drehreglerhelligkeit.getParent()).setVisibility(View.VISIBLE);//Einblenden
								drehreglerhelligkeit.setTextname(res.getString(R.string.helligkeit));}//Name ändern
								if (rglayout!=null)
								rglayout.setVisibility(View.GONE);
						}
					
				}
			}
			break;
		case 2001://Helligkeit Drehregler
			 bufferSettingValues.helligkeitBildschirm=(int) ((Drehregler)clickedview).getprogress();
			break;
		// Option 0 means brightness via objects and option 1 means by room brightness. The option
		// index comes from the radio row's position, as in case 3002. After the flags and shut-off
		// rows are updated, the dial's visibility and label are set from the regulation state and
		// the chosen mode.
		case 2002://Raumhelligkeit: Objekt oder wie hell ist Bildschirm? /Built
			creator.deselectallradiobuttons((LinearLayout)clickedview.getParent().getParent().getParent());//layoutübergeordneter
			((RadioButton)clickedview).setChecked(true);
				int rgauswahl=((LinearLayout)clickedview.getParent().getParent().getParent()).indexOfChild((LinearLayout)clickedview.getParent().getParent());
				Drehregler drehregleraregbildschirm=(Drehregler)hsrll.findViewById(2001);
				if (rgauswahl==0){//Objekte
					bufferSettingValues.helligkeitUeberKommObjekte=true;
					bufferSettingValues.helligkeitNachRaumhelligkeit=false;
					setvisible(View.GONE,1);
					setvisible(View.GONE,2);
					setvisible(View.GONE,3);
				}
				else if (rgauswahl==1){//Wie hell ist der Bildschirm?
					bufferSettingValues.helligkeitUeberKommObjekte=false;
					bufferSettingValues.helligkeitNachRaumhelligkeit=true;
					// The checkbox and spinner follow the shut-off toggle, while the shut-off
					// header is shown.
					setvisible(bufferSettingValues.abschaltAutomatik?View.VISIBLE:View.GONE,1);
					setvisible(bufferSettingValues.abschaltAutomatik?View.VISIBLE:View.GONE,2);
					setvisible(View.VISIBLE,3);
					
				}
				// With regulation on, via objects shows the dial as a start value and room
				// brightness hides it. With regulation off, both modes show it labelled as
				// brightness.
				if (bufferSettingValues.helligkeitsRegelung){//Wenn Helligkeitsregelung drin ist...
					if (bufferSettingValues.helligkeitUeberKommObjekte){
						if (drehregleraregbildschirm!=null){
						((LinearLayout)drehregleraregbildschirm.getParent()).setVisibility(View.VISIBLE);
						drehregleraregbildschirm.setTextname(res.getString(R.string.startwert));}
						
					}
					else if (bufferSettingValues.helligkeitNachRaumhelligkeit)
							if (drehregleraregbildschirm!=null){
							((LinearLayout)drehregleraregbildschirm.getParent()).setVisibility(View.GONE);//Ausblenden
							drehregleraregbildschirm.setTextname(res.getString(R.string.startwert));}							
					
				}
				else{//Wenn Helligkeitsregelung nicht drin ist..
					if (bufferSettingValues.helligkeitUeberKommObjekte)
					{
						if (drehregleraregbildschirm!=null){
						((LinearLayout)drehregleraregbildschirm.getParent()).setVisibility(View.VISIBLE);
						drehregleraregbildschirm.setTextname(res.getString(R.string.helligkeit));}
					}						
					else if (bufferSettingValues.helligkeitNachRaumhelligkeit)
							if (drehregleraregbildschirm!=null){
							((LinearLayout)drehregleraregbildschirm.getParent()).setVisibility(View.VISIBLE);//Einblenden
							drehregleraregbildschirm.setTextname(res.getString(R.string.helligkeit));}
				}
				
			
			break;
		// Positions 1 and 2 are the room-dark checkbox and the delay spinner in both screen
		// brightness variants.
		case 2010://Abschaltautomatik
			bufferSettingValues.abschaltAutomatik=((ToggleButton)clickedview).isChecked();
			if (bufferSettingValues.abschaltAutomatik){
				setvisible(View.VISIBLE,1);
				setvisible(View.VISIBLE,2);
			}else{
				setvisible(View.GONE,1);
				setvisible(View.GONE,2);
			}
			break;
		case 2011://Nur wenn Raum dunkel ist
			bufferSettingValues.nurWennraumDunkel=((CheckBox)clickedview).isChecked();
			break;
		case 2012://Zeitraum für Abschaltautomatik /Built
			bufferSettingValues.zeitBisBildschirmAbschaltung=((AdapterView)clickedview).getSelectedItemPosition();
			break;
		default:
			Log.e("ExampleVendor","ID not found in handleEvent:" +clickedview.getId()+" "+getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());
			break;
		}	
	}
	/**
	 * Ignores positions the current page did not register. A case that addresses position 3
	 * therefore does nothing on a page with only three registered rows, instead of failing with an
	 * index error.
	 */
	private void setvisible(int visibilty,int position){
		if (viewforaccessing.size()>position)
		viewforaccessing.get(position).setVisibility(visibilty); 
	}
	/**
	 * Builds one framed text view per entry for page 10 (system languages from the string array),
	 * page 11 (six editable text languages) or page 22 (start page names). Each entry carries the
	 * page ID and is framed as selected when its index equals the buffered choice.
	 */
	private View MenueStringScrollView(int length,LinearLayout layout){
		Languages lang=new Languages();//Sprach-Klasse//Wird verwendet wegen der SPrache
		TextView textview=null;
		for (int i=0;i<length;i++){
			if (selectedchildID==10){//Sprache System
				String[] sprachensystem=res.getStringArray(R.array.sprachenarray_system);//Sprachenarray durchlaufen und Buttons beschriften
				textview=creator.createTextview(sprachensystem[i], true, Gravity.CENTER);
				textview.setId(10);
				if (bufferSettingValues.languageSystem==i)textview.setBackgroundResource(R.drawable.frame_with_color); else textview.setBackgroundResource(R.drawable.frame);
			}
			else if (selectedchildID==11){//Sprache Text
				// Only slots 0 to 5 are mapped; any larger index would get an empty label. Each
				// slot's language code is converted to a name through Languages.
				String sprache="";
						if (i==0){
							sprache=lang.getString(room.valuesSettings.Editierbare_Texte_Sprache_1);//Wegen der Sprache
						}else if (i==1){
							sprache=lang.getString(room.valuesSettings.Editierbare_Texte_Sprache_2);
						}else if (i==2){
							sprache=lang.getString(room.valuesSettings.Editierbare_Texte_Sprache_3);
						}else if (i==3){
							sprache=lang.getString(room.valuesSettings.Editierbare_Texte_Sprache_4);
						}else if (i==4){
							sprache=lang.getString(room.valuesSettings.Editierbare_Texte_Sprache_5);
						}else if (i==5){
							sprache=lang.getString(room.valuesSettings.Editierbare_Texte_Sprache_6);
						}
						textview=creator.createTextview(sprache, true, Gravity.CENTER);
						textview.setId(11);
						if (bufferSettingValues.languagetext==i)textview.setBackgroundResource(R.drawable.frame_with_color); else textview.setBackgroundResource(R.drawable.frame);
			}
			else if (selectedchildID==22){//Startseite
				String sprache="";
						// Page names are shown in the stored text language from valuesSettings,
						// not in a language the user may have just picked in the buffer.
						sprache=room.layout.get(i).pageName.get(room.valuesSettings.languagetext);
				textview=creator.createTextview(sprache, true, Gravity.CENTER);
				textview.setId(22);
				if (bufferSettingValues.startseite==i)textview.setBackgroundResource(R.drawable.frame_with_color); else textview.setBackgroundResource(R.drawable.frame);
			}
			
			// Making the view clickable lets the click listener reach handleEvent, and the touch
			// listener leaves the event unconsumed.
			textview.setClickable(true);
			textview.setOnClickListener(textviewclicklistener);
			textview.setOnTouchListener(textviewtochlistener);
			layout.addView(textview);//Einfügen
		}
		return layout;
	}
	
	/**
	 * Screensaver page. It copies its values from room unless the buffer was restored, then adds a
	 * header toggle (ID 2100) and four rows registered as viewforaccessing positions 0 to 3,
	 * matching cases 2100 and 2103.
	 */
	private View menueBildschirmschoner(LinearLayout layout){//Menü Bildschirmschoner
		LinearLayout recycledlayout;
		// The copy also happens here because createLayout's case 21 does no copying of its own.
		if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde würde er nichts darstellen, deswegen hier die Übernahme der Values der Objekte in das BufferArray
			bufferSettingValues.bidschirmschoner=room.valuesSettings.bidschirmschonerVerwenden;
			bufferSettingValues.zeitBisBildschirmSchonerEinschaltung=room.valuesSettings.zeitBisBildschirmSchonerEinschaltung;
			bufferSettingValues.annaehrungaus=room.valuesSettings.Naeherung_An_BSS_Aus;
			bufferSettingValues.bildschirmschonerart=room.valuesSettings.bildschirmschonerart;
			bufferSettingValues.bildschirmschonerbild=room.valuesSettings.bildschirmschonerbild;
			}
		recycledlayout=creator.subheader(res.getString(R.string.bildschirmschonerVerwenden), 2100, bufferSettingValues.bidschirmschoner, onCheckedChangeListener);
		layout.addView(recycledlayout);
		recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.bidschirmschonerzeit), res.getStringArray(R.array.standardauswahlzeit), 2101, bufferSettingValues.zeitBisBildschirmSchonerEinschaltung, false, onSpinnerItemSelected);
			layout.addView(recycledlayout);
			viewforaccessing.add(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getString(R.string.annaehrung), 2102, bufferSettingValues.annaehrungaus, onCheckedChangeListener);
			layout.addView(recycledlayout);
			viewforaccessing.add(recycledlayout);
		recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.schonerart), res.getStringArray(R.array.schonerartauswahl), 2103, bufferSettingValues.bildschirmschonerart, false, onSpinnerItemSelected);
			layout.addView(recycledlayout);
			viewforaccessing.add(recycledlayout);
		// 101 entries, "0" to "100", so the spinner position equals the picture number.
		String[] spinnerdaten=new String[101];
		for (int i=0;i<spinnerdaten.length;i++){
			spinnerdaten[i]=""+i;
		}
		recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.bildnr), spinnerdaten, 2104, bufferSettingValues.bildschirmschonerbild, false, onSpinnerItemSelected);
		layout.addView(recycledlayout);
		viewforaccessing.add(recycledlayout);
		// At this point recycledlayout is the picture-number row, which is shown only for the
		// BILDVONSDKARTE type.
		if (bufferSettingValues.bildschirmschonerart!=BILDVONSDKARTE){//keine Anzeige wenn nicht von der SD-Karte genommen werden soll
			recycledlayout.setVisibility(View.GONE);}
		// Child 0 is the header, so children 1 to 4 are the same four rows. This relies on the
		// layout arriving empty from createLayout.
		if (!bufferSettingValues.bidschirmschoner){//alle ausblenden wenn Bildschirmschoner nicht verwendet wird
			layout.getChildAt(1).setVisibility(View.GONE);
			layout.getChildAt(2).setVisibility(View.GONE);
			layout.getChildAt(3).setVisibility(View.GONE);
			layout.getChildAt(4).setVisibility(View.GONE);
		}
		
		
		
		return layout;
	}
	/**
	 * Single-toggle page (ID 23) with an explanatory text. Its title comes from
	 * settings_bildschirm at childPosition, and createLayout's case 23 fills the buffer
	 * beforehand.
	 */
	private View MenueNichtBerührenAktion(LinearLayout layout){
		String title=getResources().getStringArray(R.array.settings_bildschirm)[childPosition];
		LinearLayout recycledlayout=creator.subheader(title, 23, bufferSettingValues.nichtberühren, onCheckedChangeListener);
		layout.addView(recycledlayout);
		recycledlayout=creator.createLinearLayout(0, 1);
		recycledlayout.addView(creator.createTextview(getResources().getString(R.string.nichtberuehrenInfo), false, Gravity.CENTER));
		layout.addView(recycledlayout);
		return layout;
	}
	/**
	 * Alarm clock page: a header toggle (ID 60), a time button (ID 61) that opens the clock
	 * dialog, two spinners (62, 63) and two checkboxes (64, 65).
	 */
	private View MenueWecker(LinearLayout layout){
		LinearLayout recycledlayout=creator.subheader(res.getString(R.string.wecker), 60, bufferSettingValues.wecker!=0, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenubuttonwithtext(res.getString(R.string.weckzeit)+":",bufferSettingValues.weckzeit, 61, onclocklistener, 0);
		 layout.addView(recycledlayout);
		// One entry longer than standardauswahlzeit, so that position 0 can hold the
		// until-acknowledged entry and position k holds standardauswahlzeit[k-1].
		String[] alarmdauer=new String[res.getStringArray(R.array.standardauswahlzeit).length+1];
		alarmdauer[0]=res.getString(R.string.bisquittierung);
		// 31 entries: position 0 is none and position i reads as i minutes, so position 5 shows 5
		// minutes.
		String[] alarmmdauer=new String[31];//Wiederholungsabstände in Minuten
		alarmmdauer[0]=res.getString(R.string.keine);
		for (int i=1;i<alarmmdauer.length;i++){
			alarmmdauer[i]=i+" "+res.getString(R.string.minuten);
		}
		int k=1;
		for (String stringElement:res.getStringArray(R.array.standardauswahlzeit)){//Position 0 ist "bis Quittierung"
			alarmdauer[k]=stringElement;k++;}
		recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.alarmdauer), alarmdauer, 62, bufferSettingValues.weckerdauerlist,false , onSpinnerItemSelected);
		layout.addView(recycledlayout);
		recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.alarmwiederholung)+" "+res.getString(R.string.nachSoundSoVielMinuten), alarmmdauer, 63, bufferSettingValues.weckerwiederholunglist,false , onSpinnerItemSelected);
		layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getString(R.string.akustischessignal),64,bufferSettingValues.weckerton, onCheckedChangeListener);
		layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getString(R.string.Displayblinkt), 65, bufferSettingValues.weckerblinkt,onCheckedChangeListener);
		layout.addView(recycledlayout);
		
		return layout;
	}
	private View MenueZeitSchaltuhr(LinearLayout layout){
		// Headers created with ID -1 have no case in handleEvent, which would only log the ID.
		LinearLayout recycledlayout=creator.subheader(res.getString(R.string.uhrzeit),-1,false, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		// The buttons carry IDs 50 and 51, which setclock maps to zeitraumvon and zeitraumbis.
		recycledlayout=creator.submenubuttonwithtext(res.getString(R.string.von)+":",bufferSettingValues.zeitraumvon, 50, onclocklistener, 0);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenubuttonwithtext(res.getString(R.string.bis)+":", bufferSettingValues.zeitraumbis, 51, onclocklistener, 0);
		 layout.addView(recycledlayout);
		recycledlayout = creator.subheader(res.getString(R.string.wochentag), -1, false, onCheckedChangeListener);
		layout.addView(recycledlayout);
		
		
		
		
		// Each checkbox starts from its bit of zeitwochentage. For example, 65 (bits 0 and 6)
		// checks only Monday and Sunday.
		recycledlayout=creator.submenuecheckboxtext(res.getStringArray(R.array.Wochentage)[0], 53,((bufferSettingValues.zeitwochentage&1)==1), onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getStringArray(R.array.Wochentage)[1], 54,((bufferSettingValues.zeitwochentage>>1)&1)==1, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getStringArray(R.array.Wochentage)[2], 55,((bufferSettingValues.zeitwochentage>>2)&1)==1, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getStringArray(R.array.Wochentage)[3], 56,((bufferSettingValues.zeitwochentage >>3)&1)==1, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getStringArray(R.array.Wochentage)[4], 57,((bufferSettingValues.zeitwochentage >>4)&1)==1, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getStringArray(R.array.Wochentage)[5], 58,((bufferSettingValues.zeitwochentage >>5)&1)==1, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getStringArray(R.array.Wochentage)[6], 59,((bufferSettingValues.zeitwochentage>>6)&1)==1, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		
		
		 
		return layout;
		
	}
	/**
	 * Alarm page. Children 0 to 2 are the blink, sound and SD-card checkboxes, child 3 is the
	 * built-in symbol spinner and child 4 is the SD symbol spinner. The two spinners are
	 * registered as viewforaccessing positions 0 and 1, and only one of them is visible, as case
	 * 42 expects.
	 */
	private View MenueAlarmView(LinearLayout layout){
		LinearLayout recycledlayout;
		recycledlayout=creator.submenuecheckboxtext(res.getString(R.string.blinkenderhintergrund), 40, bufferSettingValues.alarmBlink, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getString(R.string.alarmton), 41, bufferSettingValues.alarmTon, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuecheckboxtext(res.getString(R.string.bildvonSD), 42, bufferSettingValues.alarmVonSDKarte, onCheckedChangeListener);
		 layout.addView(recycledlayout);
		// Item lists come from the creator; the trailing flag passed differs between the two
		// spinners.
		recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.angezeigtesSymbolCorlo), creator.getString(), 43, bufferSettingValues.alarmSymbolIDCorlo, true, onSpinnerItemSelected);
		 layout.addView(recycledlayout);
		recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.angezeigtesSymbolSD), creator.getNummerierungString(), 44, bufferSettingValues.alarmSymbolIDSD, false, onSpinnerItemSelected);
		 layout.addView(recycledlayout);
		 viewforaccessing.add(layout.getChildAt(3));//Corloschicht
		 viewforaccessing.add(recycledlayout);//SD-Schicht
		 if (bufferSettingValues.alarmVonSDKarte){
			 ((LinearLayout)layout.getChildAt(3)).setVisibility(View.GONE);//Corloschicht
		 }
		 else {((LinearLayout)layout.getChildAt(4)).setVisibility(View.GONE);}//SD-Schicht
		 return layout;
	 }
	/**
	 * Colour page in two variants. Without objects, a checkbox (ID 311) and a dial (ID 310) are
	 * added, and the dial is viewforaccessing position 0. With objects, a three-option radio group
	 * (ID 312) and the dial are added, and case 312 looks the dial up by ID.
	 */
	private View MenueFarbeSettingView(LinearLayout layout){
		LinearLayout recycledlayout;
		if (room.valuesSettings.Ambienteobjekte_verwenden==0){
			recycledlayout=creator.submenuecheckboxtext(getResources().getString(R.string.farbewieLogo), 311, bufferSettingValues.FarbeWieLogo, onCheckedChangeListener);
			layout.addView(recycledlayout);
			recycledlayout=creator.submenuedrehregler("", bufferSettingValues.farbeAmbi, 310, onDrehreglerListner);
			layout.addView(recycledlayout);
			viewforaccessing.add(recycledlayout);
			if (bufferSettingValues.FarbeWieLogo||bufferSettingValues.farbeUeberKommobjekt){
				recycledlayout.setVisibility(View.GONE);//Weg Ausgeblendet
			}
		}
		else {
						
			String[] view_farbeMoeglichkeiten=new String[3];
			view_farbeMoeglichkeiten[0]=res.getString(R.string.farbewieLogo);
			view_farbeMoeglichkeiten[1]=res.getString(R.string.KNXBUS);
			view_farbeMoeglichkeiten[2]=res.getString(R.string.ueberFarbrad);
			int auswahl=0;
			// Preselection priority: adjustable or wheel gives option 2, then bus object gives
			// option 1, then logo gives option 0. When no flag is set, option 0 is preselected and
			// none of the visibility branches below hides the dial.
			if (bufferSettingValues.farbeEinstellbar==true||bufferSettingValues.farbeueberRad==true){
				auswahl=2;
			}
			else if (bufferSettingValues.farbeUeberKommobjekt) {
				auswahl=1;
			}
			else if (bufferSettingValues.FarbeWieLogo){
				auswahl=0;
			}
			
			recycledlayout=creator.submenueRadiowithtext(view_farbeMoeglichkeiten, auswahl, 312, this.radiobuttonlistener);
			layout.addView(recycledlayout);
			String Hinweis="";
			if (bufferSettingValues.farbeUeberKommobjekt)Hinweis=res.getString(R.string.startwert);
			recycledlayout=creator.submenuedrehregler(Hinweis, bufferSettingValues.farbeAmbi, 310, onDrehreglerListner);
			layout.addView(recycledlayout);
			if (bufferSettingValues.farbeEinstellbar==true||bufferSettingValues.farbeueberRad==true){//Wenn Farbeinstellbar/Über Farbrad angegeben...
				recycledlayout.setVisibility(View.VISIBLE);
			}
			else if (bufferSettingValues.farbeUeberKommobjekt) {
				recycledlayout.setVisibility(View.VISIBLE);
			}
			else if (bufferSettingValues.FarbeWieLogo){//Wie Logo
				recycledlayout.setVisibility(View.GONE);
			}
			
		}
			return layout;
	}
	 /**
	  * Used by both the screen brightness page (20) and the ambient brightness page (30).
	  * groupPosition equal to listposition.get(1) selects screen brightness and anything else
	  * selects ambient. Each variant adds a header, dial, shut-off header, room-dark checkbox and
	  * delay spinner, plus a radio group where used, and registers rows in the order the
	  * handleEvent cases expect.
	  */
	 private View MenueHelligkeitSettingView(LinearLayout layout){
		 LinearLayout recycledlayout;
		 if (groupPosition==room.valuesSettings.listposition.get(1)){//Für Bildschirmhelligkeit
			if (room.valuesSettings.Bildschirmobjekte_verwenden==0){
				//Helligkeitsregelung aus controls
				recycledlayout=creator.subheader(res.getString(R.string.helligkeitsregelung), 2000, bufferSettingValues.helligkeitsRegelung, onCheckedChangeListener);
				layout.addView(recycledlayout);
				recycledlayout=creator.submenuedrehregler(res.getString(R.string.helligkeit), bufferSettingValues.helligkeitBildschirm, 2001, onDrehreglerListner);
				layout.addView(recycledlayout);
				viewforaccessing.add(recycledlayout);
				recycledlayout=creator.subheader(res.getString(R.string.abschaltautomatik), 2010, bufferSettingValues.abschaltAutomatik, onCheckedChangeListener);
				layout.addView(recycledlayout);
				recycledlayout=creator.submenuecheckboxtext(res.getString(R.string.raumdunkel), 2011, bufferSettingValues.nurWennraumDunkel, onCheckedChangeListener);
				layout.addView(recycledlayout);
				viewforaccessing.add(recycledlayout);
				recycledlayout=creator.submenuespinnerwithtext(res.getString(R.string.schalteDisplayab), res.getStringArray(R.array.standardauswahlzeit), 2012, bufferSettingValues.zeitBisBildschirmAbschaltung, false, onSpinnerItemSelected);
				layout.addView(recycledlayout);
				viewforaccessing.add(recycledlayout);
				if (groupPosition==room.valuesSettings.listposition.get(2))//Bei Ambiente
				viewforaccessing.add(null);
				// Children here are 0 header, 1 dial, 2 shut-off header, 3 checkbox and 4 spinner.
				// Regulation on hides the dial, and shut-off off hides the checkbox and spinner.
				if (bufferSettingValues.helligkeitsRegelung)layout.getChildAt(1).setVisibility(View.GONE);//Bei Helligkeitsregelung Drehregler aus
				if (!bufferSettingValues.abschaltAutomatik){//bei AbschaltAutomatik
					layout.getChildAt(3).setVisibility(View.GONE);//CheckBox
					layout.getChildAt(4).setVisibility(View.GONE); //Spinner
				}
			}
			else{//Wenn nicht
				// Rows are created first, hidden according to the buffer, and only then added to
				// the layout, so the hiding does not depend on child indices.
				LinearLayout headerlayout=creator.subheader(res.getString(R.string.helligkeitsregelung), 2000, bufferSettingValues.helligkeitsRegelung, onCheckedChangeListener);
				String helligkeitMoeglichkeiten[]=res.getStringArray(R.array.helligtkeit_bildschirm);
				int auswahl;
				String Helligkeitstext="";
				// The radio preselects option 0 for via objects and option 1 otherwise. The dial
				// label is a start value while regulation is on and plain brightness while it is
				// off.
				if (bufferSettingValues.helligkeitUeberKommObjekte){
					auswahl=0;
					if(bufferSettingValues.helligkeitsRegelung)Helligkeitstext=res.getString(R.string.startwert);
					else Helligkeitstext=res.getString(R.string.helligkeit);
					}
				else 
					{
					auswahl=1;
					if(bufferSettingValues.helligkeitsRegelung)Helligkeitstext=res.getString(R.string.startwert);
					else Helligkeitstext=res.getString(R.string.helligkeit);
					}
				LinearLayout radiolayout=creator.submenueRadiowithtext(helligkeitMoeglichkeiten,auswahl, 2002, radiobuttonlistener);
				LinearLayout drehreglerlayout=creator.submenuedrehregler(Helligkeitstext, bufferSettingValues.helligkeitBildschirm, 2001, onDrehreglerListner);
				LinearLayout abschaltlayout=creator.subheader(res.getString(R.string.abschaltautomatik), 2010, bufferSettingValues.abschaltAutomatik, onCheckedChangeListener);
				LinearLayout raumdunkellayout=creator.submenuecheckboxtext(res.getString(R.string.raumdunkel), 2011, bufferSettingValues.nurWennraumDunkel, onCheckedChangeListener);
				LinearLayout zeitlayout=creator.submenuespinnerwithtext(res.getString(R.string.schalteDisplayab), res.getStringArray(R.array.standardauswahlzeit), 2012, bufferSettingValues.zeitBisBildschirmAbschaltung, false, onSpinnerItemSelected);
				if (bufferSettingValues.helligkeitsRegelung&&bufferSettingValues.helligkeitNachRaumhelligkeit){//Raumhelligkeit ausgewählt
					drehreglerlayout.setVisibility(View.GONE);
				}
				else if (bufferSettingValues.helligkeitsRegelung&&bufferSettingValues.helligkeitNachRaumhelligkeit){
					drehreglerlayout.setVisibility(View.VISIBLE);
				}
				else if (!bufferSettingValues.helligkeitsRegelung){//Helligkeitsregelung ist nicht an
					radiolayout.setVisibility(View.GONE);
				}
				if (!bufferSettingValues.abschaltAutomatik){//Bei ausgeschaltetem Abschaltautomatik
					raumdunkellayout.setVisibility(View.GONE);
					zeitlayout.setVisibility(View.GONE);
				}
				// Via objects, the shut-off header and its two rows are hidden whatever
				// abschaltAutomatik holds.
				if (bufferSettingValues.helligkeitUeberKommObjekte){//Wenn über KommObjekte eingestellt wird, dann automatischer Ausschalter un Abschaltautomatik gegenstandslos
					raumdunkellayout.setVisibility(View.GONE);
					zeitlayout.setVisibility(View.GONE);
					abschaltlayout.setVisibility(View.GONE);
				}
				layout.addView(headerlayout);
				layout.addView(radiolayout);
				layout.addView(drehreglerlayout);
				if (groupPosition==room.valuesSettings.listposition.get(2))//Ambiente
					layout.addView(null);
				layout.addView(abschaltlayout);
				layout.addView(raumdunkellayout);
				layout.addView(zeitlayout);
				// Registration order: 0 dial, 1 checkbox, 2 spinner, 3 shut-off header, which is
				// what cases 2000, 2002 and 2010 address with setvisible.
				viewforaccessing.add(drehreglerlayout);
				viewforaccessing.add(raumdunkellayout);
				viewforaccessing.add(zeitlayout);
				viewforaccessing.add(abschaltlayout);
			}
		 }
		 else {//Ambiente
			 // Ambient without objects. The radio group offers the helligkeit_ambiente entries and
			 // is added to the layout only when groupPosition equals listposition.get(2).
			 // Regulation on hides the dial and off hides the radio group, mirroring case 3000.
			 if (room.valuesSettings.Ambienteobjekte_verwenden==0){
				//Ambiente nicht verwenden
				LinearLayout headerlayout=creator.subheader(res.getString(R.string.helligkeitsregelung), 3000, bufferSettingValues.helligkeitsRegelungAmbi, onCheckedChangeListener);
				LinearLayout drehreglerlayout=creator.submenuedrehregler(res.getString(R.string.helligkeit), bufferSettingValues.helligkeitBildschirmAmbi, 3001, onDrehreglerListner);
				String[] Hellzeitraum=getResources().getStringArray(R.array.helligkeit_ambiente);
				LinearLayout radiolayout=creator.submenueRadiowithtext(Hellzeitraum, bufferSettingValues.extraParaHelligkeitsRegelung, 3002, radiobuttonlistener);
				LinearLayout abschaltlayout=creator.subheader(res.getString(R.string.abschaltautomatik), 3010, bufferSettingValues.abschaltAutomatikAmbi, onCheckedChangeListener);
				LinearLayout raumdunkellayout=creator.submenuecheckboxtext(res.getString(R.string.raumdunkel), 3011, bufferSettingValues.nurWennraumDunkelAmbi, onCheckedChangeListener);
				LinearLayout zeitlayout=creator.submenuespinnerwithtext(res.getString(R.string.schalteDisplayab), res.getStringArray(R.array.standardauswahlzeit), 3012, bufferSettingValues.zeitBisBildschirmAbschaltungAmbi, false, onSpinnerItemSelected);
				if(bufferSettingValues.helligkeitsRegelungAmbi){//Bei Helligkeitsregelung Drehregler aus
					drehreglerlayout.setVisibility(View.GONE);
				}
				else{
					radiolayout.setVisibility(View.GONE);
				}
				if (!bufferSettingValues.abschaltAutomatikAmbi){//bei AbschaltAutomatik
					raumdunkellayout.setVisibility(View.GONE);//CheckBox
					zeitlayout.setVisibility(View.GONE); //Spinner
				}
				layout.addView(headerlayout);
				layout.addView(drehreglerlayout);
				if (groupPosition==room.valuesSettings.listposition.get(2))//Ambienteauswahl
					layout.addView(radiolayout);
				layout.addView(abschaltlayout);
				layout.addView(raumdunkellayout);
				layout.addView(zeitlayout);
				// Positions 1 and 2 are the checkbox and spinner toggled by case 3010. Position 3
				// is the radio group only when it was added.
				viewforaccessing.add(drehreglerlayout);
				viewforaccessing.add(raumdunkellayout);
				viewforaccessing.add(zeitlayout);
				if (groupPosition==room.valuesSettings.listposition.get(2))//Ambienteauswahl
					viewforaccessing.add(radiolayout);
			}//Wenn verwendet wird
			else{
				// Ambient with objects. The dial label depends on the regulation state, and the
				// radio list gets a fourth bus entry at index 3, the option that cases 3000 and
				// 3002 treat specially.
				LinearLayout headerlayout=creator.subheader(res.getString(R.string.helligkeitsregelung), 3000, bufferSettingValues.helligkeitsRegelungAmbi, onCheckedChangeListener);
				String hellik="";
				//Fall1 Startwert
				if (bufferSettingValues.helligkeitsRegelungAmbi){
					hellik=res.getString(R.string.startwert);
				}
				else{
					hellik=res.getString(R.string.helligkeit);
				}
				LinearLayout drehreglerlayout=creator.submenuedrehregler(hellik, bufferSettingValues.helligkeitBildschirmAmbi, 3001, onDrehreglerListner);
				String[] helzeitraum=getResources().getStringArray(R.array.helligkeit_ambiente);
				// The copy fills indices 0 to 3, which matches a helligkeit_ambiente array of
				// exactly three entries.
				String[] hellzeitraumobjekt=new String[getResources().getStringArray(R.array.helligkeit_ambiente).length+1];
				hellzeitraumobjekt[0]=helzeitraum[0];
				hellzeitraumobjekt[1]=helzeitraum[1];
				hellzeitraumobjekt[2]=helzeitraum[2];
				hellzeitraumobjekt[3]=res.getString(R.string.KNXBUS);
				LinearLayout radiolayout=creator.submenueRadiowithtext(hellzeitraumobjekt,  bufferSettingValues.extraParaHelligkeitsRegelung, 3002, radiobuttonlistener);
				LinearLayout abschaltlayout=creator.subheader(res.getString(R.string.abschaltautomatik), 3010, bufferSettingValues.abschaltAutomatikAmbi, onCheckedChangeListener);
				LinearLayout raumdunkellayout=creator.submenuecheckboxtext(res.getString(R.string.raumdunkel), 3011, bufferSettingValues.nurWennraumDunkelAmbi, onCheckedChangeListener);
				LinearLayout zeitlayout=creator.submenuespinnerwithtext(res.getString(R.string.schalteDisplayab), res.getStringArray(R.array.standardauswahlzeit), 3012, bufferSettingValues.zeitBisBildschirmAbschaltungAmbi, false, onSpinnerItemSelected);
				// While regulation is on, the dial is hidden for options 0 to 2 and shown for
				// option 3. While regulation is off, the radio group is hidden and the dial stays
				// visible.
				if (bufferSettingValues.helligkeitsRegelungAmbi&&bufferSettingValues.extraParaHelligkeitsRegelung!=3){
					drehreglerlayout.setVisibility(View.GONE);
				}
				else if (!bufferSettingValues.helligkeitsRegelungAmbi){
					radiolayout.setVisibility(View.GONE);
				}
				if (!bufferSettingValues.abschaltAutomatikAmbi){
					raumdunkellayout.setVisibility(View.GONE);
					zeitlayout.setVisibility(View.GONE);
				}
				layout.addView(headerlayout);
				layout.addView(radiolayout);
				layout.addView(drehreglerlayout);
				layout.addView(abschaltlayout);
				layout.addView(raumdunkellayout);
				layout.addView(zeitlayout);
				// Option 3 hides the whole shut-off block, as case 3002 does when that option is
				// chosen.
				if(bufferSettingValues.extraParaHelligkeitsRegelung==3){//KNXBUS
					raumdunkellayout.setVisibility(View.GONE);
					zeitlayout.setVisibility(View.GONE);
					abschaltlayout.setVisibility(View.GONE);
				}
				// Positions 0 to 3 are dial, checkbox, spinner and shut-off header, which are the
				// positions cases 3000, 3002 and 3010 address.
				viewforaccessing.add(drehreglerlayout);
				viewforaccessing.add(raumdunkellayout);
				viewforaccessing.add(zeitlayout);
				viewforaccessing.add(abschaltlayout);
				viewforaccessing.add(raumdunkellayout);
				viewforaccessing.add(zeitlayout);
				if (groupPosition==room.valuesSettings.listposition.get(2))//Ambienteauswahl
					viewforaccessing.add(radiolayout);
			}
		 }
		return layout;
	}
	 
	 
	 /**
	  * Returns the page title by testing groupPosition against listposition entries 0 to 5 in
	  * turn. The first match wins. Alarm and time-switch titles come from one of six per-language
	  * name lists chosen by the stored languagetext (0 to 5). An unmatched group or a language
	  * outside 0 to 5 leaves the title null.
	  */
	 private String getTitle(){
		 String title=null;
		 if (groupPosition==room.valuesSettings.listposition.get(0))//Sprache
			title=getResources().getStringArray(R.array.settings_sprache)[childPosition];
		else if (groupPosition==room.valuesSettings.listposition.get(1))//Bildschirm
			title=getResources().getStringArray(R.array.settings_bildschirm)[childPosition]; //Bildschirmeinstellungen
		else if (groupPosition==room.valuesSettings.listposition.get(2))//Ambiente
			title=getResources().getStringArray(R.array.AmbiBeleuchtung)[childPosition]; //Ambienteeinstellungen
		else if (groupPosition==room.valuesSettings.listposition.get(3)){//Alarm
			switch (room.valuesSettings.languagetext) {//Wegen des Sprachtextes
			case 0:
				title=room.valuesSettings.alarmNameA.get(childPosition);
				break;
			case 1:
				title=room.valuesSettings.alarmNameB.get(childPosition); 
				break;
			case 2:
				title=room.valuesSettings.alarmNameC.get(childPosition); 
				break;
			case 3:
				title=room.valuesSettings.alarmNameD.get(childPosition); 
				break;
			case 4:
				title=room.valuesSettings.alarmNameE.get(childPosition); 
				break;
			case 5:
				title=room.valuesSettings.alarmNameF.get(childPosition); 
				break;

			default:
				break;
			}
			
		}
		else if (groupPosition==room.valuesSettings.listposition.get(4)){//Schaltuhr
			switch (room.valuesSettings.languagetext) {
			case 0:
				title=room.valuesSettings.zeitraumNameA.get(childPosition);
				break;
			case 1:
				title=room.valuesSettings.zeitraumNameB.get(childPosition); 
				break;
			case 2:
				title=room.valuesSettings.zeitraumNameC.get(childPosition); 
				break;
			case 3:
				title=room.valuesSettings.zeitraumNameD.get(childPosition); 
				break;
			case 4:
				title=room.valuesSettings.zeitraumNameE.get(childPosition); 
				break;
			case 5:
				title=room.valuesSettings.zeitraumNameF.get(childPosition); 
				break;

			default:
				break;
			}
			
		}
		else if (groupPosition==room.valuesSettings.listposition.get(5)){//Wecker
		title=getResources().getStringArray(R.array.setting_Wecker)[childPosition];
		}
		return title;
	 }
	/**
	 * In the embedded pane the content gets half the screen width minus two margins. For example,
	 * with 1280 px and a 16 px margin the result is 640 - 32 = 608 px. Otherwise it gets the full
	 * width. The dimension is a float, and the result is cast to int after the subtraction.
	 */
	private void defineResources(){//muss vor dem Aufbau des Layouts aufgerufen werden
		 DisplayMetrics metrics=getResources().getDisplayMetrics();
		 res=getActivity().getApplicationContext().getResources();//Ressourceneigenschaft binden
			 if (mtwopane)screenwidthinpx=(int)((metrics.widthPixels)/2-2*getResources().getDimension(R.dimen.marginssettingsmenue));
			 else screenwidthinpx=metrics.widthPixels;
		
	 }
	 /**
	  * Shows both the content and the navigation bar after the host has accepted the passkey;
	  * enteredPasskeyOK shows only the content.
	  */
	 public void passwordOK(){
		 hsrll.setVisibility(View.VISIBLE);
		 navileiste.setVisibility(View.VISIBLE);
		 
	 }
	 /**
	  * Builds the page: resources and width, main layer, scroll view and a content column, then
	  * the page chosen by selectedchildID, then the title, and finally the navigation bar. Each
	  * case copies room values into the buffer on a fresh opening before calling its builder, so
	  * the builder sees the current values.
	  */
	 private View createLayout(){
		 View inflatedview=null;
		 
		 defineResources();
		 LinearLayout mlayout=creator.createMainlayer();
		 hsrll=creator.createScrollView(screenwidthinpx);
		 LinearLayout recycledlayout=creator.createLinearLayout(LinearLayout.VERTICAL, 0);
		 recycledlayout.setLayoutParams(new LinearLayout.LayoutParams(screenwidthinpx, ViewGroup.LayoutParams.WRAP_CONTENT));//Rechte größe der MIttelleiste schaffen wenn man Linear hat
		 switch (selectedchildID) {
		case 4:
			/*Alarm view Optionenliste*/
			if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
				bufferSettingValues.alarmBlink=room.valuesSettings.alarmBlink.get(childPosition);
				bufferSettingValues.alarmTon=room.valuesSettings.alarmTon.get(childPosition);
				bufferSettingValues.alarmSymbolIDCorlo=room.valuesSettings.alarmSymbolIDCorlo.get(childPosition);
				bufferSettingValues.alarmSymbolIDSD=room.valuesSettings.alarmSymbolIDSD.get(childPosition);
				bufferSettingValues.alarmVonSDKarte=room.valuesSettings.alarmVonSDKarte.get(childPosition);}
			inflatedview=MenueAlarmView(recycledlayout);//Alarm
			 
			break;
		case 5:
			 if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
					bufferSettingValues.zeitraumvon=room.valuesSettings.zeitraumvon.get(childPosition);
					bufferSettingValues.zeitraumbis=room.valuesSettings.zeitraumbis.get(childPosition);
					bufferSettingValues.zeitwochentage=room.valuesSettings.zeitwochentage.get(childPosition);}
			// A non-empty passkey asks the host to check it and hides the content until passwordOK
			// or enteredPasskeyOK. A null passkey also counts as set here, because "".equals(null)
			// is false.
			if (!"".equals(room.valuesSettings.passkeyZeitraeume.get(childPosition))){//Passkeypflicht prüfen
				mCallback.checkpassword(room.valuesSettings.passkeyZeitraeume.get(childPosition));
				hsrll.setVisibility(View.GONE);	
			}
			inflatedview=MenueZeitSchaltuhr(recycledlayout);//Schaltuhr
			break;
		case 6:
			 if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
					bufferSettingValues.wecker=room.valuesSettings.wecker;
					bufferSettingValues.weckerblinkt=room.valuesSettings.weckerblinkt;
					bufferSettingValues.weckerdauerlist=room.valuesSettings.weckerdauerlist;
					bufferSettingValues.weckerton=room.valuesSettings.weckerton;
					bufferSettingValues.weckerwiederholunglist=room.valuesSettings.weckerwiederholunglist;
					bufferSettingValues.weckzeit=room.valuesSettings.weckzeit;}
			inflatedview=MenueWecker(recycledlayout);
			//keine Passkeypflicht
			 
			break;
		 case 10:
			 if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
					bufferSettingValues.languageSystem=room.valuesSettings.languageSystem;
					}
			 // One entry per element of sprachenarray_system, matching the array that
			 // MenueStringScrollView labels from.
			 inflatedview=MenueStringScrollView(getResources().getStringArray(R.array.sprachenarray_system).length, recycledlayout);
			 if (!"".equals(room.valuesSettings.passkeySystemSprache)){//Ist der passkey nicht leer-->
				mCallback.checkpassword(room.valuesSettings.passkeySystemSprache);
				hsrll.setVisibility(View.GONE);	
			}
			 break;
		 case 11:
			 if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
					bufferSettingValues.languagetext=room.valuesSettings.languagetext;
					}
			 // Six entries, matching the six language slots mapped in MenueStringScrollView.
			 inflatedview=MenueStringScrollView(6, recycledlayout);//Derzeit gibt es 6 Sprachen
			 if (!"".equals(room.valuesSettings.passkeyTextSprache)){//Ist der passkey nicht leer-->
				mCallback.checkpassword(room.valuesSettings.passkeyTextSprache);
				hsrll.setVisibility(View.GONE);	
			}
			 break;
		case 20://Bildschirmhelligkeit
			if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
				bufferSettingValues.helligkeitsRegelung=room.valuesSettings.helligkeitsRegelung;
				bufferSettingValues.helligkeitBildschirm=room.valuesSettings.helligkeitBildschirm;
				bufferSettingValues.abschaltAutomatik=room.valuesSettings.abschaltAutomatik;
				bufferSettingValues.nurWennraumDunkel=room.valuesSettings.nurWennraumDunkel;
				bufferSettingValues.zeitBisBildschirmAbschaltung=room.valuesSettings.zeitBisBildschirmAbschaltung;
				bufferSettingValues.helligkeitUeberKommObjekte=room.valuesSettings.helligkeitUeberKommObjekte;
				bufferSettingValues.helligkeitNachRaumhelligkeit=room.valuesSettings.helligkeitNachRaumhelligkeit;
				}
			inflatedview=MenueHelligkeitSettingView(recycledlayout);
			break;
		case 21:
			// No buffer copy here, because menueBildschirmschoner does its own.
			inflatedview=menueBildschirmschoner(recycledlayout);
			break;
		case 22://Startseite
			if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
					bufferSettingValues.startseite=room.valuesSettings.startseite;
					}
			// One entry per page in room.layout; this page has no passkey check.
			inflatedview=MenueStringScrollView(room.layout.size(), recycledlayout);
			//kein erster checkpasswort
			break;
		case 23://Nicht berühren aktion
			if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
				bufferSettingValues.nichtberühren=room.valuesSettings.nichtberühren;
				}
			inflatedview=MenueNichtBerührenAktion(recycledlayout);
			break;
		case 30:
			if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
				bufferSettingValues.helligkeitsRegelungAmbi=room.valuesSettings.helligkeitsRegelungAmbi;
				bufferSettingValues.helligkeitBildschirmAmbi=room.valuesSettings.helligkeitBildschirmAmbi;
				bufferSettingValues.abschaltAutomatikAmbi=room.valuesSettings.abschaltAutomatikAmbi;
				bufferSettingValues.nurWennraumDunkelAmbi=room.valuesSettings.nurWennraumDunkelAmbi;
				bufferSettingValues.zeitBisBildschirmAbschaltungAmbi=room.valuesSettings.zeitBisBildschirmAbschaltungAmbi;
				bufferSettingValues.extraParaHelligkeitsRegelung=room.valuesSettings.extraParaHelligkeitsRegelung;
				}
			inflatedview=MenueHelligkeitSettingView(recycledlayout);
			break;
		case 31:
			if (!bufferSettingValues.valuesstored){//Wenn es frisch geöffnet wurde
				bufferSettingValues.farbeAmbi=room.valuesSettings.farbeAmbi;
				bufferSettingValues.FarbeWieLogo=room.valuesSettings.FarbeWieLogo;
				bufferSettingValues.farbeUeberKommobjekt=room.valuesSettings.farbeUeberKommobjekt;
				bufferSettingValues.farbeEinstellbar=room.valuesSettings.farbeEinstellbar;
				bufferSettingValues.farbeueberRad=room.valuesSettings.farbeueberRad;}
			inflatedview=MenueFarbeSettingView(recycledlayout);
			break;
		 default:
			Log.e("ExampleVendor","SelectedChildNotFound "+getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());
			break;
		}
				
		 String title=getTitle();
		 if (mtwopane){
			 mlayout.addView(creator.createTitleHeader(title));
		 }
		 else{
			 // The single-pane form runs as a dialog, so the title and background go to the dialog
			 // window instead of a header row.
			 getDialog().getWindow().setBackgroundDrawableResource(R.drawable.graydeep_gradient);
			 getDialog().getWindow().setTitleColor(Color.BLACK);
			 getDialog().getWindow().setTitle(title);
		 }
	        
		hsrll.addView(inflatedview);
		mlayout.addView(hsrll);
		navileiste=creator.submenuenavileiste(okwaspressed, backwaspressed, mtwopane);
		mlayout.addView(navileiste);
		// Hides the navigation bar together with the content while a passkey check is pending, so
		// OK cannot save a locked page.
		if (hsrll.getVisibility()==View.GONE)navileiste.setVisibility(View.GONE);
		return mlayout;
	 }
	 /**
	  * Writes back only the buffer fields of the current page and leaves other room values
	  * unchanged. Per-entry pages write at childPosition. Afterwards the host is notified, and in
	  * single-pane mode the fragment marks itself as quitting and closes.
	  */
	 public void savebuffer(){
		 switch (selectedchildID) {
		case 4:
		//Alarmtöne Views	
			room.valuesSettings.alarmBlink.set(childPosition,bufferSettingValues.alarmBlink);
			room.valuesSettings.alarmTon.set(childPosition,bufferSettingValues.alarmTon);
			room.valuesSettings.alarmSymbolIDCorlo.set(childPosition,bufferSettingValues.alarmSymbolIDCorlo);
			room.valuesSettings.alarmSymbolIDSD.set(childPosition,bufferSettingValues.alarmSymbolIDSD);
			room.valuesSettings.alarmVonSDKarte.set(childPosition,bufferSettingValues.alarmVonSDKarte);
			break;
		case 5:
			//Zeitraumliste/Schaltuhr
			room.valuesSettings.zeitraumvon.set(childPosition,bufferSettingValues.zeitraumvon);
			room.valuesSettings.zeitraumbis.set(childPosition,bufferSettingValues.zeitraumbis);
			room.valuesSettings.zeitwochentage.set(childPosition,bufferSettingValues.zeitwochentage);
			break;
		case 6:
			//Wecker
			room.valuesSettings.wecker=bufferSettingValues.wecker;
			room.valuesSettings.weckerblinkt=bufferSettingValues.weckerblinkt;
			room.valuesSettings.weckerdauerlist=bufferSettingValues.weckerdauerlist;
			room.valuesSettings.weckerton=bufferSettingValues.weckerton;
			room.valuesSettings.weckerwiederholunglist=bufferSettingValues.weckerwiederholunglist;
			room.valuesSettings.weckzeit=bufferSettingValues.weckzeit;
			break;
		case 10://Hier LanguageSystem setzten
			room.valuesSettings.languageSystem=bufferSettingValues.languageSystem;
			break;
		case 11:
			room.valuesSettings.languagetext=bufferSettingValues.languagetext;
			break;
		case 20://Bild Helligkeit
			room.valuesSettings.helligkeitsRegelung=bufferSettingValues.helligkeitsRegelung;
			room.valuesSettings.helligkeitBildschirm=bufferSettingValues.helligkeitBildschirm;
			room.valuesSettings.abschaltAutomatik=bufferSettingValues.abschaltAutomatik;
			room.valuesSettings.nurWennraumDunkel=bufferSettingValues.nurWennraumDunkel;
			room.valuesSettings.zeitBisBildschirmAbschaltung=bufferSettingValues.zeitBisBildschirmAbschaltung;
			room.valuesSettings.helligkeitUeberKommObjekte=bufferSettingValues.helligkeitUeberKommObjekte;
			room.valuesSettings.helligkeitNachRaumhelligkeit=bufferSettingValues.helligkeitNachRaumhelligkeit;
			break;
		case 21:
			room.valuesSettings.bidschirmschonerVerwenden=bufferSettingValues.bidschirmschoner;
			room.valuesSettings.zeitBisBildschirmSchonerEinschaltung=bufferSettingValues.zeitBisBildschirmSchonerEinschaltung;
			room.valuesSettings.Naeherung_An_BSS_Aus=bufferSettingValues.annaehrungaus;
			room.valuesSettings.bildschirmschonerart=bufferSettingValues.bildschirmschonerart;
			room.valuesSettings.bildschirmschonerbild=bufferSettingValues.bildschirmschonerbild;
			break;
		case 22://Startseite
			room.valuesSettings.startseite=bufferSettingValues.startseite;
			break;
		case 23:
			room.valuesSettings.nichtberühren=bufferSettingValues.nichtberühren;
			break;
		case 30://Ambiente Helligkeit
			room.valuesSettings.helligkeitsRegelungAmbi=bufferSettingValues.helligkeitsRegelungAmbi;
			room.valuesSettings.helligkeitBildschirmAmbi=bufferSettingValues.helligkeitBildschirmAmbi;
			room.valuesSettings.abschaltAutomatikAmbi=bufferSettingValues.abschaltAutomatikAmbi;
			room.valuesSettings.nurWennraumDunkelAmbi=bufferSettingValues.nurWennraumDunkelAmbi;
			room.valuesSettings.zeitBisBildschirmAbschaltungAmbi=bufferSettingValues.zeitBisBildschirmAbschaltungAmbi;
			room.valuesSettings.extraParaHelligkeitsRegelung=bufferSettingValues.extraParaHelligkeitsRegelung;
			break;
		case 31://Ambiente Farben
			room.valuesSettings.farbeAmbi=bufferSettingValues.farbeAmbi;
			room.valuesSettings.FarbeWieLogo=bufferSettingValues.FarbeWieLogo;
			room.valuesSettings.farbeUeberKommobjekt=bufferSettingValues.farbeUeberKommobjekt;
			room.valuesSettings.farbeEinstellbar=bufferSettingValues.farbeEinstellbar;
			room.valuesSettings.farbeueberRad=bufferSettingValues.farbeueberRad;
			break;

		default:
			Log.e("ExampleVendor","Child not found after pressing OK Button "+getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());
			break;
		}
		mCallback.onSystemItemselected(groupPosition,childPosition);
		if (!mtwopane){//Wenn Smartphone
			isquitting=true;
			dismiss();
		}
	 }
	 /**
	  * Only the buffer and the change flag are saved. The framework keeps the fragment arguments,
	  * so getInformations recovers room and the positions on recreation.
	  */
	 public void onSaveInstanceState(Bundle savedState){//nur Buffer
		 super.onSaveInstanceState(savedState);
		 savedState.putParcelable("buffer", bufferSettingValues);
		 savedState.putBoolean("changed", settingschanged);
	 }
		 
	public void enteredPasskeyOK() {
		hsrll.setVisibility(View.VISIBLE);
		
	}
	/**
	 * A radio button's own ID is not used; the ID comes from the radio group layout three levels
	 * up, which cases 312, 2002 and 3002 expect, and those cases walk the same parent chain to
	 * find the option index.
	 */
	public View.OnClickListener radiobuttonlistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View clickedview) {
			handleEvent(clickedview, ((LinearLayout)clickedview.getParent().getParent().getParent()).getId());
			
		}
	}; 
	private AdapterView.OnItemSelectedListener onSpinnerItemSelected=new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View clickedview, int arg2,
				long arg3) {
			// A spinner tagged "init" has its first selection callback ignored and its tag
			// cleared, so building the page does not count as an edit. getTag must not return null
			// here.
			if(adapterView.getTag().equals("init"))adapterView.setTag("");//Erste Auswahl beim Aufbau ignorieren
			else //Wenn es einmal initialisiert wurde
			handleEvent(adapterView,adapterView.getId());
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
			//Auf Fehlerausgabe verzichten
			
		}
	};
	

	/**
	 * Clears the change flag and tells the host before saving, because savebuffer may dismiss the
	 * fragment in single-pane mode.
	 */
	private View.OnClickListener okwaspressed=new View.OnClickListener() {
		
		@Override
		public void onClick(View clickedview) {
			settingschanged=false;
			mCallback.onSettingsChanged(false);
			savebuffer();
			
		}
	};
	/**
	 * Closes the dialog without saving, which discards the buffer; in the embedded pane it does
	 * nothing.
	 */
	private View.OnClickListener backwaspressed =new View.OnClickListener() {
		
		@Override
		public void onClick(View clickedview) {
			if (!mtwopane)dismiss();
				
			
		}
	};
	 /**
	  * Rebuilds everything on each view creation, for example after a rotation. viewforaccessing
	  * is cleared first because the builders append to it again.
	  */
	 @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 viewforaccessing.clear();//Wegen orientationchange...
		 creator=new CreatorMenueItem(getActivity());
		 return(createLayout());
	  }
	@Override
	public void onResume(){
		super.onResume();
		// Each time the menu becomes visible the host learns whether the buffer holds unsaved edits.
		mCallback.onSettingsChanged(settingschanged);
	}
	
}
