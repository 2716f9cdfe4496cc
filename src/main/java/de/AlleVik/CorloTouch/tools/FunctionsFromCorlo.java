/*
 * Static conversion helpers with no shared state, next to groups of integer code constants. It
 * scales values by a decimal scaling code, encodes and decodes the KNX 2-byte float format (DPT9),
 * converts between percent, 0..255 and 0..1000 ranges, maps an angle range to one of the direction
 * codes below, formats two numbers as "xx:yy" and converts between RGB and a hue in degrees. Each
 * method can be called on its own; the results that come back as Java bytes or shorts may be
 * negative where the unsigned value is 128 or more.
 */
package de.AlleVik.CorloTouch.tools;

import android.util.Log;

public class FunctionsFromCorlo {
	
	public static final int HVAC_SYMBOL_KOMFORT = 260,
			HVAC_SYMBOL_KOMFORT_HEIZEN = 261,
			HVAC_SYMBOL_KOMFORT_HEIZEN_LOCKED = 264,
			HVAC_SYMBOL_KOMFORT_KUEHLEN = 262,
			HVAC_SYMBOL_KOMFORT_KUEHLEN_LOCKED = 265;
	
	public static final int HVAC_SYMBOL_STANDBY = 266,
			HVAC_SYMBOL_STANDBY_HEIZEN = 267,
			HVAC_SYMBOL_STANDBY_HEIZEN_LOCKED = 270,
			HVAC_SYMBOL_STANDBY_KUEHLEN = 268,
			HVAC_SYMBOL_STANDBY_KUEHLEN_LOCKED = 271;
	
	public static final int HVAC_SYMBOL_ECO = 272,
			HVAC_SYMBOL_ECO_HEIZEN = 273,
			HVAC_SYMBOL_ECO_HEIZEN_LOCKED = 276,
			HVAC_SYMBOL_ECO_KUEHLEN = 274,
			HVAC_SYMBOL_ECO_KUEHLEN_LOCKED	= 277;
	
	public static final int HVAC_SYMBOL_SCHUTZ = 278,
			HVAC_SYMBOL_SCHUTZ_HEIZEN = 279,
			HVAC_SYMBOL_SCHUTZ_HEIZEN_LOCKED = 283,
			HVAC_SYMBOL_SCHUTZ_KUEHLEN = 280,
			HVAC_SYMBOL_SCHUTZ_KUEHLEN_LOCKED = 284;
	
	/**
	 * The heating and cooling delay entries both use 108, outside the 260..291 range of the other
	 * symbols.
	 */
	public static final int HVAC_SYMBOL_SCHUTZ_DELAY = 281,
			HVAC_SYMBOL_SCHUTZ_DELAY_LOCKED = 285,
			HVAC_SYMBOL_SCHUTZ_DELAY_HEIZEN = 108,
			HVAC_SYMBOL_SCHUTZ_DELAY_KUEHLEN = 108;
	
	public static final int HVAC_SYMBOL_KOMFORT_VERLAENGERUNG = 286,
			HVAC_SYMBOL_KOMFORT_VERLAENGERUNG_LOCKED = 287;
	
	public static final int HVAC_SYMBOL_KOMFORT_LOCKED = 263,
			HVAC_SYMBOL_STANDBY_LOCKED = 269,
			HVAC_SYMBOL_ECO_LOCKED = 275,
			HVAC_SYMBOL_SCHUTZ_LOCKED = 282;
	
	public static final int HVAC_SYMBOL_STELLGR_H_STUFE1 = 288,
			HVAC_SYMBOL_STELLGR_H_STUFE2 = 289,
			HVAC_SYMBOL_STELLGR_K_STUFE1 = 290,
			HVAC_SYMBOL_STELLGR_K_STUFE2 = 291;
	
