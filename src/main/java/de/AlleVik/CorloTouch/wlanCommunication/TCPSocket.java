/*
 * Runs a TCP client on its own thread that connects to a server address and port, reads the byte
 * stream and splits it into length-prefixed frames. Each complete frame goes to the Handler as a
 * DataInputStream. Other threads write through sendMessage or sendMessageWithReachableCheck, which
 * use the output stream that run() opens, so those writes can only succeed after run() has
 * connected. Progress and failures reach the Handler as Message what codes. The state field starts
 * at START, becomes ISRUNNING on the first loop pass and CONNECTIONERROR on a failed connect, and
 * ends as END whenever run() finishes.
 */
package de.AlleVik.CorloTouch.wlanCommunication;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class TCPSocket extends Thread {
	/**
	 * Static, so each new TCPSocket replaces the address for every instance; run() connects to
	 * whatever value it holds when the thread starts.
	 */
	public static InetAddress SERVER_IP;
	public static final int SERVERPORT = 4242;
	
	public static int MAXPACKETSPERMESSAGE = 10;
	private Handler handler;
	private Message msgToActivity;
	private InputStream inputStream;
	private Socket socket;
	private OutputStream outputStream;
	int counterWrongMessageFormat =0;
	
	public static int END = 2;
	public static int START = 0;
	public static int ISRUNNING =1;
	public static int CONNECTIONERROR =3;
	/**
	 * Volatile so that other threads see the values written by run() and closeSocket(); after
	 * closeSocket resets it to START, run() still sets END once its loop exits.
	 */
	public volatile int state; 
	public int port;
	
	public TCPSocket(Handler handler, InetAddress inetAddress, int port) {
		super();
		state = START;
		this.handler = handler;
		SERVER_IP = inetAddress;
		this.port = port;
	}
    /**
     * Blocks the calling thread for up to 5000 ms while probing the peer's address. Returns false
     * when there is no socket yet, when the socket has no peer address, or when the probe throws.
     */
    public boolean socketISAlive(){
    	boolean isReachable = false;
		try {
			if (socket == null)
				return false;
			if(socket.getInetAddress() == null)
				return false;
			isReachable = socket.getInetAddress().isReachable(5000);
		
		} catch (IOException e) {
			
			e.printStackTrace();
		}
    	return isReachable;
    }	
	/**
	 * A failed probe closes any open socket, which makes the blocked read in run() fail and end
	 * the loop, and returns false without writing anything.
	 */
	public boolean sendMessageWithReachableCheck(final byte[] message){		
		boolean reachable = socketISAlive();
		Log.v("myApp2", "reachabele " +reachable);
		if(!reachable){
			if (socket != null){
				closeSocket();
			}
			return false;
		}
		return sendMessage(message);
	}
	
    
    /**
     * Writes and flushes the whole array, then posts what 1004. Returns false without posting when
     * run() has not opened the stream yet or when the write throws.
     */
    public boolean sendMessage(final byte[] message){
		if (outputStream != null) {
			try {
				outputStream.write(message);
				outputStream.flush();
				// Own message: this runs on a sender thread while run() sends through the field.
				Message msgToActivity = new Message();
				msgToActivity.what = 1004;
				handler.sendMessage(msgToActivity);
				String test = "";
				for(int i =2; i<10; i++){
					test = test + (message[i] & 0xff) + " ";
				}
				return true;
			} catch (IOException e) {
			
				e.printStackTrace();
			}
		}
		return false;
	}
	
    /**
     * Closing the streams and the socket makes the blocking read in run() throw; because the
     * socket is then null or closed, run() ends without posting 996.
     */
    public void closeSocket(){
		state = START;
		if (socket != null) {
			try {
				outputStream.close();
				inputStream.close();
				socket.close();
				socket = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Connects, then loops on blocking reads until end of stream, a read error or an interrupt.
	 * After a failed connect the socket stays null, so the loop never starts. A failed connect
	 * posts 990 for an unknown host, 992 for other I/O errors and 991 for anything else.
	 */
	public void run() {
		try {
			socket = new Socket(SERVER_IP, port);
			outputStream = socket.getOutputStream();
			inputStream = socket.getInputStream();
		}catch (UnknownHostException e) {
			state = CONNECTIONERROR;
			socket = null;
			msgToActivity = new Message();
			msgToActivity.what = 990;
			handler.sendMessage(msgToActivity);
		} catch (IOException e) {
			state = CONNECTIONERROR;
			socket = null;
			msgToActivity = new Message();
			msgToActivity.what = 992;
			handler.sendMessage(msgToActivity);		
			e.printStackTrace();
		} catch (Exception e) {
			state = CONNECTIONERROR;
			socket = null;
			msgToActivity = new Message();
			msgToActivity.what = 991;
			handler.sendMessage(msgToActivity);
			e.printStackTrace();
		}		
		// Frame layout: a two-byte length, low byte first, followed by that many bytes, so a frame
		// is length + 2 bytes long and the posted stream includes the header. Between reads, baos
		// holds the unfinished frame and lengthMessage its total size, with 0 meaning nothing is
		// pending. lenghtByte holds the low length byte when a read ended right after it, and is
		// -1 otherwise.
		byte[] buffer = new byte[1500]; 
		int count;       
		int firstRun=1;
		ByteArrayInputStream bais=null;
		ByteArrayOutputStream baos=null;
		DataInputStream in2=null;
		int lengthMessage=0;
		int lenghtByte=-1;
		
		while (!Thread.currentThread().isInterrupted() && !Thread.interrupted() && socket != null) {
			// Posted once, just before the first read; until then state stays START even though
			// the connect has already succeeded.
			if (firstRun == 1){
				msgToActivity = new Message();
				msgToActivity.what = 3000;
				handler.sendMessage(msgToActivity);
				state = ISRUNNING;
				firstRun = 0;
			}			
			try {	
				count = inputStream.read(buffer);	
				if (count != -1 ){
				// The previous read ended after the low length byte, which is already in baos.
				// Here buffer[0] is the high byte, and it counts toward the bytes still missing.
				// Example: a stored 0x05 with buffer[0] = 0x00 gives lengthMessage 5 + 0 + 2 = 7;
				// one byte is already in baos, so six more are needed.
				if(lenghtByte!=-1){
					lengthMessage = lenghtByte + ((buffer[0]<<8)&0xFF00) +2;
					lenghtByte = -1;
				}
				int offset;
				// No frame is pending, so a header is expected at the start of this read.
				if(lengthMessage == 0){
					baos=new ByteArrayOutputStream();
					offset = 0;
				}else{
					// offset = number of bytes still missing for the pending message
					offset = lengthMessage-baos.size();
					if(offset < 0){
						// pending data does not match the announced length, discard it
						Log.v("TCP_data", "invalid message length: " +lengthMessage+ " baos.size() " + baos.size());
						baos.close();
						baos=null;
						lengthMessage =0;
						continue;
					}
					// The whole read belongs to the pending frame and the frame is still short, so
					// keep accumulating.
					if(offset > count){
						Log.v("TCP_data", "warte auf fehlenden Teil lenghtMessage: " +lengthMessage+  "baos.size()"+ baos.size()+count  + "count");
						baos.write(buffer,0,count);
						continue;
					//warte auf nächstes Bit um Nachricht vollständig zu bekommen
					}
					// This read completes the frame exactly; post it and return to the no-pending
					// state.
					if(offset == count){//also es ist der letzte Teil
						baos.write(buffer,0,count);
						bais=new ByteArrayInputStream(baos.toByteArray());
						Log.v("TCP_data", "letzten Teil empfangen. Nachricht: mit Länge: 0 " + baos.toString());
						in2=new DataInputStream(bais);
						msgToActivity = new Message();
						msgToActivity.what = 1001;
						msgToActivity.obj = in2;
						handler.sendMessage(msgToActivity);
						baos.close();
						baos=null;
						lengthMessage =0;
						continue;
					}
					// This read completes the frame and carries more data after it. Post the first
					// offset bytes, then fall through with offset pointing at the next header.
					// lengthMessage is either overwritten by the header parse below or, after a
					// split header, recomputed on the next read.
					if(offset < count){//also es ist der letzte Teil
						baos.write(buffer,0,offset);
						bais=new ByteArrayInputStream(baos.toByteArray());
						Log.v("TCP_data", "letzten Teil empfangen mit zusätzlichem ende : mit Länge: " +lengthMessage+ " count: " + count);
						in2=new DataInputStream(bais);
						msgToActivity = new Message();
						msgToActivity.what = 1001;
						msgToActivity.obj = in2;
						handler.sendMessage(msgToActivity);
						baos.close();
						baos=new ByteArrayOutputStream();
					}
					
				}
				// Only one header byte is left in this read; keep it in lenghtByte and in baos,
				// and wait for the high byte in the next read.
				if(count==offset+1){//sonderfall länge wurde geteilt
					Log.v("TCP_data", "Lange wurde geteilt : ");
					lenghtByte = 0xFF & buffer[offset];
					baos.write(lenghtByte);
					continue;
				}
			
				// Example: header bytes 0x05 0x00 give 5 + 0 + 2 = 7, so the frame spans offset to
				// offset + 6.
				lengthMessage = ((0xFF & buffer[offset])) + ((buffer[offset+1]<<8)&0xFF00) +2;		
				int diff=count-offset;//Differenz von offset und empfangen Daten	
				// The frame runs past this read, so store what arrived and wait; the next read
				// continues in the pending branch above.
				if(diff < lengthMessage){//buffer voll
					baos.write(buffer,offset,diff);
					Log.v("TCP_data","buffer voll lenghtMessage: " +lengthMessage +  "count: " + count);
					continue;
				}
				if(diff == lengthMessage){//Daten reichen für nur eine Nachricht
					baos.write(buffer,offset,diff);
					Log.v("TCP_data","Single Message : mit Länge: " +lengthMessage + " " + baos.toString());
					bais=new ByteArrayInputStream(baos.toByteArray());
					in2=new DataInputStream(bais);
					msgToActivity = new Message();
					msgToActivity.what = 1001;
					msgToActivity.obj = in2;
					handler.sendMessage(msgToActivity);
					baos.close();		
					lengthMessage = 0;
					baos = null;
					continue;
				}
				// Several frames, or one frame plus the start of another, arrived in a single
				// read. Each complete frame is posted, and the loop stops when the read is used
				// up, a header is split, or the next frame runs past the read. Example: count 10
				// with header 0x05 0x00 gives bytes 0..6; the next header at 7, 0x01 0x00, gives
				// bytes 7..9; offset then reaches 10 == count.
				if(diff > lengthMessage){//es wurden mehere Nachrichten auf einmal empfangen	
					Message msgArray[] = new Message[buffer.length];
					int msgArrayIndex=0;
					while(true){
					ByteArrayOutputStream baosMessage=new ByteArrayOutputStream();
					baosMessage.write(buffer,offset,lengthMessage);
					bais=new ByteArrayInputStream(baosMessage.toByteArray());
					Log.v("TCP_data","Multi Message received: mit Länge: " +lengthMessage + " count: " + count);
					in2=new DataInputStream(bais);
					msgArray[msgArrayIndex] = new Message();
					msgArray[msgArrayIndex].what = 1001;
					msgArray[msgArrayIndex].obj = in2;
					handler.sendMessage(msgArray[msgArrayIndex]);
					baosMessage.close();
					offset += lengthMessage;
					if(offset+1 == count){//sonderfall länge wurde geteilt
						Log.v("TCP_data", "Länge wurde geteilt _1");
						lenghtByte = 0xFF & buffer[offset];
						baos = new ByteArrayOutputStream();
						baos.write(lenghtByte);
						break;
					}
					if(offset==count){//keine Messages mehr
						lengthMessage = 0;
						baos = null;	
						break;
					}
					lengthMessage = ((0xFF & buffer[offset])) + ((buffer[offset+1]<<8)&0xFF00)+2;
					// baos keeps the partial next frame and lengthMessage keeps its full size, so
					// the next read continues through the pending branch.
					if(offset+lengthMessage>count){//wenn Daten über den Buffer an das Ende gereicht wird
						Log.v("TCP_data", "Multi Message received and buffer ist voll: offset: " + offset+ "lengthMessage" + lengthMessage  + "count: " + count);
						baos=new ByteArrayOutputStream();
						baos.write(buffer,offset,count-offset);
						break;
					}
					
					msgArrayIndex++;
				}
			}
 
			}else{
				// read returned -1, meaning the peer closed the stream.
				msgToActivity = new Message();
				msgToActivity.what = 995;
				handler.sendMessage(msgToActivity);
				break;
			}
			} catch (IOException e) {
				// Only a failure on a still-open socket posts 996; a failure caused by closeSocket
				// ends the loop silently.
				if (socket != null && !socket.isClosed()){
					msgToActivity = new Message();
					msgToActivity.what = 996;
					handler.sendMessage(msgToActivity);
					e.printStackTrace();
				}
				break;
			}
		}
		// Reached on every exit, including a failed connect, so CONNECTIONERROR is replaced by END
		// before run() returns.
		state = END;
		
		try {
			if (socket != null){
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

}
