/*
 * Shows the HVAC operating modes of one automation entry as a grid of five Pushbuttons plus the
 * tvPrio label, either as a dialog or inside a pane, and reports each mode change to the host
 * activity. onCreate reads the room, pane flag and positions from the arguments and restores or
 * creates a value buffer. createLayout fills that buffer from the room's value object unless it
 * already holds a stored selection, then builds the grid through HVACMod and applies the button
 * state with MenueAutoTempregler. Each button sits in HVACIButtons at its BUTTONNUMBER index,
 * while its view id is its mode constant, and every status, symbol and click routine relies on
 * both. A press in onHVACClicked updates buttons and symbols, then changemodus writes the new mode
 * to the buffer, HVAC_Mode and the room and notifies the activity, while icons come from a variant
 * number mapped per mode to a symbol code.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.elements.Pushbutton;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;

import java.util.ArrayList;

/**
 * The host activity must implement OnSettingElementSelectedListener, and the arguments must be set
 * before creation, because onCreate reads them. createLayout also casts the room entry at
 * groupPosition to Values_Automatik_Function_Temp, so that entry must have this type.
 */
public class FragmentTempreglerHVAC extends DialogFragment
{
    /**
     * Positions in HVACIButtons, fixed by the order in which HVACMod creates the buttons. They
     * differ from the mode values below: BUTTONNUMBER_SCHUTZ is 1 while the mode SCHUTZ is 4.
     * Every get() on the list must use these, never a mode constant.
     */
    private static final int BUTTONNUMBER_KOMFORT = 0;
    private static final int BUTTONNUMBER_SCHUTZ = 1;
    private static final int BUTTONNUMBER_ECO = 2;
    private static final int BUTTONNUMBER_STANDBY = 3;
    private static final int BUTTONNUMBER_KOMFORTVERLAENG = 4;

    /**
     * Mode values stored in Modus_Aktuell and HVAC_Mode and used as button view ids; the switches
     * on HVAC_Mode and on v.getId() compare against them. KOMFORTVERLAENGERUNG is only a button
     * id: pressing that button ends in changemodus with KOMFORT or ECO, never with 5.
     */
    public static final int KOMFORT = 1;
    public static final int STANDBY = 2;
    public static final int ECO = 3;
    public static final int SCHUTZ = 4;
    public static final int KOMFORTVERLAENGERUNG = 5;
    /**
     * Set in onAttach. changemodus and the OK handler call it, so no mode change may happen before
     * the fragment is attached.
     */
    OnSettingElementSelectedListener mCallback;
    /**
     * True when embedded in a pane: the width is halved, the title becomes a header view and there
     * is no OK/back row. False means dialog mode, where the dialog window gets background and
     * title and both OK and back dismiss it.
     */
    private boolean mtwopane;
    /**
     * Index of the entry in room.valuesAutomatik. createLayout reads that entry and changemodus
     * writes to it, and the index is passed back unchanged in every callback.
     */
    public int groupPosition;
    /**
     * Index into the autotemp string array for the title; it is only used when the entry's
     * automatikFunction is 65.
     */
    public int childPosition;
    /**
     * Chooses the layout in createLayout, where only 80 builds the mode grid. It is also echoed to
     * the activity in every callback.
     */
    public int selectedchildID;
    /**
     * Room parcelled in the arguments. Its value object at groupPosition is the source for the
     * buffer copy and receives each new mode from changemodus.
     */
    private Room room;
    /**
     * Mirror the four mode bits of TR_Per_Taste_Waehlbare_Modi and are refreshed by initvalues.
     * They decide whether an inactive button shows its default or its variant-5 symbol, and they
     * feed the icon variant choice; isButtonchooseable reads the bits directly instead.
     */
    private boolean Bedienung_Komfort_laut_Pa_erlaubt, Bedienung_Standby_laut_Pa_erlaubt, Bedienung_Eco_laut_Pa_erlaubt, Bedienung_Schutz_laut_Pa_erlaubt;
    /**
     * Holds the five mode buttons in BUTTONNUMBER order once HVACMod has run. Every status and
     * symbol method indexes it without a size check, so none of them may run before HVACMod.
     */
    private ArrayList<View> HVACIButtons = new ArrayList<>();
    /**
     * Application resources set by defineResources and used for the time units and tvPrio texts.
     * defineResources must therefore run before HVACMod and the text methods.
     */
    Resources res;
    /**
     * Mode the grid displays. initvalues copies it from the buffer and changemodus updates it. The
     * icon and symbol routines switch on this field rather than on the buffer.
     */
    private int HVAC_Mode;
    LinearLayout mainView;
    private CustomScrollView hsrll;
    /**
     * Content width in pixels, recomputed by defineResources on each build. The scroll view and
     * grid take this width, and each of the two button rows is a third of it high.
     */
    int screenwidthinpx;
    /**
     * Created once by HVACMod and reused on later builds. The tvPrio text methods dereference it,
     * so HVACMod must have run first.
     */
    private TextView tvPrio = null;
    /**
     * One-shot action code for the next changemodus: 1 after the KOMFORTVERLAENGERUNG button
     * reached status 2, 2 after it reached status 0, and 0 otherwise. changemodus passes it to the
     * activity and then resets it.
     */
    private int komfortverlaengerungPressed;

    /**
     * Working copy of the values that the dialog edits. valuesstored marks a restored or
     * user-changed state that createLayout must not overwrite from the room. The buffer is
     * parcelled in onSaveInstanceState.
     */
    public BufferTempregler_HVAC bufferautoValues;
    /**
     * Factory for the layouts, header, scroll view and OK/back row. It is created in onCreateView
     * before the first createLayout.
     */
    private CreatorMenueItem creator;

    /**
     * Only the press of a Wippe (pressed true) reaches handleEvent, together with the Wippe's view
     * id. Releases are dropped, and the touch callback forwards nothing.
     */
    private Wippe.OnWippeSettinglistener mOnWippeSettinglistener = new Wippe.OnWippeSettinglistener()
    {
        @Override
        public void onClick(Wippe wippe, int position, boolean pressed)
        {
            if(pressed)
            {
                handleEvent(wippe, wippe.getId());
            }
        }

        @Override
        public void onTouch(Wippe wippe, int position, boolean pressed)
        {
            wippe.getId();
        }
    };

    /**
     * Unlike the Wippe listener, every change of a compound button, checking and unchecking alike,
     * is passed to handleEvent with the button's id.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            handleEvent(buttonView, buttonView.getId());
        }
    };

    public View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
        }
    };

    /**
     * Runs before onCreateView, so the buffer exists and the arguments are read by the time
     * createLayout uses them.
     */
    @Override
    public void onCreate(Bundle saved)
    {
        super.onCreate(saved);
        // A restored buffer is marked as stored, so createLayout keeps the selection made before
        // the configuration change instead of copying the room's values over it. A new buffer is
        // filled from the room by createLayout unless its flag is set.
        if(saved != null && saved.containsKey("buffer"))
        {
            bufferautoValues = saved.getParcelable("buffer");
            bufferautoValues.valuesstored = true;
        }
        else
        {
            bufferautoValues = new BufferTempregler_HVAC();
        }
        // Arguments are read after the buffer is set up. getArguments() must not be null here,
        // because the first containsKey call would then throw.
        getInformations();
    }

    /**
     * Each key is optional, and a missing key leaves its field unchanged. For a new instance that
     * means false or 0, so a missing ChildID ends in the logged default of createLayout.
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

    /**
     * Turns a missing listener implementation into a ClassCastException naming the activity at
     * attach time, rather than a failure at the first mode change.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            mCallback = (OnSettingElementSelectedListener) activity;
        }
        catch(ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnSettingElementSelectedListener");

        }
    }


    /**
     * actionstatus carries komfortverlaengerungPressed: 0 for a plain mode change or an OK press,
     * 1 when the KOMFORTVERLAENGERUNG button reached status 2, and 2 when it reached status 0.
     */
    public interface OnSettingElementSelectedListener
    {
        public void onItemselectedTempregler(int groupPosition, int actionstatus, int ChildID);
    }

    /**
     * Keeps three copies of the mode in step: the buffer (saved with the instance state),
     * HVAC_Mode (read by the icon routines) and the room's value object. Example: tapping STANDBY
     * with no pending code sets all three to 2 and calls onItemselectedTempregler(groupPosition,
     * 0, selectedchildID).
     */
    private void changemodus(int modus)
    {
        bufferautoValues.Modus_Aktuell = modus;
        HVAC_Mode = modus;
        ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Aktuell = bufferautoValues.Modus_Aktuell;
        // Resetting after the call confines the code to this single notification, so the next
        // ordinary mode change reports 0 again.
        if(komfortverlaengerungPressed != 0)
        {
            mCallback.onItemselectedTempregler(groupPosition, komfortverlaengerungPressed, selectedchildID);
            komfortverlaengerungPressed = 0;
        }
        else
        {
            mCallback.onItemselectedTempregler(groupPosition, 0, selectedchildID);
        }
    }

