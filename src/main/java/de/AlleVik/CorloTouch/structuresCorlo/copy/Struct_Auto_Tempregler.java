/*
 * Holds one fixed-layout settings record of 169 bytes and moves it between a binary stream and a
 * Values_Automatik_Function_Temp object. deserialize and serialize walk the fields in the same
 * order, so one is the exact inverse of the other. Every short goes through Tools.swap on both the
 * read and the write side. copystructToValues widens the raw bytes and shorts for the values
 * object, and copyValuesToStruct narrows them back. Stream data reaches a values object through
 * deserialize then copystructToValues, and the reverse path is copyValuesToStruct then serialize.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * Implementing Serializable also lets Java object serialization store an instance, which is
 * separate from the hand-written byte layout produced by serialize and read by deserialize.
 */
public class Struct_Auto_Tempregler implements Serializable{
 
	/**
	 * Byte at offset 0 of the record. copystructToValues hands it on as an unsigned value in the
	 * range 0 to 255.
	 */
	public byte Automatikart;

	/**
	 * Bytes at offsets 1 to 8. The array length, not a constant, decides how many bytes
	 * deserialize reads and serialize writes, so replacing this public array with one of another
	 * length shifts every later field in the stream.
	 */
	public byte Zugangscode[] = new byte[8];

	/**
	 * The six text arrays A to F follow one another at offsets 9 to 98, which is 6 × 15 = 90
	 * bytes. As with the code array above, the layout depends on each array keeping its length of
	 * 15.
	 */
	public byte Sprache_A[] = new byte[15];
	public byte Sprache_B[] = new byte[15];
	public byte Sprache_C[] = new byte[15];
	public byte Sprache_D[] = new byte[15];
	public byte Sprache_E[] = new byte[15];
	public byte Sprache_F[] = new byte[15];

	/**
	 * Seven single-byte settings at offsets 99 to 105. copystructToValues masks each with 0xFF, so
	 * a stored byte of -1 is reported as 255.
	 */
	public byte TR_Art;
	public byte TR_Anzahl_Stellgroessen_pro_HeizenKuehlen;
	public byte TR_Belimo_Stellgroesse_Verwenden;
	public byte TR_Stellgroesse_Sendeaenderung;
	public byte TR_HK_Umschaltart;
	public byte TR_Totzone;
	public byte TR_Sollwert_Schrittweite;

	/**
	 * Six shorts at offsets 106 to 117, two bytes each. They are copied out signed, so a raw value
	 * of -50 stays -50 rather than becoming 65486.
	 */
	public short TR_Sollwert_Komf_Heizen_in_deziGrad;
	public short TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
	public short TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
	public short TR_Sollwert_Komf_Kuehlen_in_deziGrad;
	public short TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
	public short TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;

	/**
	 * Four shorts at offsets 118 to 125. Like the comfort values above, they are passed on signed
	 * with no mask.
	 */
	public short TR_Sollwert_Basissollwert;
	public short TR_Sollwert_Basis_Verschiebung;
	public short TR_Sollwert_Min_Basis_Verschiebung;
	public short TR_Sollwert_Max_Basis_Verschiebung;

	/**
	 * Six signed shorts at offsets 126 to 137, in the same value, Min, Max order used for the
	 * comfort group.
	 */
	public short TR_Sollwert_Standby_Heizen_in_deziGrad;
	public short TR_Sollwert_Standby_Heizen_Min_in_deziGrad;
	public short TR_Sollwert_Standby_Heizen_Max_in_deziGrad;
	public short TR_Sollwert_Standby_Kuehlen_in_deziGrad;
	public short TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad;
	public short TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad;

	/**
	 * Six signed shorts at offsets 138 to 149, in the same order as the standby group.
	 */
	public short TR_Sollwert_ECO_Heizen_in_deziGrad;
	public short TR_Sollwert_ECO_Heizen_Min_in_deziGrad;
	public short TR_Sollwert_ECO_Heizen_Max_in_deziGrad;
	public short TR_Sollwert_ECO_Kuehlen_in_deziGrad;
	public short TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad;
	public short TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad;

