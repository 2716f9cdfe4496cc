package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.tools.GlobalFunctions;
import de.AlleVik.receivedValues.ValuesWippe;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * Die Klasse Struct_Seite_Wippe enthält alle Parameter um die Wippe zu beschreiben
 *
 */

public class Struct_Seite_Wippe implements Serializable {
	
	/* STRUKTUR WIPPE */
	
	public byte NameA[] = new byte[15]; 		/* Name A */
	public byte NameB[] = new byte[15]; 		/* Name B */
	public byte NameC[] = new byte[15]; 		/* Name C */
	public byte NameD[] = new byte[15]; 		/* Name D */
	public byte NameE[] = new byte[15]; 		/* Name E */
	public byte NameF[] = new byte[15]; 		/* Name F */
	
	public byte Funktion; 						/* Funktion */
	public byte Position_Anzeigen; 				/* Position anzeigen */
	public byte Lamelle_Anzeigen; 				/* Lamelle anzeigen */
	
	public short Zeit_A; 						/* Zeit A */
	public short Zeit_B; 						/* Zeit B */

	public byte Symbol_A; 						/* Symbol oben */
	public short Bildnummer_A; 					/* Bildnummer A */
	public byte Symbol_B; 						/* Symbol unten */
	public short Bildnummer_B; 					/* Bildnummer B */

	public byte Logo_A; 						/* Logo A */
	public short Logonummer_A; 					/* Logonummer A*/
	public byte Logo_B; 						/*Logo B*/
	public short Logonummer_B; 					/*Logonummer B*/

	/**
	 * Converts the data received to substructures and variables
	 * @param is
	 * @throws IOException
	 */
	
	public void deserialize(DataInputStream is) throws IOException {
		int i = 0;
		
		for (i = 0; i < NameA.length; i++) {
			NameA[i] = is.readByte();
		}
		for (i = 0; i < NameB.length; i++) {
			NameB[i] = is.readByte();
		}
		for (i = 0; i < NameC.length; i++) {
			NameC[i] = is.readByte();
		}
		for (i = 0; i < NameD.length; i++) {
			NameD[i] = is.readByte();
		}
		for (i = 0; i < NameE.length; i++) {
			NameE[i] = is.readByte();
		}
		for (i = 0; i < NameF.length; i++) {
			NameF[i] = is.readByte();
		}
		
		Funktion = is.readByte();
		Position_Anzeigen = is.readByte();
		Lamelle_Anzeigen = is.readByte();
		// The filler byte before the two times.
		is.readByte();		//Fuellbyte

		Zeit_A = Tools.swap(is.readShort());
		Zeit_B = Tools.swap(is.readShort());

		// The picture number comes before its symbol byte, unlike the field order.
		Bildnummer_A = Tools.swap(is.readShort());
		Symbol_A = is.readByte();
		is.readByte();		//Fuellbyte

		Bildnummer_B = Tools.swap(is.readShort());
		Symbol_B = is.readByte();

		Logo_A = is.readByte();
		Logonummer_A = Tools.swap(is.readShort());
		
		Logo_B = is.readByte();
		is.readByte();		//Fuellbyte

		Logonummer_B = Tools.swap(is.readShort());

	}
	


	
	public void copyValuesToStruct(ValuesWippe v){
		
		
		
		
		
		
		
	}
	
	
	
	/**
	 * Converts the data from server-compliant structure to "ValuesWippe"
	 * @param wippe
	 */
	public void copystructToValues(ValuesWippe wippe) {
		
		// Times are unsigned 16-bit times 10, so a raw 0xFFFF gives 655350.
		wippe.timeshort = ( Zeit_A & 0x0000ffff ) * 10;		
		wippe.timelong = ( Zeit_B & 0x0000ffff ) * 10;		
		

		// The on/off symbols come from the logo bytes. Symbol_A and Symbol_B go to above and
		// below.
		wippe.id_symbol_an = GlobalFunctions.ImageIntToString( Logo_A & 0xff ); 		
		wippe.id_symbol_aus = GlobalFunctions.ImageIntToString( Logo_B & 0xff ); 			

		
		wippe.id_symbol_above = GlobalFunctions.ImageIntToString( Symbol_A & 0xff ); 	
		wippe.id_symbol_below= GlobalFunctions.ImageIntToString( Symbol_B & 0xff ); 		

		wippe.positionAnzeigen = (Position_Anzeigen != 0 ? true : false);
		wippe.lamelleAnzeigen = (Lamelle_Anzeigen != 0 ? true : false);

		// Padding happens only when the list is empty. A list with 1 to 5 entries still makes
		// set() throw.
		if (wippe.text_Name.size() == 0) { 
			wippe.text_Name.add(null);
			wippe.text_Name.add(null);
			wippe.text_Name.add(null);
			wippe.text_Name.add(null);
			wippe.text_Name.add(null);
			wippe.text_Name.add(null);
		}
		
		wippe.text_Name.set(0, Tools.ASCITOSTRING(NameA));	
		wippe.text_Name.set(1, Tools.ASCITOSTRING(NameB));	
		wippe.text_Name.set(2, Tools.ASCITOSTRING(NameC));	
		wippe.text_Name.set(3, Tools.ASCITOSTRING(NameD));	
		wippe.text_Name.set(4, Tools.ASCITOSTRING(NameE));	
		wippe.text_Name.set(5, Tools.ASCITOSTRING(NameF));	

		wippe.id_funktion = (int) (Funktion & 0xff); 			

		// The unit is always percent, whatever the stream held.
		wippe.text_fuer_Einheit = "%";
		

	}
	
	public void serialize(DataOutputStream output) {
		
	}
	

}
