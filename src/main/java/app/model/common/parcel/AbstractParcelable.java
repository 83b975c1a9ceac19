package app.model.common.parcel;

/**
 * Base of parcelables that write their fields with the field-tagged format; subclasses write
 * them in writeToParcel.
 */
public abstract class AbstractParcelable extends ParcelableBase {
}
