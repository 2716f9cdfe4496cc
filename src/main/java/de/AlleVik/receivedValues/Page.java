/*
 * Describes one page of a room's layout: a layout code picks a grid of columns and rows, the
 * skipped cells and an ordered list of control elements, and the whole page can be written to and
 * rebuilt from an Android Parcel. The layout constructor builds the grid and the element list. It
 * ends by counting the non-skipped cells into anzahlfelder, which for every named layout code
 * equals the number of elements that case adds. The parcel constructor and writeToParcel must keep
 * the same field order, and CREATOR links them so that pages stored in Room.layout can be rebuilt.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Page implements Parcelable {
    /**
     * Layout codes accepted by Page(int) and stored in layoutid. The values have gaps between
     * them, and any int not listed here falls through to the default branch of the switch.
     */
    public static final int SEITENART_NICHT_VERWENDEN = 0;
    public static final int SEITENART_LEERE_SEITE = 1;
    public static final int SEITENART_WEBPAGE = 2;
    public static final int SEITENART_1_FL = 5;
    public static final int SEITENART_2_FL_SENKR = 10;
    public static final int SEITENART_2_FL_WAAGE = 12;
    public static final int SEITENART_3_FL_SENKR = 14;
    public static final int SEITENART_4_FL = 15;
    public static final int SEITENART_6_FL = 20;
    public static final int SEITENART_1_WIPPE_SENKR = 25;
    public static final int SEITENART_1_WIPPE_SENKR_LINKS_1_FL = 30;
    public static final int SEITENART_1_WIPPE_SENKR_RECHTS_1_FL = 35;
    public static final int SEITENART_1_WIPPE_SENKR_LINKS_2_FL = 40;
    public static final int SEITENART_1_WIPPE_SENKR_MITTE_2_FL = 45;
    public static final int SEITENART_1_WIPPE_SENKR_RECHTS_2_FL = 50;
    public static final int SEITENART_1_WIPPE_SENKR_LINKS_4_FL = 55;
    public static final int SEITENART_1_WIPPE_SENKR_MITTE_4_FL = 60;
    public static final int SEITENART_1_WIPPE_SENKR_RECHTS_4_FL = 65;
    public static final int SEITENART_2_WIPPE_SENKR = 68;
    public static final int SEITENART_2_WIPPE_SENKR_1_FL_LINKS = 70;
    public static final int SEITENART_2_WIPPE_SENKR_1_FL_MITTE = 75;
    public static final int SEITENART_2_WIPPE_SENKR_1_FL_RECHTS = 80;
    public static final int SEITENART_2_WIPPE_SENKR_2_FL_LINKS = 82;
    public static final int SEITENART_2_WIPPE_SENKR_2_FL_MITTE = 83;
    public static final int SEITENART_2_WIPPE_SENKR_2_FL_RECHTS = 84;
    public static final int SEITENART_1_WIPPE_WAAGE = 85;
    public static final int SEITENART_1_WIPPE_WAAGE_OBEN_1_FL = 90;
    public static final int SEITENART_1_WIPPE_WAAGE_UNTEN_1_FL = 95;
    public static final int SEITENART_1_WIPPE_WAAGE_OBEN_3_FL = 100;
    public static final int SEITENART_1_WIPPE_WAAGE_UNTEN_3_FL = 105;
    public static final int SEITENART_2_WIPPE_WAAGE = 110;
    public static final int SEITENART_3_WIPPE_SENKR = 111;
    public static final int SEITENART_DREH = 112;
    public static final int SEITENART_DREH_1_FL_SENKR = 115;
    public static final int SEITENART_DREH_1_WIPPE = 116;
    public static final int SEITENART_DREH_1_FL_OBEN = 117;
    public static final int SEITENART_DREH_1_FL_UNTEN = 120;
    public static final int SEITENART_DREH_2_FL = 125;
    public static final int SEITENART_DREH_ANZEIGE = 128;
    public static final int SEITENART_DREH_ANZEIGE_1_FL = 130;

    /**
     * Used by the parcel constructor. It gives skipp its length of 7 and makes pageName an empty
     * list, so readBooleanArray and readList have targets of the right shape. The six default
     * names of the layout constructor would be duplicated here, because readList appends to the
     * list it is given.
     */
    public Page() {
        skipp = new boolean[7];
        pageName = new ArrayList<String>();
    }

    /**
     * Kept as the default for every layout, not only SEITENART_WEBPAGE, and carried through the
     * parcel as written.
     */
    public String urlAddresse = "www.google.de";
    /**
     * Written and read as the first value of the parcel.
     */
    public byte einzelbits;

    // 0 nicht verwenden
    // 1 leer
    // 2 url
    // 5 1 feld
    // 10 2 feld senkr.
    // 12 2 feld waag.
    // 14 3 feld senkr.
    // 15 4 feld
    // 20 6 feld
    // 25 1 Wippe breit.

    public int layoutid; // pageart, 5, 10, 15, 20 oder Wippe

    /**
     * The layout constructor never sets this, so it stays false until it is set from outside or
     * read from a parcel as a nonzero int.
     */
    public boolean isstartpage;
    /**
     * Set to true only by the two SEITENART_1_WIPPE_WAAGE_*_3_FL layouts, and parcelled as 1 or 0.
     */
    public boolean inverse;
    public int IdCorloNorm;

    /**
     * Grid size. The product of columns and rows is the number of 1-based cell positions checked
     * against skipp, at most 3 by 2 = 6 among the named layouts.
     */
    public int anzahlspalten;
    public int anzahlzeilen;
    /**
     * Computed only at the end of the layout constructor or restored from a parcel; it is not
     * recomputed if skipp or the grid change later.
     */
    public int anzahlfelder;

    /**
     * Elements in the order the layout constructor adds them. For example,
     * SEITENART_1_WIPPE_SENKR_RECHTS_1_FL adds the Values_Pushbutton before the ValuesWippe. Every
     * Drehregler layout puts its ValuesDrehregler at index 0.
     */
    public List<Element> button = new ArrayList<Element>();
    /**
     * Holds six default names after the layout constructor and is empty after the no-argument
     * constructor until the parcel fills it.
     */
    public List<String> pageName;

    /**
     * Seven flags indexed by 1-based cell position. The counting loop never reads index 0, and
     * only indices up to anzahlspalten * anzahlzeilen affect anzahlfelder.
     */
    public boolean[] skipp;
    /**
     * The flag and the text are carried as a pair through the parcel; passkey may be null, which
     * Parcel.writeString accepts.
     */
    public boolean ispasskey;
    public String passkey;
    /**
     * This flag is not written to the parcel, so a page rebuilt through CREATOR always starts with
     * it false.
     */
    public boolean isunlocked;

    /**
     * Builds a fresh page for a layout code. It fills six default page names and sizes skipp, then
     * per code sets the grid, the skipped cells and the ordered elements, and finally counts
     * anzahlfelder.
     */
    public Page(int ptrNewLayout) {
        pageName = new ArrayList<String>();
        pageName.add("seite A");
        pageName.add("seite B");
        pageName.add("seite C");
        pageName.add("seite D");
        pageName.add("seite E");
        pageName.add("seite F");

        int i;

        // Stored before the switch, so an unknown code is still kept in layoutid while the default
        // branch logs it.
        layoutid = ptrNewLayout;
        // Must exist before the switch because several cases set flags in it; button already
        // exists from its field initializer.
        skipp = new boolean[7];
        switch (ptrNewLayout) {

            // 3 by 2 grid with no skipped cells, so all six positions count and six push buttons
            // are added.
            case SEITENART_6_FL:
                anzahlspalten = 3;
                anzahlzeilen = 2;
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                button.add(new Values_Pushbutton(6, 2));
                button.add(new Values_Pushbutton(6, 3));
                button.add(new Values_Pushbutton(6, 4));
                button.add(new Values_Pushbutton(6, 5));
                break;

            case SEITENART_1_WIPPE_SENKR:
                anzahlspalten = 1;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(0, 0));
                break;

            case SEITENART_1_WIPPE_SENKR_LINKS_1_FL:
                anzahlspalten = 2;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(3, 0));
                button.add(new Values_Pushbutton(3, 0));
                break;

            case SEITENART_1_WIPPE_SENKR_RECHTS_1_FL:
                anzahlspalten = 2;
                anzahlzeilen = 1;
                button.add(new Values_Pushbutton(3, 0));
                button.add(new ValuesWippe(3, 0));
                break;

            case SEITENART_1_WIPPE_SENKR_LINKS_2_FL:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(3, 0));
                button.add(new Values_Pushbutton(3, 0));
                button.add(new Values_Pushbutton(3, 1));
                break;

            // No cell is skipped in this 3 by 1 grid, so anzahlfelder is 3; the ValuesWippe sits
            // between the two push buttons in list order.
            case SEITENART_1_WIPPE_SENKR_MITTE_2_FL:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new Values_Pushbutton(5, 0));
                button.add(new ValuesWippe(6, 0));
                button.add(new Values_Pushbutton(5, 1));
                break;

            case SEITENART_1_WIPPE_SENKR_RECHTS_2_FL:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new Values_Pushbutton(3, 0));
                button.add(new Values_Pushbutton(3, 1));
                button.add(new ValuesWippe(3, 0));
                break;

            // 3 by 2 grid with one ValuesWippe and four push buttons. Cell 4 is skipped, so the
            // loop counts positions 1, 2, 3, 5 and 6, and anzahlfelder becomes 5, one per element.
            case SEITENART_1_WIPPE_SENKR_LINKS_4_FL:
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[4] = true;
                button.add(new ValuesWippe(6, 0));
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                button.add(new Values_Pushbutton(6, 2));
                button.add(new Values_Pushbutton(6, 3));
                break;

            // Same grid and five elements as the LINKS variant, but cell 5 is skipped and the
            // ValuesWippe is second in the list.
            case SEITENART_1_WIPPE_SENKR_MITTE_4_FL:
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[5] = true;
                button.add(new Values_Pushbutton(6, 0));
                button.add(new ValuesWippe(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                button.add(new Values_Pushbutton(6, 2));
                button.add(new Values_Pushbutton(6, 3));
                break;

            // Here cell 6 is skipped and the ValuesWippe is third in the list; the count is again
            // 5.
            case SEITENART_1_WIPPE_SENKR_RECHTS_4_FL:
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[6] = true;
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                button.add(new ValuesWippe(6, 0));
                button.add(new Values_Pushbutton(6, 2));
                button.add(new Values_Pushbutton(6, 3));
                break;

            case SEITENART_2_WIPPE_SENKR:
                anzahlspalten = 2;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(3, 0));
                button.add(new ValuesWippe(3, 1));
                break;

            case SEITENART_2_WIPPE_SENKR_1_FL_LINKS:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new Values_Pushbutton(5, 0));
                button.add(new ValuesWippe(6, 0));
                button.add(new ValuesWippe(6, 1));
                break;

            case SEITENART_2_WIPPE_SENKR_1_FL_MITTE:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(6, 0));
                button.add(new Values_Pushbutton(5, 0));
                button.add(new ValuesWippe(6, 1));
                break;

            case SEITENART_2_WIPPE_SENKR_1_FL_RECHTS:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(6, 0));
                button.add(new ValuesWippe(6, 1));
                button.add(new Values_Pushbutton(5, 0));
                break;

            // Skipping cells 5 and 6 of the 3 by 2 grid leaves four counted cells for the two
            // ValuesWippe and two push buttons.
            case SEITENART_2_WIPPE_SENKR_2_FL_LINKS:
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[5] = true;
                skipp[6] = true;
                button.add(new Values_Pushbutton(6, 0));
                button.add(new ValuesWippe(6, 0));
                button.add(new ValuesWippe(6, 1));
                button.add(new Values_Pushbutton(6, 1));
                break;

            // Skips cells 4 and 6 instead, and alternates ValuesWippe and push buttons in the
            // list; the count is again 4.
            case SEITENART_2_WIPPE_SENKR_2_FL_MITTE:
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[4] = true;
                skipp[6] = true;
                button.add(new ValuesWippe(6, 0));
                button.add(new Values_Pushbutton(6, 0));
                button.add(new ValuesWippe(6, 1));
                button.add(new Values_Pushbutton(6, 1));
                break;

            // Skips cells 4 and 5, with both ValuesWippe before both push buttons; the count is 4.
            case SEITENART_2_WIPPE_SENKR_2_FL_RECHTS:
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[4] = true;
                skipp[5] = true;
                button.add(new ValuesWippe(6, 0));
                button.add(new ValuesWippe(6, 1));
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                break;

