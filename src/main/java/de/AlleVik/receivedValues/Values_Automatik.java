/*
 * Base record for one automation function, sent between Android components as a Parcelable.
 * Subclasses call super(in) and super.writeToParcel first, so pageNumberCorlo, passkey and
 * automatikFunction always lead the parcel in that order.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

public class Values_Automatik implements Parcelable {
		
	public int pageNumberCorlo;
	public int automatikFunction;

	/**
	 * Default for objects built in code; the Parcel constructor replaces it with the parcelled
	 * string.
	 */
	public String passkey = "9";
	
	// allg Einstellung
	public static final int NICHTVERWENDEN = 0;
	/**
	 * Codes stored in automatikFunction; the subclasses pass ALLGEMEINEEINSTELLUNGEN and
	 * TEMPERATURREGLER to the constructor.
	 */
	public static final int ALLGEMEINEEINSTELLUNGEN = 1;	
	public static final int LICHT = 10;
	public static final int JALOUSIE = 20;
	public static final int MARKISE = 30;
	public static final int ROLLO = 40;
	public static final int FENSTER = 50;
	public static final int LUEFTER = 60;
	public static final int TEMPERATURREGLER = 65;
	
	//SprachArray
	public String Sprache_A;
	public String Sprache_B;
	public String Sprache_C;
	public String Sprache_D;
	public String Sprache_E;
	public String Sprache_F;	

	public Values_Automatik() {
	}

	public Values_Automatik(final int automatikFunction) {	
		this.automatikFunction = automatikFunction;		
	}

	/**
	 * this() applies the field initialisers first, then the three reads replace them in the order
	 * writeToParcel writes.
	 */
	public Values_Automatik(final Parcel in) {
		this();
		pageNumberCorlo = in.readInt();		
		passkey = in.readString();
		automatikFunction = in.readInt();		
	}

	public void writeToParcel(final Parcel dest, final int flags) {		
		dest.writeInt(pageNumberCorlo);
		dest.writeString(passkey);
		dest.writeInt(automatikFunction);
	}

	public static final Parcelable.Creator<Values_Automatik> CREATOR = new Parcelable.Creator<Values_Automatik>() {

		public Values_Automatik createFromParcel(final Parcel in) {
			return new Values_Automatik(in);
		}

		public Values_Automatik[] newArray(final int size) {
			return new Values_Automatik[size];
		}
	};

	/**
	 * 0 tells Android the parcel holds no file descriptors or other special objects.
	 */
	public int describeContents() {
		return 0;
	}
	
	
}
