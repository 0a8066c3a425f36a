/*
 * Checks theme choice and purchases across the main, theme, fertilizer-list and donate screens.
 * The billing client's store offers no products, and its purchases come only from Store.pay.
 * launch builds the main screen through a controller kept in main, so tileColour can pause and
 * resume it. theme reads the expected colours straight from the resource arrays. A theme is chosen
 * through the drawer and then a grid tap, and the tap's dialog button names the action.
 */
package com.dalvaren.solutioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemesAndBillingTest {
    /**
     * Grid positions used: GREY and BLUE are free themes, and PREMIUM is one that offers buy until
     * paid.
     */
    private static final int GREY = 1, BLUE = 3, PREMIUM = 13;
    ActivityController<MainActivity> main;

    @Before
    public void newInstall() throws Exception {
        App.fresh();
    }

    private void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        App.idle();
    }

    private ThemeActivity themes() {
        main.get().findViewById(R.id.drawer_layout_themes).performClick();
        return App.next(main.get(), ThemeActivity.class);
    }

    private static Themka theme(int position) {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[] free = resources.getStringArray(R.array.themes);
        // Grid positions run through the free themes array first and then the premium array. A
        // position at or past the free count is shifted down by that count.
        return new Themka(position < free.length ? free[position] : resources.getStringArray(R.array.themes_premium)[position - free.length]);
    }

    private String pick(ThemeActivity themes, int position) {
        GridView grid = themes.findViewById(R.id.grid_view);
        // Tapping a tile opens a dialog whose positive button reads OK for a theme that can be
        // applied, and the buy string otherwise.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        App.idle();
        Button positive = ((AlertDialog) App.dialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        return positive.getText().toString();
    }

    private int tileColour() {
        // A theme chosen on another screen is expected on the main tile after this pause and
        // resume. Index 1 takes the second colour of the tile's gradient.
        main.pause().resume();
        App.idle();
        return ((GradientDrawable) main.get().findViewById(R.id.layout_desired_recipe).getBackground()).getColors()[1];
    }

    @Test
    public void aFreeThemeAppliesEverywhereAndStaysAfterARestart() throws Exception {
        launch();
        ThemeActivity themes = themes();
        GridView grid = themes.findViewById(R.id.grid_view);
        assertEquals(16, grid.getAdapter().getCount());
        // BLUE's tile is built into the view made for GREY, so an adapter that reuses views must
        // still set the new image.
        ImageView recycled = grid.getAdapter().getView(BLUE, grid.getAdapter().getView(GREY, null, grid), grid).findViewById(R.id.image_view);
        assertEquals("a recycled tile shows its own preview", R.drawable.blue, shadowOf(recycled.getDrawable()).getCreatedFromResId());
        assertEquals("OK", pick(themes, BLUE));
        App.press(App.CANCEL);
        // Theme 0's colour is what a new install starts with.
        assertEquals("cancel changes nothing", theme(0).plitka[1], tileColour());

        assertEquals("OK", pick(themes, GREY));
        App.press(App.OK);
        assertTrue(themes.isFinishing());
        int grey = theme(GREY).plitka[1];
        assertEquals(grey, tileColour());
        // A screen opened later must also use the grey theme's background colours.
        ListFertilizeActivity list = Robolectric.buildActivity(ListFertilizeActivity.class).setup().get();
        App.idle();
        assertEquals(theme(GREY).fon[1], ((GradientDrawable) list.findViewById(R.id.layout_root).getBackground()).getColors()[1]);

        App.restart();
        launch();
        assertEquals("kept across a restart", grey, tileColour());
    }

    @Test
    public void anUnboughtPremiumThemeOffersBuyAndTheStandInSellsNothing() {
        launch();
        ThemeActivity themes = themes();
        // A store with no products cannot sell, so pressing buy records nothing, and the theme
        // keeps both its buy label and the default colour.
        assertEquals(themes.getString(R.string.buy), pick(themes, PREMIUM));
        App.press(App.OK);
        assertFalse(Theme.GetInstanse().purchased_themeSKU_map.containsKey(theme(PREMIUM).name));
        assertEquals(themes.getString(R.string.buy), pick(themes, PREMIUM));
        assertEquals(theme(0).plitka[1], tileColour());
    }

    @Test
    public void aPaidPremiumThemeIsRestoredOnTheFirstLaunchAndApplies() throws Exception {
        // Paying before the first launch lets the restore on that launch mark the theme as bought.
        Store.pay(theme(PREMIUM).name);
        launch();
        ThemeActivity themes = themes();
        assertEquals("OK", pick(themes, PREMIUM));
        App.press(App.OK);
        assertEquals(theme(PREMIUM).plitka[1], tileColour());
    }

    @Test
    public void theFirstLaunchRestoresPurchasesOnceOnly() throws Exception {
        // The first-launch flag is absent on a new install and false after one launch. SP is saved
        // as an empty string when nothing is owned.
        assertFalse(App.prefs().contains(MainContract.PREF_FIRST));
        launch();
        assertFalse(App.prefs().getBoolean(MainContract.PREF_FIRST, true));
        assertEquals("", App.prefs().getString(MainContract.IBilling.SP, null));

        // A purchase made after the first launch is not picked up, because restoring is tied to
        // the first-launch flag.
        Store.pay(theme(PREMIUM).name);
        App.restart();
        launch();
        assertEquals("not asked again", "", App.prefs().getString(MainContract.IBilling.SP, null));
    }

    @Test
    public void donateShowsItsAmountsAndEachGoesToTheStandInWhichSellsNothing() {
        launch();
        main.get().findViewById(R.id.drawer_layout_donate).performClick();
        OtherActivity donate = App.next(main.get(), OtherActivity.class);
        int[] amounts = {R.id.frame_donate_0, R.id.frame_donate_1, R.id.frame_donate_2, R.id.frame_donate_5, R.id.frame_donate_10};
        int[] prices = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_5, R.id.tv_10};
        for (int i = 0; i < amounts.length; i++) {
            // Each price label must already show text. The store gives no product details, so a
            // click changes neither the label nor SP, and the screen stays open.
            String shown = App.text(donate, prices[i]);
            assertFalse(shown.isEmpty());
            donate.findViewById(amounts[i]).performClick();
            App.idle();
            assertEquals("no price and no purchase from the stand-in", shown, App.text(donate, prices[i]));
        }
        assertFalse(donate.isFinishing());
        assertEquals("", App.prefs().getString(MainContract.IBilling.SP, null));
    }
}
