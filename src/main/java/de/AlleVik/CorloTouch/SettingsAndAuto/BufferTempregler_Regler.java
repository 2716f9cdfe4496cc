/*
 * Carries a controller's configuration (mode, actuator options, dead zone, step width, comfort,
 * standby and ECO setpoints with their Min and Max bounds, shift and offset values, frost and heat
 * values with delays, and stage-2 settings) plus a valuesstored flag between Android components as
 * a Parcelable. writeToParcel writes 43 ints and then the flag. The private Parcel constructor,
 * reached through CREATOR, reads them back in exactly that sequence. Because a parcel holds no
 * field names, only position links a written value to its field, and both method bodies have to be
 * edited in step.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.os.Parcel;
import android.os.Parcelable;

public class BufferTempregler_Regler implements Parcelable{
	
	/**
	 * Android looks up this static field by its name CREATOR when unparcelling, and
	 * createFromParcel delegates to the private Parcel constructor.
	 */
	public static final Parcelable.Creator<BufferTempregler_Regler> CREATOR = new Parcelable.Creator<BufferTempregler_Regler>() {
	    public BufferTempregler_Regler createFromParcel(Parcel in) {
	        return new BufferTempregler_Regler(in);
	    }
	
	    // Returns an array of the requested size whose slots all start as null.
	    public BufferTempregler_Regler[] newArray(int size) {
	        return new BufferTempregler_Regler[size];
	    }
	};
	
	/**
	 * Leaves every field at 0 or false so that callers can fill the public fields directly.
	 */
	public BufferTempregler_Regler() {
		
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Objektwert_Modus_1 is the first value in the parcel and valuesstored the last. Each
		// writeInt here has a matching readInt at the same position in the Parcel constructor.
		// Inserting, removing or moving a line on only one side shifts every later field: dropping
		// TR_Totzone here, for example, would make the reader store TR_Sollwert_Schrittweite in
		// TR_Totzone, and the flag would be read from a position past the data that was written.
		out.writeInt(Objektwert_Modus_1);
		out.writeInt(TR_Art);
		out.writeInt(TR_HK_Umschaltart);
		out.writeInt(TR_Anzahl_Stellgroessen_pro_HeizenKuehlen);
		out.writeInt(TR_Belimo_Stellgroesse_Verwenden);
		out.writeInt(TR_Stellgroesse_Sendeaenderung);
		out.writeInt(TR_Totzone);
		out.writeInt(TR_Sollwert_Schrittweite);
		// Each setpoint group is written as value, then Min, then Max, and this triple order is
		// repeated for the comfort, standby and ECO groups in both heating and cooling.
		out.writeInt(TR_Sollwert_Komf_Heizen_in_deziGrad);
		out.writeInt(TR_Sollwert_Komf_Heizen_Min_in_deziGrad);
		out.writeInt(TR_Sollwert_Komf_Heizen_Max_in_deziGrad);
		out.writeInt(TR_Sollwert_Komf_Kuehlen_in_deziGrad);
		out.writeInt(TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad);
		out.writeInt(TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad);
		out.writeInt(TR_Sollwert_Basissollwert);
		out.writeInt(TR_Sollwert_Basis_Verschiebung);
		out.writeInt(TR_Sollwert_Min_Basis_Verschiebung);
		out.writeInt(TR_Sollwert_Max_Basis_Verschiebung);
		out.writeInt(TR_Sollwert_Standby_Heizen_in_deziGrad);
		out.writeInt(TR_Sollwert_Standby_Heizen_Min_in_deziGrad);
		out.writeInt(TR_Sollwert_Standby_Heizen_Max_in_deziGrad);
		out.writeInt(TR_Sollwert_Standby_Kuehlen_in_deziGrad);
		out.writeInt(TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad);
		out.writeInt(TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad);
		out.writeInt(TR_Sollwert_ECO_Heizen_in_deziGrad);	
		out.writeInt(TR_Sollwert_ECO_Heizen_Min_in_deziGrad);
		out.writeInt(TR_Sollwert_ECO_Heizen_Max_in_deziGrad);
		out.writeInt(TR_Sollwert_ECO_Kuehlen_in_deziGrad);
		out.writeInt(TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad);
		out.writeInt(TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad);
		// The four lowering and raising values follow the ECO groups, and they are read back at
		// the same point.
		out.writeInt(TR_Sollwert_Standby_Absenkung_Heizen);
		out.writeInt(TR_Sollwert_Standby_Anhebung_Kuehlen);
		out.writeInt(TR_Sollwert_ECO_Absenkung_Heizen);
		out.writeInt(TR_Sollwert_ECO_Anhebung_Kuehlen);
		// The frost and heat entries alternate between setpoint and delay rather than grouping all
		// setpoints first.
		out.writeInt(TR_Sollwert_Frost_in_deziGrad);
		out.writeInt(TR_Sollwert_Frost_Verz_in_Sek);
		out.writeInt(TR_Sollwert_Hitze_in_deziGrad);
		out.writeInt(TR_Sollwert_Hitze_Verz_in_Sek);
		out.writeInt(TR_Komfort_Verlaengerung_Zeit_KO_PA);
		out.writeInt(TR_Heizen_2_Regelungsart);
		out.writeInt(TR_Heizen_2_Stellgroessenart);
		out.writeInt(TR_Kuehlen_2_Regelungsart);
		out.writeInt(TR_Kuehlen_2_Stellgroessenart);
		// The boolean is written as an int, 1 for true and 0 for false.
		out.writeInt(valuesstored ? 1 : 0);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no special objects such as file descriptors.
		return 0;
	}
	
	private BufferTempregler_Regler(Parcel in) {
		// Runs the empty constructor, so the fields hold their defaults only briefly before the
		// reads below overwrite each one.
		this();
		this.Objektwert_Modus_1 = in.readInt();
		TR_Art = in.readInt();
		TR_HK_Umschaltart = in.readInt();
		TR_Anzahl_Stellgroessen_pro_HeizenKuehlen = in.readInt();
		TR_Belimo_Stellgroesse_Verwenden = in.readInt();
		TR_Stellgroesse_Sendeaenderung = in.readInt();
		TR_Totzone = in.readInt();
		TR_Sollwert_Schrittweite = in.readInt();
		TR_Sollwert_Komf_Heizen_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Heizen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Heizen_Max_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Kuehlen_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad = in.readInt();
		TR_Sollwert_Basissollwert = in.readInt();
		TR_Sollwert_Basis_Verschiebung = in.readInt();
		TR_Sollwert_Min_Basis_Verschiebung = in.readInt();
		TR_Sollwert_Max_Basis_Verschiebung = in.readInt();
		TR_Sollwert_Standby_Heizen_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Heizen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Heizen_Max_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Kuehlen_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Heizen_in_deziGrad = in.readInt();	
		TR_Sollwert_ECO_Heizen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Heizen_Max_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Kuehlen_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Absenkung_Heizen = in.readInt();
		TR_Sollwert_Standby_Anhebung_Kuehlen = in.readInt();
		TR_Sollwert_ECO_Absenkung_Heizen = in.readInt();
		TR_Sollwert_ECO_Anhebung_Kuehlen = in.readInt();
		TR_Sollwert_Frost_in_deziGrad = in.readInt();
		TR_Sollwert_Frost_Verz_in_Sek = in.readInt();
		TR_Sollwert_Hitze_in_deziGrad = in.readInt();
		TR_Sollwert_Hitze_Verz_in_Sek = in.readInt();
		TR_Komfort_Verlaengerung_Zeit_KO_PA = in.readInt();
		TR_Heizen_2_Regelungsart = in.readInt();
		TR_Heizen_2_Stellgroessenart = in.readInt();
		TR_Kuehlen_2_Regelungsart = in.readInt();
		TR_Kuehlen_2_Stellgroessenart = in.readInt();
		
		// Only 1 restores true, so the 0 written for false, or any other int, gives false.
		this.valuesstored = in.readInt() == 1;
	}
	
	
	
	/**
	 * Although valuesstored is declared first here, it is serialized last, because only the order
	 * in writeToParcel and the Parcel constructor matters.
	 */
	public boolean valuesstored;
	public int Objektwert_Modus_1;
	public int TR_Art;
	public int TR_HK_Umschaltart;
	public int TR_Anzahl_Stellgroessen_pro_HeizenKuehlen;
	public int TR_Belimo_Stellgroesse_Verwenden;
	public int TR_Stellgroesse_Sendeaenderung;
	public int TR_Totzone;
	public int TR_Sollwert_Schrittweite;
	public int TR_Sollwert_Komf_Heizen_in_deziGrad;
	public int TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
	public int TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
	public int TR_Sollwert_Komf_Kuehlen_in_deziGrad;
	public int TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
	public int TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
	public int TR_Sollwert_Basissollwert;
	public int TR_Sollwert_Basis_Verschiebung;
	public int TR_Sollwert_Min_Basis_Verschiebung;
	public int TR_Sollwert_Max_Basis_Verschiebung;
	public int TR_Sollwert_Standby_Heizen_in_deziGrad;
	public int TR_Sollwert_Standby_Heizen_Min_in_deziGrad;
	public int TR_Sollwert_Standby_Heizen_Max_in_deziGrad;
	public int TR_Sollwert_Standby_Kuehlen_in_deziGrad;
	public int TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad;
	public int TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad;
	public int TR_Sollwert_ECO_Heizen_in_deziGrad;	
	public int TR_Sollwert_ECO_Heizen_Min_in_deziGrad;
	public int TR_Sollwert_ECO_Heizen_Max_in_deziGrad;
	public int TR_Sollwert_ECO_Kuehlen_in_deziGrad;
	public int TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad;
	public int TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad;
	//Heizen/Kühlen Standby/Economy	Parameter
	public int TR_Sollwert_Standby_Absenkung_Heizen;
	public int TR_Sollwert_Standby_Anhebung_Kuehlen;
	public int TR_Sollwert_ECO_Absenkung_Heizen;
	public int TR_Sollwert_ECO_Anhebung_Kuehlen;
	//Frost/Hitzeschutz	Parameter
	public int TR_Sollwert_Frost_in_deziGrad;
	public int TR_Sollwert_Frost_Verz_in_Sek;
	public int TR_Sollwert_Hitze_in_deziGrad;
	public int TR_Sollwert_Hitze_Verz_in_Sek;
	//Spezielle Parameter
	public int TR_Komfort_Verlaengerung_Zeit_KO_PA;
	public int TR_Heizen_2_Regelungsart;
	public int TR_Heizen_2_Stellgroessenart;
	public int TR_Kuehlen_2_Regelungsart;
	public int TR_Kuehlen_2_Stellgroessenart;
}
