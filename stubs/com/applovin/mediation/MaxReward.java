// Stand-in for the AppLovin MAX SDK's MaxReward (not served by any registry here); the project reads none of it.
package com.applovin.mediation;

public interface MaxReward {
}
