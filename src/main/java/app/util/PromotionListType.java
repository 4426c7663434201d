/*
 * Gson type token that keeps the ArrayList<TTFollowPromotionModel> type for parsing JSON lists.
 */
package app.util;

import com.google.gson.reflect.TypeToken;
import com.brabevo.model.TTFollowPromotionModel;

import java.util.ArrayList;

public final class PromotionListType extends TypeToken<ArrayList<TTFollowPromotionModel>> {
}
