/*
 * Wraps the fragment_music_list layout, whose root is itself a RecyclerView, so there are no child
 * lookups. inflate passes the new root to bind, which casts it and stores it in both fields.
 */
package com.dortabex.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortabex.sleep.R;

public final class FragmentMusicListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Holds the same object as rootView, so getRoot and rvMusicList give one RecyclerView instance.
   */
  @NonNull
  public final RecyclerView rvMusicList;

  private FragmentMusicListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMusicList) {
    this.rootView = rootView;
    this.rvMusicList = rvMusicList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicListBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", before the cast below could be
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a RecyclerView, this cast throws ClassCastException.
    RecyclerView rvMusicList = (RecyclerView) rootView;

    return new FragmentMusicListBinding((RecyclerView) rootView, rvMusicList);
  }
}
