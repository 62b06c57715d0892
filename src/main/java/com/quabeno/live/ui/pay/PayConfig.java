/*
 * Static tables for the pay screens, held as parallel arrays. The two banner image arrays and the
 * two title arrays each have eight entries. The plan arrays each have three entries.
 */
package com.quabeno.live.ui.pay;

import com.quabeno.live.R;
import com.quabeno.live.util.ResourceUtils;

public class PayConfig {

    public static int[] bannerImages = new int[]{
            R.drawable.banner_2,
            R.drawable.banner_3,
            R.drawable.banner_4,
            R.drawable.banner_7,
            R.drawable.banner_8,
            R.drawable.banner_9,
            R.drawable.banner_10,
            R.drawable.banner_11
    };

    public static int[] newBannerImages = new int[]{
            R.drawable.new_banner_2,
            R.drawable.new_banner_3,
            R.drawable.new_banner_4,
            R.drawable.new_banner_7,
            R.drawable.new_banner_8,
            R.drawable.new_banner_9,
            R.drawable.new_banner_10,
            R.drawable.new_banner_11
    };


    public static int[] centerTitleRes = {
            R.string.title_chats_center,
            R.string.title_swipe_center,
            R.string.title_likes_center,
            R.string.title_vip_no_ad_center,
            R.string.title_vip_translate_center,
            R.string.title_vip_banner_text_center,
            R.string.pay_guide_title,
            R.string.pay_heart_beat_title
    };

    public static int[] bottomTitleRes = {
            R.string.title_chats_bottom,
            R.string.title_swipe_bottom,
            R.string.title_likes_bottom,
            R.string.title_vip_no_ad_bottom,
            R.string.title_vip_translate_bottom,
            R.string.title_vip_banner_text_bottom,
            R.string.pay_guide_content,
            R.string.pay_heart_beat_content
    };


    /**
     * Read by position: at index 0 the plan arrays give id "2", the title_best_2 string, price
     * 22.99 and 20 gems.
     */
    public static String[] planIds = {"2", "6", "1"};
    /**
     * Resolved once when the class is initialised, so the titles keep the language that was active
     * at that moment.
     */
    public static String[] planTitles = {
            ResourceUtils.getResources2().getString(R.string.title_best_2),
            ResourceUtils.getResources2().getString(R.string.title_best_6),
            ""
    };
    public static float[] planPrices = {
            22.99f,
            66.99f,
            11.99f,
    };
    public static int[] planGems = {
            20,
            30,
            40,
    };
}
