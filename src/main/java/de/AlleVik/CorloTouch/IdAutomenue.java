/*
 * Holds the numeric identifiers of the automation menus as compile-time int constants and has no
 * behaviour of its own. Each nested class is one menu group with its own ID. Inside a group, each
 * section class carries a section ID and a position, and its remaining constants number the single
 * settings of that section. In most sections a setting's number is the section ID followed by one
 * more digit, so AutomatikAllgeimein's sections 10 to 18 own settings 110 to 181. These are static
 * final primitives, so callers compile the values in and must be rebuilt after any change here.
 */
package de.AlleVik.CorloTouch;

public class IdAutomenue
{
	/**
	 * Group ID 1; its sections are numbered 10 to 18, and their childposition values run 0 to 8 in
	 * the same order, so childposition equals section ID minus 10 throughout this group.
	 */
	public static final class AutomatikAllgeimein
	{
		public static final int ID = 1;

		/**
		 * Like DAEMMERUNG and LudcFTUNGSSPERRE, this section carries only its ID and childposition
		 * and declares no setting numbers.
		 */
		public static final class WINDALARM
		{
			public static final int childposition = 0;
			public static final int ID = 10;
		}

		/**
		 * Settings 110 and 111 are section ID 11 with a trailing 0 and 1.
		 */
		public static final class OEFFNUNGSBEGRENZUNG
		{
			public static final int BEGINN = 110;
			public static final int ENDE = 111;
			public static final int childposition = 1;
			public static final int ID = 11;
		}

		public static final class DAEMMERUNG
		{
			public static final int childposition = 2;
			public static final int ID = 12;
		}

		/**
		 * The setting numbers are not declared in numeric order: AUSFAHR is 130, EINFAHRKURZ 131
		 * and EINFAHRLANG 132.
		 */
		public static final class FAHRVERZud6GERUNG
		{
			public static final int EINFAHRLANG = 132;
			public static final int AUSFAHR = 130;
			public static final int EINFAHRKURZ = 131;
			public static final int childposition = 3;
			public static final int ID = 13;
		}

		public static final class LudcFTUNGSSPERRE
		{
			public static final int childposition = 4;
			public static final int ID = 14;
		}

		public static final class HITZESCHUTZ
		{
			public static final int TEMPERATUR = 150;
			public static final int HYSTERESE = 151;
			public static final int childposition = 5;
			public static final int ID = 15;
		}

		public static final class NACHTRudcCKKudcHLUNG
		{
			public static final int STARTENAB = 160;
			public static final int LÄNGERALS = 161;
			public static final int childposition = 6;
			public static final int ID = 16;
		}

		/**
		 * With four settings, 170 to 173, this is the largest section of the group.
		 */
		public static final class FROSTSCHUTZ
		{
			public static final int STARTEBEI = 170;
			public static final int BISZU = 171;
			public static final int BEENDEAB = 172;
			public static final int FUERMEHRALS = 173;
			public static final int childposition = 7;
			public static final int ID = 17;
		}

		public static final class AUTOMATIKRESET
		{
			public static final int RESETUM = 180;
			public static final int RESETAB = 181;
			public static final int childposition = 8;
			public static final int ID = 18;
		}
	}

	/**
	 * The group ID is 10, yet its sections use 20 and 21 rather than a prefix of 10, and their
	 * settings run 200 to 203 and 210 to 211. The value 20 is also AutomatikJalousie's group ID,
	 * so any lookup must know whether it is matching a group or a section.
	 */
	public static final class AutomatikLicht
	{
		public static final int ID = 10;
		public static final class Beleuchtung
		{
				public static final int EIN = 200;
				public static final int DIMMEIN = 201;
				public static final int DIMMAUS = 202;
				public static final int ZEITFENSTER = 203;
				public static final int childposition = 0;
				public static final int ID = 20;
		}

		public static final class AutoReset
				{
				public static final int RESETUHRZEIT = 210;
				public static final int RESETNACHWARTEZEIT = 211;
				public static final int childposition = 1;
				public static final int ID = 21;
		}
	}

	/**
	 * The Jalousie, Markise and Rolllo groups declare only a group ID (20, 30 and 40) and no
	 * sections.
	 */
	public static final class AutomatikJalousie
	{
		public static final int ID = 20;
	}

	public static final class AutomatikMarkise
	{
		public static final int ID = 30;
	}

	public static final class AutomatikRolllo
	{
		public static final int ID = 40;
	}

