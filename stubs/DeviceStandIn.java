/*
 * DeviceStandIn: a STAND-IN for the room controller device(s) the app talks to. It is not the device
 * and not its firmware, but a small plain-Java replacement (JDK 17, no Android) written from the app's
 * own code: MainApplication's UDP/TCP handling and decoders, wlanCommunication/*, the Struct_*
 * deserialize methods and what elements/* send. It lets the app run and be tested on this machine.
 *
 * It binds 127.0.0.1 only, never 6363 and never a broadcast address:
 *  - UDP 5252: find (cmd 10) gets one cmd 11 per room, hello (cmd 12) gets cmd 13 from the room whose
 *    MAC it names; answers go to the request's source address and port.
 *  - TCP 4242: serves the room whose hello was accepted last (the first room before any hello).
 *    Structure read (cmd 4) -> cmd 8, value read (cmd 7) -> cmd 9, same group/PA/PB. Structure writes
 *    (cmd 6) and value writes (cmd 5) are stored and answer later reads; a written value is pushed back
 *    (cmd 5), with the status objects the app's elements read for it.
 * Rooms, pages and values come from a data file (stubs/devices.txt, format at its top); bytes the file
 * does not set are zeros. Run alone: java stubs/DeviceStandIn.java stubs/devices.txt
 */
package standin;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.*;

public final class DeviceStandIn {
    private static final InetAddress LO = InetAddress.getLoopbackAddress();

