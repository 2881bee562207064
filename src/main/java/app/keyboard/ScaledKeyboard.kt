package app.keyboard

import android.content.Context
import android.inputmethodservice.Keyboard
import android.util.Log
import app.device.KeyboardSettings

/**
 * Keys are laid out by the base class from the XML resource. The init block then resizes them from
 * the height passed here, not from the XML key heights.
 */
class ScaledKeyboard(context: Context?, xmlLayoutResId: Int, height: Int, mode: Int) :
    Keyboard(context, xmlLayoutResId) {
    var rowOffset = 0

    /**
     * @return the keyboard height passed to the constructor
     */
    override fun getHeight(): Int {
        return keyboardHeight
    }

    var keyboardHeight: Int = height

    /**
     * Height given to every key; a plain field so it does not clash with [getKeyHeight]
     */
    @JvmField
    var keyHeight: Int? = null

    /**
     * Extra gap added between rows of keys
     */
    var keyGap: Int = 0

    /**
     * Sets every key to the given height and moves each new row down by
     * one key height plus the gap.
     */
    override fun setKeyHeight(height: Int) {
        // Keys sharing a y are one row. Row 1 (y == 0) stays at the top. Each later row moves down
        // by the key height plus the gap.
        var keyY = 0
        for (key in keys) {
            try {
                key.height = height
                if (key.y != 0) {
                    if (key.y - keyY > 0) {
                        try {
                            Log.d("main", "k.y: " + key.y)
                            // Uses the keyHeight field, not the height argument. When setKeyHeight
                            // runs from init, both hold the same value.
                            rowOffset += keyHeight!! + keyGap
                            keyY = key.y
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        key.y = rowOffset
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Also stores the height as the base class default.
        super.setKeyHeight(height)
    }

    /**
     * Mode 0 derives the key height from the keyboard height by a fifth;
     * any other mode uses a quarter of the given height. The gap is then
     * taken from that value and the key height reduced accordingly.
     */
    init {
        try {
            // Worked numbers for a height of 500. Mode 0 gives keyboardHeight / 5 = 100. Any other
            // mode gives 500 / 4 = 125.
            if (mode == 0) {
                val type = KeyboardSettings.keyboardType
                if (type != 37 && type != 21 && type != 44) {
                    keyHeight = height / 4
                }
                keyHeight = keyboardHeight / 5
            } else {
                keyHeight = height / 4
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Throws if keyHeight is still null because the block above failed.
        val fullHeight = keyHeight!!
        keyGap = fullHeight / 11
        // Example for 125: gap = 125 / 11 = 11, then 11 / 1.5 = 7.33, truncated to 7, so the key
        // height is 118.
        keyHeight = fullHeight - (keyGap.toDouble() / 1.5).toInt()
        setKeyHeight(keyHeight as Int)
    }
}
