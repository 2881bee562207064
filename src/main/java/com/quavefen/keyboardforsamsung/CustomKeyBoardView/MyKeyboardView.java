/*
 * Draws an Android soft keyboard with themed key backgrounds and custom-styled labels over the
 * stock KeyboardView rendering, and shows a floating text preview for a pressed key. The
 * constructor stores the context and runs setupPaint, which loads the shared preferences and sets
 * up the one Paint that onDraw uses for every label. On each draw, onDraw reads the theme number
 * from preferences into KeyboardSettings.themeNo and picks a background drawable for each key code
 * in that theme. It then draws the label and records the key size that onTouchEvent uses as a drag
 * threshold. showPreview inflates a theme-specific layout into a PopupWindow placed from the key's
 * coordinates, the orientation and the keyboard-size settings; dismissPreview or a long enough
 * drag closes it. Theme, font, size and shift state live in static fields of KeyboardSettings and
 * SimpleIME, which this class reads and, for themeNo, also writes.
 */
package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.device.KeyboardSettings;
import app.device.PopupHelper;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.common.CustomTextView;

import java.util.Iterator;
import java.util.List;

/**
 * Key layout, hit testing and the stock key rendering come from the framework KeyboardView
 * superclass. This class paints over that output and adds its own preview popup. The lint
 * suppression applies to the whole class.
 */
@SuppressLint("WrongConstant")
public class MyKeyboardView extends KeyboardView {

    /**
     * Height of the most recent labeled key drawn in onDraw. onTouchEvent uses it as the vertical
     * drag distance past which the preview closes. It stays 0 until a key with a drawn label has
     * been painted.
     */
    public int keyHeight = 0;
    /**
     * Context passed to the constructor. It must be set before setupPaint runs, because setupPaint
     * reads preferences through it. showPreview and onDraw also use it for inflation and
     * resources.
     */
    public Context context;
    /**
     * Refers to the same list as keys and is refreshed from the current keyboard at the start of
     * every onDraw. It is null before the first draw.
     */
    public List<Keyboard.Key> allKeys;
    /**
     * Default shared preferences, loaded once by setupPaint. onDraw reads the theme number from it
     * for every key, so it must be non-null before the first draw; the constructor ensures this.
     */
    public SharedPreferences prefs;
    /**
     * Position of the last ACTION_DOWN in view coordinates, truncated to int. onTouchEvent
     * measures later moves against this point.
     */
    public int touchDownX = 0;
    public int touchDownY = 0;
    /**
     * Key list that onDraw iterates. It is reassigned from getKeyboard() on each draw, so a
     * keyboard must be set on the view before it is drawn.
     */
    public List<Keyboard.Key> keys = null;
    /**
     * Width of the most recent labeled key drawn, used as the horizontal drag threshold in
     * onTouchEvent.
     */
    public int keyWidth = 0;
    /**
     * One Paint shared by all labels. setupPaint fixes alignment, color and style once, while
     * onDraw changes the size and sometimes the typeface per key. Settings left by one key
     * therefore carry over to the next.
     */
    public Paint textPaint = new Paint();
    /**
     * The preview window currently held, or null. showPreview replaces it and dismissPreview
     * clears it.
     */
    public PopupWindow previewPopup = null;
    /**
     * Preview layout for each theme number, indexed by KeyboardSettings.themeNo in showPreview.
     * Its 21 entries cover themes 0 to 20, matching the cases in onDraw. Themes 0 to 10 share one
     * layout and themes 11 to 20 each have their own. A themeNo outside 0..20 makes the lookup
     * throw ArrayIndexOutOfBoundsException.
     */
    public int previewLayouts[] = {
            R.layout.ppopuppreview, R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview,
            R.layout.ppopuppreview12,
            R.layout.ppopuppreview13,
            R.layout.ppopuppreview14,
            R.layout.ppopuppreview15,
            R.layout.ppopuppreview16,
            R.layout.ppopuppreview17,
            R.layout.ppopuppreview18,
            R.layout.ppopuppreview19,
            R.layout.ppopuppreview20,
            R.layout.ppopuppreview21,

    };

