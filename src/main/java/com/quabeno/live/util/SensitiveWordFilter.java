/*
 * Detects and masks a fixed set of uppercase keywords in text with a character trie built from
 * nested HashMaps. init must run before matching; until then sensitiveTrie is null and every
 * lookup finds nothing. matchLength walks the trie from one start index, and the public methods
 * call it at each position to test, collect or replace matches.
 */
package com.quabeno.live.util;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveWordFilter {

    /**
     * Each node maps a Character to a child node and holds isEnd, 1 where a keyword ends and 0
     * otherwise.
     */
    public static HashMap sensitiveTrie;

    public static synchronized void init(Context context) {
        try {
            buildTrie(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void buildTrie(Context context) throws Exception {
        Set<String> keyWordSet = new HashSet<>();

        keyWordSet.add("WHATAPP");
        keyWordSet.add("WAP");
        keyWordSet.add("FACEBOOK");
        keyWordSet.add("FB");
        keyWordSet.add("TWITTER");
        keyWordSet.add("TELEGRAM");
        keyWordSet.add("WECHAT");
        keyWordSet.add("WX");
        keyWordSet.add("WEXIN");
        keyWordSet.add("PHONE");
        keyWordSet.add("TELEPHONE");
        keyWordSet.add("CALL");
        keyWordSet.add("TEL");



        if (keyWordSet.size() > 0) {
            sensitiveTrie = new HashMap(keyWordSet.size());
            String keyWord = null;
            HashMap tempMap = null;
            HashMap newWorMap = null;
            int i;
            for (Iterator iterator = keyWordSet.iterator(); iterator.hasNext(); ) {
                keyWord = (String) iterator.next();
                // Keywords share prefixes: FB and FACEBOOK reuse the F node, whose B child is
                // marked isEnd 1 while A continues toward FACEBOOK.
                for (tempMap = sensitiveTrie, i = 0; i < keyWord.length(); ++i) {
                    char keyChar = keyWord.charAt(i);
                    Object wordMap = tempMap.get(keyChar);
                    if(wordMap!=null){
                        tempMap = (HashMap)wordMap;
                    }else{
                        // Only new nodes start at isEnd 0, so a shorter keyword such as TEL keeps
                        // its end mark when TELEPHONE is added after it.
                        newWorMap = new HashMap();
                        newWorMap.put("isEnd", "0");
                        tempMap.put(keyChar, newWorMap);
                        tempMap=newWorMap;
                    }
                    if (i == keyWord.length() - 1) {
                        tempMap.put("isEnd", "1");
                    }
                }
            }
        }
    }

    public static boolean containsSensitiveWord(String txt, int matchType) {
        boolean flag = false;
        // Text is matched as given, so only uppercase letters match the uppercase keys.
        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = matchLength(txt, i, matchType);
            if (matchFlag > 0) {
                flag = true;
            }
        }
        return flag;
    }

    public static Set<String> findSensitiveWords(String txt, int matchType) {
        Set<String> sensitiveWordList = new HashSet<>();
        for (int i = 0; i < txt.length(); i++) {
            // Matching uses an uppercased copy, but the returned piece is cut from the original
            // text, so fb is reported as fb.
            int length = matchLength(txt.toUpperCase(), i, matchType);
            if (length > 0) {
                sensitiveWordList.add(txt.substring(i, i + length));
                // Skips past the match so hits that overlap it are not reported.
                i = i + length - 1;
            }
        }

        return sensitiveWordList;
    }

    public static String replaceSensitiveWords(String txt, String replaceString, int matchType) {
        Set<String> sensitiveWordList = findSensitiveWords(txt, matchType);
        for (String str : sensitiveWordList) {
            // Each found word is passed to replaceAll as a regular expression and replaced
            // everywhere it occurs.
            txt = txt.replaceAll(str, replaceString);
        }
        return txt;
    }

    private static int matchLength(String txt, int beginIndex, int matchType) {
        if (sensitiveTrie == null) {
            return 0;
        }
        boolean flag = false;
        int matchFlag = 0;
        char word = 0;
        Map nowMap = sensitiveTrie;
        for (int i = beginIndex; i < txt.length(); i++) {
            word = txt.charAt(i);
            nowMap = (Map) nowMap.get(word);
            if (nowMap != null) {
                Log.e("jdoe","nowMap=="+nowMap.toString());
                matchFlag++;
                if ("1".equals(nowMap.get("isEnd"))) {
                    flag = true;
                    // Match type 1 stops at the first keyword end; any other value follows the
                    // longest path, so TELEPHONE gives 3 with type 1 and 9 otherwise.
                    if (1 == matchType) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // A match counts only when it spans at least two characters and reaches a word end
        if (matchFlag < 2 || !flag) {
            matchFlag = 0;
        }
        return matchFlag;
    }
}
