/*
 * Shows a small dialog, anchored to the bottom of the screen, with one text field. Depending on
 * the fragment arguments it edits a pushbutton's numeric or text value, a list text, a port number
 * or a DNS entry, or it checks an access code. onCreateView copies the arguments into fields and
 * picks the hint and input type. While typing, the TextWatcher appends the unit, trims digits
 * beyond the limits and keeps one decimal place. On Done, onEditorAction parses the text, hands
 * the result to the host activity through EditNameDialogListener and dismisses. Out-of-range input
 * opens a toast and a full-screen popup; after a delayed mHandler message or a tap,
 * cancelpopupmessages writes a limit into the field.
 */
package de.AlleVik.CorloTouch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import de.AlleVik.receivedValues.Values_Pushbutton;

/**
 * Registers itself as the field's editor-action listener, so the soft keyboard's Done key reaches
 * onEditorAction.
 */
public class FragmentEditText extends DialogFragment implements TextView.OnEditorActionListener {
    private EditText editTextField;
    View view;
    /**
     * Set only when the arguments contain "button"; its values seed the fields read by every later
     * step.
     */
    Values_Pushbutton pushbutton;
    private String title;
    private String einheit;
    private String passkey;
    private int id_function;
    /**
     * Last parsed number, rewritten by the watcher on every edit and by onEditorAction;
     * cancelpopupmessages compares it with minvalue to choose which limit to restore.
     */
    private double value;
    /**
     * Limits stay 0.0 unless a pushbutton or port argument sets them; in port mode only maxvalue
     * is raised, so the lower limit stays 0.
     */
    private double maxvalue;
    private double minvalue;
    private int factorA, factorB;
    /**
     * True from the moment a warning is shown until cancelpopupmessages runs; onDetach reads it to
     * clear a warning still on screen.
     */
    private boolean isWarningActive;
    /**
     * Screen size in pixels, used to size the warning popup and the button inside it.
     */
    float screenwidthinpx;
    float screenHeightinpx;
    Toast toast;
    private boolean editPort;
    private boolean editDNS;
    private boolean editlisttext;
    /**
     * Passed back unchanged to every listener callback except the passkey one; stays 0 when no
     * "position" argument is given.
     */
    private int position;
    String stringvalue;

    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            isWarningActive = false;
            cancelpopupmessages();
            getDialog().setCanceledOnTouchOutside(true);
        }
    };
    /**
     * Posted with a delay of timemessage after each warning; cancelpopupmessages removes it, so a
     * warning closed early by a tap is not restored a second time.
     */
    Runnable mLongPressed = new Runnable() {
        public void run() {
            Message msg = new Message();
            msg.arg1 = 0; //only one messagecode
            mHandler.sendMessage(msg);
        }
    };
    /**
     * Null until the first warning; showpopupwindow dismisses an old instance before creating a
     * new one.
     */
    PopupWindow popupMessage = null;
    /**
     * Delay in milliseconds before the warning is removed; the warning toast is cancelled with
     * it.
     */
    private int timemessage = 2500;

    /**
     * Interface to receive data from this Fragment
     */
    public interface EditNameDialogListener {
        /**
         * Numeric results arrive with inputText null; text results for id_function 140 arrive with
         * the text and a value of 0.
         */
        void onFinishEditDialog(String inputText, double value, int positon);

        void onFinishEditListText(String inputText, int positon);

        /**
         * Receives 0 when the field was left empty.
         */
        void onFinishEditPort(int value, int position);

        /**
         * Receives true only when the first space-separated token of the input equals passkey
         * exactly.
         */
        void onFinishEditPasskey(boolean correct);

        /**
         * Unlike the other callbacks, position comes first here and the raw field text second.
         */
        void onFinishEditDNS(int position, String stringvalue);
    }

    EditNameDialogListener editNameDialogListener;

    /**
     * Arguments are checked in a fixed order, so later keys override fields set by earlier ones.
     * For example, "passkey" forces id_function to 999 even when "button" was also given.
     * getArguments() must not be null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //read the arguments
        if (getArguments().containsKey("button")) {
            pushbutton = getArguments().getParcelable("button");
            value = pushbutton.value;
            // Uses the first entry of the pushbutton's name list as the dialog title, so that list
            // must not be empty.
            title = pushbutton.text_Name.get(0);
            stringvalue = pushbutton.stringValue;
            factorA = pushbutton.faktorA;
            factorB = pushbutton.faktorB;
            // Falling back to an empty unit keeps the hint and the appended unit from showing the
            // text "null".
            if (pushbutton.text_fuer_Einheit != null) {
                einheit = pushbutton.text_fuer_Einheit;
            } else {
                einheit = "";
            }
            id_function = pushbutton.id_funktion;
            maxvalue = pushbutton.maximalwert;
            minvalue = pushbutton.minimalwert;
        }
        if (getArguments().containsKey("room")) {
            // Room mode edits plain text; it relies on the id_function 140 checks in the watcher
            // and in onEditorAction.
            id_function = 140;
            editlisttext = true;
            einheit = "";
            title = getResources().getString(R.string.editiereText);
        }
        if (getArguments().containsKey("eingabePort")) {
            // Setting maxvalue to Double.MAX_VALUE means the upper check never rejects a port;
            // only negative input can trip the lower limit of 0.
            value = getArguments().getInt("eingabePort");
            maxvalue = Double.MAX_VALUE;
            title = getResources().getString(R.string.Port);
            id_function = -1;
            editPort = true;
            einheit = "";
        }
        if (getArguments().containsKey("position")) {
            position = getArguments().getInt("position");
        }
        if (getArguments().containsKey("passkey")) {
            id_function = 999;
            passkey = getArguments().getString("passkey");
        }
        if (getArguments().containsKey("eingabeDNS")) {
            // Bundle.getInt returns 0 when "position" is absent, so DNS edits then report position
            // 0.
            position = getArguments().getInt("position");
            title = "DNS Router";
            editDNS = true;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenwidthinpx = dm.widthPixels;
        screenHeightinpx = dm.heightPixels;
        //set layout of this fragment
        float width = dm.widthPixels * 3 / 5;
        view = inflater.inflate(R.layout.fragment_edit_text, container);
        LinearLayout layout_Root = (LinearLayout) view.findViewById(R.id.editText);
        // Root width is three fifths of the screen width. It is computed in int arithmetic before
        // being widened to float, so 1081 px gives 3243 / 5 = 648, not 648.6.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams((int) width, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout_Root.setLayoutParams(layoutparams);
        //set Layout of Title
        TextView textview_title = (TextView) view.findViewById(R.id.textView1);
        textview_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.TEXTSEHRGROSS));
        textview_title.setTextColor(Color.WHITE);
        // Title and field are both 1.5 times the large text size high, so one line of text fits
        // with some margin.
        textview_title.setHeight((int) (getResources().getDimension(R.dimen.TEXTSEHRGROSS) * 1.5f));
        layoutparams = new LinearLayout.LayoutParams((int) width, (int) (getResources().getDimension(R.dimen.TEXTSEHRGROSS) * 1.5f));
        textview_title.setLayoutParams(layoutparams);
        textview_title.setText(title);
        //set Layout of Editfield
        editTextField = (EditText) view.findViewById(R.id.editTextField);
        editTextField.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.TEXTSEHRGROSS));
        layoutparams = new LinearLayout.LayoutParams((int) width, (int) (getResources().getDimension(R.dimen.TEXTSEHRGROSS) * 1.5f));
        editTextField.setLayoutParams(layoutparams);
        editTextField.setCursorVisible(false);
        //set hint text in Textfield
        if (id_function == 132 || id_function == 137) {
            // Ids 132 and 137 accept signed decimals. The hint shows the current value and unit,
            // for example value 21.5 with unit "x" gives "21.5 x".
            editTextField.setHint(Double.toString(value) + " " + einheit);
            editTextField.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (id_function == 131 || id_function == 136 || id_function == 145) {
            // The cast truncates toward zero, so a stored 7.9 is hinted as "7" and -7.9 as "-7".
            editTextField.setHint(Integer.toString((int) value) + " " + einheit);
            editTextField.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        } else if (id_function == 140 || editDNS) {
            // Text modes hint the stored string; in pure room mode stringvalue is never set, so
            // the hint is empty.
            editTextField.setHint(stringvalue);
            editTextField.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (id_function == 999) { //Zugangscode
            // Passkey mode shows no hint at all, so the stored value is not revealed.
            textview_title.setText(getResources().getString(R.string.zugangscode));
            editTextField.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            // Port mode (id_function -1) and all other ids land here: only unsigned whole numbers
            // can be typed.
            editTextField.setHint(Integer.toString((int) value) + " " + einheit);
            editTextField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        editTextField.setSelection(0);
        editTextField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A tap discards whatever was typed and leaves only the unit as hint, so each edit
                // starts from an empty field.
                editTextField.setText("");
                editTextField.setHint(" " + einheit);
                editTextField.setSelection(0);
            }
        });
        editTextField.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                editTextField.setText("");
                editTextField.setHint(" " + einheit);
                editTextField.setSelection(0);
                // Returning true consumes the long press, so the default text-selection handling
                // does not follow the clear.
                return true;
            }
        });
        editTextField.setOnEditorActionListener(this);
        editTextField.addTextChangedListener(mTextEditorWatcher);
        editTextField.requestFocus();
        //Show soft keyboard
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //no title in Dialog
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Only IME_ACTION_DONE is handled; any other action returns false so the default handling
     * still runs. Branch order matters: passkey, then port, then DNS, then numeric ids, and only
     * then the text ids 140.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (id_function == 999) {
                // The watcher never appends a unit in passkey mode, so the first token is the
                // whole code unless the user typed a space.
                String value[] = editTextField.getText().toString().split(" ");//delete Unit
                if (passkey.equals(value[0])) {
                    editNameDialogListener.onFinishEditPasskey(true);
                    dismiss();
                } else {
                    // A wrong code still closes the dialog after showing the access-denied toast;
                    // the host only learns the outcome through the false flag.
                    showtoast(false);
                    editNameDialogListener.onFinishEditPasskey(false);
                    dismiss();
                }

            } else if (editPort) {
                int value = 0;
                if (!editTextField.getText().toString().equals("")) {
                    try {
                        // Input that is too large for an int, for example "99999999999", throws
                        // here; returning true then keeps the dialog open with the text unchanged.
                        value = Integer.parseInt(editTextField.getText().toString());
                    } catch (NumberFormatException e) {
                        return true;
                    }
                }
                editNameDialogListener.onFinishEditPort(value, position);
                dismiss();

            } else if (editDNS) {
                String value = editTextField.getText().toString();
                editNameDialogListener.onFinishEditDNS(position, value);
                dismiss();
            } else if (id_function != 140) {
                String value[] = editTextField.getText().toString().split(" ");//delete Unit
                try {
                    // On a parse failure, such as an empty field where "".split(" ") gives [""],
                    // this.value keeps the number the watcher last parsed, and the range check
                    // runs on that.
                    this.value = Double.parseDouble(value[0]);
                } catch (Exception e) {
                    Log.e("Elsner Elektronik", "Invalid format in EditText " + this.getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                // The comparison works in truncated tenths. With maxvalue 30, the input 30.05
                // gives 300, which is not above 300, and passes; 30.1 gives 301 and is rejected. A
                // rejected value keeps the dialog open until cancelpopupmessages restores a limit.
                if ((long) (this.value * 10) < (long) (minvalue * 10) || (long) (this.value * 10) > (long) (maxvalue * 10)) {
                    isWarningActive = true;
                    showtoast(true);
                    showpopupwindow();
                    mHandler.postDelayed(mLongPressed, timemessage);
                } else {
                    // The null text tells the host that the result is the numeric value.
                    editNameDialogListener.onFinishEditDialog(null, this.value, position);
                    dismiss();
                }
            } else {
                if (editlisttext)
                    editNameDialogListener.onFinishEditListText(editTextField.getText().toString(), position);
                else {
                    editNameDialogListener.onFinishEditDialog(editTextField.getText().toString(), 0, position);
                }
                dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * Keeps numeric input in shape while typing. It is skipped for text ids 140, the passkey and
     * DNS. For the port, the unit is empty and contains("") is always true, so no unit is
     * appended.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {

            if (id_function != 140 && id_function != 999 && editDNS == false) {
                if (s.length() > 0) {
                    if (einheit != null) {
                        if (!s.toString().contains(einheit)) {
                            //add unit if not set
                            if (s.toString().charAt(0) != '.') {
                                // The listener is removed around setText; otherwise this watcher
                                // would fire again on its own change.
                                editTextField.removeTextChangedListener(this);
                                // Typing "2" with unit "x" becomes "2 x". The cursor goes to the
                                // end of the typed text, just before the space, so further digits
                                // land in front of the unit.
                                editTextField.setText(s + " " + einheit);
                                editTextField.setSelection(s.toString().length());//move cursor
                                editTextField.addTextChangedListener(this);
                            }
                        }
                    }
                    String value[] = s.toString().split(" ");//without unit
                    if (value.length != 0) {
                        try {
                            FragmentEditText.this.value = Double.parseDouble(value[0]);
                            double zahl;
                            // The sign chooses the limit. With minvalue -20 and maxvalue 50,
                            // typing "-25" compares 250 > 200, so the last character is dropped to
                            // give "-2". Because value stays -25, cancelpopupmessages later writes
                            // -20. Non-negative input is never checked against minvalue here, only
                            // on Done.
                            if (FragmentEditText.this.value < 0) {
                                zahl = Math.abs(minvalue);
                            } else {
                                zahl = maxvalue;
                            }
                            if ((long) (Math.abs(FragmentEditText.this.value) * 10) > (long) (zahl * 10)) {
                                if (value[0].length() != 0) {
                                    // Only the number token loses its last character; the rebuild
                                    // loop rejoins the remaining tokens, including the unit, with
                                    // single spaces.
                                    value[0] = value[0].substring(0, value[0].length() - 1);
                                    String test = "";
                                    for (int i = 0; i < value.length; i++) {
                                        if (i != value.length - 1)//without space
                                            test += value[i] + " ";
                                        else
                                            test += value[i];
                                    }
                                    editTextField.removeTextChangedListener(this);
                                    editTextField.setText(test);
                                    editTextField.addTextChangedListener(this);
                                    editTextField.setSelection(value[0].length());
                                    isWarningActive = true;
                                    showtoast(true);
                                    showpopupwindow();
                                    mHandler.postDelayed(mLongPressed, timemessage);
                                }
                            }
                        } catch (Exception e) {
                            if (value[0].length() != 0) {
                                // A lone "-" or "." cannot be parsed yet; putting the cursor after
                                // it lets the user keep typing the number.
                                if (value[0].charAt(0) == '-' || value[0].charAt(0) == '.')
                                    editTextField.setSelection(1);//move cursor
                                else
                                    Log.e("Elsner Elektronik", "Invalid format in EditText " + this.getClass().getSimpleName() + "at: " + Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        }
                        if (value[0].length() != 0) {
                            // Keeps at most one decimal place. For "3.14" the last '.' is at 1,
                            // and 2 < 3, so the token is cut to substring(0, 3) = "3.1". "3.1"
                            // itself is left alone.
                            if (value[0].contains(".")) {
                                try {
                                    FragmentEditText.this.value = Double.parseDouble(value[0]);
                                    int pos = 0;
                                    //find position of .
                                    for (int i = 0; i < value[0].length(); i++) {
                                        if (value[0].charAt(i) == '.') {
                                            pos = i;
                                        }
                                    }
                                    if ((pos + 1) < (value[0].length() - 1)) {
                                        value[0] = value[0].substring(0, pos + 2);
                                        String test = "";
                                        for (int i = 0; i < value.length; i++) {
                                            if (i != value.length - 1)//Ohne Einheit
                                                test += value[i] + " ";
                                            else
                                                test += value[i];
                                        }
                                        editTextField.removeTextChangedListener(this);
                                        editTextField.setText(test);
                                        editTextField.setSelection(value[0].length());//move cursor
                                        editTextField.addTextChangedListener(this);
                                    }
                                } catch (Exception e) {
                                    // Text such as "1.2.3" fails to parse here; only the cursor is
                                    // moved, and the text is left as typed.
                                    editTextField.setSelection(1);//move cursor
                                }

                            }
                        }
                    }
                }
            }


        }
    };

    /**
     * true shows the range message with both limits; false shows the access-denied message. The
     * custom layout replaces the default toast view.
     */
    private void showtoast(boolean value) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_minmax_values, (ViewGroup) view.findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text_toast);
        String string_min = getResources().getString(R.string.min);
        String string_max = getResources().getString(R.string.max);
        if (value) {

            String grenzwert_ireichtz_min = getResources().getString(R.string.eingabeausserhalbdes);

            String zul_werte = getResources().getString(R.string.zulaessigenWertebereichs);


            double rest_max;
            double _minvalue;
            // Limits are shown truncated to tenths: minvalue -20.37 gives (long) -203.7 = -203,
            // shown as -20.3.
            _minvalue = (long) (minvalue * 10);
            rest_max = (double) _minvalue / 10.;

            // The same variable is reused for the maximum: 99.99 gives 999, shown as 99.9.
            _minvalue = (long) (maxvalue * 10);
            _minvalue = _minvalue / 10;
            String unit_my = einheit;

            text.setText(grenzwert_ireichtz_min + "\r\n\r\n" + zul_werte + "\r\n\r\n\r\nmax.: " + _minvalue + " " + unit_my + "\r\n\r\nmin.: " + rest_max);
        } else text.setText(getResources().getString(R.string.zugriffverweigert));
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.DKGRAY);
        text.setAlpha(0.9f);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.TEXTGROSS));
        // new toast
        toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    private void showpopupwindow() {
        //show popup to disable
        FrameLayout layout_add = getlayout();
        // The popup covers the whole screen so a touch lands on its button, and outside touches
        // stop cancelling the dialog while it is shown. A warning still shown is replaced.
        if (popupMessage != null)
            popupMessage.dismiss();
        // Sized to the full screen, so it sits above the dialog and its dimmed button takes the
        // next touch.
        popupMessage = new PopupWindow(layout_add, (int) screenwidthinpx, (int) screenHeightinpx);
        popupMessage.setTouchable(true);
        popupMessage.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupMessage.setOutsideTouchable(true);
        popupMessage.setFocusable(true);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * The button is 20 px smaller than the screen in each direction. Tapping it ends the warning
     * in the same way as the delayed handler message.
     */
    private FrameLayout getlayout() {
        Button button_popup = new Button(getActivity());
        button_popup.setWidth((int) screenwidthinpx - 20);
        button_popup.setHeight((int) screenHeightinpx - 20);
        button_popup.setBackgroundColor(Color.DKGRAY);
        button_popup.setAlpha(0.5f);
        button_popup.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                cancelpopupmessages();
                getDialog().setCanceledOnTouchOutside(true);
            }
        });
        FrameLayout layout_add = new FrameLayout(getActivity());
        layout_add.addView(button_popup);
        return layout_add;
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs before onCreateView, so the listener is in place before any result can be reported.
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the EditNameDialogListener so we can send events to the host
            editNameDialogListener = (EditNameDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement EditNameDialogListener");
        }
    }

    @Override
    public void onDetach() {
        // Clears a warning still on screen, so that the toast and popup do not outlive the dialog
        // and the pending runnable is removed.
        if (isWarningActive)
            cancelpopupmessages();
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shared by the handler, the popup button and onDetach. Removing mLongPressed first makes each
     * warning end only once.
     */
    private void cancelpopupmessages() {
        long _minvalue = 0;
        double rest_min;
        isWarningActive = false;
        if (einheit == null) {
            einheit = "";
        }
        mHandler.removeCallbacks(mLongPressed);

        // A value below minvalue restores minvalue; anything else restores maxvalue, including a
        // value that failed only the lower check while typing.
        if (value < minvalue) {
            rest_min = minvalue;
        } else {
            rest_min = maxvalue;
        }
        if (id_function == 132 || id_function == 137) {

            // Decimal ids show the limit truncated to tenths: a maxvalue of 30.06 gives 300, shown
            // as "30.0 x". The cursor goes right after the number.
            _minvalue = (long) (rest_min * 10);
            rest_min = (double) _minvalue / 10.;
            editTextField.setText(rest_min + " " + einheit);
            editTextField.setSelection(Double.toString(rest_min).length());//move cursor
        } else if (id_function == 999) {
            editTextField.setText("");
        } else {
            // Whole-number modes truncate toward zero: a limit of 12.9 is written as "12" plus the
            // unit.
            _minvalue = (long) rest_min;
            Log.v("flaeche", "text: " + Long.toString(_minvalue) + "length: " + Long.toString(_minvalue).length());
            editTextField.setText(Long.toString(_minvalue) + " " + einheit);
            editTextField.setSelection(Long.toString(_minvalue).length());//move cursor
        }
        toast.cancel();
        popupMessage.dismiss();
    }

}
