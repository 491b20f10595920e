package pellevan.saykit;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import backend.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void initRunsThroughEveryStateToDone() throws Exception {
        GameHost.startAndInit(GameHost.config());
        assertEquals(Arrays.asList(SayKitInitState.Platform, SayKitInitState.RemoteConfig, SayKitInitState.Consent,
                SayKitInitState.Idfa, SayKitInitState.Gdpr, SayKitInitState.Done), GameHost.states);
    }
}
