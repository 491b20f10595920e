package pellevan.saykit.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.time.Duration

/**
 * Watches the main thread from a daemon thread: a no-op is posted to it, and when it has not run
 * within the timeout the main thread is taken as hung and the callback gets an error carrying the
 * main thread's stack.
 */
internal class AnrWatchdog {
    /**
     * Each call starts another daemon thread that loops for as long as the process lives.
     */
    fun schedule(timeout: Duration, callback: (Throwable) -> Unit) {
        val mainLooper = Looper.getMainLooper()
        val mainHandler = Handler(mainLooper)
        thread(isDaemon = true, name = "SayKitAnrWatchdog") {
            while (true) {
                val answered = CountDownLatch(1)
                mainHandler.post { answered.countDown() }
                // With a 5 s timeout, a main thread stuck for 12 s is reported once, about 5 s in.
                if (!answered.await(timeout.inWholeMilliseconds, TimeUnit.MILLISECONDS)) {
                    val error = Exception("Main thread blocked for $timeout")
                    error.stackTrace = mainLooper.thread.stackTrace
                    callback(error)
                    // One report per hang: the next check starts once the main thread runs again.
                    answered.await()
                }
                // A check starts at most once per timeout, after the previous post has run.
                Thread.sleep(timeout.inWholeMilliseconds)
            }
        }
    }
}
