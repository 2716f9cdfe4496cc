/*
 * Tests each entry of the popup menu that a long press opens on a room-list row, starting each
 * time from three saved rooms (Kitchen, Office, Bath) that a fresh launch loads. A test
 * long-presses a row, clicks a menu entry by its view id (1 to 6 here), answers any dialog through
 * AppHost, then checks two views of the result: the texts the ListView now draws (shown) and the
 * rooms a fresh read of the room file gives (saved). saved() puts the app's in-memory list back
 * after reading, so the rows the assertions inspect stay the app's own.
 */
package de.AlleVik.CorloTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.AlleVik.receivedValues.Room;

/** The long-press menu on a row of the room list, each change saved in the room file. */
@RunWith(RobolectricTestRunner.class)
public class RoomListMenuTest {

	private MainApplication app;
	private AppHost host;
	private ListView list;

	@Before
	public void startOnSavedRooms() throws Exception {
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
		app = (MainApplication) RuntimeEnvironment.getApplication();
		List<Room> rooms = new ArrayList<>();
		rooms.add(new Room("Kitchen"));
		rooms.add(new Room("Office"));
		rooms.add(new Room("Bath"));
		// Saved before the launch so that the list the app builds at start holds exactly these
		// three rows in this order.
		app.saveRooms(rooms);
		host = new AppHost();
		host.launch();
		ActivityRoomList roomList = host.runUntil(ActivityRoomList.class, 10000);
		// Lets the list lay out its rows, since getChildAt and shown() only see rows that are
		// attached children.
		host.run(300);
		list = (ListView) roomList.findViewById(android.R.id.list);
	}

	/** Presses the row until the list takes it as a long press; returns the menu it opens. */
	private View longPress(int row) {
		View view = list.getChildAt(row);
		// x is the row's horizontal centre (the row starts at the list's left edge) and y its
		// vertical centre in list coordinates, from getTop.
		float x = view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the main looper's clock by 1000 ms passes Android's long-press timeout, so the
		// list's pending long-press runs before the UP arrives and the UP is not taken as a tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// popup() fails the test here if no popup was opened or it is hidden.
		return popup().getContentView();
	}

	private void menu(int row, int entry) {
		longPress(row).findViewById(entry).performClick();
		// Lets the click's work on the main looper finish before the caller asserts.
		host.run(100);
	}

	private static PopupWindow popup() {
		// The application's latest popup, which is the one the last long press or menu click
		// opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue("popup shows", popup != null && popup.isShowing());
		return popup;
	}

	private List<String> shown() {
		// Only attached rows count, so a row scrolled out of the list would be missing from this
		// list.
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			out.add(((TextView) list.getChildAt(i).findViewById(R.id.text_in_list)).getText().toString());
		return out;
	}

	/** The rooms as the next start reads them from the active building's room file. */
	private List<Room> saved() {
		// Keeps the list the UI uses, because craeteRoomsFromTextFile replaces roomsArray with
		// what it reads.
		ArrayList<Room> shown = app.roomsArray;
		app.craeteRoomsFromTextFile();
		ArrayList<Room> read = app.roomsArray;
		// Restores the UI's list so later steps and assertions work on the rows the app shows, not
		// on the reread copy.
		app.roomsArray = shown;
		return read;
	}

	/** The tiles of the icon grid a user can see and tap. */
	private static int tiles(View view) {
		int n = 0;
		// Counts only visible, clickable ImageViews, so hidden or decorative images in the grid
		// are left out.
		for (ImageView tile : AppHost.views(view, ImageView.class))
			if (tile.isShown() && tile.isClickable())
				n++;
		return n;
	}

	@Test
	public void changeIcon() {
		menu(1, 1);
		assertEquals("14 icons and back", 15, tiles(popup().getContentView()));
		// View id 240 is the tile whose drawable the next assertions expect to be i0240.
		popup().getContentView().findViewById(240).performClick();
		host.run(100);
		ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.image_in_list);
		assertEquals(R.drawable.i0240, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The room file keeps the icon by its resource name as text, not by its numeric id.
		assertEquals("i0240", saved().get(1).idImageRoom);
	}

	@Test
	public void rename() {
		menu(0, 2);
		host.typeIntoDialog("Hall");
		assertEquals("Hall", shown().get(0));
		assertEquals("Hall", saved().get(0).name);
	}

	@Test
	public void move() {
		menu(0, 3);
		// With move mode open for Kitchen, tapping row 2 puts it at position 2: [Kitchen, Office,
		// Bath] becomes [Office, Bath, Kitchen].
		list.performItemClick(list.getChildAt(2), 2, 2);
		host.run(100);
		assertEquals("[Office, Bath, Kitchen]", shown().toString());
		assertEquals("[Office, Bath, Kitchen]", saved().toString());
	}

	@Test
	public void insertHeading() {
		menu(1, 4);
		// Entry 4 on row 1 inserts a heading row above Office; its row shows the text TITLE.
		assertEquals("[Kitchen, TITLE, Office, Bath]", shown().toString());
		assertTrue(saved().get(1).isTitle);
		View headingMenu = longPress(1);
		// A heading row's menu has neither the icon entry (1) nor the port entry (6).
		assertTrue("no icon, no port", headingMenu.findViewById(1) == null && headingMenu.findViewById(6) == null);
	}

	@Test
	public void delete() {
		menu(1, 5);
		assertEquals("[Kitchen, Bath]", shown().toString());
		assertEquals("[Kitchen, Bath]", saved().toString());
	}

	@Test
	public void setPort() {
		menu(2, 6);
		host.typeIntoDialog("5000");
		assertEquals(5000, saved().get(2).portVPN);
		menu(2, 6);
		host.typeIntoDialog("");
		// An empty entry stores 0, clearing the 5000 set above.
		assertEquals(0, saved().get(2).portVPN);
		menu(2, 6);
		host.typeIntoDialog("99999999999");                // past an int: kept open, nothing saved
		// Still 0 from the previous step.
		assertEquals(0, saved().get(2).portVPN);
	}
}
