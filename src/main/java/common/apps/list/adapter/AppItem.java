/*
 * An immutable value, set once in the constructor, holding what AppAdapter shows in one row.
 * iconRes is a resource id passed to ImageView.setImageResource.
 */
package common.apps.list.adapter;

/**
 * One of the other apps: its title, icon, description and id, the last part of its package name.
 */
public class AppItem {

    public final String title;
    public final int iconRes;
    public final String description;
    public final String id;

    public AppItem(String title, int iconRes, String description, String id) {
        this.title = title;
        this.iconRes = iconRes;
        this.description = description;
        this.id = id;
    }
}
