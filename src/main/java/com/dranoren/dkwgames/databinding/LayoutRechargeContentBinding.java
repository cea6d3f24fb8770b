package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * {@link ViewBinding} 布局文件 {@code layout_recharge_content} 的实现类。
 *
 * @see ViewBinding
 */
public final class LayoutRechargeContentBinding implements ViewBinding {

    /**
     * 该布局的根视图，即 {@code SwipeRefreshLayout}。
     * <p>
     * 这是整个布局的最外层容器，提供下拉刷新功能。
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * ID 为 {@code btn_pay} 的 {@link android.widget.Button}。
     */
    @NonNull
    public final Button btnPay;

    /**
     * ID 为 {@code cb_alipay} 的 {@link android.widget.CheckBox}。
     */
    @NonNull
    public final CheckBox cbAlipay;

    /**
     * ID 为 {@code cb_wechat} 的 {@link android.widget.CheckBox}。
     */
    @NonNull
    public final CheckBox cbWechat;

    /**
     * ID 为 {@code cl_alipay} 的 {@link androidx.constraintlayout.widget.ConstraintLayout}。
     */
    @NonNull
    public final ConstraintLayout clAlipay;

    /**
     * ID 为 {@code cl_rebate} 的 {@link androidx.constraintlayout.widget.ConstraintLayout}。
     */
    @NonNull
    public final ConstraintLayout clRebate;

    /**
     * ID 为 {@code cl_top} 的 {@link androidx.constraintlayout.widget.ConstraintLayout}。
     */
    @NonNull
    public final ConstraintLayout clTop;

    /**
     * ID 为 {@code cl_wechat} 的 {@link androidx.constraintlayout.widget.ConstraintLayout}。
     */
    @NonNull
    public final ConstraintLayout clWechat;

    /**
     * ID 为 {@code et_input} 的 {@link androidx.appcompat.widget.AppCompatEditText}。
     */
    @NonNull
    public final AppCompatEditText etInput;

    /**
     * ID 为 {@code iv_alipay} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivAlipay;

    /**
     * ID 为 {@code iv_wechat} 的 {@link android.widget.ImageView}。
     */
    @NonNull
    public final ImageView ivWechat;

    /**
     * ID 为 {@code rv_amount} 的 {@link androidx.recyclerview.widget.RecyclerView}。
     */
    @NonNull
    public final RecyclerView rvAmount;

    /**
     * ID 为 {@code rv_rebate} 的 {@link androidx.recyclerview.widget.RecyclerView}。
     */
    @NonNull
    public final RecyclerView rvRebate;

    /**
     * ID 为 {@code srl} 的 {@link androidx.swiperefreshlayout.widget.SwipeRefreshLayout}。
     * 它与布局的根视图（{@link #rootView}）是同一个实例。
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * ID 为 {@code tv_alipay} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvAlipay;

    /**
     * ID 为 {@code tv_balance} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvBalance;

    /**
     * ID 为 {@code tv_rebate_title} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvRebateTitle;

    /**
     * ID 为 {@code tv_receive} 的 {@link androidx.appcompat.widget.AppCompatTextView}。
     */
    @NonNull
    public final AppCompatTextView tvReceive;

    /**
     * ID 为 {@code tv_rules} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvRules;

    /**
     * ID 为 {@code tv_select_amount_desc} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvSelectAmountDesc;

    /**
     * ID 为 {@code tv_select_type_desc} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvSelectTypeDesc;

    /**
     * ID 为 {@code tv_tips} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvTips;

    /**
     * ID 为 {@code tv_wechat} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvWechat;

    /**
     * ID 为 {@code v_divider_1} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vDivider1;

    /**
     * ID 为 {@code v_divider_2} 的 {@link android.view.View}。
     */
    @NonNull
    public final View vDivider2;

