/*
 * Wraps the Play Billing client for one-time in-app products: donations, which are consumed after
 * purchase, and themes, which are only acknowledged. Each public entry point opens its own
 * connection with startConnection and works only when onBillingSetupFinished reports OK, usually
 * by querying details for one product id and launching the purchase flow. The shared
 * purchasesUpdatedListener receives the result and reads the consumed flag, set by donate or
 * purchaseTheme, to choose between consuming and acknowledging. After a successful update,
 * saveListPurchases stores the owned ids as a '|'-joined string under the preference key that
 * Theme.updateBuyTheme splits back into its purchased map.
 */
package com.dalvaren.solutioncalc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBilling implements MainContract.IBilling {
    /**
     * Cache of product details keyed by product id. Only getAndSetPrices fills it, so makePokupka
     * finds an entry only after updatePrices has run and that id was returned.
     */
    private Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();
    private BillingClient mBillingClient;
    Context context;//Надо бы менять на активити, а не на контекст?
    /**
     * Chooses how the purchase listener finishes a purchase. True consumes it so the donation can
     * be bought again; false acknowledges it so the theme stays owned. donate sets it to true and
     * purchaseTheme sets it to false.
     */
    private boolean consumed = false;

    /**
     * Product ids for the five donation amounts. donate maps its dollars argument to one of these,
     * and getAndSetPrices queries all five in one call.
     */
    private String mSkuId_1 = "donate_1";
    private String mSkuId_0 = "donate_0.4";
    private String mSkuId_2 = "donate_2";
    private String mSkuId_5 = "donate_5";
    private String mSkuId_10 = "donate_10";
    /**
     * Theme being bought, stored by purchaseTheme so the acknowledge callback can flag it as
     * bought.
     */
    Themka themka;
    SharedPreferences sp;
    /**
     * Builds the client with pending purchases enabled and the shared listener attached. No
     * connection is made here, because each entry point starts its own.
     */
    public MyBilling(Context context) {
        this.context = context;
        mBillingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener).build();
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    //purchaseUpdateListener необходим, а то не дает отправить запрос.
    //Тут только прослушка факта успешной покупки. Собственно что делать после нее - это происходит в отдельных функциях
    PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            //Это событие сработает и по другим причинам кроме успехов
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && list != null)
            {
                //Пожертвования потребляются, темы только подтверждаются.
                for (Purchase purchase : list) {
                    // Pending purchases are skipped, so only completed ones are consumed or
                    // acknowledged.
                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        continue;
                    }
                    // The flag holds whatever the last donate or purchaseTheme call set, so the
                    // kind of product is taken from that call, not from the purchase's own id.
                    if(consumed){
                        mBillingClient.consumeAsync(ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build(),
                                new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String s) {
                                    }
                                });
                    }
                    else {
                        mBillingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build(),
                                new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                        // Only a confirmed acknowledgement marks the theme as
                                        // bought. The id goes into the map held by the
                                        // application's theme, the same map that
                                        // Theme.updateBuyTheme rebuilds from preferences, and the
                                        // stored Themka is flagged.
                                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                            return;
                                        }
                                        Map<String,Boolean> purchased_themeSKU_map = SingltonApplication.getInstance().theme.purchased_themeSKU_map;
                                        purchased_themeSKU_map.put(purchase.getSku(),true);
                                        themka.isBuy = true;
                                    }
                                });
                    }
                }
                // Runs once per successful update, after the consume and acknowledge calls have
                // been started but not necessarily finished, and rewrites the stored list from
                // queryPurchases.
                saveListPurchases();
            }
        }
    };

    void initializeBillingClient() {
        // Connects without acting on the setup result; a disconnect shows a short toast.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(context, "что-то пойдет не так", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void getSkuDetails() {
        List<String> skuList = new ArrayList<>();
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                            }
                        }
                    }
                });
    }



    /**
     * Synchronous query of owned in-app purchases. The client must already be connected, so
     * callers run it inside onBillingSetupFinished.
     */
    private List<Purchase> queryPurchases() {
        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        return purchasesResult.getPurchasesList();
    }

    /**
     * Launches checkout from cached details, so it depends on getAndSetPrices having stored this
     * id in mSkuDetailsMap. Unlike donate, it opens no connection of its own.
     */
    public void makePokupka(Activity activity, String purchase_name) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(mSkuDetailsMap.get(purchase_name))
                .build();
        mBillingClient.launchBillingFlow(activity, flowParams);
    }

    @Override
    public void setFirstSetting() {
       // On OK it saves the owned purchases, clears the first_zapusk preference, and then rebuilds
       // the theme singleton's purchased map. The save comes first so that updateBuyTheme reads
       // the fresh list.
       mBillingClient.startConnection(new BillingClientStateListener() {
           @Override
           public void onBillingSetupFinished(BillingResult billingResult) {
               if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                   saveListPurchases();
                   PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_zapusk",false).apply();

                   //update theme
                   Theme.GetInstanse().updateBuyTheme();
               }
           }
           @Override
           public void onBillingServiceDisconnected() {
           }
       });
    }

    @Override
    public void donate(Activity activity, int dollars) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Amount 0 maps to donate_0.4, and 1, 2, 5 and 10 map to their matching ids.
                    // Any other amount starts no purchase and leaves the flag unchanged. The flag
                    // is set as soon as the details query has been started, before the flow that
                    // query launches can report to the listener.
                    switch(dollars){
                        case 0: getSkuDetailsAndMakePokupka(activity, mSkuId_0); consumed = true; break;
                        case 1: getSkuDetailsAndMakePokupka(activity, mSkuId_1); consumed = true; break;
                        case 2: getSkuDetailsAndMakePokupka(activity, mSkuId_2); consumed = true; break;
                        case 5: getSkuDetailsAndMakePokupka(activity, mSkuId_5); consumed = true; break;
                        case 10: getSkuDetailsAndMakePokupka(activity, mSkuId_10); consumed = true; break;
                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(context, "Billing Service Disconnected", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void purchaseTheme(Activity activity, Themka themka) {
        // Stored before connecting so the acknowledge callback can reach it. The theme's name is
        // used directly as the product id.
        this.themka = themka;
       mBillingClient.startConnection(new BillingClientStateListener() {
           @Override
           public void onBillingSetupFinished(BillingResult billingResult) {
               if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                   getSkuDetailsAndMakePokupka(activity, themka.name);
                   consumed = false;
               }
           }
           @Override
           public void onBillingServiceDisconnected() {
           }
       });
    }

    @Override
    public void updatePrices(Activity activity) {
        //тут найти все цены нужные для отображения пользователю на его страничках.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // getAndSetPrices writes into views of the passed activity, which must contain
                    // tv_0, tv_1, tv_2, tv_5 and tv_10.
                    getAndSetPrices(activity);
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }
    @Override
    public void showPurchases(Activity activity) {
        //показать какие покупки я купил и потребить их. Для теста.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Every owned in-app purchase is consumed, themes included, which makes each
                    // one purchasable again. A toast appears for each completed consume.
                    List<Purchase> purchaseList = queryPurchases();
                    String s = "Покупок: "+purchaseList.size()+"\n";
                    for(Purchase purchase: purchaseList){
                        s+=purchase.getSku()+"\n";
                        s+= "isAcknowledged = "+purchase.isAcknowledged()+"\n";

                        mBillingClient.consumeAsync(ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build(),
                                new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String s) {
                                        Toast.makeText(context,"Покупка потреблена",Toast.LENGTH_SHORT).show();
                                    }
                                });



                    }
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(context, "Billing Service Disconnected", Toast.LENGTH_SHORT).show();
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////
    void getSkuDetailsAndMakePokupka(Activity activity, String purchase_name) {
        // Queries details for the single given id and launches the billing flow for each returned
        // entry, normally one. An error code or a null list launches nothing.
        List<String> skuList = new ArrayList<>();
        skuList.add(purchase_name);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,
                                             List<SkuDetails> skuDetailsList) {

                // Process the result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                        mBillingClient.launchBillingFlow(activity, flowParams);
                    }
                }
            }
        });
    }

    void getAndSetPrices(Activity activity) {
        // Requests details for all five donation ids at once and caches each result in
        // mSkuDetailsMap. It then copies each localized price string into its matching TextView.
        // Each label reads the cache by id, so every one of the five ids is expected in the
        // response.
        List<String> skuList = new ArrayList<>();
        skuList.add(mSkuId_0);
        skuList.add(mSkuId_1);
        skuList.add(mSkuId_2);
        skuList.add(mSkuId_5);
        skuList.add(mSkuId_10);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                            }
                            //установка сумм на кнопки:
                            TextView tv_0 = activity.findViewById(R.id.tv_0);
                            tv_0.setText(mSkuDetailsMap.get(mSkuId_0).getPrice());
                            TextView tv_1 = activity.findViewById(R.id.tv_1);
                            tv_1.setText(mSkuDetailsMap.get(mSkuId_1).getPrice());
                            TextView tv_2 = activity.findViewById(R.id.tv_2);
                            tv_2.setText(mSkuDetailsMap.get(mSkuId_2).getPrice());
                            TextView tv_5 = activity.findViewById(R.id.tv_5);
                            tv_5.setText(mSkuDetailsMap.get(mSkuId_5).getPrice());
                            TextView tv_10 = activity.findViewById(R.id.tv_10);
                            tv_10.setText(mSkuDetailsMap.get(mSkuId_10).getPrice());
                        }
                    }
                });
    }

    void saveListPurchases(){
        // Needs a connected client, because queryPurchases is synchronous.
        List<Purchase> purchases = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
        String mes = "";
        for(Purchase purchase: purchases){
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Builds a '|'-terminated list of completed purchase ids. For example, owned ids solit
            // and marsit give solit|marsit|, while pending purchases are left out.
            mes+=purchase.getSku()+"|";
        }
        //теперь в mes  все покупки через |
        sp.edit().putString(PURCHASES_PREF, mes).apply();
    }
    /**
     * Same key that Theme reads in updateBuyTheme; the two values must stay equal.
     */
    private static final String PURCHASES_PREF = "purchases_theme";
}
