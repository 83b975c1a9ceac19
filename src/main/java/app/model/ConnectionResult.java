/*
 * Sends a connection outcome through a Parcel as tagged fields: writeToParcel writes tag 1 (error
 * code) and tag 2 (resolution intent) inside a header block, and CREATOR reads fields back by tag
 * until the block's end. A field missing from the parcel leaves errorCode at 0 and resolution at
 * null.
 */
package app.model;

import app.model.common.parcel.AbstractParcelable;
import app.resources.util.PieceNames;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of connecting to the sign-in service: an error code (0 for success) and, when the
 * user can fix the error, the intent that starts the fix.
 */
public class ConnectionResult extends AbstractParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            // The returned value is a parcel position that bounds the read loop.
            int end = PieceNames.readHeader(parcel);
            int errorCode = 0;
            PendingIntent resolution = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each header pick the field; the whole header is passed to the
                // readers.
                switch (65535 & header) {
                    case 1:
                        errorCode = PieceNames.readInt(parcel, header);
                        break;
                    case 2:
                        resolution = PieceNames.<PendingIntent>readParcelable(parcel, header, PendingIntent.CREATOR);
                        break;
                    default:
                        // Unknown tags are skipped, so a parcel carrying extra fields still reads.
                        PieceNames.skipUnknown(parcel, header);
                        break;
                }
            }
            PieceNames.finishRead(parcel, end);
            return new ConnectionResult(errorCode, resolution);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int errorCode;
    public final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned start is handed to finishWrite to close the block opened here.
        int start = PieceNames.beginHeader(out);
        PieceNames.writeInt(out, 1, errorCode);
        PieceNames.writeParcelable(out, 2, resolution, flags, false);
        PieceNames.finishWrite(out, start);
    }
}
