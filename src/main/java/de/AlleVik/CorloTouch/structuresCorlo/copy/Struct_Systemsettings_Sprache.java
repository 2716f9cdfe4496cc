/*
 * Holds one settings record as it moves between a byte stream and a Values_Settings object.
 * deserialize reads a fixed 90-byte layout field by field, and serialize writes the same fields
 * back in the same order, so the two methods must change together; each short passes through
 * Tools.swap in both directions. copystructToValues turns the raw bytes into unsigned ints,
 * strings and list positions for Values_Settings, and copyValuesToStruct turns them back. A
 * typical cycle is deserialize, copystructToValues, edit the values, copyValuesToStruct,
 * serialize.
 */
package de.AlleVik.CorloTouch.structuresCorlo.copy;

import de.AlleVik.CorloTouch.tools.Languages;
import de.AlleVik.receivedValues.Values_Settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class  Struct_Systemsettings_Sprache {

    public  byte Software_Version_Magic;
    public  byte Software_Version_Version;
    public  byte Software_Version_Revision;

    public  byte Phys_Adress_Bereich;
    public  byte Phys_Adress_Linie;
    public  byte Phys_Adress_Teilnehmer;

    /**
     * The array lengths fix the record layout: deserialize reads and serialize writes exactly
     * length bytes for each array, so resizing one shifts the offset of every later field.
     */
    public byte[] Corlo_Name =new byte[25];
    public byte[] SystemMenue_Sprache_Zugangscode = new byte[8];

    /**
     * Short fields hold the raw signed value, and copystructToValues masks them with 0xffff, so a
     * stored -1 is handed on as 65535.
     */
    public short SystemMenue_Sprache;
    public short SystemMenue_Sprache_Default;

    public byte[] Editierbare_Texte_Sprache_Zugangscode = new byte[8];
    public short Editierbare_Texte_Sprache;
    public short Editierbare_Texte_Sprache_Default;
    public short Editierbare_Texte_Sprache_1;
    public short Editierbare_Texte_Sprache_2;
    public short Editierbare_Texte_Sprache_3;
    public short Editierbare_Texte_Sprache_4;
    public short Editierbare_Texte_Sprache_5;
    public short Editierbare_Texte_Sprache_6;

    public byte[] Werkseinstellungen_Zugangscode = new byte[8];
    public byte[] Letzter_Download_Zugangscode = new byte[8];

    public short visible;
    public short infrared;
    public short proximity;

    /**
     * Reads the fields in declaration order, plus one unnamed byte after
     * SystemMenue_Sprache_Zugangscode. If the stream ends early, readByte or readShort throws
     * EOFException, and the fields read before that point are already overwritten.
     */
    public void deserialize(DataInputStream dais) throws IOException {

        //Software Version
        Software_Version_Magic = dais.readByte();
        Software_Version_Version = dais.readByte();
        Software_Version_Revision = dais.readByte();

        //Phys Addresse
        Phys_Adress_Bereich = dais.readByte();
        Phys_Adress_Linie = dais.readByte();
        Phys_Adress_Teilnehmer = dais.readByte();

        //Corlo Name
        for(int i=0;i<Corlo_Name.length;i++)
            Corlo_Name[i]= dais.readByte();

        //pass Key Systemsprache
        for(int i=0;i<SystemMenue_Sprache_Zugangscode.length;i++)
            SystemMenue_Sprache_Zugangscode[i]= dais.readByte();

        //8bit space
        dais.readByte();

        // The readByte just before this discards one byte, so SystemMenue_Sprache starts at offset
        // 40 (6 + 25 + 8 = 39 bytes, then the skipped byte); serialize writes a 0 in that
        // position.
        SystemMenue_Sprache = Tools.swap( dais.readShort());
        SystemMenue_Sprache_Default= Tools.swap( dais.readShort());

        //pas key text sprache
        for(int i=0;i<Editierbare_Texte_Sprache_Zugangscode.length;i++)
            Editierbare_Texte_Sprache_Zugangscode[i]= dais.readByte();

        // The current text language, its default and the six slot values follow the 8-byte code as
        // eight consecutive shorts.
        Editierbare_Texte_Sprache= Tools.swap( dais.readShort());
        Editierbare_Texte_Sprache_Default= Tools.swap( dais.readShort());
        Editierbare_Texte_Sprache_1= Tools.swap( dais.readShort());
        Editierbare_Texte_Sprache_2= Tools.swap( dais.readShort());
        Editierbare_Texte_Sprache_3= Tools.swap( dais.readShort());
        Editierbare_Texte_Sprache_4= Tools.swap( dais.readShort());
        Editierbare_Texte_Sprache_5= Tools.swap( dais.readShort());
        Editierbare_Texte_Sprache_6= Tools.swap( dais.readShort());

        for(int i=0;i<Werkseinstellungen_Zugangscode.length;i++)
            Werkseinstellungen_Zugangscode[i]= dais.readByte();

        for(int i=0;i<Letzter_Download_Zugangscode.length;i++)
            Letzter_Download_Zugangscode[i]= dais.readByte();

        // The last three shorts end the record at byte 90.
        visible= Tools.swap( dais.readShort());
        infrared= Tools.swap( dais.readShort());
        proximity= Tools.swap( dais.readShort());
    }


    public void serialize(DataOutputStream dos) throws IOException {
        dos.writeByte(Software_Version_Magic);
        dos.writeByte(Software_Version_Version);
        dos.writeByte(Software_Version_Revision);
        dos.writeByte(Phys_Adress_Bereich);
        dos.writeByte(Phys_Adress_Linie);
        dos.writeByte(Phys_Adress_Teilnehmer);

        for(byte value:Corlo_Name)
            dos.writeByte(value);
        for(byte value:SystemMenue_Sprache_Zugangscode)
            dos.writeByte(value);

        // Fills the byte that deserialize skips, keeping every later field at the offset
        // deserialize expects.
        dos.writeByte(0);

        dos.writeShort(Tools.swap( SystemMenue_Sprache));
        dos.writeShort(Tools.swap( SystemMenue_Sprache_Default));

        for(byte value:Editierbare_Texte_Sprache_Zugangscode)
            dos.writeByte(value);
        dos.writeShort(Tools.swap( Editierbare_Texte_Sprache));
        dos.writeShort(Tools.swap(Editierbare_Texte_Sprache_Default));

        dos.writeShort(Tools.swap(Editierbare_Texte_Sprache_1));
        dos.writeShort(Tools.swap(Editierbare_Texte_Sprache_2));
        dos.writeShort(Tools.swap(Editierbare_Texte_Sprache_3));
        dos.writeShort(Tools.swap(Editierbare_Texte_Sprache_4));
        dos.writeShort(Tools.swap(Editierbare_Texte_Sprache_5));
        dos.writeShort(Tools.swap(Editierbare_Texte_Sprache_6));

        for(byte value:Werkseinstellungen_Zugangscode)
            dos.writeByte(value);

        for(byte value:Letzter_Download_Zugangscode)
            dos.writeByte(value);

        dos.writeShort(Tools.swap(visible));
        dos.writeShort(Tools.swap(infrared));
        dos.writeShort(Tools.swap(proximity));
    }


    /**
     * copy Struct to Values Class
     */
    public void copystructToValues(Values_Settings values_settings) {

        // Masking with 0xff yields the unsigned value, so a stored byte of -56 is handed on as
        // 200.
        values_settings.Software_Version_Magic=Software_Version_Magic&0xff;
        values_settings.Software_Version_Revision=Software_Version_Revision&0xff;
        values_settings.Software_Version_Version=Software_Version_Version&0xff;

        values_settings.Phys_Adress_BereichNOTUSEDINAPP=Phys_Adress_Bereich&0xff;
        values_settings.Phys_Adress_LinieNOTUSEDINAPP=Phys_Adress_Linie&0xff;
        values_settings.Phys_Adress_TeilnehmerNOTUSEDINAPP=Phys_Adress_Teilnehmer&0xff;

        // Byte arrays become strings through Tools.ASCITOSTRING, and copyValuesToStruct uses
        // Tools.StringToAsci on the same arrays for the way back.
        values_settings.Corlo_Name= Tools.ASCITOSTRING(Corlo_Name);
        values_settings.passkeySystemSprache= Tools.ASCITOSTRING(SystemMenue_Sprache_Zugangscode);
        values_settings.SystemMenue_Sprache_DefaultNOTUSEDINAPP=SystemMenue_Sprache_Default&0xffff;
        // The system language is handed on as a position in the Languages list rather than as the
        // stored ID; copyValuesToStruct maps it back with getSystemLanguagesID.
        values_settings.languageSystem= Languages.getSystemLanguagesPosInList(SystemMenue_Sprache & 0xffff);

        values_settings.passkeyTextSprache= Tools.ASCITOSTRING(Editierbare_Texte_Sprache_Zugangscode);
        values_settings.Editierbare_Texte_Sprache_1= Editierbare_Texte_Sprache_1&0xffff;
        values_settings.Editierbare_Texte_Sprache_2= Editierbare_Texte_Sprache_2&0xffff;
        values_settings.Editierbare_Texte_Sprache_3= Editierbare_Texte_Sprache_3&0xffff;
        values_settings.Editierbare_Texte_Sprache_4= Editierbare_Texte_Sprache_4&0xffff;
        values_settings.Editierbare_Texte_Sprache_5= Editierbare_Texte_Sprache_5&0xffff;
        values_settings.Editierbare_Texte_Sprache_6= Editierbare_Texte_Sprache_6&0xffff;

        // Finds which of the six slots holds the current text language, and the first match wins.
        // For example, with slot 1 = 7, slot 2 = 9 and sprache = 9, languagetext becomes 1. If no
        // slot matches, the 0 set just before is kept, and an ID that appears in two slots
        // resolves to the lower one.
        int sprache=Editierbare_Texte_Sprache&0xffff;

        values_settings.languagetext=0;
        if (sprache == values_settings.Editierbare_Texte_Sprache_1) {
            values_settings.languagetext = 0;
        } else if (sprache == values_settings.Editierbare_Texte_Sprache_2) {
            values_settings.languagetext = 1;
        } else if (sprache == values_settings.Editierbare_Texte_Sprache_3) {
            values_settings.languagetext = 2;
        } else if (sprache == values_settings.Editierbare_Texte_Sprache_4) {
            values_settings.languagetext = 3;
        } else if (sprache == values_settings.Editierbare_Texte_Sprache_5) {
            values_settings.languagetext = 4;
        } else if (sprache == values_settings.Editierbare_Texte_Sprache_6) {
            values_settings.languagetext = 5;
        }

        values_settings.Editierbare_Texte_Sprache_DefaultNOTUSEDINAPP=Editierbare_Texte_Sprache_Default&0xffff;
        values_settings.Werkseinstellungen_ZugangscodeNOTUSEDINAPP=  Tools.ASCITOSTRING(Werkseinstellungen_Zugangscode);
        values_settings.Letzter_Download_ZugangscodeNOTUSEDINAPP=  Tools.ASCITOSTRING(Letzter_Download_Zugangscode);

        values_settings.visibleNOTUSEDINAPP=visible&0xffff;
        values_settings.infraredNOTUSEDINAPP=infrared&0xffff;
        values_settings.proximityNOTUSEDINAPP=proximity&0xffff;

    }

    /**
     * copy Values Class to Struct
     */
    public void copyValuesToStruct(Values_Settings values_settings) {

        // The byte cast keeps only the low 8 bits, so an unsigned 200 goes back to the same stored
        // byte, -56.
        Software_Version_Magic=(byte)values_settings.Software_Version_Magic;
        Software_Version_Revision=(byte)values_settings.Software_Version_Revision;
        Software_Version_Version=(byte)values_settings.Software_Version_Version;

        Phys_Adress_Bereich=(byte)values_settings.Phys_Adress_BereichNOTUSEDINAPP;
        Phys_Adress_Linie=(byte)values_settings.Phys_Adress_LinieNOTUSEDINAPP;
        Phys_Adress_Teilnehmer=(byte)values_settings.Phys_Adress_TeilnehmerNOTUSEDINAPP;

        // The field arrays are passed in rather than replaced, so their lengths, and with them the
        // serialized layout, stay as declared.
        Tools.StringToAsci(values_settings.Corlo_Name,Corlo_Name);
        Tools.StringToAsci(values_settings.passkeySystemSprache,SystemMenue_Sprache_Zugangscode);
        SystemMenue_Sprache_Default =(short) values_settings.SystemMenue_Sprache_DefaultNOTUSEDINAPP;
        // Converts the list position back to a language ID; for a round trip to keep the ID, this
        // must be the inverse of getSystemLanguagesPosInList.
        SystemMenue_Sprache=(short) Languages.getSystemLanguagesID(values_settings.languageSystem);

        Tools.StringToAsci(values_settings.passkeyTextSprache,Editierbare_Texte_Sprache_Zugangscode);
        Editierbare_Texte_Sprache_Default=(short)values_settings.Editierbare_Texte_Sprache_DefaultNOTUSEDINAPP;
        Editierbare_Texte_Sprache_1=(short)values_settings.Editierbare_Texte_Sprache_1;
        Editierbare_Texte_Sprache_2=(short)values_settings.Editierbare_Texte_Sprache_2;
        Editierbare_Texte_Sprache_3=(short)values_settings.Editierbare_Texte_Sprache_3;
        Editierbare_Texte_Sprache_4=(short)values_settings.Editierbare_Texte_Sprache_4;
        Editierbare_Texte_Sprache_5=(short)values_settings.Editierbare_Texte_Sprache_5;
        Editierbare_Texte_Sprache_6=(short)values_settings.Editierbare_Texte_Sprache_6;

        // Takes the current text language from the slot at index languagetext, so 1 selects
        // Editierbare_Texte_Sprache_2. For a value outside 0 to 5, no branch runs and
        // Editierbare_Texte_Sprache keeps the value it already held, such as the one from the last
        // deserialize.
        if(values_settings.languagetext==0 )
            Editierbare_Texte_Sprache=(short)values_settings.Editierbare_Texte_Sprache_1;
        else if(values_settings.languagetext==1 )
            Editierbare_Texte_Sprache=(short)values_settings.Editierbare_Texte_Sprache_2;
        else if(values_settings.languagetext==2 )
            Editierbare_Texte_Sprache=(short)values_settings.Editierbare_Texte_Sprache_3;
        else if(values_settings.languagetext==3 )
            Editierbare_Texte_Sprache=(short)values_settings.Editierbare_Texte_Sprache_4;
        else if(values_settings.languagetext==4 )
            Editierbare_Texte_Sprache=(short)values_settings.Editierbare_Texte_Sprache_5;
        else if(values_settings.languagetext==5 )
            Editierbare_Texte_Sprache=(short)values_settings.Editierbare_Texte_Sprache_6;


        Tools.StringToAsci(values_settings.Werkseinstellungen_ZugangscodeNOTUSEDINAPP,Werkseinstellungen_Zugangscode);
        Tools.StringToAsci(values_settings.Letzter_Download_ZugangscodeNOTUSEDINAPP,Letzter_Download_Zugangscode);

        // The int values are cast to short, keeping the low 16 bits, so 65535 goes back to -1,
        // matching the 0xffff mask used in copystructToValues.
        visible=(short)values_settings.visibleNOTUSEDINAPP;
        infrared=(short)values_settings.infraredNOTUSEDINAPP;
        proximity=(short)values_settings.proximityNOTUSEDINAPP;

    }

}
