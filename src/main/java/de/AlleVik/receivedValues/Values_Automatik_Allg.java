/*
 * Holds the general automation settings (wind, opening hours, dusk, heat, night, frost, reset) as
 * a Values_Automatik whose automatikFunction is ALLGEMEINEEINSTELLUNGEN. The Parcel constructor
 * and writeToParcel extend the base layout: base fields first, then verwenden as an int, then the
 * settings in one fixed order, where the one String allgResetUm sits between ints. Adding or
 * moving a field means changing both methods at the same position.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

public class Values_Automatik_Allg extends Values_Automatik implements
		Parcelable {

	// Allg
	public boolean verwenden = true;

	public int WindRegen_Lebendueberwachung;
	public int WindRegen_Lebendueberwachung_Timeout;	
	/**
	 * Field defaults of 70 and 8 only hold for objects built in code; the Parcel constructor
	 * overwrites them.
	 */
	public int	allgWindalarm= 70;
	
	public int	allgOeffnungBeginn= 8; // Beginn der Öffnungszeit
			
	public int	allgOeffnungEnde;
	public int	allgDaemmerung;
	public int allgFahrAusfahr;
	public int allgFahrEinfahrKurz;
	public int allgFahrEinfahrLang;
	public int allgLueftungssperre;
	public int allgHitzeTemperatur;
	public int allgHitzeHysteresw;
	public int allgNachtStart;
	public int allgNachtLaenger;
	public int allgFrostStarte;
	public int allgFrostBis;
	public int allgFrostBeende;
	public int allgFrostFuerMehr;
	public String allgResetUm;
	public int allgResetAb;

	// allg Einstellung
	public static final int NICHTVERWENDEN = 0;
	public static final int ALLGEMEINEEINSTELLUNGEN = 1;	
	public static final int LICHT = 10;
	public static final int JALOUSIE = 20;
	public static final int MARKISE = 30;
	public static final int ROLLO = 40;
	public static final int FENSTER = 50;
	public static final int LUEFTER = 60;
	public static final int TEMPERATURREGLER = 65;


	/**
	 * Names the base constant explicitly, so the code stored is the base class's value.
	 */
	public Values_Automatik_Allg() {
		super(Values_Automatik.ALLGEMEINEEINSTELLUNGEN);			
	}

	/**
	 * Private, so objects are rebuilt from a parcel only through CREATOR; super(in) consumes the
	 * three base fields before these reads start.
	 */
	private Values_Automatik_Allg(final Parcel in) {
		super(in);
		verwenden = (in.readInt() != 0);
		WindRegen_Lebendueberwachung = in.readInt();
		WindRegen_Lebendueberwachung_Timeout = in.readInt();		
		allgWindalarm = in.readInt();
		allgOeffnungBeginn = in.readInt();
		allgOeffnungEnde = in.readInt();
		allgDaemmerung = in.readInt();
		allgFahrAusfahr = in.readInt();
		allgFahrEinfahrKurz = in.readInt();
		allgFahrEinfahrLang = in.readInt();
		allgLueftungssperre = in.readInt();
		allgHitzeTemperatur = in.readInt();
		allgHitzeHysteresw = in.readInt();		
		allgNachtStart = in.readInt();
		allgNachtLaenger = in.readInt();
		allgFrostStarte = in.readInt();
		allgFrostBis = in.readInt();		
		allgFrostBeende = in.readInt();
		allgFrostFuerMehr = in.readInt();
		// The only String in the layout; reading it at any other position would shift every later
		// value.
		allgResetUm = in.readString();
		allgResetAb = in.readInt();
		
	}

	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(verwenden ? 1 : 0);
		dest.writeInt(WindRegen_Lebendueberwachung);
		dest.writeInt(WindRegen_Lebendueberwachung_Timeout);
		dest.writeInt(allgWindalarm);		
		dest.writeInt(allgOeffnungBeginn); 				
		dest.writeInt(allgOeffnungEnde);		
		dest.writeInt(allgDaemmerung);
		dest.writeInt(allgFahrAusfahr);
		dest.writeInt(allgFahrEinfahrKurz);
		dest.writeInt(allgFahrEinfahrLang);
		dest.writeInt(allgLueftungssperre);
		dest.writeInt(allgHitzeTemperatur);
		dest.writeInt(allgHitzeHysteresw);			
		dest.writeInt(allgNachtStart);
		dest.writeInt(allgNachtLaenger);
		dest.writeInt(allgFrostStarte);
		dest.writeInt(allgFrostBis);
		dest.writeInt(allgFrostBeende);
		dest.writeInt(allgFrostFuerMehr);
		dest.writeString(allgResetUm);
		
		dest.writeInt(allgResetAb);
			
	}

	/**
	 * Android finds the creator through the static CREATOR field of the concrete class, so this
	 * one is needed for the subclass's extra fields to be rebuilt.
	 */
	public static final Parcelable.Creator<Values_Automatik_Allg> CREATOR = new Parcelable.Creator<Values_Automatik_Allg>() {

		public Values_Automatik_Allg createFromParcel(final Parcel in) {
			return new Values_Automatik_Allg(in);
		}

		public Values_Automatik_Allg[] newArray(final int size) {
			return new Values_Automatik_Allg[size];
		}
	};

	public int describeContents() {
		return 0;
	}
	
	
}
