/*
 * Shows the splash screen while the app's room list is made ready, then animates it away into
 * ActivityRoomList. onStart asks for coarse location permission on API 23 and up, and every answer
 * ends in start_Splashsrceen. Coming back from the room list, it animates in, waits half a second
 * and rebuilds the list through resetList. Otherwise rooms come from the application's roomsArray,
 * then the room file, then a network search via findCorlos. Once rooms exist, myRunnable is posted
 * after SPLASH_TIME_OUT milliseconds; a network search instead ends in receivedAllRoom, which
 * posts the same runnable or shows a full-screen warning popup.
 */
package de.AlleVik.CorloTouch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import de.AlleVik.CorloTouch.tools.ActivitySwitcher;
import de.AlleVik.receivedValues.GebaudeParameter;
import de.AlleVik.receivedValues.Room;

import java.util.ArrayList;

public class AcivitySplashscreen extends UpdatableActivity{
	
    /**
     * Delay in milliseconds before myRunnable switches to the room list; every postDelayed call in
     * this class uses it.
     */
    private static final int SPLASH_TIME_OUT = 100;
    
    /**
     * Bound to the thread that builds the activity, so myRunnable runs on the UI thread, and
     * onPause can cancel it through this same handler.
     */
    final Handler handlerDelay = new Handler(); 
    private MainApplication.Sendmessage TaskSend;
	/**
	 * Assigned only in createHelloRoomBeacons when a network search starts, so it may still be
	 * null in the callbacks that dismiss it.
	 */
	private ProgressDialog pd; 
	/**
	 * Warning popup, kept so onResume and its close button can dismiss it.
	 */
	PopupWindow 		popupMessage = null;
	
