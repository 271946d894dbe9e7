/*
 * Binds the games layout's root LinearLayout and its four child views: two unit views, a tab strip
 * and a pager. inflate builds the layout and then passes it to bind. bind looks up each child by
 * id in a fixed order and stops at the first one that is missing. The layout must contain all four
 * views for a binding to exist.
 */
package ma;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.selmenix.common.omadaviews.SelmenixUnitView;
import com.selmenix.squad.R;

/**
 * View binding of layout/games.
 */
public final class GamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelmenixUnitView coinsView;

  @NonNull
  public final SelmenixUnitView counterView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private GamesBinding(@NonNull LinearLayout rootView, @NonNull SelmenixUnitView coinsView, @NonNull SelmenixUnitView counterView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coinsView = coinsView;
    this.counterView = counterView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; a true attachToParent then
    // needs a non-null parent to add the root to.
    View root = inflater.inflate(R.layout.games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, skipping the
    // constructor.
    missingId: {
      id = R.id.coins_view;
      SelmenixUnitView coinsView = ViewBindings.findChildViewById(rootView, id);
      if (coinsView == null) {
        break missingId;
      }

      id = R.id.counter_view;
      SelmenixUnitView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new GamesBinding((LinearLayout) rootView, coinsView, counterView, tabLayout, viewPager);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