	public static final int MAX_LAENGE_CORLO_NAME = 25,
			MAX_LAENGE_SEITENNAMEN = 15,
			MAX_LAENGE_SEITEN_URL = 512,
			MAX_LAENGE_TEXTE_EINS_NULL = 10,
			MAX_LAENGE_ALARM_TEXT = 15,
			MAX_LAENGE_EINHEITENNAMEN = 10,
			MAX_LAENGE_ZEITRAUMNAME = 15,
			MAX_LAENGE_AUTOMATIKNAME = 15,
			MAX_LAENGE_FLAECHENART_TEXT = 14,
			MAX_LAENGE_FUNKTIONSNAMEN = 15,
			MAX_ANZAHL_EDIT_SPRACHEN = 6,
			MAX_LAENGE_ZUGANGSCODES = 8,
			MAX_FLAECHENANZAHL = 6,
			MAX_WIPPENANZAHL = 3;
	
	public static final int TR_ICONART_HEIZEN = 0,
			TR_ICONART_KUEHLEN = 1,
			TR_ICONART_IDLE = 2,
			TR_ICONART_HEIZEN_LOCKED = 3,
			TR_ICONART_KUEHLEN_LOCKED = 4,
			TR_ICONART_IDLE_LOCKED = 5,
			TR_ICONART_SCHUTZ_DELAY = 6,
			TR_ICONART_SCHUTZ_DELAY_LOCKED = 7;
		
		
	
	public static final int TR_ARBEITSBEREICH_HEIZEN = 0,
			TR_ARBEITSBEREICH_KUEHLEN = 1;
		
	public static final int TR_KOMFORT = 1,
			TR_STANDBY = 2,
			TR_ECO = 3,
			TR_SCHUTZ = 4,
			TR_KOMFORTVERLAENGERUNG = 5;
	
	public static final int TR_KOMFORTVERLAENGERUNG_INAKTIV = 0,
			TR_KOMFORTVERLAENGERUNG_AKTIV = 1;
	
	public static final int TR_REGLERSPERRE_INAKTIV = 0,
			TR_REGLERSPERRE_AKTIV = 1;
	
	public static final int TR_MODUSUMSCHALTART_BYTE = 0,
			TR_MODUSUMSCHALTART_BIT = 1;
	
	public static final int TR_SW_EINSTELLART_SEPARAT_MIT_UO = 0,
			TR_SW_EINSTELLART_SEPARAT_OHNE_UO = 1,
			TR_SW_EINSTELLART_BASISSOLLWERT_OHNE_UO = 2,
			TR_SW_EINSTELLART_BASISSOLLWERT_MIT_UO = 3;
	
	public static final int TR_STELLGR_GETRENNT = 0,
			TR_STELLGR_GEMEINSAM_STUFE_1 = 1,
			TR_STELLGR_GEMEINSAM_STUFE_2 = 2,
			TR_STELLGR_GEMEINSAM_STUFE_1_UND_2 = 3;
	
	/**
	 * The two-step codes and the single-stage codes reuse the values 0 and 1, so a raw value only
	 * has meaning together with the field it was read from.
	 */
	public static final int TR_REGLERART_H2_2PUNKT = 0,
			TR_REGLERART_H2_PI = 1,
			TR_REGLERART_K2_2PUNKT = 0,
			TR_REGLERART_K2_PI = 1,
			TR_REGLERART_EINSTUFEN_H = 0,
			TR_REGLERART_ZWEISTUFEN_H = 1,
			TR_REGLERART_EINSTUFEN_K = 2,
			TR_REGLERART_EINSTUFEN_H_EINSTUFEN_K = 3,
			TR_REGLERART_ZWEISTUFEN_H_EINSTUFEN_K = 4,
			TR_REGLERART_ZWEISTUFEN_H_ZWEISTUFEN_K = 5;
	
	/**
	 * Heating and cooling codes share the values 0 and 1.
	 */
	public static final int TR_STELLGROESSENART_H2_1BIT = 0,
			TR_STELLGROESSENART_H2_8BIT = 1,
			TR_STELLGROESSENART_K2_1BIT = 0,
			TR_STELLGROESSENART_K2_8BIT = 1;

