package pellevan.saykit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pellevan.saykit.core.FileStore;
import pellevan.saykit.core.SayPromoProviderLambda;
import pellevan.saypromo.SayPromo;
import pellevan.saypromo.loader.MediaDto;
import pellevan.saypromo.loader.PromoData;
import pellevan.saypromo.loader.PromoDto;

/** The jobs that run beside the game after init: products, catalogue, live updates, trackers, promo. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static boolean event(String name, Predicate<JsonElement> match) {
        return BackendServer.events().stream().anyMatch(e -> name.equals(e.getAsJsonObject().get("event").getAsString()) && match.test(e));
    }

    private static boolean request(String host, String path, String param, String value) {
        // value.equals comes first, so a request without that param is never a match.
        return BackendServer.requests().stream().anyMatch(r -> host.equals(r.host()) && path.equals(r.path()) && value.equals(r.param(param)));
    }

    private static long timerPings() {
        // Only kind=timer pings count, so the ping sent for the rewarded impression does not
        // change the tally.
        return BackendServer.requests().stream().filter(r -> "/live/ping".equals(r.path()) && "timer".equals(r.param("kind"))).count();
    }

    private static String extra(JsonElement e) {
        return e.getAsJsonObject().get("extra").getAsString();
    }

    @Test
    public void backgroundJobsWorkAfterInit() throws Exception {
        // The game's own last-resort handler; the crash tracker chains to it.
        AtomicReference<Throwable> gameHandled = new AtomicReference<>();
        // Set before init: a handler set after it would replace the crash tracker's own instead of
        // being chained to.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> gameHandled.set(error));
        Activity activity = GameHost.startAndInit(GameHost.config().replace("\"anr_service_enabled\": 0",
                "\"anr_service_enabled\": 1, \"anr_service_timeout\": 5, \"anr_service_type\": 0"));

        // The billing client finds no Play Store billing service under Robolectric: "not purchased".
        AtomicReference<Boolean> purchased = new AtomicReference<>();
        SayKit.checkInAppProduct("{\"productId\":\"vip\"}", purchased::set);
        GameHost.waitFor(() -> purchased.get() != null);
        assertFalse(purchased.get());

        // The catalogue loaded at the end of init shows, and the offer is tracked.
        AtomicReference<String> shownPlace = new AtomicReference<>();
        GameHost.waitFor(() -> {
            SayKit.NonPublic.SayCatalogue.show("menu", "{}", shownPlace::set);
            return shownPlace.get() != null;
        });
        assertEquals("menu", shownPlace.get());
        SayKit.NonPublic.SayCatalogue.trackOffer("menu");
        GameHost.waitFor(() -> request("catalog.service.example", "/api/v1/track", "source_type", "menu"));

        // The first live ping goes at once; its answer repeats the 15 s timer, so the loop waits.
        GameHost.waitFor(() -> timerPings() >= 1);
        // With a 15 s timer, a second timer ping inside these 3 s would mean the loop ignored the
        // timer.
        Thread.sleep(3000);
        assertEquals(1, timerPings());
        // The answer to the next ping (sent for the rewarded impression, which is also logged to
        // impressions.json) sets the interstitial range and a 1 s timer, which the loop follows.
        BackendServer.setPingResponse("{\"config\":{\"enabled\":1,\"timer\":1},"
                + "\"adConfig\":{\"interstitialMinPlayingTime\":3600,\"interstitialTimeout\":0}}");
        GameHost.waitFor(() -> SayKit.isRewardedAvailable("bonus"));
        assertTrue(SayKit.showRewarded("bonus", watched -> { }));
        GameHost.waitFor(() -> request("live.pingservice.example", "/live/ping", "kind", "imp"));
        // A minimum playing time of 3600 s keeps interstitials off this short session, with skip
        // reason "min_ptime".
        GameHost.waitFor(() -> !SayKit.isInterstitialAvailable("level_end", 0)
                && event("interstitial_server_skip", e -> extra(e).equals("min_ptime")));
        GameHost.waitFor(() -> new FileStore("impressions.json").readText().contains("\"r\""));
        // Three pings arrive quickly only if the 1 s timer took over from 15 s.
        GameHost.waitFor(() -> timerPings() >= 3);
        // A zero timer stops the timer pings.
        BackendServer.setPingResponse("{\"config\":{\"enabled\":1,\"timer\":0}}");
        long stopAsked = timerPings();
        // One more ping must take the zero-timer answer; the 2 s lets any ping already due go out
        // before the count is fixed.
        GameHost.waitFor(() -> timerPings() >= stopAsked + 1);
        Thread.sleep(2000);
        long stopped = timerPings();
        Thread.sleep(3000);
        assertEquals(stopped, timerPings());

        // The install referrer answers FEATURE_NOT_SUPPORTED under Robolectric.
        GameHost.waitFor(() -> event("install_referrer_error", e -> extra(e).equals("FEATURE_NOT_SUPPORTED")));

        // A main thread blocked past the 5 s ANR timeout is reported (the watchdog checks every 5 s).
        for (long end = System.currentTimeMillis() + 15_000; !event("anr", e -> true) && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        assertTrue(event("anr", e -> true));

        // An uncaught exception on any thread is reported, and the game's handler still runs.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("game crashed");
        });
        thread.start();
        // join returns only after the thread has died and its uncaught exception has gone through
        // the handler chain.
        thread.join();
        GameHost.waitFor(() -> event("crash", e -> e.toString().contains("game crashed")));
        assertEquals("game crashed", gameHandled.get().getMessage());

        // A promo description yields its promo data and the image the backend serves, bound to a view.
        SayPromo promo = (SayPromo) SayPromoProviderLambda.INSTANCE.invoke();
        String base = "https://catalogue.cdn.example/promo/";
        PromoDto dto = new PromoDto("promo_a", Arrays.asList("t:1"), base + "parse_start", base + "parse_end", base + "load_start",
                base + "load_end", base + "wallet", base + "load_fail", new MediaDto(base + "media.png", "h1"), null, true, "h1",
                "com.example.other", "https://store.example/other", null);
        ImageView view = new ImageView(activity);
        // Bridges the suspending show into a CompletableFuture; waitFor runs the main looper so
        // work sent to the main thread can finish.
        CompletableFuture<PromoData> shown = FutureKt.future(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> promo.show(dto, "user", view, continuation));
        GameHost.waitFor(shown::isDone);
        assertEquals("com.example.other", shown.get().getPromo().getAppId());
        assertTrue(shown.get().getInvalidTopics().contains("t:1"));
        assertEquals(1, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // Its image is kept under the promo's tag, not the user's id.
        assertEquals("promo_a", shown.get().getSay().getImageFile().getName());
    }
}
