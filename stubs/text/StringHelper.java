// Stand-in for the R8 outlined string-concatenation helper.
package text;

public final class StringHelper {
    public static String concat(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }
}
