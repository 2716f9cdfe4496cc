/*
 * Holds one complete settings snapshot as public fields and moves it between Android components as
 * a Parcelable. writeToParcel emits the fields in one fixed sequence, and CREATOR hands the Parcel
 * to the private constructor, which reads the same fields back in that same sequence. A Parcel
 * carries no field names, so the two methods form a single positional contract: a field added,
 * removed or moved in one method must change in the other at the same position. Booleans travel as
 * int 1 or 0, lists go through writeList and readList, and strings may be null.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are plain mutable carriers: nothing here validates a value or checks one list's size
 * against another, so callers that fill or read the fields keep those rules themselves.
 */
public class Values_Settings  implements Parcelable{
    //Zeit
    public List<Integer> listposition = new ArrayList<>();
    public int Touchsperre_Zeit_in_Sek;
    /**
     * Choice values in seconds, 12 entries from 0 up to 2*60*60 = 7200; for example index 4 is 60
     * and index 6 is 5*60 = 300. Both tables are static, shared by all instances, and never
     * written to the Parcel.
     */
    public final static int tablePopupListWithZero[] = {0, 5, 10, 30, 60, 2 * 60, 5 * 60, 10 * 60, 20 * 60, 30 * 60, 60 * 60, 2 * 60 * 60};
    /**
     * The same values without the leading 0, so every index is shifted down by one: 11 entries,
     * where index 0 is 5 and index 5 is 5*60 = 300, the value at index 6 of the table above.
     */
    public final static int tablePopupListWithOutZero[] = {5, 10, 30, 60, 2 * 60, 5 * 60, 10 * 60, 20 * 60, 30 * 60, 60 * 60, 2 * 60 * 60};

    public String Corlo_Name;

    /**
     * Six separate ints that go into the Parcel in the order day, month, year, second, minute,
     * hour; nothing here checks their ranges.
     */
    public int day, month, year, second, minute, hour;

    // Passkeys
    public String passkeyAlarm = "1111";
    /**
     * Most passkeys default to "1111", while passkeyNaeherung, passkeyTextSprache and
     * passkeyWecker start null. writeString and readString carry null through, so a null passkey
     * is still null after a round trip.
     */
    public String passkeyBildschirm = "1111";
    public String passkeyAmbiente = "1111";
    public String passkeyLogo = "1111";
    public String passkeyTasten = "1111";
    public String passkeyNaeherung = null;
    public String passkeySystemSprache = "1111";
    public String passkeyTextSprache = null;
    public String passkeyWecker = null;
    /**
     * In the Parcel this list comes right after passkeyTextSprache and before passkeyWecker, which
     * differs from the declaration order here; both parcel methods follow the write order.
     */
    public List<String> passkeyZeitraeume = new ArrayList<>();

    /**
     * The true default holds only for objects built with the empty constructor; unparcelling
     * replaces it with the written int, and any value other than 1 reads as false.
     */
    public boolean alarmVerwenden = true;

    // language
    public int Editierbare_Texte_Sprache_1 = 31349, Editierbare_Texte_Sprache_2 = 31329, Editierbare_Texte_Sprache_3 = 31087, Editierbare_Texte_Sprache_4 = 30575, Editierbare_Texte_Sprache_5 = 26233, Editierbare_Texte_Sprache_6 = 30309;
    /**
     * These four ints and the six Editierbare_Texte_Sprache defaults above apply only to fresh
     * objects; the Parcel constructor overwrites all ten near the end of its reads.
     */
    public int languagetext, Editierbare_Texte_Sprache_DefaultNOTUSEDINAPP, languageSystem, SystemMenue_Sprache_DefaultNOTUSEDINAPP;

    // Alarm
    public List<String> alarmNameA = new ArrayList<>();
    /**
     * Each alarm list is its own ArrayList written one after another. writeList stores each
     * element as a typed value, so the Boolean and Integer lists come back with their boxed
     * element types.
     */
    public List<String> alarmNameB = new ArrayList<>();
    public List<String> alarmNameC = new ArrayList<>();
    public List<String> alarmNameD = new ArrayList<>();
    public List<String> alarmNameE = new ArrayList<>();
    public List<String> alarmNameF = new ArrayList<>();
    public List<Boolean> alarmactive = new ArrayList<>();
    public List<Boolean> alarmBlink = new ArrayList<>();
    public List<Boolean> alarmTon = new ArrayList<>();
    public List<Integer> alarmSymbolIDCorlo = new ArrayList<>();
    public List<Integer> alarmSymbolIDSD = new ArrayList<>();
    public List<Boolean> alarmVonSDKarte = new ArrayList<>();

