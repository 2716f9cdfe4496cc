/*
 * Carries the settings of a rocker element (Wippe) across Android components as a Parcelable
 * subclass of Element, and picks which object numbers to read from the device for it. The Parcel
 * constructor and writeToParcel first let Element handle its part, then move this class's fields
 * in one fixed order. requestValue is meant to be called repeatedly, each time with the number
 * just read, and walks the object numbers allowed by the inherited id_funktion and the
 * positionAnzeigen and lamelleAnzeigen flags.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

public class ValuesWippe extends Element {
	public boolean lamelleAnzeigen, positionAnzeigen;
	public boolean symbolmiddleon; // bei An mittleres Symbol anzeigen
	public String id_symbol_below, id_symbol_above, id_symbol_aus, id_symbol_an;
	/**
	 * Passed to the Element constructor by the public constructor, so every rocker built that way
	 * gets this value there.
	 */
	static final int id_button = 1;
	public int value2;
	public int timelong, timeshort;
	public int id_form;

	/**
	 * Stores the caller's element colour value in the inherited idElementCorloNorm field and keeps
	 * id_fktWichtig as id_form.
	 */
	public ValuesWippe(final int id_fktWichtig, final int idElementCorloNorm) {
		super(id_button);
		this.idElementCorloNorm = idElementCorloNorm;
		id_form = id_fktWichtig;
	}

	/**
	 * Must read in exactly the order writeToParcel writes; booleans come back true only for the
	 * int 1.
	 */
	private ValuesWippe(final Parcel in) {
		super(in);
		lamelleAnzeigen = (in.readInt() == 1);
		positionAnzeigen = (in.readInt() == 1);
		symbolmiddleon = (in.readInt() == 1);

		id_symbol_below = in.readString();
		id_symbol_above = in.readString();
		id_symbol_aus = in.readString();
		id_symbol_an = in.readString();

		value2 = in.readInt();
		timelong = in.readInt();
		timeshort = in.readInt();

		id_form = in.readInt();

	}

	/**
	 * Element's fields go first so that super(in) in the Parcel constructor consumes them before
	 * this class reads its own.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(lamelleAnzeigen ? 1 : 0);
		dest.writeInt(positionAnzeigen ? 1 : 0);
		dest.writeInt(symbolmiddleon ? 1 : 0);

		dest.writeString(id_symbol_below);
		dest.writeString(id_symbol_above);
		dest.writeString(id_symbol_aus);
		dest.writeString(id_symbol_an);

		dest.writeInt(value2);
		dest.writeInt(timelong);
		dest.writeInt(timeshort);

		dest.writeInt(id_form);
	}

	// Liefert die nächste abzufragende Objektnummer, -99 wenn keine mehr
	public int requestValue(final int readObjectNumber) {
		// Object numbers come in rising order 2, 3, 4, and each step skips what is already read.
		// For case 15 with both flags set: 0 gives 2, 2 gives 3, 3 gives 4, and 4 breaks out to
		// -99. Any other id_funktion gives -99 at once.
		switch (id_funktion) {
		case 5: // Wippe1Bit
		case 6: // Wippe1Bit_Kurz-Lang-Zeit
			if (readObjectNumber == 4)
				break;
			return 4;

		case 10: // Wippe2Bit
		case 11: // Wippe2Bit_Kurz-Lang-Zeit
			if (readObjectNumber == 2 || readObjectNumber == 4)
				;
			else if (positionAnzeigen) {
				if (readObjectNumber == 2)
					break;
				return 2;
			}
			if (readObjectNumber == 4)
				break;
			return 4;

		case 15: // Wippe Jalousie
		case 16: // Wippe Jalousie_Kurz-Lang-Zeit
			if (readObjectNumber == 2 || readObjectNumber == 3
					|| readObjectNumber == 4)
				;
			else if (positionAnzeigen) {
				if (readObjectNumber == 2)
					break;
				return 2;
			}
			if (readObjectNumber == 3 || readObjectNumber == 4)
				;
			else if (lamelleAnzeigen) {
				if (readObjectNumber == 3)
					break;
				return 3;
			}
			if (readObjectNumber == 4)
				break;
			return 4;

		}
		return -99;
	}

	public static final Parcelable.Creator<ValuesWippe> CREATOR = new Parcelable.Creator<ValuesWippe>() {

		@Override
		public ValuesWippe createFromParcel(final Parcel in) {
			return new ValuesWippe(in);
		}

		@Override
		public ValuesWippe[] newArray(final int size) {
			return new ValuesWippe[size];
		}
	};

}