    /**
     * 私有构造函数，由 {@code bind} 方法调用。
     * 用于初始化 ViewBinding 实例中的所有视图变量。
     *
     * @param rootView          根视图 ({@code SwipeRefreshLayout})。
     * @param btnPay            支付按钮。
     * @param cbAlipay          支付宝复选框。
     * @param cbWechat          微信复选框。
     * @param clAlipay          支付宝选项布局。
     * @param clRebate          返利信息布局。
     * @param clTop             顶部布局。
     * @param clWechat          微信选项布局。
     * @param etInput           输入框。
     * @param ivAlipay          支付宝图标。
     * @param ivWechat          微信图标。
     * @param rvAmount          金额列表。
     * @param rvRebate          返利列表。
     * @param srl               再次传递根视图，作为 {@code srl} ID 的实例。
     * @param tvAlipay          支付宝文本。
     * @param tvBalance         余额文本。
     * @param tvRebateTitle     返利标题文本。
     * @param tvReceive         {@code tv_receive} 文本。
     * @param tvRules           规则文本。
     * @param tvSelectAmountDesc “选择金额”描述文本。
     * @param tvSelectTypeDesc  “选择支付方式”描述文本。
     * @param tvTips            提示文本。
     * @param tvWechat          微信文本。
     * @param vDivider1         第一个分割线。
     * @param vDivider2         第二个分割线。
     */
    private LayoutRechargeContentBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull Button btnPay, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat,
            @NonNull ConstraintLayout clAlipay, @NonNull ConstraintLayout clRebate,
            @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clWechat,
            @NonNull AppCompatEditText etInput, @NonNull ImageView ivAlipay,
            @NonNull ImageView ivWechat, @NonNull RecyclerView rvAmount,
            @NonNull RecyclerView rvRebate, @NonNull SwipeRefreshLayout srl,
            @NonNull TextView tvAlipay, @NonNull TextView tvBalance,
            @NonNull TextView tvRebateTitle, @NonNull AppCompatTextView tvReceive,
            @NonNull TextView tvRules, @NonNull TextView tvSelectAmountDesc,
            @NonNull TextView tvSelectTypeDesc, @NonNull TextView tvTips,
            @NonNull TextView tvWechat, @NonNull View vDivider1, @NonNull View vDivider2) {
        // This only stores references and does no null checks. bind breaks out before reaching
        // here if any child is missing. rootView and srl are the same object here.
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.cbAlipay = cbAlipay;
        this.cbWechat = cbWechat;
        this.clAlipay = clAlipay;
        this.clRebate = clRebate;
        this.clTop = clTop;
        this.clWechat = clWechat;
        this.etInput = etInput;
        this.ivAlipay = ivAlipay;
        this.ivWechat = ivWechat;
        this.rvAmount = rvAmount;
        this.rvRebate = rvRebate;
        this.srl = srl;
        this.tvAlipay = tvAlipay;
        this.tvBalance = tvBalance;
        this.tvRebateTitle = tvRebateTitle;
        this.tvReceive = tvReceive;
        this.tvRules = tvRules;
        this.tvSelectAmountDesc = tvSelectAmountDesc;
        this.tvSelectTypeDesc = tvSelectTypeDesc;
        this.tvTips = tvTips;
        this.tvWechat = tvWechat;
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
    }

    /**
     * {@inheritDoc}
     *
     * @return 此绑定实例对应的布局的根视图，即 {@link SwipeRefreshLayout}。
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        // Returns the same SwipeRefreshLayout that is stored in srl, so both give one instance.
        return rootView;
    }

    /**
     * 使用提供的 {@link LayoutInflater} 来创建此布局的绑定实例。
     *
     * @param inflater 用于加载 XML 布局的 {@link LayoutInflater}。
     * @return 返回一个新的 {@code LayoutRechargeContentBinding} 实例。
     */
    @NonNull
    public static LayoutRechargeContentBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return 返回一个新的 {@code LayoutRechargeContentBinding} 实例。
     */
    @NonNull
    public static LayoutRechargeContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than parent. parent is still passed so the root's layout attributes become
        // LayoutParams of the parent's type.
        @NonNull View root = inflater.inflate(R.layout.layout_recharge_content, parent, false);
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
     * @return 返回一个新的 {@code LayoutRechargeContentBinding} 实例。
     * @throws NullPointerException 如果提供的视图与布局文件不匹配。
     */
    @NonNull
    public static LayoutRechargeContentBinding bind(@NonNull View rootView) {
        // 逐个查找必需的子视图，缺失时跳出代码块并报告缺失的 ID。
        int id;
        // The id variable always holds the ID of the lookup in progress, so each break leaves it
        // on the view that was not found, and the code after the block reports it. Only the first
        // missing ID in declaration order is reported, even when several are absent.
        missingId: {
          id = R.id.btn_pay;
          // findChildViewById searches only the descendants of rootView. The result is cast to the
          // declared type on assignment, so a view under this ID with a different class throws
          // ClassCastException instead of the missing-view exception.
          Button btnPay = ViewBindings.findChildViewById(rootView, id);
          if (btnPay == null) {
            break missingId;
          }

          id = R.id.cb_alipay;
          CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
          if (cbAlipay == null) {
            break missingId;
          }

          id = R.id.cb_wechat;
          CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
          if (cbWechat == null) {
            break missingId;
          }

          id = R.id.cl_alipay;
          ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
          if (clAlipay == null) {
            break missingId;
          }

          id = R.id.cl_rebate;
          ConstraintLayout clRebate = ViewBindings.findChildViewById(rootView, id);
          if (clRebate == null) {
            break missingId;
          }

          id = R.id.cl_top;
          ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
          if (clTop == null) {
            break missingId;
          }

          id = R.id.cl_wechat;
          ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
          if (clWechat == null) {
            break missingId;
          }

          id = R.id.et_input;
          // The declared type is AppCompatEditText, so a plain EditText under et_input fails the
          // cast on assignment.
          AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
          if (etInput == null) {
            break missingId;
          }

          id = R.id.iv_alipay;
          ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
          if (ivAlipay == null) {
            break missingId;
          }

          id = R.id.iv_wechat;
          ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
          if (ivWechat == null) {
            break missingId;
          }

          id = R.id.rv_amount;
          RecyclerView rvAmount = ViewBindings.findChildViewById(rootView, id);
          if (rvAmount == null) {
            break missingId;
          }

          id = R.id.rv_rebate;
          RecyclerView rvRebate = ViewBindings.findChildViewById(rootView, id);
          if (rvRebate == null) {
            break missingId;
          }

          // srl is not looked up because it is the root itself, and findChildViewById never
          // matches the root. A root that is not a SwipeRefreshLayout throws ClassCastException
          // here, after the first 12 lookups have already succeeded.
          SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

          id = R.id.tv_alipay;
          TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
          if (tvAlipay == null) {
            break missingId;
          }

          id = R.id.tv_balance;
          TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
          if (tvBalance == null) {
            break missingId;
          }

          id = R.id.tv_rebate_title;
          TextView tvRebateTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvRebateTitle == null) {
            break missingId;
          }

          id = R.id.tv_receive;
          // The declared type is AppCompatTextView, so a plain TextView under tv_receive fails the
          // cast on assignment.
          AppCompatTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
          if (tvReceive == null) {
            break missingId;
          }

          id = R.id.tv_rules;
          TextView tvRules = ViewBindings.findChildViewById(rootView, id);
          if (tvRules == null) {
            break missingId;
          }

          id = R.id.tv_select_amount_desc;
          TextView tvSelectAmountDesc = ViewBindings.findChildViewById(rootView, id);
          if (tvSelectAmountDesc == null) {
            break missingId;
          }

          id = R.id.tv_select_type_desc;
          TextView tvSelectTypeDesc = ViewBindings.findChildViewById(rootView, id);
          if (tvSelectTypeDesc == null) {
            break missingId;
          }

          id = R.id.tv_tips;
          TextView tvTips = ViewBindings.findChildViewById(rootView, id);
          if (tvTips == null) {
            break missingId;
          }

          id = R.id.tv_wechat;
          TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
          if (tvWechat == null) {
            break missingId;
          }

          id = R.id.v_divider_1;
          View vDivider1 = ViewBindings.findChildViewById(rootView, id);
          if (vDivider1 == null) {
            break missingId;
          }

          id = R.id.v_divider_2;
          View vDivider2 = ViewBindings.findChildViewById(rootView, id);
          if (vDivider2 == null) {
            break missingId;
          }

          // This is reached only after all 23 child lookups succeed. rootView is passed both as
          // the root and as srl, so getRoot() and srl always match.
          return new LayoutRechargeContentBinding((SwipeRefreshLayout) rootView, btnPay, cbAlipay,
              cbWechat, clAlipay, clRebate, clTop, clWechat, etInput, ivAlipay, ivWechat, rvAmount,
              rvRebate, srl, tvAlipay, tvBalance, tvRebateTitle, tvReceive, tvRules,
              tvSelectAmountDesc, tvSelectTypeDesc, tvTips, tvWechat, vDivider1, vDivider2);
        }
        // This is reached only through a break. getResourceName turns the int ID into its
        // package:id/name form so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled as NullPointerException, so callers catching by type must
        // catch that, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
