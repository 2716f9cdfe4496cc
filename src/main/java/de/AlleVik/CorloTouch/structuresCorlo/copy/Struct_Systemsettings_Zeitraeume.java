/*
 * Carries one time-period record of 105 bytes between a stream and Values_Settings. deserialize
 * and serialize share one field order, and since every field is a byte or a byte array, Tools.swap
 * is not needed. copystructToValues stores the period at one index of a set of parallel lists in
 * Values_Settings, keyed by its period number. copyValuesToStruct reads one index of those lists
 * back. The lists have to keep equal lengths so that an index points to the same period in each.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.receivedValues.Values_Settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class Struct_Systemsettings_Zeitraeume implements Serializable {

    public byte Verwenden;
    public byte Einstellart;
    public byte Wochentag;
    public byte[] Zugangscode = new byte[8];
    public byte[] Sprache_A = new byte[15];
    public byte[] Sprache_B = new byte[15];
    public byte[] Sprache_C = new byte[15];
    public byte[] Sprache_D = new byte[15];
    public byte[] Sprache_E = new byte[15];
    public byte[] Sprache_F = new byte[15];
    public byte Beginn_Stunde;
    public byte Beginn_Minute;
    public byte Ende_Stunde;
    public byte Ende_Minute;

    /**
     * Reads three single bytes, the 8-byte code, six 15-byte text arrays and four time bytes: 3 +
     * 8 + 90 + 4 = 105 bytes.
     */
    public void deserialize(DataInputStream dais) throws IOException {

        Verwenden = dais.readByte();
        Einstellart = dais.readByte();
        Wochentag = dais.readByte();


        for(int i=0;i<Zugangscode.length;i++)
            Zugangscode[i]= dais.readByte();

        for(int i=0;i<Sprache_A.length;i++)
            Sprache_A[i]= dais.readByte();

        for(int i=0;i<Sprache_B.length;i++)
            Sprache_B[i]= dais.readByte();

        for(int i=0;i<Sprache_C.length;i++)
            Sprache_C[i]= dais.readByte();

        for(int i=0;i<Sprache_D.length;i++)
            Sprache_D[i]= dais.readByte();

        for(int i=0;i<Sprache_E.length;i++)
            Sprache_E[i]= dais.readByte();

        for(int i=0;i<Sprache_F.length;i++)
            Sprache_F[i]= dais.readByte();

        Beginn_Stunde = dais.readByte();
        Beginn_Minute = dais.readByte();
        Ende_Stunde = dais.readByte();
        Ende_Minute = dais.readByte();

    }

    /**
     * Writes exactly the bytes deserialize reads, in the same order, so reordering either method
     * breaks the round trip.
     */
    public void serialize(DataOutputStream dos) throws IOException {
        dos.writeByte(Verwenden);
        dos.writeByte(Einstellart);
        dos.writeByte(Wochentag);

        for(byte value : Zugangscode)
            dos.writeByte(value);
        for(byte value : Sprache_A)
            dos.writeByte(value);
        for(byte value : Sprache_B)
            dos.writeByte(value);
        for(byte value : Sprache_C)
            dos.writeByte(value);
        for(byte value : Sprache_D)
            dos.writeByte(value);
        for(byte value : Sprache_E)
            dos.writeByte(value);
        for(byte value : Sprache_F)
            dos.writeByte(value);

        dos.writeByte(Beginn_Stunde);
        dos.writeByte(Beginn_Minute);
        dos.writeByte(Ende_Stunde);
        dos.writeByte(Ende_Minute);

    }

    /**
     * copy Struct to Values Class
     */
    public boolean copystructToValues(Values_Settings values_settings, int zeitnummer) {

        // A record whose Verwenden byte is anything other than 1 is skipped, and the lists are
        // left untouched, so zeitraumVerwenden is only ever set to true by this method.
        if (Verwenden!=1)
            return false;

        // Looks up the period number in zeitnummer. If it is absent, one null is appended to each
        // of the 13 lists so they stay in step, and pos points at the new last slot; an existing
        // number is overwritten in place.
        int pos=-1;
        for(int i=0;i<values_settings.zeitnummer.size();i++)
            if(values_settings.zeitnummer.get(i)==zeitnummer){
                pos=i;
                break;
            }

        if(pos==-1) {
            values_settings.zeitnummer.add(zeitnummer);
            values_settings.zeitraumVerwenden.add(null);
            values_settings.zeitraumEinstellart.add(null);
            values_settings.zeitwochentage.add(null);
            values_settings.zeitraumvon.add(null);
            values_settings.zeitraumbis.add(null);
            values_settings.passkeyZeitraeume.add(null);
            values_settings.zeitraumNameA.add(null);
            values_settings.zeitraumNameB.add(null);
            values_settings.zeitraumNameC.add(null);
            values_settings.zeitraumNameD.add(null);
            values_settings.zeitraumNameE.add(null);
            values_settings.zeitraumNameF.add(null);

            pos=values_settings.zeitnummer.size()-1;
        }

        values_settings.zeitraumVerwenden.set(pos, Verwenden == 1);
        // Einstellart is sign-extended while Wochentag is masked, so a byte 0x80 becomes -128 and
        // 128 respectively. copyValuesToStruct masks both, so each round trip restores the same
        // byte.
        values_settings.zeitraumEinstellart.set(pos, (int) Einstellart);
        values_settings.zeitnummer.set(pos, zeitnummer);
        values_settings.zeitwochentage.set(pos, Wochentag & 0xff);
        // Hours and minutes become strings through intToClock; copyValuesToStruct later splits
        // these strings on ':' to get the numbers back.
        String Zeitvon = FunctionsFromCorlo.intToClock(Beginn_Stunde, Beginn_Minute);
        String Zeitbis = FunctionsFromCorlo.intToClock(Ende_Stunde, Ende_Minute);
        values_settings.zeitraumvon.set(pos, Zeitvon);
        values_settings.zeitraumbis.set(pos, Zeitbis);
        values_settings.passkeyZeitraeume.set(pos, Tools.ASCITOSTRING(Zugangscode));
        values_settings.zeitraumNameA.set(pos, Tools.ASCITOSTRING(Sprache_A));
        values_settings.zeitraumNameB.set(pos, Tools.ASCITOSTRING(Sprache_B));
        values_settings.zeitraumNameC.set(pos, Tools.ASCITOSTRING(Sprache_C));
        values_settings.zeitraumNameD.set(pos, Tools.ASCITOSTRING(Sprache_D));
        values_settings.zeitraumNameE.set(pos, Tools.ASCITOSTRING(Sprache_E));
        values_settings.zeitraumNameF.set(pos, Tools.ASCITOSTRING(Sprache_F));

        return true;
    }

    /**
     * copy Values Class to Struct
     */
    public void copyValuesToStruct(Values_Settings values_settings, int pos) {

        // pos must be a valid index into every list. A null in zeitraumVerwenden,
        // zeitraumEinstellart or zeitwochentage, such as a slot appended but never filled, throws
        // NullPointerException when it is unboxed.
        Verwenden = (byte) (values_settings.zeitraumVerwenden.get(pos) == true ? 1 : 0);
        Einstellart = (byte) (values_settings.zeitraumEinstellart.get(pos) & 0xff);
        Wochentag = (byte) (values_settings.zeitwochentage.get(pos) & 0xff);

        // Expects "hh:mm", so "07:30" gives 7 and 30. Text without a ':' throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] timevon=values_settings.zeitraumvon.get(pos).split(":");
        Beginn_Stunde=(byte)Integer.parseInt(timevon[0]);
        Beginn_Minute=(byte)Integer.parseInt(timevon[1]);

        String[] timebis=values_settings.zeitraumbis.get(pos).split(":");
        Ende_Stunde=(byte)Integer.parseInt(timebis[0]);
        Ende_Minute=(byte)Integer.parseInt(timebis[1]);

        // The texts are written into the existing arrays, which keeps the 8- and 15-byte lengths
        // that serialize relies on.
        Tools.StringToAsci(values_settings.passkeyZeitraeume.get(pos),Zugangscode);
        Tools.StringToAsci(values_settings.zeitraumNameA.get(pos),Sprache_A);
        Tools.StringToAsci(values_settings.zeitraumNameB.get(pos),Sprache_B);
        Tools.StringToAsci(values_settings.zeitraumNameC.get(pos),Sprache_C);
        Tools.StringToAsci(values_settings.zeitraumNameD.get(pos),Sprache_D);
        Tools.StringToAsci(values_settings.zeitraumNameE.get(pos),Sprache_E);
        Tools.StringToAsci(values_settings.zeitraumNameF.get(pos),Sprache_F);

    }
}
