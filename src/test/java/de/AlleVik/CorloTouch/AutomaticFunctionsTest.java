package de.AlleVik.CorloTouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.AlleVik.CorloTouch.SettingsAndAuto.ActivitySystemSettingAndAuto;
import standin.DeviceStandIn;

/** From the start: the room "Living room" of the stand-in, its automatic functions opened. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticFunctionsTest {

	private static final String MAC = "02:00:00:00:42:01";
	private DeviceStandIn device;
	private AppHost host;
	private ExpandableListView list;

	@Before
	public void openAutomatics() throws Exception {
		device = DeviceStandIn.start("stubs/devices.txt");
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
		host = new AppHost();
		Activity detail = host.openRoom(0);
		shadowOf(detail).clickMenuItem(R.id.automatik);
		list = (ExpandableListView) host.runUntil(ActivitySystemSettingAndAuto.class, 5000).findViewById(R.id.ex_list);
		host.run(300);
	}

	@After
	public void closeDevice() {
		device.close();
	}

	/** Expands the group if needed and taps its child row; returns the dialog it opens (by tag), or null. */
	private View openChild(int group, int child, String tag) {
		if (!list.isGroupExpanded(group))
			host.tapRow(list, ExpandableListView.getPackedPositionForGroup(group));
		host.tapRow(list, ExpandableListView.getPackedPositionForChild(group, child));
		DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag(tag);
		return dialog == null || !dialog.isVisible() ? null : dialog.getDialog().getWindow().getDecorView();
	}

	/** Touches a view and lets go: on a setting rocker, the upper half steps its value up. */
	private void touch(View v, boolean up) {
		float x = v.getWidth() * (up ? 0.75f : 0.25f), y = v.getHeight() * (up ? 0.25f : 0.75f);
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void ok(View dialog) {
		for (View v : dialog.getTouchables())
			if (v instanceof Button && "OK".contentEquals(((Button) v).getText()))
				v.performClick();
		host.run(500);
	}

	private void back(View dialog) {
		for (View v : dialog.getTouchables())
			if (v instanceof ImageView)
				v.performClick();
		host.run(300);
	}

	/** The first text each view of the dialog draws, as the screen shows it. */
	private static List<String> shown(View dialog, int... ids) {
		List<String> out = new ArrayList<>();
		for (int id : ids) {
			View v = dialog.findViewById(id);
			List<String> texts = new ArrayList<>();
			v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					if (!text.trim().isEmpty())
						texts.add(text.trim());
				}
			});
			out.add(texts.get(0));
		}
		return out;
	}

	/** A setting of each kind of automatic function, confirmed with OK, reaches the device as its structure. */
	@Test
	public void changedAutomaticSettingsReachTheDevice() {
		// group, child, rocker id, structure PA/PB, offset, bytes held after one step up (device units)
		int[][] cases = {
				{0, 2, 12, 0, 0, 12, 51},       // general: twilight 50 -> 51
				{1, 0, 201, 1, 0, 124, 9},      // light: dim value when on 8 -> 9
				{3, 0, 601, 1, 2, 114, 245, 0}, // window: inside temperature 240 -> 245 tenths of a degree
				{4, 0, 703, 1, 3, 117, 7}};     // fan: humidity 6 -> 7
		for (int[] c : cases) {
			View dialog = openChild(c[0], c[1], "auto");
			touch(dialog.findViewById(c[2]), true);
			ok(dialog);
			byte[] held = device.struct(MAC, 4, c[3], c[4]);
			byte[] want = new byte[c.length - 6];
			for (int i = 0; i < want.length; i++)
				want[i] = (byte) c[6 + i];
			assertArrayEquals("group " + c[0], want, Arrays.copyOfRange(held, c[5], c[5] + want.length));
		}
		assertEquals(1, device.struct(MAC, 4, 1, 0)[167]); // the light's reset at a set time, not on its page, stays
		// shading: switched off it is sent so, and its drive position then shows the code's warning
		View dialog = openChild(2, 0, "auto");
		dialog.findViewById(900).performClick();
		ok(dialog);
		assertEquals(0, device.struct(MAC, 4, 1, 1)[103]);
		assertEquals(null, openChild(2, 1, "auto"));
		assertEquals("The setting Drive position needs shading to be switched on.", ShadowToast.getTextOfLatestToast());
	}

	/** The mode picked on the controller and its comfort extension, switched on and off, are sent and held. */
	@Test
	public void controllerModeAndComfortExtensionReachTheDevice() {
		View modes = openChild(5, 0, "fth");
		touch(modes.findViewById(3), true); // ECO
		host.run(500);
		touch(modes.findViewById(5), true); // comfort extension, which ECO allows
		host.run(500);
		assertArrayEquals(new byte[]{3}, device.value(MAC, 5, 4, 1));
		assertArrayEquals(new byte[]{1}, device.value(MAC, 5, 4, 9));
		assertEquals(1, device.value(MAC, 5, 4, 0)[10]); // the device runs in comfort while extended
		touch(modes.findViewById(5), true); // the extension off again
		host.run(500);
		assertArrayEquals(new byte[]{0}, device.value(MAC, 5, 4, 9));
		assertEquals(3, device.value(MAC, 5, 4, 0)[10]); // back to ECO
	}

	/** Each setpoint changed on the controller page is sent, two bytes low first; an unchanged one is not. */
	@Test
	public void changedSetpointsReachTheDevice() {
		View controller = openChild(5, 1, "ftr");
		touch(controller.findViewById(8101), true);  // comfort heating 21.0 -> 21.5
		touch(controller.findViewById(8100), false); // comfort cooling 24.0 -> 23.5
		touch(controller.findViewById(812), true);   // comfort extension 0 h 1 min -> 1 h 1 min
		ok(controller);
		assertArrayEquals(new byte[]{(byte) 215, 0}, device.value(MAC, 5, 4, 2));
		assertArrayEquals(new byte[]{(byte) 235, 0}, device.value(MAC, 5, 4, 3));
		assertArrayEquals(new byte[]{(byte) 0x4C, 0x0E}, device.value(MAC, 5, 4, 10));
		assertEquals(null, device.value(MAC, 5, 4, 5));
	}

	/** The setpoints and actuating values the device reported are shown, and what it reports later. */
	@Test
	public void setpointsAndActuatingValuesShowWhatTheDeviceReported() {
		View setpoints = openChild(5, 2, "ftsoll");
		// cooling, heating: comfort, comfort, ECO, ECO, heat, frost protection, standby, standby
		assertEquals(Arrays.asList("24.0 °C", "21.0 °C", "28.0 °C", "17.0 °C", "35.0 °C", "7.0 °C", "26.0 °C", "19.0 °C"),
				shown(setpoints, 820, 821, 822, 823, 824, 825, 826, 827));
		back(setpoints);
		View values = openChild(5, 3, "ftstell");
		assertEquals(Arrays.asList("50 %", "0 %"), shown(values, 820, 822)); // heating 128, cooling 0 (of 255)
		device.push(MAC, 5, 4, 0, new byte[]{1, (byte) 255, 0, 64, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0});
		host.run(500);
		assertEquals(Arrays.asList("100 %", "25 %"), shown(values, 820, 822));
	}
}
