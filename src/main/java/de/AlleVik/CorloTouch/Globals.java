/*
 * Holds shared constants: package-private room-type codes, size limits, element type codes and a
 * nested tree of setting-menu identifiers. The menu tree numbers IDs by nesting: a top group has a
 * one-digit ID, its children append a digit (BILDSCHIRM 2, HELLIGKEIT 20, HELLIGKEITSREGELUNG
 * 200), and controls append one more (its TOGGLEBUTTON 2000, DREHREGLER0 2001). For each top group
 * the ID is its listPositionStringArray plus one. No two ID or control constants in the tree share
 * a value.
 */
package de.AlleVik.CorloTouch;

public class Globals {
	/**
	 * String codes per room type, visible only inside this package.
	 */
	final static String HAUS = "i0236";
	final static String ESSZIMMER = "i0237";
	final static String WOHNZIMMER = "i0238";
	final static String KUECHE = "i0239";
	final static String KINDERZIMMER = "i0240";
	final static String BADEZIMMER = "i0241";
	final static String SCHLAFZIMMER = "i0242";
	final static String GARDEROBE = "i0243";
	final static String GARAGE = "i0244";
	final static String CARPORT = "i0245";
	final static String GARTEN = "i0246";
	final static String HAUSWIRTSCHAFTSRAUM = "i0247";
	final static String ABSTELLRAUM = "i0248";
	final static String WASCHKUECHE = "i0249";
	
	public static final int MAXANZAHLSPRACHENEDITIERBAR = 6;
	public static final int MAX_ELEMENTS_PER_PAGE = 6;
	/**
	 * Element type codes 0 to 3.
	 */
	public static final int PUSHBUTTON = 0;
	public static final int WIPPE = 1;
	public static final int DREHREGLER = 2;
	public static final int SPACEHOLDER = 3;
	/**
	 * Holds the same value 3 as SPACEHOLDER; the two can only be told apart by where the value is
	 * read.
	 */
	public final static int UEBERKNXBUS = 3;
	public final static int MAX_LAENGE_AUTOMATIKNAME = 15;
	public final static int MAX_LAENGE_ZUGANGSCODES = 8;
	/**
	 * Match the octet counts of a MAC address and an IPv4 address.
	 */
	public final static int LENGTH_MACADDRESS = 6;
	public final static int LENGTH_IPADDRESS = 4;

	// setting Menu //

	public static final class settingMenuGroup {

		public static final class BILDSCHIRM{
			public static final int listPositionStringArray = 1;
			public static final int ID = 2;

			public static final class HELLIGKEIT{
				/**
				 * Position of this child in the group's expandable list, separate from its ID.
				 */
				public static final int childposition = 0; // in der Liste
				public static final int ID = 20;

				public static final class HELLIGKEITSREGELUNG{
					public static final int ID = 200;
					/**
					 * Controls are ID*10 plus an offset, so this child's controls run 2000 to
					 * 2002.
					 */
					public static final int TOGGLEBUTTON = ID * 10; 
					public static final int DREHREGLER0 = ID * 10 + 1; 
					public static final int RADIOBUTTONGROUP= ID * 10 + 2; 
				}
				public static final class ABSCHALTFUNKTION{
					public static final int ID = 201;
					public static final int TOGGLEBUTTON = ID * 10; 
					public static final int CHECKBOX0 = ID * 10 + 1;
					public static final int SPINNER0 = ID * 10 + 2;
				}
			}
			public static final class BILDSCHIRMSCHONER{		
				public static final int childposition = 1; // in der Liste
				public static final int ID = 21;

				/**
				 * Screen-saver controls use offsets 0 to 4, giving 2100 to 2104.
				 */
				public static final class BILDSCHIRMAUS{
					public static final int ID = 210;
					public static final int TOGGLEBUTTON = ID * 10; 
					public static final int SPINNER = ID * 10 + 1; 
					public static final int CHECKBOX = ID * 10 + 2;
					public static final int SPINNERAUSWAHL = ID * 10 + 3;
					public static final int SPINNERAUSWAHLBILD = ID * 10 + 4;
				}
			}
			public static final class STARTSEITE{
				public static final int ID = 22;
				public static final int childposition = 2;
			}
			/**
			 * Leaf entry: an ID and list position but no control constants.
			 */
			public static final class NICHTBERudcHRENAKTION{
				public static final int childposition = 3;
				public static final int ID = 23;
			}
		}

