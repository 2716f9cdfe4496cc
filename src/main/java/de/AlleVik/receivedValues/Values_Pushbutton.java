/*
 * Describes a pushbutton element: display texts for on and off, scaling factors, short and long
 * times, value limits, symbol ids and flags for which values to show. The field values move
 * through Android Parcels via CREATOR, the private Parcel constructor and writeToParcel, which
 * must keep the same order after the Element part. requestValue uses id_funktion, and for some
 * codes isEditierbar or the show flags, to pick the next value position to ask for, with -99
 * meaning none. The two-argument constructor fixes the function code at 110.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Values_Pushbutton extends Element {

  /**
   * Passed to the Element constructor by the two-argument constructor below.
   */
  static final int id_button = 0;


  public boolean isEditierbar;
  public boolean goInIdleAfterRelease;
  public List<String> text_fuer_eins;
  public List<String> text_fuer_null;
  public int faktorA;
  public int faktorB; 
  public int value2;
  public String stringValue; 
  public int timelong;
  public int timeshort; 
  public double minimalwert;
  public double maximalwert;
  public int id_form;
  public String id_symbol_an;
  public String id_symbol_aus;
  public boolean dimmingstatus;
  
  public double startwert;
  public boolean showfirstValue;
  public boolean showsecondvalue;


  /**
   * Sets id_funktion to 110, which requestValue treats like the switching group: it answers 0 for
   * any position except 0. stringValue starts as null.
   */
  public Values_Pushbutton(int id_form, int idElementCorloNorm) {
	    super(id_button);
	    this.text_fuer_eins= new ArrayList<String>();
	    this.text_fuer_null= new ArrayList<String>();
	    
	    this.idElementCorloNorm = idElementCorloNorm;
	    this.id_form = id_form;
	    this.id_funktion = 110;
	    this.stringValue = null;
	    
	  }
  
  /**
   * Only the two text lists are created; every other field keeps its default until set or read
   * from a Parcel.
   */
  public Values_Pushbutton() {
	  this.text_fuer_eins= new ArrayList<String>();
	    this.text_fuer_null= new ArrayList<String>();
	    
	  }
  
  /* Returns the next value position to request for this function, or -99 if none. */
  public int requestValue (int valuePosition) { 
		// Stays -99 when id_funktion matches no case or when the matching case's condition fails.
		int result = -99;
				
                 switch (this.id_funktion) {
                      // For example, position 3 gives 0, while position 0 gives -99 because
                      // position 0 has already been requested.
                      case 1://  Ein/Aus/dimmen
                    	  if (valuePosition != 0)
                    	  	result = 0;
                          break;
                      case 10: /// Sperren
                      case 11: // automatik
                      case 12:
                      case 15:
                      case 16:
                      case 17:
                      case 20:
                      case 21:
                      case 22:
                      case 25:
                      case 30:
                      case 5: /// Szenen
                      case 6:
                      case 105:
                      case 106: 	  
                      case 110:
                      case 120:
                      case 121://markise
                    	  if (valuePosition != 0)
                        	  	result = 0;
                              break;
                      //jalousie, markise ...
                      case 125:  // lamelle
                      case 126:  // lage
                      case 127:
                      case 130: // jalousie
                      case 131:
                      case 132:
                      case 135: // stoff
                      case 136:
                      case 137:
                      case 145: //pixel
                    	  // Blind, awning and fabric codes request position 0 only when the
                    	  // element is editable; with isEditierbar false they always give -99.
                    	  if ((valuePosition != 0) && isEditierbar)
                        	  	result = 0;
                              break; 
                      //luefter
                      case 150:
                      case 151:
                      case 152: 
                    	  // Fan codes step through 0 and 2: position 5 gives 0, position 0 gives
                    	  // 2, and position 2 gives -99.
                    	  if ((valuePosition != 0) && (valuePosition != 2))
                        	  result = 0;
                    	  else if (valuePosition != 2)
              				  result = 2;	  
                          break;           
                  	 case 160://als trigger für wertübergabe
                      case 161: 	 
                    	  // Traces: position 0 with showfirstValue gives 2; position 0 with only
                    	  // showsecondvalue gives 3; position 2 with showsecondvalue gives 3;
                    	  // position 3 always gives -99.
                    	  if ((valuePosition != 2) && (valuePosition != 3) && showfirstValue )
                        	  result = 2;
                    	  else if ((valuePosition != 3) && showsecondvalue )
                        	  result = 3;
                          break;
                 }
				
                 return result; 
     
 }

    
	/**
	 * Android looks up this static field by name; createFromParcel delegates to the private
	 * constructor and newArray returns null-filled arrays.
	 */
	public static final Parcelable.Creator<Values_Pushbutton> CREATOR = new  Parcelable.Creator<Values_Pushbutton>() {
				public Values_Pushbutton createFromParcel(Parcel in) {
					return new Values_Pushbutton(in);					
					}

				public Values_Pushbutton[] newArray(int size) {
					return new Values_Pushbutton[size];
					}
				};

		
		/**
		 * Reads positionally in writeToParcel's order after Element's data. Flags here decode as
		 * nonzero means true, unlike the exact-1 test used in Values_Automatik_Functions.
		 */
		private Values_Pushbutton(Parcel in) {
			super(in);

		
			  this.startwert =  in.readDouble();
			  this.isEditierbar = in.readInt()!=0? true : false;;
			  this.goInIdleAfterRelease = in.readInt()!=0? true : false;
			  this.dimmingstatus = in.readInt()!=0? true : false;
			  
			  // Fresh lists are needed because readList appends into the list it is given rather
			  // than creating one.
			  this.text_fuer_eins = new ArrayList<String>();
			  this.text_fuer_null = new ArrayList<String>();
			  in.readList(this.text_fuer_eins, String.class.getClassLoader());
			  in.readList(this.text_fuer_null, String.class.getClassLoader());
			  this.faktorA =  in.readInt();
			  this.faktorB =  in.readInt();
			  this.showfirstValue = in.readInt()!=0? true : false;
			  this.showsecondvalue = in.readInt()!=0? true : false;
			  this.value2 = in.readInt();  
			  this.timelong =  in.readInt();
			  this.timeshort = in.readInt();  
			  // writeString and readString carry a null value through, so a null stringValue or
			  // symbol id comes back as null.
			  this.stringValue = in.readString();
			  this.minimalwert = in.readDouble(); 
			  this.maximalwert = in.readDouble();
			  this.id_form = in.readInt();  
			  this.id_symbol_an = in.readString();
			  this.id_symbol_aus = in.readString();
					  
		  }    	
		

		/**
		 * The writes must mirror the Parcel constructor one for one; a type mismatch, such as
		 * writing an int where readDouble follows, shifts every later field.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			
			out.writeDouble(this.startwert);
			out.writeInt(this.isEditierbar ? 1 : 0);
		    out.writeInt(this.goInIdleAfterRelease ? 1 : 0);
		    out.writeInt(this.dimmingstatus ? 1 : 0);
		    
		    // Each list is written with its length and elements and read back with String's class
		    // loader.
		    out.writeList(this.text_fuer_eins);
		    out.writeList(this.text_fuer_null);
		    
		    out.writeInt(this.faktorA); 
		    out.writeInt(this.faktorB);
		    
		    out.writeInt(this.showfirstValue ? 1 : 0);
		    out.writeInt(this.showsecondvalue ? 1 : 0);
		       
		    out.writeInt(this.value2);
		    out.writeInt(this.timelong); 
		    out.writeInt(this.timeshort);
		    out.writeString(this.stringValue);
		    out.writeDouble(this.minimalwert);
		    out.writeDouble(this.maximalwert);
		    out.writeInt(this.id_form); 
		    out.writeString(this.id_symbol_an);
		    out.writeString(this.id_symbol_aus);
		    
			
		}

}