    /**
     * Constructor used when the view is inflated from XML. The context must be stored before
     * setupPaint is called, because setupPaint loads preferences from this.context.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupPaint();
    }

    /**
     * Sets the label color for the current theme. If the theme's custom text color string equals
     * its default one, ignoring case, the default string is parsed; otherwise the custom string
     * is. Both arrays need an entry at themeNo. Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse, and nothing here catches it.
     */
    private void setKeyboardTextColor(Paint paint) {
        if (KeyboardSettings.keyTextColors[KeyboardSettings.themeNo].equalsIgnoreCase(KeyboardSettings.customKeyTextColors[KeyboardSettings.themeNo])) {
            paint.setColor(Color.parseColor(KeyboardSettings.keyTextColors[KeyboardSettings.themeNo]));
        } else {
            paint.setColor(Color.parseColor(KeyboardSettings.customKeyTextColors[KeyboardSettings.themeNo]));
        }
    }

    /**
     * Makes the same default-versus-custom choice as setKeyboardTextColor, but for the preview
     * TextView, using the preview color arrays at the current themeNo.
     */
    private void setPreviewTextColor(TextView preview) {

        if (KeyboardSettings.previewTextColors[KeyboardSettings.themeNo].equalsIgnoreCase(KeyboardSettings.customPreviewTextColors[KeyboardSettings.themeNo])) {
            preview.setTextColor(Color.parseColor(KeyboardSettings.previewTextColors[KeyboardSettings.themeNo]));
        } else {
            preview.setTextColor(Color.parseColor(KeyboardSettings.customPreviewTextColors[KeyboardSettings.themeNo]));
        }

    }

    /**
     * Closes the current preview, if any, and in every case leaves previewPopup null, so the next
     * showPreview builds a new window. With no preview open it only resets the field.
     */
    public void dismissPreview() {
        /**
         * Dismisses the PopupWindow showing the preview text
         */
        if (null != previewPopup) {
            // dismiss() removes the window from the screen. Clearing the field afterwards keeps a
            // dismissed window from being reused.
            previewPopup.dismiss();
            previewPopup = null;
        } else {
            previewPopup = null;
        }
    }

    /**
     * Loads preferences on the first call and configures textPaint. The text color is read from
     * the theme only when this method runs. A theme change made later keeps the old label color
     * until setupPaint is called again.
     */
    public void setupPaint() {
        // Loaded only once; later calls keep the existing instance.
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }

