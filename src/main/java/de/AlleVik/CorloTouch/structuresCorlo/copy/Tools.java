package de.AlleVik.CorloTouch.structuresCorlo.copy;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * Static helpers for moving text and numbers between Java values and raw byte buffers.
 */
public class Tools {

	
	/**
	 * Copies the ISO-8859-1 bytes of Text into resultbyte, cut to the shorter of the two lengths.
	 * Bytes after the copied text keep their old values, so no terminating zero is added.
	 */
	public static void StringToAsci(String Text, byte[] resultbyte)
	{
		byte aByte[] = null;
		if("".equals(Text))
			resultbyte[0] = 0;

		try 
		{
			aByte = Text.getBytes("ISO-8859-1");			
			} 
		catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			}
		
		// A 30-character text into a 25-byte buffer copies 25 bytes.
		for (int i = 0, x= (Math.min(aByte.length, resultbyte.length)) ; i < x  ; i++) 
		{
			resultbyte[i] = aByte[i];
		}	
	}
	
	/**
	 * Reads a zero-terminated buffer. Returns "" when the array is empty or starts with 0. It
	 * tries UTF-8 first and keeps that only if re-encoding gives back the same bytes; otherwise it
	 * decodes as ISO-8859-1, which maps every byte to one character.
	 */
	public static String ASCITOSTRING(byte[] Bytevalue)
	{
				// ich returne ein leeres String wenn das Array leer ist
				// oder mit einer "0" beginnt
				boolean utf8 = true; // mein Ergebnis 
				String encoding="utf-8"; // der konvertierte Text
				int nulll = 0  ; // anzahl der Zeichen vor der ersten NULL im Array
		

				// With no zero byte the whole array is used.
				for (byte b: Bytevalue)
				{
					if (b == 0) // ich schau mir an ob es 0 in mein array gibt
					{
						break; // ich mache einne Schluss sobald es eine 0 gibt
					}
					nulll++;
				}
		
				if (nulll ==0) // falls es kein element gibt -> returne ein leeres String
					return "";
		
				byte[] underscore = new byte[nulll];	// ich bilde ein neues array mit "nulll" elementen
		
				for (int i = 0; i < nulll ; i++) // ich bilde eine neue "untergrenze"
				{
					underscore[i] = Bytevalue[i];	// neues array == altes array bis zum unten grenze "nulll"
				}
		
				try {
					encoding = new String(underscore, "utf-8");
					Log.v("myApp", "UTF-8" + encoding );
					 
					// Malformed UTF-8 decodes to replacement characters that encode differently,
					// so the byte comparison below catches it.
					byte[]  testalles = encoding.getBytes("utf-8");
					int i_count =0;
					utf8 = true;
					
					while (utf8)
					{
					  // Only the common prefix of both arrays is compared; utf8 stays true when
					  // every compared byte matches.
					  if (i_count < testalles.length && i_count < underscore.length) // Vektorlänge beachten!
					   {
					     utf8 = (testalles[i_count] == underscore[i_count]);
					   }
					else {
					  break;
					   }
					  i_count++;
					  }
					
						
						if (utf8 && testalles.length == underscore.length)
							return encoding;
					
					
					}
				
				catch (UnsupportedEncodingException e) 
				{
					e.printStackTrace();
				}
				try {
					encoding = new String(underscore, "ISO-8859-1");
					Log.v("myApp", "ASCI..." + encoding );
				} 
				catch (UnsupportedEncodingException e) 
				{
					e.printStackTrace();
					// Reached only when ISO-8859-1 is unsupported.
					return "error";
				}
				return encoding; // ich returne Ascii Zeichen
	}

	
	
	
	
	
	
	
	// Swap an float value
	public static float swap (float value)
	{
	    int intValue = Float.floatToIntBits (value);
	    intValue = swap (intValue);
	    return Float.intBitsToFloat (intValue);
	}
	
	
	// Swap an double value
	public static double swap (double value)
	{
	    long longValue = Double.doubleToLongBits (value);
	    longValue = swap (longValue);
	    return Double.longBitsToDouble (longValue);
	}
	
	// Swap an int value
	public static int swap (int value) 
	{
	    // Reverses the byte order, e.g. 0x11223344 becomes 0x44332211. The & 0xff drops the sign
	    // bits that >> shifts in.
	    int b1 = (value >> 0) & 0xff;
	    int b2 = (value >> 8) & 0xff;
	    int b3 = (value >> 16) & 0xff;
	    int b4 = (value >> 24) & 0xff;
	    return b1 << 24 | b2 << 16 | b3 << 8 | b4 << 0;
	}
	
	// Swap an long value
	public static long swap (long value)
	{
	    long b1 = (value >> 0) & 0xff;
	    long b2 = (value >> 8) & 0xff;
	    long b3 = (value >> 16) & 0xff;
	    long b4 = (value >> 24) & 0xff;
	    long b5 = (value >> 32) & 0xff;
	    long b6 = (value >> 40) & 0xff;
	    long b7 = (value >> 48) & 0xff;
	    long b8 = (value >> 56) & 0xff;
	    return b1 << 56 | b2 << 48 | b3 << 40 | b4 << 32 |
	          b5 << 24 | b6 << 16 | b7 << 8 | b8 << 0;
	}
	 
	// Swapan Short value
	public static short swap (short value)
	{
	    // The short is sign-extended to int, and the masks drop that extension. 0x1234 becomes
	    // 0x3412, and the result may be negative.
	    int b1 = (value >> 0) & 0xff;
	    int b2 = (value >> 8) & 0xff;
	    return (short) (b1 << 8 | b2 << 0);
	}
	
	public static void swap (short[] array)
	{
	    for (int i = 0; i < array.length; i++)
	    {
	        array[i] = swap (array[i]);
	    }
	}
	
	// Swap each value of an int array
	public static void swap (int[] array)
	{
	    for (int i = 0; i < array.length; i++)
	    {
	        array[i] = swap (array[i]);
	    }
	}
	
	// Swap each value of a long array
	public static void swap (long[] array)
	{
	    for (int i = 0; i < array.length; i++)
	    {
	        array[i] = swap (array[i]);
	    }
	}
	
	
	// Swap each value of a float array
	public static void swap (float[] array)
	{
	    for (int i = 0; i < array.length; i++)
	    {
	        array[i] = swap (array[i]);
	    }
	}
	
	// Swap each value of a double array
	public static void swap (double[] array)
	{
	    for (int i = 0; i < array.length; i++)
	    {
	        array[i] = swap (array[i]);
	    }
	}
	
	
	// Setzt zwei Bytes (Little Endian) zu einem 16-Bit-Wert zusammen
	public static short LittleEndianTOShort(byte low, byte high)
	{
		short result = 0;
		// low is masked so a negative byte does not spill into the high half. high keeps its sign.
		// low 0x34 with high 0x12 gives 0x1234.
		result = (short)((high<<8)+(low & 0xff));
		return result;
	}
}
