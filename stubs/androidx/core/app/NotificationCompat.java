// Stand-in for androidx.core.app.NotificationCompat.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static class Builder {
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public CharSequence mSubText;
        private final Context mContext;
        private Bitmap mLargeIcon;
        private CharSequence mContentTitle;
        private CharSequence mContentText;
        private boolean mAutoCancel;

        public Builder(Context context) {
            mContext = context;
        }

        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
        }

        public Builder setLargeIcon(Bitmap icon) {
            mLargeIcon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mContentTitle = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mContentText = limitCharSequenceLength(text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mAutoCancel = autoCancel;
            return this;
        }

        public Notification build() {
            // Only these seven settings reach the platform builder, and the icon is the only field
            // of mNotification that does; AndroidX copies its other fields, such as when and
            // flags, too.
            return new Notification.Builder(mContext)
                    .setSmallIcon(mNotification.icon)
                    .setContentIntent(mContentIntent)
                    .setLargeIcon(mLargeIcon)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setSubText(mSubText)
                    .setAutoCancel(mAutoCancel)
                    .build();
        }
    }
}
