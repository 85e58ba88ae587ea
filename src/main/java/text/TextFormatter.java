/*
 * Cleans facelet letters and groups them for display.
 */
package text;

/** Display form of the 54-letter facelet string: letters only, 9 per face separated by spaces. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String normalize(String text) {
        return text.replaceAll("[^A-Z]", "");
    }

    public static String format(String facelets) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < facelets.length(); i += 9) {
            if (i > 0) {
                out.append(' ');
            }
            // Math.min cuts the last group short when the length is not a multiple of 9. For
            // example, "UUUUUUUUUR" becomes "UUUUUUUUU R".
            out.append(facelets, i, Math.min(facelets.length(), i + 9));
        }
        return out.toString();
    }
}
