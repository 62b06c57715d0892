/*
 * Wraps one named SharedPreferences file per subclass instance with typed get and put helpers.
 * Several singletons pass the same device file name, so their keys share one namespace. Instance
 * writes go through apply. Separately, the static saveObject and loadObject store a
 * Java-serialised object as an encoded string in a fixed file reached through a caller's Context,
 * and read it back through SafeObjectInputStream.
 */
package com.quabeno.live.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.quabeno.live.SocialApplication;
import com.quabeno.live.network.util.Base642;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

public abstract class PrefsBase {

    /**
     * Opened once in the constructor and reused by every instance helper.
     */
    private SharedPreferences prefs;

    PrefsBase(String name) {
        // The application instance must already exist when a subclass singleton is built, because
        // each singleton is created in a static initializer.
        prefs = SocialApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Serialises the object with ObjectOutputStream, passes the bytes through Base642.encode and
     * commits the resulting string under keyName. An IOException, such as a
     * NotSerializableException for an object that cannot be serialised, is printed and nothing is
     * stored.
     */
    public static void saveObject(Context context, String keyName, Object progressMap) {
        SharedPreferences prefs = getPreferences(context);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            try {
                out = new ObjectOutputStream(bos);
                out.writeObject(progressMap);
                String data = new String(Base642.encode(bos.toByteArray()));
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(keyName, data);
                // commit writes synchronously, unlike the apply used by the instance helpers.
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            try {
                bos.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when keyName is absent or when deserialisation throws. The cast to T is
     * unchecked, so a stored object of a different class shows up as a ClassCastException at the
     * caller.
     */
    public static <T> T loadObject(Context context, String keyName, Class<T> tClass) {
        SharedPreferences prefs = getPreferences(context);
        if (prefs.contains(keyName)) {
            ObjectInputStream in = null;
            ByteArrayInputStream bis = null;
            byte[] buffer = null;
            // Decoding happens before the try block, so an exception from Base642.decode is not
            // caught by this method.
            buffer = Base642.decode(prefs.getString(keyName, null));
            try {
                tClass.getName();
                bis = new ByteArrayInputStream(buffer);
                in = new SafeObjectInputStream(bis);
                T object = (T) in.readObject();
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bis != null) {
                        bis.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * The static helpers always use this one file, not the file a subclass instance was opened
     * with.
     */
    private static SharedPreferences getPreferences(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "app_share_preference", Context.MODE_PRIVATE);
        return prefs;
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply updates memory at once and writes to disk later, so a following get already sees
        // the new value.
        editor.apply();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public float getFloat(String key, float def) {
        return prefs.getFloat(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public Set<String> getStringSet(String key) {
        // Returns a new empty set when the key is absent.
        return prefs.getStringSet(key, new HashSet<>());
    }

    public void putStringSet(String key, Set<String> set) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, set);
        editor.apply();
    }

    /**
     * Clears every key in this instance's file. For the shared device file, that removes the
     * entries of all subclasses built on it.
     */
    public void clear2() {
        prefs.edit().clear().apply();
    }
}
