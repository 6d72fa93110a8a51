/*
 * Binds a music list row: an icon, a nested RelativeLayout and a name text view under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds the three children by id in
 * field order, stops at the first missing one and throws with its resource name, and otherwise
 * stores all of them through the private constructor.
 */
package com.dortabex.sleep.databinding;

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

import com.dortabex.sleep.R;

public final class ListItemMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMusicIcon;

  /**
   * A nested layout found by id, a different object from rootView, which bind gets by casting
   * instead.
   */
  @NonNull
  public final RelativeLayout rlMusicBg;

  @NonNull
  public final TextView tvMusicName;

  private ListItemMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMusicIcon,
      @NonNull RelativeLayout rlMusicBg, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivMusicIcon = ivMusicIcon;
    this.rlMusicBg = rlMusicBg;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_music_icon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so this id must be on a descendant even though
      // the root is also a RelativeLayout.
      id = R.id.rl_music_bg;
      RelativeLayout rlMusicBg = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicBg == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ListItemMusicBinding((RelativeLayout) rootView, ivMusicIcon, rlMusicBg,
          tvMusicName);
    }
    // The id left by the failed lookup becomes a package:type/entry name, for example one ending
    // in id/tv_music_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
