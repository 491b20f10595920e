/*
 * Builds analytics events for levels, stages, chunks, extras, the tutorial, offers, ads and app
 * start, and passes each one to the event queue through the public trackEvent. trackEvent clamps
 * negative numbers and adds device, version, segment, level, currency and playing-time context,
 * and it marks some events as realtime. Session state lives in the object's fields: start times in
 * elapsed seconds, the current level, stage, chunk and extra markers, and caches of values
 * persisted in PreferenceStore under the key fields. initSession loads the persisted counters and
 * must run before trackAppLoaded or trackSaykitLoaded report startCount. Each started call records
 * a marker and a start time, and the matching completed or failed call uses them to work out a
 * duration.
 */
package pellevan.saykit.core

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import pellevan.shared.util.orEmpty

object AnalyticsEvent {
	/**
	 * Last tutorial step number sent. initSession loads it, and trackTutorialStep increments it
	 * before sending and persisting it.
	 */
	@JvmStatic
	private var tutorialStep: kotlin.Int = 0

	/**
	 * Index of the open chunk. trackChunkStarted sets it, and it is reset to -1 once the chunk
	 * completes or fails, so a second completed or failed call sends nothing.
	 */
	@JvmStatic
	private var chunkIndex: kotlin.Int = 0

	/**
	 * Level passed to trackLevelStarted. The completed and failed calls report a duration only
	 * when their level matches it.
	 */
	@JvmStatic
	private var levelIndex: kotlin.Int = 0

	@JvmStatic
	private var stageIndex: kotlin.Int = 0

	/**
	 * Name given to trackLevelExtraStarted. The extra completed and failed calls compare it with
	 * their adsStatus argument and send 0 seconds when the two differ.
	 */
	@JvmStatic
	private var levelExtraName: kotlin.String = ""

	@JvmStatic
	private var chunkName: kotlin.String = ""

	/**
	 * Cache of the persisted level. Any value of 0 or below makes getAnalyticLevel read the store
	 * again.
	 */
	@JvmStatic
	private var analyticLevel: kotlin.Int = 0

	/**
	 * Cached currency values. trackEvent reloads each one from the store while it is 0 or below.
	 */
	@JvmStatic
	private var hardCurrency: kotlin.Int = 0

	@JvmStatic
	private var softCurrency: kotlin.Int = 0

	/**
	 * 1 once markInterstitialShown has run, otherwise the stored value read by initSession.
	 */
	@JvmStatic
	private var interstitialShown: kotlin.Int = 0

	/**
	 * Number of sessions, including the current one once initSession has run.
	 */
	@JvmStatic
	private var startCount: kotlin.Int = 0

	/**
	 * Start times in whole seconds from TimeUtils.getElapsedSeconds. Durations are the current
	 * reading minus these values.
	 */
	@JvmStatic
	private var chunkStartTime: kotlin.Int = 0

	@JvmStatic
	private var levelStartTime: kotlin.Int = 0

	@JvmStatic
	private var levelExtraStartTime: kotlin.Int = 0

	@JvmStatic
	private var stageStartTime: kotlin.Int = 0

	/**
	 * Every tutorial status/networks key already sent, each followed by ", ", and persisted under
	 * tutorialHistoryKey.
	 */
	@JvmStatic
	private var tutorialHistory: kotlin.String = ""

	/**
	 * PreferenceStore keys for the values that must outlive a session.
	 */
	@JvmStatic
	private val analyticLevelKey: kotlin.String = "SAYKIT_ANALYTIC_LEVEL"

	@JvmStatic
	private val hardCurrencyKey: kotlin.String = "SAYKIT_ANALYTIC_HCURRENCY"

	@JvmStatic
	private val softCurrencyKey: kotlin.String = "SAYKIT_ANALYTIC_SCURRENCY"

	@JvmStatic
	private val tutorialHistoryKey: kotlin.String = "SAYKIT_TUTORIAL_HISTORY"

	@JvmStatic
	private val tutorialStepKey: kotlin.String = "SAYKIT_TUTORIAL_STEP"

