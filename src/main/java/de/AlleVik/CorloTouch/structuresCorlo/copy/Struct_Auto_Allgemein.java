/*
 * Holds general automation settings as a fixed 40-byte binary record; serialize and deserialize
 * walk the fields in the same order, send every short through Tools.swap and handle three padding
 * bytes at matching positions, so both methods must change together. copystructToValues and
 * copyValuesToStruct convert between this record and a Values_Automatik_Allg, multiplying many
 * time fields by ten on the way out and dividing by ten on the way back. Byte and short fields are
 * read unsigned by masking, except the temperatures copied as they are.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.receivedValues.Values_Automatik_Allg;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Struct_Auto_Allgemein {
	public byte Verwenden;
	/**
	 * Always read and written as exactly 8 bytes, whatever the passkey length.
	 */
	public byte[] Zugangscode = new byte[8];
	public byte WindRegen_Lebendueberwachung;
	public short WindRegen_Lebendueberwachung_Timeout;
	public byte Daemmerung_in_Lux;
	public byte Beschattung_Ausfahrverzoegerung_in_Minuten;
	public byte Beschattung_Einfahrverzoegerung_Kurz_in_Minuten;
	public byte Beschattung_Einfahrverzoegerung_Lang_in_Minuten;
	public short Wind_Automatik_Sperrdauer_in_Minuten;
	public short Fenster_Fahrbegrenzung_ATemp_in_deziGrad;
	public byte Fenster_Fahrbegrenzung_Zeit_in_Std;
	public short Lueftungssperre_Zeit_in_Minuten;
	public byte Nachtrueckkuehlung_Zeit_in_Std;
	public short Nachtrueckkuehlung_ATemp_in_deziGrad;
	public byte Frostschutz_Start_ATemp_in_deziGrad;
	public byte Frostschutz_Start_Zeit_in_Std;
	public byte Frostschutz_Ende_ATemp_in_deziGrad;
	public byte Frostschutz_Ende_Zeit_in_Std;
	public short Hitzeschutz_Temp_in_deziGrad;
	public byte Hitzeschutz_Hyst_in_deziGrad;
	
	public byte AutoReset_Zeit_Stunde;
	public byte AutoReset_Zeit_Minute;

	public short AutoReset_Zeit_in_Min_nach_Bedienung;


	/**
	 * An IOException is printed and not rethrown, so the caller gets no signal and the stream may
	 * hold a partial record.
	 */
	public void serialize(DataOutputStream out) {
		
		try {
			
			out.writeByte(Verwenden);
			for (byte b : Zugangscode) {
				out.writeByte(b);
			}
			out.writeByte(WindRegen_Lebendueberwachung);
			out.writeShort(Tools.swap(WindRegen_Lebendueberwachung_Timeout));
			out.writeByte(Daemmerung_in_Lux);
			out.writeByte(Beschattung_Ausfahrverzoegerung_in_Minuten);
			out.writeByte(Beschattung_Einfahrverzoegerung_Kurz_in_Minuten);
			out.writeByte(Beschattung_Einfahrverzoegerung_Lang_in_Minuten);
			out.writeShort(Tools.swap(Wind_Automatik_Sperrdauer_in_Minuten));
			out.writeShort(Tools.swap(Fenster_Fahrbegrenzung_ATemp_in_deziGrad));
			out.writeByte(Fenster_Fahrbegrenzung_Zeit_in_Std);
			// This pad makes the next short start at offset 22; every short in the record starts
			// at an even offset, and dropping a pad here without dropping it in deserialize shifts
			// every later field by one byte.
			out.writeByte(0); //Padding
			out.writeShort(Tools.swap(Lueftungssperre_Zeit_in_Minuten));
			out.writeByte(Nachtrueckkuehlung_Zeit_in_Std);
			out.writeByte(0); //Padding
			out.writeShort(Tools.swap(Nachtrueckkuehlung_ATemp_in_deziGrad));
			out.writeByte(Frostschutz_Start_ATemp_in_deziGrad);
			out.writeByte(Frostschutz_Start_Zeit_in_Std);
			out.writeByte(Frostschutz_Ende_ATemp_in_deziGrad);
			out.writeByte(Frostschutz_Ende_Zeit_in_Std);
			out.writeShort(Tools.swap(Hitzeschutz_Temp_in_deziGrad));
			out.writeByte(Hitzeschutz_Hyst_in_deziGrad);
			
			out.writeByte(AutoReset_Zeit_Stunde);
			out.writeByte(AutoReset_Zeit_Minute);
			out.writeByte(0); //Padding
			out.writeShort(Tools.swap(AutoReset_Zeit_in_Min_nach_Bedienung));
			
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If reading fails partway, earlier fields hold new values and later ones keep their old
	 * values, and the IOException is passed on.
	 */
	public void deserialize(DataInputStream in) throws IOException {

		try {
			Verwenden = in.readByte();
			
			for(int i = 0; i < Zugangscode.length; i++){
				Zugangscode[i] = in.readByte();
			}
			
			WindRegen_Lebendueberwachung = in.readByte();
			WindRegen_Lebendueberwachung_Timeout = Tools.swap(in.readShort());
			Daemmerung_in_Lux = in.readByte();
			Beschattung_Ausfahrverzoegerung_in_Minuten = in.readByte();
			Beschattung_Einfahrverzoegerung_Kurz_in_Minuten = in.readByte();
			Beschattung_Einfahrverzoegerung_Lang_in_Minuten = in.readByte();
			Wind_Automatik_Sperrdauer_in_Minuten = Tools.swap(in.readShort());
			Fenster_Fahrbegrenzung_ATemp_in_deziGrad = Tools.swap(in.readShort());
			Fenster_Fahrbegrenzung_Zeit_in_Std = in.readByte();
			in.readByte(); //Padding
			Lueftungssperre_Zeit_in_Minuten = Tools.swap(in.readShort());
			Nachtrueckkuehlung_Zeit_in_Std = in.readByte();
			in.readByte(); //Padding
			Nachtrueckkuehlung_ATemp_in_deziGrad = Tools.swap(in.readShort());
			Frostschutz_Start_ATemp_in_deziGrad = in.readByte();
			Frostschutz_Start_Zeit_in_Std = in.readByte();
			Frostschutz_Ende_ATemp_in_deziGrad = in.readByte();
			Frostschutz_Ende_Zeit_in_Std = in.readByte();
			Hitzeschutz_Temp_in_deziGrad = Tools.swap(in.readShort());
			Hitzeschutz_Hyst_in_deziGrad = in.readByte();
			
			AutoReset_Zeit_Stunde = in.readByte();
			AutoReset_Zeit_Minute = in.readByte();
			in.readByte(); //Padding
			AutoReset_Zeit_in_Min_nach_Bedienung = Tools.swap(in.readShort());
			
			
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		
	}
	

	public void copystructToValues(Values_Automatik_Allg va) {
		
		va.verwenden=Verwenden != 0 ? true : false;
		
		// These fields are fixed for this record: page number -1, automation function 1, and all
		// six Sprache fields cleared to null.
		va.pageNumberCorlo = -1;
		va.automatikFunction = 1;
		
		va.passkey = Tools.ASCITOSTRING(Zugangscode);
		
		va.Sprache_A = null;
		va.Sprache_B = null;
		va.Sprache_C = null;
		va.Sprache_D = null;
		va.Sprache_E = null;
		va.Sprache_F = null;
		
		// Masking reads the byte as unsigned, so a stored -56 becomes 200.
		va.WindRegen_Lebendueberwachung = (0xFF &(int) WindRegen_Lebendueberwachung);

		va.WindRegen_Lebendueberwachung_Timeout = (0xFFFF & (int)WindRegen_Lebendueberwachung_Timeout);
		
		// Stored values are multiplied by ten here: 30 becomes 300, and copyValuesToStruct divides
		// by ten again, so 305 returns as 30.
		va.allgWindalarm = (0xFFFF & (int)Wind_Automatik_Sperrdauer_in_Minuten)*10;

		// Copied without a mask, so a stored -50 stays -50 rather than becoming 65486.
		va.allgOeffnungBeginn = Fenster_Fahrbegrenzung_ATemp_in_deziGrad;  //short
		va.allgOeffnungEnde = (0xFF & (int)Fenster_Fahrbegrenzung_Zeit_in_Std)*10;

		va.allgDaemmerung = (0xFF & (int)Daemmerung_in_Lux)*10;
		va.allgFahrAusfahr = (0xFF & Beschattung_Ausfahrverzoegerung_in_Minuten)*10;

		va.allgFahrEinfahrKurz = (0xFF &(int)Beschattung_Einfahrverzoegerung_Kurz_in_Minuten)*10;
		va.allgFahrEinfahrLang = (0xFF &(int)Beschattung_Einfahrverzoegerung_Lang_in_Minuten)*10;
		va.allgLueftungssperre = (0xFFFF &(int)Lueftungssperre_Zeit_in_Minuten)*10;
		va.allgHitzeTemperatur = (0xFFFF &(int)Hitzeschutz_Temp_in_deziGrad);   //Short
		va.allgHitzeHysteresw = (0xFF &(int)Hitzeschutz_Hyst_in_deziGrad); //Byte

		va.allgNachtStart = Nachtrueckkuehlung_ATemp_in_deziGrad; //short
		va.allgNachtLaenger = (0xFF &(int)Nachtrueckkuehlung_Zeit_in_Std)*10;


		va.allgFrostStarte = Frostschutz_Start_ATemp_in_deziGrad;
		va.allgFrostBis = (0xFF &(int)Frostschutz_Start_Zeit_in_Std)*10;

		va.allgFrostBeende = (0xFF &(int)Frostschutz_Ende_ATemp_in_deziGrad);
		va.allgFrostFuerMehr = (0xFF &(int)Frostschutz_Ende_Zeit_in_Std)*10;
		// The hour and minute bytes are combined by FunctionsFromCorlo.intToClock;
		// copyValuesToStruct later reads this value back by splitting on a colon.
		va.allgResetUm = FunctionsFromCorlo.intToClock(AutoReset_Zeit_Stunde, AutoReset_Zeit_Minute);
		va.allgResetAb =(0xFFFF &  (int)AutoReset_Zeit_in_Min_nach_Bedienung)*10;
	}

	
	/**
	 * Values are narrowed by casts that wrap without error: allgDaemmerung 3000 becomes 300 after
	 * the division and then byte 44.
	 */
	public void copyValuesToStruct(Values_Automatik_Allg va) {
		Verwenden = (byte) (va.verwenden ? 1 : 0);
		
		Tools.StringToAsci(va.passkey,Zugangscode);
		
		WindRegen_Lebendueberwachung = (byte) va.WindRegen_Lebendueberwachung;
		WindRegen_Lebendueberwachung_Timeout = (short) va.WindRegen_Lebendueberwachung_Timeout;
		Wind_Automatik_Sperrdauer_in_Minuten = (short) (va.allgWindalarm/10);
		
		Fenster_Fahrbegrenzung_ATemp_in_deziGrad = (short) va.allgOeffnungBeginn;  //short
		Fenster_Fahrbegrenzung_Zeit_in_Std = (byte) (va.allgOeffnungEnde/10);
		
		Daemmerung_in_Lux = (byte) (va.allgDaemmerung/10);
		Beschattung_Ausfahrverzoegerung_in_Minuten = (byte) (va.allgFahrAusfahr/10);
		
		
		Beschattung_Einfahrverzoegerung_Kurz_in_Minuten = (byte) (va.allgFahrEinfahrKurz/10);
		Beschattung_Einfahrverzoegerung_Lang_in_Minuten = (byte) (va.allgFahrEinfahrLang/10);
		Lueftungssperre_Zeit_in_Minuten = (short) (va.allgLueftungssperre/10);
		Hitzeschutz_Temp_in_deziGrad = (short) va.allgHitzeTemperatur;   //Short
		Hitzeschutz_Hyst_in_deziGrad = (byte) va.allgHitzeHysteresw; //Byte
		
		Nachtrueckkuehlung_ATemp_in_deziGrad = (short) va.allgNachtStart; //short
		Nachtrueckkuehlung_Zeit_in_Std = (byte) (va.allgNachtLaenger/10);
		
		
		Frostschutz_Start_ATemp_in_deziGrad = (byte) va.allgFrostStarte;
		Frostschutz_Start_Zeit_in_Std = (byte) (va.allgFrostBis/10);
		
		Frostschutz_Ende_ATemp_in_deziGrad = (byte) va.allgFrostBeende;
		Frostschutz_Ende_Zeit_in_Std = (byte) ( va.allgFrostFuerMehr/10);
		
		// allgResetUm must hold two colon-separated parts that each parse as a byte (-128 to 127),
		// e.g. "06:30" gives 6 and 30; a missing colon throws ArrayIndexOutOfBoundsException and a
		// bad number NumberFormatException, after the fields above have already been overwritten.
		String[] allgResetUm = va.allgResetUm.split(":");
		AutoReset_Zeit_Stunde = Byte.parseByte(allgResetUm[0]);
		AutoReset_Zeit_Minute =  Byte.parseByte(allgResetUm[1]);
		AutoReset_Zeit_in_Min_nach_Bedienung = (short) (va.allgResetAb/10);
	}

}
