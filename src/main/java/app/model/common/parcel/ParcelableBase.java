package app.model.common.parcel;

import android.os.Parcelable;

/**
 * Base of parcelables that write their fields with the field-tagged format; subclasses write
 * them in writeToParcel.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
