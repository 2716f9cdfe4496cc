/*
 * Collects the integer constants that the WLAN communication code shares: buffer and header sizes
 * in bytes, the two UDP ports, result and event codes for sending and receiving, KNX message and
 * function block types, and the numeric ids of functions and settings. Every member is a public
 * static final int, so each one is a compile-time constant that callers copy into their own code,
 * and a changed value only takes effect in classes that are recompiled. The class holds no state.
 * Ids are only unique within their own group, so a number must be read together with its group.
 */
package de.AlleVik.CorloTouch.wlanCommunication;

public class ValuesForCummunication {


	public static final int MAXSIZEBUFFER = 1500; // Größter Byte[] in dem ein kompletter Corlo-Standard-Eintrag gespeichert werden kann!
	public static final int HEADERSIZE = 8; //Byte
	public static final int HEADERLENGTH_UDP = 18; //Byte
	public static final int PORT_UDP_CORLO = 5252; //Standard-Corlo-Port
	public static final int PORT_UDP_MOBILE = 6363; //Port für mobile-device-Anwendungen

	/**
	 * Error codes lie at 990 to 997 and message codes start at 1000, so one int can report either
	 * kind of outcome. 993 and 994 are not assigned.
	 */
	public static final int UNKNOWNHOSTEXCEPTION = 990;
	public static final int EXCEPTION = 991;
	public static final int IOEXCEPTION = 992;
	public static final int CONNECTION_ABORT = 995;
	public static final int ERRORREADINGINPUT = 996;
	public static final int WRONGMESSAGELENGTH = 997;
	/**
	 * Codes 1000 to 1005 pair a direction with a transport. Among the send codes the even value
	 * means success and the odd value means failure, for example 1002 and 1003 for UDP.
	 */
	public static final int RECEIVEDMESSAGE_OVER_UDP = 1000;
	public static final int RECEIVEDMESSAGE_OVER_TCP = 1001;
	public static final int SENDMESSAGE_OVER_UDP_SUCCESS = 1002;
	public static final int SENDMESSAGE_OVER_UDP_FAILED = 1003;
	public static final int SENDMESSAGE_OVER_TCP_SUCCESS = 1004;
	public static final int SENDMESSAGE_OVER_TCP_FAILED = 1005;
	/**
	 * These two success codes sit in their own thousands, apart from the per-message codes above.
	 */
	public static final int SUCCESSUDP = 2000;
	public static final int SUCCESSTCP = 3000;
	
	public static final int MAX_SEITENANZAHL = 10;
	
	//KNX-Messages:
	public static final int KNX_INTERFACE_PARA_READ = 4;
	/**
	 * The KNX message types are not declared in numeric order (4, 6, 7, 9, then 5, 8). Together
	 * they use each value from 4 to 9 once.
	 */
	public static final int KNX_INTERFACE_PARA_WRITE = 6;
	public static final int KNX_INTERFACE_COMM_REQ = 7;
	public static final int KNX_INTERFACE_COMM_ANSW = 9;
	
	public static final int KNX_INTERFACE_COMM_WRITE = 5;
	public static final int KNX_INTERFACE_PARA_ANSW = 8;
	
	//KNX-Function-Blocks
	public static final int KNX_FUNCTION_BLOCK_NON = 0;
	/**
	 * The function block numbers run from 0 (NON) to 5 without gaps.
	 */
	public static final int KNX_FUNCTION_BLOCK_SYSTEM = 1;
	public static final int KNX_FUNCTION_BLOCK_COMMON = 2;
	public static final int KNX_FUNCTION_BLOCK_SEITENMENUE = 3;
	public static final int KNX_FUNCTION_BLOCK_AUTOMATIK = 4;
	public static final int KNX_FUNCTION_BLOCK_TEMP_REG = 5;
	
	
	//---------------------------------------------------------FUNKTION_ALLGEMEIN-----------------------------------------------------------------
	public static final int ALLGEMEIN = 0;

	//id_funktion
	public static final int KANAL = 1;
	/**
	 * The access code ids are declared out of numeric order. Together with ALLGEMEIN at 0 and
	 * KANAL at 1 they fill 0 to 3.
	 */
	public static final int ZUGANGSCODE_KANAL = 3;
	public static final int ZUGANGSCODE_ALLGEMEIN = 2;

	//id_datentyp
	public static final int RAUMHELLIGKEIT = 0;
	
	//---------------------------------------------------BILDSCHIRM--------------------------------------------------------------------------------
	public static final int BILDSCHIRM_SEITENAUSWAHL = 0;
	/**
	 * The screen setting ids run from 0 to 5 without gaps.
	 */
	public static final int BILDSCHIRM_TOUCHSPERRE = 1;
	public static final int BILDSCHIRM_TOUCHSPERRE_AUF_ZEIT = 2;
	public static final int BILDSCHIRM_SCHONER = 3;
	public static final int BILDSCHIRM_AUSWAHL_VON_SD = 4;
	public static final int BILDSCHIRM_HELLIGKEIT = 5;
    
