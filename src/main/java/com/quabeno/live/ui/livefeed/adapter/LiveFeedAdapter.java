/*
 * Binds anchor profiles into live feed cards showing avatar, name and age, a localized tag, flag,
 * country, price, an online-state background and a looping SVGA animation. The adapter only
 * creates FeedViewHolder instances; per-item work happens in the holder's setItem. A tap on the
 * join view logs analytics, records navigation keys and posts an ImCallEvent on the EventBus.
 */
package com.quabeno.live.ui.livefeed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.GodGirlLiveBinding;
import com.quabeno.live.network.bean.response.AnchorProfile;
import com.quabeno.live.ui.home.ImCallEvent;
import com.quabeno.live.ui.message.ImUserConverter;
import com.quabeno.live.util.DisplayUtils;
import com.quabeno.live.util.LanguageSettings;
import com.quabeno.live.util.NavigationStacks;
import com.quabeno.live.util.ResourceUtils;
import com.quabeno.live.util.SvgaLoader;
import com.quabeno.live.util.transform.AvatarTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveFeedAdapter extends BaseQuickAdapter<AnchorProfile, LiveFeedAdapter.FeedViewHolder> {
    /**
     * Set by the holder's setAdapter when it attaches to a LiveFeedAdapter.
     */
    LiveFeedAdapter adapter;

    public LiveFeedAdapter() {
        // Starts with no data; items arrive later through the base adapter.
        super(null);
    }

    @Override
    public FeedViewHolder onCreateDefViewHolder(ViewGroup parent, int itemViewType) {
        return new FeedViewHolder(GodGirlLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void convert(FeedViewHolder viewHolder, AnchorProfile item) {
        viewHolder.setItem(item);
    }

    public class FeedViewHolder extends BindingViewHolder<AnchorProfile, GodGirlLiveBinding> {

        public FeedViewHolder(GodGirlLiveBinding binding) {
            super(binding);
        }

        @Override
        public void setItem(final AnchorProfile item){
            super.setItem(item);
            // Position among data items, headers excluded; only p of 0 and 1 keep the shadow, so
            // with one header, adapter position 2 gives p 1 and shows it.
            int p = getAdapterPosition() - LiveFeedAdapter.this.getHeaderLayoutCount();
            if (p > 1){
                binding.shadowView.setVisibility(View.GONE);
            } else {
                binding.shadowView.setVisibility(View.VISIBLE);
            }

            // The label map goes from country code to text: the system country's entry wins,
            // otherwise the "en" entry; a null or empty map hides the tag, whose background
            // mirrors for right-to-left layouts.
            if (item.getLabels() != null && !item.getLabels().isEmpty()){
                if (DisplayUtils.isRtl()){
                    binding.timeText.setBackgroundResource(R.drawable.live_feed_left_tag_rtl);
                }else {
                    binding.timeText.setBackgroundResource(R.drawable.live_feed_left_tag);
                }
                if (item.getLabels().containsKey(LanguageSettings.getInstance(context).getSystemCountry())){
                    binding.timeText.setText(item.getLabels().get(LanguageSettings.getInstance(context).getSystemCountry()));
                }else {
                    binding.timeText.setText(item.getLabels().get("en"));

                }
                binding.timeText.setVisibility(View.VISIBLE);
            }else {
                binding.timeText.setVisibility(View.GONE);
            }

            Glide.with(binding.avatarImage)
                    .asBitmap().load(item.getHeadPic())
                    .apply(new RequestOptions()
                            .transform(new AvatarTransformation())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_home1))
                    .into(binding.avatarImage);

            // Name and age joined by a comma with no space.
            String name = item.getUserName() + "," + item.getAge();
            binding.ageText.setText(name);
            Glide.with(binding.bgImage)
                    .load(item.getNationalFlag())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dp2px(4))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.bgImage);

            // State 1 uses line_state_bg and hides the animation, 2 uses line_state_tans_bg and
            // shows it, any other value uses unline_state_bg and hides it.
            if (item.getIsOnLine() == 1) {
                binding.ageText.setBackgroundResource(R.drawable.line_state_bg);
                binding.svgaImage.setVisibility(View.GONE);
            } else if (item.getIsOnLine() == 2) {
                binding.ageText.setBackgroundResource(R.drawable.line_state_tans_bg);
                binding.svgaImage.setVisibility(View.VISIBLE);
            } else {
                binding.ageText.setBackgroundResource(R.drawable.unline_state_bg);
                binding.svgaImage.setVisibility(View.GONE);
            }

            Glide.with(binding.bgImage)
                    .load(item.getNationalFlag())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.bgImage);

            binding.cityText.setText(item.getCountry());
            binding.nameText.setText(String.valueOf(item.getPrice()));
            // A new listener per bind captures this item, so a recycled card always joins the
            // anchor it currently shows.
            binding.levelImage.setOnClickListener(v -> onJoinClick(item, v));

            playLiveAnimation();


        }

        /**
         * Sends the country with the "live_feed_join_click" event, pushes "gems_live" and "live"
         * onto the navigation stacks and sets the static ImCallEvent.TAG, then posts the event
         * with the anchor's id and converted IM user.
         */
        private void onJoinClick(AnchorProfile item, View v) {
            Map<String, String> map = new HashMap<>();
            map.put("country", item.getCountry());
            MobclickAgent.onEvent(context, "live_feed_join_click", map);
            NavigationStacks.getInstance().pushKey("gems_live");
            NavigationStacks.getInstance().pushPath("live");
            ImCallEvent.TAG = "user_live";

            EventBus.getDefault().post(new ImCallEvent(item.getUserId(), 2, ImUserConverter.toImUser(item), 10004));
        }


        /**
         * Loads the asset on every bind, whether or not svgaImage is visible.
         */
        private void playLiveAnimation() {
            SvgaLoader.loadSvgaFromAssets("live_playing.svga", binding.svgaImage);
        }

        /**
         * Partial rebinds with payloads restart the animation too.
         */
        @Override
        public void bind(final AnchorProfile item, List<Object> payloads) {
            super.bind(item, payloads);
            playLiveAnimation();
        }

        /**
         * Records the owning adapter in the outer field before delegating.
         */
        @Override
        protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
            if (adapter instanceof LiveFeedAdapter){
                LiveFeedAdapter.this.adapter = (LiveFeedAdapter) adapter;
            }
            return super.setAdapter(adapter);
        }
    }
}
