/*
 * Shows the room list of the active building and, on large screens, a navigation fragment and a
 * paged button field beside it. On small screens a chosen room opens a separate detail activity
 * instead. Choosing a room closes the old sockets, shows a progress dialog and calls loadData,
 * which picks UDP discovery, a direct TCP connection or a DNS lookup through GetInetaddress, and
 * posts the timer runnable as a timeout. The callbacks receivedAllRoomParameter, actualizeScreen
 * and receivedSingleValue end that wait: they cancel the timer, dismiss the dialog and either show
 * the room or reset to a start page. The fields actualroom and fromActivity are shared by all
 * these steps and decide what the pager adapter shows.
 */
package de.AlleVik.CorloTouch;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupWindow;
import android.widget.Toast;

import de.AlleVik.CorloTouch.SettingsAndAuto.ActivitySystemSettingAndAuto;
import de.AlleVik.CorloTouch.tools.ActivitySwitcher;
import de.AlleVik.CorloTouch.tools.CustomViewPager;
import de.AlleVik.CorloTouch.tools.ShowProgress;
import de.AlleVik.receivedValues.GebaudeParameter;
import de.AlleVik.receivedValues.Page;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Settings;
import de.AlleVik.CorloTouch.wlanCommunication.TCPSocket;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The list fragment reports selections and edits through FragmentListView.Callbacks; roomsArray,
 * actualroom, mTwoPane, mPager, rnf and buttonIsPressed are not declared here and come from
 * AcitvityOneAndTwoPane.
 */
public class ActivityRoomList extends AcitvityOneAndTwoPane implements FragmentListView.Callbacks{
    private MyAdapter mAdapter;
    FragmentListView fragmentlist;
    /**
     * Holds the R.integer code of the screen that started this one. SPLASHSCREEN and RESETSCREEN
     * make MyAdapter show a single start page. onResetStartpage sets it to RESETSCREEN and
     * switchToDetailScreen sets it to 0.
     */
    private int fromActivity;
    /**
     * Set just before a settings activity starts, so that the next two-pane onPause keeps the
     * sockets open and does not finish. onPause clears it again, so only that one pause is
     * skipped.
     */
    private boolean switch_to_settings_activity=false;
    private ShowProgress showProgress;
    PopupWindow popupWindow;
	/**
	 * A non-null dialog marks a room load as still pending. The timer runnable does nothing when
	 * it is null, and onStop and the back-key listeners set it to null.
	 */
	ProgressDialog pd ;

    boolean endOffTime;
    
	private final static int TIMETILL_LOADING_DATA_OVER_TCP=100;
	
