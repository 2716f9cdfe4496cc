/*
 * Base activity for the app's screens that registers itself with the application object while
 * resumed and leaves the data callbacks to subclasses as abstract methods. AlarmIsActive shows a
 * popup of six alarm tiles whenever any alarm flag in a Room is set. Tapping an active tile sends
 * a TCP message carrying that tile's index and closes the popup. The refresh menu item opens a
 * second popup listing stored network entries, with the one matching the current WiFi SSID
 * highlighted and an add row appended if none matches. A long press on an entry opens a DNS edit
 * dialog, whose result comes back through onFinishEditDNS.
 */
package de.AlleVik.CorloTouch;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import de.AlleVik.CorloTouch.tools.GlobalFunctions;
import de.AlleVik.receivedValues.GebaudeParameter;
import de.AlleVik.receivedValues.Room;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * Subclasses supply the five abstract callbacks; onResume hands this activity to the application
 * through setUpdatable and onPause clears it again, so only a resumed instance is registered.
 */
public abstract class UpdatableActivity extends FragmentActivity implements FragmentEditText.EditNameDialogListener
{
    public abstract void TCPCConnection(boolean connected);
    public abstract void receivedSingleValue(boolean ChangeTempPerc,boolean changeFanStage, boolean changeFunctionData);
    public abstract void receivedAllRoom(boolean complete);
    public abstract void receivedAllRoomParameter(boolean complete);
    public abstract void receivedWrongMEssageFormat();

    /**
     * Holds the alarm popup currently shown, so AlarmIsActive can dismiss it before building a new
     * one and the tile click listener can close it.
     */
    PopupWindow popimage;
    ScrollView scview;
    /**
     * Holds the network list popup; its row listeners dismiss it, which works because
     * onOptionsItemSelected assigns it right after makeListBuilding and before any row can be
     * tapped.
     */
    PopupWindow popupWindow;

    /**
     * Does nothing here; subclasses override it. The list popup calls it with the tapped row's id,
     * which is the list index, or the list size for the add row.
     */
    public void refreshRoom(int NumberOfSelectedItem)
    {
    }

    /**
     * Passes the row index and starting text to FragmentEditText under the keys "eingabeDNS" and
     * "position". Because this class implements the dialog's listener, the edited text returns
     * through onFinishEditDNS with the same position.
     */
    public void onEditDNSselected(int position, String texttoedit)
    {
        Bundle InputValueDNS = new Bundle();
        InputValueDNS.putString("eingabeDNS", texttoedit);
        InputValueDNS.putInt("position", position);
        FragmentEditText editNameDialog = new FragmentEditText();
        editNameDialog.setArguments(InputValueDNS);
        editNameDialog.show(getFragmentManager(), "DNSlist");
    }

