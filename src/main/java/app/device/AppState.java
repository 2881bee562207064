/*
 * Shared static fields; SaveRingtoneTask stores the saved tone's uri in selectedUri.
 */
package app.device;

public final class AppState {
    public static String selectedUri;
    public static String selectedTitle;
    public static String selectedFileName;
    public static int selectedType;
}
