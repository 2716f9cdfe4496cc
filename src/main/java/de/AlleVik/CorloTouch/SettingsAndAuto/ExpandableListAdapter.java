/*
 * Builds the rows of a two-level expandable settings list for one room: group headers come from a
 * list of titles, and each header's children come from a map keyed by that title. Each child row
 * is inflated fresh, highlighted if it matches the position given to setSelectedItem, then filled
 * either by listsetting or by listauto, depending on the flag passed to the constructor. Both
 * fillers read values from the same Room object, write a value summary into the row's second text
 * field, and give the row a numeric view id chosen by its group and child position. Rows may also
 * be greyed out and tagged "disabled" by setdisabled.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;
import de.AlleVik.CorloTouch.tools.Languages;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.Values_Automatik_Allg;
import de.AlleVik.receivedValues.Values_Automatik_Functions;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for an ExpandableListView that shows either the device settings or the automation
 * functions of one room, depending on the setting flag.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * Group titles in display order; they also serve as keys into listdatachild, so every title
	 * must have an entry in that map.
	 */
	private List<String> listdataheader;
	private HashMap<String, List<String>> listdatachild;
	private Room mroom;
	private boolean setting;
	/**
	 * Position of the highlighted row; -1 never equals a real position, so no row is highlighted
	 * until setSelectedItem is called.
	 */
	private int groupselected;
	private int childselected;

	public ExpandableListAdapter(Context context, List<String> listdataHeader,
								 HashMap<String, List<String>> listdatachild, Room mroom, boolean setting) {
		this.context = context;
		this.listdataheader = listdataHeader;
		this.listdatachild = listdatachild;
		this.mroom = mroom;
		this.setting = setting;
		groupselected=-1;
		childselected=-1;
	}

	/**
	 * Only stores the positions; rows already on screen keep their old background until the list
	 * redraws them.
	 */
	public void setSelectedItem(int groupselected, int childselected) {
		this.groupselected=groupselected;
		this.childselected=childselected;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.listdatachild.get(this.listdataheader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		// The recycled convertView is ignored and a new row is inflated every time. As a result,
		// no background, tag, disabled colouring or added weekday views from an earlier row carry
		// over into this one.
		LayoutInflater infalInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = infalInflater.inflate(R.layout.list_item_one_string,
				null);
		// Both indices must match. For example, after setSelectedItem(2, 0), child 0 of group 2 is
		// highlighted, but child 0 of group 1 is not.
		if(childPosition==childselected&&groupPosition==groupselected){
			convertView
			.setBackgroundResource(R.drawable.blueinsetting);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.lblListItem);

		txtListChild.setText(childText);
		// The constructor flag decides which filler writes the value text and id. Both fillers
		// return the same view they were given.
		if(setting){
			return listsetting(groupPosition, childPosition, convertView);
		}
		else{
			return listauto(groupPosition, childPosition, convertView);
		}
	}

	/**
	 * Chooses the row id and value text from the group's automatikFunction code and the child
	 * position; codes not listed in the switch are only logged. The group's element in
	 * valuesAutomatik must be a Values_Automatik_Allg for code 1 and a Values_Automatik_Functions
	 * for codes 20, 30 and 40, or the casts below throw ClassCastException.
	 */
	private View listauto(int groupPosition, int childPosition, View convertView) {
		Resources resources=context.getResources();
		TextView textValues=(TextView)convertView
				.findViewById(R.id.textvalues);

		textValues.setTextColor(Color.GRAY);
		switch (mroom.valuesAutomatik.get(groupPosition).automatikFunction) {
			// Code 0 leaves the row with the layout's own id and no value text.
			case 0:

				break;
			// Child positions that have no branch here, and in the cases below, keep the id the
			// layout gave them.
			case 10:
				if(childPosition==0){
					convertView.setId(20);
				}
				else if(childPosition==1){
					convertView.setId(21);
				}
				break;
			case 50:
				if(childPosition==0){
					convertView.setId(60);
				}
				else if(childPosition==1){
					convertView.setId(61);
				}
				else if(childPosition==2){
					convertView.setId(62);
				}
				else if(childPosition==3){
					convertView.setId(63);
				}
				else if(childPosition==4){
					convertView.setId(64);
				}
				else if(childPosition==5){
					convertView.setId(65);
				}
				else if(childPosition==6){
					convertView.setId(66);
				}
				else if(childPosition==7){
					convertView.setId(67);
				}
				else if(childPosition==8){
					convertView.setId(68);
				}
				else if(childPosition==9){
					convertView.setId(69);
				}
				else if(childPosition==10){
					convertView.setId(10070);
				}
				else if(childPosition==11){
					convertView.setId(10071);
				}
				break;
			case 60:
				if(childPosition==0){
					convertView.setId(70);
				}
				else if(childPosition==1){
					convertView.setId(71);
				}
				else if(childPosition==2){
					convertView.setId(72);
				}
				else if(childPosition==3){
					convertView.setId(73);
				}
				else if(childPosition==4){
					convertView.setId(74);
				}
				else if(childPosition==5){
					convertView.setId(75);
				}
				else if(childPosition==6){
					convertView.setId(76);
				}
				else if(childPosition==7){
					convertView.setId(77);
				}
				break;
			case 65:
				if(childPosition==0){
					convertView.setId(80);
				}
				else if(childPosition==1){
					convertView.setId(81);
				}
				else if(childPosition==2){
					convertView.setId(82);
				}
				else if(childPosition==3){
					convertView.setId(83);
				}
				break;
			case 1://Allgemein
				if(childPosition==0){//Windalarm
					convertView.setId(10);
					// Stored values are in tenths, and integer division drops the remainder: a
					// stored 125 shows as "12" followed by the minutes string.
					textValues.setText(Integer.toString(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgWindalarm / 10)+" "+resources.getString(R.string.minuten));
				}
				else if(childPosition==1){//OeffnungBeginn
					convertView.setId(11);
					// Division by 10f keeps one decimal: a stored 215 shows as "21.5" followed by
					// the degree string.
					textValues.setText(Float.toString(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgOeffnungBeginn / 10f)+" "+resources.getString(R.string.Grad));
				}
				else if(childPosition==2){//Daemmerung
					convertView.setId(12);
					textValues.setText(Integer.toString(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgDaemmerung / 10)+" "+resources.getString(R.string.Lux));
				}
				else if(childPosition==3){
					convertView.setId(13);
				}
				else if(childPosition==4){
					convertView.setId(14);
					textValues.setText(Integer.toString(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgLueftungssperre / 10)+" "+resources.getString(R.string.minuten));
				}
				else if(childPosition==5){
					convertView.setId(15);
					textValues.setText(Float.toString(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgHitzeTemperatur / 10f)+" "+resources.getString(R.string.Grad));
				}
				else if(childPosition==6){
					convertView.setId(16);
					textValues.setText(Float.toString(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgNachtStart / 10f)+" "+resources.getString(R.string.Grad));
				}
				else if(childPosition==7){
					convertView.setId(17);
					textValues.setText(Float.toString(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgFrostStarte / 10f)+" "+resources.getString(R.string.Grad));
				}
				else if(childPosition==8){
					convertView.setId(18);
					// This value is already text and is shown unchanged, with no unit.
					textValues.setText(((Values_Automatik_Allg)mroom.valuesAutomatik.get(groupPosition)).allgResetUm);
				}
				break;
			case 20:
			case 30:
			// Codes 20, 30 and 40 share one layout of rows. For children 1 to 5, a non-zero result
			// from checkparasstatic, given the function's flags and the row's number, greys the
			// row out.
			case 40://Funktionen
				if(childPosition==0){
					convertView.setId(90);

				}
				else if(childPosition==1){
					convertView.setId(91);
					if(ActivitySystemSettingAndAuto.checkparasstatic(((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Beschattungverwenden, mroom.valuesAutomatik.get(groupPosition).automatikFunction, 91,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Lamelle_Nachfuehrung,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden)!=0){
						setdisabled(convertView);
					}
				}
				else if(childPosition==2){
					convertView.setId(92);
					if(ActivitySystemSettingAndAuto.checkparasstatic(((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Beschattungverwenden, mroom.valuesAutomatik.get(groupPosition).automatikFunction, 92,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Lamelle_Nachfuehrung,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden)!=0){
						setdisabled(convertView);
					}
				}
				else if(childPosition==3){
					convertView.setId(93);
					if(ActivitySystemSettingAndAuto.checkparasstatic(((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Beschattungverwenden, mroom.valuesAutomatik.get(groupPosition).automatikFunction, 93,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Lamelle_Nachfuehrung,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden)!=0){
						setdisabled(convertView);
					}
				}
				else if(childPosition==4){
					convertView.setId(94);
					if(ActivitySystemSettingAndAuto.checkparasstatic(((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Beschattungverwenden, mroom.valuesAutomatik.get(groupPosition).automatikFunction, 94,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Lamelle_Nachfuehrung,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden)!=0){
						setdisabled(convertView);
					}
				}
				else if(childPosition==5){
					convertView.setId(64);
					if(ActivitySystemSettingAndAuto.checkparasstatic(((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Beschattungverwenden, mroom.valuesAutomatik.get(groupPosition).automatikFunction, 94,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).Lamelle_Nachfuehrung,((Values_Automatik_Functions)mroom.valuesAutomatik.get(groupPosition)).helligkeitsabhaengigkeitVerwenden)!=0){
						setdisabled(convertView);
					}
				}
				else if(childPosition==6){
					convertView.setId(96);
				}
				else if(childPosition==7){
					convertView.setId(69);
				}
				else if(childPosition==8){
					convertView.setId(98);
				}
				else if(childPosition==9){
					convertView.setId(10070);
				}
				else if(childPosition==10){
					convertView.setId(66);
				}
				break;
			default:
				// Logs a line number read from the current thread's stack trace, which helps trace
				// unknown function codes back to the calling code.
				Log.e("AlleVik","Automatik function ID not found in listauto: "+this.getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());
				break;
		}
		return convertView;
	}

	/**
	 * Marks a row as disabled in three ways: the view tag "disabled", a darker background on the
	 * settingfield layout, and dark grey label text. The layout must contain a LinearLayout with
	 * id settingfield, or the cast or the call throws.
	 */
	private void setdisabled(View convertView){
		convertView.setTag("disabled");
		LinearLayout llsubfield=(LinearLayout)convertView.findViewById(R.id.settingfield);
		llsubfield.setBackgroundResource(R.drawable.hellblack);
		((TextView) convertView
				.findViewById(R.id.lblListItem)).setTextColor(Color.DKGRAY);
	}

	/**
	 * Matches the group position against the entries of valuesSettings.listposition in order, so
	 * the group order can differ from the numbering of these branches. If two entries are equal,
	 * only the first matching branch runs. A group that matches none keeps an empty value and the
	 * layout's id.
	 */
	private View listsetting(int groupPosition, int childPosition, View convertView) {
		Resources resources=context.getResources();
		TextView textValues = (TextView) convertView
				.findViewById(R.id.textvalues);

		textValues.setTextColor(Color.GRAY);

		if (groupPosition == mroom.valuesSettings.listposition.get(0)) {
			if (childPosition == 0) {
				// languageSystem indexes the string array directly, so it must lie within that
				// array's bounds.
				textValues
						.setText(resources.getStringArray(R.array.sprachenarray_system)[mroom.valuesSettings.languageSystem]);
				convertView.setId(10);
			} else if (childPosition == 1) {
				String textforsprache = "";
				// Values 0 to 5 pick one of six editable-text language fields; any other value
				// leaves the row text empty.
				int spracheSettings = mroom.valuesSettings.languagetext;
				Languages languages = new Languages();
				if (spracheSettings == 0) {
					textforsprache = languages.getString(mroom.valuesSettings.Editierbare_Texte_Sprache_1);
				} else if (spracheSettings == 1) {
					textforsprache = languages.getString(mroom.valuesSettings.Editierbare_Texte_Sprache_2);
				} else if (spracheSettings == 2) {
					textforsprache = languages.getString(mroom.valuesSettings.Editierbare_Texte_Sprache_3);
				} else if (spracheSettings == 3) {
					textforsprache = languages.getString(mroom.valuesSettings.Editierbare_Texte_Sprache_4);
				} else if (spracheSettings == 4) {
					textforsprache = languages.getString(mroom.valuesSettings.Editierbare_Texte_Sprache_5);
				} else if (spracheSettings == 5) {
					textforsprache = languages.getString(mroom.valuesSettings.Editierbare_Texte_Sprache_6);
				}

				textValues.setText(textforsprache);
				convertView.setId(11);
			} else
				Log.e("AlleVik", "Unknown childposition: " + childPosition + "in Group: " + groupPosition+" "+this.getClass().getSimpleName()+"at: "+Thread.currentThread().getStackTrace()[2].getLineNumber());

		} else if (groupPosition == mroom.valuesSettings.listposition.get(1)) {
			if (childPosition == 0) {
				String value="";
				// Automatic brightness control replaces the percentage. The switch-off part is
				// added only when brightness is not set through the communication objects, giving,
				// for example, "80 % | <switch-off label>: <on>".
				if(mroom.valuesSettings.helligkeitsRegelung){
					value+=resources.getString(R.string.regelung);
				}
				else{
					value+=mroom.valuesSettings.helligkeitBildschirm+" %";
				}
				if(!mroom.valuesSettings.helligkeitUeberKommObjekte){
					value+=" | "+resources.getString(R.string.abschaltautomatik)+": ";
					if(mroom.valuesSettings.abschaltAutomatik){
						value+=resources.getString(R.string.ein);
					}
					else{
						value+=resources.getString(R.string.aus);
					}
				}

				textValues.setText(value);
				convertView.setId(20);
			} else if (childPosition == 1) {
				convertView.setId(21);
				if (mroom.valuesSettings.bidschirmschonerVerwenden)
					textValues.setText(R.string.ein);
				else
					textValues.setText(R.string.aus);
			} else if (childPosition == 2) {
				convertView.setId(22);
				int page = 0;
				// Falls back to page 0 when startseite is zero, negative, or past the end. For
				// example, startseite 5 with 3 pages shows page 0. The layout list must hold at
				// least one page.
				if (mroom.valuesSettings.startseite > 0
						&& mroom.valuesSettings.startseite < mroom.layout.size()) {
					page = mroom.valuesSettings.startseite;
				}
				// languagetext is used again as an index, here into the page's list of names.
				textValues.setText(mroom.layout.get(page).pageName.get(mroom.valuesSettings.languagetext));
			} else if (childPosition == 3) {
				convertView.setId(23);
				if (mroom.valuesSettings.nichtberühren)
					textValues.setText(R.string.ein);
				else
					textValues.setText(R.string.aus);
			}
		} else if (groupPosition == mroom.valuesSettings.listposition.get(2)) {
			if (childPosition == 0) {
				String value="";
				if(mroom.valuesSettings.helligkeitsRegelungAmbi){
					value+=resources.getString(R.string.regelung);
				}
				else{
					value+=mroom.valuesSettings.helligkeitBildschirmAmbi+" %";
				}
				// The switch-off part appears unless extraParaHelligkeitsRegelung equals 3.
				if(mroom.valuesSettings.extraParaHelligkeitsRegelung != 3){
					value+=" | "+resources.getString(R.string.abschaltautomatik)+": ";
					if(mroom.valuesSettings.abschaltAutomatikAmbi){
						value+=resources.getString(R.string.ein);
					}
					else{
						value+=resources.getString(R.string.aus);
					}
				}

				textValues.setText(value);
				convertView.setId(30);
			}
			if (childPosition == 1) {
				if (mroom.valuesSettings.FarbeWieLogo) {
					textValues.setText(resources.getString(R.string.farbewieLogo));

				} else if (mroom.valuesSettings.farbeUeberKommobjekt) {
					textValues.setText(resources.getString(R.string.KNXBUS));
				} else {
					// When neither logo colour nor bus colour is used, the text becomes a colour
					// swatch. The spaces give it width under WRAP_CONTENT, and the background is
					// set from the RGB values that floatToRGB returns for the stored colour.
					textValues
							.setText("          ");
					short[] colors;
					colors = FunctionsFromCorlo
							.floatToRGB(mroom.valuesSettings.farbeAmbi);
					textValues
							.setBackgroundColor(Color
									.rgb(colors[0], colors[1], colors[2]));
					LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.MATCH_PARENT
					);
					// Margins are in pixels: 15 on the left and 15 at the bottom, none at the top
					// or right.
					params.setMargins(15, 0, 0, 15);
					textValues.setLayoutParams(params);

				}
				convertView.setId(31);
			}
		} else if (groupPosition == mroom.valuesSettings.listposition.get(3)) {
			// Every child of this group gets the same empty value and the same id, 4.
			textValues
					.setText("");
			convertView.setId(4);
		} else if (groupPosition == mroom.valuesSettings.listposition.get(4)) {
			// The child position indexes the parallel lists zeitraumvon, zeitraumbis,
			// zeitwochentage and zeitraumEinstellart. Each list needs at least as many entries as
			// this group has children.
			textValues
					.setText(mroom.valuesSettings.zeitraumvon.get(childPosition)
							+ " " + resources.getString(R.string.bis) + " "
							+ mroom.valuesSettings.zeitraumbis
							.get(childPosition)+"  ||  ");
			textValues.setTextColor(Color.GRAY);
			// The extra weekday labels are added to the layout that holds textValues, which must
			// be a LinearLayout. This is only safe because each row is freshly inflated, so the
			// labels do not pile up.
			LinearLayout ll=(LinearLayout)textValues.getParent();
			for(int i=0;i<resources.getStringArray(R.array.Wochentagekurz).length;i++){
				TextView textView=new TextView(context);
				textView.setMaxLines(1);
				textView.setText(resources.getStringArray(R.array.Wochentagekurz)[i]+" ");
				// Bit i of the weekday mask marks day i, and only days whose bit is set get the
				// grey colour. For example, a mask of 5 (binary 101) greys days 0 and 2.
				if(((mroom.valuesSettings.zeitwochentage.get(childPosition)>>i)&1)==1)
					textView.setTextColor(Color.GRAY);
				ll.addView(textView);
			}
			// A setting mode of 1 greys out the whole time-range row.
			if(mroom.valuesSettings.zeitraumEinstellart.get(childPosition)==1){
				setdisabled(convertView);
			}

			convertView.setId(5);
		} else if (groupPosition == mroom.valuesSettings.listposition.get(5)) {
			// A wecker value of 0 shows the "off" string; any other value shows the stored
			// weckzeit text.
			if(mroom.valuesSettings.wecker==0)
				textValues.setText(resources.getString(R.string.aus));
			else
				textValues
						.setText(mroom.valuesSettings.weckzeit);
			convertView.setId(6);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Fails with a NullPointerException, as getChild does, when a title has no list in the
		// map.
		return this.listdatachild.get(this.listdataheader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.listdataheader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.listdataheader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);

		lblListHeader.setText(headerTitle);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which shift whenever the lists change, so they are reported as
		// not stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
