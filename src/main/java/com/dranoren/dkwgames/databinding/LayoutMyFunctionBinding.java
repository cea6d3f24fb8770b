package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * {@link ViewBinding} 布局文件 {@code layout_my_function} 的实现类。
 *
 * @see ViewBinding
 */
public final class LayoutMyFunctionBinding implements ViewBinding {

    /**
     * 该布局的根视图，即 {@code layout_my_function.xml} 中的根元素。
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ID 为 {@code iv_activities} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivActivities;

    /**
     * ID 为 {@code iv_cdkey} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivCdkey;

    /**
     * ID 为 {@code iv_coupons} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivCoupons;

    /**
     * ID 为 {@code iv_download} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivDownload;

    /**
     * ID 为 {@code iv_feedback} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivFeedback;

    /**
     * ID 为 {@code iv_gift} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivGift;

    /**
     * ID 为 {@code iv_kefu} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivKefu;

    /**
     * ID 为 {@code tv_activities} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvActivities;

    /**
     * ID 为 {@code tv_cdkey} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvCdkey;

    /**
     * ID 为 {@code tv_coupons} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvCoupons;

    /**
     * ID 为 {@code tv_download} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvDownload;

    /**
     * ID 为 {@code tv_download_num} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvDownloadNum;

    /**
     * ID 为 {@code tv_feedback} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvFeedback;

    /**
     * ID 为 {@code tv_gift} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvGift;

    /**
     * ID 为 {@code tv_kefu} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvKefu;

    /**
     * ID 为 {@code v_activities} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vActivities;

    /**
     * ID 为 {@code v_cdkey} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vCdkey;

    /**
     * ID 为 {@code v_coupons} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vCoupons;

    /**
     * ID 为 {@code v_download} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vDownload;

    /**
     * ID 为 {@code v_feedback} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vFeedback;

    /**
     * ID 为 {@code v_gift} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vGift;

    /**
     * ID 为 {@code v_kefu} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vKefu;

    /**
     * 私有构造函数，由 {@code bind} 方法调用。
     * 用于初始化 ViewBinding 实例中的所有视图变量。
     *
     * @param rootView        根视图。
     * @param ivActivities    “活动”图标。
     * @param ivCdkey         “兑换码”图标。
     * @param ivCoupons       “优惠券”图标。
     * @param ivDownload      “下载”图标。
     * @param ivFeedback      “反馈”图标。
     * @param ivGift          “礼物”图标。
     * @param ivKefu          “客服”图标。
     * @param tvActivities    “活动”文本。
     * @param tvCdkey         “兑换码”文本。
     * @param tvCoupons       “优惠券”文本。
     * @param tvDownload      “下载”文本。
     * @param tvDownloadNum   下载数量文本。
     * @param tvFeedback      “反馈”文本。
     * @param tvGift          “礼物”文本。
     * @param tvKefu          “客服”文本。
     * @param vActivities     活动项的视图。
     * @param vCdkey          兑换码项的视图。
     * @param vCoupons        优惠券项的视图。
     * @param vDownload       下载项的视图。
     * @param vFeedback       反馈项的视图。
     * @param vGift           礼物项的视图。
     * @param vKefu           客服项的视图。
     */
    private LayoutMyFunctionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivActivities, @NonNull ImageView ivCdkey,
            @NonNull ImageView ivCoupons, @NonNull ImageView ivDownload,
            @NonNull ImageView ivFeedback, @NonNull ImageView ivGift, @NonNull ImageView ivKefu,
            @NonNull TextView tvActivities, @NonNull TextView tvCdkey, @NonNull TextView tvCoupons,
            @NonNull TextView tvDownload, @NonNull TextView tvDownloadNum,
            @NonNull TextView tvFeedback, @NonNull TextView tvGift, @NonNull TextView tvKefu,
            @NonNull View vActivities, @NonNull View vCdkey, @NonNull View vCoupons,
            @NonNull View vDownload, @NonNull View vFeedback, @NonNull View vGift,
            @NonNull View vKefu) {
        // This only stores references and does no null checks. bind breaks out before reaching
        // here if any child is missing, so every field is non-null once an instance exists.
        this.rootView = rootView;
        this.ivActivities = ivActivities;
        this.ivCdkey = ivCdkey;
        this.ivCoupons = ivCoupons;
        this.ivDownload = ivDownload;
        this.ivFeedback = ivFeedback;
        this.ivGift = ivGift;
        this.ivKefu = ivKefu;
        this.tvActivities = tvActivities;
        this.tvCdkey = tvCdkey;
        this.tvCoupons = tvCoupons;
        this.tvDownload = tvDownload;
        this.tvDownloadNum = tvDownloadNum;
        this.tvFeedback = tvFeedback;
        this.tvGift = tvGift;
        this.tvKefu = tvKefu;
        this.vActivities = vActivities;
        this.vCdkey = vCdkey;
        this.vCoupons = vCoupons;
        this.vDownload = vDownload;
        this.vFeedback = vFeedback;
        this.vGift = vGift;
        this.vKefu = vKefu;
    }

    /**
     * {@inheritDoc}
     *
     * @return 此绑定实例对应的布局的根视图，即 {@link ConstraintLayout}。
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout instance that bind received, on every call.
        return rootView;
    }

    /**
     * 使用提供的 {@link LayoutInflater} 来创建此布局的绑定实例。
     *
     * @param inflater 用于加载 XML 布局的 {@link LayoutInflater}。
     * @return 返回一个新的 {@code LayoutMyFunctionBinding} 实例。
     */
    @NonNull
    public static LayoutMyFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no LayoutParams from its layout_* attributes.
        // A caller that adds it to a container later must supply params, or the container's
        // defaults apply.
        return inflate(inflater, null, false);
    }

    /**
     * 使用提供的 {@link LayoutInflater} 来创建此布局的绑定实例。
     * 如果 {@code attachToParent} 为 {@code true}，则该布局会被添加到 {@code parent} 中。
     *
     * @param inflater       用于加载 XML 布局的 {@link LayoutInflater}。
     * @param parent         如果 {@code attachToParent} 为 {@code true}，则这是新视图的父视图。
     *                       如果为 {@code null}，则不进行父视图连接。
     * @param attachToParent 是否应将新视图作为子视图添加到 {@code parent} 中。
     * @return 返回一个新的 {@code LayoutMyFunctionBinding} 实例。
     */
    @NonNull
    public static LayoutMyFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than parent. parent is still passed so the root's layout attributes become
        // LayoutParams of the parent's type.
        @NonNull View root = inflater.inflate(R.layout.layout_my_function, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. A null parent throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required ID is missing the exception is thrown
        // with the view already added to parent.
        return bind(root);
    }

    /**
     * 将一个已经加载好的布局视图绑定到此绑定类。
     * 如果视图中缺少任何必需的 ID，则会抛出 {@link NullPointerException}。
     *
     * @param rootView 已加载的布局视图。
     * @return 返回一个新的 {@code LayoutMyFunctionBinding} 实例。
     * @throws NullPointerException 如果提供的视图与布局文件不匹配。
     */
    @NonNull
    public static LayoutMyFunctionBinding bind(@NonNull View rootView) {
        // 逐个查找必需的子视图，缺失时跳出代码块并报告缺失的 ID。
        int id;
        // The id variable always holds the ID of the lookup in progress, so each break leaves it
        // on the view that was not found, and the code after the block reports it. Lookups run in
        // declaration order, so only the first missing ID is reported, even when several are
        // absent.
        missingId: {
          id = R.id.iv_activities;
          // findChildViewById searches only the descendants of rootView, not rootView itself. The
          // result is cast to the declared type on assignment, so a view under this ID with a
          // different class throws ClassCastException instead of the missing-view exception.
          ImageView ivActivities = ViewBindings.findChildViewById(rootView, id);
          if (ivActivities == null) {
            break missingId;
          }

          id = R.id.iv_cdkey;
          ImageView ivCdkey = ViewBindings.findChildViewById(rootView, id);
          if (ivCdkey == null) {
            break missingId;
          }

          id = R.id.iv_coupons;
          ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
          if (ivCoupons == null) {
            break missingId;
          }

          id = R.id.iv_download;
          ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
          if (ivDownload == null) {
            break missingId;
          }

          id = R.id.iv_feedback;
          ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
          if (ivFeedback == null) {
            break missingId;
          }

          id = R.id.iv_gift;
          ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
          if (ivGift == null) {
            break missingId;
          }

          id = R.id.iv_kefu;
          ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
          if (ivKefu == null) {
            break missingId;
          }

          id = R.id.tv_activities;
          TextView tvActivities = ViewBindings.findChildViewById(rootView, id);
          if (tvActivities == null) {
            break missingId;
          }

          id = R.id.tv_cdkey;
          TextView tvCdkey = ViewBindings.findChildViewById(rootView, id);
          if (tvCdkey == null) {
            break missingId;
          }

          id = R.id.tv_coupons;
          TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
          if (tvCoupons == null) {
            break missingId;
          }

          id = R.id.tv_download;
          TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
          if (tvDownload == null) {
            break missingId;
          }

          id = R.id.tv_download_num;
          TextView tvDownloadNum = ViewBindings.findChildViewById(rootView, id);
          if (tvDownloadNum == null) {
            break missingId;
          }

          id = R.id.tv_feedback;
          TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
          if (tvFeedback == null) {
            break missingId;
          }

          id = R.id.tv_gift;
          TextView tvGift = ViewBindings.findChildViewById(rootView, id);
          if (tvGift == null) {
            break missingId;
          }

          id = R.id.tv_kefu;
          TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
          if (tvKefu == null) {
            break missingId;
          }

          id = R.id.v_activities;
          View vActivities = ViewBindings.findChildViewById(rootView, id);
          if (vActivities == null) {
            break missingId;
          }

          id = R.id.v_cdkey;
          View vCdkey = ViewBindings.findChildViewById(rootView, id);
          if (vCdkey == null) {
            break missingId;
          }

          id = R.id.v_coupons;
          View vCoupons = ViewBindings.findChildViewById(rootView, id);
          if (vCoupons == null) {
            break missingId;
          }

          id = R.id.v_download;
          View vDownload = ViewBindings.findChildViewById(rootView, id);
          if (vDownload == null) {
            break missingId;
          }

          id = R.id.v_feedback;
          View vFeedback = ViewBindings.findChildViewById(rootView, id);
          if (vFeedback == null) {
            break missingId;
          }

          id = R.id.v_gift;
          View vGift = ViewBindings.findChildViewById(rootView, id);
          if (vGift == null) {
            break missingId;
          }

          id = R.id.v_kefu;
          View vKefu = ViewBindings.findChildViewById(rootView, id);
          if (vKefu == null) {
            break missingId;
          }

          // The root cast happens only after all 22 child lookups succeed. A root that is not a
          // ConstraintLayout throws ClassCastException here, not the missing-view exception.
          return new LayoutMyFunctionBinding((ConstraintLayout) rootView, ivActivities, ivCdkey,
              ivCoupons, ivDownload, ivFeedback, ivGift, ivKefu, tvActivities, tvCdkey, tvCoupons,
              tvDownload, tvDownloadNum, tvFeedback, tvGift, tvKefu, vActivities, vCdkey, vCoupons,
              vDownload, vFeedback, vGift, vKefu);
        }
        // This is reached only through a break. getResourceName turns the int ID into its
        // package:id/name form so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled as NullPointerException, so callers catching by type must
        // catch that, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