    /** Byte layouts in the order the app's Struct_<name>.deserialize reads them: b = byte, s = short
     *  (little-endian), i = int (little-endian), a number = that many bytes (text), _ = filler.
     *  '#' in a name stands for A..F; ":N*k" gives the fields name[0]..name[k-1]. */
    private static final Map<String, String> LAYOUTS = Map.ofEntries(
        Map.entry("Seite", "Einzelbits:b Name#:15 Zugangscode:8 Seitenart:b Drehreg:128 Wippe:112*3"
            + " Flaeche:256*6 URL_Adresse:512 URL_Reload:s"),
        Map.entry("Seite_Flaeche", "Name#:15 Funktion:b Name_Eins#:10 Name_Null#:10 _:1 Bildnummer_A:s Symbol_A:b"
            + " _:1 Bildnummer_B:s Symbol_B:b Wert_Editierbar:b Faktor_A:s Faktor_B:s Einheit:10 Zeit_A:s Zeit_B:s"
            + " Wert_A_Anzeigen:b Wert_B_Anzeigen:b Startwert:i Minwert:i Maxwert:i Navigation_Seitenwahl:b"),
        Map.entry("Seite_Wippe", "Name#:15 Funktion:b Position_Anzeigen:b Lamelle_Anzeigen:b _:1 Zeit_A:s Zeit_B:s"
            + " Bildnummer_A:s Symbol_A:b _:1 Bildnummer_B:s Symbol_B:b Logo_A:b Logonummer_A:s Logo_B:b _:1"
            + " Logonummer_B:s"),
        Map.entry("Seite_Drehreg", "Einheit:10 Name#:15 Funktion:b _:3 Minwert:i Maxwert:i Aufloesung:i"
            + " Faktor_A:s Faktor_B:s Bildnummer:s Symbol:b _:1 Startwert:i"),
        Map.entry("Systemsettings_Sprache", "Software_Version_Magic:b Software_Version_Version:b"
            + " Software_Version_Revision:b Phys_Adress_Bereich:b Phys_Adress_Linie:b Phys_Adress_Teilnehmer:b"
            + " Corlo_Name:25 SystemMenue_Sprache_Zugangscode:8 _:1 SystemMenue_Sprache:s SystemMenue_Sprache_Default:s"
            + " Editierbare_Texte_Sprache_Zugangscode:8 Editierbare_Texte_Sprache:s Editierbare_Texte_Sprache_Default:s"
            + " Editierbare_Texte_Sprache_1:s Editierbare_Texte_Sprache_2:s Editierbare_Texte_Sprache_3:s"
            + " Editierbare_Texte_Sprache_4:s Editierbare_Texte_Sprache_5:s Editierbare_Texte_Sprache_6:s"
            + " Werkseinstellungen_Zugangscode:8 Letzter_Download_Zugangscode:8 visible:s infrared:s proximity:s"),
        Map.entry("Systemsettings_Bildschirm_Para", "Touchsperre_Zeit_in_Sek:s Bildschirmobjekte_verwenden:b"
            + " Bildschirm_Zugangscode:8 Bildschirm_Steuerung:b Bildschirm_Wert:b Bildschirm_Abschaltautomatik:b"
            + " Bildschirm_Abschaltautomatik_Zeit_in_Sek:s Bildschirm_Standartseite:b Bildschirm_bei_Nichtberuehrung:b"
            + " Bildschirm_BSS_Verwenden:b Bildschirm_BSS_Art:b Bildschirm_BSS_Wartezeit_in_Sek:s Bildschirm_BSS_Startbild:s"
            + " Ambienteobjekte_verwenden:b Ambienteobjekte_RGB_Auswahl:b Ambiente_Zugangscode:8 Ambiente_Rot:b"
            + " Ambiente_Gruen:b Ambiente_Blau:b Ambiente_Steuerung:b Ambiente_Wert:b Ambiente_Abschalt_Auto:b"
            + " Ambiente_Abschalt_Auto_Zeit_in_Sek:s Ambiente_Farbauswahl:b Logoobjekte_verwenden:b"
            + " Logoobjekte_RGB_Auswahl:b Logo_Zugangscode:8 Logo_Rot:b Logo_Gruen:b Logo_Blau:b Logo_Steuerung:b"
            + " Logo_Wert:b Logo_Abschalt_Auto:b _:1 Logo_Abschalt_Auto_Zeit_in_Sek:s Logo_Farbauswahl:b"
            + " Tastentonobjekte_verwenden:b Tastenton_Zugangscode:8 Tastenton_Verwenden:b Naeherungobjekte_verwenden:b"
            + " Naeherung_Zugangscode:8 Naeherung_An_BSS_Aus:b Naeherung_An_Verzoegerung:b Naeherung_Ent_BSS_An:b"
            + " Naeherung_Ent_Verzoegerung:b"),
        Map.entry("Systemsettings_Alarm", "Verwenden:b Zugangscode:8 Aktion_1_A:b Aktion_1_B:b Aktion_2_A:b"
            + " Aktion_2_B:b Aktion_3_A:b Aktion_3_B:b Aktion_4_A:b Aktion_4_B:b Aktion_5_A:b Aktion_5_B:b"
            + " Aktion_6_A:b Aktion_6_B:b Symbol_1:b Bild_1:s Symbol_2:b _:1 Bild_2:s Symbol_3:b _:1 Bild_3:s"
            + " Symbol_4:b _:1 Bild_4:s Symbol_5:b _:1 Bild_5:s Symbol_6:b _:1 Bild_6:s Text_SP_#:15*6"),
        Map.entry("Systemsetttings_Wecker", "Zugangscode:8 Alarm_Zeit_hh:b Alarm_Zeit_mm:b Alarmdauer_in_Sek:s"
            + " Alarmwiederholung_nach_Min:b Alarmton:b Display_Blinken:b"),
        Map.entry("Systemsettings_Zeitraeume", "Verwenden:b Einstellart:b Wochentag:b Zugangscode:8 Sprache_#:15"
            + " Beginn_Stunde:b Beginn_Minute:b Ende_Stunde:b Ende_Minute:b"),
        Map.entry("Auto_Allgemein", "Verwenden:b Zugangscode:8 WindRegen_Lebendueberwachung:b"
            + " WindRegen_Lebendueberwachung_Timeout:s Daemmerung_in_Lux:b Beschattung_Ausfahrverzoegerung_in_Minuten:b"
            + " Beschattung_Einfahrverzoegerung_Kurz_in_Minuten:b Beschattung_Einfahrverzoegerung_Lang_in_Minuten:b"
            + " Wind_Automatik_Sperrdauer_in_Minuten:s Fenster_Fahrbegrenzung_ATemp_in_deziGrad:s"
            + " Fenster_Fahrbegrenzung_Zeit_in_Std:b _:1 Lueftungssperre_Zeit_in_Minuten:s Nachtrueckkuehlung_Zeit_in_Std:b"
            + " _:1 Nachtrueckkuehlung_ATemp_in_deziGrad:s Frostschutz_Start_ATemp_in_deziGrad:b"
            + " Frostschutz_Start_Zeit_in_Std:b Frostschutz_Ende_ATemp_in_deziGrad:b Frostschutz_Ende_Zeit_in_Std:b"
            + " Hitzeschutz_Temp_in_deziGrad:s Hitzeschutz_Hyst_in_deziGrad:b AutoReset_Zeit_Stunde:b"
            + " AutoReset_Zeit_Minute:b _:1 AutoReset_Zeit_in_Min_nach_Bedienung:s"),
        Map.entry("Auto_Parameter", "Automatikart:b Lichtart:b Fensterart:b Stufenzahl:b"
            + " Sperre_via_Rueckmeldung_verwenden:b Zugangscode:8 Sprache_#:15 Beschattungsart:b Helligkeit_in_KLux:b _:1"
            + " Azimut_in_Grad_Groesser:s Azimut_in_Grad_Kleiner:s Elevation_in_Grad_Groesser:b Elevation_in_Grad_Kleiner:b"
            + " ITemp_Verwenden:b _:1 ITemp_GW_in_deziGrad:s RH_Verwenden:b RH_GW_in_Prozent:b CO2_Verwenden:b"
            + " CO2_GW_Ueber:b CO2_GW_Unter:b Luefter_Stufe_Start:b Luefter_Stufe_Stopp:b Luefter_Stufe_Zeit:b"
            + " Dimmwert_in_Prozent_bei_Ein:b Dimmwert_in_Prozent_bei_Aus:b FahrPos:b Lamelle_Nachfuehrung:b"
            + " LamPos_Fix:b LamPos_A:b LamPos_B:b LamPos_C:b LamPos_D:b FahrPos_nach_Einfahrverz_kurz_verwenden:b"
            + " FahrPos_nach_Einfahrverz_kurz:b LamPos_nach_Einfahrverz_kurz_verwenden:b LamPos_nach_Einfahrverz_kurz:b"
            + " Hitzeschutz_verwenden:b Hitzeschutz_FahrPos:b Hitzeschutz_LamPos:b"
            + " Fenster_schliesen_bei_Zulufttemp_hoeher_Raumtemp_verwenden:b Fahrbegrenzung_verwenden:b"
            + " Fahrbegrenzung_Pos:b Lueftungssperre_verwenden:b Zeitraum_A:s Zeitraum_B:s Zeitraum_C:s"
            + " NRK_Temp_in_deziGrad:s NRK_Pos:b Nachtschliessen_verwenden:b Licht_AN_bei:b FahrPos_Nacht_Zeit:b"
            + " LamPos_Nacht_Zeit:b ATemp_verwenden:b ATemp_GW_in_deziGrad:s Frostalarm_verwenden:b"
            + " Windalarm_verwenden:b Windalarm_GW_in_MproSek:b Windalarm_Verz_in_Sek:b Regen_verwenden:b"
            + " Regen_Spalt_verwenden:b Regen_SpaltPos:b Autoreset_Uhrzeit:b Autoreset_nach_Manuell:b"),
        Map.entry("Auto_Tempregler", "Automatikart:b Zugangscode:8 Sprache_#:15 TR_Art:b"
            + " TR_Anzahl_Stellgroessen_pro_HeizenKuehlen:b TR_Belimo_Stellgroesse_Verwenden:b"
            + " TR_Stellgroesse_Sendeaenderung:b TR_HK_Umschaltart:b TR_Totzone:b TR_Sollwert_Schrittweite:b"
            + " TR_Sollwert_Komf_Heizen_in_deziGrad:s TR_Sollwert_Komf_Heizen_Min_in_deziGrad:s"
            + " TR_Sollwert_Komf_Heizen_Max_in_deziGrad:s TR_Sollwert_Komf_Kuehlen_in_deziGrad:s"
            + " TR_Sollwert_Komf_Kuehlen_Min_in_deziGrad:s TR_Sollwert_Komf_Kuehlen_Max_in_deziGrad:s"
            + " TR_Sollwert_Basissollwert:s TR_Sollwert_Basis_Verschiebung:s TR_Sollwert_Min_Basis_Verschiebung:s"
            + " TR_Sollwert_Max_Basis_Verschiebung:s TR_Sollwert_Standby_Heizen_in_deziGrad:s"
            + " TR_Sollwert_Standby_Heizen_Min_in_deziGrad:s TR_Sollwert_Standby_Heizen_Max_in_deziGrad:s"
            + " TR_Sollwert_Standby_Kuehlen_in_deziGrad:s TR_Sollwert_Standby_Kuehlen_Min_in_deziGrad:s"
            + " TR_Sollwert_Standby_Kuehlen_Max_in_deziGrad:s TR_Sollwert_ECO_Heizen_in_deziGrad:s"
            + " TR_Sollwert_ECO_Heizen_Min_in_deziGrad:s TR_Sollwert_ECO_Heizen_Max_in_deziGrad:s"
            + " TR_Sollwert_ECO_Kuehlen_in_deziGrad:s TR_Sollwert_ECO_Kuehlen_Min_in_deziGrad:s"
            + " TR_Sollwert_ECO_Kuehlen_Max_in_deziGrad:s TR_Sollwert_Standby_Absenkung_Heizen:b"
            + " TR_Sollwert_Standby_Anhebung_Kuehlen:b TR_Sollwert_ECO_Absenkung_Heizen:b"
            + " TR_Sollwert_ECO_Anhebung_Kuehlen:b TR_Sollwert_Frost_in_deziGrad:s TR_Sollwert_Frost_Verz_in_Sek:s"
            + " TR_Sollwert_Hitze_in_deziGrad:s TR_Sollwert_Hitze_Verz_in_Sek:s TR_Komfort_Verlaengerung_Zeit_KO_PA:s"
            + " TR_Heizen_2_Regelungsart:b TR_Heizen_2_Stellgroessenart:b TR_Kuehlen_2_Regelungsart:b"
            + " TR_Kuehlen_2_Stellgroessenart:b TR_Per_Taste_Waehlbare_Modi:b"),
        Map.entry("Auto_Tempregler_Display", "TR_Aktiv:b Stellgr_H1:b Stellgr_H2:b Stellgr_K1:b Stellgr_K2:b"
            + " Stellgr_Belimo:b Regler_Sperrstatus:b TR_Modusumschaltart:b Objektwert_Modus_1:b"
            + " Heizen_Oder_Kuehlen_Flag:b Modus_Aktuell:b Modus_Vor_Schutz:b Komfortverlaengerung_Aktiv:b"
            + " Komfortverlaengerung_Zeit_Aktuell:s Hitzeschutz_aktiv:b Frostschutz_aktiv:b"
            + " Status_Heizen_Oder_Kuehlen_bei_Schutz:b"));

