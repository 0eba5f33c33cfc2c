/*
 * Holds the recording settings as plain fields that Gson fills from JSON and writes back to JSON,
 * so each field name is also the stored key and renaming a field loses its saved value. The
 * initializers are the defaults for a fresh install.
 */
package settings;

/**
 * The recording settings, stored as JSON under "record". Resolution is a code that
 * labels.LabelUtils names; bitrates are in bits per second.
 */
public final class VideoSettings {
    private int resolution = 1;
    private boolean advanceEnabled;
    /**
     * 5000 * 1000 is 5,000,000 bits per second; video runs at 30 frames per second by default.
     */
    private int bitrate = 5000 * 1000;
    private int frameRate = 30;
    private boolean audioEnabled;
    private int audioChannels = 1;
    private int sampleRate = 44100;
    /**
     * Audio defaults to off, with one channel at 44100 Hz and 160,000 bits per second.
     */
    private int audioBitrate = 160 * 1000;

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public boolean isAdvanceEnabled() {
        return advanceEnabled;
    }

    public void setAdvanceEnabled(boolean advanceEnabled) {
        this.advanceEnabled = advanceEnabled;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }
}
