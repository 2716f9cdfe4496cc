/*
 * Drives the room screen, its alarm popup and the system-settings screens against DeviceStandIn,
 * which each test starts on stubs/devices.txt and closes afterwards. Tests open the first room
 * (Living room, per the titles checked), act through options menu items, the expandable settings
 * list, dialogs and popups, and then read back the bytes the device holds for MAC by group, PA and
 * PB, through value() and struct(), to see what the app sent. scv() finds the opened settings item
 * as the support fragment tagged SCV, and click() finds views by their exact text, so the helpers
 * work the same in the dialog and in the large-screen pane.
 */
package de.AlleVik.CorloTouch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.AlleVik.CorloTouch.SettingsAndAuto.ActivitySystemSettingAndAuto;
import de.AlleVik.CorloTouch.elements.Pushbutton;
import de.AlleVik.CorloTouch.structuresCorlo.copy.Struct_Systemsettings_Bildschirm_Para;
import standin.DeviceStandIn;

/** The alarm popup, opening settings / automatic, changing a system setting, access codes. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {
	/**
	 * The room whose stored values and structures the assertions read.
	 */
	static final String MAC = "02:00:00:00:42:01";
	final AppHost host = new AppHost();
	/**
	 * Created fresh in start() and closed in stop(), so each test begins from the data file and
	 * the ports are freed for the next one.
	 */
	DeviceStandIn device;

	@Before
	public void start() throws Exception {
		device = DeviceStandIn.start("stubs/devices.txt");
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
	}

	@After
	public void stop() {
		device.close();
	}

	@Test
	public void activeAlarmShowsItsTileAndTappingItAcknowledges() {
		host.openRoom(0);
		assertTrue(popup().isShowing());
		// Tile 2 is the active alarm, shown with a drawable; tile 5 has none until its alarm is
		// pushed below.
		ImageView tile = (ImageView) popup().getContentView().findViewById(2);
		assertNotNull(tile.getDrawable());
		assertNull(((ImageView) popup().getContentView().findViewById(5)).getDrawable());
		tile.performClick();
		host.run(500);
		// Tapping the active tile writes 0 to value 1/6/1 on the device and closes the popup.
		assertArrayEquals(new byte[] {0}, device.value(MAC, 1, 6, 1));
		assertFalse(popup().isShowing());

		// The device pushes 1 to value 1/6/4; the app reopens the popup, now with tile 5 active
		// and tile 2 cleared.
		device.push(MAC, 1, 6, 4, new byte[] {1});
		host.run(500);
		assertTrue(popup().isShowing());
		assertNotNull(((ImageView) popup().getContentView().findViewById(5)).getDrawable());
		assertNull(((ImageView) popup().getContentView().findViewById(2)).getDrawable());
	}

	@Test
	public void settingsFromTheMenuAndAutomaticFromAPushbuttonGoBackToTheRoom() {
		Activity detail = room();
		menu(detail, R.id.systemsettings);
		assertEquals("System settings of Living room", host.current().getActionBar().getTitle());
		host.current().onBackPressed();
		host.run(500);
		assertSame(detail, host.current());

		((ViewPager) detail.findViewById(R.id.room_button_container)).setCurrentItem(2);
		host.run(300);
		View button = pushbutton(detail.findViewById(R.id.room_button_container), Pushbutton.FLAECHENART_AUTOMATIKNAVIGATION);
		// The pushbutton is driven by a touch DOWN and UP at (5,5) rather than by performClick.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		host.runUntil(ActivitySystemSettingAndAuto.class, 3000);
		assertEquals("Automatic settings of Living room", host.current().getActionBar().getTitle());
		host.current().onBackPressed();
		host.run(500);
		assertSame(detail, host.current());
	}

	@Test
	public void changedSettingsReachTheDeviceAndTheList() throws Exception {
		menu(room(), R.id.systemsettings);
		tapGroup(0);
		tapChild(0, 0);
		click("Deutsch");
		click("OK");
		// Choosing Deutsch and confirming sends the language as value 1/0/1, and the settings list
		// then shows the new choice.
		assertArrayEquals(new byte[] {0x65, 0x64}, device.value(MAC, 1, 0, 1));
		assertTrue(AppHost.texts(list()).contains("Deutsch"));

		tapGroup(1);
		tapChild(1, 0);
		// View 2000 in the screen dialog changes the settings checked below after OK.
		scv().getView().findViewById(2000).performClick();
		click("OK");
		Struct_Systemsettings_Bildschirm_Para screen = new Struct_Systemsettings_Bildschirm_Para();
		// The structure is decoded with the app's own Struct_Systemsettings_Bildschirm_Para, so
		// field positions are those the app reads.
		screen.deserialize(new DataInputStream(new ByteArrayInputStream(device.struct(MAC, 1, 5, 0))));
		assertEquals(0, screen.Bildschirm_Steuerung);
		assertEquals(0, screen.Tastentonobjekte_verwenden);
		assertEquals(1, screen.Tastenton_Verwenden);
		assertTrue(AppHost.texts(list()).contains("200 %"));

		tapGroup(5);
		tapChild(5, 0);
		scv().getView().findViewById(61).performClick();
		host.run(300);
		// The time picker lives in the platform FragmentManager under tag Alert_Dialog, not in the
		// support manager that scv() searches.
		TimePickerDialog picker = (TimePickerDialog) ((android.app.DialogFragment) host.current().getFragmentManager()
				.findFragmentByTag("Alert_Dialog")).getDialog();
		picker.updateTime(7, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.run(300);
		click("OK");
		byte[] clock = device.struct(MAC, 1, 7, 0);
		// Offsets 8 and 9 of structure 1/7/0 must hold the 7 and 15 set in the picker.
		assertArrayEquals(new byte[] {7, 15}, new byte[] {clock[8], clock[9]});
		assertArrayEquals(new byte[] {1}, device.value(MAC, 1, 7, 1));
		assertTrue(AppHost.texts(list()).contains("07:15"));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void onALargeScreenSettingsOpenInTheRightPaneAndUnsavedChangesAskFirst() {
		host.launch();
		ActivityRoomList rooms = host.runUntil(ActivityRoomList.class, 15000);
		host.run(300);
		ListView list = (ListView) rooms.findViewById(android.R.id.list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		ViewPager pages = (ViewPager) rooms.findViewById(R.id.room_button_container);
		// Waits up to 15 s of wall time until the pager has at least three pages, that is until
		// the room's pages have loaded.
		for (long end = System.currentTimeMillis() + 15000; pages.getAdapter().getCount() < 3 && System.currentTimeMillis() < end;)
			host.run(100);
		menu(rooms, R.id.systemsettings);
		tapGroup(0);
		tapChild(0, 0);
		assertEquals(R.id.settingdetail, scv().getId());
		click("Deutsch");
		// Back with an unsaved change shows a popup asking first, and the activity keeps running.
		host.current().onBackPressed();
		host.run(300);
		assertTrue(popup().isShowing());
		assertFalse(host.current().isFinishing());
		// OK in that popup saves the change, so the language reaches the device; a second back
		// then returns to the room list.
		click(popup().getContentView(), "OK");
		host.run(500);
		assertArrayEquals(new byte[] {0x65, 0x64}, device.value(MAC, 1, 0, 1));
		host.current().onBackPressed();
		host.run(300);
		assertSame(rooms, host.current());
	}

	@Test
	public void protectedGroupAndItemOpenOnlyWithTheirAccessCode() {
		menu(room(), R.id.systemsettings);
		tapGroup(3);
		// A wrong code leaves group 3 collapsed; the right one, 1234, expands it.
		code("4321");
		assertFalse(list().isGroupExpanded(3));
		tapGroup(3);
		code("1234");
		assertTrue(list().isGroupExpanded(3));

		tapGroup(4);
		tapGroup(1);
		tapChild(4, 1);
		// A protected item opens empty until its code is given; code 0 closes it, while 2580 shows
		// its content, here 09:30.
		assertTrue(AppHost.texts(scv().getView()).isEmpty());
		code("0");
		assertNull(scv());
		tapChild(4, 1);
		code("2580");
		assertTrue(AppHost.texts(scv().getView()).contains("09:30"));
	}

	/** Opens Living room and closes the alarm popup by tapping a tile that is not active. */
	Activity room() {
		Activity detail = host.openRoom(0);
		// Tile 1 is not active, so tapping it only closes the popup.
		popup().getContentView().findViewById(1).performClick();
		return detail;
	}

	PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	void menu(Activity activity, int id) {
		// Rebuilds the options menu and lets it settle, so the shadow returns the current items
		// and their visibility.
		activity.invalidateOptionsMenu();
		host.run(100);
		MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
		assertTrue(item.isVisible());
		// Selects the item directly, as a tap on it would, then waits for the settings activity.
		activity.onMenuItemSelected(0, item);
		host.runUntil(ActivitySystemSettingAndAuto.class, 3000);
		host.run(300);
	}

	static View pushbutton(View view, int function) {
		for (Pushbutton p : AppHost.views(view, Pushbutton.class))
			if (p.getfunction() == function)
				return p;
		return null;
	}

	ExpandableListView list() {
		return (ExpandableListView) host.current().findViewById(R.id.ex_list);
	}

	/** The opened settings item: a dialog on a phone, the right pane on a large screen. */
	DialogFragment scv() {
		// Null when no item is open, which the access-code test uses to see the item closed.
		return (DialogFragment) ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag("SCV");
	}

	void tapGroup(int group) {
		// A packed position encodes group and child in one long, the form tapRow takes for an
		// expandable list.
		tap(ExpandableListView.getPackedPositionForGroup(group));
	}

	void tapChild(int group, int child) {
		tap(ExpandableListView.getPackedPositionForChild(group, child));
	}

	void tap(long packed) {
		host.tapRow(list(), packed);
	}

	void code(String code) {
		host.typeIntoDialog(code);
	}

	void click(String text) {
		click(scv().getView(), text);
		// Gives the click's dialog or write time to finish before the next step.
		host.run(500);
	}

	static void click(View view, String text) {
		View found = find(view, text);
		// The text is the assertion message, so a failure names the text that was not found.
		assertNotNull(text, found);
		found.performClick();
	}

	static View find(View view, String text) {
		for (TextView t : AppHost.views(view, TextView.class))
			if (text.contentEquals(t.getText()))
				return t;
		return null;
	}
}
