/*
 * Runs a UDP endpoint on its own thread. run() binds a broadcast-enabled socket to the mobile port
 * and posts every received datagram to the Handler as a Data_Package. Other threads send datagrams
 * to the Corlo port through the same socket via sendMessage, which works only after run() has
 * bound the socket and before closeSocket clears it. Outcomes reach the Handler as Message what
 * codes, and isRunning is true while the receive loop runs.
 */
package de.AlleVik.CorloTouch.wlanCommunication;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Auto_Allgemein;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class UDPSocketThread extends Thread {
		public static final int UDPFINDCORLOS = 1;
		public static final int UDPTESTOBJECT = 99;
	    private Handler handler;
	    Message msgToActivity;
	    /**
	     * Static, so constructing another instance changes the target of byteArrayToDatagramPacket
	     * for all instances.
	     */
	    private static InetAddress SERVER_IP;
	    /**
	     * Volatile because run() sets it, closeSocket clears it, and senders read it from other
	     * threads.
	     */
	    private volatile DatagramSocket datagramSocket;
	    
	    public UDPSocketThread(Handler handler, InetAddress address) {
			super();
			this.handler=handler;
			SERVER_IP = address;
		}
	  
	    public volatile boolean isRunning;
		/**
		 * Sends to the constructor's address through byteArrayToDatagramPacket and ignores whether
		 * the send succeeded.
		 */
		public void sendDataBytes(byte[] message){
			
	        String test = "";
	        for (byte i : message) {
				test = test + i + " ";
			}	        
	         Log.v("myApp2","send UDP broadcast" );
	         byteArrayToDatagramPacket(message);
	    }
	    
	    /**
	     * recipient must be a raw address of 4 or 16 bytes, as InetAddress.getByAddress requires.
	     * Any other length is only logged: nothing is sent and nothing is posted.
	     */
	    public void sendDataBytes(byte[] message, byte[] recipient){
	    	InetAddress adr = null;
	    	String test = "";
			try {
				adr = InetAddress.getByAddress(recipient);
		        for (byte i : message) {
					test = test + i + " ";
				}
		        DatagramPacket sendPacket = new DatagramPacket(message,message.length, adr, ValuesForCummunication.PORT_UDP_CORLO);
		        Log.v("myApp2","send UDP direct" );
		        sendMessage(sendPacket);
			} catch (UnknownHostException e) {
				Log.e("myApp", "konnte keine Ip Adresse umwandeln");
			}
	    }
		/**
		 * Only UDPTESTOBJECT writes a payload; UDPFINDCORLOS and any other command send a
		 * zero-byte datagram to the constructor's address.
		 */
		public void objectToDatagrammPacket(int command){
			byte[] sendBytes = null;
	       
	        ByteArrayOutputStream baos=new ByteArrayOutputStream();	       
	        DataOutputStream data_out=new DataOutputStream(baos);
	        	switch (command){	        		
	        		case UDPTESTOBJECT:
	        			Struct_Auto_Allgemein test = new Struct_Auto_Allgemein();
	        			test.serialize(data_out);
	        			break;
	        		case UDPFINDCORLOS:
	        			break;
	        	}
	        	sendBytes = baos.toByteArray();
	        byteArrayToDatagramPacket(sendBytes);
			try {
				data_out.close();
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		public boolean byteArrayToDatagramPacket(byte[] bytes){
			DatagramPacket sendPacket = new DatagramPacket(bytes,bytes.length, SERVER_IP, ValuesForCummunication.PORT_UDP_CORLO);
			return sendMessage(sendPacket);
		}
		public boolean sendMessage(final DatagramPacket message){
			// own message: this runs on the sending task's thread while run() sends through the field
			Message msgToActivity;
			// The field is read once into a local variable, so a closeSocket on another thread
			// between the null check and send cannot cause a NullPointerException; a closed socket
			// that has not yet been cleared makes send throw instead. Posts 1002 on success, and
			// 1003 when there is no socket or the send fails.
			DatagramSocket socket = datagramSocket;
			if (socket != null) {
				try {
					socket.send(message);
					msgToActivity = new Message();
					msgToActivity.what = 1002;
					handler.sendMessage(msgToActivity);
					return true;
				} catch (IOException e) {
					Log.e("AlleVik", "Unable to send message " + this.getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
					e.printStackTrace();
				}
				
			}
			msgToActivity = new Message();
			msgToActivity.what = 1003;
			handler.sendMessage(msgToActivity);
			return false;			
		}
		
		
		
		/**
		 * Closing the socket makes the blocked receive in run() throw, which ends the loop and
		 * clears isRunning.
		 */
		public void closeSocket(){
			if (datagramSocket!= null){
				datagramSocket.close();
				datagramSocket=null;
			}
		}
		
		/**
		 * Calls isConnected on the field directly, so it must only be used after run() has created
		 * the socket.
		 */
		public boolean checkSocketDisConnected(){
			return (!datagramSocket.isConnected());
		}
		public boolean checkSocketInintilze(){
			return (datagramSocket != null);
		}
		public boolean checkSocketClose(){
			DatagramSocket socket = datagramSocket;
			return socket == null || socket.isClosed();
		}		
		/**
		 * If binding fails, run() posts 992 for an I/O error or 991 for anything else, leaves the
		 * field null and skips the loop.
		 */
		public void run(){
		  int firstRun =1;
		  byte[] message = new byte[1500];
		  DatagramPacket packet=null;
          try {
        	 datagramSocket = new DatagramSocket(ValuesForCummunication.PORT_UDP_MOBILE);
        	 datagramSocket.setBroadcast(true);
        	 packet = new DatagramPacket(message, message.length);
		  }catch (IOException e){
		  	datagramSocket = null;
    		msgToActivity = new Message();
    		msgToActivity.what = 992;
			handler.sendMessage(msgToActivity);		
			e.printStackTrace();
		  }catch (Exception e) {
			datagramSocket = null;
			msgToActivity = new Message();
			msgToActivity.what = 991;
			handler.sendMessage(msgToActivity);
			e.printStackTrace();
		  }
	      while(!Thread.currentThread().isInterrupted() && !Thread.interrupted() && datagramSocket!=null) {
	    	  	isRunning = true;
	    	  	// 2000 is posted once, on the first pass, before any receive.
	    	  	if (firstRun == 1){
					msgToActivity = new Message();
					msgToActivity.what = 2000;
					handler.sendMessage(msgToActivity);
					firstRun = 0;
				}	
	        try {
					DatagramSocket socket = datagramSocket;
					if (socket == null) {
						break;
					}
					// Blocks until a datagram arrives and sets the packet length to its size. The
					// loop below then leaves bytes 0 to 42 holding this datagram followed by
					// zeros, so a short datagram does not show leftover bytes from an earlier,
					// longer one in that range.
					socket.receive(packet);
					Log.v("myApp","lanege UDP Nachricht "+packet.getLength());
					// zero the rest of the buffer up to 43 bytes
					for(int i = packet.getLength(); i<43;i++){
						packet.getData()[i]=0;
					}
					msgToActivity = new Message();		
					msgToActivity.what = 1000;
					// each datagram gets its own package and copy, so a quick second answer does not overwrite it
					Data_Package dp = new Data_Package();
					dp.data=packet.getData().clone();
					dp.ip_Adresse=packet.getAddress();
					// length marks the valid bytes; data is a copy of the whole 1500-byte buffer.
					dp.length =packet.getLength();
					msgToActivity.obj= dp;
					handler.sendMessage(msgToActivity);
	          }catch (IOException e1) {
	        	 // Any receive failure, including the one caused by closeSocket, ends the loop
	        	 // without posting to the Handler.
	        	 break;
	          } 
	          
	      }
	      // Cleared on every exit from run(), including a failed bind, in which case it was never
	      // set.
	      isRunning = false;
	      
		}


}
