// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: f = onUserEarnedReward.
package h4;

public interface n_2 {
    void f();
}
