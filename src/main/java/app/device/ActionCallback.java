/*
 * Single-method callback: implementers receive onShake with a float delta.
 */
package app.device;

/**
 * Receives the shake reported by SensorHelper's listener.
 */
public interface ActionCallback {

    void onShake(float delta);
}
