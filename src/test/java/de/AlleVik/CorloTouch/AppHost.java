package de.AlleVik.CorloTouch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Plays the Android host for the app under Robolectric: points the host's Wi-Fi at this machine,
 * starts the launcher, runs the main looper alongside real time (network answers arrive on real
 * threads) and starts each activity the app asks for.
 */
public class AppHost {

	public static final String SSID = "building";

	private ActivityController<? extends Activity> controller;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	/** The host's Wi-Fi: own IP 127.0.0.1, broadcast 127.0.0.1, a MAC, the SSID; location granted. */
	public static void pointWifiAtThisMachine(String ssid) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0100007F;
		dhcp.netmask = -1;
		shadowOf(wifi).setDhcpInfo(dhcp);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf(info).setMacAddress("02:00:00:00:00:01");
		shadowOf(info).setSSID(ssid);
		shadowOf(wifi).setConnectionInfo(info);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/** Starts the manifest's launcher activity. */
	public Activity launch() {
		return start(new Intent(RuntimeEnvironment.getApplication(), AcivitySplashscreen.class));
	}

	@SuppressWarnings("unchecked")
	private Activity start(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			if (controller != null)
				controller.pause().stop();
			controller = Robolectric.buildActivity(cls, intent).setup();
			stack.add(controller);
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Activity current() {
		return controller.get();
	}

	/**
	 * Runs the app for ms milliseconds of both clocks, starting each activity it asks for and
	 * closing those it finishes.
	 */
	public Activity run(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			follow();
		} while (System.currentTimeMillis() < end);
		return current();
	}

	/** Runs until the current activity is of the given class, for at most ms milliseconds. */
	public <T extends Activity> T runUntil(Class<T> cls, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!cls.isInstance(current()) && System.currentTimeMillis() < end)
			run(20);
		return cls.cast(current());
	}

	/** From the launcher to the room list, then taps the room at position and waits for its pages. */
	public Activity openRoom(int position) {
		launch();
		runUntil(ActivityRoomList.class, 15000);
		run(300);
		tapRoom(position);
		runUntil(ActivityRoomDetail.class, 15000);
		return run(1000);
	}

	/** Taps the room at position in the room list the current screen shows. */
	public void tapRoom(int position) {
		ListView rooms = (ListView) current().findViewById(android.R.id.list);
		rooms.performItemClick(rooms.getChildAt(position), position, position);
	}

	/** Scrolls the expandable list to the group or child row and taps it. */
	public void tapRow(ExpandableListView list, long packed) {
		int flat = list.getFlatListPosition(packed);
		list.setSelection(flat);
		run(100);
		list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
		run(300);
	}

	private void follow() {
		for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
			Intent next = shadowOf(c.get()).getNextStartedActivity();
			if (next != null) {
				start(next);
				break;
			}
		}
		for (ActivityController<? extends Activity> c : new ArrayList<>(stack))
			if (c != controller && c.get().isFinishing()) {
				c.destroy();
				stack.remove(c);
			}
		if (controller.get().isFinishing()) {
			controller.pause().stop().destroy();
			stack.remove(controller);
			if (!stack.isEmpty()) {
				controller = stack.get(stack.size() - 1);
				controller.restart().resume();
			}
		}
	}

	/** Types text into the showing dialog's field and presses the keyboard's Done. */
	public void typeIntoDialog(String text) {
		EditText field = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0);
		field.setText(text);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		run(300);
	}

	/** The views of the class in the tree, in layout order. */
	public static <T extends View> List<T> views(View root, Class<T> cls) {
		List<T> out = new ArrayList<>();
		if (cls.isInstance(root))
			out.add(cls.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
		return out;
	}

	/** Every text the current screen shows: the activity, then a showing dialog and popup. */
	public List<String> screenTexts() {
		List<String> out = texts(current().getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			out.addAll(texts(dialog.getWindow().getDecorView()));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing())
			out.addAll(texts(popup.getContentView()));
		return out;
	}

	/** Every text the view shows, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE)
			return out;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return out;
	}

	/** Writes what the activity shows to target/screens/name.png. */
	public static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// the first draw starts a pending animation; the second shows where it ends
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		bitmap.eraseColor(0);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
