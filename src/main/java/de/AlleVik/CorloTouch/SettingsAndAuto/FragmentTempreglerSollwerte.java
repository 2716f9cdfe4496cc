/*
 * Shows the temperature setpoints of one automation function of a room as a grid of eight
 * display-only push buttons, four for heating and four for cooling, and highlights the button that
 * matches the current mode. onCreate reads the room, the two-pane flag and the selected positions
 * from the arguments. onCreateView then builds a CreatorMenueItem and calls createLayout, which
 * sizes the view, fills the button texts through getStringValue and sets the highlight through
 * getActiveButtonID. redraw later reads the same room object again to refresh the texts and the
 * highlight. In single-pane mode the view is a dialog with OK and back buttons, and OK reports the
 * selection to the hosting activity through OnSettingElementSelectedListener.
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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.elements.Pushbutton;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;

import java.util.ArrayList;

public class FragmentTempreglerSollwerte extends DialogFragment {

	/**
	 * Holds the hosting activity, cast in onAttach; the OK handler calls it.
	 */
	OnSettingElementSelectedListener mCallback;

	LinearLayout mainView;

	Resources res; // ressourcemanager

	// globals
	private Room room; // raum - enthält alle informationen
	/**
	 * Chooses between an embedded pane and a dialog: it changes the computed width, where the
	 * title goes, whether OK/back buttons exist and whether handlers call dismiss().
	 */
	private boolean mtwopane; // differenzierung zwischen tablet und handy
	private CreatorMenueItem creator;
	/**
	 * Indexes room.valuesAutomatik in every helper, so it must point at an entry that is a
	 * Values_Automatik_Function_Temp or the casts throw ClassCastException.
	 */
	public int groupPosition;
	/**
	 * Only used to pick the title string from R.array.autotemp.
	 */
	public int childPosition;
	/**
	 * Passed back unchanged to the activity when OK is pressed.
	 */
	public int selectedchildID;

	/**
	 * Set by defineResources and used both as the scroll view width and to derive the row height
	 * in createSymbolButtons.
	 */
	int screenwidthinpx;

	/**
	 * Eight slots in getStringValue index order (slot i shows value i), so redraw can refresh each
	 * text by position.
	 */
	private ArrayList<View> SollwertButtons;

	/**
	 * Container the setpoint buttons are looked up in by id; button lookups work only after the
	 * grid has been added to it.
	 */
	private CustomScrollView scrollView;

	public interface OnSettingElementSelectedListener {
		public void onItemselectedTempregler(int GroupPos, int ChildPos, int ChildID);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			savedInstanceState.containsKey("buffer");
		}

		// getArguments() must be non-null here, otherwise the containsKey calls throw
		// NullPointerException.
		getInformations();
	}

	/**
	 * A missing key leaves the field at its default: room stays null, mtwopane false, positions 0.
	 */
	private void getInformations() {

		if (getArguments().containsKey("room")) {
			room = getArguments().getParcelable("room");
		}

		if (getArguments().containsKey("twopane")) {
			mtwopane = getArguments().getBoolean("twopane");
		}

		if (getArguments().containsKey("groupPosition")) {
			groupPosition = getArguments().getInt("groupPosition");
		}

		if (getArguments().containsKey("childPosition")) {
			childPosition = getArguments().getInt("childPosition");
		}

		if (getArguments().containsKey("ChildID")) {
			selectedchildID = getArguments().getInt("ChildID");
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			// The fragment cannot report OK without this listener, so a wrong host fails early at
			// attach time instead of at the first click.
			mCallback = (OnSettingElementSelectedListener) activity;
		}
		catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnSettingElementSelectedListener");
		}
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Eventhandling
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////

	private Wippe.OnWippeSettinglistener mOnWippeSettinglistener = new Wippe.OnWippeSettinglistener() {

		@Override
		public void onTouch(Wippe wippe, int value, boolean pressed) {
			wippe.getId();
		}

		@Override
		public void onClick(Wippe wippe, int value, boolean pressed) {
			// Only the pressed phase is forwarded, so one click produces one handleEvent call.
			if (pressed) {
				handleEvent(wippe, wippe.getId());
			}
		}
	};

	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			int id = button.getId();
			handleEvent(button, id);
		}
	};

	public View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			v.getTag().equals("ambi");
		}
	};

	/**
	 * Handles every forwarded event by logging the view id and class name at error level; no id is
	 * dispatched to an action.
	 */
	public void handleEvent(View v, int ID) {
		// ALS LETZTES ALLGEMEINER EVENTHANDLER EMPFANG DES EVENTS (fehlersuche)
		Log.e("AlleVik", "ID not found in handleEvent Tempregler:" + v.getId() + " " + getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
	}

	private View.OnClickListener okwaspressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The child position sent is always 0, not childPosition; in single-pane mode the
			// dialog is closed after the callback.
			mCallback.onItemselectedTempregler(groupPosition, 0, selectedchildID);
			if (!mtwopane) {
				dismiss();
			}
		}
	};

	private View.OnClickListener backwaspressed = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Back sends no callback; in two-pane mode it does nothing.
			if (!mtwopane) dismiss();
		}
	};

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Helper
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////

	private String getTitle() {

		String title = null;

		// Only automatikFunction 65 yields a title; any other value returns null, which then goes
		// to the header or dialog title.
		switch (room.valuesAutomatik.get(groupPosition).automatikFunction) {
			case 65:
				// childPosition must be within R.array.autotemp, otherwise this throws
				// ArrayIndexOutOfBoundsException.
				title = getResources().getStringArray(R.array.autotemp)[childPosition];
				break;
			default:
				break;
		}

		return title;

	}

	private void defineResources() {

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		res = getActivity().getApplicationContext().getResources();

		if (mtwopane) {
			// In two-pane mode the content gets half the screen minus twice the margin, e.g. 1280
			// px wide with a 16 px margin gives 640 - 32 = 608 px.
			screenwidthinpx = (int) (metrics.widthPixels / 2 - getResources().getDimension(R.dimen.marginssettingsmenue) * 2);
		}
		else {
			screenwidthinpx = metrics.widthPixels;
		}
	}

	private View menueAktuelleSollwerte(LinearLayout parent) {

		// Adds the button grid into parent and returns parent itself, not the grid.
		parent.addView(createSymbolButtons());

		return parent;
	}

	private Pushbutton createPushbutton(int id) {

		// Buttons are not touchable, so they only display values; status 0 is the idle look and
		// redraw/createLayout set status 2 for the highlighted one.
		Pushbutton pb = new Pushbutton(getActivity());
		pb.setId(id);

		pb.setttouchable(false);
		pb.setform(4);
		pb.setstatus(0);
		pb.setfunction(110);
		pb.setshowfirstValuee(true);

		return pb;
	}

	private void setSymbols(Pushbutton pb, int symbol) {

		// Only three-digit symbols produce an image id, e.g. 261 becomes "i0261"; outside that
		// range the button keeps no symbol and both on and off states use the same image.
		if (symbol >= 100 && symbol <= 999) { // Symbol ids von 100 bis 999

			String imageid = "i0" + symbol;

			pb.setTextSymbolIDON(imageid);
			pb.setTextSymbolIDOFF(imageid);
		}
	}

	/**
	 * Index 2 reads the cooling minimum, every other index the heating minimum; the value stays in
	 * deci-degrees, unlike getStringValue which divides by 10.
	 */
	private float getMinBasisValue(int index) {
		if (index == 2) {
			return ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
		}
		else {
			return ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
		}

	}

	/**
	 * Same index rule as getMinBasisValue, returning the maximum in deci-degrees.
	 */
	private float getMaxBasisValue(int index) {
		if (index == 2) {
			return ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
		}
		else {
			return ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
		}
	}

	// Sollwert als Text; Index 0-3 heizen, 4-7 kühlen
	private String getStringValue(int index) {

		// With TR_HK_Umschaltart 2 or 3 the values are derived from one shared base; all stored
		// fields are deci-degrees, so each is divided by 10f to get degrees.
		if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_HK_Umschaltart == 2 || ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_HK_Umschaltart == 3) {

			float basisSollwert = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basissollwert / 10f;
			float basisVerschiebung = ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Basis_Verschiebung / 10f;

			// Indexes 0 to 3 belong to heating, 4 to 7 to cooling.
			boolean heizen = (index < 4) ? true : false;

			float real_sollwert = 0;

			// Only for Umschaltart 2 with TR_Art 3, 4 or 5 do cooling values add TR_Totzone; e.g.
			// base 210 and shift 5 give 21.5, and with Totzone 20 the cooling base becomes 23.5.
			if ((((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_HK_Umschaltart == 2) && !heizen && (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art == 3 || ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art == 4 || ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art == 5)) {
				real_sollwert = basisSollwert + basisVerschiebung + ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Totzone / 10f;
			}
			else {
				real_sollwert = basisSollwert + basisVerschiebung;
			}

			switch (index) {

				case 0:
					return Float.toString(real_sollwert);
				case 1:
					// Heating variants subtract their offset from the base, e.g. 21.5 minus an ECO
					// offset of 30 (3.0) gives 18.5.
					return Float.toString(real_sollwert - ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Absenkung_Heizen / 10f);
				case 2:
					// Indexes 2 and 6 are absolute values read directly, not derived from the
					// base.
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Frost_in_deziGrad / 10f);
				case 3:
					return Float.toString(real_sollwert - ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Absenkung_Heizen / 10f);

				case 4:
					return Float.toString(real_sollwert);
				case 5:
					// Cooling variants add their offset to the cooling base.
					return Float.toString(real_sollwert + ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Anhebung_Kuehlen / 10f);
				case 6:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Hitze_in_deziGrad / 10f);
				case 7:
					return Float.toString(real_sollwert + ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Anhebung_Kuehlen / 10f);

				default:
					break;
			}
			;

		}
		else { // Einzelwerte generieren

			// Otherwise every index reads its own absolute stored setpoint.
			switch (index) {

				case 0:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Heizen_in_deziGrad / 10f);
				case 1:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Heizen_in_deziGrad / 10f);
				case 2:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Frost_in_deziGrad / 10f);
				case 3:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Heizen_in_deziGrad / 10f);

				case 4:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Komf_Kuehlen_in_deziGrad / 10f);
				case 5:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_ECO_Kuehlen_in_deziGrad / 10f);
				case 6:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Hitze_in_deziGrad / 10f);
				case 7:
					return Float.toString(((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Sollwert_Standby_Kuehlen_in_deziGrad / 10f);

				default:
					break;
			}
			;
		}

		// Reached only for an index outside 0 to 7.
		return null; // small wrong situation
	}

	private void settext(Pushbutton pb, String wert) {

		pb.setTextein(wert);
		pb.setTextaus(wert);

	}

	/**
	 * Resets all eight buttons by id; heating buttons have odd ids 821 to 827, cooling buttons
	 * even ids 820 to 826. findViewById returns null before the grid is inside scrollView, so
	 * setstatus would then throw.
	 */
	private void setAllButtonsIdle() {

		((Pushbutton) scrollView.findViewById(823)).setstatus(0); // Symbol 273
		((Pushbutton) scrollView.findViewById(821)).setstatus(0); // Symbol 261
		((Pushbutton) scrollView.findViewById(825)).setstatus(0); // Symbol 279
		((Pushbutton) scrollView.findViewById(827)).setstatus(0); // Symbol 267

		((Pushbutton) scrollView.findViewById(822)).setstatus(0); // Symbol 274
		((Pushbutton) scrollView.findViewById(820)).setstatus(0); // Symbol 262
		((Pushbutton) scrollView.findViewById(824)).setstatus(0); // Symbol 280
		((Pushbutton) scrollView.findViewById(826)).setstatus(0); // Symbol 268

	}

	// liefert die ID des aktiven Sollwert-Buttons, -1 wenn keiner aktiv ist
	private int getActiveButtonID() {

		// Resetting here lets callers simply set status 2 on the returned id.
		setAllButtonsIdle();

		// TR_Art 0/1 picks among heating ids, 2 among cooling ids, and 3 to 5 choose the side by
		// Heizen_Oder_Kuehlen_Flag (0 = heating); any other TR_Art gives -1.
		switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art) {

			case 0:
			case 1: {
				// Modus_Aktuell 1, 2 and 3 map directly to buttons 821, 827 and 823; 4 selects the
				// protection button or, without active protection, the mode stored in
				// Modus_Vor_Schutz.
				switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Aktuell) {
					case 1:
						return 821;
					case 2:
						return 827;
					case 3:
						return 823;
					// If Modus_Vor_Schutz is not 1 to 3, control falls through to default and the
					// method returns -1.
					case 4: {
						if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Frostschutz_aktiv == 1) {
							return 825; // frostschutz ist aktiv
						}
						else {
							switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Vor_Schutz) {
								case 1:
									return 821;
								case 2:
									return 827;
								case 3:
									return 823;
								default:
									break;
							}
						}
					}
					default:
						break;
				}
				break;
			}
			case 2: {
				switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Aktuell) {
					case 1:
						return 820;
					case 2:
						return 826;
					case 3:
						return 822;
					// Mirrors the heating branch with cooling ids and Hitzeschutz_aktiv.
					case 4: { // in diesem fall hitzeschutz
						if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Hitzeschutz_aktiv == 1) {
							return 824; // hitzeschutz ist aktiv
						}
						else {
							switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Vor_Schutz) {
								case 1:
									return 820;
								case 2:
									return 826;
								case 3:
									return 822;
								default:
									break;
							}
						}
					}
					default:
						break;
				}
				break;
			}
			case 3:
			case 4:
			case 5: {
				switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Aktuell) {
					// Mixed types: Modus 1 gives 821 when the flag is 0, otherwise 820.
					case 1: {
						if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Heizen_Oder_Kuehlen_Flag == 0) {
							return 821; // heizen
						}
						else {
							return 820; // kühlen
						}
					}
					case 2: {
						if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Heizen_Oder_Kuehlen_Flag == 0) {
							return 827; // heizen
						}
						else {
							return 826; // kühlen
						}
					}
					case 3: {
						if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Heizen_Oder_Kuehlen_Flag == 0) {
							return 823; // heizen
						}
						else {
							return 822; // kühlen
						}
					}
					case 4: {

						if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Heizen_Oder_Kuehlen_Flag == 0) {

							// frostschutz
							if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Frostschutz_aktiv == 1 && ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Status_Heizen_Oder_Kuehlen_bei_Schutz == 0) {
								return 825; // frostschutz ist aktiv
							}
							else {
								switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Vor_Schutz) {
									case 1:
										return 821;
									case 2:
										return 827;
									case 3:
										return 823;
									default:
										break;
								}
							}

						}
						else {
							// hitzeschutz

							if (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Hitzeschutz_aktiv == 1 && ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Status_Heizen_Oder_Kuehlen_bei_Schutz == 1) {

								return 824; // hitzeschutz ist aktiv
							}
							else {
								switch (((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).Modus_Vor_Schutz) {
									case 1:
										return 820;
									case 2:
										return 826;
									case 3:
										return 822;
									default:
										break;
								}
							}

						}
					}
					default:
						break;
				}
				break;
			}

			default:
				break;
		}

		return -1;
	}

	private LinearLayout createSymbolButtons() {

		final LinearLayout parent = creator.createLinearLayout(1, 1);
		parent.setGravity(Gravity.CENTER);

		// Each of the four rows gets a height of one third of the computed width, e.g. 600 px
		// gives 200 px rows.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenwidthinpx / 3, 1);

		// Rows hold two buttons each: row 1 indexes 0 and 1, row 2 indexes 2 and 3 (heating), rows
		// 3 and 4 indexes 4 to 7 (cooling).
		final LinearLayout child1 = creator.createLinearLayout(0, 3);
		child1.setGravity(Gravity.CENTER);
		child1.setLayoutParams(param);
		parent.addView(child1);

		final LinearLayout child2 = creator.createLinearLayout(0, 3);
		child2.setGravity(Gravity.CENTER);
		child2.setLayoutParams(param);
		parent.addView(child2);

		final LinearLayout child3 = creator.createLinearLayout(0, 3);
		child3.setGravity(Gravity.CENTER);
		child3.setLayoutParams(param);
		parent.addView(child3);

		final LinearLayout child4 = creator.createLinearLayout(0, 3);
		child4.setGravity(Gravity.CENTER);
		child4.setLayoutParams(param);
		parent.addView(child4);

		// One params object is shared by all eight buttons; the loop sets the same margin on it
		// each time.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

		// buttons are kept for redraw()
		if (SollwertButtons == null) {
			SollwertButtons = new ArrayList<View>();
			for (int i = 0; i < 8; i++) {
				SollwertButtons.add(null);
			}
		}
		for (int i = 0; i < 8; i++) {
			Pushbutton pb = null;
			switch (i) {

				case 0:
					pb = createPushbutton(821);
					setSymbols(pb, 261);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(0));
					child1.addView(pb);

					break;
				case 1:
					pb = createPushbutton(823);
					setSymbols(pb, 273);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(1));
					child1.addView(pb);

					break;
				case 2:
					pb = createPushbutton(825);
					setSymbols(pb, 279);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(2));
					child2.addView(pb);

					break;
				case 3:
					pb = createPushbutton(827);
					setSymbols(pb, 267);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(3));
					child2.addView(pb);

					break;
				case 4:
					pb = createPushbutton(820);
					setSymbols(pb, 262);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(4));
					child3.addView(pb);

					break;
				case 5:
					pb = createPushbutton(822);
					setSymbols(pb, 274);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(5));
					child3.addView(pb);

					break;
				case 6:
					pb = createPushbutton(824);
					setSymbols(pb, 280);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(6));
					child4.addView(pb);

					break;
				case 7:
					pb = createPushbutton(826);
					setSymbols(pb, 268);
					pb.setTextEinheit(res.getString(R.string.Grad));
					settext(pb, getStringValue(7));
					child4.addView(pb);

					break;
			}

			int margin = (int) res.getDimension(R.dimen.abstandHVACButtons); // set margin to all buttons
			params.setMargins(margin, margin, margin, margin);

			pb.setLayoutParams(params); // set the layoutparams
			// Storing at slot i keeps the link between slot and value index that redraw depends
			// on.
			SollwertButtons.set(i, pb);
		}

		// Heating-only types hide the cooling rows, cooling-only types hide the heating rows, and
		// types 3 to 5 show all four.
		if (isOnlyheating()) {
			child3.setVisibility(View.GONE);
			child4.setVisibility(View.GONE);
		}
		else if (isOnlyCooling()) {
			child1.setVisibility(View.GONE);
			child2.setVisibility(View.GONE);
		}

		return parent;
	}

	private boolean isOnlyheating() {
		return ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art == 0 || ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art == 1;
	}

	private boolean isOnlyCooling() {
		return ((Values_Automatik_Function_Temp) room.valuesAutomatik.get(groupPosition)).TR_Art == 2;
	}

	/**
	 * Must run after createLayout, since it needs SollwertButtons and scrollView; the button texts
	 * are refreshed before the highlight.
	 */
	public void redraw() {

		int count = 0;
		for (View v : SollwertButtons) {
			if (v != null) {
				settext(((Pushbutton) v), getStringValue(count));
			}
			count++;
		}

		setAllButtonsIdle();

		int activeButton = getActiveButtonID();

		if (activeButton != -1) {
			Pushbutton pb = (Pushbutton) scrollView.findViewById(activeButton);
			pb.setstatus(2);
		}

	}

	private View createLayout() {

		// Must come first: the width it computes sizes the scroll view, the parent layout and the
		// rows.
		defineResources();

		mainView = creator.createMainlayer();

		scrollView = creator.createScrollView(screenwidthinpx);

		LinearLayout parent = creator.createLinearLayout(1, 0);
		parent.setLayoutParams(new LinearLayout.LayoutParams(screenwidthinpx, LinearLayout.LayoutParams.WRAP_CONTENT));

		View content = menueAktuelleSollwerte(parent);
		String title = getTitle();

		// Two-pane puts the title in a header above the scroll view; single-pane uses the dialog
		// window, so getDialog() is only touched when shown as a dialog.
		if (mtwopane) {
			mainView.addView(creator.createTitleHeader(title));
		}
		else {
			getDialog().getWindow().setBackgroundDrawableResource(R.drawable.graydeep_gradient);
			getDialog().getWindow().setTitle(title);

		}

		scrollView.addView(content);
		mainView.addView(scrollView);

		if (!mtwopane) {
			// OK and back buttons exist only in single-pane mode.
			mainView.addView(creator.submenueBackButton(okwaspressed, backwaspressed, mtwopane));
		}

		// The highlight is set last, because findViewById needs the buttons already inside
		// scrollView.
		int activeButton = getActiveButtonID();

		if (activeButton != -1) {
			Pushbutton pb = (Pushbutton) scrollView.findViewById(activeButton);
			pb.setstatus(2);
		}

		return mainView;
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Lifecycle
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The creator must exist before createLayout, since every layout helper builds through it.
		creator = new CreatorMenueItem(getActivity());
		return createLayout();
	}
}
