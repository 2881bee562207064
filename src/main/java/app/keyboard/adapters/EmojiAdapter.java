/*
 * Backs an emoji grid: each cell shows a drawable looked up by the name at its position, and
 * releasing a touch on that cell commits the matching emoji text to the current input field. The
 * constructor fixes the name list and a category number, and categories 0 to 4 each pick one
 * EmojiData page array. getView binds a cell and attaches the touch listener; the same position
 * indexes both the name list and the chosen array, so the two must line up. Any other category
 * value commits nothing.
 */
package app.keyboard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.CustomKeyBoardView.SimpleIME;

import java.util.ArrayList;

import app.emoji.EmojiData;

public class EmojiAdapter extends BaseAdapter {

    /**
     * Reassigned on every getView call, so it holds the image of whichever cell was bound last.
     */
    public ImageView emojiImage;
    public Context context;
    /**
     * Drawable resource names, one per cell; the list size is what getCount reports.
     */
    public ArrayList<String> emojiNames;
    public int category;
    public LayoutInflater inflater;

    @Override
    public Object getItem(int i) {
        return emojiNames.get(i);
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            View itemView = inflater.inflate(R.layout.emoji_item, null);
            // The tag lets a recycled view take the else branch; the holder itself has no fields.
            itemView.setTag(holder);
            view = itemView;
        } else {
            holder = (ViewHolder) view.getTag();
        }
        this.emojiImage = (ImageView) view.findViewById(R.id.ivItemForEmoji);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rlBgForEmoji);
        // Reset on every bind, so a recycled cell gets a transparent background.
        layout.setBackgroundColor(Color.TRANSPARENT);
        ImageView image = this.emojiImage;
        String name = emojiNames.get(position);
        // getIdentifier returns 0 when no drawable has this name, and a background resource of 0
        // leaves the cell blank.
        image.setBackgroundResource(this.context.getResources().getIdentifier(name, "drawable", this.context.getPackageName()));
        // On release, commits the emoji at this position from the adapter's category.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                // Only ACTION_UP commits, so a tap, which delivers DOWN and then UP, inserts the
                // emoji once.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    event.getAction();
                } else {
                    int category = EmojiAdapter.this.category;
                    if (category == 0) {
                        InputMethodService service = SimpleIME.currentService;
                        int i = position;
                        // A cursor position of 1 puts the cursor just after the inserted emoji.
                        service.getCurrentInputConnection().commitText(EmojiData.pageOneEmojis[i], 1);
                    } else if (category == 1) {
                        InputMethodService service = SimpleIME.currentService;
                        int i = position;
                        service.getCurrentInputConnection().commitText(EmojiData.pageTwoEmojis[i], 1);
                    } else if (category == 2) {
                        InputMethodService service = SimpleIME.currentService;
                        int i = position;
                        service.getCurrentInputConnection().commitText(EmojiData.pageThreeEmojis[i], 1);
                    } else if (category == 3) {
                        InputMethodService service = SimpleIME.currentService;
                        int i = position;
                        service.getCurrentInputConnection().commitText(EmojiData.pageFourEmojis[i], 1);
                    } else if (category == 4) {
                        InputMethodService service = SimpleIME.currentService;
                        int i = position;
                        service.getCurrentInputConnection().commitText(EmojiData.pageFiveEmojis[i], 1);
                    }
                }
                // Returning true for every action, including DOWN, consumes the gesture, so the
                // later UP reaches this listener.
                return true;
            }
        });
        return view;
    }

    public EmojiAdapter(Context context, ArrayList<String> emojiNames, int category) {
        this.context = context;
        this.emojiNames = emojiNames;
        this.category = category;
        // Created once here and reused for every inflate in getView.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return emojiNames.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    public class ViewHolder {}
}
