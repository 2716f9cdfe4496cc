/*
 * Carries a flat set of automation settings (integer values plus on/off flags) on top of whatever
 * Values_Automatik holds, and moves them across Android Parcels. The private Parcel constructor,
 * reached through CREATOR, first lets the superclass read its share and then reads every field
 * here with readInt. It reads them in exactly the order writeToParcel writes them, and booleans
 * travel as the ints 1 and 0. Adding, removing or reordering a field must be done identically in
 * both methods, or every later field is read from the wrong slot.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a public int or boolean with no initializer, so callers set values directly and
 * the class itself never checks ranges or relations between them.
 */
public class Values_Automatik_Functions extends Values_Automatik implements Parcelable
{
	  public int Lichtart;
	  public int Fensterart;
	  public int Stufenzahl;
	  public boolean Sperre_via_Rueckmeldung_verwenden;
	  public boolean Beschattungverwenden;
	  public boolean helligkeitsabhaengigkeitVerwenden;
	  public int Helligkeit_in_KLux;
	  /**
	   * Paired bounds such as the Azimut and Elevation Groesser/Kleiner values are stored and sent
	   * as independent ints; nothing here enforces that one is below the other.
	   */
	  public int Azimut_in_Grad_Groesser;
	  public int Azimut_in_Grad_Kleiner;
	  public int Elevation_in_Grad_Groesser;
	  public int Elevation_in_Grad_Kleiner;
	  public boolean ITemp_Verwenden;
	  public int ITemp_GW_in_deziGrad;
	  public boolean RH_Verwenden;
	  public int RH_GW_in_Prozent;
	  public boolean CO2_Verwenden;
	  public int CO2_GW_Ueber;
	  public int CO2_GW_Unter;
	  public int Luefter_Stufe_Start;
	  public int Luefter_Stufe_Stopp;
	  public int Luefter_Stufe_Zeit;
	  public int Dimmwert_in_Prozent_bei_Ein;
	  public int Dimmwert_in_Prozent_bei_Aus;
	  public int FahrPos;
	  public boolean Lamelle_Nachfuehrung;
	  public int LamPos_Fix;
	  public int LamPos_A;
	  public int LamPos_B;
	  public int LamPos_C;
	  public int LamPos_D;
	  public boolean FahrPos_nach_Einfahrverz_kurz_verwenden;
	  public int FahrPos_nach_Einfahrverz_kurz;
	  public boolean LamPos_nach_Einfahrverz_kurz_verwenden;
	  public int LamPos_nach_Einfahrverz_kurz;
	  public boolean Hitzeschutz_verwenden;
	  public int Hitzeschutz_FahrPos;
	  public int Hitzeschutz_LamPos;
	  public boolean Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden;
	  public boolean Fahrbegrenzung_verwenden;
	  public int Fahrbegrenzung_Pos;
	  public boolean Lueftungssperre_verwenden;
	  public int Zeitraum_A;
	  public int Zeitraum_B;
	  public int Zeitraum_C;
	  public int NRK_Temp_in_deziGrad;
	  public int NRK_Pos;
	  public boolean Nachtschliessen_verwenden;
	  public int Licht_AN_bei;
	  public int FahrPos_Nacht_Zeit;
	  public int LamPos_Nacht_Zeit;
	  public boolean ATemp_verwenden;
	  public int ATemp_GW_in_deziGrad;
	  public boolean Frostalarm_verwenden;
	  public boolean Windalarm_verwenden;
	  public int Windalarm_GW_in_MproSek;
	  public int Windalarm_Verz_in_Sek;
	  public boolean Regen_verwenden;
	  public boolean Regen_Spalt_verwenden;
	  public int Regen_SpaltPos;
	  public boolean Autoreset_Uhrzeit;
	  public boolean Autoreset_nach_Manuell;
	  
	  /**
	   * Only forwards resource_id to the superclass, so on this path every field below keeps its
	   * Java default (0 or false) until a caller assigns it.
	   */
	  public Values_Automatik_Functions(int resource_id) {
		  	super(resource_id);
	  	}
		  
	  

	  /**
	   * Android finds this static field by the name CREATOR when unparceling; createFromParcel
	   * delegates to the private constructor and newArray returns a typed array whose slots are
	   * all null.
	   */
	  public static final Parcelable.Creator<Values_Automatik_Functions> CREATOR = new  Parcelable.Creator<Values_Automatik_Functions>() {
			public Values_Automatik_Functions createFromParcel(Parcel in) {
				return new Values_Automatik_Functions(in);					
				}

			public Values_Automatik_Functions[] newArray(int size) {
				return new Values_Automatik_Functions[size];
				}
			};
	  
