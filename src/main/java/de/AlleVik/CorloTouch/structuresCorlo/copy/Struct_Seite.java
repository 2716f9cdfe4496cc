/*
 * Reads one page record from a DataInputStream and copies it into a Page and the elements that
 * page holds. deserialize fills the name, access-code and URL byte arrays, then builds one
 * Struct_Seite_Drehreg, three Struct_Seite_Wippe and six Struct_Seite_Flaeche objects, each
 * reading its own stretch of the stream in turn. copystructToValues needs deserialize to have run
 * first. It hands each element of page.button to the sub-struct chosen by id_button and
 * idElementCorloNorm, and it turns the byte arrays into strings with Tools.ASCITOSTRING.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import android.util.Log;

import de.AlleVik.receivedValues.Element;
import de.AlleVik.receivedValues.Page;
import de.AlleVik.receivedValues.ValuesDrehregler;
import de.AlleVik.receivedValues.ValuesWippe;
import de.AlleVik.receivedValues.Values_Pushbutton;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Struct_Seite {
	public byte[] NameA = new byte[15]; // Bezeichnung der Seite
	public byte[] NameB = new byte[15]; // Bezeichnung der Seite
	public byte[] NameC = new byte[15]; // Bezeichnung der Seite
	public byte[] NameD = new byte[15]; // Bezeichnung der Seite
	public byte[] NameE = new byte[15]; // Bezeichnung der Seite
	public byte[] NameF = new byte[15]; // Bezeichnung der Seite
	public byte[] Zugangscode = new byte[8]; // Zugangscode 8*1=8 Byte
	public byte Seitenart; // Seitenart
	public byte Einzelbits; // 1 Byte
	public Struct_Seite_Drehreg struct_Seite_Drehreg;
	public Struct_Seite_Wippe struct_Seite_Wippe[] = new Struct_Seite_Wippe[3];
	public Struct_Seite_Flaeche struct_Seite_Flaeche[] = new Struct_Seite_Flaeche[6];
	public byte[] URL_Adresse = new byte[512]; // URL 512*1 = 512 Byte
	public short URL_Reload;

	public void deserialize(DataInputStream in) throws IOException {
		// Einzelbits is read first even though it is declared after Seitenart; the order of reads
		// here, not the order of declarations, defines the stream layout.
		Einzelbits = in.readByte();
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

		for (int i = 0; i < Zugangscode.length; i++) {
			Zugangscode[i] = in.readByte();
		}

		Seitenart = in.readByte();
		// A new object is created on every call, so a repeated deserialize replaces the previous
		// sub-structs instead of refilling them; the same holds for the rocker and area arrays
		// below.
		struct_Seite_Drehreg = new Struct_Seite_Drehreg();
		struct_Seite_Drehreg.deserialize(in);

		for (int i = 0; i < 3; i++) {
			struct_Seite_Wippe[i] = new Struct_Seite_Wippe();
			struct_Seite_Wippe[i].deserialize(in);
		}

		// each area is followed by 3 padding bytes
		for (int i = 0; i < 6; i++) {
			struct_Seite_Flaeche[i] = new Struct_Seite_Flaeche();
			struct_Seite_Flaeche[i].deserialize(in);
			in.readByte();
			in.readByte();
			in.readByte();
		}

		for (int i = 0; i < URL_Adresse.length; i++) {
			URL_Adresse[i] = in.readByte();
		}

		URL_Reload = Tools.swap(in.readShort());

	}

	public void copyValuesToStruct(Page values) {

	}

	/**
	 * Run this only after deserialize; otherwise the sub-struct slots are still null and the first
	 * matching element throws NullPointerException.
	 */
	public void copystructToValues(Page page) {
		page.einzelbits = (byte) (Einzelbits & 0xFF);
		for (Element b : page.button) {
			// Flaechen
			if (b.id_button == 0) {
				// Any element with id_button 0 is cast to Values_Pushbutton, and a different type
				// throws ClassCastException. idElementCorloNorm picks one of the six area structs,
				// and an index of 6 or more is logged and skipped.
				Values_Pushbutton flaeche = (Values_Pushbutton) b;
				if (flaeche.idElementCorloNorm < struct_Seite_Flaeche.length) {
					struct_Seite_Flaeche[flaeche.idElementCorloNorm]
							.copystructToValues(flaeche);
				} else {
					Log.e("AlleVik",
							"Fehelr beim Einlesen von Pushbutton mit der nummer: "
									+ flaeche.idElementCorloNorm + " "
									+ getClass().getSimpleName() + "at: "
									+ Thread.currentThread().getStackTrace()[2]
											.getLineNumber());
				}
			}
			// Wippen
			if (b.id_button == 1) {
				// Rockers follow the same scheme with three slots: indices 0 to 2 are filled and 3
				// or more is logged and skipped.
				ValuesWippe flaeche = (ValuesWippe) b;
				if (flaeche.idElementCorloNorm < struct_Seite_Wippe.length) {
					struct_Seite_Wippe[flaeche.idElementCorloNorm]
							.copystructToValues(flaeche);
				} else {
					Log.e("AlleVik",
							"Fehelr beim Einlesen von Pushbutton mit der nummer: "
									+ flaeche.idElementCorloNorm + " "
									+ getClass().getSimpleName() + "at: "
									+ Thread.currentThread().getStackTrace()[2]
											.getLineNumber());
				}
			}

			// Drehregler
			if (b.id_button == 2) {

				// A page has a single rotary struct, so every id_button 2 element is filled from
				// the same data whatever its index.
				ValuesDrehregler dreh = (ValuesDrehregler) b;
				struct_Seite_Drehreg.copystructToValues(dreh);
			}

		}

		page.passkey = Tools.ASCITOSTRING(Zugangscode);
		page.ispasskey = !"".equals(page.passkey);
		page.urlAddresse=Tools.ASCITOSTRING(URL_Adresse);
		// The six name slots are added only when the list is empty, so page.pageName must be
		// either empty or already hold at least six entries; otherwise set below throws
		// IndexOutOfBoundsException.
		if(page.pageName.size() == 0){
			page.pageName.add(null);
			page.pageName.add(null);
			page.pageName.add(null);
			page.pageName.add(null);
			page.pageName.add(null);
			page.pageName.add(null);
		}
		page.pageName.set(0, Tools.ASCITOSTRING(NameA));
		page.pageName.set(1, Tools.ASCITOSTRING(NameB));
		page.pageName.set(2, Tools.ASCITOSTRING(NameC));
		page.pageName.set(3, Tools.ASCITOSTRING(NameD));
		page.pageName.set(4, Tools.ASCITOSTRING(NameE));
		page.pageName.set(5, Tools.ASCITOSTRING(NameF));
	}

	public void serialize(DataOutputStream outState) {

	}

}
