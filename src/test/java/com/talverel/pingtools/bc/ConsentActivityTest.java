package com.talverel.pingtools.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {

    @Test
    public void deactivateClearsTheAdFlagsAndRestartsAtSplash() {
        // All three flags are set to true first, so the asserts below show that the button cleared
        // them.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS", true);
        FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
        ConsentActivity activity = Robolectric.setupActivity(ConsentActivity.class);

        activity.findViewById(R.id.btn_deactivate).performClick();

        // The default of true means a missing key would also fail. Each key must be stored as
        // false.
        assertFalse(FastSave.getInstance().getBoolean("REMOVE_ADS", true));
        assertFalse(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", true));
        assertFalse(FastSave.getInstance().getBoolean("ADS_CONSENT_SET", true));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The flags are masked so only these three are checked. Any extra flags on the intent are
        // ignored.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void eachResumeOfAStoreUserKeepsOneEmptyBannerOfTheStoredType() {
        // A store-only user with banner type "1" and a unit id, all stored before setup reads
        // them.
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        FastSave.getInstance().saveString("type", "1");
        FastSave.getInstance().saveString("banner", "banner-unit");
        ActivityController<ConsentActivity> controller = Robolectric.buildActivity(ConsentActivity.class).setup();
        // After pause and resume the container must still hold exactly one banner, not one per
        // resume.
        controller.pause().resume();

        ViewGroup container = controller.get().findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("banner-unit", EUGeneralHelper.bannerUnitId);
        // The banner has no child views because no ad is loaded into it during the test.
        assertEquals(0, banner.getChildCount());
    }
}
