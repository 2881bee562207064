/*
 * Shows a list of font-styled renderings of a search text, with tabs that pick a style group, and
 * lets a tapped row be copied, sent or shared. onCreateView inflates the layout, binds the views
 * and hands the shared fields searchText and styleIndex to one TextPatternAdapter. Typing, the
 * clear button and tab one write those fields, and each write is followed by updateContent so the
 * list re-renders. The row listener opens a dialog whose buttons each act on the text read from
 * the tapped row.
 */
package app.bralerex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.device.FontStyleList
import app.keyboard.adapters.TextPatternAdapter
import com.ioskeyboard.iphonekeyboard.R
import com.quavefen.keyboardforsamsung.common.CustomTextView

@SuppressLint("WrongConstant")
class BraleRexFragment : Fragment() {

    lateinit var tabOneLayout: RelativeLayout
    lateinit var tabTwoLayout: RelativeLayout
    lateinit var clearButton: ImageView
    lateinit var fancyPressIcon: TextView
    lateinit var decorativePressIcon: TextView
    lateinit var listView: ListView
    lateinit var fontAdapter: TextPatternAdapter
    lateinit var searchBox: EditText
    /**
     * Style group handed to the adapter; it starts at 1, the same value tab one sets, so the list
     * opens on tab one's group.
     */
    @JvmField var styleIndex = 1
    /**
     * Text rendered in every style; the list is first built from this phrase, and the clear button
     * restores it.
     */
    @JvmField var searchText = "font style"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // any container.
        val rootView = inflater.inflate(R.layout.fragment_bralerex, null)
        // activity!! throws if the fragment is detached; both flags go on the host activity's
        // window, so they affect the whole activity, not just this view.
        val window: Window = activity!!.getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity!!.getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

        tabOneLayout = rootView.findViewById<RelativeLayout>(R.id.ll_tab_one)
        fancyPressIcon = rootView.findViewById<TextView>(R.id.img_fancyunpress)
        fancyPressIcon = rootView.findViewById<TextView>(R.id.img_fancypress)
        tabTwoLayout = rootView.findViewById<RelativeLayout>(R.id.ll_tab_two)
        decorativePressIcon = rootView.findViewById<TextView>(R.id.img_decorativeunpress)
        decorativePressIcon = rootView.findViewById<TextView>(R.id.img_decorativepress)
        searchBox = rootView.findViewById<EditText>(R.id.textView)
        clearButton = rootView.findViewById<ImageView>(R.id.clear)
        listView = rootView.findViewById<ListView>(R.id.listView)

        // Matches the initial styleIndex of 1: tab one's pressed icon shows and tab two's is
        // hidden.
        fancyPressIcon.setVisibility(View.VISIBLE)
        decorativePressIcon.setVisibility(View.GONE)

        val editor: SharedPreferences.Editor =
            context!!.getSharedPreferences("NameArtPref", Context.MODE_PRIVATE).edit()
        editor.commit()

        // Built once per view from the font list plus the current text and style; later changes
        // reach it only through updateContent.
        fontAdapter = TextPatternAdapter(
            context,
            FontStyleList.fontStyles,
            null, searchText, styleIndex
        )
        listView.setAdapter(fontAdapter)
        // The listeners are nested classes, not inner ones, so each is given the fragment
        // explicitly in order to read and write its fields.
        listView.setOnItemClickListener(ItemClickListener(this@BraleRexFragment))

        searchBox.addTextChangedListener(SearchTextWatcher(this@BraleRexFragment))
        clearButton.setOnClickListener(ClearClickListener(this@BraleRexFragment))

