/*
 * Decides whether a purchase's signed data matches its signature. An empty key, empty data or an
 * empty signature gives false and a log line. Otherwise the key is decoded from base64 as an X.509
 * RSA public key, and SHA1withRSA verification runs over the data's UTF-8 bytes. A malformed key
 * or an undecodable signature raises IOException rather than returning false, so callers must
 * handle both outcomes.
 */
package app.security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature against the app's licence public key, an RSA key in base64 that
 * only the app's owner can supply. Without it every purchase is refused.
 */
public final class PurchaseSignatureVerifier {
    public static final String BASE64_PUBLIC_KEY = "";

    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(BASE64_PUBLIC_KEY) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.e("test", "Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(BASE64_PUBLIC_KEY, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            // The signature is base64 as well; a valid but mismatching signature returns false.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid key or signature", e);
        }
    }
}
