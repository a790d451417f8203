// Stand-in for the Play Store's billing service, a host that this machine lacks. Google Play Billing
// binds to the service of the package com.android.vending for the intent action
// com.android.vending.billing.InAppBillingService.BIND and sends it binder transactions; install()
// makes this binder the service bound for that intent under Robolectric. It knows the products of the
// stub backend's data file (iap_products: the Google Play id and type; play_store: the prices) and
// answers unpaid: it holds no purchase, and its purchase sheet closes as a user who cancels. A purchase
// exists only when a test's own call sets one (setPurchase): then the store holds it, and a purchase
// sheet for that product closes paid with it.
package store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import de.cyreno.android.common.app.SimpleALC;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.shadows.ShadowActivity;

public final class PlayBillingService extends Binder {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final String PACKAGE = "com.android.vending";
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    /** The broadcast that the purchase sheet's PendingIntent sends, standing for the store's purchase screen. */
    private static final String SHEET = "com.android.vending.billing.PURCHASE_SHEET";
    private static final int OK = 0, USER_CANCELED = 1, ITEM_UNAVAILABLE = 4, ITEM_NOT_OWNED = 8;

    private static PlayBillingService current;

    private final Application app;
    private final ObjectMapper json = new ObjectMapper();
    private final JsonNode products; // Google Play id -> {type, price_amount_micros, ...}
    private final Map<String, ObjectNode> purchases = new ConcurrentHashMap<>(); // held, by Google Play id
    private volatile Activity sheetOpener; // the activity that opened the purchase sheet last

