/*
 * Builds a vertical strip of navigation buttons for the Room passed in the fragment arguments, one
 * per layout page, padded with dummy buttons, and places it inside a ScrollView. onAttach binds
 * the host activity as the click callback, onCreate reads the room, and onCreateView lays the
 * buttons out in one or two table columns and sizes the scroll view from orientation and screen
 * size. After the first layout pass, onViewCreated marks room.actualpage active through
 * setactivated, which also scrolls that button's row toward the middle. The buttons array and the
 * scroll view are shared between view creation and setactivated.
 */
package de.AlleVik.CorloTouch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import de.AlleVik.CorloTouch.elements.NaviButton;
import de.AlleVik.receivedValues.Room;

public class FragmentNavigationField extends Fragment {
	private Room room;
	/**
	 * Slot 0 is never filled; button i sits in slot i and gets view id i, so a slot number equals
	 * the 1-based page number (layout entry i-1).
	 */
	private NaviButton[] navibutton;
	/**
	 * Kept so setactivated can scroll it later.
	 */
	ScrollView scrollView;

	private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
	private View mView;

	// Container Activity must implement this interface
	public interface OnNavibuttonSelectedListener {
		public void onNavibuttonSelected(int position);
	}

	/**
	 * Set in onAttach; every real button's click goes through it.
	 */
	OnNavibuttonSelectedListener mCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments bundle must exist, and onCreateView and the layout listener read room
		// without a null check, so "room" is required in practice.
		if (getArguments().containsKey("room")) {
			room = getArguments().getParcelable("room");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		scrollView = new ScrollView(getActivity());

		TableLayout rahmen = new TableLayout(getActivity());
		TableRow row = null;
		TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1);

		scrollView.addView(rahmen);

		int anzahlButtons, i;

		// Slots needed are max(N, pages) plus the unused slot 0. Example with N = 6 visible
		// buttons: 3 pages gives 7 slots (buttons 1..6, three of them dummies); 7 pages gives 8
		// slots before the even check below.
		anzahlButtons = Math.max(getResources().getInteger(R.integer.ANZAHLSICHTBARENAVIBUTTON)+1, room.layout.size()+1);
		//Anzahl muss gerade sein
		if (Math.max(getResources().getInteger(R.integer.ANZAHLSICHTBARENAVIBUTTON), room.layout.size()) 
				% 2 != 0 && (((getActivity().getResources().getConfiguration().screenLayout  
						& Configuration.SCREENLAYOUT_SIZE_MASK) 
						>= Configuration.SCREENLAYOUT_SIZE_LARGE) || (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT))) 
		{
			// An odd button count gets one dummy more on large screens or in portrait, e.g. 7
			// pages becomes 9 slots, buttons 1..8, so a two-column grid ends on a full row.
			anzahlButtons++;
		}

		navibutton = new NaviButton[anzahlButtons];

		// prepare the button
		int randdicke = (int) getResources().getDimension(R.dimen.BREITE_AUESSERER_RAND_NAVI);
		rahmen.setPadding(randdicke, randdicke, randdicke, randdicke);

