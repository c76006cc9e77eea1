/*
 * Shows the details of one collected item and, for audio items, plays the audio with an AliPlayer
 * controlled by a play button and a seek bar. initView injects the route id and asks the presenter
 * to load the detail with the stored cookie. It also fills in the owner's name and avatar and sets
 * up the scroll, player, seek and touch listeners. The presenter later calls showCollectDetail,
 * which fills the fields and prepares the player from the resource URL and duration. The click
 * handlers, the seek listener and the player callbacks share playState and playing. A Handler
 * schedules delayed hiding of the music controls, and removeCallbacksAndMessages(null) cancels it.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.ImmersionBar;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.NftCollectDetailBean;
import com.lanrerio.comic.presenter.NftCollectDetailPresenter;
import com.lanrerio.comic.view.CollectDetailView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DeviceUtil;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.orhanobut.hawk.Hawk;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/ui/nftCollectDetail")
public class NftCollectDetailActivity extends BaseActivity<NftCollectDetailPresenter> implements CollectDetailView {
    /**
     * Delay in milliseconds before the music controls hide after playback starts or resumes.
     */
    private final static int HIDE_DELAY_MS = 3 * 1000;
    @BindView(R.id.play_button)
    AppCompatImageView mPlayButton;
    @BindView(R.id.music_layout)
    ConstraintLayout musicLayout;
    @BindView(R.id.now_time)
    AppCompatTextView nowTime;
    @BindView(R.id.time)
    AppCompatTextView mNftTime;
    @BindView(R.id.progress_seek)
    SeekBar mSeekBar;
    @BindView(R.id.seek_bar_layout)
    RelativeLayout mSeekBarLayout;
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;

    @BindView(R.id.nft_image)
    AppCompatImageView mNftImage;
    @BindView(R.id.nft_name)
    AppCompatTextView mNftName;
    @BindView(R.id.explain)
    AppCompatTextView mExplain;
    @BindView(R.id.header)
    AppCompatImageView mHeader;
    @BindView(R.id.name)
    AppCompatTextView mName;
    @BindView(R.id.hash)
    AppCompatTextView mHash;
    @BindView(R.id.create_time)
    AppCompatTextView mTime;

    /**
     * Filled by ARouter injection in initView, then sent to the presenter as the id of the item to
     * load.
     */
    @Autowired(name = "id")
    String collectionId;

    private String cookie;
    private String userInfo;
    private String userName;
    private String userAvatar;

    private AliPlayer player;
    private Handler handler;
    /**
     * toPlayOrPause checks this: "pause" makes the next tap start playback, and any other value
     * makes it pause.
     */
    private String playState = "pause";
    /**
     * Decides whether tapping the image schedules a hide of the controls. Every state change sets
     * it together with playState.
     */
    private boolean playing = false;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new NftCollectDetailPresenter(this, this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // Created first because the listeners set up below post to it. With no arguments it binds
        // to the looper of the thread running initView.
        handler = new Handler();

        // Must come before loadNftCollectDetail, which reads collectionId.
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
        cookie = Hawk.get("user_cookie", "");
        mPresenter.loadNftCollectDetail(cookie, collectionId);


        userInfo = Hawk.get("user_info", "");
        if (!TextUtils.isEmpty(userInfo)) {
            // user_info is read as a comma-separated string with the name at index 1 and the
            // avatar at index 2, so it needs at least three parts. For example, "a,b,c" gives the
            // name "b" and the avatar "c".
            userName = userInfo.split(",")[1];
            userAvatar = userInfo.split(",")[2];
            ImageLoader.loadUserHeader(this, userAvatar, mHeader);
            mName.setText(userName);
        }

        mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Below 50 dp of scroll the top bar stays invisible and the title area transparent;
            // beyond that the bar shows on a solid background.
            if (scrollY < DisplayUtil.dip2px(this, 50)) {
                mTopLayout.setVisibility(View.INVISIBLE);
                mTitleLayout.setBackgroundColor(getColor(R.color.colorTrans));
            } else {
                mTopLayout.setVisibility(View.VISIBLE);
                mTitleLayout.setBackgroundColor(getColor(R.color.nftInfoColor));
            }
        });

        player = AliPlayerFactory.createAliPlayer(this);
        player.setLoop(false);
        player.setTraceId(DeviceUtil.getImei());
        // On a player error the state goes back to paused and the play icon returns, so the next
        // tap calls start again.
        player.setOnErrorListener(errorInfo -> {
            playing = false;
            playState = "pause";
            player.stop();
            mPlayButton.setImageResource(R.drawable.icon_nft_music_play);
        });
        // On completion the player is stopped, reset and prepared again, and the UI rewinds to
        // 00:00 with progress 0. Pending hides are cancelled and the controls are left visible, so
        // a later tap can replay.
        player.setOnCompletionListener(() -> {
            playing = false;
            player.stop();
            player.reset();
            mPlayButton.setImageResource(R.drawable.icon_nft_music_play);
            mSeekBar.setProgress(0);
            player.seekTo(0);
            nowTime.setText("00:00");
            playState = "pause";
            player.prepare();
            handler.removeCallbacksAndMessages(null);
            musicLayout.setVisibility(View.VISIBLE);
        });
        player.setOnInfoListener(infoBean -> {
            // Treats the position value as milliseconds: it is formatted as mm:ss for the label
            // and divided by 1000 for the seek bar, whose maximum is in seconds. For example,
            // 65000 gives the progress 65.
            if (infoBean.getCode().equals(InfoCode.CurrentPosition)) {
                nowTime.setText(CommonUtils.formatMmSs(infoBean.getExtraValue()));
                mSeekBar.setProgress((int) (infoBean.getExtraValue()) / 1000);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels any pending hide so the controls stay visible while the user drags.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb always resumes playback, even if it was paused. Progress is
                // in seconds and is converted to milliseconds, so 30 seeks to 30000.
                playing = true;
                int dest = seekBar.getProgress();
                player.seekTo(dest * 1000);
                player.start();
                playState = "start";
                mPlayButton.setImageResource(R.drawable.icon_nft_music_pause);
                handler.postDelayed(() -> musicLayout.setVisibility(View.GONE), HIDE_DELAY_MS);
            }
        });
        // Forward touches near the seek bar to it, with x clamped to its bounds
        mSeekBarLayout.setOnTouchListener((view, motionEvent) -> {
            Rect seekBarRect = new Rect();
            mSeekBar.getHitRect(seekBarRect);
            // Only touches within 500 px above or below the seek bar's hit rect are forwarded, and
            // y is pinned to the bar's vertical centre. Example for x: with left 40 and width 600,
            // a touch at 700 becomes 660 and is clamped to 600, the far end. Returning false
            // outside this band leaves the touch unhandled.
            if (motionEvent.getY() >= (seekBarRect.top - 500) && motionEvent.getY() <= (seekBarRect.bottom + 500)) {
                float y = seekBarRect.top + (seekBarRect.height() / 2);
                float x = motionEvent.getX() - seekBarRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekBarRect.width()) {
                    x = seekBarRect.width();
                }
                // A new event is built because the seek bar needs coordinates in its own space,
                // not the parent layout's.
                MotionEvent me = MotionEvent.obtain(
                        motionEvent.getDownTime(),
                        motionEvent.getEventTime(),
                        motionEvent.getAction(),
                        x,
                        y,
                        motionEvent.getMetaState());
                return mSeekBar.onTouchEvent(me);
            } else {
                return false;
            }
        });
    }

    /**
     * Shows the controls, and schedules another hide only while playing. Each tap posts its own
     * delayed hide.
     */
    @OnClick(R.id.nft_image)
    public void showPlayLayout() {
        musicLayout.setVisibility(View.VISIBLE);
        if (playing) {
            handler.postDelayed(() -> musicLayout.setVisibility(View.GONE), HIDE_DELAY_MS);
        }
    }

    @OnClick(R.id.play_button)
    public void toPlayOrPause() {
        // Starting playback schedules a hide of the controls, while pausing cancels any pending
        // hide so the controls stay on screen.
        if ("pause".equals(playState)) {
            playing = true;
            player.start();
            playState = "start";
            mPlayButton.setImageResource(R.drawable.icon_nft_music_pause);
            handler.postDelayed(() -> musicLayout.setVisibility(View.GONE), HIDE_DELAY_MS);
        } else {
            playing = false;
            player.pause();
            playState = "pause";
            mPlayButton.setImageResource(R.drawable.icon_nft_music_play);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String string) {

    }

    @Override
    public void showLoadError(String msg) {

    }


    @OnClick(R.id.back)
    public void toBack() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nft_collect_detail;
    }

    /**
     * After super, the player is stopped, released and nulled, and the handler reference is
     * dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        handler = null;
    }

    /**
     * Called with the loaded detail. It fills the image and text fields and shows the music
     * controls only when the type equals "音频". The resource's duration is read in seconds: a value
     * of "125" sets the seek maximum to 125 and the total label from 125000 ms. A duration that is
     * not a number makes parseInt or parseLong throw NumberFormatException.
     */
    @Override
    public void showCollectDetail(NftCollectDetailBean nftCollectDetailBean) {
        ImageLoader.loadUserHeader(this, nftCollectDetailBean.getApp_cover(), mNftImage);
        mNftName.setText(nftCollectDetailBean.getTitle());
        mExplain.setText(nftCollectDetailBean.getRelease());
        mHash.setText(nftCollectDetailBean.getAntchain_hash());
        mTime.setText(nftCollectDetailBean.getTime());
        if ("音频".equals(nftCollectDetailBean.getType())) {
            musicLayout.setVisibility(View.VISIBLE);
        } else {
            musicLayout.setVisibility(View.GONE);
        }
        // The resource string goes through JSON.toJSONString before being parsed as JSON into a URL and
        // a duration.
        NftCollectDetailBean.ResourceEntity resource = CommonUtils.fromJson(com.alibaba.fastjson.JSON.toJSONString(nftCollectDetailBean.getResource()), NftCollectDetailBean.ResourceEntity.class);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(resource.getResource());
        // The player gets its source and is prepared only here, once the detail has arrived.
        player.setDataSource(urlSource);
        player.prepare();
        mSeekBar.setMax(Integer.parseInt(resource.getDuration()));
        mNftTime.setText(CommonUtils.formatMmSs(Long.parseLong(resource.getDuration()) * 1000));
    }
}
