/*
 * Holds bounds for adjustable values as pairs of _MIN and _MAX int constants, most with an
 * _AUFLOESUNG constant beside them; there are no methods. Some AUFLOESUNG values are float and
 * some int, which matters wherever they enter a division: an int divided by an int truncates,
 * while a float operand keeps the fraction.
 */
package de.AlleVik.CorloTouch;

public class MinMaxValues
{
	public static final int STUNDEN_MIN = 0;
	public static final int STUNDEN_MAX = 100;
	/**
	 * Taking AUFLOESUNG as the step between allowed values, 0 to 100 gives 11 values, since (100 -
	 * 0) / 10 + 1 = 11.
	 */
	public static final float STUNDEN_AUFLOESUNG = 10.0f;


	public static final int MINUTEN_MIN = 0;
	/**
	 * With a step of 10, the range 0 to 590 gives 590 / 10 + 1 = 60 values.
	 */
	public static final int MINUTEN_MAX = 590;
	public static final float MINUTEN_AUFLOESUNG = 10.0f;

	public static final int INNENTEMPERATUR_MIN = 50;
	public static final int INNENTEMPERATUR_MAX = 400;
	public static final float INNENTEMPERATUR_AUFLOESUNG = 5.0f;

	public static final int RAUMTEMPERATUR_MIN = 50;
	public static final int RAUMTEMPERATUR_MAX = 500;
	public static final float RAUMTEMPERATUR_AUFLOESUNG = 5.0f;

	public static final int LUFTFEUCHTIGKEIT_MIN = 200;
	public static final int LUFTFEUCHTIGKEIT_MAX = 950;
	/**
	 * Spelled AUFLOESUNF, so it does not match the _AUFLOESUNG suffix of the other names.
	 */
	public static final float LUFTFEUCHTIGKEIT_AUFLOESUNF = 10.0f;

	/**
	 * The widest span in the class: 5000 to 20000 with a step of 100 gives 15000 / 100 + 1 = 151
	 * values.
	 */
	public static final int CO2_MIN = 5000;
	public static final int CO2_MAX = 20000;
	public static final float CO2_AUFLOESUNG = 100f;

	public static final int FENSTEROEFFUNG_MIN = 0;
	public static final int FENSTEROEFFUNG_MAX = 1000;
	public static final float FENSTEROEFFUNG_AUFLOESUNG = 10.0f;

	/**
	 * One of three ranges with a negative minimum, along with LUEFTUNGBEENDEN and FROSTTEMPA.
	 */
	public static final int FENSTEROEFFUNG_TEMP_MIN = -50;
	public static final int FENSTEROEFFUNG_TEMP_MAX = 150;
	public static final float FENSTEROEFFUNG_TEMP_AUFLOESUNG = 5.0f;

	public static final int WINDGESCHEINDIGKEIT_MIN = 5;
	public static final int WINDGESCHEINDIGKEIT_MAX = 195;
	public static final float WINDGESCHEINDIGKEIT_AUFLOESUNG = 5.0f;

	public static final int WINKELBEREICH_MIN = 0;
	public static final int WINKELBEREICH_MAX = 3600;
	public static final float WINKELBEREICH_AUFLOESUNG = 10.0f;

	public static final int SONNENHOEHE_MIN = 0;
	public static final int SONNENHOEHE_MAX = 900;
	public static final float SONNENHOEHE_AUFLOESUNG = 10.0f;

	/**
	 * DAEMMERUNG and BELEUCHTUNG declare their AUFLOESUNG as int, while LICHT below uses float.
	 */
	public static final int DAEMMERUNG_MIN = 10;
	public static final int DAEMMERUNG_MAX = 2000;
	public static final int DAEMMERUNG_AUFLOESUNG = 10;

	public static final int BELEUCHTUNG_MIN = 0;
	public static final int BELEUCHTUNG_MAX = 1000;
	public static final int BELEUCHTUNG_AUFLOESUNG = 10;

	public static final int LICHT_MIN = 10;
	public static final int LICHT_MAX = 990;
	public static final float LICHT_AUFLOESUNG = 10.0f;

	/**
	 * No AUFLOESUNG is declared for this range, nor for AUTORESET, WINDALARMZEIT and
	 * LUEFTUNGSSPERREZEIT.
	 */
	public static final int AUSFAHRVERZOEGERUNG_ZEIT_MIN = 10;
	public static final int AUSFAHRVERZOEGERUNG_ZEIT_MAX = 2400;


	public static final int LUEFTUNGBEENDEN_MIN = -200;
	public static final int LUEFTUNGBEENDEN_MAX = 300;
	public static final float LUEFTUNGBEENDEN_AUFLOESUNG = 5.0f;


	public static final int AUTORESET_MIN = 50;
	public static final int AUTORESET_MAX = 4800;

	public static final int NACHTRUECKKUEHLUNG_MIN = 100;
	public static final int NACHTRUECKKUEHLUNG_MAX = 350;
	public static final float NACHTRUECKKUEHLUNG_AUFLOESUNG = 5.0f;


	public static final int NACHTRUECKKUEHLUNG_ZEIT_MIN = 10;
	public static final int NACHTRUECKKUEHLUNG_ZEIT_MAX= 720;
	public static final int NACHTRUECKKUEHLUNG_ZEIT_AUFLOESUNG = 10;

	/**
	 * FROSTTEMPA's range of -50 to 40 overlaps FROSTTEMPB's range of 30 to 100 between 30 and 40.
	 */
	public static final int FROSTTEMPA_MIN = -50;
	public static final int FROSTTEMPA_MAX = 40;
	public static final int FROSTTEMPA_AUFLOESUNG = 5;

	public static final int FROSTTEMPB_MIN = 30;
	public static final int FROSTTEMPB_MAX = 100;
	public static final int FROSTTEMPB_AUFLOESUNG = 5;

	/**
	 * The minimum is spelled FROSTZEIZ while the maximum and step use FROSTZEIT, so a search on
	 * one prefix misses the other.
	 */
	public static final int FROSTZEIZ_MIN = 10;
	public static final int FROSTZEIT_MAX = 100;
	public static final int FROSTZEIT_AUFLOESUNG = 10;

	public static final int HITZESCHUTZALLG_MIN = 100;
	public static final int HITZESCHUTZALLG_MAX = 500;
	public static final int HITZESCHUTZALLG_AUFLOESUNG = 5;

	/**
	 * Likewise, the minimum uses HITZESCHUTZALLGHYSTERESE while the maximum and step use
	 * HITZESCHUTZALLGYSTERESE.
	 */
	public static final int HITZESCHUTZALLGHYSTERESE_MIN = 10;
	public static final int HITZESCHUTZALLGYSTERESE_MAX = 200;
	public static final int HITZESCHUTZALLGYSTERESE_AUFLOESUNG = 5;


	/**
	 * With a step of 10, the range 20 to 100 gives 9 values.
	 */
	public static final int STUFENANZAHL_MIN = 20;
	public static final int STUFENANZAHL_MAX = 100;
	public static final float STUFENANZAHL_AUFLOESUNG = 10.0f;

	public static final int WINDVERZOEGRUNG_MIN = 10;
	public static final int WINDVERZOEGRUNG_MAX = 200;
	public static final float WINDVERZOEGRUNG_AUFLOESUNG = 10.0f;

	public static final int WINDALARMZEIT_MIN = 0;
	public static final int WINDALARMZEIT_MAX = 3600;

	public static final int LUEFTUNGSSPERREZEIT_MIN = 10;
	public static final int LUEFTUNGSSPERREZEIT_MAX = 4800;




}
