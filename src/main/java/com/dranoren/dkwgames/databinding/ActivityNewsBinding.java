/*
 * Binds the activity_news layout: an included title section wrapped in its own
 * LayoutReturnTitleBinding, a TabLayout and a ViewPager. inflate creates the layout and passes the
 * root to bind, which looks up the three views in that order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.dranoren.dkwgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranoren.dkwgames.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutReturnTitleBinding includeTitle;

  @NonNull
  public final TabLayout tabNews;

  @NonNull
  public final ViewPager vpNews;

  private ActivityNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReturnTitleBinding includeTitle, @NonNull TabLayout tabNews,
      @NonNull ViewPager vpNews) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tabNews = tabNews;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The field keeps this nested binding rather than the raw included view, and it is built
      // only after the include was found.
      LayoutReturnTitleBinding binding_includeTitle = LayoutReturnTitleBinding.bind(includeTitle);

      id = R.id.tab_news;
      TabLayout tabNews = ViewBindings.findChildViewById(rootView, id);
      if (tabNews == null) {
        break missingId;
      }

      id = R.id.vp_news;
      ViewPager vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      return new ActivityNewsBinding((ConstraintLayout) rootView, binding_includeTitle, tabNews,
          vpNews);
    }
    // For example, if include_title and tab_news are found but vp_news is not, id is R.id.vp_news
    // here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