/*			Seite 10:
//				0	|	1
*/
            case SEITENART_2_FL_SENKR:
                anzahlspalten = 2;
                anzahlzeilen = 1;
                button.add(new Values_Pushbutton(3, 0));
                button.add(new Values_Pushbutton(3, 1));
                break;

            case SEITENART_2_WIPPE_WAAGE:
/*			Seite 110:
//					0
//					1
*/
                anzahlspalten = 1;
                anzahlzeilen = 2;
                button.add(new ValuesWippe(2, 0));
                button.add(new ValuesWippe(2, 1));
                break;

/*			Seite 12:
//					0
//					1
*/
            case SEITENART_2_FL_WAAGE:
                anzahlspalten = 1;
                anzahlzeilen = 2;
                button.add(new Values_Pushbutton(1, 0));
                button.add(new Values_Pushbutton(1, 1));
                break;

            case SEITENART_1_FL:
                anzahlspalten = 1;
                anzahlzeilen = 1;
                button.add(new Values_Pushbutton(0, 0));
                break;

            case SEITENART_1_WIPPE_WAAGE:
                anzahlspalten = 1;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(1, 0));
                break;

            case SEITENART_1_WIPPE_WAAGE_OBEN_1_FL:
/*			Seite 90
//					 0
//					 1
*/
                anzahlspalten = 1;
                anzahlzeilen = 2;
                button.add(new ValuesWippe(2, 0));
                button.add(new Values_Pushbutton(2, 0));
                break;