	public static final int TR_STATUS_FROSTHITZESCHUTZ_WARTEND = 0,
			TR_STATUS_FROSTHITZESCHUTZ_AKTIV = 1;
	
	public static final int AG_PARAM_BESCHATTE_NIE = 0,
			AG_PARAM_BESCHATTE_IMMER = 1,
			AG_PARAM_BESCHATTE_HELLIGKEIT = 2;
	
	public static final int WECKER_STATUS_OFF = 0,
			WECKER_STATUS_ON = 1,
			WECKER_STATUS_SNOOZE = 2,
			WECKER_STATUS_ALARM = 3,
			WECKER_STATUS_ALARM_OFFTIMER = 4;

	/**
	 * These are the codes that snrichtungsnhoehecw returns; JEDEHOEHE (1) is never among them.
	 */
	public static final int ALLE_SEITEN = 0,
			JEDEHOEHE = 1,
			WEST = 2,
			SUED_WEST = 3,
			SUED = 4,
			SUED_OST = 5,
			OST = 6,
			WINKELBEREICH = 7;

	    // Skalierung eines Wertes anhand des Skalierungscodes, danach Division durch den Teiler
	    public static double knx_scaleDouble(double Wert, int Skalierung, int Teiler)
	    {
	        // Codes ending in 1 divide by a negative power of ten and codes ending in 2 by a
	        // positive one, with 41 only negating; any other code leaves the value as it is.
	        // Example: 250 with code 22 and Teiler 2 gives 250 / 0.01 = 25000, then 12500.
	        switch (Skalierung)
	        {
	            case 1:
	                Wert /= -0.0001;
	                break;
	            case 2:
	                Wert /= 0.0001;
	                break;
	            case 11:
	                Wert /= -0.001;
	                break;
	            case 12:
	                Wert /= 0.001;
	                break;
	            case 21:
	                Wert /= -0.01;
	                break;
	            case 22:
	                Wert /= 0.01;
	                break;
	            case 31:
	                Wert /= -0.1;
	                break;
	            case 32:
	                Wert /= 0.1;
	                break;
	            case 41:
	                Wert /= -1.0;
	                break;
	            case 51:
	                Wert /= -10.0;
	                break;
	            case 52:
	                Wert /= 10.0;
	                break;
	            case 61:
	                Wert /= -100.0;
	                break;
	            case 62:
	                Wert /= 100.0;
	                break;
	            case 71:
	                Wert /= -1000.0;
	                break;
	            case 72:
	                Wert /= 1000.0;
	                break;
	            case 81:
	                Wert /= -10000.0;
	                break;
	            case 82:
	                Wert /= 10000.0;
	                break;
	            default:
	                break;
	        }
	        // A Teiler of 0 gives Infinity or NaN, not an exception, because this is double
	        // division.
	        return Wert / (double) Teiler;
	    }

	    // Umkehrung von knx_scaleDouble
	    public static double knx_unscaleDouble(double Wert, int Skalierung, int Faktor)
	    {
	        // Multiplies by the same factor that knx_scaleDouble divides by, and Faktor multiplies
	        // where Teiler divided, so unscaling 12500 with code 22 and Faktor 2 returns 250.
	        switch (Skalierung)
	        {
	            case 1:
	                Wert *= -0.0001;
	                break;
	            case 2:
	                Wert *= 0.0001;
	                break;
	            case 11:
	                Wert *= -0.001;
	                break;
	            case 12:
	                Wert *= 0.001;
	                break;
	            case 21:
	                Wert *= -0.01;
	                break;
	            case 22:
	                Wert *= 0.01;
	                break;
	            case 31:
	                Wert *= -0.1;
	                break;
	            case 32:
	                Wert *= 0.1;
	                break;
	            case 41:
	                Wert *= -1.0;
	                break;
	            case 51:
	                Wert *= -10.0;
	                break;
	            case 52:
	                Wert *= 10.0;
	                break;
	            case 61:
	                Wert *= -100.0;
	                break;
	            case 62:
	                Wert *= 100.0;
	                break;
	            case 71:
	                Wert *= -1000.0;
	                break;
	            case 72:
	                Wert *= 1000.0;
	                break;
	            case 81:
	                Wert *= -10000.0;
	                break;
	            case 82:
	                Wert *= 10000.0;
	                break;
	            default:
	                break;
	        }
	        return Wert * (double) Faktor;
	    }

