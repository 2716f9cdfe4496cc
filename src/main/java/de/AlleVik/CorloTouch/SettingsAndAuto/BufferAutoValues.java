/*
 * Holds a flat set of automation values as public fields and moves them between Android components
 * through a Parcel. writeToParcel flattens every field in a fixed sequence, and the private Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence. The Parcel
 * stores no field names or tags, so the stream is purely positional: booleans travel as int 1 or
 * 0, and strings travel as Parcel strings. Any change to the field list must be made at the same
 * position in both methods, or every value after the change lands in the wrong field.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Callers read and write the public fields directly, and nothing here validates or range-checks
 * them, so positions and thresholds arrive in the parcel exactly as they were set.
 */
public class BufferAutoValues   implements Parcelable{


    /**
     * Plain int fields like this one are copied unchanged through writeInt and readInt, so
     * negative or out-of-range values survive a round trip as they are.
     */
    public int  Lichtart;
    public int  Fensterart;
    public int  Stufenzahl;
    /**
     * In the parcel this is encoded as int 1 for true and 0 for false, like every boolean field in
     * this class.
     */
    public boolean  Sperre_via_Rueckmeldung_verwenden;
    /**
     * String fields stay null until assigned; Parcel.writeString accepts null and readString
     * returns null for it, so an unset string comes back as null rather than as an empty string.
     */
    public String Zugangscode;
    public String Sprache_A;                              // Languag A
    public String Sprache_B;                              // Languag B
    public String Sprache_C;                              // Languag C
    public String Sprache_D;                              // Languag D
    public String Sprache_E;                              // Languag E
    public String Sprache_F;
    public boolean Beschattungverwenden ;                         // Beschattung verwenden
    public boolean helligkeitsabhaengigkeitVerwenden ;            // Helligkeitsabhängigkeit verwenden
    public int  Helligkeit_in_KLux;
    public int  Azimut_in_Grad_Groesser;
    public int  Azimut_in_Grad_Kleiner;
    public int  Elevation_in_Grad_Groesser;
    public int  Elevation_in_Grad_Kleiner;
    public boolean  ITemp_Verwenden;                              // Innentemperatur abhängigkeit verwenden
    public int  ITemp_GW_in_deziGrad;
    public boolean  RH_Verwenden ;                                // relative luftfeuchtigkeit abhängigkeit verwenden
    public int  RH_GW_in_Prozent;
    public boolean  CO2_Verwenden;                                // CO2 abhängigkeit verwenden
    public int  CO2_GW_Ueber;
    public int  CO2_GW_Unter;
    public int  Luefter_Stufe_Start;
    public int  Luefter_Stufe_Stopp;
    public int  Luefter_Stufe_Zeit;
    public int  Dimmwert_in_Prozent_bei_Ein;
    public int  Dimmwert_in_Prozent_bei_Aus;
    public int  FahrPos;
    public boolean  Lamelle_Nachfuehrung;
    public int  LamPos_Fix;
    public int  LamPos_A;
    public int  LamPos_B;
    public int  LamPos_C;
    public int  LamPos_D;
    public boolean  FahrPos_nach_Einfahrverz_kurz_verwenden ;                             // Fahrposition verwenden bei kurzem Einfahrverzögern
    public int  FahrPos_nach_Einfahrverz_kurz;
    public boolean  LamPos_nach_Einfahrverz_kurz_verwenden ;                              // Laellenposition verwenden bei kurzem Einfahrverzögern
    public int  LamPos_nach_Einfahrverz_kurz;
    public boolean  Hitzeschutz_verwenden;                        // Regelung des Hitzeschutzes verwenden
    public int  Hitzeschutz_FahrPos;
    public int  Hitzeschutz_LamPos;
    public boolean  Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden;   // Schliesen bei Zulufttemp. höher als Innentemp
    public boolean  Fahrbegrenzung_verwenden;                     // Fahrbegrenzung verwenden
    public int  Fahrbegrenzung_Pos;
    public boolean  Lueftungssperre_verwenden;                    // Lüftungssperre verwenden
    public int  Zeitraum_A;
    public int  Zeitraum_B;
    public int  Zeitraum_C;
    public int  NRK_Temp_in_deziGrad;
    public int  NRK_Pos;
    public boolean  Nachtschliessen_verwenden;                    // Nachtrücklaufschließung verwenden
    public int  Licht_AN_bei;
    public int  FahrPos_Nacht_Zeit;
    public int  LamPos_Nacht_Zeit;
    public boolean  ATemp_verwenden;                              // Austentemperaturabhängigkeit verwenden
    public int  ATemp_GW_in_deziGrad;
    public boolean  Frostalarm_verwenden;                         // Frostalarm auswerten
    public boolean  Windalarm_verwenden;                          // Windalarm auswerten
    public int  Windalarm_GW_in_MproSek;
    public int  Windalarm_Verz_in_Sek;
    public boolean  Regen_verwenden;                              // Regenalarm auswerten
    public boolean  Regen_Spalt_verwenden;
    public int  Regen_SpaltPos;
    public boolean  Autoreset_Uhrzeit;                            // Reset Freigabe über Uhrzeit
    public boolean  Autoreset_nach_Manuell;                       // Reset Freigabe nach manueller Bedienung
    /**
     * Stored at its own fixed position, between the auto-reset flags and the allg values; this
     * class only copies it and never sets it.
     */
    public boolean  valuesstored;
    public int allgWindalarm;
    public int  allgOeffnungBeginn;
    public int  allgOeffnungEnde;
    public int  allgDaemmerung;
    public int  allgFahrAusfahr;
    public int  allgFahrEinfahrKurz;
    public int  allgFahrEinfahrLang;
    public int allgLueftungssperre;
    public int allgHitzeTemperatur;
    public int allgHitzeHysteresw;
    public int allgNachtStart;
    public int allgNachtLaenger;
    public int allgFrostStarte;
    public int allgFrostBis;
    public int allgFrostBeende;
    public int allgFrostFuerMehr;
    /**
     * The only String among the trailing allg values, so its write and read must use writeString
     * and readString; an int call in its place would shift allgResetAb.
     */
    public String allgResetUm;
    public int allgResetAb;

