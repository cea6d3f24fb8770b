/*
 * Drives the app's first-run guide overlays on the main activity. It builds them with the
 * NewbieGuide library: each page darkens the screen, cuts rounded highlight boxes at pixel
 * positions computed from fragment scroll offsets or the bottom navigation bar, and lines up views
 * in the inflated layout with those boxes. The community pages chain by their next buttons from 01
 * to 02, 03 and 05. The home-page welfare card guide reports completion through the consumer
 * passed in. All pages share the same two fade animations and the screen width read once in the
 * constructor.
 */
package com.dranoren.dkwgames.utils;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.dranoren.dkwgames.R;
import com.dranoren.dkwgames.activity.MainActivity;
import com.dranoren.dkwgames.application.LeaderApplication;
import com.dranoren.dkwgames.mvp.modul.sp.SharedPerferenceModul;

public class NewbieGuideHelper {
    /**
     * The activity passed to this helper's constructor.
     */
    private MainActivity mActivity;
    /**
     * Display width in pixels, read once at construction; only the "my" page highlights use it.
     */
    private int screenWidth;
    /**
     * Starts false and becomes true only in myFragmentGuide; nothing here sets it back to false.
     * Callers read it through getGuideSource.
     */
    private boolean fromHomePage = false;

    /**
     * These Animation instances are reused by every guide page this helper shows, not created per
     * page.
     */
    private Animation enterAnimation;
    private Animation exitAnimation;

    /**
     * Called with an empty string when the welfare card guide is dismissed by its next button.
     */
    private MyUtils.Consumer<String> consumer;

