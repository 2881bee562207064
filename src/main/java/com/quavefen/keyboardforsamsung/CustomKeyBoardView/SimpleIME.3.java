package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.speech.RecognitionListener;
import android.view.textservice.SpellCheckerSession;
import com.ioskeyboard.iphonekeyboard.R;
import app.device.ActionCallback;

// Keyboard layout resource tables for the caps-on, caps and three-key QWERTY layouts.
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ActionCallback, SpellCheckerSession.SpellCheckerSessionListener {
    /**
     * The position in this array, not the number at the end of a resource name, decides which
     * language an index picks. capson_arabic_default_querty7 sits at index 3, and the English
     * variants fill 0 to 2. Index 3 must mean the same language in every table in this class.
     * There are 46 entries, so valid indices run from 0 to 45, and anything outside that range
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] capsOnLayouts = {
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    /**
     * The contents are identical to capsOnLayouts, but this is a separate array object. Assigning
     * an element here leaves capsOnLayouts and capsOnDefaultLayouts unchanged. Nothing in this
     * class keeps the three in step, so an edit to one has to be copied by hand.
     */
    public int[] capsOnFallbackLayouts = {
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    /**
     * This is a third, independent copy of the caps-on slot list. Because the field is public and
     * not final, another class can replace the whole array or single entries. A replacement must
     * still hold 46 layouts in the shared language order.
     */
    public int[] capsOnDefaultLayouts = {
            R.xml.capson_eng_default_querty0,
            R.xml.capson_eng_default_querty1,
            R.xml.capson_eng_default_querty2,
            R.xml.capson_arabic_default_querty7,
            R.xml.capson_bulgarian_default_querty4,
            R.xml.capson_catalan_default_querty12,
            R.xml.capson_croatian_default_querty17,
            R.xml.capson_czech_default_querty41,
            R.xml.capson_danish_default_querty13,
            R.xml.capson_dutch_default_querty23,
            R.xml.capson_dutch1_default_querty43,
            R.xml.capson_french_default_querty16,
            R.xml.capson_finnish_default_querty29,
            R.xml.capson_georgian_default_querty10,
            R.xml.capson_german_default_querty14,
            R.xml.capson_greek_default_querty3,
            R.xml.capson_hebrew_default_querty9,
            R.xml.capson_hindi_default_querty8,
            R.xml.capson_hun_default_querty21,
            R.xml.capson_indonesian_default_querty18,
            R.xml.capson_italian_default_querty19,
            R.xml.capson_japanese_default_querty39,
            R.xml.capson_korean_default_querty11,
            R.xml.capson_korean1_default_querty45,
            R.xml.capson_lithu_default_querty20,
            R.xml.capson_malay_default_querty22,
            R.xml.capson_norwe_default_querty24,
            R.xml.capson_persian_default_querty34,
            R.xml.capson_polish_default_querty25,
            R.xml.capson_portug_default_querty26,
            R.xml.capson_roman_default_querty27,
            R.xml.capson_russian_default_querty5,
            R.xml.capson_serbian_default_querty33,
            R.xml.capson_spanish_default_querty15,
            R.xml.capson_slovak_default_querty28,
            R.xml.capson_swedish_default_querty30,
            R.xml.capson_tagalog_default_querty31,
            R.xml.capson_thai_default_querty35,
            R.xml.capson_turkish_default_querty37,
            R.xml.capson_turkishfkey_default_querty42,
            R.xml.capson_ukrai_default_querty32,
            R.xml.capson_urdu_default_querty6,
            R.xml.capson_viet_default_querty40,
            R.xml.capson_chai1_default_querty36,
            R.xml.capson_chai2_default_querty38,
            R.xml.capson_chai3_default_querty44};

    /**
     * This is an instance field, so every new service instance starts with it false. Its value is
     * not persisted anywhere in this class.
     */
    public boolean capsEnabled = false;
    /**
     * The lowercase-caps counterpart of capsOnLayouts keeps the same slot order. Its length must
     * equal the length of the caps-on tables. If the lengths differ, an index that is valid in one
     * table can throw in another.
     */
    public int[] capsLayouts = {R.xml.caps_eng_default_querty0,
            R.xml.caps_eng_default_querty1,
            R.xml.caps_eng_default_querty2,
            R.xml.caps_arabic_default_querty7,
            R.xml.caps_bulgarian_default_querty4,
            R.xml.caps_catalan_default_querty12,
            R.xml.caps_croatian_default_querty17,
            R.xml.caps_czech_default_querty41,
            R.xml.caps_danish_default_querty13,
            R.xml.caps_dutch_default_querty23,
            R.xml.caps_dutch1_default_querty43,
            R.xml.caps_french_default_querty16,
            R.xml.caps_finnish_default_querty29,
            R.xml.caps_georgian_default_querty10,
            R.xml.caps_german_default_querty14,
            R.xml.caps_greek_default_querty3,
            R.xml.caps_hebrew_default_querty9,
            R.xml.caps_hindi_default_querty8,
            R.xml.caps_hun_default_querty21,
            R.xml.caps_indonesian_default_querty18,
            R.xml.caps_italian_default_querty19,
            R.xml.caps_japanese_default_querty39,
            R.xml.caps_korean_default_querty11,
            R.xml.caps_korean1_default_querty45,
            R.xml.caps_lithu_default_querty20,
            R.xml.caps_malay_default_querty22,
            R.xml.caps_norwe_default_querty24,
            R.xml.caps_persian_default_querty34,
            R.xml.caps_polish_default_querty25,
            R.xml.caps_portug_default_querty26,
            R.xml.caps_roman_default_querty27,
            R.xml.caps_russian_default_querty5,
            R.xml.caps_serbian_default_querty33,
            R.xml.caps_spanish_default_querty15,
            R.xml.caps_slovak_default_querty28,
            R.xml.caps_swedish_default_querty30,
            R.xml.caps_tagalog_default_querty31,
            R.xml.caps_thai_default_querty35,
            R.xml.caps_turkish_default_querty37,
            R.xml.caps_turkishfkey_default_querty42,
            R.xml.caps_ukrai_default_querty32,
            R.xml.caps_urdu_default_querty6,
            R.xml.caps_viet_default_querty40,
            R.xml.caps_chai1_default_querty36,
            R.xml.caps_chai2_default_querty38,
            R.xml.caps_chai3_default_querty44};
    /**
     * This flag is separate from capsEnabled and also starts false on each new instance. Setting
     * one flag never changes the other.
     */
    public boolean capsEnabled2 = false;
    /**
     * The three-key table follows the same 46-slot order as the caps tables. Adding or removing a
     * language means editing the same position in all five tables. Otherwise every later index
     * points at a different language in some tables than in others.
     */
    public int[] qwerty3KeyLayouts = {R.xml.eng_default_querty3key0,
            R.xml.eng_default_querty3key1,
            R.xml.eng_default_querty3key2,
            R.xml.arabic_default_querty3key7,
            R.xml.bulgarian_default_querty3key4,
            R.xml.catalan_default_querty3key12,
            R.xml.croatian_default_querty3key17,
            R.xml.czech_default_querty3key41,
            R.xml.danish_default_querty3key13,
            R.xml.dutch_default_querty3key23,
            R.xml.dutch1_default_querty3key43,
            R.xml.french_default_querty3key16,
            R.xml.finnish_default_querty3key29,
            R.xml.german_default_querty3key14,
            R.xml.german_default_querty3key14,
            R.xml.greek_default_querty3key3,
            R.xml.hebrew_default_querty3key9,
            R.xml.hindi_default_querty3key8,
            R.xml.hun_default_querty3key21,
            R.xml.indonesian_default_querty3key18,
            R.xml.italian_default_querty3key19,
            R.xml.japanese_default_querty3key39,
            R.xml.korean_default_querty3key11,
            R.xml.korean1_default_querty3key45,
            R.xml.lithu_default_querty3key20,
            R.xml.malay_default_querty3key22,
            R.xml.norwe_default_querty3key24,
            R.xml.persian_default_querty3key34,
            R.xml.polish_default_querty3key25,
            R.xml.portug_default_querty3key26,
            R.xml.roman_default_querty3key27,
            R.xml.russian_default_querty3key5,
            R.xml.serbian_default_querty3key33,
            R.xml.spanish_default_querty3key15,
            R.xml.slovak_default_querty3key28,
            R.xml.swedish_default_querty3key30,
            R.xml.tagalog_default_querty3key31,
            R.xml.thai_default_querty3key35,
            R.xml.turkish_default_querty3key37,
            R.xml.turkishfkey_default_querty3key42,
            R.xml.ukrai_default_querty3key32,
            R.xml.urdu_default_querty3key6,
            R.xml.viet_default_querty3key40,
            R.xml.chai1_default_querty3key36,
            R.xml.chai2_default_querty3key38,
            R.xml.chai3_default_querty3key44};
}
