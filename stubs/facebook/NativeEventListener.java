// Stand-in for Meta Audience Network's NativeAdListener (loaded / failed).
package facebook;

public interface NativeEventListener {
    void onNativeAdLoaded();

    void onAdFailedToLoad(errors.AdLoadError error);
}
