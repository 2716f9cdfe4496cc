/*
 * Builds the views of the settings screens in code rather than from layout files. Small factories
 * create single widgets, and three private placers wrap a label and a control in nested
 * LinearLayouts. The public submenu methods join the two into finished rows, which the caller adds
 * to a container such as the root from createMainlayer. Every view is made with the Context given
 * to the constructor, and the caller's ids and listeners are set on the controls so that their
 * events reach the caller. Backgrounds are chosen through the art codes of createLinearLayout. The
 * reset helpers deselectallradiobuttons and deselectallviews walk trees built here and depend on
 * their exact child order.
 */
package de.AlleVik.CorloTouch.SettingsAndAuto;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import de.AlleVik.CorloTouch.R;
import de.AlleVik.CorloTouch.elements.Drehregler;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.CorloTouch.tools.GlobalFunctions;

import java.util.List;

/**
 * Holds no state besides the Context, so one instance can build any number of rows. Each call
 * returns new views that the caller owns and must attach itself.
 */
public class CreatorMenueItem {
    /**
     * Used for every view created and every resource read by this object. The inner adapter also
     * reads it, through the enclosing instance.
     */
    private Context context;


    public CreatorMenueItem(Context context) {
        this.context = context;
    }

    // #################################################################################################################################################
    public CustomScrollView createScrollView(int size) {

        // Width is the given size in pixels and height wraps the content. The 0.05 weight only has
        // an effect when the parent is a LinearLayout with spare space to share.
        CustomScrollView scrollView = new CustomScrollView(context);
        scrollView.setLayoutParams( new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT, 0.05f) );
        return scrollView;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    /********************** create Navigationsausiliste mit den entsprechenden events *********************/
    /* buttonart 0 = OK-Button, 1 = Zurueck-Button */
    public View createNAviButton(int buttonart, View.OnClickListener listener, View.OnClickListener OnClickListener) {
        // buttonart 0 returns an OK Button wired to listener. buttonart 1 returns an ImageView
        // with the back arrow, wired to the second listener. Any other value returns the Button
        // with no text, listener or layout params. Callers cast the result, so submenuenavileiste
        // relies on 0 giving a Button and 1 giving an ImageView.
        ImageView imageView = new ImageView(context);
        Button button = new Button(context);
        // The same params serve both kinds: full size with weight 1, so in a horizontal row the
        // view shares space evenly with other weight-1 siblings, plus a 5 px margin on each side.
        LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        buttonLayout.setMargins(5, 5, 5, 5);


        if (buttonart == 0) {
            button.setOnClickListener(listener);
            button.setText("OK");
            button.setLayoutParams(buttonLayout);
            imageView.setOnClickListener(listener);    //imageView mit einen Event ausstatten
            button.setBackgroundResource(R.drawable.backbutton);
            return button;
        }


        if (buttonart == 1) {
            imageView.setOnClickListener(OnClickListener);    //imageView mit einen Event ausstatten
            imageView.setBackgroundResource(R.drawable.backbutton);
            imageView.setImageResource(R.drawable.arrow_back);
            imageView.setLayoutParams(buttonLayout);
            imageView.setPadding(5, 5, 5, 5);
            return imageView;
        }


        return button;


    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    /********************** create titel header *********************/
    public View createTitleHeader(String text) {
        // A centred banner with a large sp-sized title on a solid background.
        TextView textView = new TextView(context);
        textView.setText(text);
        // Long.parseLong is needed because this hex value is larger than Integer.MAX_VALUE, so
        // Integer.parseInt would throw. The cast keeps the low 32 bits, which gives the same ARGB
        // int as writing the literal 0xffc0c0c0.
        textView.setBackgroundColor((int) Long.parseLong("ffc0c0c0", 16));
        // Sp units follow the user's font-size setting as well as screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        textView.setTextColor((int) 0xff33b5e5);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 15, 0, 15);
        return textView;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    /********************** Create Buttons *********************/
    public Button createclockbutton(String name, View.OnClickListener onClickListener, int art) {
        // Plain text button with black 15 sp text and wrap-content size. orientationtworow and
        // subheaderwithinfo later replace these layout params with their own.
        Button button = new Button(context);

        if (art == 0) {
            button.setBackgroundResource(R.drawable.spinner_selector);
        } else {
            button.setBackgroundResource(R.drawable.spinner_selector);
        }
        button.setText(name);
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setTextColor(Color.BLACK);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setOnClickListener(onClickListener);
        return button;

    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    /********************** Create Toggelbuttons *********************/

    private ToggleButton createToggleButton(int id, boolean state, View.OnClickListener onClickListener) {
        // The id lets one shared click listener tell several toggles apart by getId. setChecked
        // does not trigger an OnClickListener, so the initial state fires no event.
        ToggleButton toggleButton = new ToggleButton(context);
        toggleButton.setOnClickListener(onClickListener);
        toggleButton.setId(id);
        toggleButton.setChecked(state);
        return toggleButton;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    /********************** Create Wippe *********************/
    public Wippe createWippe(int id, Wippe.OnWippeSettinglistener onWippeSettinglistener1, int art) {
        // Only the listener and the starting value taken from art differ between calls. The
        // symbols, form, function and both times are the same for every rocker made here. Callers
        // set the id, unit and value range afterwards.
        Wippe wippe = new Wippe(context);
        wippe.setOnWippeSettinglistener(onWippeSettinglistener1);
        wippe.setFirstValue(art);

        wippe.setSymbolIdAbove("i0102");
        wippe.setSymbolIdBelow("i0101");
        wippe.setform(2);
        wippe.setfunction(999);
        wippe.setTimeShort(100);
        wippe.setTimeLong(250);
        return wippe;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    public RadioButton createRadioButton(View.OnClickListener onClickListener) {
        // Scaling only affects drawing. The layout still measures the unscaled size, so the scaled
        // button takes no extra room among its neighbours.
        RadioButton radioButton = new RadioButton(context);
        radioButton.setScaleX(1.1f);
        radioButton.setScaleY(1.1f);
        radioButton.setBackgroundResource(R.drawable.shape_radiobutton);
        radioButton.setOnClickListener(onClickListener);
        return radioButton;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    public LinearLayout createLinearLayout(int orientation, int art) {
        // art codes: 0 black, 1 frame, 2 occer_gradient, 3 no background, 4 transparent, 5
        // frame_with_color, 6 frame_dark. Any other value is treated like 3.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(orientation);


        if (art == 0) {
            linearLayout.setBackgroundColor(Color.BLACK);
        } else
            if (art == 1) {
                linearLayout.setBackgroundResource(R.drawable.frame);
        } else
            if (art == 2) {
                linearLayout.setBackgroundResource(R.drawable.occer_gradient );

         } else
             if (art == 3) {
                 // kein Hintergrund
        }  else
                 if (art == 4) {
                     linearLayout.setBackgroundColor(Color.TRANSPARENT);
                 } else
                     if (art == 5) {
                         linearLayout.setBackgroundResource(R.drawable.frame_with_color);

                     } else
                       if (art == 6) {
                         linearLayout.setBackgroundResource(R.drawable.frame_dark);
                      }
        // Centre gravity is applied for every art code. The placers call setGravity again when
        // they need left or right alignment.
        linearLayout.setGravity(Gravity.CENTER);
        return linearLayout;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    public CheckBox createCheckBox(boolean state, View.OnClickListener onClickListener) {
        // The listener is attached before setChecked, but setChecked never calls an
        // OnClickListener, so the initial state is silent.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setBackgroundResource(R.drawable.shape_angular);
        checkBox.setScaleX(1.2f);
        checkBox.setScaleY(1.2f);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setOnClickListener(onClickListener);
        checkBox.setChecked(state);
        return checkBox;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    public TextView createTextview(String text, boolean header, int art) {
        // White text. header selects the large or small text size from the dimension resources.
        // art is passed on as a Gravity value, not as a background code.
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);

        if (header == true) {
            // getDimension already returns density-scaled pixels, so unit PX keeps the size from
            // being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.TEXTGROSS));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.TEXTKLEIN));
        }
        textView.setText(text);

        // Left and right padding is half the frameabstand dimension, truncated at each step. For
        // example, 25.6 px becomes 25, then 12.
        int value = (int) context.getResources().getDimension(R.dimen.frameabstand);
        value = value / 2;

        textView.setPadding(value, 15, value, 15);
        textView.setGravity(art);
        return textView;
    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    public void deselectallradiobuttons(View view) {

        // Expects the layout built by submenueRadiowithtext. Each child is a row from
        // orientationtworow, child 1 of that row is the right column, and the right column's first
        // child is the radio button. A child of any other shape causes a ClassCastException.
        LinearLayout linearLayout1 = (LinearLayout) view;
        for (int i = 0; i < linearLayout1.getChildCount(); i++) {
            LinearLayout buttonlayout = (LinearLayout) linearLayout1.getChildAt(i);
            LinearLayout linearLayout2 = (LinearLayout) buttonlayout.getChildAt(1);
            RadioButton radioButton = (RadioButton) linearLayout2.getChildAt(0);
            // Only clears. Checking the chosen button is left to the caller and must happen after
            // this call, or it is cleared again.
            radioButton.setChecked(false);
        }
    }
    // #################################################################################################################################################


    // #################################################################################################################################################
    public void deselectallviews(View view) {

        // Takes any child and gives it and all its siblings the frame drawable, which is the art-1
        // background. Blocks from submenueclickabletext use art 5 when selected, so this returns a
        // whole list to the unselected look. The view's parent must be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) view.getParent();
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setBackgroundResource(R.drawable.frame);
        }
    }
    // #################################################################################################################################################






    // #################################################################################################################################################
    public String[] getNummerierungString() {
        String[] centerlinestring;

        // Holds MAXIMAGES + 1 labels counting from "1". For example, MAXIMAGES 3 gives "1", "2",
        // "3", "4".
        centerlinestring = new String[context.getResources().getInteger(R.integer.MAXIMAGES) + 1];
        for (int i = 0; i < centerlinestring.length; i++) {
            centerlinestring[i] = "" + (i + 1);
        }
        return centerlinestring;
    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    public String[] getString() {
        String[] viewservice;

        // One entry per image number, running from 1 to MAXIMAGES.
        viewservice = new String[context.getResources().getInteger(R.integer.MAXIMAGES)];
        for (int i = 0; i < viewservice.length; i++) {
            viewservice[i] = GlobalFunctions.ImageIntToString(i + 1);
            // getIdentifier returns 0 when the package has no drawable of that name, and the entry
            // then falls back to the plain number, such as "3". Digit strings contain no "i", so
            // CustomAdapterImage shows them as text rather than looking for an image.
            if (context.getResources().getIdentifier(viewservice[i], "drawable", context.getPackageName()) == 0) {
                viewservice[i] = "" + (i + 1);
            }

        }
        return viewservice;
    }
    // #################################################################################################################################################



    // #################################################################################################################################################
    /********************** zweireihig ein Layer Header txt butoon *********************/
    private LinearLayout orientationtworow(View header, View settings, boolean background ,int  backgroundinteger) {
        // Lays out a horizontal row with the label in a left column and the control in a right
        // column. Both columns use art 3, so only the outer row takes backgroundinteger. A null
        // control leaves the right column empty but still sized and added.
        LinearLayout menue = createLinearLayout(LinearLayout.HORIZONTAL, backgroundinteger);

        LinearLayout menueleft = createLinearLayout(LinearLayout.VERTICAL, 3);
        menueleft.setGravity(Gravity.LEFT);

        // The 0.99 and 0.01 weights hand almost all spare width to the label side, so the control
        // column keeps roughly its fixed width.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.99f);
        menueleft.setLayoutParams(param);

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(param1);
        menueleft.addView(header);
        menue.addView(menueleft);

        LinearLayout menueright = createLinearLayout(LinearLayout.VERTICAL, 3);
        menueright.setGravity(Gravity.RIGHT);



        LinearLayout.LayoutParams paramright;

        // Only a Spinner gets the weiteButtons width. Every other control, and null, gets
        // weiteButtonsHeader.
        if ((!(settings instanceof ToggleButton)) && (settings != null) && (settings instanceof Spinner)) {
            paramright = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.weiteButtons), ViewGroup.LayoutParams.WRAP_CONTENT, 0.01f);
        } else {
            paramright = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.weiteButtonsHeader), ViewGroup.LayoutParams.WRAP_CONTENT, 0.01f);
        }
        paramright.setMargins(5, 5, 0, 5);
        menueright.setLayoutParams(paramright);


        // A ToggleButton gets negative vertical margins, which pull it 5 px into the row above and
        // below. Other controls get 20 px above and below and 10 px on the right.
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (settings != null) {
            if (settings instanceof ToggleButton) {
                param2.setMargins(5, -5, 5, -5);
            } else {
                param2.setMargins(0, 20, 10, 20);
            }
            // These params replace any the control already had, so a caller wanting other params
            // must set them after this method returns.
            settings.setLayoutParams(param2);
            menueright.addView(settings);

            // Radio buttons and check boxes are drawn larger than they measure, and they get 35 px
            // of right padding in their column.
            if (settings instanceof CheckBox || settings instanceof RadioButton) {
                menueright.setPadding(0, 0, 35, 0);
            } else {
                menueright.setPadding(0, 0, 0, 0);
            }

        }





        if (background == true) {
            // The shape drawable goes behind the control column only, not the label.
            menueright.setBackgroundResource(R.drawable.shape);
        }






        menue.addView(menueright);
        return menue;
    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    /********************** einreihig  *********************/
    private LinearLayout orientationoneline(View settings, boolean background ,int  backgroundinteger) {
        // Stacks a single control column with no label. The column is full width and has a fixed
        // height from heightwippeautosettings, whatever the control's own size.
        LinearLayout menue = createLinearLayout(LinearLayout.VERTICAL, backgroundinteger);

        LinearLayout menueright = createLinearLayout(LinearLayout.VERTICAL, 3);


        LinearLayout.LayoutParams paramright = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.heightwippeautosettings));
        paramright.setMargins(3, 10, 3, 10);
        menueright.setLayoutParams(paramright);

        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (settings != null) {
            settings.setLayoutParams(param2);
            menueright.addView(settings);
        }
        if (background == true) {
            menueright.setBackgroundResource(R.drawable.shape);
        }

        menue.addView(menueright);
        return menue;
    }
    // #################################################################################################################################################



    // #################################################################################################################################################
    /********************** zweireihig  und zwei Layer Header txt butoon *********************/
    private LinearLayout orientationtwolines(View header, View settings, boolean background ,int  backgroundinteger){

        // Places the label above the control. Both inner columns use art 4, which is transparent,
        // so the outer backgroundinteger shows through.
        LinearLayout menue = createLinearLayout(LinearLayout.VERTICAL, backgroundinteger);
        menue.setGravity(Gravity.LEFT);

        LinearLayout menueleft = createLinearLayout(LinearLayout.VERTICAL, 4);
        menueleft.setGravity(Gravity.LEFT);

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The label column wraps its content, unlike the weighted left column of
        // orientationtworow.
        menueleft.setLayoutParams(param1);

        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(param2);
        menueleft.addView(header);


        menue.addView(menueleft);

        LinearLayout menueright = createLinearLayout(LinearLayout.VERTICAL, 4);

        // Same fixed height and margins as orientationoneline, so rockers with and without a label
        // line up in height.
        LinearLayout.LayoutParams paramright = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.heightwippeautosettings));
        paramright.setMargins(3, 10, 3, 10);
        menueright.setLayoutParams(paramright);

        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (settings != null) {
            settings.setLayoutParams(param3);
            menueright.addView(settings);
        }


        if (background == true) {
            menueright.setBackgroundResource(R.drawable.shape);
        }

        menue.addView(menueright);
        return menue;
    }


    // #################################################################################################################################################

    // #################################################################################################################################################
    /************************* Wertebereich fuer Wippen *******************/
    public Wippenvalues ValueRangeTime(int min, int max) {
        // The step is fixed at 0, while ValueRange takes it from the caller.
        Wippenvalues values = new Wippenvalues();
        values.min = min;
        values.max = max;
        values.schrittweite = 0;
        return values;
    }

    public Wippenvalues ValueRange(int min, int max, float schritweite) {
        Wippenvalues values = new Wippenvalues();
        values.min = min;
        values.max = max;
        // The cast truncates toward zero, so 2.9 becomes 2 and any step below 1 becomes 0.
        values.schrittweite = (int) schritweite;
        return values;
    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    /****************************** Spinner mit Text *******************/
    public LinearLayout submenuespinnerwithtext(String header, String[] optionspinner, int id, int selecteitem, boolean image, AdapterView.OnItemSelectedListener itemSelectedListener) {
        // The label goes left and the spinner right, through orientationtworow. The spinner's id
        // is set so callers can find it.
        TextView  textView = createTextview(header, false, Gravity.LEFT);
        Spinner spinner = createSpinner(optionspinner, image, itemSelectedListener);
        spinner.setId(id);
        // Runs after createSpinner has installed the adapter and listener, so the index refers to
        // optionspinner.
        spinner.setSelection(selecteitem);
        // Image spinners get no shape background behind their column, while text spinners do.
        if (image == true){
            return orientationtworow(textView, spinner, false, 1);
        }
        else{
            return orientationtworow(textView, spinner, true, 1);
        }

    }
    // #################################################################################################################################################

    // #################################################################################################################################################
    public LinearLayout  submenuWippeChooseOptionWithText(String header, int wert, int id, Wippe.OnWippeSettinglistener onWippeSettinglistener, String Einheit, Wippenvalues values, String[] optionen) {
        LinearLayout linearLayout;
        TextView textView = createTextview(header,  false, Gravity.LEFT);
        textView.setGravity(Gravity.LEFT);
        // wert becomes the rocker's starting value through createWippe's art parameter.
        Wippe wippe = createWippe(wert, onWippeSettinglistener, wert);
        wippe.setId(id);
        wippe.setTextEinheit(Einheit);
        int x = 0;
        wippe.setoptionvalues(values.min, values.max, x,optionen);
        // The label sits above the rocker, and the outer layout uses the art-1 frame.
        linearLayout = orientationtwolines(textView, wippe, false, 1);
        return linearLayout;
    }

    // #################################################################################################################################################
    public LinearLayout submenuWippeWithText(String header, int wert, int id, Wippe.OnWippeSettinglistener onWippeSettinglistener, String Einheit, Wippenvalues values) {
        LinearLayout linearLayout;
        TextView textView = createTextview(header,  false, Gravity.LEFT);
        textView.setGravity(Gravity.LEFT);
        // Same as the option variant, except that the rocker gets a numeric range from values,
        // including its step.
        Wippe wippe = createWippe(wert, onWippeSettinglistener, wert);
        wippe.setId(id);
        wippe.setTextEinheit(Einheit);
        wippe.setstringvalues(values.min, values.max, values.schrittweite);
        linearLayout = orientationtwolines(textView, wippe, false, 1);
        return linearLayout;
    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    public LinearLayout submenuWippe( int wert, int id, Wippe.OnWippeSettinglistener onWippeSettinglistener, String Einheit, Wippenvalues values) {
        LinearLayout linearLayout;
        // Rocker alone, placed through orientationoneline with no label.
        Wippe wippe = createWippe(wert, onWippeSettinglistener, wert);
        wippe.setId(id);
        wippe.setTextEinheit(Einheit);
        wippe.setstringvalues(values.min, values.max, values.schrittweite);
        linearLayout = orientationoneline(wippe, false, 1);
        return linearLayout;

    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    public LinearLayout submenuWippeWithDoubleText(String text1, String text2, int wert, int id, Wippe.OnWippeSettinglistener onWippeSettinglistener, String Einheit, Wippenvalues values) {
        LinearLayout linearLayout;
        TextView textView = createTextview(text1 ,  false, Gravity.LEFT);
        textView.setGravity(Gravity.LEFT);
        // Same rocker as submenuWippeWithText.
        Wippe wippe = createWippe(wert, onWippeSettinglistener, wert);
        wippe.setId(id);
        wippe.setTextEinheit(Einheit);
        wippe.setstringvalues(values.min, values.max, values.schrittweite);
        linearLayout = orientationtwolines(textView, wippe, false, 1);

        // The second label goes in a transparent wrapping row with 10 px margins. It is added as
        // the third child of the outer vertical layout, below the header column and the rocker
        // column.
        LinearLayout linearLayout1 = createLinearLayout(LinearLayout.HORIZONTAL,  4);
        TextView textView1 = createTextview(text2,  false, Gravity.LEFT);

        linearLayout1.addView(textView1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        linearLayout1.setLayoutParams(layoutParams);

        linearLayout.addView(linearLayout1);



        return linearLayout;
    }

    // #################################################################################################################################################

    // #################################################################################################################################################
    /************************ RadioButtongruppe ********************/
    public LinearLayout submenueRadiowithtext(String[] string, int select, int id, View.OnClickListener onClickListener) {
        // Builds one row per string, each made by orientationtworow with the label left and the
        // radio button right.
        LinearLayout linearLayout = createLinearLayout(LinearLayout.VERTICAL, 1);
        for (int y = 0; y < string.length; y++) {
            TextView textView = createTextview(string[y],  false, Gravity.LEFT);
            RadioButton radioButton = createRadioButton(onClickListener);
            // The row's child order (label column, then control column) is what
            // deselectallradiobuttons depends on.
            LinearLayout menuebox = orientationtworow(textView, radioButton, false, 0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);

            menuebox.setLayoutParams(params);
            // Overrides the black background that art 0 gave the row.
            menuebox.setBackgroundColor(Color.TRANSPARENT);


            linearLayout.addView(menuebox);

            // Only the row whose index equals select is checked. A select outside 0..length-1,
            // such as -1, leaves all rows unchecked. The buttons are not in a RadioGroup, so
            // checking one does not uncheck the others.
            radioButton.setChecked(isselected(select, y));

            // Every button in the group carries the same tag, and nothing in this class reads it.
            radioButton.setTag("ambi");
        }



        // The id goes on the outer layout, not on the buttons. Callers can find the group by id
        // and pass it to deselectallradiobuttons, while single buttons can only be told apart by
        // position.
        linearLayout.setId(id);
        return linearLayout;
    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    /********************** header menue einfach mit Checkbooox *********************/
    public LinearLayout submenuecheckboxtext(String header, int id , boolean state, View.OnClickListener onClickListener) {
        // The check box, not the row, gets the id, so the click listener receives the view whose
        // id the caller knows.
        TextView textView1 = createTextview(header, false, Gravity.LEFT);
        CheckBox checkBox = createCheckBox(state, onClickListener);
        checkBox.setId(id);
        LinearLayout linearLayout = orientationtworow(textView1, checkBox, false ,1);

        // Full width replaces whatever params orientationtworow left on the row.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }
    // #################################################################################################################################################


    // #################################################################################################################################################
    /********************** header menue einfach *********************/
    public LinearLayout subheader( String header , int id , boolean state, View.OnClickListener onClickEvent) {

        // Large text, with padding that replaces the padding set by createTextview.
        TextView textView = createTextview(header, true, Gravity.LEFT);
        textView.setPadding(10, 35, 0, 35);
        View settings;

        // An id of -1 means no toggle. orientationtworow then leaves the right column empty and
        // sizes it with weiteButtonsHeader.
        if (id != -1 ) {
            settings  = createToggleButton(id, state, onClickEvent);
        } else {
            settings = null;
        }

        LinearLayout linearLayout =  orientationtworow(textView, settings, false, 1);
        // The gradient replaces the art-1 frame that orientationtworow gave the row.
        linearLayout.setBackgroundResource(R.drawable.occer_gradient );
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    /********************** header menue  mit Info Button *********************/
    public LinearLayout subheaderwithinfo( String header , int id , View.OnClickListener onClickEvent) {

        TextView textView = createTextview(header, true, Gravity.LEFT);
        textView.setPadding(10, 35, 0, 35);
        // The caption comes from the string resource. The click handler is given by the caller.
        Button button=  createclockbutton( context.getString(R.string.info) , onClickEvent, 1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 120);
        LinearLayout linearLayout =  orientationtworow(textView, button,  false, 1);
        linearLayout.setBackgroundResource(R.drawable.occer_gradient );
        // This must come after orientationtworow, because that call installs its own params on the
        // button. These replace them with a fixed 120 px height and no margins.
        button.setLayoutParams(layoutParams);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }
    // #################################################################################################################################################




    // #################################################################################################################################################
    /****************************Drehregler *****************/
    private Drehregler createDrehregler(String header, double wert, int id, Drehregler.ONCIRCULARCHANGELISTENER oncircularchangelistener) {
        // The id picks one of the preset configurations below, and it is also set as the view id.
        Drehregler drehregler = new Drehregler(context);
        drehregler.setId(id);
        drehregler.setprogress(wert);

        // Only ids 310, 2001 and 3001 are configured. Any other id is logged and keeps the dial's
        // own defaults for range, function and background.
        switch (id) {
            case 310:
                // Range 0 to 360 with a resolution of 0.1.
                drehregler.setFunction(0x000f);
                drehregler.setbackground(74);
                drehregler.setMaximum(360.0);
                drehregler.setMinimum(0.0);
                drehregler.setAufloesung(0.1);
                break;
            case 2001:
                // Range 1 to 100 in whole steps, with a % unit and the header shown as the name in
                // the centre.
                drehregler.setMaximum(100);
                drehregler.setMinimum(1);
                drehregler.setAufloesung(1);
                drehregler.setFunction(0x0037);
                drehregler.setbackground(72);
                drehregler.setTextEinheit("%");
                drehregler.setTextname(header);
                drehregler.setanzeigetextmitte(true);
                break;

            case 3001:
                // Same as 2001, except that the minimum is 0.
                drehregler.setMaximum(100);
                drehregler.setMinimum(0);
                drehregler.setAufloesung(1);
                drehregler.setFunction(0x0037);
                drehregler.setbackground(72);
                drehregler.setTextEinheit("%");
                drehregler.setTextname(header);
                drehregler.setanzeigetextmitte(true);
                break;

            default:
                // Logs the class name and a line number read from the current thread's stack
                // trace.
                Log.e("AlleVik","Drehregler not found: " + this.getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
                break;
        }
        drehregler.setOnClickListener(oncircularchangelistener);
        return drehregler;
    }
    // #################################################################################################################################################


    // #################################################################################################################################################
    public LinearLayout submenuedrehregler(String header, double wert, int id, Drehregler.ONCIRCULARCHANGELISTENER oncircularchangelistener) {
        Drehregler drehregler = createDrehregler(header, wert, id, oncircularchangelistener);
        LinearLayout linearLayout = createLinearLayout(LinearLayout.VERTICAL, 1);
        // The dial is square, using the groesseDrehregler dimension for both sides.
        drehregler.setLayoutParams( new LinearLayout.LayoutParams((int)context.getResources().getDimension(R.dimen.groesseDrehregler), (int)context.getResources().getDimension(R.dimen.groesseDrehregler)));
        linearLayout.addView(drehregler);
        return linearLayout;

    }
    // #################################################################################################################################################


    // #################################################################################################################################################
    /*************Liste der Zeitfenster******************/
    public LinearLayout submenuetimewindows(int id, List<String> onDaytime, List<String> offtime, List<String> endTime, List<Integer> weekdays, View.OnClickListener onClickListenerTextView, int showspecifieddays, List<Integer> selectedOnOfftime) {
        boolean state;

        // Builds a vertical list, with one clickable block per time window and the given id on the
        // list.
        LinearLayout linearLayoutDayWindows = new LinearLayout(context);
        linearLayoutDayWindows.setOrientation(LinearLayout.VERTICAL);
        linearLayoutDayWindows.setId(id);


        // selectedOnOfftime, offtime, endTime and weekdays are indexed with the same i, so each
        // must be at least as long as onDaytime or get throws IndexOutOfBoundsException.
        for (int i = 0; i < onDaytime.size(); i++) {

            // Tests bit selectedOnOfftime[i] of showspecifieddays. With showspecifieddays 5
            // (binary 101), the value 2 gives (5 >> 2) & 1 = 1, which means selected, while 1
            // gives 0. Java masks int shift counts to 5 bits, so 33 acts like 1.
            if (((showspecifieddays >> (selectedOnOfftime.get(i))) & 1) == 1) {
                state = true;
            } else {
                state = false;
            }

            // The positions map as follows: onDaytime supplies the block's heading, offtime the
            // start text and endTime the end text.
            LinearLayout linearLayout = submenueclickabletext(onDaytime.get(i), offtime.get(i), endTime.get(i), weekdays.get(i), state, onClickListenerTextView);
            // setSelected mirrors state, so isSelected agrees with the art 5 or art 1 background
            // chosen inside.
            linearLayout.setSelected(state);
            linearLayoutDayWindows.addView(linearLayout);
        }



        return linearLayoutDayWindows;


    }

    public LinearLayout submenueclickabletext(String header, String startTimeString, String endTimeString, int weekdays, boolean state, View.OnClickListener onClickListenerInner) {
        // A selected block gets frame_with_color (art 5), and an unselected one gets frame (art
        // 1), which deselectallviews restores.
        LinearLayout linearLayoutClickable = createLinearLayout(LinearLayout.VERTICAL, state ? 5 : 1);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object is shared by the heading row and the day row.
        layoutParams.setMargins(5, 1, 5, 1);

        linearLayoutClickable.setClickable(true);
        // The whole block is the click target, so the listener receives this outer layout. Passing
        // that view to deselectallviews resets every block in the list from submenuetimewindows.
        linearLayoutClickable.setOnClickListener(onClickListenerInner);

        /* Textview für Ein abtschaltpunkte um darzustellen*/
        LinearLayout linearLayoutText = createLinearLayout(LinearLayout.HORIZONTAL, 4);



        linearLayoutText.setGravity(Gravity.LEFT);
        linearLayoutText.setLayoutParams(layoutParams);


        linearLayoutClickable.addView(linearLayoutText);
        TextView textView1 = createTextview(header, false, Gravity.LEFT);
        textView1.setPadding(5, 5, 5, 0);
        textView1.setTextColor(Color.WHITE);
        linearLayoutText.addView(textView1);


        /*##################Zeit eintrag und Wochentage*******************/
        LinearLayout linearLayoutDay = createLinearLayout(LinearLayout.HORIZONTAL, 4);
        linearLayoutDay.setLayoutParams(layoutParams);
        linearLayoutClickable.addView(linearLayoutDay);

        // Reads as start, the localised word from R.string.bis, end, and a separator before the
        // day names.
        TextView textViewTime = createTextview(startTimeString + " " + context.getResources().getString(R.string.bis) + " " +  endTimeString + "  ||  ", false, Gravity.LEFT);
        textViewTime.setTextColor(Color.GRAY);
        textViewTime.setPadding(5, 5, 5, 5);
        linearLayoutDay.addView(textViewTime);


        /* Auflistung der Wochentgae*/
        String[] wochentage = context.getResources().getStringArray(R.array.Wochentagekurz);
        for (int i = 0; i < wochentage.length; i++) {
            TextView textViewdays = new TextView(context);
            textViewdays.setText(wochentage[i] + " ");
            textViewdays.setPadding(5, 5, 5, 5);
            // Bit i of weekdays turns day i grey, and other days keep the default TextView colour.
            // For example, weekdays 5 (binary 101) greys the first and third names. Bits beyond
            // the array length have no effect.
            if (((weekdays >> i) & 1) == 1) {
                textViewdays.setTextColor(Color.GRAY);
            }
            linearLayoutDay.addView(textViewdays);
        }
        return linearLayoutClickable;
    }

    // #################################################################################################################################################
    public LinearLayout submenubuttonwithtext(String header, String buttonname, int id, View.OnClickListener onClickListener, int art) {
        TextView textView = createTextview(header, false, Gravity.LEFT);
        // The art value is passed through to createclockbutton, and the id is set on the button.
        View view = createclockbutton(buttonname, onClickListener, art);
        view.setId(id);
        // The label goes left and the button right, framed with art 1.
        LinearLayout linearLayout = orientationtworow(textView, view, false ,1);
        return linearLayout;
    }
    // #################################################################################################################################################


         // #################################################################################################################################################
    /********************       Spinner ganz allgemein *******************/
    public Spinner createSpinner(String[] string  , boolean image, AdapterView.OnItemSelectedListener onItemSelectedListener) {

        Spinner spinner = new Spinner(context);
        // Marks every spinner with the tag "init", and nothing in this class changes or reads it.
        spinner.setTag("init");

        if (image == false) {

            // Text mode uses the platform's standard item and dropdown layouts.
            ArrayAdapter< String > dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, string);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);
            spinner.setBackgroundResource(android.R.drawable.btn_default_small);

            // Setting resource 0 removes the background set just before, so the spinner ends with
            // none.
            spinner.setBackgroundResource(0 );
            spinner.setGravity(Gravity.RIGHT);


            spinner.setOnItemSelectedListener(onItemSelectedListener);

        } else {

            // Image mode hands drawing to CustomAdapterImage, which builds both the closed view
            // and the dropdown rows through getCustomView.
            CustomAdapterImage customAdapterImage = new CustomAdapterImage(context, R.layout.custom_spinner, string);
            customAdapterImage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setBackgroundResource(android.R.drawable.btn_default_small);
            spinner.setBackgroundResource(0);
            spinner.setAdapter(customAdapterImage);
            spinner.setGravity(Gravity.CENTER);
            spinner.setOnItemSelectedListener(onItemSelectedListener);


        }



        return spinner;

    }
    // #################################################################################################################################################


    // ###############################################################################################################################################
    public class CustomAdapterImage extends ArrayAdapter< String > {
        /**
         * The same array the adapter holds as its items. getCustomView indexes it by position.
         */
        String[] image;


        public CustomAdapterImage(Context context, int resource, String[] weekDays) {
            super(context, resource, weekDays);
            image = weekDays;
        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Dropdown rows and the closed spinner look the same. Each call builds a new view and
            // ignores convertView.
            return getCustomView(position, convertView, parent);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // context here is the enclosing CreatorMenueItem's field, not the adapter's
            // getContext.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.spinner_selector );

            ImageView imageView = new ImageView(context); //Image View Programmatically
            TextView textView = new TextView(context);


            // The image and the text share one square size from dimebildspinner.
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dimebildspinner), (int) context.getResources().getDimension(R.dimen.dimebildspinner));
            parms.gravity = Gravity.CENTER;
            imageView.setLayoutParams(parms);
            textView.setLayoutParams(parms);
            textView.setGravity(Gravity.CENTER);



            // The black colour replaces the selector drawable set a few steps earlier.
            linearLayout.setBackgroundColor(Color.BLACK);


            // Entries containing "i" are looked up as drawables, and all others show as text. When
            // no drawable matches, id stays 0 and an empty ImageView is still added, so the entry
            // shows blank.
            if (image[position].contains("i")) {
                int id = this.getContext().getResources().getIdentifier(image[position], "drawable", this.getContext().getPackageName());
                if (id != 0) {
                    imageView.setImageResource(id);    //Image set using id
                }
                linearLayout.addView(imageView);
            } else {
                textView.setText("" + image[position]);
                linearLayout.addView(textView);
            }

            return linearLayout;
        }
    }
    // ###############################################################################################################################################

    public LinearLayout createMainlayer() {

        // Root container for a menu screen: vertical, black and centred. Rows from the submenu
        // methods are added to it.
        LinearLayout mainlayoutmenue = new LinearLayout(context);
        mainlayoutmenue.setOrientation(LinearLayout.VERTICAL);
        mainlayoutmenue.setBackgroundColor(Color.BLACK);
        mainlayoutmenue.setGravity(Gravity.CENTER);

        return mainlayoutmenue;
    }



    private boolean isselected(int select, int position) {
        return select == position;
    }



    public LinearLayout submenuenavileiste(View.OnClickListener onClickInfo, View.OnClickListener onclickBack, boolean info) {


        // A black horizontal bar. With info false, it shows the back image first and then the OK
        // button. With info true, it shows only OK, which then fills the width.
        LinearLayout mainlinearlayout = createLinearLayout(LinearLayout.HORIZONTAL, 0);
        // The cells share one params object: full width, weight 1 and height
        // hoehenavibuttoninsetting. Two cells therefore split the bar evenly.
        LinearLayout.LayoutParams imageviewparametrt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.hoehenavibuttoninsetting), 1f);
        if (info == false) {
            // onClickInfo goes to the OK button and onclickBack to the back image.
            ImageView imageView = (ImageView) createNAviButton(1, onClickInfo, onclickBack);
            LinearLayout linearLayout = createLinearLayout(LinearLayout.HORIZONTAL, 6);
            linearLayout.setPadding(5, 5, 5, 5);
            linearLayout.setLayoutParams(imageviewparametrt);
            linearLayout.addView(imageView);
            mainlinearlayout.addView(linearLayout);
        }


        Button button = (Button) createNAviButton(0, onClickInfo, onclickBack);
        LinearLayout linearLayout1 = createLinearLayout(LinearLayout.HORIZONTAL, 6);
        linearLayout1.setLayoutParams(imageviewparametrt);
        linearLayout1.setPadding(5, 5, 5, 5);
        linearLayout1.addView(button);
        mainlinearlayout.addView(linearLayout1);

        return mainlinearlayout;

    }


    public LinearLayout submenueBackButton( View.OnClickListener onClickInfo, View.OnClickListener onclickBack, boolean info) {


        // Same bar without the OK button. With info true, the returned bar is empty.
        LinearLayout mainlinearlayout = createLinearLayout(LinearLayout.HORIZONTAL, 0);
        LinearLayout.LayoutParams imageviewparametrt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.hoehenavibuttoninsetting), 1f);
        if (info == false) {
            ImageView imageView = (ImageView) createNAviButton(1, onClickInfo, onclickBack);
            LinearLayout linearLayout = createLinearLayout(LinearLayout.HORIZONTAL, 6);
            linearLayout.setPadding(5, 5, 5, 5);
            linearLayout.setLayoutParams(imageviewparametrt);
            linearLayout.addView(imageView);
            mainlinearlayout.addView(linearLayout);
        }

        return mainlinearlayout;

    }


    /**
     * Value holder filled by ValueRange or ValueRangeTime and read by the rocker submenu methods.
     * As a non-static inner class it needs an enclosing instance, which those factory methods
     * supply.
     */
    public class Wippenvalues {
        public int max;
        public int min;
        /**
         * Step passed to setstringvalues. ValueRangeTime always leaves it at 0.
         */
        public int schrittweite;
    }


}
