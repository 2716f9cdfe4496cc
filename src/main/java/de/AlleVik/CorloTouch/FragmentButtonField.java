package de.AlleVik.CorloTouch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.AlleVik.CorloTouch.elements.Drehregler;
import de.AlleVik.CorloTouch.elements.Pushbutton;
import de.AlleVik.CorloTouch.elements.Spaceholder;
import de.AlleVik.CorloTouch.elements.Wippe;
import de.AlleVik.receivedValues.Page;
import de.AlleVik.receivedValues.Room;
import de.AlleVik.receivedValues.ValuesDrehregler;
import de.AlleVik.receivedValues.ValuesWippe;
import de.AlleVik.receivedValues.Values_Automatik_Allg;
import de.AlleVik.receivedValues.Values_Pushbutton;

/**
 * 
 * Klasse die die Schalter die auf der Seite sind erzeugt
 * 
 *
 */
public class FragmentButtonField extends Fragment 
{
	//Die Mainactivity,  die die Klickevents enthält
	OnbuttonfieldSelectedListener   mCallback;
	private OnSettingsbuttonListener mSettingCallback;
	
	private Room myRoom;
	private Page mylayout;
	
	int sprache;
	static final int TIMESPACE=100;//Zeit in ms in denen der Drehregler in jedem Fall neue Daten schickt
	/**
	 * Leaves sprache out of the arguments, so the fragment shows texts of language 0.
	 */
	public static FragmentButtonField init(Room room,Page layout) //Zuweisungsfunktion
	{
	    FragmentButtonField truitonFrag = new FragmentButtonField();//Erstelle das Fragment
	    
	    //Übertragung des Raums und der Seite via Bundle
	    Bundle args = new Bundle();
	    args.putParcelable("room",room);
	    args.putParcelable("layout",layout);
	    truitonFrag.setArguments(args);

	    return truitonFrag;
	}
	
