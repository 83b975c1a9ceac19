// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.f.i;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An invitation to a room, from the participant who made the room.
 */
public class a_2 implements Parcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            return new a_2(id, new d(parcel.readString(), parcel.readString(), parcel.readString()));
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    private final String id;
    private final d inviter;

    public a_2(String id, d inviter) {
        this.id = id;
        this.inviter = inviter;
    }

    // invitation id
    public String g() {
        return id;
    }

    // the inviter
    public d e() {
        return inviter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(inviter.A());
        out.writeString(inviter.playerId);
        out.writeString(inviter.getDisplayName());
    }
}
