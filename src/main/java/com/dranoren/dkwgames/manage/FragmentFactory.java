/*
 * Turns a string page key into a newly built Android Fragment, so tab and pager code can ask for a
 * page by name. The nested Type class holds the keys as compile-time String constants, and
 * getFragemnt switches on them. Several keys map to the same fragment class and differ only in the
 * arguments Bundle attached before return, mostly a value under "jump_page_flag" that the
 * receiving fragment reads to pick its variant. No state is kept between calls: each call builds a
 * fresh fragment and Bundle, and the only outside value read is the search keyword from the
 * SearchInfo singleton. A key with no matching case produces null.
 */
package com.dranoren.dkwgames.manage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dranoren.dkwgames.fragment.BlindBoxDetailAllGoodsFragment;
import com.dranoren.dkwgames.fragment.BlindBoxInsideDepositoryFragment;
import com.dranoren.dkwgames.fragment.BlindBoxInsideMallFragment;
import com.dranoren.dkwgames.fragment.BlindBoxInsideResellFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainDepositoryFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainExchangeFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainMallFragment;
import com.dranoren.dkwgames.fragment.BlindBoxMainResellFragment;
import com.dranoren.dkwgames.fragment.BlindBoxRecordFragment;
import com.dranoren.dkwgames.fragment.CategoryFragment;
import com.dranoren.dkwgames.fragment.CategoryMainFragment;
import com.dranoren.dkwgames.fragment.CircleInvitationFragment;
import com.dranoren.dkwgames.fragment.CommunityActivitysFragment;
import com.dranoren.dkwgames.fragment.CommunityMainFragment;
import com.dranoren.dkwgames.fragment.CommunityMallFragment;
import com.dranoren.dkwgames.fragment.CommunityMyFollowFragment;
import com.dranoren.dkwgames.fragment.CommunityOfficialFragment;
import com.dranoren.dkwgames.fragment.CommunityPlazaFragment;
import com.dranoren.dkwgames.fragment.CommunityPostListFragment;
import com.dranoren.dkwgames.fragment.CommunitySearchResultInsideFragment;
import com.dranoren.dkwgames.fragment.CreatorEarningInfoFragment;
import com.dranoren.dkwgames.fragment.EliteTestFragment;
import com.dranoren.dkwgames.fragment.GameActivityFragment;
import com.dranoren.dkwgames.fragment.HomeHotFragment;
import com.dranoren.dkwgames.fragment.HomeMainFragment;
import com.dranoren.dkwgames.fragment.HomePageFragment;
import com.dranoren.dkwgames.fragment.MyApplyActivitysFragment;
import com.dranoren.dkwgames.fragment.MyMainFragment;
import com.dranoren.dkwgames.fragment.NewGameMainFragment;
import com.dranoren.dkwgames.fragment.NewServersFragment;
import com.dranoren.dkwgames.fragment.NoDataFragment;
import com.dranoren.dkwgames.fragment.RecentlyNewGameFragment;
import com.dranoren.dkwgames.fragment.RechargeRecordFragment;
import com.dranoren.dkwgames.fragment.RuneExchangeFragment;
import com.dranoren.dkwgames.fragment.SubscribeGameFragment;
import com.dranoren.dkwgames.fragment.TopGameFragment;
import com.dranoren.dkwgames.fragment.TransactionDescriptionFragment;
import com.dranoren.dkwgames.fragment.TransactionMainFragment;
import com.dranoren.dkwgames.fragment.TransactionRecycleRecordFragment;
import com.dranoren.dkwgames.fragment.TransactionsRecordFragment;
import com.dranoren.dkwgames.fragment.WebviewFragment;
import com.dranoren.dkwgames.info.SearchInfo;

/**
 * 填充类
 */
public class FragmentFactory {