    /**
     * Treats the alarm state as the OR of all alarmactive flags.
     */
    public void AlarmIsActive(Room pBuilding)
    {
        MainApplication myApplication = (MainApplication)this.getApplicationContext();
        boolean ActiveAlarm = false;
        for (Boolean test : pBuilding.valuesSettings.alarmactive)
        {
            if (test) ActiveAlarm = true;
        }

        // The old popup is dismissed on every call, so a call with no alarm active still closes an
        // alarm popup that is already showing.
        if (popimage != null)  popimage.dismiss();

        if (ActiveAlarm)
        {
            LinearLayout layoutOfPopup = createImageview(pBuilding);
            popimage = new PopupWindow(layoutOfPopup, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            popimage.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Builds a vertical layout with a red title over a scroll view that holds a table of 2 rows by
     * 3 tiles. Tile ids run from 1 to 6 and index the alarm lists as id minus one, so those lists
     * need at least six entries.
     */
    private LinearLayout createImageview(Room pBuilding)
    {
        LinearLayout generell = new LinearLayout(this);
        generell.setOrientation(LinearLayout.VERTICAL);

        scview = new ScrollView(this);
        TableLayout innerscview = new TableLayout(this);
        scview.addView(innerscview);
        scview.setBackgroundColor(Color.BLACK);

        int myPadding = (int)(getResources().getDimension(R.dimen.paddingImageViewSetting));     //  Padding
        int myRand = (int)(getResources().getDimension(R.dimen.marginsImageViewSetting));        //  Rand um die Kachel
        // Tile width is a third of the screen width, capped at maxwidthimage, and halved on large
        // or bigger screens in landscape. For example, a 1200 px wide screen with a 300 px cap
        // gives min(400, 300) = 300, or 150 in landscape on a large screen.
        int mywidth = Math.min((int)(getResources().getDisplayMetrics().widthPixels/3), (int)(getResources().getDimension(R.dimen.maxwidthimage)));
        if ( (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) &&
                ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                ) mywidth = mywidth/2;

        // All tiles share one square LayoutParams with weight 1 and equal margins on every side.
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(mywidth,mywidth,1);
        lp1.setMargins(myRand, myRand, myRand, myRand);

        int TellerID=0;

        for (int j = 1; j <= 2; j++) // ZAHL DER ZEILEN
        {
            TableRow tr_head = new TableRow(this);
            innerscview.addView(tr_head);
            for (int i = 1; i <= 3; i++)
            {
                TellerID++;
                TextView text_head = new TextView(this);
                if (pBuilding.valuesSettings.languagetext==0) text_head.setText(pBuilding.valuesSettings.alarmNameA.get(TellerID-1));
                else if (pBuilding.valuesSettings.languagetext==1) text_head.setText(pBuilding.valuesSettings.alarmNameB.get(TellerID-1));
                else if (pBuilding.valuesSettings.languagetext==2) text_head.setText(pBuilding.valuesSettings.alarmNameC.get(TellerID-1));
                else if (pBuilding.valuesSettings.languagetext==3) text_head.setText(pBuilding.valuesSettings.alarmNameD.get(TellerID-1));
                else if (pBuilding.valuesSettings.languagetext==4) text_head.setText(pBuilding.valuesSettings.alarmNameE.get(TellerID-1));
                else if (pBuilding.valuesSettings.languagetext==5) text_head.setText(pBuilding.valuesSettings.alarmNameF.get(TellerID-1));

                final ImageView tmpImage = new ImageView(this);
                tmpImage.setLayoutParams(lp1);
                tmpImage.setPadding(myPadding, myPadding, myPadding, myPadding);
                tmpImage.setClickable(true);
                // The click handler reads this id back to recover the zero-based alarm index as
                // getId() - 1.
                tmpImage.setId(TellerID);

                // The tag records each tile's state for the click handler: "OFF" for an inactive
                // alarm and "ON" for an active one.
                if (!pBuilding.valuesSettings.alarmactive.get(TellerID-1))
                {
                    tmpImage.setBackgroundResource(R.drawable.backbutton);
                    tmpImage.setTag("OFF");
                }
                else
                {
                    tmpImage.setTag("ON");
                    tmpImage.setBackgroundResource(R.drawable.imagebutton);

                    // The icon name comes from the alarm's symbol id plus one; when
                    // GlobalFunctions returns null, the tile keeps its background and shows no
                    // image.
                    String ImgeOfTempIcon = GlobalFunctions.ImageIntToString(pBuilding.valuesSettings.alarmSymbolIDCorlo.get(TellerID-1) + 1);
                    if (ImgeOfTempIcon != null)
                    {
                        tmpImage.setImageResource(getResources().getIdentifier(ImgeOfTempIcon, "drawable",  getPackageName()));
                    }
                }

                tmpImage.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        // Only a tile tagged "ON" is switched to "OFF" and reported over TCP. Any
                        // tap, on an active or inactive tile, closes the popup.
                        if (v.getTag().equals("ON"))
                        {
                            v.setBackgroundResource(R.drawable.backbutton);
                            ((ImageView)v).setBackgroundResource(0);
                            v.setTag("OFF");
                            sendComObjectAlarm(v.getId()-1);
                        }
                        popimage.dismiss();
                    }
                });

                tr_head.addView(tmpImage);
            }
        }

        TextView textMiddle = new TextView(this);
        textMiddle.setText(getResources().getString(R.string.alarm));
        textMiddle.setTextColor(Color.RED);
        textMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.TEXTGROSS));
        textMiddle.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        generell.addView(textMiddle);

        generell.addView(scview);
        return generell;
    }

    /**
     * Sends a message built by writebuffer from four fixed short values, the zero-based tile index
     * and a one-byte payload of 0. The message goes through the application's reachability-checked
     * send.
     */
    private void sendComObjectAlarm(int pNumberPushedButton)
    {
        ByteArrayOutputStream baos;
        DataOutputStream dos;

        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);
        byte[] table = new byte[1];
        table[0] = 0;

        MainApplication myApplication = (MainApplication)this.getApplicationContext();
        myApplication.sendTCPMessageWithReachableCheck(myApplication.writebuffer((short)5, (short)1, (short)6, (short)pNumberPushedButton, table));
    }

    private LinearLayout makeListBuilding()
    {
        LinearLayout allBuildings = new LinearLayout(this);
        allBuildings.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        allBuildings.setOrientation(LinearLayout.VERTICAL);
        allBuildings.setPadding(1, 1, 1, 1);
        allBuildings.setBackgroundColor(Color.WHITE);

        MainApplication myApplication = (MainApplication)this.getApplicationContext();
        ArrayList<GebaudeParameter> listOfSSIDs = myApplication.getListOfSSIDPara();
        String CurrentWiFiSSID = myApplication.getSSID();
        boolean alreadyinList = false;

        // Each row's id is its list index. The listeners use that id to fetch the entry again from
        // getListOfSSIDPara when tapped, instead of capturing the entry at build time.
        for(int i=0; i<listOfSSIDs.size(); i++)
        {
            final LinearLayout tmpBuilding = new LinearLayout(this);
            tmpBuilding.setOrientation(LinearLayout.VERTICAL);
            tmpBuilding.setId(i);
            // Rows alternate backgrounds, menulist for odd indexes and menudeeplist for even ones;
            // the row matching the current SSID is overridden with the green selector further
            // down.
            if ((i % 2) != 0) tmpBuilding.setBackgroundResource(R.drawable.menulist);
            else tmpBuilding.setBackgroundResource(R.drawable.menudeeplist);

            final TextView txtSSID = new TextView(this);
            txtSSID.setBackgroundColor(Color.TRANSPARENT);

            final TextView txtDNS = new TextView(this);
            txtDNS.setBackgroundResource(0);

            String SSIDasString = listOfSSIDs.get(i).SSID;
            String DNSasString = listOfSSIDs.get(i).DNS;

            txtSSID.setText(SSIDasString);
            txtDNS.setText("DNS: " + DNSasString);

            tmpBuilding.setOnLongClickListener(new View.OnLongClickListener()
            {
                public boolean onLongClick(View v)
                {
                    onEditDNSselected(v.getId(), "");
                    popupWindow.dismiss();
                    return true; // SO vortortet mehrfachaufruf als onclick
                }
            });

            tmpBuilding.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    popupWindow.dismiss();

                    MainApplication myApplication = (MainApplication)getApplicationContext();
                    GebaudeParameter tmpBuilding = myApplication.getListOfSSIDPara().get(v.getId());

                    String CurrentWiFiSSID = myApplication.getSSID();

                    // Tapping an entry that is active but whose SSID differs from the current WiFi
                    // only shows a warning toast. In every other case the entry is saved and
                    // refreshRoom is called with its index.
                    if ((tmpBuilding.isActive) && (tmpBuilding.SSID.equals(CurrentWiFiSSID) == false))
                    {
                        String StringGelb = getResources().getString(R.string.warnHinweisKlein);
                        Toast.makeText(getApplicationContext(), StringGelb, Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        myApplication.saveSSIDLIST(tmpBuilding);
                        refreshRoom(v.getId());
                    }
                }
            });

            // Marks that the current network is already listed, which suppresses the add row
            // below.
            if (CurrentWiFiSSID.equals(SSIDasString))
            {
                alreadyinList = true;
                tmpBuilding.setBackgroundResource(R.drawable.selector_green_occer);
            }

            txtSSID.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            txtDNS.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            txtSSID.setTextColor(Color.WHITE);
            txtDNS.setTextColor(Color.WHITE);

            txtSSID.setPadding(10, 0, 10, 0);
            txtDNS.setPadding(40, 0, 10, 0);

            tmpBuilding.addView(txtSSID);
            tmpBuilding.addView(txtDNS);

            allBuildings.addView(tmpBuilding);
        }

        //DER AKTUELLE SSID IST NICHT IN LISTE, also FÜGE DAS LETZTE ELEMENT IN
        if (alreadyinList == false)
        {
            // The add row gets id equal to the list size, one past the last real index. It has no
            // long-press listener, so onFinishEditDNS only ever receives positions of existing
            // entries.
            final LinearLayout tmpBuilding = new LinearLayout(this);
            tmpBuilding.setOrientation(LinearLayout.VERTICAL);
            tmpBuilding.setId(listOfSSIDs.size());
            tmpBuilding.setBackgroundResource(R.drawable.selector_green_occer);

            final TextView txtSSID = new TextView(this);
            txtSSID.setBackgroundColor(Color.TRANSPARENT);

            final TextView txtDNS = new TextView(this);
            txtDNS.setBackgroundResource(0);

            txtSSID.setText(CurrentWiFiSSID);
            txtDNS.setText(" + add +");

            // Passes null to saveSSIDLIST, unlike the regular rows, which pass their stored entry.
            tmpBuilding.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    popupWindow.dismiss();
                    MainApplication myApplication = (MainApplication)getApplicationContext();
                    myApplication.saveSSIDLIST(null);
                    refreshRoom(v.getId());
                }
            });

            txtSSID.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            txtDNS.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            txtSSID.setTextColor(Color.WHITE);
            txtDNS.setTextColor(Color.WHITE);

            txtSSID.setPadding(10, 0, 10, 0);
            txtDNS.setPadding(40, 0, 10, 0);

            tmpBuilding.addView(txtSSID);
            tmpBuilding.addView(txtDNS);

            allBuildings.addView(tmpBuilding);
        }
        return allBuildings;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle presses on the action bar items
        switch (item.getItemId())
        {
            case R.id.refresh:
            {
                LinearLayout downloadedPopUp = makeListBuilding();

                // r.top is the top of the visible window frame. The popup is placed that far down
                // plus the action bar height, 5 px from the right edge, so it sits just under the
                // action bar.
                Rect r = new Rect();
                Window window = UpdatableActivity.this.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                int difference = r.top;

                popupWindow = new PopupWindow(downloadedPopUp, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                // Returning false lets every touch continue to the popup's own handling.
                popupWindow.setTouchInterceptor(new View.OnTouchListener()
                {
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        return false;
                    }
                });

                // A background drawable is set so the PopupWindow can react to outside touches;
                // alpha 0 keeps that background invisible.
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.i0001));
                popupWindow.getBackground().setAlpha(0);
                popupWindow.showAtLocation((View) this.findViewById(android.R.id.content), Gravity.TOP | Gravity.RIGHT, 5, difference + getActionBar().getHeight());

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }


    @Override
    protected void onResume ()
    {
        // Registers this activity with the application while it is in the foreground.
        super.onResume();
        ((MainApplication)getApplication()).setUpdatable(this);
    }


    @Override
    protected void onPause()
    {
        // Clears the registration so the application holds no reference to a paused activity.
        super.onPause();
        ((MainApplication)getApplication()).setUpdatable(null);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * Writes the edited DNS into the entry at pPosition in the list returned by getListOfSSIDPara,
     * then saves that entry with false as the second argument to saveSSIDLISTAndMakeActive.
     */
    @Override
    public void onFinishEditDNS(int pPosition, String result)
    {
        MainApplication myApplication = (MainApplication)this.getApplicationContext();
        ArrayList<GebaudeParameter> listOfSSIDPara = myApplication.getListOfSSIDPara();
        listOfSSIDPara.get(pPosition).DNS = result;
        myApplication.saveSSIDLISTAndMakeActive(listOfSSIDPara.get(pPosition), false);
    }
}