	@JvmStatic
	private val startCountKey: kotlin.String = "SAYKIT_ANALYTIC_START_COUNT"

	@JvmStatic
	private val firstInterstitialShownKey: kotlin.String = "SAYKIT_ANALYTIC_FIRST_INTERSTITIAL_SHOWN"

	@JvmStatic
	private val appVersionKey: kotlin.String = "SAYKIT_APP_VERSION"

	@JvmStatic
	private val updateAppVersionKey: kotlin.String = "SAYKIT_UPDATE_APP_VERSION"

	/**
	 * Time of the last in-app offer sent for each status string. A null status is throttled as an
	 * entry of its own.
	 */
	@JvmStatic
	private val offerTimes: kotlin.collections.LinkedHashMap<kotlin.String?, Duration> = kotlin.collections.LinkedHashMap()

	/**
	 * Elapsed seconds of the last rewarded offer sent for each placement. A null placement is a
	 * key of its own.
	 */
	@JvmStatic
	private val rewardedOfferTimes: kotlin.collections.LinkedHashMap<kotlin.String?, kotlin.Int> = kotlin.collections.LinkedHashMap()

	/**
	 * Elapsed seconds of the last interstitial offer sent for each placement. This map is kept
	 * apart from the rewarded one, so the two offer kinds never hold each other back.
	 */
	@JvmStatic
	private val interstitialOfferTimes: kotlin.collections.LinkedHashMap<kotlin.String?, kotlin.Int> = kotlin.collections.LinkedHashMap()

	/**
	 * Minimum gap in seconds between two offer events for the same placement.
	 */
	@JvmStatic
	private var throttleSeconds: kotlin.Int = 5

	@JvmStatic
	public fun isInterstitialShown(
	): kotlin.Boolean {
		// Reads only the cached flag, so it matches the store only after initSession or
		// markInterstitialShown has run.
		return (this.interstitialShown == 1)
	} // end fun

	@JvmStatic
	public fun getAnalyticLevel(
	): kotlin.Int {
		// A stored level of 0 looks the same as an unloaded one, so a cache of 0 reads the store
		// again on every call.
		if (this.analyticLevel <= 0) {
			AnalyticsEvent.analyticLevel = PreferenceStore.getInt(this.analyticLevelKey)
		} // end if
		return this.analyticLevel
	} // end fun

	@JvmStatic
	public fun getStartCount(
	): kotlin.Int {
		// Stays 0 until initSession has run.
		return this.startCount
	} // end fun

	public fun initSession(
	): kotlin.Unit {
		// Restores the tutorial history and step, so trackTutorialStep does not resend pairs from
		// earlier sessions.
		AnalyticsEvent.tutorialHistory = PreferenceStore.getString(this.tutorialHistoryKey)
		AnalyticsEvent.tutorialStep = PreferenceStore.getInt(this.tutorialStepKey)
		// The count is incremented and written back at once, so calling initSession twice in one
		// run counts two starts.
		AnalyticsEvent.startCount = PreferenceStore.getInt(this.startCountKey) + 1
		PreferenceStore.putInt(this.startCountKey, this.startCount)
		AnalyticsEvent.interstitialShown = PreferenceStore.getInt(this.firstInterstitialShownKey)
		// The build code is sent both as a number and as text.
		var code: kotlin.Int = ServiceLocator.appInfo.value.version.code
		this.trackEvent(
			eventName = "android_build",
			param1 = code,
			str1 = code.toString()
		)
		ServiceLocator.sessionInfo.value.setSessionStart(
			ServiceLocator.currentDateTime.value.value
		)
	} // end fun

