package com.ixsator.webview.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixsator.webview.R;
import com.ixsator.webview.ui.MainActivity;
import com.ixsator.webview.ui.fragment.MyFragment;
import com.ixsator.webview.utils.PreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a user does on the screens: start the app, open the My tab, tap, follow to the next screen. */
final class Screens {
    private Screens() {
    }

    /** The launcher past its first-run guide. */
    static MainActivity launch() {
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).put("isFirst", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the 我的 tab and returns the My tab's view. */
    static View myTab(MainActivity main) {
        tap(main, R.id.tab_my);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen `from` has just started, checked to be `type`, shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The intent `from` has just started, checked to open `type`. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Row `index` of the screen's list (main_recyclerView), or null while it has none. */
    static View row(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.main_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(index);
    }
}