    /**
     * Builds the fragment for one page key. A Java String switch compares by hashCode() and
     * equals(), so a null key throws NullPointerException instead of reaching default. Matching is
     * exact and case-sensitive, so "Exchange" matches RECORD_EXCHANGE but "exchange" matches
     * nothing. Each call returns a new instance with its own new Bundle, so a caller that wants to
     * reuse a page must keep the returned fragment itself.
     */
    public static Fragment getFragemnt(String index){
        // Stays null unless a case assigns it; that null is what the default path returns.
        Fragment fragment = null;
        // Every label is a Type constant or a literal, and Java rejects duplicate case labels at
        // compile time. A new key whose value equals an existing label, such as the bare "2" below
        // or the short "day", "flow" and "info", cannot get its own case without a build error.
        switch (index){
            // The bottom-tab keys build their fragments with the default constructor and attach no
            // arguments.
            case Type.HOMEPAGE:
                fragment = new HomeMainFragment();
                break;
            case Type.CATEGORY:
                fragment = new CategoryMainFragment();
                break;
            case Type.COMMUNITY:
                fragment = new CommunityMainFragment();
                break;
            case Type.TRANSACTION:
                fragment = new TransactionMainFragment();
                break;
            case Type.MY:
                fragment = new MyMainFragment();
                break;
            // BLIND_BOX_MAIN and the literal key "2" both build BlindBoxMainFragment and differ
            // only in the string flag, "1" or "2", so the fragment can tell which key opened it.
            case Type.BLIND_BOX_MAIN:
                fragment = new BlindBoxMainFragment();
                Bundle blindBoxMain = new Bundle();
                blindBoxMain.putString("jump_page_flag", "1");
                fragment.setArguments(blindBoxMain);
                break;
            // This label is the raw text "2", not a Type constant, so callers must pass exactly
            // that string; no Type value used as a label here equals "2", so it does not clash.
            case "2":
                fragment = new BlindBoxMainFragment();
                Bundle blindBoxMainSecond = new Bundle();
                blindBoxMainSecond.putString("jump_page_flag", "2");
                fragment.setArguments(blindBoxMainSecond);
                break;
            // Both record keys fall through to one body and pass the key itself as the flag, so
            // the fragment receives "blindBoxDraw" for RECORD_CONSUME or "Exchange" for
            // RECORD_EXCHANGE rather than a numeric code.
            case Type.RECORD_CONSUME:
            case Type.RECORD_EXCHANGE:
                fragment = new BlindBoxRecordFragment();
                Bundle tabInfo = new Bundle();
                tabInfo.putString("jump_page_flag", index);
                fragment.setArguments(tabInfo);
                break;
            case Type.BLIND_BOX_MALL:
                fragment = new BlindBoxMainMallFragment();
                break;
            case Type.BLIND_BOX_RESELL:
                fragment = new BlindBoxMainResellFragment();
                break;
            case Type.BLIND_BOX_DEPOSITORY:
                fragment = new BlindBoxMainDepositoryFragment();
                break;
            case Type.BLIND_BOX_EXCHANGE:
                fragment = new BlindBoxMainExchangeFragment();
                break;
            case Type.CIRCLE_INVITATION:
                fragment = new CircleInvitationFragment();
                break;
            case Type.ACTIVITY:
                fragment = new GameActivityFragment();
                break;
            case Type.HOME_HOT:
                fragment = new HomeHotFragment();
                break;
            case Type.HOME_PAGE:
                fragment = new HomePageFragment();
                break;
            // Both mall keys build CommunityMallFragment; MALL_VIP sends flag "0" and
            // MALL_TIME_LIMIT sends "1", which is the only difference between the two pages.
            case Type.MALL_VIP:
                fragment = new CommunityMallFragment();
                Bundle mallVip = new Bundle();
                mallVip.putString("jump_page_flag", "0");
                fragment.setArguments(mallVip);
                break;
            case Type.MALL_TIME_LIMIT:
                fragment = new CommunityMallFragment();
                Bundle mallTimeLimit = new Bundle();
                mallTimeLimit.putString("jump_page_flag", "1");
                fragment.setArguments(mallTimeLimit);
                break;
            // BlindBoxInsideMallFragment is also built further down for BLIND_BOX_MALL_KABI with
            // flag "1"; this coin key sends "2", so the fragment tells the two pages apart by this
            // value.
            case Type.BLIND_BOX_MALL_COIN:
                fragment = new BlindBoxInsideMallFragment();
                Bundle coin = new Bundle();
                coin.putString("jump_page_flag", "2");
                fragment.setArguments(coin);
                break;
            // The three recycle-record keys share TransactionRecycleRecordFragment with flags "1"
            // for RANSOM, "2" for RANSOMED and "3" for EXPIRED; a new recycle tab needs its own
            // flag value that the fragment recognises.
            case Type.TRANSACTION_RECYCLE_RANSOM:
                fragment = new TransactionRecycleRecordFragment();
                Bundle recycleRansom = new Bundle();
                recycleRansom.putString("jump_page_flag", "1");
                fragment.setArguments(recycleRansom);
                break;
            case Type.TRANSACTION_RECYCLE_RANSOMED:
                fragment = new TransactionRecycleRecordFragment();
                Bundle recycleRansomed = new Bundle();
                recycleRansomed.putString("jump_page_flag", "2");
                fragment.setArguments(recycleRansomed);
                break;
            case Type.TRANSACTION_RECYCLE_EXPIRED:
                fragment = new TransactionRecycleRecordFragment();
                Bundle recycleExpired = new Bundle();
                recycleExpired.putString("jump_page_flag", "3");
                fragment.setArguments(recycleExpired);
                break;
            // Silver and gold exchange reuse RuneExchangeFragment, with flags "1" and "2"
            // respectively.
            case Type.RUNE_SILVER_EXCHANGE:
                fragment = new RuneExchangeFragment();
                Bundle silverExchange = new Bundle();
                silverExchange.putString("jump_page_flag", "1");
                fragment.setArguments(silverExchange);
                break;
            case Type.RUNE_GOLD_EXCHANGE:
                fragment = new RuneExchangeFragment();
                Bundle goldExchange = new Bundle();
                goldExchange.putString("jump_page_flag", "2");
                fragment.setArguments(goldExchange);
                break;
            // Unlike most cases, these two put an int under the key "type", 0 for buy and 1 for
            // sell, so TransactionsRecordFragment must read it with getInt; getString on that key
            // would not return this value.
            case Type.SUB_USER_BUY_RECORD:
                fragment = new TransactionsRecordFragment();
                Bundle subUserBuy = new Bundle();
                subUserBuy.putInt("type", 0);
                fragment.setArguments(subUserBuy);
                break;
            case Type.SUB_USER_SELL_RECORD:
                fragment = new TransactionsRecordFragment();
                Bundle subUserSell = new Bundle();
                subUserSell.putInt("type", 1);
                fragment.setArguments(subUserSell);
                break;
            // The recharge-record keys store "jump_page_flag" as an int, not a String: 2 for
            // RECORD_EXPEND and 1 for RECORD_INCOME. The same key name holds strings in other
            // cases, so a case copied between fragments must keep the type the target fragment
            // reads.
            case Type.RECORD_EXPEND:
                fragment = new RechargeRecordFragment();
                Bundle recordExpend = new Bundle();
                recordExpend.putInt("jump_page_flag", 2);
                fragment.setArguments(recordExpend);
                break;
            case Type.RECORD_INCOME:
                fragment = new RechargeRecordFragment();
                Bundle recordIncome = new Bundle();
                recordIncome.putInt("jump_page_flag", 1);
                fragment.setArguments(recordIncome);
                break;
            // The two follow keys share one body: the flag is first set to "my_community", then
            // replaced, because Bundle.putString overwrites an existing key, when the key text
            // ends with "false". Traced: "community_follow_false" ends with "false" and leaves
            // "nreached"; "community_follow_true" does not and keeps "my_community".
            case Type.COMMUNITY_FOLLOW_FALSE:
            case Type.COMMUNITY_FOLLOW_TRUE:
                fragment = new CommunityMyFollowFragment();
                Bundle communityFollow = new Bundle();
                communityFollow.putString("jump_page_flag", "my_community");
                // The choice rests on the key's text, so changing either FOLLOW value so FALSE no
                // longer ends in "false", or TRUE does, would swap which flag each page receives.
                if(index.endsWith("false")){
                    communityFollow.putString("jump_page_flag", "nreached");
                }
                fragment.setArguments(communityFollow);
                break;
            // Plaza, activity, post-list and creator-earnings pages each reuse one fragment class
            // and pass a plain word as the flag; for example, COMMUNITY_PLAZA_FOCUS gives "focus"
            // and COMMUNITY_PLAZA_RECOMMEND gives "recommend".
            case Type.COMMUNITY_PLAZA_FOCUS:
                fragment = new CommunityPlazaFragment();
                Bundle communityFocus = new Bundle();
                communityFocus.putString("jump_page_flag", "focus");
                fragment.setArguments(communityFocus);
                break;
            case Type.COMMUNITY_PLAZA_RECOMMEND:
                fragment = new CommunityPlazaFragment();
                Bundle communityCommend = new Bundle();
                communityCommend.putString("jump_page_flag", "recommend");
                fragment.setArguments(communityCommend);
                break;
            // Past and current activity pages are told apart by "old" or "now" in the flag.
            case Type.COMMUNITY_ACTIVITY_OLD:
                fragment = new CommunityActivitysFragment();
                Bundle communityOldActitivty = new Bundle();
                communityOldActitivty.putString("jump_page_flag", "old");
                fragment.setArguments(communityOldActitivty);
                break;
            case Type.COMMUNITY_ACTIVITY_NOW:
                fragment = new CommunityActivitysFragment();
                Bundle communityNowActitivty = new Bundle();
                communityNowActitivty.putString("jump_page_flag", "now");
                fragment.setArguments(communityNowActitivty);
                break;
            // CommunityPostListFragment is also the target of SEARCH_COMMUNITY_POSTS below, so it
            // receives the flags "collection", "dynamic" and "communitySearch".
            case Type.COMMUNITY_POST_LIST_COLLECT:
                fragment = new CommunityPostListFragment();
                Bundle communityMyCollect = new Bundle();
                communityMyCollect.putString("jump_page_flag", "collection");
                fragment.setArguments(communityMyCollect);
                break;
            case Type.COMMUNITY_POST_LIST_DYNAMIC:
                fragment = new CommunityPostListFragment();
                Bundle communityMyDynamic = new Bundle();
                communityMyDynamic.putString("jump_page_flag", "dynamic");
                fragment.setArguments(communityMyDynamic);
                break;
            // The three creator-earnings flags "day", "flow" and "info" are the same text as the
            // values of the CREATOR_EARNINGS_* keys that select them.
            case Type.CREATOR_EARNINGS_DAY:
                fragment = new CreatorEarningInfoFragment();
                Bundle creatorEarningDay = new Bundle();
                creatorEarningDay.putString("jump_page_flag", "day");
                fragment.setArguments(creatorEarningDay);
                break;
            case Type.CREATOR_EARNINGS_FLOW:
                fragment = new CreatorEarningInfoFragment();
                Bundle creatorEarningFlow = new Bundle();
                creatorEarningFlow.putString("jump_page_flag", "flow");
                fragment.setArguments(creatorEarningFlow);
                break;
            case Type.CREATOR_EARNINGS_INFO:
                fragment = new CreatorEarningInfoFragment();
                Bundle creatorEarningInfo = new Bundle();
                creatorEarningInfo.putString("jump_page_flag", "info");
                fragment.setArguments(creatorEarningInfo);
                break;
            // Game and user search results share one fragment and send the key constant itself as
            // the flag, so the fragment can compare it directly against Type.SEARCH_COMMUNITY_GAME
            // or Type.SEARCH_COMMUNITY_USER.
            case Type.SEARCH_COMMUNITY_GAME:
                fragment = new CommunitySearchResultInsideFragment();
                Bundle communitySearchGame = new Bundle();
                communitySearchGame.putString("jump_page_flag", Type.SEARCH_COMMUNITY_GAME);
                fragment.setArguments(communitySearchGame);
                break;
            case Type.SEARCH_COMMUNITY_USER:
                fragment = new CommunitySearchResultInsideFragment();
                Bundle communitySearchUser = new Bundle();
                communitySearchUser.putString("jump_page_flag", Type.SEARCH_COMMUNITY_USER);
                fragment.setArguments(communitySearchUser);
                break;
            // Post search goes to the post-list fragment, not the search-result fragment, with
            // flag "communitySearch", sort "new" and the keyword taken from the SearchInfo
            // singleton.
            case Type.SEARCH_COMMUNITY_POSTS:
                fragment = new CommunityPostListFragment();
                Bundle communitySearchPosts = new Bundle();
                communitySearchPosts.putString("jump_page_flag", "communitySearch");
                communitySearchPosts.putString("sort", "new");
                // The keyword is read once, when the fragment is built, so the Bundle holds
                // whatever SearchInfo returns at that moment; the keyword must be set before this
                // key is requested.
                communitySearchPosts.putString("keyword", SearchInfo.getInstance().getKeyword());
                fragment.setArguments(communitySearchPosts);
                break;
            // The new-server pages pass the key as the flag, so the fragment gets "date_1" for
            // SERVER_TODAY and "date_2" for SERVER_TOMORROW.
            case Type.SERVER_TODAY:
                fragment = new NewServersFragment();
                Bundle date_1 = new Bundle();
                date_1.putString("jump_page_flag", Type.SERVER_TODAY);
                fragment.setArguments(date_1);
                break;
            case Type.SERVER_TOMORROW:
                fragment = new NewServersFragment();
                Bundle date_2 = new Bundle();
                date_2.putString("jump_page_flag", Type.SERVER_TOMORROW);
                fragment.setArguments(date_2);
                break;
            case Type.TRANSACTION_DESCRIPTION:
                fragment = new TransactionDescriptionFragment();
                break;
            // The four depository keys share BlindBoxInsideDepositoryFragment with flags "1" to
            // "4", in the order CHOOSE, RECOVERY, RECEIVE and COMPLETE.
            case Type.BLIND_BOX_CHOOSE:
                fragment = new BlindBoxInsideDepositoryFragment();
                Bundle choose = new Bundle();
                choose.putString("jump_page_flag", "1");
                fragment.setArguments(choose);
                break;
            case Type.BLIND_BOX_RECOVERY:
                fragment = new BlindBoxInsideDepositoryFragment();
                Bundle recovery = new Bundle();
                recovery.putString("jump_page_flag", "2");
                fragment.setArguments(recovery);
                break;
            case Type.BLIND_BOX_RECEIVE:
                fragment = new BlindBoxInsideDepositoryFragment();
                Bundle receive = new Bundle();
                receive.putString("jump_page_flag", "3");
                fragment.setArguments(receive);
                break;
            case Type.BLIND_BOX_COMPLETE:
                fragment = new BlindBoxInsideDepositoryFragment();
                Bundle complete = new Bundle();
                complete.putString("jump_page_flag", "4");
                fragment.setArguments(complete);
                break;
            // The detail keys count down: KING sends "4", STAR "3", HIDE "2" and NORMAL "1", while
            // ALL sends an empty string. All five values differ, so each key opens its own variant
            // of BlindBoxDetailAllGoodsFragment.
            case Type.BLIND_BOX_DETAIL_KING:
                fragment = new BlindBoxDetailAllGoodsFragment();
                Bundle king = new Bundle();
                king.putString("jump_page_flag", "4");
                fragment.setArguments(king);
                break;
            case Type.BLIND_BOX_DETAIL_STAR:
                fragment = new BlindBoxDetailAllGoodsFragment();
                Bundle star = new Bundle();
                star.putString("jump_page_flag", "3");
                fragment.setArguments(star);
                break;
            case Type.BLIND_BOX_DETAIL_HIDE:
                fragment = new BlindBoxDetailAllGoodsFragment();
                Bundle hide = new Bundle();
                hide.putString("jump_page_flag", "2");
                fragment.setArguments(hide);
                break;
            case Type.BLIND_BOX_DETAIL_NORMAL:
                fragment = new BlindBoxDetailAllGoodsFragment();
                Bundle normal = new Bundle();
                normal.putString("jump_page_flag", "1");
                fragment.setArguments(normal);
                break;
            case Type.BLIND_BOX_DETAIL_ALL:
                fragment = new BlindBoxDetailAllGoodsFragment();
                Bundle all = new Bundle();
                all.putString("jump_page_flag", "");
                fragment.setArguments(all);
                break;
            // This pairs with BLIND_BOX_MALL_COIN above: the same BlindBoxInsideMallFragment, with
            // flag "1" here against "2" there.
            case Type.BLIND_BOX_MALL_KABI:
                fragment = new BlindBoxInsideMallFragment();
                Bundle auction = new Bundle();
                auction.putString("jump_page_flag", "1");
                fragment.setArguments(auction);
                break;
            // The resell pages use "6" for MY_DEAL and "5" for RESELL_CENTER. Each Bundle goes
            // only to its own fragment, so a flag value needs to be distinct only among the cases
            // that build the same fragment class.
            case Type.BLIND_BOX_MY_DEAL:
                fragment = new BlindBoxInsideResellFragment();
                Bundle deal = new Bundle();
                deal.putString("jump_page_flag", "6");
                fragment.setArguments(deal);
                break;
            case Type.BLIND_BOX_RESELL_CENTER:
                fragment = new BlindBoxInsideResellFragment();
                Bundle resellCenter = new Bundle();
                resellCenter.putString("jump_page_flag", "5");
                fragment.setArguments(resellCenter);
                break;
            case Type.CATEGORY_GAME:
                fragment = new CategoryFragment();
                break;
            case Type.HOME_NO_DATA:
                fragment = new NoDataFragment();
                break;
            case Type.HOME_WEB_PAGE:
                fragment = new WebviewFragment();
                Bundle webPageInfo = new Bundle();
                webPageInfo.putString("request_url", Type.ACTIVITY_FAIL);
                fragment.setArguments(webPageInfo);
                break;
            // The four applied-activity keys share MyApplyActivitysFragment and send the key
            // itself as the flag, for example "activity_review" for ACTIVITY_REVIEW.
            case Type.ACTIVITY_GIVE_OUT:
                fragment = new MyApplyActivitysFragment();
                Bundle activityGiveOut = new Bundle();
                activityGiveOut.putString("jump_page_flag", Type.ACTIVITY_GIVE_OUT);
                fragment.setArguments(activityGiveOut);
                break;
            case Type.ACTIVITY_REVIEW:
                fragment = new MyApplyActivitysFragment();
                Bundle activityReview = new Bundle();
                activityReview.putString("jump_page_flag", Type.ACTIVITY_REVIEW);
                fragment.setArguments(activityReview);
                break;
            case Type.ACTIVITY_FAIL:
                fragment = new MyApplyActivitysFragment();
                Bundle activityFail = new Bundle();
                activityFail.putString("jump_page_flag", Type.ACTIVITY_FAIL);
                fragment.setArguments(activityFail);
                break;
            case Type.ACTIVITY_ALL:
                fragment = new MyApplyActivitysFragment();
                Bundle activityAll = new Bundle();
                activityAll.putString("jump_page_flag", Type.ACTIVITY_ALL);
                fragment.setArguments(activityAll);
                break;
            // The official community pages pass their camel-case key values, "communityWinning",
            // "communityGame" or "communityStrategy", as the flag.
            case Type.COMMUNITY_WINNING:
                fragment = new CommunityOfficialFragment();
                Bundle winning = new Bundle();
                winning.putString("jump_page_flag", Type.COMMUNITY_WINNING);
                fragment.setArguments(winning);
                break;
            case Type.COMMUNITY_GAME:
                fragment = new CommunityOfficialFragment();
                Bundle games = new Bundle();
                games.putString("jump_page_flag", Type.COMMUNITY_GAME);
                fragment.setArguments(games);
                break;
            case Type.COMMUNITY_STRATEGY:
                fragment = new CommunityOfficialFragment();
                Bundle strategy = new Bundle();
                strategy.putString("jump_page_flag", Type.COMMUNITY_STRATEGY);
                fragment.setArguments(strategy);
                break;
            // The remaining category and home pages take no arguments; SERVER_RECENTLY, although
            // declared with the server keys, builds RecentlyNewGameFragment rather than
            // NewServersFragment.
            case Type.CATEGORY_ELITE_TEST:
                fragment = new EliteTestFragment();
                break;
            case Type.HOME_NEW_GAME:
                fragment = new NewGameMainFragment();
                break;
            case Type.SERVER_RECENTLY:
                fragment = new RecentlyNewGameFragment();
                break;
            case Type.CATEGORY_TOP_GAME:
                fragment = new TopGameFragment();
                break;
            case Type.CATEGORY_SUBSCRIBE_GAME:
                fragment = new SubscribeGameFragment();
                break;
            // Any key without a case lands here, so fragment stays null. Some Type constants have
            // no case either and also return null, so callers must check the result before adding
            // it to a FragmentManager or pager.
            default:
                break;
        }

        return fragment;
    }