	public fun trackAppUpdate(
	): kotlin.Unit {
		try {
			// The version is the name, a dot and the code. For example, name 1.4 and code 27 give
			// "1.4.27".
			var currVersion: kotlin.String = StringBuilder().append(
				(ServiceLocator.appInfo.value.version.name)
			).append('.').append(ServiceLocator.appInfo.value.version.code).toString()
			var oldVersion: kotlin.String = PreferenceStore.getString(this.appVersionKey)
			// An empty stored value means a first run. The version is stored with no event, so
			// app_update is sent only when a later run finds a different string.
			if (oldVersion.length == 0) {
				PreferenceStore.putString(this.appVersionKey, currVersion)
			} else {
				if (!oldVersion.equals(currVersion)) {
					PreferenceStore.putString(this.appVersionKey, currVersion)
					this.trackEvent(eventName = "app_update", str1 = oldVersion, str2 = currVersion)
				}
			}
		} catch (e: kotlin.Throwable) {
			// Any failure is reported as an sk_exception event instead of reaching the caller.
			this.trackEvent(
				eventName = "sk_exception",
				str1 = ("AnalyticsEvent.trackAppUpdate exc: ").plus(e.message)
			)
		}
	} // end fun

	public fun trackAppLoaded(
	): kotlin.Unit {
		// param1 is whole seconds from the elapsed time source and param2 is the session count, so
		// initSession must run first.
		this.trackEvent(
			eventName = "app_loaded",
			param1 = ServiceLocator.elapsedTimeSource.value.getElapsed().inWholeSeconds.toInt(),
			param2 = this.startCount
		)
	} // end fun

	@JvmStatic
	public fun setHardCurrency(
		v: kotlin.Int
	): kotlin.Unit {
		// The store is written only when the value differs from the cache, but the cache is
		// updated in every case.
		if (v != this.hardCurrency) {
			PreferenceStore.putInt(this.hardCurrencyKey, v)
		} // end if
		AnalyticsEvent.hardCurrency = v
	} // end fun

	@JvmStatic
	public fun setAnalyticLevel(
		v: kotlin.Int
	): kotlin.Unit {
		// Same rule as setHardCurrency: the store is written only on a change.
		if (v != this.analyticLevel) {
			PreferenceStore.putInt(this.analyticLevelKey, v)
		} // end if
		AnalyticsEvent.analyticLevel = v
	} // end fun

	@JvmStatic
	public fun setSoftCurrency(
		v: kotlin.Int
	): kotlin.Unit {
		if (v != this.softCurrency) {
			PreferenceStore.putInt(this.softCurrencyKey, v)
		} // end if
		AnalyticsEvent.softCurrency = v
	} // end fun

	public fun trackChunkCompleted(
		p1StatusParams: kotlin.String
	): kotlin.Unit {
		// Runs only while a chunk is open. For example, a chunk started at 100 s and completed at
		// 130 s sends param2 = 30.
		if (this.chunkIndex > 0 && this.chunkStartTime > 0) {
			var p3: kotlin.Int = TimeUtils.getElapsedSeconds() - this.chunkStartTime
			this.trackEvent(
				eventName = "chunk_completed",
				param1 = this.chunkIndex,
				param2 = p3,
				str1 = this.chunkName,
				str2 = p1StatusParams
			)
			// Closing the chunk here means a later level or stage end call, which calls this
			// method again, sends no second chunk event.
			AnalyticsEvent.chunkIndex = -1
			AnalyticsEvent.chunkStartTime = -1
		} // end if
	} // end fun

	public fun trackChunkFailed(
		p1StatusParams: kotlin.String
	): kotlin.Unit {
		// Same guard as trackChunkCompleted, so a chunk ends once, either completed or failed.
		if (this.chunkIndex > 0 && this.chunkStartTime > 0) {
			var p3: kotlin.Int = TimeUtils.getElapsedSeconds() - this.chunkStartTime
			this.trackEvent(
				eventName = "chunk_failed",
				param1 = this.chunkIndex,
				param2 = p3,
				str1 = this.chunkName,
				str2 = p1StatusParams
			)
			AnalyticsEvent.chunkIndex = -1
			AnalyticsEvent.chunkStartTime = -1
		} // end if
	} // end fun

