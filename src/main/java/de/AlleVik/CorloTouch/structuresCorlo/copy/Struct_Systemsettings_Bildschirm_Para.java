/*
 * Converts one block of display, ambient light, logo, key-tone and proximity settings between a
 * fixed-order binary record and the room's Values_Settings object. deserialize fills the public
 * fields from a DataInputStream, and serialize writes them back in the same order.
 * copystructToValues then turns those raw fields into the settings model, decoding mode bytes into
 * flags, time values into table indexes and page numbers into layout positions. copyValuesToStruct
 * encodes the model back into the fields before serialize. The field values are the state shared
 * by all four methods, so a typical round trip is deserialize, copystructToValues,
 * copyValuesToStruct, serialize.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Holds the settings record as raw signed Java bytes and shorts, and the methods below give them
 * unsigned meaning with 0xff and 0xffff masks.
 */
public class Struct_Systemsettings_Bildschirm_Para {
    // BILDSCHIRM
    public short Touchsperre_Zeit_in_Sek;
    public byte Bildschirmobjekte_verwenden;
    /**
     * Every access code is a fixed 8-byte array, and the read and write loops use its length, so
     * resizing it changes the record layout.
     */
    public byte[] Bildschirm_Zugangscode=new byte[8];
    /**
     * Brightness control mode: 0 means no regulation, 1 means follow room brightness and 2 means
     * communication objects, as decoded in copystructToValues.
     */
    public byte Bildschirm_Steuerung;
    public byte Bildschirm_Wert;
    /**
     * 0 is off, 1 is on only when the room is dark, and any other value is on regardless of the
     * room.
     */
    public byte Bildschirm_Abschaltautomatik;
    /**
     * Holds a time in seconds, but copystructToValues only keeps it as its position in
     * Values_Settings.tablePopupListWithOutZero.
     */
    public short Bildschirm_Abschaltautomatik_Zeit_in_Sek;
    /**
     * Stored as a page id plus one, so the copy methods subtract and add 1 around IdCorloNorm.
     */
    public byte Bildschirm_Standartseite;
    public byte Bildschirm_bei_Nichtberuehrung;
    public byte Bildschirm_BSS_Verwenden;
    public byte Bildschirm_BSS_Art;
    public short Bildschirm_BSS_Wartezeit_in_Sek;
    public short Bildschirm_BSS_Startbild;

    // AMBIENTE
    public byte Ambienteobjekte_verwenden;
    public byte Ambienteobjekte_RGB_Auswahl;
    public byte[] Ambiente_Zugangscode=new byte[8];
    public byte Ambiente_Rot;
    public byte Ambiente_Gruen;
    public byte Ambiente_Blau;
    /**
     * Byte 3 means no regulation at highest brightness, and byte 4 maps to the model's regulation
     * value 3.
     */
    public byte Ambiente_Steuerung;
    public byte Ambiente_Wert;
    public byte Ambiente_Abschalt_Auto;
    public short Ambiente_Abschalt_Auto_Zeit_in_Sek;
    /**
     * Colour source: 0 like logo, 1 via communication object (components 0..100), 2 settable, 3
     * wheel.
     */
    public byte Ambiente_Farbauswahl;

    // LOGO
    public byte Logoobjekte_verwenden;
    public byte Logoobjekte_RGB_Auswahl;
    public byte[] Logo_Zugangscode=new byte[8];
    public byte Logo_Rot;
    public byte Logo_Gruen;
    public byte Logo_Blau;
    public byte Logo_Steuerung;
    public byte Logo_Wert;
    public byte Logo_Abschalt_Auto;
    /**
     * In the record this short follows one unnamed padding byte, which is skipped on read and
     * written as 0.
     */
    public short Logo_Abschalt_Auto_Zeit_in_Sek;
    public byte Logo_Farbauswahl;

    // Tastenton
    public byte Tastentonobjekte_verwenden;
    public byte[] Tastenton_Zugangscode=new byte[8];
    public byte Tastenton_Verwenden;

    // Näherungsschalter
    public byte Naeherungobjekte_verwenden;
    public byte[] Naeherung_Zugangscode=new byte[8];
    /**
     * Only the byte value 1 counts as true when copied to the model.
     */
    public byte Naeherung_An_BSS_Aus;
    public byte Naeherung_An_Verzoegerung;
    public byte Naeherung_Ent_BSS_An;
    public byte Naeherung_Ent_Verzoegerung;

