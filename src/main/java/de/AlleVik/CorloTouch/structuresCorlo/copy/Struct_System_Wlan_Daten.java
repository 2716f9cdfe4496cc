/*
 * Pairs a stream-reading step with a copy into a Room, following the same deserialize-then-copy
 * order as the page structures.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.receivedValues.Room;

import java.io.DataInputStream;
import java.io.IOException;

public class Struct_System_Wlan_Daten {
	
	
	public void deserialize(DataInputStream is) throws IOException{
		
	}
	
	public void copystructToValues(Room room){
		
		
	}
}