	/**
	 * Four single bytes at offsets 150 to 153. Unlike the shorts around them, they are exposed
	 * unsigned, in the range 0 to 255.
	 */
	public byte TR_Sollwert_Standby_Absenkung_Heizen;
	public byte TR_Sollwert_Standby_Anhebung_Kuehlen;
	public byte TR_Sollwert_ECO_Absenkung_Heizen;
	public byte TR_Sollwert_ECO_Anhebung_Kuehlen;

	/**
	 * Four shorts at offsets 154 to 161. The two _in_deziGrad values are copied out signed, while
	 * the two _Verz_in_Sek values are masked with 0xFFFF, which gives a range of 0 to 65535.
	 */
	public short TR_Sollwert_Frost_in_deziGrad;
	public short TR_Sollwert_Frost_Verz_in_Sek;
	public short TR_Sollwert_Hitze_in_deziGrad;
	public short TR_Sollwert_Hitze_Verz_in_Sek;

	/**
	 * A short at offsets 162 to 163, copied out unsigned, followed by four single bytes at offsets
	 * 164 to 167.
	 */
	public short TR_Komfort_Verlaengerung_Zeit_KO_PA;
	public byte TR_Heizen_2_Regelungsart;
	public byte TR_Heizen_2_Stellgroessenart;
	public byte TR_Kuehlen_2_Regelungsart;
	public byte TR_Kuehlen_2_Stellgroessenart;

	/**
	 * The final byte at offset 168, which brings the record to 169 bytes in total.
	 */
	public byte TR_Per_Taste_Waehlbare_Modi;
	