    private PlayBillingService(Application app) {
        this.app = app;
        try {
            JsonNode data = json.readTree(new File(System.getProperty("backend.data", "stubs/backend/data.json")));
            ObjectNode known = json.createObjectNode();
            for (JsonNode product : data.path("iap_products")) {
                JsonNode store = data.path("play_store").path("products").path(product.path("external_id").asText());
                if ("gp".equals(product.path("store_type").asText()) && store.isObject()) {
                    known.set(product.path("external_id").asText(), ((ObjectNode) store.deepCopy())
                            .put("type", "s".equals(product.path("product_type").asText()) ? "subs" : "inapp"));
                }
            }
            products = known;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts the store on the device, as the service bound for the billing intent, holding no purchase; once per app. */
    public static PlayBillingService install(Application app) {
        if (current != null && current.app == app) return current;
        PlayBillingService store = new PlayBillingService(app);
        ComponentName component = new ComponentName(PACKAGE, PACKAGE + ".billing.InAppBillingService");
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = component.getPackageName();
        resolve.serviceInfo.name = component.getClassName();
        Intent bind = new Intent(BIND).setPackage(PACKAGE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, resolve);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(component), component, store);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                store.closeSheet(intent.getStringExtra("sku"));
            }
        }, new IntentFilter(SHEET), Context.RECEIVER_NOT_EXPORTED);
        app.registerActivityLifecycleCallbacks(new SimpleALC() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                store.sheetOpener = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                store.sheetOpener = activity;
            }
        });
        current = store;
        return store;
    }

    /** The store installed last. */
    public static PlayBillingService get() {
        return current;
    }

    /** A test's own call: the store holds a paid, not yet acknowledged purchase of the product. */
    public void setPurchase(String productId) {
        JsonNode product = products.get(productId);
        if (product == null) throw new IllegalArgumentException("the store does not sell " + productId);
        ObjectNode purchase = json.createObjectNode().put("orderId", "GPA." + UUID.randomUUID().toString().substring(0, 18))
                .put("packageName", app.getPackageName()).put("productId", productId).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0).put("purchaseToken", UUID.randomUUID().toString()).put("quantity", 1)
                .put("acknowledged", false).put("autoRenewing", "subs".equals(product.path("type").asText()));
        purchases.put(productId, purchase);
    }

    /** The purchase held of the product (orderId, purchaseToken, acknowledged, ...), or null once consumed or never set. */
    public JsonNode purchase(String productId) {
        return purchases.get(productId);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        // The API version and package are read but never checked here, unlike the Play Store,
        // which checks the package against the calling app.
        data.readInt(); // the API version
        data.readString(); // the package
        switch (code) {
            // isBillingSupported answers OK for every type and API version in this stub, where the
            // Play Store can answer that billing is unavailable.
            case 1: // isBillingSupported(type)
                data.readString();
                return answer(reply, OK);
            case 10: // isBillingSupportedExtraParams(type, extras)
                data.readString();
                bundle(data);
                return answer(reply, OK);
            case 2: // getSkuDetails(type, skus)
                return answer(reply, skuDetails(data.readString(), bundle(data)));
            case 901: // getSkuDetailsExtraParams(type, skus, extras)
                return answer(reply, skuDetails(data.readString(), bundle(data)));
            case 3: // getBuyIntent(sku, type, developerPayload)
            case 8: // getBuyIntentExtraParams(sku, type, developerPayload, extras)
                return answer(reply, buyIntent(data.readString(), data.readString()));
            case 4: // getPurchases(type, continuationToken)
            case 11: // getPurchasesExtraParams(type, continuationToken, extras)
                // The continuation token is ignored: every held purchase comes in one answer with
                // no INAPP_CONTINUATION_TOKEN, where the Play Store may split them into pages.
                return answer(reply, purchases(data.readString()));
            case 5: // consumePurchase(token)
                return answer(reply, consume(data.readString()));
            case 12: // consumePurchaseExtraParams(token, extras)
                return answer(reply, response(consume(data.readString())));
            case 902: // acknowledgePurchaseExtraParams(token, extras)
                return answer(reply, response(acknowledge(data.readString())));
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private Bundle skuDetails(String type, Bundle request) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : request.getStringArrayList("ITEM_ID_LIST")) {
            JsonNode product = products.get(sku);
            if (product == null || !type.equals(product.path("type").asText())) continue;
            long micros = product.path("price_amount_micros").asLong();
            // Prices are always written in euros with German digits, whatever the device's locale,
            // where the Play Store uses the user's own currency.
            ObjectNode detail = ((ObjectNode) product.deepCopy()).put("productId", sku).put("packageName", app.getPackageName())
                    .put("price", String.format(Locale.GERMANY, "%.2f €", micros / 1e6)).put("description", product.path("title").asText())
                    .put("skuDetailsToken", "token-" + sku);
            if (product.has("subscription_period")) detail.put("subscriptionPeriod", product.path("subscription_period").asText());
            if (product.has("free_trial_period")) detail.put("freeTrialPeriod", product.path("free_trial_period").asText());
            details.add(detail.without(java.util.Arrays.asList("subscription_period", "free_trial_period")).toString());
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** The purchase sheet for the product: a PendingIntent that opens it (here: a broadcast to this store). */
    private Bundle buyIntent(String sku, String type) {
        JsonNode product = products.get(sku);
        if (product == null || !type.equals(product.path("type").asText())) return response(ITEM_UNAVAILABLE);
        Bundle answer = response(OK);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(app, sku.hashCode(),
                new Intent(SHEET).setPackage(app.getPackageName()).putExtra("sku", sku), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    /** The sheet closes and hands its result to the activity that opened it: paid with a set purchase, else cancelled. */
    private void closeSheet(String sku) {
        ShadowActivity opener = shadowOf(sheetOpener);
        JsonNode purchase = purchases.get(sku);
        Intent result = new Intent();
        if (purchase == null) {
            result.putExtra("RESPONSE_CODE", USER_CANCELED);
            opener.callOnActivityResult(opener.getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, result);
        } else {
            // The purchase data goes out with an empty signature in this stub, where the Play
            // Store signs it.
            result.putExtra("RESPONSE_CODE", OK).putExtra("INAPP_PURCHASE_DATA", purchase.toString()).putExtra("INAPP_DATA_SIGNATURE", "");
            opener.callOnActivityResult(opener.getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, result);
        }
    }

    private Bundle purchases(String type) {
        ArrayList<String> skus = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        for (Map.Entry<String, ObjectNode> purchase : purchases.entrySet()) {
            if (type.equals(products.path(purchase.getKey()).path("type").asText())) {
                skus.add(purchase.getKey());
                data.add(purchase.getValue().toString());
                signatures.add("");
            }
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    private int consume(String token) {
        for (Map.Entry<String, ObjectNode> purchase : purchases.entrySet()) {
            if (purchase.getValue().path("purchaseToken").asText().equals(token) && "inapp".equals(products.path(purchase.getKey()).path("type").asText())) {
                purchases.remove(purchase.getKey());
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    private int acknowledge(String token) {
        for (ObjectNode purchase : purchases.values()) {
            if (purchase.path("purchaseToken").asText().equals(token)) {
                purchase.put("acknowledged", true);
                return OK;
            }
        }
        return ITEM_NOT_OWNED;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static Bundle bundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static boolean answer(Parcel reply, int code) {
        reply.writeNoException();
        reply.writeInt(code);
        return true;
    }

    private static boolean answer(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, 0);
        return true;
    }
}
