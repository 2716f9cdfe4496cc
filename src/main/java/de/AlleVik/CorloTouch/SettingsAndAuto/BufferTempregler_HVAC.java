/*
 * Carries a set of integer state values for a temperature controller, plus a valuesstored flag,
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order.
 * The private Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two lists must always be changed together. The order in which the fields are declared plays
 * no part in the parcel layout.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.os.Parcel;
import android.os.Parcelable;

public class BufferTempregler_HVAC implements Parcelable{
	
	/**
	 * Android finds this static field by its name CREATOR to rebuild instances from a parcel, and
	 * createFromParcel hands the work to the private Parcel constructor.
	 */
	public static final Parcelable.Creator<BufferTempregler_HVAC> CREATOR = new Parcelable.Creator<BufferTempregler_HVAC>() {
	    public BufferTempregler_HVAC createFromParcel(Parcel in) {
	        return new BufferTempregler_HVAC(in);
	    }
	
	    // Returns an array of the requested size whose slots all start as null.
	    public BufferTempregler_HVAC[] newArray(int size) {
	        return new BufferTempregler_HVAC[size];
	    }
	};
	
	/**
	 * Leaves every int at 0 and valuesstored false until the caller fills the public fields.
	 */
	public BufferTempregler_HVAC() {
		
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(TR_Sollwert_Frost_Verz_in_Sek);
		out.writeInt(TR_Sollwert_Hitze_Verz_in_Sek);
		out.writeInt(TR_Aktiv);
		out.writeInt(Stellgr_H1);
		out.writeInt(Stellgr_H2);
		out.writeInt(Stellgr_K1);
		out.writeInt(Stellgr_K2);
		out.writeInt(Stellgr_Belimo);
		// TR_Art is written here, after the Stellgr fields, even though it is declared before
		// them, and the reader must keep this same position.
		out.writeInt(TR_Art);
		out.writeInt(TR_Modusumschaltart);
		out.writeInt(Modus_Aktuell);
		out.writeInt(Regler_Sperrstatus);
		out.writeInt(Objektwert_Modus_1);
		out.writeInt(Heizen_Oder_Kuehlen_Flag);
		out.writeInt(Modus_Vor_Schutz);
		out.writeInt(Komfortverlaengerung_Aktiv);
		out.writeInt(Komfortverlaengerung_Zeit_Aktuell);
		out.writeInt(Hitzeschutz_aktiv);
		out.writeInt(Frostschutz_aktiv);
		out.writeInt(Status_Heizen_Oder_Kuehlen_bei_Schutz);
		out.writeInt(TR_Per_Taste_Waehlbare_Modi);
		// The boolean goes out as an int: 1 for true and 0 for false.
		out.writeInt(valuesstored ? 1 : 0);
		
	}

	@Override
	public int describeContents() {
		// 0 tells Android that the parcel holds no special objects such as file descriptors.
		return 0;
	}
	
	private BufferTempregler_HVAC(Parcel in) {
		this();
		this.TR_Sollwert_Frost_Verz_in_Sek = in.readInt();
		this.TR_Sollwert_Hitze_Verz_in_Sek = in.readInt();
		this.TR_Aktiv = in.readInt();
		this.Stellgr_H1 = in.readInt();
		this.Stellgr_H2 = in.readInt();
		this.Stellgr_K1 = in.readInt();
		this.Stellgr_K2 = in.readInt();
		this.Stellgr_Belimo = in.readInt();
		this.TR_Art = in.readInt();
		this.TR_Modusumschaltart = in.readInt();
		this.Modus_Aktuell = in.readInt();
		this.Regler_Sperrstatus = in.readInt();
		this.Objektwert_Modus_1 = in.readInt();
		this.Heizen_Oder_Kuehlen_Flag = in.readInt();
		this.Modus_Vor_Schutz = in.readInt();
		this.Komfortverlaengerung_Aktiv = in.readInt();
		this.Komfortverlaengerung_Zeit_Aktuell = in.readInt();
		this.Hitzeschutz_aktiv = in.readInt();
		this.Frostschutz_aktiv = in.readInt();
		this.Status_Heizen_Oder_Kuehlen_bei_Schutz = in.readInt();
		this.TR_Per_Taste_Waehlbare_Modi = in.readInt();
		// Only the value 1 restores true, so the 0 written for false, or any other int, reads back
		// as false.
		this.valuesstored = in.readInt() == 1;
	}
	
	public int TR_Sollwert_Frost_Verz_in_Sek;
	public int TR_Sollwert_Hitze_Verz_in_Sek;
	public int TR_Aktiv;
	public int TR_Art;
	public int Stellgr_H1;
	public int Stellgr_H2;
	public int Stellgr_K1;
	public int Stellgr_K2;
	public int Stellgr_Belimo;
	
	public int TR_Modusumschaltart;
	public int Modus_Aktuell;
	public int Regler_Sperrstatus;
	
	public int Objektwert_Modus_1;
	
	public int Heizen_Oder_Kuehlen_Flag;
	public int Modus_Vor_Schutz;
	public int Komfortverlaengerung_Aktiv;
	public int Komfortverlaengerung_Zeit_Aktuell;
	public int Hitzeschutz_aktiv;
	public int Frostschutz_aktiv;
	public int Status_Heizen_Oder_Kuehlen_bei_Schutz;
	
	public int TR_Per_Taste_Waehlbare_Modi;
	
	public boolean valuesstored;
	
}
