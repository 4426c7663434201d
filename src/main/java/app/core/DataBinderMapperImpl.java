/*
 * Maps layout resource ids to data-binding classes. The static block fills layoutIds, which maps
 * each R.layout id to a private constant from 1 to 11. getDataBinder looks the id up, requires the
 * root view's tag, and builds the binding class whose expected tag string matches, throwing when
 * it does not. Ids missing from the table give null, and so does every call to the multi-view
 * overload. collectDependencies returns the base adapters mapper as this mapper's only dependency.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ticktune.R;

import app.databinding.AppIconBindingImpl;
import app.databinding.BuyItemBinding;
import app.databinding.BuyStarsBindingImpl;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.ContinueDialogBindingImpl;
import app.databinding.FansItemBinding;
import app.databinding.FragmentMoreBindingImpl;
import app.databinding.GetFollowersBinding;
import app.databinding.HomeBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.UserItemBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads any value above 0 as a known layout.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;

    private static final int LAYOUT_ACTIVITYSPLASH = 2;

    private static final int LAYOUT_DIALOGAPPALERT = 3;

    private static final int LAYOUT_DIALOGMESSAGE = 4;

    private static final int LAYOUT_DIALOGUSERPROFILE = 5;

    private static final int LAYOUT_FRAGMENTBUY = 6;

    private static final int LAYOUT_FRAGMENTFANS = 7;

    private static final int LAYOUT_FRAGMENTHOME = 8;

    private static final int LAYOUT_FRAGMENTMORE = 9;

    private static final int LAYOUT_ITEMBUY = 10;

    private static final int LAYOUT_ITEMFANS = 11;

    /**
     * Keys are R.layout ids and values the constants above. The initial capacity of 11 matches the
     * puts in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Each R.layout id must be distinct, since a second put with the same key would overwrite
        // the earlier mapping.
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.dialog_app_alert, LAYOUT_DIALOGAPPALERT);
        layoutIds.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
        layoutIds.put(R.layout.dialog_user_profile, LAYOUT_DIALOGUSERPROFILE);
        layoutIds.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
        layoutIds.put(R.layout.fragment_fans, LAYOUT_FRAGMENTFANS);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        layoutIds.put(R.layout.item_buy, LAYOUT_ITEMBUY);
        layoutIds.put(R.layout.item_fans, LAYOUT_ITEMFANS);
    }

    /**
     * An unknown layoutId reads as 0 and falls through to return null. A known id needs a non-null
     * root tag, or a RuntimeException is thrown. The tag must equal the exact expected string, or
     * an IllegalArgumentException names the layout and the tag received. For example,
     * R.layout.fragment_home reads as 8, and the tag "layout/fragment_home_0" returns a
     * HomeBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is compared with equals, so only a root tag that is exactly the expected
            // string object value is accepted.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default case, but every value the table can hold, 1 through 11, has a
            // case here.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        // Binding classes do not follow layout names, for example activity_splash
                        // yields AppIconBindingImpl and dialog_message yields
                        // ConfirmDialogBindingImpl.
                        return new LoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new AppIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGAPPALERT: {
                    if ("layout/dialog_app_alert_0".equals(tag)) {
                        return new ContinueDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_alert is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGMESSAGE: {
                    if ("layout/dialog_message_0".equals(tag)) {
                        return new ConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGUSERPROFILE: {
                    if ("layout/dialog_user_profile_0".equals(tag)) {
                        return new UserItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBUY: {
                    if ("layout/fragment_buy_0".equals(tag)) {
                        return new BuyStarsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFANS: {
                    if ("layout/fragment_fans_0".equals(tag)) {
                        return new GetFollowersBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fans is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMORE: {
                    if ("layout/fragment_more_0".equals(tag)) {
                        return new FragmentMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBUY: {
                    if ("layout/item_buy_0".equals(tag)) {
                        return new BuyItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_buy is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFANS: {
                    if ("layout/item_fans_0".equals(tag)) {
                        return new FansItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * A null or empty array returns null. For a known layout this only checks that the first view
     * has a tag, then still returns null, so no layout gets a binding through this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for its one element.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
