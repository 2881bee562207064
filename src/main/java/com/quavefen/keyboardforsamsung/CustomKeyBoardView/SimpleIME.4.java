package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;
import android.widget.GridView;
import app.device.ActionCallback;
import com.ioskeyboard.iphonekeyboard.R;
import java.util.ArrayList;

/**
 * Suppresses lint's WrongConstant check across the whole service, so constant-value warnings
 * anywhere in this class go unreported.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener,
        RecognitionListener,
        ActionCallback,
        SpellCheckerSession.SpellCheckerSessionListener {

    /**
     * 46 layout resources, chosen by position. The number in a resource name does not match its
     * position: the Arabic layout, for example, sits at index 3.
     */
    public int[] keyboardLayouts = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };


    /**
     * 21 entries, all the same drawable, so every valid index gives the same key background. Valid
     * indexes are 0 to 20, fewer than the 46 layouts; any higher index throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] keyBackgrounds = {R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
            , R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
            , R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key};


    public boolean isShiftActive = false;
    public boolean panelOpen = false;
    /**
     * Null until a grid is assigned, so code that reads it before then must check for null.
     */
    public GridView emojiGrid = null;

    /**
     * Same shape as keyBackgrounds: 21 identical drawables, with valid indexes 0 to 20.
     */
    public int[] popupKeyBackgrounds = {R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
            , R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key
            , R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key, R.drawable.custom_key};
    /**
     * Null until a list is assigned, so every read must check for null. wordHistory, by contrast,
     * starts as an empty list and can be used at once.
     */
    public ArrayList<String> candidateList = null;
    public ArrayList<String> wordHistory = new ArrayList<>();

    public boolean actionPending = false;

    public int candidateIndex = 0;


    /**
     * Holds the same 46 resources in the same order as keyboardLayouts. When adding or reordering
     * a layout, change all four layout arrays together so that one index still selects the same
     * layout in each.
     */
    public int[] qwertyLayoutsPrimary = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };
    /**
     * Must stay index-aligned with keyboardLayouts and qwertyLayoutsPrimary.
     */
    public int[] qwertyLayoutsSecondary = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };
    /**
     * Must stay index-aligned with the other three layout arrays.
     */
    public int[] qwertyLayoutsTertiary = {
            R.xml.eng_default_querty0, R.xml.eng_default_querty1,
            R.xml.eng_default_querty2, R.xml.arabic_default_querty7,
            R.xml.bulgarian_default_querty4, R.xml.catalan_default_querty12,
            R.xml.croatian_default_querty17, R.xml.czech_default_querty41,
            R.xml.danish_default_querty13, R.xml.dutch_default_querty23,
            R.xml.dutch1_default_querty43, R.xml.french_default_querty16,
            R.xml.finnish_default_querty29, R.xml.georgian_default_querty10,
            R.xml.german_default_querty14, R.xml.greek_default_querty3,
            R.xml.hebrew_default_querty9, R.xml.hindi_default_querty8,
            R.xml.hun_default_querty21, R.xml.indonesian_default_querty18,
            R.xml.italian_default_querty19, R.xml.japanese_default_querty39,
            R.xml.korean_default_querty11, R.xml.korean1_default_querty45,
            R.xml.lithu_default_querty20, R.xml.malay_default_querty22,
            R.xml.norwe_default_querty24, R.xml.persian_default_querty34,
            R.xml.polish_default_querty25, R.xml.portug_default_querty26,
            R.xml.roman_default_querty27, R.xml.russian_default_querty5,
            R.xml.serbian_default_querty33, R.xml.spanish_default_querty15,
            R.xml.slovak_default_querty28, R.xml.swedish_default_querty30,
            R.xml.tagalog_default_querty31, R.xml.thai_default_querty35,
            R.xml.turkish_default_querty37, R.xml.turkishfkey_default_querty42,
            R.xml.ukrai_default_querty32, R.xml.urdu_default_querty6,
            R.xml.viet_default_querty40, R.xml.chai1_default_querty36,
            R.xml.chai2_default_querty38, R.xml.chai3_default_querty44
    };


    public StringBuilder composingText2 = new StringBuilder();

    public long lastKeyTime = -1L;
    public boolean capsLocked = false;
    /**
     * Five category icons. The entry at index i pairs with the entry at index i in
     * categoryUnpressedIcons, so both arrays must keep the same length and order.
     */
    public int[] categoryPressedIcons = {R.drawable.emoji_presedtheme4, R.drawable.flower_presed4, R.drawable.bell_presed4, R.drawable.car_presed4, R.drawable.sign_presed4};

    /**
     * Like candidateList, this is null until a list is assigned.
     */
    public ArrayList<String> candidateList2 = null;

    /**
     * Index into the two category icon arrays, so valid values are 0 to 4. It starts at the first
     * category.
     */
    public int selectedCategory = 0;
    public int[] categoryUnpressedIcons = {R.drawable.emoji_unpresedtheme4, R.drawable.flower_unpresed4, R.drawable.bell_unpresed4, R.drawable.car_unpresed4, R.drawable.sign_unpresed4};


    public boolean bannerShown = false;
    public String lastWord = "";
    public boolean isPredicting = false;
}