    public Struct_Systemsettings_Bildschirm_Para() {
    }

    /**
     * Reads the fields strictly in record order, and serialize must keep exactly this sequence. A
     * stream that ends early throws from the DataInputStream reads and leaves the fields partly
     * updated.
     */
    public void deserialize(DataInputStream in) throws IOException {
        // Every short passes through Tools.swap here and again in serialize, so both directions
        // use the same conversion.
        Touchsperre_Zeit_in_Sek=Tools.swap(in.readShort());
        Bildschirmobjekte_verwenden=(in.readByte());
        for (int i = 0; i < Bildschirm_Zugangscode.length; i++) {
            Bildschirm_Zugangscode[i]=(in.readByte());
        }
        Bildschirm_Steuerung=(in.readByte());
        Bildschirm_Wert=(in.readByte());
        Bildschirm_Abschaltautomatik =(in.readByte());
        Bildschirm_Abschaltautomatik_Zeit_in_Sek=Tools.swap(in.readShort());
        Bildschirm_Standartseite=(in.readByte());
        Bildschirm_bei_Nichtberuehrung =(in.readByte());
        Bildschirm_BSS_Verwenden=(in.readByte());
        Bildschirm_BSS_Art=(in.readByte());
        Bildschirm_BSS_Wartezeit_in_Sek=Tools.swap(in.readShort());
        Bildschirm_BSS_Startbild=Tools.swap(in.readShort());
        Ambienteobjekte_verwenden =(in.readByte());
        Ambienteobjekte_RGB_Auswahl =(in.readByte());
        for (int i = 0; i < Ambiente_Zugangscode.length; i++) {
            Ambiente_Zugangscode[i]=(in.readByte());
        }
        Ambiente_Rot=(in.readByte());
        Ambiente_Gruen=(in.readByte());
        Ambiente_Blau=(in.readByte());
        Ambiente_Steuerung =(in.readByte());
        Ambiente_Wert=(in.readByte());
        Ambiente_Abschalt_Auto=(in.readByte());
        Ambiente_Abschalt_Auto_Zeit_in_Sek =Tools.swap(in.readShort());
        Ambiente_Farbauswahl =(in.readByte());
        Logoobjekte_verwenden=(in.readByte());
        Logoobjekte_RGB_Auswahl =(in.readByte());
        for (int i = 0; i < Logo_Zugangscode.length; i++) {
            Logo_Zugangscode[i]=(in.readByte());
        }
        Logo_Rot=(in.readByte());
        Logo_Gruen=(in.readByte());
        Logo_Blau=(in.readByte());
        Logo_Steuerung =(in.readByte());
        Logo_Wert=(in.readByte());
        Logo_Abschalt_Auto=(in.readByte());
        // Discards the padding byte that sits before the logo switch-off time, keeping the later
        // fields aligned.
        in.readByte();
        Logo_Abschalt_Auto_Zeit_in_Sek=Tools.swap(in.readShort());
        Logo_Farbauswahl =(in.readByte());
        Tastentonobjekte_verwenden=(in.readByte());
        for (int i = 0; i < Tastenton_Zugangscode.length; i++) {
            Tastenton_Zugangscode[i]=(in.readByte());
        }
        Tastenton_Verwenden=(in.readByte());
        Naeherungobjekte_verwenden=(in.readByte());
        for (int i = 0; i < Naeherung_Zugangscode.length; i++) {
            Naeherung_Zugangscode[i]=(in.readByte());
        }
        Naeherung_An_BSS_Aus=(in.readByte());
        Naeherung_An_Verzoegerung=(in.readByte());
        Naeherung_Ent_BSS_An=(in.readByte());
        Naeherung_Ent_Verzoegerung=(in.readByte());
    }

