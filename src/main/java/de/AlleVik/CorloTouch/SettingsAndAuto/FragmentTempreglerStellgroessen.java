/*
 * Shows the current actuator values of one room's temperature controller as up to four read-only
 * percentage buttons, two for heating and two for cooling, and reports the OK press back to the
 * host activity. onCreate reads the room and positions from the arguments, onCreateView builds the
 * layout once, and redraw refreshes the values later from the same Room entry. The controller type
 * TR_Art of that entry decides which buttons are shown and how the second stage is displayed. The
 * buffer object survives recreation through the saved instance state, which sets its valuesstored
 * flag.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;

import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.elements.Pushbutton;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.CorloTouch.elements.Wippe.OnWippeSettinglistener;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;

/**
 * Used either embedded in a two-pane layout, with a title header and no buttons, or as a dialog
 * with a window title and OK and back buttons.
 */
public class FragmentTempreglerStellgroessen extends DialogFragment {
	
	private CreatorMenueItem creator;
	
	
	/*
	 * Index of the automatic function in the room's list, also passed back to the listener.
	 */
	public int groupPosition;	
	/**
	 * Index into the R.array.autotemp strings that gives the title.
	 */
	public int childPosition;
	/**
	 * Passed through unchanged to the listener on OK; 80 to 83 are the only values the OK handler
	 * accepts without logging an error.
	 */
	public int selectedchildID;
	
	
	//The connection to the Listener
	OnSettingElementSelectedListener mCallback; 
	private boolean mtwopane;

	// Containerlayouts
	LinearLayout mainView;
	
	private Room room;
	/**
	 * Holds the four buttons; actualizeButtonText looks them up here by their fixed IDs, 820 to
	 * 823.
	 */
	private CustomScrollView scrollView;

	Resources res;

	/**
	 * Width every row and the scroll view are sized from; set by defineResources before any of
	 * them are built.
	 */
	int screenwidthinpx;
	
