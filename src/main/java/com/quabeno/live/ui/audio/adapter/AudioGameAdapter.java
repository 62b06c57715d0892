/*
 * Shows a list of games to choose from, one NativeGameBinding row per SelectableGame. convert and
 * onCreateDefViewHolder pass to overridable hooks that end in the holder's bindItem, which the
 * holder's setItem also reaches. Each row shows the game name and an icon chosen from the game id,
 * and only the selected game gets a check mark and brighter text.
 */
package com.quabeno.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabeno.live.R;
import com.quabeno.live.base.recyclerview.BindingViewHolder;
import com.quabeno.live.databinding.NativeGameBinding;
import com.quabeno.live.ui.audio.model.SelectableGame;
import com.quabeno.live.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AudioGameAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        bindItem((GameItemHolder) baseViewHolder, (SelectableGame) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    protected GameItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new GameItemHolder(NativeGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(GameItemHolder holder, SelectableGame item) {
        holder.bindItem(item);
    }

    protected AudioGameAdapter() {
        // Passes 0 as the layout id; rows are built from the binding in createItemHolder, which
        // onCreateDefViewHolder calls.
        super(0);
    }

    static class GameItemHolder extends BindingViewHolder<Object, NativeGameBinding> {

        @Override
        public void setItem(Object item) {
            bindItem((SelectableGame) item);
        }

        GameItemHolder(NativeGameBinding binding) {
            super(binding);
        }

        public void bindItem(SelectableGame item) {
            super.setItem(item);
            binding.contentText.setText(item.getGameName());
            // INVISIBLE keeps the mark's space, so names stay aligned between selected and
            // unselected rows.
            binding.selectedIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            binding.icon.setImageResource(gameIconRes(item.getGameId()));
            // The selected game's text is white; the others use white_60p_color.
            binding.contentText.setTextColor(ResourceUtils.getColor2(item.isSelected() ? R.color.white : R.color.white_60p_color));
        }

        /**
         * Maps a game id to its icon: 1000 dice, 1002 guessing, 1003 slot and 1004 plane; any
         * other id, 1001 included, falls back to the dice icon.
         */
        private int gameIconRes(int gameId) {
            switch (gameId) {
                case 1000:
                    return R.drawable.icon_game_dice;
                case 1002:
                    return R.drawable.icon_game_guessing;
                case 1003:
                    return R.drawable.icon_game_slot;
                case 1004:
                    return R.drawable.icon_game_plane;
                default:
                    return R.drawable.icon_game_dice;
            }
        }
    }
}