    /**
     * Holds the page keys as public static final String literals. As compile-time constants they
     * are allowed in this non-static inner class, can serve as switch labels, and are reached as
     * FragmentFactory.Type.NAME without an instance. The values, not the names, are what callers
     * pass and the switch compares, and many are forwarded unchanged as fragment flags, so
     * changing a value changes both the lookup and what the target fragment receives.
     */
    public class Type{
        //首页底部TAB
        public static final String HOMEPAGE                   = "recommend";
        public static final String CATEGORY                   = "category";
        public static final String COMMUNITY                  = "community";
        public static final String TRANSACTION                = "transaction";
        public static final String MY                         = "my";
        public static final String INDEX                      = "index";

        //盲盒TAB
        public static final String BLIND_BOX_MAIN             = "blind_box_main";
        public static final String BLIND_BOX_MALL             = "blind_box_mall";
        public static final String BLIND_BOX_RESELL           = "blind_box_resell";
        public static final String BLIND_BOX_DEPOSITORY       = "blind_box_depository";
        /**
         * The value has a capital E, "blind_box_Exchange", and the switch is case-sensitive, so
         * callers must pass it exactly.
         */
        public static final String BLIND_BOX_EXCHANGE         = "blind_box_Exchange";
        public static final String BUY_ACCOUNT                = "buyAccount";

