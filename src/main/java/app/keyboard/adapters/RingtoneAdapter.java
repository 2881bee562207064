/*
 * Drives a RecyclerView of sound rows, where each header row can reveal one child row of actions.
 * Header rows play a preview through the shared RingtoneActivity.previewPlayer. The static
 * playingPath marks which row is playing, and a full rebind after every play, stop or completion
 * shows the equalizer and pause icon on that row only. Tapping the title or the more button moves
 * a header's child row between the visible items and the header's children list. expanded[]
 * records which header position is open, and all other open headers collapse first. Child rows
 * start a SaveRingtoneTask for alarm, notification, ringtone, contact or share. Alarm,
 * notification and ringtone first pass the write-settings check in startAction, and contact first
 * needs both contact permissions.
 */
package app.keyboard.adapters;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ioskeyboard.iphonekeyboard.R;
import com.quavefen.keyboardforsamsung.common.CustomTextView;
import com.quavefen.keyboardforsamsung.keyboardUI.RingtoneActivity;

import app.device.AppState;
import app.device.SaveRingtoneTask;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter class for populating data items.
 */

public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static so that the adapter's context can be reached from its inner listeners and from the
     * write-settings flow; each new adapter overwrites it.
     */
    public static Context context;

    /**
     * Holds headers and any visible child rows in display order; an expanded child sits directly
     * after its header.
     */
    public List<ListItem> items;

    public static RingtoneActivity activity;

    /**
     * Indexed by position in items, sized to the item count when the adapter is built; true marks
     * the header whose child row is currently inserted.
     */
    public boolean[] expanded;

    /**
     * Incremented on every expand; nothing in this class reads it.
     */
    public static int clickCount = 0;
    public AudioManager audioManager;
    public AudioAttributes audioAttributes;
    /**
     * Path of the item being previewed, or null once the preview is stopped from its row; shared
     * by all rows so a single row at a time shows as playing.
     */
    public static String playingPath;

    public RingtoneAdapter(RingtoneActivity context, List<ListItem> items) {
        this.context = context;
        this.items = items;

        expanded = new boolean[items.size()];

        // Same activity as context, kept typed so WriteSettingsClickListener can call
        // startActivityForResult on it.
        activity = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than header or child falls through to a null holder.
        switch (viewType) {
            case ListItem.TYPE_HEADER: {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.recycle_header, parent, false);
                return new HeaderViewHolder(view);
            }
            case ListItem.TYPE_CHILD: {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.recycler_child, parent, false);
                return new ChildViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ListItem item = items.get(position);

        switch (item.viewType) {
            case ListItem.TYPE_HEADER: {
                final HeaderViewHolder header = (HeaderViewHolder) holder;
                header.item = item;

                header.titleView.setText(item.title);

                // Holders are recycled, so every bind first resets the header to its stopped look
                // before the playing check switches it back.
                header.equalizerView.stopBars();
                header.equalizerView.setVisibility(View.GONE);
                header.playButton.setImageResource(R.drawable.play);
                header.moreButton.setVisibility(View.VISIBLE);

                // A row shows as playing only while the shared player is running and its path
                // matches playingPath.
                if (RingtoneActivity.previewPlayer.isPlaying() && playingPath.equals(item.path)) {
                    // Start (or resume) the equalizer bar animation of the playing item.
                    EqualizerView equalizer = header.equalizerView;
                    // The bar animation is built once per equalizer view and kept in playingSet;
                    // later binds resume it if it was paused, and a running set is left alone.
                    AnimatorSet playingSet = equalizer.playingSet;
                    if (playingSet == null) {
                        // Each bar cycles through its own fixed scaleY keyframes; all three repeat
                        // without end and share the equalizer's duration with linear timing.
                        ObjectAnimator firstBarAnimator = ObjectAnimator.ofFloat(equalizer.musicBar1, "scaleY",
                                0.2F, 0.8F, 0.1F, 0.1F, 0.3F, 0.1F, 0.2F, 0.8F, 0.7F, 0.2F, 0.4F, 0.9F, 0.7F,
                                0.6F, 0.1F, 0.3F, 0.1F, 0.4F, 0.1F, 0.8F, 0.7F, 0.9F, 0.5F, 0.6F, 0.3F, 0.1F);
                        firstBarAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        ObjectAnimator secondBarAnimator = ObjectAnimator.ofFloat(equalizer.musicBar2, "scaleY",
                                0.2F, 0.5F, 1.0F, 0.5F, 0.3F, 0.1F, 0.2F, 0.3F, 0.5F, 0.1F, 0.6F, 0.5F, 0.3F,
                                0.7F, 0.8F, 0.9F, 0.3F, 0.1F, 0.5F, 0.3F, 0.6F, 1.0F, 0.6F, 0.7F, 0.4F, 0.1F);
                        secondBarAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        ObjectAnimator thirdBarAnimator = ObjectAnimator.ofFloat(equalizer.musicBar3, "scaleY",
                                0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.6F, 0.5F, 1.0F, 0.5F, 0.6F, 0.7F, 0.2F,
                                0.3F, 0.1F, 0.5F, 0.4F, 0.6F, 0.7F, 0.1F, 0.4F, 0.3F, 0.1F, 0.4F, 0.3F, 0.7F);
                        thirdBarAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        equalizer.playingSet = new AnimatorSet();
                        equalizer.playingSet.playTogether(secondBarAnimator, thirdBarAnimator, firstBarAnimator);
                        equalizer.playingSet.setDuration(equalizer.duration);
                        equalizer.playingSet.setInterpolator(new LinearInterpolator());
                        equalizer.playingSet.start();
                    } else if (playingSet.isPaused()) {
                        equalizer.playingSet.resume();
                    }
                    header.equalizerView.setVisibility(View.VISIBLE);
                    header.playButton.setImageResource(R.drawable.pause);
                    header.moreButton.setVisibility(View.GONE);
                }

                header.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the playing row stops it; a tap on any other row, including
                        // while another row plays, starts that row's preview instead.
                        if (RingtoneActivity.previewPlayer.isPlaying() && playingPath.equals(item.path)) {
                            playingPath = null;
                            RingtoneActivity.previewPlayer.stop();
                            header.equalizerView.stopBars();
                            header.equalizerView.setVisibility(View.GONE);
                            header.playButton.setVisibility(View.VISIBLE);
                            header.moreButton.setVisibility(View.VISIBLE);
                            ((ImageView) view).setImageResource(R.drawable.ic_play);
                            // Rebinding every row hides the equalizer that the playing check would
                            // otherwise keep showing.
                            notifyDataSetChanged();
                        } else {
                            playingPath = item.path;
                            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                            if (RingtoneActivity.previewPlayer != null) {
                                // The old player is stopped, reset and released before a new one
                                // is created, so a single preview player exists at a time.
                                RingtoneActivity.previewPlayer.stop();
                                RingtoneActivity.previewPlayer.reset();
                                RingtoneActivity.previewPlayer.release();
                            }
                            // The raw resource is found by the path without its extension, so a
                            // path of "bell.mp3" loads raw "bell"; the path must contain a '.' for
                            // substring to succeed.
                            RingtoneActivity.previewPlayer = MediaPlayer.create(context, context.getResources().getIdentifier(playingPath.substring(0, playingPath.lastIndexOf('.')), "raw", context.getPackageName()));
                            // Focus is requested before start so playback begins with focus asked
                            // for.
                            requestAudioFocus(context);
                            RingtoneActivity.previewPlayer.start();
                            // Rebinding now lets the playing check see the new player running and
                            // show the equalizer on this row.
                            notifyDataSetChanged();

                            // On completion the rows rebind again; the player has stopped then, so
                            // the playing row returns to its play icon.
                            RingtoneActivity.previewPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                        }
                    }
                });

                header.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean wasExpanded = false;

                        // A null children list means the child row, if any, is currently visible.
                        // This branch collapses it: with items [H0, C0, H1], a tap on H0 leaves
                        // [H0, H1], H0.children holds C0, and one row is reported removed at
                        // position 1.
                        if (item.children == null) {
                            item.children = new ArrayList<ListItem>();
                            int position = items.indexOf(header.item);
                            int nextPosition = position + 1;
                            if (items.size() > nextPosition && items.get(nextPosition).viewType == ListItem.TYPE_CHILD) {
                                item.children.add(items.remove(nextPosition));
                                wasExpanded = true;
                            }

                            // When no child row followed, a count of 0 is reported and nothing is
                            // animated.
                            notifyItemRangeRemoved(nextPosition, wasExpanded ? 1 : 0);
                            expanded[position] = false;
                        } else {
                            // Expanding first collapses every header marked open, so at most one
                            // child row is shown at a time.
                            for (int i = 0; i < expanded.length; i++) {
                                ListItem item = items.get(i);
                                if (expanded[i]) {
                                    item.children = new ArrayList<ListItem>();

                                    boolean wasExpanded1 = false;
                                    int nextPosition = i + 1;
                                    if (items.size() > nextPosition && items.get(nextPosition).viewType == ListItem.TYPE_CHILD) {
                                        item.children.add(items.remove(nextPosition));
                                        wasExpanded1 = true;
                                    }

                                    notifyItemRangeRemoved(nextPosition, wasExpanded1 ? 1 : 0);
                                    expanded[i] = false;
                                }
                            }

                            // The header's position is looked up again because a collapse above it
                            // has shifted it up by one.
                            int position = items.indexOf(header.item);
                            int index = position + 1;
                            for (ListItem child : item.children) {
                                items.add(index, child);
                                index++;
                            }
                            // The inserted count is index - position - 1; with one held child,
                            // position 1 gives index 3 and one row inserted at 2.
                            notifyItemRangeInserted(position + 1, index - position - 1);
                            // Setting children back to null marks the child as visible again, so
                            // the next tap collapses it.
                            item.children = null;
                            expanded[position] = true;
                            clickCount++;
                        }
                    }
                });

                // Same collapse and expand logic as the more button.
                header.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean wasExpanded = false;

                        if (item.children == null) {
                            item.children = new ArrayList<ListItem>();
                            int position = items.indexOf(header.item);
                            int nextPosition = position + 1;
                            if (items.size() > nextPosition && items.get(nextPosition).viewType == ListItem.TYPE_CHILD) {
                                item.children.add(items.remove(nextPosition));
                                wasExpanded = true;
                            }

                            notifyItemRangeRemoved(nextPosition, wasExpanded ? 1 : 0);
                            expanded[position] = false;
                        } else {
                            for (int i = 0; i < expanded.length; i++) {
                                ListItem item = items.get(i);
                                if (expanded[i]) {
                                    item.children = new ArrayList<ListItem>();

                                    boolean wasExpanded1 = false;
                                    int nextPosition = i + 1;
                                    if (items.size() > nextPosition && items.get(nextPosition).viewType == ListItem.TYPE_CHILD) {
                                        item.children.add(items.remove(nextPosition));
                                        wasExpanded1 = true;
                                    }

                                    notifyItemRangeRemoved(nextPosition, wasExpanded1 ? 1 : 0);
                                    expanded[i] = false;
                                }
                            }

                            int position = items.indexOf(header.item);
                            int index = position + 1;
                            for (ListItem child : item.children) {
                                items.add(index, child);
                                index++;
                            }
                            notifyItemRangeInserted(position + 1, index - position - 1);
                            item.children = null;
                            expanded[position] = true;
                            clickCount++;
                        }
                    }
                });
                break;
            }
            case ListItem.TYPE_CHILD: {
                final ChildViewHolder itemController = (ChildViewHolder) holder;
                itemController.bind(items.get(position));
                itemController.alarmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each action reads the path and title captured from the bound item at
                        // click time.
                        startAction(item.path, item.title, RingtoneManager.TYPE_ALARM, context);
                    }
                });
                itemController.notificationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAction(item.path, item.title, RingtoneManager.TYPE_NOTIFICATION, context);
                    }
                });
                itemController.ringtoneLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAction(item.path, item.title, RingtoneManager.TYPE_RINGTONE, context);
                    }
                });
                itemController.contactLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection goes into AppState before the permission check, so it is
                        // stored on both branches.
                        AppState.selectedFileName = item.path;
                        AppState.selectedTitle = item.title;

                        if (isReadContactGranted() && isWriteContactGranted()) {
                            // The contact action passes 100 where the other actions pass a
                            // RingtoneManager type; the share action below passes 101.
                            new SaveRingtoneTask(item.path, item.title, null, 100, context).execute("");
                        } else {
                            // Asks for both contact permissions with request code 1 and does not
                            // save anything itself.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 1);
                        }
                    }
                });
                itemController.shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SaveRingtoneTask(item.path, item.title, null, 101, context).execute("");
                    }
                });

                break;
            }
        }
    }

    /**
     * True only when READ_CONTACTS is granted to this app's context.
     */
    public boolean isReadContactGranted() {
        return ContextCompat
                .checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if write contact permission is given or not
     *
     * @return true if permission is given else false
     */
    public boolean isWriteContactGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for permanent media focus: on Android O and later through an AudioFocusRequest that
     * accepts delayed gain and calls back on a Handler of the current thread's looper, on older
     * versions through the stream-based call. The result is not checked, and both listeners have
     * empty bodies, so focus changes leave playback running.
     */
    private void requestAudioFocus(final Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(new AudioFocusListener(), new Handler())
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(new LegacyAudioFocusListener(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void startAction(String name, String title, int type, Context context) {
        // If the platform is 23+ then must ask for permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            // Without write-settings permission, the dialog's OK hands the save details to
            // WriteSettingsClickListener and Cancel does nothing.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(context.getString(R.string.sys_permission));
            dialog.setMessage(context.getString(R.string.permission_msg));
            dialog.setPositiveButton(context.getResources().getString(R.string.ok), new WriteSettingsClickListener(this, name, title, type, context));
            dialog.setNegativeButton(context.getResources().getString(R.string.cancel), new NoOpDialogListener());
            dialog.create().show();
        } else {
            // With permission already granted, or below API 23, the save starts at once with the
            // RingtoneManager type given.
            new SaveRingtoneTask(name, title, null, type, context).execute("");
        }
    }

    public class LegacyAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int i) {

        }
    }

    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int i) {

        }
    }

    /**
     * Rebinds all rows when a preview finishes so the playing row returns to its stopped look.
     */
    public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            notifyDataSetChanged();
        }
    }

    public class NoOpDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
        }
    }


    /**
     * View holder class of a header.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Records the bound item so the click handlers can find the header's current position with
         * indexOf.
         */
        public ListItem item;
        public CustomTextView titleView;
        public ImageView playButton;
        public EqualizerView equalizerView;
        public ImageView moreButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleView = (CustomTextView) itemView.findViewById(R.id.header_title);
            playButton = (ImageView) itemView.findViewById(R.id.btn_play);
            equalizerView = (EqualizerView) itemView.findViewById(R.id.equalizer_view);
            moreButton = (ImageView) itemView.findViewById(R.id.moreImg);
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout notificationLayout, alarmLayout, ringtoneLayout, contactLayout, shareLayout;

        public ChildViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.txt);
            notificationLayout = (LinearLayout) itemView.findViewById(R.id.relativeViewNotification);
            alarmLayout = (LinearLayout) itemView.findViewById(R.id.relativeViewAlaram);
            ringtoneLayout = (LinearLayout) itemView.findViewById(R.id.relativeViewRingtone);
            contactLayout = (LinearLayout) itemView.findViewById(R.id.relativeViewContact);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.relativeViewShare);
        }

        /**
         * Only the title is bound; the action listeners are attached by the adapter.
         */
        public void bind(ListItem listItem) {
            textView.setText(listItem.title);
        }
    }
}
