package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoren.dkwgames.R;

/**
 * {@link ViewBinding} 布局文件 {@code layout_recomload_game} 的实现类。
 *
 * @see ViewBinding
 */
public final class LayoutRecomloadGameBinding implements ViewBinding {

    /**
     * 该布局的根视图，即 {@code LinearLayout}。
     * <p>
     * 这个是整个 {@code layout_recomload_game.xml} 布局文件的顶级容器。
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ID 为 {@code ll_game_recommend} 的 {@link android.widget.LinearLayout}。
     * 它与布局的根视图（{@link #rootView}）是同一个实例。
     */
    @NonNull
    public final LinearLayout llGameRecommend;

    /**
     * ID 为 {@code rc_gdt_recom_game} 的 {@link androidx.recyclerview.widget.RecyclerView}。
     */
    @NonNull
    public final RecyclerView rcGdtRecomGame;

    /**
     * ID 为 {@code tv_gdt_recom_title} 的 {@link android.widget.TextView}。
     */
    @NonNull
    public final TextView tvGdtRecomTitle;

    /**
     * 私有构造函数，由 {@code bind} 方法调用。
     * 用于初始化 ViewBinding 实例中持有的所有视图变量。
     *
     * @param rootView         根视图 {@link LinearLayout}。
     * @param llGameRecommend  游戏推荐的容器布局。
     * @param rcGdtRecomGame   用于展示游戏列表的 {@link RecyclerView}。
     * @param tvGdtRecomTitle  推荐区域的标题 {@link TextView}。
     */
    private LayoutRecomloadGameBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGameRecommend, @NonNull RecyclerView rcGdtRecomGame,
            @NonNull TextView tvGdtRecomTitle) {
        // This only stores references. rootView and llGameRecommend are the same LinearLayout
        // here.
        this.rootView = rootView;
        this.llGameRecommend = llGameRecommend;
        this.rcGdtRecomGame = rcGdtRecomGame;
        this.tvGdtRecomTitle = tvGdtRecomTitle;
    }

    /**
     * {@inheritDoc}
     *
     * @return 此绑定实例对应的布局的根视图，即 {@link LinearLayout}。
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 使用提供的 {@link LayoutInflater} 来创建此布局的绑定实例。
     *
     * @param inflater 用于加载 XML 布局的 {@link LayoutInflater}。
     * @return 返回一个新的 {@code LayoutRecomloadGameBinding} 实例。
     */
    @NonNull
    public static LayoutRecomloadGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 使用提供的 {@link LayoutInflater} 来创建此布局的绑定实例。
     * 如果 {@code attachToParent} 为 {@code true}，则加载的视图会被附加到 {@code parent} 对象上。
     *
     * @param inflater       用于加载 XML 布局的 {@link LayoutInflater}。
     * @param parent         如果 {@code attachToParent} 为 {@code true}，则这是新视图的父视图。
     *                       如果为 {@code null}，则视图不会被附加到任何父视图上。
     * @param attachToParent 是否应将加载的视图作为子视图添加到 {@code parent} 中。
     * @return 返回一个新的 {@code LayoutRecomloadGameBinding} 实例。
     */
    @NonNull
    public static LayoutRecomloadGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root, which bind needs.
        // parent still supplies the LayoutParams type.
        @NonNull View root = inflater.inflate(R.layout.layout_recomload_game, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. Otherwise this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 将一个已经加载好的布局视图绑定到此绑定类。
     * 如果视图中缺少任何必需的 ID，则会抛出 {@link NullPointerException}。
     *
     * @param rootView 已加载的布局视图。
     * @return 返回一个新的 {@code LayoutRecomloadGameBinding} 实例。
     * @throws NullPointerException 如果提供的视图与布局文件不匹配，则抛出此异常。
     */
    @NonNull
    public static LayoutRecomloadGameBinding bind(@NonNull View rootView) {
        // 逐个查找必需的子视图，缺失时跳出代码块并报告缺失的 ID。
        int id;
        // id is read only after a break, and every break follows an assignment, which satisfies
        // definite assignment. id always names the lookup that failed.
        missingId: {
          // llGameRecommend is the root itself, since findChildViewById never matches the root.
          // The cast comes before any lookup, so a wrong root type throws ClassCastException
          // before any missing ID can be reported.
          LinearLayout llGameRecommend = (LinearLayout) rootView;

          id = R.id.rc_gdt_recom_game;
          // The result is cast to the declared type on assignment, so a view under this ID with
          // another class throws ClassCastException.
          RecyclerView rcGdtRecomGame = ViewBindings.findChildViewById(rootView, id);
          if (rcGdtRecomGame == null) {
            break missingId;
          }

          id = R.id.tv_gdt_recom_title;
          TextView tvGdtRecomTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvGdtRecomTitle == null) {
            break missingId;
          }

          return new LayoutRecomloadGameBinding((LinearLayout) rootView, llGameRecommend,
              rcGdtRecomGame, tvGdtRecomTitle);
        }
        // This is reached only through a break. The message names the first missing ID in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
