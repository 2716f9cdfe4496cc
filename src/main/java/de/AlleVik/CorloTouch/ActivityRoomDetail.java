/*
 * Shows one room's controls as pages in a CustomViewPager, one FragmentButtonField per entry of
 * room.layout, with a FragmentNavigationField to jump between pages. The room is taken from
 * roomsArray at the index passed in the "actualroom" extra. room.actualpage counts pages from 1
 * while the pager counts from 0, and the navigation callbacks convert between them. Pausing closes
 * both sockets and finishes the activity unless swicth_to_system_activty marks the pause as the
 * move to ActivitySystemSettingAndAuto. The back key, a TCP connection callback or a lost
 * connection close the sockets and navigate up to ActivityRoomList. Incoming values redraw the
 * pages through notifyDataSetChanged and POSITION_NONE.
 */
package de.AlleVik.CorloTouch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;

import de.AlleVik.CorloTouch.SettingsAndAuto.ActivitySystemSettingAndAuto;
import de.AlleVik.CorloTouch.tools.CustomViewPager;
import de.AlleVik.receivedValues.Room;

public class ActivityRoomDetail extends AcitvityOneAndTwoPane {
	private MyAdapterDetail mAdapterDetail;
	/**
	 * Set just before the settings activity starts, so the next onPause keeps the activity and its
	 * sockets; that pause clears it again.
	 */
	private boolean swicth_to_system_activty = false;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		if(getIntent().getExtras() != null)
		{
			// Falls back to room 0 when the extra is missing.
			actualroom = getIntent().getIntExtra("actualroom", 0);
		}
			
		MainApplication _MainApplication = (MainApplication)getApplicationContext();
		mTwoPane = false;
		// actualroom must be a valid index into roomsArray.
		room = roomsArray.get(actualroom);


		// Inflate out view
		setContentView(R.layout.activity_room_detail);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// setze titel der activity 
		getActionBar().setTitle(room.name);
        