	/**
	 * Fills every field from the stream in the fixed record order. DataInputStream throws
	 * EOFException when the stream ends early. Fields read before that point then hold new data
	 * and later ones keep their old values, so a failed call can leave a mixed record.
	 */
	public void deserialize(DataInputStream input) throws IOException {

		Automatikart = (byte) input.readByte();

		// The loop bound comes from the current array length, which must match the one serialize
		// uses so that the following fields stay aligned.
		for (int i = 0; i < Zugangscode.length; i++)
			Zugangscode[i] = (byte) input.readByte();

		for (int i = 0; i < Sprache_A.length; i++)
			Sprache_A[i] = (byte) input.readByte();
		for (int i = 0; i < Sprache_B.length; i++)
			Sprache_B[i] = (byte) input.readByte();
		for (int i = 0; i < Sprache_C.length; i++)
			Sprache_C[i] = (byte) input.readByte();
		for (int i = 0; i < Sprache_D.length; i++)
			Sprache_D[i] = (byte) input.readByte();
		for (int i = 0; i < Sprache_E.length; i++)
			Sprache_E[i] = (byte) input.readByte();
		for (int i = 0; i < Sprache_F.length; i++)
			Sprache_F[i] = (byte) input.readByte();

		// These seven bytes directly follow the 90 text bytes. Reordering any of these reads
		// without the matching change in serialize would misalign every field after it.
		TR_Art = (byte) input.readByte();
		TR_Anzahl_Stellgroessen_pro_HeizenKuehlen = (byte) input.readByte();
		TR_Belimo_Stellgroesse_Verwenden = (byte) input.readByte();
		TR_Stellgroesse_Sendeaenderung = (byte) input.readByte();
		TR_HK_Umschaltart = (byte) input.readByte();
		TR_Totzone = (byte) input.readByte();
		TR_Sollwert_Schrittweite = (byte) input.readByte();

		// readShort assembles two bytes high byte first, and the result then goes through
		// Tools.swap. serialize applies the same call before writeShort, so both directions treat
		// the two bytes the same way.
		TR_Sollwert_Komf_Heizen_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Komf_Heizen_Min_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Komf_Heizen_Max_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Komf_Kuehlen_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad = Tools.swap(input.readShort());

		TR_Sollwert_Basissollwert = Tools.swap(input.readShort());
		TR_Sollwert_Basis_Verschiebung = Tools.swap(input.readShort());
		TR_Sollwert_Min_Basis_Verschiebung = Tools.swap(input.readShort());
		TR_Sollwert_Max_Basis_Verschiebung = Tools.swap(input.readShort());

		TR_Sollwert_Standby_Heizen_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Standby_Heizen_Min_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Standby_Heizen_Max_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Standby_Kuehlen_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad = Tools.swap(input.readShort());

		TR_Sollwert_ECO_Heizen_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_ECO_Heizen_Min_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_ECO_Heizen_Max_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_ECO_Kuehlen_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad = Tools.swap(input.readShort());

		// Single bytes again between the ECO and Frost shorts. They must stay single-byte reads,
		// or the next five shorts would be read one byte off.
		TR_Sollwert_Standby_Absenkung_Heizen = (byte) input.readByte();
		TR_Sollwert_Standby_Anhebung_Kuehlen = (byte) input.readByte();
		TR_Sollwert_ECO_Absenkung_Heizen = (byte) input.readByte();
		TR_Sollwert_ECO_Anhebung_Kuehlen = (byte) input.readByte();

		// The last five shorts, at offsets 154 to 163. Each needs the same Tools.swap treatment as
		// the earlier shorts.
		TR_Sollwert_Frost_in_deziGrad = Tools.swap(input.readShort());
		TR_Sollwert_Frost_Verz_in_Sek = Tools.swap(input.readShort());
		TR_Sollwert_Hitze_in_deziGrad = Tools.swap(input.readShort());		
		TR_Sollwert_Hitze_Verz_in_Sek = Tools.swap(input.readShort());
		TR_Komfort_Verlaengerung_Zeit_KO_PA = Tools.swap(input.readShort());
		// The closing five bytes end at offset 168. Nothing checks for trailing data, so any extra
		// bytes stay in the stream for the caller.
		TR_Heizen_2_Regelungsart =(byte) input.readByte();
		TR_Heizen_2_Stellgroessenart =(byte) input.readByte();
		TR_Kuehlen_2_Regelungsart =(byte) input.readByte();
		TR_Kuehlen_2_Stellgroessenart =(byte) input.readByte();
		TR_Per_Taste_Waehlbare_Modi = (byte) input.readByte();
	}