    /**
     * Mirrors deserialize field for field, including the padding byte, so the written record has
     * the same length and order as the one read.
     */
    public void serialize(DataOutputStream out) throws IOException  {
        out.writeShort(Tools.swap(Touchsperre_Zeit_in_Sek));
        out.writeByte(Bildschirmobjekte_verwenden);
        for (byte b:Bildschirm_Zugangscode){ out.writeByte(b);}
        out.writeByte(Bildschirm_Steuerung);
        out.writeByte(Bildschirm_Wert);
        out.writeByte(Bildschirm_Abschaltautomatik);
        out.writeShort(Tools.swap(Bildschirm_Abschaltautomatik_Zeit_in_Sek));
        out.writeByte(Bildschirm_Standartseite);
        out.writeByte(Bildschirm_bei_Nichtberuehrung);
        out.writeByte(Bildschirm_BSS_Verwenden);
        out.writeByte(Bildschirm_BSS_Art);
        out.writeShort(Tools.swap(Bildschirm_BSS_Wartezeit_in_Sek));
        out.writeShort(Tools.swap(Bildschirm_BSS_Startbild));
        out.writeByte(Ambienteobjekte_verwenden);
        out.writeByte(Ambienteobjekte_RGB_Auswahl);
        for (byte b:Ambiente_Zugangscode){ out.writeByte(b);}
        out.writeByte(Ambiente_Rot);
        out.writeByte(Ambiente_Gruen);
        out.writeByte(Ambiente_Blau);
        out.writeByte(Ambiente_Steuerung);
        out.writeByte(Ambiente_Wert);
        out.writeByte(Ambiente_Abschalt_Auto);
        out.writeShort(Tools.swap(Ambiente_Abschalt_Auto_Zeit_in_Sek));
        out.writeByte(Ambiente_Farbauswahl);
        out.writeByte(Logoobjekte_verwenden);
        out.writeByte(Logoobjekte_RGB_Auswahl);
        for (byte b:Logo_Zugangscode){ out.writeByte(b);}
        out.writeByte(Logo_Rot);
        out.writeByte(Logo_Gruen);
        out.writeByte(Logo_Blau);
        out.writeByte(Logo_Steuerung);
        out.writeByte(Logo_Wert);
        out.writeByte(Logo_Abschalt_Auto);
        // Writes the padding byte that deserialize skips.
        out.writeByte(0);
        out.writeShort(Tools.swap(Logo_Abschalt_Auto_Zeit_in_Sek));
        out.writeByte(Logo_Farbauswahl);

        out.writeByte(Tastentonobjekte_verwenden);
        for (byte b:Tastenton_Zugangscode){ out.writeByte(b);}
        out.writeByte(Tastenton_Verwenden);
        out.writeByte(Naeherungobjekte_verwenden);
        for (byte b:Naeherung_Zugangscode){ out.writeByte(b);}
        out.writeByte(Naeherung_An_BSS_Aus);
        out.writeByte(Naeherung_An_Verzoegerung);
        out.writeByte(Naeherung_Ent_BSS_An);
        out.writeByte(Naeherung_Ent_Verzoegerung);
    }