/*			Seite 95
//					 0
//					 1
*/
            case SEITENART_1_WIPPE_WAAGE_UNTEN_1_FL:
                anzahlspalten = 1;
                anzahlzeilen = 2;
                button.add(new Values_Pushbutton(2, 0));
                button.add(new ValuesWippe(2, 0));
                break;

            // This case and the next are the only ones that set inverse. Cells 2 and 3 of the 3 by
            // 2 grid are skipped, so 6 − 2 = 4 cells count, for the ValuesWippe followed by three
            // push buttons.
            case SEITENART_1_WIPPE_WAAGE_OBEN_3_FL:
                inverse = true;
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[2] = true;
                skipp[3] = true;
                button.add(new ValuesWippe(2, 0));
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                button.add(new Values_Pushbutton(6, 2));
                break;

            // Mirror of the previous case: cells 5 and 6 are skipped and the ValuesWippe comes
            // last, again giving 4.
            case SEITENART_1_WIPPE_WAAGE_UNTEN_3_FL:
                inverse = true;
                anzahlspalten = 3;
                anzahlzeilen = 2;
                skipp[5] = true;
                skipp[6] = true;
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                button.add(new Values_Pushbutton(6, 2));
                button.add(new ValuesWippe(2, 0));
                break;

            case SEITENART_3_FL_SENKR:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new Values_Pushbutton(5, 0));
                button.add(new Values_Pushbutton(5, 1));
                button.add(new Values_Pushbutton(5, 2));
                break;

            case SEITENART_3_WIPPE_SENKR:
                anzahlspalten = 3;
                anzahlzeilen = 1;
                button.add(new ValuesWippe(6, 0));
                button.add(new ValuesWippe(6, 1));
                button.add(new ValuesWippe(6, 2));
                break;

            case SEITENART_4_FL:
                anzahlspalten = 2;
                anzahlzeilen = 2;
                button.add(new Values_Pushbutton(4, 0));
                button.add(new Values_Pushbutton(4, 1));
                button.add(new Values_Pushbutton(4, 2));
                button.add(new Values_Pushbutton(4, 3));
                break;

            // The cast on button.get(0) holds because the ValuesDrehregler was just added as the
            // first element; the same is true in every Drehregler case below.
            case SEITENART_DREH:
                anzahlspalten = 1;
                anzahlzeilen = 1;
                button.add(new ValuesDrehregler(0));
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = false;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = true;
                break;

            // skipp[3] lies outside this 2 by 1 grid, so it does not change the count: positions 1
            // and 2 give anzahlfelder 2.
            case SEITENART_DREH_1_FL_SENKR:
                anzahlspalten = 2;
                anzahlzeilen = 1;
                skipp[3] = true;
                button.add(new ValuesDrehregler(0));
                button.add(new Values_Pushbutton(5, 0));
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = false;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = true;
                break;

            case SEITENART_DREH_1_WIPPE:
                anzahlspalten = 2;
                anzahlzeilen = 1;
                skipp[3] = true;
                button.add(new ValuesDrehregler(0));
                button.add(new ValuesWippe(6, 0));
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = false;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = true;
                break;

            // In this 2 by 2 grid, skipp[3] removes position 3. That leaves 3 counted cells for
            // the ValuesDrehregler, the push button and the Values_Spaceholder; the UNTEN case
            // below swaps the last two.
            case SEITENART_DREH_1_FL_OBEN:
                anzahlspalten = 2;
                anzahlzeilen = 2;
                skipp[3] = true;
                button.add(new ValuesDrehregler(0));
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Spaceholder());
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = false;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = true;
                break;

            case SEITENART_DREH_1_FL_UNTEN:
                anzahlspalten = 2;
                anzahlzeilen = 2;
                skipp[3] = true;
                button.add(new ValuesDrehregler(0));
                button.add(new Values_Spaceholder());
                button.add(new Values_Pushbutton(6, 0));
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = false;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = true;
                break;

            case SEITENART_DREH_2_FL:
                anzahlspalten = 2;
                anzahlzeilen = 2;
                skipp[3] = true;
                button.add(new ValuesDrehregler(0));
                button.add(new Values_Pushbutton(6, 0));
                button.add(new Values_Pushbutton(6, 1));
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = false;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = true;
                break;

            // Unlike the other Drehregler layouts, both ANZEIGE variants set anzeigeinspaceholder
            // and clear anzeigeinmitte, and both contain at least one Values_Spaceholder.
            case SEITENART_DREH_ANZEIGE:
                anzahlspalten = 2;
                anzahlzeilen = 2;
                skipp[3] = true;
                button.add(new ValuesDrehregler(0));
                button.add(new Values_Spaceholder());
                button.add(new Values_Spaceholder());
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = true;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = false;
                break;

            case SEITENART_DREH_ANZEIGE_1_FL:
                anzahlspalten = 2;
                anzahlzeilen = 2;
                skipp[3] = true;
                button.add(new ValuesDrehregler(0));
                button.add(new Values_Spaceholder());
                button.add(new Values_Pushbutton(6, 0));
                ((ValuesDrehregler) button.get(0)).anzeigeinspaceholder = true;
                ((ValuesDrehregler) button.get(0)).anzeigeinmitte = false;
                break;

            // No grid size is set here, so anzahlspalten and anzahlzeilen keep their default 0 and
            // the loop counts nothing. The same holds for SEITENART_LEERE_SEITE.
            case SEITENART_NICHT_VERWENDEN:
                break;

            case SEITENART_LEERE_SEITE:
                break;

            // The grid is set explicitly to 0 by 0, giving anzahlfelder 0 and no elements.
            case SEITENART_WEBPAGE:
                anzahlspalten = 0;
                anzahlzeilen = 0;
                break;

            // Reached only for codes that match none of the SEITENART constants. The grid becomes
            // 1 by 1, so anzahlfelder is 1, no element is added and the code is logged under the
            // tag myApp.
            default:
                anzahlspalten = 1;
                anzahlzeilen = 1;
                Log.e("myApp", "Unknown Layout ID: " + ptrNewLayout);
        }

        // Felder zaehlen, die nicht uebersprungen werden
        anzahlfelder = 0;
        // Positions run from 1, not 0. For example, a 3 by 2 grid with skipp[4] set counts i = 1,
        // 2, 3, 5, 6 and yields 5. The largest named grid has 6 cells, which keeps i within the
        // seven-element array.
        for (i = 1; i <= anzahlspalten * anzahlzeilen; i++)
            if (!skipp[i]) {
                anzahlfelder++;
            }
    }

    // ===================================================================================================================
    // Parcelling
    // ===================================================================================================================

    private Page(Parcel in) {
        // Delegates to the no-argument constructor so that skipp has length 7 and pageName and
        // button are empty lists. readBooleanArray needs an array of the length that was written,
        // and readList appends to the list it is given.
        this();

        // The reads must follow exactly the order and types used in writeToParcel; a change to one
        // method needs the matching change in the other.
        einzelbits = in.readByte();
        urlAddresse = in.readString();
        isstartpage = in.readInt() != 0;
        IdCorloNorm = in.readInt();

        // The String class loader is enough because the list holds only strings.
        in.readList(pageName, String.class.getClassLoader());

        ispasskey = in.readInt() != 0;
        passkey = in.readString();

        in.readBooleanArray(skipp);
        anzahlspalten = in.readInt();
        anzahlzeilen = in.readInt();
        anzahlfelder = in.readInt();
        layoutid = in.readInt();
        inverse = in.readInt() != 0;

        // writeList stored each element together with its class, so readList recreates the
        // concrete subclass, for example ValuesDrehregler through its CREATOR, and appends it to
        // the empty button list.
        in.readList(button, Element.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(einzelbits);
        dest.writeString(urlAddresse);
        // Booleans go out as int 1 or 0 and come back as true for any nonzero value.
        dest.writeInt((isstartpage == true) ? 1 : 0);
        dest.writeInt(IdCorloNorm);

        dest.writeList(pageName);

        dest.writeInt((ispasskey == true) ? 1 : 0);
        dest.writeString(passkey);

        // The array is written with its length, and the reading side passes the seven-element
        // skipp from the no-argument constructor, so both sides must keep length 7.
        dest.writeBooleanArray(skipp);
        dest.writeInt(anzahlspalten);
        dest.writeInt(anzahlzeilen);
        dest.writeInt(anzahlfelder);
        dest.writeInt(layoutid);
        dest.writeInt((inverse == true) ? 1 : 0);

        // Each element must itself be Parcelable, or another type that Parcel.writeValue supports,
        // for writeList to store it.
        dest.writeList(button);
    }

    /**
     * Android looks up this static field to rebuild pages, including those inside Room.layout read
     * through readList.
     */
    public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel source) {
            return new Page(source);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