    /** Value writes the app sends for data a structure (or the controller's display object) also holds:
     *  written key, then where the same bytes live ("P" = the controller's page, PA of group 5). */
    private static final List<String> LINKS = List.of(
        "1/0/1 struct 1/0/0 Systemsettings_Sprache SystemMenue_Sprache",          // MA:1669, ASSA:1282-1423
        "1/0/2 struct 1/0/0 Systemsettings_Sprache Editierbare_Texte_Sprache",
        "1/5/5 struct 1/5/0 Systemsettings_Bildschirm_Para Bildschirm_Wert",
        "1/5/10 struct 1/5/0 Systemsettings_Bildschirm_Para Ambiente_Wert",
        "1/5/14 struct 1/5/0 Systemsettings_Bildschirm_Para Ambiente_Rot",       // 3 bytes: Rot, Gruen, Blau
        "5/P/1 value 5/P/0 Auto_Tempregler_Display Modus_Aktuell",               // ASSA:1579-1613
        "5/P/9 value 5/P/0 Auto_Tempregler_Display Komfortverlaengerung_Aktiv",
        "5/P/2 struct 5/0/P Auto_Tempregler TR_Sollwert_Komf_Heizen_in_deziGrad", // ASSA:1615-1729
        "5/P/3 struct 5/0/P Auto_Tempregler TR_Sollwert_Komf_Kuehlen_in_deziGrad",
        "5/P/4 struct 5/0/P Auto_Tempregler TR_Sollwert_Basis_Verschiebung",
        "5/P/5 struct 5/0/P Auto_Tempregler TR_Sollwert_Standby_Heizen_in_deziGrad",
        "5/P/6 struct 5/0/P Auto_Tempregler TR_Sollwert_Standby_Kuehlen_in_deziGrad",
        "5/P/7 struct 5/0/P Auto_Tempregler TR_Sollwert_ECO_Heizen_in_deziGrad",
        "5/P/8 struct 5/0/P Auto_Tempregler TR_Sollwert_ECO_Kuehlen_in_deziGrad",
        "5/P/10 struct 5/0/P Auto_Tempregler TR_Komfort_Verlaengerung_Zeit_KO_PA",
        "5/P/11 struct 5/0/P Auto_Tempregler TR_Sollwert_Basissollwert");

