/*
 * Writes parcelables into a Parcel and reads them back through their creators, checking that each
 * field survives. ResultParcel and NamedVersion write themselves, while the GoogleSignInAccount
 * parcel is built field by field with PieceNames to test how the reader handles field order,
 * nulls, an unknown id and a hand-written list. Each case rewinds with setDataPosition(0) before
 * reading, because writing leaves the position at the end.
 */
package app.parcel.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import app.model.ConnectionResult;
import app.model.NamedVersion;
import app.model.common.ExtraData;
import app.resources.util.PieceNames;
import app.signin.parcel.GoogleSignInAccountCreator;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

  @Test
  public void resultParcel() {
    Bundle extras = new Bundle();
    extras.putString("key", "value");
    Parcel parcel = Parcel.obtain();
    new ResultParcel(7, new ConnectionResult(8, null), new ExtraData(extras)).writeToParcel(parcel, 0);
    parcel.writeInt(12345); // whatever follows the object must stay unread
    parcel.setDataPosition(0);
    ResultParcel read = ResultParcel.CREATOR.createFromParcel(parcel);
    assertEquals(7, read.statusCode);
    assertEquals(8, read.getConnectionResult().errorCode);
    assertNull(read.getConnectionResult().resolution);
    assertEquals("value", read.getExtraData().extras.getString("key"));
    assertEquals(12345, parcel.readInt());

    // A fresh Parcel is used so that no bytes are left over from the first case; the no-argument
    // ResultParcel reads back with status 1 and no extra data.
    parcel = Parcel.obtain();
    new ResultParcel().writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    read = ResultParcel.CREATOR.createFromParcel(parcel);
    assertEquals(1, read.statusCode);
    assertNull(read.getExtraData());
  }

  @Test
  public void namedVersion() {
    Parcel parcel = Parcel.obtain();
    new NamedVersion("feature", 3, 42L).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    NamedVersion read = NamedVersion.CREATOR.createFromParcel(parcel);
    assertEquals("feature", read.name);
    assertEquals(3, read.legacyVersion);
    assertEquals(42L, read.version);
    // toString shows name and version but not legacyVersion, so the 3 is absent from the expected
    // text.
    assertEquals("NamedVersion{name=feature, version=42}", read.toString());
  }

  @Test
  public void googleSignInAccount() {
    Parcel parcel = Parcel.obtain();
    int start = PieceNames.beginWrite(parcel);
    // Field 8 is written before field 1, so the reader must place fields by their id and not by
    // their position.
    PieceNames.writeLongField(parcel, 8, 99L);
    PieceNames.writeIntField(parcel, 1, 5);
    PieceNames.writeStringField(parcel, 2, "id", false);
    // A null string with the flag set still writes a field, which reads back as null; field 4 is
    // never written and also reads as null.
    PieceNames.writeStringField(parcel, 3, null, true);
    PieceNames.writeStringField(parcel, 12, "last", false);
    PieceNames.writeParcelable(parcel, 6, Uri.parse("https://example.com/photo"), 0, false);
    // Id 40 matches none of the asserted fields, and the list written after it still reads
    // correctly, so the reader skips the unknown field by its size.
    PieceNames.writeStringField(parcel, 40, "unknown field", false);
    // field 10, a typed list, in the long form: header, size slot, data
    parcel.writeInt(0xFFFF0000 | 10);
    // The size slot holds 0 until finishWrite is called with listStart, the position just after
    // the slot.
    parcel.writeInt(0);
    int listStart = parcel.dataPosition();
    parcel.writeTypedList(Arrays.asList(new Scope("profile"), new Scope("email")));
    PieceNames.finishWrite(parcel, listStart);
    // This closes the object begun by beginWrite and comes after the list's finishWrite, so the
    // outer size covers the whole list.
    PieceNames.finishWrite(parcel, start);
    parcel.setDataPosition(0);

    GoogleSignInAccount read = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel);
    assertEquals(5, read.field1);
    assertEquals("id", read.field2);
    assertNull(read.field3);
    assertNull(read.field4);
    assertEquals(Uri.parse("https://example.com/photo"), read.uri);
    assertEquals(99L, read.field8);
    assertEquals("last", read.field12);
    ArrayList scopes = read.scopes;
    assertEquals(2, scopes.size());
    assertEquals("email", ((Scope) scopes.get(1)).scopeUri);
  }
}