	/**
	 * The group ID 50 is not a prefix of its section IDs. Sections 60 to 69 follow the
	 * section-plus-digit pattern, with childposition equal to section ID minus 60. The last two
	 * sections use five-digit IDs 10070 and 10071, with settings from 10700 upward.
	 */
	public static final class AutomatikFenster
	{
		public static final int ID = 50;
		/**
		 * Eight settings, 600 to 607. AutomatikLuefter.Lueftung repeats the first seven as 700 to
		 * 706 but has no STUFENANZAHL.
		 */
		public static final class Lueftung
		{
			public static final int LUEFTENNACHINNENTEMP = 600;
			public static final int INNENTEMPERATUR = 601;
			public static final int LUEFTENNACHFEUCHTIGKEIT = 602;
			public static final int LUEFTFEUCHTIGKEIT = 603;
			public static final int LUEFTENNACHCO2 = 604;
			public static final int CO2AB = 605;
			public static final int CO2BIS = 606;
			public static final int STUFENANZAHL = 607;
			public static final int childposition = 0;
			public static final int ID = 60;
		}
		public static final class Nachtrueckkuehlung
				{
						public static final int ZEITRAUM = 610;
						public static final int RAUMTEMPERATUR = 611;
						public static final int STAERKE = 612;
						public static final int childposition = 1;
						public static final int ID = 61;
				}
		public static final class Ausentemperatursperre
		{
				public static final int VERWENDEN = 620;
				public static final int UNTERHALBTEMPERATUR = 621;
				public static final int childposition = 2;
				public static final int ID = 62;
		}
		public static final class Waermeschutz
		{
				public static final int VERWENDEN = 630;
				public static final int childposition = 3;
				public static final int ID = 63;
		}
		public static final class ZEITLUEFTEN
		{
				public static final int ZEITRAUM = 640;
				public static final int childposition = 4;
				public static final int ID = 64;
		}
		public static final class LUEFTUNGSSPERRE
		{
				public static final int VERWENDEN = 650;
				public static final int childposition = 5;
				public static final int ID = 65;
		}
		/**
		 * The ID 66 is also used by AutomatikBeschattung.AUTORESET.
		 */
		public static final class AutoReset
		{
				public static final int RESETUHRZEIT = 660;
				public static final int RESETNACHWARTEZEIT = 661;
				public static final int childposition = 6;
				public static final int ID = 66;
		}
		public static final class OEFFUNGSBEGRENZUNG
		{
				public static final int VERWENDEN = 670;
				public static final int POSITON = 671;
				public static final int childposition = 7;
				public static final int ID = 67;
		}
		public static final class ZEITSCHLIESSEN
		{
				public static final int ZEITRAUM = 680;
				public static final int childposition = 8;
				public static final int ID = 68;
		}
		public static final class FROSTSCHUTZ
		{
				public static final int VERWENDEN = 691;
				public static final int childposition = 9;
				public static final int ID = 69;
		}
		/**
		 * AutomatikBeschattung.WINDALARM reuses the ID 10070, so both groups resolve this section
		 * to the same number.
		 */
		public static final class WINDALARM
		{
				public static final int VERWENDEN = 10700;
				public static final int WINDAALRMGRENZWERT = 10701;
				public static final int WINDAALRMVERZOEGERUNG = 10702;
				public static final int childposition = 10;
				public static final int ID = 10070;
		}
		public static final class REGENALARM
		{
				public static final int VERWENDEN = 10711;
				public static final int SPALTOEFFUNGVERWENDEN = 10712;
				public static final int SPALTBREITE = 10713;
				public static final int childposition = 11;
				public static final int ID = 10071;
		}
	}

	/**
	 * Group ID 65 equals AutomatikFenster.LUEFTUNGSSPERRE's section ID. The sections here spell
	 * their position field childpostion, as AutomatikBeschattung does, so code reading positions
	 * must use that name for these two groups.
	 */
	public static final class AutomatikTemperatur
	{
		public static final int ID = 65;

		public static final class HVAC_MODUS
		{
			public static final int KOMFORT = 800;
			public static final int ECO = 801;
			public static final int KOMFROTVERLAENGERUNG = 802;
			public static final int SCHUTZ = 803;
			public static final int STANDBY = 804;
			public static final int PRIO = 805;
			public static final int childpostion = 0;
			public static final int ID = 80;
		}
		public static final class REGLEREINSTELLUNGEN
		{

