/*
 * Persists the app's state in the default SharedPreferences: a launch counter, a remember flag,
 * and two JSON arrays for stock fertilizers and recipes. One lazily created instance parses both
 * arrays once, on construction, and passes them with resource default arrays to Baza.getInstance,
 * keeping the result in the public baza field. The two save methods serialize baza's lists through
 * Array_to_JSON and write them back with apply.
 */
package com.dalvaren.solutioncalc.presenter;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dalvaren.solutioncalc.MainContract;
import com.dalvaren.solutioncalc.R;
import com.dalvaren.solutioncalc.SingltonApplication;
import com.dalvaren.solutioncalc.model.Baza;
import com.dalvaren.solutioncalc.model.Udobrenie;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepositoryBaza implements MainContract.IRepository {
    private static final String REMEMBER = "remember";
    private static final String ZAPUSK = "zapusk";
    /**
     * SCLAD and RECIPE hold JSON array text that the save methods write and createBaza parses.
     */
    private static final String SCLAD = "baza_sclad_JSON";
    private static final String RECIPE = "baza_recipe_JSON";

    private SharedPreferences sp;
    public Baza baza;
    private static RepositoryBaza repositoryBaza = null;


    /**
     * The first call builds the repository and loads baza; later calls return that same object.
     */
    public static RepositoryBaza getInstance() {
        if (repositoryBaza == null) {
            repositoryBaza = new RepositoryBaza();
        }
        return repositoryBaza;
    }

    /**
     * SingltonApplication.getInstance() must already return the application, since both the
     * preferences and the string resources come from it.
     */
    private RepositoryBaza() {
        SingltonApplication app = SingltonApplication.getInstance();
        sp = PreferenceManager.getDefaultSharedPreferences(app);

        createBaza();
    }

    // Returns the stored launch count and increments it
    public long loadZapusk() {
        long r = sp.getLong(ZAPUSK, 0);
        // The value read before the increment is returned, so a first call on fresh preferences
        // returns 0 and stores 1.
        sp.edit().putLong(ZAPUSK, r + 1).apply();
        return r;
    }

    public void sbrosZapusk() {
        sp.edit().putLong(ZAPUSK, 0).apply();
    }

    public boolean loadRemember() {
        // Defaults to true when the flag was never saved.
        return sp.getBoolean(REMEMBER, true);
    }

    public void saveRemember(boolean remember) {
        sp.edit().putBoolean(REMEMBER, remember).apply();
    }

    private void createBaza() {
        String sc_JSON = sp.getString(SCLAD, "");
        JSONArray js_sc = new JSONArray();
        // If the stored text fails to parse, the exception is printed and the empty array created
        // above is kept, so Baza still receives an array.
        try {
            js_sc = new JSONArray(sc_JSON);
            Log.e("XXX:", "createBaza: " + js_sc.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String rec_JSON = sp.getString(RECIPE, "");
        JSONArray js_rec = new JSONArray();
        try {
            js_rec = new JSONArray(rec_JSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // How the stored arrays and the three default string arrays are combined is decided inside
        // Baza.getInstance.
        baza = Baza.getInstance(js_sc, js_rec,
                SingltonApplication.getInstance().getResources().getStringArray(R.array.default_fertilizes),
                SingltonApplication.getInstance().getResources().getStringArray(R.array.default_recipes),
                SingltonApplication.getInstance().getResources().getStringArray(R.array.default_recipes_my));

    }

    @Override
    public void saveBazaFertolizes() {
        // Overwrites the whole stored stock array with the current list.
        sp.edit().putString(SCLAD, Array_to_JSON(baza.array_udobrenie_sclad)).apply();
    }

    @Override
    public void saveBazaRecipes() {
        // Recipes use the same serializer, so they are stored as Udobrenie lists too.
        sp.edit().putString(RECIPE, Array_to_JSON(baza.array_recipe)).apply();
    }

    /**
     * Writes each item as an object with name, N, P, K, Mg, Ca, type and use; the nutrient values
     * are stored as strings with their fractions, and comment is always saved empty.
     */
    private String Array_to_JSON(ArrayList<Udobrenie> array_udobrenie_sclad) {
        JSONArray js = new JSONArray();
        for (Udobrenie u : array_udobrenie_sclad) {
            JSONObject jUdobrenie = new JSONObject();
            try {
                jUdobrenie.put("name", u.name);
                jUdobrenie.put("N", String.valueOf(u.N));
                jUdobrenie.put("P", String.valueOf(u.P));
                jUdobrenie.put("K", String.valueOf(u.K));
                jUdobrenie.put("Mg", String.valueOf(u.Mg));
                jUdobrenie.put("Ca", String.valueOf(u.Ca));
                jUdobrenie.put("type", u.type);
                jUdobrenie.put("use", u.use);
                jUdobrenie.put("comment", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added even if a put threw, so it then holds only the fields written
            // before the failure.
            js.put(jUdobrenie);
        }
        return js.toString();
    }
}
