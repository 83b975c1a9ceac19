/*
 * Holds a name paired with a version number, with equality, hashing and text built from the name
 * and the effective version that getVersion returns. getVersion falls back to the int field when
 * the long field is -1, so equals, hashCode, toString and the parcel all see one resolved value.
 * writeToParcel stores three numbered fields that the CREATOR reads back.
 */
package app.model;

import app.model.common.DescriptionBuilder;
import app.resources.util.PieceNames;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class NamedVersion extends app.model.common.parcel.ParcelableBase {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator();
    /**
     * Still written to the parcel as field 2; inside this class it is read only by getVersion's
     * fallback.
     */
    @Deprecated
    public final int legacyVersion;
    public final String name;
    public final long version;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) obj;
            // Names match when both are null or equal; versions are compared resolved, so
            // NamedVersion("a", 5, -1) equals NamedVersion("a", 0, 5), since both give 5.
            return ((this.name != null && this.name.equals(namedVersion.name)) || (this.name == null && namedVersion.name == null)) && getVersion() == namedVersion.getVersion();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same pair that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public String toString() {
        DescriptionBuilder description = PieceNames.describe(this);
        description.add("name", this.name);
        description.add("version", getVersion());
        return description.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int start = PieceNames.beginWrite(parcel);
        PieceNames.writeStringField(parcel, 1, this.name, false);
        PieceNames.writeIntField(parcel, 2, this.legacyVersion);
        // Field 3 carries the resolved version, so an unset -1 goes out as the int value.
        PieceNames.writeLongField(parcel, 3, getVersion());
        PieceNames.finishWrite(parcel, start);
    }

    public NamedVersion(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    // A version of -1 means unset; the deprecated int version is used then.
    public long getVersion() {
        // For example, version -1 with legacyVersion 3 gives 3, while version 0 gives 0 and
        // ignores legacyVersion.
        return this.version == -1 ? this.legacyVersion : this.version;
    }
}
