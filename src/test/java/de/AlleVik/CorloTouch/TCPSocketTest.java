/*
 * Starts the app's TCPSocket against a loopback ServerSocket that plays the device, writes 30
 * framed messages in five chunks whose cuts fall inside and between messages, and checks what the
 * Handler receives. Each message with what 1001 carries a DataInputStream over one message, and
 * its bytes must equal the sent frame, length bytes included, in sending order.
 */
package de.AlleVik.CorloTouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.AlleVik.CorloTouch.wlanCommunication.TCPSocket;

@RunWith(RobolectricTestRunner.class)
public class TCPSocketTest {

	private static byte[] message(int payload, int tag) {
		// Example: payload 2 gives 12 bytes with length 10 in bytes 0 and 1; payload 300 gives 310
		// bytes with length 308, low byte 0x34 and high byte 1.
		byte[] m = new byte[10 + payload];
		m[0] = (byte) (m.length - 2);
		m[1] = (byte) ((m.length - 2) >> 8);
		m[2] = 9;
		m[8] = (byte) tag;
		// The tag in byte 8 and in every payload byte makes each message distinct, so a mixed-up
		// or repeated message fails the comparison.
		Arrays.fill(m, 10, m.length, (byte) tag);
		return m;
	}

	/** Messages cut at any point, or many in one read, each reach the app whole and once. */
	@Test
	public void reassemblesMessagesSplitOrJoinedInAnyRead() throws Exception {
		List<byte[]> sent = new ArrayList<>();
		for (int i = 0; i < 30; i++)
			sent.add(message(i < 5 ? 300 : 2, i));
		List<byte[]> received = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1001)
					try {
						received.add(((DataInputStream) msg.obj).readAllBytes());
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
			}
		};
		// Port 0 lets the system pick a free port, which TCPSocket is then given.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			TCPSocket app = new TCPSocket(handler, InetAddress.getLoopbackAddress(), server.getLocalPort());
			app.start();
			try (Socket device = server.accept()) {
				// No delay, so each chunk leaves at once rather than being merged with the next.
				device.setTcpNoDelay(true);
				byte[] all = concat(sent);
				// End offsets of messages 0 to 3: 310, 620, 930 and 1240, making the cuts 5, 620,
				// 621, 1241 and 1850.
				int m1 = sent.get(0).length, m2 = m1 + sent.get(1).length, m3 = m2 + sent.get(2).length;
				int m4 = m3 + sent.get(3).length;
				// tail of a message plus one whole; a lone length byte; a tail, one whole and a lone
				// length byte; a tail and 25 whole messages
				int[] cuts = { 5, m2, m2 + 1, m4 + 1, all.length };
				OutputStream out = device.getOutputStream();
				int from = 0;
				for (int cut : cuts) {
					out.write(all, from, cut - from);
					out.flush();
					from = cut;
					// The pause makes each chunk likely to reach the app in a read of its own.
					Thread.sleep(150);
				}
				// Polls for up to 50 rounds of 20 ms, idling the main looper each time so the
				// Handler runs the messages TCPSocket posted.
				for (int i = 0; i < 50 && received.size() < sent.size(); i++) {
					Thread.sleep(20);
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
			app.closeSocket();
		}
		assertEquals(sent.size(), received.size());
		for (int i = 0; i < sent.size(); i++)
			assertEquals("message " + i, Arrays.toString(sent.get(i)), Arrays.toString(received.get(i)));
	}

	private static byte[] concat(List<byte[]> parts) {
		int n = 0;
		for (byte[] p : parts)
			n += p.length;
		byte[] all = new byte[n];
		int at = 0;
		for (byte[] p : parts) {
			System.arraycopy(p, 0, all, at, p.length);
			at += p.length;
		}
		return all;
	}
}
