/*
 * Maps one control record between a byte stream and a ValuesDrehregler. deserialize and serialize
 * walk the same layout: a 10-byte unit, six 15-byte names, the function byte with three padding
 * bytes, three ints and three shorts passed through Tools.swap, the symbol byte with one padding
 * byte, and the start int. copystructToValues uses the function code to choose the value range and
 * to decode Startwert, then fills the six names and the unit text through Tools.ASCITOSTRING.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.elements.Drehregler;
import de.AlleVik.receivedValues.ValuesDrehregler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class Struct_Seite_Drehreg implements Serializable {
	/**
	 * These array lengths fix the record layout, so changing any size shifts every later field in
	 * both deserialize and serialize.
	 */
	public byte[] Einheit = new byte[10]; // Einheit, 10 Byte
	public byte[] NameA = new byte[15]; // Bezeichnung
	public byte[] NameB = new byte[15]; // Bezeichnung
	public byte[] NameC = new byte[15]; // Bezeichnung
	public byte[] NameD = new byte[15]; // Bezeichnung
	public byte[] NameE = new byte[15]; // Bezeichnung
	public byte[] NameF = new byte[15]; // Bezeichnung
	public byte Funktion; // Funktion
	public int Minwert; // Minwert
	public int Maxwert; // Maxwert
	public int Aufloesung; // Aufloesung
	public short Faktor_A; // Faktor A
	public short Faktor_B; // Faktor B
	public short Bildnummer; // Bild nummer des Drehreglers
	public byte Symbol; // ICON nummer des Drehreglers
	public int Startwert; // Startwert

	/**
	 * Consumes 128 bytes: 100 of text, 4 for the function byte and its padding, 12 for three ints,
	 * 6 for three shorts, 2 for the symbol and its padding, and 4 for the start value. The padding
	 * puts Minwert at offset 104 and Startwert at 124, both multiples of 4.
	 */
	public void deserialize(DataInputStream in) throws IOException {
		for (int i = 0; i < Einheit.length; i++) {
			Einheit[i] = in.readByte();
		}

		for (int i = 0; i < NameA.length; i++) {
			NameA[i] = in.readByte();
		}

		for (int i = 0; i < NameB.length; i++) {
			NameB[i] = in.readByte();
		}

		for (int i = 0; i < NameC.length; i++) {
			NameC[i] = in.readByte();
		}

		for (int i = 0; i < NameD.length; i++) {
			NameD[i] = in.readByte();
		}

		for (int i = 0; i < NameE.length; i++) {
			NameE[i] = in.readByte();
		}

		for (int i = 0; i < NameF.length; i++) {
			NameF[i] = in.readByte();
		}

		Funktion = in.readByte();
		// 3 padding bytes
		in.readByte();
		in.readByte();
		in.readByte();
		Minwert = Tools.swap(in.readInt());
		Maxwert = Tools.swap(in.readInt());
		Aufloesung = Tools.swap(in.readInt());
		Faktor_A = Tools.swap(in.readShort());
		Faktor_B = Tools.swap(in.readShort());
		Bildnummer = Tools.swap(in.readShort());
		Symbol = in.readByte();
		// 1 padding byte
		in.readByte();
		Startwert = Tools.swap(in.readInt());

	}

	/**
	 * Iterating a byte array into int f sign-extends each byte, but writeByte keeps only the low 8
	 * bits, so every byte is written unchanged; the padding positions are written as zeros.
	 */
	public void serialize(DataOutputStream out) throws IOException {
		for (int f : Einheit) {
			out.writeByte(f);
		}

		for (int f : NameA) {
			out.writeByte(f);
		}
		for (int f : NameB) {
			out.writeByte(f);
		}
		for (int f : NameC) {
			out.writeByte(f);
		}
		for (int f : NameD) {
			out.writeByte(f);
		}
		for (int f : NameE) {
			out.writeByte(f);
		}
		for (int f : NameF) {
			out.writeByte(f);
		}
		out.writeByte(Funktion);
		// 3 padding bytes
		out.writeByte(0);
		out.writeByte(0);
		out.writeByte(0);
		out.writeInt(Tools.swap(Minwert));
		out.writeInt(Tools.swap(Maxwert));
		out.writeInt(Tools.swap(Aufloesung));
		out.writeShort(Tools.swap(Faktor_A));
		out.writeShort(Tools.swap(Faktor_B));
		out.writeShort(Tools.swap(Bildnummer));
		out.writeByte(Symbol);
		// 1 padding byte
		out.writeByte(0);
		out.writeInt(Tools.swap(Startwert));
	}

	public void ReadValues(ValuesDrehregler dreh) {

	}

	/**
	 * When Drehregler.checkrgb accepts the unsigned function code, the range is fixed at 0 to 360
	 * whatever Minwert and Maxwert hold.
	 */
	public void copystructToValues(ValuesDrehregler dreh) {
		dreh.id_background = getdrehreglerBackground(Symbol);

		if (Drehregler.checkrgb(Funktion & 0xFF)) {
			dreh.maxvalue = 360;
			dreh.minvalue = 0;
		} else {
			dreh.maxvalue = (double) Maxwert;
			dreh.minvalue = (double) Minwert;
		}

		// The switch works on the signed byte, so codes above 127 arrive negative, match no case
		// and leave dreh.value unchanged.
		switch (Funktion) {
		case 10:// Float
			// Codes 10, 45 and 60 store tenths: a Startwert of 215 gives a value of 21.5.
			dreh.value = ((double) Startwert) / (double) 10;
			break;
		case 20:// UCHAR
			// Codes 20, 25 and 30 keep the low 8 bits, so 300 gives 44; code 35 keeps 16 bits, so
			// -1 gives 65535.
			dreh.value = Startwert & 0xFF;
			break;
		case 25:
			dreh.value = (Startwert & 0xFF);
			break;
		case 30:

			dreh.value = Startwert & 0xFF;
			break;
		case 35:

			dreh.value = Startwert & 0xFFFF;
			break;
		case 40: // schalter

			dreh.value = Startwert;
			break;
		case 45:
			dreh.value = ((double) Startwert) / (double) 10;
			break;
		case 50:
			// Masking with ~0 keeps all 32 bits, so codes 40, 50 and 55 all copy Startwert
			// unchanged, including negative values.
			dreh.value = Startwert & ~0;
			break;
		case 55:
			dreh.value = Startwert;
			break;
		case 60:
			// This case falls through into default, which only breaks, so the result is the same
			// as with its own break.
			dreh.value = ((double) Startwert) / (double) 10;
		default:
			break;
		}
		// The ~0 mask leaves Aufloesung as it is, while the factors are widened as unsigned 16-bit
		// values, so a stored short of -1 becomes 65535.
		dreh.aufloesung = Aufloesung & ~0;
		dreh.faktorA = Faktor_A & 0xFFFF;
		dreh.faktorB = Faktor_B & 0xFFFF;
		
		// The six name slots are added only when the list is empty, so dreh.text_Name must be
		// either empty or already hold at least six entries before the set calls below.
		if(dreh.text_Name.size() == 0){
			dreh.text_Name.add(null);
			dreh.text_Name.add(null);
			dreh.text_Name.add(null);
			dreh.text_Name.add(null);
			dreh.text_Name.add(null);
			dreh.text_Name.add(null);
		}
		
		dreh.text_Name.set(0, Tools.ASCITOSTRING(NameA));
		dreh.text_Name.set(1, Tools.ASCITOSTRING(NameB));
		dreh.text_Name.set(2, Tools.ASCITOSTRING(NameC));
		dreh.text_Name.set(3, Tools.ASCITOSTRING(NameD));
		dreh.text_Name.set(4, Tools.ASCITOSTRING(NameE));
		dreh.text_Name.set(5, Tools.ASCITOSTRING(NameF));
		// id_funktion receives the unsigned code, so a stored 200 stays 200 here even though the
		// switch above saw -56.
		dreh.id_funktion = Funktion &0xFF;
		dreh.text_fuer_Einheit = Tools.ASCITOSTRING(Einheit);
	}

	/**
	 * Returns its argument for every input, because each of the 71 to 74 branches returns the same
	 * number as the final line. Since the caller passes the signed byte Symbol, a stored 200
	 * arrives here as -56.
	 */
	public int getdrehreglerBackground(int index) {
		if (index == 71) {
			return 71;
		} else if (index == 72) {
			return 72;
		} else if (index == 73) {
			return 73;
		} else if (index == 74) {
			return 74;
		}
		return index;
	}

}