        //分类TAB
        public static final String CATEGORY_GAME              = "category_game";        //分类-游戏

        /**
         * 数据中心合并数据
         */
        public static final String CATEGORY_HOT_GAME          = "category_hot_game";
        public static final String BLIND_BOX_MALL_KABI        = "blind_box_mall_kabi";
        public static final String BLIND_BOX_MALL_COIN        = "blind_box_mall_coin";

        //首页TAB
        public static final String HOME_HOT                   = "home_hot";             //游戏热门
        public static final String HOME_NEW_GAME              = "home_new_game";        //游戏新游
        public static final String HOME_PAGE                  = "home_page";            //首页
        public static final String HOME_H5_GAME               = "home_h5_game";         //H5游戏
        public static final String HOME_NO_DATA               = "home_no_data";         //无内容
        public static final String HOME_WEB_PAGE              = "home_web_page";        //网页

        //游戏详情
        public static final String GAMEDT_ACTION              = "gamedt_action";
        public static final String GAMEDT_COMMENTS            = "gamedt_comments";
        public static final String GAMEDT_DETAILS             = "gamedt_details";
        public static final String GAMEDT_GIFT                = "gamedt_gift";
        public static final String GAMEDT_STRATEGIES          = "gamedt_strategies";
        public static final String GAMEDT_TRANSACTION         = "gamedt_transaction";

