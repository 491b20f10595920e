/*
 * Sends one-off and recurring user progress events for level attempts, level completions, session
 * counts, days since first start, ad watch time and tutorial completion, but only events whose
 * names are in the remote ping_events list. Counters and the set of sent events are saved in
 * PreferenceStore and loaded once at initialization, together with numeric thresholds parsed from
 * the event names. Each record method updates and saves its counter, then calls trackEvent, which
 * filters by the remote list and skips unforced events that were already sent. When the remote
 * flag disables settings ping events, every public method returns at once.
 */
package pellevan.saykit.core

internal object UserStateService {

    /**
     * This is read only once, at first access, so a later remote config change does not toggle it.
     */
    private val enabled: Boolean = SayKitInitializer.getRemoteConfig().runtime.disable_settings_ping_events != 1

    private val remoteEvents = mutableListOf<String>()

    private var sentEventsState = SentEventsState()

    private val levelCompletedEvery = mutableListOf<Int>()
    private val sessionDayThresholds = mutableListOf<Int>()
    private val adTimeThresholds = mutableListOf<Int>()
    private val levelAttemptEvery = mutableListOf<Int>()

    private val attemptCountKey = "SAYKIT_US_ATTEMPT_COUNT"
    private val adSpentKey = "SAYKIT_US_AD_SPENT_SECONDS"
    private val startSessionCountKey = "SAYKIT_US_START_SESSION_COUNT"
    private val tutorialFinishKey = "SAYKIT_US_G_TUTORIAL_FINISH"
    private val sentEventsKey = "SAYKIT_US_SENT_EVENTS"
    private val minLevelCountKey = "SAYKIT_US_MIN_LEVEL_COUNT"

    private var minLevelCount = 0
    private var attemptCount = 0
    private var startSessionCount = 0
    private var adSpentSeconds = 0

    init {
        if (enabled) {
            attemptCount = PreferenceStore.getInt(attemptCountKey)
            adSpentSeconds = PreferenceStore.getInt(adSpentKey)
            startSessionCount = PreferenceStore.getInt(startSessionCountKey)
            minLevelCount = PreferenceStore.getInt(minLevelCountKey)
            val sentEventsJSON = PreferenceStore.getString(sentEventsKey)
            // If parsing throws, the service starts with an empty sent set, so once-only events
            // can be sent again.
            sentEventsState = try {
                JsonUtils.fromJsonString<SentEventsState>(sentEventsJSON, SentEventsTypeToken().type)
            } catch (_: Throwable) {
                SentEventsState()
            }

            // Spaces are removed before splitting, so "a, b" yields the names a and b.
            val pingEvents = SayKitInitializer.getRemoteConfig().settings.ping_events.replace(" ", "")
            remoteEvents.addAll(pingEvents.split(','))

            Logger.debug("UserStateService: remoteEvents:${pingEvents}")

            // Collects the numeric thresholds of the "every", "session_day" and "ad_time" events
            for (value in remoteEvents) {
                // For example, "level_completed_every_5" adds 5 to levelCompletedEvery and
                // "ad_time_10" adds 10 to adTimeThresholds; names with fewer than three parts are
                // skipped.
                val parts = value.split('_')
                if (parts.size < 3) continue
                if (parts[0] == "level" && parts[1] == "completed" && parts[2] == "every") {
                    levelCompletedEvery.add(parts[3].toInt())
                }
                if (parts[0] == "level" && parts[1] == "attempt" && parts[2] == "every") {
                    levelAttemptEvery.add(parts[3].toInt())
                }
                if (parts[0] == "session" && parts[1] == "day") {
                    sessionDayThresholds.add(parts[2].toInt())
                }
                if (parts[0] == "ad" && parts[1] == "time") {
                    adTimeThresholds.add(parts[2].toInt())
                }
            }
            Logger.debug("UserStateService: SentEvents: ${sentEventsJSON}")
        }
    }

    fun addAdSpentSeconds(seconds: Int) {
        if (!enabled) return

        var adSpentSeconds = seconds
        // Each call counts at most 40 seconds and never a negative amount, so an input of 95 adds
        // 40.
        if (adSpentSeconds > 40) {
            adSpentSeconds = 40
        }
        if (adSpentSeconds < 0) {
            adSpentSeconds = 0
        }
        // Adding stops once the total comes within the added amount plus 5 of Int.MAX_VALUE, so
        // the sum cannot overflow.
        if (Int.MAX_VALUE - UserStateService.adSpentSeconds < adSpentSeconds + 5) return

        UserStateService.adSpentSeconds += adSpentSeconds

        PreferenceStore.putInt(adSpentKey, UserStateService.adSpentSeconds)

        // Thresholds are in minutes, so ad_time_5 fires once the total reaches 300 seconds; each
        // threshold is sent only once.
        for (i in 0 until adTimeThresholds.size) {
            if (UserStateService.adSpentSeconds >= adTimeThresholds[i] * 60) {
                trackEvent("ad_time_${adTimeThresholds[i]}",  false)
            }
        }
    }

