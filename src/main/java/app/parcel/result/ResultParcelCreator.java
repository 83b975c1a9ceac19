/*
 * Rebuilds a ResultParcel from a Parcel by reading tagged fields in any order up to the end
 * position from PieceNames.readHeader, then calls the three-argument constructor. newArray
 * supplies typed arrays for Parcel array reads.
 */
package app.parcel.result;

import app.model.common.ExtraData;
import app.model.ConnectionResult;
import app.resources.util.PieceNames;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used to fill a ResultParcel properties. 
 */
public final class ResultParcelCreator implements Parcelable.Creator<ResultParcel> {
  @Override
  public ResultParcel createFromParcel(Parcel parcel) {
    int end = PieceNames.readHeader(parcel);
    // Fields absent from the parcel keep these defaults: a status of 0 and null references.
    int statusCode = 0;
    ConnectionResult connectionResult = null;
    ExtraData extraData = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      // Only the low 16 bits of the header select the field, so a header of 0x00010002 is handled
      // as id 2. Ids other than 1 to 3 are skipped, so unknown fields are passed over.
      switch (65535 & header) {
        case 1:
          statusCode = PieceNames.readInt(parcel, header);
          break;
        case 2:
          connectionResult = PieceNames.<ConnectionResult>readParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 3:
          extraData = PieceNames.<ExtraData>readParcelable(parcel, header, ExtraData.CREATOR);
          break;
        default:
          PieceNames.skipUnknown(parcel, header);
          break;
      }
    }
    // finishRead gets the same end position that bounded the loop.
    PieceNames.finishRead(parcel, end);
    return new ResultParcel(statusCode, connectionResult, extraData);
  }

  @Override
  public ResultParcel[] newArray(int size) {
    return new ResultParcel[size];
  }
}
