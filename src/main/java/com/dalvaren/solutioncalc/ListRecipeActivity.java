/*
 * Shows the recipe list held by the repository's Baza as cards of N, P, K, Mg, Ca and a name, and
 * uses UdobrenieActivity to add, edit or delete recipes. A row tap stores the item in
 * selected_Udobrenie and launches the editor with request code EDIT_UDOBRENIE, while the add
 * button launches it with zeros and NEW_UDOBRENIE. onActivityResult applies the result to
 * baza.array_recipe, saves it with saveBazaRecipes and redraws. Unlike the fertilizer screen, this
 * one has no use checkbox and does not call updateUseList.
 */
package com.dalvaren.solutioncalc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvaren.solutioncalc.databinding.ActivityListRecipeBinding;
import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;

import java.util.ArrayList;

/**
 * Also acts as the list's item click listener, so a tap anywhere on a row opens the editor.
 */
public class ListRecipeActivity extends AppCompatActivity implements MainContract.IActivity, View.OnClickListener, AdapterView.OnItemClickListener {

    RepositoryBaza repositoryBaza;
    Baza baza;
    Context context;
    ActivityListRecipeBinding binding;
    UdobrenieAdapter udobrenieAdapter;
    /**
     * The recipe being edited; onActivityResult changes or removes this object, so it has to be
     * set before an EDIT_UDOBRENIE launch.
     */
    Udobrenie selected_Udobrenie;

    SingltonApplication application;
    Theme theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityListRecipeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        application = SingltonApplication.getInstance();

        repositoryBaza = RepositoryBaza.getInstance();
        baza = repositoryBaza.baza;
        // After a rotation or a new process the editor's result still needs the row it edits.
        int selected = savedInstanceState == null ? -1 : savedInstanceState.getInt("selected", -1);
        // A saved index of 0 restores the first recipe; -1 leaves the field null.
        if (selected >= 0) selected_Udobrenie = baza.array_recipe.get(selected);

        theme = application.theme;

        binding.fabAdd.setOnClickListener(this);
        binding.listSclad.setOnItemClickListener(this);

        // The adapter wraps baza.array_recipe directly, so edits to that list appear after
        // notifyDataSetChanged.
        udobrenieAdapter = new UdobrenieAdapter(context, baza.array_recipe);
        binding.listSclad.setAdapter(udobrenieAdapter);

