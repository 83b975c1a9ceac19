package app.resources.util;

import app.model.common.DescriptionBuilder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Argument checks and the field-tagged parcel format.
 *
 * Every field starts with a header int: the low 16 bits hold the field id, the high 16 bits the
 * size of the field's data in bytes. When the high bits are 65535 the size follows as the next
 * int instead. Fixed-size fields (int, long) use the short form; strings and parcelables use the
 * long form, whose size slot is written as 0 and filled in by finishWrite. A whole object is
 * written the same way as one field with the id OBJECT_ID, so its size tells where it ends and
 * fields can be read in any order, unknown ones skipped.
 */
public final class PieceNames {

  /**
   * Field id of the header in front of a whole object.
   */
  private static final int OBJECT_ID = 0x5A17;

  /**
   * High 16 bits of a header whose size follows as a separate int.
   */
  private static final int LONG_SIZE = 0xFFFF0000;

  private PieceNames() {
  }

  /**
   * Throws a NullPointerException with the message if the reference is null.
   */
  public static <T> T checkNotNull(T reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
    return reference;
  }

  /**
   * Throws a NullPointerException if the reference is null.
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException("null reference");
    }
    return reference;
  }

  /**
   * Throws an IllegalStateException with the message if the state does not hold.
   */
  public static void checkState(boolean state, String message) {
    if (!state) {
      throw new IllegalStateException(message);
    }
  }

  /**
   * Starts a builder for "ClassName{key=value, ...}".
   */
  public static DescriptionBuilder describe(Object object) {
    return new DescriptionBuilder(object);
  }

  // ---- writing ----

  /**
   * Writes a long-form header for the field and returns the position where its data starts.
   */
  private static int beginField(Parcel parcel, int id) {
    parcel.writeInt(LONG_SIZE | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  /**
   * Starts an object; the returned position is passed to finishWrite.
   */
  public static int beginHeader(Parcel parcel) {
    return beginField(parcel, OBJECT_ID);
  }

  public static int beginWrite(Parcel parcel) {
    return beginHeader(parcel);
  }

  /**
   * Fills in the size slot in front of start with the number of bytes written since.
   */
  public static void finishWrite(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void writeInt(Parcel parcel, int id, int value) {
    parcel.writeInt(4 << 16 | id);
    parcel.writeInt(value);
  }

  public static void writeIntField(Parcel parcel, int id, int value) {
    writeInt(parcel, id, value);
  }

  public static void writeLongField(Parcel parcel, int id, long value) {
    parcel.writeInt(8 << 16 | id);
    parcel.writeLong(value);
  }

  /**
   * A null string is written as an empty field when writeNull is set, else left out.
   */
  public static void writeStringField(Parcel parcel, int id, String value, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        parcel.writeInt(id);
      }
      return;
    }
    int start = beginField(parcel, id);
    parcel.writeString(value);
    finishWrite(parcel, start);
  }

  /**
   * A null value is written as an empty field when writeNull is set, else left out.
   */
  public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        parcel.writeInt(id);
      }
      return;
    }
    int start = beginField(parcel, id);
    value.writeToParcel(parcel, flags);
    finishWrite(parcel, start);
  }

  // ---- reading ----

  /**
   * Returns the data size of the field whose header was just read, reading the extra size int
   * of a long-form header.
   */
  private static int readSize(Parcel parcel, int header) {
    if ((header & LONG_SIZE) == LONG_SIZE) {
      return parcel.readInt();
    }
    return header >>> 16;
  }

  /**
   * Reads an object header and returns the position where the object's data ends.
   */
  public static int readHeader(Parcel parcel) {
    int header = parcel.readInt();
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    if ((header & 65535) != OBJECT_ID) {
      throw new IllegalStateException("Expected object header, got 0x" + Integer.toHexString(header));
    }
    return start + size;
  }

  public static int readHeaderEnd(Parcel parcel) {
    return readHeader(parcel);
  }

  /**
   * Throws if the object's fields did not end exactly at end.
   */
  public static void finishRead(Parcel parcel, int end) {
    if (parcel.dataPosition() != end) {
      throw new IllegalStateException("Object should end at " + end + ", read up to " + parcel.dataPosition());
    }
  }

  public static void ensureAtEnd(Parcel parcel, int end) {
    finishRead(parcel, end);
  }

  public static void skipUnknown(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  public static void skipField(Parcel parcel, int header) {
    skipUnknown(parcel, header);
  }

  /**
   * Throws if the field does not hold exactly the expected number of bytes.
   */
  private static void checkSize(Parcel parcel, int header, int expected) {
    int size = readSize(parcel, header);
    if (size != expected) {
      throw new IllegalStateException("Field " + (header & 65535) + " has size " + size + ", expected " + expected);
    }
  }

  public static int readInt(Parcel parcel, int header) {
    checkSize(parcel, header, 4);
    return parcel.readInt();
  }

  public static int readIntField(Parcel parcel, int header) {
    return readInt(parcel, header);
  }

  public static long readLongField(Parcel parcel, int header) {
    checkSize(parcel, header, 8);
    return parcel.readLong();
  }

  /**
   * An empty field reads as null.
   */
  public static String readStringField(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    if (size == 0) {
      return null;
    }
    int start = parcel.dataPosition();
    String value = parcel.readString();
    parcel.setDataPosition(start + size);
    return value;
  }

  /**
   * An empty field reads as null.
   */
  public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    int size = readSize(parcel, header);
    if (size == 0) {
      return null;
    }
    int start = parcel.dataPosition();
    T value = creator.createFromParcel(parcel);
    parcel.setDataPosition(start + size);
    return value;
  }

  public static <T extends Parcelable> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    return readParcelable(parcel, header, creator);
  }

  /**
   * Reads a field holding a list written by Parcel.writeTypedList. An empty field reads as null.
   */
  public static <T> ArrayList<T> readTypedListField(Parcel parcel, int header, Parcelable.Creator<T> creator) {
    int size = readSize(parcel, header);
    if (size == 0) {
      return null;
    }
    int start = parcel.dataPosition();
    ArrayList<T> value = parcel.createTypedArrayList(creator);
    parcel.setDataPosition(start + size);
    return value;
  }
}
