/*
 * Serializable holder of a room's name, image id, address bytes, port and title flag, with
 * non-null defaults for the strings and arrays.
 */
package de.AlleVik.receivedValues;

import java.io.Serializable;

public class RoomValuesInListView implements Serializable {
    public String name = "";
    public String idImageRoom = "";
    public byte[] macaddress = new byte[6];
    public byte[] ipaddress = new byte[4];
    public int port;
    public boolean isTitle;
}
