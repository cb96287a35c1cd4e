/*
 * Shows the recorded data usage days: onCreate sets up the list, hands usageItems to a new
 * DataUsageAdapter, and then observes the database's usage rows for the activity's lifetime
 * through a b0_2 observer built with the activity, a fresh SpeedValue and that adapter.
 */
package tej.wifithiefdetector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DataUsageAdapter;
import app.usage.DataUsageItem;
import app.usage.SpeedValue;

import com.applovin.exoplayer2.a.b0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The data usage screen: one row per recorded day from the database, newest first; b0_2 formats
 * the rows into usageItems whenever the table changes.
 */
public class DataUsageActivity extends AppCompatActivity {
    /**
     * Passed to the adapter in onCreate and public, so the observer built there can reach it
     * through the activity.
     */
    public final List<DataUsageItem> usageItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_usage);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            App.setupActionBar(this, getSupportActionBar());
        }
        RecyclerView list = findViewById(R.id.data_usage_list);
        DataUsageAdapter adapter = new DataUsageAdapter(usageItems);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The activity is the lifecycle owner, so updates reach the observer only while it is
        // started and stop when it is destroyed.
        App.a(this).usageDao().getAll().observe(this, new b0_2(this, new SpeedValue(), adapter));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation simply closes this screen; returning true marks the event as handled.
        finish();
        return true;
    }
}
