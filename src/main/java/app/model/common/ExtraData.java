/*
 * Carries a Bundle of extras through a parcel in the field-tagged format. writeToParcel wraps
 * field 1 in an object header whose size slot is patched once the field is written. CREATOR reads
 * that header and collects field 1 until the recorded end, skipping any other field. It then
 * throws unless reading stopped exactly there.
 */
package app.model.common;

import app.model.common.parcel.AbstractParcelable;
import app.resources.util.PieceNames;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra values sent along with a result.
 */
public final class ExtraData extends AbstractParcelable {
    public static final Parcelable.Creator<ExtraData> CREATOR = new Parcelable.Creator<ExtraData>() {
        @Override
        public ExtraData createFromParcel(Parcel parcel) {
            int end = PieceNames.readHeader(parcel);
            Bundle extras = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (65535 & header) {
                    case 1:
                        // After Bundle.CREATOR reads, the position is moved to the field's
                        // recorded end, so the loop stays aligned.
                        extras = PieceNames.<Bundle>readParcelable(parcel, header, Bundle.CREATOR);
                        break;
                    default:
                        PieceNames.skipUnknown(parcel, header);
                        break;
                }
            }
            PieceNames.finishRead(parcel, end);
            return new ExtraData(extras);
        }

        @Override
        public ExtraData[] newArray(int size) {
            return new ExtraData[size];
        }
    };

    public final Bundle extras;

    public ExtraData(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = PieceNames.beginHeader(out);
        // With writeNull false a null bundle is left out, so the reader never sees field 1 and
        // extras reads back as null.
        PieceNames.writeParcelable(out, 1, extras, flags, false);
        PieceNames.finishWrite(out, start);
    }
}
