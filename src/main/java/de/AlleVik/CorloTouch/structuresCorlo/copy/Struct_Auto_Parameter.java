/*
 * Holds one block of automatic-function parameters as raw bytes and shorts, and moves it between a
 * binary stream and a Values_Automatik_Functions object. deserialize fills every field from a
 * DataInputStream in one fixed order, and serialize writes them back in the same order, adding two
 * zero filler bytes so that each short lands at an even offset. copystructToValues turns the raw
 * values into the Values_Automatik_Functions form, mostly by reading bytes as unsigned and
 * multiplying by 10 or 100, and by turning flag bytes into booleans. copyValuesToStruct reverses
 * this with integer division and casts. A typical path is deserialize then copystructToValues, or
 * copyValuesToStruct then serialize, and the fields are the state these pairs share.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.receivedValues.Values_Automatik_Functions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The field declarations do not include the filler bytes; the stream order is fixed only by
 * deserialize and serialize, so a new field must go in at the same position in both methods, and
 * in both copy methods if it should reach Values_Automatik_Functions.
 */
public class Struct_Auto_Parameter {
    public byte Automatikart;
    public byte Lichtart;
    public byte Fensterart;
    public byte Stufenzahl;
    public byte Sperre_via_Rueckmeldung_verwenden;

    /**
     * Its length, 8, is the byte count that the read and write loops use, so changing it shifts
     * every later offset in the stream.
     */
    public byte[] Zugangscode = new byte[8];

    /**
     * Each of the six Sprache arrays adds 15 bytes, and together they take offsets 13 to 102,
     * directly after the five leading bytes and the 8-byte Zugangscode.
     */
    public byte[] Sprache_A = new byte[15];
    public byte[] Sprache_B = new byte[15];
    public byte[] Sprache_C = new byte[15];
    public byte[] Sprache_D = new byte[15];
    public byte[] Sprache_E = new byte[15];
    public byte[] Sprache_F = new byte[15];
    //Solareinstellungen
    public byte Beschattungsart;
    public byte Helligkeit_in_KLux;
    //in 10kLux, also 50kLux= 5; Schwellwert

    public short Azimut_in_Grad_Groesser;
    public short Azimut_in_Grad_Kleiner;
    public byte Elevation_in_Grad_Groesser;
    public byte Elevation_in_Grad_Kleiner;
    //Innentemperatur steuerung
    public byte ITemp_Verwenden;
    //an, aus

    public short ITemp_GW_in_deziGrad;
    //Luftfeuchteeinstellungen
    public byte RH_Verwenden;
    public byte RH_GW_in_Prozent;
    //CO2 Einstellungen
    public byte CO2_Verwenden;
    //an, aus
    public byte CO2_GW_Ueber;
    public byte CO2_GW_Unter;
    //Luefter Einstellungen
    public byte Luefter_Stufe_Start;
    public byte Luefter_Stufe_Stopp;
    public byte Luefter_Stufe_Zeit;
    //Lichteinstellungen
    public byte
    Dimmwert_in_Prozent_bei_Ein,

    Dimmwert_in_Prozent_bei_Aus;

    //Jalousieeinstellungen
    public byte
    FahrPos,
    Lamelle_Nachfuehrung,
    //Fix,Normal
    LamPos_Fix,
    LamPos_A,
    LamPos_B,
    LamPos_C,
    LamPos_D;
    public byte
    FahrPos_nach_Einfahrverz_kurz_verwenden,
    FahrPos_nach_Einfahrverz_kurz,
    LamPos_nach_Einfahrverz_kurz_verwenden,
    //ON:ja,OFF:nein
    LamPos_nach_Einfahrverz_kurz;

    public byte Hitzeschutz_verwenden,
    //AN,AUS
    Hitzeschutz_FahrPos,
    //Wenn Hitzeschutz verwendet wird:
    Hitzeschutz_LamPos,
    Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden,
    //ja,nein
    Fahrbegrenzung_verwenden,
    //ja,nein
    Fahrbegrenzung_Pos,
    Lueftungssperre_verwenden;
    
    /**
     * The three Zeitraum shorts sit at offsets 144 to 149 and are handed on as unsigned by masking
     * with 0xffff, so a raw short of -1 becomes 65535.
     */
    public short Zeitraum_A;
    public short Zeitraum_B;
    public short Zeitraum_C;

    /**
     * Unlike ITemp_GW_in_deziGrad, this short and ATemp_GW_in_deziGrad are copied to
     * Values_Automatik_Functions without a mask, so negative values keep their sign.
     */
    public short NRK_Temp_in_deziGrad;
    public byte NRK_Pos,
    Nachtschliessen_verwenden;
    //ON:ja,OFF:nein

    public byte Licht_AN_bei,