    /**
     * Decodes the raw fields into room.valuesSettings. Mode bytes become boolean flags, seconds
     * become table indexes, and the start page becomes an index into room.layout. Unsigned masking
     * means a byte of -1 arrives as 255.
     */
    public void copystructToValues(Room room) {
        Values_Settings valuesSettings = room.valuesSettings;

        // BILDSCHIRM

        valuesSettings.Touchsperre_Zeit_in_Sek =Touchsperre_Zeit_in_Sek &0xffff;
        // The mask widens without sign, so a stored short of -1 for the touch lock becomes 65535.
        valuesSettings.Bildschirmobjekte_verwenden=Bildschirmobjekte_verwenden&0xff;
        valuesSettings.passkeyBildschirm =Tools.ASCITOSTRING(Bildschirm_Zugangscode);

        // Mode 0 still sets helligkeitNachRaumhelligkeit to true, but helligkeitsRegelung is
        // false. A mode value of 3 or more gives regulation true with both source flags false.
        if (Bildschirm_Steuerung == 0){
            valuesSettings.helligkeitsRegelung = false;
            valuesSettings.helligkeitNachRaumhelligkeit = true;
            valuesSettings.helligkeitUeberKommObjekte = false;
        }else{
            valuesSettings.helligkeitsRegelung = true;
            valuesSettings.helligkeitUeberKommObjekte = (Bildschirm_Steuerung == 2);
            valuesSettings.helligkeitNachRaumhelligkeit = (Bildschirm_Steuerung == 1);
        }

        valuesSettings.helligkeitBildschirm = Bildschirm_Wert&0xff;

        // Only 0 and 1 are distinguished, and every other byte gives switch-off without the
        // dark-room condition.
        if (Bildschirm_Abschaltautomatik == 0){
            valuesSettings.abschaltAutomatik = false;
            valuesSettings.nurWennraumDunkel = false;
        }else if (Bildschirm_Abschaltautomatik == 1){
            valuesSettings.abschaltAutomatik = true;
            valuesSettings.nurWennraumDunkel = true;
        }else{
            valuesSettings.abschaltAutomatik = true;
            valuesSettings.nurWennraumDunkel = false;
        }

        // Finds the position of the seconds value in the table. If no entry matches,
        // zeitBisBildschirmAbschaltung keeps its previous value.
        int in = Bildschirm_Abschaltautomatik_Zeit_in_Sek &0xffff;

        for (int i=0; i<Values_Settings.tablePopupListWithOutZero.length; i++){
            if (in == Values_Settings.tablePopupListWithOutZero[i]){
                valuesSettings.zeitBisBildschirmAbschaltung = i;
                break;
            }
        }

        in=(Bildschirm_Standartseite&0xff)-1;//muss beim schreiben und lesen gemacht werde um zeichen so zu den corlo seiten passend zu bekommen
        // Default page index 0 is used when no layout entry matches. There is no break, so with
        // duplicate ids the last matching entry wins. Example: stored byte 3 gives in = 2, and an
        // entry at index 5 with IdCorloNorm 2 sets startseite to 5.
        valuesSettings.startseite=0;
        if(room.layout!=null) {
            for(int i=0;i<room.layout.size();i++){
                if(room.layout.get(i).IdCorloNorm==in){
                    valuesSettings.startseite=i;

                }
            }
            // With a null or empty layout the raw page id itself is stored, so a stored byte 0
            // gives -1.
            if(room.layout.size()==0)
                valuesSettings.startseite=in;
        }else
            valuesSettings.startseite =in;

        // Only the value 1 turns these two switches on, and any other byte counts as off.
        valuesSettings.nichtberühren = (Bildschirm_bei_Nichtberuehrung == 1);
        valuesSettings.bidschirmschonerVerwenden = (Bildschirm_BSS_Verwenden == 1);
        valuesSettings.bildschirmschonerart =Bildschirm_BSS_Art &0xff;

        in = Bildschirm_BSS_Wartezeit_in_Sek &0xffff;

        for (int i=0; i<Values_Settings.tablePopupListWithOutZero.length; i++){
            if (in == Values_Settings.tablePopupListWithOutZero[i]){
                valuesSettings.zeitBisBildschirmSchonerEinschaltung = i;
                break;
            }

        }

        // The masked value is kept unchanged, with no table lookup.
        valuesSettings.bildschirmschonerbild = Bildschirm_BSS_Startbild&0xffff;

        // AMBIENTE

        valuesSettings.Ambienteobjekte_verwenden = Ambienteobjekte_verwenden&0xff;
        valuesSettings.Ambienteobjekte_RGB_Auswahl = Ambienteobjekte_RGB_Auswahl&0xff;
        valuesSettings.passkeyAmbiente =Tools.ASCITOSTRING(Ambiente_Zugangscode);

        valuesSettings.AmbienteeRot=Ambiente_Rot&0xff;
        valuesSettings.AmbientGruen = Ambiente_Gruen&0xff;
        valuesSettings.AmbientBlau=Ambiente_Blau&0xff;
        // With color via communication object the components are stored as 0..100 and are scaled
        // back to 0..255 here, rounding up so that copyValuesToStruct gives the same percent again.
        if (Ambiente_Farbauswahl == 1){
            // Example: a stored component of 50 becomes (50*255+99)/100 = 128, and
            // copyValuesToStruct turns 128 back into 128*100/255 = 50.
            valuesSettings.AmbienteeRot=(valuesSettings.AmbienteeRot*255+99)/100;
            valuesSettings.AmbientGruen=(valuesSettings.AmbientGruen*255+99)/100;
            valuesSettings.AmbientBlau=(valuesSettings.AmbientBlau*255+99)/100;
        }
        // The colour is packed after any scaling, so farbeAmbi always holds 0..255 components.
        valuesSettings.farbeAmbi=FunctionsFromCorlo.rgbToFloat(valuesSettings.AmbienteeRot, valuesSettings.AmbientGruen,valuesSettings.AmbientBlau);

        valuesSettings.extraParaHelligkeitsRegelung = Ambiente_Steuerung&0xff;

        // Raw 3 becomes regulation off with value 0, raw 4 becomes 3, and other values pass
        // through with regulation on. copyValuesToStruct reverses this exactly.
        valuesSettings.helligkeitsRegelungAmbi = true;
        if (valuesSettings.extraParaHelligkeitsRegelung == 3){
            valuesSettings.extraParaHelligkeitsRegelung = 0;    // Höchste Helligkeit
            valuesSettings.helligkeitsRegelungAmbi = false;
        }
        else if (valuesSettings.extraParaHelligkeitsRegelung == 4) valuesSettings.extraParaHelligkeitsRegelung = 3;

        valuesSettings.helligkeitBildschirmAmbi = Ambiente_Wert&0xff;

        // Uses the same three-way decoding as the display switch-off byte.
        if (Ambiente_Abschalt_Auto == 0){
            valuesSettings.abschaltAutomatikAmbi = false;
            valuesSettings.nurWennraumDunkelAmbi = false;
        }else if (Ambiente_Abschalt_Auto == 1){
            valuesSettings.abschaltAutomatikAmbi = true;
            valuesSettings.nurWennraumDunkelAmbi = true;
        }else{
            valuesSettings.abschaltAutomatikAmbi = true;
            valuesSettings.nurWennraumDunkelAmbi = false;
        }

        in = Ambiente_Abschalt_Auto_Zeit_in_Sek&0xffff;

        for (int i=0; i<Values_Settings.tablePopupListWithOutZero.length; i++){
            if (in == Values_Settings.tablePopupListWithOutZero[i]){
                valuesSettings.zeitBisBildschirmAbschaltungAmbi = i;
                break;
            }
        }

        // At most one of these four flags is true, and for values outside 0..3 all of them are
        // false.
        valuesSettings.FarbeWieLogo = (Ambiente_Farbauswahl == 0);
        valuesSettings.farbeUeberKommobjekt = (Ambiente_Farbauswahl == 1);
        valuesSettings.farbeEinstellbar= (Ambiente_Farbauswahl == 2);
        valuesSettings.farbeueberRad= (Ambiente_Farbauswahl == 3);
        // LOGO

        valuesSettings.Logoobjekte_verwenden = Logoobjekte_verwenden&0xff;
        // Logo values are copied one to one as unsigned numbers, with no mode decoding or table
        // lookup, unlike the display and ambient blocks.
        valuesSettings.Logoobjekte_RGB_Auswahl = Logoobjekte_RGB_Auswahl&0xff;

        valuesSettings.passkeyLogo =Tools.ASCITOSTRING(Logo_Zugangscode);

        valuesSettings.Logo_Rot = Logo_Rot&0xff;
        valuesSettings.Logo_Gruen = Logo_Gruen&0xff;
        valuesSettings.Logo_Blau = Logo_Blau&0xff;
        valuesSettings.Logo_Steuerung = Logo_Steuerung&0xff;
        valuesSettings.Logo_Wert = Logo_Wert&0xff;
        valuesSettings.Logo_Abschalt_Auto = Logo_Abschalt_Auto&0xff;
        valuesSettings.Logo_Abschalt_Auto_Zeit_in_Sek = Logo_Abschalt_Auto_Zeit_in_Sek&0xffff;
        valuesSettings.Logo_Farbauswahl = Logo_Farbauswahl&0xff;

        // Tastenton

        valuesSettings.Tastentonobjekte_verwenden=Tastentonobjekte_verwenden&0xff;
        valuesSettings.passkeyTasten =Tools.ASCITOSTRING(Tastenton_Zugangscode);
        valuesSettings.Tastenton_Verwenden = Tastenton_Verwenden&0xff;

        // Näherungsschalter
        valuesSettings.Naeherungobjekte_verwenden = Naeherungobjekte_verwenden&0xff;
        valuesSettings.passkeyTasten =Tools.ASCITOSTRING(Tastenton_Zugangscode);
        valuesSettings.passkeyNaeherung =Tools.ASCITOSTRING(Naeherung_Zugangscode);
        // Values other than 1, for example 2, become false and are written back as 0.
        valuesSettings.Naeherung_An_BSS_Aus= (Naeherung_An_BSS_Aus==1?true:false);
        valuesSettings.Naeherung_An_Verzoegerung=Naeherung_An_Verzoegerung&0xff;
        valuesSettings.Naeherung_Ent_BSS_An=Naeherung_Ent_BSS_An&0xff;
        valuesSettings.Naeherung_Ent_Verzoegerung=Naeherung_Ent_Verzoegerung&0xff;

    }

