/*
 * Carries the 15-byte alarm record between a stream and Values_Settings. deserialize and serialize
 * share one field order and apply Tools.swap to the only short. copystructToValues turns the alarm
 * time into a clock string and the duration into an index into
 * Values_Settings.tablePopupListWithZero, and copyValuesToStruct reverses both.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.receivedValues.Values_Settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class Struct_Systemsetttings_Wecker implements Serializable {

    public byte[] Zugangscode = new byte[8];
    public byte Alarm_Zeit_hh;
    public byte Alarm_Zeit_mm;
    public short Alarmdauer_in_Sek;
    public byte Alarmwiederholung_nach_Min;
    public byte Alarmton;
    public byte Display_Blinken;

    public void deserialize(DataInputStream dais) throws IOException {

        for(int i=0;i<Zugangscode.length;i++)
            Zugangscode[i]= dais.readByte();
        Alarm_Zeit_hh = dais.readByte();
        Alarm_Zeit_mm = dais.readByte();
        Alarmdauer_in_Sek = Tools.swap( dais.readShort());
        Alarmwiederholung_nach_Min = dais.readByte();
        Alarmton = dais.readByte();
        Display_Blinken = dais.readByte();

    }
    public void serialize(DataOutputStream dos) throws IOException {
        for(byte value : Zugangscode)
            dos.writeByte(value);

        dos.writeByte(Alarm_Zeit_hh);
        dos.writeByte(Alarm_Zeit_mm);
        dos.writeShort(Tools.swap(Alarmdauer_in_Sek));
        dos.writeByte(Alarmwiederholung_nach_Min);
        dos.writeByte(Alarmton);
        dos.writeByte(Display_Blinken);

    }

    /**
     * copy Struct to Values Class
     */
    public void copystructToValues(Values_Settings values_settings) {

        values_settings.weckzeit= FunctionsFromCorlo.intToClock(Alarm_Zeit_hh,Alarm_Zeit_mm);
        values_settings.passkeyWecker= Tools.ASCITOSTRING(Zugangscode);

        // Stores the index of the first table entry equal to the unsigned duration, so a duration
        // equal to the third entry gives 2. If no entry matches, weckerdauerlist keeps its
        // previous value.
        int value=Alarmdauer_in_Sek&0xffff;
        for(int i=0;i<Values_Settings.tablePopupListWithZero.length;i++)
            if(value==Values_Settings.tablePopupListWithZero[i]) {
                values_settings.weckerdauerlist=i;
                break;
            }

        values_settings.weckerwiederholunglist=Alarmwiederholung_nach_Min&0xff;
        // Only a stored byte of 1 counts as true, and any other value gives false;
        // copyValuesToStruct writes 1 or 0.
        values_settings.weckerton=Alarmton==1;
        values_settings.weckerblinkt=Display_Blinken==1;
    }

    /**
     * copy Values Class to Struct
     */
    public void copyValuesToStruct(Values_Settings values_settings) {

        // weckzeit must be "hh:mm"; a missing ':' or a non-numeric part throws an exception before
        // any field is changed.
        String[] timevon=values_settings.weckzeit.split(":");
        Alarm_Zeit_hh=(byte)Integer.parseInt(timevon[0]);
        Alarm_Zeit_mm=(byte)Integer.parseInt(timevon[1]);

        Tools.StringToAsci(values_settings.passkeyWecker,Zugangscode);

        // weckerdauerlist must be a valid index into tablePopupListWithZero, otherwise
        // ArrayIndexOutOfBoundsException is thrown after the time and code fields have already
        // been updated.
        Alarmdauer_in_Sek=(short)Values_Settings.tablePopupListWithZero[values_settings.weckerdauerlist];
        Alarmwiederholung_nach_Min=(byte)values_settings.weckerwiederholunglist;
        Alarmton=(byte)(values_settings.weckerton ==true ? 1:0);
        Display_Blinken=(byte)(values_settings.weckerblinkt ==true ? 1:0);
    }
}