	/**
	 * Writes the fields in exactly the order deserialize reads them, so a record written here and
	 * read back gives the same field values. Adding a field means changing both methods and both
	 * copy methods at the same position.
	 */
	public void serialize(DataOutputStream output) throws IOException {

		// writeByte keeps only the low 8 bits of its int argument, so each byte field is written
		// as stored.
		output.writeByte(Automatikart);

		// Writes every element of the current array. After copyValuesToStruct the arrays are the
		// same objects with the same lengths, so the byte count stays at 8 here and 15 for each
		// text array.
		for (byte arr : Zugangscode)
			output.writeByte(arr);		

		for (byte arr : Sprache_A)
			output.writeByte(arr);
		for (byte arr : Sprache_B)
			output.writeByte(arr);
		for (byte arr : Sprache_C)
			output.writeByte(arr);
		for (byte arr : Sprache_D)
			output.writeByte(arr);
		for (byte arr : Sprache_E)
			output.writeByte(arr);
		for (byte arr : Sprache_F)
			output.writeByte(arr);

		output.writeByte(TR_Art);
		output.writeByte(TR_Anzahl_Stellgroessen_pro_HeizenKuehlen);
		output.writeByte(TR_Belimo_Stellgroesse_Verwenden);
		output.writeByte(TR_Stellgroesse_Sendeaenderung);
		output.writeByte(TR_HK_Umschaltart);
		output.writeByte(TR_Totzone);
		output.writeByte(TR_Sollwert_Schrittweite);

		// Each short passes through Tools.swap before writeShort, mirroring deserialize. Leaving
		// out the call for one field would change how that field is read back.
		output.writeShort(Tools.swap(TR_Sollwert_Komf_Heizen_in_deziGrad));		
		output.writeShort(Tools.swap(TR_Sollwert_Komf_Heizen_Min_in_deziGrad));		
		output.writeShort(Tools.swap(TR_Sollwert_Komf_Heizen_Max_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Komf_Kuehlen_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad));

		output.writeShort(Tools.swap(TR_Sollwert_Basissollwert));
		output.writeShort(Tools.swap(TR_Sollwert_Basis_Verschiebung));
		output.writeShort(Tools.swap(TR_Sollwert_Min_Basis_Verschiebung));
		output.writeShort(Tools.swap(TR_Sollwert_Max_Basis_Verschiebung));

		output.writeShort(Tools.swap(TR_Sollwert_Standby_Heizen_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Standby_Heizen_Min_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Standby_Heizen_Max_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Standby_Kuehlen_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad));

		output.writeShort(Tools.swap(TR_Sollwert_ECO_Heizen_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_ECO_Heizen_Min_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_ECO_Heizen_Max_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_ECO_Kuehlen_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad));

		output.writeByte(TR_Sollwert_Standby_Absenkung_Heizen);
		output.writeByte(TR_Sollwert_Standby_Anhebung_Kuehlen);
		output.writeByte(TR_Sollwert_ECO_Absenkung_Heizen);
		output.writeByte(TR_Sollwert_ECO_Anhebung_Kuehlen);

		// Same pattern for the tail shorts, followed by the five closing bytes that end the
		// record.
		output.writeShort(Tools.swap(TR_Sollwert_Frost_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Frost_Verz_in_Sek));
		output.writeShort(Tools.swap(TR_Sollwert_Hitze_in_deziGrad));
		output.writeShort(Tools.swap(TR_Sollwert_Hitze_Verz_in_Sek));
		output.writeShort(Tools.swap(TR_Komfort_Verlaengerung_Zeit_KO_PA));
		output.writeByte(TR_Heizen_2_Regelungsart);
		output.writeByte(TR_Heizen_2_Stellgroessenart);
		output.writeByte(TR_Kuehlen_2_Regelungsart);
		output.writeByte(TR_Kuehlen_2_Stellgroessenart);
		output.writeByte(TR_Per_Taste_Waehlbare_Modi);
	}