	// Umrechnung von encodierten DPT9 Wert in Double
	    public static double knx_knxDpt9ToDouble(int byte1, int byte2)
	    {
	        int M;
	        int E;
	        int i;
	        double ret;
	        // Bit 7 of byte1 is the sign, bits 0..2 are the top of the 11-bit mantissa and byte2
	        // is its low part, so byte2 must be 0..255: it is ORed in without a mask. A negative
	        // mantissa is sign-extended by setting every bit above bit 10.
	        if ((byte1 & 0x80) != 0)
	        {
	            M = 0xFFFFF800 | ((byte1 & 0x07) << 8) | byte2; // Negative Zahl: Vorzeichen erweitern
	        }
	        else
	        {
	            M = ((byte1 & 0x07) << 8) | byte2;
	        }

	        // The exponent sits in bits 3..6 of byte1. Example: byte1 0x0C, byte2 26 gives E = 1
	        // and M = (4 << 8) | 26 = 1050.
	        E = (byte1 & 0x78) >> 3;

	        // Each left shift doubles the mantissa, so M becomes M * 2^E; in the example 1050
	        // becomes 2100.
	        for (i = E; i != 0; i--)
	        {
	            M <<= 1;
	        }

	        // DPT9 counts in hundredths, so 2100 becomes 21.0.
	        ret = M;
	        ret /= 100.0;

	        return ret;
	    }

	    // Umrechnung von Double in encodierten DPT9 Wert
	    public static short[] flotToKnxDpt9(double knx_float)
	    {
	        byte m_e;
	        int mant;
	        int bval1, bval2;
	        short sign;

	        // The limits are the largest DPT9 magnitudes, 0.01 * 2047 * 2^15 = 670760.96 and 0.01
	        // * -2048 * 2^15 = -671088.64; outside them null is returned and the caller must
	        // handle it.
	        if (knx_float < -671088.64)
	        {
	            Log.e("AlleVik", "wrong Float Format @ FunctionsFromCorlo");
	            return null; // Konnte Float Format nicht konvertieren
	        }
	        else if (knx_float > 670760.96)
	        {
	            Log.e("AlleVik", "wrong Float Format @ FunctionsFromCorlo");
	            return null; // Konnte Float Format nicht konvertieren
	        }
	        else
	        {
	            if (knx_float >= 0)
	            {
	                sign = 0; // Vorzeichen Plus
	            }
	            else
	            {
	                sign = 1; // Vorzeichen Minus
	                knx_float = -knx_float; // Multipliziere Float mit -1 um später mit positivem Float besser rechnen zu können
	            }

	            // Works on the positive magnitude in hundredths; 21.0 becomes 2100.
	            knx_float = knx_float * 100.0;
	            m_e = 0;

	            // Halves until the value fits the 11-bit mantissa, counting halvings as the
	            // exponent: 2100 becomes 1050 with m_e = 1.
	            while (knx_float > 2047)
	            {
	                knx_float = knx_float / 2.0;
	                m_e++;
	            }

	            // The exponent field is 4 bits wide, so at most 15 halvings can be encoded.
	            if (m_e > 15)
	            {
	                Log.e("AlleVik", "wrong Float Format @ FunctionsFromCorlo (2)");
	                return null;
	            }
	            else
	            {
	                // Mantisse interpretieren
	                mant = (int) (knx_float + 0.5);

	                // The mantissa was rounded half up, and because the loop leaves the value at
	                // 2047 or less it cannot overflow 11 bits. For negatives it is negated in
	                // two's complement and then cut to 11 bits, so -1.0 gives 100, then -100, then
	                // 1948.
	                if (sign == 1)
	                {
	                    mant = ((~mant) + 1); // Zweierkomplement
	                }

	                mant &= 2047;

	                // Builds the high byte from sign bit 7, exponent bits 3..6 and mantissa bits
	                // 8..10; for 21.0 this is 8 | 0 | 4 = 0x0C.
	                bval1 = (byte) (0xFF & m_e << 3);
	                bval1 &= 127;
	                bval1 |= (sign << 7);
	                bval1 |= ((mant >> 8) & 0xFF);

	                // The low byte is the bottom 8 mantissa bits, 1050 & 0xFF = 26 in the example.
	                bval2 = (byte) (0xFF & mant);
	            }
	        }
            // Both values pass through a byte cast, so a byte of 128..255 comes back as a negative
            // short (-1.0 yields -121 and -100); mask with 0xFF to get 0..255. The result is {12,
            // 26} for 21.0.
            return new short[] {(short)(byte)bval1, (short)bval2};
	    }
	    
