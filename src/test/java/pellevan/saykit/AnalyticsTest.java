/*
 * Drives one initialised game through every kind of track call, then checks that the events host
 * received each event with the expected fields. sent polls the main looper until find locates a
 * matching event, then joins the requested fields. find scans the received events in arrival order
 * and returns the first match, so events that share a name (item, item_loss, chunk_*) are told
 * apart by their extra. Logs are switched on before any call, so the warning for a negative param
 * can be checked in Logcat at the end.
 */
package pellevan.saykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Every track call a game makes reaches the events host with its name and fields. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @After
    public void stopBackend() {
        // Each test starts the backend again through GameHost, so it is stopped here after every
        // test.
        BackendServer.stop();
    }

    /** The named fields of the first received event whose name and extra match, joined by commas. */
    private static String sent(String name, String extra, String... keys) throws Exception {
        // If the event never arrives, waitFor throws an AssertionError after 20 s. A call with no
        // keys only waits for the event, as for "screen".
        GameHost.waitFor(() -> find(name, extra) != null);
        List<String> values = new ArrayList<>();
        // Every field is read with Gson's getAsString, so maps such as {"k":1} must arrive in
        // extra2 as JSON text. A nested object would throw. A missing key makes get return null
        // and fails here.
        for (String key : keys) values.add(find(name, extra).get(key).getAsString());
        // Example: level_stage_completed with keys param2 and param3 gives "7,4".
        return String.join(",", values);
    }

    private static JsonObject find(String name, String extra) {
        for (JsonElement e : BackendServer.events()) {
            JsonObject o = e.getAsJsonObject();
            // A null extra matches any extra. Otherwise the event name and extra must both be
            // equal.
            if (o.get("event").getAsString().equals(name) && (extra == null || o.get("extra").getAsString().equals(extra))) return o;
        }
        // Null until the event arrives, which is the condition that sent waits on.
        return null;
    }

    @Test
    public void trackCallsLandAsEvents() throws Exception {
        GameHost.startAndInit(GameHost.config());
        // Logs must be on before trackEvent("custom", -1, ...), so that its warning reaches
        // ShadowLog.
        SayKit.Debug.setLogsEnabled(true);

        // Level progress: the level number goes to "level", score and number to param2/param3, tag to "tag".
        SayKit.trackLevelStarted(5, 2, 3, "e1", "e2", "t");
        SayKit.trackLevelCompleted(5, 2, 3, "e1", "e2", "t");
        SayKit.trackLevelFailed(6, 2, 3, "e1", "e2", "t");
        SayKit.trackLevelStageStarted(4, "e1", "e2", "t");
        SayKit.trackLevelStageCompleted(7, 4, "e1", "e2", "t");
        SayKit.trackLevelStageFailed(7, 4, "e1", "e2", "t");
        SayKit.trackLevelExtraStarted(8, "e1", "e2", "t");
        SayKit.trackLevelExtraCompleted(7, 8, "e1", "e2", "t");
        SayKit.trackLevelExtraFailed(7, 8, "e1", "e2", "t");
        // The override applies to the chunk calls that follow: chunk_started reports level 9.
        SayKit.Debug.overrideTrackLevel(9);
        // "boss" becomes extra, 2 becomes param1, and the map is sent as JSON text in extra2.
        SayKit.trackChunkStarted("boss", 2, Collections.singletonMap("k", 1));
        // No name is passed, yet the event is found under extra "boss" with param1 2. It takes the
        // open chunk's name and number, and "won" goes to extra2.
        SayKit.trackChunkCompleted("won");
        SayKit.trackChunkStarted("boss2", 3, "s");
        // Found under "boss2" with param1 3, the chunk most recently started.
        SayKit.trackChunkFailed(Collections.singletonMap("why", "x"));

        // Economy: the balances after income/outcome ride along in scurrency/hcurrency.
        SayKit.trackSoftIncome(5, 10, "shop", "x");
        // scurrency holds the balance after the change: income 5 on 10 gives 15, and outcome 3 on
        // 15 gives 12. For hard currency, 2 on 4 gives 6 and 1 off 6 gives 5.
        SayKit.trackSoftOutcome(3, 15, "shop", "x");
        SayKit.trackHardIncome(2, 4, "shop", "x");
        SayKit.trackHardOutcome(1, 6, "shop", "x");
        // param1 is the count and param2 a code per source type, as asserted: Shop 1, Gift 3,
        // Other 0, Reward 2.
        SayKit.trackItem("sword", 2, SayKitItemSourceType.Shop, "p");
        SayKit.trackItem("shield", 1, SayKitItemSourceType.Gift, Collections.singletonMap("a", "b"));
        SayKit.trackItemLoss("sword", 1, SayKitItemSourceType.Other, "p");
        SayKit.trackItemLoss("shield", 0, SayKitItemSourceType.Reward, Collections.singletonMap("a", "b"));

        // General; a negative param goes out as 0, an empty name sends nothing.
        SayKit.trackEvent("custom", -1, 2, 3, 4, "a", "b", "t");
        // An empty name sends nothing; the check after the assertions covers this.
        SayKit.trackEvent("", 1, 1, 1, 1, "empty", "", "");
        // Group and name are joined as "shop:buy" in extra.
        SayKit.trackClick("shop", "buy");
        SayKit.trackScreen("menu");
        SayKit.trackTutorialStep("intro", "1");
        SayKit.trackTutorialCompleted();
        SayKit.trackApplicationLoaded();
        // One call yields two events, total_memory and free_memory.
        SayKit.trackAvailableMemory();
        SayKit.trackInAppOffer("store", "pack");

        // param1 was never passed and comes as 0. The first argument, 5, is the level.
        assertEquals("0,2,3,e1,e2,t,5", sent("level_started", null, "param1", "param2", "param3", "extra", "extra2", "tag", "level"));
        assertEquals("2,3,t,5", sent("level_completed", null, "param2", "param3", "tag", "level"));
        assertEquals("0,2,3,t,6", sent("level_failed", null, "param1", "param2", "param3", "tag", "level"));
        // The stage number 4 lands in param3.
        assertEquals("4,t", sent("level_stage_started", null, "param3", "tag"));
        assertEquals("7,4", sent("level_stage_completed", null, "param2", "param3"));
        assertEquals("7,4", sent("level_stage_failed", null, "param2", "param3"));
        assertEquals("8,t", sent("level_extra_started", null, "param3", "tag"));
        assertEquals("7,8,t", sent("level_extra_completed", null, "param2", "param3", "tag"));
        assertEquals("7,8,t", sent("level_extra_failed", null, "param2", "param3", "tag"));
        // Matched by extra "boss"; the level 9 comes from overrideTrackLevel.
        assertEquals("2,{\"k\":1},9", sent("chunk_started", "boss", "param1", "extra2", "level"));
        assertEquals("2,won", sent("chunk_completed", "boss", "param1", "extra2"));
        assertEquals("3,{\"why\":\"x\"}", sent("chunk_failed", "boss2", "param1", "extra2"));

        assertEquals("5,10,shop,x,15", sent("soft_income", null, "param1", "param2", "extra", "extra2", "scurrency"));
        assertEquals("12", sent("soft_outcome", null, "scurrency"));
        assertEquals("6", sent("hard_income", null, "hcurrency"));
        assertEquals("5", sent("hard_outcome", null, "hcurrency"));
        assertEquals("2,1,p", sent("item", "sword", "param1", "param2", "extra2"));
        assertEquals("1,3,{\"a\":\"b\"}", sent("item", "shield", "param1", "param2", "extra2"));
        assertEquals("1,0,p", sent("item_loss", "sword", "param1", "param2", "extra2"));
        assertEquals("2,{\"a\":\"b\"}", sent("item_loss", "shield", "param2", "extra2"));

        assertEquals("0,2,3,4,a,b,t", sent("custom", null, "param1", "param2", "param3", "param4", "extra", "extra2", "tag"));
        assertEquals("shop:buy", sent("click", null, "extra"));
        sent("screen", "menu");
        assertEquals("1,1", sent("tutorial_step", "intro", "param1", "extra2"));
        sent("tutorial_completed", null);
        sent("app_loaded", null);
        sent("total_memory", null);
        sent("free_memory", null);
        assertEquals("pack", sent("inapp_offer", "store", "extra2"));
        // No received event may have an empty event name.
        assertFalse(BackendServer.events().stream().anyMatch(e -> e.getAsJsonObject().get("event").getAsString().isEmpty()));
        // With logs on, the SDK's messages reach Logcat.
        assertTrue(ShadowLog.getLogsForTag("[SayKit]").stream().anyMatch(l -> l.msg.equals("AnalyticsEvent: {custom} event has param1 less than 0.")));
    }
}