    /**
     * Any automatikFunction other than 65 yields null, and that null is passed on as the header
     * text or dialog title. childPosition must be a valid index into autotemp.
     */
    private String getTitle()
    {
        String title = null;
        if(room.valuesAutomatik.get(groupPosition).automatikFunction == 65)
        {
            title = getResources().getStringArray(R.array.autotemp)[childPosition];
        }
        return title;
    }

    private void defineResources()
    {
        // The display metrics give the full screen width in pixels, independent of the container.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        res = getActivity().getApplicationContext().getResources();
        if(mtwopane)
        {
            // In a pane, half the screen width minus one margin on each side is used. Example:
            // widthPixels 1200 and a marginssettingsmenue dimension of 20 px give 600 − 40 = 560.
            // The float result is truncated by the cast.
            screenwidthinpx = (int) (dm.widthPixels / 2 - (2 * getResources().getDimension(R.dimen.marginssettingsmenue)));
        }
        else
        {
            // In dialog mode the full screen width is used.
            screenwidthinpx = (dm.widthPixels);
        }

    }

    /**
     * Order matters here. HVACMod fills HVACIButtons and creates tvPrio before any status method
     * dereferences them, and initvalues sets HVAC_Mode and the Bedienung flags before the mode and
     * icon routines read them. The status argument 0 given to HVACMod is not read there.
     */
    private View MenueAutoTempregler(LinearLayout Mainlayer)
    {
        Mainlayer.addView(HVACMod(0, onHVACClicked));
        initvalues();
        // Runs before the branch, so the KOMFORT button's time text is set whether or not
        // Objektwert_Modus_1 is set.
        tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();
        // A nonzero Objektwert_Modus_1 takes the path that releases and locks all buttons and
        // hides the KOMFORTVERLAENGERUNG button; zero applies the normal mode state. Both paths
        // end in Status_HVAC_Mode_changed.
        if(bufferautoValues.Objektwert_Modus_1 != 0)
        {
            tr_hvacmodicw_pf_Status_Objektwert_Modus_1_changed();
        }
        else
        {
            if(bufferautoValues.Komfortverlaengerung_Aktiv != 0)
            {
                tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();
            }
            tr_hvacmodicw_pf_Status_HVAC_Mode_changed();
        }

        // The tvPrio text and the active button's variant icon are applied last, from the final
        // HVAC_Mode and buffer values.
        tr_hvacmodicw_pf_set_text_Prioritaet_InfoText();
        tr_hvacmodicw_pf_update_icon();
        return Mainlayer;
    }

    /**
     * Called on each pass of the HVACMod loop. The size check keeps it from indexing the list
     * until the KOMFORTVERLAENGERUNG button has been added, so that button gets status 2 as soon
     * as it exists when Komfortverlaengerung_Aktiv is 1. It never clears the status.
     */
    private void tr_hvacmodicw_pf_Status_Komfortverlaengerung_Aktiv_changed()
    {
        if(bufferautoValues.Komfortverlaengerung_Aktiv == 1)
        {
            if(HVACIButtons.size() > 4)
            {
                ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(2);
            }
        }
    }

