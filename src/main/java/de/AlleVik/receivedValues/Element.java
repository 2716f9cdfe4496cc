package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable. A Parcel is read back strictly in write order, so writeToParcel and Element(Parcel)
 * must list the same fields in the same order.
 */
public class Element implements Parcelable
{
	// 10 Byte lang
	//Individuelle IDs werden er Verständlichkeit halber in den Resourcen gespeichert.
	//Erkläre hier nur ihre Bedeutung.
	public int idElementCorloNorm;// 2 Byte
								  // Gibt an wofür der Wert des Feldes "value" verwendet wird. [z.B.Rollladen1Hoch/Runter; Temperatur; Helligkeit...]
								  // Warum nicht einfach ein String? -> Unterstützung verschiedener Sprachen möglich!
	public double value; // 4 Byte
	public int id_button; // 2 Byte
						  
	public List<String> text_Name;  //Liste der BeschriftungsSprachen für das Element
									//TEXT_NAME[0] = Deutsch,[1] = Englisch ...
	public int id_funktion; // 2 Byte -> Funktion 1.Ebene [Allgemein; Kanal1; ... ] wird benötigt um gleiche Beschriftungen, die nicht der gleichen Taste angehören zu unterscheiden!
							// e.g. Temperatur des Raums
							//		Außentemperatur [id_funktion: Allgemein]
							//		Temperatur des Raums für Kanal1 [id_funktion: Kanal 1]
	public String text_fuer_Einheit; //Feld für Text, der als Einheit-Feld verwendet werden kann. [z.B. "°C"]
	public int status;  // Enthält verschiedene Stati (Wird z.B. für LED-Indiktoren auf Elements verwendet oder auch als Combobox- Index.)

	public Element ()
	{
		text_Name = new ArrayList<String>();
	}

	public Element(int id_button)
	{
		super();
		this.id_button = id_button;
		text_Name = new ArrayList<String>();
	}

	@Override
	public int describeContents()
	{
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// Keep this sequence identical to the reads in Element(Parcel), or every later field is
		// read from the wrong position.
		out.writeInt(idElementCorloNorm);
		out.writeDouble(value);
		out.writeInt(id_button);
		out.writeList(text_Name);
		out.writeInt(id_funktion);
		out.writeString(text_fuer_Einheit);
		out.writeInt(status);
	}
	public Element(Parcel in)
	{
		// readList fills an existing list, so text_Name must be created here before reading.
		this();

		idElementCorloNorm = in.readInt();
		value = in.readDouble();
		id_button = in.readInt();
		in.readList(text_Name, String.class.getClassLoader());
		id_funktion = in.readInt();
		text_fuer_Einheit = in.readString();
		status = in.readInt();
	}

	public static final Creator<Element> CREATOR = new Creator<Element>()
	{
		public Element createFromParcel(Parcel in)
		{
		return new Element(in);
		}

		public Element[] newArray(int size)
		{
		return new Element[size];
		}
	};
}
