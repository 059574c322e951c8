// Stand-in for com.base.mclibrary.utils.currency.encryption.AESSecurityUtil (unpublished helper
// library). The real one decrypts the app's hidden string resources with a key that is not part
// of this project, and the project's rules forbid a working decoder, so decrypt returns its input
// unchanged: nothing is decoded. Callers that parse the result as JSON get no data from it.
package com.base.mclibrary.utils.currency.encryption;

public class AESSecurityUtil {
    private static final AESSecurityUtil INSTANCE = new AESSecurityUtil();

    public static AESSecurityUtil getInstance() {
        return INSTANCE;
    }

    public String decrypt(String text) {
        return text;
    }
}
