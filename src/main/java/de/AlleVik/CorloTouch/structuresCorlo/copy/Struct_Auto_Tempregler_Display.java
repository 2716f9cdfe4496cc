/*
 * Holds one fixed-order record of temperature-controller display state as thirteen bytes, one
 * short and three more bytes. It moves this record between a DataInputStream or DataOutputStream
 * and a Values_Automatik_Function_Temp object. deserialize and serialize walk the same 18-byte
 * layout in the same order, and both pass the short through Tools.swap. copyValuesToStruct narrows
 * the values object's numbers into these fields, and copystructToValues widens them back as
 * unsigned. Four Stellgr fields go through FunctionsFromCorlo conversions; for H2 and K2 that
 * happens only when the matching Stellgroessenart field on the values object is nonzero.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Struct_Auto_Tempregler_Display {

	/**
	 * Every field is a signed Java byte even where the stored number is unsigned, so
	 * copystructToValues masks with 0xFF and a stored -56 reads back as 200.
	 */
	public byte TR_Aktiv;
	public byte Stellgr_H1;
	public byte Stellgr_H2;
	public byte Stellgr_K1;
	public byte Stellgr_K2;
	public byte Stellgr_Belimo;
	public byte Regler_Sperrstatus;
	public byte TR_Modusumschaltart;
	public byte Objektwert_Modus_1;
	public byte Heizen_Oder_Kuehlen_Flag;
	public byte Modus_Aktuell;
	public byte Modus_Vor_Schutz;
	public byte Komfortverlaengerung_Aktiv;
	/**
	 * This is the only two-byte field and it sits between Komfortverlaengerung_Aktiv and
	 * Hitzeschutz_aktiv in the stream, so adding or reordering any field shifts every later read
	 * and write.
	 */
	public short Komfortverlaengerung_Zeit_Aktuell;
	public byte Hitzeschutz_aktiv;
	public byte Frostschutz_aktiv;
	public byte Status_Heizen_Oder_Kuehlen_bei_Schutz;
	
	/**
	 * Consumes exactly 18 bytes: thirteen single bytes, a short passed through Tools.swap, then
	 * three bytes. If the stream ends early, DataInputStream throws EOFException; fields read
	 * before that point are already overwritten and later ones keep their old values.
	 */
	public void deserialize(DataInputStream in) throws IOException{
		TR_Aktiv = in.readByte();
		Stellgr_H1 = in.readByte();
		Stellgr_H2 = in.readByte();
		Stellgr_K1 = in.readByte();
		Stellgr_K2 = in.readByte();
		Stellgr_Belimo = in.readByte();
		Regler_Sperrstatus = in.readByte();
		TR_Modusumschaltart = in.readByte();
		Objektwert_Modus_1 = in.readByte();
		Heizen_Oder_Kuehlen_Flag = in.readByte();
		Modus_Aktuell = in.readByte();
		Modus_Vor_Schutz = in.readByte();
		Komfortverlaengerung_Aktiv = in.readByte();
		Komfortverlaengerung_Zeit_Aktuell = Tools.swap(in.readShort());
		Hitzeschutz_aktiv = in.readByte();
		Frostschutz_aktiv = in.readByte();
		Status_Heizen_Oder_Kuehlen_bei_Schutz = in.readByte();
		
	}
	
	/**
	 * Each cast keeps only the low 8 (or 16) bits, so an input of 300 becomes 44 and 256 becomes
	 * 0. The Stellgroessenart fields are read from the same values object, so they must be set
	 * before this call.
	 */
	public void copyValuesToStruct(Values_Automatik_Function_Temp values){
		 TR_Aktiv = (byte)values.TR_Aktiv;
		 Stellgr_H1 = (byte) FunctionsFromCorlo.knx_conv_100_to_255(values.Stellgr_H1);
		 // Type 0 stores the H2 value raw, and any other type sends it through the same conversion
		 // used for H1; the K2 branch below follows the same rule.
		 if(values.TR_Heizen_2_Stellgroessenart == 0){
			 Stellgr_H2= (byte) values.Stellgr_H2;
		 }
		 else{
			 Stellgr_H2 = (byte) FunctionsFromCorlo.knx_conv_100_to_255(values.Stellgr_H2);
		 }
		 Stellgr_K1 = (byte) FunctionsFromCorlo.knx_conv_100_to_255(values.Stellgr_K1);
		 if(values.TR_Kuehlen_2_Stellgroessenart == 0){
			 Stellgr_K2 = (byte) values.Stellgr_K2;
		 }
		 else{
			 Stellgr_K2 = (byte) FunctionsFromCorlo.knx_conv_100_to_255(values.Stellgr_K2);
		 }
		 Stellgr_Belimo = (byte) values.Stellgr_Belimo;
		 Regler_Sperrstatus = (byte) values.Regler_Sperrstatus;
		 TR_Modusumschaltart = (byte) values.TR_Modusumschaltart;
		 Objektwert_Modus_1 = (byte) values.Objektwert_Modus_1;
		 Heizen_Oder_Kuehlen_Flag = (byte) values.Heizen_Oder_Kuehlen_Flag;
		 Modus_Aktuell = (byte) values.Modus_Aktuell;
		 Modus_Vor_Schutz = (byte) values.Modus_Vor_Schutz;
		 Komfortverlaengerung_Aktiv = (byte) values.Komfortverlaengerung_Aktiv;
		 Komfortverlaengerung_Zeit_Aktuell = (short) values.Komfortverlaengerung_Zeit_Aktuell;
		 Hitzeschutz_aktiv = (byte) values.Hitzeschutz_aktiv;
		 Frostschutz_aktiv = (byte) values.Frostschutz_aktiv;
		 Status_Heizen_Oder_Kuehlen_bei_Schutz = (byte) values.Status_Heizen_Oder_Kuehlen_bei_Schutz;
		
	}
	
	/**
	 * Writes the same 18-byte layout that deserialize reads, in the same order; writeByte and
	 * writeShort keep only the low 8 or 16 bits of their int argument.
	 */
	public void serialize(DataOutputStream out) throws IOException{
		out.writeByte(TR_Aktiv);
		out.writeByte(Stellgr_H1);
		out.writeByte(Stellgr_H2);
		out.writeByte(Stellgr_K1);
		out.writeByte(Stellgr_K2);
		out.writeByte(Stellgr_Belimo);
		out.writeByte(Regler_Sperrstatus);
		out.writeByte(TR_Modusumschaltart);
		out.writeByte(Objektwert_Modus_1);
		out.writeByte(Heizen_Oder_Kuehlen_Flag);
		out.writeByte(Modus_Aktuell);
		out.writeByte(Modus_Vor_Schutz);
		out.writeByte(Komfortverlaengerung_Aktiv);
		out.writeShort(Tools.swap(Komfortverlaengerung_Zeit_Aktuell));
		out.writeByte(Hitzeschutz_aktiv);
		out.writeByte(Frostschutz_aktiv);
		out.writeByte(Status_Heizen_Oder_Kuehlen_bei_Schutz);
		
		
	}
	/**
	 * Masks each byte with 0xFF and the short with 0xFFFF so the values come out unsigned; for
	 * example, a short of -1 becomes 65535. Whether H2 and K2 go back through knx_conv_255_to_100
	 * depends on the Stellgroessenart fields already on values, not on anything stored in this
	 * struct.
	 */
	public void copystructToValues(Values_Automatik_Function_Temp values){
		 values.TR_Aktiv = TR_Aktiv & 0xFF;
		 values.Stellgr_H1 = FunctionsFromCorlo.knx_conv_255_to_100(Stellgr_H1 & 0xFF);
		 if(values.TR_Heizen_2_Stellgroessenart == 0){
			 values.Stellgr_H2= Stellgr_H2 & 0xFF;
		 }
		 else{
			 values.Stellgr_H2 =FunctionsFromCorlo.knx_conv_255_to_100((int)(Stellgr_H2 & 0xFF));	
		 }
		 values.Stellgr_K1 =  FunctionsFromCorlo.knx_conv_255_to_100(Stellgr_K1 & 0xFF);
		 if(values.TR_Kuehlen_2_Stellgroessenart == 0){
			 values.Stellgr_K2 = Stellgr_K2 & 0xFF;
		 }
		 else{
			 values.Stellgr_K2 = FunctionsFromCorlo.knx_conv_255_to_100((int)(Stellgr_K2 & 0xFF));
		 }
		 values.Stellgr_Belimo = Stellgr_Belimo & 0xFF;
		 values.Regler_Sperrstatus = Regler_Sperrstatus & 0xFF;
		 values.TR_Modusumschaltart = TR_Modusumschaltart & 0xFF;
		 values.Objektwert_Modus_1 = Objektwert_Modus_1 & 0xFF;
		 values.Heizen_Oder_Kuehlen_Flag = Heizen_Oder_Kuehlen_Flag & 0xFF;
		 values.Modus_Aktuell = Modus_Aktuell & 0xFF;
		 values.Modus_Vor_Schutz = Modus_Vor_Schutz & 0xFF;
		 values.Komfortverlaengerung_Aktiv = Komfortverlaengerung_Aktiv & 0xFF;
		 values.Komfortverlaengerung_Zeit_Aktuell = Komfortverlaengerung_Zeit_Aktuell & 0xFFFF;
		 values.Hitzeschutz_aktiv = Hitzeschutz_aktiv & 0xFF;
		 values.Frostschutz_aktiv = Frostschutz_aktiv & 0xFF;
		 values.Status_Heizen_Oder_Kuehlen_bei_Schutz = Status_Heizen_Oder_Kuehlen_bei_Schutz & 0xFF;
		
	}

	
}
