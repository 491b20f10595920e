/*
 * Keeps a JSON-backed log of ad impressions and turns it into analytics events that are sent once
 * each. loadImpressionData either reads the stored SessionData or, on first start, stamps
 * firstStartTimestamp and writes a fresh file. Each recordAdEarnings call reports positive revenue
 * and, within seven days of first start, appends the impression, rewrites the file and runs
 * sendImpressionEvents. That method rebuilds the full list of day-bucketed names and sends only
 * those the remote config lists and analyzedEvents lacks. The shared impressionData holds both
 * impressions and already-sent names, so it is persisted after each change.
 */
package pellevan.saykit.core

import android.os.Bundle
import com.google.gson.reflect.TypeToken

internal object ImpressionLogManager {
    private val logFile = FileStore("impressions.json")
    var impressionData = SessionData()
        private set

    private suspend fun sendImpressionEvents() {
        try {
            val remoteConfig = ServiceLocator.runtimeInfo.value.getConfig()

            val eventsFromServer = remoteConfig.ads_settings.ping_events
            if (eventsFromServer.isEmpty()) {
                Logger.log("ImpressionLogManager. Server events not found")
                return
            }

            // split does not trim, so a config entry with spaces around it never matches a built
            // name.
            val events = eventsFromServer.split(',')
            val names = buildEventNames()

            // Each event the server asks for is sent only once
            for (eventKey in names) {
                if (events.contains(eventKey) && !impressionData.analyzedEvents.contains(eventKey)) {
                    Initializer.logEvent(eventKey)
                    Initializer.recordEvent(eventKey)
                    AnalyticsEvent.trackEvent(eventKey)
                    impressionData.analyzedEvents.add(eventKey)
                }
            }

            // analyzedEvents is persisted here so that events already sent are not sent again
            // after a restart.
            logFile.writeText(JsonUtils.toJsonString(impressionData, SessionDataTypeToken().type))
        } catch (e: Throwable) {
            Logger.log(e.message.orEmpty())
        }
    }

    suspend fun loadImpressionData() {
        if (logFile.exists()) {
            readImpressionLog()
            return
        }

        // On first start the timestamp is recorded and written at once, so later loads take the
        // read path.
        impressionData.firstStartTimestamp = TimeUtils.getElapsedSeconds()
        logFile.writeText(JsonUtils.toJsonString(impressionData, SessionDataTypeToken().type))
    }

    suspend fun recordAdEarnings(data: AdImpression, cpmValue: Float) {
        try {
            // A zero or negative cpm skips revenue reporting, but the impression is still logged
            // below with its existing cpm.
            if (cpmValue > 0) {
                data.cpm = cpmValue
                Initializer.trackRevenue(cpmValue)
                val params = Bundle().apply {
                    putString("extra", "ads_earnings")
                    putFloat("ads_earnings", cpmValue)
                }
                Initializer.logFacebookEvent("Donate", cpmValue, params)
            }

            val now = TimeUtils.getElapsedSeconds()

            // Impressions are only logged during the first week after the first start
            val daysSinceFirstStart = ((now - impressionData.firstStartTimestamp).toFloat() / 3600 / 24)
            // Example: 6.9 days truncates to 6 and is logged; 7.0 days or more returns before the
            // write and before any events are sent.
            if (daysSinceFirstStart.toInt() >= 7) {
                return
            }

            impressionData.data.add(data)
            logFile.writeText(JsonUtils.toJsonString(impressionData, SessionDataTypeToken().type))
            sendImpressionEvents()
        } catch (e: Throwable) {
            Logger.log(e.message.orEmpty())
        }
    }

    // Builds "imp_d<day>_<n>" and "ltv_d<day>_<n>" names from the logged impressions
    private fun buildEventNames(): ArrayList<String> {
        val result = ArrayList<String>()

        var earningsTotal = 0f
        // Zero means unset here, so a real timestamp of 0 would be treated as missing.
        var minTimestamp = 0
        var maxTimestamp = 0
        var impressionCount = 0

        for (d in impressionData.data) {
            // An impression of type "r" counts as two impressions toward the imp_ names.
            if (d.type == "r") {
                impressionCount += 2
            } else {
                impressionCount++
            }

            earningsTotal += d.cpm

            if (maxTimestamp < d.timestamp) {
                maxTimestamp = d.timestamp
            }
            if (minTimestamp > d.timestamp || minTimestamp == 0) {
                minTimestamp = d.timestamp
            }
        }

        if (impressionData.firstStartTimestamp == 0) {
            // Backfills a missing start time to one second before the earliest impression, so the
            // day count below is positive.
            impressionData.firstStartTimestamp = minTimestamp - 1
        }

        val days = ((maxTimestamp - impressionData.firstStartTimestamp).toFloat() / 3600 / 24)
        var daySuffix = days.toInt()
        // Rounds up: a span of 90000 s is about 1.04 days and gives suffix 2, while exactly 86400
        // s gives 1.
        if (days - daySuffix > 0) {
            daySuffix += 1
        }

        val impPrefix = "imp_d${daySuffix}_"
        // The names are cumulative and rebuilt on every call; an empty log gives 1..0, so no imp_
        // names are added.
        for (index in 1..impressionCount) {
            result.add("${impPrefix}$index")
        }

        // Example: total earnings 0.034 gives 3, so ltv_dN_1 through ltv_dN_3 are added.
        val ltvHundreds = (earningsTotal * 100).toInt()
        val ltvPrefix = "ltv_d${daySuffix}_"
        for (index in 1..ltvHundreds) {
            result.add("${ltvPrefix}$index")
        }

        return result
    }

    private suspend fun readImpressionLog() {
        val json = logFile.readTextSuspend()
        // An empty file leaves impressionData at its current value, and firstStartTimestamp stays
        // 0 unless it was set already.
        if (json.isEmpty()) {
            AnalyticsEvent.trackEvent(
                "sk_exception",
                str1 = "ImpressionLogManager.ReadImpressions log file is empty."
            )
            return
        }

        try {
            impressionData = JsonUtils.fromJsonString(
                json,
                object : TypeToken<SessionData>() {}.type
            ) as SessionData
        } catch (ex: Throwable) {
            // A parse failure resets to empty data, which drops earlier impressions and the list
            // of sent events.
            impressionData = SessionData()
            AnalyticsEvent.trackEvent(
                "sk_exception",
                str1 = "ImpressionLogManager.ReadImpressions exc: ${ex.message}"
            )
        }
    }
}
