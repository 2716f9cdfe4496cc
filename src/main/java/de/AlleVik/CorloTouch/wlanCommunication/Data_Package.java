/*
 * Holds one received datagram for the Handler: a copy of its buffer, the count of valid bytes and
 * the sender's address.
 */
package de.AlleVik.CorloTouch.wlanCommunication;

import java.net.InetAddress;

public class Data_Package{
	public int length;
    public byte[] data;
    public InetAddress ip_Adresse;
    public byte[] getData(){
    	return data;
    }
    
    public int getLength(){
    	return length;
    }
    
    public InetAddress getAddress(){
    	return ip_Adresse;
    }
    
}
