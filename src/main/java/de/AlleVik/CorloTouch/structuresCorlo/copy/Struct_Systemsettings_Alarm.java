/*
 * Maps one fixed-size binary alarm-settings record to and from Values_Settings. deserialize fills
 * the public fields from a DataInputStream in a fixed order, and serialize writes them back in the
 * same order, so the two must be changed together. The record spans 584 bytes: 21 header bytes, 23
 * bytes of symbol and picture slots, then six text blocks of 6 by 15 bytes. copystructToValues
 * turns the raw bytes into flags, indexes and strings for six alarms in the shared Values_Settings
 * lists. copyValuesToStruct reverses that, after which serialize can write the result.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.receivedValues.Values_Settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Public fields hold the record as raw bytes. Fields suffixed 1 to 6, and rows 0 to 5 of the text
 * blocks, belong to the same alarm and match list indexes 0 to 5 in Values_Settings.
 */
public class Struct_Systemsettings_Alarm {		
	public byte Verwenden;
	/**
	 * Fixed at 8 bytes. deserialize reads and serialize writes exactly Zugangscode.length bytes,
	 * so resizing it shifts every later field in the record.
	 */
	public byte[] Zugangscode= new byte[8];
	public byte Aktion_1_A;
	public byte Aktion_1_B;
	public byte Aktion_2_A;
	public byte Aktion_2_B;
	public byte Aktion_3_A;
	public byte Aktion_3_B;
	public byte Aktion_4_A;
	public byte Aktion_4_B;
	public byte Aktion_5_A;
	public byte Aktion_5_B;
	public byte Aktion_6_A;
	public byte Aktion_6_B;
	public byte Symbol_1;
	public short Bild_1;
	public byte Symbol_2;
	public short Bild_2;
	public byte Symbol_3;
	public short Bild_3;
	public byte Symbol_4;
	public short Bild_4;
	public byte Symbol_5;
	public short Bild_5;
	public byte Symbol_6;
	public short Bild_6;
	/**
	 * Six text blocks, each holding 6 rows of 15 bytes allocated in the constructor; row i is the
	 * text for alarm i.
	 */
	public byte[][] Text_SP_A;
	public byte[][] Text_SP_B;
	public byte[][] Text_SP_C;
	public byte[][] Text_SP_D;
	public byte[][] Text_SP_E;
	public byte[][] Text_SP_F;	
	
	/**
	 * Allocates the six text blocks; Zugangscode is already sized at its declaration.
	 */
	public Struct_Systemsettings_Alarm()
	{
		Text_SP_A = new byte[6][15];
		Text_SP_B = new byte[6][15];
		Text_SP_C = new byte[6][15];
		Text_SP_D = new byte[6][15];
		Text_SP_E = new byte[6][15];
		Text_SP_F = new byte[6][15];
	}
	