	public fun trackLevelStarted(
		level: kotlin.Int,
		tries: kotlin.Int,
		rewards: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		// Persists the level before sending, so getAnalyticLevel in trackEvent reports it on this
		// event.
		this.setAnalyticLevel(level)
		AnalyticsEvent.levelIndex = level
		AnalyticsEvent.levelStartTime = TimeUtils.getElapsedSeconds()
		// The String second argument selects the private overload. adsStatus goes to str3, and 0,
		// tries and rewards go to param1 through param3.
		this.trackEvent("level_started", adsStatus, 0, tries, rewards, adsNetworks, inAppProducts)
		UserStateService.recordLevelAttempt()
	} // end fun

	public fun trackChunkStarted(
		name: kotlin.String,
		index: kotlin.Int,
		extra: kotlin.String
	): kotlin.Unit {
		// Records the start before sending. This opens the chunk that the completed and failed
		// calls close.
		AnalyticsEvent.chunkStartTime = TimeUtils.getElapsedSeconds()
		AnalyticsEvent.chunkIndex = index
		AnalyticsEvent.chunkName = name
		this.trackEvent(eventName = "chunk_started", param1 = index, str1 = name, str2 = extra)
	} // end fun

	public fun maybeTrackInterstitialOffer(
		p1PlacementParam: kotlin.String?,
		p2StatusParams: kotlin.String
	): kotlin.Unit {
		var placement: kotlin.String? = p1PlacementParam
		// Throttles per placement. With throttleSeconds 5, if the last offer was at 100 s, a call
		// at 103 s is skipped and a call at 105 s is sent. A skipped call leaves the stored time
		// unchanged.
		var lastTime: kotlin.Int? = this.interstitialOfferTimes.get(placement)
		if (lastTime == null || TimeUtils.getElapsedSeconds() - lastTime >= this.throttleSeconds) {
			this.interstitialOfferTimes.put(placement, TimeUtils.getElapsedSeconds())
			this.trackOffer(placement, p2StatusParams, false)
		} // end if
	} // end fun

	public fun maybeTrackRewardedOffer(
		p1OptionalParam: kotlin.String?,
		p2OptionalParam: kotlin.String
	): kotlin.Unit {
		var placement: kotlin.String? = p1OptionalParam
		var lastTime: kotlin.Int? = this.rewardedOfferTimes.get(placement)
		// Same throttle as interstitial offers, but it uses the rewarded map.
		if (lastTime == null || TimeUtils.getElapsedSeconds() - lastTime >= this.throttleSeconds) {
			this.rewardedOfferTimes.put(placement, TimeUtils.getElapsedSeconds())
			this.trackOffer(placement, p2OptionalParam, true)
		} // end if
	} // end fun

	// Ad events: the place goes into str1, the previous place into str2 and the error into str3;
	// the time spent takes param3.
	public fun trackAdEvent(
		eventName: kotlin.String,
		param1: kotlin.Int = 0,
		param2: kotlin.Int = 0,
		place_id: kotlin.String? = null,
		prev_place_id: kotlin.String? = null,
		time_spent: kotlin.Int = 0,
		error: kotlin.String? = null
	): kotlin.Unit {
		this.trackEvent(
			eventName = eventName,
			param1 = param1,
			param2 = param2,
			param3 = time_spent,
			str1 = place_id ?: "",
			str2 = prev_place_id ?: "",
			str3 = error ?: ""
		)
	} // end fun

	// Events the game names itself: the two values fill param1 and param2, value3 and value4 the
	// first two strings and the tag the third.
	public fun trackSimpleEvent(
		type: kotlin.String,
		value1: kotlin.Int = 0,
		value2: kotlin.Int = 0,
		param3: kotlin.Int = 0,
		param4: kotlin.Int = 0,
		value3: kotlin.String = "",
		value4: kotlin.String = "",
		tag: kotlin.String = ""
	): kotlin.Unit {
		this.trackEvent(type, value1, value2, param3, param4, value3, value4, tag)
	} // end fun

