package de.AlleVik.CorloTouch;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.DeviceStandIn;

/**
 * The app's start (README): the device stand-in (stubs/), then the launcher under Robolectric, the
 * host's Wi-Fi pointed at this machine. Prints each screen the app reaches with its texts and saves it to target/screens/.
 * Run with: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		DeviceStandIn device = DeviceStandIn.start("stubs/devices.txt");
		AppHost.pointWifiAtThisMachine(AppHost.SSID);
		AppHost host = new AppHost();
		host.launch();
		Activity shown = null;
		int screen = 0;
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			host.run(500);
			if (host.current() != shown || System.currentTimeMillis() >= end) {
				show(host, ++screen);
				shown = host.current();
			}
		}
		device.close();
	}

	private static void show(AppHost host, int screen) throws Exception {
		Activity activity = host.current();
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		for (String text : host.screenTexts())
			System.out.println("   " + text);
		System.out.println("   screen: " + AppHost.screenshot(activity, screen + "_" + activity.getClass().getSimpleName()));
	}
}
