/*
 * Sensor listener that reports a shake through SensorHelper.callback.onShake when the sum of the
 * x, y and z readings changes by more than 15 between two consecutive events, with at most one
 * report per 200 ms. The first event only records a baseline, and an event whose timestamp does
 * not move forward is ignored.
 */
package app.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector implements SensorEventListener {
    public long eventTime;
    public float delta, currentZ, currentY, currentX, lastZ, lastY, lastX;
    public long lastEventTime, lastShakeTime;

    public ShakeDetector() {
    }// public ShakeDetector()

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }// public void onAccuracyChanged(Sensor sensor, int accuracy)

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long eventTime = sensorEvent.timestamp;
        this.eventTime = eventTime;
        this.currentX = sensorEvent.values[0];
        this.currentY = sensorEvent.values[1];
        this.currentZ = sensorEvent.values[2];
        if (0 == this.lastEventTime) {
            try {
                lastEventTime = eventTime;
                lastShakeTime = eventTime;
                lastX = currentX;
                lastY = currentY;
                lastZ = currentZ;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (eventTime - this.lastEventTime > 0) {
            try {
                // Changes on different axes can cancel: x rising by 10 while y falls by 10 gives
                // delta 0, while a sum moving from 9.8 to 30 gives 20.2 and passes.
                delta = Math.abs(((((this.currentX + this.currentY) + this.currentZ) - this.lastX) - this.lastY) - this.lastZ);
                if (Float.compare(delta, 15.0f) > 0) {
                    try {
                        // A gap of 200 ms, in the nanoseconds of sensorEvent.timestamp.
                        if (this.eventTime - this.lastShakeTime >= 200 * 1000000L) {
                            try {
                                ActionCallback callback = SensorHelper.callback;
                                Intrinsics.checkNotNull(callback);
                                callback.onShake(this.delta);
                            } catch (Exception e22) {
                                e22.printStackTrace();
                            }
                        }
                        // Updated on every reading above 15, even when the report is held back, so
                        // steady shaking with gaps under 200 ms keeps postponing the next report.
                        this.lastShakeTime = this.eventTime;
                    } catch (Exception e23) {
                        e23.printStackTrace();
                    }
                }
                lastX = currentX;
                lastY = currentY;
                lastZ = currentZ;
                this.lastEventTime = this.eventTime;
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        // SensorHelper.callback must be set before events arrive: this check runs on every event,
        // outside any try, and throws when it is null.
        ActionCallback callback = SensorHelper.callback;
        Intrinsics.checkNotNull(callback);
    }// public void onSensorChanged(SensorEvent sensorEvent)

}// public final class ShakeDetector implements SensorEventListener