    private record Field(int off, int width, boolean number) {}
    private record Layout(Map<String, Field> fields, int size) {}
    private static final Map<String, Layout> LAYOUT_CACHE = new HashMap<>();

    private static final class Room {
        final String mac, name;
        final byte[] macBytes = new byte[6];
        final Map<String, byte[]> structs = new HashMap<>(), values = new HashMap<>();
        final Map<Integer, Byte> modeBeforeExtension = new HashMap<>();   // per controller (PA of group 5)

        Room(String mac, String name) {
            this.mac = mac.toUpperCase(Locale.ROOT);
            this.name = name;
            String[] p = mac.split(":");
            for (int i = 0; i < 6; i++) macBytes[i] = (byte) Integer.parseInt(p[i], 16);
        }
    }

    private final List<Room> rooms = new ArrayList<>();
    private final List<Conn> conns = new ArrayList<>();
    private int mf = -1, of = -1, mw = -1, ow = -1, od = -1;   // the app's KO numbering (R.integer), from the data file
    private volatile Room current;                            // the room whose hello was accepted last
    private volatile Conn latest;                             // the app's latest TCP connection
    private boolean verbose;
    private DatagramSocket udp;
    private ServerSocket server;
    private Thread udpThread, acceptThread;

    // ------------------------------------------------------------------------------------- public API

    /** Loads the data file, binds UDP 127.0.0.1:5252 and TCP 127.0.0.1:4242 and returns, ready. */
    public static DeviceStandIn start(String dataFile) throws IOException {
        return start(dataFile, false);
    }

