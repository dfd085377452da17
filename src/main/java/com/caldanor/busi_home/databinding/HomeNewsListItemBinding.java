/*
 * Binds the home_news_list_item layout, a RelativeLayout root, to typed fields for its divider
 * View, two ImageViews, an inner RelativeLayout and two TextViews. Either inflate overload
 * inflates the layout and passes its root to bind. bind checks every required child in a fixed
 * order. It returns a binding only when all of them are present; otherwise it throws, naming the
 * first id that is missing. The root is exposed twice, as rootView and as newsListItem.
 */
package com.caldanor.busi_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldanor.busi_home.R;

public final class HomeNewsListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View homenMsgNewsOfDayLine;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the same view as rootView, because bind assigns the cast root to it rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout newsListItem;

  @NonNull
  public final TextView newsListItemBrowse;

  @NonNull
  public final ImageView newsListItemImg;

  /**
   * Unlike newsListItem, this RelativeLayout is a separate child found by the news_list_item_ll
   * id.
   */
  @NonNull
  public final RelativeLayout newsListItemLl;

  @NonNull
  public final TextView newsListItemTitle;

  public HomeNewsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View homenMsgNewsOfDayLine, @NonNull ImageView img,
      @NonNull RelativeLayout newsListItem, @NonNull TextView newsListItemBrowse,
      @NonNull ImageView newsListItemImg, @NonNull RelativeLayout newsListItemLl,
      @NonNull TextView newsListItemTitle) {
    this.rootView = rootView;
    this.homenMsgNewsOfDayLine = homenMsgNewsOfDayLine;
    this.img = img;
    this.newsListItem = newsListItem;
    this.newsListItemBrowse = newsListItemBrowse;
    this.newsListItemImg = newsListItemImg;
    this.newsListItemLl = newsListItemLl;
    this.newsListItemTitle = newsListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; it is added to the parent afterwards,
    // and only if requested. In that case parent must not be null.
    View root = inflater.inflate(R.layout.home_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id keeps the value
    // of the lookup that failed: a missing news_list_item_img, for example, leaves id equal to
    // R.id.news_list_item_img.
    missingId: {
      id = R.id.homen_msg_news_of_day_line;
      View homenMsgNewsOfDayLine = ViewBindings.findChildViewById(rootView, id);
      if (homenMsgNewsOfDayLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup is needed here because findChildViewById searches only below rootView. The root
      // itself is cast instead, which throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout newsListItem = (RelativeLayout) rootView;

      id = R.id.news_list_item_browse;
      TextView newsListItemBrowse = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemBrowse == null) {
        break missingId;
      }

      id = R.id.news_list_item_img;
      ImageView newsListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemImg == null) {
        break missingId;
      }

      id = R.id.news_list_item_ll;
      RelativeLayout newsListItemLl = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemLl == null) {
        break missingId;
      }

      id = R.id.news_list_item_title;
      TextView newsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTitle == null) {
        break missingId;
      }

      return new HomeNewsListItemBinding((RelativeLayout) rootView, homenMsgNewsOfDayLine, img,
          newsListItem, newsListItemBrowse, newsListItemImg, newsListItemLl, newsListItemTitle);
    }
    // The id is converted to its resource name so the exception message names the missing view,
    // not just a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
