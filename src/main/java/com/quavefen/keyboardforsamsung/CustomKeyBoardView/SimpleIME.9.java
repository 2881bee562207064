package com.quavefen.keyboardforsamsung.CustomKeyBoardView;

import android.annotation.SuppressLint;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.View;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.TextInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import app.keyboard.adapters.HintSuggestionAdapter;
import app.device.ActionCallback;
import app.device.KeyboardSettings;
import app.device.WordLists;
import com.quavefen.keyboardforsamsung.common.HorizontalListView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener, ActionCallback, SpellCheckerSession.SpellCheckerSessionListener {
    // Spell checking
    public SpellCheckerSession spellSession;
    public ArrayList<String> dictionaryWords = new ArrayList<>();
    public ArrayList<String> candidateList2 = null;
    public HorizontalListView hintList;
    public int selectedCategory = 0; // Default category
    public LinearLayout addWordPanel;
    public RelativeLayout fallbackLayout, candidateLayout;
    public String currentWord = "";

    /**
     * Fills the hint strip for currentWord. The spell checker only starts here, and its
     * suggestions come back through the session listener, so onPostExecute reads whatever
     * dictionaryWords holds at that moment.
     */
    public class SuggestionTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            ArrayList<String> loadingWords = new ArrayList<>();
            loadingWords.add("");
            // A single empty entry shows a blank strip while the lookup runs. getWidth() is 0 if
            // the strip has not been laid out yet.
            hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), loadingWords, selectedCategory, hintList.getWidth()));
            Log.w("msgt", "hlist " + hintList);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (!currentWord.equals("")) {

                    if (KeyboardSettings.isLowercaseMode()) {
                        if (KeyboardSettings.spellCheckEnabled) {
                            if (KeyboardSettings.languageIndex == 0 ||
                                    KeyboardSettings.languageIndex == 1 ||
                                    KeyboardSettings.languageIndex == 2) {
                                if (KeyboardSettings.spellCheckEnabled) {
                                    // In lowercase mode the query is trimmed and lowercased. At
                                    // most 5 suggestions are asked for.
                                    spellSession.getSuggestions(new TextInfo(currentWord.trim().toLowerCase()), 5);
                                }
                            }
                        }

                    } else {
                        if (KeyboardSettings.spellCheckEnabled) {
                            if (KeyboardSettings.languageIndex == 0 ||
                                    KeyboardSettings.languageIndex == 1 ||
                                    KeyboardSettings.languageIndex == 2) {
                                if (KeyboardSettings.spellCheckEnabled) {
                                    spellSession.getSuggestions(new TextInfo(currentWord.trim()), 5);
                                }
                            }
                        }
                    }
                    // With spell check off, the word is cleared. That skips findWords below and
                    // makes onPostExecute show the blank strip and empty dictionaryWords.
                    if (!KeyboardSettings.spellCheckEnabled) {
                        currentWord = "";
                    }

                    // Only words of two or more characters are looked up. A single character
                    // leaves candidateList2 as it was from the last run.
                    if (currentWord.length() > 1) {
                        candidateList2 = KeyboardSettings.findWords(currentWord);
                    }
                }
            } catch (Exception e) {
                Log.e("TAGerror", "doInBackground: " + e);
            }


            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                if (currentWord.equals("")) {
                    ArrayList<String> loadingWords = new ArrayList<>();
                    loadingWords.add("");
                    hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), loadingWords, selectedCategory, hintList.getWidth()));
                    dictionaryWords.clear();

                } else {
                    if (candidateList2.size() >= 1 && candidateList2 != null) {
                        try {

                            if (candidateList2.contains(currentWord.toLowerCase())) {

                                // The HashSet removes duplicates but loses their order. The sort
                                // below then gives a fixed order again.
                                HashSet<String> hashSet = new HashSet<>();
                                hashSet.addAll(candidateList2);
                                candidateList2.clear();
                                candidateList2.addAll(hashSet);

                                Log.w("msgt", "result " + candidateList2);
                                Collections.sort(candidateList2, new LengthComparator());
                                if (KeyboardSettings.isAlternativesEnabled()) {
                                    // WordLists.alternatives is read at the same index as
                                    // WordLists.words. Each alternative goes directly after its
                                    // matched word and is skipped if already listed.
                                    for (int i = 0; i < WordLists.words.size(); i++) {
                                        String blockedWord = WordLists.words.get(i);
                                        if (candidateList2.contains(blockedWord)) {
                                            int index = candidateList2.indexOf(blockedWord);
                                            if (!candidateList2.contains(WordLists.alternatives.get(i))) {
                                                candidateList2.add(index + 1, WordLists.alternatives.get(i));
                                            }
                                        }
                                    }
                                }


                                // Spell-check suggestions go in from position 1, so the first
                                // sorted candidate stays first. For example, [a, b, c] with
                                // dictionary words [x, y] becomes [a, x, y, b, c].
                                int order = 1;


                                if (KeyboardSettings.languageIndex == 0 ||
                                        KeyboardSettings.languageIndex == 1 ||
                                        KeyboardSettings.languageIndex == 2) {
                                    if (KeyboardSettings.spellCheckEnabled) {
                                        // Fewer than two spell-check suggestions are ignored.
                                        if (dictionaryWords.size() >= 2) {
                                            // This removes only an entry equal to currentWord in
                                            // its typed case.
                                            candidateList2.remove(currentWord);
                                            for (int m = 0; m < dictionaryWords.size(); m++) {
                                                String dictword = dictionaryWords.get(m);
                                                if (dictword.length() > 0) {
                                                    candidateList2.add(order, dictword);
                                                    order++;
                                                }
                                            }
                                        }
                                    }
                                }

                            } else {
                                HashSet<String> hashSet = new HashSet<>();
                                hashSet.addAll(candidateList2);
                                candidateList2.clear();
                                candidateList2.addAll(hashSet);
                                Collections.sort(candidateList2, new LengthComparator());

                                try {
                                    if (KeyboardSettings.languageIndex == 0 ||
                                            KeyboardSettings.languageIndex == 1 ||
                                            KeyboardSettings.languageIndex == 2) {
                                        if (KeyboardSettings.spellCheckEnabled) {
                                            if (dictionaryWords.size() >= 2) {

                                                int w = 1;
                                                for (int i = 0; i < dictionaryWords.size(); i++) {
                                                    String dictword = dictionaryWords.get(i);
                                                    if (dictword.length() > 0) {
                                                        candidateList2.add(w, dictword);
                                                        w++;
                                                    }
                                                }


                                            }
                                        }
                                    }
                                } catch (Exception ex) {

                                }


                                // The typed word, in quotes, always leads the list in this branch.
                                candidateList2.add(0, "\"" + currentWord.toLowerCase() + "\"");

                                hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), candidateList2, selectedCategory, hintList.getWidth()));
                            }
                        } catch (Exception e) {
                            // Any failure while rebuilding drops the list, so the strip is not
                            // replaced below.
                            candidateList2 = null;
                        }

                        if (candidateList2 != null) {
                            hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), candidateList2, selectedCategory, hintList.getWidth()));
                        }

                    } else if (candidateList2.size() <= 0) {

                        candidateList2 = null;
                        candidateList2 = new ArrayList<>();


                        // Here languages 0 and 1 use spell-check results even with spell check
                        // off. Language 2 needs it on.
                        if (KeyboardSettings.languageIndex == 0 ||
                                KeyboardSettings.languageIndex == 1 ||
                                (KeyboardSettings.languageIndex == 2 && KeyboardSettings.spellCheckEnabled)) {
                            if (dictionaryWords.size() >= 2) {
                                for (int i = 0; i < dictionaryWords.size(); i++) {
                                    String dictword = dictionaryWords.get(i);
                                    if (dictword.length() > 0) {
                                        candidateList2.add(dictword);
                                    }
                                }
                                // The typed word is already shown quoted at the front, so a plain
                                // copy is dropped.
                                if (candidateList2.contains(currentWord.toLowerCase())) {
                                    candidateList2.remove(currentWord.toLowerCase());
                                }
                                candidateList2.add(0, "\"" + currentWord.toLowerCase() + "\"");
                            } else {
                                // Without enough suggestions, the strip offers the typed word and
                                // a prompt to add it.
                                candidateList2.add(currentWord.toLowerCase());
                                candidateList2.add("Touch to add");
                            }
                        } else {
                            candidateList2.add(currentWord.toLowerCase());
                            candidateList2.add("Touch to add");
                        }
                        hintList.setAdapter(new HintSuggestionAdapter(getApplicationContext(), candidateList2, selectedCategory, hintList.getWidth()));
                    }
                }


                super.onPostExecute(result);
            } catch (Exception e) {
                // On any error the word is reset, the add-word panel is hidden and the fallback
                // layout is shown.
                currentWord = "";
                addWordPanel.setVisibility(View.GONE);
                fallbackLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    // Orders shorter words first, words of equal length alphabetically.
    public class LengthComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            String a = (String) o1;
            String b = (String) o2;

            if (a.length() > b.length()) {
                return 1;
            } else if (a.length() < b.length()) {
                return -1;
            } else {
                return a.compareTo(b);
            }
        }
    }

}
