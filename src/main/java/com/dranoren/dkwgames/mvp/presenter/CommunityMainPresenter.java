/*
 * Drives the community home screen. One combined request fills the activity,
 * official-recommendation and plaza sections; a profile request serves either start-up setup or
 * the post button; and an index request reports whether the mall has new content. attachView must
 * come before any request, because it creates the CompositeDisposable each subscription is added
 * to, and detachView nulls the view and disposes that composite. Every callback checks the view
 * first, so responses arriving after detach are dropped. Code 15 marks success throughout, and on
 * any other code each section handler gives the view an empty list.
 */
package com.dranoren.dkwgames.mvp.presenter;

import android.text.TextUtils;

import com.dranoren.dkwgames.bean.BaseBean;
import com.dranoren.dkwgames.bean.CommunityIndexBean;
import com.dranoren.dkwgames.bean.CommunityMainMyBean;
import com.dranoren.dkwgames.bean.CommunityPlazaBean;
import com.dranoren.dkwgames.bean.CommunityPostsDetailBean;
import com.dranoren.dkwgames.bean.DiscountAreaBean;
import com.dranoren.dkwgames.bean.IndexPostsBean;
import com.dranoren.dkwgames.bean.OfficialPostsBean;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.mvp.base.BasePresenter;
import com.dranoren.dkwgames.mvp.base.BaseView;
import com.dranoren.dkwgames.mvp.modul.http.CommunityModul;
import com.dranoren.dkwgames.mvp.view.CommunityMainView;
import com.dranoren.dkwgames.net.httpUtils.ExceptionHandle;
import com.dranoren.dkwgames.net.httpUtils.MyRxObserver;
import com.dranoren.dkwgames.net.httpUtils.RxJavaRetryWhere;
import com.dranoren.dkwgames.net.httpUtils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * description：社区首页
 */

public class CommunityMainPresenter implements BasePresenter {
    private CommunityMainView view;
    /**
     * Each attachView replaces it, because a disposed CompositeDisposable cannot be reused: adding
     * to it disposes the new subscription at once.
     */
    private CompositeDisposable disposable;

    @Override
    public void attachView(BaseView view) {
        disposable = new CompositeDisposable();
        this.view = (CommunityMainView) view;
    }

    @Override
    public void detachView() {
        if (view !=null)
            view = null;
        if(!disposable.isDisposed()){
            disposable.clear();
            disposable.dispose();
        }
    }


    /**
     *
     * description：社区首页全数据请求
     */
    public void requestAllData(String type){
        String userId = UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            userId = "";
        }

