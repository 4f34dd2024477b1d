/*
 * Shows one game tile: its image, a selected state, new and award markers, a lock overlay with an
 * unlock-level caption, and a tag chosen from the level's levelTag. bindData copies a
 * LevelGamePlayed and its list position into the view and sets the visibility of every marker. A
 * tap on the image marks that same model as selected, then reports it and the position to an
 * optional OnGameClickListener. bindData therefore has to run before any tap, because the click
 * handler reads the stored model.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.level.LevelGamePlayed;

import unnamed.ImageLoader;
import unnamed.UserInfoManager;

public class GameItemView extends RelativeLayout {
    @BindView(6431)
    public ImageView gameImg;

    @BindView(6911)
    public ImageView newGameImg;

    @BindView(6432)
    public RoundedImageView lockBg;

    @BindView(6790)
    public ImageView lockImg;

    @BindView(6987)
    public XDPTextView lockedInfo;

    @BindView(6446)
    public XDPTextView gameTag;

    @BindView(6430)
    public RelativeLayout gameIconLayout;

    @BindView(6909)
    public ImageView levelAwardGame;

    public Context context;
    public LevelGamePlayed level;
    public OnGameClickListener gameClickListener;

    public int position;

    /**
     * Read from UserInfoManager when the view is created, before init runs.
     */
    public String label = UserInfoManager.instance.getUserId();

    public GameItemView(Context context) {
        this(context, null);
    }

    public GameItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public final void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_game_item, this, true);
        ButterKnife.bind(this);
    }

    public void bindData(LevelGamePlayed level, int position) {
        this.position = position;
        // selected is an int flag, and only 1 counts as selected; any other value clears the state
        // left by a previous bind.
        gameIconLayout.setSelected(level.selected == 1);
        this.level = level;
        // A locked level never shows the new marker, even when isNew is 1.
        if (this.level.isNew == 1 && !this.level.isLock) {
            newGameImg.setVisibility(VISIBLE);
        } else {
            newGameImg.setVisibility(INVISIBLE);
        }

        if (this.level.showAwardTips == 1) {
            levelAwardGame.setVisibility(VISIBLE);
        } else {
            levelAwardGame.setVisibility(INVISIBLE);
        }

        ImageLoader.with(getContext()).load(this.level.image).placeholder(R.drawable.game_placeholder).into(gameImg);
        if (this.level.isLock) {
            // 显示锁的布局
            lockBg.setVisibility(View.VISIBLE);
            lockImg.setVisibility(View.VISIBLE);
            newGameImg.setVisibility(INVISIBLE);
            // The caption is the level value followed by a string resource; for example, level 5
            // gives "5" followed by that suffix.
            lockedInfo.setText(level.level + getContext().getString(R.string.level_unlock_suffix));
            lockedInfo.setVisibility(View.VISIBLE);
        } else {
            // Every overlay view is hidden in the unlocked branch, so a view rebound from a locked
            // level to an unlocked one does not keep its lock.
            lockBg.setVisibility(View.INVISIBLE);
            lockImg.setVisibility(View.INVISIBLE);
            lockedInfo.setVisibility(View.INVISIBLE);
        }
        // The tag is made visible first so that a recycled view which hid it earlier shows it
        // again; only the default branch hides it. levelTag must not be null, since a switch on a
        // null enum throws NullPointerException.
        gameTag.setVisibility(View.VISIBLE);
        switch (this.level.levelTag) {
            case ONE:
                gameTag.setText(getContext().getString(R.string.level_tag_one));
                break;
            case TWO:
                gameTag.setText(getContext().getString(R.string.level_tag_two));
                break;
            case THREE:
                gameTag.setText(getContext().getString(R.string.level_tag_three));
                break;
            case FOUR:
                gameTag.setText(getContext().getString(R.string.level_tag_four));
                break;
            case FIVE:
                gameTag.setText(getContext().getString(R.string.level_tag_five));
                break;
            case SIX:
                gameTag.setText(getContext().getString(R.string.level_tag_six));
                break;
            case SEVEN:
                gameTag.setText(getContext().getString(R.string.level_tag_seven));
                break;
            case EIGHT:
                gameTag.setText(getContext().getString(R.string.level_tag_eight));
                break;
            case NINE:
                gameTag.setText(getContext().getString(R.string.level_tag_nine));
                break;
            default:
                gameTag.setVisibility(INVISIBLE);
                break;
        }


    }

    @OnClick(6431)
    public void gameImgClick() {
        // Writing selected back into the model keeps the tile selected if bindData runs again with
        // the same object.
        level.selected = 1;
        gameIconLayout.setSelected(true);
        // The listener is optional; with none set, the tap only changes the selection.
        if (gameClickListener != null) {
            gameClickListener.onGameClick(level, position);
        }
    }

    public void setOnGameClickListener(OnGameClickListener gameClickListener) {
        this.gameClickListener = gameClickListener;
    }

    public interface OnGameClickListener {
        void onGameClick(LevelGamePlayed game, int position);
    }
}
