/*
 * Encodes bytes to Base64 text and decodes it back, using the standard alphabet and = padding.
 * encode inserts a space after every 15 groups of four characters, and decodeTo skips characters
 * at or below space between groups, so encode output round-trips through decode. decode collects
 * the bytes that decodeTo writes into a ByteArrayOutputStream.
 */
package com.quabeno.live.network.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base642
{
    private final static char ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * base64编码
     */
    public static final String encode(byte[] in)
    {
        int iLen = in.length;
        // Only an initial capacity; the buffer grows as needed, so the estimate does not have to
        // match the real length of about four characters per three bytes.
        int oDataLen = iLen * 3 / 2;
        StringBuffer out = new StringBuffer(oDataLen);
        int ip = 0;
        int rowCount = 0;
        int iEnd = iLen - 3;
        while (ip <= iEnd)
        {
            int i0 = in[ip++] & 0xff;
            int i1 = in[ip++] & 0xff;
            int i2 = in[ip++] & 0xff;
            // Splits 24 bits into four 6-bit indexes; for "Man" (77, 97, 110) they are 19, 22, 5
            // and 46, giving TWFu.
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append(ALPHABET[o3]);
            
            rowCount++;
            // After 15 groups, i.e. 60 characters, a space is added; an input of exactly 45 bytes
            // therefore ends with a trailing space.
            if (rowCount >= 15) {
                out.append(" ");
                rowCount = 0;
            }
        }
        int oe = iEnd + 3;
        // 0, 1 or 2 bytes are left over; an empty input reaches here with 0 and returns an empty
        // string.
        int left = oe - ip;

        if (left == 2)
        {
            int i0 = in[ip++] & 0xff;
            int i1 = in[ip++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            // Uses only the low 4 bits of i1, shifted to fill 6 bits; "Ma" encodes as TWE=.
            int o2 = ((i1 & 0xf) << 2);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append("=");
        }
        else if (left == 1)
        {
            int i0 = in[ip++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append("==");
        }

        return out.toString();
    }

    /**
     * base64解码
     */
    public static final byte[] decode(String s)
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try
        {
            decodeTo(s, buf);
        }
        catch (IOException e)
        {
            throw new RuntimeException();
        }

        byte[] in = buf.toByteArray();

        try
        {
            buf.close();
        }
        catch (IOException e)
        {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }

        return in;
    }

    /**
     * 写入outputStream
     */
    private static final void decodeTo(String s, OutputStream out) throws IOException
    {
        int slen = s.length();
        int ip = 0;
        while (ip < slen)
        {
            int c = s.charAt(ip);
            // Skips leading blanks and line breaks; input made only of them decodes to no bytes.
            if (c > ' ')
                break;
            ip++;
        }

        if (ip == slen)
        {
            return;
        }

        for (;;)
        {
            // Reads exactly four characters per group. Whitespace inside a group makes decodeChar
            // throw, and a group cut short makes charAt throw StringIndexOutOfBoundsException.
            int i0 = (decodeChar(s.charAt(ip++)) << 18) + (decodeChar(s.charAt(ip++)) << 12)
                    + (decodeChar(s.charAt(ip++)) << 6) + (decodeChar(s.charAt(ip++)));
            out.write((i0 >> 16) & 0xff);
            // An = in the third position means the group held one byte, and in the fourth position
            // two, so padding may appear only in the last group.
            if (s.charAt(ip - 2) == '=')
                break;

            out.write((i0 >> 8) & 0xff);

            if (s.charAt(ip - 1) == '=')
                break;
            out.write(i0 & 0xff);

            while (ip < slen)
            {
                int c = s.charAt(ip);
                if (c > ' ')
                    break;
                ip++;
            }

            if (ip == slen)
            {
                break;
            }
        }
    }

    /**
     * 根据指定字符获取位置index
     */
    private static final int decodeChar(char c)
    {
        if (c >= 'A' && c <= 'Z')
        {
            return (c - 'A');
        }
        if (c >= 'a' && c <= 'z')
        {
            return ((c - 'a') + 26);
        }
        if (c >= '0' && c <= '9')
        {
            return ((c - '0') + 26 + 26);
        }
        switch (c)
        {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                // Padding counts as 0 so the shifts above stay valid; the = checks decide how many
                // bytes are written.
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + c);
        }
    }
}