    /** Frees both ports and drops the app's connections. */
    public void close() {
        udp.close();
        try {
            server.close();
        } catch (IOException ignored) {
        }
        synchronized (conns) {
            for (Conn c : conns) c.close();
            conns.clear();
        }
        try {                       // a socket closed under a blocked receive/accept is freed when that returns
            udpThread.join(1000);
            acceptThread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The value (com object) the room with this MAC now holds, or null. */
    public synchronized byte[] value(String mac, int group, int pa, int pb) {
        byte[] v = room(mac).values.get(group + "/" + pa + "/" + pb);
        return v == null ? null : v.clone();
    }

    /** The structure the room with this MAC now holds, or null. */
    public synchronized byte[] struct(String mac, int group, int pa, int pb) {
        byte[] v = room(mac).structs.get(group + "/" + pa + "/" + pb);
        return v == null ? null : v.clone();
    }

    /** Changes a value in the room's data and pushes it (cmd 5) to the app if it is connected to that room. */
    public void push(String mac, int group, int pa, int pb, byte[] value) {
        Room r = room(mac);
        List<String> keys = change(r, group, pa, pb, value.clone(), false);
        Conn c = latest;
        if (c != null && c.room == r) for (String k : keys) c.push(5, k, valueOf(r, k));
    }

    public static void main(String[] args) throws Exception {
        DeviceStandIn d = start(args.length > 0 ? args[0] : "stubs/devices.txt", true);
        System.out.println("device stand-in: " + d.rooms.size() + " rooms, UDP 127.0.0.1:5252, TCP 127.0.0.1:4242");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------- start, data file

    private static DeviceStandIn start(String dataFile, boolean verbose) throws IOException {
        DeviceStandIn d = new DeviceStandIn();
        d.verbose = verbose;
        d.load(dataFile);
        d.current = d.rooms.get(0);
        d.udp = new DatagramSocket(null);
        d.udp.setReuseAddress(true);
        d.udp.bind(new InetSocketAddress(LO, 5252));
        d.server = new ServerSocket();
        d.server.setReuseAddress(true);
        try {
            d.server.bind(new InetSocketAddress(LO, 4242), 8);
        } catch (IOException e) {
            d.udp.close();
            throw e;
        }
        d.udpThread = daemon(d::udpLoop, "standin-udp");
        d.acceptThread = daemon(d::acceptLoop, "standin-tcp");
        return d;
    }

    private void load(String file) throws IOException {
        Room room = null;
        int page = -1, lineNo = 0;
        for (String line : Files.readAllLines(Path.of(file), StandardCharsets.UTF_8)) {
            lineNo++;
            List<String> t = tokens(line);
            if (t.isEmpty()) continue;
            try {
                String what = t.get(0);
                switch (what) {
                    case "ko" -> {
                        for (String kv : t.subList(1, t.size())) {
                            int v = Integer.parseInt(kv.substring(kv.indexOf('=') + 1));
                            switch (kv.substring(0, kv.indexOf('='))) {
                                case "MAX_ANZAHL_KO_PRO_FLAECHE" -> mf = v;
                                case "KO_OFFSET_FLAECHEN" -> of = v;
                                case "MAX_ANZAHL_KO_PRO_WIPPE" -> mw = v;
                                case "KO_OFFSET_WIPPEN" -> ow = v;
                                case "KO_OFFSET_DREHREG" -> od = v;
                                default -> throw new IllegalArgumentException("unknown constant " + kv);
                            }
                        }
                    }
                    case "room" -> {
                        room = new Room(t.get(1), String.join(" ", t.subList(2, t.size())));
                        rooms.add(room);
                        page = -1;
                    }
                    case "struct", "value" -> {
                        String key = t.get(1) + "/" + t.get(2) + "/" + t.get(3), kind = t.get(4);
                        Map<String, byte[]> map = what.equals("struct") ? room.structs : room.values;
                        if (kind.contains(":")) {
                            map.put(key, typed(kind));
                        } else {
                            byte[] buf = map.computeIfAbsent(key, k -> new byte[layout(kind).size()]);
                            fields(buf, 0, kind, t.subList(5, t.size()), room, null);
                        }
                    }
                    case "page" -> {
                        page = Integer.parseInt(t.get(1));
                        byte[] buf = room.structs.computeIfAbsent("3/" + page + "/0", k -> new byte[layout("Seite").size()]);
                        fields(buf, 0, "Seite", t.subList(2, t.size()), room, null);
                    }
                    case "area", "rocker", "dial" -> {
                        int k = what.equals("dial") ? 0 : Integer.parseInt(t.get(1));
                        String block = switch (what) {
                            case "area" -> "Flaeche[" + k + "]";
                            case "rocker" -> "Wippe[" + k + "]";
                            default -> "Drehreg";
                        };
                        String elementLayout = switch (what) {
                            case "area" -> "Seite_Flaeche";
                            case "rocker" -> "Seite_Wippe";
                            default -> "Seite_Drehreg";
                        };
                        byte[] buf = room.structs.get("3/" + page + "/0");
                        int base = layout("Seite").fields().get(block).off();
                        int kind = what.equals("area") ? 0 : what.equals("rocker") ? 1 : 2;
                        fields(buf, base, elementLayout, t.subList(what.equals("dial") ? 1 : 2, t.size()), room,
                                new int[]{page, kind, k});
                    }
                    default -> throw new IllegalArgumentException("unknown statement " + what);
                }
            } catch (RuntimeException e) {
                throw new IOException(file + ":" + lineNo + ": " + e, e);
            }
        }
        if (rooms.isEmpty()) throw new IOException(file + ": no room");
        if (mf < 0 || of < 0 || mw < 0 || ow < 0 || od < 0) throw new IOException(file + ": ko line incomplete");
    }

    /** Sets name=value fields of a layout at base; for a page element {page, kind, k}, chN=type:data
     *  sets the value of the element's KO channel N. */
    private void fields(byte[] buf, int base, String layoutName, List<String> kvs, Room room, int[] element) {
        for (String kv : kvs) {
            int eq = kv.indexOf('=');
            String name = kv.substring(0, eq), text = kv.substring(eq + 1);
            if (element != null && name.matches("ch\\d+")) {
                int ko = ko(element[1], element[2], Integer.parseInt(name.substring(2)));
                room.values.put("3/" + element[0] + "/" + ko, typed(text));
                continue;
            }
            Field f = layout(layoutName).fields().get(name);
            if (f == null) throw new IllegalArgumentException("no field " + name + " in Struct_" + layoutName);
            int at = base + f.off();
            if (f.number()) {
                long v = Long.decode(text);
                for (int i = 0; i < f.width(); i++) buf[at + i] = (byte) (v >> (8 * i));
            } else {
                byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
                Arrays.fill(buf, at, at + f.width(), (byte) 0);
                System.arraycopy(b, 0, buf, at, Math.min(b.length, f.width()));
            }
        }
    }

    /** A value written as type:data: u8:a,b,.. le16:a,.. (little-endian) u16 s16 u32 s32 s64 f32
     *  (big-endian, as KNX values in group 3) dpt9:21.5 (KNX 2-byte float) textN:abc (N bytes). */
    private static byte[] typed(String s) {
        String type = s.substring(0, s.indexOf(':')), data = s.substring(s.indexOf(':') + 1);
        ByteBuffer b;
        switch (type) {
            case "u8", "le16" -> {
                String[] p = data.split(",");
                b = ByteBuffer.allocate(p.length * (type.equals("u8") ? 1 : 2)).order(ByteOrder.LITTLE_ENDIAN);
                for (String x : p) {
                    if (type.equals("u8")) b.put((byte) (long) Long.decode(x.trim()));
                    else b.putShort((short) (long) Long.decode(x.trim()));
                }
            }
            case "u16", "s16" -> b = ByteBuffer.allocate(2).putShort((short) (long) Long.decode(data));
            case "u32", "s32" -> b = ByteBuffer.allocate(4).putInt((int) (long) Long.decode(data));
            case "s64" -> b = ByteBuffer.allocate(8).putLong(Long.decode(data));
            case "f32" -> b = ByteBuffer.allocate(4).putFloat(Float.parseFloat(data));
            case "dpt9" -> {
                double m = Double.parseDouble(data) * 100;
                int e = 0;
                while (m > 2047 || m < -2048) {
                    m /= 2;
                    e++;
                }
                int mant = (int) Math.max(-2048, Math.min(2047, Math.round(m)));
                b = ByteBuffer.allocate(2).putShort((short) ((mant < 0 ? 0x8000 : 0) | e << 11 | (mant & 0x7FF)));
            }
            default -> {
                if (!type.startsWith("text")) throw new IllegalArgumentException("unknown value type " + type);
                byte[] t = data.getBytes(StandardCharsets.ISO_8859_1);
                b = ByteBuffer.allocate(Integer.parseInt(type.substring(4)));
                b.put(t, 0, Math.min(t.length, b.capacity()));
            }
        }
        return b.array();
    }

    private static synchronized Layout layout(String name) {
        return LAYOUT_CACHE.computeIfAbsent(name, n -> {
            String spec = LAYOUTS.get(n);
            if (spec == null) throw new IllegalArgumentException("unknown layout " + n);
            Map<String, Field> f = new LinkedHashMap<>();
            int off = 0;
            for (String tok : spec.split(" ")) {
                String name0 = tok.substring(0, tok.indexOf(':'));
                String[] type = tok.substring(tok.indexOf(':') + 1).split("\\*");
                int count = type.length > 1 ? Integer.parseInt(type[1]) : 1;
                int width = switch (type[0]) {
                    case "b" -> 1;
                    case "s" -> 2;
                    case "i" -> 4;
                    default -> Integer.parseInt(type[0]);
                };
                List<String> names = new ArrayList<>();
                for (char c : (name0.contains("#") ? "ABCDEF" : "#").toCharArray()) names.add(name0.replace("#", "" + c));
                for (String nm : names) {
                    for (int k = 0; k < count; k++, off += width) {
                        f.put(count > 1 ? nm + "[" + k + "]" : nm, new Field(off, width, type[0].matches("[bsi]")));
                    }
                }
            }
            return new Layout(f, off);
        });
    }

    /** Splits a line at blanks; "..." keeps blanks in a value; # at the start of a word begins a comment. */
    private static List<String> tokens(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder b = null;
        boolean quoted = false;
        for (char c : line.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                if (b == null) b = new StringBuilder();
            } else if (!quoted && c == '#' && b == null) {
                break;
            } else if (!quoted && Character.isWhitespace(c)) {
                if (b != null) out.add(b.toString());
                b = null;
            } else {
                if (b == null) b = new StringBuilder();
                b.append(c);
            }
        }
        if (b != null) out.add(b.toString());
        return out;
    }

    // ------------------------------------------------------------------------------------- the room's data

    private Room room(String mac) {
        for (Room r : rooms) if (r.mac.equalsIgnoreCase(mac)) return r;
        throw new IllegalArgumentException("no room " + mac);
    }

    /** KO number of channel ch of a pushbutton area (kind 0), rocker (1) or the dial (2), as MA:862-888. */
    private int ko(int kind, int k, int ch) {
        return kind == 0 ? k * mf + ch + of : kind == 1 ? k * mw + ch + ow : od + ch;
    }

    /** {kind, element, channel} of a page KO, as the app splits it (MA:4011-4115). */
    private int[] element(int pb) {
        if (pb - of >= 0 && pb - of < 6 * mf) return new int[]{0, (pb - of) / mf, (pb - of) % mf};
        if (pb - ow >= 0 && pb - ow < 3 * mw) return new int[]{1, (pb - ow) / mw, (pb - ow) % mw};
        return new int[]{2, 0, pb - od};
    }

    /** The Funktion byte of an element of a stored page, or 0. */
    private static int function(byte[] page, int kind, int k) {
        if (page == null || page.length < layout("Seite").size()) return 0;
        String block = kind == 0 ? "Flaeche[" + k + "]" : kind == 1 ? "Wippe[" + k + "]" : "Drehreg";
        String elementLayout = kind == 0 ? "Seite_Flaeche" : kind == 1 ? "Seite_Wippe" : "Seite_Drehreg";
        return page[layout("Seite").fields().get(block).off() + layout(elementLayout).fields().get("Funktion").off()] & 0xFF;
    }

    private static String structLayout(int g, int pa) {
        return switch (g) {
            case 1 -> switch (pa) {
                case 0 -> "Systemsettings_Sprache";
                case 5 -> "Systemsettings_Bildschirm_Para";
                case 6 -> "Systemsettings_Alarm";
                case 7 -> "Systemsetttings_Wecker";
                case 8 -> "Systemsettings_Zeitraeume";
                default -> null;
            };
            case 3 -> "Seite";
            case 4 -> pa == 0 ? "Auto_Allgemein" : "Auto_Parameter";
            case 5 -> "Auto_Tempregler";
            default -> null;
        };
    }

    /** The answer to a structure read: what the room holds, else zeros of the size the app reads. */
    private synchronized byte[] structOf(Room r, int g, int pa, int pb) {
        byte[] s = r.structs.get(g + "/" + pa + "/" + pb);
        if (s != null) return s.clone();
        String l = structLayout(g, pa);
        return new byte[l == null ? 0 : layout(l).size()];
    }

    /** The answer to a value read: what the room holds, its clock for date and time (group 1 PA 3),
     *  else zeros of the size the app's decoder reads (MA:1656-2869). */
    private synchronized byte[] valueOf(Room r, String key) {
        byte[] v = r.values.get(key);
        if (v != null) return v.clone();
        int[] a = Arrays.stream(key.split("/")).mapToInt(Integer::parseInt).toArray();
        if (a[0] == 1 && a[1] == 3) {
            LocalDateTime t = LocalDateTime.now();
            return new byte[]{(byte) t.getDayOfMonth(), (byte) t.getMonthValue(), (byte) (t.getYear() % 100),
                    (byte) t.getSecond(), (byte) t.getMinute(), (byte) t.getHour()};
        }
        if (a[0] == 5) return new byte[a[2] == 0 ? layout("Auto_Tempregler_Display").size() : 2];
        if (a[0] != 3) return new byte[1];
        int[] e = element(a[2]);
        int fn = function(r.structs.get("3/" + a[1] + "/0"), e[0], e[1]);
        int size = e[0] == 1 ? 1 : e[0] == 0 ? switch (fn) {
            case 5, 6, 120, 121 -> 3;
            case 15, 16, 17, 130, 131, 132 -> 2;
            case 20, 21, 22, 135, 136, 137 -> 4;
            case 25, 140 -> 14;
            case 30, 145 -> 8;
            default -> 1;
        } : switch (fn) {
            case 10, 35, 40, 45 -> 2;
            case 16 -> 3;
            case 50, 55, 60 -> 4;
            default -> 1;
        };
        return new byte[size];
    }

    /** Stores a value and what the device keeps along with it; returns the keys of the values to send
     *  to the app: the value itself, then status objects that follow it. */
    private synchronized List<String> change(Room r, int g, int pa, int pb, byte[] v, boolean written) {
        String key = g + "/" + pa + "/" + pb;
        List<String> out = new ArrayList<>(List.of(key));
        r.values.put(key, v);
        for (String link : LINKS) {
            String[] l = link.split(" ");
            if (!l[0].equals(g == 5 ? "5/P/" + pb : key)) continue;
            String target = l[2].replace("P", "" + pa);
            Map<String, byte[]> map = l[1].equals("value") ? r.values : r.structs;
            byte[] buf = map.computeIfAbsent(target, k -> new byte[layout(l[3]).size()]);
            int at = layout(l[3]).fields().get(l[4]).off();
            System.arraycopy(v, 0, buf, at, Math.max(0, Math.min(v.length, buf.length - at)));
            if (l[1].equals("value")) out.add(target);
        }
        if (g == 5 && pb == 9 && written && v.length > 0) {
            // The controller runs in comfort while its extension lasts, then goes back (HVAC:2548-2590).
            byte[] d = r.values.get("5/" + pa + "/0");
            int at = layout("Auto_Tempregler_Display").fields().get("Modus_Aktuell").off();
            if (v[0] == 0) d[at] = r.modeBeforeExtension.getOrDefault(pa, d[at]);
            else if (d[at] != 1) {
                r.modeBeforeExtension.put(pa, d[at]);
                d[at] = 1;
            }
        }
        if (g != 3 || !written || v.length == 0) return out;
        // A written switch object is followed by the status objects the app reads for it.
        int[] e = element(pb);
        int fn = function(r.structs.get("3/" + pa + "/0"), e[0], e[1]);
        if (e[2] != 0) return out;
        if (e[0] == 1 && (fn == 5 || fn == 6 || fn == 10 || fn == 11)) {   // rocker: symbol state on ch 4 (MA:2559-2660)
            String k4 = "3/" + pa + "/" + (pb + 4);
            r.values.put(k4, v.clone());
            out.add(k4);
        }
        if ((e[0] == 0 && fn >= 150 && fn <= 152) || (e[0] == 1 && (fn == 10 || fn == 11))) {
            // dimmer: brightness on ch 2, 0 when off, else as it was (full when it was 0) (MA:2418-2440, 2620-2632)
            String k2 = "3/" + pa + "/" + (pb + 2);
            byte[] old = r.values.get(k2);
            byte level = v[0] == 0 ? 0 : old != null && old.length > 0 && old[0] != 0 ? old[0] : (byte) 255;
            r.values.put(k2, new byte[]{level});
            out.add(k2);
        }
        return out;
    }

    // ------------------------------------------------------------------------------------- UDP

    private void udpLoop() {
        byte[] buf = new byte[1500];
        while (!udp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                int n = p.getLength(), cmd = n > 2 ? buf[2] : -1;
                log("udp <- " + p.getSocketAddress() + " cmd " + cmd + " " + hex(Arrays.copyOf(buf, n)));
                if (cmd == 10) {
                    for (Room r : rooms) answer(11, r, p.getSocketAddress());
                } else if (cmd == 12 && n >= 14) {
                    for (Room r : rooms) {
                        if (Arrays.equals(r.macBytes, Arrays.copyOfRange(buf, 8, 14))) {
                            current = r;
                            answer(13, r, p.getSocketAddress());
                        }
                    }
                }
            } catch (IOException e) {
                if (!udp.isClosed()) log("udp error " + e);
            }
        }
    }

    /** cmd 11 or 13, 43 bytes as analayzeUDPMessage reads them (MA:2929-2967): length, cmd, firmware
     *  version (the room's Software_Version_*), MAC, own IPv4, 25-byte room name. */
    private void answer(int cmd, Room r, SocketAddress to) throws IOException {
        byte[] m = new byte[43];
        m[0] = 41;
        m[2] = (byte) cmd;
        byte[] lang = structOf(r, 1, 0, 0);
        System.arraycopy(lang, 0, m, 3, Math.min(3, lang.length));
        System.arraycopy(r.macBytes, 0, m, 8, 6);
        System.arraycopy(udp.getLocalAddress().getAddress(), 0, m, 14, 4);
        byte[] name = r.name.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(name, 0, m, 18, Math.min(25, name.length));
        udp.send(new DatagramPacket(m, m.length, to));
        log("udp -> " + to + " cmd " + cmd + " " + r.mac + " " + r.name);
        pause(20);
    }

    // ------------------------------------------------------------------------------------- TCP

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(s, current);
                synchronized (conns) {
                    conns.add(c);
                }
                latest = c;
                log("tcp accepted " + s.getRemoteSocketAddress() + ", serving " + c.room.mac + " " + c.room.name);
                daemon(c::run, "standin-conn");
            } catch (IOException e) {
                if (!server.isClosed()) log("tcp error " + e);
            }
        }
    }

    /** One connection of the app. Messages: 2-byte length (LE) of what follows, cmd, 0, group, PA, PB
     *  (LE shorts), payload (TCPSocket.run, MA:1277-1300). */
    private final class Conn {
        final Socket socket;
        final Room room;
        private boolean structPhase;              // between the first structure read and the last (5/0/4)
        private final List<byte[]> held = new ArrayList<>();

        Conn(Socket socket, Room room) {
            this.socket = socket;
            this.room = room;
        }

        void run() {
            try (socket) {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    int len = in.readUnsignedByte() | in.readUnsignedByte() << 8;
                    byte[] m = new byte[len];
                    in.readFully(m);
                    if (len >= 8) handle(m);
                }
            } catch (IOException e) {
                log("tcp closed " + socket.getRemoteSocketAddress());
            } finally {
                synchronized (conns) {
                    conns.remove(this);
                }
            }
        }

        private void handle(byte[] m) throws IOException {
            int cmd = m[0] & 0xFF, g = le16(m, 2), pa = le16(m, 4), pb = le16(m, 6);
            String key = g + "/" + pa + "/" + pb;
            byte[] data = Arrays.copyOfRange(m, 8, m.length);
            log("tcp <- cmd " + cmd + " " + key + " " + hex(data));
            switch (cmd) {
                case 4 -> {                                          // structure read (MA:533-653)
                    if (key.equals("3/0/0")) phase(true);
                    send(8, key, structOf(room, g, pa, pb));
                    if (key.equals("5/0/4")) phase(false);
                }
                case 7 -> {                                          // value read (MA:786-895)
                    phase(false);
                    send(9, key, valueOf(room, key));
                }
                case 6 -> {                                          // structure write (ASSA:1167-1556)
                    synchronized (DeviceStandIn.this) {
                        room.structs.put(key, data);
                    }
                }
                case 5 -> {                                          // value write (AOTP:350-362, UA:203-215, ASSA)
                    for (String k : change(room, g, pa, pb, data, true)) push(5, k, valueOf(room, k));
                }
                default -> { }
            }
        }

        /** Unasked messages wait while the app downloads the structures. */
        void push(int cmd, String key, byte[] payload) {
            synchronized (this) {
                if (structPhase) {
                    held.add(frame(cmd, key, payload));
                    return;
                }
            }
            try {
                send(cmd, key, payload);
            } catch (IOException e) {
                log("tcp push failed " + e);
            }
        }

        private void phase(boolean on) throws IOException {
            List<byte[]> out;
            synchronized (this) {
                structPhase = on;
                out = on ? List.of() : new ArrayList<>(held);
                if (!on) held.clear();
            }
            for (byte[] f : out) write(f);
        }

        private void send(int cmd, String key, byte[] payload) throws IOException {
            write(frame(cmd, key, payload));
        }

        /** One write() per message, then 5 ms before the next. */
        private synchronized void write(byte[] f) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(f);
            out.flush();
            log("tcp -> cmd " + f[2] + " " + le16(f, 4) + "/" + le16(f, 6) + "/" + le16(f, 8) + " "
                    + hex(Arrays.copyOfRange(f, 10, f.length)));
            pause(5);
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static byte[] frame(int cmd, String key, byte[] payload) {
        String[] a = key.split("/");
        ByteBuffer b = ByteBuffer.allocate(10 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) (8 + payload.length)).put((byte) cmd).put((byte) 0);
        for (String x : a) b.putShort((short) Integer.parseInt(x));
        return b.put(payload).array();
    }

    // ------------------------------------------------------------------------------------- helpers

    private static int le16(byte[] m, int i) {
        return (m[i] & 0xFF) | (m[i + 1] & 0xFF) << 8;
    }

    private static String hex(byte[] b) {
        return b.length > 24 ? "(" + b.length + " B) " + HexFormat.of().formatHex(b, 0, 24) + ".."
                : HexFormat.of().formatHex(b);
    }

    private void log(String s) {
        if (verbose) System.out.println(s);
    }

    private static void pause(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
        return t;
    }
}
