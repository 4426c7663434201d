/*
 * Gson type token that keeps ArrayList<String> for parsing JSON lists.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
