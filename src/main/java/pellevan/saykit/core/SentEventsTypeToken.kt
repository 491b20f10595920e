package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

/**
 * The once-only events UserStateService has sent, as stored in the preferences.
 */
internal class SentEventsTypeToken : TypeToken<SentEventsState>()
