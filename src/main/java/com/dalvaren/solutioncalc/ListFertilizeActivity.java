/*
 * Shows the fertilizer list held by the repository's Baza as cards, each with N, P, K, Mg, Ca, a
 * name and a use checkbox. Tapping a card's clickable area stores that item in selected_Udobrenie
 * and opens UdobrenieActivity with its values as strings, while the add button opens the same
 * editor with zeros. onActivityResult tells the two cases apart by request code, then edits,
 * removes or adds the item in baza.array_udobrenie_sclad. After that it saves with
 * saveBazaFertolizes, calls updateUseList and redraws the list. selected_Udobrenie links an edit
 * launch to its result, so it is kept as a list index across recreation.
 */
package com.dalvaren.solutioncalc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvaren.solutioncalc.databinding.ActivityListFertilizeBinding;
import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;
import com.dalvaren.solutioncalc.presenter.RepositoryBaza;

import java.util.ArrayList;

/**
 * Serves as the click listener for the add button only; row clicks are handled by listeners set
 * inside the adapter instead.
 */
public class ListFertilizeActivity extends AppCompatActivity implements MainContract.IActivity, View.OnClickListener {

    RepositoryBaza repositoryBaza;
    Baza baza;
    Context context;
    ActivityListFertilizeBinding binding;
    UdobrenieAdapter udobrenieAdapter;
    /**
     * The item opened for editing; onActivityResult changes or removes this exact object, so it
     * has to be set before an EDIT_UDOBRENIE launch.
     */
    Udobrenie selected_Udobrenie;

    SingltonApplication application;
    Theme theme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityListFertilizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        application = SingltonApplication.getInstance();

        repositoryBaza = RepositoryBaza.getInstance();
        baza = repositoryBaza.baza;
        // After a rotation or a new process the editor's result still needs the row it edits.
        int selected = savedInstanceState == null ? -1 : savedInstanceState.getInt("selected", -1);
        // A saved index of 2 restores the third item; -1, stored when nothing was selected or the
        // object was no longer in the list, leaves the field null.
        if (selected >= 0) selected_Udobrenie = baza.array_udobrenie_sclad.get(selected);

        theme = application.theme;

        binding.fabAdd.setOnClickListener(this);

        // The adapter wraps baza.array_udobrenie_sclad itself, so changes made to that list show
        // up after notifyDataSetChanged.
        udobrenieAdapter = new UdobrenieAdapter(context, baza.array_udobrenie_sclad);
        binding.listSclad.setAdapter(udobrenieAdapter);
        // Lets the checkbox and clickable layout inside each card take focus and clicks, since the
        // list itself has no item click listener here.
        binding.listSclad.setItemsCanFocus(true);

