// Stand-in for an R8-outlined string helper: appends the int, then the text, and returns the result.
package text;

public final class StringBuilders {
    public static String build(int value, String text, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
