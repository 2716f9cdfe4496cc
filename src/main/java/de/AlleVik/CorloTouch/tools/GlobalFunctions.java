/*
 * Turns a positive image number into a name of "i" plus four zero-padded digits, so 7 gives
 * "i0007", while 0 and values of 10000 or more give null.
 */
package de.AlleVik.CorloTouch.tools;

public class GlobalFunctions {

	public static String ImageIntToString(int tempImg)
	{
		String rueckgabe = null;
	    if (tempImg == 0)
	    	return null; 
	    else if (tempImg < 10)
	        rueckgabe ="i000" + tempImg;
	    else if (tempImg < 100)
	        rueckgabe ="i00" + tempImg;
	    else if (tempImg < 1000)
	        rueckgabe ="i0" + tempImg;
	    else if (tempImg < 10000)
	        rueckgabe = "i" + tempImg;
	    return rueckgabe;
	}
}
