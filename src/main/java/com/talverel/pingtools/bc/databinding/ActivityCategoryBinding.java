/*
 * Binds the views of the activity_category layout to typed final fields so an activity can reach
 * each one without its own lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves fifteen child views by ID, hands the toolbar view to
 * ToolbarLayoutBinding.bind, and only then calls the private constructor. A missing view ends bind
 * with a NullPointerException naming that view's resource, so an instance exists only when every
 * field is filled. The root must be a RelativeLayout because bind casts it.
 */
package com.talverel.pingtools.bc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talverel.pingtools.bc.R;

public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * The root view that bind cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardDns;

  @NonNull
  public final LinearLayout cardIpcal;

  @NonNull
  public final LinearLayout cardIplocation;

  @NonNull
  public final LinearLayout cardLan;

  @NonNull
  public final LinearLayout cardPing;

  @NonNull
  public final LinearLayout cardPort;

  @NonNull
  public final LinearLayout cardTrace;

  @NonNull
  public final LinearLayout cardWho;

  @NonNull
  public final LinearLayout cardWifiExplore;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  /**
   * Holds a nested binding built from the toolbar view by ToolbarLayoutBinding.bind, so views
   * inside the toolbar are reached through it rather than as fields here.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityCategoryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardDns,
      @NonNull LinearLayout cardIpcal, @NonNull LinearLayout cardIplocation,
      @NonNull LinearLayout cardLan, @NonNull LinearLayout cardPing,
      @NonNull LinearLayout cardPort, @NonNull LinearLayout cardTrace,
      @NonNull LinearLayout cardWho, @NonNull LinearLayout cardWifiExplore,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.cardDns = cardDns;
    this.cardIpcal = cardIpcal;
    this.cardIplocation = cardIplocation;
    this.cardLan = cardLan;
    this.cardPing = cardPing;
    this.cardPort = cardPort;
    this.cardTrace = cardTrace;
    this.cardWho = cardWho;
    this.cardWifiExplore = cardWifiExplore;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent and is left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent, not the
    // layout root, and bind would then search and cast the wrong view; attaching is done by hand
    // just below instead.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.card_dns;
      LinearLayout cardDns = ViewBindings.findChildViewById(rootView, id);
      if (cardDns == null) {
        break missingId;
      }

      id = R.id.card_ipcal;
      LinearLayout cardIpcal = ViewBindings.findChildViewById(rootView, id);
      if (cardIpcal == null) {
        break missingId;
      }

      id = R.id.card_iplocation;
      LinearLayout cardIplocation = ViewBindings.findChildViewById(rootView, id);
      if (cardIplocation == null) {
        break missingId;
      }

      id = R.id.card_lan;
      LinearLayout cardLan = ViewBindings.findChildViewById(rootView, id);
      if (cardLan == null) {
        break missingId;
      }

      id = R.id.card_ping;
      LinearLayout cardPing = ViewBindings.findChildViewById(rootView, id);
      if (cardPing == null) {
        break missingId;
      }

      id = R.id.card_port;
      LinearLayout cardPort = ViewBindings.findChildViewById(rootView, id);
      if (cardPort == null) {
        break missingId;
      }

      id = R.id.card_trace;
      LinearLayout cardTrace = ViewBindings.findChildViewById(rootView, id);
      if (cardTrace == null) {
        break missingId;
      }

      id = R.id.card_who;
      LinearLayout cardWho = ViewBindings.findChildViewById(rootView, id);
      if (cardWho == null) {
        break missingId;
      }

      id = R.id.card_wifi_explore;
      LinearLayout cardWifiExplore = ViewBindings.findChildViewById(rootView, id);
      if (cardWifiExplore == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and then bound, since the toolbar field is a nested binding rather
      // than a widget.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast comes after every lookup, so a missing view is reported before a root of the
      // wrong type would raise a ClassCastException.
      return new ActivityCategoryBinding((RelativeLayout) rootView, cardDns, cardIpcal,
          cardIplocation, cardLan, cardPing, cardPort, cardTrace, cardWho, cardWifiExplore, ll1, ll2,
          ll3, ll4, ll5, binding_toolbar);
    }
    // For example, if card_port is absent but every earlier view is present, id holds
    // R.id.card_port and the message ends with its full name, such as
    // com.talverel.pingtools.bc:id/card_port.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
