// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Null-safe parcel fields for message contents: each value is written after a presence flag, so a
 * null reads back as null and the order of fields is all that writer and reader share.
 */
public class ParcelUtils {

    private static boolean present(Parcel in) {
        return in.readInt() == 1;
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeLong(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return present(in) ? in.readString() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return present(in) ? in.readLong() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return present(in) ? in.readInt() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return present(in) ? in.<T>readParcelable(type.getClassLoader()) : null;
    }
}
