/*
 * Holds one room's address bytes, port, name, settings, automation entries and list of Page
 * objects, and writes them to and rebuilds them from an Android Parcel in a fixed order.
 * writeToParcel leaves out macaddress, so a rebuilt room gets a fresh six-byte array for it.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Room implements Parcelable, Serializable {
    /**
     * Fixed four-byte array. The parcel constructor reads into it with readByteArray, which
     * requires the written array to have the same length.
     */
    public byte[] ipaddresse = new byte[4];
    public int portVPN;
    public String name;
    public byte[] macaddress = new byte[6];

    /**
     * Set to 1 by Room(String) and left at 0 by Room().
     */
    public int actualpage;
    /**
     * Null after Room(); writeParcelable and readParcelable carry a null through unchanged.
     */
    public Values_Settings valuesSettings;
    public ArrayList<Values_Automatik> valuesAutomatik = new ArrayList<>();
    public List<Page> layout = new ArrayList<>();
    public boolean isTitle;
    public String idImageRoom;

// ===================================================================================================================
// Parcelling
// ===================================================================================================================

    public Room() {
        ipaddresse = new byte[4];
        macaddress = new byte[6];
        layout = new ArrayList<>();
        valuesAutomatik = new ArrayList<>();
    }

    public Room(String str) {
        name = str;
        ipaddresse = new byte[4];
        macaddress = new byte[6];
        layout = new ArrayList<>();
        actualpage = 1;
        valuesSettings = new Values_Settings();
        valuesAutomatik = new ArrayList<Values_Automatik>();
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any exception while writing is caught and printed, not passed on to the caller.
        try {
            dest.writeByteArray(ipaddresse);
            dest.writeInt(portVPN);
            dest.writeList(valuesAutomatik);
            dest.writeParcelable(valuesSettings, flags);
            dest.writeInt((isTitle == true) ? 1 : 0);
            dest.writeString(idImageRoom);
            dest.writeInt(actualpage);
            dest.writeString(name);
            dest.writeList(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel source) {
            return new Room(source);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };

    /**
     * Starts from Room() so the byte arrays and lists exist before readByteArray and readList fill
     * them. The reads mirror the writeToParcel order, from ipaddresse to layout.
     */
    private Room(Parcel in) {
        this();
        in.readByteArray(ipaddresse);
        portVPN = in.readInt();
        in.readList(valuesAutomatik, Values_Automatik.class.getClassLoader());
        valuesSettings = in.readParcelable(Values_Settings.class.getClassLoader());
        // isTitle is true only for exactly 1, matching the 1 or 0 written by writeToParcel.
        isTitle = (in.readInt() == 1);
        idImageRoom = in.readString();
        actualpage = in.readInt();
        name = in.readString();
        in.readList(layout, Page.class.getClassLoader());
    }
}