	    // Umrechnungen von 0-255 zu 0-100%
	    public static int knx_conv_255_to_100(int Wert)
	    {
	        // Rounds to the nearest percent: a remainder of 128 or more out of 255 rounds up, so 2
	        // gives 200 / 255 = 0 remainder 200, which yields 1, and 255 gives exactly 100.
	        int f = Wert * 100;
	        int Ergebnis;
	        int Rest = f % 255;
	        Ergebnis = f / 255;

	        if (Rest >= 128)
	        {
	            Ergebnis++;
	        }

	        return Ergebnis;
	    }

	    
	    // Umrechnungen von 0-100% zu 0-255
	    public static byte knx_conv_100_to_255(double Wert)
	    {
	        // The fraction is cut off before scaling, so 50.9 is handled as 50.
	        return knx_conv_100_to_255((int) Wert);
	    }

	    public static byte knx_conv_100_to_255(short Wert)
	    {
	        // Truncates rather than rounds: 50 gives 12750 / 100 = 127. Results from 128 up come
	        // out negative in the byte, so 100 percent gives -1; mask with 0xFF for 0..255.
	        return (byte) (((Wert * 255)/100));
	    }

	    public static byte knx_conv_100_to_255(int Wert)
	    {
	        return (byte) (((Wert * 255)/100));
	    }
	    
	    public static int snrichtungsnhoehecw(int RafStartWinkel, int RafEndWinkel)
	    {
	        // Only these six exact start and end pairs map to a direction; any other pair,
	        // including the same range given in the other order, yields 7 (WINKELBEREICH).
	        if ((RafStartWinkel == 0) && (RafEndWinkel == 360))
	        {
	            return 0;
	        }
	        else if ((RafStartWinkel == 0) && (RafEndWinkel == 180))
	        {
	            return 6;
	        }
	        else if ((RafStartWinkel == 90) && (RafEndWinkel == 270))
	        {
	            return 4;
	        }
	        else if ((RafStartWinkel == 45) && (RafEndWinkel == 225))
	        {
	            return 5;
	        }
	        else if ((RafStartWinkel == 135) && (RafEndWinkel == 315))
	        {
	            return 3;
	        }
	        else if ((RafStartWinkel == 180) && (RafEndWinkel == 360))
	        {
	            return 2;
	        }
	        else
	        {
	            return 7;
	        }

	    }
	    
	    public static byte conv_1000_to_255(double Wert)
	    {
	        // Truncates to tenths first and then scales 0..1000 onto 0..255, so 500.0 gives 5000 *
	        // 255 / 10000 = 127; 1000 gives 255, which reads as -1 in the byte.
	        int i = (int) (Wert * 10.0);
	        return (byte)(i*255/10000);
	    }

