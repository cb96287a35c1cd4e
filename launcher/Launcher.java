/*
 * The start command's runner (README): runs the app in Robolectric the way a phone does and prints
 * the screen it ends on. Not a test: surefire runs it only when asked for with -Dtest=Launcher.
 * Options (system properties): launch.target = an activity, fragment or service name; launch.extras =
 * key=value pairs for its intent, split by commas (pref.key=value sets a default preference instead);
 * launch.seconds = how long the app runs.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    static final String PACKAGE = "tej.wifithiefdetector";

    /** A plain activity that shows a named fragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            setContentView(frame);
        }
    }

    Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void launch() throws Exception {
        startServers();
        joinLoopbackWifi();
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
            startService(type, intent);
        } else if (Fragment.class.isAssignableFrom(type)) {
            ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
            Fragment fragment = null;
            // then=step+step...: afterwards "new" shows a new instance, an id name clicks that view
            String steps = intent.hasExtra("then") ? "new+" + intent.getStringExtra("then") : "new";
            for (String step : steps.split("\\+")) {
                if (step.equals("new")) {
                    fragment = (Fragment) type.getDeclaredConstructor().newInstance();
                    fragment.setArguments(intent.getExtras());
                    View frame = host.get().findViewById(android.R.id.content);
                    host.get().getSupportFragmentManager().beginTransaction()
                            .replace(((ViewGroup) frame).getChildAt(0).getId(), fragment).commitNow();
                } else {
                    System.out.println("Click " + step);
                    fragment.getView().findViewById(context.getResources().getIdentifier(step, "id", PACKAGE)).performClick();
                }
                run();
                System.out.println("Fragment " + type.getName() + " in a host activity");
                print(fragment.getView(), "  ");
            }
        } else {
            open(intent);
        }
    }

    /** The stand-in servers under stubs/, with the app's settings pointed at them. */
    void startServers() throws Exception {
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
    void open(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            System.out.println("-> " + intent.getComponent().getClassName());
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println(intent.getComponent().getClassName() + " is not built yet");
                return;
            }
            activity = Robolectric.buildActivity(type, intent).setup().get();
            run();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && !activity.isFinishing()) {
                break;
            }
        }
        System.out.println("Screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : "")
                + ", title \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
        if (intent != null) {
            System.out.println("It started " + intent.getComponent().getClassName());
        }
    }

    void startService(Class<?> type, Intent intent) throws Exception {
        Service service = Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1).get();
        run();
        System.out.println("Service " + type.getName());
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            foreground = notification;
        }
        if (foreground == null) {
            System.out.println("  no notification" + (shadowOf(service).isStoppedBySelf() ? "; it stopped itself" : ""));
            return;
        }
        System.out.println("  notification: " + foreground.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + foreground.extras.getCharSequence(Notification.EXTRA_TEXT));
        if (foreground.contentIntent != null) {
            open(shadowOf(foreground.contentIntent).getSavedIntent());
        }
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
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                System.out.println(indent + "row " + (i + 1) + ":");
                print(holder.itemView, indent + "  ");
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
