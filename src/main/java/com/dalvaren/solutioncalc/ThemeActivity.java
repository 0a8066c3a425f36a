/*
 * Lets the user browse colour themes in a grid, preview one in a dialog, and either apply it or
 * start a purchase. onCreate builds one Themka list from the regular themes array followed by the
 * premium array. It records in position_premium the index where the premium entries begin, and
 * that boundary drives both the adapter's view types and which dialog buttons are offered. Preview
 * pictures come from aIDthemeSimply by the same position, so its order must match the combined
 * list. Applying goes through Theme.GetInstanse() and closes the screen, while buying is handed to
 * the billing object.
 */
package com.dalvaren.solutioncalc;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvaren.solutioncalc.databinding.ActivityThemeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThemeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    SingltonApplication application;
    ActivityThemeBinding binding;
    Theme theme;
    Activity activity;

    /**
     * Regular themes come first, then premium ones; grid positions index straight into this list.
     */
    ArrayList<Themka> aThemka = new ArrayList<>();

    /**
     * Count of regular themes, so positions below it are free and the rest are premium; with 10
     * regular entries, position 10 is the first premium theme.
     */
    int position_premium = 0;

    // массив идентификаторов картинок для темы
    List<Integer> aIDthemeSimply = Arrays.asList(R.drawable.brauni, R.drawable.grey, R.drawable.orange, R.drawable.blue,R.drawable.oldrose, R.drawable.morninggreen, R.drawable.summernature, R.drawable.childy,
            R.drawable.desert, R.drawable.lightgreen, R.drawable.orange2, R.drawable.rosy, R.drawable.beg, R.drawable.bf,  R.drawable.gf, R.drawable.bazalt);

    /**
     * Created in onCreate with this activity; the buy button hands it the chosen Themka.
     */
    MainContract.IBilling myBilling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        application = SingltonApplication.getInstance();
        theme = application.theme;
        activity = this;

        // Верхний заголовок
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + theme.themka.textLight + "\">" + getResources().getString(R.string.menu_theme) + "</font>"));

        myBilling = new MyBilling(this);

        // Кнопка при выборе в верхнем заголовке
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Regular themes are read first so their indices stay below position_premium.
        String[] themeArr = getResources().getStringArray(R.array.themes);
        for (String s : themeArr) {
            aThemka.add(new Themka(s));
        }
        // Taken before any premium entry is added, so it equals the regular count.
        position_premium = aThemka.size();

        String[] themeArr_premium = getResources().getStringArray(R.array.themes_premium);
        for (String s : themeArr_premium) {
            Themka themka = new Themka(s);
            themka.premium = true;
            String nazv = themka.name;
            // A premium theme counts as bought when its name is a key of the purchased map; this
            // flag is set only here, at creation.
            if (theme.purchased_themeSKU_map.containsKey(nazv)) {themka.isBuy = true;}
            aThemka.add(themka);
        }

        binding.gridView.setAdapter(new ProductAdapter(this, aThemka));
        binding.gridView.setOnItemClickListener(this);

        // Styles the action bar and the root background with the current theme.
        Theme.GetInstanse().setBar(this);
        Theme.GetInstanse().setFon(findViewById(R.id.layout_root));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home-as-up arrow enabled above, just closes the screen.
        finish();
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showAlertDialog(position);
    }

    /**
     * Inflates a preview holding this position's picture, then picks one of three button sets.
     * Free themes, and premium themes already in the purchased map, get OK, which applies the
     * theme and finishes. Premium themes not yet bought get a buy button that hands the theme to
     * billing.
     */
    void showAlertDialog(int position){
        View custom_dialog_image = LayoutInflater.from(this).inflate(R.layout.dialog_theme, null);

        // Берем наш ImageView
        ImageView image = custom_dialog_image.findViewById(R.id.image);
        // Извлекаем данный массива в отдельную переменную
        int ID_simply = aIDthemeSimply.get(position);
        // Загружаем картинку в ImageView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The theme-aware getDrawable overload exists only from API 21; older devices use the
            // single-argument form.
            image.setImageDrawable(getResources().getDrawable(ID_simply, getApplicationContext().getTheme()));
        }
        else {
            image.setImageDrawable(getResources().getDrawable(ID_simply));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Free themes never consult the purchased map.
        if (position < position_premium) {
            builder.setView(custom_dialog_image)
                    .setCancelable(false)
                    .setPositiveButton("OK", (di, i) -> {
                        Theme.GetInstanse().setNewTheme(aThemka.get(position));
                        finish();
                        di.cancel();
                    }).setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> {
                di.cancel();
            }).create().show();
        }
        else {
            // Ownership is checked against the map at tap time, not against the isBuy flag set in
            // onCreate.
            if (theme.purchased_themeSKU_map.containsKey(aThemka.get(position).name)) {
                builder.setView(custom_dialog_image)
                        .setCancelable(false)
                        .setPositiveButton("OK", (di, i) -> {
                            Theme.GetInstanse().setNewTheme(aThemka.get(position));
                            finish();
                            di.cancel();
                        }).setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> {
                    di.cancel();
                }).create().show();
            }
            else {
                builder.setView(custom_dialog_image)
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.buy), (di, i) -> {
                            // Only starts the purchase flow; this button does not apply the theme.
                            myBilling.purchaseTheme(activity, aThemka.get(position));
                        }).setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> {
                    di.cancel();
                }).create().show();
            }
        }
    }

    /**
     * Feeds the grid one preview image per Themka; items and IDs are plain list positions.
     */
    public class ProductAdapter extends BaseAdapter {
        private Context context;
        private List<Themka> products;

        public ProductAdapter(Context context, List<Themka> products) {
            this.context = context;
            this.products = products;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Themka getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Splits view recycling into two pools at position_premium, so a recycled view comes
            // from the same group as the row it fills.
            if (position < position_premium) return 0;
            else return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RelativeLayout root;

            // A row is inflated only when none is recycled; either way it gets this position's
            // preview image.
            if (convertView == null){
                root = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_theme_premium, parent, false);
            } else {
                root = (RelativeLayout) convertView;
            }

            ImageView image = root.findViewById(R.id.image_view);
            // Uses the same position-to-picture lookup as the dialog, so the grid and the preview
            // show the same image.
            int ID_simply = aIDthemeSimply.get(position);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                image.setImageDrawable(getResources().getDrawable(ID_simply, getApplicationContext().getTheme()));
            }
            else {
                image.setImageDrawable(getResources().getDrawable(ID_simply));
            }

            return root;
        }
    }
}
