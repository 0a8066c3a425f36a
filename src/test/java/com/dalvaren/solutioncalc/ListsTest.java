/*
 * Drives the fertilizer and recipe list screens from MainActivity's drawer and checks that their
 * edits reach the main screen's rows and storage. Each test starts from App.fresh() and a newly
 * set-up MainActivity controller held in main. List screens are opened from it with App.next, and
 * editor results go back with App.returnResult. mainRows pauses and resumes that controller before
 * reading the main cards, and the tests rely on that resume to bring the rows up to date.
 * App.restart clears the singletons and reruns the Application's onCreate over the same
 * preferences, so a test can check what survives a new process.
 */
package com.dalvaren.solutioncalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Kept as a controller rather than an activity so mainRows can pause and resume it, and a test
     * can swap in a new one after App.restart.
     */
    ActivityController<MainActivity> main;

    @Before
    public void launch() throws Exception {
        // Empties the store and resets the singletons, so every test begins from the defaults the
        // assertions count on: four fertilizers and the single Steiner recipe.
        App.fresh();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work posted to the main looper, so the rows exist before the first click.
        App.idle();
    }

    private ListFertilizeActivity fertilizers() {
        // Opens the list through the drawer item; App.next fails the test if any other activity
        // was started.
        main.get().findViewById(R.id.drawer_layout_my_fertilizes).performClick();
        return App.next(main.get(), ListFertilizeActivity.class);
    }

    private ListRecipeActivity recipes() {
        main.get().findViewById(R.id.drawer_layout_my_recipes).performClick();
        return App.next(main.get(), ListRecipeActivity.class);
    }

    private static View row(android.app.Activity list, int i) {
        // getChildAt indexes the laid-out child views, not adapter positions, so i is a visible
        // row; the short lists here fit on screen.
        return ((ListView) list.findViewById(R.id.list_sclad)).getChildAt(i);
    }

    private List<String> mainRows() {
        // Pausing and resuming makes the main screen reread the fertilizers that other screens
        // changed.
        main.pause().resume();
        App.idle();
        LinearLayout rows = main.get().findViewById(R.id.card_view_container);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.nazvnie)).getText().toString());
        }
        return names;
    }

    /** Each value is refused with the message, and the shown value stays. */
    private static void refused(UdobrenieActivity editor, int layout, String message, String... values) {
        // The value's layout is assumed to hold its number as the second child, so that text is
        // read before and after each refused entry.
        TextView value = (TextView) ((LinearLayout) editor.findViewById(layout)).getChildAt(1);
        String before = value.getText().toString();
        for (String typed : values) {
            App.enter(editor, layout, typed);
            // The typed value is the assertion's message, so a failure names the input that
            // slipped through.
            assertEquals(typed, message, App.message());
            // Dismisses the alert before the next attempt, since App.enter opens the newest
            // dialog.
            App.press(App.OK);
            assertEquals(before, value.getText().toString());
        }
    }

    @Test
    public void useCheckboxIsSavedAtOnceAndDecidesTheMainRows() throws Exception {
        ListFertilizeActivity list = fertilizers();
        // The four default fertilizers.
        assertEquals(4, ((ListView) list.findViewById(R.id.list_sclad)).getChildCount());
        // Row 1 is Potassium nitrate, the name that drops out of the main rows below.
        CheckBox use = row(list, 1).findViewById(R.id.checkbox_use);
        assertTrue(use.isChecked());
        // Unchecking needs no save button; the change takes effect at once.
        use.performClick();
        assertEquals(List.of("Calcium nitrate", "Monopotassium phosphate", "Magnesium sulfate"), mainRows());

        App.restart();
        // A new controller, since the old activity was built on the singletons that restart
        // cleared.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("kept across a restart", List.of("Calcium nitrate", "Monopotassium phosphate", "Magnesium sulfate"), mainRows());
        // Checks a stored field as well as the names: the first fertilizer's N comes back as 15.5.
        assertEquals("with their fractions", 15.5f, RepositoryBaza.getInstance().baza.array_udobrenie_sclad.get(0).N, 0);
        list = fertilizers();
        ((CheckBox) row(list, 1).findViewById(R.id.checkbox_use)).performClick();
        // Checking the box again brings back all four rows.
        assertEquals(4, mainRows().size());
    }

    @Test
    public void editorChangesSavesAndDeletesAFertilizer() {
        ListFertilizeActivity list = fertilizers();
        // For fertilizers, the ca_clickable area of a row is what opens the editor.
        row(list, 0).findViewById(R.id.ca_clickable).performClick();
        UdobrenieActivity editor = App.next(list, UdobrenieActivity.class);
        assertEquals("Calcium nitrate", ((EditText) editor.findViewById(R.id.detail_name)).getText().toString());
        String message = editor.getString(R.string.alert_message_fertilize_main);
        // 0 and 101 fall outside what a fertilizer value may be, and text or an empty entry is
        // also refused; 16 and 100 below are accepted.
        refused(editor, R.id.layout_N, message, "0", "101", "abc", "");
        App.enter(editor, R.id.layout_N, "16");
        App.enter(editor, R.id.layout_mg, "100");
        // Reopening the Mg dialog and pressing OK without typing keeps 100, as the saved row
        // shows.
        editor.findViewById(R.id.layout_mg).performClick();
        App.press(App.OK);
        ((EditText) editor.findViewById(R.id.detail_name)).setText("Calcium nitrate grade B");
        editor.findViewById(R.id.button_save).performClick();
        assertTrue(editor.isFinishing());
        App.returnResult(editor, list);
        // Only the name, N and Mg changed: P and K stay 0 and Ca stays 26.
        assertEquals("Calcium nitrate grade B|16|0|0|100|26|", App.shown(row(list, 0)));
        assertEquals("Calcium nitrate grade B", mainRows().get(0));

        row(list, 0).findViewById(R.id.ca_clickable).performClick();
        editor = App.next(list, UdobrenieActivity.class);
        editor.findViewById(R.id.button_delete).performClick();
        App.returnResult(editor, list);
        // getCount reads the adapter, so it counts every item, not only the drawn ones.
        assertEquals(3, ((ListView) list.findViewById(R.id.list_sclad)).getCount());
        assertEquals(List.of("Potassium nitrate", "Monopotassium phosphate", "Magnesium sulfate"), mainRows());

        // A separate list screen opened directly, to test a result that arrives after the list was
        // recreated.
        ActivityController<ListFertilizeActivity> turned = Robolectric.buildActivity(ListFertilizeActivity.class).setup();
        row(turned.get(), 0).findViewById(R.id.ca_clickable).performClick();
        editor = App.next(turned.get(), UdobrenieActivity.class);
        // Recreating the list while the editor is open imitates a rotation; the result then goes
        // to the new instance through turned.get().
        turned.recreate();
        ((EditText) editor.findViewById(R.id.detail_name)).setText("Saved after a rotation");
        editor.findViewById(R.id.button_save).performClick();
        turned.get().onActivityResult(ListFertilizeActivity.EDIT_UDOBRENIE, UdobrenieActivity.RESULT_OK, shadowOf(editor).getResultIntent());
        // After the deletion above, Potassium nitrate is main row 0 and carries the new name.
        assertEquals("Saved after a rotation", mainRows().get(0));
    }

    @Test
    public void addButtonCreatesAFertilizerNamedByDefaultWhenLeftEmpty() {
        ListFertilizeActivity list = fertilizers();
        list.findViewById(R.id.fab_add).performClick();
        UdobrenieActivity editor = App.next(list, UdobrenieActivity.class);
        ((EditText) editor.findViewById(R.id.detail_name)).setText("Deleted while new");
        editor.findViewById(R.id.button_delete).performClick();
        App.returnResult(editor, list);
        // Deleting an unsaved item leaves the four defaults as they were.
        assertEquals("delete on a new item adds nothing", 4, mainRows().size());

        list.findViewById(R.id.fab_add).performClick();
        editor = App.next(list, UdobrenieActivity.class);
        assertEquals("0", App.text(editor, R.id.textviewN_fact));
        App.enter(editor, R.id.layout_N, "21");
        // 0 is accepted for K here, though it was refused for N above.
        App.enter(editor, R.id.layout_K, "0");
        editor.findViewById(R.id.button_save).performClick();
        App.returnResult(editor, list);
        ListView rows = list.findViewById(R.id.list_sclad);
        assertEquals(5, rows.getCount());
        Udobrenie added = (Udobrenie) rows.getItemAtPosition(4);
        // An empty name falls back to the my_sol_bez_nazv string, and the item is typed as a
        // fertilizer with N 21.0.
        assertEquals(list.getString(R.string.my_sol_bez_nazv) + " 21.0 " + Udobrenie.FERTILIZER, added.name + " " + added.N + " " + added.type);
        assertEquals(list.getString(R.string.my_sol_bez_nazv), mainRows().get(4));
    }

    @Test
    public void recipesAreEditedWithinTheirRangeAddedAndDeleted() {
        ListRecipeActivity list = recipes();
        ListView rows = list.findViewById(R.id.list_sclad);
        assertEquals("Steiner|168|31|273|48|180|", App.shown(row(list, 0)));
        // Unlike fertilizers, a recipe opens on a click anywhere in its row.
        rows.performItemClick(row(list, 0), 0, 0);
        UdobrenieActivity editor = App.next(list, UdobrenieActivity.class);
        String message = editor.getString(R.string.alert_message_recipe_main);
        // Recipe N refuses 9, 0, 501 and text, all with the recipe message rather than the
        // fertilizer one.
        refused(editor, R.id.layout_N, message, "9", "0", "501", "x");
        // Mg refuses 5 and 501, yet 0 is accepted below.
        refused(editor, R.id.layout_mg, message, "5", "501");
        // 500 is accepted, so the upper limit includes it.
        App.enter(editor, R.id.layout_N, "500");
        App.enter(editor, R.id.layout_P, "10");
        App.enter(editor, R.id.layout_mg, "0");
        editor.findViewById(R.id.button_save).performClick();
        App.returnResult(editor, list);
        assertEquals("Steiner|500|10|273|0|180|", App.shown(row(list, 0)));

        list.findViewById(R.id.fab_add).performClick();
        editor = App.next(list, UdobrenieActivity.class);
        editor.findViewById(R.id.button_delete).performClick();
        App.returnResult(editor, list);
        assertEquals("delete on a new item adds nothing", 1, rows.getCount());

        list.findViewById(R.id.fab_add).performClick();
        editor = App.next(list, UdobrenieActivity.class);
        App.enter(editor, R.id.layout_N, "200");
        editor.findViewById(R.id.button_save).performClick();
        App.returnResult(editor, list);
        assertEquals(2, rows.getCount());
        // An unnamed recipe gets the my_recipe_bez_nazv string, and any value not entered shows 0.
        assertEquals(list.getString(R.string.my_recipe_bez_nazv) + "|200|0|0|0|0|", App.shown(row(list, 1)));

        rows.performItemClick(row(list, 0), 0, 0);
        editor = App.next(list, UdobrenieActivity.class);
        editor.findViewById(R.id.button_delete).performClick();
        App.returnResult(editor, list);
        assertEquals(1, rows.getCount());
        // Deleting Steiner leaves only the added recipe.
        assertEquals(list.getString(R.string.my_recipe_bez_nazv), ((Udobrenie) rows.getItemAtPosition(0)).name);
    }

    @Test
    public void storedListsComeBackAfterARestartAndEmptyOrBrokenStorageGivesTheDefaults() throws Exception {
        ListRecipeActivity list = recipes();
        list.findViewById(R.id.fab_add).performClick();
        UdobrenieActivity editor = App.next(list, UdobrenieActivity.class);
        ((EditText) editor.findViewById(R.id.detail_name)).setText("Lettuce");
        App.enter(editor, R.id.layout_N, "180");
        editor.findViewById(R.id.button_save).performClick();
        App.returnResult(editor, list);

        App.restart();
        Baza baza = RepositoryBaza.getInstance().baza;
        // Both the order and the values of saved recipes survive the restart.
        assertEquals(List.of("Steiner", "Lettuce"), names(baza.getArrayList(MainContract.RECIPE)));
        assertEquals(180f, baza.getArrayList(MainContract.RECIPE).get(1).N, 0);
        assertEquals(4, baza.getArrayList(MainContract.FERTILIZE).size());

        // Unparseable fertilizer JSON, with the recipe key removed, stands for broken and empty
        // storage.
        App.prefs().edit().putString("baza_sclad_JSON", "[{\"name\"").remove("baza_recipe_JSON").commit();
        App.restart();
        baza = RepositoryBaza.getInstance().baza;
        // Missing recipes fall back to Steiner alone, though array_recipe_default holds three
        // recipes.
        assertEquals(List.of("Steiner"), names(baza.getArrayList(MainContract.RECIPE)));
        assertEquals(List.of("Hoagland", "Cooper", "Steiner"), names(baza.array_recipe_default));
        // Broken fertilizer JSON gives back the four defaults.
        assertEquals(List.of("Calcium nitrate", "Potassium nitrate", "Monopotassium phosphate", "Magnesium sulfate"), names(baza.getArrayListFertilizes()));
    }

    private static List<String> names(List<Udobrenie> list) {
        List<String> names = new ArrayList<>();
        for (Udobrenie u : list) names.add(u.name);
        return names;
    }

    @Test
    public void tappingTheEditorHelpTextTogglesItsSize() {
        ListFertilizeActivity list = fertilizers();
        list.findViewById(R.id.fab_add).performClick();
        UdobrenieActivity editor = App.next(list, UdobrenieActivity.class);
        TextView help = editor.findViewById(R.id.help_detail);
        help.performClick();
        // Each tap swaps the text size between help_text_large and help_text_small, starting from
        // small.
        assertEquals(editor.getResources().getDimensionPixelSize(R.dimen.help_text_large), help.getTextSize(), 0.01);
        help.performClick();
        assertEquals(editor.getResources().getDimensionPixelSize(R.dimen.help_text_small), help.getTextSize(), 0.01);
    }
}