	/**
	 * Central sender for every event in this object. The sessionId and eventTime defaults are
	 * evaluated on each call, so callers that leave them out get the current session and time.
	 */
	@JvmStatic
	public fun trackEvent(
		eventName: kotlin.String,
		param1: kotlin.Int = 0,
		param2: kotlin.Int = 0,
		param3: kotlin.Int = 0,
		param4: kotlin.Int = 0,
		str1: kotlin.String = "",
		str2: kotlin.String = "",
		str3: kotlin.String = "",
		showAds: kotlin.Boolean = false,
		hasVideo: kotlin.Boolean = false,
		sessionId: kotlin.String = ServiceLocator.sessionIdProvider.value.getSessionId(),
		eventTime: kotlin.String = ServiceLocator.currentDateTime.value.value
	): kotlin.Unit {
		// An empty name is logged and dropped, and nothing is queued.
		if (eventName.length == 0) {
			Logger.log("AnalyticsEvent: trackEvent method has null eventName param.")
		} else {
			var v1: kotlin.Int = param1
			var v2: kotlin.Int = param2
			var v3: kotlin.Int = param3
			var v4: kotlin.Int = param4
			// Negative numbers are logged and sent as 0, so the queue only gets values of 0 or
			// more.
			if (v1 < 0) {
				Logger.log(("AnalyticsEvent: {").plus(eventName).plus("} event has param1 less than 0."))
				v1 = 0
			} // end if
			if (v2 < 0) {
				Logger.log(("AnalyticsEvent: {").plus(eventName).plus("} event has param2 less than 0."))
				v2 = 0
			} // end if
			if (v3 < 0) {
				Logger.log(("AnalyticsEvent: {").plus(eventName).plus("} event has param3 less than 0."))
				v3 = 0
			} // end if
			if (v4 < 0) {
				Logger.log(("AnalyticsEvent: {").plus(eventName).plus("} event has param4 less than 0."))
				v4 = 0
			} // end if
			// A configured override of 0 or more takes precedence. Otherwise the remote runtime
			// segment is used.
			var appSegment: kotlin.Int = if (SayKitInitializer
			.getConfig()
			.getOverrideAnalyticSegment()
			>= 0) SayKitInitializer.getConfig().getOverrideAnalyticSegment(
			) else SayKitInitializer.getRemoteConfig().getRuntime().getSegment()
			// Queues the event for the tracking endpoint of the configured app key. The segment is
			// appended to the version name when it is above 0. For example, version 2.1 and
			// segment 3 give "2.1.3", while a segment of 0 leaves the name as it is.
			ServiceLocator.eventQueue.value.sendEvent(
				("https://track.analytics.example/events/").plus(SayKitInitializer.getConfig().getAppKey()),
				SayKitInitializer.getStorage().getIdfa(),
				SayKitInitializer.getStorage().getIdfv(),
				ServiceLocator.deviceNameProvider.value.getDeviceOs(),
				ServiceLocator.deviceNameProvider.value.getDeviceName(),
				if (appSegment > 0) (StringBuilder().append((ServiceLocator.appInfo.value.version.name)).append('.').append(appSegment).toString(
				)) else ((ServiceLocator.appInfo.value.version.name)),
				eventName,
				v1,
				v2,
				str1,
				v3,
				v4,
				str2,
				str3,
				getAnalyticLevel(),
				run {
					// Reloads soft currency while the cache is 0 or below. A positive value set
					// earlier in the session is used without reading the store.
					if (this.softCurrency <= 0) {
						AnalyticsEvent.softCurrency = PreferenceStore.getInt(this.softCurrencyKey)
					}
					this.softCurrency
				},
				run {
					// Same lazy reload for hard currency.
					if (this.hardCurrency <= 0) {
						AnalyticsEvent.hardCurrency = PreferenceStore.getInt(this.hardCurrencyKey)
					}
					this.hardCurrency
				},
				ServiceLocator.playingTimeTracker.value.getPlayingTime(
				).inWholeSeconds.toInt(
				),
				showAds,
				// Known realtime events, by exact name or by prefix, skip the batched queue
				(hasVideo || run {
					AnalyticsConstants.getEventNames().contains(eventName) ||
						AnalyticsConstants.getEventPrefixes().any { eventName.startsWith(it) }
				}),
				ServiceLocator.requestCodeCounter.value.nextCode(
				eventName
		),
				sessionId,
				eventTime
			)
		} // end if
	} // end fun