    public NewbieGuideHelper(MainActivity activity, MyUtils.Consumer<String> consumer) {
        this.mActivity = activity;
        this.consumer = consumer;
        Rect rect = new Rect();
        // getRectSize puts the display at the origin, so right equals the width in pixels.
        mActivity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        screenWidth = rect.right;

        // 600 ms fades in both directions. setFillAfter keeps the final alpha after each animation
        // ends.
        enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);
        exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
    }

    //首次打开APP时跳转首页并展示福利卡引导
    public void firstGuide(int locationRed_x, boolean PjSucesssfulStatus) {
        // The first-open flag is saved and the home page is requested before the check below, so
        // both happen even when no guide is shown.
        SharedPerferenceModul.saveFirstOpenGuideState();
        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra("jump_page_flag", DkwConstants.MAIN_FRAGMENT_HOMEPAGE);
        mActivity.startActivity(intent);

        // The overlay is shown only when locationRed_x is exactly 1 and the status flag is true;
        // any other combination just opens the home page.
        if (locationRed_x == 1 && PjSucesssfulStatus) {
            int screenHalfWidth = SizeUtils.getScreenWidth(mActivity) / 2;
            // The returned y is the top edge of both highlights, and the border image is placed
            // 1dp above it.
            int y = mActivity.homePageFragment.homePageFragment.scrollTo01();
            // Two 75dp-wide boxes mirror each other about the screen centre with a 26dp gap. At a
            // 1080px width and 3px per dp, the centre is 540, the left box spans 540-264=276 to
            // 540-39=501 and the right box spans 579 to 804. Each box runs from y+1 down to
            // y+76dp. With alwaysShow(false) and a count of 1, the library shows this label only
            // once.
            NewbieGuide.with(mActivity)
                    .setLabel("guideWelfareCard")
                    .alwaysShow(false)
                    .setShowCounts(1)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_guide_home_01)
                            .addHighLight(new RectF(screenHalfWidth - dip2px(77f) - dip2px(11f),
                                    y + 1,
                                    screenHalfWidth - dip2px(11f) - dip2px(2f),
                                    y + dip2px(76f)),
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    8)
                            .addHighLight(new RectF(screenHalfWidth + dip2px(2f) + dip2px(11f),
                                    y + 1,
                                    screenHalfWidth + dip2px(77f) + dip2px(11f),
                                    y + dip2px(76f)),
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    8)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    // Each view found here is optional; a missing one just skips
                                    // its adjustment.
                                    View statusView = view.findViewById(R.id.view_status_bar);
                                    ImageView imgBorder = view.findViewById(R.id.img_border);
                                    if (statusView != null) {
                                        // The cast requires the view's parent in the guide layout
                                        // to be a RelativeLayout, or it throws ClassCastException.
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
                                        if (params != null) {
                                            // The spacer takes the real status bar height so the
                                            // views laid out below it shift down by that amount.
                                            params.height = StatusBarUtils.getStatusBarHeight(mActivity);
                                            statusView.setLayoutParams(params);
                                        }
                                    }
                                    if (imgBorder != null) {
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBorder.getLayoutParams();
                                        if (params != null) {
                                            params.topMargin = y - dip2px(1f);
                                            imgBorder.setLayoutParams(params);
                                        }
                                    }
                                    // Unlike the views above, this lookup is not null-checked, so
                                    // the layout must contain img_btn_next.
                                    view.findViewById(R.id.img_btn_next).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The overlay is removed first, then the consumer is
                                            // told the guide finished. Because the page is not
                                            // cancelable everywhere, this button is the only exit
                                            // handled here.
                                            controller.remove();
                                            consumer.accept("");
                                        }
                                    });
                                }
                            })
                            .setEnterAnimation(enterAnimation)
                            .setExitAnimation(exitAnimation)
                            .setEverywhereCancelable(false))
                    .show();
        }
    }

    /**
     * Community guide step 1. Its next button opens step 2, while its skip button only closes the
     * overlay and leaves the chain.
     */
    public void guidePageForCommunity01(){
        int y = mActivity.communityMainFragment.scrollTo01();
        // The banner height sets the highlight's height. The box top is y, and its bottom is y +
        // bannerHeight - 2.
        int bannerHeight = mActivity.communityMainFragment.getCommunityBannerHeight();
        // The box spans the width minus 15dp margins, inset by 1px. At a 1080px width and 3px per
        // dp, it runs from 46 to 1034. With y 300 and banner height 450, it runs from 300 down to
        // 748.
        NewbieGuide.with(mActivity)
                .setLabel("guideCommunity01")
                .alwaysShow(false)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_community_01, R.id.img_btn_next)
                        .addHighLight(new RectF(dip2px(15) + 1,
                                y,
                                LeaderApplication.getWidthPixels() - dip2px(15) - 1,
                                y + bannerHeight - 2),
                                HighLight.Shape.ROUND_RECTANGLE,
                                dip2px(11f))
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View statusView = view.findViewById(R.id.view_status_bar);
                                View topView = view.findViewById(R.id.view_top);
                                if (statusView != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
                                    if (params != null) {
                                        params.height = StatusBarUtils.getStatusBarHeight(mActivity);
                                        statusView.setLayoutParams(params);
                                    }
                                }
                                if (topView != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topView.getLayoutParams();
                                    if (params != null) {
                                        // The top spacer fills everything above the highlight,
                                        // less 1dp, so the layout's content starts just above the
                                        // box.
                                        params.height = y - dip2px(1f);
                                        topView.setLayoutParams(params);
                                    }
                                }

                                view.findViewById(R.id.img_btn_next).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // Step 2 reads its own scroll offset when called, so its
                                        // positions come after step 1 is removed.
                                        guidePageForCommunity02();
                                    }
                                });
                                view.findViewById(R.id.img_btn_pass).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Skipping here leaves the community list where step 1
                                        // scrolled it.
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setEnterAnimation(enterAnimation)
                        .setEverywhereCancelable(false))
                .show();
    }

    /**
     * Community guide step 2. It highlights the entry area, whose height comes from
     * getCommunityEnterHeight. Next opens step 3, and skip removes the overlay and scrolls the
     * community list back to the top.
     */
    public void guidePageForCommunity02(){
        int y = mActivity.communityMainFragment.scrollTo02();
        int height = mActivity.communityMainFragment.getCommunityEnterHeight();
        NewbieGuide.with(mActivity)
                .setLabel("guideCommunity02")
                .alwaysShow(false)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_community_02, R.id.img_btn_next)
                        .addHighLight(new RectF(dip2px(15) + 1,
                                y,
                                LeaderApplication.getWidthPixels() - dip2px(15) - 1,
                                y + height - 2),
                                HighLight.Shape.ROUND_RECTANGLE,
                                dip2px(11f))
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View statusView = view.findViewById(R.id.view_status_bar);
                                View topView = view.findViewById(R.id.view_top);
                                View viewBorder = view.findViewById(R.id.img_border_01);
                                if (statusView != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
                                    if (params != null) {
                                        params.height = StatusBarUtils.getStatusBarHeight(mActivity);
                                        statusView.setLayoutParams(params);
                                    }
                                }
                                if (topView != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topView.getLayoutParams();
                                    if (params != null) {
                                        params.height = y - dip2px(1f);
                                        topView.setLayoutParams(params);
                                    }
                                }
                                if (viewBorder != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBorder.getLayoutParams();
                                    if (params != null) {
                                        // The border is sized to the full entry height, while the
                                        // highlight box is 2px shorter.
                                        params.height = height;
                                        viewBorder.setLayoutParams(params);
                                    }
                                }

                                view.findViewById(R.id.img_btn_next).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // Step 3 is the next page; next is the only route forward.
                                        guidePageForCommunity03();
                                    }
                                });
                                view.findViewById(R.id.img_btn_pass).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        mActivity.communityMainFragment.scrollToTop();
                                    }
                                });
                            }
                        })
                        .setEnterAnimation(enterAnimation)
                        .setEverywhereCancelable(false))
                .show();
    }

    /**
     * Community guide step 3. It has no skip handler, so its next button, which opens step 5, is
     * its only way out.
     */
    public void guidePageForCommunity03(){
        // The offset adds dip2px(19) and subtracts dip2px(18) separately. With scrollTo03
        // returning 500 at 3px per dp, y = 500 - 54 + 57 = 503.
        int y = mActivity.communityMainFragment.scrollTo03() - dip2px(18) + dip2px(19);
        // At 3px per dp, a square height of 600 gives 570. The box then ends at y + 568.
        int height = mActivity.communityMainFragment.getCommunitySquareHeight() - dip2px(10);
        NewbieGuide.with(mActivity)
                .setLabel("guideCommunity03")
                .alwaysShow(false)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_community_03, R.id.img_btn_next)
                        .addHighLight(new RectF(dip2px(15) + 1,
                                y,
                                LeaderApplication.getWidthPixels() - dip2px(15) - 1,
                                y + height - 2),
                                HighLight.Shape.ROUND_RECTANGLE,
                                dip2px(11f))
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View statusView = view.findViewById(R.id.view_status_bar);
                                ImageView imgBorder = view.findViewById(R.id.img_border_01);
                                if (statusView != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
                                    if (params != null) {
                                        params.height = StatusBarUtils.getStatusBarHeight(mActivity);
                                        statusView.setLayoutParams(params);
                                    }
                                }
                                if (imgBorder != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBorder.getLayoutParams();
                                    if (params != null) {
                                        params.topMargin = y - dip2px(1f);
                                        // Unlike the other border views, this one gets both its
                                        // top margin and its height from the computed values.
                                        params.height = height;
                                        imgBorder.setLayoutParams(params);
                                    }
                                }

                                view.findViewById(R.id.img_btn_next).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // The chain goes from step 3 straight to step 5.
                                        guidePageForCommunity05();
                                    }
                                });
                            }
                        })
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                        .setEverywhereCancelable(false))
                .show();
    }

    /**
     * Last community step. It highlights a fixed-size box at the left edge rather than a
     * full-width one.
     */
    public void guidePageForCommunity05(){
        // At 3px per dp, scrollTo05 returning 400 gives y = 442. The box spans 45 to 336 across
        // and 442 to 442 + 129 - 2 = 569 down.
        int y = mActivity.communityMainFragment.scrollTo05() + dip2px(14);
        NewbieGuide.with(mActivity)
                .setLabel("guideCommunity05")
                .alwaysShow(false)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_community_05, R.id.img_btn_next)
                        .addHighLight(new RectF(dip2px(15),
                                y,
                                dip2px(112),
                                y + dip2px(43) - 2),
                                HighLight.Shape.ROUND_RECTANGLE,
                                dip2px(11f))
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View statusView = view.findViewById(R.id.view_status_bar);
                                ImageView imgBorder = view.findViewById(R.id.img_border_01);
                                if (statusView != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
                                    if (params != null) {
                                        params.height = StatusBarUtils.getStatusBarHeight(mActivity);
                                        statusView.setLayoutParams(params);
                                    }
                                }
                                if (imgBorder != null) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBorder.getLayoutParams();
                                    if (params != null) {
                                        params.topMargin = y - dip2px(1f);
                                        imgBorder.setLayoutParams(params);
                                    }
                                }
                                view.findViewById(R.id.img_btn_next).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // Finishing the chain scrolls the community list back to
                                        // the top in its expanded state.
                                        mActivity.communityMainFragment.scrollToTopAndExpanded();
                                    }
                                });
                            }
                        })
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                        .setEverywhereCancelable(false))
                .show();
    }

    /**
     * Guards against a null consumer before reporting completion.
     */
    private void applyPass(){
        if (consumer!=null){
            consumer.accept("");
        }
    }

    // 切换我的Fragment
    private void myFragmentGuide() {
        Intent intent = new Intent(mActivity, MainActivity.class);
        // Marks that the "my" page was reached from this home-page flow; getGuideSource returns
        // this flag.
        fromHomePage = true;
        SharedPerferenceModul.saveFirstOpenGuideState();
        // The navigation listener is set before the activity is restarted with the "my" page flag.
        mActivity.setBottomNavigationListener();
        intent.putExtra("jump_page_flag", DkwConstants.MAIN_FRAGMENT_MY);
        mActivity.startActivity(intent);
    }

    /**
     * Highlights two boxes on the bottom navigation bar. navigationBarY is the bar's top edge in
     * pixels, and each box runs from 5dp to 65dp below it.
     */
    public void guidePageForMy(int navigationBarY) {
        // The preference check gates the overlay on top of the library's own once-per-label count.
        if (SharedPerferenceModul.isFirstOpenMyGuide()) {
            // The state is saved before show, so a failure while showing still counts as shown.
            SharedPerferenceModul.saveFirstOpenMyGuideState();
            // Centres use integer division. At screenWidth 1080 and dip2px(1f) of 3, the first is
            // (540 + 51) / 2 = 295 and spans 97 to 493. The second is (1080 - 51 + 540) / 2 = 784
            // and spans 586 to 982. Radius 999 is far beyond half the 60dp box height.
            NewbieGuide.with(mActivity)
                    .setLabel("guideMy")
                    .alwaysShow(false)
                    .setShowCounts(1)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_guide_my_fragment, R.id.img_btn_next)
                            .addHighLight(new RectF((screenWidth / 2 + dip2px(17f))/2 - dip2px(66f),
                                    navigationBarY + dip2px(5f),
                                    (screenWidth / 2 + dip2px(17f))/2 + dip2px(66f),
                                    navigationBarY + dip2px(65f)),
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    999)
                            .addHighLight(new RectF(((screenWidth - dip2px(17f) + screenWidth / 2)/2) - dip2px(66f),
                                    navigationBarY + dip2px(5f),
                                    ((screenWidth - dip2px(17f) + screenWidth / 2)/2) + dip2px(66f),
                                    navigationBarY + dip2px(65f)),
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    999)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    View statusView = view.findViewById(R.id.view_status_bar);
                                    ImageView imgBorder = view.findViewById(R.id.img_border_04);
                                    if (statusView != null) {
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
                                        if (params != null) {
                                            params.height = StatusBarUtils.getStatusBarHeight(mActivity);
                                            statusView.setLayoutParams(params);
                                        }
                                    }
                                    if (imgBorder != null) {
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgBorder.getLayoutParams();
                                        if (params != null) {
                                            // The border sits 1dp above the highlight's top at
                                            // navigationBarY + 5dp.
                                            params.topMargin = navigationBarY + dip2px(4f);
                                            imgBorder.setLayoutParams(params);
                                        }
                                    }

                                    view.findViewById(R.id.img_btn_next).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closing this page ends the "my" guide with no
                                            // follow-up step.
                                            controller.remove();
                                        }
                                    });
                                }
                            })
                            .setEverywhereCancelable(false)
                            .setEnterAnimation(enterAnimation)
                            .setExitAnimation(exitAnimation))
                    .show();
        }
    }

    /**
     * Returns true only after myFragmentGuide has run on this instance.
     */
    public boolean getGuideSource() {
        return fromHomePage;
    }

    /**
     * Delegates to SizeUtils.dp2px. Each call converts separately, so sums of calls may differ
     * from converting the summed dp value.
     */
    private static int dip2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

}
