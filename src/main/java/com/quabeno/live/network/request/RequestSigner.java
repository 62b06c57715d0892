/*
 * Produces a request signature. toPairs turns the map into key=value strings, sortAndJoin orders
 * them and joins them with &, sign puts the result between the upper-cased method and the app key
 * on separate lines, and md5Hex hashes that text and Base64-encodes the lowercase hex digest. All
 * steps are static and keep no state, so the iteration order of the input map does not affect the
 * result.
 */
package com.quabeno.live.network.request;

import com.quabeno.live.network.util.Base642;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RequestSigner {
    /**
     * Orders whole pair strings by String.compareTo, which compares UTF-16 code units, so
     * uppercase keys sort before lowercase ones, and "a=2" sorts before "ab=1" because '=' is
     * below 'b'.
     */
    private static class ParamComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            return compareStrings((String) arg0, (String) arg1);
        }

        public int compareStrings(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }

    // step 1：参数名与参数值以"="连接(结果为k1=v1,k2=v2,k3=v3,k4=v4)
    private static List<String> toPairs(Map<String, String> params) {
        List<String> pairs = new ArrayList<String>();
        if (params != null) {
            for (String key : params.keySet()) {
                // A null map yields an empty list, and a null value becomes the text null, as in
                // key=null.
                pairs.add(key + "=" + params.get(key));
            }
        }
        return pairs;
    }

    // step 2：按字母表顺序排序后以"&"连接(结果为k1=v1&k2=v2&k3=v3&k4=v4)
    private static String sortAndJoin(List<String> pairs) {
        // Sorting uses the joined pair text, not keys alone; an empty list joins to an empty
        // string.
        Collections.sort(pairs, new ParamComparator());
        String params = "";
        for (int i = 0; i < pairs.size(); i++) {
            params += pairs.get(i);
            if (i != pairs.size() - 1) {
                params += "&";
            }
        }
        return params;
    }

    private static String md5Hex(String params) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(params.getBytes("UTF-8"));
        byte[] digest = md5.digest();
        StringBuffer buffer = new StringBuffer();
        for (byte b : digest) {
            int num;
            num = (b & 0xFF);
            // Pads byte values below 0x10 so each byte takes exactly two characters; 0x0a becomes
            // 0a.
            if (num < 0x10) {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(num));
        }
        // The 16 digest bytes become 32 hex characters, and encoding those 32 bytes gives 44
        // Base64 characters: ten full groups plus a two-byte tail ending in =.
        String result = Base642.encode(buffer.toString().toLowerCase().getBytes());
        return result;
    }

    public static String sign(String method, Map<String, String> params, String appKey)
            throws Exception {

        List<String> pairs = toPairs(params);
        String sortedParam = sortAndJoin(pairs);
        String signParam = method.toUpperCase() + "\n" + sortedParam + "\n" + appKey;
        return md5Hex(signParam);
    }
}