	/**
	 * Copies every field into the given object, converting as it goes. The arrays become strings
	 * through Tools.ASCITOSTRING, and the bytes become non-negative values through & 0xFF. Shorts
	 * are copied signed, except the two _Verz_in_Sek values and
	 * TR_Komfort_Verlaengerung_Zeit_KO_PA, which are masked with 0xFFFF.
	 */
	public void copystructToValues(Values_Automatik_Function_Temp values_automatik_function_temp) {
		// The mask removes sign extension: a stored byte of 0xC8 is -56 as a Java byte, and -56 &
		// 0xFF gives 200.
		values_automatik_function_temp.automatikFunction = Automatikart & 0xFF;
		// Each array is converted on its own through Tools.ASCITOSTRING, so the eight code bytes
		// and the six 15-byte text arrays each yield a separate string.
		values_automatik_function_temp.passkey = Tools.ASCITOSTRING(Zugangscode);
		values_automatik_function_temp.Sprache_A = Tools.ASCITOSTRING(Sprache_A);
		values_automatik_function_temp.Sprache_B = Tools.ASCITOSTRING(Sprache_B);
		values_automatik_function_temp.Sprache_C = Tools.ASCITOSTRING(Sprache_C);
		values_automatik_function_temp.Sprache_D = Tools.ASCITOSTRING(Sprache_D);
		values_automatik_function_temp.Sprache_E = Tools.ASCITOSTRING(Sprache_E);
		values_automatik_function_temp.Sprache_F = Tools.ASCITOSTRING(Sprache_F);
		values_automatik_function_temp.TR_Art = TR_Art &0xFF;
		values_automatik_function_temp.TR_Anzahl_Stellgroessen_pro_HeizenKuehlen = TR_Anzahl_Stellgroessen_pro_HeizenKuehlen & 0xFF;
		values_automatik_function_temp.TR_Belimo_Stellgroesse_Verwenden = TR_Belimo_Stellgroesse_Verwenden & 0xFF;
		values_automatik_function_temp.TR_Stellgroesse_Sendeaenderung = TR_Stellgroesse_Sendeaenderung & 0xFF;
		values_automatik_function_temp.TR_HK_Umschaltart = TR_HK_Umschaltart & 0xFF;
		values_automatik_function_temp.TR_Totzone = TR_Totzone & 0xFF;
		values_automatik_function_temp.TR_Sollwert_Schrittweite = TR_Sollwert_Schrittweite & 0xFF;
		// No mask here: the short widens with its sign, so temperature-like values below zero stay
		// negative.
		values_automatik_function_temp.TR_Sollwert_Komf_Heizen_in_deziGrad = TR_Sollwert_Komf_Heizen_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Komf_Heizen_Min_in_deziGrad = TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Komf_Heizen_Max_in_deziGrad = TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Komf_Kuehlen_in_deziGrad = TR_Sollwert_Komf_Kuehlen_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad = TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad = TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Basissollwert = TR_Sollwert_Basissollwert;
		values_automatik_function_temp.TR_Sollwert_Basis_Verschiebung = TR_Sollwert_Basis_Verschiebung;
		values_automatik_function_temp.TR_Sollwert_Min_Basis_Verschiebung = TR_Sollwert_Min_Basis_Verschiebung;
		values_automatik_function_temp.TR_Sollwert_Max_Basis_Verschiebung = TR_Sollwert_Max_Basis_Verschiebung;
		values_automatik_function_temp.TR_Sollwert_Standby_Heizen_in_deziGrad = TR_Sollwert_Standby_Heizen_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Standby_Heizen_Min_in_deziGrad = TR_Sollwert_Standby_Heizen_Min_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Standby_Heizen_Max_in_deziGrad = TR_Sollwert_Standby_Heizen_Max_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Standby_Kuehlen_in_deziGrad = TR_Sollwert_Standby_Kuehlen_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad = TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad = TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_ECO_Heizen_in_deziGrad = TR_Sollwert_ECO_Heizen_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_ECO_Heizen_Min_in_deziGrad = TR_Sollwert_ECO_Heizen_Min_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_ECO_Heizen_Max_in_deziGrad = TR_Sollwert_ECO_Heizen_Max_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_ECO_Kuehlen_in_deziGrad = TR_Sollwert_ECO_Kuehlen_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad = TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad = TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad;
		// Masked like the other single bytes, so these four come out in the range 0 to 255.
		values_automatik_function_temp.TR_Sollwert_Standby_Absenkung_Heizen = TR_Sollwert_Standby_Absenkung_Heizen & 0xFF;
		values_automatik_function_temp.TR_Sollwert_Standby_Anhebung_Kuehlen = TR_Sollwert_Standby_Anhebung_Kuehlen & 0xFF;
		values_automatik_function_temp.TR_Sollwert_ECO_Absenkung_Heizen = TR_Sollwert_ECO_Absenkung_Heizen & 0xFF;
		values_automatik_function_temp.TR_Sollwert_ECO_Anhebung_Kuehlen = TR_Sollwert_ECO_Anhebung_Kuehlen & 0xFF;
		values_automatik_function_temp.TR_Sollwert_Frost_in_deziGrad = TR_Sollwert_Frost_in_deziGrad;
		// The 0xFFFF mask reads the short as unsigned: a raw value of -1 gives 65535, and a raw
		// value of 1000 stays 1000.
		values_automatik_function_temp.TR_Sollwert_Frost_Verz_in_Sek = TR_Sollwert_Frost_Verz_in_Sek & 0xFFFF;
		values_automatik_function_temp.TR_Sollwert_Hitze_in_deziGrad = TR_Sollwert_Hitze_in_deziGrad;
		values_automatik_function_temp.TR_Sollwert_Hitze_Verz_in_Sek = TR_Sollwert_Hitze_Verz_in_Sek & 0xFFFF;
		values_automatik_function_temp.TR_Komfort_Verlaengerung_Zeit_KO_PA = TR_Komfort_Verlaengerung_Zeit_KO_PA & 0xFFFF;
		values_automatik_function_temp.TR_Heizen_2_Regelungsart = TR_Heizen_2_Regelungsart & 0xFF;
		values_automatik_function_temp.TR_Heizen_2_Stellgroessenart = TR_Heizen_2_Stellgroessenart & 0xFF;
		values_automatik_function_temp.TR_Kuehlen_2_Regelungsart = TR_Kuehlen_2_Regelungsart & 0xFF;
		values_automatik_function_temp.TR_Kuehlen_2_Stellgroessenart = TR_Kuehlen_2_Stellgroessenart & 0xFF;
		values_automatik_function_temp.TR_Per_Taste_Waehlbare_Modi = TR_Per_Taste_Waehlbare_Modi & 0xFF;
	}

