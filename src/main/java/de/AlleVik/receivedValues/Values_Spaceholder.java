/*
 * Defines an Element subtype that adds no fields. It passes id_button, which starts at 3, to the
 * Element constructor, and its Parcel round trip goes entirely through super(in) and
 * super.writeToParcel.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

public class Values_Spaceholder extends Element{

    /**
     * Package-visible and not final, so a change made elsewhere in the package alters the value
     * passed by instances created afterwards.
     */
    static int id_button = 3;

    public Values_Spaceholder() {
        super(id_button);
    }

    private Values_Spaceholder(Parcel in) {
        super(in);
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    public static final Parcelable.Creator<Values_Spaceholder> CREATOR = new Parcelable.Creator<Values_Spaceholder>() {
        public Values_Spaceholder createFromParcel(Parcel in) {
            return new Values_Spaceholder(in);
        }

        public Values_Spaceholder[] newArray(int size) {
            return new Values_Spaceholder[size];
        }
    };
}
