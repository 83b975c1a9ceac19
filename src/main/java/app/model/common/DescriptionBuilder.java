/*
 * Collects "key=value" strings in call order and joins them inside the object's simple class name:
 * for a Foo, add("id", 3) then add("name", "x") gives "Foo{id=3, name=x}", and no adds give
 * "Foo{}".
 */
package app.model.common;

import java.util.ArrayList;

/**
 * Builds "ClassName{key=value, key=value}" for toString.
 */
public final class DescriptionBuilder {
    public final String className;
    public final ArrayList<String> entries = new ArrayList<String>();

    public DescriptionBuilder(Object object) {
        this.className = object.getClass().getSimpleName();
    }

    public DescriptionBuilder add(String key, String value) {
        entries.add(key + "=" + value);
        return this;
    }

    public DescriptionBuilder add(String key, long value) {
        entries.add(key + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return className + "{" + String.join(", ", entries) + "}";
    }
}