    /**
     * Keeps only a WeakReference to the activity, so a queued message does not keep a finished
     * activity from being collected.
     */
    private static class MyHandler extends Handler {
    	  private final WeakReference<ActivityRoomList> mActivity; 
    	  public MyHandler(ActivityRoomList activity) {
    	    mActivity = new WeakReference<ActivityRoomList>(activity);
    	  }
    	  @Override
    	  public void handleMessage(Message msg) {
    		  ActivityRoomList activity = mActivity.get();
    	  }
    	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.setting_mobile_device, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Created on the thread that builds the activity, so timer runs there and may touch the
     * dialog. A message sent here refreshes the pager adapter.
     */
    final Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            mAdapter.notifyDataSetChanged();
        }
    };

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MainApplication mainVariable = (MainApplication) getApplicationContext();

    	// From API 23 on, the building SSID is shown in the title only when coarse location
    	// permission is granted. Older versions have no runtime permissions, so the SSID is always
    	// appended there.
    	if ( Build.VERSION.SDK_INT >= 23){
            if (checkSelfPermission( Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            { getActionBar().setTitle(getResources().getString(R.string.app_name));
            }else
            {
                getActionBar().setTitle(getResources().getString(R.string.app_name) + " " + mainVariable.getActiveGebaeude().SSID);
            }
    	}else
        {
            getActionBar().setTitle(getResources().getString(R.string.app_name)+" "+mainVariable.getActiveGebaeude().SSID);
        }

        // A saved state wins over the intent extras. On recreation only actualroom is restored, so
        // fromActivity stays 0.
        if(savedInstanceState!= null)
        {
            actualroom=savedInstanceState.getInt("actualroom");
        }else
        if(getIntent().getExtras()!= null)
        {
            if(getIntent().getExtras().containsKey("Activity")) {
                fromActivity=getIntent().getIntExtra("Activity",getResources().getInteger(R.integer.RECREATING));}

            if(getIntent().getExtras().containsKey("actualroom")) {
                actualroom=getIntent().getIntExtra("actualroom",0);
            }

        }


        FragmentManager fragmentManager = getSupportFragmentManager();

        // A screen layout size below LARGE gets the single-pane layout. Larger screens get the
        // two-pane layout and the pager.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a handy screen, switch to the activity with only one pane
            setContentView(R.layout.activity_room_list);
        } else {
            // on a tablet screen, stay in the activity with two panes
            setContentView(R.layout.activity_room_list_twopane);
            mTwoPane = true;
            rnf = (FragmentNavigationField) fragmentManager.findFragmentByTag("Navigation");

            // Coming back from the detail or settings screen, the navigation field is rebuilt for
            // the current room. For example, with actualroom 2, roomsArray.get(2) is parcelled
            // into its arguments.
            if ((fromActivity == getResources().getInteger(R.integer.ROOMDETAIL))||
                    (fromActivity == getResources().getInteger(R.integer.SYSTEMANDSETTING)))
            {

                android.os.Bundle arguments =  new Bundle();
                arguments.putParcelable("room",  roomsArray.get(actualroom));
                rnf = new FragmentNavigationField();
                rnf.setArguments(arguments);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.room_navi_container, rnf,"Navigation")
                        .commit();

            }else
            if ((fromActivity == getResources().getInteger(R.integer.SPLASHSCREEN))||
                    (fromActivity == getResources().getInteger(R.integer.RESETSCREEN)))
            {
                // After the splash or reset screen, an empty Room is passed, so the navigation
                // field shows nothing of a real room.
                android.os.Bundle arguments =  new Bundle();
                arguments.putParcelable("room",  new Room());
                rnf = new FragmentNavigationField();
                rnf.setArguments(arguments);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.room_navi_container, rnf,"Navigation")
                        .commit();

            }else {
                // In every other case, the fragment that onSaveInstanceState stored under
                // "Navigation" is restored.
                rnf = (FragmentNavigationField) getSupportFragmentManager().getFragment(savedInstanceState, "Navigation");
            }

            // The adapter is replaced whenever the pager is rebuilt.
            mAdapter = new MyAdapter(getSupportFragmentManager());
            // Page changes go to the inherited OnChangelistenerscroll, and the pager starts on its
            // first page.
            mPager = (CustomViewPager) findViewById(R.id.room_button_container);

            mPager.setOnPageChangeListener(OnChangelistenerscroll);
            mPager.setAdapter(mAdapter);
            mPager.setCurrentItem(0);
        }

        // On first creation, an existing fragment tagged "List" is reused, and a new one is added
        // only if none exists. After recreation it is read from the "fraglist" key written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            fragmentlist = (FragmentListView) fragmentManager.findFragmentByTag("List");
            if (fragmentlist == null) {
                fragmentlist = new FragmentListView();
                fragmentManager.beginTransaction()
                        .replace(R.id.room_list_container, fragmentlist,"List")
                        .commit();
            }
        }else
        {
            fragmentlist = (FragmentListView) getSupportFragmentManager().getFragment(savedInstanceState, "fraglist");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

    return super.onOptionsItemSelected(item);
    }



    /**
     * In two-pane mode, shows the selected room in the navigation and pager beside the list.
     * Otherwise it starts ActivityRoomDetail with the room index.
     */
    private void switchToDetailScreen()
    {

        if(mTwoPane){

            FragmentManager fragmentManager = getSupportFragmentManager();

            Bundle arguments =  new Bundle();
            rnf = (FragmentNavigationField) fragmentManager.findFragmentByTag("Navigation");
            arguments.putParcelable("room",  roomsArray.get(actualroom));
            rnf = new FragmentNavigationField();
            rnf.setArguments(arguments);
           fragmentManager.beginTransaction()
                    .replace(R.id.room_navi_container, rnf,"Navigation")
                    .commit();

            // Must be cleared before the new adapter is built, because getCount and getItem check
            // it. Without this the pager would keep its single start page.
            fromActivity=0;

            mAdapter = new MyAdapter(getSupportFragmentManager());
            mPager = (CustomViewPager) findViewById(R.id.room_button_container);

            // The new adapter is set before setCurrentItem so the index is checked against the
            // room's page count. actualpage counts from 1, so actualpage 3 selects pager index 2.
            mPager.setAdapter(mAdapter);
            mPager.setCurrentItem(roomsArray.get(actualroom).actualpage-1);
            mPager.setOnPageChangeListener(OnChangelistenerscroll);

        }else
        {

            Intent roomintent = new Intent(ActivityRoomList.this, ActivityRoomDetail.class);
            roomintent.putExtra("actualroom",actualroom);
            startActivity(roomintent);
            overridePendingTransition(R.anim.goes_in_foreground,R.anim.slide_out_right);
        }


    }
    /**
     * Chooses how to reach the room at actualroom and posts timer as the timeout for that attempt.
     * A matching result callback later removes it.
     */
    public void loadData()
    {
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();

        final MainApplication mainVariable = (MainApplication) getApplicationContext();
        GebaudeParameter actGeb = mainVariable.getActiveGebaeude();

        // The remote paths are allowed only with location permission on API 23+ and when the
        // stored SSID is not the "<unknown ssid>" placeholder.
        boolean permitted=true;
        if ( Build.VERSION.SDK_INT >= 23){
            if (checkSelfPermission( Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permitted=false;
            }
        }
        if(actGeb.SSID.equals("<unknown ssid>"))
        {permitted=false;
        }

        // Records in the application object which room index the coming answers belong to, before
        // any connection path starts.
        mainVariable.waiting_for_UDP_Message=actualroom;
        // Phone on another network than the building and permitted: connect remotely. Same
        // network, or not permitted: search by UDP. For example, phone SSID "A", building SSID "B"
        // and permission granted take the remote branch.
        if ((!mainVariable.getSSID().equals(actGeb.SSID)) && (permitted==true))
        {
            // A port of 0 means a direct TCP connection to the room's stored address on
            // TCPSocket.SERVERPORT. Any other port means a DNS lookup of the building first.
            if (roomsArray.get(actualroom).portVPN == 0) {
                //für direkten Verbindungsaufbau Portnummer =0 setzen
                mainVariable.saveactualClickedPostion(actualroom);
                byte[] IPAdresse;
                IPAdresse = mainVariable.getIPAdresseFromClickedRoom();
                // Without a stored address, the timer fires after 500 ms. Because pd is set by
                // then, it dismisses the dialog and shows the warning toast.
                if (IPAdresse == null) {
                    mHandler.postDelayed(timer, 500);
                    return;
                }
                //wenn connter ueber 25s ist, hat er verbindung nicht geschaft
                mHandler.postDelayed(timer, 25000);
                try {
                    // InetAddress.getByAddress throws only for an array that is not 4 or 16 bytes
                    // long. Then only the stack trace is printed, and the pending timer reports
                    // the failure.
                    mainVariable.connectWithTCP(InetAddress.getByAddress(IPAdresse), TCPSocket.SERVERPORT);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            } else {
                //wenn connter ueber 25s ist, hat er verbindung nicht geschaft
                mHandler.postDelayed(timer, 25000);
                GetInetaddress getIP = new GetInetaddress(actGeb, roomsArray.get(actualroom).portVPN);
                getIP.execute();
            }
        } else
        {
            //wenn connter ueber 10s ist, hat er verbindung nicht geschaft
            mHandler.postDelayed(timer, 10000);
            // On the local network the room is searched by UDP, with a 10 s timeout.
            mainVariable.findIPOverUDP(actualroom);

        }
    }
    /**
     * Starts loading a room. It dismisses an earlier dialog, gives the room fresh Values_Settings
     * so nothing from an earlier load remains, and closes both sockets before a new connection is
     * tried.
     */
    @Override
    public void onItemSelected(Room room,int pos) {
        Log.v("myApp", "pos geclickt:" + pos);
        if(pd!=null){
            pd.dismiss();}
				room.valuesSettings=new Values_Settings();

		MainApplication mainVariable = (MainApplication) getApplicationContext();
        mainVariable.closeUDPSocket();
        mainVariable.closeTCPSocket();

        if(mTwoPane)
        {
		// Runs before actualroom changes. It sets fromActivity to RESETSCREEN, so the pager shows
		// only the start page while the new room loads.
		onResetStartpage();
					actualroom=pos;

				      			  pd = new ProgressDialog( this, 2);
				      			  pd.setTitle(  "Loading Data" );
				      			  pd.setMessage("From "+room.name);

				      				// On back-key release, closes the sockets, dismisses the
				      				// dialog, removes the timer and nulls pd, so a timer still
				      				// queued does nothing. Returning false lets the dialog handle
				      				// the key as usual.
				      				pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
				      					@Override
				      					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				      					    if ( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
				      							 Log.v("myApp2","keylistener");
				      					    	 MainApplication mainVariable = (MainApplication) getApplicationContext();
				      					    	 mainVariable.closeUDPSocket();
				      					    	 mainVariable.closeTCPSocket();

				      					    	
				      					    	 if(pd!=null){
				      					    		pd.dismiss();
				      					    	 }
				      					    	 if(mHandler !=null){
				      					    	 mHandler.removeCallbacks(timer);
				      					    	 pd = null;
				      					    	 }
				      					        return false;
				      					    }
				      					    return false; //pass on to be processed as normal
				      					}});
				      			  // A touch outside does not cancel the dialog, so only the back
				      			  // key, the timer or a result callback ends the wait.
				      			  pd.setCanceledOnTouchOutside(false);
				      			  pd.show();
					loadData();
        }  else
        {
            actualroom=pos;

            pd = new ProgressDialog( this, 2);
            pd.setTitle(  "Loading Data" );
            pd.setMessage("From "+room.name);


            mainVariable.closeUDPSocket();
            mainVariable.closeTCPSocket();
            // In single-pane mode a running UDP send task is also cancelled, both here and in the
            // back-key listener.
            if (mainVariable.sendUDPMessageTask!=null){
                mainVariable.sendUDPMessageTask.cancel(true);
            }
            pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if ( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        Log.v("myApp2","keylistener");
                        MainApplication mainVariable = (MainApplication) getApplicationContext();
                        mainVariable.closeUDPSocket();
                        mainVariable.closeTCPSocket();


                        if(pd!=null){
                            pd.dismiss();
                        }
                        if(mHandler !=null){
                            mHandler.removeCallbacks(timer);
                            pd = null;
                        }
                        if (mainVariable.sendUDPMessageTask!=null){
                            mainVariable.sendUDPMessageTask.cancel(true);
                        }
                        return false;
                    }
                    return false; //pass on to be processed as normal
                }});
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            loadData();

        }
    }


     /**
      * Timeout for loadData. It acts only while pd is non-null, that is while a load is pending.
      * On the building's own network it shows "Connection Error"; elsewhere it shows the
      * warnHinweisKlein text. Both branches close the sockets, but pd itself stays set.
      */
     Runnable timer = new Runnable(){

		@Override
		public void run() {
            if (pd!=null) {
                MainApplication mainVariable = (MainApplication) getApplicationContext();
                GebaudeParameter actGeb = mainVariable.getActiveGebaeude();

                if (mainVariable.getSSID().equals(actGeb.SSID) ){

                    Log.e("myApp", "Dismiss+++++++++++++++++++++++++++");
                    pd.dismiss();

                    Toast.makeText(getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT).show();

                    MainApplication mainAPP = (MainApplication) getApplicationContext();
                    mainAPP.closeUDPSocket();
                    mainAPP.closeTCPSocket();

                } else {

                    pd.dismiss();
                    String warnHinweis = getResources().getString(R.string.warnHinweisKlein);


                    Toast.makeText(getApplicationContext(), warnHinweis, Toast.LENGTH_SHORT).show();

                    MainApplication mainAPP = (MainApplication) getApplicationContext();
                    mainAPP.closeUDPSocket();
                    mainAPP.closeTCPSocket();
                }
            }
		}
    	 
     };

    /**
     * Closes both sockets before the default back handling leaves the screen.
     */
    @Override
    public void onBackPressed() {
        Log.v("myApp", "BackPressed");
        MainApplication mainVariable = (MainApplication) getApplicationContext();
        mainVariable.closeUDPSocket();
        mainVariable.closeTCPSocket();
        super.onBackPressed();

        
    }
    
    /**
     * Only in two-pane mode, every pause except the one caused by opening settings closes the
     * sockets and finishes the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(mTwoPane)
        {

        if (switch_to_settings_activity == true)
        {
            switch_to_settings_activity = false;
        }else{
            MainApplication mainVariable = (MainApplication) getApplicationContext();
            mainVariable.closeUDPSocket();
            mainVariable.closeTCPSocket();
            finish();
        }
        }
    }

    /**
     * Removes a pending timeout and clears pd, so no error toast appears after the activity is
     * stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(mHandler !=null){
            mHandler.removeCallbacks(timer);
        	 pd = null;
        	 }

    }

    /**
     * Renames the room, refreshes the list and saves all rooms through updateTextFile.
     */
    @Override
    public void onFinishEditListText(String inputText, int position) {
        roomsArray.get(position).name=inputText;
        fragmentlist.actualizeList();
        updateTextFile();

    }


    /**
     * Saves the new port. In loadData, a port of 0 selects the direct connection and any other
     * value the DNS path.
     */
    @Override
    public void onFinishEditPort(int port, int position) {
        roomsArray.get(position).portVPN=port;
        updateTextFile();

    }

    /**
     * Writes the keys that onCreate reads back. The navigation fragment is stored only in two-pane
     * mode, since rnf is set only there.
     */
    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        if(mTwoPane) {
            getSupportFragmentManager().putFragment(outState, "Navigation", rnf);
        }
            getSupportFragmentManager().putFragment(outState, "fraglist",  fragmentlist );
        outState.putInt("actualroom",actualroom);
		}
    /**
     * After the splash or reset screen, it runs the entry animation on room_list_container for the
     * small layout and on activity_list for the large one. Coming back from settings, it marks the
     * room's list row and the pager page again.
     */
    @Override
    protected void onResume() {
		if((fromActivity== getResources().getInteger(R.integer.SPLASHSCREEN))||
				(fromActivity== getResources().getInteger(R.integer.RESETSCREEN)))
		{
			//Animationsdurchführung
				ActivitySwitcher.setdimensions(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels);
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
			ActivitySwitcher.animationIn(findViewById(R.id.room_list_container),getWindowManager());
			}else
			{
			ActivitySwitcher.animationIn(findViewById(R.id.activity_list),getWindowManager());
			}
		}
        if((fromActivity== getResources().getInteger(R.integer.SYSTEMANDSETTING)))
        {
            fragmentlist.setActivatedPosition(actualroom);
            mPager.setCurrentItem(roomsArray.get(actualroom).actualpage-1);
        }

		super.onResume();
		}
    
    /**
     * Opens FragmentEditText with the room and its list position under the tag "TextList". The
     * dialog uses the framework fragment manager, not the support one.
     */
    @Override
    public void onEditTextSelected(Room room, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("room",room);
        bundle.putInt("position", position);
        FragmentEditText dialog = new FragmentEditText();
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(),"TextList");

    }

    /**
     * Uses the same dialog class, given the current port under "eingabePort" and the tag
     * "PortList".
     */
    @Override
    public void onEditPortSelected(Room room,int position) {
        Bundle texteingabe =  new Bundle();
        texteingabe.putInt("eingabePort", room.portVPN);
        texteingabe.putInt("position", position);
        FragmentEditText fragmentedittext = new FragmentEditText();
        fragmentedittext.setArguments(texteingabe);
          fragmentedittext.show(getFragmentManager(), "PortList");

    }

    /**
     * Sets the flag so onPause keeps the connection and the activity. fromSettings false opens the
     * automatic part of the settings screen.
     */
    @Override
    public void onAutomaticButtonSelected() {
        switch_to_settings_activity=true;
        Intent roomintent = new Intent(ActivityRoomList.this, ActivitySystemSettingAndAuto.class);
        roomintent.putExtra("actualroom",actualroom);
        roomintent.putExtra("fromSettings",false);
        roomintent.putExtra("Activity", getResources().getInteger(R.integer.ROOMLIST));
        startActivity(roomintent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.goes_in_background);

    }

    /**
     * Same as onAutomaticButtonSelected, but fromSettings is true.
     */
    @Override
    public void onSystemSettingButtonSelected() {
        switch_to_settings_activity=true;
        Intent roomintent = new Intent(ActivityRoomList.this, ActivitySystemSettingAndAuto.class);
        roomintent.putExtra("actualroom",actualroom);
        roomintent.putExtra("fromSettings",true);
        roomintent.putExtra("Activity", getResources().getInteger(R.integer.ROOMLIST));
        startActivity(roomintent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.goes_in_background);
    }

    /**
     * Saves the whole roomsArray through the application.
     */
    @Override
    public void updateTextFile() {
        final MainApplication mainApplication = (MainApplication) getApplication();
        mainApplication.saveRoomsWhenInListPressed(roomsArray);
    }

    /**
     * Ends a room load. It cancels the timeout and dismisses the dialog, then shows the room on
     * success or resets to the start page on failure.
     */
    @Override
    public void receivedAllRoomParameter(boolean ok) {
        if (mHandler != null) {
            mHandler.removeCallbacks(timer);
        }
        if (pd != null) {
            pd.dismiss();
        }
        if(ok == true)
        {
            switchToDetailScreen();
        }else
        {
            onResetStartpage();
        }

    }
    @Override
    public void receivedAllRoom(boolean ok) {

    }

    /**
     * While TCP is connected, it refreshes the pager unless buttonIsPressed is set. Once the
     * connection is lost, it closes the socket and resets the start page.
     */
    @Override
    public void actualizeScreen() {
        MainApplication mainVariable = (MainApplication) getApplicationContext();
        if(mainVariable.isTCPConnected()) {

            if (!buttonIsPressed) {
                if(mAdapter!=null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else
        {
            mainVariable.closeTCPSocket();
            onResetStartpage();
        }
    }

    /**
     * The navigation field is rebuilt for the current room only when all three flags are true. It
     * is not rebuilt when no fragment tagged "Navigation" exists, as in the single-pane layout.
     */
    @Override
    public void receivedSingleValue(boolean received, boolean actualize, boolean refreshNavigation) {
        if (actualize) {
            actualizeScreen();
        }
        // rebuild the navigation field only if one is currently shown
        if (received && actualize && refreshNavigation) {
            Bundle arguments =  new Bundle();
            arguments.putParcelable("room",  roomsArray.get(actualroom));
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag("Navigation") != null) {
                rnf = new FragmentNavigationField();
                rnf.setArguments(arguments);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.room_navi_container, rnf,"Navigation")
                        .commit();
            }
        }
    }

    @Override
    public void receivedSingleValue() {

    }
    /**
     * refreshing complete room
     * ( = switching to the splashscreen)
     *
     * @param listpostion list position of the room to refresh
     */
    @Override
    public void refreshRoom(int listpostion) {

        final int refreshActualroom=listpostion;
        final Intent roomintent = new Intent(ActivityRoomList.this,AcivitySplashscreen.class);
        roomintent.putExtra("listposition", refreshActualroom);
        roomintent.putExtra("Activity",  getResources().getInteger(R.integer.ROOMLIST));

       roomintent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        ActivitySwitcher.setdimensions(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {

            ActivitySwitcher.animationOut (findViewById(R.id.room_list_container),getWindowManager(), new ActivitySwitcher.AnimationFinishedListener() {
                @Override
                public void onAnimationFinished() {
                    ActivityRoomList.this.startActivity(roomintent);
                    ActivityRoomList.this.overridePendingTransition(R.anim.nothing, R.anim.nothing);
                    ActivityRoomList.this.finish();


                }
            });
        }else
        {

            ActivitySwitcher.animationOut (findViewById(R.id.activity_list), getWindowManager(), new ActivitySwitcher.AnimationFinishedListener() {
                @Override
                public void onAnimationFinished() {
                    ActivityRoomList.this.startActivity(roomintent);
                    ActivityRoomList.this.overridePendingTransition(R.anim.nothing, R.anim.nothing);
                    MainApplication mainVariable = (MainApplication) ActivityRoomList.this.getApplicationContext();
                    mainVariable.closeTCPSocket();
                    mainVariable.closeUDPSocket();

                    ActivityRoomList.this.finish();


                }
            });
        }

    }

    /**
     * Only in two-pane mode: sets fromActivity to RESETSCREEN and gives the navigation an empty
     * Room. notifyDataSetChanged then replaces all pages with the single start page, because
     * getItemPosition returns POSITION_NONE.
     */
    @Override
    public void onResetStartpage() {
        if(mTwoPane) {

            fromActivity = getResources().getInteger(R.integer.RESETSCREEN);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Bundle arguments =  new Bundle();
            arguments.putParcelable("room",  new Room());
            rnf = new FragmentNavigationField();
            rnf.setArguments(arguments);
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.room_navi_container, rnf,"Navigation")
                    .commit();


            mAdapter.notifyDataSetChanged();
            }
    }

    /**
     * Every connection report, whatever the flag, resets the start page.
     */
    @Override
    public void TCPCConnection(boolean connectet) {
        MainApplication mainVariable = (MainApplication) getApplicationContext();
        onResetStartpage();

    }
    /**
     * While a load is pending, it reconnects over TCP to the room's stored ipaddresse on
     * SERVERPORT after closing both sockets. The timeout that is already posted keeps running.
     */
    @Override
    public void receivedWrongMEssageFormat() {
        super.receivedWrongMEssageFormat();
        if (pd != null) {
        	Log.e("myApp", "restart--------------------------");
        	MainApplication mainVariable = (MainApplication) getApplicationContext();
             mainVariable.closeUDPSocket();
             mainVariable.closeTCPSocket();
             try {
                 mainVariable.connectWithTCP(InetAddress.getByAddress(roomsArray.get(actualroom).ipaddresse), TCPSocket.SERVERPORT);
             } catch (UnknownHostException e) {
                 e.printStackTrace();
             }

        }
    }

	    //resolves the DNS name of the building and connects over TCP
    public class GetInetaddress extends AsyncTask<Void, Void, byte[]> {
    	
    	/**
    	 * The building whose DNS name is looked up, and the port used for the connection once the
    	 * lookup succeeds.
    	 */
    	GebaudeParameter parageb;
    	InetAddress ipaddress;
    	int port;
    	
    	public GetInetaddress(GebaudeParameter parageb ,int port){
    		this.parageb=parageb ;
    		this.port=port;
    	}
    	
    	@Override
    	public void onPreExecute(){}

		/**
		 * The DNS lookup runs on the background thread, because Android forbids network access on
		 * the main thread. It returns null when the name cannot be resolved.
		 */
		@Override
		protected byte[] doInBackground(Void... params) {
				try {
					return InetAddress.getByName(parageb.DNS).getAddress();
				} catch (UnknownHostException e2) {
					e2.printStackTrace();
				}
				return null;



		}
    	
    	/**
    	 * Runs on the main thread. After a successful connect call it returns and leaves the timer
    	 * as the timeout. After a failed lookup or address it dismisses the dialog, cancels the
    	 * timer and shows two warning strings separated by a blank line.
    	 */
    	@Override
    	public void onPostExecute(byte[] IPAdresse){
    		if(IPAdresse != null)
    	    	{
    			    MainApplication mainVariable = (MainApplication) getApplicationContext();
                    try {
                        mainVariable.connectWithTCPWithRoomNumber(InetAddress.getByAddress(IPAdresse), port, actualroom);
                        return;
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }

                }

                    if (pd!=null) {
                        pd.dismiss();
                    }
        			if(mHandler !=null)
        				mHandler.removeCallbacks(timer);

    	    	  String warnHinweis = getResources().getString(R.string.warnHinweisKlein);
                    warnHinweis+="\r\n  \r\n";
    		      warnHinweis+=getResources().getString(R.string.warnHinweisKleinDns);

                 Toast.makeText(getApplicationContext(), warnHinweis, Toast.LENGTH_LONG).show();
    	}
    }




    

    
	    //ViewPager Adapter
		public class MyAdapter extends FragmentStatePagerAdapter {
					/**
					 * The pages come from roomsArray.get(actualroom).layout, or a single start
					 * page after the splash or reset screen.
					 */
					public MyAdapter(FragmentManager fm) {

						super(fm);
					}
		
		
					@Override
					public int getCount() {
						// Start mode has exactly one page. Otherwise a room with three layout
						// pages gives a count of 3.
						if ((fromActivity == getResources().getInteger(R.integer.SPLASHSCREEN))||
								(fromActivity == getResources().getInteger(R.integer.RESETSCREEN)))
						{
							return 1;
						}
						return roomsArray.get(actualroom).layout.size();
					}


		    @Override
		    public Fragment getItem(int position) {
		    	
		    	if ((fromActivity == getResources().getInteger(R.integer.SPLASHSCREEN))||
                        (fromActivity == getResources().getInteger(R.integer.RESETSCREEN)))
		    	{
		    		// The start page is Page(1) marked isstartpage, shown with an empty Room.
		    		Page page = new Page(1);
		    		page.isstartpage=true;
		    		return FragmentButtonField.init(new Room(),page);
		    	}
                byte einzelbits=roomsArray.get(actualroom).layout.get(position).einzelbits;
                    FragmentButtonField setpageinIt;

                    // Builds the button field for layout page position of the current room, with
                    // the language text from its settings.
                    setpageinIt = FragmentButtonField.init(roomsArray.get(actualroom), roomsArray.get(actualroom).layout.get(position), roomsArray.get(actualroom).valuesSettings.languagetext);

				return setpageinIt;
		    }
		
			    @Override
			    public int getItemPosition(Object object){
			    	// POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a
			    	// change of room or mode is shown at once.
			    	return POSITION_NONE;	    	
			    }
		
		}

	
}
