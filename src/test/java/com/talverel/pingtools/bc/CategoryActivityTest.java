package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.talverel.pingtools.bc.ping.PingActivity;
import com.talverel.pingtools.bc.port.PortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void eachToolCardOpensItsScreenAndBackLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        // The location provider and permissions are set before the activity is built, so no screen
        // started from a card waits on them.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();

        // LinkedHashMap keeps insertion order, so the cards are clicked one at a time in this
        // order.
        Map<Integer, Class<?>> cards = new LinkedHashMap<>();
        cards.put(R.id.card_iplocation, IpLocationActivity.class);
        cards.put(R.id.card_port, PortActivity.class);
        cards.put(R.id.card_wifi_explore, WiFiExploreActivity.class);
        cards.put(R.id.card_dns, DnsActivity.class);
        cards.put(R.id.card_ping, PingActivity.class);
        cards.put(R.id.card_trace, TraceActivity.class);
        cards.put(R.id.card_who, WhoIsActivity.class);
        cards.put(R.id.card_ipcal, IpCalculatorActivity.class);
        cards.put(R.id.card_lan, LanScanActivity.class);
        cards.forEach((card, screen) -> {
            activity.findViewById(card).performClick();
            // getNextStartedActivity takes intents from the queue in order. Each check therefore
            // sees the start caused by the click just made, as long as each click starts one
            // activity.
            assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        });

        // The back button finishes the category screen itself rather than opening another one.
        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
