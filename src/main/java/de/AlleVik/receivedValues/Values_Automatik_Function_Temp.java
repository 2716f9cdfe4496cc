/*
 * Holds the configuration and current state of a room temperature controller as a Values_Automatik
 * whose automatikFunction is TEMPERATURREGLER. Setpoints come as value, Min and Max triples for
 * comfort, standby and ECO, each for heating and cooling, in tenths of a degree as the names say,
 * with frost and heat limits and their delays beside them. All sixty fields are ints; the private
 * Parcel constructor reads them after the base fields in exactly the order writeToParcel writes
 * them, so any field added must go at the same position in both. The no-arg constructor sets only
 * a handful of defaults and leaves every other field at 0.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

  public class Values_Automatik_Function_Temp extends Values_Automatik implements
		Parcelable {
  
  public int TR_HK_Umschaltart; // Umschaltart Heizen/Kühlen
  	//0x00 = Über DPT1.001 aufgrund Objektwert
  	//0x01 = Automatisch über Grenzwerte
  	//0x02 = Über Sendeparameter 0x34
  	//0x03 = Automatisch über GLT
  public int TR_Anzahl_Stellgroessen_pro_HeizenKuehlen; // Anzahl Stellgrößen pro Heizen/Kühlen	
  	// 0x00 = 1 Stellgröße
  	// 0x01 = 2 Stellgrößen
  	// 0x02 = 1 Stellgröße + je 1 Stellgröße für Zusatzheizen und Zusatzkühlen	
  public int TR_Belimo_Stellgroesse_Verwenden;
  public int TR_Stellgroesse_Sendeaenderung;
  public int TR_Totzone;
    
  /**
   * The no-arg constructor sets this to 10.
   */
  public int TR_Sollwert_Schrittweite; //Sollwert Schrittweite
    
  ///KO 3 Solltemperatur begrenzung /-------Soll Temp---
  public int TR_Sollwert_Komf_Heizen_in_deziGrad;
  public int TR_Sollwert_Komf_Heizen_Min_in_deziGrad;
  public int TR_Sollwert_Komf_Heizen_Max_in_deziGrad;
  
  /**
   * The no-arg constructor sets only the bounds, 10 and 20, and leaves the setpoint at 0.
   */
  public int TR_Sollwert_Komf_Kuehlen_in_deziGrad;
  public int TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad;
  public int TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad;
  
  /**
   * The no-arg constructor picks 2.
   */
  public int TR_Sollwert_Basissollwert; //per ETS einstellbar  0 = Komfort, 1 = Standby, 2 = ECO

  /**
   * The no-arg defaults are 5 for the shift, 2 for Min and 5 for Max, so the shift starts at its
   * upper bound.
   */
  public int TR_Sollwert_Basis_Verschiebung;
  public int TR_Sollwert_Min_Basis_Verschiebung; 
  public int TR_Sollwert_Max_Basis_Verschiebung;
  
  /**
   * The standby and ECO triples follow the comfort pattern; no constructor sets them, so they are
   * 0 until read from a parcel.
   */
  public int TR_Sollwert_Standby_Heizen_in_deziGrad;
  public int TR_Sollwert_Standby_Heizen_Min_in_deziGrad;
  public int TR_Sollwert_Standby_Heizen_Max_in_deziGrad;
  
  public int TR_Sollwert_Standby_Kuehlen_in_deziGrad;
  public int TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad;
  public int TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad;
  
  public int TR_Sollwert_ECO_Heizen_in_deziGrad;
  public int TR_Sollwert_ECO_Heizen_Min_in_deziGrad;
  public int TR_Sollwert_ECO_Heizen_Max_in_deziGrad;
  
  public int TR_Sollwert_ECO_Kuehlen_in_deziGrad;
  public int TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad;
  public int TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad;
  
  /**
   * Only stored and parcelled; nothing in this class derives setpoints from these offsets.
   */
  public int TR_Sollwert_Standby_Absenkung_Heizen;
  public int TR_Sollwert_Standby_Anhebung_Kuehlen;
  public int TR_Sollwert_ECO_Absenkung_Heizen;    
  public int TR_Sollwert_ECO_Anhebung_Kuehlen;
      
  /**
   * Frost and heat thresholds in tenths of a degree, each with a delay in seconds, as the names
   * say; none has a default.
   */
  public int TR_Sollwert_Frost_in_deziGrad;
  public int TR_Sollwert_Frost_Verz_in_Sek;
  
  public int TR_Sollwert_Hitze_in_deziGrad;
  public int TR_Sollwert_Hitze_Verz_in_Sek;
    
  public int TR_Komfort_Verlaengerung_Zeit_KO_PA;
    
  public int TR_Heizen_2_Regelungsart; // 0x00 = Automatisch über primäre Regelungsart, 0x01 = Regelungsart wie bei Heizen 1
  public int TR_Heizen_2_Stellgroessenart; // 0x00 = Automatisch, 0x01 = Stetig  wie bei Heizen 1
  public int TR_Kuehlen_2_Regelungsart; // 0x00 = Automatisch über primäre Regelungsart, 0x01 = Regelungsart wie bei Kühlen 1
  public int TR_Kuehlen_2_Stellgroessenart; // 0x00 = Automatisch, 0x01 = Stetig  wie bei Kühlen 1
  
  /**
   * The no-arg constructor sets this to 1.
   */
  public int TR_Aktiv;
  
  /**
   * The no-arg constructor gives Stellgr_H1 the value 10; the other three stay 0.
   */
  public int Stellgr_H1;
  public int Stellgr_H2; 
  public int Stellgr_K1; 
  public int Stellgr_K2; 
  
  public int Stellgr_Belimo;
  public int TR_Art;  //0x00 = 1A, 0x02 = 2 PI, 0x01=Zweipunkt
  public int TR_Modusumschaltart; //  0x00 = via 1010 und 0 = Komfort, 1 = Standby, 2 = ECO, 0x01 =auf GA und Komfort/Stby/ECO über Parameter, 0x02 = und Komfort/Stby/ECO über Zeitfunktionen, 0x03 = und Sperren und Aufheben  über Objektwert
  /**
   * The no-arg constructor starts in mode 1.
   */
  public int Modus_Aktuell; // Comfort 0, Standy 1, ECO 2, Frost 3
  
  //Sperren Sperr Sperrobjekt blockiert
  public int Regler_Sperrstatus;
  
  public int Objektwert_Modus_1;
  public int Heizen_Oder_Kuehlen_Flag;  //0 = Heizen, 1 = Kühlen 
  
  public int Modus_Vor_Schutz;
    
  public int Komfortverlaengerung_Aktiv; 
    
  public int Komfortverlaengerung_Zeit_Aktuell; // 1 Std= 60 * 60, 2 Std= 120 * 60
      
  public int Hitzeschutz_aktiv; //0x00 = Hitzeschutz deaktiv, 0x01 = Hitzeschutz_aktiv
  public int Frostschutz_aktiv;
  
  public int Status_Heizen_Oder_Kuehlen_bei_Schutz; // 0 Heizen 1 Kuehlen
  /**
   * No default; it travels last in the parcel.
   */
  public int TR_Per_Taste_Waehlbare_Modi;
  
	/**
	 * Fixes automatikFunction through the base constructor, then seeds the defaults listed on the
	 * fields above; fields not named here stay 0.
	 */
	public Values_Automatik_Function_Temp(){		
		super(Values_Automatik.TEMPERATURREGLER);		
		TR_Aktiv = 1;		
		Stellgr_H1 = 10;
		Modus_Aktuell = 1;
		TR_Sollwert_Schrittweite = 10;
		
		TR_Sollwert_Komf_Heizen_Min_in_deziGrad = -100;
		TR_Sollwert_Komf_Heizen_Max_in_deziGrad = 300;
		
		TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad = 10;
		TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad = 20;
				
		TR_Sollwert_Basissollwert = 2;
				
				
		TR_Sollwert_Basis_Verschiebung = 5;
		TR_Sollwert_Min_Basis_Verschiebung = 2;
		TR_Sollwert_Max_Basis_Verschiebung=5;		
		
	}
	
	/**
	 * Private and reached only through CREATOR. It does not call the no-arg constructor, so none
	 * of its defaults apply; every field comes from the parcel, including automatikFunction read
	 * by super(in).
	 */
	private Values_Automatik_Function_Temp(final Parcel in){
		super(in);
		TR_HK_Umschaltart = in.readInt();
		TR_Anzahl_Stellgroessen_pro_HeizenKuehlen=in.readInt();
		TR_Belimo_Stellgroesse_Verwenden=in.readInt();
		TR_Stellgroesse_Sendeaenderung=in.readInt();
		TR_Totzone=in.readInt();
		// The reads follow the field declarations in order, group by group.
		TR_Sollwert_Schrittweite = in.readInt();
		
		TR_Sollwert_Komf_Heizen_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Heizen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Heizen_Max_in_deziGrad = in.readInt();
		
		TR_Sollwert_Komf_Kuehlen_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad = in.readInt();
		
		TR_Sollwert_Basissollwert = in.readInt();		
		
		TR_Sollwert_Basis_Verschiebung = in.readInt();
		TR_Sollwert_Min_Basis_Verschiebung = in.readInt();		
		TR_Sollwert_Max_Basis_Verschiebung=in.readInt();
		
		TR_Sollwert_Standby_Heizen_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Heizen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Heizen_Max_in_deziGrad = in.readInt();
		
		TR_Sollwert_Standby_Kuehlen_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad = in.readInt();
		
		TR_Sollwert_ECO_Heizen_in_deziGrad = in.readInt();		
		TR_Sollwert_ECO_Heizen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Heizen_Max_in_deziGrad = in.readInt();
		
		TR_Sollwert_ECO_Kuehlen_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad = in.readInt();
		TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad= in.readInt();


		// The four offsets come after the ECO cooling triple in both the reader and the writer.
		TR_Sollwert_Standby_Absenkung_Heizen=in.readInt();
		TR_Sollwert_Standby_Anhebung_Kuehlen=in.readInt();
		TR_Sollwert_ECO_Absenkung_Heizen=in.readInt();
		TR_Sollwert_ECO_Anhebung_Kuehlen=in.readInt();
		
		TR_Sollwert_Frost_in_deziGrad=in.readInt();
		TR_Sollwert_Frost_Verz_in_Sek=in.readInt();		
		TR_Sollwert_Hitze_in_deziGrad=in.readInt();
		TR_Sollwert_Hitze_Verz_in_Sek=in.readInt();
		
		TR_Komfort_Verlaengerung_Zeit_KO_PA=in.readInt();
			    
		// The read order at this point pairs with the writer.
		TR_Heizen_2_Regelungsart=in.readInt();
		TR_Heizen_2_Stellgroessenart=in.readInt();
		TR_Kuehlen_2_Regelungsart=in.readInt();
		
		TR_Kuehlen_2_Stellgroessenart=in.readInt();		
		TR_Aktiv = in.readInt();		
		
		// The four control values precede Stellgr_Belimo and TR_Art, matching the writer.
		Stellgr_H1 = in.readInt();
		Stellgr_H2 = in.readInt();
		Stellgr_K1 = in.readInt();
		Stellgr_K2 = in.readInt();
		Stellgr_Belimo = in.readInt();
		TR_Art = in.readInt();
		
		// State fields follow the configuration; a mismatch here would put a mode value into the
		// lock status field and shift everything after it.
		TR_Modusumschaltart=in.readInt(); 
		Modus_Aktuell=in.readInt();		
		Regler_Sperrstatus=in.readInt();
		Objektwert_Modus_1=in.readInt();
		Heizen_Oder_Kuehlen_Flag=in.readInt();
		
		Modus_Vor_Schutz=in.readInt();
		Komfortverlaengerung_Aktiv=in.readInt();
		Komfortverlaengerung_Zeit_Aktuell=in.readInt();
		Hitzeschutz_aktiv=in.readInt();
		
		Frostschutz_aktiv=in.readInt();		
		Status_Heizen_Oder_Kuehlen_bei_Schutz=in.readInt(); // 0 Heizen 1 Kuehlen		
		TR_Per_Taste_Waehlbare_Modi=in.readInt();
		
	}
	
	