    /**
     * Starts the exit animation first, then closes a progress dialog that is still open, so a
     * dialog opened by a search never outlives the switch.
     */
    Runnable myRunnable = new Runnable() {
		
		@Override
		public void run() {
		    animatedStartActivity(); 
			if(pd != null)
			{
				if(pd.isShowing())
				{
					pd.dismiss();
				}
			}
		}
	};

    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
    }

    // saves two test rooms to the room file
    public void saveTextFileforTesting()
    {
    	// Two fixed rooms with distinct MAC bytes; the (byte) casts are needed because 190 is
    	// above the byte range and is stored as -66.
    	Room room = new Room("testroom");
    	room.macaddress[0] = 0;
    	room.macaddress[1] = 1;
    	room.macaddress[2] = 2;
    	room.macaddress[3] = 3;
    	room.macaddress[4] = 4;
    	room.macaddress[5] = 5;
    	
    	room.ipaddresse[0] = (byte)190;
    	room.ipaddresse[1] = (byte)190;
    	room.ipaddresse[2] = (byte)190;
    	room.ipaddresse[3] = (byte)89;
    	
    	Room room2 = new Room("testroom2");
    	room2.macaddress[0] = 6;
    	room2.macaddress[1] = 7;
    	room2.macaddress[2] = 8;
    	room2.macaddress[3] = 9;
    	room2.macaddress[4] = 10;
    	room2.macaddress[5] = 11;
    	
    	room2.ipaddresse[0] = (byte)190;
    	room2.ipaddresse[1] = (byte)190;
    	room2.ipaddresse[2] = (byte)190;
    	room2.ipaddresse[3] = 74;
    	
    	ArrayList<Room> roomlist = new ArrayList<Room>();
    	roomlist.add(room);
    	roomlist.add(room2);
    	MainApplication _MainApplication = (MainApplication)getApplication();
    	_MainApplication.saveRooms(roomlist);
    }
    
    @Override
	protected void onStart()
	{
    	super.onStart();
    	// Runs on every start, including a return from the background, so the room loading in
    	// start_Splashsrceen is repeated each time.
    	checkPermission();
	}
    // animates the splash screen out and starts the room list
    private void animatedStartActivity() {

    	final Intent intent = new Intent(getApplicationContext(),ActivityRoomList.class);
    	// The SPLASHSCREEN value tells ActivityRoomList which activity opened it.
    	intent.putExtra("Activity", getResources().getInteger(R.integer.SPLASHSCREEN));
		// System transitions are turned off here and in overridePendingTransition because
		// ActivitySwitcher draws the transition itself.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		// The switcher needs the screen size before it can animate the splash view off screen.
		ActivitySwitcher.setdimensions(getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels);
		ActivitySwitcher.animationOut(findViewById(R.id.splashscreen), getWindowManager(),
				new ActivitySwitcher.AnimationFinishedListener() {
					@Override
					public void onAnimationFinished() {
						// The room list starts and the splash finishes only after the animation
						// ends, so the splash screen is not left on the back stack.
						startActivity(intent);
						overridePendingTransition(R.anim.nothing, R.anim.nothing);
						finish();
					}

				});
		
	}
    
    private void start_Splashsrceen()
    {
		// getIntExtra falls back to 0, so only an intent whose "Activity" extra equals ROOMLIST
		// takes the return path with the animation in and the delayed reset.
		if(getIntent().getExtras() != null && (getIntent().getIntExtra("Activity",0) == getResources().getInteger(R.integer.ROOMLIST)))
		{
			ActivitySwitcher.setdimensions(getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels);
			ActivitySwitcher.animationIn(findViewById(R.id.splashscreen), getWindowManager());
			timer _timer = new timer();
			_timer.execute();
		}
		else
		{
			// we load the rooms from either file or if not available from the network 
			MainApplication _MainApplication = (MainApplication)getApplication();
			
			// at first time we check if the room array has content
			// if no room is available then check from file 
		    if(_MainApplication.roomsArray == null)
		    {
		    	// A null or an empty roomsArray both try the room file first; only when that fails
		    	// does a network search start.
		    	if(_MainApplication.craeteRoomsFromTextFile())
		    	{
				    handlerDelay.postDelayed(myRunnable,SPLASH_TIME_OUT);
		    	}
		    	else
		    	{
		    		createHelloRoomBeacons();
		    	}
		    }
		    else if(_MainApplication.roomsArray.size() > 0) // rooms available, start the room list
		    {
		    	handlerDelay.postDelayed(myRunnable,SPLASH_TIME_OUT);
		    }
		    else
		    {
		    	if(_MainApplication.craeteRoomsFromTextFile())
		    	{
				    handlerDelay.postDelayed(myRunnable,SPLASH_TIME_OUT);
		    	}
		    	else
		    	{
		    		createHelloRoomBeacons();
		    	}
		    }
		}
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		// A warning left from an earlier start is closed so it does not cover the screen after
		// resuming.
		if(popupMessage != null)
		{
			popupMessage.dismiss();
		}
	}
    	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
		// removes the pending start of the room list
		handlerDelay.removeCallbacks(myRunnable);
		
	}
	
    @Override
    protected void onStop()
    {
        super.onStop();
    }
	
	/**
	 * Waits 500 ms off the UI thread, then onPostExecute calls resetList on the UI thread; an
	 * interrupt is only printed and the reset still runs.
	 */
	public class timer extends AsyncTask<Void, Void, Void>
	{
	    @Override
	    public Void doInBackground(Void... params) 
	    {
	        try 
	        {
	        	Thread.sleep(500); 
	        } catch (InterruptedException e) 
	        {
	            e.printStackTrace();
	        }              
	        return null;
	    }

	    @Override
	    public void onPostExecute(Void result)
	    {
	        resetList();
	    }
	}
	
	private void showpopupwindow()
	{
	        // The popup is sized to the whole screen, so its single button covers everything.
	        DisplayMetrics metrics = getResources().getDisplayMetrics();
	        int width = metrics.widthPixels;
	        int height = metrics.heightPixels;	
	        
	        View popupView = getlayout();
	        popupMessage = new PopupWindow(popupView,width,height);
	        popupMessage.setTouchable(true);
	      	        
	        // Showing is posted to the content view's queue so showAtLocation runs after the view
	        // is attached to a window.
	        getWindow().getDecorView().findViewById(android.R.id.content).post(new Runnable() {
		     
		        @Override
		        public void run() {
		        	popupMessage.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
		            popupMessage.setOutsideTouchable(true);
		            popupMessage.setFocusable(true);
		            
		        }
		     });
	}
	
		private FrameLayout getlayout()
		{
	        DisplayMetrics metrics = getResources().getDisplayMetrics();
	        int width = metrics.widthPixels;
	        int height = metrics.heightPixels;	
	        
	        // One full-screen dark grey button at 0.9 alpha carries the warning text; a tap
	        // anywhere closes the popup.
	        Button buttonClose = new Button(AcivitySplashscreen.this);
	        buttonClose.setWidth(width);
	        buttonClose.setHeight(height);
	        buttonClose.setBackgroundColor(Color.DKGRAY);
	        buttonClose.setAlpha((float)0.9);
	        buttonClose.setText(getResources().getString(R.string.warnHinweis));
	        
	        buttonClose.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                // dismiss the popup window
	            	popupMessage.dismiss();     
	            }
	        });
	
	        FrameLayout framelayout = new FrameLayout(AcivitySplashscreen.this);
	        framelayout.addView(buttonClose);
	        return framelayout;
		}
	
		@Override
		public void receivedAllRoom(boolean success) {
			((MainApplication)getApplicationContext()).closeUDPSocket();
			if(success)
			{
				// after receiving all rooms we switch to the next activity 
			    handlerDelay.postDelayed(myRunnable,SPLASH_TIME_OUT);
			    
				// Dismissed straight away; myRunnable checks the dialog again when it runs.
				if(pd != null)
				pd.dismiss();
			}
			else // show the warning popup
			{
				if(pd != null)
				{
					pd.dismiss();
				}

				showpopupwindow();
			}
		}

		@Override
		public void receivedAllRoomParameter(boolean success) {
		}
		@Override
		public void receivedSingleValue(boolean received, boolean updated,
                boolean button_is_pressed) {
			
		}
		@Override
		public void receivedWrongMEssageFormat() {
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.setting_mobile_device, menu);
	return super.onCreateOptionsMenu(menu);
	}
	
	
	private void createHelloRoomBeacons()
	{
		MainApplication _MainApplication = (MainApplication)getApplication();
    	// findCorlos decides between the search and the warning; its answer comes back later
    	// through receivedAllRoom.
    	if(_MainApplication.findCorlos())
    	{
    		pd = new ProgressDialog(this,2);
			
			pd.setTitle(getResources().getString(R.string.loading_data));
			pd.setMessage(getResources().getString(R.string.devices) + " " + _MainApplication.getSSID());
					
			pd.show();
			// Made non-cancelable so the user cannot dismiss it before receivedAllRoom or
			// myRunnable closes it.
			pd.setCancelable(false);
    	}
    	else
    	{
	        showpopupwindow();
    	}
		
	}

	@Override
	public void TCPCConnection(boolean isConnected) {
		
	}

	@Override
	public void onFinishEditDialog(String inputText, double inputRealValue,
			int position) {
		
	}

	@Override
	public void onFinishEditPort(int port, int position) {
		
	}

	@Override
	public void onFinishEditPasskey(boolean changed) {
		
	}

	@Override
	public void onFinishEditListText(String itemText, int position) {
		
	}
	
	public void checkPermission()
	{
		// Below API 23 location permission is granted at install time, so the splash starts
		// directly.
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
		{
		    // Request code 1 is the value onRequestPermissionsResult checks.
		    requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},1);
	    }
		else
		{
			start_Splashsrceen();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
	        String permissions[], int[] grantResults) {
	    // if the location service was allowed
	    if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
	    {
	        // permission was granted
	        Log.v("myApp", "now iits allowed");
	        start_Splashsrceen();
	    } else // if the App is not allowed to use location
	    {
	    	MainApplication _MainApplication = (MainApplication)getApplicationContext();
	    	start_Splashsrceen();
	            Log.v("myApp", "immernoch net");
	    }
	}

	private void resetList()
	{
		MainApplication _MainApplication = (MainApplication)getApplication();
		// Clearing roomsArray drops the old list before it is rebuilt.
		_MainApplication.roomsArray = null;
		GebaudeParameter actualWificonfig = _MainApplication.getActiveGebaeude();
		
		// When the active building's SSID matches the current network, the rooms are searched on
		// the network; otherwise the file is tried first and a search is the fallback.
		if(actualWificonfig != null && actualWificonfig.SSID.equals(_MainApplication.getSSID()))
		{
			createHelloRoomBeacons();
		}
		else
		{
			// we load the rooms from either file or if not available from the network 
			if(_MainApplication.craeteRoomsFromTextFile())
			{
			    handlerDelay.postDelayed(myRunnable,SPLASH_TIME_OUT);
			}
			else
			{
				createHelloRoomBeacons();
			}
		}
	}

	@Override
	public void refreshRoom(int actualRoom) {
		super.refreshRoom(actualRoom);
		resetList(); // we reset the list and try to set again the hello beacon 
	}
}