	public fun trackLevelExtraFailed(
		attemptNumber: kotlin.Int,
		rewards: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		// Time since trackLevelExtraStarted. It is sent as param1 only when the stored extra name
		// equals adsStatus, otherwise 0 is sent.
		var p4: kotlin.Int = TimeUtils.getElapsedSeconds() - this.levelExtraStartTime
		var p3: kotlin.Int = if (this.levelExtraName != adsStatus) 0 else p4
		this.trackEvent(
			eventName = "level_extra_failed",
			param1 = p3,
			param2 = attemptNumber,
			param3 = rewards,
			param4 = 0,
			str1 = adsNetworks,
			str2 = inAppProducts,
			str3 = adsStatus
		)
		// Also closes any open chunk as failed, with an empty status.
		this.trackChunkFailed("")
	} // end fun

	public fun trackLevelStageCompleted(
		stageIndex: kotlin.Int,
		attemptNumber: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		var p5: kotlin.Int = TimeUtils.getElapsedSeconds() - this.stageStartTime
		// param1 carries the stage time only when stageIndex matches the last
		// trackLevelStageStarted call. For example, stage 2 started at 40 s and completed at 70 s
		// gives 30, while completing stage 3 gives 0.
		var p3: kotlin.Int = if (this.stageIndex != stageIndex) 0 else p5
		this.trackEvent(
			eventName = "level_stage_completed",
			param1 = p3,
			param2 = attemptNumber,
			param3 = stageIndex,
			param4 = 0,
			str1 = adsNetworks,
			str2 = inAppProducts,
			str3 = adsStatus
		)
		// Closes any open chunk as completed.
		this.trackChunkCompleted("")
	} // end fun

	public fun trackLevelFailed(
		level: kotlin.Int,
		attemptNumber: kotlin.Int,
		rewards: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		// The level is stored on failure too, so later events carry it.
		this.setAnalyticLevel(level)
		// Time since trackLevelStarted. It is sent as 0 when the level differs from the one that
		// was started.
		var v1: kotlin.Int = TimeUtils.getElapsedSeconds() - this.levelStartTime
		this.trackEvent(
			eventName = "level_failed",
			param1 = if (this.levelIndex != level) 0 else v1,
			param2 = attemptNumber,
			param3 = rewards,
			param4 = 0,
			str1 = adsNetworks,
			str2 = inAppProducts,
			str3 = adsStatus
		)
		this.trackChunkFailed("")
	} // end fun

	public fun trackSaykitLoaded(
		state: kotlin.Int
	): kotlin.Unit {
		// Whole seconds from the elapsed time source go in param3, next to the load state and the
		// session count.
		var actualTime: kotlin.Int = (ServiceLocator.elapsedTimeSource.value.getElapsed(
		).inWholeSeconds.toInt())
		this.trackEvent(eventName = "saykit_loaded", param1 = state, param2 = this.startCount, param3 = actualTime)
	} // end fun

	public fun trackLevelStageStarted(
		stageIndex: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		// The stage completed and failed calls compare this index and subtract this start time.
		AnalyticsEvent.stageIndex = stageIndex
		AnalyticsEvent.stageStartTime = TimeUtils.getElapsedSeconds()
		this.trackEvent(
			eventName = "level_stage_started",
			param1 = 0,
			param2 = 0,
			param3 = stageIndex,
			param4 = 0,
			str1 = adsNetworks,
			str2 = inAppProducts,
			str3 = adsStatus
		)
	} // end fun

