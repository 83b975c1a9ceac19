/*
 * Carries a status code, a ConnectionResult and an ExtraData across a Parcel. writeToParcel tags
 * each value with a field id of 1, 2 or 3, and ResultParcelCreator reads those ids back to rebuild
 * an instance through the three-argument constructor.
 */
package app.parcel.result;

import app.model.common.ExtraData;
import app.model.ConnectionResult;
import app.model.common.parcel.AbstractParcelable;
import app.resources.util.PieceNames;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains an int code, a connection result and extra data.
 */
public final class ResultParcel extends AbstractParcelable {
  /**
   * Parcel readers look up this public static CREATOR field to unmarshal instances, so its name
   * and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<ResultParcel> CREATOR = (Parcelable.Creator<ResultParcel>) new ResultParcelCreator();
  
  public final int statusCode;
  public final ConnectionResult connectionResult;
  public final ExtraData extraData;

  public ResultParcel() {
    // Defaults are status 1, a new ConnectionResult built from 8 and null, and no extra data.
    this(1, new ConnectionResult(8, null), (ExtraData) null);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The value from beginHeader must be passed to finishWrite after the last field, and the ids 1
    // to 3 must match the cases in ResultParcelCreator.
    int start = PieceNames.beginHeader(out);
    PieceNames.writeInt(out, 1, statusCode);
    PieceNames.writeParcelable(out, 2, connectionResult, flags, false);
    PieceNames.writeParcelable(out, 3, extraData, flags, false);
    PieceNames.finishWrite(out, start);
  }

  public ResultParcel(int statusCode, ConnectionResult connectionResult, ExtraData extraData) {
    this.statusCode = statusCode;
    this.connectionResult = connectionResult;
    this.extraData = extraData;
  }
  
  public final ConnectionResult getConnectionResult() {
    return this.connectionResult;
  }
  
  public final ExtraData getExtraData() {
    return this.extraData;
  }
}
