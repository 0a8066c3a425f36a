package com.dalvaren.solutioncalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.Store;
import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test helpers: the app's process, its screens, dialogs and results. */
final class App {
    private App() {
    }

    /** A new install: an empty store, then the process started anew. */
    static void fresh() throws Exception {
        Store.clear();
        restart();
    }

    /** A new process over the same SharedPreferences: no singleton survives, the Application starts again. */
    static void restart() throws Exception {
        Baza.baza = null;
        for (Class<?> type : new Class<?>[]{RepositoryBaza.class, Theme.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        RuntimeEnvironment.getApplication().onCreate();
    }

    static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a view's scroll animation, such as the drawer's slide, to its end; nothing draws it here. */
    static void settle(View view) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            view.computeScroll();
        }
    }

    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Starts the activity that from asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the finished activity's result back to the one that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int which) {
        Dialog dialog = dialog();
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    /** Taps a value, types into its dialog and presses OK. */
    static void enter(Activity activity, int layout, String value) {
        activity.findViewById(layout).performClick();
        ((EditText) dialog().findViewById(R.id.input_text)).setText(value);
        press(OK);
    }

    /** The texts of the views, joined by spaces. */
    static String text(Activity activity, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        }
        return shown.toString().trim();
    }

    /** A fertilizer or recipe row as name|N|P|K|Mg|Ca|. */
    static String shown(View row) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.nazvnie, R.id.text_view_N, R.id.text_view_P, R.id.text_view_K, R.id.text_view_Mg, R.id.text_view_Ca}) {
            text.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return text.toString();
    }

    static final int OK = DialogInterface.BUTTON_POSITIVE;
    static final int CANCEL = DialogInterface.BUTTON_NEGATIVE;
}
