/*
 * Rebuilds a NamedVersion from a parcel in the field-tagged format. It reads the object header to
 * learn where the object ends, then reads field headers until that position and dispatches on the
 * field id. Unknown ids are skipped by their recorded size, and the final check throws unless
 * reading stopped exactly at the object's end.
 */
package app.model;

import app.resources.util.PieceNames;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back the fields NamedVersion.writeToParcel writes: 1 name, 2 legacy version, 3 version.
 */
public class NamedVersionCreator implements Parcelable.Creator<NamedVersion> {
    @Override
    public NamedVersion createFromParcel(Parcel parcel) {
        int end = PieceNames.readHeaderEnd(parcel);
        String name = null;
        int legacyVersion = 0;
        // An absent version field stays unset (-1).
        long version = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; the read helpers take the size from
            // the high bits and check or use it.
            switch (65535 & header) {
                case 1:
                    name = PieceNames.readStringField(parcel, header);
                    break;
                case 2:
                    legacyVersion = PieceNames.readIntField(parcel, header);
                    break;
                case 3:
                    version = PieceNames.readLongField(parcel, header);
                    break;
                default:
                    PieceNames.skipField(parcel, header);
                    break;
            }
        }
        PieceNames.ensureAtEnd(parcel, end);
        return new NamedVersion(name, legacyVersion, version);
    }

    @Override
    public NamedVersion[] newArray(int size) {
        return new NamedVersion[size];
    }
}
