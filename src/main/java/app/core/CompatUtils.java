/*
 * Static one-call wrappers over Android APIs: image decoder allocator and memory policy, the music
 * stream's minimum volume, the display cutout's bottom inset, and weighted typefaces. Each method
 * takes the platform object and makes a single call on it.
 */
package app.core;

import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.DisplayCutout;

public abstract class CompatUtils {
  public static void setHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  public static void setSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  /**
   * The cast throws ClassCastException when source is not an ImageDecoder.Source; nothing else is
   * done with it.
   */
  public static void checkImageSource(Object source) {
    ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
  }

  public static void setLowMemoryPolicy(ImageDecoder decoder) {
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  public static int getMusicMinVolume(AudioManager audioManager) {
    return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
  }

  public static void readSafeInsetBottom(DisplayCutout displayCutout) {
    displayCutout.getSafeInsetBottom();
  }

  /**
   * Weight 500 on the 1 to 1000 scale, not italic; the value variant below uses 600, one step
   * heavier.
   */
  public static Typeface createLabelTypeface(Typeface base) {
    return Typeface.create(base, 500, false);
  }

  public static Typeface createValueTypeface(Typeface base) {
    return Typeface.create(base, 600, false);
  }
}