	  /**
	   * Must be fed a Parcel produced by writeToParcel of this class, since it consumes values
	   * positionally without any tags or length checks.
	   */
	  private Values_Automatik_Functions(Parcel in) {
	  
		  // Superclass data is read first because writeToParcel writes it first; reading this
		  // class's fields before it would consume the superclass's bytes and shift everything.
		  super(in);

		  	this.Lichtart = in.readInt();
	        this.Fensterart = in.readInt(); 
	        this.Stufenzahl = in.readInt(); 
	        // A flag is true only when the stored int is exactly 1; any other value, for example 2
	        // or -1, decodes to false, which matches the writer's 1/0 encoding.
	        this.Sperre_via_Rueckmeldung_verwenden = in.readInt() == 1? true : false;;
	        this.Beschattungverwenden = in.readInt() ==1? true : false;
	        this.helligkeitsabhaengigkeitVerwenden =  in.readInt() ==1? true : false;
	        this.Helligkeit_in_KLux = in.readInt();
	        this.Azimut_in_Grad_Groesser = in.readInt();
	        this.Azimut_in_Grad_Kleiner = in.readInt();
	        this.Elevation_in_Grad_Groesser = in.readInt();
	        this.Elevation_in_Grad_Kleiner = in.readInt();
	        this.ITemp_Verwenden =  in.readInt() ==1? true : false;
	        this.ITemp_GW_in_deziGrad = in.readInt();
	        this.RH_Verwenden = in.readInt() == 1? true : false;
	        this.RH_GW_in_Prozent = in.readInt(); 
	        this.CO2_Verwenden =  in.readInt() ==1? true : false;
	        this.CO2_GW_Ueber = in.readInt();
	        this.CO2_GW_Unter = in.readInt();
	        this.Luefter_Stufe_Start = in.readInt(); 
	        this.Luefter_Stufe_Stopp = in.readInt(); 
	        this.Luefter_Stufe_Zeit = in.readInt();
	        this.Dimmwert_in_Prozent_bei_Ein = in.readInt();
	        this.Dimmwert_in_Prozent_bei_Aus = in.readInt();
	        // Position values are copied as raw ints with no clamping, so whatever range the
	        // sender used arrives unchanged.
	        this.FahrPos = in.readInt(); 
	        this.Lamelle_Nachfuehrung = in.readInt() == 1? true : false;
	        this.LamPos_Fix = in.readInt(); 
	        this.LamPos_A = in.readInt(); 
	        this.LamPos_B = in.readInt(); 
	        this.LamPos_C = in.readInt(); 
	        this.LamPos_D = in.readInt(); 
	        this.FahrPos_nach_Einfahrverz_kurz_verwenden = in.readInt() == 1? true : false;;
	        this.FahrPos_nach_Einfahrverz_kurz = in.readInt();
	        this.LamPos_nach_Einfahrverz_kurz_verwenden =  in.readInt() ==1? true : false;
	        this.LamPos_nach_Einfahrverz_kurz = in.readInt();
	        this.Hitzeschutz_verwenden =  in.readInt() ==1? true : false;
	        this.Hitzeschutz_FahrPos = in.readInt();
	        this.Hitzeschutz_LamPos = in.readInt(); 
	        this.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden =  in.readInt() ==1? true : false;
	        this.Fahrbegrenzung_verwenden =  in.readInt() ==1? true : false;
	        this.Fahrbegrenzung_Pos = in.readInt();
	        this.Lueftungssperre_verwenden =  in.readInt() ==1? true : false;
	        this.Zeitraum_A = in.readInt(); 
	        this.Zeitraum_B = in.readInt(); 
	        this.Zeitraum_C = in.readInt();
	        this.NRK_Temp_in_deziGrad = in.readInt();
	        this.NRK_Pos = in.readInt();
	        this.Nachtschliessen_verwenden =  in.readInt() ==1? true : false;
	        this.Licht_AN_bei = in.readInt();
	        this.FahrPos_Nacht_Zeit = in.readInt();
	        this.LamPos_Nacht_Zeit = in.readInt();
	        this.ATemp_verwenden =  in.readInt() ==1? true : false;
	        this.ATemp_GW_in_deziGrad = in.readInt();
	        this.Frostalarm_verwenden =  in.readInt() ==1? true : false;
	        this.Windalarm_verwenden =  in.readInt() ==1? true : false;
	        this.Windalarm_GW_in_MproSek = in.readInt();
	        this.Windalarm_Verz_in_Sek = in.readInt();
	        this.Regen_verwenden =  in.readInt() ==1? true : false;
	        this.Regen_Spalt_verwenden =  in.readInt() ==1? true : false;
	        this.Regen_SpaltPos = in.readInt(); 
	        this.Autoreset_Uhrzeit =  in.readInt() ==1? true : false;
	        // This is the last value read and must stay paired with the last value written in
	        // writeToParcel; anything appended after it on the writing side would be left unread
	        // here.
	        this.Autoreset_nach_Manuell =  in.readInt() ==1? true : false;
	        
  } 

	  
	/**
	 * Writes the superclass part, then one int per field in the same sequence the Parcel
	 * constructor reads them, which is what makes the round trip restore identical values.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);	
		
		
	    out.writeInt(this.Lichtart); 
	    out.writeInt(this.Fensterart); 
	    out.writeInt(this.Stufenzahl); 
	    // Flags are written as 1 for true and 0 for false, the only two values the reader maps
	    // back to true and false respectively.
	    out.writeInt(this.Sperre_via_Rueckmeldung_verwenden ? 1 : 0);
	    out.writeInt(this.Beschattungverwenden? 1 : 0);
	    out.writeInt(this.helligkeitsabhaengigkeitVerwenden? 1 : 0);
	    out.writeInt(this.Helligkeit_in_KLux); 
	    out.writeInt(this.Azimut_in_Grad_Groesser); 
	    out.writeInt(this.Azimut_in_Grad_Kleiner); 
	    out.writeInt(this.Elevation_in_Grad_Groesser); 
	    out.writeInt(this.Elevation_in_Grad_Kleiner); 
	    out.writeInt(this.ITemp_Verwenden ? 1 : 0);
	    out.writeInt(this.ITemp_GW_in_deziGrad); 
	    out.writeInt(this.RH_Verwenden ? 1 : 0);
	    out.writeInt(this.RH_GW_in_Prozent); 
	    out.writeInt(this.CO2_Verwenden ? 1 : 0);
	    out.writeInt(this.CO2_GW_Ueber); 
	    out.writeInt(this.CO2_GW_Unter); 
	    out.writeInt(this.Luefter_Stufe_Start); 
	    out.writeInt(this.Luefter_Stufe_Stopp); 
	    out.writeInt(this.Luefter_Stufe_Zeit); 
	    out.writeInt(this.Dimmwert_in_Prozent_bei_Ein); 
	    out.writeInt(this.Dimmwert_in_Prozent_bei_Aus); 
	    out.writeInt(this.FahrPos); 
	    out.writeInt(this.Lamelle_Nachfuehrung ? 1: 0);
	    out.writeInt(this.LamPos_Fix); 
	    out.writeInt(this.LamPos_A); 
	    out.writeInt(this.LamPos_B); 
	    out.writeInt(this.LamPos_C); 
	    out.writeInt(this.LamPos_D); 
	    out.writeInt(this.FahrPos_nach_Einfahrverz_kurz_verwenden ? 1 : 0);
	    out.writeInt(this.FahrPos_nach_Einfahrverz_kurz); 
	    out.writeInt(this.LamPos_nach_Einfahrverz_kurz_verwenden ? 1 : 0);
	    out.writeInt(this.LamPos_nach_Einfahrverz_kurz); 
	    out.writeInt(this.Hitzeschutz_verwenden ? 1 : 0);
	    out.writeInt(this.Hitzeschutz_FahrPos); 
	    out.writeInt(this.Hitzeschutz_LamPos); 
	    out.writeInt(this.Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden ? 1 : 0);
	    out.writeInt(this.Fahrbegrenzung_verwenden ? 1 : 0);
	    out.writeInt(this.Fahrbegrenzung_Pos); 
	    out.writeInt(this.Lueftungssperre_verwenden ? 1 : 0);
	    out.writeInt(this.Zeitraum_A); 
	    out.writeInt(this.Zeitraum_B); 
	    out.writeInt(this.Zeitraum_C); 
	    out.writeInt(this.NRK_Temp_in_deziGrad); 
	    out.writeInt(this.NRK_Pos); 
	    out.writeInt(this.Nachtschliessen_verwenden ? 1 : 0);
	    out.writeInt(this.Licht_AN_bei); 
	    out.writeInt(this.FahrPos_Nacht_Zeit); 
	    out.writeInt(this.LamPos_Nacht_Zeit); 
	    out.writeInt(this.ATemp_verwenden ? 1 : 0);
	    out.writeInt(this.ATemp_GW_in_deziGrad); 
	    out.writeInt(this.Frostalarm_verwenden ? 1 : 0);
	    out.writeInt(this.Windalarm_verwenden ? 1 : 0);
	    out.writeInt(this.Windalarm_GW_in_MproSek); 
	    out.writeInt(this.Windalarm_Verz_in_Sek); 
	    out.writeInt(this.Regen_verwenden ? 1 : 0);
	    out.writeInt(this.Regen_Spalt_verwenden ? 1 : 0);
	    out.writeInt(this.Regen_SpaltPos); 
	    out.writeInt(this.Autoreset_Uhrzeit ? 1 : 0);
	    // Final write; a new field belongs after this line only if the constructor reads it at the
	    // matching point after Autoreset_nach_Manuell.
	    out.writeInt(this.Autoreset_nach_Manuell ? 1 : 0);
	    
		
	}
	
	/**
	 * Returns 0 because nothing written here needs special marshalling flags such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
