package de.AlleVik.CorloTouch;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import de.AlleVik.CorloTouch.tools.FunctionsFromCorlo;

import java.util.Calendar;

/**
 * Time picker dialog. It reports the chosen time to the host activity together with the position
 * taken from the arguments.
 */
public class FragmentEditClock extends DialogFragment
{
	int position;
	int hours;
	int minutes;

    //This is the Activity or Fragment that instantiates this DialogFragment
    public interface EditClockDialogListener { 
        public void onFinishClockDialog(String inputText, int position, byte[] clock);
    }
    
    EditClockDialogListener editClockDialogListener;
	
	public FragmentEditClock() 
	{
		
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
        //Get current time here to show it on DialogBox
		
		if(getArguments().containsKey("position"))
		{
			position = getArguments().getInt("position");
		}

		TimePickerDialog.OnTimeSetListener callback = new TimePickerDialog.OnTimeSetListener()
	    {
        	 @Override
        	 public void onTimeSet(TimePicker view, int hourOfDay, int minute) 
        	 {
        		// Only hour and minute are filled, so the third byte stays 0. For example, 14:05
        		// gives {14, 5, 0}.
        		byte clock[] = new byte[3];
        		clock[0] = (byte)hourOfDay;
        		clock[1] = (byte)minute;
        	       
        		String clock_string = FunctionsFromCorlo.intToClock(hourOfDay, minute);
        		editClockDialogListener.onFinishClockDialog(clock_string,position,clock);
        	 }
	    };

        //Create TimePickerDialog and return
       return new TimePickerDialog(getActivity(),callback, calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),true);
        
	}
	
	@Override
	public void onAttach(Activity activity)
	{ 
	    super.onAttach(activity); 
	    // Verify that the host activity implements the callback interface 
	    try 
	    {
	    	// Instantiate the editClockDialogListener so we can send events to the host 
	    	editClockDialogListener = (EditClockDialogListener) activity; 
	    }
	    
	    catch (ClassCastException e) 
	    {
	    	// The activity doesn't implement the interface, throw exception 
	    	throw new ClassCastException(activity.toString() + " must implement editClockDialogListener"); 
	    } 
	}

}
