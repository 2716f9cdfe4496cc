package de.AlleVik.CorloTouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.AlleVik.receivedValues.GebaudeParameter;
import de.AlleVik.receivedValues.Room;
import standin.DeviceStandIn;

/** Start, switching building, adding the current Wi-Fi as a building, a building's DNS name. */
@RunWith(RobolectricTestRunner.class)
public class BuildingsTest {

	private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
	private final AppHost host = new AppHost();
	private DeviceStandIn device;

	@After
	public void stopDevice() {
		if (device != null)
			device.close();
	}

	/**
	 * The Wi-Fi is pointed at ssid before saving, so saveRooms runs while that SSID is current;
	 * two calls with different SSIDs set up two buildings.
	 */
	private void saveRooms(String ssid, String... names) throws Exception {
		AppHost.pointWifiAtThisMachine(ssid);
		List<Room> rooms = new ArrayList<>();
		for (String name : names)
			rooms.add(new Room(name));
		app.saveRooms(rooms);
	}

	private List<String> roomList() {
		// Waits up to 15 s for the room list, then 300 ms more before its texts are read.
		host.runUntil(ActivityRoomList.class, 15000);
		host.run(300);
		return host.screenTexts();
	}

	/** The action bar's building popup, row by row. */
	private ViewGroup buildingPopup() {
		shadowOf(host.current()).clickMenuItem(R.id.refresh);
		host.run(100);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return (ViewGroup) popup.getContentView();
	}

	@Test
	public void startSearchesFindsBothRoomsAndSavesThem() throws Exception {
		device = DeviceStandIn.start("stubs/devices.txt");
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
		host.launch();
		List<String> texts = roomList();
		assertTrue(texts.toString(), texts.contains("Living room") && texts.contains("Kitchen"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Devices found"));

		// The active building's SSID is expected wrapped in double quotes, e.g. "building".
		assertEquals("\"" + AppHost.SSID + "\"", app.getActiveGebaeude().SSID);
		app.craeteRoomsFromTextFile();
		assertEquals(2, app.roomsArray.size());
		assertArrayEquals(new byte[] { 127, 0, 0, 1 }, app.roomsArray.get(0).ipaddresse);
	}

	@Test
	public void startWithNoDeviceAnsweringShowsTheWarning() throws Exception {
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
		host.launch();
		// With no device answering, 9 s go by and the splashscreen stays, showing the warning.
		host.run(9000);
		assertTrue(host.current() instanceof AcivitySplashscreen);
		assertTrue(host.screenTexts().contains(app.getString(R.string.warnHinweis)));
	}

	@Test
	public void addCurrentWifiMakesANewBuildingAndSearchesItsRooms() throws Exception {
		saveRooms(AppHost.SSID, "Office");
		device = DeviceStandIn.start("stubs/devices.txt");
		// Office was saved under AppHost.SSID, but the Wi-Fi is now "annex", so the launch still
		// lists Office while the add row takes annex.
		AppHost.pointWifiAtThisMachine("annex");
		host.launch();
		assertTrue(roomList().contains("Office"));

		ViewGroup rows = buildingPopup();
		// The add row is the popup's last row.
		View add = rows.getChildAt(rows.getChildCount() - 1);
		assertTrue(AppHost.texts(add).contains(" + add +"));
		add.performClick();
		host.runUntil(AcivitySplashscreen.class, 5000);

		List<String> texts = roomList();
		assertTrue(texts.toString(), texts.contains("Living room") && !texts.contains("Office"));
		assertEquals(2, app.getListOfSSIDPara().size());
		assertEquals("\"annex\"", app.getActiveGebaeude().SSID);
	}

	@Test
	public void pickingAnotherBuildingLoadsItsRooms() throws Exception {
		saveRooms(AppHost.SSID, "Office");
		saveRooms("annex", "Lab");
		host.launch();
		assertTrue(roomList().contains("Lab"));

		// Row 0 is the building saved first, AppHost.SSID; picking it goes back through the
		// splashscreen, which loads its rooms.
		buildingPopup().getChildAt(0).performClick();
		host.runUntil(AcivitySplashscreen.class, 5000);

		List<String> texts = roomList();
		assertTrue(texts.toString(), texts.contains("Office") && !texts.contains("Lab"));
		assertEquals("\"" + AppHost.SSID + "\"", app.getActiveGebaeude().SSID);
	}

	@Test
	public void longPressOnABuildingSetsItsDnsName() throws Exception {
		saveRooms(AppHost.SSID, "Office");
		host.launch();
		roomList();

		// The long press opens the DNS dialog, which typeIntoDialog fills and confirms with Done.
		buildingPopup().getChildAt(0).performLongClick();
		host.run(300);
		host.typeIntoDialog("localhost");

		GebaudeParameter building = app.getListOfSSIDPara().get(0);
		assertEquals("localhost", building.DNS);
		assertTrue(building.isActive);
		assertTrue(AppHost.texts(buildingPopup()).contains("DNS: localhost"));
	}
}
