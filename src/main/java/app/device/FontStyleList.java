/*
 * Holds the style names and their two kinds of tables, with all six rows aligned by index across
 * the three arrays.
 */
package app.device;

// Fancy-text styles of the BraleRex tab: row i of each table is drawn by TextPatternAdapter row i.
public class FontStyleList {
    public static String[] fontStyles = {"Bold", "Bold Italic", "Sans Bold", "Double Struck", "Monospace", "Circled"};

    // Style 1: a..z replaced letter by letter.
    public static String[][] letterStyles = {
            letters(0x1D41A), letters(0x1D482), letters(0x1D5EE), letters(0x1D552), letters(0x1D68A), letters(0x24D0)};

    // Style 2: "abc" stands for the whole text.
    public static String[] replacementStyles = {"★ abc ★", "꧁abc꧂", "【abc】", "•°abc°•", "♥ abc ♥", "« abc »"};

    /**
     * Builds 26 strings from the consecutive code points first to first+25. Character.toChars
     * gives two chars for code points above 0xFFFF, so 0x24D0 yields one-char entries and 0x1D41A
     * yields two-char ones.
     */
    private static String[] letters(int first) {
        String[] style = new String[26];
        for (int i = 0; i < 26; i++) {
            style[i] = new String(Character.toChars(first + i));
        }
        return style;
    }
}
