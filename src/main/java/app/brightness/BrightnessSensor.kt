/*
 * Shares one ambient light sensor among any number of listeners. The first added listener
 * registers this object with the SensorManager, and removing the last one unregisters it. Each
 * reading is passed to every current listener.
 */
package app.brightness

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class BrightnessSensor(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
    private val listeners = mutableSetOf<BrightnessListener>()
    /**
     * Tracks registration so that repeated adds or removes never register or unregister twice.
     */
    private var registered = false

    fun addListener(listener: BrightnessListener) {
        listeners.add(listener)
        if (listeners.isNotEmpty() && !registered) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI)
            registered = true
        }
    }

    fun removeListener(listener: BrightnessListener){
        listeners.remove(listener)
        if (listeners.isEmpty() && registered) {
            sensorManager.unregisterListener(this)
            registered = false
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The light sensor reports illuminance in the first value slot.
        val brightness = event.values[0]
        listeners.forEach {
            it.onBrightnessChanged(brightness)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

}
