/*
 * Writes and reads keyed entries in a Parcel, each laid out as a total-size int, a key int and
 * then the payload. beginEntry writes a placeholder size that flushEntry patches. hasKey walks the
 * entry headers from readOffset using those sizes, and copy makes a nested writer bounded by the
 * current entry.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.SimpleMap;
import app.text.StringHelper;

import java.lang.reflect.Method;

public class SizedParcelWriter extends ParcelWriter {
	
	
	public final Parcel parcel;
	
	
	public final int startPosition;
	
	
	public final int endPosition;
	
	
	public final String prefix;
	
	
	/**
	 * Header position of each key written, used later to patch that entry's size.
	 */
	public final SparseIntArray positions = new SparseIntArray();
	
	
	public int pendingKey = -1;
	
	
	public int readOffset = 0;
	
	
	/**
	 * Key of the entry header read most recently, or -1 before any has been read.
	 */
	public int currentKey = -1;
	
	
	public SizedParcelWriter(Parcel parcel) {
		this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
				new SimpleMap<String, Method>(),
				new SimpleMap<String, Method>(),
				new SimpleMap<String, Class>());
	}
	
	
	public SizedParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, SimpleMap<String, Method> methodMap, SimpleMap<String, Method> secondMethodMap, SimpleMap<String, Class> classMap) {
		super(methodMap, secondMethodMap, classMap);
		this.parcel = parcel;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.readOffset = startPosition;
		this.prefix = prefix;
	}
	
	
	@Override
	public void beginEntry(int key) {
		flushEntry();
		pendingKey = key;
		int headerPosition = parcel.dataPosition();
		positions.put(key, headerPosition);
		// Placeholder size, overwritten by flushEntry once the payload length is known.
		parcel.writeInt(0);
		parcel.writeInt(key);
	}
	
	
	@Override
	public void flushEntry() {
		if (pendingKey >= 0) {
			int headerPosition = positions.get(pendingKey);
			int endPosition = parcel.dataPosition();
			parcel.setDataPosition(headerPosition);
			// The size counts the 8 header bytes: a header at 100 with a 12-byte payload ends at
			// 120 and stores 20.
			parcel.writeInt(endPosition - headerPosition);
			parcel.setDataPosition(endPosition);
		}
	}
	
	
	@Override
	public boolean hasKey(int key) {
		while (readOffset < endPosition) {
			if (currentKey == key) {
				return true;
			}
			// Keys are compared as decimal strings, so entries must be in that order: 10 sorts
			// before 9.
			if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
				return false;
			}
			parcel.setDataPosition(readOffset);
			int dataSize = parcel.readInt();
			currentKey = parcel.readInt();
			readOffset = readOffset + dataSize;
		}
		return currentKey == key;
	}
	
	
	@Override
	public String readString() {
		return parcel.readString();
	}
	
	
	@Override
	public ParcelWriter copy() {
		return new SizedParcelWriter(
				parcel,
				parcel.dataPosition(),
				readOffset == startPosition? endPosition : readOffset,
				StringHelper.appendTwoStrings(
						new StringBuilder(),
						prefix, "  "
				),
				methodMap,
				secondMethodMap,
				classMap
		);
	}

}
