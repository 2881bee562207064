/*
 * Row model for the ringtone list: header or child viewType, title, path, plus children held aside
 * while collapsed.
 */
package app.keyboard.adapters;

import java.util.List;

public class ListItem {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHILD = 1;

    public int viewType;
    public String title;
    public String path;
    public List<ListItem> children;

    public ListItem(int viewType, String title, String path) {
        this.viewType = viewType;
        this.title = title;
        this.path = path;
    }
}
