/*
 * Shows a date picker that starts on today's date and hands the chosen date to the host activity,
 * which onAttach requires to implement EditDateDialogListener. onDateSet builds a "dd.MM.yyyy"
 * text and a three-byte date and passes both, with the "position" argument, to onFinishDateDialog.
 */
package de.AlleVik.CorloTouch;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class FragmentEditDate extends DialogFragment
{
	public int year;
	private int month;
	private int day;
	private int position;

    //This is the Activity or Fragment that instantiates this DialogFragment
    public interface EditDateDialogListener { 
        public void onFinishDateDialog(String inputText, int position, byte[] date);
    }
    
    EditDateDialogListener editDateDialogListener;
	
	public FragmentEditDate() {
		
	}

	@Override
	public void onStart() 
	{
		super.onStart();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
    	Calendar calendar = Calendar.getInstance();
		
		// getArguments must not be null; without a "position" key the field stays 0.
		if(getArguments().containsKey("position"))
		{
			position = getArguments().getInt("position");
		}
		
		
		DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener()
	    {
        	 @Override
        	 public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        		 String day_string,month_string;
        		 // Days below 10 get a leading zero: 5 becomes "05". Adding the char to a String
        		 // joins them as text.
        		 if(dayOfMonth < 10)
        		 {
        			 day_string = '0'+Integer.toString(dayOfMonth);
        		 }
        		 else
        		 {
        			 day_string = Integer.toString(dayOfMonth);
        		 }
        		 
        		 // monthOfYear counts from 0, so January 0 becomes 1 and then "01".
        		 if(monthOfYear + 1 < 10)
        		 {
        			 month_string = '0'+Integer.toString(monthOfYear+1);
        		 }
        		 else
        		 {
        			 month_string = Integer.toString(monthOfYear+1);
        		 }
        		 // Byte order is day, month, two-digit year; the year byte stays 0 when the year
        		 // is outside 1990 to 2089.
        		 byte[] corlo_date = new byte[3];
        		 corlo_date[0] = (byte)dayOfMonth;
        		 corlo_date[1] = (byte)(monthOfYear+1);
        		 if(year >= 1990 && year <= 2089)
        		 {
        			 // 1995 gives 95 and 2024 gives 24; every result from 0 to 99 fits below 0x7F,
        			 // so the mask leaves it unchanged.
        			 if(year < 2000)
 					 {
        				 corlo_date[2] =(byte)((byte)(year-1900)&(byte)0x7F);
 					 }
 					 else
 					 {
 						 corlo_date[2] =(byte)((byte)(year-2000)&(byte)0x7F);
 					 }
        		 }
        		 // The text shows the full four-digit year even when the byte year is left at 0.
        		 editDateDialogListener.onFinishDateDialog(day_string+"."+month_string+"."+year,position,corlo_date);
        	 }
	    };

        //Create DatePickerDialog with the current date and return
       return new DatePickerDialog(getActivity(),callback, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        
	}
	
	@Override
	public void onAttach(Activity activity)
	{ 
	    super.onAttach(activity); 
	    // Verify that the host activity implements the callback interface 
	    try 
	    {
	    	// Instantiate the editDateDialogListener so we can send events to the host 
	    	editDateDialogListener = (EditDateDialogListener) activity; 
	    }
	    
	    catch (ClassCastException e) 
	    {
	    	// The activity doesn't implement the interface, throw exception 
	    	throw new ClassCastException(activity.toString() + " must implement editDateDialogListener"); 
	    } 
	}

}