	public static FragmentButtonField init(Room room,Page layout,int language) //Zuweisungsfunktion
	{
	    FragmentButtonField truitonFrag = new FragmentButtonField();//Erstelle das Fragment
	    
	    //Übertragung des Raums und der Seite via Bundle
	    Bundle args = new Bundle();
	    args.putParcelable("room",room);
	    args.putParcelable("layout",layout);
	    args.putInt("sprache",language);
	    
	    truitonFrag.setArguments(args);

	    return truitonFrag;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		
		// Expects to be created through init; getArguments() is read without a null check.
		if (getArguments().containsKey("room"))
		myRoom=(Room) getArguments().getParcelable("room");
		
		if (getArguments().containsKey("layout"))
		mylayout=(Page) getArguments().getParcelable("layout");
		
		if (getArguments().containsKey("sprache"))
		sprache=getArguments().getInt("sprache");
		
		
		
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		//Container bestehen zuerst eigentllich immer aus einem LinearHauptlayout, 
		View LinearLayoutButtonField =new LinearLayout(getActivity());
	
		
		//und dann Reihen oder Spaltenlayouts, jenachdem wie es gefragt wurde
		LinearLayout columnorrow[]=new LinearLayout[Math.max(mylayout.anzahlspalten,mylayout.anzahlzeilen)+1]; 
				
		
		if (mylayout.inverse)//Wenn die Elemente untereinander sind
		{
			((LinearLayout)LinearLayoutButtonField).setOrientation(LinearLayout.VERTICAL);
		}
		else
		{
			((LinearLayout)LinearLayoutButtonField).setOrientation(LinearLayout.HORIZONTAL);
			
		}
		
		int Abstand=(int)getResources().getDimension(R.dimen.BREITE_AUESSERER_RAND);//Sonst Abstand ändern
		LinearLayoutButtonField.setPadding(Abstand,Abstand,Abstand,Abstand);//Setzen, und den Rand lassen		
	
		
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT,1f);
	
		
		LinearLayout.LayoutParams paramdrehregler = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT,0.5f);
		
		LinearLayoutButtonField.setLayoutParams(param);
		
		LinearLayout.LayoutParams paramButton= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
	
		Abstand=(int)getResources().getDimension(R.dimen.ABSTAND_BUTTON); //Hier den Abstand setzen
		paramButton.setMargins(Abstand,Abstand,Abstand,Abstand);
		
		//Wenn es sich um die PasswortPage handelt, enthält mylayout nur dieses Element
		if (mylayout.ispasskey&&!mylayout.isunlocked)
		{
		    columnorrow[0]=new LinearLayout(getActivity());//Erzeugt das Layout
			columnorrow[0].setLayoutParams(param);
			((LinearLayout)columnorrow[0]).setOrientation(LinearLayout.VERTICAL);
			((LinearLayout)LinearLayoutButtonField).addView(columnorrow[0]);
			
			Pushbutton PassWortbutton=new Pushbutton(getActivity());
			
			PassWortbutton.setLayoutParams(paramButton);
			// Id 1 and function 999 identify the unlock button to the activity through
			// EasyButtonwasclicked.
			PassWortbutton.setId(1);
			PassWortbutton.setTextSymbolIDOFF("i0219");
			PassWortbutton.setfunction(999);
			PassWortbutton.setform(0);

			PassWortbutton.setOnClickListener(EasyButtonwasclicked);
			
			columnorrow[0].addView(PassWortbutton);//Fügt die Elemente in die Reihen oder Spaltenelemente hinzu
			
			
		    //ANDROID INFLATER
			View ViewRoomSettings = inflater.inflate(R.layout.fragment_buttonfield, container, false); //Inflate the xlm File 
			
		
			LinearLayout LayoutinLayout=(LinearLayout) ViewRoomSettings.findViewById(R.id.fragment_button);//
			LayoutinLayout.addView(LinearLayoutButtonField);//Das Layout und die Buttons werden hinzugefügt
			return ViewRoomSettings;
		}
		
		//Zählt die Elemente
		int i=1;
		for (int j=1;j<=mylayout.anzahlzeilen;j++) //Anzahl der Zeilen
		{	
			for (int k=1;k<=mylayout.anzahlspalten;k++) //Anzahl der Spalten
			{
				
				//Fügt je nachdem welches Layout es sein muss ein Überlayout hinzu
				if ((j==1)&&(!mylayout.inverse))
				{
					columnorrow[k]=new LinearLayout(getActivity());//Erzeugt das Layout
					columnorrow[k].setLayoutParams(param);
					((LinearLayout)columnorrow[k]).setOrientation(LinearLayout.VERTICAL);
					((LinearLayout)LinearLayoutButtonField).addView(columnorrow[k]);
				}
				else if((k==1)&&(mylayout.inverse))
				{
					columnorrow[j]=new LinearLayout(getActivity());//Erzeugt das Layout
					columnorrow[j].setLayoutParams(param);
					((LinearLayout)columnorrow[j]).setOrientation(LinearLayout.HORIZONTAL);
					((LinearLayout)LinearLayoutButtonField).addView(columnorrow[j]);
				}
				
				//Überspringt Reihen oder -zellen
				if (mylayout.skipp[(j-1)*mylayout.anzahlspalten+k]==true)
				{
					

				}
				else  //ansonsten wie gehabt
				{

					// i counts only cells that are not skipped, so mylayout.button holds one entry
					// per filled cell in row-major order, and i-1 is its position in that list.
					switch (mylayout.button.get(i-1).id_button)
					{
					
					case 0:{
					
							 Pushbutton button;
							 button=new Pushbutton(getActivity());
							
							 button.setLayoutParams(paramButton);
							 // The view id is the list position plus one; ResetGoInIdle and
							 // ResetDimmingStatus rely on this and use getId()-1 to write back
							 // into mylayout.button.
							 button.setId(i);
							 
						
							 
							 // Text lists hold one entry per language; the size check keeps a
							 // missing translation from being read, and the button then keeps its
							 // default text.
							 if ((mylayout.button.get(i-1).text_Name!=null)&&(mylayout.button.get(i-1).text_Name.size()>sprache))
							 button.setTextName(mylayout.button.get(i-1).text_Name.get(sprache));
							 
							 if ((((Values_Pushbutton)mylayout.button.get(i-1)).stringValue!=null))
							 button.setstringvalue(((Values_Pushbutton)mylayout.button.get(i-1)).stringValue);
							 
							 if (mylayout.button.get(i-1).text_fuer_Einheit!=null)
							 button.setTextEinheit(mylayout.button.get(i-1).text_fuer_Einheit);
							 				
							 if (((Values_Pushbutton)mylayout.button.get(i-1)).text_fuer_eins!=null&&(((Values_Pushbutton)mylayout.button.get(i-1)).text_fuer_eins.size()>sprache))
							 button.setTextein(((Values_Pushbutton)mylayout.button.get(i-1)).text_fuer_eins.get(sprache));
							
							 if (((Values_Pushbutton)mylayout.button.get(i-1)).text_fuer_null!=null&&(((Values_Pushbutton)mylayout.button.get(i-1)).text_fuer_null.size()>sprache))
							 button.setTextaus(((Values_Pushbutton)mylayout.button.get(i-1)).text_fuer_null.get(sprache));
							
							 if (((Values_Pushbutton)mylayout.button.get(i-1)).id_symbol_an!=null)
							 button.setTextSymbolIDON(((Values_Pushbutton)mylayout.button.get(i-1)).id_symbol_an);
							
							 if (((Values_Pushbutton)mylayout.button.get(i-1)).id_symbol_aus!=null)
							 button.setTextSymbolIDOFF(((Values_Pushbutton)mylayout.button.get(i-1)).id_symbol_aus);
							
							 button.setISEditierbar(((Values_Pushbutton)mylayout.button.get(i-1)).isEditierbar);
							
							 button.setfactors(((Values_Pushbutton)mylayout.button.get(i-1)).faktorA, ((Values_Pushbutton)mylayout.button.get(i-1)).faktorB);

							 button.settimeshort(((Values_Pushbutton)mylayout.button.get(i-1)).timeshort);
							
							 button.settimelong(((Values_Pushbutton)mylayout.button.get(i-1)).timelong);
							
							 button.setshowfirstValuee(((Values_Pushbutton)mylayout.button.get(i-1)).showfirstValue);
							
							 button.setchowscondValue(((Values_Pushbutton)mylayout.button.get(i-1)).showsecondvalue);
							
							 button.setSecondValue(((Values_Pushbutton)mylayout.button.get(i-1)).value2);
							
							 
							 button.setvalue(mylayout.button.get(i-1).value);
							 button.setfunction(mylayout.button.get(i-1).id_funktion);
							 button.setform(((Values_Pushbutton)mylayout.button.get(i-1)).id_form);
							 button.setstatus(mylayout.button.get(i-1).status);
							 button.setDimmingsstatus(((Values_Pushbutton)mylayout.button.get(i-1)).dimmingstatus);
							 button.setGoInIdle(((Values_Pushbutton)mylayout.button.get(i-1)).goInIdleAfterRelease);
							 
							 
		
							 button.setOnClickListener(EasyButtonwasclicked);
							
							 if (mylayout.inverse==false)
							 ((LinearLayout)columnorrow[k]).addView(button);
							 else 
							 {
							
								 ((LinearLayout)columnorrow[j]).addView(button);
							 }
							
							 break;
							 }
				
					
					case 1: {
				
							 Wippe wippe;
							 wippe=new Wippe(getActivity());
							 wippe.setLayoutParams(paramButton);
							 
							 if ((mylayout.button.get(i-1).text_Name!=null)&&(mylayout.button.get(i-1).text_Name.size()>sprache))
							 wippe.setTextname(mylayout.button.get(i-1).text_Name.get(sprache));

							 if (mylayout.button.get(i-1).text_fuer_Einheit!=null)
							 wippe.setTextEinheit(mylayout.button.get(i-1).text_fuer_Einheit);
							 
							 // The cast drops the fraction, so 2.7 is shown as 2.
							 wippe.setFirstValue((int)((ValuesWippe)mylayout.button.get(i-1)).value);
							 wippe.setSecondValue(((ValuesWippe)mylayout.button.get(i-1)).value2);
							 wippe.setSymbolIdAbove(((ValuesWippe)mylayout.button.get(i-1)).id_symbol_above);
							 wippe.setSymbolIdBelow(((ValuesWippe)mylayout.button.get(i-1)).id_symbol_below);
							 wippe.setSymbolIdOn(((ValuesWippe)mylayout.button.get(i-1)).id_symbol_an);
							 wippe.setSymbolIdOff(((ValuesWippe)mylayout.button.get(i-1)).id_symbol_aus);
							 wippe.setform(((ValuesWippe)mylayout.button.get(i-1)).id_form);
							 wippe.setfunction(mylayout.button.get(i-1).id_funktion);
							 
							 
							 wippe.setTimeShort(((ValuesWippe)mylayout.button.get(i-1)).timeshort);
							 wippe.setTimeLong(((ValuesWippe)mylayout.button.get(i-1)).timelong);
							 wippe.setshowvalues(((ValuesWippe)mylayout.button.get(i-1)).positionAnzeigen,((ValuesWippe)mylayout.button.get(i-1)).lamelleAnzeigen);
							 wippe.setId(i);//ID wird gesetzt d.h. 1-Anzahl regelemente
							 wippe.setOnClickListener(Wippewasclicked);//Hinzufügen des Wippengedrückt Listeners
							 wippe.setsymbolon(((ValuesWippe)mylayout.button.get(i-1)).symbolmiddleon);
							 
							 if (mylayout.inverse==false)
							 {
								 ((LinearLayout)columnorrow[k]).addView(wippe);
							 }
							 else  
							 ((LinearLayout)columnorrow[j]).addView(wippe);
							 break;
							 }
					case 2:
					{	((LinearLayout)columnorrow[mylayout.inverse?j:k]).setLayoutParams(paramdrehregler);
						 Drehregler drehregler;
						 drehregler = new Drehregler(getActivity());
						 
						 if ((mylayout.button.get(i-1).text_Name!=null)&&(mylayout.button.get(i-1).text_Name.size()>sprache))
						 drehregler.setTextname(mylayout.button.get(i-1).text_Name.get(sprache));
						
						 if (mylayout.button.get(i-1).text_fuer_Einheit!=null)
						 drehregler.setTextEinheit(mylayout.button.get(i-1).text_fuer_Einheit);
						 
						 drehregler.setFunction(mylayout.button.get(i-1).id_funktion);
						 drehregler.setMaximum(((ValuesDrehregler)mylayout.button.get(i-1)).maxvalue);
						 drehregler.setMinimum(((ValuesDrehregler)mylayout.button.get(i-1)).minvalue);
						 drehregler.setAufloesung(((ValuesDrehregler)mylayout.button.get(i-1)).aufloesung);
						 drehregler.setbackground(((ValuesDrehregler)mylayout.button.get(i-1)).id_background);
						 drehregler.setprogress(mylayout.button.get(i-1).value);
						 drehregler.setanzeigetextmitte(((ValuesDrehregler)mylayout.button.get(i-1)).anzeigeinmitte);
						 drehregler.setanzeigeinspace(((ValuesDrehregler)mylayout.button.get(i-1)).anzeigeinspaceholder);

						 drehregler.setLayoutParams(paramButton);
						 drehregler.setOnClickListener(Drehreglerwasclicked);
						 
						 drehregler.setId(i);
						 
						 
						 drehregler.setfactors(((ValuesDrehregler)mylayout.button.get(i-1)).faktorA, ((ValuesDrehregler)mylayout.button.get(i-1)).faktorB);
						 
						 // Stores the colour of the most recently built rotary control; the value
						 // display placeholder uses it as its starting background, so that control
						 // must come before the placeholder in the grid.
						 color=drehregler.getrgb();
						 if (mylayout.inverse==false)
						 ((LinearLayout)columnorrow[k]).addView(drehregler);
						 else
						 ((LinearLayout)columnorrow[j]).addView(drehregler);
						
						 break;
						 }
						
					default: 
						{
						
						 
						// A placeholder becomes a value display only when the first element of the
						// page is a rotary control with anzeigeinspaceholder set; otherwise an
						// empty Spaceholder is added.
						if ((mylayout.button.get(0).id_button==2)&&(((ValuesDrehregler)mylayout.button.get(0)).anzeigeinspaceholder))
						{
							
						
							LinearLayout.LayoutParams paramTextview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
										
							int height=getResources().getDisplayMetrics().heightPixels;
							// Only the last value display created is kept in the field; the rotary
							// listener updates just that one.
							textview=new TextView(getActivity());
							
							textview.setLayoutParams(paramTextview);
							
							textview.setId(i);
							textview.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.TEXTGROSS));
							textview.setTextColor(0xffbbbbbb);
							
							textview.setGravity(Gravity.CENTER);
							textview.setTypeface(Typeface.SANS_SERIF);
							String gettext;
							// Writes "" back into the shared Page object, so the text below never
							// shows "null" for a missing unit.
							if (mylayout.button.get(0).text_fuer_Einheit==null)
								mylayout.button.get(0).text_fuer_Einheit="";
							
							
							if ((mylayout.button.get(0).text_Name!=null)&&(mylayout.button.get(0).text_Name.size()>sprache))
							gettext=mylayout.button.get(0).text_Name.get(sprache);
						else
							gettext="";
							
							            
							if (Drehregler.checkrgb(mylayout.button.get(0).id_funktion))//Wenn die Funktion und der Rüc Bytewert des Wertes ein RGB Regler
								{
								
								// The vertical margin is 7.5 percent of the screen height: 1920 px
								// gives 1920 * 0.75 * 0.1 = 144 px.
								double one=height;
							    double p=1/10.;//
								double q;
								q=one*0.75*p;
									Abstand=(int)(q);
									paramTextview.setMargins(20, Abstand, 20, Abstand);
									
								
									textview.setText(gettext);
									textview.setBackgroundColor(Color.rgb(color[0],color[1],color[2]));//Setzt die Hintergrundfarbe
								}
								else
								{
									// The name, a blank line and then the value with its unit, the
									// same format the rotary listener uses when the value changes.
									gettext=gettext+"\r\n\r\n"+((ValuesDrehregler)mylayout.button.get(0)).value+" "+((ValuesDrehregler)mylayout.button.get(0)).text_fuer_Einheit;
									textview.setText(gettext);
								}
							
						
							
							
							if (mylayout.inverse==false)
								 ((LinearLayout)columnorrow[k]).addView(textview);
								 else
								 ((LinearLayout)columnorrow[j]).addView(textview);
							
							break;
						}
						else
						{
						 Spaceholder spaceholder;
						 spaceholder = new Spaceholder(getActivity());
						 spaceholder.setLayoutParams(paramButton);
						 spaceholder.setId(i);
						 
						
						 if (mylayout.inverse==false)
						 ((LinearLayout)columnorrow[k]).addView(spaceholder);
						 else
						 ((LinearLayout)columnorrow[j]).addView(spaceholder);
								
						
						 break;
						}
						}
					}//*********Switch
					
				i++;	
					
				}//*********if required
			}//*************Zählen der Elemente
		}
		
		//Dieser Abschnitt dient dazu, das das Logo und die Adresse angezeigt wird,
		//wenn keine Daten vorliegen

		//Wenn keine Niveaus da sind oder mylayout == null ist
		if (((mylayout.anzahlzeilen==0)&&(mylayout.anzahlspalten==0))||(mylayout==null))	
		{
				RelativeLayout RelativeLayout1=new RelativeLayout(getActivity());
				((LinearLayout)LinearLayoutButtonField).addView(RelativeLayout1);
				
				 ImageView logo=new ImageView(getActivity());
				
				 logo.setBackgroundResource(R.drawable.logo);
				 logo.setLayoutParams(param);
				
				 RelativeLayout1.addView(logo);
				
				 TextView linktext=new TextView(getActivity());
				 
				 // The start page shows the resource web address; other pages show the address
				 // from the page data. Linkify makes it clickable.
				 if ((mylayout==null)||((mylayout!=null)&&mylayout.isstartpage))
				 linktext.setText(this.getResources().getString(R.string.website_elsner)); //Auf der Startseite die Standardadresse
				 else
				 linktext.setText((mylayout.urlAddresse));//sonst die Adresse aus dem Json
				 
				 linktext.setTextColor(0xffffffff);
				 linktext.setLines(1);
				 linktext.setGravity(Gravity.BOTTOM|Gravity.CENTER);
				 linktext.setLayoutParams(param);
				 linktext.setLinksClickable(true);
				 Linkify.addLinks(linktext,Linkify.ALL);
				 RelativeLayout1.addView(linktext);																			
		}
		
		
		//ANDROID INFLATER
		View ViewRoomSettings = inflater.inflate(R.layout.fragment_buttonfield, container, false); //Inflate the xlm File 
		
	
		LinearLayout LayoutinLayout=(LinearLayout) ViewRoomSettings.findViewById(R.id.fragment_button);//
		LayoutinLayout.addView(LinearLayoutButtonField);//Das Layout und die Buttons werden hinzugefügt
		
		// Only grid pages get the options menu; the password page returns before this point.
		setHasOptionsMenu(true);
		
		return ViewRoomSettings; //und Rückgabe der View
    	
	}
	
	@Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater)
    {
		inflater.inflate(R.menu.setting_corlo, menu);
		Log.v("myApp","on init");
		if (mylayout.isstartpage)
		{
			
			menu.findItem(R.id.systemsettings).setVisible(false);
			menu.findItem(R.id.automatik).setVisible(false);
			super.onCreateOptionsMenu(menu, inflater); 
		}
		// Without single bits there is nothing for system settings or automatic mode to act on, so
		// both entries are hidden.
		if (mylayout.einzelbits==0)//Wenn es keine Einzelbits im Menü gibt müssen die Knöpfe Systemsetting und Automatik weg, da es keine Bits gibt die beactuiert werden könnten
		{
			menu.findItem(R.id.systemsettings).setVisible(false);
			menu.findItem(R.id.automatik).setVisible(false);
		}
		//Wenn myRoom.valuesAutomatik und derren Dimension oder die erste Zeile übersprungen wird
	    if (myRoom.valuesAutomatik==null)
	    {//Wenn es keine Automatiksettings gibt muss der Knopf auf unsichtbar gesetzt werden
		   menu.findItem(R.id.automatik).setVisible(false);
		   return;
	    }
	    else if(myRoom.valuesAutomatik.size()==0)
	    {
	    	menu.findItem(R.id.automatik).setVisible(false);
	    	return ;
	    }
	    
	    if (myRoom.valuesAutomatik.get(0)==null)
	    {
        	menu.findItem(R.id.automatik).setVisible(false);
        	return;
	    }
	    
	    // The automatic entry stays visible only if the first automatic entry is marked to be
	    // used.
	    if (!((Values_Automatik_Allg)myRoom.valuesAutomatik.get(0)).verwenden)
		menu.findItem(R.id.automatik).setVisible(false);
	    
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	// Handle item selection
        switch (item.getItemId()) 
        {
        	
        case R.id.automatik://Wenn im Optionsmenü die Automatik ausgewählt wurde
        	mSettingCallback.onAutomaticButtonSelected();
        	return true;
            
        case R.id.systemsettings://Wenn im Optionsmenü die SystemSettings ausgewählt wurden
        	 mSettingCallback.onSystemSettingButtonSelected();
        	return true;

        default:
            return super.onOptionsItemSelected(item);
        }
    }

	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
	}
	
	//Die Activity muss beide Listener implementieren
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Both listener interfaces are required; if either is missing, a ClassCastException naming
		// both is thrown from onAttach.
		try
		{
			mCallback=(OnbuttonfieldSelectedListener) activity;
			mSettingCallback=(OnSettingsbuttonListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString()+" must implement OnbuttonfieldSelectedListener and OnSettingsbuttonlistener");
		}
	}
	
	 //Events von den Buttons
	//*******************************Interfacefunktionen*********************
	// Wird ausgeworfen, wenn ein Wipper gedrückt wurde
		/**
		 * 
		 *Der Listener enthält alle Daten die zum Senden nötig sind
		 */
		public Wippe.OnWippeClicklistener Wippewasclicked=new Wippe.OnWippeClicklistener()
		{
			@Override
			public void onClick(Wippe wippe,int value,boolean type,int function,byte[] mybyte)
			{
				
				// Form 1 marks a rocker switch for the activity; the rotary control id value is
				// always 0 here.
				mCallback.onbuttonfieldSelected(wippe.getId(),0,value,1,function,mybyte);
			}
			
			@Override
			public void lockScreen(boolean lock)
			{
				mCallback.onLockScree(lock);
			}
		};//Der OnWippeClicklistener
    
		/**
		 * 
		 *Vorraussetzung ist das im pushbutton alle nötigen Daten im Button enthalten sind
		 */
		public Pushbutton.OnPushbuttonClickListener  EasyButtonwasclicked=new Pushbutton.OnPushbuttonClickListener()
	    {
			@Override
			public void onClick(Pushbutton Pushbutton,int value, boolean type,int function,byte[] bytevalue)
			{
				//Wenn ein Pushbutton gedrückt wurde
				if (type)
				mCallback.onbuttonfieldSelected(Pushbutton.getId(),0,value,0,function,bytevalue);
			}
			@Override
			public void onEditTextButtonClick(Pushbutton button,double id, String textEinheit, int id_function,boolean istEditierbar)
			{
				 // Non-editable buttons ignore the edit request.
				 if (istEditierbar)
				 mCallback.onEditTextButtonSelected(button.getId(),button.getfunction());
			}
			
			@Override
			public void onSeitenNaviClick(int seitenid)
			{
				mCallback.onSeitenNaviSelected(seitenid);
			}
			
			@Override
			public void onSystemNavi(int id_navi)
			{
				mSettingCallback.onSystemSettingButtonSelected(); //Auswählen der System Settings
			}
			
			@Override
			public void onAutomatikNavi(int id_navi)
			{
				mSettingCallback.onAutomaticButtonSelected();//Auswählen der Automatik Einstellungen
			}
			
			@Override
			public void ResetGoInIdle(Pushbutton button,boolean value)
			{
				((Values_Pushbutton)mylayout.button.get(button.getId()-1)).goInIdleAfterRelease=value;
				
			}
			
			@Override
			public void ResetDimmingStatus(Pushbutton button,boolean value)
			{
				((Values_Pushbutton)mylayout.button.get(button.getId()-1)).dimmingstatus=value;

				
			}
			
			@Override
			public void lockScreen(boolean lock)
			{
				mCallback.onLockScree(lock);
			}
	    };///************************Pushbuttonlistener


		short color[]=new short[3];
		
		  /**
		   * 
		   * Bei einer Änderung an den Drehregler							
		   */
			public Drehregler.ONCIRCULARCHANGELISTENER Drehreglerwasclicked=new Drehregler.ONCIRCULARCHANGELISTENER()
			  {
					
					@Override
					public void onProgressChanged(Drehregler DrehReglerElement,double id, boolean type,int function,short[] bytevalue)
					{
						//INFO über diese WertÄnderung wird direkt and die Activity geschickt
						//Es ist nötig das Funktion übertragen wird, da verschiedene Drehregler in einer auswahl
						//zusammengefasst werden können
						
						if (textview!=null)
						{
							if (Drehregler.checkrgb(DrehReglerElement.getFunction()))//Im Falle es ist ein RGB Regler
							{
							textview.setBackgroundColor(Color.rgb(bytevalue[0],bytevalue[1],bytevalue[2]));//Setzt die Hintergrundfarbe
							}
							else
							{
							String gettext=DrehReglerElement.gettext()+"\r\n\r\n"+DrehReglerElement.getprogress()+" "+DrehReglerElement.getEinheit();
							 
							textview.setText(gettext);
							}
						}	
							//Lese Flag aus, ob sich gerade ein Wert geändert hat.
							//Nun soll nicht das Setzen des Wertes an die Activity passieren.
							//Dieser Fall muss jedoch nur eintreten, wenn es sich um ein
							//durch den Nutzer durchgeführte Änderung handelt
							if (type&&(!alreadysenddatabetweentimespace))
							{
								if (stoptouching==false)
								{
								// Starts the 100 ms window in which further user changes of a
								// rotary control are not sent; the flag is cleared only when
								// timerDrehreglerChanged runs or the touch ends. Right after a
								// release (stoptouching true) no window is started, so the first
								// change after a new touch is sent and the next one opens the
								// window.
								mHandler.postDelayed(timerDrehreglerChanged, TIMESPACE);//gibt das Senden nach TIMESPACE wieder frei
								alreadysenddatabetweentimespace=true; 
								}
							stoptouching=false;//Finger geht wieder aufDreh, wenn man nun loslässt, soll erneut nach dem signal gesendet werden
														
							// RGB controls send three separate one-byte messages with form 2 and
							// function 0, 1 and 2 for red, green and blue, instead of the
							// control's own function. The cast to byte keeps the low eight bits,
							// so 200 is sent as the signed byte -56.
							if (Drehregler.isrgbDreierNachricht(DrehReglerElement.getFunction()))
							{
								//Senden der drei Farben
								byte shorttobyte[]=new byte[1];
								shorttobyte[0]=(byte)bytevalue[0];
								//Senden des RotWertes
								mCallback.onbuttonfieldSelected(DrehReglerElement.getId(), id,0,2,0,shorttobyte);
								shorttobyte[0]=(byte)bytevalue[1];
								//Senden GrünWert
								mCallback.onbuttonfieldSelected(DrehReglerElement.getId(), id,0,2,1,shorttobyte);
								//Senden des BlauWertes
								shorttobyte[0]=(byte)bytevalue[2];
								mCallback.onbuttonfieldSelected(DrehReglerElement.getId(), id,0,2,2,shorttobyte);
							
							}	
							else
							{
							// Each short is narrowed to its low byte, so a value above 255 loses
							// its upper bits, for example 300 becomes 44.
							byte shorttobyte[]=new byte[bytevalue.length];
							for (int i=0;i<bytevalue.length;i++)
								shorttobyte[i]=(byte)bytevalue[i];
							mCallback.onbuttonfieldSelected(DrehReglerElement.getId(), id,0,2,function,shorttobyte);
							}
							}
					}

					@Override
					public void onStopTrackingTouch()
					{
						mCallback.onactionondrehregler(false);
						// Cancels a pending window end and clears the flag, so the next touch
						// starts unthrottled; stoptouching then keeps that first change from
						// opening a new window.
						mHandler.removeCallbacks(timerDrehreglerChanged);
						alreadysenddatabetweentimespace=false;
						stoptouching=true;
						mCallback.onLockScree(false);
						
					}

					@Override
					public void onStartTrackingTouch()
					{
						// Tells the activity that editing starts and locks the screen;
						// onStopTrackingTouch undoes both.
						mCallback.onactionondrehregler(true);
						mCallback.onLockScree(true);
						
					}
			     };
			  ///**********************ONCircularChangeListener 
			
			TextView textview;

	//Gibt nach Ablauf der Wartezeit das Senden des Drehreglers wieder frei
	@SuppressLint("HandlerLeak")
	final android.os.Handler mHandler = new android.os.Handler()
	{
	        // Runs on the thread the fragment was created on, so the flag is only ever changed
	        // there.
	        @Override
	        public void handleMessage(Message m) 
	        {
	        	alreadysenddatabetweentimespace=false;
	        }
	};

	/**
	 * Posts a message rather than clearing the flag itself; the handler does the clearing, and
	 * msg.arg1 is not read.
	 */
	Runnable timerDrehreglerChanged = new Runnable() 
    {
		@Override
		public void run()
		{
		Message msg=new Message();
		msg.arg1=0;
		mHandler.sendMessage(msg);
		          	
		}
    };	
    
    /**
     * True while a send window of TIMESPACE ms is running; changes during it are not sent.
     */
    boolean alreadysenddatabetweentimespace;//Alrady send data between timespace
    /**
     * Set when a touch ends, so that the next change does not open a send window.
     */
    boolean stoptouching=false;
	
	//INTERFACE
	//Container Activity must implement this interface
	 public interface OnbuttonfieldSelectedListener 
	 {
		//Wird aufgerufen, wenn ein der Wert eines Schalters verändert wurde.	
		 public void onbuttonfieldSelected(int id_button,double id_drehregler_value,
				 int tempValue,int form,int function,byte bytevalue[]); //Bei einer Änderung an den Knöpfen
		 /**
		  * Called with the target page id from a navigation button.
		  */
		 public void onSeitenNaviSelected(int pageid); //Für navigation zwischen den Seiten
		 public void onactionondrehregler(boolean EditierenBeginn);//Wenn man mit den Drehregler abfängt
		 public void onEditTextButtonSelected(int pushbuttonID,int function);//Wenn einer der editierbaren Knöpfe ausgewählt wurde
		 /**
		  * Called with true while a control is being operated and with false when it is released.
		  */
		 public void onLockScree(boolean lock);
	}
	 

	
	 
	//INTERFACE : Container Activity must implement this interface für die Setings in der Appbar
	 public interface OnSettingsbuttonListener 
	 {
		 public void onAutomaticButtonSelected();
		 public void onSystemSettingButtonSelected();
	}
	
}
