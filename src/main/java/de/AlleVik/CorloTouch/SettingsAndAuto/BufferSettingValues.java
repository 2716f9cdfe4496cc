/*
 * Carries a flat set of public settings fields through an Android Parcel. writeToParcel flattens
 * them in a fixed order, and the private constructor, called through CREATOR, reads them back in
 * that same order. Booleans travel as int 1 or 0, strings as Parcel strings, and one value as a
 * double. The stream holds only values and no names, so both methods must change together whenever
 * a field is added, removed or moved.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.os.Parcel;
import android.os.Parcelable;

public class BufferSettingValues implements Parcelable {

    public int wecker;
    public String weckzeit;
    public int weckerdauerlist;
    public int weckerwiederholunglist;
    public boolean weckerton;
    public boolean weckerblinkt;
    public int zeitwochentage;
    public String zeitraumvon;
    public String zeitraumbis;
    public boolean alarmBlink;
    public boolean alarmTon;
    public int alarmSymbolIDCorlo;
    public int alarmSymbolIDSD;
    public boolean alarmVonSDKarte;
    public boolean FarbeWieLogo;
    public boolean farbeUeberKommobjekt;
    public boolean farbeEinstellbar;
    public boolean farbeueberRad;
    /**
     * The only double in the class; it takes a double-sized slot in the parcel, so both its write
     * and its read must use the double calls, or every later field shifts.
     */
    public double farbeAmbi;
    public int extraParaHelligkeitsRegelung;
    public int zeitBisBildschirmAbschaltungAmbi;
    public boolean helligkeitsRegelungAmbi;
    public int helligkeitBildschirmAmbi;
    public boolean abschaltAutomatikAmbi;
    public boolean nurWennraumDunkelAmbi;
    /**
     * Java accepts the non-ASCII letter in this identifier; the name appears only in source,
     * because the parcel stores values by position and not by name.
     */
    public boolean nichtberühren;
    public int startseite;
    public int bildschirmschonerbild;
    public boolean bidschirmschoner;
    public int zeitBisBildschirmSchonerEinschaltung;
    public boolean annaehrungaus;
    public int bildschirmschonerart;
    public boolean helligkeitUeberKommObjekte;
    public boolean helligkeitNachRaumhelligkeit;
    public int zeitBisBildschirmAbschaltung;
    public boolean valuesstored;
    public boolean helligkeitsRegelung;
    public int helligkeitBildschirm;
    public boolean abschaltAutomatik;
    public boolean nurWennraumDunkel;
    public int languagetext;
    public int languageSystem;

    /**
     * All fields start at their Java defaults: 0, 0.0, false or null.
     */
    public BufferSettingValues() {
    }




    /**
     * Returns 0 because only ints, a double and strings are written, and no file descriptors.
     */
    @Override
    public int describeContents() {
       return 0;
    }

    /**
     * Writes every field exactly once, ignores flags, and follows the order the constructor below
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.wecker);
        dest.writeString(this.weckzeit);
        dest.writeInt(this.weckerdauerlist);
        dest.writeInt(this.weckerwiederholunglist);
        // Booleans become 1 for true and 0 for false; the reader accepts only 1 as true.
        dest.writeInt(this.weckerton ? 1 : 0);
        dest.writeInt(this.weckerblinkt ? 1 : 0);
        dest.writeInt(this.zeitwochentage);
        dest.writeString(this.zeitraumvon);
        dest.writeString(this.zeitraumbis);
        dest.writeInt(this.alarmBlink ? 1 : 0);
        dest.writeInt(this.alarmTon ? 1 : 0);
        dest.writeInt(this.alarmSymbolIDCorlo);
        dest.writeInt(this.alarmSymbolIDSD);
        dest.writeInt(this.alarmVonSDKarte ? 1 : 0);
        dest.writeInt(this.FarbeWieLogo ? 1 : 0);
        dest.writeInt(this.farbeUeberKommobjekt ? 1 : 0);
        dest.writeInt(this.farbeEinstellbar ? 1 : 0);
        dest.writeInt(this.farbeueberRad ? 1 : 0);
        // Written between farbeueberRad and extraParaHelligkeitsRegelung, so readDouble must sit
        // at the matching spot.
        dest.writeDouble(this.farbeAmbi);
        dest.writeInt(this.extraParaHelligkeitsRegelung);
        dest.writeInt(this.zeitBisBildschirmAbschaltungAmbi);
        dest.writeInt(this.helligkeitsRegelungAmbi ? 1 : 0);
        dest.writeInt(this.helligkeitBildschirmAmbi);
        dest.writeInt(this.abschaltAutomatikAmbi ? 1 : 0);
        dest.writeInt(this.nurWennraumDunkelAmbi ? 1 : 0);
        dest.writeInt(this.nichtberühren ? 1 : 0);
        dest.writeInt(this.startseite);
        dest.writeInt(this.bildschirmschonerbild);
        dest.writeInt(this.bidschirmschoner ? 1 : 0);
        dest.writeInt(this.zeitBisBildschirmSchonerEinschaltung);
        dest.writeInt(this.annaehrungaus ? 1 : 0);
        dest.writeInt(this.bildschirmschonerart);
        dest.writeInt(this.helligkeitUeberKommObjekte ? 1 : 0);
        dest.writeInt(this.helligkeitNachRaumhelligkeit ? 1 : 0);
        dest.writeInt(this.zeitBisBildschirmAbschaltung);
        // valuesstored is copied like any other flag; nothing in this class sets it.
        dest.writeInt(this.valuesstored ? 1 : 0 );
        dest.writeInt(this.helligkeitsRegelung ? 1 : 0);
        dest.writeInt(this.helligkeitBildschirm);
        dest.writeInt(this.abschaltAutomatik ? 1 : 0);
        dest.writeInt(this.nurWennraumDunkel ? 1 : 0);
        dest.writeInt(this.languagetext);
        // Last value in the stream; appending new fields after it in both methods keeps all
        // earlier positions valid.
        dest.writeInt(this.languageSystem);
    }

    /**
     * Private, so the only way in is CREATOR.createFromParcel; each read mirrors the write at the
     * same index, so the third read is weckerdauerlist because it was the third value written.
     */
    private BufferSettingValues(Parcel in) {
        // Calls the empty constructor, which assigns nothing, so all fields come from the parcel.
        this();
        this.wecker = in.readInt();
        // May yield null if weckzeit was null when written; the same holds for zeitraumvon and
        // zeitraumbis.
        this.weckzeit = in.readString();
        this.weckerdauerlist = in.readInt();
        this.weckerwiederholunglist = in.readInt();
        this.weckerton = in.readInt()== 1;
        this.weckerblinkt = in.readInt()== 1;
        this.zeitwochentage = in.readInt();
        this.zeitraumvon = in.readString();
        this.zeitraumbis = in.readString();
        this.alarmBlink = in.readInt()== 1;
        this.alarmTon = in.readInt()== 1;
        this.alarmSymbolIDCorlo = in.readInt();
        this.alarmSymbolIDSD = in.readInt();
        this.alarmVonSDKarte = in.readInt()== 1;
        this.FarbeWieLogo = in.readInt()== 1;
        this.farbeUeberKommobjekt = in.readInt()== 1;
        this.farbeEinstellbar = in.readInt()== 1;
        this.farbeueberRad = in.readInt()== 1;
        this.farbeAmbi = in.readDouble();
        this.extraParaHelligkeitsRegelung = in.readInt();
        this.zeitBisBildschirmAbschaltungAmbi = in.readInt();
        this.helligkeitsRegelungAmbi = in.readInt()== 1;
        this.helligkeitBildschirmAmbi = in.readInt();
        this.abschaltAutomatikAmbi = in.readInt()== 1;
        this.nurWennraumDunkelAmbi = in.readInt()== 1;
        this.nichtberühren = in.readInt()== 1;
        this.startseite = in.readInt();
        this.bildschirmschonerbild = in.readInt();
        this.bidschirmschoner = in.readInt()== 1;
        this.zeitBisBildschirmSchonerEinschaltung = in.readInt();
        this.annaehrungaus = in.readInt()== 1;
        this.bildschirmschonerart = in.readInt();
        this.helligkeitUeberKommObjekte = in.readInt() == 1;
        this.helligkeitNachRaumhelligkeit = in.readInt()== 1;
        this.zeitBisBildschirmAbschaltung = in.readInt();
        this.valuesstored = in.readInt()== 1;
        this.helligkeitsRegelung = in.readInt()== 1;
        this.helligkeitBildschirm = in.readInt();
        this.abschaltAutomatik = in.readInt()== 1;
        this.nurWennraumDunkel = in.readInt()== 1;
        this.languagetext = in.readInt();
        // After this read, the parcel position rests just past this object's data.
        this.languageSystem = in.readInt();

    }

    /**
     * Android finds this factory by the field name CREATOR when rebuilding the object from an
     * Intent, a Bundle or another parcel.
     */
    public static final Creator<BufferSettingValues> CREATOR = new Creator<BufferSettingValues>() {
        @Override
        public BufferSettingValues createFromParcel(Parcel in) {
            return new BufferSettingValues(in);
        }

        @Override
        public BufferSettingValues[] newArray(int size) {
            // Returns an array of the requested size with null slots; Android uses it when
            // unparceling arrays of this type.
            return new BufferSettingValues[size];
        }
    };
}
