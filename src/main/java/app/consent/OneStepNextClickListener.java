/*
 * Click handler that opens SecondStepActivity with an explicit intent built from the application
 * context. OneStepActivity is not finished here and stays in the task below the new screen.
 */
package app.consent;

import android.content.Intent;
import android.view.View;

import com.quavefen.keyboardforsamsung.keyboardUI.OneStepActivity;
import com.quavefen.keyboardforsamsung.keyboardUI.SecondStepActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OneStepNextClickListener implements View.OnClickListener {
    public final OneStepActivity activity;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        activity.startActivity(new Intent(activity.getApplicationContext(), SecondStepActivity.class));
    }

    public OneStepNextClickListener(OneStepActivity activity) {
        this.activity = activity;
    }
}
