/*
 * Detects whether the device has an accelerometer and registers one shared ShakeDetector on it,
 * storing an ActionCallback alongside. checkAvailable must run before start, since it sets
 * appContext, which start reads; stop unregisters the listener and clears listening.
 */
package app.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

object SensorHelper {
    lateinit var sensor: Sensor

    lateinit var appContext: Context

    /**
     * One instance for the process, so stop unregisters exactly the listener that start
     * registered.
     */
    val listener: SensorEventListener = ShakeDetector()

    var sensorManager: SensorManager? = null

    @JvmField var listening = false

    @JvmField var callback: ActionCallback? = null

    // Cached result of the accelerometer lookup; null until first checked
    var available: Boolean? = null;

    @JvmStatic fun checkAvailable(context: Context): Boolean {
        appContext = context
        // The lookup runs once; later calls reuse the cached answer even with another context,
        // though appContext is still replaced.
        if (available == null) {
            try {
                sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                available = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER).size > 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return available!!
    }

    @JvmStatic fun start(actionCallback: ActionCallback) {
        sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensors = sensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER)
        // With no accelerometer nothing is registered and callback keeps its previous value.
        if (sensors.size > 0) {
            try {
                sensor = sensors[0]
                listening = sensorManager!!.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
                callback = actionCallback
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic fun stop() {
        listening = false
        try {
            sensorManager?.unregisterListener(listener)
        } catch (ignored: Exception) {
        }
    }
}