			/**
			 * Nested one level deeper than the other settings. Its six numbers extend section 81
			 * by two digits, 8100 to 8105, with each mode's KUEHLEN on the even number and HEIZEN
			 * on the following odd one: KOMFORT 8100/8101, STANDBY 8102/8103, ECO 8104/8105. It
			 * declares no childpostion of its own.
			 */
			public static final class SOLLWERTESEPERAT
			{
				public static final int KOMFORTHEIZEN = 8101;
				public static final int KOMFORTKUEHLEN = 8100;
				public static final int STANDBYHEIZEN = 8103;
				public static final int STANDBYKUEHLEN = 8102;
				public static final int ECOHEIZEN = 8105;
				public static final int ECOKUEHLEN = 8104;
			}
			/**
			 * The section's direct settings run 810 to 817; the nested class's four-digit numbers
			 * start with the same 81.
			 */
			public static final int BASISWERTVERSCHIEBUNG = 810;
			public static final int BASISSOLLWERT = 811;
			public static final int KOMFORTVERLAENGERUNG_STUNDEN = 812;
			public static final int KOMFORTVERLAENGERUNG_MINUTEN = 813;
			public static final int SCHUTZKUEHLENTEMP = 814;
			public static final int SCHUTZKUEHLENZEIT = 815;
			public static final int SCHUTZHEIZENTEMP = 816;
			public static final int SCHUTZHEIZENZEIT = 817;
			public static final int childpostion = 1;
			public static final int ID = 81;
		}
		/**
		 * Each mode has a KUEHLEN/HEIZEN pair, with cooling on the even number: KOMFORT 820/821,
		 * ECO 822/823, SCHUTZ 824/825, STANDBY 826/827.
		 */
		public static final class AKTUELLESOLLWERTE
		{
			public static final int KUEHLENKOMFROT = 820;
			public static final int HEIZENKOMFORT = 821;
			public static final int KUEHLENECO = 822;
			public static final int HEIZENECO = 823;
			public static final int KUEHLENSCHUTZ = 824;
			public static final int HEIZENSCHUTZ = 825;
			public static final int KUEHLENSTANDBY = 826;
			public static final int HEIZENSTANDBY = 827;
			public static final int childpostion = 2;
			public static final int ID = 82;
		}
		public static final class AKTUELLESTELLGROESSEN
		{
			public static final int HEIZENA = 830;
			public static final int HEIZENB = 831;
			public static final int KUEHLENA = 832;
			public static final int KUEHLENB = 833;
			public static final int childpostion = 3;
			public static final int ID = 83;
		}
	}
	/**
	 * Group ID 60 equals AutomatikFenster.Lueftung's section ID. Its sections 70 to 77 have
	 * childposition equal to section ID minus 70.
	 */
	public static final class AutomatikLuefter
	{
		public static final int ID = 60;
		public static final class Lueftung
		{
			public static final int LUEFTENNACHINNENTEMP = 700;
			public static final int INNENTEMPERATUR = 701;
			public static final int LUEFTENNACHFEUCHTIGKEIT = 702;
			public static final int LUEFTFEUCHTIGKEIT = 703;
			public static final int LUEFTENNACHCO2 = 704;
			public static final int CO2AB = 705;
			public static final int CO2BIS = 706;