    /**
     * Encodes room.valuesSettings back into the fields for serialize. room.layout must be non-null
     * and startseite must be a valid index into it. The three time indexes must also lie inside
     * tablePopupListWithOutZero, or get and array access throw.
     */
    public void copyValuesToStruct(Room room) {
        Values_Settings valuesSettings = room.valuesSettings;
        // Narrowing casts keep only the low bits, so a model value of 300 stored into a byte field
        // becomes 44.
        Touchsperre_Zeit_in_Sek =(short) valuesSettings.Touchsperre_Zeit_in_Sek;
        Bildschirmobjekte_verwenden =(byte)valuesSettings.Bildschirmobjekte_verwenden;
         Tools.StringToAsci( valuesSettings.passkeyBildschirm,Bildschirm_Zugangscode);

        // When regulation is on but both source flags are equal, Bildschirm_Steuerung is not
        // assigned and keeps its current value, for example the one last read by deserialize.
        if (valuesSettings.helligkeitsRegelung){
            if (valuesSettings.helligkeitUeberKommObjekte && !valuesSettings.helligkeitNachRaumhelligkeit)
                Bildschirm_Steuerung = 2;
            else if (valuesSettings.helligkeitNachRaumhelligkeit && !valuesSettings.helligkeitUeberKommObjekte)
                Bildschirm_Steuerung = 1;
        }else{
            Bildschirm_Steuerung = 0;
        }

        Bildschirm_Wert =(byte) valuesSettings.helligkeitBildschirm;

        // The combination of switch-off off with dark-only on matches no branch, so the field
        // keeps its current value.
        if (valuesSettings.abschaltAutomatik == false && valuesSettings.nurWennraumDunkel == false)
            Bildschirm_Abschaltautomatik = 0;
        else if (valuesSettings.abschaltAutomatik == true && valuesSettings.nurWennraumDunkel == true)
            Bildschirm_Abschaltautomatik = 1;
        else if (valuesSettings.abschaltAutomatik == true && valuesSettings.nurWennraumDunkel == false)
            Bildschirm_Abschaltautomatik = 2;

       // Turns the stored index back into seconds from the table, which reverses the lookup in
       // copystructToValues.
       Bildschirm_Abschaltautomatik_Zeit_in_Sek =(short) Values_Settings.tablePopupListWithOutZero[valuesSettings.zeitBisBildschirmAbschaltung];
       // Adds 1 to the page id of the chosen layout entry, which reverses the subtraction made
       // when reading.
       Bildschirm_Standartseite =(byte) (room.layout.get(room.valuesSettings.startseite).IdCorloNorm+1);
       Bildschirm_bei_Nichtberuehrung =(byte) (valuesSettings.nichtberühren? 1:0);
       Bildschirm_BSS_Verwenden = (byte)(valuesSettings.bidschirmschonerVerwenden?1:0);
       Bildschirm_BSS_Art=(byte)valuesSettings.bildschirmschonerart;
       Bildschirm_BSS_Wartezeit_in_Sek=(short)Values_Settings.tablePopupListWithOutZero[valuesSettings.zeitBisBildschirmSchonerEinschaltung];
       Bildschirm_BSS_Startbild=(short)valuesSettings.bildschirmschonerbild;


        // AMBIENTE


       Ambienteobjekte_verwenden = (byte)valuesSettings.Ambienteobjekte_verwenden;
       Ambienteobjekte_RGB_Auswahl=(byte)valuesSettings.Ambienteobjekte_RGB_Auswahl;
           Tools.StringToAsci( valuesSettings.passkeyAmbiente,Ambiente_Zugangscode);

       // Splits the packed colour into 0..255 components. The next branch scales them to percent
       // only for the communication-object colour source.
       short[] farbe=FunctionsFromCorlo.floatToRGB(valuesSettings.farbeAmbi);
       if(valuesSettings.farbeUeberKommobjekt){
           // Integer division truncates, for example 200*100/255 = 78, and the round-up when
           // reading gives back (78*255+99)/100 = 199.
           Ambiente_Rot = (byte)(farbe[0]*100/255);
           Ambiente_Gruen =(byte)( farbe[1]*100/255);
           Ambiente_Blau =(byte)( farbe[2]*100/255);
       }else{
           Ambiente_Rot =(byte) farbe[0];
           Ambiente_Gruen =(byte) farbe[1];
           Ambiente_Blau=(byte) farbe[2];
       }

       // Regulation off is stored as 3. The model's value 3 moves to 4 so it cannot be mistaken
       // for that case.
       if (valuesSettings.helligkeitsRegelungAmbi == false) Ambiente_Steuerung = 3;
       else {
           Ambiente_Steuerung=(byte)(byte) valuesSettings.extraParaHelligkeitsRegelung;
           if (Ambiente_Steuerung == 3) Ambiente_Steuerung = 4;

           }

       Ambiente_Wert =(byte) valuesSettings.helligkeitBildschirmAmbi;

        // Uses the same pairing as the display switch-off. Dark-only without switch-off leaves the
        // field unchanged.
        if (valuesSettings.abschaltAutomatikAmbi == false && valuesSettings.nurWennraumDunkelAmbi == false)Ambiente_Abschalt_Auto = 0;
        else if (valuesSettings.abschaltAutomatikAmbi == true && valuesSettings.nurWennraumDunkelAmbi == true)Ambiente_Abschalt_Auto = 1;

        if (valuesSettings.abschaltAutomatikAmbi == true && valuesSettings.nurWennraumDunkelAmbi == false)Ambiente_Abschalt_Auto = 2;

        Ambiente_Abschalt_Auto_Zeit_in_Sek =(short) Values_Settings.tablePopupListWithOutZero[valuesSettings.zeitBisBildschirmAbschaltungAmbi];

        // Defaults to 3 when no flag is set. The checks run in order, so FarbeWieLogo takes
        // precedence if several flags are true.
        Ambiente_Farbauswahl = 3;
        if (valuesSettings.FarbeWieLogo) {Ambiente_Farbauswahl = 0;}
        else if (valuesSettings.farbeUeberKommobjekt) {Ambiente_Farbauswahl = 1;}
        else if (valuesSettings.farbeEinstellbar) {Ambiente_Farbauswahl = 2;}
        else if (valuesSettings.farbeueberRad) {Ambiente_Farbauswahl = 3;}

        // LOGO

        Logoobjekte_verwenden = (byte)valuesSettings.Logoobjekte_verwenden;
        Logoobjekte_RGB_Auswahl = (byte)valuesSettings.Logoobjekte_RGB_Auswahl;
        Tools.StringToAsci( valuesSettings.passkeyLogo,Logo_Zugangscode);


        // Plain narrowing copies, the reverse of the unsigned copies in copystructToValues.
        Logo_Rot = (byte)valuesSettings.Logo_Rot;
        Logo_Gruen = (byte)valuesSettings.Logo_Gruen;
        Logo_Blau =(byte) valuesSettings.Logo_Blau;
        Logo_Steuerung=(byte) valuesSettings.Logo_Steuerung;
        Logo_Wert =(byte) valuesSettings.Logo_Wert;
        Logo_Abschalt_Auto =(byte) valuesSettings.Logo_Abschalt_Auto;
        // Written back as seconds. This logo time is not mapped through the popup table like the
        // display and ambient times.
        Logo_Abschalt_Auto_Zeit_in_Sek =(short) valuesSettings.Logo_Abschalt_Auto_Zeit_in_Sek;
        Logo_Farbauswahl =(byte) valuesSettings.Logo_Farbauswahl;

        // Tastenton

        Tastentonobjekte_verwenden =( byte)valuesSettings.Tastentonobjekte_verwenden;
        Tools.StringToAsci(valuesSettings.passkeyTasten,Tastenton_Zugangscode);

        Tastenton_Verwenden =(byte) valuesSettings.Tastenton_Verwenden;

// Näherungsschalter
        Naeherungobjekte_verwenden=(byte)valuesSettings.Naeherungobjekte_verwenden;
        Tools.StringToAsci( valuesSettings.passkeyNaeherung,Naeherung_Zugangscode);
        // Encodes the flag as 1 or 0, the only values copystructToValues distinguishes.
        Naeherung_An_BSS_Aus= (byte)(valuesSettings.Naeherung_An_BSS_Aus?1:0);
        Naeherung_An_Verzoegerung=(byte)valuesSettings.Naeherung_An_Verzoegerung;
        Naeherung_Ent_BSS_An=(byte)valuesSettings.Naeherung_Ent_BSS_An;
        Naeherung_Ent_Verzoegerung=(byte)valuesSettings.Naeherung_Ent_Verzoegerung;
    }
}