    /**
     * Bit layout of TR_Per_Taste_Waehlbare_Modi: 0x01 KOMFORT, 0x02 STANDBY, 0x04 ECO, 0x08
     * SCHUTZ; higher bits are ignored. Example: 0x0B (binary 1011) sets the flags for KOMFORT,
     * STANDBY and SCHUTZ and clears the one for ECO.
     */
    private void initvalues()
    {
        // HVAC_Mode is taken from the buffer here, so after a restore the grid shows the buffered
        // selection rather than the room's mode.
        HVAC_Mode = bufferautoValues.Modus_Aktuell;
        if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x01) != 0)
        {
            Bedienung_Komfort_laut_Pa_erlaubt = true;
        }
        else
        {
            Bedienung_Komfort_laut_Pa_erlaubt = false;
        }
        if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x02) != 0)
        {
            Bedienung_Standby_laut_Pa_erlaubt = true;
        }
        else
        {
            Bedienung_Standby_laut_Pa_erlaubt = false;
        }
        if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x04) != 0)
        {
            Bedienung_Eco_laut_Pa_erlaubt = true;
        }
        else
        {
            Bedienung_Eco_laut_Pa_erlaubt = false;
        }
        if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x08) != 0)
        {
            Bedienung_Schutz_laut_Pa_erlaubt = true;
        }
        else
        {
            Bedienung_Schutz_laut_Pa_erlaubt = false;
        }
    }

    /**
     * Shows only the largest whole unit, truncated by integer division. For example, 5400 s gives
     * 1 hour (the 90 minutes are not shown), 3599 s gives 59 minutes, 150 s gives 2 minutes and 45
     * s gives 45 seconds. A zero time or a Komfortverlaengerung_Aktiv other than 1 clears the
     * text.
     */
    private void tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed()
    {
        // Both conditions are required, so a leftover time with Komfortverlaengerung_Aktiv 0 is
        // not shown. onHVACClicked relies on this: it sets the flag to 0 and calls here to blank
        // the text.
        if(bufferautoValues.Komfortverlaengerung_Zeit_Aktuell != 0 && bufferautoValues.Komfortverlaengerung_Aktiv == 1)
        {
            int sec = bufferautoValues.Komfortverlaengerung_Zeit_Aktuell;
            String ZeitString;
            // Both units are computed from the full seconds value, so the hour test has to come
            // first or every value of an hour or more would show as minutes.
            int minutes = sec / 60;
            int stunden = sec / 3600;
            if(stunden != 0)
            {
                ZeitString = stunden + " " + res.getString(R.string.stunden);
            }
            else
            {
                if(minutes != 0)
                {
                    ZeitString = minutes + " " + res.getString(R.string.minuten);
                }
                else
                {
                    ZeitString = sec + " " + res.getString(R.string.einheitsekunden);
                }
            }
            setvaluekomfortButton(ZeitString);
        }
        else
        {
            setvaluekomfortButton("");
        }
    }

    /**
     * The same string goes to the on text and the off text, so it stays visible whichever state
     * the KOMFORT button is in. Index BUTTONNUMBER_KOMFORT must already hold that button.
     */
    private void setvaluekomfortButton(String ZeitString)
    {
        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setTextaus(ZeitString);
        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setTextein(ZeitString);
    }

    /**
     * Rebuilds from the room's current values. Each listed button gets status 0 and has its
     * touchability re-derived, then valuesstored is cleared so createLayout copies the room's
     * values over any pending selection. The view that createLayout returns is not used here.
     */
    public void redraw()
    {

        for(View currentbt : HVACIButtons)
        {
            Pushbutton currButton = (Pushbutton) currentbt;
            currButton.setstatus(0);
            // Touchability comes from the bitmask via the view id, so the KOMFORTVERLAENGERUNG
            // button becomes untouchable again here.
            currButton.setttouchable(isButtonchooseable(currentbt.getId()));
        }
        bufferautoValues.valuesstored = false;
        createLayout();
    }

    /**
     * Shared by onCreateView and redraw. It needs creator from onCreateView and the fields read in
     * onCreate, and each call builds new containers and a new button grid.
     */
    private View createLayout()
    {
        defineResources();
        View buttontreffer = null;
        // Container order inside mainView: the optional header first, then the scroll view with
        // the grid, then, in dialog mode, the OK/back row.
        mainView = creator.createMainlayer();
        hsrll = creator.createScrollView(screenwidthinpx);
        LinearLayout mainlayer = creator.createLinearLayout(LinearLayout.VERTICAL, LinearLayout.HORIZONTAL);
        mainlayer.setLayoutParams(new LinearLayout.LayoutParams(screenwidthinpx, LinearLayout.LayoutParams.WRAP_CONTENT));
        String title = getTitle();
        // Only child id 80 has content. For any other id buttontreffer stays null and the id is
        // logged.
        switch(selectedchildID)
        {
            case 80:
                // Skipped while the buffer holds a restored or user-changed state, so a
                // configuration change does not discard a pending selection. redraw clears the
                // flag to force the copy.
                if(!bufferautoValues.valuesstored)
                {
                    // Field-by-field copy from the room's value object. A field added to both
                    // classes must also be added here, or the buffer keeps its previous value for
                    // it.
                    bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Frost_Verz_in_Sek;
                    bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Hitze_Verz_in_Sek;
                    bufferautoValues.TR_Aktiv = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Aktiv;
                    bufferautoValues.Stellgr_H1 = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_H1;
                    bufferautoValues.Stellgr_H2 = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_H2;
                    bufferautoValues.Stellgr_K1 = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_K1;
                    bufferautoValues.Stellgr_K2 = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_K2;
                    bufferautoValues.Stellgr_Belimo = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Stellgr_Belimo;
                    bufferautoValues.TR_Art = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art;
                    bufferautoValues.TR_Modusumschaltart = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Modusumschaltart;
                    bufferautoValues.Modus_Aktuell = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Aktuell;
                    bufferautoValues.Regler_Sperrstatus = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Regler_Sperrstatus;
                    bufferautoValues.Objektwert_Modus_1 = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Objektwert_Modus_1;
                    bufferautoValues.Heizen_Oder_Kuehlen_Flag = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Heizen_Oder_Kuehlen_Flag;
                    bufferautoValues.Modus_Vor_Schutz = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Vor_Schutz;
                    bufferautoValues.Komfortverlaengerung_Aktiv = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Komfortverlaengerung_Aktiv;
                    bufferautoValues.Komfortverlaengerung_Zeit_Aktuell = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Komfortverlaengerung_Zeit_Aktuell;
                    bufferautoValues.Hitzeschutz_aktiv = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Hitzeschutz_aktiv;
                    bufferautoValues.Frostschutz_aktiv = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Frostschutz_aktiv;
                    bufferautoValues.Status_Heizen_Oder_Kuehlen_bei_Schutz = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Status_Heizen_Oder_Kuehlen_bei_Schutz;
                    bufferautoValues.TR_Per_Taste_Waehlbare_Modi = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Per_Taste_Waehlbare_Modi;
                }
                // MenueAutoTempregler adds the grid to mainlayer and returns that same layout.
                buttontreffer = MenueAutoTempregler(mainlayer);
                break;
            default:
                Log.e("AcmeTechnik", "SelectedChildNotFound: " + selectedchildID + " " + getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        // In a pane the title becomes a header view inside the layout. In dialog mode it goes to
        // the dialog window, which only exists when the fragment is shown as a dialog.
        if(mtwopane)
        {
            mainView.addView(creator.createTitleHeader(title));
        }
        else
        {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.graydeep_gradient);
            getDialog().getWindow().setTitle(title);
        }
        // The grid goes into the scroll view, which is added after the header so the title stays
        // on top.
        hsrll.addView(buttontreffer);
        mainView.addView(hsrll);
        // The OK/back row exists only in dialog mode. In a pane nothing is dismissed, and mode
        // changes already reach the activity on each press.
        if(!mtwopane)
        {
            mainView.addView(creator.submenueBackButton(okwaspressed, backwaspressed, mtwopane));
        }
        return mainView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saving the buffer keeps the selected mode and the Komfortverlaengerung state. onCreate
        // reads it back under the same key and marks it as stored.
        outState.putParcelable("buffer", bufferautoValues);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // creator needs the activity context and must exist before createLayout, which builds
        // every container through it.
        creator = new CreatorMenueItem(getActivity());
        return createLayout();
    }

    /**
     * Builds two rows of equal height, each a third of screenwidthinpx. Even loop indices 0, 2 and
     * 4 (KOMFORT, ECO, KOMFORTVERLAENGERUNG) go to the first row; odd indices 1 and 3 (SCHUTZ,
     * STANDBY) go to the second, which tvPrio completes. The status parameter is not read, because
     * createPushbutton starts every button at status 0.
     */
    public LinearLayout HVACMod(int status, Pushbutton.OnPushbuttonClickListener listeners)
    {
        LinearLayout myView = creator.createLinearLayout(LinearLayout.VERTICAL, LinearLayout.VERTICAL);
        myView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams LPHoehe = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, screenwidthinpx / 3, 1);

        LinearLayout ebene1 = creator.createLinearLayout(LinearLayout.HORIZONTAL, 3);
        ebene1.setGravity(Gravity.CENTER);
        ebene1.setLayoutParams(LPHoehe);
        myView.addView(ebene1);
        LinearLayout ebene2 = creator.createLinearLayout(LinearLayout.HORIZONTAL, 3);
        ebene2.setGravity(Gravity.CENTER);
        ebene2.setLayoutParams(LPHoehe);
        myView.addView(ebene2);
        // One LayoutParams instance is shared by all five buttons and tvPrio, so setting margins
        // in the loop applies to every view using it. Each pass sets the same margins.
        LinearLayout.LayoutParams LPHorizontalOben = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);

        // Five buttons, matching the five BUTTONNUMBER constants and the cap on HVACIButtons
        // below.
        int PushbuttonAnzahl = 5;
        Pushbutton[] PushbuttonHVAC = new Pushbutton[PushbuttonAnzahl];
        // Runs one pass more than there are buttons. The last pass (i equal to the length) adds
        // tvPrio after the buttons, so it ends up last in the second row.
        for(int i = 0; i < PushbuttonHVAC.length + 1; i++)
        {
            if(i < PushbuttonHVAC.length)
            {
                // The button id is the HVAC mode it selects
                switch(i)
                {
                    // The switch follows the BUTTONNUMBER order, so the array index equals the
                    // list index each button gets.
                    case 0:
                        PushbuttonHVAC[i] = createPushbutton(listeners, KOMFORT);
                        break;
                    case 1:
                        PushbuttonHVAC[i] = createPushbutton(listeners, SCHUTZ);
                        break;
                    case 2:
                        PushbuttonHVAC[i] = createPushbutton(listeners, ECO);
                        break;
                    case 3:
                        PushbuttonHVAC[i] = createPushbutton(listeners, STANDBY);
                        break;
                    case 4:
                        PushbuttonHVAC[i] = createPushbutton(listeners, KOMFORTVERLAENGERUNG);
                        break;
                }

                // The dimension is read on every pass and truncated to whole pixels; the same
                // margin is used on all four sides.
                int abstandHVACButtons = (int) (res.getDimension(R.dimen.abstandHVACButtons));
                LPHorizontalOben.setMargins(abstandHVACButtons, abstandHVACButtons, abstandHVACButtons, abstandHVACButtons);
                PushbuttonHVAC[i].setLayoutParams(LPHorizontalOben);
                // The cap keeps the list at five entries when HVACMod runs again through redraw.
                // The list then keeps the buttons created on the first build.
                if(HVACIButtons.size() < PushbuttonAnzahl)
                {
                    HVACIButtons.add(PushbuttonHVAC[i]);
                }
                // Parity decides the row: indices 0, 2 and 4 go to the first row, 1 and 3 to the
                // second.
                if((i % 2 == 0))
                {
                    ebene1.addView(PushbuttonHVAC[i]);
                }
                else
                {
                    ebene2.addView(PushbuttonHVAC[i]);
                }
            }
            else if(i == PushbuttonHVAC.length)
            {
                // tvPrio is created and added only on the first build. Later builds only update
                // its text and do not add it to the new second row.
                if(tvPrio == null)
                {
                    tvPrio = new TextView(getActivity());
                    tvPrio.setTextColor(Color.WHITE);
                    // Objektwert_Modus_1 equal to 2 selects the second entry of the prioritaet
                    // array; any other value selects the first.
                    if(bufferautoValues.Objektwert_Modus_1 == 2)
                    {
                        tvPrio.setText(res.getStringArray(R.array.prioritaet)[1]);
                    }
                    else
                    {
                        tvPrio.setText(res.getStringArray(R.array.prioritaet)[0]);
                    }
                    tvPrio.setLayoutParams(LPHorizontalOben);
                    tvPrio.setGravity(Gravity.CENTER);
                    ebene2.addView(tvPrio);
                }
                else if(bufferautoValues.Objektwert_Modus_1 == 2)
                {
                    tvPrio.setText(res.getStringArray(R.array.prioritaet)[1]);
                }
                else
                {
                    tvPrio.setText(res.getStringArray(R.array.prioritaet)[0]);
                }
            }

            // Inside the loop, so it also runs on the passes before the KOMFORTVERLAENGERUNG
            // button exists; its own size check skips those passes.
            tr_hvacmodicw_pf_Status_Komfortverlaengerung_Aktiv_changed();

        }

        return myView;

    }

    /**
     * With a nonzero Objektwert_Modus_1 every button gets status 0 and is made untouchable, and
     * the KOMFORTVERLAENGERUNG button is hidden. With zero that button is shown again, and only
     * mode buttons whose bit is set become touchable; the others keep their current touchability.
     * Mode display and tvPrio text are refreshed in both cases.
     */
    private void tr_hvacmodicw_pf_Status_Objektwert_Modus_1_changed()
    {
        if(bufferautoValues.Objektwert_Modus_1 != 0)
        {
            for(View currButton : HVACIButtons)
            {
                Pushbutton currentbutton = (Pushbutton) currButton;
                currentbutton.setstatus(0);
            }
            lockHVACIButtons();
            // 4 is View.INVISIBLE, so the KOMFORTVERLAENGERUNG button keeps its place in the first
            // row; the 0 passed below is View.VISIBLE.
            hideKomfortverlaengerung(4);
        }
        else
        {
            hideKomfortverlaengerung(0);
            if(Bedienung_Komfort_laut_Pa_erlaubt == true)
            {
                ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setttouchable(true);
            }
            if(Bedienung_Standby_laut_Pa_erlaubt == true)
            {
                ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_STANDBY)).setttouchable(true);
            }
            if(Bedienung_Schutz_laut_Pa_erlaubt == true)
            {
                ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_SCHUTZ)).setttouchable(true);
            }
            if(Bedienung_Eco_laut_Pa_erlaubt == true)
            {
                ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_ECO)).setttouchable(true);
            }

        }
        // Runs after the lock. When TR_Modusumschaltart is not 0, its else branch can make the
        // KOMFORTVERLAENGERUNG button touchable again, for example in ECO.
        tr_hvacmodicw_pf_Status_HVAC_Mode_changed();
        tr_hvacmodicw_pf_set_text_Prioritaet_InfoText();
    }

    /**
     * Only TR_Modusumschaltart 0 fills tvPrio, choosing the text by Objektwert_Modus_1 as HVACMod
     * does; any other value empties it. tvPrio must already exist.
     */
    private void tr_hvacmodicw_pf_set_text_Prioritaet_InfoText()
    {
        if(bufferautoValues.TR_Modusumschaltart == 0)
        {
            if(bufferautoValues.Objektwert_Modus_1 == 2)
            {
                tvPrio.setText(res.getStringArray(R.array.prioritaet)[1]);
            }
            else
            {
                tvPrio.setText(res.getStringArray(R.array.prioritaet)[0]);
            }
        }
        else
        {
            tvPrio.setText("");
        }
    }


    /**
     * buttonid is a list index (BUTTONNUMBER), not a mode. Status 2 is what this class sets on the
     * active button, and 0 on a released one.
     */
    private void setHVACButtonActive(int buttonid)
    {
        ((Pushbutton) HVACIButtons.get(buttonid)).setstatus(2);
    }

    /**
     * Every mode button first gets its variant-5 symbol, and the state is then laid over that.
     * With Objektwert_Modus_1 set and TR_Modusumschaltart 0, only the active button gets status 2
     * and its variant icon. Otherwise the KOMFORTVERLAENGERUNG symbol is set, the active button
     * gets status 2 and its variant icon, the others with their bit set get their default symbol,
     * and the KOMFORTVERLAENGERUNG touchability follows the mode.
     */
    private void tr_hvacmodicw_pf_Status_HVAC_Mode_changed()
    {
        // 263, 282, 275 and 269 are the codes that set_suitable_icon uses for variant 5 of
        // KOMFORT, SCHUTZ, ECO and STANDBY, so buttons whose bit is clear stay in that symbol.
        setsymbolHVAC(BUTTONNUMBER_KOMFORT, 263);
        setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 282);
        setsymbolHVAC(BUTTONNUMBER_ECO, 275);
        setsymbolHVAC(BUTTONNUMBER_STANDBY, 269);

        if(bufferautoValues.Objektwert_Modus_1 != 0 && bufferautoValues.TR_Modusumschaltart == 0)
        {
            // There is no case for other mode values, so a mode outside 1–4 leaves all four
            // buttons in their variant-5 symbol with none marked.
            switch(HVAC_Mode)
            {
                case KOMFORT:
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_KOMFORT, tr_hvacmodicw_pf_get_suitable_iconart());
                    setHVACButtonActive(BUTTONNUMBER_KOMFORT);
                    break;
                case ECO:
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_ECO, tr_hvacmodicw_pf_get_suitable_iconart());
                    setHVACButtonActive(BUTTONNUMBER_ECO);
                    break;
                case STANDBY:
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_STANDBY, tr_hvacmodicw_pf_get_suitable_iconart());
                    setHVACButtonActive(BUTTONNUMBER_STANDBY);
                    break;
                case SCHUTZ:
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_SCHUTZ, tr_hvacmodicw_pf_get_suitable_iconart());
                    setHVACButtonActive(BUTTONNUMBER_SCHUTZ);
                    break;

            }
        }
        else
        {
            // The KOMFORTVERLAENGERUNG button shows 286 in ECO or while Komfortverlaengerung_Aktiv
            // is 1, and 287 otherwise; onHVACClicked uses the same pairing.
            if(HVAC_Mode == ECO || bufferautoValues.Komfortverlaengerung_Aktiv == 1)
            {
                setsymbolHVAC(BUTTONNUMBER_KOMFORTVERLAENG, 286);
            }
            else
            {
                setsymbolHVAC(BUTTONNUMBER_KOMFORTVERLAENG, 287);
            }
            // Inactive buttons whose bit is set get the default code (260, 266, 272 or 278), which
            // is the same code set_suitable_icon uses for variant 2.
            switch(HVAC_Mode)
            {
                case KOMFORT:
                    setHVACButtonActive(BUTTONNUMBER_KOMFORT);
                    if(Bedienung_Standby_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_STANDBY, 266);
                    }
                    if(Bedienung_Schutz_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 278);
                    }
                    if(Bedienung_Eco_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_ECO, 272);
                    }
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_KOMFORT, tr_hvacmodicw_pf_get_suitable_iconart());
                    // In KOMFORT the KOMFORTVERLAENGERUNG button stays touchable only while
                    // Komfortverlaengerung_Aktiv is nonzero, so it can be pressed back to status
                    // 0. Otherwise it is released and locked.
                    if(bufferautoValues.Komfortverlaengerung_Aktiv == 0)
                    {
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(false);
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    }
                    else
                    {
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(true);
                    }

                    break;
                // In ECO the KOMFORTVERLAENGERUNG button is released but touchable, so pressing it
                // switches to KOMFORT with Komfortverlaengerung_Aktiv set.
                case ECO:
                    setHVACButtonActive(BUTTONNUMBER_ECO);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(true);
                    if(Bedienung_Komfort_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_KOMFORT, 260);
                    }
                    if(Bedienung_Standby_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_STANDBY, 266);
                    }
                    if(Bedienung_Schutz_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 278);
                    }
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_ECO, tr_hvacmodicw_pf_get_suitable_iconart());
                    break;
                // STANDBY and SCHUTZ lock and release the KOMFORTVERLAENGERUNG button, as KOMFORT
                // does when Komfortverlaengerung_Aktiv is 0.
                case STANDBY:
                    setHVACButtonActive(BUTTONNUMBER_STANDBY);
                    if(Bedienung_Komfort_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_KOMFORT, 260);
                    }
                    if(Bedienung_Schutz_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 278);
                    }
                    if(Bedienung_Eco_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_ECO, 272);
                    }
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_STANDBY, tr_hvacmodicw_pf_get_suitable_iconart());
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(false);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    break;
                case SCHUTZ:
                    setHVACButtonActive(BUTTONNUMBER_SCHUTZ);
                    if(Bedienung_Komfort_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_KOMFORT, 260);
                    }
                    if(Bedienung_Standby_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_STANDBY, 266);
                    }
                    if(Bedienung_Eco_laut_Pa_erlaubt == true)
                    {
                        setsymbolHVAC(BUTTONNUMBER_ECO, 272);
                    }
                    tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_SCHUTZ, tr_hvacmodicw_pf_get_suitable_iconart());
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(false);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    break;

            }
        }
    }

    /**
     * Only the current mode's button gets a variant icon; the others keep the symbols set
     * elsewhere. A mode outside 1–4 changes nothing.
     */
    private void tr_hvacmodicw_pf_update_icon()
    {
        switch(HVAC_Mode)
        {
            case KOMFORT:
                tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_KOMFORT, tr_hvacmodicw_pf_get_suitable_iconart());
                break;
            case ECO:
                tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_ECO, tr_hvacmodicw_pf_get_suitable_iconart());
                break;
            case STANDBY:
                tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_STANDBY, tr_hvacmodicw_pf_get_suitable_iconart());
                break;
            case SCHUTZ:
                tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(BUTTONNUMBER_SCHUTZ, tr_hvacmodicw_pf_get_suitable_iconart());
                break;

        }
    }

    // Icon variant from controller type, actuating values, mode object and operability of the current mode
    private int tr_hvacmodicw_pf_get_suitable_iconart()
    {
        // Starts at 2, which is also the result for any TR_Art outside 0–5 or any HVAC_Mode
        // outside 1–4. Below, "selectable" means Objektwert_Modus_1 is 0 and the mode's Bedienung
        // flag is true. In single-value branches the pairs are 0 (selectable) or 3 for a nonzero
        // Stellgr_H1, 1 or 4 for a nonzero Stellgr_K1, and 2 or 5 when that value is zero. The
        // SCHUTZ precedence tests give 6 (selectable) or 7.
        int iconart = 2;
        switch(bufferautoValues.TR_Art)
        {
            // TR_Art 0 looks at Stellgr_H1 only. Example: KOMFORT with Stellgr_H1 30,
            // Objektwert_Modus_1 0 and the KOMFORT flag true gives 0, and the same with
            // Objektwert_Modus_1 1 gives 3. Stellgr_H1 0 gives 5 with the flag false and 2 with it
            // true.
            case 0:
            {
                switch(HVAC_Mode)
                {
                    case KOMFORT:
                    {
                        if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                        {
                            iconart = 3;
                        }
                        else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                        {
                            iconart = 0;
                        }
                        else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }


                    }
                    break;
                    case STANDBY:
                    {
                        if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                        {
                            iconart = 3;
                        }
                        else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                        {
                            iconart = 0;
                        }
                        else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }

                    }
                    break;
                    case ECO:
                    {
                        if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                        {
                            iconart = 3;
                        }
                        else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                        {
                            iconart = 0;
                        }
                        else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }

                    }
                    break;
                    case SCHUTZ:
                    {
                        // For SCHUTZ, Frostschutz_aktiv 0 together with a nonzero
                        // TR_Sollwert_Frost_Verz_in_Sek takes precedence over Stellgr_H1. It
                        // yields 6 only when SCHUTZ is selectable, otherwise 7.
                        if(bufferautoValues.Frostschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek != 0))
                        {
                            if(bufferautoValues.Objektwert_Modus_1 != 0)
                            {
                                iconart = 7;
                            }
                            else if(Bedienung_Schutz_laut_Pa_erlaubt)
                            {
                                iconart = 6;
                            }
                            else
                            {
                                iconart = 7;
                            }
                        }
                        else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                        {
                            iconart = 3;
                        }
                        else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                        {
                            iconart = 0;
                        }
                        else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }

                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            // TR_Art 1 uses Stellgr_H1 and Stellgr_H2. The three nested tests reduce to: both zero
            // gives 2, selectable or not; otherwise selectable gives 0; otherwise 3. Example: H1
            // 0, H2 40, Objektwert_Modus_1 0 and the KOMFORT flag true make the outer test true
            // and the middle test false, so the result is 0.
            case 1:
            {
                switch(HVAC_Mode)
                {
                    case KOMFORT:
                    {
                        if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                                {
                                    iconart = 2;
                                }
                                else
                                {
                                    iconart = 5;
                                }
                            }
                            else
                            {
                                iconart = 0;
                            }
                        }
                        else
                        {
                            iconart = 3;
                        }
                    }
                    break;
                    case STANDBY:
                    {
                        if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                                {
                                    iconart = 2;
                                }
                                else
                                {
                                    iconart = 5;
                                }
                            }
                            else
                            {
                                iconart = 0;
                            }
                        }
                        else
                        {
                            iconart = 3;
                        }

                    }
                    break;
                    case ECO:
                    {
                        if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                                {
                                    iconart = 2;
                                }
                                else
                                {
                                    iconart = 5;
                                }
                            }
                            else
                            {
                                iconart = 0;
                            }
                        }
                        else
                        {
                            iconart = 3;
                        }
                    }
                    break;
                    case SCHUTZ:
                    {
                        // Same Frostschutz precedence as in TR_Art 0, written as one condition: 6
                        // only when Objektwert_Modus_1 is 0 and the SCHUTZ flag is true.
                        if(bufferautoValues.Frostschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek != 0))
                        {
                            if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                            {
                                iconart = 6;
                            }
                            else
                            {
                                iconart = 7;
                            }
                        }
                        else if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                {
                                    iconart = 2;
                                }
                                else
                                {
                                    iconart = 5;
                                }
                            }
                            else
                            {
                                iconart = 0;
                            }
                        }
                        else
                        {
                            iconart = 3;
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            // TR_Art 2 uses Stellgr_K1 only, with 4, 1, 5 and 2 in place of 3, 0, 5 and 2. For
            // SCHUTZ, Hitzeschutz_aktiv 0 together with a nonzero TR_Sollwert_Hitze_Verz_in_Sek
            // takes precedence and gives 6 or 7.
            case 2:
            {
                switch(HVAC_Mode)
                {
                    case KOMFORT:
                    {
                        if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                        {
                            iconart = 4;
                        }
                        else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                        {
                            iconart = 1;
                        }
                        else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }
                    }
                    break;
                    case STANDBY:
                    {
                        if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                        {
                            iconart = 4;
                        }
                        else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                        {
                            iconart = 1;
                        }
                        else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }

                    }
                    break;
                    case ECO:
                    {
                        if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                        {
                            iconart = 4;
                        }
                        else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                        {
                            iconart = 1;
                        }
                        else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }
                    }
                    break;

                    case SCHUTZ:
                    {
                        if(bufferautoValues.Hitzeschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek != 0))
                        {
                            if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                            {
                                iconart = 6;
                            }
                            else
                            {
                                iconart = 7;
                            }

                        }
                        else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                        {
                            iconart = 4;
                        }
                        else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                        {
                            iconart = 1;
                        }
                        else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                        {
                            iconart = 5;
                        }
                        else
                        {
                            iconart = 2;
                        }

                    }
                    break;
                    // The explicit 2 equals the starting value, so a mode outside 1–4 gives the
                    // same result as in the other TR_Art cases.
                    default:
                        iconart = 2;
                        break;
                }
            }
            break;
            // TR_Art 3 picks the side by Heizen_Oder_Kuehlen_Flag: 0 evaluates Stellgr_H1 as
            // TR_Art 0 does, and any other value evaluates Stellgr_K1 as TR_Art 2 does.
            case 3:
            {
                if(bufferautoValues.Heizen_Oder_Kuehlen_Flag == 0)
                {
                    switch(HVAC_Mode)
                    {
                        case KOMFORT:
                        {
                            if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                            {
                                iconart = 3;
                            }
                            else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0)))
                            {
                                // Reaching this branch with Stellgr_H1 nonzero already means
                                // Objektwert_Modus_1 is 0 and the KOMFORT flag is true, because
                                // the first test caught every other case. No flag check is needed
                                // here.
                                iconart = 0;
                            }
                            else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;
                        case STANDBY:
                        {
                            if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                            {
                                iconart = 3;
                            }
                            else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                            {
                                iconart = 0;
                            }
                            else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }

                        }
                        break;
                        case ECO:
                        {
                            if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                            {
                                iconart = 3;
                            }
                            else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                            {
                                iconart = 0;
                            }
                            else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;
                        case SCHUTZ:
                        {
                            // The Frostschutz precedence comes first. After it,
                            // Status_Heizen_Oder_Kuehlen_bei_Schutz 0 evaluates Stellgr_H1 as for
                            // the other modes, and any other status gives 6 or 7 by selectability
                            // alone.
                            if(bufferautoValues.Frostschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek != 0))
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;
                                }
                            }
                            else if(bufferautoValues.Status_Heizen_Oder_Kuehlen_bei_Schutz == 0)
                            {
                                if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                                {
                                    iconart = 3;
                                }

                                else if((bufferautoValues.Stellgr_H1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && Bedienung_Schutz_laut_Pa_erlaubt))
                                {
                                    iconart = 0;
                                }
                                else if((bufferautoValues.Stellgr_H1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                                {
                                    iconart = 5;
                                }
                                else
                                {
                                    iconart = 2;
                                }
                            }
                            else
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {

                                    iconart = 7;
                                }
                            }

                        }
                        break;
                        default:
                            break;
                    }
                }
                else
                {
                    // With a nonzero Heizen_Oder_Kuehlen_Flag, KOMFORT, STANDBY and ECO evaluate
                    // Stellgr_K1 with results 4, 1, 5 and 2.
                    switch(HVAC_Mode)
                    {
                        case KOMFORT:
                        {
                            if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                            {
                                iconart = 4;
                            }
                            else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                            {
                                iconart = 1;
                            }
                            else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;
                        case STANDBY:
                        {
                            if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                            {
                                iconart = 4;
                            }
                            else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                            {
                                iconart = 1;
                            }
                            else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;
                        case ECO:
                        {
                            if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                            {
                                iconart = 4;
                            }
                            else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                            {
                                iconart = 1;
                            }
                            else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;

                        case SCHUTZ:
                        {
                            // Here the Hitzeschutz precedence comes first. After it, only status 1
                            // evaluates Stellgr_K1, and any other status, including 0, gives 6 or
                            // 7.
                            if(bufferautoValues.Hitzeschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek != 0))
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;
                                }

                            }
                            else if(bufferautoValues.Status_Heizen_Oder_Kuehlen_bei_Schutz == 1)
                            {
                                if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                                {
                                    iconart = 4;
                                }
                                else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                {
                                    iconart = 1;
                                }
                                else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                                {
                                    iconart = 5;
                                }
                                else
                                {
                                    iconart = 2;
                                }
                            }
                            else
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {

                                    iconart = 7;
                                }
                            }

                        }
                        break;
                        default:
                            iconart = 2;
                            break;
                    }
                }

            }
            break;

            // TR_Art 4 uses both values on the Heizen_Oder_Kuehlen_Flag 0 side (Stellgr_H1 and
            // Stellgr_H2, reduced as in TR_Art 1). On the other side it uses Stellgr_K1 alone, as
            // TR_Art 2 does.
            case 4:
            {
                if(bufferautoValues.Heizen_Oder_Kuehlen_Flag == 0)
                {
                    switch(HVAC_Mode)
                    {
                        case KOMFORT:
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 0;
                                }
                            }
                            else
                            {
                                iconart = 3;
                            }
                        }
                        break;
                        case STANDBY:
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 0;
                                }
                            }
                            else
                            {
                                iconart = 3;
                            }
                        }
                        break;
                        case ECO:
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 0;
                                }
                            }
                            else
                            {
                                iconart = 3;
                            }
                        }
                        break;

                        case SCHUTZ:
                        {
                            // The Frostschutz precedence comes first. Status 0 then runs the
                            // two-value Stellgr_H test, and other statuses give 6 or 7 by
                            // selectability.
                            if(bufferautoValues.Frostschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek != 0))
                            {

                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;
                                }


                            }
                            else if(bufferautoValues.Status_Heizen_Oder_Kuehlen_bei_Schutz == 0)
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true))
                                    {
                                        if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                        {
                                            iconart = 2;
                                        }
                                        else
                                        {
                                            iconart = 5;
                                        }
                                    }
                                    else
                                    {
                                        iconart = 0;
                                    }
                                }
                                else
                                {
                                    iconart = 3;
                                }
                            }
                            else
                            {

                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {

                                    iconart = 7;
                                }
                            }
                        }
                        break;
                        default:
                            break;
                    }


                }
                else
                {

                    switch(HVAC_Mode)
                    {
                        case KOMFORT:
                        {
                            if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                            {
                                iconart = 4;
                            }
                            else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                            {
                                iconart = 1;
                            }
                            else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;
                        case STANDBY:
                        {
                            if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                            {
                                iconart = 4;
                            }
                            else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                            {
                                iconart = 1;
                            }
                            else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;
                        case ECO:
                        {
                            if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                            {
                                iconart = 4;
                            }
                            else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                            {
                                iconart = 1;
                            }
                            else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true)))
                            {
                                iconart = 5;
                            }
                            else
                            {
                                iconart = 2;
                            }
                        }
                        break;
                        case SCHUTZ:
                        {
                            // The Hitzeschutz precedence comes first. Status 1 then runs the
                            // single Stellgr_K1 test, and any other status gives 6 or 7.
                            if(bufferautoValues.Hitzeschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek != 0))
                            {

                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;


                                }
                            }
                            else if(bufferautoValues.Status_Heizen_Oder_Kuehlen_bei_Schutz == 1)
                            {
                                if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                                {
                                    iconart = 4;
                                }
                                else if((bufferautoValues.Stellgr_K1 != 0) && ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                {
                                    iconart = 1;
                                }
                                else if((bufferautoValues.Stellgr_K1 == 0) && ((bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true)))
                                {
                                    iconart = 5;
                                }
                                else
                                {
                                    iconart = 2;
                                }
                            }
                            else
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {

                                    iconart = 7;
                                }

                            }
                        }
                        break;
                        default:
                            break;
                    }

                }
            }
            break;

            // TR_Art 5 uses two values on both sides. The flag-0 side matches TR_Art 4, and the
            // other side applies the same reduction to Stellgr_K1 and Stellgr_K2 with results 2, 1
            // and 4.
            case 5:
            {
                if(bufferautoValues.Heizen_Oder_Kuehlen_Flag == 0)
                {
                    switch(HVAC_Mode)
                    {
                        case KOMFORT:
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 0;
                                }
                            }
                            else
                            {
                                iconart = 3;
                            }
                        }
                        break;
                        case STANDBY:
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 0;
                                }
                            }
                            else
                            {
                                iconart = 3;
                            }
                        }
                        break;
                        case ECO:
                        {
                            if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 0;
                                }
                            }
                            else
                            {
                                iconart = 3;
                            }
                        }
                        break;

                        case SCHUTZ:
                        {
                            if(bufferautoValues.Frostschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Frost_Verz_in_Sek != 0))
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;
                                }
                            }
                            else if(bufferautoValues.Status_Heizen_Oder_Kuehlen_bei_Schutz == 0)
                            {
                                if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                {
                                    if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true))
                                    {
                                        if(((bufferautoValues.Stellgr_H1 == 0) && (bufferautoValues.Stellgr_H2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                        {
                                            iconart = 2;
                                        }
                                        else
                                        {
                                            iconart = 5;
                                        }
                                    }
                                    else
                                    {
                                        iconart = 0;
                                    }
                                }
                                else
                                {
                                    iconart = 3;
                                }
                            }
                            else
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;
                                }
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
                else
                {
                    switch(HVAC_Mode)
                    {
                        case KOMFORT:
                        {
                            // Example: K1 0 and K2 0 give 2. K2 20 with Objektwert_Modus_1 0 and
                            // the KOMFORT flag true gives 1, and K2 20 with Objektwert_Modus_1 1
                            // gives 4.
                            if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Komfort_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Komfort_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 1;
                                }
                            }
                            else
                            {
                                iconart = 4;
                            }
                        }
                        break;
                        case STANDBY:
                        {
                            if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Standby_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Standby_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 1;
                                }
                            }
                            else
                            {
                                iconart = 4;
                            }
                        }
                        break;
                        case ECO:
                        {
                            if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                            {
                                if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Eco_laut_Pa_erlaubt != true))
                                {
                                    if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Eco_laut_Pa_erlaubt == true)))
                                    {
                                        iconart = 2;
                                    }
                                    else
                                    {
                                        iconart = 5;
                                    }
                                }
                                else
                                {
                                    iconart = 1;
                                }
                            }
                            else
                            {
                                iconart = 4;
                            }
                        }
                        break;
                        case SCHUTZ:
                        {
                            // The Hitzeschutz precedence comes first. Status 1 then runs the
                            // two-value Stellgr_K test, and any other status gives 6 or 7.
                            if(bufferautoValues.Hitzeschutz_aktiv == 0 && (bufferautoValues.TR_Sollwert_Hitze_Verz_in_Sek != 0))
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;
                                }
                            }
                            else if(bufferautoValues.Status_Heizen_Oder_Kuehlen_bei_Schutz == 1)
                            {
                                if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                {
                                    if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || (bufferautoValues.Objektwert_Modus_1 != 0) || (Bedienung_Schutz_laut_Pa_erlaubt != true))
                                    {
                                        if(((bufferautoValues.Stellgr_K1 == 0) && (bufferautoValues.Stellgr_K2 == 0)) || ((bufferautoValues.Objektwert_Modus_1 == 0) && (Bedienung_Schutz_laut_Pa_erlaubt == true)))
                                        {
                                            iconart = 2;
                                        }
                                        else
                                        {
                                            iconart = 5;
                                        }
                                    }
                                    else
                                    {
                                        iconart = 1;
                                    }
                                }
                                else
                                {
                                    iconart = 4;
                                }
                            }
                            else
                            {
                                if(bufferautoValues.Objektwert_Modus_1 == 0 && Bedienung_Schutz_laut_Pa_erlaubt)
                                {
                                    iconart = 6;
                                }
                                else
                                {
                                    iconart = 7;
                                }
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
            break;
            default:
                break;
        }

        return iconart;
    }

    // Sets the symbol of the given button from the current mode and the icon variant
    private void tr_hvacmodicw_pf_set_suitable_icon_Button_HVAC(int buttonnumber, int iconart)
    {
        // The code set is chosen by HVAC_Mode, not by buttonnumber, so callers pass the button of
        // the current mode. For KOMFORT, STANDBY and ECO only variants 0, 1, 3, 4 and 5 have codes
        // of their own, and 2, 6, 7 and any other value take the last branch. Example: ECO with
        // variant 3 sets code 276.
        switch(HVAC_Mode)
        {
            case KOMFORT:
                if(iconart == 0)
                {
                    setsymbolHVAC(buttonnumber, 261);
                }
                else if(iconart == 3)
                {
                    setsymbolHVAC(buttonnumber, 264);
                }
                else if(iconart == 1)
                {
                    setsymbolHVAC(buttonnumber, 262);
                }
                else if(iconart == 4)
                {
                    setsymbolHVAC(buttonnumber, 265);
                }
                else if(iconart == 5)
                {
                    setsymbolHVAC(buttonnumber, 263);
                }
                else
                {
                    setsymbolHVAC(buttonnumber, 260);
                }
                break;
            case STANDBY:
                if(iconart == 0)
                {
                    setsymbolHVAC(buttonnumber, 267);
                }
                else if(iconart == 3)
                {
                    setsymbolHVAC(buttonnumber, 270);
                }
                else if(iconart == 1)
                {
                    setsymbolHVAC(buttonnumber, 268);
                }
                else if(iconart == 4)
                {
                    setsymbolHVAC(buttonnumber, 271);
                }
                else if(iconart == 5)
                {
                    setsymbolHVAC(buttonnumber, 269);
                }
                else
                {
                    setsymbolHVAC(buttonnumber, 266);
                }
                break;
            case ECO:
                if(iconart == 0)
                {
                    setsymbolHVAC(buttonnumber, 273);
                }
                else if(iconart == 3)
                {
                    setsymbolHVAC(buttonnumber, 276);
                }
                else if(iconart == 1)
                {
                    setsymbolHVAC(buttonnumber, 274);
                }
                else if(iconart == 4)
                {
                    setsymbolHVAC(buttonnumber, 277);
                }
                else if(iconart == 5)
                {
                    setsymbolHVAC(buttonnumber, 275);
                }
                else
                {
                    setsymbolHVAC(buttonnumber, 272);
                }
                break;
            // Only SCHUTZ has codes for 6 (281) and 7 (285); its last branch, 278, covers variant
            // 2 and any unknown value.
            case SCHUTZ:
                if(iconart == 0)
                {
                    setsymbolHVAC(buttonnumber, 279);
                }
                else if(iconart == 3)
                {
                    setsymbolHVAC(buttonnumber, 283);
                }
                else if(iconart == 1)
                {
                    setsymbolHVAC(buttonnumber, 280);
                }
                else if(iconart == 4)
                {
                    setsymbolHVAC(buttonnumber, 284);
                }
                else if(iconart == 5)
                {
                    setsymbolHVAC(buttonnumber, 282);
                }
                else if(iconart == 6)
                {
                    setsymbolHVAC(buttonnumber, 281);
                }
                else if(iconart == 7)
                {
                    setsymbolHVAC(buttonnumber, 285);
                }
                else
                {
                    setsymbolHVAC(buttonnumber, 278);
                }
                break;
            default:
                break;
        }
    }

    public void handleEvent(View w, int id)
    {

    }

    /**
     * The view id is set to the mode constant, which onHVACClicked switches on and
     * isButtonchooseable checks. Touchability is taken from the bitmask at creation and changed
     * later by the status methods.
     */
    private Pushbutton createPushbutton(Pushbutton.OnPushbuttonClickListener listeners, int buttonId)
    {
        Pushbutton HVACPush = new Pushbutton(getActivity());
        HVACPush.setId(buttonId);
        HVACPush.setttouchable(isButtonchooseable(buttonId));
        HVACPush.setform(6);
        HVACPush.setshowfirstValuee(true);
        HVACPush.setstatus(0);
        HVACPush.setOnClickListener(listeners);
        HVACPush.setfunction(110);
        return HVACPush;

    }

    /**
     * Takes a mode constant, as used for view ids, not a list index. Example: mask 0x06 makes
     * STANDBY and ECO chooseable but not KOMFORT or SCHUTZ. The KOMFORTVERLAENGERUNG button is
     * never chooseable here; Status_HVAC_Mode_changed and onHVACClicked unlock it later. Unknown
     * ids are logged and reported as false.
     */
    private boolean isButtonchooseable(int currentButtonnumber)
    {
        boolean buttonchooseable = true;
        switch(currentButtonnumber)
        {
            case KOMFORT:
                if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x01) == 0)
                {
                    buttonchooseable = false;
                }
                break;
            case SCHUTZ:
                if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x08) == 0)
                {
                    buttonchooseable = false;
                }
                break;
            case ECO:
                if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x04) == 0)
                {
                    buttonchooseable = false;
                }
                break;
            case STANDBY:
                if((bufferautoValues.TR_Per_Taste_Waehlbare_Modi & 0x02) == 0)
                {
                    buttonchooseable = false;
                }
                break;
            case KOMFORTVERLAENGERUNG:
                buttonchooseable = false;
                break;
            default:
                Log.e("AcmeTechnik", "Error unKnown Button ID in is BUttonchooseabhble: " + currentButtonnumber + " " + getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
                buttonchooseable = false;
        }
        return buttonchooseable;
    }

    /**
     * Takes a View visibility value; callers pass 0 (VISIBLE) or 4 (INVISIBLE). The
     * KOMFORTVERLAENGERUNG button is looked up by its list index.
     */
    private void hideKomfortverlaengerung(int showitornot)
    {
        HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG).setVisibility(showitornot);
    }

    /**
     * Makes every listed button untouchable, KOMFORTVERLAENGERUNG included. Statuses are not
     * changed here, so callers release the buttons separately.
     */
    private void lockHVACIButtons()
    {
        for(View currButton : HVACIButtons)
        {
            ((Pushbutton) currButton).setttouchable(false);
        }
    }


    /**
     * The first parameter is a list index (BUTTONNUMBER), despite its name. Codes outside 100–999
     * are ignored. Inside the range, 263 becomes the id "i0263", which is set for both the on and
     * the off state so the symbol does not change when the button toggles.
     */
    private void setsymbolHVAC(int HVACModus, int fontvalue)
    {
        if((fontvalue >= 100) && (fontvalue <= 999))
        {
            String symbid = "i0" + fontvalue;
            ((Pushbutton) HVACIButtons.get(HVACModus)).setTextSymbolIDON(symbid);
            ((Pushbutton) HVACIButtons.get(HVACModus)).setTextSymbolIDOFF(symbid);
        }
    }

    /**
     * Whatever the child id, the handler ends by reporting the current child with action status 0
     * and, in dialog mode, dismissing; ids outside 80–83 are logged first. The mode was already
     * written to the room by changemodus when the button was pressed.
     */
    private View.OnClickListener okwaspressed = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {

            switch(selectedchildID)
            {
                case 80:
                {
                    if(bufferautoValues.valuesstored)
                    {
                    }
                }
                break;
                case 81:
                {
                    if(bufferautoValues.valuesstored)
                    {
                    }
                }
                break;
                case 82:
                {
                    if(bufferautoValues.valuesstored)
                    {
                    }
                }
                break;
                case 83:
                {
                    if(bufferautoValues.valuesstored)
                    {
                    }
                }
                break;
                default:
                    Log.e("AcmeTechnik", "Child not found after pressing OK Button " + getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            mCallback.onItemselectedTempregler(groupPosition, 0, selectedchildID);
            if(!mtwopane)
            {
                dismiss();
            }
        }
    };
    /**
     * Dismisses without calling the activity, so nothing is reverted; mode changes already reached
     * the room and the activity as each button was pressed. In a pane it does nothing.
     */
    private View.OnClickListener backwaspressed = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if(!mtwopane)
            {
                dismiss();
            }
        }
    };

    /**
     * For each press, the pressed button is marked and the KOMFORTVERLAENGERUNG button adjusted.
     * The button of the mode being left is released and given back its default or variant-5
     * symbol. Then changemodus records and reports the new mode. The mode being left is read from
     * the buffer's Modus_Aktuell before changemodus overwrites it.
     */
    public Pushbutton.OnPushbuttonClickListener onHVACClicked = new Pushbutton.OnPushbuttonClickListener()
    {
        @Override
        public void onClick(Pushbutton v, int whichButton, boolean status, int tagvalue, byte[] Value)
        {
            // Only presses with status true are handled. A false status returns before
            // valuesstored is set, so the buffer stays as it is.
            if(!status)
            {
                return;
            }
            // Marks the buffer as holding a user selection, so a createLayout after a
            // configuration change keeps it; redraw clears the mark again.
            bufferautoValues.valuesstored = true;

            switch(v.getId())
            {
                // The KOMFORTVERLAENGERUNG button gets symbol 287, status 0 and is locked. A
                // Komfortverlaengerung_Aktiv of 1 is cleared, which also empties the time text on
                // the KOMFORT button.
                case KOMFORT:
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setstatus(2);
                    setsymbolHVAC(BUTTONNUMBER_KOMFORTVERLAENG, 287);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(false);

                    if(bufferautoValues.Komfortverlaengerung_Aktiv == 1)
                    {
                        bufferautoValues.Komfortverlaengerung_Aktiv = 0;
                        tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();
                    }

                    // Releases the button of the mode being left; there is no case for 1, since
                    // KOMFORT is the button being pressed. Example: leaving ECO (3) gives ECO
                    // status 0 with symbol 272 when its flag is true, or 275 when it is false.
                    switch(bufferautoValues.Modus_Aktuell)
                    {

                        case 4:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_SCHUTZ)).setstatus(0);
                            if(Bedienung_Schutz_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 278);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 282);
                            }
                            break;
                        case 2:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_STANDBY)).setstatus(0);
                            if(Bedienung_Standby_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_STANDBY, 266);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_STANDBY, 269);
                            }
                            break;
                        case 3:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_ECO)).setstatus(0);
                            if(Bedienung_Eco_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_ECO, 272);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_ECO, 275);
                            }
                            break;
                    }
                    // komfortverlaengerungPressed is 0 on this path, so the activity receives
                    // action status 0.
                    changemodus(KOMFORT);
                    break;
                // Same pattern as KOMFORT: the KOMFORTVERLAENGERUNG button is reset and locked,
                // SCHUTZ is marked, and the button of the previous mode (KOMFORT, STANDBY or ECO)
                // is released.
                case SCHUTZ:
                    setsymbolHVAC(BUTTONNUMBER_KOMFORTVERLAENG, 287);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(false);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_SCHUTZ)).setstatus(2);
                    if(bufferautoValues.Komfortverlaengerung_Aktiv == 1)
                    {
                        bufferautoValues.Komfortverlaengerung_Aktiv = 0;
                        tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();
                    }
                    switch(bufferautoValues.Modus_Aktuell)
                    {
                        case 1:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setstatus(0);
                            if(Bedienung_Komfort_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_KOMFORT, 260);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_KOMFORT, 263);
                            }
                            break;
                        case 2:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_STANDBY)).setstatus(0);
                            if(Bedienung_Standby_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_STANDBY, 266);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_STANDBY, 269);
                            }
                            break;
                        case 3:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_ECO)).setstatus(0);
                            if(Bedienung_Eco_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_ECO, 272);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_ECO, 275);
                            }
                            break;
                    }
                    changemodus(SCHUTZ);
                    break;
                // Entering ECO makes the KOMFORTVERLAENGERUNG button available with symbol 286,
                // released but touchable, so the next press on it switches to KOMFORT with
                // Komfortverlaengerung_Aktiv set.
                case ECO:
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_ECO)).setstatus(2);
                    setsymbolHVAC(BUTTONNUMBER_KOMFORTVERLAENG, 286);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(true);
                    if(bufferautoValues.Komfortverlaengerung_Aktiv == 1)
                    {
                        bufferautoValues.Komfortverlaengerung_Aktiv = 0;
                        tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();


                    }

                    switch(bufferautoValues.Modus_Aktuell)
                    {
                        case 1:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setstatus(0);
                            if(Bedienung_Komfort_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_KOMFORT, 260);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_KOMFORT, 263);
                            }
                            break;
                        case 2:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_STANDBY)).setstatus(0);
                            if(Bedienung_Standby_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_STANDBY, 266);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_STANDBY, 269);
                            }
                            break;
                        case 4:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_SCHUTZ)).setstatus(0);
                            if(Bedienung_Schutz_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 278);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 282);
                            }
                            break;
                    }
                    changemodus(ECO);
                    break;
                // Same pattern for STANDBY; the KOMFORTVERLAENGERUNG button is locked as in
                // KOMFORT and SCHUTZ.
                case STANDBY:
                    setsymbolHVAC(BUTTONNUMBER_KOMFORTVERLAENG, 287);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setttouchable(false);
                    ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_STANDBY)).setstatus(2);
                    if(bufferautoValues.Komfortverlaengerung_Aktiv == 1)
                    {
                        bufferautoValues.Komfortverlaengerung_Aktiv = 0;
                        tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();
                    }
                    switch(bufferautoValues.Modus_Aktuell)
                    {
                        case 1:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setstatus(0);
                            if(Bedienung_Komfort_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_KOMFORT, 260);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_KOMFORT, 263);
                            }
                            break;
                        case 3:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_ECO)).setstatus(0);
                            if(Bedienung_Eco_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_ECO, 272);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_ECO, 275);
                            }
                            break;
                        case 4:
                            ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_SCHUTZ)).setstatus(0);
                            if(Bedienung_Schutz_laut_Pa_erlaubt == true)
                            {
                                setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 278);
                            }
                            else
                            {
                                setsymbolHVAC(BUTTONNUMBER_SCHUTZ, 282);
                            }
                            break;
                    }
                    changemodus(STANDBY);
                    break;
                // Status 2 on the pressed KOMFORTVERLAENGERUNG button switches to KOMFORT with
                // Komfortverlaengerung_Aktiv 1. Status 0 switches back to ECO with it 0, and any
                // other status is only logged.
                case KOMFORTVERLAENGERUNG:
                    if(v.getstatus() == 2)
                    {
                        // Code 1 is reported and reset by changemodus below.
                        // Komfortverlaengerung_Aktiv is set only after that call, so at the time
                        // of the notification the buffer still holds the previous flag.
                        komfortverlaengerungPressed = 1;
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(2);
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setstatus(2);
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_ECO)).setstatus(0);
                        // ECO is the mode being left, so its button is released and given its
                        // default or variant-5 symbol.
                        if(Bedienung_Eco_laut_Pa_erlaubt == true)
                        {
                            setsymbolHVAC(BUTTONNUMBER_ECO, 272);
                        }
                        else
                        {
                            setsymbolHVAC(BUTTONNUMBER_ECO, 275);
                        }
                        changemodus(KOMFORT);
                        bufferautoValues.Komfortverlaengerung_Aktiv = 1;
                        // With the flag now 1, the remaining time, if nonzero, appears on the
                        // KOMFORT button.
                        tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();
                    }
                    else if(v.getstatus() == 0)
                    {
                        // Code 2 goes out with changemodus(ECO) below. The flag is cleared and the
                        // time text emptied here, before the mode change is reported.
                        komfortverlaengerungPressed = 2;
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORTVERLAENG)).setstatus(0);
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_KOMFORT)).setstatus(0);
                        ((Pushbutton) HVACIButtons.get(BUTTONNUMBER_ECO)).setstatus(2);
                        bufferautoValues.Komfortverlaengerung_Aktiv = 0;
                        tr_hvacmodicw_pf_Status_Komfortverlaengerung_Zeit_Aktuell_changed();
                        // KOMFORT is the mode being left, so its button gets its default symbol
                        // when its flag is true, otherwise its variant-5 symbol.
                        if(Bedienung_Komfort_laut_Pa_erlaubt == true)
                        {
                            setsymbolHVAC(BUTTONNUMBER_KOMFORT, 260);
                        }
                        else
                        {
                            setsymbolHVAC(BUTTONNUMBER_KOMFORT, 263);
                        }
                        changemodus(ECO);
                    }
                    else
                    {
                        Log.e("AcmeTechnik", "what have you done?" + getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                    break;
            }
            // Give the active mode button its variant icon; the symbols set above and the
            // touchability of the buttons stay, so another mode can be chosen.
            tr_hvacmodicw_pf_update_icon();
        }

        // The navigation, edit, lock and dimming callbacks of the interface have empty bodies;
        // this dialog reacts only to onClick.
        @Override
        public void onAutomatikNavi(int navigroessen)
        {
        }

        @Override
        public void onSystemNavi(int navigroessen)
        {
        }

        @Override
        public void onSeitenNaviClick(int seitenrichtung)
        {
        }

        @Override
        public void onEditTextButtonClick(Pushbutton Etbutton, double Etbuttonvalue, String valuetosend, int datatype, boolean isCommit)
        {
        }

        @Override
        public void lockScreen(boolean unlock)
        {
        }

        @Override
        public void ResetDimmingStatus(Pushbutton object, boolean status)
        {

        }

        @Override
        public void ResetGoInIdle(Pushbutton object, boolean status)
        {

        }
    };



}
