/*
 * Follows the launch path one screen at a time. Each step builds the activity from the intent the
 * previous screen started, prints and saves it, then takes that screen's first explicit start.
 * Starts with no component leave the app and are only logged. printTexts and save are also used by
 * StartKeyboard.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app as the Android host does: launches the manifest's launcher activity, follows each
 * activity the app starts, and prints each screen's activity and visible texts, with a PNG of it
 * under target/screens/. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // The first launcher match is taken. The same intent is reused with that class set, so the
        // launcher action and category reach the first screen.
        Intent next = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        new java.io.File("target/screens").mkdirs();
        // At most eight screens are followed, so screens that start each other cannot loop
        // forever.
        for (int screen = 1; next != null && screen <= 8; screen++) {
            // The class named in the intent is loaded by name so any app activity can be built
            // from it.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs work already posted to the main thread so the screen is read after it settles.
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + screen + ": " + type.getSimpleName());
            printTexts(root);
            save(root, "target/screens/" + screen + "-" + type.getSimpleName() + ".png");
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as a system settings action, is logged and
            // skipped. The loop ends when none is left.
            while (next != null && next.getComponent() == null) {
                System.out.println("   starts outside the app: " + next);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) return;
        // Buttons and edit fields extend TextView, so their labels print too; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    static void save(View view, String path) throws Exception {
        // A window never laid out has zero width. It is then measured exactly 320 wide and at most
        // 470 high.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Sizes are kept at least 1 by 1 because a zero-sized bitmap cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + path);
    }
}