	private BufferTempregler_HVAC bufferautoValues;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//restore the buffer from the saved instance if there is one, else create a new one
		if (savedInstanceState != null && savedInstanceState.containsKey( "buffer")) {
			bufferautoValues = (BufferTempregler_HVAC) savedInstanceState.getParcelable("buffer");
			bufferautoValues.valuesstored = true;
		} else 
			bufferautoValues=new BufferTempregler_HVAC();							
		// Needs a non-null arguments bundle; keys that are absent leave the field defaults (0,
		// false, null room).
		getInformations();
	}
		
	private void getInformations() {
		if ( getArguments().containsKey( "room"))
			room = (Room) getArguments().getParcelable("room");
		if ( getArguments().containsKey( "twopane"))
			mtwopane= getArguments().getBoolean("twopane");
		if ( getArguments().containsKey( "groupPosition"))
			groupPosition = getArguments().getInt("groupPosition");
		if ( getArguments().containsKey( "childPosition"))
			childPosition = getArguments().getInt("childPosition");
		if ( getArguments().containsKey( "ChildID"))
			selectedchildID = getArguments().getInt("ChildID");
		
	}

	
	// Container Activity must implement this interface
	public interface OnSettingElementSelectedListener {
			public void onItemselectedTempregler(int groupPosition,int childPosition,int selectedchildID);				
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			// The cast fails right here, at attach time, rather than later when OK is pressed.
			mCallback = (OnSettingElementSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnSettingElementSelectedListener");
		}
	}
	

	public void handleEvent(View v,int id){
		switch (id) {
		
		// No IDs are handled, so every event from the listeners below ends up in this log line.
		default:
			Log.e("AlleVik","ID not found in handleEvent Tempregler:"+v.getId()+" "+ getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
			return;
		}
	}
	
	
	public OnClickListener onClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			v.getTag().equals("ambi");
		}
	};	
	private OnWippeSettinglistener mOnWippeSettinglistener = new Wippe.OnWippeSettinglistener() {				
		@Override
		public void onClick(Wippe wippe, int position, boolean isright) {
			// Only the right half of a Wippe forwards the event.
			if (isright)
				FragmentTempreglerStellgroessen.this.handleEvent(wippe, wippe.getId());
		}

		@Override
		public void onTouch(Wippe wippe, int position, boolean ispressed) {
			wippe.getId();
		}
	};
	
	private OnCheckedChangeListener onCheckedChangeListener = new OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			FragmentTempreglerStellgroessen.this.handleEvent(buttonView, buttonView.getId());
		}
	};
	

	
	
	private String getTitle() {
		String title=null;
		// The title is set only for automatikFunction 65; otherwise null is passed on as the
		// header or window title.
		if (room.valuesAutomatik.get(groupPosition).automatikFunction== 65)
			title=getResources().getStringArray(R.array.autotemp)[childPosition];
		return title;
	}
	
	private void defineResources() {
		// In two-pane mode the content gets half the screen minus both side margins, e.g.
		// widthPixels 1200 and a 16 px margin give 600 - 32 = 568; widthPixels / 2 is integer
		// division, so an odd width is rounded down first.
		DisplayMetrics metrics = getResources().getDisplayMetrics();				    
	    res = this.getActivity().getApplicationContext().getResources();
		if (mtwopane)
			screenwidthinpx= (int) ((metrics.widthPixels / 2) - 2 * getResources().getDimension(R.dimen.marginssettingsmenue));
		else
			screenwidthinpx=metrics.widthPixels;
	}

	private View MenueAktuelleStellgroesse(LinearLayout baselayout) {
		LinearLayout baseView = baselayout;
		baseView.addView(createSymbolButtons());
		return baseView;	
	}

	private Pushbutton createPushbutton(int id) {
		Pushbutton pb= new Pushbutton(getActivity());
		pb.setId(id);
		// Not touchable, so the buttons only show values and never raise clicks.
		pb.setttouchable(false);
		pb.setform(4);
		pb.setstatus(0);
		pb.setfunction(10);
		pb.setshowfirstValuee(true);
		return pb;
	}

	private void setSymbols(Pushbutton pb,int itemID) {
	// Only three-digit IDs get a symbol, e.g. 288 becomes "i0288"; anything outside 100 to 999
	// leaves the symbols unset. The same symbol is used for both states.
	if ((itemID>=100)&&(itemID<=999)){
		String ID ="i0"+itemID;
		pb.setTextSymbolIDON(ID);
		pb.setTextSymbolIDOFF(ID);
		}
	}
	/**
	 * Must run after the buttons are inside scrollView, since every lookup here goes through
	 * scrollView.findViewById.
	 */
	private void actualizeButtonText() {
		((Pushbutton) scrollView.findViewById(820)).setvalue(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_H1);
		((Pushbutton) scrollView.findViewById(821)).setvalue(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_H2);
		
		if ((((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==1)||
			(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==4)||
			(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==5)){
			
			// When the second heating stage has Stellgroessenart 0, its value is shown as on or
			// off: Stellgr_H2 of 37 appears as 100.0, and 0 stays 0.0.
			if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Heizen_2_Stellgroessenart==0){
				if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_H2!=0)
					((Pushbutton) scrollView.findViewById(821)).setvalue(100.0);
				else
					((Pushbutton) scrollView.findViewById(821)).setvalue(0.0);
			}
		}
		
		((Pushbutton) scrollView.findViewById(822)).setvalue(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_K1);
		((Pushbutton) scrollView.findViewById(823)).setvalue(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_K2);
		
		// The same on/off display for the second cooling stage, but only for TR_Art 5 and keyed on
		// TR_Kuehlen_2_Regelungsart.
		if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==5){
			if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Kuehlen_2_Regelungsart==0){
				if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_K2!=0)
					((Pushbutton) scrollView.findViewById(823)).setvalue(100.0);
				else
					((Pushbutton) scrollView.findViewById(823)).setvalue(0.0);
			}
		}
	}

	private LinearLayout createSymbolButtons(){	
		LinearLayout mainlayout= creator.createLinearLayout(LinearLayout.VERTICAL,1);
		mainlayout.setGravity(Gravity.CENTER);
		// Each row is a third of the width tall; both rows share this one params object.
		LinearLayout.LayoutParams lp=new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenwidthinpx /3,1);
		LinearLayout line1=creator.createLinearLayout(LinearLayout.HORIZONTAL,3);
		line1.setGravity(Gravity.CENTER);
		line1.setLayoutParams(lp);
		mainlayout.addView(line1);
		
		LinearLayout line2=creator.createLinearLayout(LinearLayout.HORIZONTAL,3);
		line2.setGravity(Gravity.CENTER);
		line2.setLayoutParams(lp);
		mainlayout.addView(line2);
		
		

		Pushbutton pushbutton=null;
        LinearLayout.LayoutParams layoutparams;
        layoutparams =new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1);

		// 820 and 821 go in the first row, 822 and 823 in the second. Visibility by TR_Art: 1
		// shows only the first row, 2 shows only 822, 5 shows all four, 0 shows only 820.
		for (int i=0;i<4;i++){
			switch(i){
			case 0:
				pushbutton=createPushbutton(820);
				setSymbols(pushbutton, 288);
				pushbutton.setTextEinheit("%");
				line1.addView(pushbutton);
				
				if (isOnlyCooling()){
					pushbutton.setVisibility(View.GONE);					
				}
				break;
			case 1:			
				pushbutton=createPushbutton(821);
				setSymbols(pushbutton, 289);
				pushbutton.setTextEinheit("%");
				line1.addView(pushbutton);			
				
				pushbutton.setVisibility(View.GONE);
				if (isZweiStufenHeizen()){
					pushbutton.setVisibility(View.VISIBLE);
				}
				break;
				
			case 2:
				pushbutton=createPushbutton(822);
				setSymbols(pushbutton, 290);
				pushbutton.setTextEinheit("%");
				line2.addView(pushbutton);
				
				if (isOnlyheating()){
					pushbutton.setVisibility(View.GONE);					
				}				
				break;
			case 3:			
				pushbutton=createPushbutton(823);
				setSymbols(pushbutton, 291);
				pushbutton.setTextEinheit("%");
				line2.addView(pushbutton);	
				
				pushbutton.setVisibility(View.GONE);
				if (isZweiStufenKuehlen()){
					pushbutton.setVisibility(View.VISIBLE);
				}
				break;
			}					
			
			// All four buttons share one params object, so the identical margins are set on it
			// again on each pass.
			int abstand=(int) res.getDimension(R.dimen.abstandHVACButtons);
			layoutparams.setMargins(abstand, abstand, abstand, abstand);
			pushbutton.setLayoutParams(layoutparams);							
		}
		return mainlayout;
	}
	
	/**
	 * True for TR_Art 0 or 1, which hides the first cooling button.
	 */
	private boolean isOnlyheating(){
		return (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==0)||
				 (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==1)?true:false;
	}
	
	private boolean isOnlyCooling(){
		return (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==2)?true:false;
	}
	
	/**
	 * True for TR_Art 1, 4 or 5; the same set decides the on/off display of the second heating
	 * value.
	 */
	private boolean isZweiStufenHeizen(){
		return (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==1)||
		(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==4)||
		(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==5)?true:false;
	}
	
	private boolean isZweiStufenKuehlen(){
		return (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art==5)?true:false;
	}
	/**
	 * Valid only after onCreateView, since scrollView and the buttons are created there.
	 */
	public void redraw() {
		//Refresh the button values in this Fragment
		actualizeButtonText();
	}

	private View createLayout() {
		// Has to come first: screenwidthinpx and res are used by the scroll view and the button
		// rows built below.
		defineResources();
		mainView = creator.createMainlayer();				
		scrollView = creator.createScrollView(screenwidthinpx);		
		
		LinearLayout baseView= creator.createLinearLayout(LinearLayout.VERTICAL,0);
		LinearLayout.LayoutParams ll=new LinearLayout.LayoutParams(screenwidthinpx, LinearLayout.LayoutParams.WRAP_CONTENT);
		baseView.setLayoutParams(ll);		
		boolean istfb = bufferautoValues.valuesstored;
		baseView =(LinearLayout) MenueAktuelleStellgroesse(baseView);
		
		//Put Title
		String itemtitle=getTitle();		
		
		if (mtwopane) {			
			mainView.addView(creator.createTitleHeader(itemtitle));				
		} else{
			// getDialog is used only when not in two-pane mode, i.e. when the fragment is shown as
			// a dialog.
			getDialog().getWindow().setBackgroundDrawableResource( R.drawable.graydeep_gradient);
			getDialog().getWindow().setTitle(itemtitle);			
		}					
		
		
		
		scrollView.addView(baseView);
		mainView.addView(scrollView);
		
		if (!mtwopane) {
			// The OK and back buttons exist only in dialog mode.
			mainView.addView(creator.submenueBackButton(okwaspressed, backwaspressed,mtwopane));
		} 
		actualizeButtonText();
		return mainView;
	}


	private View.OnClickListener okwaspressed = new View.OnClickListener() {
		public void onClick(View v) {
			switch (selectedchildID){
			case 80:
				if(bufferautoValues.valuesstored){
				}
				break;
			case 81:
				if(bufferautoValues.valuesstored){
				}
				break;
			case 82:
				if(bufferautoValues.valuesstored){
				}	
				break;
			case 83:
				if(bufferautoValues.valuesstored){
				}	
				break;
			default:
				Log.e("AlleVik","Child not found after pressing OK Button "+ getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
			}			
		// Called for every child ID, known or not, with the child position always sent as 0.
		mCallback.onItemselectedTempregler(groupPosition,0,selectedchildID);
		if (!mtwopane)
			dismiss();
		}
	};
	
	private View.OnClickListener backwaspressed = new View.OnClickListener() {
		public void onClick(View v) {		
			if (!mtwopane)
				dismiss();
		}
	};
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Restored in onCreate, which then sets valuesstored on the restored buffer.
		outState.putParcelable("buffer", bufferautoValues);
		
	}
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The creator must exist before createLayout, which builds every container through it.
		creator=new CreatorMenueItem(getActivity());
		
		return createLayout();
	}
	
}