	public fun trackLevelStageFailed(
		stageIndex: kotlin.Int,
		attemptNumber: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		var p4: kotlin.Int = TimeUtils.getElapsedSeconds() - this.stageStartTime
		// Same matching rule as trackLevelStageCompleted.
		val p3: kotlin.Int = if (this.stageIndex != stageIndex) 0 else p4
		this.trackEvent(
			eventName = "level_stage_failed",
			param1 = p3,
			param2 = attemptNumber,
			param3 = stageIndex,
			param4 = 0,
			str1 = adsNetworks,
			str2 = inAppProducts,
			str3 = adsStatus
		)
		// Closes any open chunk as failed.
		this.trackChunkFailed("")
	} // end fun

	public fun trackTutorialStep(
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String
	): kotlin.Unit {
		// The key joins status and networks with an underscore. For example, "intro" and "tap"
		// give "intro_tap".
		var v1: kotlin.String = ("").plus(adsStatus).plus("_").plus(
			adsNetworks
		)
		// Each status/networks pair is counted once across sessions, matched against the whole
		// entries of the stored history.
		if (!this.tutorialHistory.split(", ").contains(v1)) {
			// The step is incremented before sending, so with a stored step of 0 the first new
			// pair is sent as step 1.
			this.trackEvent(
				eventName = "tutorial_step",
				param1 = ++AnalyticsEvent.tutorialStep,
				str1 = adsStatus,
				str2 = adsNetworks
			)
			// Appends the key and ", ", then persists history and step together. After a restart,
			// this pair is not sent again and its step number is not reused.
			AnalyticsEvent.tutorialHistory = ("").plus(this.tutorialHistory).plus(v1).plus(", ")
			PreferenceStore.putString(this.tutorialHistoryKey, this.tutorialHistory)
			PreferenceStore.putInt(this.tutorialStepKey, this.tutorialStep)
		} // end if
	} // end fun

	public fun trackInAppOffer(
		p1StatusParams: kotlin.String?,
		p2NetworksParams: kotlin.String?
	): kotlin.Unit {
		// Throttles by status string on a Duration clock. A repeat less than 5 seconds after the
		// last sent offer returns early, and one exactly 5 seconds later is sent.
		var currTime: kotlin.time.Duration = ServiceLocator.currentDuration.value.value
		var lastTime: kotlin.time.Duration? = this.offerTimes.get(p1StatusParams)
		if (lastTime != null) {
			if ((currTime - lastTime).compareTo(5.seconds) < 0) {
				return
			}
		} // end if
		// Only sent offers update the stored time, so a steady stream of calls still sends one
		// event every 5 seconds.
		this.offerTimes.put(p1StatusParams, currTime)
		this.trackEvent(
			eventName = "inapp_offer",
			str1 = p1StatusParams.orEmpty,
			str2 = p2NetworksParams.orEmpty
		)
	} // end fun

	public fun trackLevelCompleted(
		level: kotlin.Int,
		attemptNumber: kotlin.Int,
		rewards: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		this.setAnalyticLevel(level)
		var p5: kotlin.Int = TimeUtils.getElapsedSeconds() - this.levelStartTime
		// The duration counts only if the level matches the started one. For example, level 7
		// started at 200 s and completed at 260 s gives 60.
		var p3: kotlin.Int = if (this.levelIndex != level) 0 else p5
		// Goes through the private overload: adsStatus to str3, and duration, attempt and rewards
		// to param1 through param3.
		this.trackEvent("level_completed", adsStatus, p3, attemptNumber, rewards, adsNetworks, inAppProducts)
		this.trackChunkCompleted("")
		// Records the level as completed in the user state after the events are queued.
		UserStateService.recordLevelCompleted(level)
	} // end fun

	public fun trackLevelExtraCompleted(
		attemptNumber: kotlin.Int,
		rewards: kotlin.Int,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String,
		inAppProducts: kotlin.String
	): kotlin.Unit {
		var p5: kotlin.Int = TimeUtils.getElapsedSeconds() - this.levelExtraStartTime
		// Same name-matching rule as trackLevelExtraFailed.
		var p3: kotlin.Int = if (this.levelExtraName != adsStatus) 0 else p5
		this.trackEvent("level_extra_completed", adsStatus, p3, attemptNumber, rewards, adsNetworks, inAppProducts)
		this.trackChunkCompleted("")
	} // end fun

