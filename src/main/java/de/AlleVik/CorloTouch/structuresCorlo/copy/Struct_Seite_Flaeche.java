/*
 * Reads one binary page record into public fields and then maps those fields onto a
 * Values_Pushbutton. deserialize fills every field from a DataInputStream in a fixed order,
 * skipping two padding bytes. copystructToValues only reads those fields, so it must run after
 * deserialize. It turns the byte arrays into strings in six-slot lists and unsigned bytes into
 * image ids. Times are scaled, and the limits and current value are then adjusted according to the
 * function code.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import android.util.Log;

import de.AlleVik.CorloTouch.tools.GlobalFunctions;
import de.AlleVik.receivedValues.Values_Pushbutton;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class Struct_Seite_Flaeche implements Serializable{

	    /**
	     * Each of the six names is 15 raw bytes; copystructToValues converts them with
	     * Tools.ASCITOSTRING into text_Name slots 0 to 5, in A to F order.
	     */
	    public byte NameA[]= new byte [15];					/*    Name A*/
	    public byte NameB[]= new byte [15];					/*    Name B*/
	    public byte NameC[]= new byte [15];					/*    Name C*/
	    public byte NameD[]= new byte [15];					/*    Name D*/
	    public byte NameE[]= new byte [15];					/*    Name E*/
	    public byte NameF[]= new byte [15];					/*    Name F*/
	    public byte Funktion;								/*    Funktion*/
	    /**
	     * The 10-byte "ein" and "aus" texts go, in A to F order, into slots 0 to 5 of
	     * text_fuer_eins and text_fuer_null.
	     */
	    public byte[] Name_EinsA= new byte [10];			/*    Name A (Status ein)  */
	    public byte[] Name_EinsB= new byte [10];			/*    Name B (Status ein)  */
	    public byte[] Name_EinsC= new byte [10];			/*    Name C (Status ein)  */
	    public byte[] Name_EinsD= new byte [10];			/*    Name D (Status ein)  */
	    public byte[] Name_EinsE= new byte [10];			/*    Name E (Status ein)  */
	    public byte[] Name_EinsF= new byte [10];			/*    Name F (Status ein)  */
	    public byte[] Name_NullA= new byte [10];			/*    Name A (Status aus)  */
	    public byte[] Name_NullB= new byte [10];			/*    Name B (Status aus)  */
	    public byte[] Name_NullC= new byte [10];			/*    Name C (Status aus)  */
	    public byte[] Name_NullD= new byte [10];			/*    Name D (Status aus)  */
	    public byte[] Name_NullE= new byte [10];			/*    Name E (Status aus)  */
	    public byte[] Name_NullF= new byte [10];			/*    Name F (Status aus)  */
	    public byte Symbol_A;								/*    Symbol ein*/
	    public short Bildnummer_A;							/*    Bildnummer A*/
	    public byte Symbol_B;								/*    Symbol aus*/
	    public short Bildnummer_B;							/*    Bildnummer B*/
	    public byte Wert_Editierbar;						/*    Wert ist aenderbar*/
	    public short Faktor_A;								/*    Faktor Wert 1*/
	    public short Faktor_B;								/*    Faktor Wert 2*/
	    byte Einheit[]= new byte [10];						/*    Einheitstext*/
	    public short Zeit_A;								/*    Zeit A*/
	    public short Zeit_B;								/*    Zeit B*/
	    /**
	     * Normally these are show flags, where any nonzero byte means true. For function 123 they
	     * instead carry the value and the short time.
	     */
	    public byte Wert_A_Anzeigen;						/*    Wert 1 anzeigen*/
	    public byte Wert_B_Anzeigen;						/*    Wert 2 anzeigen*/
	    /**
	     * These are read as signed ints, but for functions 20, 30, 135 and 145 the limits are
	     * reinterpreted as unsigned 32-bit values.
	     */
	    public int Startwert;								/*    Startwert*/
	    public int Minwert;									/*    Minwert*/
	    public int Maxwert;									/*    Maxwert*/
	    public byte Navigation_Seitenwahl;					/*	  Navigationsseite wählen*/

	    
	    
		/**
		 * Consumes exactly 253 bytes: 211 for names and texts, two padding bytes, and the
		 * remaining scalars. Each image number is read before its symbol byte, unlike the
		 * declaration order. If the stream ends early, DataInputStream throws EOFException, and
		 * fields read so far stay overwritten.
		 */
		public void deserialize(DataInputStream is) throws IOException{
	    	int i = 0;
	    	for (i=0; i<NameA.length; i++) {
				NameA[i] = is.readByte();
			}
			for (i=0; i<NameB.length; i++) {
				NameB[i] = is.readByte();
			}
			for (i=0; i<NameC.length; i++) {
				NameC[i] = is.readByte();
			}
			for (i=0; i<NameD.length; i++) {
				NameD[i] = is.readByte();
			}
			for (i=0; i<NameE.length; i++) {
				NameE[i] = is.readByte();
			}
			for (i=0; i<NameF.length; i++) {
				NameF[i] = is.readByte();
			}
			Funktion = is.readByte();
			for (i=0; i<Name_EinsA.length; i++) {
				Name_EinsA[i] = is.readByte();
			}
			for (i=0; i<Name_EinsB.length; i++) {
				Name_EinsB[i] = is.readByte();
			}
			for (i=0; i<Name_EinsC.length; i++) {
				Name_EinsC[i] = is.readByte();
			}
			for (i=0; i<Name_EinsD.length; i++) {
				Name_EinsD[i] = is.readByte();
			}
			for (i=0; i<Name_EinsE.length; i++) {
				Name_EinsE[i] = is.readByte();
			}
			for (i=0; i<Name_EinsF.length; i++) {
				Name_EinsF[i] = is.readByte();
			}
			
			for (i=0; i<Name_NullA.length; i++) {
				Name_NullA[i] = is.readByte();
			}
			for (i=0; i<Name_NullB.length; i++) {
				Name_NullB[i] = is.readByte();
			}
			for (i=0; i<Name_NullC.length; i++) {
				Name_NullC[i] = is.readByte();
			}
			for (i=0; i<Name_NullD.length; i++) {
				Name_NullD[i] = is.readByte();
			}
			for (i=0; i<Name_NullE.length; i++) {
				Name_NullE[i] = is.readByte();
			}
			for (i=0; i<Name_NullF.length; i++) {
				Name_NullF[i] = is.readByte();
			}
			
			// Padding after 211 bytes, so that Bildnummer_A starts at the even offset 212.
			is.readByte();		//Fuellbyte
			// Every short and int read here passes through Tools.swap after DataInputStream's
			// big-endian read.
			Bildnummer_A = Tools.swap( is.readShort() );
			Symbol_A = is.readByte();
			// Second padding byte, placing Bildnummer_B at the even offset 216 after Symbol_A at
			// offset 214.
			is.readByte();		//Fuellbyte
			Bildnummer_B = Tools.swap( is.readShort() );
			Symbol_B = is.readByte();
			Wert_Editierbar = is.readByte();
			Faktor_A = Tools.swap( is.readShort() );
			Faktor_B = Tools.swap( is.readShort() );
			for (i=0; i<Einheit.length; i++) {
				Einheit[i] = is.readByte();
			}
			Zeit_A = Tools.swap( is.readShort() );
			Zeit_B = Tools.swap( is.readShort() );
			Wert_A_Anzeigen = is.readByte();
			Wert_B_Anzeigen = is.readByte();
			Startwert = Tools.swap( is.readInt() );
			Minwert = Tools.swap( is.readInt() );
			Maxwert = Tools.swap( is.readInt() );
			Navigation_Seitenwahl = is.readByte();
							
			
		}  
	    
		public void serialize(DataOutputStream output) {
			
		}
		
		/**
		 * Later steps in this method override earlier ones for certain function codes, so the
		 * order of the blocks matters.
		 */
		public void copystructToValues(Values_Pushbutton values){
			
			
			// The list is padded with six nulls only when it is empty; a list that already holds
			// entries is not padded.
			if(values.text_fuer_eins.size() == 0){		//auffuellen, sonst Fehler beim set()
				values.text_fuer_eins.add(null);
				values.text_fuer_eins.add(null);
				values.text_fuer_eins.add(null);
				values.text_fuer_eins.add(null);
				values.text_fuer_eins.add(null);
				values.text_fuer_eins.add(null);
			}
			
			values.text_fuer_eins.set(0, Tools.ASCITOSTRING(Name_EinsA));
			values.text_fuer_eins.set(1, Tools.ASCITOSTRING(Name_EinsB));
			values.text_fuer_eins.set(2, Tools.ASCITOSTRING(Name_EinsC));
			values.text_fuer_eins.set(3, Tools.ASCITOSTRING(Name_EinsD));
			values.text_fuer_eins.set(4, Tools.ASCITOSTRING(Name_EinsE));
			values.text_fuer_eins.set(5, Tools.ASCITOSTRING(Name_EinsF));
			
			if(values.text_fuer_null.size() == 0){		//auffuellen, sonst Fehler beim set()
				values.text_fuer_null.add(null);
				values.text_fuer_null.add(null);
				values.text_fuer_null.add(null);
				values.text_fuer_null.add(null);
				values.text_fuer_null.add(null);
				values.text_fuer_null.add(null);
			}
			
			values.text_fuer_null.set(0,Tools.ASCITOSTRING(Name_NullA));
			values.text_fuer_null.set(1,Tools.ASCITOSTRING(Name_NullB));
			values.text_fuer_null.set(2,Tools.ASCITOSTRING(Name_NullC));
			values.text_fuer_null.set(3,Tools.ASCITOSTRING(Name_NullD));
			values.text_fuer_null.set(4,Tools.ASCITOSTRING(Name_NullE));
			values.text_fuer_null.set(5,Tools.ASCITOSTRING(Name_NullF));
			
									 
			// Masking gives an unsigned 0 to 255 value; for example, byte -1 becomes 255 before
			// the image lookup.
			values.id_symbol_an = GlobalFunctions.ImageIntToString( Symbol_A & 0xff );
			values.id_symbol_aus = GlobalFunctions.ImageIntToString( Symbol_B & 0xff );
			
			
		
			
			values.maximalwert = Maxwert;
			values.minimalwert = Minwert;
			
			// Zeit_A is read as unsigned and multiplied by 10; for example, 0xFFFF gives 65535 *
			// 10 = 655350.
			values.timeshort = ( Zeit_A & 0x0000ffff ) * 10;
			values.timelong = ( Zeit_B & 0x0000ffff ) * 10;
			
			values.showfirstValue = (Wert_A_Anzeigen != 0 ? true : false);
			values.showsecondvalue = (Wert_B_Anzeigen != 0 ? true : false);
			
			// The factors are also treated as unsigned 16-bit values, so a short of -1 yields
			// 65535.
			values.faktorA = (int)(Faktor_A & 0x0000ffff );
			values.faktorB = (int)(Faktor_B & 0x0000ffff );
			if(values.text_Name.size() == 0){		//auffuellen, sonst Fehler beim set()
				values.text_Name.add(null);
				values.text_Name.add(null);
				values.text_Name.add(null);
				values.text_Name.add(null);
				values.text_Name.add(null);
				values.text_Name.add(null);
			}
			values.text_Name.set(0, Tools.ASCITOSTRING(NameA));
			values.text_Name.set(1, Tools.ASCITOSTRING(NameB));
			values.text_Name.set(2, Tools.ASCITOSTRING(NameC));
			values.text_Name.set(3, Tools.ASCITOSTRING(NameD));
			values.text_Name.set(4, Tools.ASCITOSTRING(NameE));
			values.text_Name.set(5, Tools.ASCITOSTRING(NameF));
			// id_funktion has to be set here, because every function-code check below reads it.
			values.id_funktion = (int)(Funktion & 0xff);
			values.text_fuer_Einheit = Tools.ASCITOSTRING(Einheit);
			values.startwert = Startwert;
			
			// These limits are read unsigned: a Maxwert of -1 becomes 4294967295 after the
			// 0xffffffffL mask.
			if(values.id_funktion == 20 || values.id_funktion == 135 || values.id_funktion == 30 || values.id_funktion == 145){
				//Grenzen als vorzeichenlose Werte
				long bprobe = Maxwert;
				bprobe = bprobe & 0xffffffffL;
				values.maximalwert = bprobe;
				bprobe = Minwert;
				bprobe = bprobe & 0xffffffffL;
				values.minimalwert = bprobe;
			}
			
			// These codes store values in tenths. A Startwert of 215 yields a value of 21.5, and
			// the limits are divided by 10 as well. None of these codes overlaps the unsigned set,
			// so a record gets at most one of the two adjustments.
			if(values.id_funktion == 17 || values.id_funktion ==22 || values.id_funktion == 132|| values.id_funktion == 137){		//Werte in Zehnteln
				values.value = (double)(Startwert);
				values.value = values.value / (double)(10); 
				values.maximalwert = values.maximalwert / 10.0;
				values.minimalwert=values.minimalwert / 10.0;
			} else {
				values.value = Startwert;
			}
			Log.v("flaeche", " maxwert_1 :"+Maxwert+"maxwert_2: "+values.maximalwert+"function: "+values.id_funktion);
			values.isEditierbar = (Wert_Editierbar == 0 ? false : true);
			

			// This runs after the flag assignments above, so that it can clear both show flags.
			// For example, a Wert_B_Anzeigen of 5 yields a timeshort of 500.
			if(values.id_funktion == 123){		//Wert und Zeit aus den Anzeige-Bytes
				values.value = (int)(Wert_A_Anzeigen & 0xff);
				values.timeshort = (int)(Wert_B_Anzeigen & 0xff)*100;
				values.showfirstValue = false;
				values.showsecondvalue = false;
			}
			
			// Overrides the Startwert-based value with the unsigned page-selection byte, for
			// example 200 for a byte of -56.
			if(values.id_funktion == 170){
				values.value = (int)(Navigation_Seitenwahl & 0xff);
			}
			
			
			
			
		}
	    
}
