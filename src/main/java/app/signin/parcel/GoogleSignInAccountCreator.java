/*
 * Rebuilds a GoogleSignInAccount from a Parcel laid out as header-tagged fields. createFromParcel
 * first reads where this object's data ends, then loops reading one int header per field, picks a
 * typed reader from the header's id and skips ids it does not know. After the loop it checks the
 * position against the end before calling the twelve-argument constructor. Fields missing from the
 * parcel keep their defaults: 0 for the int and the long, null for the rest.
 */
package app.signin.parcel;

import app.resources.util.PieceNames;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int field1 = 0;
        // Bounds the loop, so reading stops at this object's data and does not run into whatever
        // follows in the parcel.
        int end = PieceNames.readHeaderEnd(parcel);
        ArrayList scopes = null;
        String field11 = null;
        String field9 = null;
        String field7 = null;
        Uri uri = null;
        String field5 = null;
        String field4 = null;
        long field8 = 0;
        String field3 = null;
        String field2 = null;
        String field12 = null;
        // Fields may come in any order, and if an id repeats, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header hold the field id.
            switch (65535 & readInt) {
                case 1:
                    field1 = PieceNames.readIntField(parcel, readInt);
                    break;
                case 2:
                    field2 = PieceNames.readStringField(parcel, readInt);
                    break;
                case 3:
                    field3 = PieceNames.readStringField(parcel, readInt);
                    break;
                case 4:
                    field4 = PieceNames.readStringField(parcel, readInt);
                    break;
                case 5:
                    field5 = PieceNames.readStringField(parcel, readInt);
                    break;
                case 6:
                    uri = PieceNames.readParcelableField(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    field7 = PieceNames.readStringField(parcel, readInt);
                    break;
                case 8:
                    field8 = PieceNames.readLongField(parcel, readInt);
                    break;
                case 9:
                    field9 = PieceNames.readStringField(parcel, readInt);
                    break;
                case 10:
                    scopes = PieceNames.readTypedListField(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    field11 = PieceNames.readStringField(parcel, readInt);
                    break;
                case 12:
                    field12 = PieceNames.readStringField(parcel, readInt);
                    break;
                default:
                    // Ids this creator does not know are passed over, so a parcel carrying extra
                    // fields still decodes.
                    PieceNames.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks, after the loop, that reading stopped at the end position recorded before the
        // loop.
        PieceNames.ensureAtEnd(parcel, end);
        // Arguments follow the field ids 1 to 12 in order, with uri in slot 6 and scopes in slot
        // 10.
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
