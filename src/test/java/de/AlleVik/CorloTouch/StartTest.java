/*
 * Checks that rooms saved before launch appear in the room list: two rooms are saved, the app is
 * launched and run until ActivityRoomList is reached, then both names must be among the texts
 * found in that activity's window.
 */
package de.AlleVik.CorloTouch;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.AlleVik.receivedValues.Room;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startLoadsSavedRoomsIntoTheRoomList() throws Exception {
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
		List<Room> rooms = new ArrayList<>();
		rooms.add(new Room("Kitchen"));
		rooms.add(new Room("Office"));
		((MainApplication) RuntimeEnvironment.getApplication()).saveRooms(rooms);

		AppHost host = new AppHost();
		host.launch();
		ActivityRoomList list = host.runUntil(ActivityRoomList.class, 10000);
		host.run(500);

		List<String> texts = AppHost.texts(list.getWindow().getDecorView());
		// The message prints every text found, so a failure shows what the window held.
		assertTrue(texts.toString(), texts.contains("Kitchen") && texts.contains("Office"));
	}
}