        setTheme();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // indexOf gives -1 for a null or removed selection, which onCreate reads as nothing
        // selected.
        outState.putInt("selected", baza.array_recipe.indexOf(selected_Udobrenie));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_UDOBRENIE) {
            if (data == null) {
                return;
            }
            // A "delete" extra removes the recipe; otherwise its values are parsed from strings,
            // where a non-numeric value throws NumberFormatException.
            if (data.hasExtra("delete")) {
                baza.array_recipe.remove(selected_Udobrenie);
            } else {
                selected_Udobrenie.N = Float.parseFloat(data.getStringExtra("N"));
                selected_Udobrenie.P = Float.parseFloat(data.getStringExtra("P"));
                selected_Udobrenie.K = Float.parseFloat(data.getStringExtra("K"));
                selected_Udobrenie.Mg = Float.parseFloat(data.getStringExtra("Mg"));
                selected_Udobrenie.Ca = Float.parseFloat(data.getStringExtra("Ca"));
                selected_Udobrenie.name = data.getStringExtra("name");
            }
            // Saves the recipe list only; recipes do not take part in Baza's use list.
            repositoryBaza.saveBazaRecipes();
        udobrenieAdapter.notifyDataSetChanged();
        }
        if (requestCode == NEW_UDOBRENIE) {
            // A new recipe the editor returns as deleted was dropped, so nothing is added or
            // saved.
            if (data == null || data.hasExtra("delete")) {
                return;
            }
            // This screen passes RECIPE where the fertilizer screen passes FERTILIZER. The values
            // arrive as strings from the editor.
            Udobrenie udobrenie = new Udobrenie(data.getStringExtra("name"), data.getStringExtra("N"),
                    data.getStringExtra("P"), data.getStringExtra("K"),
                    data.getStringExtra("Mg"), data.getStringExtra("Ca"), Udobrenie.RECIPE, "");
            // Built with Udobrenie.RECIPE where the fertilizer screen passes FERTILIZER.
            baza.addNewRecipe(udobrenie);
            repositoryBaza.saveBazaRecipes();
            udobrenieAdapter.notifyDataSetChanged();
        }
    }

    /**-----------------------------------------------------------------
     *-------------  C L I C K  ON  A D D  B U T T O N
     * ------------------------------------------------------------------*/
    @Override
    public void onClick(View v) {
        // The id check limits this handler to fabAdd.
        if (v.getId() == binding.fabAdd.getId()) {
            Intent intent = new Intent(context, UdobrenieActivity.class);
            intent.putExtra("N", "0");
            intent.putExtra("P", "0");
            intent.putExtra("K", "0");
            intent.putExtra("Mg", "0");
            intent.putExtra("Ca", "0");
            intent.putExtra("new", true);
            // "recipe" and the recipe title string tell the shared editor which kind of item it is
            // editing.
            intent.putExtra("type", "recipe");
            intent.putExtra("title", context.getString(R.string.sostav_recipe));
            startActivityForResult(intent, NEW_UDOBRENIE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter's item at position i is the recipe to edit; it is stored before the launch
        // so that the result can find it.
        selected_Udobrenie = (Udobrenie) adapterView.getItemAtPosition(i);

        Intent intent = new Intent(context, UdobrenieActivity.class);
        intent.putExtra("N", selected_Udobrenie.getStringN());
        intent.putExtra("P", selected_Udobrenie.getStringP());
        intent.putExtra("K", selected_Udobrenie.getStringK());
        intent.putExtra("Mg", selected_Udobrenie.getStringMg());
        intent.putExtra("Ca", selected_Udobrenie.getStringCa());
        intent.putExtra("name", selected_Udobrenie.name);
        intent.putExtra("type", "recipe");
        intent.putExtra("title", context.getString(R.string.sostav_recipe));
        startActivityForResult(intent, EDIT_UDOBRENIE);
    }

    @Override
    public void setTheme() {
        theme.setFon(binding.getRoot());

        theme.setBar(this);
        // Colours the title with theme.themka.textLight through an HTML font tag.
        getSupportActionBar().
                setTitle(Html.fromHtml("<font color=\"" + theme.themka.textLight + "\">" + getResources().getString(R.string.my_recipes) + "</font>"));
    }

    /*---------------------------------------
     *         A D A P T E R
     * ---------------------------------------*/
    public static final int EDIT_UDOBRENIE = 2;
    /**
     * Request codes matched in onActivityResult: 3 for an add, 2 for an edit of
     * selected_Udobrenie.
     */
    public static final int NEW_UDOBRENIE = 3;

    /**
     * Inner class, so it can use the activity's theme field when binding rows.
     */
    public class UdobrenieAdapter extends ArrayAdapter<Udobrenie> {

        public UdobrenieAdapter(Context context, ArrayList<Udobrenie> arrayUdobrenie) {
            super(context, 0, arrayUdobrenie);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            Udobrenie udobrenie = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Uses the recipe card layout, which has no checkbox, unlike the fertilizer card.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cardview_udobrenie_recipe, parent, false);
            }
            // Lookup view for data population
            TextView tvN = convertView.findViewById(R.id.text_view_N);
            TextView tvP = convertView.findViewById(R.id.text_view_P);
            TextView tvK = convertView.findViewById(R.id.text_view_K);
            TextView tvMg = convertView.findViewById(R.id.text_view_Mg);
            TextView tvCa = convertView.findViewById(R.id.text_view_Ca);
            TextView tvNazvanie = convertView.findViewById(R.id.nazvnie);
            // Populate the data into the template view using the data object
            tvN.setText(udobrenie.getStringN());
            tvP.setText(udobrenie.getStringP());
            tvK.setText(udobrenie.getStringK());
            tvMg.setText(udobrenie.getStringMg());
            tvCa.setText(udobrenie.getStringCa());
            tvNazvanie.setText(udobrenie.name);

            // The theme is applied on every bind because a recycled card may come from any row.
            theme.setPlitka(convertView);
            theme.setPlitkaText(tvNazvanie);

            // Return the completed view to render on screen
            return convertView;
        }
    }
}
