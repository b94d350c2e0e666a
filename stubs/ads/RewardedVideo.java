/*
 * Stand-in for an ad network's rewarded video, as no ad network is served here: loading reports
 * it ready, and showing reports the reward at once; no video plays.
 */
package ads;

public class RewardedVideo {

    public interface Listener {
        void onLoaded();

        void onRewarded();
    }

    private final Listener listener;

    public RewardedVideo(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onLoaded();
    }

    public void show() {
        listener.onRewarded();
    }
}
