package pellevan.saykit;

import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;
import com.applovin.mediation.ads.MaxAdView;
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
        ViewGroup content = GameHost.startAndInit(GameHost.config().replace("\"amazon_aps_enabled\": 0",
                "\"amazon_aps_enabled\": 1, \"amazon_aps_app_id\": \"aps\", \"amazon_aps_banner_slot_id\": \"b\""))
                .findViewById(android.R.id.content);
        GameHost.waitFor(() -> {
            SayKit.showBanner();
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof MaxAdView && content.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        });
    }
}