    //wecker

    public String weckzeit = "00:24";
    /**
     * In the Parcel wecker precedes weckzeit, even though weckzeit is declared first, and both
     * come after passkeyWecker.
     */
    public int wecker;
    public int weckerdauerlist, weckerwiederholunglist;
    /**
     * Both flags travel as 1 or 0, after weckerdauerlist and weckerwiederholunglist.
     */
    public boolean weckerton, weckerblinkt;


    //zeitraum
    public List<String> zeitraumNameA = new ArrayList<>();
    /**
     * In the Parcel these twelve period lists sit between weckerblinkt and alarmVerwenden, so the
     * whole period block comes before the alarm block, although alarms are declared first.
     */
    public List<String> zeitraumNameB = new ArrayList<>();
    public List<String> zeitraumNameC = new ArrayList<>();
    public List<String> zeitraumNameD = new ArrayList<>();
    public List<String> zeitraumNameE = new ArrayList<>();
    public List<String> zeitraumNameF = new ArrayList<>();
    public List<Boolean> zeitraumVerwenden = new ArrayList<>();
    public List<Integer> zeitraumEinstellart = new ArrayList<>();
    public List<Integer> zeitnummer = new ArrayList<>();
    public List<Integer> zeitwochentage = new ArrayList<>();
    public List<String> zeitraumvon = new ArrayList<>();
    public List<String> zeitraumbis = new ArrayList<>();


    // Logo
    public int Logoobjekte_verwenden;
    /**
     * In the Parcel FarbeWieLogo and farbeAmbi, declared at the end of this group, come first,
     * right after the alarm lists; farbeAmbi is the only field in the layout stored as a double.
     */
    public int Logoobjekte_RGB_Auswahl;
    public String Logo_Zugangscode;
    public int Logo_Rot, Logo_Gruen, Logo_Blau;
    public int Logo_Steuerung;
    public int Logo_Wert;
    public int Logo_Abschalt_Auto;
    public int Logo_Abschalt_Auto_Zeit_in_Sek;
    public int Logo_Farbauswahl;
    public boolean FarbeWieLogo;
    public double farbeAmbi;

    // Tastenton
    public int Tastentonobjekte_verwenden;
    /**
     * Like Logo_Zugangscode and Naeherung_Zugangscode, this string sits between ints in the Parcel
     * and may be null.
     */
    public String Tastenton_Zugangscode;
    public int Tastenton_Verwenden;

    // Näherung
    public int Naeherungobjekte_verwenden;
    public String Naeherung_Zugangscode;
    public int Naeherung_An_Verzoegerung;
    public int Naeherung_Ent_BSS_An;
    public int Naeherung_Ent_Verzoegerung;

    // Ambiente
    public int extraParaHelligkeitsRegelung;
    /**
     * In the Parcel Ambienteobjekte_verwenden is the third value of this block, after
     * extraParaHelligkeitsRegelung and zeitBisBildschirmAbschaltungAmbi, and its default of 1 is
     * replaced by the written value.
     */
    public int zeitBisBildschirmAbschaltungAmbi;
    public int Ambienteobjekte_verwenden = 1;
    public int Ambienteobjekte_RGB_Auswahl;
    public int AmbienteeRot, AmbientGruen, AmbientBlau;
    public boolean farbeUeberKommobjekt;
    public boolean farbeEinstellbar;
    public boolean farbeueberRad;
    public boolean helligkeitsRegelungAmbi;
    public int helligkeitBildschirmAmbi;
    public boolean abschaltAutomatikAmbi;
    public boolean nurWennraumDunkelAmbi;
    /**
     * The identifier contains a non-ASCII letter, which Java accepts; the source must be compiled
     * with an encoding that keeps that letter intact.
     */
    public boolean nichtberühren;

    // Display
    public int startseite;
    public int bildschirmschonerbild;
    public boolean bidschirmschonerVerwenden;
    public int zeitBisBildschirmSchonerEinschaltung;
    public boolean Naeherung_An_BSS_Aus;
    public int bildschirmschonerart;
    /**
     * In the Parcel this int comes after helligkeitsRegelung, near the end of the Display block,
     * not at this declaration position.
     */
    public int helligkeitBildschirm;
    public int zeitBisBildschirmAbschaltung;
    public int Bildschirmobjekte_verwenden = 1;
    /**
     * The true default here and the 1 in Bildschirmobjekte_verwenden hold only for fresh objects;
     * unparcelling replaces both.
     */
    public boolean helligkeitUeberKommObjekte = true;
    public boolean helligkeitNachRaumhelligkeit;
    public boolean helligkeitsRegelung;
    public boolean abschaltAutomatik;
    public boolean nurWennraumDunkel;

