/*
 * The start command's runner (README): runs the app in Robolectric the way a phone does and prints
 * the screen it ends on. Not a test: surefire runs it only when asked for with -Dtest=Launcher.
 * Options (system properties): launch.target = an activity, fragment or service name; launch.extras =
 * key=value pairs for its intent, split by commas (pref.key=value sets a default preference instead);
 * launch.seconds = how long the app runs; launch.times = how many times it is opened (the app
 * counts its opens); launch.tap = ids of views (or menu items) tapped one after another on the
 * screen it ends on ("new" shows a new instance of a named fragment, "list:N" taps the list's row N),
 * and what a tap starts is run and printed; launch.traffic = true makes the traffic counters grow.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    static final String PACKAGE = "tej.wifithiefdetector";

    /** A plain activity that shows a named fragment. */
    public static class Host extends AppCompatActivity {
        final int frame = View.generateViewId();
        Fragment fragment;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout layout = new FrameLayout(this);
            layout.setId(frame);
            setContentView(layout);
        }

        void show(Class<?> type, Bundle arguments) throws Exception {
            fragment = (Fragment) type.getDeclaredConstructor().newInstance();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(frame, fragment).commitNow();
        }
    }

    Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void launch() throws Exception {
        startServers();
        joinLoopbackWifi();
        if (Boolean.getBoolean("launch.traffic")) {
            growTraffic();
        }
        String target = System.getProperty("launch.target", "");
        Intent intent = target.isEmpty() ? context.getPackageManager().getLaunchIntentForPackage(PACKAGE)
                : new Intent(context, Class.forName(target.contains(".") ? target : find(target)));
        putExtras(intent, System.getProperty("launch.extras", ""));
        Class<?> type;
        try {
            type = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            type = Activity.class;
        }
        if (Service.class.isAssignableFrom(type)) {
            Notification notification = startService(type, intent);
            if (notification != null && notification.contentIntent != null) {
                open(shadowOf(notification.contentIntent).getSavedIntent());
            }
        } else if (Fragment.class.isAssignableFrom(type)) {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            host.show(type, intent.getExtras());
            run();
            System.out.println("Fragment " + type.getName() + " in a host activity");
            print(host.fragment.getView(), "  ");
            tap(host, intent.getExtras());
        } else {
            for (int i = Integer.getInteger("launch.times", 1); i > 1; i--) {
                open(intent);
            }
            tap(open(intent), intent.getExtras());
        }
    }

    /** The stand-in servers under stubs/, with the app's settings pointed at them. */
    void startServers() throws Exception {
        boolean speedStopped = System.getProperty("launch.extras", "").contains("speedserver=stopped");
        String speed = "http://127.0.0.1:" + speedserver.SpeedTestServer.start(speedStopped) + "/";
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("netinfo_server", netinfoserver.NetworkInfoServer.url(netinfoserver.NetworkInfoServer.start()))
                .putString("speed_test_server", speed).putString("speed_test_server_list", speed + "servers").commit();
        com.applovin.impl.mediation.debugger.ui.e.VendorOpener.register((android.app.Application) context);
    }

    /** Traffic counters that grow by 20 bytes sent and 300 received a second. */
    void growTraffic() {
        new java.util.Timer(true).schedule(new java.util.TimerTask() {
            int seconds;

            @Override
            public void run() {
                seconds++;
                ShadowTrafficStats.setTotalTxBytes(20 * seconds);
                ShadowTrafficStats.setTotalRxBytes(300 * seconds);
            }
        }, 0L, 1000L);
    }

    /** A Wi-Fi network on a loopback address (127.0.0.1/29), so that no scan leaves this machine. */
    void joinLoopbackWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.gateway = 0x0100007f;
        dhcp.netmask = 0xf8ffffff;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /** Opens the activity, follows the activities it starts and prints the one it ends on. */
    Activity open(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            System.out.println("-> " + intent.getComponent().getClassName());
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println(intent.getComponent().getClassName() + " is not built yet");
                return null;
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            type(activity, intent.getExtras());
            run();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && !activity.isFinishing()) {
                break;
            }
        }
        System.out.println("Screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : "")
                + ", title \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (intent != null) {
            System.out.println("It started " + (intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.getAction()));
        }
        return activity;
    }

    /** Taps the views or menu items named in launch.tap and prints what the screen shows then. */
    void tap(Activity activity, Bundle arguments) throws Exception {
        for (String name : System.getProperty("launch.tap", "").split(",")) {
            if (name.isEmpty() || activity == null) {
                continue;
            }
            Host host = activity instanceof Host ? (Host) activity : null;
            System.out.println("Tap " + name);
            if (host != null && name.equals("new")) {
                host.show(host.fragment.getClass(), arguments);
            } else {
                String[] parts = name.split(":");
                int id = context.getResources().getIdentifier(parts[0], "id", PACKAGE);
                View view = (host != null ? host.fragment.getView() : activity.getWindow().getDecorView()).findViewById(id);
                if (view == null) {
                    view = actionView(activity.getWindow().getDecorView(), id);
                }
                if (parts.length > 1) { // a list row, bound as print binds it, then clicked
                    row((RecyclerView) view, Integer.parseInt(parts[1]) - 1).performClick();
                } else if (view != null) {
                    view.performClick();
                } else {
                    shadowOf(activity).clickMenuItem(id);
                }
            }
            run();
            print(host != null ? host.fragment.getView() : activity.getWindow().getDecorView(), "  ");
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            follow(activity);
        }
    }

    /** Runs the services and opens the activity that the last tap started. */
    void follow(Activity activity) throws Exception {
        ShadowToast.reset();
        for (Intent service; (service = shadowOf(activity).getNextStartedService()) != null; ) {
            startService(Class.forName(service.getComponent().getClassName()), service);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            System.out.println("It asked for " + next.getAction());
        } else if (next != null) {
            open(next);
        }
    }

    /** The action view of the action bar's menu item with that id, or null. */
    static View actionView(View view, int id) {
        if (view instanceof ActionMenuView) {
            MenuItem item = ((ActionMenuView) view).getMenu().findItem(id);
            return item != null ? item.getActionView() : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View action = actionView(((ViewGroup) view).getChildAt(i), id);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    /** Row i of the list, bound by its adapter. */
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Extras named after a text view's id fill it in, as a user types, before any tap. */
    static void type(Activity activity, Bundle extras) {
        for (String key : extras == null ? new java.util.HashSet<String>() : extras.keySet()) {
            View view = activity.findViewById(activity.getResources().getIdentifier(key, "id", PACKAGE));
            if (view instanceof TextView) {
                ((TextView) view).setText(String.valueOf(extras.get(key)));
            }
        }
    }

    /** Starts the service and prints its notification, which it returns. */
    Notification startService(Class<?> type, Intent intent) throws Exception {
        Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1).get();
        run();
        System.out.println("Service " + type.getName());
        if (shadowOf(service).isStoppedBySelf()) {
            System.out.println("  it stopped itself");
            return null;
        }
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            foreground = notification;
        }
        if (foreground == null) {
            System.out.println("  no notification");
            return null;
        }
        System.out.println("  notification: " + foreground.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + foreground.extras.getCharSequence(Notification.EXTRA_TEXT));
        return foreground;
    }

    /** Lets the app's threads and timers run for launch.seconds while the main looper turns. */
    void run() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 3);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static void print(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            System.out.println(indent + "error: " + ((TextView) view).getError());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                System.out.println(indent + "row " + (i + 1) + ":");
                print(row(list, i), indent + "  ");
            }
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                System.out.println(indent + "row " + (i + 1) + ":");
                print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    static String find(String name) {
        for (String place : new String[] {"", ".service", ".services", ".ui.speedtest", ".ui.devicehistory",
                ".ui.upgradepremium", ".ui.onlinedevices"}) {
            try {
                return Class.forName(PACKAGE + place + "." + name).getName();
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        throw new IllegalArgumentException("no screen or service named " + name + " is built yet");
    }

    static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            String[] parts = pair.split("=", 2);
            if (parts.length < 2) {
                continue;
            }
            if (parts[0].startsWith("pref.")) { // a setting of the app's default preferences, not an extra
                PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                        .putString(parts[0].substring(5), parts[1]).commit();
                continue;
            }
            if (parts[1].equals("true") || parts[1].equals("false")) {
                intent.putExtra(parts[0], Boolean.parseBoolean(parts[1]));
            } else {
                intent.putExtra(parts[0], parts[1]);
            }
        }
    }
}