        // The three requests are combined with Observable.merge, which subscribes to all of them
        // and forwards each response as it arrives, in no fixed order. Their string arguments are
        // passed to the model exactly as written.
        Observable<? extends BaseBean> activityListObservable = CommunityModul.getInstance().communityActivity(userId, "now", "1", "5");
        Observable<? extends BaseBean> officialListcationObservable = CommunityModul.getInstance().communityOfficialList("index", "1", "5");
        Observable<? extends BaseBean> communityPlazaObservable = CommunityModul.getInstance().getCommunityPlaza(userId, type);
        // retryWhen sits after merge, so when any one request fails, the merged stream errors and
        // a retry resubscribes to all three, re-requesting sections that had already arrived. An
        // error that is not retried ends the whole stream, and any section not yet delivered stays
        // unfilled.
        Observable.merge(activityListObservable, officialListcationObservable, communityPlazaObservable)
                .retryWhen(new RxJavaRetryWhere())//网络错误重试
                .compose(RxSchedulers.<BaseBean>observableIO2Main())
                .subscribe(new MyRxObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        //判断bean类型 处理加载successView相关view
                        if(view != null){
                            // The response type decides the section, since all three arrive
                            // through one observer typed as BaseBean. instanceof is false for
                            // null, so a null emission matches no branch, and a bean of any other
                            // type is ignored.
                            if(baseBean instanceof DiscountAreaBean){
                                handleActivityListResult((DiscountAreaBean)baseBean);
                            }else if(baseBean instanceof OfficialPostsBean){
                                handleOfficialListResult((OfficialPostsBean)baseBean);
                            }else if(baseBean instanceof CommunityPlazaBean){
                                handlePlazaListResult((CommunityPlazaBean)baseBean);
                            }

                            // This runs once per delivered response, including ignored ones, so
                            // one requestAllData normally calls dimissLoading up to three times.
                            view.dimissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(view != null)
                            view.dimissLoading();
                    }
                });
    }

    /**
     * description：处理首页活动网络请求数据
     */
    private void handleActivityListResult(DiscountAreaBean activityListBean){
        if(view !=null ){
            // The view always receives a non-null list here: the data when the code is 15 and the
            // data is present, otherwise a new empty ArrayList.
            if(activityListBean.getCode() == 15){
                List<DiscountAreaBean.DataBean> data = activityListBean.getData();
                if(data !=null){
                    view.setCommunityActivityList(data);
                }else{
                    view.setCommunityActivityList(new ArrayList<DiscountAreaBean.DataBean>());
                }
            }else {
                view.setCommunityActivityList(new ArrayList<DiscountAreaBean.DataBean>());
            }
        }
    }

    /**
     * description：官方推荐 请求结果
     */
    private void handleOfficialListResult(OfficialPostsBean officialPostsBean){
        if(view != null){
            // On code 15, getList() is forwarded as is, without the null-to-empty step the
            // activity section applies. Any other code clears the section with an empty list.
            if(officialPostsBean.getCode() == 15){
                view.setOfficialList(officialPostsBean.getList());
            }else{
                view.setOfficialList(new ArrayList<>());
            }
        }
    }

    /**
     *
     * description：广场 请求结果
     */
    private void handlePlazaListResult(CommunityPlazaBean communityPlazaBean){
        if(view != null){
            // Same rule as the official list: the server data on code 15, and an empty list for
            // any other code.
            if(communityPlazaBean.getCode() == 15) {
                view.setPlazaList(communityPlazaBean.getData());
            }else{
                view.setPlazaList(new ArrayList<CommunityPlazaBean.DataBean>());
            }
        }
    }


    /**
     *
     * description：获取社区用户信息
     */
    public void getCommunityUser(final String action){//action操作类型  init:初始化社区用户信息  click_post:点击发帖获取社区用户信息
        String userId = UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            userId = "";
        }
        // The current user's id is passed as both the user and the target id. An action other than
        // "init" or "click_post" still makes the request, but its successful result is ignored.
        CommunityModul.getInstance().getCommunityUser(userId,userId)
                .retryWhen(new RxJavaRetryWhere())//网络错误重试
                .compose(RxSchedulers.<CommunityMainMyBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityMainMyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityMainMyBean communityMainMyBean) {
                        if(view != null){
                            if(communityMainMyBean != null){
                                if("init".equals(action)){//初始化社区用户信息
                                    if(communityMainMyBean.getCode() ==15){
                                        // The real-name flag is stored globally on UserLoginInfo,
                                        // and it is true only when getRealNameCheck() equals "1".
                                        // Any other value, including null, stores false. A code
                                        // other than 15 during init changes nothing.
                                        UserLoginInfo.getInstance().setRealName("1".equals(communityMainMyBean.getData().getRealNameCheck()));
                                        view.setIsCreator();
                                        view.setEarningsPrompt(communityMainMyBean.getData().getEarnings_last_time());
                                    }
                                }else if("click_post".equals(action)){//点击发帖获取社区用户信息
                                    if(communityMainMyBean.getCode() ==15){
                                        // Success hands the whole profile to the view together
                                        // with true. Any other code sends false with null, so the
                                        // view must not read the data when the flag is false.
                                        view.setCommunityUserInfo(true,communityMainMyBean.getData());
                                        UserLoginInfo.getInstance().setRealName("1".equals(communityMainMyBean.getData().getRealNameCheck()));
                                    }else{
                                        view.setCommunityUserInfo(false,null);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failure reports false with null whatever the action was, so a failed
                        // init also reaches setCommunityUserInfo.
                        if(view != null){
                            view.setCommunityUserInfo(false,null);
                        }
                    }
                });
    }

    /**
     *
     * description：获取社区商城消息
     */
    public void getCommunityIndex(){
        String userId= UserLoginInfo.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            userId = "";
        }
        CommunityModul.getInstance().communityIndex(userId)
                .retryWhen(new RxJavaRetryWhere())//网络错误重试
                .compose(RxSchedulers.<CommunityIndexBean>observableIO2Main())
                .subscribe(new MyRxObserver<CommunityIndexBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CommunityIndexBean communityIndexBean) {
                        if(view != null){
                            if(communityIndexBean != null){
                                // Only a code-15 response updates the mall-new flag. Other codes
                                // and a null bean leave the view as it was.
                                if(communityIndexBean.getCode() ==15){
                                    view.setMallToNew(communityIndexBean.isMallNew());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, ExceptionHandle.ResponeThrowable responeThrowable) {
                        if(view != null){
                            view.setCommunityUserInfo(false,null);
                        }
                    }
                });
    }

    /**
     *
     * description：获取今日热帖成功回调
     */
    private void handleIndexPostsResult(IndexPostsBean bean){
        // The hot tag and hot list are updated only for a non-null bean with code 15. Topic and
        // top posts are forwarded separately, each possibly as null, so the view must accept null
        // for either.
        if(view != null){
            if(bean != null ){
                if(bean.getCode() ==15 ){
                    if(bean.getTopic() != null){
                        view.setTodayHotTag(bean.getTopic());
                    }else{
                        view.setTodayHotTag(null);
                    }
                    if(bean.getTop_posts() !=null){
                        view.setTodayHotList(bean.getTop_posts());
                    }else{
                        view.setTodayHotList(null);
                    }
                }
            }
        }
    }

    /**
     *
     * description：热帖集合 转换为帖子详情集合
     */
    private List<CommunityPostsDetailBean.DataBean> getCommunityPostsDetailBean(List<IndexPostsBean.DataBean> list){
        // Builds a new list with one detail entry per hot post, in input order. The post's id
        // becomes pid and its name becomes content, and the images, video flag and video URL are
        // copied; other detail fields are not set here. An empty input gives an empty list, and a
        // null input throws NullPointerException in the loop.
        List<CommunityPostsDetailBean.DataBean> list1 = new ArrayList<>();
        for(IndexPostsBean.DataBean dataBean : list){
            CommunityPostsDetailBean.DataBean bean = new CommunityPostsDetailBean.DataBean();
            bean.setPid(dataBean.getId());
            bean.setImgs(dataBean.getImgs());
            bean.setContent(dataBean.getName());
            bean.setIs_mv(dataBean.getIs_mv());
            bean.setMv_url(dataBean.getMv_url());
            list1.add(bean);
        }
        return list1;
    }
}