        public static final String CIRCLE_INVITATION          = "circle_invitation";    //圈的邀请码
        public static final String CIRCLE_GAME                = "circle_game";

        public static final String SUB_USER_BUY_RECORD        = "sub_user_buy_record";  //记录-购买
        public static final String SUB_USER_SELL_RECORD       = "sub_user_sell_record"; //记录-出售

        //游戏搜索
        public static final String GAME_SEARCH_HOT            = "game_search_hot";
        public static final String GAME_SEARCH_NEW            = "game_search_new";

        //消费记录和兑换记录
        public static final String RECORD_CONSUME             = "blindBoxDraw";
        public static final String RECORD_EXCHANGE            = "Exchange";

        public static final String MALL_TIME_LIMIT            = "mall_time_limit";      //限时折扣
        public static final String MALL_VIP                   = "mall_vip";             //会员优惠

        public static final String TRANSACTION_RECYCLE_EXPIRED= "transaction_recycle_expired";   //回收-过期
        public static final String TRANSACTION_RECYCLE_RANSOM = "transaction_recycle_ransom";    //回收-赎回
        public static final String TRANSACTION_RECYCLE_RANSOMED="transaction_recycle_ransomed";  //回收-已赎回

        public static final String RUNE_SILVER_EXCHANGE       = "rune_silver_exchange";           //银符兑换
        public static final String RUNE_GOLD_EXCHANGE         = "rune_gold_exchange";             //金符兑换

