/*
 * Donation screen that styles five donation tiles and the action bar from the current theme. It
 * asks the billing wrapper to fill each tile's price label, and starts a donation for the tapped
 * tile's amount. The updatePrices call in onCreate and every later click go through the same
 * MyBilling instance, and each call opens its own billing connection.
 */
package com.dalvaren.solutioncalc;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvaren.solutioncalc.databinding.ActivityOtherBinding;

public class OtherActivity extends AppCompatActivity implements View.OnClickListener{
    ActivityOtherBinding binding;
    SingltonApplication application;
    Theme theme;
    MainContract.IBilling myBilling;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        application = SingltonApplication.getInstance();
        theme = Theme.GetInstanse();

        //обновить заголовок учитывая выбор цвета
        String s = getResources().getString(R.string.donate);
        // The title is wrapped in an HTML font tag so it takes the theme's textLight colour.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\""+theme.themka.textLight+"\">"+s+"</font>"));

        setTheme();

        binding.frameDonate0.setOnClickListener(this);
        binding.frameDonate1.setOnClickListener(this);
        binding.frameDonate2.setOnClickListener(this);
        binding.frameDonate5.setOnClickListener(this);
        binding.frameDonate10.setOnClickListener(this);

        // Created with this activity as context. updatePrices also receives the activity, because
        // the price labels are looked up among its views.
        myBilling = new MyBilling(this);
        myBilling.updatePrices(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home-up arrow enabled above, closes the screen.
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Each tile id maps to a dollar amount, which MyBilling.donate turns into a product id.
        switch (v.getId()){
            case R.id.frame_donate_0: myBilling.donate(this,0); break;
            case R.id.frame_donate_1: myBilling.donate(this,1); break;
            case R.id.frame_donate_2: myBilling.donate(this,2); break;
            case R.id.frame_donate_5: myBilling.donate(this,5); break;
            case R.id.frame_donate_10: myBilling.donate(this,10); break;
        }
    }


    /**
     * Tiles get the tile gradient and corner radius, and labels get the tile text colour. The root
     * gets the background gradient, and setBar colours the action, status and navigation bars.
     */
    public void setTheme(){
        theme.setPlitka(binding.frameDonate0);
        theme.setPlitka(binding.frameDonate1);
        theme.setPlitka(binding.frameDonate2);
        theme.setPlitka(binding.frameDonate5);
        theme.setPlitka(binding.frameDonate10);

        theme.setPlitkaText(binding.tv0);
        theme.setPlitkaText(binding.tv1);
        theme.setPlitkaText(binding.tv2);
        theme.setPlitkaText(binding.tv10);
        theme.setPlitkaText(binding.tv5);

        theme.setFon(binding.getRoot());
        theme.setBar(this);
    }
}