			public static final int childposition = 0;
			public static final int ID = 70;
		}
		public static final class Nachtrueckkuehlung
		{
			public static final int ZEITRAUM = 710;
			public static final int RAUMTEMPERATUR = 711;
			public static final int STAERKE = 712;
			public static final int childposition = 1;
			public static final int ID = 71;
		}
		public static final class Ausentemperatursperre
		{
			public static final int VERWENDEN = 720;
			public static final int UNTERHALBTEMPERATUR = 721;
			public static final int childposition = 2;
			public static final int ID = 72;
		}
		public static final class Waermeschutz
		{
			public static final int VERWENDEN = 730;
			public static final int childposition = 3;
			public static final int ID = 73;
		}
		/**
		 * Unlike AutomatikFenster.ZEITLUEFTEN, this section has a second setting, 741.
		 */
		public static final class ZEITLUEFTEN
		{
			public static final int ZEITRAUM = 740;
			public static final int LÜFTERDREHZAHL = 741;
			public static final int childposition = 4;
			public static final int ID = 74;
		}
		public static final class LUEFTUNGSSPERRE
		{
			public static final int VERWENDEN = 750;
			public static final int childposition = 5;
			public static final int ID = 75;
		}
		public static final class AutoReset
		{
			public static final int RESETUHRZEIT = 760;
			public static final int RESETNACHWARTEZEIT = 761;
			public static final int childposition = 6;
			public static final int ID = 76;
		}
		public static final class LUEFTERDREHZAHL
		{
			public static final int STARTEMIT = 770;
			public static final int ERHOEHEBIS = 771;
			public static final int childposition = 7;
			public static final int ID = 77;
		}
	}
	/**
	 * The group ID is 9. Its own sections use IDs 90 to 98, with 95 and 97 absent. ZEITOEFFNEN,
	 * FROSTSCHUTZ, WINDALARM and AUTORESET instead reuse the values 64, 69, 10070 and 66 that
	 * AutomatikFenster's sections carry, and they declare no settings.
	 */
	public static final class AutomatikBeschattung
	{
		public static final int ID = 9;
		public static final class BESCHATTUNGSART
		{
			public static final int ID = 90;
			public static final int childpostion = 0;
			public static final int BESCHATTUNGVERWENDEN = 900;
			public static final int HELLIGKEITSABHÄNGIG = 901;
			public static final int HELLIGKEIT = 902;
		}
		/**
		 * LAMELLENPOSITION is 912, and LAMELLENSTELLUNG_A to _D extend that number by one digit,
		 * 9120 to 9123, just as SOLLWERTESEPERAT extends 81.
		 */
		public static final class ANTRIEBSPOSITION
		{
			public static final int FAHRPOSITION = 910;
			public static final int LAMELLENSTELLUNG = 911;
			public static final int LAMELLENSTELLUNG_A = 9120;
			public static final int LAMELLENSTELLUNG_B = 9121;
			public static final int LAMELLENSTELLUNG_C = 9122;
			public static final int LAMELLENSTELLUNG_D = 9123;
			public static final int LAMELLENPOSITION = 912;
			public static final int ABHELLIGKEIT = 913;
			public static final int FAHRPOSITIONKURZVERWENDEN = 914;
			public static final int FAHRPOSITIONKURZ = 915;
			public static final int LAMELLENPOSTIONKURZVERWENDEN = 916;
			public static final int LAMELLENPOSITIONKURZ = 917;
			public static final int childpostion = 1;
			public static final int ID = 91;
		}
		/**
		 * The section and its first setting share the name SONNENRICHTUNG; the setting is 920 and
		 * the section 92.
		 */
		public static final class SONNENRICHTUNG
		{
			public static final int SONNENRICHTUNG = 920;
			public static final int WINKELBEREICHVON = 921;
			public static final int WINKELBEREICHBIS = 922;
			public static final int SONNENHÖHE = 923;
			public static final int SONNENHOEHEVON = 924;
			public static final int SONNENHOEHEBIS = 925;
			public static final int childpostion = 2;
			public static final int ID = 92;
		}
		public static final class TEMPERATURSPERREN
		{
			public static final int INNENTEMPERATURSPERREVERWENDEN = 930;
			public static final int INNENTEMPERATUR = 931;
			public static final int AUSSENTEMPERATURSPERREVERWENDEN = 932;
			public static final int AUSSENTEMPERATUR = 933;
			public static final int childpostion = 3;
			public static final int ID = 93;
		}
		public static final class HITZESCHUTZ
		{
			public static final int HITZESCHUTZVERWENDEN = 940;
			public static final int FAHRPOSITION = 941;
			public static final int LAMMELLENPOSITION = 942;
			public static final int childpostion = 4;
			public static final int ID = 94;
		}
		/**
		 * Placed at childpostion 5 between sections 94 and 96, but its ID 64 is numerically
		 * AutomatikFenster.ZEITLUEFTEN's.
		 */
		public static final class ZEITOEFFNEN
		{
			public static final int childpostion = 5;
			public static final int ID = 64;
		}
		public static final class ZEITSCHLIESSEN
		{
				public static final int ZEITRAUM = 960;
				public static final int NACHTSCHLIESSEN = 961;
				public static final int FAHRPOSITION = 962;
				public static final int LAMELLENPOSITION = 963;
			public static final int childpostion = 6;
			public static final int ID = 96;
		}
		public static final class FROSTSCHUTZ
		{
			public static final int childpostion = 7;
			public static final int ID = 69;
		}
		/**
		 * Setting 980 is the only number this section owns; the two sections after it take
		 * childpostion 9 and 10 with reused IDs.
		 */
		public static final class REGENALARM
		{
				public static final int REGENALARMVERWENDEN = 980;
			public static final int childpostion = 8;
			public static final int ID = 98;
		}
		public static final class WINDALARM
		{
			public static final int childpostion = 9;
			public static final int ID = 10070;
		}
		public static final class AUTORESET
		{
			public static final int childpostion = 10;
			public static final int ID = 66;
		}

	}
}
