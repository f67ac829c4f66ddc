/*
 * Turns Android sensor callbacks into two abstract hooks. Accuracy changes pass on only the sensor
 * and drop the new accuracy value, while readings pass on the whole event.
 */
package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class SensorListenerBase implements SensorEventListener {
   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
      this.onSensorAccuracy(sensor);
   }

   /**
    * Both callbacks are final, so subclasses must implement the hooks rather than override these
    * methods.
    */
   @Override
   public final void onSensorChanged(SensorEvent event) {
      this.onSensorData(event);
   }

   public abstract void onSensorAccuracy(Sensor sensor);

   public abstract void onSensorData(SensorEvent event);
}
