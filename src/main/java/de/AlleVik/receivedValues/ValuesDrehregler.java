/*
 * An Element subclass with several numeric fields and two display flags. It passes the id 2 to the
 * parent and is parcelled by appending its own fields after the parent's. requestValue maps
 * id_funktion and a row number to a small code, returning -99 when no rule applies.
 */
package de.AlleVik.receivedValues;

import android.os.Parcel;
import android.os.Parcelable;

public class ValuesDrehregler extends Element
{
    /**
     * Passed to the Element constructor by the public constructor.
     */
    static final int id_button = 2;

    public int faktorA;
    public int faktorB;
    public double aufloesung;
    public double minvalue;
    public double maxvalue;
    public int id_background;
    public boolean anzeigeinspaceholder;    // Default false
    public boolean anzeigeinmitte;            // Default false

    /**
     * In the first case group, row 0 gives -99 and every other row gives 0. For 15, row 0 gives 1,
     * row 1 gives 2, row 2 gives -99 and any other row gives 0. All other ids give -99. For
     * example, id_funktion 15 with row 1 passes the first two tests and returns 2 at the third.
     */
    public int requestValue(int row)
    {
        switch (id_funktion)
        {
            case 10:
            case 16:
            case 20:
            case 25:
            case 30:
            case 35:
            case 40:
            case 45:
            case 50:
            case 55:
            case 60:
                if (row != 0)
                    return 0;
                break;

            case 15:
                if (row != 0 && row != 1 && row != 2)
                    return 0;
                if (row != 1 && row != 2)
                    return 1;
                if (row != 2)
                    return 2;
                break;

            default:
                break;
        }
        return -99;
    }

    /**
     * Page creates each one with 0; the value is stored in the inherited idElementCorloNorm.
     */
    public ValuesDrehregler(int ptr)
    {
        super(id_button);
        idElementCorloNorm = ptr;
    }

    // ===================================================================================================================
    // Parcelling
    // ===================================================================================================================

    private ValuesDrehregler(Parcel in)
    {
        // The parent's fields are read first because writeToParcel calls super before writing its
        // own, and the order below must match it field by field.
        super(in);
        faktorA = in.readInt();
        faktorB = in.readInt();
        aufloesung = in.readDouble();
        minvalue = in.readDouble();
        maxvalue = in.readDouble();
        id_background = in.readInt();
        anzeigeinspaceholder = in.readInt() != 0;
        anzeigeinmitte = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeInt(faktorA);
        dest.writeInt(faktorB);
        dest.writeDouble(aufloesung);
        dest.writeDouble(minvalue);
        dest.writeDouble(maxvalue);
        dest.writeInt(id_background);
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt((anzeigeinspaceholder == true) ? 1 : 0);
        dest.writeInt((anzeigeinmitte == true) ? 1 : 0);
    }

    /**
     * Lets readList in Page recreate this subclass, not only the parent type, from a parcel.
     */
    public static final Parcelable.Creator<ValuesDrehregler> CREATOR = new Parcelable.Creator<ValuesDrehregler>()
    {
        @Override
        public ValuesDrehregler createFromParcel(Parcel source)
        {
            return new ValuesDrehregler(source);
        }

        @Override
        public ValuesDrehregler[] newArray(int size)
        {
            return new ValuesDrehregler[size];
        }
    };
}