	/**
	 * Reads the record in wire order and overwrites every field. The arrays are filled in place,
	 * so their sizes set how many bytes are consumed. A stream that ends early throws EOFException
	 * and leaves the fields partly updated.
	 */
	public void deserialize(DataInputStream in) throws IOException 
	{		
		Verwenden=in.readByte();
		for (int i=0;i<Zugangscode.length;i++)
		{
			Zugangscode[i] = in.readByte();
		}
		Aktion_1_A=in.readByte();
		Aktion_1_B=in.readByte();
		Aktion_2_A=in.readByte();
		Aktion_2_B=in.readByte();
		Aktion_3_A=in.readByte();
		Aktion_3_B=in.readByte();
		Aktion_4_A=in.readByte();
		Aktion_4_B=in.readByte();
		Aktion_5_A=in.readByte();
		Aktion_5_B=in.readByte();
		Aktion_6_A=in.readByte();
		Aktion_6_B=in.readByte();
		Symbol_1=in.readByte();
		Bild_1=in.readShort();
		// Each Bild value passes through Tools.swap after reading here and again before writing in
		// serialize, so both directions use the same conversion.
		Bild_1=Tools.swap(Bild_1);
		Symbol_2=in.readByte();
		// Slots 2 to 6 have one filler byte before the short, unlike slot 1; it is read and
		// dropped. After 21 header bytes, this places Bild_1 at offset 22 and Bild_2 to Bild_6 at
		// offsets 26, 30, 34 and 38.
		in.readByte();
		Bild_2=in.readShort();
		Bild_2=Tools.swap(Bild_2);
		Symbol_3=in.readByte();
		in.readByte();
		Bild_3=in.readShort();
		Bild_3=Tools.swap(Bild_3);
		Symbol_4=in.readByte();
		in.readByte();
		Bild_4=in.readShort();
		Bild_4=Tools.swap(Bild_4);
		Symbol_5=in.readByte();
		in.readByte();
		Bild_5=in.readShort();
		Bild_5=Tools.swap(Bild_5);
		Symbol_6=in.readByte();
		in.readByte();
		Bild_6=in.readShort();
		Bild_6=Tools.swap(Bild_6);		
		
		// Text blocks are read A to F, each row by row: 15 bytes per row and 90 bytes per block.
		for (int i=0;i<Text_SP_A.length;i++)
	    {
	        for (int ii=0;ii<Text_SP_A[i].length;ii++)
	        {
	        	Text_SP_A[i][ii] = in.readByte();
	        }
	    }
		
		for (int i=0;i<Text_SP_B.length;i++)
	    {
	        for (int ii=0;ii<Text_SP_B[i].length;ii++)
	        {
	        	Text_SP_B[i][ii] = in.readByte();
	        }
	    }
		
		for (int i=0;i<Text_SP_C.length;i++)
	    {
	        for (int ii=0;ii<Text_SP_C[i].length;ii++)
	        {
	        	Text_SP_C[i][ii] = in.readByte();
	        }
	    }
		
		for (int i=0;i<Text_SP_D.length;i++)
	    {
	        for (int ii=0;ii<Text_SP_D[i].length;ii++)
	        {
	        	Text_SP_D[i][ii] = in.readByte();
	        }
	    }
		
		for (int i=0;i<Text_SP_E.length;i++)
	    {
	        for (int ii=0;ii<Text_SP_E[i].length;ii++)
	        {
	        	Text_SP_E[i][ii] = in.readByte();
	        }
	    }
		
		for (int i=0;i<Text_SP_F.length;i++)
	    {
	        for (int ii=0;ii<Text_SP_F[i].length;ii++)
	        {
	        	Text_SP_F[i][ii] = in.readByte();
	        }
	    }
	}

	/**
	 * Writes the fields in exactly the order deserialize reads them, so a record that is read and
	 * then written unchanged has the same length, 584 bytes.
	 */
	public void serialize(DataOutputStream out) throws IOException 
	{		
		
	out.writeByte(Verwenden);
	for(byte v: Zugangscode) 	{
		out.writeByte(v);
	}
	out.writeByte(Aktion_1_A);
	out.writeByte(Aktion_1_B);
	out.writeByte(Aktion_2_A);
	out.writeByte(Aktion_2_B);
	out.writeByte(Aktion_3_A);
	out.writeByte(Aktion_3_B);
	out.writeByte(Aktion_4_A);
	out.writeByte(Aktion_4_B);
	out.writeByte(Aktion_5_A);
	out.writeByte(Aktion_5_B);
	out.writeByte(Aktion_6_A);
	out.writeByte(Aktion_6_B);
	out.writeByte(Symbol_1);
	out.writeShort(Tools.swap(Bild_1));
	
	out.writeByte(Symbol_2);
	// Filler byte for slot 2 and later, written as zero; deserialize skips it.
	out.writeByte(0x00);
	out.writeShort(Tools.swap(Bild_2));
	
	out.writeByte(Symbol_3);
	out.writeByte(0x00);
	out.writeShort(Tools.swap(Bild_3));
	
	out.writeByte(Symbol_4);
	out.writeByte(0x00);
	out.writeShort(Tools.swap(Bild_4));
	
	out.writeByte(Symbol_5);
	out.writeByte(0x00);
	out.writeShort(Tools.swap(Bild_5));
	
	out.writeByte(Symbol_6);
	out.writeByte(0x00);
	out.writeShort(Tools.swap(Bild_6));
	
	for (int i=0;i<Text_SP_A.length;i++)
    {
        for (int ii=0;ii<Text_SP_A[i].length;ii++)
        {
        	out.writeByte(Text_SP_A[i][ii]);
        }
    }
	
	for (int i=0;i<Text_SP_B.length;i++)
    {
        for (int ii=0;ii<Text_SP_B[i].length;ii++)
        {
        	out.writeByte(Text_SP_B[i][ii]);
        }
    }
	
	for (int i=0;i<Text_SP_C.length;i++)
    {
        for (int ii=0;ii<Text_SP_C[i].length;ii++)
        {
        	out.writeByte(Text_SP_C[i][ii]);
        }
    }
	
	for (int i=0;i<Text_SP_D.length;i++)
    {
        for (int ii=0;ii<Text_SP_D[i].length;ii++)
        {
        	out.writeByte(Text_SP_D[i][ii]);
        }
    }
	
	for (int i=0;i<Text_SP_E.length;i++)
    {
        for (int ii=0;ii<Text_SP_E[i].length;ii++)
        {
        	out.writeByte(Text_SP_E[i][ii]);
        }
    }
	
	for (int i=0;i<Text_SP_F.length;i++)
    {
        for (int ii=0;ii<Text_SP_F[i].length;ii++)
        {
        	out.writeByte(Text_SP_F[i][ii]);
        }
    }
	}
	
