package model;

/**
 * A row of the home menu's list.
 */
public final class ListItem {
    public final MenuEntry entry;

    public ListItem(MenuEntry entry) {
        this.entry = entry;
    }
}