    fun recordLevelAttempt() {
        if (!enabled) return

        // Counting stops near Int.MAX_VALUE so the increment cannot overflow.
        if (attemptCount > Int.MAX_VALUE - 5) return

        attemptCount += 1
        PreferenceStore.putInt(attemptCountKey, attemptCount)

        trackEvent("level_attempt_${attemptCount}", false)

        for (i in 0 until levelAttemptEvery.size) {
            // This event is forced, so it is sent on every multiple: with every_3 it fires at
            // attempts 3, 6 and 9.
            if (attemptCount % levelAttemptEvery[i] == 0) {
                trackEvent("level_attempt_every_${levelAttemptEvery[i]}", true)
            }
        }
    }

    fun recordSessionStart() {
        if (!enabled) return
        if (startSessionCount > Int.MAX_VALUE - 5) return

        startSessionCount += 1
        PreferenceStore.putInt(startSessionCountKey, startSessionCount)

        trackEvent("session_started_${startSessionCount}", false)

        val firstStartTime = Bootstrap.getFirstStartTime()
        // A first start time of 0 skips the day events, but the session count above has already
        // been updated.
        if (firstStartTime == 0) return

        for (i in 0 until sessionDayThresholds.size) {
            val sessionTimeSeconds = TimeUtils.getElapsedSeconds() - firstStartTime
            // Thresholds are in days, so session_day_7 needs 604800 elapsed seconds.
            if (sessionTimeSeconds >= sessionDayThresholds[i] * 24 * 60 * 60) {
                trackEvent("session_day_${sessionDayThresholds[i]}", false)
            }
        }
    }

    // Sends an event only if it is listed remotely; unforced events are sent once and remembered
    private fun trackEvent(eventName: String, force: Boolean) {
        if (!remoteEvents.contains(eventName)) return

        if (force) {
            sendEvent(eventName)
        } else {
            // Sent names are kept in memory and saved as JSON after each new one, so they survive
            // restarts.
            if (sentEventsState.sentEvents.contains(eventName)) return

            sentEventsState.sentEvents.add(eventName)
            sendEvent(eventName)

            val json = JsonUtils.toJsonString(sentEventsState, SentEventsTypeToken().type)
            PreferenceStore.putString(sentEventsKey, json)

            Logger.debug("UserStateService: Events JSON: ${json}")
        }
    }

    fun trackTutorialCompleted() {
        if (!enabled) return
        // A stored 1 marks the tutorial event as sent, so it goes out at most once while that flag
        // remains stored.
        if (PreferenceStore.getInt(tutorialFinishKey) == 0) {
            sendEvent("tutorial_completed")
            PreferenceStore.putInt(tutorialFinishKey, 1)
        }
    }

    /**
     * Every event goes to three sinks in this order, with no remote filtering at this point.
     */
    private fun sendEvent(name: String) {
        Logger.debug("UserStateService: SendEvent: ${name}")
        Initializer.logEvent(name)
        Initializer.recordEvent(name)
        AnalyticsEvent.trackEvent(name)
    }

    fun recordLevelCompleted(levelNumber: Int) {
        if (!enabled) return

        // The loop covers every level from the last recorded one through levelNumber inclusive, so
        // skipped levels are caught up: with minLevelCount 3 and level 6 it tries 3 to 6. A
        // levelNumber below minLevelCount gives an empty range, yet the stored value is still
        // lowered to levelNumber.
        for (i in minLevelCount..levelNumber) {
            trackEvent("level_completed_$i", false)
        }
        minLevelCount = levelNumber

        PreferenceStore.putInt(minLevelCountKey, minLevelCount)

        for (i in 0 until levelCompletedEvery.size) {
            // This event is forced like the attempt variant, so with every_5 reaching level 10
            // sends it each time.
            if (levelNumber % levelCompletedEvery[i] == 0) {
                trackEvent("level_completed_every_${levelCompletedEvery[i]}", true)
            }
        }
    }
}
