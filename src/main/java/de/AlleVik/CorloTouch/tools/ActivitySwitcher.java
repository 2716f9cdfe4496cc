/*
 * Runs a 3D rotation on a view as it enters or leaves the screen. animationIn turns it from 90 to
 * 0 degrees and animationOut from 0 to -90 with the reverse flag set, and both go through
 * apply3DRotation, which builds a Rotate3dAnimation, starts it on the view and can report its end
 * to a listener. The pivot and depth come from static fields shared by every call, so on API level
 * 13 and above setdimensions must run before the first animation, or the pivot sits at 0,0 and the
 * depth is 0.
 */
package de.AlleVik.CorloTouch.tools;

import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

public class ActivitySwitcher {

	public static final int DURATION = 500;
	
	/**
	 * Shared by all calls; setdimensions sets depth equal to the width, and a later setddepth call
	 * can override it.
	 */
	private static float depth = 0;
	private static int width = 0;
	private static int hight = 0;

	public static void animationIn(View view, WindowManager windowManager) {
		animationIn(view, windowManager, null);
	}

	public static void animationIn(View view, WindowManager windowManager, AnimationFinishedListener listener) {
		apply3DRotation(90, 0, false, view, windowManager, listener);
	}

	public static void animationOut(View view, WindowManager windowManager) {
		animationOut(view, windowManager, null);
	}

	public static void animationOut(View view, WindowManager windowManager, AnimationFinishedListener listener) {
		apply3DRotation(0, -90, true, view, windowManager, listener);
	}

	public static interface AnimationFinishedListener {
		public void onAnimationFinished();
	}

	public static void setdimensions(int nwidth, int nhight){
		width = nwidth;
		hight = nhight;
		setddepth(nwidth);
	}
	
	public static void setddepth(float ndepth){
		depth = ndepth;
	}
	
	/**
	 * Setup a new 3D rotation on the container view.
	 * 
	 * @param start
	 *            the start angle at which the rotation must begin
	 * @param end
	 *            the end angle of the rotation
	 */
	static private void apply3DRotation( float start, float end, boolean reverse, View view, WindowManager windowManager,
			final AnimationFinishedListener listener) {		
		//find the center of the container
		float centerX = 0, centerY = 0;
		
		Display display = windowManager.getDefaultDisplay(); 

		// Below API 13 the pivot is half the default display's size; from 13 on it is half the
		// stored width and hight, so 1280 by 800 gives a pivot of 640,400.
		if (Build.VERSION.SDK_INT < 13){
			centerX = (float) display.getWidth() / 2.0f;
			centerY = (float) display.getHeight() / 2.0f;
		}
		else
		{
			centerX = (float) width / 2.0f;
			centerY = (float) hight / 2.0f;
		}
		
		//create a rotation animation
		Rotate3dAnimation rotation;
		
			rotation = new Rotate3dAnimation(start, end, centerX, centerY, depth, reverse);
		
		
		
		rotation.reset();
		rotation.setDuration(DURATION);
		// Keeps the view at the end angle once the 500 ms run is over, instead of snapping back to
		// its untransformed state.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		if( listener != null ){
			rotation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					listener.onAnimationFinished();
				}
			});
		}
		 // Stops any rotation still running on the view, so the new one replaces it.
		 view.clearAnimation();
		 
			 view.startAnimation(rotation);
		
		
		

		
	}

}