        public static final String RECORD_EXPEND              = "record_expend";        //记录-支出
        public static final String RECORD_INCOME              = "record_income";        //记录-收入

        public static final String COMMUNITY_FOLLOW_TRUE      = "community_follow_true";    //已加入游戏
        public static final String COMMUNITY_FOLLOW_FALSE     = "community_follow_false";   //未加入游戏

        public static final String COMMUNITY_PLAZA_FOCUS      = "community_plaza_focus";    //广场-关注
        public static final String COMMUNITY_PLAZA_RECOMMEND  = "community_plaza_recommend";//广场-推荐

        public static final String COMMUNITY_ACTIVITY_OLD     = "community_activity_old";//家族活动-往期活动
        public static final String COMMUNITY_ACTIVITY_NOW     = "community_activity_now";//家族活动-本期活动

        public static final String COMMUNITY_POST_LIST_COLLECT= "community_post_list_collect";//我的收藏
        public static final String COMMUNITY_POST_LIST_DYNAMIC= "community_post_list_dynamic";//我的动态

        public static final String HOT_SEARCH_POSTS           = "hot_search_posts";//搜索-动态
        public static final String HOT_SEARCH_COMMUNITY       = "hot_search_community";//搜索-家族

        /**
         * These short values are both lookup keys and the flags sent to
         * CreatorEarningInfoFragment; any other case label equal to "day", "flow" or "info" would
         * be a duplicate and fail to compile.
         */
        public static final String CREATOR_EARNINGS_DAY       = "day";
        public static final String CREATOR_EARNINGS_FLOW      = "flow";
        public static final String CREATOR_EARNINGS_INFO      = "info";

