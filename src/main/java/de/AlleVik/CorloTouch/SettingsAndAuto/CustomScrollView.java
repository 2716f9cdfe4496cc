package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be switched off, e.g. while a dial in it is dragged.
 */
public class CustomScrollView extends ScrollView {

	private boolean scrollingEnabled = true;

	public CustomScrollView(Context context) {
		super(context);
	}

	public void setScrollingEnabled(boolean enabled) {
		scrollingEnabled = enabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollingEnabled && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollingEnabled && super.onInterceptTouchEvent(event);
	}
}
