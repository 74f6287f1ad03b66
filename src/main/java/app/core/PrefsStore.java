/*
 * Stores an integer and a string in a private SharedPreferences file named "sharedGSON", under
 * keys that are computed at runtime. Also provides a static helper that reverses a character-level
 * XOR transform, and GameView calls it for on-screen text.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public PrefsStore(Context con) {
        context = con;
    }

    /**
     * Reopens the preferences and a new editor on every call. apply() writes asynchronously, so
     * the call returns before the data reaches disk.
     */
    public void saveEntry(int type, String link) {
        sharedPreferences = context.getSharedPreferences("sharedGSON", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putInt(unscramble(""), type);
        editor.putString(unscramble("Wd"), link);
        editor.apply();
    }

    /**
     * Walks back from the end two characters at a time, XORing the last of each pair with 88 and
     * the one before it with 39. For an odd length, the first character gets 88. Each position
     * always uses the same key, so applying the method twice returns the input.
     */
    public static String unscramble(String str) {
        char[] input = str.toCharArray();
        int i = input.length;
        char[] result = new char[i];

        while (i > 0) {
            int resultIndex = i - 1;
            int inputIndex = i - 1;
            result[resultIndex] = (char) (input[inputIndex] ^ 88);

            if (i < 2)
                break;

            i = inputIndex - 1;
            result[inputIndex - 1] = (char) (input[i] ^ 39);
        }
        return new String(result);
    }
}