	/**
	 * Fills the alarm lists of values from the raw fields. The lists grow only when alarmBlink is
	 * empty; then each of the twelve lists gets six entries, all null except alarmactive, which
	 * gets false. Every index from 0 to 5 is set afterwards, so a non-empty list shorter than six
	 * makes set throw.
	 */
	public void copystructToValues(Values_Settings values)
	{
		// Any nonzero byte counts as true, both for Verwenden here and for each Aktion byte below.
		values.alarmVerwenden=Verwenden!=0x00;
		values.passkeyAlarm=Tools.ASCITOSTRING(Zugangscode);
		if(values.alarmBlink.size()==0)
		{
			for(int i=0;i<6;i++)
			{
				values.alarmBlink.add(null);
				values.alarmTon.add(null);
				values.alarmSymbolIDCorlo.add(null);
				values.alarmSymbolIDSD.add(null);
				values.alarmVonSDKarte.add(null);
				values.alarmNameA.add(null);
				values.alarmNameB.add(null);
				values.alarmNameC.add(null);
				values.alarmNameD.add(null);
				values.alarmNameE.add(null);
				values.alarmNameF.add(null);
				values.alarmactive.add(false);
			}
		}
		
		values.alarmBlink.set(0, Aktion_1_A!=0x00);
		values.alarmTon.set(0, Aktion_1_B!=0x00);
		
		values.alarmBlink.set(1, Aktion_2_A!=0x00);
		values.alarmTon.set(1, Aktion_2_B!=0x00);
		
		values.alarmBlink.set(2, Aktion_3_A!=0x00);
		values.alarmTon.set(2, Aktion_3_B!=0x00);
		
		values.alarmBlink.set(3, Aktion_4_A!=0x00);
		values.alarmTon.set(3, Aktion_4_B!=0x00);
		
		values.alarmBlink.set(4, Aktion_5_A!=0x00);
		values.alarmTon.set(4, Aktion_5_B!=0x00);
		
		values.alarmBlink.set(5, Aktion_6_A!=0x00);
		values.alarmTon.set(5, Aktion_6_B!=0x00);
		
		// The mask reads the byte as 0 to 255. The value 255 marks a symbol taken from the SD card
		// and stores id 0. Otherwise the id is one less than the byte, so a raw 5 gives 4 and a
		// raw 0 gives -1.
		if((Symbol_1&0xFF)==255) 
		{
			values.alarmSymbolIDCorlo.set(0, 0);
			values.alarmVonSDKarte.set(0, true);
		}else{
			values.alarmSymbolIDCorlo.set(0, (Symbol_1&0xFF)-1);
			values.alarmVonSDKarte.set(0, false);
		}
		
		if((Symbol_2&0xFF)==255) 
		{
			values.alarmSymbolIDCorlo.set(1, 0);
			values.alarmVonSDKarte.set(1, true);
		}else{
			values.alarmSymbolIDCorlo.set(1, (Symbol_2&0xFF)-1);
			values.alarmVonSDKarte.set(1, false);
		}
		
		if((Symbol_3&0xFF)==255) 
		{
			values.alarmSymbolIDCorlo.set(2, 0);
			values.alarmVonSDKarte.set(2, true);
		}else{
			values.alarmSymbolIDCorlo.set(2, (Symbol_3&0xFF)-1);
			values.alarmVonSDKarte.set(2, false);
		}
		
		if((Symbol_4&0xFF)==255) 
		{
			values.alarmSymbolIDCorlo.set(3, 0);
			values.alarmVonSDKarte.set(3, true);
		}else{
			values.alarmSymbolIDCorlo.set(3, (Symbol_4&0xFF)-1);
			values.alarmVonSDKarte.set(3, false);
		}
		
		if((Symbol_5&0xFF)==255) 
		{
			values.alarmSymbolIDCorlo.set(4, 0);
			values.alarmVonSDKarte.set(4, true);
		}else{
			values.alarmSymbolIDCorlo.set(4, (Symbol_5&0xFF)-1);
			values.alarmVonSDKarte.set(4, false);
		}
		
		if((Symbol_6&0xFF)==255) 
		{
			values.alarmSymbolIDCorlo.set(5, 0);
			values.alarmVonSDKarte.set(5, true);
		}else{
			values.alarmSymbolIDCorlo.set(5, (Symbol_6&0xFF)-1);
			values.alarmVonSDKarte.set(5, false);
		}
		
		// Bild is a signed short, so the stored index is Bild minus one as an int: 10 gives 9, and
		// 0 gives -1.
		values.alarmSymbolIDSD.set(0, Bild_1-1);
		values.alarmSymbolIDSD.set(1, Bild_2-1);
		values.alarmSymbolIDSD.set(2, Bild_3-1);
		values.alarmSymbolIDSD.set(3, Bild_4-1);
		values.alarmSymbolIDSD.set(4, Bild_5-1);
		values.alarmSymbolIDSD.set(5, Bild_6-1);

		
		// Each row of a text block becomes the name of the alarm with the same index.
		for(int i=0;i<Text_SP_A.length;i++)
		{
			values.alarmNameA.set(i,Tools.ASCITOSTRING(Text_SP_A[i]));
		}
		
		for(int i=0;i<Text_SP_B.length;i++)
		{
			values.alarmNameB.set(i,Tools.ASCITOSTRING(Text_SP_B[i]));
		}
		
		for(int i=0;i<Text_SP_C.length;i++)
		{
			values.alarmNameC.set(i,Tools.ASCITOSTRING(Text_SP_C[i]));
		}
		
		for(int i=0;i<Text_SP_D.length;i++)
		{
			values.alarmNameD.set(i,Tools.ASCITOSTRING(Text_SP_D[i]));
		}
		
		for(int i=0;i<Text_SP_E.length;i++)
		{
			values.alarmNameE.set(i,Tools.ASCITOSTRING(Text_SP_E[i]));
		}
		
		for(int i=0;i<Text_SP_F.length;i++)
		{
			values.alarmNameF.set(i,Tools.ASCITOSTRING(Text_SP_F[i]));
		}
	}
	
