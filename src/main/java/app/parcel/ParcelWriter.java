package app.parcel;

import app.collection.SimpleMap;

import java.lang.reflect.Method;

/**
 * Base of the keyed parcel writers. The maps are shared by a writer and the copies it makes.
 */
public abstract class ParcelWriter {
	
	
	public final SimpleMap<String, Method> methodMap;
	
	
	public final SimpleMap<String, Method> secondMethodMap;
	
	
	public final SimpleMap<String, Class> classMap;
	
	
	public ParcelWriter(SimpleMap<String, Method> methodMap, SimpleMap<String, Method> secondMethodMap, SimpleMap<String, Class> classMap) {
		this.methodMap = methodMap;
		this.secondMethodMap = secondMethodMap;
		this.classMap = classMap;
	}
	
	
	/**
	 * Starts the entry with the key.
	 */
	public abstract void beginEntry(int key);
	
	
	/**
	 * Completes the entry being written.
	 */
	public abstract void flushEntry();
	
	
	/**
	 * Moves to the entry with the key; returns whether it exists.
	 */
	public abstract boolean hasKey(int key);
	
	
	public abstract String readString();
	
	
	/**
	 * Returns a writer for a nested object at the current position.
	 */
	public abstract ParcelWriter copy();

}
