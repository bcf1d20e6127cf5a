// Stand-in for Huawei's pay signing helper, which is not available here; it signs for real.
package com.android.huawei.pay.util;

import com.huawei.gb.huawei.RSAUtil;

public class Rsa {

    /**
     * SHA256withRSA over the UTF-8 text with a base64 PKCS#8 key; null when signing fails.
     */
    public static String sign(String content, String privateKey) {
        try {
            return RSAUtil.sha256WithRsa(content.getBytes("UTF-8"), privateKey);
        } catch (Exception e) {
            return null;
        }
    }
}
