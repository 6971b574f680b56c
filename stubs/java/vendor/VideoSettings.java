// Stand-in for the Google Mobile Ads SDK's VideoOptions and its builder (renamed in an older
// build of the app).
package vendor;

public class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static class Builder {
        public boolean startMuted = true;
    }
}
