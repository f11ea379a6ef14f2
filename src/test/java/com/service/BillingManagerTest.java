/*
 * Checks two guards around in-app purchases. The first test builds a BillingManager on a bare
 * Robolectric activity with a Recorder as its listener. It starts a purchase flow and a purchase
 * query, drains the main looper, and expects no setup, purchase or consume callback to have fired.
 * The second test signs a purchase JSON with a freshly generated RSA key pair using SHA1withRSA.
 * Security.verifyPurchase must accept that signature and reject both altered data and an empty
 * signature.
 */
package com.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying through the billing manager: with no store billing service the purchase flow never
 * starts, so nothing is bought; and a purchase is only taken as genuine when its store signature
 * verifies against the app's key.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Keeps what each callback delivered, so the test can assert that none of them arrived;
     * onError records nothing.
     */
    private static final class Recorder implements BillingManager.BillingUpdatesListener {
        boolean setupFinished;
        final List<Purchase> purchases = new ArrayList<>();
        final List<String> consumed = new ArrayList<>();

        @Override
        public void onBillingClientSetupFinished() {
            setupFinished = true;
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            consumed.add(token);
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> list) {
            purchases.addAll(list);
        }

        @Override
        public void onError(int resultCode) {
        }
    }

    @Test
    public void aPurchaseAttemptEndsUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        // The third constructor argument is passed as it stands.
        BillingManager manager = new BillingManager(activity, recorder, "mindiofflineremoveads");

        // The SkuDetails is built from JSON, so no store query is needed before the purchase
        // attempt.
        manager.initiatePurchaseFlow(new SkuDetails("{\"productId\":\"mindiofflinechipspack2\",\"type\":\"inapp\",\"price\":\"Rs. 180\"}"));
        manager.queryPurchases();
        shadowOf(Looper.getMainLooper()).idle();

        // setupFinished false shows the billing client never finished connecting, so neither the
        // flow nor the query could have produced a purchase.
        assertFalse(recorder.setupFinished);
        assertTrue(recorder.purchases.isEmpty());
        assertTrue(recorder.consumed.isEmpty());
    }

    @Test
    public void onlyAStoreSignedPurchaseVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // The public key goes out in its standard X.509 encoding, Base64 without line breaks,
        // which is the string form verifyPurchase takes.
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String json = "{\"productId\":\"mindiofflinechipspack2\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        // getBytes uses the default charset, but the JSON is plain ASCII, so the signed bytes
        // match the UTF-8 form.
        signer.update(json.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(publicKey, json, signature));
        // Changing pack2 to pack4 changes the signed bytes, so the unchanged signature must no
        // longer verify.
        assertFalse(Security.verifyPurchase(publicKey, json.replace("pack2", "pack4"), signature));
        assertFalse(Security.verifyPurchase(publicKey, json, ""));
    }
}
