/*
 * Drives the target-recipe screen, opened from the main screen's desired-recipe tile, through its
 * number dialogs, ignore switches, recipe pickers and help texts. openTarget reassigns main and
 * target before each test. target() and mainTarget() read the seven values from each screen in the
 * same order, so the two screens compare as one string. Values reach the main screen only through
 * App.returnResult, after OK, Cancel or Up finishes the target screen.
 */
package com.dalvaren.solutioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TargetRecipeTest {
    MainActivity main;
    DesireReceptActivity target;

    @Before
    public void openTarget() throws Exception {
        App.fresh();
        main = App.launch();
        main.findViewById(R.id.layout_desired_recipe).performClick();
        target = App.next(main, DesireReceptActivity.class);
    }

    private String target() {
        return App.text(target, R.id.textviewN_fact, R.id.textviewP_fact, R.id.textviewK_fact, R.id.textviewMg_fact, R.id.textviewCa_fact, R.id.volume, R.id.concentration);
    }

    private String mainTarget() {
        return App.text(main, R.id.textviewN_cel, R.id.textviewP_cel, R.id.textviewK_cel, R.id.textviewMg_cel, R.id.textviewCa_cel, R.id.volume, R.id.concentration);
    }

    @Test
    public void valuesSetByDialogAndSwitchesReturnToTheMainScreenOnOk() {
        assertEquals("150 50 200 40 150 10 100", target());
        target.findViewById(R.id.layout_N).performClick();
        assertEquals("the slider starts at the current value", "150", ((EditText) App.dialog().findViewById(R.id.input_text)).getText().toString());
        App.press(App.CANCEL);
        App.enter(target, R.id.layout_N, "120");
        App.enter(target, R.id.layout_volume, "20");
        App.enter(target, R.id.layout_concentration, "250");
        ((Switch) target.findViewById(R.id.switch_calcium)).setChecked(true);
        // Entering 0 for Mg turns its ignore switch on, as the next asserts check. An ignored
        // element shows a dash in place of its number.
        App.enter(target, R.id.layout_mg, "0");
        assertEquals("120 50 200 - - 20 250", target());
        assertTrue(((Switch) target.findViewById(R.id.switch_magnium)).isChecked());

        ((Switch) target.findViewById(R.id.switch_calcium)).setChecked(false);
        assertEquals("turning the switch off brings the value back", "150", App.text(target, R.id.textviewCa_fact));
        ((Switch) target.findViewById(R.id.switch_calcium)).setChecked(true);

        // OK finishes the screen, and the result is handed to main, which then shows the same
        // dashes.
        target.findViewById(R.id.button_OK).performClick();
        assertTrue(target.isFinishing());
        App.returnResult(target, main);
        assertEquals("120 50 200 - - 20 250", mainTarget());

        main.findViewById(R.id.layout_desired_recipe).performClick();
        target = App.next(main, DesireReceptActivity.class);
        ((Switch) target.findViewById(R.id.switch_calcium)).setChecked(false);
        ((Switch) target.findViewById(R.id.switch_magnium)).setChecked(false);
        // After a round trip, the ignored Ca, earlier 150, comes back as 0 instead of its old
        // number, unlike switching off within one visit.
        assertEquals("opened ignored, the switches bring back a number", "120 50 200 0 0 20 250", target());
    }

    @Test
    public void cancelAndUpLeaveTheTargetAsItWas() {
        App.enter(target, R.id.layout_N, "300");
        // Even a value the range accepts is dropped when Cancel ends the visit. The Up item,
        // android.R.id.home, does the same for P below.
        target.findViewById(R.id.button_Cancel).performClick();
        assertTrue(target.isFinishing());
        App.returnResult(target, main);
        assertEquals("150 50 200 40 150 10 100", mainTarget());

        main.findViewById(R.id.layout_desired_recipe).performClick();
        target = App.next(main, DesireReceptActivity.class);
        App.enter(target, R.id.layout_P, "90");
        MenuItem up = new RoboMenuItem(android.R.id.home);
        target.onOptionsItemSelected(up);
        assertTrue(target.isFinishing());
        App.returnResult(target, main);
        assertEquals("150 50 200 40 150 10 100", mainTarget());
    }

    @Test
    public void outOfRangeAndNonWholeNumbersAreRefusedWithTheirMessage() {
        String range = target.getString(R.string.alert_message_recipe_main);
        String whole = target.getString(R.string.alert_message_celoe);
        // Each case is an element, an input and the expected message. N outside 10 to 500, or Mg
        // at 5, gets the range message. A fraction, an empty input or a negative number gets the
        // whole-number message, even for -3, which is also out of range. Volume or concentration
        // above 10000 gets the generic message with the limit appended.
        String[][] cases = {
                {"N", "9", range}, {"N", "501", range}, {"Mg", "5", range}, {"N", "1.5", whole}, {"N", "", whole},
                {"N", "-3", whole}, {"volume", "10001", target.getString(R.string.alert_message) + "10000"},
                {"concentration", "10001", target.getString(R.string.alert_message) + "10000"}};
        for (String[] c : cases) {
            // Anything but N, Mg or volume falls through to concentration.
            int layout = c[0].equals("N") ? R.id.layout_N : c[0].equals("Mg") ? R.id.layout_mg : c[0].equals("volume") ? R.id.layout_volume : R.id.layout_concentration;
            App.enter(target, layout, c[1]);
            assertEquals(c[0] + " " + c[1], c[2], App.message());
            // OK dismisses each message before the next input. None of the refused inputs changes
            // the defaults, as the assert after the loop checks.
            App.press(App.OK);
        }
        assertEquals("150 50 200 40 150 10 100", target());

        // The bounds themselves are accepted: 10 for N, 500 for K and 10000 for volume.
        App.enter(target, R.id.layout_N, "10");
        App.enter(target, R.id.layout_K, "500");
        App.enter(target, R.id.layout_volume, "10000");
        target.findViewById(R.id.layout_volume).performClick();
        App.press(App.OK);
        assertEquals("a value past the slider's end stays when its dialog is confirmed", "10 50 500 40 150 10000 100", target());

        ((Switch) target.findViewById(R.id.switch_magnium)).setChecked(true);
        target.findViewById(R.id.layout_mg).performClick();
        // With Mg ignored, tapping its row gives the uncheck message.
        assertEquals("an ignored element asks for its switch", target.getString(R.string.uncheck), App.message());
    }

    @Test
    public void pickingARecipeCopiesItsValues() {
        // The first entry of the user's recipes and the first built-in one, each a bar-separated
        // name followed by N, P, K, Mg and Ca.
        String[] recipes = {target.getResources().getStringArray(R.array.default_recipes_my)[0], target.getResources().getStringArray(R.array.default_recipes)[0]};
        int[] lists = {R.id.card_view_vybor_your_recipe, R.id.card_view_vybor_defauolt_recipe};
        ((Switch) target.findViewById(R.id.switch_calcium)).setChecked(true);
        for (int i = 0; i < lists.length; i++) {
            target.findViewById(lists[i]).performClick();
            App.idle();
            // The picker's ListView is found by searching the dialog's decor view.
            ListView list = findList(App.dialog().getWindow().getDecorView());
            String[] recipe = recipes[i].split("\\|");
            assertEquals(recipe[0], ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.nazvnie)).getText().toString());
            // Clicking the first row closes the picker and copies the recipe's five values, while
            // volume and concentration keep 10 and 100.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            App.idle();
            assertFalse(App.dialog().isShowing());
            assertEquals(recipe[1] + " " + recipe[2] + " " + recipe[3] + " " + recipe[4] + " " + recipe[5] + " 10 100", target());
            assertFalse("a recipe clears the ignore switches", ((Switch) target.findViewById(R.id.switch_calcium)).isChecked());
        }
    }

    /**
     * Depth-first search from view, returning the first ListView met in child order, or null when
     * the tree holds none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappingEachHelpTextTogglesItsSize() {
        float large = target.getResources().getDimensionPixelSize(R.dimen.help_text_large);
        float small = target.getResources().getDimensionPixelSize(R.dimen.help_text_small);
        // Each help layout's first child is its text. The first tap must give the large size and
        // the second the small one again.
        for (int layout : new int[]{R.id.layout_help, R.id.layout_help_2}) {
            TextView help = (TextView) ((android.view.ViewGroup) target.findViewById(layout)).getChildAt(0);
            target.findViewById(layout).performClick();
            assertEquals(large, help.getTextSize(), 0.01);
            target.findViewById(layout).performClick();
            assertEquals(small, help.getTextSize(), 0.01);
        }
    }
}