		public static final class AMBIENTEBELEUCHTUNG{
			public static final int listPositionStringArray = 2;
			public static final int ID = 3;

			public static final class HELLIGKEITAMBI{
				public static final int childposition = 0; // in der Liste
				public static final int ID = 30;

				public static final class HELLIGKEITSREGELUNG{
					public static final int ID = 300;
					public static final int TOGGLEBUTTON = ID * 10; 
					public static final int DREHREGLER0 = ID * 10 + 1; 
					public static final int RADIOBUTTON= ID * 10 + 2; 
				}
				public static final class ABSCHALTFUNKTION{
					public static final int ID = 301;
					public static final int TOGGLEBUTTON = ID * 10; 
					public static final int CHECKBOX0 = ID * 10 + 1;
					public static final int SPINNER0 = ID * 10 + 2;
				}
			}
			public static final class FARBE{
				public static final int childposition = 1; // in der Liste
				public static final int ID = 31;

				/**
				 * Offsets are not in source order: DREHREGLER 310, CHECKBOX 311, RADIOBUTTONS 312.
				 */
				public static final int DREHREGLER = ID * 10; 
				public static final int RADIOBUTTONS= ID * 10 + 2; 
				public static final int CHECKBOX = ID * 10 + 1;
			}
		}

		/**
		 * Unlike BILDSCHIRM and AMBIENTEBELEUCHTUNG, this group has no child classes; its controls
		 * sit directly at 40 to 44.
		 */
		public static final class ALARM{
			public static final int listPositionStringArray = 3;
			public static final int ID = 4;
			public static final int checkboxBlink = 40;
			public static final int checkboxTon = 41;
			public static final int checkBoxVonSDKarte = 42;
			public static final int spinnerBildCorlo = 43;
			public static final int spinnerBildSD = 44;
		}

		public static final class ZEITSCHALTUHR{
			public static final int listPositionStringArray = 4;
			public static final int ID = 5;
			/**
			 * Uses every value from 50 to 59, so no ID is left in this decade.
			 */
			public static final int ZEITVON = 50;
			public static final int ZEITBIS = 51;
			public static final int CHECKBOXGROUP = 52;
			public static final int MONTAG = 53;
			public static final int DIENSTAG = 54;
			public static final int MITTWOCH = 55;
			public static final int DONNERSTAG = 56;
			public static final int FREITAG = 57;
			public static final int SAMSTAG = 58;
			public static final int SONNTAG = 59;			
		}

		public static final class WECKER{
			public static final int listPositionStringArray = 5;
			public static final int ID = 6;
			/**
			 * Flat control IDs 60 to 65, following the ALARM pattern.
			 */
			public static final int CHECKBOXEIN = 60;
			public static final int ZEITCLOCK = 61;
			public static final int SPINNERDAUER = 62;
			public static final int SPINNERWIEDERHOLUNG = 63;
			public static final int CHECKBOXTON = 64;
			public static final int CHECKBOXBLINKT = 65;
		}

		public static final class SPRACHE{
			/**
			 * List position 0 puts this group first, with ID 1.
			 */
			public static final int listPositionStringArray = 0;
			public static final int ID = 1;

			// der Child innerhalb des Lautsprechenexpandablelist
			public static final class system{
				/**
				 * Seven language entries, 100 to 106.
				 */
				public static final int childposition = 0;
				public static final int ID = 10;
				public static final int Deutsch = ID * 10; 
				public static final int Italiano= ID * 10 + 1; 
				public static final int Polish = ID * 10 + 2; 
				public static final int Espaniol= ID * 10 + 3; 
				public static final int Nederland= ID * 10 + 4; 
				public static final int English= ID * 10 + 5; 
				public static final int Francais= ID * 10 + 6; 
			}
			public static final class text{
				/**
				 * Six entries, 110 to 115; unlike system there is no Francais.
				 */
				public static final int childposition = 1;
				public static final int ID = 11;
				public static final int Deutsch = ID * 10; 
				public static final int Italiano= ID * 10 + 1; 
				public static final int Polish = ID * 10 + 2; 
				public static final int Espaniol= ID * 10 + 3; 
				public static final int Nederland= ID * 10 + 4; 
				public static final int English= ID * 10 + 5; 
			}
		}
	}
}
