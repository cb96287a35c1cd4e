package actions;

import android.app.Activity;

import model.ListItem;

/**
 * What a tap on a home menu row does: opens that entry's screen.
 */
public final class HomeMenuAction {
    public final Activity activity;

    public HomeMenuAction(Activity activity) {
        this.activity = activity;
    }

    public void open(ListItem item) {
        activity.startActivity(item.entry.intent);
    }
}
