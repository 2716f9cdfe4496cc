package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import de.AlleVik.CorloTouch.ActivityRoomDetail;
import de.AlleVik.CorloTouch.ActivityRoomList;
import de.AlleVik.CorloTouch.FragmentEditClock;
import de.AlleVik.CorloTouch.FragmentEditText;
import de.AlleVik.CorloTouch.MainApplication;
import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.UpdatableActivity;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Auto_Allgemein;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Auto_Parameter;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Alarm;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Bildschirm_Para;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Zeitraeume;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsetttings_Wecker;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Tools;
import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.CorloTouch.tools.Languages;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Automatik_Allg;
import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;
import de.AlleVik.receivedValues.Values_Automatik_Functions;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Allgemeine Activity dient zum darstellen von allen
 * Einstellungen einer bestimmten Gruppe( zB Licht, Automatik, Temperaturregler)
 */
public class ActivitySystemSettingAndAuto extends UpdatableActivity implements
        FragmentSettings.OnSettingElementSelectedListener, FragmentEditClock.EditClockDialogListener,
        FragmentAuto.OnSettingElementSelectedListener, FragmentTempreglerHVAC.OnSettingElementSelectedListener,
        FragmentTempreglerRegler.OnSettingElementSelectedListener,
        FragmentTempreglerSollwerte.OnSettingElementSelectedListener,
        FragmentTempreglerStellgroessen.OnSettingElementSelectedListener,
        FragmentEditText.EditNameDialogListener {

    /**
     * The Room at index actualroom in MainApplication.roomsArray. getInformations assigns it only
     * when the intent carries extras, and styleActionBar reads room.name right after that, so the
     * launching intent must supply them. Every list builder and message builder reads its values
     * from this object.
     */
    private Room room;

    /**
     * The group titles in display order. Index i in this list is the group position that the
     * ExpandableListView reports. In settings mode, room.valuesSettings.listposition maps each
     * fixed section index to an index in this list.
     */
    private List<String> listDataHeader;// header titles
    /**
     * Keyed by the header text. Two headers with the same text would share one entry, and the
     * later put replaces the earlier one. In automation mode the three shading function types all
     * map to the same List instance.
     */
    private HashMap<String, List<String>> listDataChild;// child data in format of header title, child title

    /**
     * A new adapter is created by each call to createlistmenue. setSelectedItem on it marks the
     * child that was clicked last.
     */
    private ExpandableListAdapter listadapter;
    private ExpandableListView ex_listview;
    /**
     * True shows the system settings, false the automation functions. It stays false when the
     * intent has no "fromSettings" extra.
     */
    private boolean settings;
    /**
     * Set only on tablets, through onSettingsChanged. While it is true, the next group click,
     * child click, back press or home press shows the save popup instead and clears the flag, so
     * the following click goes through.
     */
    private boolean minOneValueHasChanged;
    /**
     * Set by changeScreen before a deliberate navigation, so that onPause keeps the sockets open
     * and does not finish. onPause resets it on the next pause.
     */
    private boolean change_Screen = false;
    /**
     * The group the user last tried to expand, or in settings mode the group of the last clicked
     * child. It is saved under "grouppositionPW" and read by onFinishEditPasskey to decide which
     * group to expand or which passkey case applies.
     */
    private int actualgroupPosition;
    /**
     * Index into MainApplication.roomsArray. It defaults to 0 when the extra is missing and is
     * passed back as "actualroom" to the room list or room detail activity.
     */
    private int actualroom;
    /**
     * The save-changes popup. Each createMessageWindow call replaces it with a new window, and
     * both of its buttons dismiss the current one.
     */
    private PopupWindow popupMessage;

    /**
     * True when the configured screen size is large or extra large (see checkIfTablet). This
     * chooses the layout, whether fragments are inline or dialogs, and which activity navigation
     * returns to.
     */
    private boolean mtwopane;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get changed Values out of saved Instance
        if (savedInstanceState != null) {
            // Only the group position survives recreation. Mode, room and list contents are
            // rebuilt from the intent and the room data, so a passkey confirmation after a
            // rotation can still expand the right group.
            actualgroupPosition = savedInstanceState.getInt("grouppositionPW");
        }

        // Get actual room
        getInformations();

        // style the Actionbar
        styleActionBar();

        // Check if Tablet or Smartphone & set view
        mtwopane = checkIfTablet();
        // The content view must be set before createlistmenue looks up R.id.ex_list. The detail
        // fragments are placed into R.id.settingdetail only when mtwopane is true, so that
        // container is needed only in the two-pane layout.
        setview(mtwopane);

        // set data for different activity settings or automatic
        if (settings) {
            // The header and child lists must exist before createlistmenue, because the adapter is
            // constructed with these references. setdataSettings also fills
            // room.valuesSettings.listposition, which the click handlers compare against.
            setdataSettings();
        } else {
            setdataAuto();
        }
        // ex_listview is assigned only here, so both listener setups below must come after this
        // call.
        createlistmenue();

        // Add handler for clicked childs in expandableListview
        ex_listview.setOnChildClickListener(childlistener);

        // Set onclick Listener on Menuelelements
        setclicklisteneronMenues();

    }

    /**
     *
     * Get informations
     *
     */
    private void getInformations() {

        // Without extras, settings stays false, actualroom stays 0 and room is not assigned.
        if (getIntent().getExtras() != null) {

            // Check if user is in settings or in automatic
            if (getIntent().getExtras().containsKey("fromSettings")) {
                // The default true matters only if the key exists with a non-boolean value,
                // because the key is checked first.
                settings = getIntent().getBooleanExtra("fromSettings", true);
            }

            // Get actual room
            if (getIntent().getExtras().containsKey("actualroom")) {
                actualroom = getIntent().getIntExtra("actualroom", 0);
            }

            // Get Room out of application
            room = ((MainApplication) getApplicationContext()).roomsArray.get(actualroom);

        }

    }

    /*
     * Listerner für expandable List View bei MEnüpunkt gedrückt
     */
    ExpandableListView.OnChildClickListener childlistener = new ExpandableListView.OnChildClickListener() {

        // The checks run in a fixed order: pending unsaved changes, then automation parameter
        // warnings, then grayed-out views, and only then a fragment is opened. Each early exit
        // returns true, which consumes the click so the list does nothing further.
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int grouppositionint, int childpositionint, long id) {

            // wenn Änderungen vorgenommen, aber noch nciht abgespeichert wurden, anderes Fragment nicht aufmachen, stattdessen Popup
            if (minOneValueHasChanged) {
                // The flag is cleared before the popup opens (setMessage clears it again). If the
                // popup is dismissed by an outside touch, the next click proceeds without a new
                // prompt.
                minOneValueHasChanged = false;
                setMessage();
                return true;
            }

            // bei Automatik nun testen, ob Funktionsparameter verträglich sind. Bei Bedarf
            // Meldung wegen nicht korrekter Parametereinstellung zurückgeben
            String warnmessage = null;

            // Only automation function IDs 20, 30 and 40 are checked; these three share the
            // autoverdeckung child list in setdataAuto. The group position is used directly as an
            // index into room.valuesAutomatik, which matches the headers only while setdataAuto
            // added a header for every entry before it.
            if (!settings && (room.valuesAutomatik.get(grouppositionint).automatikFunction == 20
                    || room.valuesAutomatik.get(grouppositionint).automatikFunction == 30
                    || room.valuesAutomatik.get(grouppositionint).automatikFunction == 40)) {
                // The child view id, not the child position, selects the rule in checkparasstatic.
                // The child position only picks the title that goes into the warning text.
                warnmessage = checkparametercorrectness(v.getId(), grouppositionint, childpositionint);
            }

            // Wenn Warnung für nicht korrekte Parametereinstellung vorhanden, diese anzeigen
            if (warnmessage != null) {
                // When a warning is shown, no fragment opens and the selection highlight below is
                // not updated.
                Context context = getApplicationContext();
                Toast toast = Toast.makeText(context, warnmessage, Toast.LENGTH_LONG);
                toast.show();
                return true;
            }

            // Wenn ausgegraut, nichts machen
            if (v.getTag() != null) {
                // A child view whose tag equals "disabled" is ignored. An untagged view goes on to
                // open a fragment.
                if (v.getTag().equals("disabled")) {

                    // do nothing
                    return true;
                }
            }

            // Bundel erstellen
            Bundle args = new Bundle();
            // These keys (room, twopane, groupPosition, childPosition, ChildID) are the same ones
            // that backwaspressed and receivedSingleValue rebuild from a fragment's public fields.
            // Any new key has to be added there as well.
            args.putParcelable("room", room);
            args.putBoolean("twopane", mtwopane);
            args.putInt("groupPosition", grouppositionint);
            args.putInt("childPosition", childpositionint);
            args.putInt("ChildID", v.getId());

            // Fragment für Settings erzeugen
            FragmentManager fm = getSupportFragmentManager();
            if (settings) {
                // Only settings mode records the group here. onFinishEditPasskey relies on it to
                // tell whether the Sprache or Zeiträume section was the one prompting.
                actualgroupPosition = grouppositionint;

                FragmentSettings fragmentSettings = (FragmentSettings) fm.findFragmentByTag("SCV");
                // On a phone, an existing dialog tagged "SCV" is kept and no second one is shown.
                // On a tablet, a new instance always replaces whatever is in the detail container,
                // so clicking another child reloads the pane.
                if (fragmentSettings == null || mtwopane) {
                    fragmentSettings = new FragmentSettings();
                    fragmentSettings.setArguments(args);

                    // Tablet oder Smartphone anzeigen
                    if (mtwopane) {
                        // setShowsDialog(false) makes the DialogFragment draw as an ordinary
                        // fragment inside the container instead of a floating window.
                        fragmentSettings.setShowsDialog(false);
                        fm.beginTransaction().replace(R.id.settingdetail, fragmentSettings, "SCV").commit();
                    } else {
                        // show(fm, tag) adds the fragment as a dialog. The "SCV" tag is what
                        // findFragmentByTag later uses in the popup handlers and
                        // onFinishClockDialog.
                        fragmentSettings.show(fm, "SCV");
                    }
                }
            }
            // für Automatic Fragment erzeugen
            else {
                // Function 65 is routed by the child view id: 80 to "fth", 81 to "ftr", 82 to
                // "ftsoll" and 83 to "ftstell". Any other id matches no case, so nothing opens,
                // but the selection below is still updated.
                if (room.valuesAutomatik.get(grouppositionint).automatikFunction == 65) {// Automatik-Id für HVAC
                    // Temperaturregler
                    switch (v.getId()) {
                        // Each case below follows the same pattern with its own fragment class and
                        // tag: reuse an existing dialog on a phone, or replace the pane contents
                        // on a tablet.
                        case 80: {// Modus

                            FragmentTempreglerHVAC fragmentTempeglerHVAC = (FragmentTempreglerHVAC) fm.findFragmentByTag("fth");
                            if (fragmentTempeglerHVAC == null || mtwopane) {
                                fragmentTempeglerHVAC = new FragmentTempreglerHVAC();
                                fragmentTempeglerHVAC.setArguments(args);

                                // Tablet oder Smartphone anzeigen
                                if (mtwopane) {
                                    fragmentTempeglerHVAC.setShowsDialog(false);
                                    fm.beginTransaction().replace(R.id.settingdetail, fragmentTempeglerHVAC, "fth").commit();
                                } else {
                                    fragmentTempeglerHVAC.show(fm, "fth");
                                }
                            }
                            break;
                        }
                        case 81: {// Regler

                            FragmentTempreglerRegler fragmentTempreglerRegler = (FragmentTempreglerRegler) fm.findFragmentByTag("ftr");
                            if (fragmentTempreglerRegler == null || mtwopane) {
                                fragmentTempreglerRegler = new FragmentTempreglerRegler();
                                fragmentTempreglerRegler.setArguments(args);

                                // Tablet oder Smartphone anzeigen
                                if (mtwopane) {
                                    fragmentTempreglerRegler.setShowsDialog(false);
                                    fm.beginTransaction().replace(R.id.settingdetail, fragmentTempreglerRegler, "ftr").commit();
                                } else {
                                    fragmentTempreglerRegler.show(fm, "ftr");
                                }
                            }
                            break;
                        }
                        case 82: {// Sollwerte

                            FragmentTempreglerSollwerte fragmentTempreglerSollwerte = (FragmentTempreglerSollwerte) fm.findFragmentByTag("ftsoll");
                            if (fragmentTempreglerSollwerte == null || mtwopane) {
                                fragmentTempreglerSollwerte = new FragmentTempreglerSollwerte();
                                fragmentTempreglerSollwerte.setArguments(args);

                                // Tablet oder Smartphone anzeigen
                                if (mtwopane) {
                                    fragmentTempreglerSollwerte.setShowsDialog(false);
                                    fm.beginTransaction().replace(R.id.settingdetail, fragmentTempreglerSollwerte, "ftsoll").commit();
                                } else {
                                    fragmentTempreglerSollwerte.show(fm, "ftsoll");
                                }
                            }
                            break;
                        }
                        case 83: {// Stellgrößen

                            FragmentTempreglerStellgroessen fragmentStellGroessen = (FragmentTempreglerStellgroessen) fm.findFragmentByTag("ftstell");
                            if (fragmentStellGroessen == null || mtwopane) {
                                fragmentStellGroessen = new FragmentTempreglerStellgroessen();
                                fragmentStellGroessen.setArguments(args);

                                // Tablet oder Smartphone anzeigen
                                if (mtwopane) {
                                    fragmentStellGroessen.setShowsDialog(false);
                                    fm.beginTransaction().replace(R.id.settingdetail, fragmentStellGroessen, "ftstell").commit();
                                } else {
                                    fragmentStellGroessen.show(fm, "ftstell");
                                }
                            }
                            break;
                        }
                    }
                } else {

                    // All other function IDs share one FragmentAuto under the tag "auto". The
                    // fragment tells the functions apart through the groupPosition and ChildID
                    // arguments.
                    FragmentAuto fragmentAutomatic = (FragmentAuto) fm.findFragmentByTag("auto");
                    if (fragmentAutomatic == null || mtwopane) {
                        fragmentAutomatic = new FragmentAuto();
                        fragmentAutomatic.setArguments(args);

                        // Tablet oder Smartphone anzeigen
                        if (mtwopane) {
                            fragmentAutomatic.setShowsDialog(false);
                            fm.beginTransaction().replace(R.id.settingdetail, fragmentAutomatic, "auto").commit();
                        } else {
                            fragmentAutomatic.show(fm, "auto");
                        }
                    }
                }
            }

            // The list is refreshed first, then the clicked child is marked as selected in the
            // adapter.
            listadapter.notifyDataSetChanged();
            listadapter.setSelectedItem(grouppositionint, childpositionint);

            return true;
        }
    };

    /*
     * testen ob Parameter bei Automatik korrekt eingestellt wurden
     */
    private String checkparametercorrectness(int childid, int grouppositionint, int childpositionint) {
        // The group entry is cast to Values_Automatik_Functions, which the caller ensures by
        // calling this only for function IDs 20, 30 and 40. A result of 1 or 2 picks one of two
        // two-part warning arrays and puts the child title between them. For example, result 1
        // with child 2 gives warnhinweiseBeschattungsart[0] + " " + autoverdeckung[2] + " " +
        // warnhinweiseBeschattungsart[1].
        String warnmessage = null;

        // check beschattung verwenden
        int warnings = checkparasstatic(((Values_Automatik_Functions) room.valuesAutomatik.get(grouppositionint)).Beschattungverwenden,
                room.valuesAutomatik.get(grouppositionint).automatikFunction, childid,
                ((Values_Automatik_Functions) room.valuesAutomatik.get(grouppositionint)).Lamelle_Nachfuehrung,
                ((Values_Automatik_Functions) room.valuesAutomatik.get(grouppositionint)).helligkeitsabhaengigkeitVerwenden);
        // Build warnmessage
        if (warnings == 1) {
            warnmessage = getResources().getStringArray(R.array.warnhinweiseBeschattungsart)[0]
                    + " " + getResources().getStringArray(R.array.autoverdeckung)[childpositionint]
                    + " " + getResources().getStringArray(R.array.warnhinweiseBeschattungsart)[1];
        } else if (warnings == 2) {
            warnmessage = getResources().getStringArray(R.array.warnhinweiseBeschattungsartwennlammele)[0]
                    + " " + getResources().getStringArray(R.array.autoverdeckung)[childpositionint]
                    + " " + getResources().getStringArray(R.array.warnhinweiseBeschattungsartwennlammele)[1];
        }

        // Null means no warning, and onChildClick then continues to open the fragment.
        return warnmessage;
    }

    /*
     * Erzeuge ein Fenster zum Passwort abfragen einer Automatik-Funktion oder der Systemeinstellungen
     */
    private void showpasskeywindow(String passkey) {
        // The expected passkey is handed to the dialog as "passkey". The outcome comes back
        // through onFinishEditPasskey. The dialog is added with getFragmentManager, not the
        // support manager, so the support tag lookups elsewhere do not find it.
        Bundle args = new Bundle();
        args.putString("passkey", passkey);

        FragmentEditText fragmentPasskey = new FragmentEditText();
        fragmentPasskey.setArguments(args);
        fragmentPasskey.show(getFragmentManager(), "Passkeydialog");
    }

    /*
     * OnclickListener für MenuPunkt setzen
     */
    private void setclicklisteneronMenues() {

        // Collapsing an expanded group always passes through to the default handling. Only the
        // expansion of a collapsed group can be blocked by the unsaved-change popup, a missing
        // temperature controller or a passkey prompt.
        ex_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // wenn Änderungen vorgenommen, aber noch nicht abgespeichert wurden, anderes Fragment nicht aufmachen, stattdessen Popup
                if (minOneValueHasChanged) {

                    // As with child clicks, the flag is cleared so the next group click is not
                    // blocked again.
                    minOneValueHasChanged = false;
                    setMessage();
                    return true;
                }
                // Wenn nicht ausgeklappt, sondern einklappen ( sobald ausgeklappt, habe ich schon die komplette Liste)
                if (!ex_listview.isGroupExpanded(groupPosition)) {
                    // Stored before any prompt, so that a correct passkey can expand this group
                    // later in onFinishEditPasskey.
                    actualgroupPosition = groupPosition;
                    // testen ob Passkeyabfrage benötigt wird
                    if (settings) {
                        // Systemeinstellungen

                        // Bildschirmeinstellungen & Abfrage
                        if (groupPosition == room.valuesSettings.listposition.get(0)) {// Sprache

                        } else if (groupPosition == room.valuesSettings.listposition.get(1)) {// Bildschirm
                            // The settings branches compare against listposition entries 0 to 5.
                            // Sections 1, 2, 3 and 5 ask for their own passkey whenever it is not
                            // the empty string; Sprache and Zeiträume open freely here. With the
                            // alarm section hidden, listposition.get(3) is -1, which no group
                            // position equals.
                            if (!"".equals(room.valuesSettings.passkeyBildschirm)) {
                                showpasskeywindow(room.valuesSettings.passkeyBildschirm);
                                // Menüpunkt zurückklappen, da noch nicht erlaubt
                                parent.collapseGroup(groupPosition);
                                // Returning true consumes the click so the group stays closed. The
                                // expansion happens only after the passkey dialog reports success.
                                return true;
                            }
                        } else if (groupPosition == room.valuesSettings.listposition.get(2)) {// Ambientebelichtung
                            if (!"".equals(room.valuesSettings.passkeyAmbiente)) {
                                showpasskeywindow(room.valuesSettings.passkeyAmbiente);
                                // Menüpunkt zurückklappen, da noch nicht erlaubt
                                parent.collapseGroup(groupPosition);
                                return true;
                            }
                        } else if (groupPosition == room.valuesSettings.listposition.get(3)) {// Alarm
                            if (!"".equals(room.valuesSettings.passkeyAlarm)) {
                                showpasskeywindow(room.valuesSettings.passkeyAlarm);
                                // Menüpunkt zurückklappen, da noch nicht erlaubt
                                parent.collapseGroup(groupPosition);
                                return true;
                            }

                        } else if (groupPosition == room.valuesSettings.listposition.get(4)) {// Zeiträume

                        } else if (groupPosition == room.valuesSettings.listposition.get(5)) {// Wecker
                            if (!"".equals(room.valuesSettings.passkeyWecker)) {
                                showpasskeywindow(room.valuesSettings.passkeyWecker);
                                // Menüpunkt zurückklappen, da noch nicht erlaubt
                                parent.collapseGroup(groupPosition);
                                return true;
                            }
                        }
                    } else {
                        // Automatikparameter

                        // Temperaturregler -> für vorhandene checken, ob User freigegeben
                        if (room.valuesAutomatik.get(groupPosition).automatikFunction == 65) {// Automatik-Id für HVAC
                            // Temperaturregler
                            // Wenn nicht vorhanden
                            if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Aktiv == 0) {
                                // A temperature-controller group whose TR_Aktiv is 0 cannot be
                                // opened at all. The toast explains why, and no passkey is asked
                                // for.
                                String text = getResources().getString(R.string.hinweisKeineTemperatur);
                                Context context = getApplicationContext();
                                Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                                toast.show();
                                // Menüpunkt zurückklappen, da noch nicht erlaubt
                                parent.collapseGroup(groupPosition);
                                return true;
                            }
                        }
                        // Wenn Passkeyabfrage benötigt, diese nun ausführen
                        if (!"".equals(room.valuesAutomatik.get(groupPosition).passkey)) {
                            // Every automation entry can carry a passkey. The empty string means
                            // no prompt, and the group expands right away.
                            showpasskeywindow(room.valuesAutomatik.get(groupPosition).passkey);
                            // Menüpunkt zurückklappen, da noch nicht erlaubt
                            parent.collapseGroup(groupPosition);
                            return true;
                        }
                    }
                }
                // False lets the ExpandableListView expand or collapse the group in the normal
                // way.
                return false;
            }
        });

        // Expand listview
        ex_listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // NIX
            }
        });

        // Collapse listview
        ex_listview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

    }

    /*
     * Funktion für Listerzeugung
     */
    private void createlistmenue() {

        // initialisieren listadapter
        listadapter = new ExpandableListAdapter(this, listDataHeader, listDataChild, room, settings);
        // A repeated call (after a text language change in onSystemItemselected) creates a new
        // adapter, and the caller then reattaches both listener sets.
        ex_listview = (ExpandableListView) findViewById(R.id.ex_list);
        ex_listview.setAdapter(listadapter);

    }

    /*
     * Stylt die Actionbar
     */
    @SuppressLint("NewApi")
    private void styleActionBar() {
        // getActionBar is the platform action bar, not the support one. This needs settings and
        // room to be set already, which is why getInformations runs first.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(false);
        if (settings) {
            getActionBar().setTitle(getResources().getString(R.string.systemeinstellungenvon) + " " + room.name);
        } else {
            getActionBar().setTitle(getResources().getString(R.string.automatikeinstellungenvon) + " " + room.name);
        }
        // setHomeAsUpIndicator exists only from API level 18, so older devices keep the default up
        // arrow.
        if (Build.VERSION.SDK_INT >= 18) {// Versionsabfrage
            getActionBar().setHomeAsUpIndicator(R.drawable.arrow_up);
        }
    }

    /*
     * Soll Anzeigen ob Gerät ein Phone oder Tablet ist
     */
    private boolean checkIfTablet() {
        // The mask keeps only the size bits of screenLayout. Large (3) and xlarge (4) give true;
        // small (1), normal (2) and undefined (0) give false, which selects the single-pane
        // layout.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /*
     * View setzen für large oder small Einzelbildschirm dependend ob man ein Tablet oder Phone hat
     */
    private void setview(boolean mtwopane) {

        // The two layouts must both contain R.id.ex_list. Only the two-pane one is used with
        // R.id.settingdetail transactions.
        if (mtwopane) {
            setContentView(R.layout.activity_system_and_automatic);
        } else {
            setContentView(R.layout.activity_system_and_automatic_single_pane);
        }

    }

    /*
     * Liest den Textnamen der Automatikfunktion entsprechen der Sprache aus und
     * gibt diesen zurück
     */
    private String getStringName(int z) {

        // Dependent on selected languae from the room object display special texts
        String name = "";
        // languagetext 0 to 5 selects Sprache_A to Sprache_F of the entry at index z. Any other
        // value falls back to Sprache_A, so a name is always returned, possibly null if the field
        // is null.
        switch (room.valuesSettings.languagetext) {
            case 0:
                name = room.valuesAutomatik.get(z).Sprache_A;
                break;
            case 1:
                name = room.valuesAutomatik.get(z).Sprache_B;
                break;
            case 2:
                name = room.valuesAutomatik.get(z).Sprache_C;
                break;
            case 3:
                name = room.valuesAutomatik.get(z).Sprache_D;
                break;
            case 4:
                name = room.valuesAutomatik.get(z).Sprache_E;
                break;
            case 5:
                name = room.valuesAutomatik.get(z).Sprache_F;
                break;
            default:// default language for error is first
                name = room.valuesAutomatik.get(z).Sprache_A;
                break;
        }
        return name;
    }

    /*
     * Füllt die Hashmap fuer Automatik Menue
     */
    private void setdataAuto() {

        // get the string resources
        Resources res = getResources();

        int languageID = room.valuesSettings.languagetext;

        // Übernehme Textnamen der Funktionen in entsprechender Spreche (textID)
        String[] headerlistname = new String[room.valuesAutomatik.size()];

        // Entry 0 always gets the first autoArten resource text instead of its stored per-language
        // name. The loop below therefore starts at index 1.
        String[] localautoarten = res.getStringArray(R.array.autoArten);
        // Allgemeines Article in Klartext schreiben
        headerlistname[0] = localautoarten[0];

        // headerlistname has one slot per valuesAutomatik entry, even for entries the switch below
        // skips.
        for (int z = 1; z < room.valuesAutomatik.size(); z++) {
            // Dependent on selected languae from the room object display special texts
            headerlistname[z] = getStringName(z);
        }

        // Fresh collections on each call, so headers from an earlier build never remain.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // String für die endgültige Hashmap definieren
        String[] arrays = res.getStringArray(R.array.allgautoeinstellungen);
        // Füllen für allgemeiner Automatiksettings
        List<String> allgarray = new ArrayList<String>();
        // Each resource array is copied once into its own list. Several headers can then share
        // that list instance in listDataChild.
        for (String element : arrays) {
            allgarray.add(element);
        }

        // Füllen für Fenster
        arrays = res.getStringArray(R.array.autofenster);
        List<String> fensterarray = new ArrayList<String>();
        for (String element : arrays) {
            fensterarray.add(element);
        }

        // Füllen für licht automatik
        arrays = res.getStringArray(R.array.autoLicht);
        List<String> lichtarray = new ArrayList<String>();
        for (String element : arrays) {
            lichtarray.add(element);
        }

        // Füllen für jalouisen automatik
        arrays = res.getStringArray(R.array.autoverdeckung);
        List<String> jalouisearray = new ArrayList<String>();
        for (String element : arrays) {
            jalouisearray.add(element);
        }

        // Füllen für Lüfter automatik
        arrays = res.getStringArray(R.array.autoluefter);
        List<String> luefterarray = new ArrayList<String>();
        for (String element : arrays) {
            luefterarray.add(element);
        }

        // Füllen für Temperatur Automatik
        arrays = res.getStringArray(R.array.autotemp);
        List<String> temparray = new ArrayList<String>();
        for (String element : arrays) {
            temparray.add(element);
        }

        // Namen in Hashmap schreiben
        for (int j = 0; j < room.valuesAutomatik.size(); j++) {
            // Each recognised function adds one header and keys its child list under the header
            // text just added (the last index). Function 0 and unknown IDs add nothing, which
            // shifts all later header positions. For example, functions 1, 0, 10 give two headers,
            // so the light header sits at position 1 while its entry is at index 2.
            switch (room.valuesAutomatik.get(j).automatikFunction) {
                case 0: {
                    // Wenn nicht vorhanden, nicht eintragen
                    break;
                }
                case 1: {// Allgemeines
                    // Allgemeine Einstellungen
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), allgarray);// Header,
                    // Child data
                    break;
                }
                case 10: {// Licht
                    // Licht
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), lichtarray);
                    break;
                }
                // Jalousie (20), awning (30) and raffstore (40) all use the autoverdeckung
                // children. That shared child order is what checkparametercorrectness relies on
                // when it indexes autoverdeckung by child position.
                case 20: {// JalousienAutomatik
                    // jalousienautomatik
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), jalouisearray);
                    break;
                }
                case 30: {// Markisenautomatik
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), jalouisearray);
                    break;
                }
                case 40: {// Raffstorenautomatik
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), jalouisearray);
                    break;
                }
                case 50: {// Fensterautomatik
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), fensterarray);
                    break;
                }
                case 60: {// Lüfterautomatik
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), luefterarray);
                    break;
                }
                case 65: {// HVAC Automatik
                    listDataHeader.add(headerlistname[j]);
                    listDataChild.put(listDataHeader.get(listDataHeader.size() - 1), temparray);

                    break;
                }
                default: {

                    // The unknown ID is only logged, with the class name and a line number taken
                    // from the current stack trace. No header is added for it.
                    Log.e("ExampleVendor", "AutomatikID not found in ActiviytySystemSettingAndAuto : "
                            + room.valuesAutomatik.get(j).automatikFunction + " " + this.getClass().getSimpleName()
                            + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
                    break;
                }
            }
        }

    }

    /*
     * Füllt die Hashmap fuer Settings Menue
     */
    private void setdataSettings() {

        // get the string resources
        Resources res = getResources();

        // Übernehme Textnamen der Funktionen
        String[] headerlistname = res.getStringArray(R.array.settings_array);

        // listposition is rebuilt on the shared room object, so every handler that compares group
        // positions sees the new mapping after this call.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Listpostiionen on default setzen (wenn nicht benötigt, dann nicht gesetzt, da gleiche Positionen wie bei Gruppenpunkt)
        room.valuesSettings.listposition = new ArrayList<Integer>();
        // One -1 for each settings_array title. The code below sets indices 0 to 5, so that
        // resource needs at least six entries. A section that is not shown keeps -1.
        for (int i = 0; i < headerlistname.length; i++) {
            room.valuesSettings.listposition.add(-1);
        }

        // Nun Werte in die Liste einfügen
        listDataHeader.add(headerlistname[0]);
        room.valuesSettings.listposition.set(0, 0);
        listDataHeader.add(headerlistname[1]);
        room.valuesSettings.listposition.set(1, 1);
        listDataHeader.add(headerlistname[2]);
        room.valuesSettings.listposition.set(2, 2);
        // zp is the next free group position after the three fixed sections. With alarmVerwenden
        // false, listposition becomes [0,1,2,-1,3,4]; with it true, [0,1,2,3,4,5].
        int zp = 3;
        if (room.valuesSettings.alarmVerwenden) {// Alarm
            listDataHeader.add(headerlistname[3]);
            room.valuesSettings.listposition.set(3, zp);
            zp++;
        }
        listDataHeader.add(headerlistname[4]);
        room.valuesSettings.listposition.set(4, zp);
        zp++;
        listDataHeader.add(headerlistname[5]);
        room.valuesSettings.listposition.set(5, zp);

        // Definiere Childs
        // Für Sprache
        String[] arrays = res.getStringArray(R.array.settings_sprache);
        // Only the first 2, 4, 2 and 1 entries of these resource arrays are used as children, so
        // each array needs at least that many items.
        List<String> sprachenarray = new ArrayList<String>();
        sprachenarray.add(arrays[0]);
        sprachenarray.add(arrays[1]);
        // Bildschirmeinstellungen
        arrays = res.getStringArray(R.array.settings_bildschirm);
        List<String> bildschirmarray = new ArrayList<String>();
        bildschirmarray.add(arrays[0]);
        bildschirmarray.add(arrays[1]);
        bildschirmarray.add(arrays[2]);
        bildschirmarray.add(arrays[3]);
        // Ambientebelichtung
        arrays = res.getStringArray(R.array.AmbiBeleuchtung);
        List<String> ambibeleuchtunarray = new ArrayList<String>();
        ambibeleuchtunarray.add(arrays[0]);
        ambibeleuchtunarray.add(arrays[1]);

        // Für Wecker
        arrays = res.getStringArray(R.array.setting_Wecker);
        List<String> wecker = new ArrayList<String>();
        wecker.add(arrays[0]);

        // Nun elemente in Hashmap schreiben
        int z = room.valuesSettings.listposition.get(0);
        // Children are keyed by the header found through listposition, so the key matches the
        // header text at the section's actual position.
        listDataChild.put(listDataHeader.get(z), sprachenarray);
        z = room.valuesSettings.listposition.get(1);
        listDataChild.put(listDataHeader.get(z), bildschirmarray);
        z = room.valuesSettings.listposition.get(2);
        listDataChild.put(listDataHeader.get(z), ambibeleuchtunarray);
        if (room.valuesSettings.alarmVerwenden) {// Alarm
            z = room.valuesSettings.listposition.get(3);
            // The alarm child titles come from the room's alarmName lists for text language 0 to
            // 5, falling back to list A for any other value, the same rule getStringName uses.
            switch (room.valuesSettings.languagetext) {
                case 0:
                    listDataChild.put(listDataHeader.get(z), room.valuesSettings.alarmNameA);
                    break;
                case 1:
                    listDataChild.put(listDataHeader.get(z), room.valuesSettings.alarmNameB);
                    break;
                case 2:
                    listDataChild.put(listDataHeader.get(z), room.valuesSettings.alarmNameC);
                    break;
                case 3:
                    listDataChild.put(listDataHeader.get(z), room.valuesSettings.alarmNameD);
                    break;
                case 4:
                    listDataChild.put(listDataHeader.get(z), room.valuesSettings.alarmNameE);
                    break;
                case 5:
                    listDataChild.put(listDataHeader.get(z), room.valuesSettings.alarmNameF);
                    break;
                default:// default language for error is first
                    listDataChild.put(listDataHeader.get(z), room.valuesSettings.alarmNameA);
                    break;
            }

        }
        z = room.valuesSettings.listposition.get(4);
        // The time-range children follow the same language rule, using the zeitraumName lists.
        switch (room.valuesSettings.languagetext) {
            case 0:
                listDataChild.put(listDataHeader.get(z), room.valuesSettings.zeitraumNameA);
                break;
            case 1:
                listDataChild.put(listDataHeader.get(z), room.valuesSettings.zeitraumNameB);
                break;
            case 2:
                listDataChild.put(listDataHeader.get(z), room.valuesSettings.zeitraumNameC);
                break;
            case 3:
                listDataChild.put(listDataHeader.get(z), room.valuesSettings.zeitraumNameD);
                break;
            case 4:
                listDataChild.put(listDataHeader.get(z), room.valuesSettings.zeitraumNameE);
                break;
            case 5:
                listDataChild.put(listDataHeader.get(z), room.valuesSettings.zeitraumNameF);
                break;
            default:// default language for error is first
                listDataChild.put(listDataHeader.get(z), room.valuesSettings.zeitraumNameA);
                break;
        }
        z = room.valuesSettings.listposition.get(5);
        listDataChild.put(listDataHeader.get(z), wecker);

    }

    /*
     * Wenn Backknopf von System gedrückt wurde
     */
    @Override
    public void onBackPressed() {
        // With unsaved changes the back press only opens the popup, and the activity stays. The
        // next back press leaves.
        if (minOneValueHasChanged) {

            // Es soll ein Popup angezeigt werden, da nicht alle geänderten Daten abgespeichert wurden
            setMessage();
            minOneValueHasChanged = false;

        } else {
            // changeScreen is called only for its change_Screen flag; its intent is not used here.
            // onPause runs after this handler returns, so the flag is set in time and the sockets
            // stay open.
            super.onBackPressed();
            // go to last Activity
            changeScreen();
            defineanimation();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only actualgroupPosition is persisted. onCreate reads it back under the same key.
        outState.putInt("grouppositionPW", actualgroupPosition);
    }

    private void createMessageWindow() {

        // The popup is a vertical layout holding the question text and a row made by
        // CreatorMenueItem, with okwaspressed and backwaspressed as its two handlers.
        LinearLayout wLinearLayout = new LinearLayout(this);
        wLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wLinearLayout.setOrientation(LinearLayout.VERTICAL);
        wLinearLayout.setBackgroundResource(R.drawable.graydeep_gradient_with_frame);

        // Add Textview for message
        TextView wMessage = new TextView(this);
        wMessage.setText(getResources().getString(R.string.aenderungenAbspeichern));
        wMessage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        wMessage.setTextColor(Color.BLACK);
        wMessage.setPadding(10, 0, 10, 0);
        wLinearLayout.addView(wMessage);

        // Add Layout for OK & Cancel
        CreatorMenueItem wObjectCreator = new CreatorMenueItem(this);
        wLinearLayout.addView(wObjectCreator.submenuenavileiste(okwaspressed, backwaspressed, false));

        // create PopupWindow
        popupMessage = new PopupWindow(wLinearLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // Outside touches dismiss the popup without calling either handler. Because the flag was
        // already cleared, the edits then stay neither saved nor reverted.
        popupMessage.setOutsideTouchable(true);
        popupMessage.setFocusable(true);
        popupMessage.setTouchable(true);

        popupMessage.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets every touch reach the popup's normal handling.
                return false;
            }
        });

        // A background drawable is set and then made fully transparent. The window keeps a
        // background, which older platform versions need before outside touches can dismiss a
        // PopupWindow.
        Drawable mDrawable = getResources().getDrawable(R.drawable.i0001);
        popupMessage.setBackgroundDrawable(mDrawable);
        // make background transparent
        popupMessage.getBackground().setAlpha(0);

        // display PopupWindow
        popupMessage.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

    }

    // Listener für Backpressed bei Popup
    private View.OnClickListener backwaspressed = new View.OnClickListener() {

        // Reverts the edits by recreating the open fragment with the same group, child and
        // child-id arguments, built from the room's current values. The tags are checked in the
        // order "SCV", "ftr", "auto", and only the first match is replaced; any other open
        // fragment is left alone. The popup closes in every case.
        @Override
        public void onClick(View v) {

            // Testen in welchem Fragment man gerade ist und diesen Zustand wiederherstellen
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragkall = fm.findFragmentByTag("SCV");

            if (fragkall != null) {

                // Fragment für Settings erzeugen
                Fragment fragment = new FragmentSettings();

                // hol dir Classenvariable
                int childposition = ((FragmentSettings) fragkall).childPosition;
                // These public fields of the displayed fragment carry its position, so the
                // replacement opens on the same item.
                int groupPosition = ((FragmentSettings) fragkall).groupPosition;
                int childID = ((FragmentSettings) fragkall).selectedchildID;
                // Bundel erstellen
                Bundle arg = new Bundle();
                arg.putParcelable("room", room);
                arg.putBoolean("twopane", mtwopane);
                arg.putInt("groupPosition", groupPosition);
                arg.putInt("childPosition", childposition);
                arg.putInt("ChildID", childID);
                fragment.setArguments(arg);
                // replace targets R.id.settingdetail. That exists in the two-pane layout, which is
                // the only mode where minOneValueHasChanged gets set.
                fm.beginTransaction().replace(R.id.settingdetail, fragment, "SCV").commit();

            } else {

                // Suchen nach Temperaturregler
                Fragment fragkall1 = fm.findFragmentByTag("ftr");
                if (fragkall1 != null) {

                    // Fragment für Temperaturregler erzeugen
                    Fragment fragment = new FragmentTempreglerRegler();

                    // hol dir Classenvariable
                    int childposition = ((FragmentTempreglerRegler) fragkall1).childPosition;
                    int groupPosition = ((FragmentTempreglerRegler) fragkall1).groupPosition;
                    int childID = ((FragmentTempreglerRegler) fragkall1).selectedchildID;
                    // Bundel erstellen
                    Bundle arg = new Bundle();
                    arg.putParcelable("room", room);
                    arg.putBoolean("twopane", mtwopane);
                    arg.putInt("groupPosition", groupPosition);
                    arg.putInt("childPosition", childposition);
                    arg.putInt("ChildID", childID);
                    fragment.setArguments(arg);
                    fm.beginTransaction().replace(R.id.settingdetail, fragment, "ftr").commit();

                } else {

                    Fragment fragkall2 = fm.findFragmentByTag("auto");
                    if (fragkall2 != null) {
                        // Fragment für Automatik erzeugen
                        Fragment fragment = new FragmentAuto();

                        // hol dir Classenvariable
                        int childposition = ((FragmentAuto) fragkall2).childPosition;
                        int groupPosition = ((FragmentAuto) fragkall2).groupPosition;
                        int childID = ((FragmentAuto) fragkall2).selectedchildID;
                        // Bundel erstellen
                        Bundle arg = new Bundle();
                        arg.putParcelable("room", room);
                        arg.putBoolean("twopane", mtwopane);
                        arg.putInt("groupPosition", groupPosition);
                        arg.putInt("childPosition", childposition);
                        arg.putInt("ChildID", childID);
                        fragment.setArguments(arg);
                        fm.beginTransaction().replace(R.id.settingdetail, fragment, "auto").commit();
                    }

                }
            }
            // Close popup
            popupMessage.dismiss();
        }
    };

    // Listener für OK bei Popup
    private View.OnClickListener okwaspressed = new View.OnClickListener() {

        // Saving is delegated to the first fragment found among "SCV", "ftr" and "auto", using
        // that fragment's savebuffer. With none found, only the popup closes.
        @Override
        public void onClick(View v) {

            // Testen in welchem Fragment man gerade ist
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragkall = fm.findFragmentByTag("SCV");
            if (fragkall != null) {
                // Daten abspeichern
                ((FragmentSettings) fragkall).savebuffer();
            } else {

                // Suchen nach Temperaturregler
                Fragment fragkall1 = fm.findFragmentByTag("ftr");
                if (fragkall1 != null) {

                    // Daten abspeichern
                    ((FragmentTempreglerRegler) fragkall1).savebuffer();

                }
                // Suchen nach Automatik
                else {
                    Fragment fragkall2 = fm.findFragmentByTag("auto");
                    if (fragkall2 != null) {

                        // Daten abspeichern
                        ((FragmentAuto) fragkall2).savebuffer();

                    }
                }

            }
            // schließe das Fenster
            popupMessage.dismiss();
        }
    };

    /*
     * Popup Window mit Frage nach Änderungen abspeichern?
     */
    private void setMessage() {
        // Clearing here too makes every path to the popup leave the flag false.
        minOneValueHasChanged = false;
        createMessageWindow();
    }

    /*
     * Verwendung wenn icon drop down menu geklickt wurde
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // wenn Änderungen vorgenommen, aber noch nciht abgespeichert wurden, anderes Fragment nicht aufmachen, stattdessen Popup
        if (minOneValueHasChanged) {
            // The home button is gated by the unsaved-change popup in the same way as back.
            minOneValueHasChanged = false;
            setMessage();
            return true;
        }
        // Up navigation goes to the room list on tablets or to the room detail on phones (see
        // changeScreen), and the SYSTEMANDSETTING screen id tells that activity where the user
        // came from.
        if (item.getItemId() == android.R.id.home) {
            // go to last Activity
            Intent intent = changeScreen();

            // Call the synthetic back button to show the parent activity.
            NavUtils.navigateUpTo(this, intent);
            defineanimation();
            return true;
        }
        // Other menu items go to the base implementation.
        return super.onOptionsItemSelected(item);
    }

    private Intent changeScreen() {
        // The screen id comes from an integer resource, so the receiving activity compares against
        // the same resource value.
        int ScreenID = getResources().getInteger(R.integer.SYSTEMANDSETTING);
        return changeScreen(ScreenID);
    }

    /**
     * Ruft activity room list auf bzw. activity room detail
     *
     * @param ScreenID ID des zu wechselnden Screens
     * @return Intent für die aufzurufende Activity
     */
    private Intent changeScreen(int ScreenID) {
        // Must be set before the navigation starts, because the pause it causes would otherwise
        // close both sockets and finish.
        change_Screen = true;// in onPause nicht schließen
        // go to last Activity
        Intent intent;

        // The target activity depends on the layout: the tablet returns to the room list, the
        // phone to the room detail page.
        if (mtwopane) {
            intent = new Intent(this, ActivityRoomList.class);

        } else {
            intent = new Intent(this, ActivityRoomDetail.class);

        }
        // Übergib actualroom and actual page activity roomdetail
        intent.putExtra("actualroom", actualroom);
        // übergib den Wert welcher Wert Settings abfragt, und wo man hin soll
        intent.putExtra("Activity", ScreenID);
        return intent;
    }

    // Animation wenn man zurückgeht
    private void defineanimation() {
        // Applied after finishing or navigating, so it replaces the default transition for the
        // outgoing screen.
        overridePendingTransition(R.anim.goes_in_foreground, R.anim.slide_out_up);
    }

    @Override
    public void onFinishEditDialog(String inputText, double offset, int groupPosition) {

    }

    /**
     * Hands the clock dialog's text to the fragment that opened it: "SCV" in settings mode, "auto"
     * otherwise. That fragment must still be attached when the dialog reports back.
     */
    @Override
    public void onFinishClockDialog(String rettext, int groupPosition, byte[] buffer) {

        // Testen ob man ein Settingsfragment aufgemacht hat oder das Automatikfragment
        FragmentManager fm = getSupportFragmentManager();
        if (settings) {
            FragmentSettings fragkall = (FragmentSettings) fm.findFragmentByTag("SCV");
            fragkall.setclock(rettext);
        } else {
            FragmentAuto fragkall = (FragmentAuto) fm.findFragmentByTag("auto");
            fragkall.setclock(rettext);
        }
    }

    //--------------------------------------------------------------
    // Hier wenn ausgeählt wurde was man veraändert hat
    //--------------------------------------------------------------
    @Override
    public void onSystemItemselected(int groupposition, int childposition) {
        // Sends one changed settings section. The language section goes out only as single values
        // through sendComObjects. Screen, ambience, alarm and time ranges send a serialized
        // structure with command IDs 5, 5, 6 and 8. The alarm clock sends both a single value and
        // a structure with command ID 7.
        int commandID = 0;// Wert welches Command

        int subCommandSubID = 0;

        // Bei Änderung der Textsprache Liste neu aufbauen
        if (groupposition == room.valuesSettings.listposition.get(0) && childposition == 1) {
            setdataSettings();
            createlistmenue();
            ex_listview.setOnChildClickListener(childlistener);
            setclicklisteneronMenues();
        }

        // With the language rebuilt above, this refreshes the new adapter.
        listadapter.notifyDataSetChanged();

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bStream);

        // Muss nicht zur Applikation zurückgehen, da ich nun hier pariain und ohne Übergabe
        // die Subfragmente die Information das andere Element gechangt wurde
        // direkt an Corlo senden kann
        if (groupposition == room.valuesSettings.listposition.get(0)) {

            // The early return skips the structure message at the end, so only sendComObjects
            // transmits.
            sendComObjects(groupposition, childposition);
            return;

        } else if (groupposition == room.valuesSettings.listposition.get(1)) {
            // Screen and ambience both serialize the same screen structure filled from the whole
            // room, under command ID 5.
            Struct_Systemsettings_Bildschirm_Para struct_bildschirm = new Struct_Systemsettings_Bildschirm_Para();
            struct_bildschirm.copyValuesToStruct(room);
            commandID = 5;
            try {
                struct_bildschirm.serialize(out);
            } catch (IOException e) {

                // If serialize throws, the stack trace is printed and the message at the end is
                // still sent with whatever bytes were written.
                e.printStackTrace();
            }
        } else if (groupposition == room.valuesSettings.listposition.get(2)) {
            Struct_Systemsettings_Bildschirm_Para struct_bildschirm = new Struct_Systemsettings_Bildschirm_Para();
            struct_bildschirm.copyValuesToStruct(room);
            commandID = 5;
            try {
                struct_bildschirm.serialize(out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (groupposition == room.valuesSettings.listposition.get(3)) {
            // Struktur für Alarm
            Struct_Systemsettings_Alarm struct_alarm = new Struct_Systemsettings_Alarm();
            // The alarm structure is filled from valuesSettings only. This branch can match only
            // when the alarm section is listed, because otherwise listposition.get(3) is -1.
            struct_alarm.copyValuesToStruct(room.valuesSettings);
            commandID = 6;
            try {
                struct_alarm.serialize(out);
            } catch (IOException e) {

                e.printStackTrace();
            }

        } else if (groupposition == room.valuesSettings.listposition.get(4)) {
            // Welches element groupposition
            subCommandSubID = room.valuesSettings.zeitnummer.get(childposition) & 0xffff;
            // Strukt für dieses element formen
            Struct_Systemsettings_Zeitraeume struct_zeit = new Struct_Systemsettings_Zeitraeume();
            // The time-range structure covers only the clicked child's range. Its number from
            // zeitnummer, masked to 16 bits, becomes the sub-command, so an entry of -1 would be
            // sent as 65535.
            struct_zeit.copyValuesToStruct(room.valuesSettings, childposition);
            commandID = 8;

            try {
                struct_zeit.serialize(out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (groupposition == room.valuesSettings.listposition.get(5)) {
            // Strukt für wecker
            Struct_Systemsetttings_Wecker struct_wecker = new Struct_Systemsetttings_Wecker();
            // The alarm clock sends two messages: first the one-byte value from sendComObjects,
            // then the structure below with command ID 7.
            struct_wecker.copyValuesToStruct(room.valuesSettings);
            // hole dir struktur umd ins array zu schreiben
            try {
                struct_wecker.serialize(out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            sendComObjects(groupposition, childposition);
            commandID = 7;
        } else {
            // A position that matches no listed section is logged and nothing is sent.
            Log.e("ExampleVendor", "Unkonwn Grouppsposition in " + this.getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
            return;
        }

        // Sende nun an Corlo
        byte[] data = bStream.toByteArray();
        // cID 6 marks a structure message, and sID 1 is used for all settings structures. The
        // command and sub-command set above select the section and, for time ranges, the entry.
        MainApplication mApp = (MainApplication) getApplicationContext();
        short cID = 6;//gibt an dass es Struktur ist
        short sID = 1;
        byte[] message = mApp.writebuffer(cID, sID, (short) commandID, (short) subCommandSubID, data);
        mApp.sendTCPMessageWithReachableCheck(message);

    }

    /**
     * Schickt diverse Objekte wie Sprache, Bildschirm ambience einschalten zur Applikation
     */
    private void sendComObjects(int groupposition, int childposition) {

        // Sends single values with cID 5 and sID 1. Command and sub-ID per item: alarm clock 7/1,
        // system language 0/1, text language 0/2, screen brightness 5/5, ambience brightness 5/10,
        // ambience colour 5/14. Combinations that match none of the branches send nothing.
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bStream);
        short commandid = 5;
        short subsubCommandID = 1;
        int value = 0;

        byte[] message;
        if (groupposition == room.valuesSettings.listposition.get(5)) {//wecker
            // The cast keeps the low 8 bits. For example, 200 is stored as the byte -56 with the
            // same bit pattern 0xC8.
            value = room.valuesSettings.wecker;
            byte[] data = new byte[1];
            data[0] = (byte) value;


            MainApplication mApp = (MainApplication) getApplicationContext();
            short cID = 5;
            short sID = 1;
            commandid = (short) 7;
            subsubCommandID = (short) 1;
            message = mApp.writebuffer(cID, sID, commandid, subsubCommandID, data);
            mApp.sendTCPMessageWithReachableCheck(message);


        } else if (groupposition == room.valuesSettings.listposition.get(0)) {
            // Bei ListItem 0 zu Sprache gewechselt
            // Wenn andere Sprache des Systems gewählt wurde, dann  diese abspeichern
            if (childposition == 0) {

                // Hole Textid aus liste
                int id = 0;
                // The stored system language is turned into a numeric ID by
                // Languages.getSystemLanguagesID before it is packed.
                id = Languages.getSystemLanguagesID(room.valuesSettings.languageSystem);// hole TextID
                short sid = (short) id;
                byte[] data = new byte[2];
                short short_value = Tools.swap(sid);
                // The value returned by Tools.swap is written high byte first, at index 0, and low
                // byte second. For example, a returned 0x0201 gives data {0x02, 0x01}.
                data[1] = (byte) (short_value);
                data[0] = (byte) (short_value >> 8);

                MainApplication mApp = (MainApplication) getApplicationContext();
                short cID = 5;
                short sID = 1;
                commandid = (short) 0;
                subsubCommandID = (short) 1;
                message = mApp.writebuffer(cID, sID, commandid, subsubCommandID, data);
                mApp.sendTCPMessageWithReachableCheck(message);

            } else if (childposition == 1) {
                // Bei Textsprache
                // Hole Textid aus liste (textsprache)
                int id = 0;
                // Text language 0 to 5 selects Editierbare_Texte_Sprache_1 to _6. Any other value
                // leaves id at 0, which is then sent.
                if (room.valuesSettings.languagetext == 0) {
                    id = room.valuesSettings.Editierbare_Texte_Sprache_1;
                } else if (room.valuesSettings.languagetext == 1) {
                    id = room.valuesSettings.Editierbare_Texte_Sprache_2;
                } else if (room.valuesSettings.languagetext == 2) {
                    id = room.valuesSettings.Editierbare_Texte_Sprache_3;
                } else if (room.valuesSettings.languagetext == 3) {
                    id = room.valuesSettings.Editierbare_Texte_Sprache_4;
                } else if (room.valuesSettings.languagetext == 4) {
                    id = room.valuesSettings.Editierbare_Texte_Sprache_5;
                } else if (room.valuesSettings.languagetext == 5) {
                    id = room.valuesSettings.Editierbare_Texte_Sprache_6;
                }
                short sid = (short) id;
                byte[] data = new byte[2];
                short short_value = Tools.swap(sid);
                data[1] = (byte) (short_value);
                data[0] = (byte) (short_value >> 8);

                MainApplication mApp = (MainApplication) getApplicationContext();
                short cID = 5;
                short sID = 1;
                commandid = (short) 0;
                subsubCommandID = (short) 2;
                message = mApp.writebuffer(cID, sID, commandid, subsubCommandID, data);
                mApp.sendTCPMessageWithReachableCheck(message);

            }
        } else if (groupposition == room.valuesSettings.listposition.get(1)) {

            // Helligkeitsregelung
            if (childposition == 0) {
                // Wenn gerade keine Helligkeitsregelung
                if (!room.valuesSettings.helligkeitsRegelung) {
                    // Screen brightness is sent only while automatic brightness regulation is off.
                    // Otherwise this branch sends nothing.
                    value = room.valuesSettings.helligkeitBildschirm;
                    byte[] data = new byte[1];
                    data[0] = (byte) value;

                    MainApplication mApp = (MainApplication) getApplicationContext();
                    short cID = 5;
                    short sID = 1;
                    commandid = (short) 5;
                    subsubCommandID = (short) 5;
                    message = mApp.writebuffer(cID, sID, commandid, subsubCommandID, data);
                    mApp.sendTCPMessageWithReachableCheck(message);
                }
            }
        } else if (groupposition == room.valuesSettings.listposition.get(2)) {
            // Helligkeitsregelung für Ambiente einschalten

            if (childposition == 0) {
                // Wenn gerade keine Helligkeitsregelung Ambiente
                if (!room.valuesSettings.helligkeitsRegelungAmbi) {
                    // The same rule applies to the ambience brightness, using its own regulation
                    // flag and sub-ID 10.
                    value = room.valuesSettings.helligkeitBildschirmAmbi;
                    byte[] data = new byte[1];
                    data[0] = (byte) value;

                    MainApplication mApp = (MainApplication) getApplicationContext();
                    short cID = 5;
                    short sID = 1;
                    commandid = (short) 5;
                    subsubCommandID = (short) 10;
                    message = mApp.writebuffer(cID, sID, commandid, subsubCommandID, data);
                    mApp.sendTCPMessageWithReachableCheck(message);

                }

            } else if (childposition == 1) {
                //Wenn Regelung über Rad  Ambiente
                if (room.valuesSettings.farbeEinstellbar | room.valuesSettings.farbeueberRad) {
                    // The non-short-circuit | on two booleans gives the same result as ||: the
                    // colour is sent when either flag is set.
                    byte[] data = new byte[3];
                    // floatToRGB returns three components that are cast to bytes. A component
                    // above 127 keeps its bit pattern, for example 255 becomes the byte -1.
                    short[] v = FunctionsFromCorlo.floatToRGB(room.valuesSettings.farbeAmbi);
                    data[0] = (byte) v[0];
                    data[1] = (byte) v[1];
                    data[2] = (byte) v[2];

                    MainApplication mApp = (MainApplication) getApplicationContext();
                    short cID = 5;
                    short sID = 1;
                    commandid = (short) 5;
                    subsubCommandID = (short) 14;
                    message = mApp.writebuffer(cID, sID, commandid, subsubCommandID, data);
                    mApp.sendTCPMessageWithReachableCheck(message);

                }
            }
        }
    }

    /**
     *
     * @param pagenumber Position der Automatikfunktion in der Liste des Raums
     * @param value int Wert mit dem Index des Elements von automatik (Modus,Basis, usw)
     */
    @Override
    public void onItemselectedAuto(int pagenumber, int value) {

        // pagenumber indexes room.valuesAutomatik. The general entry (function 1) is sent as page
        // 0 with command 0. Light, shading, window and fan entries use their stored page number
        // with command 1. Any other function ID, including 65, returns without sending.
        int commandID = 0;// Wert welches Command
        short pageNumber = 0; //That is the automatic number for the Automatik Function on Corlo

        // The list is refreshed before the message is built, so it shows the new value even when
        // nothing is sent.
        listadapter.notifyDataSetChanged();

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bStream);

        switch (room.valuesAutomatik.get(pagenumber).automatikFunction) {

            // The general entry is cast to Values_Automatik_Allg, and every other sent entry to
            // Values_Automatik_Functions. The function ID checked by the switch must match the
            // entry's actual class.
            case 1: {
                // Allgemeine Einstellungen
                pageNumber = 0; //That is the automatic number for the Setting item General
                Struct_Auto_Allgemein struct_Allgemein = new Struct_Auto_Allgemein();
                struct_Allgemein.copyValuesToStruct((Values_Automatik_Allg) room.valuesAutomatik.get(pagenumber));
                commandID = 0;
                struct_Allgemein.serialize(out);
                break;
            }

            // Each case from here on fills one Struct_Auto_Parameter from the entry and differs
            // only in the comment and the variable name.
            case 10: {
                // Licht
                pageNumber = (short) room.valuesAutomatik.get(pagenumber).pageNumberCorlo; // That is the automatic number for the Setting item ligth
                Struct_Auto_Parameter struct_Licht = new Struct_Auto_Parameter();
                struct_Licht.copyValuesToStruct((Values_Automatik_Functions) room.valuesAutomatik.get(pagenumber));
                commandID = 1; // That is the commandID for Automatic
                try {
                    struct_Licht.serialize(out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 20: {
                // Jalousienautomatik
                pageNumber = (short) room.valuesAutomatik.get(pagenumber).pageNumberCorlo;
                Struct_Auto_Parameter struct_Jalousienautomatik = new Struct_Auto_Parameter();
                struct_Jalousienautomatik.copyValuesToStruct((Values_Automatik_Functions) room.valuesAutomatik.get(pagenumber));
                commandID = 1; // That is the commandID for Automatic
                try {
                    struct_Jalousienautomatik.serialize(out);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            }
            case 30: {
                // Markisenautomatik
                pageNumber = (short) room.valuesAutomatik.get(pagenumber).pageNumberCorlo;
                Struct_Auto_Parameter struct_Markisenautomatik = new Struct_Auto_Parameter();
                struct_Markisenautomatik.copyValuesToStruct((Values_Automatik_Functions) room.valuesAutomatik.get(pagenumber));
                commandID = 1; // That is the commandID for Automatic
                try {
                    struct_Markisenautomatik.serialize(out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 40: {
                // Raffstorenautomatik
                pageNumber = (short) room.valuesAutomatik.get(pagenumber).pageNumberCorlo;
                Struct_Auto_Parameter struct_Raffstorenautomatik = new Struct_Auto_Parameter();
                struct_Raffstorenautomatik.copyValuesToStruct((Values_Automatik_Functions) room.valuesAutomatik.get(pagenumber));
                commandID = 1; // That is the commandID for Automatic
                try {
                    struct_Raffstorenautomatik.serialize(out);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                break;
            }
            case 50: {
                // Fensterautomatik
                pageNumber = (short) room.valuesAutomatik.get(pagenumber).pageNumberCorlo;
                Struct_Auto_Parameter struct_Fensterautomatik = new Struct_Auto_Parameter();
                struct_Fensterautomatik.copyValuesToStruct((Values_Automatik_Functions) room.valuesAutomatik.get(pagenumber));
                commandID = 1; // That is the commandID for Automatic
                try {
                    struct_Fensterautomatik.serialize(out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 60: {
                // Lüfterautomatik
                pageNumber = (short) room.valuesAutomatik.get(pagenumber).pageNumberCorlo;
                Struct_Auto_Parameter struct_Luefter = new Struct_Auto_Parameter();
                struct_Luefter.copyValuesToStruct((Values_Automatik_Functions) room.valuesAutomatik.get(pagenumber));
                commandID = 1; // That is the commandID for Automatic
                try {
                    struct_Luefter.serialize(out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Function 0, 65 and unknown IDs end here, so a temperature controller change reaches
            // the device only through onItemselectedTempregler.
            default: {
                // wenn nicht vorhanden oder unbekannt, nichts senden
                return;
            }

        }
        // Sende nun an Corlo
        byte[] data = bStream.toByteArray();
        MainApplication mApp = (MainApplication) getApplicationContext();
        // sID 4 is used for automation structures. The function's page number goes where the
        // settings messages carry their sub-command.
        short cID = 6;//gibt an dass es Struktur ist
        short sID = 4;

        byte[] message;
        message = mApp.writebuffer(cID, sID, (short) commandID, pageNumber, data);

        mApp.sendTCPMessageWithReachableCheck(message);
    }

    //-----------------------------------------------------------------------------------------------
    //-Für Hier wenn ausgewählt wurde was man veraändert hat-
    //-----------------------------------------------------------------------------------------------
    @Override
    public void onItemselectedTempregler(int grouppositionint, int value1, int childID) {

        // Only controller children 80 (mode) and 81 (controller values) send a message, with cID 5
        // and sID 5. The entry's page number fills the third argument of writebuffer and the
        // sub-command the fourth.
        int subcommandID = 0;// Wert welches Command
        short pageNumber = 0;
        int value = 0;

        // The list is refreshed even when the child id leads to no message.
        listadapter.notifyDataSetChanged();

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bStream);


        byte[] data;
        switch (childID) {
            // Er möchte den Modus ändern
            case 80: {
                // Benutzer möchte Modus ändern

                pageNumber = (short) room.valuesAutomatik.get(grouppositionint).pageNumberCorlo;

                // value1 0 sends the entry's current mode index with sub-command 1. Any other
                // value1 sends sub-command 9 with 1 when value1 is 1 and 0 otherwise. For example,
                // value1 2 sends 0.
                if (value1 == 0) {// Er hat einen Index gesendet, weil er den Wert in der Liste ändert
                    data = new byte[1];
                    value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).Modus_Aktuell;
                    data[0] = (byte) value;
                    subcommandID = 1;

                } else {
                    // Er hat einen Button geändert
                    data = new byte[1];
                    subcommandID = 9;
                    if (value1 == 1) {// über den Button geändert
                        value = 1;
                        data[0] = (byte) value;
                    } else {
                        value = 0;
                        data[0] = (byte) value;
                    }

                }
                // Daten senden
                MainApplication mApp = (MainApplication) getApplicationContext();
                short cID = 5;
                short sID = 5;// Config HVAC
                byte[] message = mApp.writebuffer(cID, sID, pageNumber, (short) subcommandID, data);
                mApp.sendTCPMessageWithReachableCheck(message);
                break;
            }
            case 81: {
                // Regler
                pageNumber = (short) room.valuesAutomatik.get(grouppositionint).pageNumberCorlo;
                // Each controller value is two bytes, low byte at index 0 and high byte at index
                // 1. A value1 that matches none of the cases below leaves data at {0, 0} and
                // subcommandID at 0, and that is still sent.
                data = new byte[2];
                switch (value1) {
                    case 810: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_Basis_Verschiebung;
                        subcommandID = 4;
                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        // The right shift keeps the sign. For example, 245 (0x00F5) gives data
                        // {0xF5, 0x00} and -10 (0xFFF6) gives {0xF6, 0xFF}.
                        data[0] = (byte) (short_value & 0xFFFF);

                        break;
                    }
                    case 811: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_Basissollwert;
                        subcommandID = 11;
                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);


                        break;
                    }
                    case 812: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Komfort_Verlaengerung_Zeit_KO_PA;
                        subcommandID = 10;
                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);
                        break;
                    }
                }
                // The second switch covers the set points 8100 to 8105: comfort, standby and eco,
                // each for cooling and heating, with sub-commands 3, 2, 6, 5, 8 and 7. It writes
                // into the same two-byte array.
                switch (value1) {
                    case 8100: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_Komf_Kuehlen_in_deziGrad;
                        subcommandID = 3;

                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);

                        break;
                    }
                    case 8101: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_Komf_Heizen_in_deziGrad;
                        subcommandID = 2;

                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);

                        break;
                    }
                    case 8102: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_Standby_Kuehlen_in_deziGrad;
                        subcommandID = 6;

                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);

                        break;
                    }
                    case 8103: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_Standby_Heizen_in_deziGrad;
                        subcommandID = 5;

                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);

                        break;
                    }
                    case 8104: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_ECO_Kuehlen_in_deziGrad;
                        subcommandID = 8;

                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);

                        break;
                    }
                    case 8105: {
                        value = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(grouppositionint)).TR_Sollwert_ECO_Heizen_in_deziGrad;
                        subcommandID = 7;

                        short short_value = (short) value;
                        data[1] = (byte) (short_value >> 8);
                        data[0] = (byte) (short_value & 0xFFFF);


                        break;
                    }
                }
                break;
            }
            // Children 82, 83 and any other id return before anything is sent.
            default: {
                // Sollwerte, Stellgrößen und Unbekanntes werden hier nicht gesendet
                return;
            }
        }
        // Daten senden
        MainApplication mApp = (MainApplication) getApplicationContext();
        // The same cID 5 / sID 5 pair as in the mode branch, with the sub-command chosen above.
        short cID = 5;
        short sID = 5;// Config Sollwerte
        byte[] message = mApp.writebuffer(cID, sID, pageNumber, (short) subcommandID, data);
        mApp.sendTCPMessageWithReachableCheck(message);
    }


    /**
     * The list always refreshes. Only in automation mode with simple set does the open temperature
     * fragment redraw from the room values, checked in the order "fth", "ftsoll", "ftstell". An
     * open "ftr" or "auto" fragment is not redrawn. The inner !settings check means forcedaction
     * changes nothing in automation mode.
     */
    @Override
    public void receivedSingleValue(boolean simple, boolean simpleonly, boolean forcedaction) {
        // Aktualisierte auf die Listreenliste setzen
        listadapter.notifyDataSetChanged();

        // Wenn simple andAll Teil auf true gesetzt, ein Message, das Daten geändert wurden empfangen
        if (!settings || !forcedaction) {
            // Wenn nicht die Einstellungen, sondern andereDaten geändert wurden
            if (!settings) {
                // Wenn ein Message geändert wurde, das einen neuen Einzelwert beinhaltet
                if (simple) {
                    // dann wenn man Automatikfunktion offen hat, diese aktualisieren
                    FragmentManager fm = getSupportFragmentManager();

                    listadapter.notifyDataSetChanged();

                    // Bundel erstellen
                    Bundle args = new Bundle();
                    args.putParcelable("room", room);
                    args.putBoolean("twopane", mtwopane);

                    Fragment fragment;
                    int childposition, groupPosition, childID;
                    // The open "fth" fragment is redrawn in place. The same redraw() call is made
                    // in both layouts.
                    FragmentTempreglerHVAC fd1 = (FragmentTempreglerHVAC) fm.findFragmentByTag("fth");
                    if (fd1 != null) {


                        fragment = fm.findFragmentByTag("fth");
                        // hol dir Classenvariable
                        childposition = ((FragmentTempreglerHVAC) fragment).childPosition;
                        groupPosition = ((FragmentTempreglerHVAC) fragment).groupPosition;
                        childID = ((FragmentTempreglerHVAC) fragment).selectedchildID;

                        args.putInt("groupPosition", groupPosition);
                        args.putInt("childPosition", childposition);
                        args.putInt("ChildID", childID);

                        FragmentTempreglerHVAC fragmentTempeglerHVAC = new FragmentTempreglerHVAC();
                        fragmentTempeglerHVAC.setArguments(args);

                        // Tablet oder Smartphone anzeigen
                        if (mtwopane) {
                            ((FragmentTempreglerHVAC) fragment).redraw();
                        } else {

                            ((FragmentTempreglerHVAC) fragment).redraw();
                        }


                    } else {
                        // Ist der Temperaturregler offen, wird nichts neu gezeichnet
                        Fragment fd2 = fm.findFragmentByTag("ftr");
                        // While "ftr" is open, neither "ftsoll" nor "ftstell" is checked.
                        if (fd2 == null) {
                            // Suchen nach Sollwerten
                            Fragment fd3 = fm.findFragmentByTag("ftsoll");
                            if (fd3 != null) {

                                fragment = fm.findFragmentByTag("ftsoll");
                                // hol dir Classenvariable
                                childposition = ((FragmentTempreglerSollwerte) fragment).childPosition;
                                groupPosition = ((FragmentTempreglerSollwerte) fragment).groupPosition;
                                childID = ((FragmentTempreglerSollwerte) fragment).selectedchildID;


                                args.putInt("groupPosition", groupPosition);
                                args.putInt("childPosition", childposition);
                                args.putInt("ChildID", childID);

                                FragmentTempreglerSollwerte fragmentTempreglerSollwerte = new FragmentTempreglerSollwerte();
                                fragmentTempreglerSollwerte.setArguments(args);

                                // Tablet oder Smartphone anzeigen
                                if (mtwopane) {
                                    ((FragmentTempreglerSollwerte) fragment).redraw();
                                } else {
                                    ((FragmentTempreglerSollwerte) fragment).redraw();
                                }

                            } else {
                                // Suchen nach Stellgrößen
                                Fragment fd4 = fm.findFragmentByTag("ftstell");

                                if (fd4 != null) {

                                    fragment = fm.findFragmentByTag("ftstell");
                                    // hol dir Classenvariable
                                    childposition = ((FragmentTempreglerStellgroessen) fragment).childPosition;
                                    groupPosition = ((FragmentTempreglerStellgroessen) fragment).groupPosition;
                                    childID = ((FragmentTempreglerStellgroessen) fragment).selectedchildID;


                                    args.putInt("groupPosition", groupPosition);
                                    args.putInt("childPosition", childposition);
                                    args.putInt("ChildID", childID);

                                    FragmentTempreglerStellgroessen fragmentTempreglerStellgroessen = new FragmentTempreglerStellgroessen();
                                    fragmentTempreglerStellgroessen.setArguments(args);

                                    // Tablet oder Smartphone anzeigen
                                    if (mtwopane) {
                                        ((FragmentTempreglerStellgroessen) fragment).redraw();
                                    } else {
                                        ((FragmentTempreglerStellgroessen) fragment).redraw();
                                    }

                                } else {
                                    // Automatikfunktion wird nicht neu gezeichnet
                                    fm.findFragmentByTag("auto");
                                }
                            }
                        }


                    }
                }

            }

        }
    }


    @Override
    public void receivedAllRoom(boolean simple) {

    }

    @Override
    public void onFinishEditPasskey(boolean passwordok) {
        // showpw is true only for the Sprache and Zeiträume sections, which open without a group
        // prompt. Their passkey result goes to the open settings fragment instead of expanding a
        // group.
        boolean showpw = false;

        // wenn auf dem Settingsfenster suche nach Name und über Nummer
        if (settings) {
            // Both sides come from the same listposition mapping that setdataSettings built.
            if (actualgroupPosition == room.valuesSettings.listposition.get(0) || actualgroupPosition == room.valuesSettings.listposition.get(4)) {
                showpw = true;
            }
        }
        // Wenn Alternative ja und Passworkey richtig, dann anzeigen Sprache und Aufzählungszeiträume
        if (showpw && settings) {
            // On a correct key the settings fragment is told to continue. On a wrong key it is
            // dismissed. Either way, the method returns only when that fragment is found;
            // otherwise it goes on to the group expansion below.
            if (passwordok) {

                FragmentSettings fragmentSettings = (FragmentSettings) getSupportFragmentManager().findFragmentByTag("SCV");

                if (fragmentSettings != null) {
                    fragmentSettings.passwordOK();
                    return;
                }
            } else {

                FragmentSettings fragmentSettings = (FragmentSettings) getSupportFragmentManager().findFragmentByTag("SCV");

                if (fragmentSettings != null) {

                    // dimiss current fragment
                    fragmentSettings.dismiss();
                    return;
                }
            }
        }

        // actualgroupPosition was stored in onGroupClick just before the prompt, in onChildClick
        // for a prompt of the opened item, or restored in onCreate after recreation. It names the
        // group that was collapsed while waiting for the key. A wrong key leaves that group
        // collapsed.
        if (passwordok) {
            // Aklappen, wenn Passwort korrekt

            ex_listview.expandGroup(actualgroupPosition);
        }

    }

    /**
     * A fragment that needs a passkey confirmed routes through here. The answer returns through
     * onFinishEditPasskey like a group prompt does.
     */
    @Override
    public void checkpassword(String PW) {

        // Prüfe nun ob Passwort ok
        // Erstelle dafür wieder ein Fenster
        showpasskeywindow(PW);

    }

    @Override
    public void receivedAllRoomParameter(boolean simple) {

    }

    @Override
    public void receivedWrongMEssageFormat() {

    }

    /**
     * The argument is not read. Any call closes the UDP and TCP sockets and goes up to the room
     * list with the RESETSCREEN id.
     */
    @Override
    public void TCPCConnection(boolean verbunden) {

        // Close udp and TCP Socket
        MainApplication mApp = (MainApplication) getApplicationContext();
        mApp.closeUDPSocket();
        mApp.closeTCPSocket();

        // close current activity
        Intent intent = new Intent(this, ActivityRoomList.class);
        intent.putExtra("actualroom", actualroom);

        // RESETSCREEN tells the room list that the connection was reset, as opposed to the normal
        // return that uses SYSTEMANDSETTING.
        int ScreenID = getResources().getInteger(R.integer.RESETSCREEN);
        // übergib den Wert welcher Wert Settings abfragt, und wo man hin soll
        intent.putExtra("Activity", ScreenID);
        // Call the synthetic back button to show the parent activity.
        NavUtils.navigateUpTo(this, intent);
        defineanimation();


    }

    @Override
    public void onSettingsChanged(boolean minonevaluechnaged) {

        // nur auf dem Tablet merken
        if (mtwopane) {
            // On phones the flag stays false, so the popup never appears and back or other clicks
            // are never blocked.
            minOneValueHasChanged = minonevaluechnaged;
        }

    }

    /**
     * Schließt alle auf diesem Screen offenen Fragmente
     */
    private void closePopupMessages() {

        // wenn auf Tablet, dann Schließen
        if (mtwopane) {

            // On tablets, only the first open fragment is dismissed, checked in the order "SCV",
            // "fth", "ftr", "ftsoll", "ftstell", "auto". On phones nothing happens.
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragmentsettings = fm.findFragmentByTag("SCV");
            if (fragmentsettings != null) {
                FragmentSettings fragment = (FragmentSettings) fragmentsettings;
                fragment.dismiss();
            } else {
                // Wenn eins der Automatikfragmente aufgerufen
                Fragment fragmentcomponent = fm.findFragmentByTag("fth");
                if (fragmentcomponent != null) {
                    FragmentTempreglerHVAC fragment = (FragmentTempreglerHVAC) fragmentcomponent;
                    fragment.dismiss();
                } else {
                    // Wenn eins der Automatikfragmente aufgerufen
                    fragmentcomponent = fm.findFragmentByTag("ftr");
                    if (fragmentcomponent != null) {
                        FragmentTempreglerRegler fragment = (FragmentTempreglerRegler) fragmentcomponent;
                        fragment.dismiss();
                    } else {
                        // Wenn eins der Automatikfragmente aufgerufen
                        fragmentcomponent = fm.findFragmentByTag("ftsoll");
                        if (fragmentcomponent != null) {
                            FragmentTempreglerSollwerte fragment = (FragmentTempreglerSollwerte) fragmentcomponent;
                            fragment.dismiss();
                        } else {
                            // Wenn eins der Automatikfragmente aufgerufen
                            fragmentcomponent = fm.findFragmentByTag("ftstell");
                            if (fragmentcomponent != null) {
                                FragmentTempreglerStellgroessen fragment = (FragmentTempreglerStellgroessen) fragmentcomponent;
                                fragment.dismiss();
                            } else {
                                // Wenn eins der Automatikfragmente aufgerufen
                                fragmentcomponent = fm.findFragmentByTag("auto");
                                if (fragmentcomponent != null) {
                                    FragmentAuto fragment = (FragmentAuto) fragmentcomponent;
                                    fragment.dismiss();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Each time the activity comes to the front, the TCP connection is checked. Without it,
        // the activity goes straight back to the room list.
        super.onResume();
        // Wenn die TCP-Verbindung nicht besteht, wieder zurückgehen zum ActivityRoomList Screen
        MainApplication mApp = (MainApplication) getApplicationContext();
        // The call with forcedaction true refreshes the list. In automation mode it also redraws
        // an open temperature fragment.
        if (mApp.isTCPConnected()) {
            // Führe receive data aus, um Seite neu zu initialisieren
            receivedSingleValue(true, true, true);

        } else {
            TCPCConnection(false);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // A pause caused by changeScreen only clears the flag. Any other pause, such as leaving
        // the app, closes both sockets and finishes the activity.
        if (change_Screen) {
            change_Screen = false;
        } else {
            // Close udp and TCP Socket
            MainApplication mApp = (MainApplication) getApplicationContext();
            mApp.closeUDPSocket();
            mApp.closeTCPSocket();

            // close current activity
            finish();
        }
    }

    /**
     * Returns 0 for no warning, 1 for a shading or brightness dependency and 2 for the jalousie
     * lamella case, keyed by the child view id. Ids 64, 94 and 91 need shading, 93 needs shading
     * and brightness dependence, and 92 needs shading plus either brightness dependence or
     * function 20. For example, function 20, child 92, shading on, brightness off and tracking off
     * gives 2; the same with tracking on gives 0; function 30 with brightness off gives 1.
     */
    public static int checkparasstatic(boolean shadingused, int functionID, int childID, boolean lammelle, boolean helligkeitvesnen) {

        // Parameter die in der ersten Zeile stehen, werden nicht geändert, folglich keine Warnung
        if (childID == 64) {
            // Child 64 of the window function (50) never warns, whatever the shading flag is.
            if (functionID == 50) {// Fensterautomatik bedeutet, dass nil in allen Elementem
                return 0;
            }
        }

        // wenn nicht Beschattung verwendet, Warnung
        if (childID == 64 || childID == 94 || childID == 91) {
            if (!shadingused) {
                return 1;
            }
        }

        // Beschattung und Helligkeitsabhängigkeit benötigt
        if (childID == 93) {
            // Both flags must be true; either one false returns 1.
            if (!(helligkeitvesnen && shadingused)) {
                return 1;
            }
        }

        // bei Fenstereinstellung, wenn nicht Beschattung verwendet, Warnung
        if (childID == 92) {

            if (!shadingused) {
                return 1;
            }
            // nur wenn helligkeitsabhänbig oder Jalousienautomatik
            if (!(helligkeitvesnen || functionID == 20)) {
                // Function 20 passes this check even without brightness dependence. It is then
                // checked for lamella tracking below.
                return 1;
            }
            // überpürfe ob Jalousienautomatik, ob Lammellen-Nachführung, ob Automatik Helligkeitsabhänkig
            if (functionID == 20) {
                // Reaching the 2 requires function 20, lamella tracking off and brightness
                // dependence off. With brightness dependence on, function 20 returns 0 here.
                if (!lammelle) {
                    if (!helligkeitvesnen) {
                        if (!lammelle) {
                            return 2;
                        }
                    }
                }
            }
        }

        // Any child id not listed above, and any combination that passes all checks, gives no
        // warning.
        return 0;
    }

    @Override
    public void onFinishEditDNS(int value, String text) {

    }

    @Override
    public void onFinishEditListText(String text, int value) {

    }

    @Override
    public void onFinishEditPort(int value1, int value2) {

    }
}