	//-----------------------------------------------------------AMBIENTE------------------------------------------------------------------------
	public static final int AMBIENTE_HELLIGKEIT = 10;
	/**
	 * The ambient and logo groups share one layout: brightness, red, green, blue, then combined
	 * RGB, with logo ids ten higher. For example LOGO_BLAU 23 minus 10 gives AMBIENTE_BLAU 13.
	 */
	public static final int AMBIENTE_ROT = 11;
	public static final int AMBIENTE_GRUEN = 12;
	public static final int AMBIENTE_BLAU = 13;
	public static final int AMBIENTE_RGB = 14;
	
	//---------------------------------------------------------CORLO-LOGO----------------------------------------------------------------
	public static final int LOGO_HELLIGKEIT = 20;
	public static final int LOGO_ROT = 21;
	public static final int LOGO_GRUEN = 22;
	public static final int LOGO_BLAU = 23;
	public static final int LOGO_RGB = 24;
	
    //-------------------------------------------Editierbare Texte-------------------------------------------------
	public static final int EDITIERBARE_TEXTE_SPRACHE = 2;
	
	//---------------------------------------------System Einstellungen----------------------------------------------
	public static final int SYSTEM_DATEN = 0;
	public static final int SYSTEM_SPRACHE = 1;
	public static final int SYSTEM_TOUCHSPERRE = 2;
	public static final int SYSTEM_DATUM_UHRZEIT = 3;
	public static final int SYSTEM_RESET_TO_ETS_DOWNLOAD = 4;
	
	public static final int SYSTEM_BILDSCHIRM = 5;
	public static final int SYSTEM_ALARM = 6;
	public static final int SYSTEM_WECKER = 7;
	public static final int SYSTEM_ZEITRAEUME = 8;
	
	/**
	 * The value 9 is not assigned between SYSTEM_ZEITRAEUME at 8 and this id.
	 */
	public static final int SYSTEM_PROG_KEY_LED = 10;
	public static final int SYSTEM_WLAN_DATEN = 11;
	/**
	 * This id has the value 1, the same as SYSTEM_SPRACHE, so only the context of a message tells
	 * the two apart.
	 */
	public static final int SYSTEM_ZUGANGSCODERESET = 1;
	
	//----------------------------------------Einstellung für Wecker-----------------------------------------------
	public static final int WECKER_ALARM = 0;
    /**
     * The alarm setting ids run from 0 to 4 without gaps.
     */
    public static final int WECKER_AKTIVIERUNG = 1;
	public static final int WECKER_ALARMZEIT = 2;
	public static final int WECKER_ALARMQUIT = 3;
	public static final int WECKER_ALARMSNOOZE = 4;
	//Maximal für diesen Wecker verwendete Zeiträume und Automatiken:
	public static final int MAX_ANZAHL_ZEITRAEUME = 16;
	public static final int MAX_ANZAHL_AUTOMATIKEN = 5;
	
	//---------------------------------------Messwerte der Corlo-Schnittstelle-------------------------------------
	public static final int DISTSENSOR = 40;
	/**
	 * The two measured-value ids use 40 and 30, clear of the 0–5, 10–14 and 20–24 ranges used
	 * above.
	 */
	public static final int TASTENTON = 30;

	//---------------------------------------Thermoregulation-------------------------------------------------------
	public static final int TR_STATUS_INFOS = 0;
	public static final int TR_SWITCH_MODUS = 1;           // Schalter Modi 0 = Aus, 1 = Heizen, 2 = Kühlen
	/**
	 * The setpoint ids come in heating and cooling pairs: comfort 2/3, standby 5/6 and eco 7/8.
	 * The base shift sits at 4, between the comfort and standby pairs.
	 */
	public static final int TR_SOLLWERT_KOMFORT_HEIZEN= 2;
	public static final int TR_SOLLWERT_KOMFORT_KUEHLEN = 3;
	public static final int TR_SOLLWERT_BASISVERSCHIEBUNG = 4;
	public static final int TR_SOLLWERT_STANDBY_HEIZEN = 5;
	public static final int TR_SOLLWERT_STANDBY_KUEHLEN = 6;
	public static final int TR_SOLLWERT_ECO_HEIZEN = 7;
	public static final int TR_SOLLWERT_ECO_KUEHLEN = 8;
	public static final int TR_KOMFORT_VERLAENGERUNG_STATUS = 9;  //0 = Keine Verlängerung 1 = Taste 1 min 2= Taste 30min 3 = Taste 2h
	public static final int TR_KOMFORT_VERLAENGERUNGSZEIT = 10;
	public static final int TR_SOLLWERT_BASIS = 11;              // Basis Sollwert ist ausschlaggebend für den tatsächlichen angezeigten Sollwert (Sollwert = Basis + Basisverschiebung + Temperaturverschiebung)
	
	
}