        setTheme();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // indexOf gives -1 when selected_Udobrenie is null or was removed, which onCreate reads as
        // no selection.
        outState.putInt("selected", baza.array_udobrenie_sclad.indexOf(selected_Udobrenie));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, in practice the up arrow enabled in onCreate, just closes the screen.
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
            // A returned "delete" extra removes the edited item; any other returned intent
            // overwrites its five values and its name.
            if (data.hasExtra("delete")) {
                baza.array_udobrenie_sclad.remove(selected_Udobrenie);
            } else {
                // Float.parseFloat turns the editor's string, for example "12.5", into 12.5f; a
                // non-numeric string throws NumberFormatException and a missing extra throws
                // NullPointerException.
                selected_Udobrenie.N = Float.parseFloat(data.getStringExtra("N"));
                selected_Udobrenie.P = Float.parseFloat(data.getStringExtra("P"));
                selected_Udobrenie.K = Float.parseFloat(data.getStringExtra("K"));
                selected_Udobrenie.Mg = Float.parseFloat(data.getStringExtra("Mg"));
                selected_Udobrenie.Ca = Float.parseFloat(data.getStringExtra("Ca"));
                selected_Udobrenie.name = data.getStringExtra("name");
            }
            // Both the delete path and the update path save, refresh Baza's use list and then
            // redraw, in the same order as the checkbox handler below.
            repositoryBaza.saveBazaFertolizes();
            baza.updateUseList();
            udobrenieAdapter.notifyDataSetChanged();
        }
        if (requestCode == NEW_UDOBRENIE) {
            // A new-item editor that returns "delete" means the draft was dropped, so nothing is
            // added or saved.
            if (data == null || data.hasExtra("delete")) {
                return;
            }
            // The new item is built from the raw strings. This screen passes FERTILIZER where the
            // recipe screen passes RECIPE.
            Udobrenie udobrenie = new Udobrenie(data.getStringExtra("name"), data.getStringExtra("N"),
                                    data.getStringExtra("P"), data.getStringExtra("K"),
                                    data.getStringExtra("Mg"), data.getStringExtra("Ca"), Udobrenie.FERTILIZER, "");
            baza.addNewUdobrenie(udobrenie);
            repositoryBaza.saveBazaFertolizes();
            baza.updateUseList();
            udobrenieAdapter.notifyDataSetChanged();
        }
    }

    /**-----------------------------------------------------------------
     *-------------  C L I C K  ON  A D D  B U T T O N
     * ------------------------------------------------------------------*/
    @Override
    public void onClick(View v) {
        // The id check keeps this handler limited to fabAdd even though the activity implements
        // View.OnClickListener.
        if (v.getId() == binding.fabAdd.getId()) {
            Intent intent = new Intent(context, UdobrenieActivity.class);
            // Zeros are sent as strings so the editor reads the same string extras as for an edit;
            // "new" marks the add case and no "name" extra is sent.
            intent.putExtra("N", "0");
            intent.putExtra("P", "0");
            intent.putExtra("K", "0");
            intent.putExtra("Mg", "0");
            intent.putExtra("Ca", "0");
            intent.putExtra("new", true);
            intent.putExtra("type", "udobrenie");
            intent.putExtra("title", context.getString(R.string.sostav_udobrenie));
            startActivityForResult(intent, NEW_UDOBRENIE);
        }
    }

    @Override
    public void setTheme() {
        theme.setFon(binding.getRoot());
        theme.setFonText(binding.helpAutoListFertilize);

        theme.setBar(this);
        // The title is wrapped in a font tag so that Html.fromHtml colours it with
        // theme.themka.textLight.
        getSupportActionBar().
                setTitle(Html.fromHtml("<font color=\"" + theme.themka.textLight + "\">" + getResources().getString(R.string.my_fertilizes) + "</font>"));
    }

    /*---------------------------------------
     *         A D A P T E R
     * ---------------------------------------*/
    public static final int EDIT_UDOBRENIE = 2;
    /**
     * Request codes matched in onActivityResult: NEW_UDOBRENIE, 3, marks an add, and
     * EDIT_UDOBRENIE, 2, marks an edit of selected_Udobrenie.
     */
    public static final int NEW_UDOBRENIE = 3;

    /**
     * Inner rather than static, so its row listeners can reach the activity's theme,
     * repositoryBaza, baza and selected_Udobrenie.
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
                // Passing the parent with false takes layout params from the ListView and leaves
                // adding the view to the ListView.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_cardview_udobrenie_fertilize, parent, false);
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

            CheckBox checkBoxUse = convertView.findViewById(R.id.checkbox_use);
            // Set on each bind so a recycled checkbox does not keep the previous row's state.
            checkBoxUse.setChecked(udobrenie.use);
         Log.e("XXX:", "udobrenie: " + udobrenie.name + " " + udobrenie.use);
            // setOnClickListener replaces the listener from the view's earlier row, so each toggle
            // updates only the item now shown.
            checkBoxUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click listener runs after the checkbox has toggled itself, so isChecked
                    // already holds the new value.
                    boolean flag = checkBoxUse.isChecked();
                    checkBoxUse.setChecked(flag);
                    udobrenie.use = flag;

                    Log.e("XXX:", "udobrenie: " + udobrenie.name + " " + udobrenie.use);

                    // Each toggle is saved at once and the use list is rebuilt, without waiting
                    // for the screen to close.
                    repositoryBaza.saveBazaFertolizes();
                    baza.updateUseList();
                }
            });

            LinearLayout ca_clickable = convertView.findViewById(R.id.ca_clickable);
            ca_clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the tapped item first so the EDIT_UDOBRENIE result knows which
                    // object to change or remove.
                    selected_Udobrenie = udobrenie;

                    Intent intent = new Intent(context, UdobrenieActivity.class);
                    intent.putExtra("N", selected_Udobrenie.getStringN());
                    intent.putExtra("P", selected_Udobrenie.getStringP());
                    intent.putExtra("K", selected_Udobrenie.getStringK());
                    intent.putExtra("Mg", selected_Udobrenie.getStringMg());
                    intent.putExtra("Ca", selected_Udobrenie.getStringCa());
                    intent.putExtra("name", selected_Udobrenie.name);
                    intent.putExtra("type", "udobrenie");
                    intent.putExtra("title", context.getString(R.string.sostav_udobrenie));
                    startActivityForResult(intent, EDIT_UDOBRENIE);
                }
            });

            // Return the completed view to render on screen
            return convertView;
        }
    }
}
