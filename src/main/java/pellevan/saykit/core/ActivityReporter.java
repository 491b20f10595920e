/*
 * Keeps the player's current place (game, screen or level) as a NamedType. Each change logs an
 * "activity" analytics event through the wrapped provider's tracker. A new reporter starts in the
 * game state and logs nothing.
 */
package pellevan.saykit.core;

public final class ActivityReporter implements ExtraInfoProvider {
    private final ExtraInfoProvider source;

    private NamedType state;

    @Override
    public EventReporter getAnalyticsTracker() {
        return this.source.getAnalyticsTracker();
    }

    public final NamedType getState() {
        return this.state;
    }

    public final void startGame() {
        this.state = new GameNameType(0);
        EventTrackerUtils.logEvent(this.source.getAnalyticsTracker(), "activity", false, false, null, null, 0, 0, 0, "Game", null, 3486);
    }

    public final void stopGame() {
        // This is the same event as startGame, except that the state code is 3 and the second
        // integer argument is 1.
        this.state = new GameNameType(3);
        EventTrackerUtils.logEvent(this.source.getAnalyticsTracker(), "activity", false, false, null, null, 0, 1, 0, "Game", null, 3486);
    }

    public final void startScreen(String name) {
        CustomNamedSource customNamedSource = new CustomNamedSource(name);
        this.state = customNamedSource;
        // The first integer argument is 0 for game events, 1 for screens and 2 for levels. The
        // logged name is read back from the new state object.
        EventTrackerUtils.logEvent(this.source.getAnalyticsTracker(), "activity", false, false, null, null, 1, 0, 0, customNamedSource.getName(), null, 3486);
    }

    public final void startLevel(String name) {
        CustomNamedTarget customNamedTarget = new CustomNamedTarget(name);
        this.state = customNamedTarget;
        EventTrackerUtils.logEvent(this.source.getAnalyticsTracker(), "activity", false, false, null, null, 2, 0, 0, customNamedTarget.getName(), null, 3486);
    }

    ActivityReporter(ExtraInfoProvider extraInfoProvider) {
        this.source = extraInfoProvider;
        this.state = new GameNameType(0);
    }
}
