/*
 * Shows the keyboard layouts a user can choose from as a list, handing the names to
 * LanguageCheckAdapter. On the first view creation with nothing saved, it seeds
 * KeyboardSettings.selectedLanguages with the three English layouts and saves them before building
 * the list. Each view creation rebuilds the same fixed list of names in the same order.
 */
package app.bralerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.device.KeyboardSettings
import app.keyboard.adapters.LanguageCheckAdapter
import com.ioskeyboard.iphonekeyboard.R

class LanguageFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before a view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageListView: ListView

    /**
     * Display names in list order; a name's index here is the number that follows the dot in a
     * saved selection entry.
     */
    var languages = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Inflated with no parent, so the root's XML layout parameters aren't resolved against a
        // container; the fragment manager attaches the returned view.
        val inflate = inflater.inflate(R.layout.fragment_language, null)
        languageListView = inflate.findViewById<View>(R.id.lvLangForActivityLang) as ListView
        // First run: enable the three English layouts and persist them
        if (KeyboardSettings.selectedLanguages.size <= 0) {
            // Entries take the form name, dot, index, so "English(AZERTY).1" pairs that name with
            // position 1 in languages.
            KeyboardSettings.selectedLanguages.add("English.0")
            KeyboardSettings.selectedLanguages.add("English(AZERTY).1")
            KeyboardSettings.selectedLanguages.add("English(QWERTZ).2")
            KeyboardSettings.saveSelectedLanguages(context)
        }
        // Keep this order. The seeded defaults above assume English, English(AZERTY) and
        // English(QWERTZ) sit at positions 0, 1 and 2. A view created again starts the list anew.
        languages.clear()
        languages.add("English")
        languages.add("English(AZERTY)")
        languages.add("English(QWERTZ)")
        languages.add("Arabic")
        languages.add("Bulgarian")
        languages.add("Catalan")
        languages.add("Croatian")
        languages.add("Czech")
        languages.add("Danish")
        languages.add("Dutch")
        languages.add("Dutch(België)")
        languages.add("French")
        languages.add("Finnish")
        languages.add("Georgian")
        languages.add("German")
        languages.add("Greek")
        languages.add("Hebrew")
        languages.add("Hindi")
        languages.add("Hungarian")
        languages.add("Indonesian")
        languages.add("Italian")
        languages.add("Japanese")
        languages.add("Korean")
        languages.add("Korean(한국어)")
        languages.add("Lithuanian")
        languages.add("Malay")
        languages.add("Norwegian")
        languages.add("Persian")
        languages.add("Polish")
        languages.add("Portuguese")
        languages.add("Romanian")
        languages.add("Russian")
        languages.add("Serbian")
        languages.add("Spanish")
        languages.add("Slovak")
        languages.add("Swedish")
        languages.add("Tagalog")
        languages.add("Thai")
        languages.add("Turkish")
        languages.add("Turkish(F key)")
        languages.add("Ukrainian")
        languages.add("Urdu")
        languages.add("Vietnamese")
        languages.add("倉頡")
        languages.add("注音")
        languages.add("速頡")
        // The adapter receives this fragment's own list object, not a copy made here.
        languageListView.adapter = LanguageCheckAdapter(context, this.languages)
        return inflate
    }
}
