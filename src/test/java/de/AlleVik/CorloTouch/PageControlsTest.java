package de.AlleVik.CorloTouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.AlleVik.CorloTouch.elements.Drehregler;
import de.AlleVik.CorloTouch.elements.NaviButton;
import de.AlleVik.CorloTouch.elements.Pushbutton;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.CorloTouch.tools.CustomViewPager;
import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import standin.DeviceStandIn;

/**
 * The controls of an open room page, driven with touches and their dialogs, send their
 * values to the device; each is read back from the stand-in (stubs/devices.txt) as group 3,
 * PA = page, PB = KO.
 */
@RunWith(RobolectricTestRunner.class)
public class PageControlsTest {
	private static final String LIVING = "02:00:00:00:42:01", KITCHEN = "02:00:00:00:42:02";
	private DeviceStandIn device;
	private AppHost host;

	@Before
	public void setUp() throws Exception {
		device = DeviceStandIn.start("stubs/devices.txt");
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
		host = new AppHost();
	}

	@After
	public void tearDown() {
		((MainApplication) RuntimeEnvironment.getApplication()).closeTCPSocket();
		((MainApplication) RuntimeEnvironment.getApplication()).closeUDPSocket();
		device.close();
	}

	/** Toggle, scene (a long press learns), dimming; the button shows its new state. */
	@Test
	public void pushbuttonsSendAndShowTheirState() {
		host.openRoom(0);
		tap(find(Pushbutton.class, 1));                     // Ceiling, toggle, on
		expect(LIVING, 0, 0, 0);
		assertEquals(Pushbutton.IDLEPUSHBUTTON, find(Pushbutton.class, 1).getstatus());
		tap(find(Pushbutton.class, 1));
		expect(LIVING, 0, 0, 1);
		assertEquals(Pushbutton.ACTIVE, find(Pushbutton.class, 1).getstatus());
		tap(find(Pushbutton.class, 5));                     // Evening, scene 3, learns after 1 s
		expect(LIVING, 0, 24, 3);
		hold(find(Pushbutton.class, 5), 1300);
		expect(LIVING, 0, 24, 0x83);
		Pushbutton dimmer = find(Pushbutton.class, 6);      // Dimmer, on, dims after 0.5 s
		touch(dimmer, MotionEvent.ACTION_DOWN, 10, 10);
		host.run(700);
		expect(LIVING, 0, 31, 0x01);
		touch(dimmer, MotionEvent.ACTION_UP, 10, 10);
		expect(LIVING, 0, 31, 0x00);
		host.run(300);                                      // the page redrawn from what the buttons told
		assertEquals(Pushbutton.ACTIVE, find(Pushbutton.class, 6).getstatus());
		assertEquals(Pushbutton.IDLEPUSHBUTTON, find(Pushbutton.class, 5).getstatus());
	}

	/** Short / long press (Kitchen, Rollo: long after 0.5 s). */
	@Test
	public void shortAndLongPressSendOnTheirObjects() {
		host.openRoom(1);
		tap(find(Pushbutton.class, 4));
		expect(KITCHEN, 0, 19, 1);
		assertNull(device.value(KITCHEN, 3, 0, 18));
		hold(find(Pushbutton.class, 4), 800);
		expect(KITCHEN, 0, 18, 1);
	}

	/** Both halves of a rocker (Shades, Wall light, switch and dim). */
	@Test
	public void rockerHalvesSwitchOnAndOff() {
		host.openRoom(0);
		tapPage(2);
		Wippe rocker = find(Wippe.class, 1);
		tapAt(rocker, rocker.getWidth() / 2f, rocker.getHeight() * 0.75f);
		expect(LIVING, 1, 36, 0);
		tapAt(find(Wippe.class, 1), rocker.getWidth() / 2f, rocker.getHeight() * 0.25f);
		expect(LIVING, 1, 36, 1);
	}

	/** A dial dragged sideways sends its new value; the pager stays. */
	@Test
	public void dialDraggedSendsItsValueAndThePagerStays() {
		host.openRoom(0);
		tapPage(3);
		Drehregler dial = find(Drehregler.class, 1);
		drag(dial);
		assertEquals(2, ((CustomViewPager) host.current().findViewById(R.id.room_button_container)).getCurrentItem());
		short[] dpt9 = FunctionsFromCorlo.flotToKnxDpt9(dial.getprogress());
		expect(LIVING, 2, 54, dpt9[0] & 0xFF, dpt9[1] & 0xFF);
	}

