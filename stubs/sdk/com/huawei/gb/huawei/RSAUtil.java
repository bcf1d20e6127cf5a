// Stand-in for Huawei's game signing helper, which is not available here; it signs for real.
package com.huawei.gb.huawei;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RSAUtil {

    /**
     * The base64 SHA256withRSA signature of the bytes with a base64 PKCS#8 private key.
     */
    public static String sha256WithRsa(byte[] content, String privateKey) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
        signature.update(content);
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