        // Only the fontStyle choice is guarded. An exception here is printed and setup carries on
        // with the steps below.
        try {
            if (KeyboardSettings.fontStyle == 0) {
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textPaint.setTypeface(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Typeface.createFromAsset throws a RuntimeException if this asset cannot be found. The
        // call is outside the try block, so a missing font file makes construction of the view
        // fail.
        Typeface keytypeFace = Typeface.createFromAsset(this.getContext().getAssets(), "HELVETICANEUECE-ROMAN.OTF");
        // Centre alignment makes the x passed to drawText the middle of the text. That is why
        // onDraw passes k.x plus half the key width.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The color comes from the theme index that KeyboardSettings.themeNo holds at this moment.
        setKeyboardTextColor(textPaint);
        textPaint.setStrokeWidth(1);
        // This is applied after the fontStyle choice above, so the asset font is the typeface
        // textPaint holds when setupPaint returns.
        textPaint.setTypeface(keytypeFace);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows a popup with the pressed key's label near the key. Any previous popup is closed first,
     * so at most one preview exists at a time. KeyboardSettings.inputView must be attached to a
     * window, or showing the popup fails.
     */
    @SuppressWarnings("deprecation")
    public final void showPreview(Keyboard.Key keyPressed) {
        dismissPreview(); // dismiss popups even if it's the same key
        int previewWidth;
        int previewHeight;
        // The inflated root view must be a CustomTextView, or the cast throws ClassCastException.
        // Because inflation uses a null parent, the root's XML layout size is not applied; the
        // PopupWindow constructor below sets the size instead.
        final TextView previewText = (CustomTextView) ((LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                previewLayouts[KeyboardSettings.themeNo], null
                , false);
        // The text color follows the same default-versus-custom rule as key labels, for the
        // current theme.
        setPreviewTextColor(previewText);

        // The key's label must be non-null, or toString() throws NullPointerException before any
        // popup is created.
        previewText.setText(keyPressed.label.toString());
        // These 25 font indices are the same set that usesRegularTypeface checks. For them the
        // preview uses the default typeface; any other index makes it bold. The two lists must be
        // changed together.
        int font = KeyboardSettings.fontIndex;
        if (font == 0 || font == 1 || font == 2 ||
                font == 5 || font == 6 || font == 7
                || font == 8 || font == 9 || font == 10
                || font == 11 || font == 12 || font == 18
                || font == 19 || font == 20 || font == 24
                || font == 25 || font == 26 || font == 28
                || font == 29 || font == 30 || font == 33
                || font == 34 || font == 35 || font == 36
                || font == 42) {
            // setTypeface(null) restores the TextView's default typeface. The choice is made on
            // each call, so it follows fontIndex changes right away.
            previewText.setTypeface(null);
        } else {
            previewText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Size the preview from the pressed key
        previewWidth = keyPressed.width+20;
        previewHeight = keyPressed.height+80;
        // The popup is created and shown only when no popup is held.
        if (previewPopup == null) {
            previewPopup = new PopupWindow(previewText, previewWidth, previewHeight);
            // A non-touchable popup lets touches fall through to the window beneath, so the
            // keyboard keeps receiving the gesture while the preview is up.
            previewPopup.setTouchable(false);
            int popupPreviewX;
            int popupPreviewY;
            // Positions are offsets from the top-left of inputView's window, because
            // showAtLocation gets NO_GRAVITY.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Shifting x left by 10 centres the 20-pixel-wider popup on the key. A key at x
                // 100 with width 80 gives a popup from 90 to 190, 10 pixels past each side of the
                // key.
                popupPreviewX = keyPressed.x-10;
                // In portrait the popup starts 5 pixels below the key's top edge.
                popupPreviewY = keyPressed.y + 5;
            } else {
                popupPreviewX = keyPressed.x - 10;
                // The landscape y depends on the release string and the screen width. For a
                // release starting with "4.4" (for example "4.4.2") or a screenWidth under 480,
                // the popup is raised by one key height; otherwise keyboardSize decides.
                if (!Build.VERSION.RELEASE.startsWith("4.4") && KeyboardSettings.screenWidth >= 480) {
                    // A keyboardSize of -1 is handled the same way as the default size.
                    if (KeyboardSettings.keyboardSize != -1) {
                        if (KeyboardSettings.keyboardSize < KeyboardSettings.defaultKeyboardSize) {
                            // Smaller than default: the popup top goes below the key's bottom edge
                            // by dpToPx(context, 28). Example: if that call returns 56 and the key
                            // has y 120 and height 100, y is 276.
                            popupPreviewY = KeyboardSettings.dpToPx(context, 28) + keyPressed.y + keyPressed.height;
                        } else if (KeyboardSettings.keyboardSize > KeyboardSettings.defaultKeyboardSize) {
                            // Larger than default: the popup is placed at the top of the input
                            // view's window.
                            popupPreviewY = 0;
                        } else {
                            // Default size: like the smaller case, but the popup top is
                            // dpToPx(context, 20) below the key's bottom edge.
                            popupPreviewY = KeyboardSettings.dpToPx(context, 20) + keyPressed.y + keyPressed.height;
                        }
                    } else {
                        popupPreviewY = KeyboardSettings.dpToPx(context, 20) + keyPressed.y + keyPressed.height;
                    }
                } else {
                    // Example: a key with y 120 and height 100 gives y 20, one key height above
                    // the key's top edge. A key in the top row can give a negative y.
                    popupPreviewY = keyPressed.y - keyPressed.height;
                }
            }
            // When SimpleIME.capsEnabled3 is set, the popup moves down a further dpToPx(context,
            // 100) in either orientation. This is added after the orientation-specific y.
            if (SimpleIME.capsEnabled3) {
                popupPreviewY += KeyboardSettings.dpToPx(context, 100);
            }

            // inputView must be attached to a window when this runs, as PopupWindow needs that
            // window's token to show.
            previewPopup.showAtLocation(KeyboardSettings.inputView, Gravity.NO_GRAVITY, popupPreviewX, popupPreviewY);
            // The flag is set only after showAtLocation returns, so if showing throws, it is not
            // raised.
            PopupHelper.isShowing = true;
            return;
        }
        dismissPreview();
    }


    /**
     * Lets KeyboardView draw the keyboard first, then paints a themed background and the label
     * over each key. For each key the theme number is read from preferences and written into
     * KeyboardSettings.themeNo, which also changes the theme used by later showPreview and color
     * calls. Every key must have at least one code, since codes[0] is read without a length check.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both fields point at the key list of the keyboard currently set on the view. If
        // getKeyboard() returned null, this line would throw.
        keys = getKeyboard().getKeys();
        allKeys = getKeyboard().getKeys();

        Drawable drawable;

        // Keys are painted in list order, so where key rectangles overlap, a later key covers an
        // earlier one.
        for (Iterator<Keyboard.Key> iterator = keys.iterator(); iterator.hasNext(); ) {
            Keyboard.Key k = iterator.next();
            Resources res = context.getResources();
            // Pick the key background for the current theme
            KeyboardSettings.themeNo = prefs.getInt("theme_no", 0);
            switch (KeyboardSettings.themeNo) {
                // Theme 0 sets the decision order that every numbered case repeats with its own
                // suffix. Code 32 (space) gets the space drawable; -6003 and -1763 get side_key;
                // 44 or 46 (comma, full stop) get dot_key; -4 gets enter; -5 gets delete; -2830
                // gets side_key. -1 gets shiftoff or shiftallon depending on
                // SimpleIME.shiftActive, -978903 gets shifton, 8230 (ellipsis) gets dot_key, and
                // anything else gets key_unpresed.
                case 0:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_0);
                    } else {
                        // Example: the letter key a, with code 97, fails every test and ends on
                        // key_unpresed0. A key with code -1 while SimpleIME.shiftActive is true
                        // gets side_key_shiftallon_0. The values -1, -4 and -5 equal
                        // Keyboard.KEYCODE_SHIFT, KEYCODE_DONE and KEYCODE_DELETE.
                        drawable = (k.codes[0] != -6003) && (k.codes[0] != -1763) ? (k.codes[0] == 44) || (k.codes[0] == 46) ? res.getDrawable(R.drawable.dot_key_0) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_0) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_0) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_0) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_0) : res.getDrawable(R.drawable.side_key_shiftallon_0))
                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_0) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed0) : res.getDrawable(R.drawable.dot_key_0)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_0);
                    }
                    break;
                // Theme 1 uses the theme 0 decision order with the _1 drawables, and cases 2 to 20
                // do the same with their own suffixes. A new key code therefore needs a branch in
                // every case.
                case 1:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_1);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_1) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_1) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_1) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_1) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_1) : res.getDrawable(R.drawable.side_key_shiftallon_1))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_1) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed1) : res.getDrawable(R.drawable.dot_key_1)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_1);

                    }
                    break;
                case 2:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_2);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_2) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_2) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_2) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_2) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_2) : res.getDrawable(R.drawable.side_key_shiftallon_2))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_2) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed2) : res.getDrawable(R.drawable.dot_key_2)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_2);
                    }
                    break;
                case 3:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_3);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_3) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_3) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_3) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_3) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_3) : res.getDrawable(R.drawable.side_key_shiftallon_3))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_3) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed3) : res.getDrawable(R.drawable.dot_key_3)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_3);
                    }
                    break;
                case 4:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_4);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_4) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_4) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_4) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_4) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_4) : res.getDrawable(R.drawable.side_key_shiftallon_4))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_4) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed4) : res.getDrawable(R.drawable.dot_key_4)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_4);

                    }
                    break;
                case 5:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_5);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_5) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_5) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_5) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_5) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_5) : res.getDrawable(R.drawable.side_key_shiftallon_5))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_5) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed5) : res.getDrawable(R.drawable.dot_key_5)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_5);
                    }

                    break;
                case 6:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_6);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_6) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_6) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_6) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_6) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_6) : res.getDrawable(R.drawable.side_key_shiftallon_6))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_6) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed6) : res.getDrawable(R.drawable.dot_key_6)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_6);

                    }
                    break;
                case 7:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_7);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_7) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_7) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_7) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_7) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_7) : res.getDrawable(R.drawable.side_key_shiftallon_7))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_7) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed7) : res.getDrawable(R.drawable.dot_key_7)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_7);
                    }
                    break;
                case 8:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_8);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_8) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_8) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_8) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_8) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_8) : res.getDrawable(R.drawable.side_key_shiftallon_8))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_8) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed8) : res.getDrawable(R.drawable.dot_key_8)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_8);
                    }
                    break;
                case 9:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_9);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_9) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_9) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_9) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_9) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_9) : res.getDrawable(R.drawable.side_key_shiftallon_9))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_9) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed9) : res.getDrawable(R.drawable.dot_key_9)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_9);
                    }
                    break;
                case 10:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_10);
                    } else {
                        // Parenthesised like case 0. The precedence, and so the drawable chosen,
                        // is the same as in the cases without parentheses.
                        drawable = (k.codes[0] != -6003) && (k.codes[0] != -1763) ? (k.codes[0] == 44) || (k.codes[0] == 46) ? res.getDrawable(R.drawable.dot_key_10) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_10) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_10) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_10) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_10) : res.getDrawable(R.drawable.side_key_shiftallon_10))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_10) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed10) : res.getDrawable(R.drawable.dot_key_10)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_10);
                    }
                    break;
                case 11:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_11);
                    } else {
                        drawable = (k.codes[0] != -6003) && (k.codes[0] != -1763) ? (k.codes[0] == 44) || (k.codes[0] == 46) ? res.getDrawable(R.drawable.dot_key_11) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_11) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_11) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_11) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_11) : res.getDrawable(R.drawable.side_key_shiftallon_11))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_11) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed11) : res.getDrawable(R.drawable.dot_key_11)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_11);
                    }
                    break;
                case 12:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_12);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_12) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_12) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_12) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_12) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_12) : res.getDrawable(R.drawable.side_key_shiftallon_12))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_12) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed12) : res.getDrawable(R.drawable.dot_key_12)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_12);
                    }
                    break;
                case 13:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_13);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_13) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_13) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_13) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_13) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_13) : res.getDrawable(R.drawable.side_key_shiftallon_13))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_13) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed13) : res.getDrawable(R.drawable.dot_key_13)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_13);
                    }
                    break;
                case 14:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_14);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_14) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_14) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_14) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_14) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_14) : res.getDrawable(R.drawable.side_key_shiftallon_14))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_14) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed14) : res.getDrawable(R.drawable.dot_key_14)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_14);
                    }
                    break;
                case 15:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_15);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_15) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_15) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_15) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_15) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_15) : res.getDrawable(R.drawable.side_key_shiftallon_15))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_15) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed15) : res.getDrawable(R.drawable.dot_key_15)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_15);
                    }
                    break;
                case 16:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_16);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_16) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_16) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_16) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_16) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_16) : res.getDrawable(R.drawable.side_key_shiftallon_16))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_16) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed16) : res.getDrawable(R.drawable.dot_key_16)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_16);
                    }
                    break;
                case 17:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_17);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_17) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_17) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_17) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_17) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_17) : res.getDrawable(R.drawable.side_key_shiftallon_17))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_17) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed17) : res.getDrawable(R.drawable.dot_key_17)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_17);
                    }
                    break;
                case 18:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_18);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_18) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_18) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_18) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_18) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_18) : res.getDrawable(R.drawable.side_key_shiftallon_18))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_18) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed18) : res.getDrawable(R.drawable.dot_key_18)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_18);
                    }
                    break;
                case 19:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_19);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_19) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_19) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_19) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_19) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_19) : res.getDrawable(R.drawable.side_key_shiftallon_19))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_19) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed19) : res.getDrawable(R.drawable.dot_key_19)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_19);
                    }
                    break;
                // Theme 20 is the highest number handled, matching the last entry of
                // previewLayouts.
                case 20:
                    if (k.codes[0] == 32) {
                        drawable = res.getDrawable(R.drawable.splace_key_20);
                    } else {
                        drawable = k.codes[0] != -6003 && k.codes[0] != -1763 ? k.codes[0] == 44 || k.codes[0] == 46 ? res.getDrawable(R.drawable.dot_key_20) : k.codes[0] == -4 ? res.getDrawable(R.drawable.side_key_enter_20) :
                                k.codes[0] == -5 ? res.getDrawable(R.drawable.side_key_delete_20) :
                                        k.codes[0] == -2830 ? context.getResources().getDrawable(R.drawable.side_key_20) :
                                                k.codes[0] == -1 ? (!SimpleIME.shiftActive ? res.getDrawable(R.drawable.side_key_shiftoff_20) : res.getDrawable(R.drawable.side_key_shiftallon_20))

                                                        :
                                                        k.codes[0] == -978903 ? res.getDrawable(R.drawable.side_key_shifton_20) :
                                                                k.codes[0] != 8230 ? res.getDrawable(R.drawable.key_unpresed20) : res.getDrawable(R.drawable.dot_key_20)
                                :
                                context.getResources().getDrawable(R.drawable.side_key_20);
                    }
                    break;
                default:
                    // Unknown theme: no key background is drawn
                    drawable = null;
                    break;
            }
            // The bounds come straight from the key rectangle. A key at (10, 20) sized 80 by 120
            // gets left 10, top 20, right 90, bottom 140.
            if (drawable != null) {
                drawable.setBounds(k.x, k.y, k.x + k.width, k.y + k.height);
                drawable.draw(canvas);
            }

            // Keys with a null label get only the background drawn above.
            if (k.label != null) {
                try {
                    // No label is painted for codes -978903, -1, 32, -5 and -4, even if they have
                    // one. Those keys show only their background drawable over the superclass
                    // output.
                    if (k.codes[0] != -978903 && k.codes[0] != -1 && k.codes[0] != 32 && k.codes[0] != -5 && k.codes[0] != -4) {
                        // The size of the last labeled key drawn in this pass becomes the drag
                        // threshold for onTouchEvent. When keys differ in size, it is whichever
                        // such key comes last in the list.
                        keyWidth = k.width;
                        keyHeight = k.height;

                        // For fonts outside the regular set, the label is first drawn in
                        // DEFAULT_BOLD. That typeface stays on textPaint, so the drawText after
                        // this block also uses it, at the same position and size.
                        if(!usesRegularTypeface()) {
                            try {
                                // The size is chosen by exact, case-sensitive label text. "123",
                                // "ABC" and "sym" each have their own dimension; every other label
                                // uses key_text_size. getDimension returns pixels as a float,
                                // which is truncated to int here.
                                if (k.label.toString().equals("123")) {
                                    textPaint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));

                                } else if (k.label.toString().equals("ABC")) {
                                    textPaint.setTextSize((int) getResources().getDimension(R.dimen.keyabc_text_size));


                                }
                                else if (k.label.toString().equals("sym")) {
                                    textPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));

                                }else {
                                    textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));

                                }
                                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                                // x is the key centre because the paint is centre-aligned; y is
                                // the baseline, placed text_top_margin below the key's vertical
                                // middle. Example: a key at (10, 20) sized 80 by 120, with a
                                // margin of 15 pixels, draws at (50, 95).
                                canvas.drawText(k.label.toString(), k.x + (k.width / 2),
                                        k.y + (k.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin), textPaint);


                            }   catch (Resources.NotFoundException e) {
                                // A missing dimension resource skips only this bold draw; the
                                // block below still runs.
                                e.printStackTrace();
                            }
                        }


                        // This runs for every font choice. It sets the size again by the same
                        // rules, and the draw below uses whatever typeface textPaint holds at that
                        // point.
                        try {
                            if (k.label.toString().equals("123")) {
                                textPaint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));

                            } else if (k.label.toString().equals("ABC")) {
                                textPaint.setTextSize((int) getResources().getDimension(R.dimen.keyabc_text_size));


                            }
                            else if (k.label.toString().equals("sym")) {
                                textPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));

                            }else {
                                textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));

                            }
                        } catch (Resources.NotFoundException e) {
                            // If a size dimension is missing, the label below is still drawn, at
                            // the size left over from the previous key.
                            e.printStackTrace();
                        }
                        // The getDimension call for the margin is outside the inner try. If it
                        // throws, the outer catch skips this key's label and the loop moves on.
                        canvas.drawText(k.label.toString(), k.x + (k.width / 2),
                                k.y + (k.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin), textPaint);
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true when KeyboardSettings.fontIndex is one of 25 listed indices, the same set
     * showPreview tests inline; onDraw then skips its extra bold draw. For example, index 3
     * returns false and index 18 returns true.
     */
    public final boolean usesRegularTypeface(){
        int font = KeyboardSettings.fontIndex;
        if (font == 0 || font == 1 || font == 2 ||
                font == 5 || font == 6 || font == 7
                || font == 8 || font == 9 || font == 10
                || font == 11 || font == 12 || font == 18
                || font == 19 || font == 20 || font == 24
                || font == 25 || font == 26 || font == 28
                || font == 29 || font == 30 || font == 33
                || font == 34 || font == 35 || font == 36
                || font == 42) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tracks the touch-down point and closes the preview on a long enough drag. It then always
     * hands the event to KeyboardView, so key detection and listener callbacks run as normal. Any
     * exception during tracking is printed and does not block that call.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        try {
            // Only ACTION_DOWN and ACTION_MOVE are handled here. Other actions, such as ACTION_UP
            // and ACTION_CANCEL, go straight to the superclass.
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                // The coordinates are truncated to whole pixels before they are stored.
                touchDownX = (int) me.getX();
                touchDownY = (int) me.getY();

            } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
                int curX = (int) me.getX();
                int curY = (int) me.getY();
                // A move cancels the preview when it is more than keyWidth sideways or more than
                // keyHeight up or down from the down point. Example: with an 80x120 key and a
                // down point at (100, 200), a move to (10, 250) dismisses but (150, 250) does
                // not. Until onDraw has set them, both thresholds are 0.
                if (Math.abs(curX - touchDownX) > keyWidth || Math.abs(curY - touchDownY) > keyHeight) {
                    dismissPreview();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The superclass return value is passed through, so KeyboardView decides whether the event
        // is consumed.
        return super.onTouchEvent(me);
    }
}
