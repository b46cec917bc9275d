package app.brightness;

public interface BrightnessListener {

    /**
     * Called when brightness changes.
     *
     * @param brightness New brightness value.
     */
    void onBrightnessChanged(float brightness);
}