		// we set the icon in the actionbar 
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			if(room.idImageRoom != null)
			{
				// The icon is looked up by resource name; getIdentifier returns 0 when no drawable
				// has that name, and the default icon is then kept.
				int id = getResources().getIdentifier(room.idImageRoom, "drawable", getPackageName());
	            if(id != 0)
	            {
	            	getActionBar().setIcon(id);
	            }
			}
		}
		
		mAdapterDetail = new MyAdapterDetail(getSupportFragmentManager());
		
		mPager = (CustomViewPager)findViewById(R.id.room_button_container);
		mPager.setAdapter(mAdapterDetail);
		// Converts the 1-based page to a 0-based item: page 3 shows item 2.
		mPager.setCurrentItem(room.actualpage-1);
		mPager.setOnPageChangeListener(OnChangelistenerscroll);
		
		// The navigation fragment is created only on first creation; after recreation the instance
		// stored under "Navigation" by onSaveInstanceState is looked up again.
		if(savedInstanceState == null)
		{

			// save the actual room to the bundle
			Bundle arguments = new Bundle();
			arguments.putParcelable("room",room);
			
			FragmentManager fm = getSupportFragmentManager();
			rnf = new FragmentNavigationField();
			rnf.setArguments(arguments);
			FragmentTransaction ft = fm.beginTransaction();

			// Replace the contents of the container with the new fragment
			ft.replace(R.id.room_navi_container, rnf, "Navigation");

			// Complete the changes added above
			ft.commit();
		}
		else
		{
			rnf =  (FragmentNavigationField)getSupportFragmentManager().getFragment(savedInstanceState, "Navigation");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This pause comes from opening the settings screen, so the activity stays alive and the
		// flag is cleared for the next pause.
		if(swicth_to_system_activty == true)
		{
			swicth_to_system_activty = false;
		}
		else
		{
			((MainApplication)getApplicationContext()).closeUDPSocket(); 
			((MainApplication)getApplicationContext()).closeTCPSocket();
			// Any other pause ends the room view, so returning to it goes through the room list
			// again.
			finish();
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	@Override 
	protected void onSaveInstanceState(Bundle outState)
	{
		// make sure to call the superclass 
		super.onSaveInstanceState(outState);
		// save the fragment's stat
		getSupportFragmentManager().putFragment(outState, "Navigation", rnf);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		
		((MainApplication)getApplicationContext()).closeUDPSocket(); 
		((MainApplication)getApplicationContext()).closeTCPSocket();
		
		// Navigates up to the room list with ROOMDETAIL as "Activity", so the list knows which
		// screen sent it.
		Intent upIntent = new Intent(this, ActivityRoomList.class);
		upIntent.putExtra("Activity", getResources().getInteger(R.integer.ROOMDETAIL));
		NavUtils.navigateUpTo(this,upIntent);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.goes_in_background);
	}

    public class MyAdapterDetail extends FragmentStatePagerAdapter 
    {
    	
        public MyAdapterDetail(FragmentManager fm) 
        {
        	super(fm);
        }

        @Override
        public Fragment getItem(int index)
        {
        	// Each page fragment gets the room, that page's layout entry and the room's language
        	// text.
        	return FragmentButtonField.init(room,room.layout.get(index), room.valuesSettings.languagetext);
        }

        @Override
        public int getCount() 
        {
            return room.layout.size();
        }
        /**
         * POSITION_NONE makes every notifyDataSetChanged rebuild each page, so new values appear
         * instead of cached fragments.
         */
        public int getItemPosition(Object object)
        {
            return POSITION_NONE;
        }
    }
    
	@Override
	public void onNavibuttonSelected(int selectedPage) 
	{
		// rnf.setactivated gets the new and the old page before actualpage is overwritten;
		// changing that order would pass the new page twice.
		mPager.setCurrentItem(selectedPage-1,false);
		rnf.setactivated(selectedPage, room.actualpage);
		room.actualpage = selectedPage;
	}

	@Override
	public void onAutomaticButtonSelected() 
	{
		swicth_to_system_activty = true;
		Intent intent = new Intent(ActivityRoomDetail.this,ActivitySystemSettingAndAuto.class);
		intent.putExtra("actualroom", actualroom);
		intent.putExtra("fromSettings", false);
		intent.putExtra("Activity", getResources().getInteger(R.integer.ROOMDETAIL));
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_up, R.anim.goes_in_background);
	}

	@Override
	public void onSystemSettingButtonSelected()
	{
		swicth_to_system_activty = true;
		Intent intent = new Intent(ActivityRoomDetail.this,ActivitySystemSettingAndAuto.class);
		Bundle room_bundle = new Bundle(Room.class.getClassLoader());
		intent.putExtra("actualroom", actualroom);
		intent.putExtra("fromSettings", true);
		intent.putExtra("Activity", getResources().getInteger(R.integer.ROOMDETAIL));
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_up, R.anim.goes_in_background);
	}


	@Override
	public void receivedAllRoom(boolean received) {
	}
	@Override
	public void receivedAllRoomParameter(boolean received) {
	}

	@Override
	public void receivedSingleValue(){
			
	}

	@Override
	public void TCPCConnection(boolean isConnected) {
		((MainApplication)getApplicationContext()).closeTCPSocket(); 
		Intent upIntent = new Intent(this, ActivityRoomList.class);
		upIntent.putExtra("Activity", getResources().getInteger(R.integer.ROOMDETAIL));
		NavUtils.navigateUpTo(this,upIntent);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.goes_in_background);
	}

	@Override
	public void onFinishEditDNS(int position, String DNS) {
		
	}

	@Override
	public void onFinishEditPort(int port, int position) {
		
	}
	
	@Override
	public void onFinishEditListText(String itemText, int position) {
		
	}

	@Override
	public void receivedSingleValue(boolean notification,boolean updated, boolean button_is_pressed)
	{
		// An update redraws the pages; only a notification that is also an update with a pressed
		// button rebuilds the navigation fragment with the current room.
		if(updated)
		{
			actualizeScreen();
		}
		
		if(notification && updated && button_is_pressed)
		{
			Bundle bundle = new Bundle();
			bundle.putParcelable("room",room);
			FragmentManager fm = getSupportFragmentManager();
			// The navigation fragment is replaced only if one is already attached under its tag.
			if(fm.findFragmentByTag("Navigation") != null)
			{
				rnf = new FragmentNavigationField();
				rnf.setArguments(bundle);
				FragmentTransaction ft = fm.beginTransaction();
	
				// Replace the contents of the container with the new fragment
				ft.replace(R.id.room_navi_container, rnf, "Navigation");
	
				// Complete the changes added above
				ft.commit();
			}
		}
	}
	
	public void actualizeScreen()
	{
		MainApplication _MainApplication = (MainApplication)getApplicationContext();
		if(_MainApplication.isTCPConnected())
		{
			// Pages are redrawn only while no button is pressed and the adapter exists.
			if(buttonIsPressed == false)
			if(mAdapterDetail != null)
			{
				mAdapterDetail.notifyDataSetChanged();
			}
		}
		else
		{
			// A lost TCP connection leaves the room the same way as TCPCConnection does.
			_MainApplication.closeTCPSocket();
			Intent upIntent = new Intent(this, ActivityRoomList.class);
			upIntent.putExtra("Activity", getResources().getInteger(R.integer.ROOMDETAIL));
			NavUtils.navigateUpTo(this,upIntent);
			finish();
			overridePendingTransition(R.anim.slide_in_right, R.anim.goes_in_background);
		}
	}
}
