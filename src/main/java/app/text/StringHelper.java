/*
 * Static one-line helpers that append a value to a caller-owned StringBuilder or StringBuffer and
 * usually return the builder's full text, plus a few small numeric, parsing, locale and file
 * checks. Each builder passed in is changed in place, so its earlier contents show up in every
 * returned string. Several helpers do an append as a side effect and return an unrelated argument
 * or sum, so callers must use both effects.
 */
package app.text;

import app.board.MoveTextWriter;
import app.game.BoardState;
import app.game.GameSettings;
import app.resources.PieceNames;

import android.content.Context;
import android.content.res.Resources;

import android.app.Fragment;

import com.EvteRia.EvteRiaActivity;

import java.io.File;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * Returns the Byte unboxed, so a null value throws NullPointerException after the append has
     * already happened.
     */
    public static byte appendStringResource(Resources resources, int resId, StringBuilder builder, Byte value) {
        builder.append(resources.getString(resId));
        return value;
    }

    public static char charFromEnd(StringBuffer buffer, int indexFromEnd) {
        // indexFromEnd 1 gives the last character: "abc" with 1 reads charAt(2), which is 'c'.
        // With 0 it reads charAt(3), which is out of range and throws.
        return buffer.charAt(buffer.length() - indexFromEnd);
    }

    public static double sqrtPowerSum(double value, double power, double addend) {
        // For example, value 3, power 2 and addend 16 give sqrt(9 + 16) = 5.
        return Math.sqrt(Math.pow(value, power) + addend);
    }

    public static int absDifference(Byte value, int value2) {
        // value is unboxed, so null throws. For example, value 7 and value2 3 give |3 - 7| = 4.
        return Math.abs(value2 - value);
    }

    public static int lengthPlus(String str, int initial) {
        // String.valueOf turns null into "null", so a null str counts as length 4.
        return String.valueOf(str).length() + initial;
    }

    public static int appendCharAndSum(String str, int index, StringBuffer buffer, int count, int value) {
        buffer.append(str.charAt(index));
        // The appended character and the returned sum do not depend on each other.
        return count + value;
    }

    public static Float parseFloat(StringBuffer buffer) {
        // Throws NumberFormatException when the buffer's text is not a float.
        return Float.parseFloat(buffer.toString());
    }

    public static String appendFilesDir(Context context, StringBuilder builder, String suffix) {
        builder.append(context.getFilesDir());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFirstItem(BoardState.PieceType pieceType, StringBuilder builder) {
        builder.append(PieceNames.nameOf(pieceType));
        return builder.toString();
    }

    public static String appendDirectionText(BoardState.Orientation direction, StringBuilder builder) {
        builder.append(MoveTextWriter.directionText(direction));
        return builder.toString();
    }

    public static String appendOffsetValueToString(Byte value, int offset, StringBuilder builder, String suffix) {
        // The offset is added before formatting, so value 5 with offset 1 appends "6".
        builder.append(Integer.toString(value + offset));
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // Uses the fragment's toString, and a null fragment shows as "null".
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String appendValue(StringBuilder builder, Byte value, String suffix) {
        // Appends the Byte as an Object, so null appears as the text "null".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFloat(StringBuilder builder, Float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static Locale createLocale(String language, String country, GameSettings settings, String key, StringBuffer buffer) {
        // The returned Locale does not depend on the settings call; settings, key and buffer are
        // only passed through to appendSetting.
        Locale locale = new Locale(language, country);
        settings.appendSetting(key, buffer);
        return locale;
    }

    public static void applyAll(EvteRiaActivity activity, int v1, int v2, int v3, int v4) {
        // Calls apply four times, in argument order from v1 to v4.
        activity.apply(v1);
        activity.apply(v2);
        activity.apply(v3);
        activity.apply(v4);
    }

    public static void appendValueAndResource(StringBuilder builder, int value, Resources resources, int resId) {
        builder.append(value);
        builder.append(resources.getString(resId));
    }

    public static void appendStringsTo(StringBuilder builder, String first, String second, StringBuffer buffer) {
        builder.append(first);
        builder.append(second);
        // The buffer receives the builder's whole text, including anything it held before first
        // was appended.
        buffer.append(builder.toString());
    }

    public static String appendThirdItem(BoardState.PieceType pieceType, StringBuilder builder) {
        builder.append(MoveTextWriter.pieceText(pieceType));
        return builder.toString();
    }

    public static void appendOffsetValue(Byte value, int offset, StringBuilder builder, String suffix) {
        // Works like appendOffsetValueToString but leaves the result in the builder and returns
        // nothing.
        builder.append(Integer.toString(value + offset));
        builder.append(suffix);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