    /**
     * Leaves every field at its Java default (0 for ints, false for booleans, null for strings),
     * and an unfilled instance carries these defaults into writeToParcel.
     */
    public BufferAutoValues() {
    }

    /**
     * Writes each field once, in declaration order; flags is ignored, so the layout is the same
     * for return values and for ordinary writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Lichtart);
        dest.writeInt(this.Fensterart);
        dest.writeInt(this.Stufenzahl);
        // true becomes 1 and false becomes 0; the reader maps only 1 back to true, so a value of 2
        // in the stream would read as false.
        dest.writeInt(this.Sperre_via_Rueckmeldung_verwenden ? 1 : 0);
        // Seven strings follow in a row, Zugangscode and then Sprache_A to Sprache_F, and they
        // must be read in the same order.
        dest.writeString(this.Zugangscode);
        dest.writeString(this.Sprache_A);
        dest.writeString(this.Sprache_B);
        dest.writeString(this.Sprache_C);
        dest.writeString(this.Sprache_D);
        dest.writeString(this.Sprache_E);
        dest.writeString(this.Sprache_F);
        // From here, 1/0 flags and plain ints are interleaved; both are ints in the stream, so
        // swapping a flag's read with its neighbour's still compiles and runs but silently
        // exchanges the two values.
        dest.writeInt(this.Beschattungverwenden ? 1 : 0);
        dest.writeInt(this.helligkeitsabhaengigkeitVerwenden ? 1 : 0);
        dest.writeInt(this.Helligkeit_in_KLux);
        dest.writeInt(this.Azimut_in_Grad_Groesser);
        dest.writeInt(this.Azimut_in_Grad_Kleiner);
        dest.writeInt(this.Elevation_in_Grad_Groesser);
        dest.writeInt(this.Elevation_in_Grad_Kleiner);
        dest.writeInt(this.ITemp_Verwenden ? 1 : 0);
        dest.writeInt(this.ITemp_GW_in_deziGrad);
        dest.writeInt(this.RH_Verwenden ? 1 : 0);
        dest.writeInt(this.RH_GW_in_Prozent);
        dest.writeInt(this.CO2_Verwenden ? 1 : 0);
        dest.writeInt(this.CO2_GW_Ueber);
        dest.writeInt(this.CO2_GW_Unter);
        dest.writeInt(this.Luefter_Stufe_Start);
        dest.writeInt(this.Luefter_Stufe_Stopp);
        dest.writeInt(this.Luefter_Stufe_Zeit);
        dest.writeInt(this.Dimmwert_in_Prozent_bei_Ein);
        dest.writeInt(this.Dimmwert_in_Prozent_bei_Aus);
        dest.writeInt(this.FahrPos);
        dest.writeInt(this.Lamelle_Nachfuehrung ? 1 : 0);
        dest.writeInt(this.LamPos_Fix);
        dest.writeInt(this.LamPos_A);
        dest.writeInt(this.LamPos_B);
        dest.writeInt(this.LamPos_C);
        dest.writeInt(this.LamPos_D);
        dest.writeInt(this.FahrPos_nach_Einfahrverz_kurz_verwenden ? 1 : 0);
        dest.writeInt(this.FahrPos_nach_Einfahrverz_kurz);
        dest.writeInt(this.LamPos_nach_Einfahrverz_kurz_verwenden ? 1 : 0);
        dest.writeInt(this.LamPos_nach_Einfahrverz_kurz);
        dest.writeInt(this.Hitzeschutz_verwenden ? 1 : 0);
        dest.writeInt(this.Hitzeschutz_FahrPos);
        dest.writeInt(this.Hitzeschutz_LamPos);
        dest.writeInt(this.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden ? 1 : 0);
        dest.writeInt(this.Fahrbegrenzung_verwenden ? 1 : 0);
        dest.writeInt(this.Fahrbegrenzung_Pos);
        dest.writeInt(this.Lueftungssperre_verwenden ? 1 : 0);
        dest.writeInt(this.Zeitraum_A);
        dest.writeInt(this.Zeitraum_B);
        dest.writeInt(this.Zeitraum_C);
        dest.writeInt(this.NRK_Temp_in_deziGrad);
        dest.writeInt(this.NRK_Pos);
        dest.writeInt(this.Nachtschliessen_verwenden ? 1 : 0);
        dest.writeInt(this.Licht_AN_bei);
        dest.writeInt(this.FahrPos_Nacht_Zeit);
        dest.writeInt(this.LamPos_Nacht_Zeit);
        dest.writeInt(this.ATemp_verwenden ? 1 : 0);
        dest.writeInt(this.ATemp_GW_in_deziGrad);
        dest.writeInt(this.Frostalarm_verwenden ? 1 : 0);
        dest.writeInt(this.Windalarm_verwenden ? 1 : 0);
        dest.writeInt(this.Windalarm_GW_in_MproSek);
        dest.writeInt(this.Windalarm_Verz_in_Sek);
        dest.writeInt(this.Regen_verwenden ? 1 : 0);
        dest.writeInt(this.Regen_Spalt_verwenden ? 1 : 0);
        dest.writeInt(this.Regen_SpaltPos);
        dest.writeInt(this.Autoreset_Uhrzeit ? 1 : 0);
        dest.writeInt(this.Autoreset_nach_Manuell ? 1 : 0);
        // valuesstored sits between the boolean block and the allg int block; moving it would
        // shift every allg value by one slot.
        dest.writeInt(this.valuesstored ? 1 : 0);
        dest.writeInt(this.allgWindalarm);
        dest.writeInt(this.allgOeffnungBeginn);
        dest.writeInt(this.allgOeffnungEnde);
        dest.writeInt(this.allgDaemmerung);
        dest.writeInt(this.allgFahrAusfahr);
        dest.writeInt(this.allgFahrEinfahrKurz);
        dest.writeInt(this.allgFahrEinfahrLang);
        dest.writeInt(this.allgLueftungssperre);
        dest.writeInt(this.allgHitzeTemperatur);
        dest.writeInt(this.allgHitzeHysteresw);
        dest.writeInt(this.allgNachtStart);
        dest.writeInt(this.allgNachtLaenger);
        dest.writeInt(this.allgFrostStarte);
        dest.writeInt(this.allgFrostBis);
        dest.writeInt(this.allgFrostBeende);
        dest.writeInt(this.allgFrostFuerMehr);
        dest.writeString(this.allgResetUm);
        // Last value in the stream; adding new fields after it in both methods keeps every earlier
        // position unchanged.
        dest.writeInt(this.allgResetAb);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading one value per field in
     * the same sequence; because it is private, instances come from a parcel only through
     * CREATOR.createFromParcel.
     */
    private BufferAutoValues(Parcel in) {
        // Runs the empty public constructor first, which sets nothing, so every field ends up
        // holding only what is read below.
        this();
        this.Lichtart = in.readInt();
        this.Fensterart = in.readInt();
        this.Stufenzahl = in.readInt();
        // Decodes the 1/0 int written for this boolean: 1 gives true, and any other number gives
        // false.
        this.Sperre_via_Rueckmeldung_verwenden = in.readInt()== 1;
        // readString returns null where writeString stored null, so Zugangscode and the Sprache
        // fields may be null after reading.
        this.Zugangscode = in.readString();
        this.Sprache_A = in.readString();
        this.Sprache_B = in.readString();
        this.Sprache_C = in.readString();
        this.Sprache_D = in.readString();
        this.Sprache_E = in.readString();
        this.Sprache_F = in.readString();
        this.Beschattungverwenden = in.readInt()== 1;
        this.helligkeitsabhaengigkeitVerwenden = in.readInt()== 1;
        this.Helligkeit_in_KLux = in.readInt();
        this.Azimut_in_Grad_Groesser = in.readInt();
        this.Azimut_in_Grad_Kleiner = in.readInt();
        this.Elevation_in_Grad_Groesser = in.readInt();
        this.Elevation_in_Grad_Kleiner = in.readInt();
        this.ITemp_Verwenden = in.readInt()== 1;
        this.ITemp_GW_in_deziGrad = in.readInt();
        this.RH_Verwenden = in.readInt()== 1;
        this.RH_GW_in_Prozent = in.readInt();
        this.CO2_Verwenden = in.readInt()== 1;
        this.CO2_GW_Ueber = in.readInt();
        this.CO2_GW_Unter = in.readInt();
        this.Luefter_Stufe_Start = in.readInt();
        this.Luefter_Stufe_Stopp = in.readInt();
        this.Luefter_Stufe_Zeit = in.readInt();
        this.Dimmwert_in_Prozent_bei_Ein = in.readInt();
        this.Dimmwert_in_Prozent_bei_Aus = in.readInt();
        this.FahrPos = in.readInt();
        this.Lamelle_Nachfuehrung = in.readInt()== 1;
        this.LamPos_Fix = in.readInt();
        this.LamPos_A = in.readInt();
        this.LamPos_B = in.readInt();
        this.LamPos_C = in.readInt();
        this.LamPos_D = in.readInt();
        this.FahrPos_nach_Einfahrverz_kurz_verwenden = in.readInt()== 1;
        this.FahrPos_nach_Einfahrverz_kurz = in.readInt();
        this.LamPos_nach_Einfahrverz_kurz_verwenden = in.readInt()== 1;
        this.LamPos_nach_Einfahrverz_kurz = in.readInt();
        this.Hitzeschutz_verwenden = in.readInt()== 1;
        this.Hitzeschutz_FahrPos = in.readInt();
        this.Hitzeschutz_LamPos = in.readInt();
        this.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden = in.readInt()== 1;
        this.Fahrbegrenzung_verwenden = in.readInt()== 1;
        this.Fahrbegrenzung_Pos = in.readInt();
        this.Lueftungssperre_verwenden = in.readInt()== 1;
        this.Zeitraum_A = in.readInt();
        this.Zeitraum_B = in.readInt();
        this.Zeitraum_C = in.readInt();
        this.NRK_Temp_in_deziGrad = in.readInt();
        this.NRK_Pos = in.readInt();
        this.Nachtschliessen_verwenden = in.readInt()== 1;
        this.Licht_AN_bei = in.readInt();
        this.FahrPos_Nacht_Zeit = in.readInt();
        this.LamPos_Nacht_Zeit = in.readInt();
        this.ATemp_verwenden = in.readInt()== 1;
        this.ATemp_GW_in_deziGrad = in.readInt();
        this.Frostalarm_verwenden = in.readInt()== 1;
        this.Windalarm_verwenden = in.readInt()== 1;
        this.Windalarm_GW_in_MproSek = in.readInt();
        this.Windalarm_Verz_in_Sek = in.readInt();
        this.Regen_verwenden = in.readInt()== 1;
        this.Regen_Spalt_verwenden = in.readInt()== 1;
        this.Regen_SpaltPos = in.readInt();
        this.Autoreset_Uhrzeit = in.readInt()== 1;
        this.Autoreset_nach_Manuell = in.readInt()== 1;
        this.valuesstored = in.readInt()== 1;
        this.allgWindalarm = in.readInt();
        this.allgOeffnungBeginn = in.readInt();
        this.allgOeffnungEnde = in.readInt();
        this.allgDaemmerung = in.readInt();
        this.allgFahrAusfahr = in.readInt();
        this.allgFahrEinfahrKurz = in.readInt();
        this.allgFahrEinfahrLang = in.readInt();
        this.allgLueftungssperre = in.readInt();
        this.allgHitzeTemperatur = in.readInt();
        this.allgHitzeHysteresw = in.readInt();
        this.allgNachtStart = in.readInt();
        this.allgNachtLaenger = in.readInt();
        this.allgFrostStarte = in.readInt();
        this.allgFrostBis = in.readInt();
        this.allgFrostBeende = in.readInt();
        this.allgFrostFuerMehr = in.readInt();
        this.allgResetUm = in.readString();
        // Reading ends at the last value written, which leaves the parcel positioned just after
        // this object so that anything the caller wrote next can be read.
        this.allgResetAb = in.readInt();

    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors, which matches the ints and strings
        // written above.
        return 0;
    }

    /**
     * Android finds this static field by the exact name CREATOR when unparceling, so renaming or
     * removing it breaks Intent extras and Bundles that carry this type.
     */
    public static final Creator<BufferAutoValues> CREATOR = new Creator<BufferAutoValues>() {
        @Override
        public BufferAutoValues createFromParcel(Parcel in) {
            // Delegates to the private constructor, which reads from the parcel's current position
            // onward.
            return new BufferAutoValues(in);
        }

        @Override
        public BufferAutoValues[] newArray(int size) {
            return new BufferAutoValues[size];
        }
    };
}
