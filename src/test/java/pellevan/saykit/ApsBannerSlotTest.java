/*
 * Turns on Amazon APS with an app id and a banner slot id but no leader slot, and checks that the
 * banner still becomes visible.
 */
package pellevan.saykit;

import android.view.ViewGroup;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With APS bids on but no leader slot, the banner is shown through MAX alone. */
@RunWith(RobolectricTestRunner.class)
public class ApsBannerSlotTest {
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void theBannerShowsWithoutItsLeaderSlot() throws Exception {
        // The replace only takes effect if the config file holds the exact text
        // "amazon_aps_enabled": 0.
        ViewGroup content = GameHost.startAndInit(GameHost.config().replace("\"amazon_aps_enabled\": 0",
                "\"amazon_aps_enabled\": 1, \"amazon_aps_app_id\": \"aps\", \"amazon_aps_banner_slot_id\": \"b\""))
                .findViewById(android.R.id.content);
        // showBanner is called again on every poll until bannerVisible finds the banner in the
        // content view, within waitFor's 20 s.
        GameHost.waitFor(() -> {
            SayKit.showBanner();
            return AdsTest.bannerVisible(content);
        });
    }
}