	/**
	 * Narrows every value from the given object into this record, ready for serialize. No range
	 * check is made: each cast keeps only the low 8 or 16 bits of the value.
	 */
	public void copyValuesToStruct(Values_Automatik_Function_Temp values_automatik_function_temp) {
		// The cast keeps the low 8 bits: 300 becomes 44, and 255 becomes -1, which
		// copystructToValues turns back into 255.
		this.Automatikart = (byte) values_automatik_function_temp.automatikFunction;
		// Tools.StringToAsci receives the existing array rather than returning a new one, so this
		// field keeps the same array object and its length of 8.
		Tools.StringToAsci(values_automatik_function_temp.passkey, this.Zugangscode);
		Tools.StringToAsci(values_automatik_function_temp.Sprache_A, this.Sprache_A);
		Tools.StringToAsci(values_automatik_function_temp.Sprache_B, this.Sprache_B);
		Tools.StringToAsci(values_automatik_function_temp.Sprache_C, this.Sprache_C);
		Tools.StringToAsci(values_automatik_function_temp.Sprache_D, this.Sprache_D);
		Tools.StringToAsci(values_automatik_function_temp.Sprache_E, this.Sprache_E);
		Tools.StringToAsci(values_automatik_function_temp.Sprache_F, this.Sprache_F);
		this.TR_Art = (byte) values_automatik_function_temp.TR_Art;
		this.TR_Anzahl_Stellgroessen_pro_HeizenKuehlen = (byte) values_automatik_function_temp.TR_Anzahl_Stellgroessen_pro_HeizenKuehlen;
		this.TR_Belimo_Stellgroesse_Verwenden = (byte) values_automatik_function_temp.TR_Belimo_Stellgroesse_Verwenden;
		this.TR_Stellgroesse_Sendeaenderung = (byte) values_automatik_function_temp.TR_Stellgroesse_Sendeaenderung;
		this.TR_HK_Umschaltart = (byte) values_automatik_function_temp.TR_HK_Umschaltart;
		this.TR_Totzone = (byte) values_automatik_function_temp.TR_Totzone;
		this.TR_Sollwert_Schrittweite = (byte) values_automatik_function_temp.TR_Sollwert_Schrittweite;
		// The cast to short keeps the low 16 bits. Values from -32768 to 32767 round-trip
		// unchanged through copystructToValues.
		this.TR_Sollwert_Komf_Heizen_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Komf_Heizen_in_deziGrad;
		this.TR_Sollwert_Komf_Heizen_Min_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
		this.TR_Sollwert_Komf_Heizen_Max_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
		this.TR_Sollwert_Komf_Kuehlen_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Komf_Kuehlen_in_deziGrad;
		this.TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
		this.TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
		this.TR_Sollwert_Basissollwert = (short) values_automatik_function_temp.TR_Sollwert_Basissollwert;
		this.TR_Sollwert_Basis_Verschiebung = (short) values_automatik_function_temp.TR_Sollwert_Basis_Verschiebung;
		this.TR_Sollwert_Min_Basis_Verschiebung = (short) values_automatik_function_temp.TR_Sollwert_Min_Basis_Verschiebung;
		this.TR_Sollwert_Max_Basis_Verschiebung = (short) values_automatik_function_temp.TR_Sollwert_Max_Basis_Verschiebung;
		this.TR_Sollwert_Standby_Heizen_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Standby_Heizen_in_deziGrad;
		this.TR_Sollwert_Standby_Heizen_Min_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Standby_Heizen_Min_in_deziGrad;
		this.TR_Sollwert_Standby_Heizen_Max_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Standby_Heizen_Max_in_deziGrad;
		this.TR_Sollwert_Standby_Kuehlen_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Standby_Kuehlen_in_deziGrad;
		this.TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad;
		this.TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad;
		this.TR_Sollwert_ECO_Heizen_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_ECO_Heizen_in_deziGrad;
		this.TR_Sollwert_ECO_Heizen_Min_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_ECO_Heizen_Min_in_deziGrad;
		this.TR_Sollwert_ECO_Heizen_Max_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_ECO_Heizen_Max_in_deziGrad;
		this.TR_Sollwert_ECO_Kuehlen_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_ECO_Kuehlen_in_deziGrad;
		this.TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad;
		this.TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad;
		// As with the other byte fields, values from 0 to 255 survive the round trip through
		// copystructToValues, and larger ones wrap: 256 becomes 0.
		this.TR_Sollwert_Standby_Absenkung_Heizen = (byte) values_automatik_function_temp.TR_Sollwert_Standby_Absenkung_Heizen;
		this.TR_Sollwert_Standby_Anhebung_Kuehlen = (byte) values_automatik_function_temp.TR_Sollwert_Standby_Anhebung_Kuehlen;
		this.TR_Sollwert_ECO_Absenkung_Heizen = (byte) values_automatik_function_temp.TR_Sollwert_ECO_Absenkung_Heizen;
		this.TR_Sollwert_ECO_Anhebung_Kuehlen = (byte) values_automatik_function_temp.TR_Sollwert_ECO_Anhebung_Kuehlen;
		this.TR_Sollwert_Frost_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Frost_in_deziGrad;
		// For fields that copystructToValues masks with 0xFFFF, the range 0 to 65535 round-trips:
		// 40000 is stored as -25536 and read back as 40000.
		this.TR_Sollwert_Frost_Verz_in_Sek = (short) values_automatik_function_temp.TR_Sollwert_Frost_Verz_in_Sek;
		this.TR_Sollwert_Hitze_in_deziGrad = (short) values_automatik_function_temp.TR_Sollwert_Hitze_in_deziGrad;
		this.TR_Sollwert_Hitze_Verz_in_Sek = (short) values_automatik_function_temp.TR_Sollwert_Hitze_Verz_in_Sek;
		this.TR_Komfort_Verlaengerung_Zeit_KO_PA = (short) values_automatik_function_temp.TR_Komfort_Verlaengerung_Zeit_KO_PA;
		// The last five casts fill the closing bytes at offsets 164 to 168. With them, every field
		// that serialize writes has been set from the values object.
		this.TR_Heizen_2_Regelungsart = (byte) values_automatik_function_temp.TR_Heizen_2_Regelungsart;
		this.TR_Heizen_2_Stellgroessenart = (byte) values_automatik_function_temp.TR_Heizen_2_Stellgroessenart;
		this.TR_Kuehlen_2_Regelungsart = (byte) values_automatik_function_temp.TR_Kuehlen_2_Regelungsart;
		this.TR_Kuehlen_2_Stellgroessenart = (byte) values_automatik_function_temp.TR_Kuehlen_2_Stellgroessenart;
		this.TR_Per_Taste_Waehlbare_Modi = (byte) values_automatik_function_temp.TR_Per_Taste_Waehlbare_Modi;
	}
}
