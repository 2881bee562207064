/*
 * Handles a click on the consent dialog's agree action. It dismisses the dialog held by the
 * activity, saves agreement as a boolean in private preferences, and calls initViews on the
 * activity. On a device whose manufacturer matches one name, ignoring case, it then builds and
 * shows a second dialog. That dialog's two buttons are wired to DismissClickListener and
 * PermissionEditorClickListener. The activity's consentDialog field must be set before any click.
 */
package app.consent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;

import b.b.c.g_2;

import com.quavefen.keyboardforsamsung.keyboardUI.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class BackgroundPermissionClickListener implements View.OnClickListener  {
    public final HomeActivity activity;

    @Override
    public final void onClick(View it) {
        HomeActivity activity = this.activity;
        HomeActivity homeActivity = activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        AppCompatDialog consentDialog = activity.consentDialog;
        // Throws if the activity has no consent dialog yet, before anything is written to
        // preferences.
        Intrinsics.checkNotNull(consentDialog);
        consentDialog.dismiss();
        Intrinsics.checkNotNullParameter(homeActivity, "context");
        // The "ISAGREE" flag lives in the "PREF_PROFILE" file.
        SharedPreferences preferences = homeActivity.getSharedPreferences("PREF_PROFILE", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPreferences(PREF_NAME, 0)");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "getPreferences(context).edit()");
        SharedPreferences.Editor agreedEditor = editor.putBoolean("ISAGREE", true);
        // commit writes synchronously, so the flag is stored before initViews runs; its boolean
        // result is not checked.
        agreedEditor.commit();
        activity.initViews();
        String manufacturer = Build.MANUFACTURER;
        // Only when StringsKt.equals accepts the manufacturer does the follow-up dialog appear. On other
        // devices the click ends after initViews.
        if (StringsKt.equals("xiaomi", manufacturer, true)){
            Log.d("======", manufacturer);
            g_2.a_2 builder = new g_2.a_2( activity);
            AlertController.b_2 builderParams = builder.a;
            AlertController.b_2 params = builderParams;
            String text = "Enable start in background ";
            params.d = text;
            builderParams = builder.a;
            params = builderParams;
            text = "Please allow this app to open keyboard settings,else our services can't be accessed.";
            params.f = text;
            // The deny button only dismisses the follow-up dialog, while the allow button opens
            // the permission editor and then dismisses it.
            DialogInterface.OnClickListener denyListener = new DismissClickListener(activity);
            params.i = "Deny";
            params.j = denyListener;
            PermissionEditorClickListener allowListener = new PermissionEditorClickListener(activity);
            params.g = "ALLOW";
            params.h = allowListener;
            builder.a().show();
        }
    }

    public BackgroundPermissionClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