	    // Formatiert zwei Werte zweistellig als "xx:yy"
	    public static String intToClock(int minutes, int hours)
	    {
	        // The first argument is printed before the colon and the second after it, each padded
	        // to two digits, so (5, 12) gives "05:12"; values of 100 or more are not cut.
	        String Rueckgabe = "";
	        if(minutes<10)
	            Rueckgabe += "0" + Integer.toString(minutes) + ":";
	        else
	            Rueckgabe += Integer.toString(minutes) + ":";

	        if(hours<10)
	            Rueckgabe += "0" + Integer.toString(hours);
	        else
	            Rueckgabe += Integer.toString(hours);
	        
	        return Rueckgabe;
	    }
	    
	// input:  RGB
	// output: AMura HSV
	    public static float rgbToFloat(int r, int g, int b)
	    {
	    	float farbton = 0;
	    	int max;
	    	// Equal channels, grey and black included, give 0. Otherwise the largest channel is
	    	// above 0, so dividing by it below is always defined.
	    	if (r == g && r == b)
	    	{
	    		return 0;
	    	}
	    	if (g>r)
	    		max=g;
	    	else
	    		max=r;
	    	if (b>max)
	    		max=b;
	    	// Each dominant channel has a base angle, red 180, green 300 and blue 60, and is
	    	// shifted by up to 60 degrees towards the stronger of the two others, using integer
	    	// division. Example: 255, 128, 0 gives 180 + 7680 / 255 = 180 + 30 = 210.
	    	if (max == r)
	    	{
	    		if (g > b)
	    			farbton=(int) (180+((g*60)/r));
	    		else if (g == b)
	    			farbton=180;
	    		else 
	    			farbton=(int) (180-((b*60)/r));
	    	}
	    	else if (max == g)
	    	{
	    		if (b > r)
	    			farbton=(int) (300+((b*60)/g));
	    		else if (b == r)
	    			farbton=300;
	    		else 
	    			farbton=(int) (300-((r*60)/g));
	    	}
	    	else if (max == b)
	    	{
	    		if (g > r)
	    			farbton=(int) (60-((g*60)/b));
	    		else if (g == r)
	    			farbton=60;
	    		else 
	    			farbton=(int) (60+((r*60)/b));
	    	}
	    	// Only the green case can leave the range, giving up to 360 for input that is not
	    	// grey; a value above 360 or below 0 is moved back by one full turn.
	    	if (farbton > 360)
	    		farbton-=360;
	    	else if (farbton < 0)
	    		farbton+=360;
	    		    	
	    	return farbton;
	    }
	    
// Input: AMura HSV, Output RGB
		
		public static short[] floatToRGB(double farbton)
		{
			// farbton ist zwischen 0 und 359
			short[] RGB = new short[3];
			// The hue is truncated to whole degrees and then picks one of six 60-degree sections,
			// in each of which one channel is fixed at 255, one at 0 and one ramps. Example: 210
			// falls in the 181..240 section and gives 255, (30 * 255) / 60 = 127 and 0, close to
			// the 255, 128, 0 that rgbToFloat turns into 210.
			int test = (int)farbton;
			if (test <= 60) // 100% blau, grün fallend bis 0
			{
				RGB[0] = 0;
				RGB[1] = (short)(((60- test)*255)/60);
				RGB[2] = 255;
			}
			else if (test <= 120) // 100% blau, rot steigend bis 255
			{
				RGB[0] = (short)(((test - 60)*255)/60);
				RGB[1] = 0;
				RGB[2] = 255;
			}
			else if (test <= 180) // 100% rot, blau fallend bis 0 
			{
				RGB[0] = 255;
				RGB[1] = 0 ;
				RGB[2] = (short)(((180 - test)*255)/60);
			}
			else if (test <= 240 )
			{
				RGB[0] = 255;
				RGB[1] = (short)(((test-180)*255)/60);
				RGB[2] = 0;
			}
			else if (test <= 300)
			{
				RGB[0] = (short)((300-test)*255/60);
				RGB[1] = 255; 
				RGB[2] = 0;
			}
			else
			{
				RGB[0] = 0;
				RGB[1] = 255; 
				RGB[2] = (short)(((test - 300)*255)/60);
			}
		return RGB;
		}


}
