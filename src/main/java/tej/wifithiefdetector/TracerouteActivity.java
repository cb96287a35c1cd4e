/*
 * Shows a traceroute screen. A TracerouteAdapter renders the hops list, and the trace button's
 * listener takes the address field and a TracerouteRunner that reports back to this activity as
 * its TracerouteListener.
 */
package tej.wifithiefdetector;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.callbacks.e0_2;
import com.google.android.material.textfield.TextInputEditText;

import eg.TracerouteClickListener;
import fg.TracerouteAdapter;
import helpers.ActivityHelper;
import pg.TracerouteHop;
import pg.TracerouteListener;
import pg.TracerouteRunner;

import java.util.ArrayList;

public class TracerouteActivity extends AppCompatActivity implements TracerouteListener {
    public static final int DEFAULT_FLAG = 0x0;
    /**
     * Handed to the adapter at creation; the field is final, so this reference is never replaced
     * and hops can only be changed in place.
     */
    public final ArrayList<TracerouteHop> hops = new ArrayList<>();
    public TracerouteAdapter adapter;
    public Button traceButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traceroute);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0.0F);
            App.setupActionBar(this, getSupportActionBar());
        }
        TextInputEditText ipInput = findViewById(R.id.traceroute_address);
        traceButton = findViewById(R.id.traceroute_btn);

        RecyclerView routerList = findViewById(R.id.traceroute_list);
        adapter = new TracerouteAdapter(this, hops, new e0_2(this));
        // Vertical and not reversed, so hops appear top to bottom in list order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        routerList.setLayoutManager(layoutManager);
        routerList.setAdapter(adapter);
        // One runner per screen instance, shared by every click of the trace button and given this
        // activity to report to.
        TracerouteRunner runner = new TracerouteRunner(this);
        traceButton.setOnClickListener(new TracerouteClickListener(this, ipInput, runner));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Enabled from the start, so back always runs ActivityHelper.onClose before finishing.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {@Override
            public void handleOnBackPressed() {
                ActivityHelper.onClose(TracerouteActivity.this);
                finish();
            }
        };
        dispatcher.addCallback(callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes; unlike back, it does not call ActivityHelper.onClose.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
