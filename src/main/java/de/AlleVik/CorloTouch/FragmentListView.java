/*
 * Shows the app-wide list of rooms, each row with an icon and text. Tapping a room row reports it
 * to the host activity through Callbacks and checks it, while title rows can't be chosen.
 * Long-pressing a row opens a popup menu. Each menu entry carries a code that handlesettings uses
 * to pick an action: pick an icon from a grid of drawables, edit the text or port through the
 * host, insert a title row, delete the row, or start a move that the next tap completes. The
 * long-pressed row travels from the menu to these actions through viewtochange and roomidtochange,
 * and isChangingPosition switches both tap handling and row drawing into move mode. After each
 * change to the list contents, order or icon, updateTextFile lets the host persist the list.
 */
package de.AlleVik.CorloTouch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import de.AlleVik.receivedValues.Room;

import java.util.ArrayList;

public class FragmentListView extends ListFragment {

	/**
	 * Bundle key under which mActivatedPosition survives recreation; it is written only when a row
	 * is checked.
	 */
	private static final String STATE_ACTIVATED_POSITION = "activated_position";
	/**
	 * Largest icon width in pixels decoded so far by the adapter; it only grows, and it sets the
	 * horizontal offset of the long-press menu.
	 */
	private int width_img;

	/**
	 * Wraps the same ArrayList object as rooms, so changes made to rooms show after
	 * notifyDataSetChanged.
	 */
	private MyListAdapter myListAdapter;

	private PopupWindow popimage;
	private PopupWindow popEditText;
	private PopupWindow popmenulist;
	private View viewtochange; // wird verwendet zur id guten Verwendung des aendern Dialogs, ist aber der angeklickte View
	/**
	 * An index into rooms, not a room identifier; the menu actions, the icon grid and the move
	 * logic all read it.
	 */
	private int roomidtochange; // wird zur aenderung bestimmter RaumeintrÃ¤ge verwendet
	/**
	 * Set by menu entry 3 and cleared by the next list tap; while true, getView paints every other
	 * row with the inverse background.
	 */
	private boolean isChangingPosition;


	/**
	 * Replaced in onCreate by the application's shared list, so every edit here changes that
	 * shared list.
	 */
	private ArrayList<Room> rooms = new ArrayList<Room>();

	 //Named interface --> Callback for  Communications
	 public interface Callbacks {
	        /**
	         * Callback for when an item has been selected.
	         */
	        public void onItemSelected(Room room, int position);
	        /**
	         * Sent by menu entry 2 with the long-pressed room and its index.
	         */
	        public void onEditTextSelected(Room room, int position);
	        /**
	         * Sent by menu entry 6 with the long-pressed room and its index.
	         */
	        public void onEditPortSelected(Room room, int position);
	        /**
	         * Carries no data; it is sent after rows are inserted, removed, moved or given a new
	         * icon.
	         */
	        public void updateTextFile();
	        /**
	         * Sent when a move starts and after a title row is inserted or a row is deleted.
	         */
	        public void onResetStartpage();
	    }

	// The currently activated item position.
	private int mActivatedPosition = ListView.INVALID_POSITION; //-1
	
	/**
	 * Callbacks that do nothing, used until an activity implementing
	 * Callbacks is attached.
	 */
	private static final Callbacks sDummyCallbacks = new Callbacks() {
		public void onItemSelected(Room room, int position) {
		}
		
		public void onEditTextSelected(Room room, int position) {
		}
		
		public void onEditPortSelected(Room room, int position) {		
		}
		
		public void updateTextFile() {		
		}
		
		public void onResetStartpage() {
		}
	};

	/**
	 * Static, so every instance of this fragment shares it; onAttach stores the activity here and
	 * onDetach puts the no-op back.
	 */
	private static Callbacks mCallbacks = sDummyCallbacks;

	
	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public FragmentListView() {
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Requires the application object to be MainApplication, otherwise the cast throws.
		 rooms = ((MainApplication) getActivity().getApplication()).roomsArray;
		 myListAdapter = new MyListAdapter(getActivity(), R.layout.fragment_listview, rooms);
		 setListAdapter(myListAdapter);
		 
		
		 }
	
