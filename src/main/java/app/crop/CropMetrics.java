package app.crop;

/**
 * Read by BitmapUtils' crop-window helpers only to load this class.
 */
public final class CropMetrics {
    public static int value;
}
