/*
 * Checks RequestSigner.sign, which builds the Authentication header value. It upper-cases the
 * method, sorts the parameters by name into name=value pairs joined by &, and joins method, pairs
 * and key with newlines. It then takes the MD5 hex of that text and Base64-encodes the hex. The
 * expected helper rebuilds that last step, so each test states only the text that is signed.
 */
package com.quabeno.live.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

/** The "Authentication" header that every API call carries (SignatureInterceptor -> RequestSigner). */
public class RequestSignerTest {

    /**
     * The digest is written as 32 lowercase hex digits, zero-padded on the left, and that ASCII
     * hex string, not the raw digest, is Base64-encoded.
     */
    private static String expected(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        String hex = String.format("%032x", new BigInteger(1, digest));
        return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.US_ASCII));
    }

    @Test
    public void signsUpperCaseMethodSortedPairsAndKey() throws Exception {
        // LinkedHashMap keeps the unsorted order uid, data, page, so a match shows that sign sorts
        // the names itself.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uid", "42");
        params.put("data", "x");
        params.put("page", "");
        String signature = RequestSigner.sign("post", params, "salt");
        // "post" is signed as POST, and the empty value still appears as "page=".
        assertEquals(expected("POST\ndata=x&page=&uid=42\nsalt"), signature);

        Map<String, String> reordered = new LinkedHashMap<>();
        reordered.put("page", "");
        reordered.put("uid", "42");
        reordered.put("data", "x");
        assertEquals(signature, RequestSigner.sign("POST", reordered, "salt"));
        // A different key gives a different signature.
        assertNotEquals(signature, RequestSigner.sign("POST", reordered, "other"));
    }

    @Test
    public void signsEmptyAndMissingParamsAlike() throws Exception {
        // With null parameters the middle line is empty, giving "GET\n\nsalt".
        assertEquals(expected("GET\n\nsalt"), RequestSigner.sign("get", null, "salt"));
        assertEquals(RequestSigner.sign("GET", new LinkedHashMap<>(), "salt"),
                RequestSigner.sign("GET", null, "salt"));
    }

    @Test
    public void refusesMissingMethod() {
        // A null method fails with NullPointerException instead of being signed.
        assertThrows(NullPointerException.class, () -> RequestSigner.sign(null, null, "salt"));
    }
}