	/** A value out of range is refused with the code's message; in range it is sent; text too. */
	@Test
	public void editedNumberAndTextAreSent() {
		host.openRoom(0);
		tapPage(2);
		tap(find(Pushbutton.class, 3));                     // Runtime, 0..1000 s, u16
		field().setText("2000");
		host.run(100);
		assertTrue(toast(), toast().startsWith(host.current().getString(R.string.eingabeausserhalbdes)));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) popup.getContentView()).getChildAt(0).performClick();   // the user taps the warning away
		host.run(100);
		expect(LIVING, 1, 0, 0, 250);                       // nothing sent
		field().setText("-5");                              // warned while typing, then Done warns again
		PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		field().onEditorAction(EditorInfo.IME_ACTION_DONE);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
		host.run(100);
		assertFalse(first.isShowing());
		host.typeIntoDialog("750");
		expect(LIVING, 1, 0, 0x02, 0xEE);
		tap(find(Pushbutton.class, 4));                     // Greeting, 14 B text
		host.typeIntoDialog("Hello");
		byte[] text = Arrays.copyOf("Hello".getBytes(), 14);
		assertArrayEquals(text, poll(LIVING, 1, 6, text));
	}

	/** The date picker's date goes out as day, month, year - 2000. */
	@Test
	public void datePickedIsSent() {
		host.openRoom(0);
		tap(find(Pushbutton.class, 3));                     // Holiday
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(2026, 2, 15);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		expect(LIVING, 0, 12, 15, 3, 26);
	}

	/** The time picker's time goes out as hour, minute, 0. */
	@Test
	public void timePickedIsSent() {
		host.openRoom(0);
		tap(find(Pushbutton.class, 4));                     // Wake up
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateTime(7, 25);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		expect(LIVING, 0, 18, 7, 25, 0);
	}

	/**
	 * A locked page shows only its key button; a wrong code leaves it locked, the right one
	 * opens it. Its RGB dial sends its colour as three objects.
	 */
	@Test
	public void accessCodeUnlocksThePageWhoseRgbDialSendsThreeObjects() {
		host.openRoom(1);
		tapPage(2);
		assertEquals(Pushbutton.FLAECHENART_PASSKEY, find(Pushbutton.class, 1).getfunction());
		assertNull(find(Drehregler.class, 1));
		tap(find(Pushbutton.class, 1));
		host.typeIntoDialog("1234");
		assertEquals(host.current().getString(R.string.zugriffverweigert), toast());
		assertNull(find(Drehregler.class, 1));
		tap(find(Pushbutton.class, 1));
		host.typeIntoDialog("4711");
		assertNotNull(find(Wippe.class, 2));
		Drehregler dial = find(Drehregler.class, 1);
		drag(dial);
		short[] rgb = FunctionsFromCorlo.floatToRGB(dial.getprogress());
		expect(KITCHEN, 1, 54, rgb[0] & 0xFF);
		expect(KITCHEN, 1, 55, rgb[1] & 0xFF);
		expect(KITCHEN, 1, 56, rgb[2] & 0xFF);
	}

	// ------------------------------------------------------------------------- helpers

	/** The edit dialog's field. */
	private static EditText field() {
		return (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextField);
	}

	private static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString();
	}

	/** The view of that class and id the screen shows, or null. */
	private <T extends View> T find(Class<T> cls, int id) {
		for (T v : AppHost.views(host.current().getWindow().getDecorView(), cls))
			if (v.getId() == id && v.getGlobalVisibleRect(new Rect()))
				return v;
		return null;
	}

	private static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void tapAt(View v, float x, float y) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		host.run(50);
		touch(v, MotionEvent.ACTION_UP, x, y);
		host.run(300);
	}

	private void tap(View v) {
		hold(v, 50);
	}

	private void hold(View v, long ms) {
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		host.run(ms);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
		host.run(300);
	}

	private void tapPage(int n) {
		tap(find(NaviButton.class, n));
	}

	/** Drags the dial through the activity, as a finger would: from its top to its right. */
	private void drag(Drehregler dial) {
		int[] at = new int[2];
		dial.getLocationInWindow(at);
		float cx = at[0] + dial.getWidth() / 2f, cy = at[1] + dial.getHeight() / 2f;
		float r = Math.min(dial.getWidth(), dial.getHeight()) * 0.35f;
		long down = SystemClock.uptimeMillis();
		host.current().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cx, cy - r, 0));
		for (int i = 1; i <= 5; i++) {
			host.run(30);
			double a = Math.toRadians(90 - 9 * i);
			host.current().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
					cx + (float) (r * Math.cos(a)), cy - (float) (r * Math.sin(a)), 0));
		}
		double a = Math.toRadians(45);
		host.current().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
				cx + (float) (r * Math.cos(a)), cy - (float) (r * Math.sin(a)), 0));
		host.run(300);
	}

	/** Waits until the stand-in holds the bytes at (3, page, ko), then checks them. */
	private void expect(String mac, int page, int ko, int... bytes) {
		byte[] want = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			want[i] = (byte) bytes[i];
		assertArrayEquals("KO " + ko, want, poll(mac, page, ko, want));
	}

	private byte[] poll(String mac, int page, int ko, byte[] want) {
		byte[] got = device.value(mac, 3, page, ko);
		for (int i = 0; i < 40 && !Arrays.equals(want, got); i++) {
			host.run(50);
			got = device.value(mac, 3, page, ko);
		}
		return got;
	}
}
