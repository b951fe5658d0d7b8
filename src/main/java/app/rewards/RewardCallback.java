/*
 * Single-method callback for a rewarded ad's earned reward.
 */
package app.rewards;

/**
 * Told when the user has earned the reward of a rewarded ad.
 */
public interface RewardCallback {
    void onComplete();
}