		// Starts at 1 because slot 0 stays empty.
		for (i = 1; i < anzahlButtons; i++) {
			navibutton[i] = new NaviButton(getActivity());
			navibutton[i].setId(i);
			navibutton[i].setLayoutParams(lp);
			// Only real page buttons get a click listener; dummies cannot report a selection.
			if(i <= room.layout.size()){
				
				// The page name is set only if the room's language index exists in this page's
				// name list; otherwise the button keeps its default text.
				if(room.layout.get(i-1).pageName.size() > room.valuesSettings.languagetext){
					navibutton[i].settext(room.layout.get(i-1).pageName.get(room.valuesSettings.languagetext));
				}
				navibutton[i].setOnClickListener(new OnClickListener());
			} else { // Dummy befüllen
				navibutton[i].setdummy();
			}

			// Two columns on small portrait or large landscape: each odd i opens a new row, so
			// buttons 1 and 2 share a row, 3 and 4 the next. Other cases stack buttons straight
			// into the table as one column.
			if (((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) && 
					((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE))
					|| ((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && 
							((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE))) 
			{
				if ((i % 2) != 0) { // neue Zeile
					row = new TableRow(getActivity());
					rahmen.addView(row);
				}
				row.addView(navibutton[i]);
			}
			else {
				rahmen.addView(navibutton[i]);
			}

		}
		// die Größe des frames bestimmen

		int hoehe = 0;
		// Height rules: two-column layouts need N/2 button rows, large portrait needs N rows, each
		// plus the border twice, capped at half the screen; small landscape gets 0.
		float screenhoehe = getResources().getDisplayMetrics().heightPixels;

		if( ((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && 
				((getActivity().getResources().getConfiguration().screenLayout 
						& Configuration.SCREENLAYOUT_SIZE_MASK) 
						>= Configuration.SCREENLAYOUT_SIZE_LARGE)))
		{
			// Example: button height 100 px, N = 6, border 10 px gives 300 + 20 = 320; on a 600 px
			// screen the cap of 300 applies.
			hoehe = (int) (getResources().getDimension(R.dimen.HOEHENAVIBUTTON) * getResources().getInteger(R.integer.ANZAHLSICHTBARENAVIBUTTON) / 2 + getResources().getDimension(R.dimen.BREITE_AUESSERER_RAND_NAVI) * 2);
			if(screenhoehe / 2.0F <= hoehe){
				hoehe = (int) (screenhoehe / 2.0F);
			}
		}

		if(((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) && 
				((getActivity().getResources().getConfiguration().screenLayout 
						& Configuration.SCREENLAYOUT_SIZE_MASK) 
						>= Configuration.SCREENLAYOUT_SIZE_LARGE)))
		{
			// Single column here, so all N rows count before the half-screen cap.
			hoehe = (int) (getResources().getDimension(R.dimen.HOEHENAVIBUTTON) * getResources().getInteger(R.integer.ANZAHLSICHTBARENAVIBUTTON) + (int) getResources().getDimension(R.dimen.BREITE_AUESSERER_RAND_NAVI) * 2);
			if(screenhoehe / 2.0F <= hoehe){ // nur die halbe
				hoehe = (int) (screenhoehe / 2.0F);
			}
		}

		if(((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) && 
				((getActivity().getResources().getConfiguration().screenLayout 
						& Configuration.SCREENLAYOUT_SIZE_MASK) 
						< Configuration.SCREENLAYOUT_SIZE_LARGE)))
		{
			hoehe = (int) (getResources().getDimension(R.dimen.HOEHENAVIBUTTON) * getResources().getInteger(R.integer.ANZAHLSICHTBARENAVIBUTTON)  / 2 + getResources().getDimension(R.dimen.BREITE_AUESSERER_RAND_NAVI) * 2);
			if(screenhoehe / 2.0F <= hoehe){
				hoehe = (int) (screenhoehe / 2.0F);
			}
		}

		if(((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && 
				((getActivity().getResources().getConfiguration().screenLayout 
						& Configuration.SCREENLAYOUT_SIZE_MASK) 
						< Configuration.SCREENLAYOUT_SIZE_LARGE)))
		{
			hoehe = 0;
		}
		FrameLayout.LayoutParams framelp;

		if (hoehe == 0) { // muss auf -1 (MATCH_PARENT) gesetzt werden, damit das ScrollView eine WindowHoehe bekommt
			framelp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		}
		else
		{
			framelp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, hoehe);
		}
		scrollView.setLayoutParams(framelp);
		// The container is emptied so the scroll view is its only child; the inflated root below
		// is returned separately and is not added here.
		container.removeAllViews();
		container.addView(scrollView);

		View rootView = inflater.inflate(
				R.layout.fragment_navigation_field, container, false);
		return rootView;
	}

	public class OnClickListener implements NaviButton.OnClickListenernavi {

		@Override
		public void onClick(NaviButton view) {
			// Sendet den Button an die Activity weiter
			mCallback.onNavibuttonSelected(view.getId());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			// Fails early at attach time with a readable message if the activity lacks the
			// callback.
			mCallback = (OnNavibuttonSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnNavibuttonSelectedListener");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mView = view;

		// Runs once after the first layout, when the scroll view has a real height for
		// setactivated's scroll math.
		mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressLint("NewApi")
			@Override
			public void onGlobalLayout() {
				// removeOnGlobalLayoutListener exists from API 16; older versions only have
				// removeGlobalOnLayoutListener.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}

				// A page of 0 is skipped, since slot 0 holds no button.
				if (room.actualpage != 0) {
					setactivated(room.actualpage, room.actualpage);
				}
			}
		};

		mView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
	}

	@SuppressLint("NewApi")
	public void setactivated(int position, int oldposition) {
		// Both positions are slot numbers counting from 1; before onCreateView has built the
		// array, the call does nothing.
		int anzahlschaltelemente, i;

		if (navibutton == null) {
			return;
		}

		anzahlschaltelemente = navibutton.length;

		// If either position is past the last slot, all buttons are cleared and the scroll target
		// falls back to the top.
		if (oldposition >= anzahlschaltelemente
				|| position >= navibutton.length) {
			for (i = 1; i < navibutton.length; i++) {
				navibutton[i].setactive(false);
			}
			position = 0;
		} else {
			navibutton[oldposition].setactive(false);
			navibutton[position].setactive(true);
		}

		// setScrollY exists from API 14, so older devices get the highlight but no scrolling.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			int columnCount;

			// Same two-column cases as in onCreateView, so row math matches the built grid.
			if (((getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) && ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE))
					|| ((getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) && ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE))) {
				columnCount = 2;
			}
			else {
				columnCount = 1;
			}

			// Example: position 7, two columns, 100 px buttons gives row 3, y = 300; with a 400 px
			// view 300 ≥ 200, so scrollY = 300 − border − 200, i.e. 90 with a 10 px border.
			int y = ((position - 1) / columnCount) * (int) getResources().getDimension(R.dimen.HOEHENAVIBUTTON); // Y-Position der Zeile des gewählten Navibuttons
			if (y >= scrollView.getHeight() / 2) {
				scrollView.setScrollY(y - (int) getResources().getDimension(R.dimen.BREITE_AUESSERER_RAND_NAVI) - scrollView.getHeight() / 2);
			} else {
				scrollView.setScrollY(0);
			}
		}
	}
}