        public static final String SEARCH_COMMUNITY_POSTS     = "search_community_posts";  //搜索-动态
        public static final String SEARCH_COMMUNITY_GAME      = "search_community_game";   //搜索-游戏
        public static final String SEARCH_COMMUNITY_USER      = "search_community_user";   //搜索-用户

        //  服务器合服
        public static final String SERVER_TOMORROW            ="date_2";
        public static final String SERVER_TODAY            ="date_1";
        public static final String SERVER_RECENTLY            ="recently_new_game";     // 最近新游

        //用户中心新数据
        public static final String BLIND_BOX_CHOOSE           = "blind_box_choose";     //盲盒-选择发货
        public static final String BLIND_BOX_RECOVERY         = "blind_box_recovery";   //盲盒-待回收
        public static final String BLIND_BOX_RECEIVE          = "blind_box_receive";    //盲盒-已领取
        public static final String BLIND_BOX_COMPLETE         = "blind_box_complete";   //盲盒-已完成
        /**
         * In declaration order the detail keys map to flags "4" down to "1", with ALL last and
         * given an empty flag.
         */
        public static final String BLIND_BOX_DETAIL_KING      = "blind_box_detail_king";     //盲盒详情-盲王紫
        public static final String BLIND_BOX_DETAIL_STAR      = "blind_box_detail_star";     //盲盒详情-星耀蓝
        public static final String BLIND_BOX_DETAIL_HIDE      = "blind_box_detail_hide";     //盲盒详情-隐藏橙
        public static final String BLIND_BOX_DETAIL_NORMAL    = "blind_box_detail_normal";   //盲盒详情-普通绿
        public static final String BLIND_BOX_DETAIL_ALL       = "blind_box_detail_all";      //盲盒详情-全部