    FahrPos_Nacht_Zeit,
    LamPos_Nacht_Zeit;
    //Temperatureinstellungen
    public byte ATemp_verwenden;
    //AN,AUS

    public short ATemp_GW_in_deziGrad;
    public byte
    Frostalarm_verwenden,
    //ON:ja,OFF:nein
    Windalarm_verwenden;
    //ON:ja,OFF:nein
    public byte Windalarm_GW_in_MproSek,

    Windalarm_Verz_in_Sek,
    //In Sek
    Regen_verwenden,
    //ON:ja,OFF:nein
    Regen_Spalt_verwenden;
    //ON:ja,OFF:nein
    public byte
    Regen_SpaltPos,
    Autoreset_Uhrzeit,
    //ON,OFF
    Autoreset_nach_Manuell;
    //ON,OFF
   public void deserialize(DataInputStream inputStream) throws IOException {
       // Reads the fields strictly in stream order with no length or value checks. If the stream
       // ends early, DataInputStream throws EOFException, and the fields read before that point
       // keep their new values while the rest keep their old ones. With the arrays at their
       // initial lengths, the method consumes 169 bytes.
       Automatikart = inputStream.readByte();
       Lichtart = inputStream.readByte();
       Fensterart = inputStream.readByte();
       Stufenzahl = inputStream.readByte();
       Sperre_via_Rueckmeldung_verwenden = inputStream.readByte();

       // One index is shared by all seven array loops, and each loop resets it to 0.
       int temp;
       // Each element is one readByte, so this loop reads exactly Zugangscode.length bytes,
       // starting at offset 5.
       for(temp = 0; temp < Zugangscode.length; temp++){
           Zugangscode[temp] = inputStream.readByte();
       }
       for(temp = 0; temp < Sprache_A.length; temp++){
           Sprache_A[temp] = inputStream.readByte();
       }
       for(temp = 0; temp < Sprache_B.length; temp++){
           Sprache_B[temp] = inputStream.readByte();
       }
       for(temp = 0; temp < Sprache_C.length; temp++){
           Sprache_C[temp] = inputStream.readByte();
       }
       for(temp = 0; temp < Sprache_D.length; temp++){
           Sprache_D[temp] = inputStream.readByte();
       }
       for(temp = 0; temp < Sprache_E.length; temp++){
           Sprache_E[temp] = inputStream.readByte();
       }
       for(temp = 0; temp < Sprache_F.length; temp++){
           Sprache_F[temp] = inputStream.readByte();
       }
       // Beschattungsart is at offset 103 and Helligkeit_in_KLux at 104.
       Beschattungsart = inputStream.readByte();
       Helligkeit_in_KLux = inputStream.readByte();
       //Fuellbyte ueberspringen
       inputStream.readByte();
       // The filler byte at offset 105 is read and dropped so that this short starts at offset
       // 106. readShort combines two bytes high byte first, and the result then goes through
       // Tools.swap, the same step serialize applies before writing.
       Azimut_in_Grad_Groesser = Tools.swap(inputStream.readShort());
       Azimut_in_Grad_Kleiner = Tools.swap(inputStream.readShort());
       Elevation_in_Grad_Groesser = inputStream.readByte();
       Elevation_in_Grad_Kleiner = inputStream.readByte();
       // ITemp_Verwenden is at offset 112; the filler at 113 that follows it is discarded so that
       // ITemp_GW_in_deziGrad starts at offset 114.
       ITemp_Verwenden = inputStream.readByte();
       //Fuellbyte ueberspringen
       inputStream.readByte();
       ITemp_GW_in_deziGrad = Tools.swap(inputStream.readShort());
       // From here to Lueftungssperre_verwenden every value is one byte, at offsets 116 to 143, so
       // inserting or removing a read in this run shifts the four shorts after it.
       RH_Verwenden = inputStream.readByte();
       RH_GW_in_Prozent = inputStream.readByte();
       CO2_Verwenden = inputStream.readByte();
       CO2_GW_Ueber = inputStream.readByte();
       CO2_GW_Unter = inputStream.readByte();
       Luefter_Stufe_Start = inputStream.readByte();
       Luefter_Stufe_Stopp = inputStream.readByte();
       Luefter_Stufe_Zeit = inputStream.readByte();
       Dimmwert_in_Prozent_bei_Ein = inputStream.readByte();
       Dimmwert_in_Prozent_bei_Aus = inputStream.readByte();
       FahrPos = inputStream.readByte();
       Lamelle_Nachfuehrung = inputStream.readByte();
       LamPos_Fix = inputStream.readByte();
       LamPos_A = inputStream.readByte();
       LamPos_B = inputStream.readByte();
       LamPos_C = inputStream.readByte();
       LamPos_D = inputStream.readByte();
       FahrPos_nach_Einfahrverz_kurz_verwenden = inputStream.readByte();
       FahrPos_nach_Einfahrverz_kurz = inputStream.readByte();
       LamPos_nach_Einfahrverz_kurz_verwenden = inputStream.readByte();
       LamPos_nach_Einfahrverz_kurz = inputStream.readByte();
       Hitzeschutz_verwenden = inputStream.readByte();
       Hitzeschutz_FahrPos = inputStream.readByte();
       Hitzeschutz_LamPos = inputStream.readByte();
       Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden = inputStream.readByte();
       Fahrbegrenzung_verwenden = inputStream.readByte();
       Fahrbegrenzung_Pos = inputStream.readByte();
       Lueftungssperre_verwenden = inputStream.readByte();
       Zeitraum_A = Tools.swap(inputStream.readShort());
       Zeitraum_B = Tools.swap(inputStream.readShort());
       Zeitraum_C = Tools.swap(inputStream.readShort());
       NRK_Temp_in_deziGrad = Tools.swap(inputStream.readShort());
       // Single bytes resume at offset 152, after the four shorts at 144 to 151.
       NRK_Pos = inputStream.readByte();
       Nachtschliessen_verwenden = inputStream.readByte();
       Licht_AN_bei = inputStream.readByte();
       FahrPos_Nacht_Zeit = inputStream.readByte();
       LamPos_Nacht_Zeit = inputStream.readByte();
       ATemp_verwenden = inputStream.readByte();
       // The last short in the layout, at offsets 158 and 159.
       ATemp_GW_in_deziGrad = Tools.swap(inputStream.readShort());
       Frostalarm_verwenden = inputStream.readByte();
       Windalarm_verwenden = inputStream.readByte();
       Windalarm_GW_in_MproSek = inputStream.readByte();
       Windalarm_Verz_in_Sek = inputStream.readByte();
       Regen_verwenden = inputStream.readByte();
       Regen_Spalt_verwenden = inputStream.readByte();
       Regen_SpaltPos = inputStream.readByte();
       Autoreset_Uhrzeit = inputStream.readByte();
       // Final byte, at offset 168; any data after it is left unread in the stream for the caller.
       Autoreset_nach_Manuell = inputStream.readByte();
   } 
    /**
     * Writes the fields in the same order as deserialize reads them, so the two methods must
     * change together. An IOException can surface partway through, after earlier bytes have
     * already been written.
     */
    public void serialize(DataOutputStream outputStream) throws IOException {
        outputStream.writeByte(Automatikart);
        outputStream.writeByte(Lichtart);
        outputStream.writeByte(Fensterart);
        outputStream.writeByte(Stufenzahl);
        outputStream.writeByte(Sperre_via_Rueckmeldung_verwenden);
        // The for-each loops write each array at whatever length it currently has; the array
        // fields are public and could be replaced, and a different length would shift every later
        // offset.
        for(byte b : Zugangscode ){
            outputStream.writeByte(b);
        }
        for(byte b : Sprache_A ){
            outputStream.writeByte(b);
        }
        for(byte b : Sprache_B ){
            outputStream.writeByte(b);
        }
        for(byte b : Sprache_C ){
            outputStream.writeByte(b);
        }
        for(byte b : Sprache_D ){
            outputStream.writeByte(b);
        }
        for(byte b : Sprache_E ){
            outputStream.writeByte(b);
        }
        for(byte b : Sprache_F ){
            outputStream.writeByte(b);
        }
        outputStream.writeByte(Beschattungsart);
        outputStream.writeByte(Helligkeit_in_KLux);
        // write(0) emits one zero byte at offset 105, the filler that deserialize reads and drops.
        outputStream.write(0);
        // Tools.swap is applied before writeShort, which sends the high byte first; this mirrors
        // the readShort-then-swap order in deserialize.
        outputStream.writeShort(Tools.swap(Azimut_in_Grad_Groesser));  
        outputStream.writeShort(Tools.swap(Azimut_in_Grad_Kleiner));
        outputStream.writeByte(Elevation_in_Grad_Groesser);
        outputStream.writeByte(Elevation_in_Grad_Kleiner);
        outputStream.writeByte(ITemp_Verwenden);
        // Second filler byte, at offset 113, so that ITemp_GW_in_deziGrad starts at 114.
        outputStream.write(0);
        outputStream.writeShort(Tools.swap(ITemp_GW_in_deziGrad));
        outputStream.writeByte(RH_Verwenden);
        outputStream.writeByte(RH_GW_in_Prozent);
        outputStream.writeByte(CO2_Verwenden);
        outputStream.writeByte(CO2_GW_Ueber);
        outputStream.writeByte(CO2_GW_Unter);
        outputStream.writeByte(Luefter_Stufe_Start);
        outputStream.writeByte(Luefter_Stufe_Stopp);
        outputStream.writeByte(Luefter_Stufe_Zeit);
        outputStream.writeByte(Dimmwert_in_Prozent_bei_Ein);
        outputStream.writeByte(Dimmwert_in_Prozent_bei_Aus);
        outputStream.writeByte(FahrPos);
        outputStream.writeByte(Lamelle_Nachfuehrung);
        outputStream.writeByte(LamPos_Fix);
        outputStream.writeByte(LamPos_A);
        outputStream.writeByte(LamPos_B);
        outputStream.writeByte(LamPos_C);
        outputStream.writeByte(LamPos_D);
        outputStream.writeByte(FahrPos_nach_Einfahrverz_kurz_verwenden);
        outputStream.writeByte(FahrPos_nach_Einfahrverz_kurz);
        outputStream.writeByte(LamPos_nach_Einfahrverz_kurz_verwenden);
        outputStream.writeByte(LamPos_nach_Einfahrverz_kurz);
        outputStream.writeByte(Hitzeschutz_verwenden);
        outputStream.writeByte(Hitzeschutz_FahrPos);
        outputStream.writeByte(Hitzeschutz_LamPos);
        outputStream.writeByte(Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden);
        outputStream.writeByte(Fahrbegrenzung_verwenden);
        outputStream.writeByte(Fahrbegrenzung_Pos);
        outputStream.writeByte(Lueftungssperre_verwenden);
        // Four shorts in a row, at offsets 144 to 151, each passing through Tools.swap as on the
        // read side.
        outputStream.writeShort(Tools.swap(Zeitraum_A));
        outputStream.writeShort(Tools.swap(Zeitraum_B));
        outputStream.writeShort(Tools.swap(Zeitraum_C));
        outputStream.writeShort(Tools.swap(NRK_Temp_in_deziGrad));
        outputStream.writeByte(NRK_Pos);
        outputStream.writeByte(Nachtschliessen_verwenden);
        outputStream.writeByte(Licht_AN_bei);
        outputStream.writeByte(FahrPos_Nacht_Zeit);
        outputStream.writeByte(LamPos_Nacht_Zeit);
        outputStream.writeByte(ATemp_verwenden);
        outputStream.writeShort(Tools.swap(ATemp_GW_in_deziGrad));
        outputStream.writeByte(Frostalarm_verwenden);
        outputStream.writeByte(Windalarm_verwenden);
        outputStream.writeByte(Windalarm_GW_in_MproSek);
        outputStream.writeByte(Windalarm_Verz_in_Sek);
        outputStream.writeByte(Regen_verwenden);
        outputStream.writeByte(Regen_Spalt_verwenden);
        outputStream.writeByte(Regen_SpaltPos);
        outputStream.writeByte(Autoreset_Uhrzeit);
        // Last byte, at offset 168; the stream is not flushed here.
        outputStream.writeByte(Autoreset_nach_Manuell);

    }
    /**
     * Converts the raw fields into the scaled form in Values_Automatik_Functions. Most byte fields
     * are masked with 0xff so they count as 0 to 255 rather than -128 to 127, then multiplied by a
     * scale factor; flag bytes become true for any nonzero value, not only for 1.
     */
    public void copystructToValues(Values_Automatik_Functions valuesAutomatikFunctions) {
        // Automatikart is copied without a mask, so a raw value above 127 arrives negative;
        // Lichtart and Fensterart below are masked but not scaled.
        valuesAutomatikFunctions.automatikFunction = Automatikart;
        // The access code and the six Sprache texts are turned from byte arrays into strings by
        // Tools.ASCITOSTRING.
        valuesAutomatikFunctions.passkey = Tools.ASCITOSTRING(Zugangscode);
        valuesAutomatikFunctions.Sprache_A = Tools.ASCITOSTRING(Sprache_A);
        valuesAutomatikFunctions.Sprache_B = Tools.ASCITOSTRING(Sprache_B);
        valuesAutomatikFunctions.Sprache_C = Tools.ASCITOSTRING(Sprache_C);
        valuesAutomatikFunctions.Sprache_D = Tools.ASCITOSTRING(Sprache_D);
        valuesAutomatikFunctions.Sprache_E = Tools.ASCITOSTRING(Sprache_E);
        valuesAutomatikFunctions.Sprache_F = Tools.ASCITOSTRING(Sprache_F);
        valuesAutomatikFunctions.Lichtart = Lichtart & 0xff;
        valuesAutomatikFunctions.Fensterart = Fensterart & 0xff;
        // Worked example: a raw Stufenzahl of 0xC8 reads as -56 signed, the mask gives 200, and
        // the result is 2000.
        valuesAutomatikFunctions.Stufenzahl = (Stufenzahl & 0xff) * 10;
        valuesAutomatikFunctions.Sperre_via_Rueckmeldung_verwenden = Sperre_via_Rueckmeldung_verwenden!=0;
        // Codes 0, 1 and 2 map to the pairs false/false, true/false and true/true for
        // Beschattungverwenden and helligkeitsabhaengigkeitVerwenden. Any other code matches no
        // branch, so both booleans keep whatever the target object held before.
        if(Beschattungsart == 0) {
            valuesAutomatikFunctions.Beschattungverwenden = false;
            valuesAutomatikFunctions.helligkeitsabhaengigkeitVerwenden = false;
        }else if(Beschattungsart == 1) {
            valuesAutomatikFunctions.Beschattungverwenden = true;
            valuesAutomatikFunctions.helligkeitsabhaengigkeitVerwenden = false;
        }else if (Beschattungsart == 2) {
            valuesAutomatikFunctions.Beschattungverwenden = true;
            valuesAutomatikFunctions.helligkeitsabhaengigkeitVerwenden = true;
        }
        // Helligkeit_in_KLux is scaled by 10, so a raw 5 becomes 50.
        valuesAutomatikFunctions.Helligkeit_in_KLux = (Helligkeit_in_KLux & 0xff) *10;
        // Azimuth and elevation are multiplied without a mask and stay signed: a raw elevation
        // byte of -5 gives -50, and a raw azimuth of 180 gives 1800.
        valuesAutomatikFunctions.Azimut_in_Grad_Groesser = Azimut_in_Grad_Groesser*10;
        valuesAutomatikFunctions.Azimut_in_Grad_Kleiner = Azimut_in_Grad_Kleiner*10;
        valuesAutomatikFunctions.Elevation_in_Grad_Groesser = Elevation_in_Grad_Groesser *10;
        valuesAutomatikFunctions.Elevation_in_Grad_Kleiner = Elevation_in_Grad_Kleiner*10;
        valuesAutomatikFunctions.ITemp_Verwenden = ITemp_Verwenden!=0;
        // Masking with 0xffff reads this short as unsigned, 0 to 65535, whereas
        // NRK_Temp_in_deziGrad and ATemp_GW_in_deziGrad further down are copied signed.
        valuesAutomatikFunctions.ITemp_GW_in_deziGrad = ITemp_GW_in_deziGrad & 0xffff;
        valuesAutomatikFunctions.RH_Verwenden = RH_Verwenden!=0;
        valuesAutomatikFunctions.RH_GW_in_Prozent = (RH_GW_in_Prozent & 0xff) * 10;
        valuesAutomatikFunctions.CO2_Verwenden = CO2_Verwenden!=0;
        // The two CO2 limits use a factor of 100: a raw 12 gives 1200, and the largest raw value,
        // 255, gives 25500.
        valuesAutomatikFunctions.CO2_GW_Ueber = (CO2_GW_Ueber & 0xff) *100;
        valuesAutomatikFunctions.CO2_GW_Unter = (CO2_GW_Unter & 0xff) *100;
        valuesAutomatikFunctions.Luefter_Stufe_Start = (Luefter_Stufe_Start & 0xff) *10;
        valuesAutomatikFunctions.Luefter_Stufe_Stopp = (Luefter_Stufe_Stopp & 0xff) *10;
        valuesAutomatikFunctions.Luefter_Stufe_Zeit = (Luefter_Stufe_Zeit & 0xff) *10;
        valuesAutomatikFunctions.Dimmwert_in_Prozent_bei_Ein = (Dimmwert_in_Prozent_bei_Ein & 0xff) *10;
        valuesAutomatikFunctions.Dimmwert_in_Prozent_bei_Aus = (Dimmwert_in_Prozent_bei_Aus & 0xff) *10;
        valuesAutomatikFunctions.FahrPos = (FahrPos & 0xff) *10;
        valuesAutomatikFunctions.Lamelle_Nachfuehrung = Lamelle_Nachfuehrung!=0;
        valuesAutomatikFunctions.LamPos_Fix = (LamPos_Fix & 0xff) *10;
        valuesAutomatikFunctions.LamPos_A = (LamPos_A & 0xff) *10;
        valuesAutomatikFunctions.LamPos_B = (LamPos_B & 0xff) *10;
        valuesAutomatikFunctions.LamPos_C = (LamPos_C & 0xff) *10;
        valuesAutomatikFunctions.LamPos_D = (LamPos_D & 0xff) *10;
        valuesAutomatikFunctions.FahrPos_nach_Einfahrverz_kurz_verwenden = FahrPos_nach_Einfahrverz_kurz_verwenden!=0;
        valuesAutomatikFunctions.FahrPos_nach_Einfahrverz_kurz = (FahrPos_nach_Einfahrverz_kurz & 0xff) *10;
        valuesAutomatikFunctions.LamPos_nach_Einfahrverz_kurz_verwenden = LamPos_nach_Einfahrverz_kurz_verwenden!=0;
        valuesAutomatikFunctions.LamPos_nach_Einfahrverz_kurz = (LamPos_nach_Einfahrverz_kurz & 0xff) *10;
        valuesAutomatikFunctions.Hitzeschutz_verwenden = Hitzeschutz_verwenden!=0;
        valuesAutomatikFunctions.Hitzeschutz_FahrPos = (Hitzeschutz_FahrPos & 0xff) *10;
        valuesAutomatikFunctions.Hitzeschutz_LamPos = (Hitzeschutz_LamPos & 0xff) * 10;
        valuesAutomatikFunctions.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden = Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden!=0;
        valuesAutomatikFunctions.Fahrbegrenzung_verwenden = Fahrbegrenzung_verwenden!=0;
        valuesAutomatikFunctions.Fahrbegrenzung_Pos = (Fahrbegrenzung_Pos & 0xff) * 10;
        valuesAutomatikFunctions.Lueftungssperre_verwenden = Lueftungssperre_verwenden!=0;
        // Zeitraum values are passed on unsigned and unscaled.
        valuesAutomatikFunctions.Zeitraum_A = Zeitraum_A & 0xffff;
        valuesAutomatikFunctions.Zeitraum_B = Zeitraum_B & 0xffff;
        valuesAutomatikFunctions.Zeitraum_C = Zeitraum_C & 0xffff;
        valuesAutomatikFunctions.NRK_Temp_in_deziGrad = NRK_Temp_in_deziGrad;
        valuesAutomatikFunctions.NRK_Pos = (NRK_Pos & 0xff) *10;
        valuesAutomatikFunctions.Nachtschliessen_verwenden = Nachtschliessen_verwenden!=0;
        valuesAutomatikFunctions.Licht_AN_bei = (Licht_AN_bei & 0xff)*10;
        valuesAutomatikFunctions.FahrPos_Nacht_Zeit = (FahrPos_Nacht_Zeit & 0xff) *10;
        valuesAutomatikFunctions.LamPos_Nacht_Zeit = (LamPos_Nacht_Zeit & 0xff) *10;
        valuesAutomatikFunctions.ATemp_verwenden = ATemp_verwenden!=0;
        valuesAutomatikFunctions.ATemp_GW_in_deziGrad = ATemp_GW_in_deziGrad;
        valuesAutomatikFunctions.Frostalarm_verwenden= Frostalarm_verwenden!=0;
        valuesAutomatikFunctions.Windalarm_verwenden = Windalarm_verwenden!=0;
        // The wind limit is masked but not scaled, while the delay on the next line is scaled by
        // 10.
        valuesAutomatikFunctions.Windalarm_GW_in_MproSek = Windalarm_GW_in_MproSek & 0xff;
        valuesAutomatikFunctions.Windalarm_Verz_in_Sek = (Windalarm_Verz_in_Sek & 0xff) * 10;
        valuesAutomatikFunctions.Regen_verwenden = Regen_verwenden!=0;
        valuesAutomatikFunctions.Regen_Spalt_verwenden = Regen_Spalt_verwenden!=0;
        valuesAutomatikFunctions.Regen_SpaltPos = (Regen_SpaltPos & 0xff) * 10;
        valuesAutomatikFunctions.Autoreset_Uhrzeit = Autoreset_Uhrzeit!=0;
        valuesAutomatikFunctions.Autoreset_nach_Manuell = Autoreset_nach_Manuell!=0;
    }
    /**
     * Reverses copystructToValues. Scaled values are divided by the same factor with integer
     * division, which drops remainders, then cast to byte or short, which keeps only the low 8 or
     * 16 bits. A LamPos_A of 257 stores 25 and comes back as 250; a FahrPos of 2000 stores the
     * byte -56, which copystructToValues masks back to 2000. Booleans become 1 or 0.
     */
    public void copyValuesToStruct(Values_Automatik_Functions valuesAutomatikFunctions) {
        // The cast to byte keeps the low 8 bits, so a value of 300 would store 44.
        Automatikart = (byte) valuesAutomatikFunctions.automatikFunction;
        // Tools.StringToAsci receives the existing array; Java passes the reference by value, so
        // the field still refers to the same array afterwards and its length does not change.
        Tools.StringToAsci(valuesAutomatikFunctions.passkey,Zugangscode);
        Tools.StringToAsci(valuesAutomatikFunctions.Sprache_A, Sprache_A);
        Tools.StringToAsci(valuesAutomatikFunctions.Sprache_B, Sprache_B);
        Tools.StringToAsci(valuesAutomatikFunctions.Sprache_C, Sprache_C);
        Tools.StringToAsci(valuesAutomatikFunctions.Sprache_D, Sprache_D);
        Tools.StringToAsci(valuesAutomatikFunctions.Sprache_E, Sprache_E);
        Tools.StringToAsci(valuesAutomatikFunctions.Sprache_F, Sprache_F);
        Lichtart = (byte) valuesAutomatikFunctions.Lichtart;
        Fensterart = (byte) valuesAutomatikFunctions.Fensterart;
        // Integer division truncates: 255 becomes 25, so a round trip turns 255 into 250. Values
        // of 2560 and above wrap in the byte, for example 2600 / 10 = 260, which is stored as 4.
        Stufenzahl = (byte)(valuesAutomatikFunctions.Stufenzahl/10);
        Sperre_via_Rueckmeldung_verwenden = (byte)(valuesAutomatikFunctions.Sperre_via_Rueckmeldung_verwenden?1:0);
        // Only three of the four boolean combinations are handled; Beschattungverwenden false with
        // helligkeitsabhaengigkeitVerwenden true matches no branch and leaves Beschattungsart at
        // its previous value.
        if(valuesAutomatikFunctions.Beschattungverwenden == false && valuesAutomatikFunctions.helligkeitsabhaengigkeitVerwenden == false) {
            Beschattungsart = 0;
        }else if(valuesAutomatikFunctions.Beschattungverwenden == true && valuesAutomatikFunctions.helligkeitsabhaengigkeitVerwenden == false) {
            Beschattungsart = 1;
        }else if (valuesAutomatikFunctions.Beschattungverwenden == true && valuesAutomatikFunctions.helligkeitsabhaengigkeitVerwenden == true) {
            Beschattungsart = 2;
        }
        Helligkeit_in_KLux = (byte)(valuesAutomatikFunctions.Helligkeit_in_KLux/ 10);
        // The azimuth is divided by 10 into a short: 1805 becomes 180, and a negative value such
        // as -15 truncates toward zero, to -1.
        Azimut_in_Grad_Groesser = (short)(valuesAutomatikFunctions.Azimut_in_Grad_Groesser/10);
        Azimut_in_Grad_Kleiner = (short)(valuesAutomatikFunctions.Azimut_in_Grad_Kleiner/10);
        Elevation_in_Grad_Groesser = (byte)(valuesAutomatikFunctions.Elevation_in_Grad_Groesser / 10);
        Elevation_in_Grad_Kleiner = (byte)(valuesAutomatikFunctions.Elevation_in_Grad_Kleiner /10);
        ITemp_Verwenden = (byte)(valuesAutomatikFunctions.ITemp_Verwenden?1:0);
        // No scaling here; the short cast keeps the low 16 bits, so 40000 stores -25536, and
        // copystructToValues masks it back to 40000.
        ITemp_GW_in_deziGrad = (short)valuesAutomatikFunctions.ITemp_GW_in_deziGrad;
        RH_Verwenden = (byte)(valuesAutomatikFunctions.RH_Verwenden?1:0);
        RH_GW_in_Prozent = (byte)(valuesAutomatikFunctions.RH_GW_in_Prozent / 10);
        CO2_Verwenden = (byte)(valuesAutomatikFunctions.CO2_Verwenden?1:0);
        // The CO2 limits are divided by 100, so 1250 stores 12 and comes back as 1200.
        CO2_GW_Ueber = (byte)(valuesAutomatikFunctions.CO2_GW_Ueber / 100);
        CO2_GW_Unter = (byte)(valuesAutomatikFunctions.CO2_GW_Unter / 100);
        Luefter_Stufe_Start = (byte)(valuesAutomatikFunctions.Luefter_Stufe_Start / 10);
        Luefter_Stufe_Stopp = (byte)(valuesAutomatikFunctions.Luefter_Stufe_Stopp / 10);
        Luefter_Stufe_Zeit = (byte)(valuesAutomatikFunctions.Luefter_Stufe_Zeit / 10);
        Dimmwert_in_Prozent_bei_Ein = (byte)(valuesAutomatikFunctions.Dimmwert_in_Prozent_bei_Ein / 10);
        Dimmwert_in_Prozent_bei_Aus = (byte)(valuesAutomatikFunctions.Dimmwert_in_Prozent_bei_Aus / 10);
        FahrPos = (byte)(valuesAutomatikFunctions.FahrPos/10);
        Lamelle_Nachfuehrung = (byte)(valuesAutomatikFunctions.Lamelle_Nachfuehrung?1:0);
        LamPos_Fix = (byte)(valuesAutomatikFunctions.LamPos_Fix / 10);
        LamPos_A = (byte)(valuesAutomatikFunctions.LamPos_A / 10);
        LamPos_B = (byte)(valuesAutomatikFunctions.LamPos_B / 10);
        LamPos_C = (byte)(valuesAutomatikFunctions.LamPos_C / 10);
        LamPos_D = (byte)(valuesAutomatikFunctions.LamPos_D / 10);
        FahrPos_nach_Einfahrverz_kurz_verwenden = (byte)(valuesAutomatikFunctions.FahrPos_nach_Einfahrverz_kurz_verwenden?1:0);
        FahrPos_nach_Einfahrverz_kurz = (byte)(valuesAutomatikFunctions.FahrPos_nach_Einfahrverz_kurz / 10);
        LamPos_nach_Einfahrverz_kurz_verwenden = (byte)(valuesAutomatikFunctions.LamPos_nach_Einfahrverz_kurz_verwenden?1:0);
        LamPos_nach_Einfahrverz_kurz = (byte)(valuesAutomatikFunctions.LamPos_nach_Einfahrverz_kurz / 10);
        Hitzeschutz_verwenden = (byte)(valuesAutomatikFunctions.Hitzeschutz_verwenden?1:0);
        Hitzeschutz_FahrPos = (byte)(valuesAutomatikFunctions.Hitzeschutz_FahrPos / 10);
        Hitzeschutz_LamPos = (byte)(valuesAutomatikFunctions.Hitzeschutz_LamPos / 10);
        Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden = (byte)(valuesAutomatikFunctions.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden?1:0);
        Fahrbegrenzung_verwenden = (byte)(valuesAutomatikFunctions.Fahrbegrenzung_verwenden?1:0);
        Fahrbegrenzung_Pos = (byte)(valuesAutomatikFunctions.Fahrbegrenzung_Pos / 10);
        Lueftungssperre_verwenden = (byte)(valuesAutomatikFunctions.Lueftungssperre_verwenden?1:0);
        // Zeitraum values are stored unscaled as shorts; the unsigned mask on the way back
        // restores values up to 65535.
        Zeitraum_A = (short)valuesAutomatikFunctions.Zeitraum_A;
        Zeitraum_B = (short)valuesAutomatikFunctions.Zeitraum_B;
        Zeitraum_C = (short)valuesAutomatikFunctions.Zeitraum_C;
        // NRK_Temp_in_deziGrad and ATemp_GW_in_deziGrad are stored unscaled, and because they are
        // read back without a mask, only values from -32768 to 32767 come back unchanged.
        NRK_Temp_in_deziGrad = (short)valuesAutomatikFunctions.NRK_Temp_in_deziGrad;
        NRK_Pos = (byte)(valuesAutomatikFunctions.NRK_Pos / 10);
        Nachtschliessen_verwenden = (byte)(valuesAutomatikFunctions.Nachtschliessen_verwenden?1:0);
        Licht_AN_bei = (byte)(valuesAutomatikFunctions.Licht_AN_bei/10);
        FahrPos_Nacht_Zeit = (byte)(valuesAutomatikFunctions.FahrPos_Nacht_Zeit / 10);
        LamPos_Nacht_Zeit = (byte)(valuesAutomatikFunctions.LamPos_Nacht_Zeit / 10);
        ATemp_verwenden = (byte)(valuesAutomatikFunctions.ATemp_verwenden?1:0);
        ATemp_GW_in_deziGrad = (short)valuesAutomatikFunctions.ATemp_GW_in_deziGrad;
        Frostalarm_verwenden = (byte)(valuesAutomatikFunctions.Frostalarm_verwenden?1:0);
        Windalarm_verwenden = (byte)(valuesAutomatikFunctions.Windalarm_verwenden?1:0);
        // The wind limit is cast without division, matching the unscaled masked copy on the read
        // side; the delay on the next line is divided by 10.
        Windalarm_GW_in_MproSek = (byte)valuesAutomatikFunctions.Windalarm_GW_in_MproSek;
        Windalarm_Verz_in_Sek = (byte)(valuesAutomatikFunctions.Windalarm_Verz_in_Sek / 10);
        Regen_verwenden = (byte)(valuesAutomatikFunctions.Regen_verwenden?1:0);
        Regen_Spalt_verwenden = (byte)(valuesAutomatikFunctions.Regen_Spalt_verwenden?1:0);
        Regen_SpaltPos = (byte)(valuesAutomatikFunctions.Regen_SpaltPos/ 10);
        Autoreset_Uhrzeit = (byte)(valuesAutomatikFunctions.Autoreset_Uhrzeit?1:0);
        Autoreset_nach_Manuell = (byte) (valuesAutomatikFunctions.Autoreset_nach_Manuell?1:0);
    }
}