    // NOTUSE
    public String Werkseinstellungen_ZugangscodeNOTUSEDINAPP = null;
    public String Letzter_Download_ZugangscodeNOTUSEDINAPP = null;
    public int Phys_Adress_BereichNOTUSEDINAPP, Phys_Adress_LinieNOTUSEDINAPP, Phys_Adress_TeilnehmerNOTUSEDINAPP;
    /**
     * Like the NOTUSEDINAPP fields, the three Software_Version ints are still written and read, so
     * each keeps its slot in the Parcel.
     */
    public int Software_Version_Magic;
    public int Software_Version_Revision;
    public int Software_Version_Version;
    public int visibleNOTUSEDINAPP;
    public int infraredNOTUSEDINAPP;
    public int proximityNOTUSEDINAPP;


    /**
     * Leaves every field at its initializer: empty lists, the listed passkeys and defaults, zero
     * for the other primitives and null for the other strings.
     */
    public Values_Settings() {
    }

    /**
     * Reached only through CREATOR. It consumes values strictly in writeToParcel's sequence, so a
     * Parcel laid out any other way gives shifted or wrong values rather than an error that names
     * a field.
     */
    private Values_Settings(Parcel in) {
        // The empty constructor does no work, but the field initializers run on this path as well,
        // so every list exists before readList appends into it.
        this();
        // readList appends to the list it is given instead of replacing it. The class loader is
        // passed for element types the Parcel cannot resolve by itself.
        in.readList(listposition, Integer.class.getClassLoader());
        Touchsperre_Zeit_in_Sek = in.readInt();
        Corlo_Name = in.readString();
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        second = in.readInt();
        minute = in.readInt();
        hour = in.readInt();
        passkeyAlarm = in.readString();
        passkeyBildschirm = in.readString();
        passkeyAmbiente = in.readString();
        passkeyLogo = in.readString();
        passkeyTasten = in.readString();
        passkeyNaeherung = in.readString();
        passkeySystemSprache = in.readString();
        passkeyTextSprache = in.readString();
        in.readList(passkeyZeitraeume, String.class.getClassLoader());
        passkeyWecker = in.readString();
        wecker = in.readInt();
        weckzeit = in.readString();
        weckerdauerlist = in.readInt();
        weckerwiederholunglist = in.readInt();
        // Only a stored 1 becomes true, so the 1 and 0 written by writeToParcel round-trip
        // exactly.
        weckerton = in.readInt() == 1;
        weckerblinkt = in.readInt() == 1;
        in.readList(zeitraumNameA, String.class.getClassLoader());
        in.readList(zeitraumNameB, String.class.getClassLoader());
        in.readList(zeitraumNameC, String.class.getClassLoader());
        in.readList(zeitraumNameD, String.class.getClassLoader());
        in.readList(zeitraumNameE, String.class.getClassLoader());
        in.readList(zeitraumNameF, String.class.getClassLoader());
        in.readList(zeitraumVerwenden, Boolean.class.getClassLoader());
        in.readList(zeitraumEinstellart, Integer.class.getClassLoader());
        in.readList(zeitnummer, Integer.class.getClassLoader());
        in.readList(zeitwochentage, Integer.class.getClassLoader());
        in.readList(zeitraumvon, String.class.getClassLoader());
        in.readList(zeitraumbis, String.class.getClassLoader());
        // This single flag separates the twelve period lists from the alarm lists in the stream.
        alarmVerwenden = in.readInt() == 1;
        in.readList(alarmNameA, String.class.getClassLoader());
        in.readList(alarmNameB, String.class.getClassLoader());
        in.readList(alarmNameC, String.class.getClassLoader());
        in.readList(alarmNameD, String.class.getClassLoader());
        in.readList(alarmNameE, String.class.getClassLoader());
        in.readList(alarmNameF, String.class.getClassLoader());
        in.readList(alarmactive, Boolean.class.getClassLoader());
        in.readList(alarmBlink, Boolean.class.getClassLoader());
        in.readList(alarmTon, Boolean.class.getClassLoader());
        in.readList(alarmSymbolIDCorlo, Integer.class.getClassLoader());
        in.readList(alarmSymbolIDSD, Integer.class.getClassLoader());
        in.readList(alarmVonSDKarte, Boolean.class.getClassLoader());
        FarbeWieLogo = in.readInt() == 1;
        // This readDouble must pair with the writeDouble in writeToParcel; reading it as an int
        // would misalign every value after it.
        farbeAmbi = in.readDouble();
        Logoobjekte_verwenden = in.readInt();
        Logoobjekte_RGB_Auswahl = in.readInt();
        Logo_Zugangscode = in.readString();
        Logo_Rot = in.readInt();
        Logo_Gruen = in.readInt();
        Logo_Blau = in.readInt();
        Logo_Steuerung = in.readInt();
        Logo_Wert = in.readInt();
        Logo_Abschalt_Auto = in.readInt();
        Logo_Abschalt_Auto_Zeit_in_Sek = in.readInt();
        Logo_Farbauswahl = in.readInt();
        // The following readString restores Tastenton_Zugangscode and must stay. writeToParcel
        // still writes that string, and dropping the read would shift Tastenton_Verwenden and
        // every later field.
        Tastentonobjekte_verwenden = in.readInt();
        // Tastenton_Zugangscode is restored from the parcel
        Tastenton_Zugangscode = in.readString();
        Tastenton_Verwenden = in.readInt();
        Naeherungobjekte_verwenden = in.readInt();
        Naeherung_Zugangscode = in.readString();
        Naeherung_An_Verzoegerung = in.readInt();
        Naeherung_Ent_BSS_An = in.readInt();
        Naeherung_Ent_Verzoegerung = in.readInt();
        extraParaHelligkeitsRegelung = in.readInt();
        zeitBisBildschirmAbschaltungAmbi = in.readInt();
        Ambienteobjekte_verwenden = in.readInt();
        Ambienteobjekte_RGB_Auswahl = in.readInt();
        AmbienteeRot = in.readInt();
        AmbientGruen = in.readInt();
        AmbientBlau = in.readInt();
        farbeUeberKommobjekt = in.readInt() == 1;
        farbeEinstellbar = in.readInt() == 1;
        farbeueberRad = in.readInt() == 1;
        helligkeitsRegelungAmbi = in.readInt() == 1;
        helligkeitBildschirmAmbi = in.readInt();
        abschaltAutomatikAmbi = in.readInt() == 1;
        nurWennraumDunkelAmbi = in.readInt() == 1;
        nichtberühren = in.readInt() == 1;
        startseite = in.readInt();
        bildschirmschonerbild = in.readInt();
        bidschirmschonerVerwenden = in.readInt() == 1;
        zeitBisBildschirmSchonerEinschaltung = in.readInt();
        Naeherung_An_BSS_Aus = in.readInt() == 1;
        bildschirmschonerart = in.readInt();
        zeitBisBildschirmAbschaltung = in.readInt();
        Bildschirmobjekte_verwenden = in.readInt();
        helligkeitUeberKommObjekte = in.readInt() == 1;
        helligkeitNachRaumhelligkeit = in.readInt() == 1;
        helligkeitsRegelung = in.readInt() == 1;
        helligkeitBildschirm = in.readInt();
        abschaltAutomatik = in.readInt() == 1;
        nurWennraumDunkel = in.readInt() == 1;
        // The NOTUSEDINAPP values are read like any other, because skipping one would shift
        // Software_Version_Magic and everything after it.
        Phys_Adress_BereichNOTUSEDINAPP = in.readInt();
        Phys_Adress_LinieNOTUSEDINAPP = in.readInt();
        Phys_Adress_TeilnehmerNOTUSEDINAPP = in.readInt();
        Software_Version_Magic = in.readInt();
        Software_Version_Revision = in.readInt();
        Software_Version_Version = in.readInt();
        // These six reads overwrite the defaults declared in the language group.
        Editierbare_Texte_Sprache_1 = in.readInt();
        Editierbare_Texte_Sprache_2 = in.readInt();
        Editierbare_Texte_Sprache_3 = in.readInt();
        Editierbare_Texte_Sprache_4 = in.readInt();
        Editierbare_Texte_Sprache_5 = in.readInt();
        Editierbare_Texte_Sprache_6 = in.readInt();
        languagetext = in.readInt();
        Editierbare_Texte_Sprache_DefaultNOTUSEDINAPP = in.readInt();
        languageSystem = in.readInt();
        SystemMenue_Sprache_DefaultNOTUSEDINAPP = in.readInt();
        Werkseinstellungen_ZugangscodeNOTUSEDINAPP = in.readString();
        Letzter_Download_ZugangscodeNOTUSEDINAPP = in.readString();
        visibleNOTUSEDINAPP = in.readInt();
        infraredNOTUSEDINAPP = in.readInt();
        // Last read, matching the last write; anything a writer appended after it would be left
        // unread.
        proximityNOTUSEDINAPP = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the exact sequence the private constructor reads. The flags argument i is not
        // used.
        parcel.writeList(listposition);
        parcel.writeInt(Touchsperre_Zeit_in_Sek);
        parcel.writeString(Corlo_Name);
        parcel.writeInt(day);
        parcel.writeInt(month);
        parcel.writeInt(year);
        parcel.writeInt(second);
        parcel.writeInt(minute);
        parcel.writeInt(hour);
        // A null passkey is written as a null string, which readString returns as null.
        parcel.writeString(passkeyAlarm);
        parcel.writeString(passkeyBildschirm);
        parcel.writeString(passkeyAmbiente);
        parcel.writeString(passkeyLogo);
        parcel.writeString(passkeyTasten);
        parcel.writeString(passkeyNaeherung);
        parcel.writeString(passkeySystemSprache);
        parcel.writeString(passkeyTextSprache);
        parcel.writeList(passkeyZeitraeume);
        parcel.writeString(passkeyWecker);
        parcel.writeInt(wecker);
        parcel.writeString(weckzeit);
        parcel.writeInt(weckerdauerlist);
        parcel.writeInt(weckerwiederholunglist);
        // Booleans go out as 1 or 0 because the reader compares the stored int against 1.
        parcel.writeInt(weckerton ? 1 : 0);
        parcel.writeInt(weckerblinkt ? 1 : 0);
        parcel.writeList(zeitraumNameA);
        parcel.writeList(zeitraumNameB);
        parcel.writeList(zeitraumNameC);
        parcel.writeList(zeitraumNameD);
        parcel.writeList(zeitraumNameE);
        parcel.writeList(zeitraumNameF);
        parcel.writeList(zeitraumVerwenden);
        parcel.writeList(zeitraumEinstellart);
        parcel.writeList(zeitnummer);
        parcel.writeList(zeitwochentage);
        parcel.writeList(zeitraumvon);
        parcel.writeList(zeitraumbis);
        // This flag is written between the period lists and the alarm lists, matching the single
        // read at the same place.
        parcel.writeInt(alarmVerwenden ? 1 : 0);
        parcel.writeList(alarmNameA);
        parcel.writeList(alarmNameB);
        parcel.writeList(alarmNameC);
        parcel.writeList(alarmNameD);
        parcel.writeList(alarmNameE);
        parcel.writeList(alarmNameF);
        parcel.writeList(alarmactive);
        parcel.writeList(alarmBlink);
        parcel.writeList(alarmTon);
        parcel.writeList(alarmSymbolIDCorlo);
        parcel.writeList(alarmSymbolIDSD);
        parcel.writeList(alarmVonSDKarte);
        parcel.writeInt(FarbeWieLogo ? 1 : 0);
        // The only double in the layout; the reader uses readDouble at the same position.
        parcel.writeDouble(farbeAmbi);
        parcel.writeInt(Logoobjekte_verwenden);
        parcel.writeInt(Logoobjekte_RGB_Auswahl);
        parcel.writeString(Logo_Zugangscode);
        parcel.writeInt(Logo_Rot);
        parcel.writeInt(Logo_Gruen);
        parcel.writeInt(Logo_Blau);
        parcel.writeInt(Logo_Steuerung);
        parcel.writeInt(Logo_Wert);
        parcel.writeInt(Logo_Abschalt_Auto);
        parcel.writeInt(Logo_Abschalt_Auto_Zeit_in_Sek);
        parcel.writeInt(Logo_Farbauswahl);
        parcel.writeInt(Tastentonobjekte_verwenden);
        // The reader restores this string. Removing this write without also removing the matching
        // readString would misalign every later field.
        parcel.writeString(Tastenton_Zugangscode);
        parcel.writeInt(Tastenton_Verwenden);
        parcel.writeInt(Naeherungobjekte_verwenden);
        parcel.writeString(Naeherung_Zugangscode);
        parcel.writeInt(Naeherung_An_Verzoegerung);
        parcel.writeInt(Naeherung_Ent_BSS_An);
        parcel.writeInt(Naeherung_Ent_Verzoegerung);
        parcel.writeInt(extraParaHelligkeitsRegelung);
        parcel.writeInt(zeitBisBildschirmAbschaltungAmbi);
        parcel.writeInt(Ambienteobjekte_verwenden);
        parcel.writeInt(Ambienteobjekte_RGB_Auswahl);
        parcel.writeInt(AmbienteeRot);
        parcel.writeInt(AmbientGruen);
        parcel.writeInt(AmbientBlau);
        parcel.writeInt(farbeUeberKommobjekt? 1 : 0);
        parcel.writeInt(farbeEinstellbar? 1 : 0);
        parcel.writeInt(farbeueberRad? 1 : 0);
        parcel.writeInt(helligkeitsRegelungAmbi? 1 : 0);
        parcel.writeInt(helligkeitBildschirmAmbi);
        parcel.writeInt(abschaltAutomatikAmbi? 1 : 0);
        parcel.writeInt(nurWennraumDunkelAmbi? 1 : 0);
        parcel.writeInt(nichtberühren? 1 : 0);

        // Display block: this sequence, not the field declaration order, is the one the reader
        // follows.
        parcel.writeInt(startseite);
        parcel.writeInt(bildschirmschonerbild);
        parcel.writeInt(bidschirmschonerVerwenden ? 1 : 0);
        parcel.writeInt(zeitBisBildschirmSchonerEinschaltung);
        parcel.writeInt(Naeherung_An_BSS_Aus? 1 : 0);
        parcel.writeInt(bildschirmschonerart);
        parcel.writeInt(zeitBisBildschirmAbschaltung);
        parcel.writeInt(Bildschirmobjekte_verwenden);
        parcel.writeInt(helligkeitUeberKommObjekte? 1 : 0);
        parcel.writeInt(helligkeitNachRaumhelligkeit? 1 : 0);
        parcel.writeInt(helligkeitsRegelung? 1 : 0);
        parcel.writeInt(helligkeitBildschirm);
        parcel.writeInt(abschaltAutomatik? 1 : 0);
        parcel.writeInt(nurWennraumDunkel? 1 : 0);

        // Fields whose names end in NOTUSEDINAPP are still written, so every later slot stays
        // where the reader expects it.
        parcel.writeInt(Phys_Adress_BereichNOTUSEDINAPP);
        parcel.writeInt(Phys_Adress_LinieNOTUSEDINAPP);
        parcel.writeInt(Phys_Adress_TeilnehmerNOTUSEDINAPP);
        parcel.writeInt(Software_Version_Magic);
        parcel.writeInt(Software_Version_Revision);
        parcel.writeInt(Software_Version_Version);
        parcel.writeInt(Editierbare_Texte_Sprache_1);
        parcel.writeInt(Editierbare_Texte_Sprache_2);
        parcel.writeInt(Editierbare_Texte_Sprache_3);
        parcel.writeInt(Editierbare_Texte_Sprache_4);
        parcel.writeInt(Editierbare_Texte_Sprache_5);
        parcel.writeInt(Editierbare_Texte_Sprache_6);
        parcel.writeInt(languagetext);
        parcel.writeInt(Editierbare_Texte_Sprache_DefaultNOTUSEDINAPP);
        parcel.writeInt(languageSystem);
        parcel.writeInt(SystemMenue_Sprache_DefaultNOTUSEDINAPP);
        // Both strings default to null and may be written as null.
        parcel.writeString(Werkseinstellungen_ZugangscodeNOTUSEDINAPP);
        parcel.writeString(Letzter_Download_ZugangscodeNOTUSEDINAPP);
        parcel.writeInt(visibleNOTUSEDINAPP);
        parcel.writeInt(infraredNOTUSEDINAPP);
        parcel.writeInt(proximityNOTUSEDINAPP);
    }

    /**
     * 0 declares that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the class from a Parcel through this static field. createFromParcel
     * delegates to the private constructor.
     */
    public static final Parcelable.Creator<Values_Settings> CREATOR = new Parcelable.Creator<Values_Settings>() {
        public Values_Settings createFromParcel(Parcel in) {
            return new Values_Settings(in);
        }

        // Returns an array of the requested size whose slots are all null.
        public Values_Settings[] newArray(int size) {
            return new Values_Settings[size];
        }
    };

}
