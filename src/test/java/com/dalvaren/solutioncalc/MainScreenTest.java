/*
 * Exercises MainActivity: the automatic analysis started by button_start, manual mode where
 * touching a row sets its grams, the drawer and bottom bar intents, the rate prompt and the help
 * text. Each test begins from App.fresh() and App.launch(), so the four default fertilizers and
 * the default target are in place. The analysis runs in the background, on AsyncTask's serial
 * executor as the last check of the first test relies on. waitForTheResult polls main.running
 * while idling the main looper, so the result posted back is shown before the checks. Expected
 * texts are rebuilt from the Analizator's best_recipe and the fertilizers in Baza, not from fixed
 * numbers.
 */
package com.dalvaren.solutioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvaren.solutioncalc.model.Analizator;
import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    MainActivity main;

    @Before
    public void launch() throws Exception {
        App.fresh();
        main = App.launch();
    }

    private void analyse() throws InterruptedException {
        main.findViewById(R.id.button_start).performClick();
        waitForTheResult();
    }

    private void waitForTheResult() throws InterruptedException {
        // Waits at most 1200 × 50 ms, about one minute. Sleeping lets the background work go on,
        // idle applies what it posts, and the loop stops as soon as running turns false.
        for (int i = 0; i < 1200 && main.running; i++) {
            Thread.sleep(50);
            App.idle();
        }
        // A stuck analysis fails here rather than at a later, less clear text check.
        assertFalse("analysis finished", main.running);
    }

    private View row(int i) {
        return ((LinearLayout) main.findViewById(R.id.card_view_container)).getChildAt(i);
    }

    private String rowText(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    private String npk() {
        return App.text(main, R.id.textviewN_fact, R.id.textviewP_fact, R.id.textviewK_fact, R.id.textviewMg_fact, R.id.textviewCa_fact);
    }

    @Test
    public void startWeighsEachFertilizerAndShowsNpkScoreGradeAndRecipe() throws Exception {
        main.findViewById(R.id.button_start).performClick();
        Analizator running = ((MainActivityPresenter) main.presenter).analizator;
        main.findViewById(R.id.button_start).performClick();
        // The second tap must not replace the running Analizator.
        assertSame("a second tap while it runs starts nothing", running, ((MainActivityPresenter) main.presenter).analizator);
        waitForTheResult();

        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_result).getVisibility());
        // The five nutrient texts are the Analizator's strings joined by spaces.
        assertEquals(String.join(" ", running.getResultNPK_string()), npk());
        StringBuilder recipe = new StringBuilder("10 L - water");
        float[] obtained = new float[5];
        for (int i = 0; i < running.best_recipe.length; i++) {
            Udobrenie fertilizer = Baza.getInstance().getArrayListFertilizes().get(i);
            float grams = running.best_recipe[i];
            assertEquals(String.format(Locale.US, "%.2f", grams), rowText(i, R.id.gramm));
            assertTrue(fertilizer.name + " is weighed", grams > 0);
            // Each line shows the row's grams scaled by 10 * 100 * 0.01; for example 1.50 g per
            // row appears as 15.00 g.
            recipe.append(String.format(Locale.US, "\n%.2f g - %s", grams * 10 * 100 * 0.01f, fertilizer.name));
            // N adds grams × N × 10, so 1 g of a fertilizer with N 15.5 gives 155; Ca uses the
            // extra 0.715 factor.
            obtained[0] += grams * fertilizer.N * 10;
            obtained[4] += grams * fertilizer.Ca * 10 * 0.715f;
        }
        assertEquals(recipe.toString(), App.text(main, R.id.textview_result_detail));
        assertEquals(Math.round(obtained[0]) + "", App.text(main, R.id.textviewN_fact));
        assertEquals(Math.round(obtained[4]) + "", App.text(main, R.id.textviewCa_fact));
        int percent = (int) running.getOcenkaPercent();
        assertEquals(percent + "%", App.text(main, R.id.percent));
        // The defaults should score at least 90% against the default target.
        assertTrue("the defaults can come close to the default target: " + percent, percent >= 90);
        assertEquals(running.getOcenkaVerbose(main.getResources()), App.text(main, R.id.ocenka));
        assertFalse(App.text(main, R.id.ocenka).isEmpty());

        main.findViewById(R.id.button_start).performClick();
        // The presenter is destroyed while a new analysis runs.
        main.presenter.onDestroy();
        FutureTask<Void> after = new FutureTask<>(() -> null);
        // The serial executor runs tasks one at a time in order, so this empty task finishes only
        // after the analysis, and get() waits for both.
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get();
        App.idle();
        // running stays true because the late result was not applied to the destroyed screen.
        assertTrue("an analysis that ends after the screen is gone shows nothing", main.running);
    }

    /** The target screen returns the default N, P and K with Mg and Ca ignored. */
    private void ignoreMgAndCa() {
        // "-" for Mg and Ca marks them as ignored; N, P and K keep their default targets.
        Intent ignore = new Intent().putExtra("N", "150").putExtra("P", "50").putExtra("K", "200").putExtra("Mg", "-").putExtra("Ca", "-")
                .putExtra("volume", "10").putExtra("concentration", "100");
        main.findViewById(R.id.layout_desired_recipe).performClick();
        // Delivers the result to the request the tap on the target row started.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, MainActivity.RESULT_OK, ignore);
    }

    @Test
    public void ignoredMgAndCaAreLeftOutOfTheWeighing() throws Exception {
        ignoreMgAndCa();
        analyse();

        assertEquals("magnesium sulfate only brings Mg", "0.00", rowText(3, R.id.gramm));
        Analizator analizator = ((MainActivityPresenter) main.presenter).analizator;
        float[] npk = new float[3];
        for (int i = 0; i < 4; i++) {
            Udobrenie fertilizer = Baza.getInstance().getArrayListFertilizes().get(i);
            npk[0] += analizator.best_recipe[i] * fertilizer.N * 10;
            npk[1] += analizator.best_recipe[i] * fertilizer.P * 10 * 0.436f;
            npk[2] += analizator.best_recipe[i] * fertilizer.K * 10 * 0.83f;
        }
        // Each nutrient adds max(got/wanted, wanted/got), which is at least 1, and the score is 3
        // divided by that sum. An exact match gives 3/3 = 100%; N at 300 against 150 with P and K
        // exact gives 3/4 = 75%.
        float ratios = Math.max(npk[0] / 150, 150 / npk[0]) + Math.max(npk[1] / 50, 50 / npk[1]) + Math.max(npk[2] / 200, 200 / npk[2]);
        assertEquals("the score counts N, P and K alone", Math.round(100 * 3 / ratios) + "%", App.text(main, R.id.percent));
    }

    @Test
    public void manualModeHidesTheAutoPartsAndRowsTakeGramsFromTheTouch() {
        // Manual mode hides the target and result and makes the start button invisible.
        main.findViewById(R.id.radio_manual).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_desired_recipe).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_result).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.button_start).getVisibility());
        assertEquals(main.getString(R.string.help_main_manual), App.text(main, R.id.help_auto));

        View row = row(0);
        int width = row.getWidth();
        // The row must be laid out for a touch position to mean anything.
        assertTrue(width > 0);
        float scale = 0;
        // The expected grams come from the largest max_gramm over all fertilizers, so a touch at
        // half the width should give half of it.
        for (Udobrenie fertilizer : Baza.getInstance().getArrayListFertilizes()) {
            scale = Math.max(scale, fertilizer.max_gramm);
        }
        touch(row, width / 2f);
        float grams = scale / 2;
        assertEquals(String.format(Locale.US, "%.2f", grams), rowText(0, R.id.gramm));
        Udobrenie calciumNitrate = Baza.getInstance().getArrayListFertilizes().get(0);
        // Calcium nitrate brings only N and Ca, so P, K and Mg read 0.
        assertEquals(Math.round(grams * calciumNitrate.N * 10) + " 0 0 0 " + Math.round(grams * calciumNitrate.Ca * 10 * 0.715f), npk());
        assertEquals(String.format(Locale.US, "10 L - water\n%.2f g - %s", grams * 10 * 100 * 0.01f, calciumNitrate.name), App.text(main, R.id.textview_result_detail));
        assertTrue(App.text(main, R.id.percent).endsWith("%"));

        // Half the theme's corner is treated as the left edge.
        touch(row, Theme.GetInstanse().getThemka().corner / 2f);
        assertEquals("a touch at the left edge empties the row", "0.00", rowText(0, R.id.gramm));
        assertEquals("0 0 0 0 0", npk());

        ignoreMgAndCa();
        touch(row(3), width / 2f);
        // As the message says, each missing nutrient counts 100, so 3 / 300 rounds down to 1%.
        assertEquals("ignored Mg leaves the score to N, P and K: 3 / (100 + 100 + 100)", "1%", App.text(main, R.id.percent));

        main.findViewById(R.id.radio_auto).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_desired_recipe).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_start).getVisibility());
        touch(row, width / 2f);
        // Row 0 was emptied above, so 0.00 shows the touch changed nothing.
        assertEquals("outside manual mode a touch sets nothing", "0.00", rowText(0, R.id.gramm));
    }

    private static void touch(View row, float x) {
        // A single ACTION_DOWN with no ACTION_UP, at height/2: the row reacts to the press itself.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, row.getHeight() / 2f, 0);
        row.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void drawerAndBarsOpenEveryScreenAndIntent() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        BottomAppBar bar = main.findViewById(R.id.bottom_app_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The bar's ImageButton is its navigation button, which opens the drawer.
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        // Nothing draws the drawer here, so its slide is run to the end by hand.
        App.settle(drawer);
        assertTrue("navigation button opens the drawer", drawer.isDrawerVisible(GravityCompat.START));
        main.onBackPressed();
        App.settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        // The first Back only closes the drawer and leaves the screen open.
        assertFalse("Back first closes the drawer", main.isFinishing());

        bar.getMenu().performIdentifierAction(R.id.menu_item_fertilize, 0);
        assertEquals(ListFertilizeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bar.getMenu().performIdentifierAction(R.id.menu_item_recipe, 0);
        assertEquals(ListRecipeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Drawer items and expected screens are parallel arrays, matched by index.
        int[] screens = {R.id.drawer_layout_my_recipes, R.id.drawer_layout_my_fertilizes, R.id.drawer_layout_themes, R.id.drawer_layout_donate};
        Class<?>[] opened = {ListRecipeActivity.class, ListFertilizeActivity.class, ThemeActivity.class, OtherActivity.class};
        for (int i = 0; i < screens.length; i++) {
            main.findViewById(screens[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        main.findViewById(R.id.drawer_layout_write_developer).performClick();
        // The started intent carries the real one in EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        main.findViewById(R.id.drawer_layout_share_app).performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.dalvaren.solutioncalc"));
        main.findViewById(R.id.drawer_layout_rate).performClick();
        assertEquals("market://details?id=com.dalvaren.solutioncalc", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.drawer_layout_facebook).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https", page.getData().getScheme());

        main.onBackPressed();
        // Once the drawer is closed, Back finishes the screen.
        assertTrue("Back with the drawer closed leaves", main.isFinishing());
    }

    @Test
    public void rateDialogAfterMoreThanFiveLaunchesUntilRatedOrDeclined() throws Exception {
        assertNull("no prompt on the first launches", ShadowDialog.getLatestDialog());
        // A count of 6 is more than five launches, which triggers the prompt on the next start.
        App.prefs().edit().putLong("zapusk", 6).commit();
        App.restart();
        // Kept as a controller so it can be paused and resumed below.
        ActivityController<MainActivity> sixth = Robolectric.buildActivity(MainActivity.class).setup();
        App.idle();
        assertTrue(App.dialog().isShowing());
        App.press(App.CANCEL);
        // Later resets the count to 0 and keeps the remember flag true.
        assertEquals("later starts the count again", 0, App.prefs().getLong("zapusk", -1));
        assertTrue(RepositoryBaza.getInstance().loadRemember());
        ShadowDialog.reset();
        sixth.pause().resume();
        App.idle();
        // Resuming the same launch does not prompt a second time.
        assertNull("once per launch", ShadowDialog.getLatestDialog());

        App.prefs().edit().putLong("zapusk", 6).commit();
        App.restart();
        App.launch();
        App.press(App.OK);
        // The positive button declines for good by clearing remember.
        assertFalse("no stops it for good", App.prefs().getBoolean("remember", true));
        ShadowDialog.reset();
        App.prefs().edit().putLong("zapusk", 6).commit();
        App.restart();
        App.launch();
        // With remember false, even a count of 6 prompts nothing.
        assertNull(ShadowDialog.getLatestDialog());

        App.prefs().edit().putLong("zapusk", 6).putBoolean("remember", true).commit();
        App.restart();
        MainActivity rated = App.launch();
        // The neutral button rates the app: it clears remember and opens the store page.
        App.press(android.content.DialogInterface.BUTTON_NEUTRAL);
        assertFalse("rate it stops it for good", App.prefs().getBoolean("remember", true));
        assertEquals("market://details?id=com.dalvaren.solutioncalc", shadowOf(rated).getNextStartedActivity().getDataString());
    }

    @Test
    public void tappingTheHelpTextTogglesItsSize() {
        TextView help = main.findViewById(R.id.help_auto);
        float small = main.getResources().getDimensionPixelSize(R.dimen.help_text_small);
        float large = main.getResources().getDimensionPixelSize(R.dimen.help_text_large);
        help.performClick();
        assertEquals(large, help.getTextSize(), 0.01);
        help.performClick();
        // A second tap brings the text back to the small size.
        assertEquals(small, help.getTextSize(), 0.01);
    }
}