        public static final String BLIND_BOX_MY_DEAL          = "blind_box_my_deal";     //盲盒 我的成交
        public static final String BLIND_BOX_RESELL_CENTER    = "blind_box_resell_center";  //盲盒 转卖中心

        public static final String ACTIVITY                   = "activity";             //活动

        public static final String TRANSACTION_DESCRIPTION    = "transaction_description";//交易说明

        //个人中心
        public static final String ACTIVITY_GIVE_OUT          = "activity_give_out";    //申请活动-待发放
        public static final String ACTIVITY_REVIEW            = "activity_review";      //申请活动-审核中
        public static final String ACTIVITY_FAIL              = "activity_fail";        //申请活动-审核失败
        public static final String ACTIVITY_ALL               = "activity_all";         //申请活动-全部

        /**
         * These values are camel-case, unlike the snake_case keys around them, and are forwarded
         * unchanged as flags to CommunityOfficialFragment.
         */
        public static final String COMMUNITY_WINNING          = "communityWinning";           //家族官方-家族滴滴
        public static final String COMMUNITY_GAME             = "communityGame";              //家族官方-游戏滴滴
        public static final String COMMUNITY_STRATEGY         = "communityStrategy";          //家族官方-游戏攻略

        public static final String CATEGORY_ELITE_TEST        = "category_elite_test";        //精英试玩

        public static final String CATEGORY_TOP_GAME          = "category_top_game";          //分类-热游排行
        public static final String CATEGORY_SUBSCRIBE_GAME    = "category_subscribe_game";    //分类-游戏预约

    }

}
