/*
 * Discovers coordinators on the local network by UDP broadcast, connects to a chosen one over TCP,
 * downloads its configuration structures and live values, and parses the answers into the Room
 * model shared with the screens. Search and hello requests are built by writeUDPDataByte and
 * repeated by chained SendUDPMessageTask instances; replies come through HandlerWlan into
 * analayzeUDPMessage, which records new rooms or, on a matching IP answer, starts
 * ConnectWithTCPTask. Once connected, getRoomStructParameter walks a fixed sequence of structure
 * requests in which each answer passed through saveData and ParameterResponse triggers the next
 * request, then value requests for temperature controllers, system settings and page elements
 * follow. The shared state is roomsArray, the selected index actualRoominList, the endOffTime
 * timeout flag and the registered UpdatableActivity that receives result callbacks. Room lists and
 * per-network building records are kept as serialized files in app-private storage.
 */
package de.AlleVik.CorloTouch;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Auto_Allgemein;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Auto_Parameter;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Auto_Tempregler;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Auto_Tempregler_Display;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Seite;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Alarm;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Bildschirm_Para;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Sprache;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Zeitraeume;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsetttings_Wecker;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Tools;
import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.CorloTouch.tools.Languages;
import de.AlleVik.CorloTouch.wlanCommunication.Data_Package;
import de.AlleVik.CorloTouch.wlanCommunication.TCPSocket;
import de.AlleVik.CorloTouch.wlanCommunication.UDPSocketThread;
import de.AlleVik.receivedValues.Element;
import de.AlleVik.receivedValues.GebaudeParameter;
import de.AlleVik.receivedValues.Page;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.RoomValuesInListView;
import de.AlleVik.receivedValues.ValuesDrehregler;
import de.AlleVik.receivedValues.ValuesWippe;
import de.AlleVik.receivedValues.Values_Automatik;
import de.AlleVik.receivedValues.Values_Automatik_Allg;
import de.AlleVik.receivedValues.Values_Automatik_Function_Temp;
import de.AlleVik.receivedValues.Values_Automatik_Functions;
import de.AlleVik.receivedValues.Values_Pushbutton;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application
{

	
	/**
	 * Socket thread for the selected room; null until createTCPSocket first runs, and replaced on
	 * each new connection.
	 */
	private TCPSocket tcpSocketThread;
	private UDPSocketThread udpSocketThread;
	
	/**
	 * Index into roomsArray of the room being connected and queried; saveData, analayzeUDPMessage
	 * and ConnectWithTCPTask all read it, so it must be set before any reply for that room
	 * arrives.
	 */
	private int actualRoominList;
	/**
	 * Rooms of the active building; rebuilt from file by craeteRoomsFromTextFile and extended when
	 * a search answer carries a MAC address not yet in the list.
	 */
	public ArrayList<Room> roomsArray;
	/**
	 * Latest repeat task; sendUDPMesage and analayzeUDPMessage cancel the running chain through
	 * this reference.
	 */
	public SendUDPMessageTask sendUDPMessageTask;
	
	/**
	 * Base name of the file holding the serialized list of GebaudeParameter records; ".txt" is
	 * appended wherever it is opened.
	 */
	public final static String ssidListe = "SSID_Liste";
	
	/**
	 * Kept so that each new "devices found" toast cancels the previous one instead of queueing
	 * behind it.
	 */
	private Toast toastRoomFound;
	
	private final String SSIDTEXTNAME = "ZUMTESTEN";

	/**
	 * Codes passed to updateCurrentActivity to pick the screen callback; GOTIPADDRESSFROMROOM has
	 * no branch there, so reporting it reaches no callback.
	 */
	public final static int ALLROOMVALUESRECEIVED = 1;
	public final static int ALLROOMSFOUND = 2;
	public final static int SINGLECOMOBJECTRECEIVED = 3;
	public final static int SINGLESTRCUTRECEIVED = 4;
	public final static int GOTIPADDRESSFROMROOM = 5;
	
	/**
	 * Command byte values carried in byte 2 of UDP messages: writeUDPDataByte sends 10 (search) or
	 * 12 (hello with MAC), and analayzeUDPMessage handles answers 11 and 13.
	 */
	public final static int ANSWER_HELLO_ROOM = 11;
	public final int FINDROOMS = 10;
	public final int HELLOCORLO = 12;
	public final static int ANSWER_HELLO_CORLO = 13;
	
	/**
	 * Waiting times in milliseconds for the UDP messages.
	 */
	public static final int TIME_TILL_NEXT_UDP_MESSAGE = 150;
	/**
	 * Upper limit for which sendUDPMesage waits for the UDP thread to report that it is running.
	 */
	public static final int TIME_TILL_UDP_SOCKET_ESTABLISHED = 500;
	
	/**
	 * Waiting times in milliseconds for the TCP connection.
	 */
	public static final int TIME_UNTIL_CONNECTION_ERROR_TCP_LOCAL = 10000;
	public static final int TIME_UNTIL_CONNECTION_ERROR_TCP_WAN = 25000;
	/**
	 * Upper limit for which waitUntilTCPConnectionEstablished waits for the socket to leave its
	 * START state.
	 */
	public static final int TIME_UNTIL_SOCKET_CONNECTION = 4500;
	
	
	/**
	 * Screen that receives result callbacks; while it is null every notification is dropped,
	 * because updateCurrentActivity and the handler check for null first.
	 */
	private UpdatableActivity currentActivity;
	
	/**
	 * Timeout flag set by the timer Runnable on the main thread and polled by background loops;
	 * volatile so a spinning thread sees the write, and cleared before and after each wait so a
	 * stale timeout does not end the next one.
	 */
	private volatile boolean endOffTime = false;
	
	final Handler handlerDelay = new Handler();
	
	public MainApplication()
	{
		super();
	}
	
	/**
	 * Screens register themselves here; passing null stops all callbacks.
	 */
	public synchronized void setUpdatable(UpdatableActivity act)
	{
		this.currentActivity = act;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}


	/**
	 * Start the UDP Thread. An instance of the handler thread is enabled. The thread is the connection between the application and the udp message
	 * @return if the start was successful
	 */
	public boolean startUdpSocketThread()
	{	
		// A fresh HandlerWlan is created for every start, so UDP events are delivered to
		// analayzeUDPMessage on the looper of the calling thread; if the broadcast address cannot
		// be built, the IOException shows a toast and false is returned without starting a thread.
		Handler handler;
		
		try
		{
			handler = new HandlerWlan(this);
			//receive the broadcast address and create the UDP Socket Thread Instance
		    udpSocketThread = new UDPSocketThread(handler, getBroadcastAddress() );
		    udpSocketThread.start();
		    return true;
		}catch (IOException e){
				Toast.makeText(this, getResources().getString(R.string.internetfehler), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				return false;
		}
	}
	

	/** close the UDP Socket connection */
	public void closeUDPSocket()
	{
		// No-op when no UDP thread was ever started.
		if(udpSocketThread != null)
		udpSocketThread.closeSocket();
	}

	/** close the TCP Socket connection */
	public void closeTCPSocket()
	{
		if(tcpSocketThread != null)
		tcpSocketThread.closeSocket();		
	}
	
	/**
	 * Reads the whole stored list on each call and returns the first record whose SSID equals the
	 * argument exactly, in the form WifiInfo.getSSID reported it when saved; null when none
	 * matches or the file cannot be read.
	 */
	public GebaudeParameter getSSIDPara(String SSID)
	{
		ArrayList<GebaudeParameter> erg = getListOfSSIDPara();

		for(GebaudeParameter ssidparawork : erg)
		{
			if(ssidparawork.SSID.equals(SSID))
				return ssidparawork;
		}

		return null;
	}
	
	/**
	 * Returns the first record flagged active; saveSSIDLISTAndMakeActive clears every other flag
	 * when it activates one, so normally at most one is set.
	 */
	public GebaudeParameter getActiveGebaeude()
	{
		ArrayList<GebaudeParameter> erg = getListOfSSIDPara();

		for(GebaudeParameter ssidparawork : erg)
		{
			if(ssidparawork.isActive)
				return ssidparawork;
		}

		return null;
	}
	
	
	@SuppressWarnings("unchecked")
	public ArrayList<GebaudeParameter> getListOfSSIDPara()
	{
		ArrayList<GebaudeParameter> SSIDErg = new ArrayList<>();
		try (FileInputStream fout = openFileInput(ssidListe +".txt"))
		{
			ObjectInputStream oin = new ObjectInputStream(fout);
			ArrayList<GebaudeParameter> erg = (ArrayList<GebaudeParameter>) oin.readObject();
			oin.close();
			return erg;
		}catch (Exception e)
		{
			e.printStackTrace();
			return SSIDErg;
		}
	}	

	
	/**
	 * Stores the record and makes it the only active building.
	 */
	public void saveSSIDLIST(GebaudeParameter ssidPara)
	{
		this.saveSSIDLISTAndMakeActive(ssidPara, true);
	}
	
	/**
	 * Replaces the stored record with the same SSID or appends a new one, optionally making it the
	 * only active one; a null argument clears every active flag. Example: stored [A pos 0 active,
	 * B pos 1] and a new C with makeActive: A and B become inactive and C is appended with
	 * position 2 and active. The whole list is then rewritten.
	 */
	public void saveSSIDLISTAndMakeActive(GebaudeParameter ssidpara, boolean makeActive)
	{
		boolean gevonden = false;
		ArrayList<GebaudeParameter> SSIDErg = getListOfSSIDPara();
		
		if(ssidpara != null)
		{
			if(makeActive)
			ssidpara.isActive = true;
			
			for(int i=0;i<SSIDErg.size();i++)
			{		
				if(SSIDErg.get(i).SSID.equals(ssidpara.SSID))
				{
					SSIDErg.set(i, ssidpara);
					gevonden = true;
				}else{
					if(makeActive)
						SSIDErg.get(i).isActive = false;
				}
			}
	
			if(!gevonden)
			{
				// Position equals the list index at append time and names the room file
				// "<position>.txt", so records must not be reordered or removed without also
				// renaming those files.
				ssidpara.position = SSIDErg.size();
				SSIDErg.add(ssidpara);
			}
		}else
		{//make All non active
			for(int i=0;i<SSIDErg.size();i++)
			{		
				SSIDErg.get(i).isActive = false;
			}
		}
	
			// Overwrites the whole file; failures are only printed, so callers get no signal.
			try
			{
				getApplicationContext();
				FileOutputStream fout = openFileOutput(ssidListe +".txt", Context.MODE_PRIVATE);
				ObjectOutputStream oos = new ObjectOutputStream(fout);
				oos.writeObject(SSIDErg);
				oos.close();				
			}catch (Exception e)
			 {
				e.printStackTrace();
			 }
	}

	/**
	 * Finds the building record for the current Wi-Fi SSID, creating and activating one if none
	 * exists, and writes the reduced room list to "<position>.txt".
	 */
	public void saveRooms(List<Room> list)
	{
		String position = "";
		
		GebaudeParameter ssidPara = getSSIDPara(this.getSSID() );
		
		if(ssidPara != null)
		{
			position = Integer.toString(ssidPara.position);
		}else
		{
			//not read yet
			ssidPara = new GebaudeParameter();
			ssidPara.SSID = this.getSSID(); 
			saveSSIDLIST(ssidPara);
			// Reading the record back confirms it reached the file; if it cannot be found again,
			// no room file is written.
			ssidPara = getSSIDPara(this.getSSID());
			
			if(ssidPara == null)
				return;

			position = Integer.toString(ssidPara.position);
		}
		
		try
		{
			getApplicationContext();
			FileOutputStream fout = openFileOutput(position + ".txt", Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fout);
			oos.writeObject(copyListNames(list));
			oos.close();				
		}catch (Exception e)
		 {
			e.printStackTrace();
		 }
	}
	
	/**
	 * Uses the active building instead of the current SSID, so the list is stored under the
	 * building even when the phone is on another network; with no active building the position
	 * stays empty and the file becomes ".txt".
	 */
	public void saveRoomsWhenInListPressed(List<Room> list)
	{
		String position = "";
		
		GebaudeParameter ssidPara = getActiveGebaeude();
		
		if(ssidPara != null)
		{
			position = Integer.toString(ssidPara.position);
		}
		
		try
		{
			getApplicationContext();
			FileOutputStream fout = openFileOutput(position + ".txt", Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fout);
			oos.writeObject(copyListNames(list));
			oos.close();				
		}catch (Exception e)
		 {
			e.printStackTrace();
		 }
	}	
	
	/**
	 * Converts rooms to the serializable RoomValuesInListView holding only identity and display
	 * fields; MAC and IP arrays are copied so the stored snapshot shares no array with the live
	 * rooms. A room with a null address array makes this throw, which the callers' catch blocks
	 * absorb, so nothing is written.
	 */
	private ArrayList<RoomValuesInListView> copyListNames(List<Room> list)
	{
		ArrayList<RoomValuesInListView> erg = new ArrayList<>();
		
		for(int i=0;i<list.size();i++)
		{
			RoomValuesInListView room = new RoomValuesInListView();
			
			room.name = list.get(i).name;
			room.macaddress = Arrays.copyOf(list.get(i).macaddress, list.get(i).macaddress.length);
			room.ipaddress = Arrays.copyOf(list.get(i).ipaddresse, list.get(i).ipaddresse.length);
			room.port = list.get(i).portVPN;
			room.idImageRoom = list.get(i).idImageRoom;
			room.isTitle = list.get(i).isTitle;
			erg.add(room);
		}
		return erg;		
	}
	
	@SuppressWarnings("unchecked")
	public boolean craeteRoomsFromTextFile()
	{
		roomsArray = new ArrayList<>();	
		ArrayList<RoomValuesInListView> SSIDErg = new ArrayList<>();
		
		boolean lade = true;
		
		String position = null;
		//Get the Gebaeude Position
		
		try
		{
			ArrayList<GebaudeParameter> erg = getListOfSSIDPara();
			
			for(GebaudeParameter para : erg)
			{
				if(para.isActive)
				{
					position = Integer.toString(para.position);
					break;
				}
			}
			
			// A null position means no record is flagged active.
			if(position != null)
			{
				//Open Rooms form list
				FileInputStream fout = openFileInput(position +".txt");
				ObjectInputStream oin = new ObjectInputStream(fout);
				SSIDErg = (ArrayList<RoomValuesInListView>) oin.readObject();
				oin.close();
				
				lade = true;
			}else{
				lade = false;
			}	
		}catch (Exception e)
		 {
			e.printStackTrace();
			lade = false;
		 }
		
		if(lade)
		{
			for(int i=0;i<SSIDErg.size();i++)
			{
				Room work = new Room(SSIDErg.get(i).name);
				
				work.macaddress = Arrays.copyOf(SSIDErg.get(i).macaddress, SSIDErg.get(i).macaddress.length);
				work.ipaddresse = Arrays.copyOf(SSIDErg.get(i).ipaddress, SSIDErg.get(i).ipaddress.length);
				work.portVPN = SSIDErg.get(i).port;
				work.idImageRoom = SSIDErg.get(i).idImageRoom;
				work.isTitle = SSIDErg.get(i).isTitle;
				
				roomsArray.add(work);
			}		
		}else{
			return false;
		}
		
		return true;
	}

	private InetAddress getBroadcastAddress() throws IOException
	{
		WifiManager wifi = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcp = wifi.getDhcpInfo();
		
	    int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
	    byte[] quads = new byte[4];
	    for (int k = 0; k < 4; k++)
	      quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
	    return InetAddress.getByAddress(quads);
    }
	
	/**
	 * The SSID serves as the key for building records, compared in exactly the form returned here.
	 */
	public String getSSID()
	{
		WifiManager wifi = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo ();
		return info.getSSID();
	}
	
	/**
	 * Appends a payload to a 10-byte header and rewrites the first two bytes as the total length
	 * minus the two length bytes, low byte first. Example: 3 payload bytes give 13 bytes in all,
	 * so the length word is 11, written as 0x0B, 0x00, replacing the 8 that writebufferheader put
	 * there.
	 */
	public byte[] writebuffer(short GroupOneAddr, short reserve, short CorloPA, short CorloPB, byte data[])
	{
		byte array[] = writebufferheader(GroupOneAddr,reserve,CorloPA,CorloPB);
		
		byte lengthbytearray[] = new byte[array.length + data.length];
		
		int length = lengthbytearray.length-2;
		array[0] = (byte)(length & 0xFF);
		array[1] = (byte)(length >> 8 & 0xFF);
		
		System.arraycopy(array, 0, lengthbytearray, 0, array.length);
		System.arraycopy(data, 0, lengthbytearray, array.length, data.length);
		
		return lengthbytearray;
	}
	
	/**
	 * Builds a bare 10-byte request header: length 8 (bytes after the length word) little-endian,
	 * byte 2 the low byte of the first argument, byte 3 zero, then three 16-bit little-endian
	 * fields. Call sites pass command, group address, PA and PB in that order; for example (7, 1,
	 * 3, 0) gives 08 00 07 00 01 00 03 00 00 00. Only the low byte of the first argument is kept.
	 */
	public static byte[] writebufferheader(short GroupOneAddr, short KO_Number ,short CorloPA, short CorloPB)
	{
		byte array[] = new byte[10];
		
		short length = 8;
		
		array[0] = (byte)(length & 0xFF);
		array[1] = (byte)(length >> 8 & 0xFF);
		
		array[2] = (byte)GroupOneAddr;
		array[3] = 0;
		
		array[4] = (byte)KO_Number;
		array[5] = (byte)(KO_Number >> 8 & 0xFF);
		
		array[6] = (byte)CorloPA;
		array[7] = (byte)(CorloPA >> 8 & 0xFF);
		
		array[8] = (byte)CorloPB;
		array[9] = (byte)(CorloPB >> 8 & 0xFF);
		
		return array;
	}


	/**
	 * Starts the structure download as if group 3 with index -1 had just been answered, so the
	 * first request is group 3, PA 0.
	 */
	public void getRoomStructParameter(int roomPostion)
	{
		getRoomStructParameter(roomsArray.get(roomPostion),3,-1, -1);
	}
	
	
	/** Request the next structure after the one received for GroupAddress / KOOrPANumber / KO_Mumber2 */
	public void getRoomStructParameter(Room raum, int GroupAddress, int KOOrPANumber, int KO_Mumber2)
	{
		// Defaults: a request for group 1 with PA and PB zero, used when group 3 has run past
		// index 9. The resulting order is group 3 PA 0 to 9, group 1 PA 0, 5, 6, 7, then PA 8 with
		// PB 0 to 15, group 4 PA 0, then PA 1 with PB 0 to 4, group 5 PB 0 to 4, and finally the
		// value requests.
		short nextGroupAddress = 1;
		short KO_Number1 = 0;
		short KO_Number2 = 0;
		
		short CommandByte = 4;

		switch (GroupAddress)
		{
			case 1:
			{
				// An unlisted PA in group 1 leaves nextGroupAddress 0, so a request for group 0
				// with zero numbers is sent.
				if (KOOrPANumber == 0)
				{
					KO_Number1 = 5;
				}
				else if (KOOrPANumber == 5)
				{
					KO_Number1 = 6;
				}
				else if (KOOrPANumber == 6)
				{
					KO_Number1 = 7;
				}
				else if (KOOrPANumber == 7)
				{
					KO_Number1 = 8;
				}
				else if (KOOrPANumber == 8)
				{
					// PB of the answered PA 8 record is advanced; after PB 15 the sequence moves
					// on to group 4.
					int next = KO_Mumber2 + 1;
					if (next >= 16)
					{
						nextGroupAddress = 4;
					}
					else
					{
						KO_Number1 = 8;
						KO_Number2 = (short) next;
					}
				}
				else
				{
					nextGroupAddress = 0;
				}
				break;
			}
			case 3:
			{
				// Example: an answer for PA 9 gives next 10, so the defaults apply and group 1 PA
				// 0 is requested next.
				int next = KOOrPANumber + 1;
				if (next < 10)
				{
					nextGroupAddress = 3;
					KO_Number1 = (short) next;
				}
				break;
			}
			case 4:
			{
				if (KOOrPANumber == 0)
				{
					nextGroupAddress = 4;
					KO_Number1 = 1;
				}
				else if (KOOrPANumber == 1)
				{
					// After the answer with PB 4 for PA 1, the sequence moves on to group 5 with
					// PA and PB zero.
					int next = KO_Mumber2 + 1;
					if (next >= 5)
					{
						nextGroupAddress = 5;
					}
					else
					{
						nextGroupAddress = 4;
						KO_Number1 = 1;
						KO_Number2 = (short) next;
					}
				}
				else
				{
					nextGroupAddress = 0;
				}
				break;
			}
			case 5:
			{
				// Group 5 counts PB 0 to 4 with PA left at zero; after PB 4 the structure phase
				// ends and the value requests start instead of another structure request.
				int next = KO_Mumber2 + 1;
				if (next < 5)
				{
					nextGroupAddress = 5;
					KO_Number2 = (short) next;
				}
				else
				{
					requestComObjectTempReglerStatus(raum);
					return;
				}
				break;
			}
			default:
			{
				// An unknown group logs and ends the chain, because no further request is sent.
				Log.e("AlleVik", "Default Errror in getSinngleRoomStructParameter " +
						this.getClass().getSimpleName() + "at: " +
						Thread.currentThread().getStackTrace()[2].getLineNumber());
				return;
			}
		}
		
		// Each answer handled by saveData with command byte 8 calls back into this method, so the
		// download advances one request per answer and stalls if an answer never comes.
		sendTCPMessage(writebufferheader(CommandByte,nextGroupAddress,KO_Number1,KO_Number2));
	}

	
	public void saveactualClickedPostion(int listview_postion)
	{
		actualRoominList = listview_postion;
	}
	
	/**
	 * Clears the page layout and automatic-function lists of the chosen room so a new download
	 * starts from empty lists, records the selection, and repeats a hello request carrying the
	 * stored MAC of that room. When no request can be built (no usable own IP or version), nothing
	 * is sent and no callback fires.
	 */
	public void findIPOverUDP(int listview_postion)
	{
		Log.v("myApp","listpostion " + listview_postion);
		this.roomsArray.get(listview_postion).layout = new ArrayList<>();
		this.roomsArray.get(listview_postion).valuesAutomatik = new ArrayList<> ();
		
		saveactualClickedPostion(listview_postion);
		//find the device IP
		byte data[];
		
		data = writeUDPDataByte(this.roomsArray.get(listview_postion).macaddress);
		
		if(data != null)
			sendUDPDataPeriodically(data);
	}
	
	
	/**
	 * Closes a running socket before replacing it; a null address falls back to the stored IP of
	 * the selected room. InetAddress.getByAddress throws UnknownHostException when the stored
	 * array is neither 4 nor 16 bytes long, in which case no thread is started.
	 */
	public void createTCPSocket(InetAddress address, int port)
	{
		 Handler handler = new HandlerWlan(this);
		 
		 try
		{
			
			 //if TCP Connection already established
			 if(this.tcpSocketThread != null)
			 if(this.tcpSocketThread.state == TCPSocket.ISRUNNING)
				 this.tcpSocketThread.closeSocket();
			 
			 if(address == null)
			 {
				 this.tcpSocketThread = new TCPSocket(handler , InetAddress.getByAddress(this.roomsArray.get(actualRoominList).ipaddresse),port);
			 }else{
				 this.tcpSocketThread = new TCPSocket(handler , address ,port);
			 }
			 
			tcpSocketThread.start();
			// Cleared so that a timeout left over from an earlier wait does not end the coming
			// connection wait at once.
			endOffTime = false;			
		} catch (UnknownHostException e)
		{
			e.printStackTrace();
			
		}
	}
	
	/**
	 * Send the UDP data repeatedly in a background task.
	 * @param data the UDP data; a message counter is passed along with it so that the message is sent up to 15 times.
	 */
	public void sendUDPDataPeriodically(byte[] data)
	{
		openUDPSocket();
		
		// The counter sits in a one-element array so the same array object travels through every
		// chained task and its increments add up across repetitions.
		byte count[] = new byte[1];
		count[0] = 0;
		sendUDPMessageTask = new SendUDPMessageTask();
		sendUDPMessageTask.execute(data,count);
	}
	
	/**
	 * True only while the socket thread reports ISRUNNING.
	 */
	public boolean isTCPConnected()
	{
		if(tcpSocketThread != null)
		{
			if(this.tcpSocketThread.state == TCPSocket.ISRUNNING)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Created with the looper of the thread that builds the Application, normally the main thread,
	 * so the timer runs there while a background thread spins on endOffTime.
	 */
	final Handler mHandler = new Handler() {};
	
	/**
	 * Blocks the calling thread in a busy loop until the socket leaves START or the timer fires
	 * after TIME_UNTIL_SOCKET_CONNECTION. Returns false on CONNECTIONERROR, resetting the state to
	 * START for a later attempt, or on timeout; true otherwise. It must run off the main thread,
	 * because the timer is posted to the main looper and could never run while that thread spins.
	 */
	public boolean waitUntilTCPConnectionEstablished()
	{
		mHandler.postDelayed(this.timer, TIME_UNTIL_SOCKET_CONNECTION);
		
		while(!endOffTime && this.tcpSocketThread.state == TCPSocket.START)
		{}
		
		// Removing the pending timer keeps it from setting endOffTime during some later, unrelated
		// wait.
		mHandler.removeCallbacks(timer);
		if(this.tcpSocketThread.state == TCPSocket.CONNECTIONERROR)
		{
			Log.e("myApp","Connection Error");
			this.tcpSocketThread.state = TCPSocket.START;
			return false;
		}
		
		if(endOffTime)
		{
			Log.e("myApp","Connection Error EndoffTime");
			endOffTime = false;
			return false;
		}
		return true;
	}
	/**
	 * Only sets the flag; the waiting loops notice it on their next check.
	 */
	Runnable timer = new Runnable()
	            {
	               @Override
	               public void run() {  endOffTime = true;}
	            };
		
	/**
	 * Entry point after the structure phase; starts the value requests with default positions.
	 */
	public void requestComObjectTempReglerStatus(Room raum)
	{
		requestComObjectTempReglerStatus(raum,0,0,0);
	}
	
	/** Request values from Corlo for the temperature controller */
	public void requestComObjectTempReglerStatus(Room raum, int typ, int pos1, int pos2)
	{
		//Test if Temperature controller exists
		for(int i=0;i<raum.valuesAutomatik.size();i++)
		{
			// Every automatic function of type 65, the entries ParameterResponse stores as
			// temperature controllers, gets a request for group 5, PA = its page number, PB 0,
			// which ComObjectResponse decodes as the controller display record. The system
			// requests follow whether or not any controller exists.
			if(raum.valuesAutomatik.get(i).automatikFunction == 65)
			{
				createAndSendTCPMessage((short)7,(short)5,(short)raum.valuesAutomatik.get(i).pageNumberCorlo,(short)0);
			}
		}
		requestComObjectSystem(raum);
	}
	
	/** Request all values for the System settings */
	public void requestComObjectSystem(Room raum)
	{
		requestComObjectSystem(raum,-1, -1, -1);
	}
	
	/** Request all values for the System settings */
	public void requestComObjectSystem(Room raum, int ObjectSystemIndex, int posSubMenu, int posSubMenuLeiste)
	{
		// Requests group 1 PA 7 PB 1, then PA 6 with one PB per alarm slot, then PA 3 PB 0;
		// ComObjectResponse handles these as alarm clock, alarm state and date/time answers.
		createAndSendTCPMessage((short)7,(short)1,(short)7,(short)1);
		
		for (short i = 0; i < raum.valuesSettings.alarmactive.size(); i++)
		{
			createAndSendTCPMessage((short)7,(short)1,(short)6,(short)i);
		}

		createAndSendTCPMessage((short)7,(short)1,(short)3,(short)0);
		
		// Page element requests come last, and that method reports completion to the screen.
		requestComObjectSeitenMenue(raum);
	}

	/**
	 * First argument becomes the command byte; the others fill the group, PA and PB fields of the
	 * header. The header is sent on its own, without payload.
	 */
	private void createAndSendTCPMessage(short koNumber, short GroupaddressByte4and5, short GroupAddressByte6and7, short GroupAddressByte8and9)
	{
		sendTCPMessage(writebufferheader(koNumber,GroupaddressByte4and5,GroupAddressByte6and7,GroupAddressByte8and9));
	}

	/** Request all data informations for the Layout Pages */
	public void requestComObjectSeitenMenue(Room raum)
	{
	
		// For every element of every page, asks the element for successive channel numbers until
		// it returns -99, turns each into an object number and requests group 3, PA = page id, PB
		// = object number. Pushbuttons and rockers number objects as element index times the
		// per-element maximum plus channel, plus a type offset; rotary controls use offset plus
		// channel only.
		for(Page page : raum.layout)
		{
			elementLoop:
			for(Element element : page.button)
			{
				int channelNumber = -1;
				int idButton = element.id_button;
				
				int idButtonCorlone = element.idElementCorloNorm;
	
				int idPageCorloNorm = page.IdCorloNorm;
				
				//request channels until the element returns -99
				do
				{
					// The previous channel is passed in (-1 on the first round) and the element
					// returns the next one or -99 when it has no more.
					channelNumber = getChannelNUmberForCommobject(element, channelNumber);
					
					if(channelNumber != -99)
					{
						int koNumber;
						switch(idButton)
						{
						case 0://Pushbutton
							koNumber = requestComObjectData(getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_FLAECHE),idButtonCorlone,channelNumber) + getResources().getInteger(R.integer.KO_OFFSET_FLAECHEN);
							break;
						case 1://Wippe
							koNumber = requestComObjectData(getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_WIPPE),idButtonCorlone,channelNumber) + getResources().getInteger(R.integer.KO_OFFSET_WIPPEN);
							break;
						case 2://Drehregler
							// Rotary controls are numbered by channel alone, not by element index;
							// comObjectReceived_Userpages reverses this by subtracting the same
							// offset.
							koNumber = getResources().getInteger(R.integer.KO_OFFSET_DREHREG) + channelNumber;						
							break;
						default:
								Log.e("ElnserElektronik", "Got Unknown Button-id not known: " + idButton + " "+
										this.getClass().getSimpleName() + "at: "+
										Thread.currentThread().getStackTrace()[2].getLineNumber());									
								// Leaves this element entirely: getChannelNUmberForCommobject
								// returns 0 for unknown types, never -99, so staying in the
								// do-while would repeat the request forever.
								continue elementLoop;
						}
						
						createAndSendTCPMessage((short)7,(short)3,(short)idPageCorloNorm,(short)koNumber);
					}
				}while(channelNumber != -99);
			}
		}
		//After the last request has been sent, signal that all room values are requested
		updateCurrentActivity(ALLROOMVALUESRECEIVED,true);
	}
	
	
	/**
	 * Get the channel number for the different button types
	 * @param element
	 * @param maxchannelnumber the previous channel number; the requests continue while the result is not -99
	 */
	private int getChannelNUmberForCommobject(Element element, int maxchannelnumber)
	{
		// Dispatches by id_button to the matching element class; an unknown id logs and returns 0,
		// never -99, so the caller must leave the loop itself.
		int channelNumber = 0;

		switch (element.id_button)
		{
			case 0:// Pushbutton
				channelNumber = ((Values_Pushbutton) element).requestValue(maxchannelnumber);
				break;
			case 1:// Wippe
				channelNumber = ((ValuesWippe) element).requestValue(maxchannelnumber);
				break;
			case 2:// Drehregler
				channelNumber = ((ValuesDrehregler) element).requestValue(maxchannelnumber);
				break;
			default:
				Log.e("AlleVik", "The Button_ID id not known: " +
						element.id_button + " " + this.getClass().getSimpleName()
						+ "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());

				break;
		}
		return channelNumber;
	}


	/**
	 * Each message is sent from its own AsyncTask; requires tcpSocketThread to be non-null when
	 * the task runs.
	 */
	public void sendTCPMessage(byte data[])
	{
		new SendTCPmessage().execute(data);
	}
	
	public void sendTCPMessageWithReachableCheck(byte data[])
	{
		new SendTCPmessageWithReachableCheck().execute(data);
	}
	
	
	/**
	 * Sets endOffTime on the main thread via onPostExecute after a 10 ms sleep; the Integer
	 * arguments are not read.
	 */
	class Starttimer extends AsyncTask<Integer, Void, Void> 
	{
	    @Override
	    protected Void doInBackground(Integer... time)
	    {
	    	
	    	try
			{
				Thread.sleep(10);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
	      return null;
	    }

	 
	    @Override
	    public void onPostExecute(Void  done)
	    {
	    	endOffTime = true;
	    }
	}
	
	private int[] getOwnMacaddress()
	{
		// Parses the colon-separated hex MAC string into six values 0 to 255; fewer than six parts
		// or a non-hex part makes it throw.
		WifiManager wimanager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		WifiInfo winfo = wimanager.getConnectionInfo();
		String macs = winfo.getMacAddress();
		String macAddressParts[] = macs.split(":");

		// convert hex string to byte values
		int macAddressBytes[] = new int[6];
		
		for(int i=0; i<6; i++)
		{
		      Integer hex = Integer.parseInt(macAddressParts[i], 16);
		      macAddressBytes[i] = hex;
		}
		
		return macAddressBytes;
	}
	private byte[] getOwnIPaddress()
	{
		WifiManager wimanager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		int wifiState = wimanager.getWifiState();
		byte[] ipAddress =  {0,0,0,0};
		
		if(wifiState == WifiManager.WIFI_STATE_DISABLED)
			return ipAddress;
		
		if(wimanager.isWifiEnabled() == false)
			return ipAddress;		
		
		WifiInfo connectionInfo = wimanager.getConnectionInfo();
	
			int ip = connectionInfo.getIpAddress();
			
			if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) 
			{
				ip = Integer.reverseBytes(ip);
			}
			
			BigInteger ipInt = BigInteger.valueOf(ip);
			ipAddress  = ipInt.toByteArray();
		
		
		return ipAddress;
	}
	
	/**
	 * Builds the 18-byte UDP request: bytes 0-1 length 16, byte 2 command 10 (search, no MAC) or
	 * 12 (hello), byte 3 phone flag, bytes 4-6 app version, byte 7 zero, bytes 8-13 target MAC
	 * (left zero for search), bytes 14-17 own IP. Returns null when the own IP has fewer than four
	 * bytes or the package info cannot be found; versionName must hold at least three
	 * dot-separated integers.
	 */
	public byte[] writeUDPDataByte(byte MacAdress[])
	{
		//bytearray which will send over UDP
		byte data[] = new byte[6+12];
		
		// Screen size classes below LARGE count as phone (flag 1); LARGE and above send 0.
		int screenSizeX = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	
		//1 for phones, 0 for tablets
		int isPhone = screenSizeX < Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
		
		byte ipAddress[] = getOwnIPaddress();
		
		if(ipAddress == null || ipAddress.length < 4)
			return null;
		
		try
		{
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
			String versionName = pinfo.versionName;
			
			String versionArray[] = versionName.split("\\.");
			
			int version_Major = Integer.parseInt(versionArray[0]);
			int version_Minor = Integer.parseInt(versionArray[1]);
			int version_Release = Integer.parseInt(versionArray[2]);
			
			// The length word counts the 16 bytes after itself, low byte first.
			data[0] = 16; //Length of data without the length word
			data[1] = 0;
			if(MacAdress != null)
			{
				data[2] = 12;//CommandByte
			}
			else
			{
				data[2] = 10;//CommandByte
			}
			
			data[3] = (byte) isPhone;
			
			data[4] = (byte)(version_Major);
			data[5] = (byte)(version_Minor);
			data[6] = (byte)(version_Release);
			
			if(MacAdress != null)
			{
				data[8] = MacAdress[0];
				data[9] = MacAdress[1];
				data[10] = MacAdress[2];
				data[11] = MacAdress[3];
				data[12] = MacAdress[4];
				data[13] = MacAdress[5];
			}
			
			data[14] = ipAddress[0];
			data[15] = ipAddress[1];
			data[16] = ipAddress[2];
			data[17] = ipAddress[3];
			
			return data;
		}catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Start a task which broadcasts a message to find coordinators in the LAN.
	 * @return if the broadcasting was started
	 */
	public boolean findCorlos()
	{
		// A null MAC selects command 10, a search that any coordinator in the subnet may answer.
		byte data[] = writeUDPDataByte(null);
		
		if(data != null)
		{		
			sendUDPDataPeriodically(data);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Starts a UDP thread when none exists or the existing one has no initialized socket; an
	 * initialized socket that reports closed is shut down and replaced; an open one is reused.
	 */
	public void openUDPSocket()
	{
		if(udpSocketThread != null)
		{
			if(udpSocketThread.checkSocketInintilze())
			{
				//is an old socket still there?
				if(udpSocketThread.checkSocketClose())
				{
					udpSocketThread.closeSocket();
					startUdpSocketThread();
				}				
			}else
			{
				startUdpSocketThread();
			}
		}else
		{
			startUdpSocketThread();//start UDP Thread
		}
	}
	
	/**
	 * Runs on the repeat task's background thread. Classifies the request by its command byte,
	 * waits up to TIME_TILL_UDP_SOCKET_ESTABLISHED for the UDP thread, and reports failure to the
	 * screen if it is still not running, cancelling the repeat chain. It then sends the message
	 * whenever a UDP thread object exists.
	 */
	public void sendUDPMesage(byte[] data)
	{		
		int what;
		
		if(data[2] == 10)
		{
			what = ALLROOMSFOUND;
		}else if(data[2] == 12)
		{
			what = GOTIPADDRESSFROMROOM;
		}else
			what = 0;
		
		endOffTime = false;
		// The timer runs on the main looper, so this busy wait only ends by timeout when called
		// off the main thread.
		mHandler.postDelayed(timer, TIME_TILL_UDP_SOCKET_ESTABLISHED);
		
		while(!endOffTime && !udpSocketThread.isRunning)
		{}
		
		mHandler.removeCallbacks(timer);
		if(!udpSocketThread.isRunning)
		{
			if(what == ALLROOMSFOUND)
				sendUDPMessageTask.cancel(true);
			else if(what == GOTIPADDRESSFROMROOM)
				sendUDPMessageTask.cancel(true);
			
			try
			{
				Toast.makeText(getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				Log.e("myApp","Connection Error UDP");
				updateCurrentActivity(what, false);
			}catch(RuntimeException e)
			{
				Log.e("myApp2","ruzntime Exception");
			}
			endOffTime = false;
		}
		
		// Reached only when the timer fired but the thread was running by the check above, since
		// the not-running branch clears the flag.
		if(endOffTime)
		{
			if(what == ALLROOMSFOUND)
			{
				sendUDPMessageTask.cancel(true);
				try
				{
					Toast.makeText(getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				}catch(Exception e)
				{
					Log.e("myApp","exception toast");
				}
				Log.e("myApp","Connection Error UDP (time)");
			}else if(what == GOTIPADDRESSFROMROOM)
			{
				sendUDPMessageTask.cancel(true);
				try
				{
					Toast.makeText(getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				}catch(Exception e)
				{
					Log.e("myApp","exception toast");
				}
				Log.e("myApp","Connection Error UDP (time)");
			}
			try
			{
				Toast.makeText(getApplicationContext(), "Connection Error (UDP EndOffTime)", Toast.LENGTH_SHORT).show();
			}catch(Exception e)
			{
				Log.e("myApp","exception toast");
			}
			Log.e("myApp","Connection Error EndoffTime");
			endOffTime = false;
			
			updateCurrentActivity(what, false);
		}
		
		if(udpSocketThread != null)
		{
			// Stored IP of the selected room, or null when nothing valid is selected.
			byte[] targetIP = this.getIPAdresseFromClickedRoom();
			
			//Connected with the VPN Network and want to get the ip address of the corlo in the VPN
			if(isVPN() && targetIP != null && what == GOTIPADDRESSFROMROOM)
			{
				udpSocketThread.sendDataBytes(data,targetIP);
			}else//Normal ethernet message.
				udpSocketThread.sendDataBytes(data);
		}
	}
	
	
	/**
	 * Null when no room list exists or the selected index lies beyond its end.
	 */
	public byte[] getIPAdresseFromClickedRoom()
	{
		Log.v("myApp","hole IP adresse ab");
		
		if(roomsArray == null)
			return null;
		
		if(roomsArray.size() <= actualRoominList)
			return null;
		
		return roomsArray.get(actualRoominList).ipaddresse;
	}
	
	/**
	 * @return true if an active Building was selected and the active WLAN is different to this active Building
	 */
	private boolean isVPN()
	{
		// Compares the exact SSID strings; with no active building the phone is treated as being
		// on the local network.
		if(this.getActiveGebaeude() == null)
			return false;
		
		if(getSSID().equals(this.getActiveGebaeude().SSID))
			return false;
		
		return true;
	}

	/**
	 * Read the length of a Message
	 * @param dataInput initialized variable
	 * @param headerByte
	 * @return the length of the message. -1 for an Error
	 */
	public int getHeaderByteFromData(DataInputStream dataInput, byte headerByte[])
	{
		int length;
		
		try
		{
			// The length word comes first, low byte before high byte.
			int length_low = dataInput.readByte();
			int length_high = dataInput.readByte();
			
			length = length_low + (length_high << 8);
			
			// The eight bytes after the length word: command byte, one byte not read here, then
			// group address, PA and PB as low/high byte pairs, decoded later by ParameterResponse
			// and ComObjectResponse.
			headerByte[0] = dataInput.readByte();
			headerByte[1] = dataInput.readByte();
			headerByte[2] = dataInput.readByte();
			headerByte[3] = dataInput.readByte();
			
			headerByte[4] = dataInput.readByte();
			headerByte[5] = dataInput.readByte();
			headerByte[6] = dataInput.readByte();
			headerByte[7] = dataInput.readByte();
			
			return length;				
		} catch (IOException e)
			{
			e.printStackTrace();
			}
		return -1;
	}
		
	/**
	 * Variant without refresh flags, for results that only report success or failure.
	 */
	private void updateCurrentActivity(int whatTypeBro, boolean success)
	{
		updateCurrentActivity(whatTypeBro,false,false,false, success);
	}
	
	private void updateCurrentActivity(int whatTypeBro,boolean brosysemvalues, boolean bropages,  boolean broadcastDisplay,  boolean success)
	{
		// Notifications are dropped while no screen is registered.
		if(currentActivity != null)
		{
			switch (whatTypeBro)
			{
			case ALLROOMVALUESRECEIVED: currentActivity.receivedAllRoomParameter(success);
				break;
			case ALLROOMSFOUND: currentActivity.receivedAllRoom(success);
				break;
			case SINGLESTRCUTRECEIVED:
			case SINGLECOMOBJECTRECEIVED: currentActivity.receivedSingleValue(brosysemvalues, bropages, broadcastDisplay);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Public path used after a single value or structure was stored; always reports success.
	 */
	public void actualizeScreen(int whatTypeBro, boolean brosysemvalues, boolean bropages,  boolean broadcastDisplay)
	{
		
		updateCurrentActivity(whatTypeBro,brosysemvalues, bropages, broadcastDisplay, true);
	}
	
	/**
	 * Parameter to save the received value in the room object.
	 * @param stream read to this datastream
	 * @param headerBytes group address, PA and PB of the received information.
	 * @param room save the received information for this room object.
	 * @param structRequested request the next structure or only refresh the screen
	 * @return
	 */
	@SuppressWarnings("Duplicates")
	public boolean ParameterResponse(DataInputStream stream,byte[] headerBytes,Room room, boolean structRequested)
	{
		// Rebuilds 16-bit numbers from low/high byte pairs; the low byte is masked to 0-255.
		// Example: bytes 0x08, 0x00 give 8. The group chooses the struct family, PA the record
		// type and PB an index within it.
		int GroupAddress = (headerBytes[3] << 8) + (headerBytes[2] & 0xFF);
		int PA = (headerBytes[5] << 8) + (headerBytes[4] & 0xFF);
		int PB = (headerBytes[7] << 8) + (headerBytes[6] & 0xFF);
		
		
		boolean broadcastSystemValues = false;
		boolean broadcastUserPages = false;
		boolean broadcastDisplay = false;
		
		
		// Each struct deserialize consumes its fixed layout from the stream; a failed read is
		// printed and the download still continues below.
		switch (GroupAddress)
		{
		case 1: 
			{
				switch (PA)
				{
					case 0:
					{
						try
						{
							Struct_Systemsettings_Sprache struct = new Struct_Systemsettings_Sprache();
							
							// A language change touches all texts, so all three refresh flags are
							// set.
							struct.deserialize(stream);
							struct.copystructToValues(room.valuesSettings);
							broadcastSystemValues = true;
							broadcastDisplay = true;
							broadcastUserPages = true;
						} catch (IOException e)
						{
							e.printStackTrace();
						}
						break;
					}
					case 5:
					{
						try
						{
							Struct_Systemsettings_Bildschirm_Para struct = new Struct_Systemsettings_Bildschirm_Para();
							struct.deserialize(stream);
							struct.copystructToValues(room);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						broadcastDisplay = true;
					break;
					}
					case 6:
					{
						try
						{
							Struct_Systemsettings_Alarm struct = new Struct_Systemsettings_Alarm();
							struct.deserialize(stream);
							struct.copystructToValues(room.valuesSettings);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						broadcastDisplay = true;
						break;
					}
					case 7:
					{
						try
						{
							Struct_Systemsetttings_Wecker struct = new Struct_Systemsetttings_Wecker();
							struct.deserialize(stream);
							struct.copystructToValues(room.valuesSettings);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						broadcastDisplay = true;
						break;
					}
					case 8:
					{
						try
						{
							Struct_Systemsettings_Zeitraeume struct = new Struct_Systemsettings_Zeitraeume();
							struct.deserialize(stream);
							// Time periods are copied only when their use flag is 1, into the slot
							// indexed by PB.
							if (struct.Verwenden == 1)
							{
							struct.copystructToValues(room.valuesSettings,PB);
							}
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						broadcastSystemValues = true;
						broadcastDisplay = true;
						break;
					}
				}
				break;
				
			}
			case 3:
			{
				try
				{
					Struct_Seite struct = new Struct_Seite();
					struct.deserialize(stream);
					
					// A low byte of zero marks an empty page slot: nothing is stored, but the
					// request chain still advances.
					if((struct.Seitenart & 0x000000FF) != 0)//when 0 then no value
					{
						//test if group address in list already exists
						int listPosition = -1;
						// Pages are matched by PA, the page id, so a repeated download updates
						// pages in place instead of adding duplicates.
						for(int j=0;j<room.layout.size();j++)
						{
							if(room.layout.get(j).IdCorloNorm == PA)
							{
								listPosition = j;
								break;
							}
						}
						//if not in List create a new page and new position in Array
						if(listPosition == -1)
						{
							room.layout.add(new Page(struct.Seitenart & 0x000000FF));
							listPosition = room.layout.size()-1;
							room.layout.get(listPosition).IdCorloNorm = PA;
						}
						
						//if page with page-Address is found/created then write it into it
						if(listPosition != -1)
						{
							struct.copystructToValues(room.layout.get(listPosition));
						}
						broadcastUserPages = true;
					}
				}catch(IOException e)
				{
					e.printStackTrace();
				}
				
				break;
			}
			case 4:
			{
				switch (PA)
				{
				case 0:
					 {
					 Struct_Auto_Allgemein struct = new Struct_Auto_Allgemein();
					 
					 // A record that cannot be read whole is not copied.
					 try
					 {
						 struct.deserialize(stream);
					 } catch (IOException e)
					 {
						 break;
					 }
					 
					 // Index 0 of valuesAutomatik is reserved for the general record and is
					 // created on first use; the searches below start at index 1 for that reason.
					 if(room.valuesAutomatik.size() == 0)
					 {
						 room.valuesAutomatik.add(new Values_Automatik_Allg());
					 }

					 struct.copystructToValues((Values_Automatik_Allg)(room.valuesAutomatik.get(0)));
					 broadcastSystemValues = true;
					 break;
					 }
				case 1:
				 {
					 try
						{
							Struct_Auto_Parameter struct = new Struct_Auto_Parameter();
							struct.deserialize(stream);
							
							 if(struct.Automatikart != 0)//when 0 then no value
							 {
								 //test if page number in list already exists
								 int listPosition = -1;
								
									// Starts at 1 to skip the general record; PB is the page
									// number of the automatic function.
									for (int j = 1; j < room.valuesAutomatik.size(); j++)
									{
										if (room.valuesAutomatik.get(j).pageNumberCorlo == PB)
										{
											listPosition = j;
											break;
										}
									}
								 
								 if(listPosition == -1)
								 {//if not already in list create new element in list

									// Type 65 gets a temperature-controller object; only the entry
									// and page number are set here, its values arrive later
									// through group 5.
									if (struct.Automatikart == 65)
									{
										room.valuesAutomatik.add(new Values_Automatik_Function_Temp());
										listPosition = room.valuesAutomatik.size() - 1;
										room.valuesAutomatik.get(listPosition).pageNumberCorlo = PB;
									}
									else
									{
										room.valuesAutomatik.add(new Values_Automatik_Functions(struct.Automatikart));
										listPosition = room.valuesAutomatik.size() - 1;
										room.valuesAutomatik.get(listPosition).pageNumberCorlo = PB;
									}
									
								 }
								 
								 //if existing in list and not temperature controller
								 if(listPosition != -1)
								 {
									 if (struct.Automatikart != 65)
									 {
										 struct
												 .copystructToValues((Values_Automatik_Functions) room.valuesAutomatik
														 .get(listPosition));
									 }
								 }
								 
							 }
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					 broadcastSystemValues = true;
					break;
				 }
				}
				break;
			}
			case 5:
			{
				try
				{
					Struct_Auto_Tempregler struct = new Struct_Auto_Tempregler();
					struct.deserialize(stream);
					
					if(struct.Automatikart != 0)//when 0 then no value
					{
						//find the temperature controller with this page number
						int listPosition = -1;
						// Only entries with function 65 and the same page number qualify; records
						// for unknown pages are read and then discarded.
						for (int j = 1; j < room.valuesAutomatik.size(); j++)
						{
							if (room.valuesAutomatik.get(j).pageNumberCorlo == PB
									&& room.valuesAutomatik.get(j).automatikFunction == 65)
							{
								listPosition = j;
								break;
							}
						}
						
						if(listPosition != -1)
						{
							struct.copystructToValues((Values_Automatik_Function_Temp) room.valuesAutomatik.get(listPosition));
						}
					}
					broadcastSystemValues = true;
				}catch(IOException e)
				{
					e.printStackTrace();
				}
				break;
			}
		}

		// True for command 8 answers: the next structure is requested instead of refreshing the
		// screen.
		if(structRequested)
			getRoomStructParameter(room, GroupAddress,PA,PB);
		else
		{
			actualizeScreen(SINGLESTRCUTRECEIVED,broadcastSystemValues, broadcastUserPages, broadcastDisplay);
		}
		
		return true;
	}
	
	public boolean ComObjectResponse(DataInputStream stream,byte[] headerBytes,Room room, boolean structRequested) throws IOException
	{
		// Decodes single value answers following the header; unlike ParameterResponse it returns
		// false early in several branches without refreshing, and read errors propagate as
		// IOException.
		int GroupAddress = (headerBytes[3] << 8) + (headerBytes[2] & 0xFF);
		
		int PA = (headerBytes[5] << 8) + (headerBytes[4] & 0xFF);
		int PB = (headerBytes[7] << 8) + (headerBytes[6] & 0xFF);
		
		boolean refreshSystemSettings = false;
		boolean refreshDisplay = false;
		boolean refreshPages = false;
		
		switch (GroupAddress) 
		{
		case 1:
			{
				if(room.valuesSettings == null)
				{
					Log.e("AlleVik","ValuesSettings was not already initialized");
					return false;
				}
				
				switch(PA)
				{
					case 0:
					{
						if(PB == 1)//language was sent
						{
							// The short passes through Tools.swap and is masked to 0-65535 before
							// being mapped to a list position.
							int language = Tools.swap(stream.readShort()) & 0xFFFF;
							room.valuesSettings.languageSystem = Languages.getSystemLanguagesPosInList(language);
							refreshDisplay = true;
						}else if(PB == 2)
						{
							short TextSprache_corlo = Tools.swap(stream.readShort());
							room.valuesSettings.languagetext = 0;

							// Maps the received text language code to slot 0-5 by comparing it
							// with the codes configured for each slot; no match leaves slot 0.
							if (TextSprache_corlo == room.valuesSettings.Editierbare_Texte_Sprache_1)
							{
								room.valuesSettings.languagetext = 0;
							}
							else if (TextSprache_corlo == room.valuesSettings.Editierbare_Texte_Sprache_2)
							{
								room.valuesSettings.languagetext = 1;
							}
							else if (TextSprache_corlo == room.valuesSettings.Editierbare_Texte_Sprache_3)
							{
								room.valuesSettings.languagetext = 2;
							}
							else if (TextSprache_corlo == room.valuesSettings.Editierbare_Texte_Sprache_4)
							{
								room.valuesSettings.languagetext = 3;
							}
							else if (TextSprache_corlo == room.valuesSettings.Editierbare_Texte_Sprache_5)
							{
								room.valuesSettings.languagetext = 4;
							}
							else if (TextSprache_corlo == room.valuesSettings.Editierbare_Texte_Sprache_6)
							{
								room.valuesSettings.languagetext = 5;
							}
							refreshSystemSettings = true;
							refreshPages = true;
							refreshDisplay = true;
						}else
						{
							Log.e("AlleVik","wrong channel in SYSTEMDATEN");
							return false;
						}
						break;
					}
					case 3:
					{
						// Six single bytes in order day, month, year, second, minute, hour; read
						// returns -1 at the end of the stream.
						room.valuesSettings.day = stream.read();
						room.valuesSettings.month = stream.read();
						room.valuesSettings.year = stream.read();
						
						room.valuesSettings.second = stream.read();
						room.valuesSettings.minute = stream.read();
						room.valuesSettings.hour = stream.read();
						
						break;
					}
					case 5:
					{
						if(PB == 0)//Startseite
						{
							// The start page byte is 1-based and turned into a page id, then into
							// a layout index. Example: byte 3 gives id 2; if layout entry 4 has
							// IdCorloNorm 2, startseite becomes 4. When no page matches it stays
							// 0, and with several matches the last one wins.
							int startpage = stream.read() &0x000000FF;
							int startseiteInList = startpage -1;
							
							room.valuesSettings.startseite = 0;

							if (room.layout != null)
							{
								for (int i = 0; i < room.layout.size(); i++)
								{
									if (room.layout.get(i).IdCorloNorm == startseiteInList)
									{
										room.valuesSettings.startseite = i;
									}
								}
							}
							refreshDisplay = true;
						}else if(PB == 1)
						{
							// PB 1 to 3 and 40 only trigger a display refresh.
							refreshDisplay = true;
							
						}else if(PB == 2)
						{
							refreshDisplay = true;
							
						}else if(PB == 3)
						{
							refreshDisplay = true;
						}
						else if (PB == 4)
						{
							room.valuesSettings.bildschirmschonerbild = Tools.swap(stream.readShort());
							refreshDisplay = true;
						}
						else if (PB == 5)
						{
							room.valuesSettings.helligkeitBildschirm = stream.read();
							refreshDisplay = true;
						}else if(PB == 10)
						{
							room.valuesSettings.helligkeitBildschirmAmbi = stream.read();
							refreshDisplay = true;
						}else if (PB == 11)// red
						{
							// Single colour updates unpack the stored colour, replace one channel
							// and pack it again, so farbeAmbi and the three separate fields stay
							// in step. Example: stored (10, 20, 30) and PB 11 with 200 give (200,
							// 20, 30).
							int rot = stream.readUnsignedByte();
							
							short[] ambilight = FunctionsFromCorlo.floatToRGB(room.valuesSettings.farbeAmbi);
							
							ambilight[0] = (short)rot;
							room.valuesSettings.farbeAmbi = FunctionsFromCorlo.rgbToFloat(ambilight[0], ambilight[1], ambilight[2]);
							room.valuesSettings.AmbienteeRot = ambilight[0];
							room.valuesSettings.AmbientGruen = ambilight[1];
							room.valuesSettings.AmbientBlau = ambilight[2];
							refreshDisplay = true;
						}else if(PB == 12)// green
						{
							int gruen = stream.readUnsignedByte();
							
							short[] ambilight = FunctionsFromCorlo.floatToRGB(room.valuesSettings.farbeAmbi);
							
							ambilight[1] = (short)gruen;
							room.valuesSettings.farbeAmbi = FunctionsFromCorlo.rgbToFloat(ambilight[0], ambilight[1], ambilight[2]);
							room.valuesSettings.AmbienteeRot = ambilight[0];
							room.valuesSettings.AmbientGruen = ambilight[1];
							room.valuesSettings.AmbientBlau = ambilight[2];
							refreshDisplay = true;
						}else if(PB == 13)// blue
						{
							int blau = stream.readUnsignedByte();
							
							short[] ambilight = FunctionsFromCorlo.floatToRGB(room.valuesSettings.farbeAmbi);
							
							ambilight[2] = (short)blau;
							room.valuesSettings.farbeAmbi = FunctionsFromCorlo.rgbToFloat(ambilight[0], ambilight[1], ambilight[2]);
							room.valuesSettings.AmbienteeRot = ambilight[0];
							room.valuesSettings.AmbientGruen = ambilight[1];
							room.valuesSettings.AmbientBlau = ambilight[2];
							refreshDisplay = true;
						}
						else if (PB == 14)// red, green, blue
						{
							// PB 14 carries all three channels at once, so no unpacking is needed.
							int rot = stream.readUnsignedByte();
							int gruen = stream.readUnsignedByte();
							int blau = stream.readUnsignedByte();
							
							room.valuesSettings.farbeAmbi = FunctionsFromCorlo.rgbToFloat(rot, gruen,blau);
							room.valuesSettings.AmbienteeRot = rot;
							room.valuesSettings.AmbientGruen = gruen;
							room.valuesSettings.AmbientBlau = blau;
							refreshDisplay = true;
							
						}else if(PB == 20)//logo value
						{							
							room.valuesSettings.Logo_Wert = stream.readUnsignedByte();
							refreshDisplay = true;							
						}else if(PB == 21)//logo red
						{							
							room.valuesSettings.Logo_Rot = stream.readUnsignedByte();
							refreshDisplay = true;							
						}else if(PB == 22)//logo green
						{							
							room.valuesSettings.Logo_Gruen = stream.readUnsignedByte();
							refreshDisplay = true;							
						}else if(PB == 23)//logo blue
						{							
							room.valuesSettings.Logo_Blau = stream.readUnsignedByte();
							refreshDisplay = true;							
						}else if(PB == 24)//logo red, green, blue
						{							
							room.valuesSettings.Logo_Rot = stream.readUnsignedByte();
							room.valuesSettings.Logo_Gruen = stream.readUnsignedByte();
							room.valuesSettings.Logo_Blau = stream.readUnsignedByte();
							refreshDisplay = true;							
						}
						
						else if (PB == 30)
						{
							room.valuesSettings.Tastenton_Verwenden = stream.readUnsignedByte();
							refreshDisplay = true;
						}
						else if(PB == 40)
						{
							refreshDisplay = true;
						}else
						{
							Log.e("AlleVik","wrong channel in SYSTEMBILDSCHIRM");
							return false;
						}
						break;
					}
					case 6:
					{
						// PB is the alarm index; indexes outside the list are ignored and nothing
						// is read. The screen is told about the alarm before the general refresh.
						if (PB < room.valuesSettings.alarmactive.size())
						{
							room.valuesSettings.alarmactive.set(PB, stream.read() != 0);
		
							if(currentActivity!= null)
								currentActivity.AlarmIsActive(room);
							refreshDisplay = true;
						}

						break;
					}
					case 7:
					{
						// PB 0 and PB 1 both store their byte in wecker.
						if(PB == 0)
						{
							room.valuesSettings.wecker = stream.read();
						}else if(PB == 1)
						{
							room.valuesSettings.wecker = stream.read();
						}else if(PB == 2)
						{
							// Hour and minute bytes are formatted with intToClock.
							int hours = stream.read();
							int minutes = stream.read();
							String clock = FunctionsFromCorlo.intToClock(hours, minutes);
							room.valuesSettings.weckzeit = clock;
						}
						refreshDisplay = true;
						break;
					}
				}
				
				break;
			}
			case 3:
			{
				// Group 3 carries page element values: PA is the page id and PB the object number.
				comObjectReceived_Userpages(PA, PB, stream, room);
				refreshPages = true;
				break;
			}
			case 5:
			{
				// Group 5 is keyed by the controller's page number in PA; an unknown page reads
				// nothing and only refreshes.
				Values_Automatik automatik = findValuesAutomatikFromList(room, PA);
				
				if (automatik != null)
				{
					if (automatik.automatikFunction != 65)
					{
						Log.e("AlleVik", "Wrong Function in Temperaturrgegler: " + automatik.automatikFunction);
						return false;
					}
					
					Values_Automatik_Function_Temp data = (Values_Automatik_Function_Temp) automatik;

					// PB chooses the setpoint; values are 16-bit shorts passed through Tools.swap,
					// and the comfort extension time is masked to 0-65535.
					if (PB == 0)
					{

						Struct_Auto_Tempregler_Display struct = new Struct_Auto_Tempregler_Display();

						struct.deserialize(stream);
						struct.copystructToValues(data);
					}
					else if (PB == 2)// setpoint comfort heating
					{
						data.TR_Sollwert_Komf_Heizen_in_deziGrad = Tools.swap(stream.readShort());
					}
					else if (PB == 3)// setpoint comfort cooling
					{
						data.TR_Sollwert_Komf_Kuehlen_in_deziGrad = Tools.swap(stream.readShort());
					}
					else if (PB == 11) // base setpoint
					{
						data.TR_Sollwert_Basissollwert = Tools.swap(stream.readShort());
					}
					else if (PB == 4) // setpoint shift
					{
						data.TR_Sollwert_Basis_Verschiebung = Tools.swap(stream.readShort());
					}
					else if (PB == 5) // setpoint standby heating
					{
						data.TR_Sollwert_Standby_Heizen_in_deziGrad = Tools.swap(stream.readShort());
					}
					else if (PB == 6) // setpoint standby cooling
					{
						data.TR_Sollwert_Standby_Kuehlen_in_deziGrad = Tools.swap(stream.readShort());
					}
					else if (PB == 7) // setpoint ECO heating
					{
						data.TR_Sollwert_ECO_Heizen_in_deziGrad = Tools.swap(stream.readShort());
					}
					else if (PB == 8) // setpoint ECO cooling
					{
						data.TR_Sollwert_ECO_Kuehlen_in_deziGrad = Tools.swap(stream.readShort());
					}
					else if (PB == 10) // comfort extension time
					{
						data.TR_Komfort_Verlaengerung_Zeit_KO_PA = Tools.swap(stream.readShort()) & 0x0FFFF;
					}
					else
					{
						Log.e("AlleVik", "Wrong channel in Tempregler");
					}
					refreshSystemSettings = true;
				}
				
				break;
			}			
		}
		
		// Reached by every branch that did not return early, so the screen refreshes even when
		// nothing matched.
		actualizeScreen(SINGLECOMOBJECTRECEIVED,refreshSystemSettings, refreshPages, refreshDisplay);
		
		return true;
	}
	

	/**
	 * Returns the first entry with that page number, which may be the general record at index 0.
	 */
	public Values_Automatik findValuesAutomatikFromList(Room room, int corlo_pagenumber)
	{
		if(room.valuesAutomatik == null)
			return null;
		
		if(room.valuesAutomatik.size() == 0)
			return null;
		
		for (Values_Automatik data : room.valuesAutomatik)
		{
			if (data.pageNumberCorlo == corlo_pagenumber)
			{
				return data;
			}
		}
		return null;
	}
	
	/**
	 * Null when no page carries that id; comObjectReceived_Userpages then ignores the value.
	 */
	private  Page findPageBYID(Room room, int CorloId)
	{
		for(Page data : room.layout)
		{
			if(data.IdCorloNorm == CorloId)
			{
				return data;
			}	
		}
		return null;
	}
	
	/**
	 * Matches both the element id and type 0; null slots in the button list are skipped.
	 */
	private Values_Pushbutton findPushButtonbyID(Page layout, int CorloElementID)
	{
		for(Element data : layout.button)
		{
			if(data != null)
			if(data.idElementCorloNorm == CorloElementID)
			if(data.id_button == 0)
			{
				return (Values_Pushbutton) data;
			}
		}
		//Element not found in array
		return null;
	}
	
	/**
	 * Matches both the element id and type 1 (rocker).
	 */
	private ValuesWippe findWippebyID(Page layout, int CorloElementID)
	{
		for(Element data : layout.button)
		{
			if(data != null)
			if(data.idElementCorloNorm == CorloElementID)
			if(data.id_button == 1)
			{
				return (ValuesWippe) data;
			}
		}
		//Element not found in array
		return null;
	}
	
	/**
	 * Matches both the element id and type 2 (rotary control); static so the static
	 * actualizeDrehregler can use it.
	 */
	private static ValuesDrehregler findDrehreglerbyID(Page layout, int CorloElementID)
	{
		for(Element data : layout.button)
		{
			if(data != null)
			if(data.idElementCorloNorm == CorloElementID)
			if(data.id_button == 2)
			{
				return (ValuesDrehregler) data;
			}
		}
		//Element not found in array
		return null;
	}
	
	/**
	 * Finds the pushbutton with the given element number on the page and decodes the payload
	 * according to its function id; object number 0 carries the main value, and in most cases
	 * other numbers consume the bytes without storing them. Returns false in every case.
	 */
	private boolean actualizePushbuttoon(int CorloTypNumnmer , int CorloElementNr, DataInputStream stream, Page layout) throws IOException
	{	
		boolean proprtieZurIcon_Functionchange = false;
		
		//Find Push-Button in pagelayout
		
		Values_Pushbutton data = findPushButtonbyID(layout,CorloElementNr);
		
		//If pushbutton not found then return
		if(data == null)
			return false;
		
		switch (data.id_funktion)
		{
			case 1: 
			{
				// Only bytes 0 and 1 change the value; anything else keeps the old one.
				int temp = stream.read();
				
				if(temp == 0 && CorloTypNumnmer == 0)
				{
					data.value = 0;	
				}else if(temp == 1 && CorloTypNumnmer == 0)
				{
					data.value = 1;
				}
				break;
			}
			case 5:
			case 120: 
			{
				//date: day / month / year
				if(CorloTypNumnmer == 0)
				{
					// Day, month and year are masked to 5, 4 and 7 bits; years 90 and above count
					// as 19xx, lower ones as 20xx. Example: bytes 5, 4, 14 give "05.04.2014".
					int day = stream.readUnsignedByte() & 0x0000001F;
					int month = stream.readUnsignedByte() & 0X0000000F;
					int year = stream.readUnsignedByte() & 0X0000007F;
					String tag;
					String monat;
					String jahr;
					
					if(day<10){ tag = "0" + Integer.toString(day);}else{tag = Integer.toString(day);}
					if(month<10){ monat = "0" + Integer.toString(month);}else{monat = Integer.toString(month);}
					
					if(year>=90)
					{jahr =  Integer.toString(year+1900);}else{jahr =  Integer.toString(year+2000);}
					
					data.stringValue =  tag + "." + monat +"." + jahr;
				}
				break;
			}
			case 6:
			case 121: 
			{
				//time: hour / minute / second
				if(CorloTypNumnmer == 0)
				{
				// Hour and minute are masked to 5 and 6 bits; the third byte is read only to move
				// past it.
				int stunde = stream.readUnsignedByte() & 0x0000001F;
				int minute = stream.readUnsignedByte() & 0x0000003F;
				stream.readUnsignedByte();
				
				data.stringValue = FunctionsFromCorlo.intToClock(stunde, minute);
				}
		    	break;
		    }
			case 10:
			{
				if(CorloTypNumnmer == 0)
				{
					data.value = stream.readUnsignedByte();
				}
				break;
			}
			case 11:
			{
				int read = stream.readUnsignedByte();
				
				if(CorloTypNumnmer == 0)
				{
					// knx_conv_255_to_100 turns the 0-255 byte into a percentage.
					data.value = FunctionsFromCorlo.knx_conv_255_to_100(read);
				}
				break;
			}
			case 12:
			{
				int read = stream.readUnsignedByte();
				
				if(CorloTypNumnmer == 0)
				{
					// Scales 0-255 to 0-360 degrees: 128 gives round(180.7) = 181.
					data.value = Math.round(read*360f/255f);
				}
				break;
			}
			case 15:
			{
				int read = stream.readUnsignedShort();
				
				if(CorloTypNumnmer == 0)
				{
					data.value = read;
				}
				break;
			}
			case 16:
			{
				short read = stream.readShort();
				
				if(CorloTypNumnmer == 0)
				{
					data.value = read;
				}
				break;
			}
			case 17: 
			{
				if(CorloTypNumnmer == 0)
				{
					// Two bytes are decoded with knx_knxDpt9ToDouble, unscaled with the element
					// factors, then cut to one decimal by integer truncation: 21.37 becomes 213,
					// then 21.3.
					double read = FunctionsFromCorlo.knx_knxDpt9ToDouble(stream.readUnsignedByte(),stream.readUnsignedByte());
					
					data.value = (int)(FunctionsFromCorlo.knx_unscaleDouble(read, data.faktorA, data.faktorB)*10.0)/10.0;
				}
				break;
			}	
			case 20:
			{
				int read = stream.readInt();
				
				if(CorloTypNumnmer == 0)
				{
					// Treats the 32 bits as unsigned: an int of -1 becomes 4294967295.
					long test = read & 0xFFFFFFFFL;
					Log.v("myApp","32bit usnognded: " + test);
					data.value = test;
				}
				break;
			}
			case 21:
			{
				int read = stream.readInt();
				
				if(CorloTypNumnmer == 0)
				{
					data.value = read;
				}
				break;
			}
			case 22: 
			{
				if(CorloTypNumnmer == 0)
				{
					double read = stream.readFloat();
					
					// Here the one-decimal step rounds instead of truncating: 16.886 becomes 169,
					// then 16.9.
					data.value = (int)Math.round(FunctionsFromCorlo.knx_unscaleDouble(read, data.faktorA, data.faktorB)*10.0)/10.0;
				}
				break;
			}	
			case 25:
			{
				// Fixed 14-byte text field, converted by Tools.ASCITOSTRING.
				byte read[] = new byte[14]; 
				
				for(int i=0;i<read.length;i++)
				{
					read[i] = (byte) (stream.readByte() & 0x00FF);
				}
			
				data.stringValue = Tools.ASCITOSTRING(read);
				break;
			}
			case 30:
			{
				// Eight bytes are read and stored whatever the object number.
				data.value = stream.readLong();
				break;
			}
			case 105: 
			{
				int read = stream.read();
				
				if(read == 0 && CorloTypNumnmer == 0)
				{
					// Function 105 maps 0 and 1 straight to status; 106 inverts them; 110 maps 1
					// to status 2.
					data.status = 0;
				}else if(read == 1 && CorloTypNumnmer == 0)
				{
					data.status = 1;
				}
				break;
			}
			case 106: 
			{
				int read = stream.read();
				
				if(read == 0 && CorloTypNumnmer == 0)
				{
					data.status = 1;
				}else if(read == 1 && CorloTypNumnmer == 0)
				{
					data.status = 0;
				}
				break;
			}
			case 110: 
			{
				int read = stream.read();
				
				if(read == 0 && CorloTypNumnmer == 0)
				{
					data.status = 0;
				}else if(read == 1 && CorloTypNumnmer == 0)
				{
					data.status = 2;
				}
				break;
			}
			case 125:
			{
				if(CorloTypNumnmer == 0)
				{
					int read = stream.readUnsignedByte();
					
					// Editable elements show the received value; fixed ones fall back to
					// startwert.
					if(data.isEditierbar)
						data.value = read;
					else
						data.value = data.startwert;
				}
				break;
			}
			case 126:
			{
				// The byte is read before the object number is checked, so the stream advances in
				// every case.
				int read = stream.readUnsignedByte();
				
				if(CorloTypNumnmer == 0)
				{
					if(data.isEditierbar)
						data.value = FunctionsFromCorlo.knx_conv_255_to_100(read);
					else
						data.value = data.startwert;
				}
				break;
			}
			case 127:
			{
				int read = stream.readUnsignedByte();
				
				if(CorloTypNumnmer == 0 && data.isEditierbar)
				{
					data.value = Math.round(read*360f/255f);
				}
				break;
			}
			case 130:
			{
				int read = stream.readUnsignedShort();
				
				if(CorloTypNumnmer == 0)
				{
					if(data.isEditierbar)
						data.value = read;
					else
						data.value = data.startwert;
				}
				break;
			}
			case 131:
			{
				short read = stream.readShort();
				
				if(CorloTypNumnmer == 0)
				{
					if(data.isEditierbar)
						data.value = read;
					else
						data.value = data.startwert;
				}
				break;
			}
			case 132:
			{
				if(CorloTypNumnmer == 0)
				{
					double read = FunctionsFromCorlo.knx_unscaleDouble(FunctionsFromCorlo.knx_knxDpt9ToDouble(stream.readUnsignedByte(),stream.readUnsignedByte()), data.faktorA, data.faktorB);
					
					// Fixed elements show startwert divided by 10, a one-decimal value held as
					// tenths.
					if(data.isEditierbar)
						data.value = (int)(read*10.0)/10.0;
					else
						data.value = data.startwert/10.0;
				}
				break;
			}
			case 135:
			{
				int read = stream.readInt();
				
				if(CorloTypNumnmer == 0)
				{
					if(data.isEditierbar)
					{
						long test = read & 0xFFFFFFFFL;
						Log.v("myApp","32bit usnognded: " + test);
						data.value = test;
					}
					else
						data.value = data.startwert;
				}
				break;
			}
			case 136:
			{
				int read = stream.readInt();
				
				if(CorloTypNumnmer == 0)
				{
					if(data.isEditierbar)
						data.value = read;
					else
						data.value = data.startwert;
				}
				break;
			}
			case 137:
			{
				if(CorloTypNumnmer == 0)
				{
					double read = stream.readFloat();
					
					if(data.isEditierbar)
						data.value = (int)Math.round(FunctionsFromCorlo.knx_unscaleDouble(read, data.faktorA, data.faktorB)*10.0)/10.0;
					else
						data.value = data.startwert/10.0;
				}
				break;
			}
			case 140:
			{
				byte read[] = new byte[14]; 
				
				for(int i=0;i<read.length;i++)
				{
					read[i] = (byte) (stream.readByte() & 0x00FF);
				}
			
				data.stringValue = Tools.ASCITOSTRING(read);
				break;
			}
			case 145:
			{
				long read = stream.readLong();
				
				if(CorloTypNumnmer == 0)
				{
					if(data.isEditierbar)
					{
						data.value = read;
						Log.v("myApp","32bit usnognded: " + read);
					}
					else
						data.value = data.startwert;
				}
				break;
			}
			case 150:
			case 151:
			case 152: 
			{
				//switching and dimming
				if(CorloTypNumnmer == 0)
				{
					// Object 0 is the on/off state: 0 gives status 0 (off), 1 gives status 2 with
					// dimming on.
					byte read = stream.readByte();
					
					if(read == 0)
					{
						data.status = 0;
						data.goInIdleAfterRelease = false;
						data.dimmingstatus = false;
					}else if(read == 1)
					{
						data.status = 2;
						data.goInIdleAfterRelease = false;
						data.dimmingstatus = true;
					}
				}else if(CorloTypNumnmer == 1)
				{
					// Object 1 is a dimming step: non-zero low three bits give status 3 and bit 3
					// chooses dimmingstatus. Example: 0x09 has step bits 1 and bit 3 set, so
					// status 3 with dimming on; 0x00 gives status 2.
					byte read = stream.readByte();
					if((read & 0x07) != 0)
					{
						if((read & 0x08) == 0x08)
						{
							data.status = 3;
							data.dimmingstatus = true;
						}
						else
						{
							data.status = 3;
							data.dimmingstatus = false;
						}
					}else if(read == 0x00)
					{	
						data.status = 2;
					}
				}else if(CorloTypNumnmer == 2)
				{
					// Object 2 is the brightness byte, stored as a percentage; zero also marks the
					// element off and idle after release.
					int read = stream.read();

					data.value = FunctionsFromCorlo.knx_conv_255_to_100(read);
				
					if(read == 0)
					{
						data.status = 0;
						data.goInIdleAfterRelease = true;
						data.dimmingstatus = false;
					}else{
						data.status = 2;
						data.goInIdleAfterRelease = false;
						data.dimmingstatus = true;
					}
				}
				
				break;
			}
			case 160:
			case 161: 
			{
				// Object 2 sets the first value and object 3 the second, both as percentages.
				if(CorloTypNumnmer == 2)
				{
					int read = stream.readUnsignedByte();
					data.value = FunctionsFromCorlo.knx_conv_255_to_100(read);
				}
				else if (CorloTypNumnmer == 3)
				{
					int read = stream.readUnsignedByte();
					data.value2 = FunctionsFromCorlo.knx_conv_255_to_100(read);
				}
				break;
			}
			default:
				break;
		}
		
		return proprtieZurIcon_Functionchange;
	}
	
	/**
	 * Linear numbering of objects: element index times the per-element maximum plus the channel.
	 * Example: maximum 8, element 3, channel 2 gives 26.
	 */
	private int requestComObjectData(int maxcnumber,int q,int maxzahl)
	{
		return ((q) * (maxcnumber) + (maxzahl));
	}
	
	/**
	 * Decodes rocker values by function id; typ is the object offset within the rocker and selects
	 * whether the byte is a state, release, short click or symbol update, mostly ending in
	 * symbolmiddleon. Returns false in every case.
	 */
	private boolean actualizeWippe(int typ, int q, DataInputStream stream, Page layout) throws IOException
	{
		boolean proprtieZurIcon_Functionchange = false;
		
		ValuesWippe data = findWippebyID(layout,q);
		
		if(data == null)
			return false;
		
		switch(data.id_funktion)
		{
		case 5:
		{
			if(typ == 0) //read
			{
				int status = stream.read();
				
				if(status == 0)
				{
					data.symbolmiddleon = false;
				}else
				{
					data.symbolmiddleon = true;
				}		
			}else if(typ == 4)//shortClick
			{
				int status = stream.read();//read middle

				if(status == 0)
				{
					data.symbolmiddleon = false;
				}else
				{
					data.symbolmiddleon = true;
				}
			}
			break;
		}
			case 6:
			{
				if(typ == 0) //read
				{
					// Function 6 inverts the read state for typ 0: zero turns the middle symbol
					// on.
					int status = stream.read();
					
					if(status == 0)
					{
						data.symbolmiddleon = true;
					}
					else
					{
						data.symbolmiddleon = false;
					}		
				}else if(typ == 4)//shortClick
				{
					int status = stream.read();//read middle

					if(status == 0)
					{
						data.symbolmiddleon = false;
					}else
					{
						data.symbolmiddleon = true;
					}
				}
				break;	
			}
			case 10:
			case 11:
			{
				if(typ == 0)//receive
				{
					int re = stream.readUnsignedByte();

					if(re == 0)
					{
						data.symbolmiddleon = false;
					}else
					{
						data.symbolmiddleon = true;
					}	
				}else if(typ == 1)//Release Button
				{
					// On release only a zero byte changes the symbol, switching it on.
					int re = stream.readUnsignedByte();

					if(re == 0)
					{
						data.symbolmiddleon = true;
					}
				}else if(typ == 2)//short-click
				{
					int re = stream.readUnsignedByte();
					data.value = FunctionsFromCorlo.knx_conv_255_to_100(re);

					if(re == 0)
					{
						data.symbolmiddleon = false;
					}else
					{
						data.symbolmiddleon = true;
					}	
				}else if(typ == 4)//show symbol
				{
					int re = stream.readUnsignedByte();//read middle

					if(re == 0)
					{
						data.symbolmiddleon = false;
					}else
					{
						data.symbolmiddleon = true;
					}
				}
				break;
			}
			case 15:
			case 16:
			{
				if(typ == 2)
				{
					int re = stream.read();
					data.value = FunctionsFromCorlo.knx_conv_255_to_100(re);
				}else if(typ == 3)
				{
					int re = stream.read();
					data.value2 = FunctionsFromCorlo.knx_conv_255_to_100(re);
				}
				else if(typ == 4)//show symbol
				{
					int re = stream.read();//read middle

					if(re == 0)
					{
						data.symbolmiddleon = false;
					}else
					{
						data.symbolmiddleon = true;
					}
				}
				
				break;
			}
			default:
				break;
		}
		return proprtieZurIcon_Functionchange;
	}
	
	
	
	/**
	 * Decodes rotary control values by function id; only typ 0 stores, except colour function 15,
	 * where typ 0, 1 and 2 update red, green and blue of the packed colour held in value. Returns
	 * false in every case.
	 */
	public static boolean actualizeDrehregler(int typ, int q, DataInputStream stream, Page layout) throws IOException
	{
		boolean proprtieZurIcon_Functionchange = false;
		
		ValuesDrehregler data = findDrehreglerbyID(layout,q);
		
		if(data == null)
		{
			return false;
		}
		
		switch (data.id_funktion)
		{
			case 10:
			{
				if(typ == 0)//receive
				{
					double temp =  FunctionsFromCorlo.knx_knxDpt9ToDouble(stream.readUnsignedByte(),stream.readUnsignedByte());
					
					data.value = (int)(temp*10.0)/10.0;
				}
				break;
			}
			case 15:
			{
				if(typ == 0)//receive red
				{
					int temp = stream.readUnsignedByte();
					
					// Unpacks the current colour, replaces one channel and packs it again, so the
					// other two channels keep their values.
					short ergRGB [] = FunctionsFromCorlo.floatToRGB(data.value);
					ergRGB[0] = (short)temp;
					
					data.value = FunctionsFromCorlo.rgbToFloat(ergRGB[0], ergRGB[1], ergRGB[2]);
				}else if(typ == 1)//receive green
				{
					int temp = stream.readUnsignedByte();
					
					short ergRGB [] = FunctionsFromCorlo.floatToRGB(data.value);
					ergRGB[1] = (short)temp;
					
					data.value = FunctionsFromCorlo.rgbToFloat(ergRGB[0], ergRGB[1], ergRGB[2]);
				}else if(typ == 2)//receive blue
				{
					int temp = stream.readUnsignedByte();
					
					short ergRGB [] = FunctionsFromCorlo.floatToRGB(data.value);
					ergRGB[2] = (short)temp;
					
					data.value = FunctionsFromCorlo.rgbToFloat(ergRGB[0], ergRGB[1], ergRGB[2]);
				}
				break;
			}
			case 16:
			{
				if(typ == 0)//receive red, green, blue
				{
					int ergRGB [] = new int[3];
					ergRGB[0] = stream.readUnsignedByte();
					ergRGB[1] = stream.readUnsignedByte();
					ergRGB[2] = stream.readUnsignedByte();
					
					data.value = FunctionsFromCorlo.rgbToFloat(ergRGB[0], ergRGB[1], ergRGB[2]);
				}
				break;
			}
			case 20:
			{
				if(typ == 0)//receive
				{
					int temp = stream.readUnsignedByte();
					data.value = temp;
				}
				break;
			}
			case 25:
			{
				if(typ == 0)//receive
				{
					int temp = stream.readUnsignedByte();
					
					data.value = FunctionsFromCorlo.knx_conv_255_to_100(temp);
				}
				break;
			}
			case 30:
			{
				if(typ == 0)//receive
				{
					int test = stream.readUnsignedByte();
					
					// Integer arithmetic runs before the float step, so the result is always
					// whole: 128 gives 46080 / 255 = 180, then 180.0.
					float erg = (int)(test*360/255 * 10f)/10f;
					
					data.value = erg;
				}
				break;
			}	
			case 35:
			{
				if(typ == 0)//receive
				{
					int temp = stream.readUnsignedShort();
					data.value = temp;
				}
				break;
			}
			case 40:
			{
				if(typ == 0)//receive
				{
					int temp = stream.readShort();
					data.value = temp;
				}
				break;
			}
			case 45:
			{
				if(typ == 0)//receive
				{
					double temp = FunctionsFromCorlo.knx_knxDpt9ToDouble(stream.readUnsignedByte(),stream.readUnsignedByte());
					
					data.value = (int)(FunctionsFromCorlo.knx_unscaleDouble(temp,data.faktorA,data.faktorB)*10.0)/10.0;
				}
				break;
			}
			case 50: 
			{
				if(typ == 0)//receive
				{
					// Function 50 treats the 32 bits as unsigned, function 55 as signed.
					long test = stream.readInt();
					
					long test2 = test & 0xFFFFFFFFL;
					
					data.value = test2;
				}
				break;
			}
			case 55:
			{
				if(typ == 0)//receive
				{
					long test = stream.readInt();
					data.value = test;
				}
				break;
			}
			case 60:
			{
				if(typ == 0)//receive
				{
					float test = stream.readFloat();
					
					data.value = (int)(FunctionsFromCorlo.knx_unscaleDouble(test,data.faktorA,data.faktorB)*10.0)/10.0;
				}
				break;
			}
			default:
			{
				Log.e("AlleVik","id Drehregler not found (MainApllication)");
				break;
			}
		}
		
		return proprtieZurIcon_Functionchange;
	}
	
	
	/**
	 * Equal only when lengths and every byte match; a null array makes it throw.
	 */
	private boolean isMACEqual(byte[] MAC1, byte[] MAC2)
	{
		if(MAC1.length != MAC2.length)
			return false;
		
		for (int i=0;i<MAC1.length;i++)
		{
			if(MAC1[i] != MAC2[i])
				return false;
		}
		
		return true;
	}
	
	/**
	 * Same check for int arrays.
	 */
	private boolean isMACEqual(int[] MAC1, int[] MAC2)
	{
		if(MAC1.length != MAC2.length)
			return false;
		
		for (int i=0;i<MAC1.length;i++)
		{
			if(MAC1[i] != MAC2[i])
				return false;
		}
		
		return true;
	}
	
	/**
	 * Parses a UDP answer: the length word only triggers a log entry above 1400 bytes, and byte 2
	 * selects the command. Command 11 adds a room whose MAC is new, saves the list and shows all
	 * known rooms; command 13 checks the MAC against the selected room and, while that room is
	 * awaited, stores the sender's address, stops broadcasting and connects over TCP. Returns
	 * false for short packets or a foreign MAC.
	 */
	public boolean analayzeUDPMessage(Data_Package data)
	{
		InetAddress ipaddressCoordinator = data.getAddress();
		byte receivedCompleteData[] = data.getData();
		
		if(receivedCompleteData == null || receivedCompleteData.length < 3)
		{
			return false;
		}
		
		int messageLength = receivedCompleteData[0] + (receivedCompleteData[1] << 8);
		byte MAC_ADDRESS[] = new byte[6];
		int IPAdress[] = new int[6];
		
		this.getOwnMacaddress();
		
		if(messageLength >= 1400)
		{
			Log.e("myApp","UDP Message maybe in 2 or more packets");
		}
		
		switch (receivedCompleteData[2])
		{
			case 11: //answer from the board with the room information. The room is saved into the room array
			{
				// 43 bytes minimum: 18 fixed bytes plus a 25-byte room name.
				if(receivedCompleteData.length < 18 + 25)
				{
					return false;
				}
				
				byte FW_Version_Major = receivedCompleteData[3];
				byte FW_Version_Minor = receivedCompleteData[4];
				byte FW_Version_Release = receivedCompleteData[5];
				byte appversion = receivedCompleteData[6];
				byte reserved = receivedCompleteData[7];
				
				MAC_ADDRESS[0] = receivedCompleteData[8];
				MAC_ADDRESS[1] = receivedCompleteData[9];
				MAC_ADDRESS[2] = receivedCompleteData[10];
				MAC_ADDRESS[3] = receivedCompleteData[11];
				MAC_ADDRESS[4] = receivedCompleteData[12];
				MAC_ADDRESS[5] = receivedCompleteData[13];
				
				IPAdress[0] = receivedCompleteData[14];
				IPAdress[1] = receivedCompleteData[15];
				IPAdress[2] = receivedCompleteData[16];
				IPAdress[3] = receivedCompleteData[17];
				
				byte letterASCI[] = new byte[25];
				
				Log.v("myApp","Room found");
				
				for(int i=0;i<25;i++)
				{
					letterASCI[i] = receivedCompleteData[i+18];
					Log.v("myApp","char: " + letterASCI[i]);
				}
				String roomname = Tools.ASCITOSTRING(letterASCI);
				Log.v("myApp","roomName: " +roomname);			
				
				Room neuerRaum = new Room(roomname);
				
				neuerRaum.macaddress = Arrays.copyOf(MAC_ADDRESS, MAC_ADDRESS.length);
				// The room IP is taken from payload bytes 14-17, not from the sender address of
				// the packet.
				neuerRaum.ipaddresse = Arrays.copyOfRange(receivedCompleteData, 14, 18);
				
				String text = "";
				
				// Loads saved rooms first so that the found room is merged into the stored list
				// instead of replacing it.
				if(roomsArray == null)
				{
					craeteRoomsFromTextFile();
				}
				
				if(roomsArray.size() > 0)
				{
					boolean isEqualMACAddress = false;
					text = "Devices found: \r\n\r\n";
					
					for(Room room : roomsArray)
					{
						// Title entries are left out of both the toast text and the MAC
						// comparison.
						if(room.isTitle)
							continue;
						
						text = text + "- " + room.name + "\r\n";
						
						if(this.isMACEqual(room.macaddress, neuerRaum.macaddress))
							isEqualMACAddress = true;
					}
					
					// A MAC already known is neither added nor saved again; it still appears in
					// the toast through the loop above.
					if(!isEqualMACAddress)
					{
						text = text + "- " + neuerRaum.name + "\r\n";
						roomsArray.add(neuerRaum);
						saveRooms(roomsArray);
					}
						
				}else
				{
					text = "Devices found: \r\n\r\n";
					text = text + "- "  + neuerRaum.name+ "\r\n";	
					roomsArray.add(neuerRaum);
					saveRooms(roomsArray);
				}
			
				if(toastRoomFound != null)
					toastRoomFound.cancel();
				
				toastRoomFound = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
				toastRoomFound.show();
				break;
			}
			case 13: //answer from the board with its IPAddress
			{
				if(receivedCompleteData.length < 14)
				{
					return false;
				}
				
				byte MACData[] = new byte[6];
				MACData[0] = receivedCompleteData[8];
				MACData[1] = receivedCompleteData[9];
				MACData[2] = receivedCompleteData[10];
				MACData[3] = receivedCompleteData[11];
				MACData[4] = receivedCompleteData[12];
				MACData[5] = receivedCompleteData[13];
				
				// The answer must come from the selected room; another device's answer is rejected
				// with false.
				if(this.roomsArray.get(actualRoominList).macaddress[0] != MACData[0]
					|| this.roomsArray.get(actualRoominList).macaddress[1] != MACData[1]
					|| this.roomsArray.get(actualRoominList).macaddress[2] != MACData[2]
					|| this.roomsArray.get(actualRoominList).macaddress[3] != MACData[3]
					|| this.roomsArray.get(actualRoominList).macaddress[4] != MACData[4]
					|| this.roomsArray.get(actualRoominList).macaddress[5] != MACData[5])
				{
					Log.e("myApp","wrong Corlo has answered");
					return false;
				}		
				
				//check if the answer is for the room which is waited for
				if(ipaddressCoordinator != null)
				if(waiting_for_UDP_Message == actualRoominList)
				{
					waiting_for_UDP_Message = -1;
					
					// The sender's address replaces the stored IP and is saved under the active
					// building, so later connections go straight to it.
					roomsArray.get(actualRoominList).ipaddresse = ipaddressCoordinator.getAddress();
					saveRoomsWhenInListPressed(roomsArray);
					
					// Tells the pending repeat task's onPostExecute not to schedule another send.
					udpAnswerHelloCorloReceived = true;
					sendUDPMessageTask.cancel(true);
					
					closeUDPSocket();
					
					connectWithTCP(ipaddressCoordinator, TCPSocket.SERVERPORT);
				}
			}
				break;
			default:
			{
				Log.e("AlleVik", "unknown Command Byte in UDP Message received");
				break;
			}
		}

		
		return true;
	}
	
	/**
	 * Written when an answer is handled and read in onPostExecute, both on the main thread;
	 * volatile because doInBackground also clears it from a worker thread.
	 */
	private volatile boolean udpAnswerHelloCorloReceived = false;
	
	/**
	 * Sets the selection first, because every later reply is stored into the room at
	 * actualRoominList.
	 */
	public void connectWithTCPWithRoomNumber(InetAddress ipaddress,int port, int position)
	{
		this.actualRoominList = position;//Room in ArrayList
		
		connectWithTCP(ipaddress, port);
	}
	
	public void connectWithTCP(InetAddress ipaddress,int port)
	{
		new ConnectWithTCPTask(ipaddress,port).execute();
	}

	/**
	 * Creates the socket in onPreExecute on the calling thread, waits for it in the background,
	 * and on success starts the structure download for the selected room; on failure shows a toast
	 * and reports the room values as not received.
	 */
	public class ConnectWithTCPTask extends AsyncTask<Void, Void, Boolean>
	{

		InetAddress ipaddress;
		int port;
		
		public ConnectWithTCPTask(InetAddress ipaddress,int port)
		{
			this.ipaddress = ipaddress;
			this.port = port;
		}
		
		@Override
		public void onPreExecute()
		{
			createTCPSocket(ipaddress,port);
		}

		@Override
		protected Boolean doInBackground(Void... params)
		{		
			return waitUntilTCPConnectionEstablished();
		}

		 @Override
		 public void onPostExecute(Boolean istestAnswerThere)
		 {
			 if(istestAnswerThere)
			 {
				 //get data from device
				 getRoomStructParameter(actualRoominList);
			 }else
			 {
				 Toast.makeText(getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT).show();
				 updateCurrentActivity(ALLROOMVALUESRECEIVED, false);				 
			 }		 
		 }
	}

	/**
	 * Routes socket thread messages by code: 1000 carries a UDP packet and 1001 a TCP stream,
	 * while the other codes only show toasts or tell the registered screen about connection or
	 * format errors. It holds the application through a WeakReference, and messages arriving after
	 * it was collected are dropped.
	 */
	private static class HandlerWlan extends Handler
	  {
	    private final WeakReference<MainApplication> mActivity;

	    public HandlerWlan(MainApplication activity) {
	        mActivity = new WeakReference<>(activity);
	    }
	    
		@Override
		public void handleMessage(Message msg)
		{
			MainApplication activity = mActivity.get();
			
			if(activity != null)
			switch (msg.what)
			{
				case 1000: {
							// msg.obj must be a Data_Package for code 1000 and a DataInputStream
							// for 1001; anything else makes the cast throw.
							Data_Package data = (Data_Package)msg.obj;
							activity.analayzeUDPMessage(data);
					 break;
					 } 
				
				case 1001://TCP Data received in TCP Sockets
				{
							activity.saveData((DataInputStream)msg.obj);
					 break;
				}
				case 990: Toast.makeText(activity.getApplicationContext(), "Device not found", Toast.LENGTH_SHORT).show(); break;
				case 1002:
				case 1003:
				case 1004:
					break;
				case 991:
				case 992:
						Toast.makeText(activity.getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT);
						break;
				case 2000: Toast.makeText(activity.getApplicationContext(), "Empfangsbereit (UDP)", Toast.LENGTH_SHORT); break;
				case 3000: Toast.makeText(activity.getApplicationContext(), "Mit Ger\ufffdt verbunden (TCP)", Toast.LENGTH_SHORT); break;
				case 995: Toast.makeText(activity.getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT);
					if(activity.currentActivity != null)
					{
						activity.currentActivity.TCPCConnection(false);
						activity.currentActivity.receivedAllRoomParameter(false);
					}

					break;
				case 996: Toast.makeText(activity.getApplicationContext(), "Connection Error", Toast.LENGTH_SHORT);
					if(activity.currentActivity != null)
					{
						activity.currentActivity.TCPCConnection(false);
					}
					
					break;
				case 997: 
					Log.e("myApp","-------------WRONGMESSAGELENGTH-----------------");
					if(activity.currentActivity != null)
					{
						activity.currentActivity.receivedWrongMEssageFormat();
					}
					break;
					default:
					Log.e("myApp","Get Unknown Message format over Internet");
			}

		}
	  }
	
	
	/**
	 * Reads the length and header, then dispatches on the command byte for the selected room: 4
	 * and 7 are ignored, 5 and 9 are value answers, 8 is a structure answer that continues the
	 * download, 6 a structure answer that only refreshes. Returns false only when the header
	 * cannot be read; roomsArray and actualRoominList must be valid.
	 */
	public boolean saveData(DataInputStream stream)
	{
		byte headerByte[] = new byte[8];
		boolean structRequested = false;
		
		int length = getHeaderByteFromData(stream,headerByte);
		
		if(length == -1)//error occured
			return false;
		
		Log.v("myApp","actualRoom in List " +actualRoominList);
		Room room = roomsArray.get(actualRoominList);
		
		if(headerByte.length == 0)
			return false;
		switch(headerByte[0])
		{//command byte
			case 4:
			case 7:
				break;
			case 5:
			case 9:
					try
					{
						ComObjectResponse(stream,headerByte,room, true);
					} catch (IOException e)
					{
						e.printStackTrace();
					}
			break;
			// No break here: command 8 sets the flag and then runs the case 6 code.
			case 8: structRequested = true;
			case 6: ParameterResponse(stream,headerByte,room, structRequested);
			break;
			default:
				Log.e("AlleVik","In Received Message: Command Not Found");
		}
		
		return true;
	}
	
	
	/** Creates test pages with sample values */
	public void createRoom()
	{
		// Fills local arrays with sample pages showing each element function with demo values; the
		// casts require that Page builds elements of the matching class for each layout id.
		Page layoutList[] = new Page[11];
		
		layoutList[1] = new Page(2);
		layoutList[1].pageName.add("Seite 1");

		layoutList[2] = new Page(5);
		layoutList[2].pageName.add("Seite 1");
		
		layoutList[3] = new Page(10);
		layoutList[3].pageName.add("Seite 1");
		
		layoutList[4] = new Page(12);
		layoutList[4].pageName.add("Seite 1");
		
		layoutList[5] = new Page(14);
		layoutList[5].pageName.add("Seite 1");
		
		layoutList[6] = new Page(15);
		layoutList[6].pageName.add("Seite 1");
		
		layoutList[7] = new Page(20);
		layoutList[7].pageName.add("Seite 1");
		
		layoutList[8] = new Page(25);
		layoutList[8].pageName.add("Seite 1");
		
		layoutList[9] = new Page(30);
		layoutList[9].pageName.add("Seite 1");
		
		layoutList[10] = new Page(35);
		layoutList[10].pageName.add("Seite 1");
		
		Log.e("myApp","dritter Teil");
		
		// The loop gives entry i+1 the id i when its layoutid is non-zero; the explicit
		// assignments below then set the same ids for every entry.
		for(int i=0;i<layoutList.length -1;i++)
		{
			if(layoutList[i+1].layoutid != 0)
			{
				layoutList[i+1].IdCorloNorm = i;
			}
		}
		
		layoutList[1].IdCorloNorm = 0;
		layoutList[2].IdCorloNorm = 1;
		layoutList[3].IdCorloNorm = 2;
		layoutList[4].IdCorloNorm = 3;
		layoutList[5].IdCorloNorm = 4;
		layoutList[6].IdCorloNorm = 5;
		layoutList[7].IdCorloNorm = 6;
		layoutList[8].IdCorloNorm = 7;
		layoutList[9].IdCorloNorm = 8;
		layoutList[10].IdCorloNorm = 9;
		
		Page layoutList2[] = new Page[11];
		
		layoutList2[1] = new Page(40);
		layoutList2[1].pageName.add("Seite 1");
		layoutList2[2] = new Page(45);
		layoutList2[2].pageName.add("Seite 1");
		layoutList2[3] = new Page(50);
		layoutList2[3].pageName.add("Seite 1");
		layoutList2[4] = new Page(55);
		layoutList2[4].pageName.add("Seite 1");
		layoutList2[5] = new Page(60);
		layoutList2[5].pageName.add("Seite 1");
		layoutList2[6] = new Page(65);
		layoutList2[6].pageName.add("Seite 1");
		layoutList2[7] = new Page(68);
		layoutList2[7].pageName.add("Seite 1");
		layoutList2[8] = new Page(70);
		layoutList2[8].pageName.add("Seite 1");
		layoutList2[9] = new Page(75);
		layoutList2[9].pageName.add("Seite 1");
		layoutList2[10] = new Page(80);
		layoutList2[10].pageName.add("Seite 1");
		
		Page layoutList3[] = new Page[11];
		
		layoutList3[1] = new Page(82);
		layoutList3[1].pageName.add("Seite 1");
		layoutList3[2] = new Page(83);
		layoutList3[2].pageName.add("Seite 1");
		layoutList3[3] = new Page(84);
		layoutList3[3].pageName.add("Seite 1");
		layoutList3[4] = new Page(85);
		layoutList3[4].pageName.add("Seite 1");
		layoutList3[5] = new Page(90);
		layoutList3[5].pageName.add("Seite 1");
		layoutList3[6] = new Page(95);
		layoutList3[6].pageName.add("Seite 1");
		layoutList3[7] = new Page(100);
		layoutList3[7].pageName.add("Seite 1");
		layoutList3[8] = new Page(105);
		layoutList3[8].pageName.add("Seite 1");
		layoutList3[9] = new Page(110);
		layoutList3[9].pageName.add("Seite 1");
		layoutList3[10] = new Page(111);
		layoutList3[10].pageName.add("Seite 1");
		
		//Drehregler Layouts
		Page layoutList7[] = new Page[9];
		
		layoutList7[1] = new Page(112);
		layoutList7[1].pageName.add("Seite 1");
		layoutList7[2] = new Page(115);
		layoutList7[2].pageName.add("Seite 1");
		layoutList7[3] = new Page(116);
		layoutList7[3].pageName.add("Seite 1");
		layoutList7[4] = new Page(117);
		layoutList7[4].pageName.add("Seite 1");
		layoutList7[5] = new Page(120);
		layoutList7[5].pageName.add("Seite 1");
		layoutList7[6] = new Page(125);
		layoutList7[6].pageName.add("Seite 1");
		layoutList7[7] = new Page(128);
		layoutList7[7].pageName.add("Seite 1");
		layoutList7[8] = new Page(130);
		layoutList7[8].pageName.add("Seite 1");
		
		((ValuesDrehregler)layoutList7[1].button.get(0)).id_background = 72;
		((ValuesDrehregler)layoutList7[1].button.get(0)).minvalue = 0.0;
		((ValuesDrehregler)layoutList7[1].button.get(0)).maxvalue = 100.0;
		// Assumes Page(112) creates a ValuesDrehregler at index 0, since the lines around it cast
		// that element.
		layoutList7[1].button.get(0).text_fuer_Einheit = "%";
		((ValuesDrehregler)layoutList7[1].button.get(0)).aufloesung = 1.0;
		((ValuesDrehregler)layoutList7[1].button.get(0)).value = 10.0;
		((ValuesDrehregler)layoutList7[1].button.get(0)).text_Name.add("Licht1");
		
		layoutList7[1].button.get(0).id_funktion = 25;
		
		
		((ValuesDrehregler)layoutList7[2].button.get(0)).id_background = 71;
		
		((ValuesDrehregler)layoutList7[2].button.get(0)).minvalue = -20.5;
		((ValuesDrehregler)layoutList7[2].button.get(0)).maxvalue = 45.2;
		
		((ValuesDrehregler)layoutList7[2].button.get(0)).aufloesung = 0.1;
		layoutList7[2].button.get(0).text_fuer_Einheit = "\ufffdC";
		((ValuesDrehregler)layoutList7[2].button.get(0)).aufloesung = 0.1;
		((ValuesDrehregler)layoutList7[2].button.get(0)).value = 18.1;
		((ValuesDrehregler)layoutList7[2].button.get(0)).text_Name.add("Licht1");
		
		layoutList7[2].button.get(0).id_funktion = 10;
		
		((ValuesDrehregler)layoutList7[3].button.get(0)).id_background = 73;
		
		((ValuesDrehregler)layoutList7[3].button.get(0)).minvalue = 0.0;
		((ValuesDrehregler)layoutList7[3].button.get(0)).maxvalue = 360.0;
		layoutList7[3].button.get(0).text_fuer_Einheit = "\ufffd";
		((ValuesDrehregler)layoutList7[3].button.get(0)).aufloesung = 30.0;
		((ValuesDrehregler)layoutList7[3].button.get(0)).value = 18.1;
		((ValuesDrehregler)layoutList7[3].button.get(0)).text_Name.add("Licht1");
		
		layoutList7[3].button.get(0).id_funktion = 30;
		
		((ValuesDrehregler)layoutList7[4].button.get(0)).id_background = 74;
		
		((ValuesDrehregler)layoutList7[4].button.get(0)).minvalue = 0.0;
		((ValuesDrehregler)layoutList7[4].button.get(0)).maxvalue = 360.0;
		((ValuesDrehregler)layoutList7[4].button.get(0)).aufloesung = 1.0;
		((ValuesDrehregler)layoutList7[4].button.get(0)).value = 90.0;
		((ValuesDrehregler)layoutList7[4].button.get(0)).text_Name.add("Licht1");
		
		layoutList7[4].button.get(0).id_funktion = 16;
		
		
		((ValuesDrehregler)layoutList7[7].button.get(0)).id_background = 72;
		
		((ValuesDrehregler)layoutList7[7].button.get(0)).minvalue = 0.0;
		((ValuesDrehregler)layoutList7[7].button.get(0)).maxvalue = 360.0;
		((ValuesDrehregler)layoutList7[7].button.get(0)).aufloesung = 1.0;
		((ValuesDrehregler)layoutList7[7].button.get(0)).text_Name.add("Licht1");
		
		layoutList7[7].button.get(0).id_funktion = 50;
		
		((ValuesDrehregler)layoutList7[8].button.get(0)).id_background = 74;
		
		((ValuesDrehregler)layoutList7[8].button.get(0)).minvalue = 0.0;
		((ValuesDrehregler)layoutList7[8].button.get(0)).maxvalue = 360.0;
		((ValuesDrehregler)layoutList7[8].button.get(0)).aufloesung = 1.0;
		((ValuesDrehregler)layoutList7[8].button.get(0)).value = 270.0;
		((ValuesDrehregler)layoutList7[8].button.get(0)).text_Name.add("Licht1");
		
		layoutList7[8].button.get(0).id_funktion = 15;
		
		Page layoutList6[] = new Page[8];
		
		layoutList6[1] = new Page(20);
		layoutList6[1].pageName.add("Seite 1");
		
		// Page(20) must create at least six pushbutton elements, because indexes 0 to 5 are used
		// and cast to Values_Pushbutton.
		layoutList6[1].button.get(0).id_funktion = 0;
		
		layoutList6[1].button.get(1).id_funktion = 1;
		layoutList6[1].button.get(1).text_Name.add("Licht1");
		
		layoutList6[1].button.get(1).value = 0.0;
		
		((Values_Pushbutton)layoutList6[1].button.get(1)).text_fuer_eins.add("An");
		((Values_Pushbutton)layoutList6[1].button.get(1)).text_fuer_null.add("Aus");	
		
		((Values_Pushbutton)layoutList6[1].button.get(1)).id_symbol_aus = "i0084";
		
		((Values_Pushbutton)layoutList6[1].button.get(1)).id_symbol_an = "i0082";
	
		layoutList6[1].button.get(2).id_funktion = 5;
		layoutList6[1].button.get(2).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[1].button.get(2)).id_symbol_aus = "";
		((Values_Pushbutton)layoutList6[1].button.get(2)).stringValue = "05.04.2014";
		
		layoutList6[1].button.get(3).id_funktion = 6;
		layoutList6[1].button.get(3).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[1].button.get(3)).stringValue = "14:02";
		((Values_Pushbutton)layoutList6[1].button.get(3)).id_symbol_aus = "i0108";
		
		
		layoutList6[1].button.get(4).id_funktion = 10;
		layoutList6[1].button.get(4).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[1].button.get(4)).value = 14.0;
		((Values_Pushbutton)layoutList6[1].button.get(4)).id_symbol_aus = "i0085";
		((Values_Pushbutton)layoutList6[1].button.get(4)).text_fuer_Einheit = "\ufffd";
		
		layoutList6[1].button.get(5).id_funktion = 11;
		layoutList6[1].button.get(5).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[1].button.get(5)).value = 14.0;
		
		((Values_Pushbutton)layoutList6[1].button.get(5)).id_symbol_aus = "i0086";
		((Values_Pushbutton)layoutList6[1].button.get(5)).text_fuer_Einheit = "%";
		
		layoutList6[2] = new Page(20);
		layoutList6[2].pageName.add("Seite 1");
		
		
		layoutList6[2].button.get(0).id_funktion = 12;
		layoutList6[2].button.get(0).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[2].button.get(0)).value = 14.0;
		
		((Values_Pushbutton)layoutList6[2].button.get(0)).id_symbol_aus = "i0087";
		((Values_Pushbutton)layoutList6[2].button.get(0)).text_fuer_Einheit = "\ufffd";
		
		layoutList6[2].button.get(1).id_funktion = 15;
		layoutList6[2].button.get(1).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[2].button.get(1)).value = 14.0;
		
		((Values_Pushbutton)layoutList6[2].button.get(1)).id_symbol_aus = "i0088";
		((Values_Pushbutton)layoutList6[2].button.get(1)).text_fuer_Einheit = "K";
		
		layoutList6[2].button.get(2).id_funktion = 16;
		layoutList6[2].button.get(2).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[2].button.get(2)).value = 14.0;
		
		((Values_Pushbutton)layoutList6[2].button.get(2)).id_symbol_aus = "i0089";
		((Values_Pushbutton)layoutList6[2].button.get(2)).text_fuer_Einheit = "W";
		
		layoutList6[2].button.get(3).id_funktion = 17;
		layoutList6[2].button.get(3).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[2].button.get(3)).value = 14.5;
		
		((Values_Pushbutton)layoutList6[2].button.get(3)).id_symbol_aus = "i0090";
		((Values_Pushbutton)layoutList6[2].button.get(3)).text_fuer_Einheit = "S";
		
		layoutList6[2].button.get(4).id_funktion = 20;
		layoutList6[2].button.get(4).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[2].button.get(4)).value = 14.0;
		
		((Values_Pushbutton)layoutList6[2].button.get(4)).id_symbol_aus = "i0091";
		((Values_Pushbutton)layoutList6[2].button.get(4)).text_fuer_Einheit = "p";
		
		layoutList6[2].button.get(5).id_funktion = 21;
		layoutList6[2].button.get(5).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[2].button.get(5)).value = 15.0;
		
		((Values_Pushbutton)layoutList6[2].button.get(5)).id_symbol_aus = "i0092";
		((Values_Pushbutton)layoutList6[2].button.get(5)).text_fuer_Einheit = "V";
		
		layoutList6[3] = new Page(20);
		layoutList6[3].pageName.add("Seite 1");
		
		
		layoutList6[3].button.get(0).id_funktion = 22;
		layoutList6[3].button.get(0).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[3].button.get(0)).value = 16.89;
		
		((Values_Pushbutton)layoutList6[3].button.get(0)).id_symbol_aus = "i0093";
		((Values_Pushbutton)layoutList6[3].button.get(0)).text_fuer_Einheit = "A";
		
		layoutList6[3].button.get(1).id_funktion = 25;
		layoutList6[3].button.get(1).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[3].button.get(1)).stringValue = "own text";
		((Values_Pushbutton)layoutList6[3].button.get(1)).id_symbol_aus = "i0094";
		
		layoutList6[3].button.get(2).id_funktion = 30;
		layoutList6[3].button.get(2).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[3].button.get(2)).value = 666589.9;
		((Values_Pushbutton)layoutList6[3].button.get(2)).id_symbol_aus = "i0158";
		((Values_Pushbutton)layoutList6[3].button.get(2)).text_fuer_Einheit = "Wh";
		
		layoutList6[3].button.get(3).id_funktion = 100;
		layoutList6[3].button.get(3).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[3].button.get(3)).id_symbol_aus = "i0046";
		((Values_Pushbutton)layoutList6[3].button.get(3)).text_fuer_null.add("Lock");
		
		layoutList6[3].button.get(4).id_funktion = 101;
		layoutList6[3].button.get(4).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[3].button.get(4)).id_symbol_aus = "i0045";
		((Values_Pushbutton)layoutList6[3].button.get(4)).text_fuer_null.add("Unlock");
		
		layoutList6[3].button.get(5).id_funktion = 105;
		layoutList6[3].button.get(5).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[3].button.get(5)).id_symbol_aus = "i0018";
		((Values_Pushbutton)layoutList6[3].button.get(5)).text_fuer_null.add("Aus");
		((Values_Pushbutton)layoutList6[3].button.get(5)).id_symbol_an = "i0017";
		((Values_Pushbutton)layoutList6[3].button.get(5)).text_fuer_eins.add("An");
		
		layoutList6[4] = new Page(20);
		layoutList6[4].pageName.add("Seite 1");
		
		
		layoutList6[4].button.get(0).id_funktion = 106;
		layoutList6[4].button.get(0).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[4].button.get(0)).id_symbol_aus = "i0017";
		((Values_Pushbutton)layoutList6[4].button.get(0)).text_fuer_null.add("An2");
		((Values_Pushbutton)layoutList6[4].button.get(0)).id_symbol_an = "i0018";
		((Values_Pushbutton)layoutList6[4].button.get(0)).text_fuer_eins.add("Aus2");
		
		
		layoutList6[4].button.get(1).id_funktion = 110;
		layoutList6[4].button.get(1).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[4].button.get(1)).id_symbol_aus = "i0002";
		((Values_Pushbutton)layoutList6[4].button.get(1)).text_fuer_null.add("Aus");
		((Values_Pushbutton)layoutList6[4].button.get(1)).id_symbol_an = "i0001";
		((Values_Pushbutton)layoutList6[4].button.get(1)).text_fuer_eins.add("Ein");
		
		layoutList6[4].button.get(2).id_funktion = 120;
		layoutList6[4].button.get(2).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[4].button.get(2)).id_symbol_aus = "";
		((Values_Pushbutton)layoutList6[4].button.get(2)).stringValue = "04.08.2014";
		
		layoutList6[4].button.get(3).id_funktion = 121;
		layoutList6[4].button.get(3).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[4].button.get(3)).id_symbol_aus = "i0108";
		((Values_Pushbutton)layoutList6[4].button.get(3)).stringValue = "00:00";
		
		layoutList6[4].button.get(4).id_funktion = 123;
		layoutList6[4].button.get(4).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[4].button.get(4)).isEditierbar = false;
		((Values_Pushbutton)layoutList6[4].button.get(4)).id_symbol_aus = "i0123";
		
		((Values_Pushbutton)layoutList6[4].button.get(4)).value = 9.0;
		((Values_Pushbutton)layoutList6[4].button.get(4)).timeshort = 1000;
		
		layoutList6[4].button.get(5).id_funktion = 125;
		layoutList6[4].button.get(5).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[4].button.get(5)).isEditierbar = true;
		((Values_Pushbutton)layoutList6[4].button.get(5)).id_symbol_aus = "i0085";
		
		((Values_Pushbutton)layoutList6[4].button.get(5)).value = 15.0;
		((Values_Pushbutton)layoutList6[4].button.get(5)).maximalwert = 255.0;
		((Values_Pushbutton)layoutList6[4].button.get(5)).minimalwert = 0.0;
		
		layoutList6[5] = new Page(20);
		layoutList6[5].pageName.add("Seite 1");
		
		layoutList6[5].button.get(0).id_funktion = 126;
		layoutList6[5].button.get(0).text_Name.add("Licht1");
		((Values_Pushbutton)layoutList6[5].button.get(0)).isEditierbar = true;
		
		((Values_Pushbutton)layoutList6[5].button.get(0)).id_symbol_aus = "i0086";
		((Values_Pushbutton)layoutList6[5].button.get(0)).text_fuer_Einheit = "%";
		
		((Values_Pushbutton)layoutList6[5].button.get(0)).value = 25.0;
		((Values_Pushbutton)layoutList6[5].button.get(0)).maximalwert = 100.0;
		((Values_Pushbutton)layoutList6[5].button.get(0)).minimalwert = 25.0;
		
		layoutList6[5].button.get(1).id_funktion = 127;
		layoutList6[5].button.get(1).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[5].button.get(1)).id_symbol_aus = "i0087";
		((Values_Pushbutton)layoutList6[5].button.get(1)).text_fuer_Einheit = "\ufffd";
		
		((Values_Pushbutton)layoutList6[5].button.get(1)).value = 5.0;
		((Values_Pushbutton)layoutList6[5].button.get(1)).maximalwert = 360.0;
		((Values_Pushbutton)layoutList6[5].button.get(1)).minimalwert = 0.0;
		
		layoutList6[5].button.get(2).id_funktion = 130;
		layoutList6[5].button.get(2).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[5].button.get(2)).id_symbol_aus = "i0088";
		((Values_Pushbutton)layoutList6[5].button.get(2)).value = 11.0;
		((Values_Pushbutton)layoutList6[5].button.get(2)).maximalwert = 33.0;
		((Values_Pushbutton)layoutList6[5].button.get(2)).minimalwert = 10.0;
		
		layoutList6[5].button.get(3).id_funktion = 131;
		layoutList6[5].button.get(3).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[5].button.get(3)).id_symbol_aus = "i0089";
		
		((Values_Pushbutton)layoutList6[5].button.get(3)).value = -15.0;
		((Values_Pushbutton)layoutList6[5].button.get(3)).maximalwert = -10.0;
		((Values_Pushbutton)layoutList6[5].button.get(3)).minimalwert = -50.0;
		((Values_Pushbutton)layoutList6[5].button.get(3)).text_fuer_Einheit = "\ufffdC";
		
		layoutList6[5].button.get(4).id_funktion = 132;
		layoutList6[5].button.get(4).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[5].button.get(4)).id_symbol_aus = "i0090";
		((Values_Pushbutton)layoutList6[5].button.get(4)).maximalwert = 60.2f;
		((Values_Pushbutton)layoutList6[5].button.get(4)).minimalwert = -99.2f;
		((Values_Pushbutton)layoutList6[5].button.get(4)).faktorA = 52;
		((Values_Pushbutton)layoutList6[5].button.get(4)).faktorB = 1;
	
		((Values_Pushbutton)layoutList6[5].button.get(4)).value = FunctionsFromCorlo.knx_unscaleDouble(90.0, 52, 2);
		
		layoutList6[5].button.get(5).id_funktion = 135;
		layoutList6[5].button.get(5).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[5].button.get(5)).id_symbol_aus = "i0091";
		
		((Values_Pushbutton)layoutList6[5].button.get(5)).value = 7.0;
		((Values_Pushbutton)layoutList6[5].button.get(5)).maximalwert = 250.0;
		((Values_Pushbutton)layoutList6[5].button.get(5)).minimalwert = 10.0;
		((Values_Pushbutton)layoutList6[5].button.get(5)).text_fuer_Einheit = "%";
		
		
		layoutList6[6] = new Page(20);
		layoutList6[6].pageName.add("Seite 1");
		
		layoutList6[6].button.get(0).id_funktion = 136;
		layoutList6[6].button.get(0).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[6].button.get(0)).id_symbol_aus = "i0092";
		
		((Values_Pushbutton)layoutList6[6].button.get(0)).value = 0.0;
		((Values_Pushbutton)layoutList6[6].button.get(0)).maximalwert = 250.0;
		((Values_Pushbutton)layoutList6[6].button.get(0)).minimalwert = -100.0;
		((Values_Pushbutton)layoutList6[6].button.get(0)).text_fuer_Einheit = "%";
		
		layoutList6[6].button.get(1).id_funktion = 137;
		layoutList6[6].button.get(1).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[6].button.get(1)).id_symbol_aus = "i0093";
		
		((Values_Pushbutton)layoutList6[6].button.get(1)).value = 0.5;
		((Values_Pushbutton)layoutList6[6].button.get(1)).maximalwert = 250.5;
		((Values_Pushbutton)layoutList6[6].button.get(1)).minimalwert = -100.4f;
		((Values_Pushbutton)layoutList6[6].button.get(1)).text_fuer_Einheit = "KW";
		
		layoutList6[6].button.get(2).id_funktion = 140;
		layoutList6[6].button.get(2).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[6].button.get(2)).id_symbol_aus = "i0094";
		((Values_Pushbutton)layoutList6[6].button.get(2)).stringValue = "Own Text";
		
		layoutList6[6].button.get(3).id_funktion = 145;
		layoutList6[6].button.get(3).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[6].button.get(3)).id_symbol_aus = "i0158";
		
		((Values_Pushbutton)layoutList6[6].button.get(3)).value = 1568.0;
		((Values_Pushbutton)layoutList6[6].button.get(3)).maximalwert = 4.294967295E09;
		((Values_Pushbutton)layoutList6[6].button.get(3)).minimalwert = -4.294967295E09;
		((Values_Pushbutton)layoutList6[6].button.get(3)).text_fuer_Einheit = "Wh";
		
		layoutList6[6].button.get(4).id_funktion = 150;
		layoutList6[6].button.get(4).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[6].button.get(4)).timeshort = 400;
		((Values_Pushbutton)layoutList6[6].button.get(4)).id_symbol_an = "i0015";
		((Values_Pushbutton)layoutList6[6].button.get(4)).id_symbol_aus = "i0016";
		
		((Values_Pushbutton)layoutList6[6].button.get(4)).text_fuer_Einheit = "%";
		
		((Values_Pushbutton)layoutList6[6].button.get(4)).value = 90.0;
		
		layoutList6[6].button.get(5).id_funktion = 151;
		layoutList6[6].button.get(5).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[6].button.get(5)).value = 40.0;
		((Values_Pushbutton)layoutList6[6].button.get(5)).timeshort = 400;
		((Values_Pushbutton)layoutList6[6].button.get(5)).text_fuer_Einheit = "%";
		
		((Values_Pushbutton)layoutList6[6].button.get(5)).id_symbol_an = "i0013";
		((Values_Pushbutton)layoutList6[6].button.get(5)).id_symbol_aus = "i0014";
		
		
		layoutList6[7] = new Page(20);
		layoutList6[7].pageName.add("Seite 1");
		// Sample of a page protected by a passkey.
		layoutList6[7].ispasskey = true;
		layoutList6[7].passkey = "4526";
		
		layoutList6[7].button.get(0).id_funktion = 152;
		layoutList6[7].button.get(0).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[7].button.get(0)).value = 35.0;
		((Values_Pushbutton)layoutList6[7].button.get(0)).timeshort = 400;
		((Values_Pushbutton)layoutList6[7].button.get(0)).text_fuer_Einheit = "%";
		
		((Values_Pushbutton)layoutList6[7].button.get(0)).id_symbol_an = "i0013";
		((Values_Pushbutton)layoutList6[7].button.get(0)).id_symbol_aus = "i0014";
		
		layoutList6[7].button.get(1).id_funktion = 160;
		layoutList6[7].button.get(1).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[7].button.get(1)).value = 25.0;
		((Values_Pushbutton)layoutList6[7].button.get(1)).value2 = 45;
		((Values_Pushbutton)layoutList6[7].button.get(1)).showsecondvalue = true;
		
		((Values_Pushbutton)layoutList6[7].button.get(1)).timeshort = 200;
		((Values_Pushbutton)layoutList6[7].button.get(1)).timelong = 1000;
		((Values_Pushbutton)layoutList6[7].button.get(1)).text_fuer_Einheit = "%";
		
		((Values_Pushbutton)layoutList6[7].button.get(1)).id_symbol_aus = "i0031";
		((Values_Pushbutton)layoutList6[7].button.get(1)).id_symbol_an = "i0031";
		
		layoutList6[7].button.get(2).id_funktion = 161;
		layoutList6[7].button.get(2).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[7].button.get(2)).value = 15.0;
		((Values_Pushbutton)layoutList6[7].button.get(2)).value2 = 35;
		((Values_Pushbutton)layoutList6[7].button.get(2)).showsecondvalue = true;
		
		((Values_Pushbutton)layoutList6[7].button.get(2)).timeshort = 400;
		((Values_Pushbutton)layoutList6[7].button.get(2)).timelong = 1000;
		((Values_Pushbutton)layoutList6[7].button.get(2)).text_fuer_Einheit = "%";
		
		((Values_Pushbutton)layoutList6[7].button.get(2)).id_symbol_aus = "i0032";
		((Values_Pushbutton)layoutList6[7].button.get(2)).id_symbol_an = "i0032";
		
		layoutList6[7].button.get(3).id_funktion = 170;
		layoutList6[7].button.get(3).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[7].button.get(3)).id_symbol_aus = "i0099";
		((Values_Pushbutton)layoutList6[7].button.get(3)).value = 7.0;
		
		layoutList6[7].button.get(4).id_funktion = 171;
		layoutList6[7].button.get(4).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[7].button.get(4)).id_symbol_aus = "i0103";
		
		layoutList6[7].button.get(5).id_funktion = 172;
		layoutList6[7].button.get(5).text_Name.add("Licht1");
		
		((Values_Pushbutton)layoutList6[7].button.get(5)).id_symbol_aus = "i0110";

	}
	
	
	/**
	 * Sends UDP bytes off the main thread; does nothing when no UDP thread exists.
	 */
	class Sendmessage extends AsyncTask<byte[], Void, Void>
	 {
	        @Override
	        protected Void doInBackground(byte[] ... data)
	        {
	        	if(udpSocketThread != null)
	    		{
	    			udpSocketThread.sendDataBytes(data[0]);
	    		}
				return null;
	        }
	 }

	/**
	 * Sends on a worker thread; requires tcpSocketThread to be non-null when the task runs.
	 */
	class SendTCPmessage extends AsyncTask<byte[], Void, Void>
	 {
	        @Override
	        protected Void doInBackground(byte[] ... data)
	        {
	        	tcpSocketThread.sendMessage(data[0]);
				return null;
	        }
	 }

	class SendTCPmessageWithReachableCheck extends AsyncTask<byte[], Void, Void>
	 {
	        @Override
	        protected Void doInBackground(byte[] ... data)
	        {
	        	tcpSocketThread.sendMessageWithReachableCheck(data[0]);
				return null;
	        }
	 }

	
	/**
	 * Index of the room whose hello answer is awaited, or -1 for none; analayzeUDPMessage accepts
	 * an IP answer only while this equals actualRoominList.
	 */
	protected int waiting_for_UDP_Message = -1;
	 
	 /**
	  * Each task sends the message once, sleeps, and onPostExecute starts a new task with the same
	  * arrays until the counter reaches 15 or an answer arrives. Searches (command 10) wait three
	  * times longer between sends: 15 rounds of 450 ms take about 6.75 s plus send time, hello
	  * requests 15 rounds of 150 ms.
	  */
	 class SendUDPMessageTask extends AsyncTask<byte[], Void, byte[][]>
	 {
	        @Override
	        protected byte[][]  doInBackground(byte[] ... data)
	        {
				udpAnswerHelloCorloReceived = false;
				
	        	try
				{
	        		if(data[0] != null)
	        		{
	        			sendUDPMesage(data[0]);
	        		}
	        		
	        		// Counts sends, not answers; the shared byte reaches at most 15, well inside
	        		// its range.
	        		data[1][0]++;

	        		long timeWait = TIME_TILL_NEXT_UDP_MESSAGE;
	        		
	        		if(data[0][2] == 10)
						timeWait = TIME_TILL_NEXT_UDP_MESSAGE * 3;
	        		
					Thread.sleep( timeWait );
					
					return data;
				} catch (InterruptedException e)
				{
					e.printStackTrace();
					// A task cancelled with interruption ends here; AsyncTask calls onCancelled
					// instead of onPostExecute for a cancelled task, so the chain stops.
					return null;
				}
		 }
	        
	        @Override
	        protected void onPostExecute(byte[][] data)
	        {
	        	if(data == null)
	        		return;
	        	
	        	//answer already received
	        	if(udpAnswerHelloCorloReceived)
	        	{
	        		udpAnswerHelloCorloReceived = false;
	        		return;
	        	}else
	        	{
	        		Log.v("myApp2","on Post execute");
	        	}
	        	 
	        	// Fewer than 15 sends so far: send again.
	        	if(data[1][0] < 15) // send the Message 15 times with a little gap between when no answer
	           {
	        	new SendUDPMessageTask().execute(data);
	           }else if(data[1][0] == 15) // all 15 messages are sent without an answer
				{
					int data_1 = data[0][2];
					int what;
		        	
					if(data_1 == 10)
					{
						what = ALLROOMSFOUND;
					}
					else if(data_1 == 12)
					{
						what = GOTIPADDRESSFROMROOM;//Hello Corlo
					}
					else
					what = 0;
	 			 
					 switch (what)
					 {
						 case ALLROOMSFOUND:
						 {
							 // Found rooms were saved as they arrived, so the result is read back
							 // from file; a non-empty saved list counts as success even if no
							 // device answered this time.
							 roomsArray = null;
							 craeteRoomsFromTextFile();
							 
							 if(roomsArray != null)
							 {
								 if(roomsArray.size() > 0)
								 {
									 updateCurrentActivity(ALLROOMSFOUND, true);
								 }else
								 {
									 updateCurrentActivity(ALLROOMSFOUND, false);
								 }
							 }else
							 {
								 updateCurrentActivity(ALLROOMSFOUND, false);
							 }

							 break;
						 }
						 
						 case GOTIPADDRESSFROMROOM:
						 {
							 updateCurrentActivity(GOTIPADDRESSFROMROOM, false);
							 break;
						 }
						 default:
						 {
							 Log.e("myApp","MESSAGE WHAT not known");
							 break;
						 }
					 }
					 // After the last unanswered send the UDP socket is closed; a new search
					 // reopens it through openUDPSocket.
					 closeUDPSocket();//Close udp Socket: all 15 messages are sent and nothing received.
				}else{
					// A counter above 15 only logs and sends nothing more.
					Log.e("myApp","MESSAGE WHAT not known data[1][0]:");
				}
	        }
	 }
	

	/**
	 * Maps the object number to an element type and an offset within it. The pushbutton range has
	 * six blocks of maxKOPerFlaeche: with a maximum of 10, object 23 gives block 2 and offset 3.
	 * Then comes the rocker range and everything else counts as rotary control. Returns 0, 1 or 2
	 * for the element kind handled, or -1 when the page is missing or reading fails.
	 */
	public int comObjectReceived_Userpages(int CorloElementNr, int CorloTypNumnmer, DataInputStream stream, Room room)
	{
		int maxKOPerFlaeche = getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_FLAECHE);
		
		if(room.layout == null)
		{
			Log.e("ElsnerElktronik","Error in comObjectReceived_Userpages (0)");
			return -1;
		}
		
		//Position of PageID in Pagearray find
		
		Page layout = findPageBYID(room,CorloElementNr);
		
		if(layout == null)
			return -1;

		Log.v("myApp","value receive3d from Page: " +layout);
		
		if(layout == null)
			return -1;
		
		// Always 0, so the pushbutton range starts at object 0.
		int offsetFlaechen = maxKOPerFlaeche*0;
		int type;
		
		if(CorloTypNumnmer >= offsetFlaechen && CorloTypNumnmer < maxKOPerFlaeche*1)
			type = 0; //Pushbutton
		else if(CorloTypNumnmer >= maxKOPerFlaeche*1 && CorloTypNumnmer < maxKOPerFlaeche*2)
			type = 1;
		else if(CorloTypNumnmer >= maxKOPerFlaeche*2 && CorloTypNumnmer < maxKOPerFlaeche*3)
			type = 2;
		else if(CorloTypNumnmer >= maxKOPerFlaeche*3 && CorloTypNumnmer < maxKOPerFlaeche*4)
			type = 3;
		else if(CorloTypNumnmer >= maxKOPerFlaeche*4 && CorloTypNumnmer < maxKOPerFlaeche*5)
			type = 4;
		else if(CorloTypNumnmer >= maxKOPerFlaeche*5 && CorloTypNumnmer < maxKOPerFlaeche*6)
			type = 5;
		else
			type = -1;

		
		if(type != -1)
		{//Pushbutton
			int maxzahlAktuelle = CorloTypNumnmer - maxKOPerFlaeche * type;
		
			try
			{
				actualizePushbuttoon(maxzahlAktuelle, type, stream, layout);
				return 0;
			} catch (IOException e)
			{
				e.printStackTrace();
				return -1;
			}
		}
		
		// Rocker objects are numbered from KO_OFFSET_WIPPEN in three blocks of
		// MAX_ANZAHL_KO_PRO_WIPPE; type is still -1 here, so a number outside those blocks falls
		// through to the rotary case.
		int koWippe = CorloTypNumnmer - getResources().getInteger(R.integer.KO_OFFSET_WIPPEN);
		int maxKOPerWippe = getResources().getInteger(R.integer.MAX_ANZAHL_KO_PRO_WIPPE);
		
		if(koWippe >= maxKOPerWippe*0 && koWippe < maxKOPerWippe*1)
			type = 0;
		else if(koWippe >= maxKOPerWippe*1 && koWippe < maxKOPerWippe*2)
			type = 1;
		else if(koWippe >= maxKOPerWippe*2 && koWippe < maxKOPerWippe*3)
			type = 2;
		
		if(type != -1)
		{//Wippe
			int maxzahlAktuelle = koWippe - maxKOPerWippe * type;
			
			try
			{
				actualizeWippe(maxzahlAktuelle, type, stream, layout);
				return 1;
			} catch (IOException e)
			{
				e.printStackTrace();
				return -1;
			}
		}
		
		
		{//Drehregler
			// Since offsetFlaechen is zero, this equals the object number minus KO_OFFSET_DREHREG,
			// which is the channel number requestComObjectSeitenMenue added to that offset.
			int maxzahlAktuelle = koWippe - (getResources().getInteger(R.integer.KO_OFFSET_DREHREG) - getResources().getInteger(R.integer.KO_OFFSET_WIPPEN)) - offsetFlaechen;
			
			try
			{
				actualizeDrehregler(maxzahlAktuelle, 0, stream, layout);
				return 2;
			} catch (IOException e)
			{
				e.printStackTrace();
				return -1;
			}
		}
	}


}