        // Restores tab one's icon state and re-renders the current search text with style group 1.
        tabOneLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                fancyPressIcon.setVisibility(View.VISIBLE)
                decorativePressIcon.setVisibility(View.GONE)
                styleIndex = 1
                fontAdapter.updateContent(searchText, styleIndex)
            }
        })

        tabTwoLayout.setOnClickListener(TabSwitchClickListener(this@BraleRexFragment))

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class ItemClickListener(private val fragment: BraleRexFragment) :
        AdapterView.OnItemClickListener {
        override fun onItemClick(
            parent: AdapterView<*>?, view: View, position: Int,
            id: Long
        ) {
            // Reads the styled string shown in the tapped row from its R.id.textView child, so the
            // dialog acts on exactly what the row displays.
            val rowText = view.findViewById<TextView>(R.id.textView).text.toString()
            if (rowText == null) {
                val inflater: LayoutInflater = fragment.layoutInflater
                val layout = inflater.inflate(
                    R.layout.custom_toast,
                    view.findViewById<View>(R.id.custom_toast_layout) as ViewGroup
                )

                val text = layout.findViewById<CustomTextView>(R.id.txt_toast)
                text.setText("Please Select Text")

                val toast = Toast(fragment.context)
                toast.setDuration(Toast.LENGTH_LONG)
                // The custom toast sits at the bottom of the screen, raised by a y offset of 150
                // pixels.
                toast.setGravity(Gravity.BOTTOM, 0, 150)
                toast.setView(layout)
                toast.show()
            } else {
                // A title-less, cancelable dialog, so back or an outside tap closes it; each
                // button listener receives this listener, to reach the fragment, and the row text.
                val dialog = Dialog(fragment.context!!)

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.share_dialog)
                dialog.setCancelable(true)
                val copy_btn =
                    dialog.findViewById<LinearLayout>(R.id.btn_copy_dialog)
                copy_btn.setOnClickListener(CopyClickListener(this, rowText, dialog))
                val whatsApp_btn =
                    dialog.findViewById<LinearLayout>(R.id.btn_whatsapp)
                whatsApp_btn.setOnClickListener(WhatsAppClickListener(this, rowText, dialog))
                val share_btn =
                    dialog.findViewById<LinearLayout>(R.id.btn_share_dialog)
                share_btn.setOnClickListener(ShareClickListener(this, rowText))

                dialog.show()
            }
        }

        /**
         * Puts the text on the clipboard as a plain-text clip, confirms with a short toast, then
         * closes the dialog.
         */
        private class CopyClickListener(
            private val itemListener: ItemClickListener,
            private val text: String, private val dialog: Dialog
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                val clipboard =
                    itemListener.fragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(itemListener.fragment.context, "Clipboard Coppied", Toast.LENGTH_SHORT)
                    .show()
                dialog.dismiss()
            }
        }

        /**
         * Sends the text as plain text with the intent pinned to one package; if no activity there
         * can take it, ActivityNotFoundException is caught and a toast is shown, and the dialog is
         * dismissed in both cases.
         */
        private class WhatsAppClickListener(
            private val itemListener: ItemClickListener,
            private val text: String, private val dialog: Dialog
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                val activity: Activity? = itemListener.fragment.activity
                val whatsappIntent = Intent(Intent.ACTION_SEND)
                whatsappIntent.type = "text/plain"
                whatsappIntent.setPackage("com.whatsapp")
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text)
                try {
                    activity!!.startActivity(whatsappIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "Whatsapp have not been installed.",
                        Toast.LENGTH_LONG
                    ).show()
                }
                dialog.dismiss()
            }
        }

        /**
         * Wraps a plain-text send in a chooser so the user picks the target app; unlike the other
         * two buttons, this listener is given no dialog and leaves it open.
         */
        private class ShareClickListener(
            private val itemListener: ItemClickListener,
            private val text: String
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                val activity: Activity? = itemListener.fragment.activity
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.setType("text/plain")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
                activity!!.startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        "Share via"
                    )
                )
            }
        }
    }

    /**
     * Order matters: setText fires SearchTextWatcher synchronously, which sets searchText to the
     * now-empty box, so the default phrase must be assigned after it, then pushed to the adapter.
     */
    private class ClearClickListener(private val fragment: BraleRexFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.searchBox.setText(null)
            fragment.searchText = "font style"
            fragment.fontAdapter.updateContent(fragment.searchText, fragment.styleIndex)
            fragment.fontAdapter.notifyDataSetChanged()
        }
    }

    private class SearchTextWatcher(private val fragment: BraleRexFragment) :
        TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Runs on every edit and passes the whole current text, so typing "ab" calls updateContent
         * twice, first with "a" and then with "ab", each time with the current styleIndex.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            fragment.searchText = s.toString()
            fragment.fontAdapter.updateContent(fragment.searchText, fragment.styleIndex)
        }
    }

    companion object {
        val defaultStyle: Int = 0
    }
}