	public fun trackLevelExtraStarted(
		rewards: kotlin.Int,
		extraName: kotlin.String,
		adsStatus: kotlin.String,
		adsNetworks: kotlin.String
	): kotlin.Unit {
		// Stores the name and start time that the extra completed and failed calls check.
		AnalyticsEvent.levelExtraName = extraName
		AnalyticsEvent.levelExtraStartTime = TimeUtils.getElapsedSeconds()
		this.trackEvent(
			eventName = "level_extra_started",
			param1 = 0,
			param2 = 0,
			param3 = rewards,
			param4 = 0,
			str1 = adsStatus,
			str2 = adsNetworks,
			str3 = extraName
		)
	} // end fun

	private fun trackOffer(
		p1PlacementParam: kotlin.String?,
		p2NetworksParams: kotlin.String,
		isRewarded: kotlin.Boolean
	): kotlin.Unit {
		var placement: kotlin.String? = p1PlacementParam
		val canShow: kotlin.Int
		val isReady: kotlin.Int
		val eventName: kotlin.String
		if (isRewarded) {
			// Ad state is sent as 1 or 0: param1 says whether the placement can show, and param2
			// says whether an ad is ready.
			canShow = if (AdsManager.canShowRewarded(placement)) 1 else 0
			isReady = if (AdsManager.isRewardedReady()) 1 else 0
			eventName = "rewarded_offer"
		} else {
			canShow = if (AdsManager.canShowInterstitial(placement, 0)) 1 else 0
			isReady = if (AdsManager.isInterstitialReady()) 1 else 0
			eventName = "interstitial_offer"
		} // end if
		// A null placement is sent as an empty string.
		this.trackEvent(
			eventName = eventName,
			param1 = canShow,
			param2 = isReady,
			str1 = (if (placement != null) placement else ""),
			str2 = p2NetworksParams
		)
	} // end fun

	// Level events: the first string goes into str3, the two trailing strings into str1 and str2
	private fun trackEvent(
		eventName: kotlin.String,
		param1: kotlin.String,
		param2: kotlin.Int,
		param3: kotlin.Int,
		param4: kotlin.Int,
		str1: kotlin.String,
		str2: kotlin.String
	): kotlin.Unit {
		// The three ints shift down to param1 through param3, and param4 is always 0.
		this.trackEvent(
			eventName = eventName,
			param1 = param2,
			param2 = param3,
			param3 = param4,
			param4 = 0,
			str1 = str1,
			str2 = str2,
			str3 = param1
		)
	} // end fun

	@JvmStatic
	public fun markInterstitialShown(
	): kotlin.Unit {
		// Persisted at once, so isInterstitialShown stays true in later sessions once initSession
		// loads it.
		AnalyticsEvent.interstitialShown = 1
		PreferenceStore.putInt(this.firstInterstitialShownKey, this.interstitialShown)
	} // end fun

	public fun trackVersionUpdate(
	): kotlin.Unit {
		try {
			// Same first-run and change logic as trackAppUpdate, but it uses its own key, takes
			// Bootstrap's version string and sends version_update.
			var currVersion: kotlin.String = Bootstrap.getAppVersion()
			var oldVersion: kotlin.String = PreferenceStore.getString(this.updateAppVersionKey)
			if (oldVersion.length == 0) {
				PreferenceStore.putString(this.updateAppVersionKey, currVersion)
			} else {
				if (!oldVersion.equals(currVersion)) {
					PreferenceStore.putString(this.updateAppVersionKey, currVersion)
					this.trackEvent(eventName = "version_update", str1 = oldVersion, str2 = currVersion)
				}
			}
		} catch (e: kotlin.Throwable) {
			this.trackEvent(
				eventName = "sk_exception",
				str1 = ("AnalyticsEvent.trackVersionUpdate exc: ").plus(e.message)
			)
		}
	} // end fun
} // end object