/**
 * Base fields go first, then sixty ints in the same order the Parcel constructor reads them.
 */
public  void writeToParcel(final Parcel dest, final int flags) {
	super.writeToParcel(dest, flags);
		
		dest.writeInt(TR_HK_Umschaltart);
		dest.writeInt(TR_Anzahl_Stellgroessen_pro_HeizenKuehlen);
			dest.writeInt(TR_Belimo_Stellgroesse_Verwenden);
			dest.writeInt(TR_Stellgroesse_Sendeaenderung);
			dest.writeInt(TR_Totzone);
			dest.writeInt(TR_Sollwert_Schrittweite);
			
			// Each setpoint triple is written as value, Min, Max, the order the reader expects.
			dest.writeInt(TR_Sollwert_Komf_Heizen_in_deziGrad);
			dest.writeInt(TR_Sollwert_Komf_Heizen_Min_in_deziGrad);
			dest.writeInt(TR_Sollwert_Komf_Heizen_Max_in_deziGrad);
			
			dest.writeInt(TR_Sollwert_Komf_Kuehlen_in_deziGrad);
			dest.writeInt(TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad);
			dest.writeInt(TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad);
			
			dest.writeInt(TR_Sollwert_Basissollwert);
			
			
			dest.writeInt(TR_Sollwert_Basis_Verschiebung);
			dest.writeInt(TR_Sollwert_Min_Basis_Verschiebung);
			dest.writeInt(TR_Sollwert_Max_Basis_Verschiebung);
			
			dest.writeInt(TR_Sollwert_Standby_Heizen_in_deziGrad);
			dest.writeInt(TR_Sollwert_Standby_Heizen_Min_in_deziGrad);
			dest.writeInt(TR_Sollwert_Standby_Heizen_Max_in_deziGrad);
			
			dest.writeInt(TR_Sollwert_Standby_Kuehlen_in_deziGrad);
			dest.writeInt(TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad);
			dest.writeInt(TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad);
			
			dest.writeInt(TR_Sollwert_ECO_Heizen_in_deziGrad);			
			dest.writeInt(TR_Sollwert_ECO_Heizen_Min_in_deziGrad);
			dest.writeInt(TR_Sollwert_ECO_Heizen_Max_in_deziGrad);
			
			dest.writeInt(TR_Sollwert_ECO_Kuehlen_in_deziGrad);
			dest.writeInt(TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad);
			dest.writeInt(TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad);

			// Offsets, then the frost and heat pairs, matching the reader.
			dest.writeInt(TR_Sollwert_Standby_Absenkung_Heizen);
			dest.writeInt(TR_Sollwert_Standby_Anhebung_Kuehlen);
			dest.writeInt(TR_Sollwert_ECO_Absenkung_Heizen);
			dest.writeInt(TR_Sollwert_ECO_Anhebung_Kuehlen);
			
			dest.writeInt(TR_Sollwert_Frost_in_deziGrad);
			dest.writeInt(TR_Sollwert_Frost_Verz_in_Sek);
			dest.writeInt(TR_Sollwert_Hitze_in_deziGrad);
			dest.writeInt(TR_Sollwert_Hitze_Verz_in_Sek);
			
			dest.writeInt(TR_Komfort_Verlaengerung_Zeit_KO_PA);
				  
			dest.writeInt(TR_Heizen_2_Regelungsart);
			dest.writeInt(TR_Heizen_2_Stellgroessenart);
			dest.writeInt(TR_Kuehlen_2_Regelungsart);
			dest.writeInt(TR_Kuehlen_2_Stellgroessenart);
			
			// TR_Aktiv comes before the control values, the same as on the reading side.
			dest.writeInt(TR_Aktiv);
			dest.writeInt(Stellgr_H1);
			dest.writeInt(Stellgr_H2); 
			dest.writeInt(Stellgr_K1); 
			dest.writeInt(Stellgr_K2); 
			
			dest.writeInt(Stellgr_Belimo);			
			dest.writeInt(TR_Art);
			
			// From here on the state fields are written; the reader takes them in this order after
			// TR_Art.
			dest.writeInt(TR_Modusumschaltart);
			dest.writeInt(Modus_Aktuell); // Comfort 0, Standy 1, ECO 2, Frost 3
			//Sperren Sperr Sperrobjekt blockiert
			dest.writeInt(Regler_Sperrstatus);
			dest.writeInt(Objektwert_Modus_1);
			
			dest.writeInt(Heizen_Oder_Kuehlen_Flag);  //0 = Heizen, 1 = Kühlen 
			  
			dest.writeInt(Modus_Vor_Schutz);
			  
			dest.writeInt(Komfortverlaengerung_Aktiv); 
			    
			dest.writeInt(Komfortverlaengerung_Zeit_Aktuell); // 1 Std= 60 * 60, 2 Std= 120 * 60
			      
			dest.writeInt(Hitzeschutz_aktiv); //0x00 = Hitzeschutz deaktiv, 0x01 = Hitzeschutz_aktiv
			  
			dest.writeInt(Frostschutz_aktiv);
			  
			dest.writeInt(Status_Heizen_Oder_Kuehlen_bei_Schutz); // 0 Heizen 1 Kuehlen			
			
			dest.writeInt(TR_Per_Taste_Waehlbare_Modi);
			
	}
	
	/**
	 * Needed so Android can rebuild this subclass with its own fields, not only the base record.
	 */
	public  static final Parcelable.Creator<Values_Automatik_Function_Temp> CREATOR = new Parcelable.Creator<Values_Automatik_Function_Temp>() {

		 public Values_Automatik_Function_Temp createFromParcel(final Parcel in) {
			return new Values_Automatik_Function_Temp(in);
		}

		    public Values_Automatik_Function_Temp[] newArray(final int size) {
			return new Values_Automatik_Function_Temp[size];
		}
	};
	
	/**
	 * 0 tells Android the parcel holds no file descriptors or other special objects.
	 */
	@Override
	public int describeContents() {		
		return 0;
	}
	
}