	 @Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);

			// Restore the previously serialized activated item position.
			if (savedInstanceState != null
					&& savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
				// Re-checks the row that was active before recreation.
				setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
				
			}
			
			// Must run after super.onViewCreated, because getListView needs the list view to
			// exist.
			setActivateOnItemClick(true);
			
		}
	 	
	 public void actualizeList(){ 
		 // invalidateViews makes each visible row rebind through getView, which lets move-mode
		 // backgrounds appear at once.
		 getListView().invalidateViews(); 
		 getListView().invalidate();
	 }
	
	

	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
		
		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}
		
		// Throwing above stops attachment to a host that can't receive the callbacks.
		mCallbacks = (Callbacks) activity;
	}

	  @Override
	    public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	        
	            // Registered here because the list view exists by this point.
	            getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	                @Override
	                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
	                       
	                    	// Saved for the menu actions, which run later from the popup's click
	                    	// handler.
	                    	viewtochange = view;
	                    	roomidtochange = position;
	                    	
	                    	view.setSelected(true);
	                    
	                    	
	                    	LinearLayout layoutmenulist = new LinearLayout(getActivity());
	                    	layoutmenulist.setOrientation(LinearLayout.VERTICAL);
	                    	layoutmenulist.setPadding(1, 1, 1, 1);
	                    	layoutmenulist.setBackgroundColor(Color.WHITE);
	                    	
	                    	// Ids 1 to 6 act as action codes for handlesettings and also choose
	                    	// the stripe colour in createTextView; title rows get no icon or port
	                    	// entry.
	                    	if(rooms.get(position).isTitle != true)
	                    			layoutmenulist.addView(createTextView(1,getResources().getString(R.string.editiereSymbol)));
	                    	layoutmenulist.addView(createTextView(2,getResources().getString(R.string.editiereText)));
	                    	layoutmenulist.addView(createTextView(3,getResources().getString(R.string.vertauscheposition)));
	                    	layoutmenulist.addView(createTextView(4,getResources().getString(R.string.fuegezberschriftein)));
	                    	if(rooms.get(position).isTitle ==true)
	                    		layoutmenulist.addView(createTextView(5,getResources().getString(R.string.loescheueberschrift)));
	                    	else
	                    		layoutmenulist.addView(createTextView(5,getResources().getString(R.string.loescheRaum)));
	                    	
	                    	// Shows the room's portVPN next to the fixed 4242 label.
	                    	if(rooms.get(position).isTitle !=true)
	                    		layoutmenulist.addView(createTextView(6, getResources().getString(R.string.Port) + ": " + (rooms.get(position).portVPN) + " (-> 4242)"));

	                    	
	                    	// Focusable so it takes key and touch input in front of the list.
	                    	popmenulist = new PopupWindow(layoutmenulist,  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
	                    	
	                    	int dp_2 = (int) getResources().getDimension(R.dimen.paddingImgListview);
	                    	
	                    	// Places the menu just right of the icon column. For example, a
	                    	// 96-pixel icon with 4-pixel padding gives x = 104, and the popup
	                    	// opens at 114.
	                    	int x = (width_img +(dp_2*2));

	                    	popmenulist.setOutsideTouchable(true);
	                    	
	                    	popmenulist.setFocusable(true);
	                    	
	                    	popmenulist.setTouchable(true);
	                    	
	                    	// deselect the long-clicked item on any touch in the popup
	                    	popmenulist.setTouchInterceptor(new View.OnTouchListener() {
								
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									
									// Returning false lets the touch still reach the menu entries,
									// so only the highlight is cleared here.
									viewtochange.setSelected(false);
									
									return false;
								}
							});
	                    	
	                    	// Gives the popup a background drawable, then hides it completely with
	                    	// alpha 0.
	                    	popmenulist.setBackgroundDrawable(getResources().getDrawable(R.drawable.i0001));
	                    	popmenulist.getBackground().setAlpha(0);
	                    	
	                    	DisplayMetrics metrics = getResources().getDisplayMetrics();
	                    	float a = metrics.heightPixels;
	                    	// Space on screen outside the list's height. For example, 1280 minus
	                    	// 1100 gives 180; adding a row bottom of 300 puts the menu top at y =
	                    	// 480.
	                    	int b = (int) (a-parent.getHeight());                      

	                    	b+=view.getBottom()-0;
	                    	
	                    	popmenulist.showAtLocation(view,Gravity.NO_GRAVITY, x+10, b);
	                    	
	                    	
	                    	return true;
	                }
	            }); 
	           
	    }
	       
	/**
	 * @param id		-id as menuposition, touchoption ...
	 * @param stringID  -text to show
	 * @return 			-the created textview object
	 */
	public TextView createTextView(int id, String stringID){
	
		TextView textview = new TextView(getActivity());
		
		// Odd ids get one background and even ids the other. Title menus skip ids 1 and 6, so
		// their entries 2 to 5 still alternate.
		if(id%2 != 0  ) textview.setBackgroundResource(R.drawable.menulist);
		else 			textview.setBackgroundResource(R.drawable.menudeeplist);
		
		 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		
		textview.setText(stringID);
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.TEXTKLEIN));
		textview.setTextColor(Color.WHITE);
		textview.setClickable(true);
		textview.setLayoutParams(layoutParams);
		

		// Read back in the click handler as the action code.
		textview.setId(id);
		int marginsall = (int) getResources().getDimension(R.dimen.paddingTextSetttings);
		textview.setPadding(marginsall, marginsall, marginsall, marginsall);
		textview.setOnClickListener(new View.OnClickListener(){ 
			
			@Override
			public void onClick(View v) {
				// Runs the action first, then closes the menu and clears the row highlight.
				handlesettings(v.getId());
				popmenulist.dismiss();
				viewtochange.setSelected(false);
			}
		});
		
		return textview;
	
	}
	
	
	/**
	 * @return 		-the created LinearLayoutobject for the switchscreens
	 * 
	 */
	private LinearLayout createImageview(){
		
		// Stacks the logo above a scrollable 4 by 4 grid of icons.
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		
		
		ScrollView sv = new ScrollView(getActivity());
		
		TableLayout layouttable = new TableLayout(getActivity());
		
		sv.addView(layouttable);
		
		sv.setBackgroundColor(Color.BLACK);
		
		
		LinearLayout layoutlogo = new LinearLayout(getActivity());
		
		
		layoutlogo.setBackgroundResource(R.drawable.logo);      
		
		LinearLayout.LayoutParams layoutParamslogo = new LinearLayout.LayoutParams(	
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f);
		
		
		layoutlogo.setLayoutParams(layoutParamslogo);
		
		
		// Number of the first icon drawable; it rises by one for each icon placed.
		int id =236 ;
		
		int marginsall = (int) getResources().getDimension(R.dimen.paddingImageViewSetting);
		int margins = (int) getResources().getDimension(R.dimen.marginsImageViewSetting);
		// For example, a 1080-pixel-wide screen gives 270, a 200-pixel cap lowers it to 200, and a
		// large screen in landscape halves it to 100.
		int width_img =  getResources().getDisplayMetrics().widthPixels / 4 ; //Dynmimcme Breite -->  Abhaengig von der Bildschirmbreite
		int width_fixed = (int) getResources().getDimension(R.dimen.maxwidthimage);
		width_img = Math.min(width_img, width_fixed); //nimm des kleinste
		
		//falls Tablet dann halbiere noch mal
		
		Configuration config = getActivity().getResources().getConfiguration();
	
		// A bitwise & on booleans: both sides are evaluated, but the result is a logical AND.
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE &
								 (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			width_img /=2;
		}
		
		// One square LayoutParams object is shared by all 16 cells.
		TableRow.LayoutParams  tbrow0 = new TableRow.LayoutParams(width_img, width_img, 1f); //(width,height,weight)
		tbrow0.setMargins(margins,margins,margins,margins);
		
		// Tracing the ids: cells 1 to 14 get drawables 236 to 249. After that id is 250, so cell
		// 15 becomes a hidden spacer and cell 16, the last of the last row, becomes the back
		// button.
		for (int i=1;i<=4;i++) {
			
			TableRow tr = new TableRow(getActivity());
			layouttable.addView(tr);

			for(int j = 1; j <= 4; j++){
				
				ImageView imgbutton = new ImageView(getActivity());
	
				imgbutton.setLayoutParams(tbrow0);	
				
				imgbutton.setBackgroundResource(R.drawable.imagebutton);
				
				imgbutton.setPadding(marginsall, marginsall, marginsall, marginsall);
				
				imgbutton.setClickable(true);
				
				
				imgbutton.setId(id);
				
		        imgbutton.setOnClickListener(new View.OnClickListener() {

				    @Override
				    public void onClick(View v) {
				            
				    	// The grid closes on any tap, including the back button.
				    	popimage.dismiss();
				        
				    	// id 0 is the back button
				    	if(v.getId() != 0 ){
					        // Stores the drawable name, for example "i0240", which getView
					        // resolves again by name.
					        rooms.get(roomidtochange).idImageRoom ="i0" + Integer.toString(v.getId());
					        mCallbacks.updateTextFile();
				    	}
				        getListView().invalidateViews();
				        
				    }
				});
		        
				
				if(id <=249 ){
					// Looks up the drawable by name; getIdentifier returns 0 if no drawable has
					// that name.
					int resID = getActivity().getResources().getIdentifier("i0"+String.valueOf(id) , "drawable", getActivity().getPackageName());
         	         imgbutton.setImageResource(resID);                   
         	         id++;
         	         
         	    } else if(id == 250 || j == 4){
         	    	if(j != 4){
         	    		imgbutton.setVisibility(View.INVISIBLE);
         	    		// Size will be conserved (View.GONE will not do this)
         	    		imgbutton.setClickable(false);
         	    		// The spacer isn't clickable, so the id 99999 never reaches the click
         	    		// handler.
         	    		imgbutton.setId(99999);
         	    	}else{
         	    		imgbutton.setBackgroundResource(R.drawable.backbutton);
         	    		int resID = getActivity().getResources().getIdentifier("arrow_back" , "drawable", getActivity().getPackageName());
         	    		imgbutton.setImageResource(resID);
         	    		// Id 0 makes the click handler close the grid without changing the icon.
         	    		imgbutton.setId(0);
         	    	}
         	    }
			
			tr.addView(imgbutton);
			
			}
		}
		
		layout.addView(layoutlogo);
		layout.addView(sv);

		
		return layout;
		
	}
	
	
	/**
	 * display a toast
	 * 
	 */
	private void showtoast(){
		
		
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflates the custom toast layout, using the activity's toast_change_pos view as its root
		// if present.
		View layout = inflater.inflate(R.layout.toast_minmax_values,
		                               (ViewGroup) getActivity().findViewById(R.id.toast_change_pos));

		TextView text = (TextView) layout.findViewById(R.id.text_toast);
		text.setText(getResources().getString(R.string.waehleneueposition));
		text.setGravity(Gravity.CENTER);
		text.setBackgroundColor(Color.DKGRAY);
		text.setAlpha((float) 0.9);
		text.setPadding(100, 100, 100, 100);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.TEXTGROSS));
		
		// A custom-view Toast, centred and long, that tells the user to pick the new position.
		Toast toast = new Toast(getActivity());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(layout);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}
	
	/**
	 * Handle the click events of the menulist items
	 * 
	 * @param touchoption
	 */
	
	private void handlesettings(int touchoption){
		
		   
		if(touchoption == 1){
	           
			LinearLayout layoutimage = createImageview();
			
			// Opens full height at the top of this fragment's view.
			popimage = new PopupWindow(layoutimage, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
			
	        popimage.showAtLocation(getView(), Gravity.TOP, 0, 0);
		
			}else if(touchoption == 2) { //Textaendern
				
			mCallbacks.onEditTextSelected(rooms.get(roomidtochange),roomidtochange);
				
			}	else  	if(touchoption == 3) {  // Position vertauschen
				
				 	 showtoast();
				 	 
		             // The next list tap finishes the move in onListItemClick; actualizeList
		             // repaints the rows in move colours.
		             isChangingPosition = true;
		             actualizeList();
		             mCallbacks.onResetStartpage();
		             
			}	else  	if(touchoption == 4) {  // ueberschrift einfuegen
				
		            	Room tempRoom = new Room("TITLE");
		            	tempRoom.isTitle = true;
		            	// Inserting at the pressed index moves the pressed row down by one, so the
		            	// new title appears above it.
		            	rooms.add(roomidtochange,tempRoom );
		            	myListAdapter.notifyDataSetChanged();
		            	resetToStartpage();
		            	mCallbacks.updateTextFile();
		                
			}	else  	if(touchoption == 5) {  // ueberschrift --> ziel loeschen
				
						// Removes the pressed entry, whether it is a title or a room.
						rooms.remove(roomidtochange);
						myListAdapter.notifyDataSetChanged();
						resetToStartpage();
						mCallbacks.updateTextFile();
			
			} else if(touchoption == 6){ //edit port
				
				mCallbacks.onEditPortSelected(rooms.get(roomidtochange),roomidtochange);
				
			}
		
	}
	
	//reset to defaultscreen
	private void resetToStartpage(){
		 		
		 mCallbacks.onResetStartpage();
	     // Unchecks the active row so the list shows no selection.
	     getListView().setItemChecked(mActivatedPosition, false);	 	
	    
	}

	
	@Override
	public void onDetach() {
		super.onDetach();
		// Later callbacks then do nothing instead of reaching the detached activity.
		mCallbacks = sDummyCallbacks;
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {

		super.onListItemClick(listView, view, position, id);
		
		if(isChangingPosition == true)
		{
			// The moving row is inserted at the target first, which shifts its old slot up by one.
			// For example, moving 5 to 2 inserts at 2 and then removes index 6.
			if(roomidtochange > position){ // Position nach oben
				
		      rooms.add(position,rooms.get(roomidtochange));	                   
		      rooms.remove(roomidtochange+1);		                  
		      
			}else if(roomidtochange < position){ // Postion nach unten
				
				// Moving 2 to 5 inserts at 6 and then removes 2, so the row ends at index 5.
				// Tapping the moving row itself changes nothing and just ends move mode.
				rooms.add(position+1,rooms.get(roomidtochange));
				rooms.remove(roomidtochange);
				
			}   
				myListAdapter.notifyDataSetChanged();
				mCallbacks.updateTextFile();
				isChangingPosition = false;
				// Clears both the tapped row and the previously active row, so nothing stays
				// checked after a move.
				getListView().setItemChecked(position, false);
				getListView().setItemChecked(mActivatedPosition, false);
		 
		}else{
			
		        // Notify the active callbacks interface (the activity, if the
				// fragment is attached to one) that an item has been selected.
				if(rooms.get(position).isTitle == false){	//nur Dateipositionen
					mCallbacks.onItemSelected((Room)listView.getItemAtPosition(position), position);
					setActivatedPosition(position);
				}else
					getListView().setItemChecked(mActivatedPosition, true);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves nothing when no row is active, so onViewCreated then skips restoring.
		if (mActivatedPosition != ListView.INVALID_POSITION) {
			// Serialize and persist the activated item position.
			outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
		}
	}

	/**
	 * Turns on activate-on-click mode. When this mode is on, list items will be
	 * given the 'activated' state when touched.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// When setting CHOICE_MODE_SINGLE, ListView will automatically
		// give items the 'activated' state when touched.
		getListView().setChoiceMode(
				activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
						: ListView.CHOICE_MODE_NONE);
	}

	/**
	 * INVALID_POSITION clears the current check; any other value checks that row. The field is
	 * updated in both cases.
	 */
	public void setActivatedPosition(int position) {
		if (position == ListView.INVALID_POSITION) {
			getListView().setItemChecked(mActivatedPosition, false);
		} else {
			getListView().setItemChecked(position, true);
		}

		mActivatedPosition = position;
	}
	
	
	// class for array off list

	public class MyListAdapter extends ArrayAdapter<Room> {

		/**
		 * Used only to get the layout inflater.
		 */
		Context myContext;

		public MyListAdapter(Context context, int layoutToBeInflated, ArrayList<Room> rooms) {
			super(context, layoutToBeInflated, rooms);
			myContext = context;

		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// A new row view is inflated on every call.
			LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View customView = inflater.inflate(R.layout.fragment_listview,
					parent, false);
			
			TextView textView = (TextView) customView.findViewById(R.id.text_in_list);
		
		// In move mode every row except the moving one is marked as a drop target.
		if(isChangingPosition == true && 
				position != roomidtochange) 
					textView.setBackgroundResource(R.drawable.list_item_background_inverse);
						
			else if(rooms.get(position).isTitle == true){
				
						Configuration config = getActivity().getResources().getConfiguration();
						if((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
							textView.setBackgroundColor(Color.TRANSPARENT);
							else textView.setBackgroundColor(Color.TRANSPARENT);
				
			}else
				textView.setBackgroundResource(R.drawable.list_item_background);
			
			// The row text comes from Room.toString.
			textView.setText(rooms.get(position).toString()); 
			textView.setGravity(Gravity.CENTER_VERTICAL);
			
	    	
			ImageView imageView = (ImageView) customView.findViewById(R.id.image_in_list);
	    	
			// idImageRoom holds a drawable name; rows with a null name get no image.
			if (rooms.get(position).idImageRoom != null){
	    		 			
			
	    		int id = getContext().getResources().getIdentifier(rooms.get(position).idImageRoom , "drawable", getContext().getPackageName());      			
				int dp_2 = (int) getResources().getDimension(R.dimen.paddingImgListview);
			
         	           
      	           if(id != 0){
      	               
      	               	// Decodes the bitmap only to measure its width, which may raise width_img.
      	               	Bitmap test1 = BitmapFactory.decodeResource(getResources(), id); 
      	    			if(test1.getWidth() > width_img) width_img = test1.getWidth();
      	               
      	           		imageView.setImageResource(id);        
      	           		imageView.setBackgroundResource(R.drawable.list_item_background_icons);
      	           }else{
      	        	// unknown image: keep the space of a default icon free
         	   		int dummyid = getContext().getResources().getIdentifier("i0"+String.valueOf(236) , "drawable", getContext().getPackageName());	
         	   		// For an unknown name, padding of half the default icon's width plus dp_2 on
         	   		// each side keeps the text in line. For example, a 64-pixel icon and 4-pixel
         	   		// padding give 36 pixels per side.
         	   		Bitmap test2 = BitmapFactory.decodeResource(getResources(), dummyid);
         	   		imageView.setPadding(dp_2+ (test2.getWidth()/2),0, dp_2+(test2.getWidth()/2), 0);
         	   		
         	    }
			}

			
			// Room rows get the icon background even when they have no image.
			if (rooms.get(position).isTitle != true){    			    	     		    
       
  	           imageView.setBackgroundResource(R.drawable.list_item_background_icons); 				        			
		
			} 
			
			else if(rooms.get(position).isTitle == true){
				
				Configuration config = getActivity().getResources().getConfiguration();
				if((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
					textView.setBackgroundColor(Color.TRANSPARENT);
			else
					textView.setBackgroundColor(Color.TRANSPARENT);
			}
			
			return customView;
		}
	}

}
