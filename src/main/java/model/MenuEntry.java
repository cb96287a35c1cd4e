package model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One entry of the home menu: its icon, title and description, and the screen it opens. The
 * description can change while the menu shows (the scan entry reports what a scan found).
 */
public final class MenuEntry {
    public final Drawable icon;
    public final String title;
    public String description;
    public final Intent intent;

    public MenuEntry(Drawable icon, String title, String description, Intent intent) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.intent = intent;
    }
}