	/**
	 * Does the inverse of copystructToValues. alarmBlink, alarmTon, alarmSymbolIDCorlo,
	 * alarmSymbolIDSD and alarmVonSDKarte must hold non-null values at indexes 0 to 5, because
	 * each get result is unboxed. Each name list may hold at most six entries, one per text row.
	 */
	public void copyValuesToStruct(Values_Settings values)
	{
		Verwenden=(byte)(values.alarmVerwenden?1:0);
		// The passkey goes into the existing 8-byte array; the reference held by Zugangscode does
		// not change.
		Tools.StringToAsci(values.passkeyAlarm,Zugangscode);
		
		Aktion_1_A=(byte)(values.alarmBlink.get(0)?1:0);
		Aktion_1_B=(byte)(values.alarmTon.get(0)?1:0);
		Aktion_2_A=(byte)(values.alarmBlink.get(1)?1:0);
		Aktion_2_B=(byte)(values.alarmTon.get(1)?1:0);
		Aktion_3_A=(byte)(values.alarmBlink.get(2)?1:0);
		Aktion_3_B=(byte)(values.alarmTon.get(2)?1:0);
		Aktion_4_A=(byte)(values.alarmBlink.get(3)?1:0);
		Aktion_4_B=(byte)(values.alarmTon.get(3)?1:0);
		Aktion_5_A=(byte)(values.alarmBlink.get(4)?1:0);
		Aktion_5_B=(byte)(values.alarmTon.get(4)?1:0);
		Aktion_6_A=(byte)(values.alarmBlink.get(5)?1:0);
		Aktion_6_B=(byte)(values.alarmTon.get(5)?1:0);
		// Each id is stored plus one and cut to its low 8 or 16 bits. Symbol id 3 becomes 4 and id
		// -1 becomes 0; picture id 9 becomes Bild 10.
		Symbol_1=(byte)((0x00FF&(values.alarmSymbolIDCorlo.get(0)+1)));
		Bild_1=(short)((0x0000FFFF&(values.alarmSymbolIDSD.get(0)+1)));
		Symbol_2=(byte)((0x00FF&(values.alarmSymbolIDCorlo.get(1)+1)));
		Bild_2=(short)((0x0000FFFF&(values.alarmSymbolIDSD.get(1)+1)));
		Symbol_3=(byte)((0x00FF&(values.alarmSymbolIDCorlo.get(2)+1)));
		Bild_3=(short)((0x0000FFFF&(values.alarmSymbolIDSD.get(2)+1)));
		Symbol_4=(byte)((0x00FF&(values.alarmSymbolIDCorlo.get(3)+1)));
		Bild_4=(short)((0x0000FFFF&(values.alarmSymbolIDSD.get(3)+1)));
		Symbol_5=(byte)((0x00FF&(values.alarmSymbolIDCorlo.get(4)+1)));
		Bild_5=(short)((0x0000FFFF&(values.alarmSymbolIDSD.get(4)+1)));
		Symbol_6=(byte)((0x00FF&(values.alarmSymbolIDCorlo.get(5)+1)));
		Bild_6=(short)((0x0000FFFF&(values.alarmSymbolIDSD.get(5)+1)));
		
		// These lines must follow the assignments above. An alarm whose image comes from the SD
		// card gets Symbol 0xFF whatever its id, and copystructToValues reads that value back as
		// the SD flag.
		if(values.alarmVonSDKarte.get(0)) Symbol_1 = (byte) 0xFF;
		if(values.alarmVonSDKarte.get(1)) Symbol_2 = (byte) 0xFF;
		if(values.alarmVonSDKarte.get(2)) Symbol_3 = (byte) 0xFF;
		if(values.alarmVonSDKarte.get(3)) Symbol_4 = (byte) 0xFF;
		if(values.alarmVonSDKarte.get(4)) Symbol_5 = (byte) 0xFF;
		if(values.alarmVonSDKarte.get(5)) Symbol_6 = (byte) 0xFF;
		
		// i counts text rows, so a seventh name in a list would index past the six rows and throw.
		int i = 0;
		for(String textA: values.alarmNameA )
		{
			 Tools.StringToAsci(textA, Text_SP_A[i]);
			 i++;
		}
		
		i = 0;
		for(String textB: values.alarmNameB )
		{
			 Tools.StringToAsci(textB, Text_SP_B[i]);
			 i++;
		}
		
		i = 0;
		for(String textC: values.alarmNameC )
		{
			 Tools.StringToAsci(textC, Text_SP_C[i]);
			 i++;
		}
		
		i = 0;
		for(String textD: values.alarmNameD )
		{
			 Tools.StringToAsci(textD, Text_SP_D[i]);
			 i++;
		}
		
		i = 0;
		for(String textE: values.alarmNameE )
		{
			 Tools.StringToAsci(textE, Text_SP_E[i]);
			 i++;
		}
		
		i = 0;
		for(String textF: values.alarmNameF )
		{
			 Tools.StringToAsci(textF, Text_SP_F[i]);
			 i++;
		}

	}
	
}
