/*
 * Wires a MyFragment to the views of its inflated layout and later releases them, using
 * ButterKnife's Unbinder contract. The constructor looks up each required id under the given root
 * view, casts it and stores it into the fragment's fields. For clickable views it also keeps its
 * own reference and attaches a listener that forwards the click to the fragment. unbind() reverses
 * this once: it clears the fragment's fields, then detaches and forgets each listener view. The
 * target field is shared by both methods and acts as the bound/unbound flag, so the required order
 * is construct, then unbind exactly once.
 */
package com.evmeza.ui.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmeza.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() tests it for null to reject a second
   * call, and it is the only way unbind() reaches the fragment whose fields it clears.
   */
  private MyFragment target;

  /**
   * Each clickable view is held here as well as in the fragment's typed field. unbind() nulls the
   * fragment's fields first, so it needs these copies to reach the same views and remove their
   * listeners. Views that get no listener have no such field.
   */
  private View tvRealNameClickView;
  private View tvOccupationClickView;
  private View rlMyInfoClickView;
  private View tvNowLoginClickView;
  private View ivInfoDfClickView;
  private View llInvitationClickView;
  private View llWaitJoinClickView;
  private View llUserDepositClickView;
  private View llMyTgClickView;
  private View llMyQbClickView;
  private View llMyDdClickView;
  private View llMyScClickView;
  private View llRzClickView;
  private View llSzClickView;
  private View llUserCommissionsClickView;
  private View llUserPublishedClickView;
  private View llCompanyDepositClickView;
  private View llCompanyCommissionsClickView;
  private View llCompanyPublishedClickView;
  private View llMyCgClickView;

  /**
   * Precondition: source must be the root whose subtree contains every id below. Lookups run top
   * to bottom, and the first missing id or wrong view type throws. That leaves the fields assigned
   * before it set and the rest still null, and it leaves no Unbinder for the caller to clear them
   * with.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
    // only to build the exception message when the id is absent or the view is not an ImageView;
    // it plays no part in the lookup.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_userHead, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    // Scratch variable reused for every clickable view. Each block below reassigns it before use,
    // so no block reads the previous block's view.
    View view;
    // Clickable views go through four steps: find as a plain View, cast into the typed fragment
    // field, keep the untyped reference for unbind(), then attach the listener. The lookup is
    // split from the cast so that one instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_RealName, "field 'tvRealName' and method 'onViewClicked'");
    target.tvRealName = Utils.castView(view, R.id.tv_RealName, "field 'tvRealName'", TextView.class);
    tvRealNameClickView = view;
    // The anonymous listener captures the final target parameter, not this.target. Clearing
    // this.target in unbind() therefore does not cut this reference; only removing the listener at
    // unbind time does. The v passed in is the clicked view, which lets one fragment method serve
    // many views by checking v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Occupation, "field 'tvOccupation' and method 'onViewClicked'");
    target.tvOccupation = Utils.castView(view, R.id.tv_Occupation, "field 'tvOccupation'", TextView.class);
    tvOccupationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info, "field 'rlMyInfo' and method 'onViewClicked'");
    target.rlMyInfo = Utils.castView(view, R.id.rl_my_info, "field 'rlMyInfo'", RelativeLayout.class);
    rlMyInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_login, "field 'tvNowLogin' and method 'onViewClicked'");
    target.tvNowLogin = Utils.castView(view, R.id.tv_now_login, "field 'tvNowLogin'", TextView.class);
    tvNowLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_df, "field 'ivInfoDf' and method 'onViewClicked'");
    target.ivInfoDf = Utils.castView(view, R.id.iv_info_df, "field 'ivInfoDf'", ImageView.class);
    ivInfoDfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlHighlight and tvInvitationNum are bound as fields only and get no listener. unbind() just
    // nulls them and has nothing to detach.
    target.rlHighlight = Utils.findRequiredViewAsType(source, R.id.rl_highlight, "field 'rlHighlight'", RelativeLayout.class);
    target.tvInvitationNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'tvInvitationNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitation, "field 'llInvitation' and method 'onViewClicked'");
    target.llInvitation = Utils.castView(view, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    llInvitationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Count and label views such as this one only receive a field. The clickable container bound
    // right after it handles the taps for that area.
    target.tvWaitJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_join_num, "field 'tvWaitJoinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_join, "field 'llWaitJoin' and method 'onViewClicked'");
    target.llWaitJoin = Utils.castView(view, R.id.ll_wait_join, "field 'llWaitJoin'", LinearLayout.class);
    llWaitJoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserDepositNum = Utils.findRequiredViewAsType(source, R.id.tv_user_deposit_num, "field 'tvUserDepositNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_deposit, "field 'llUserDeposit' and method 'onViewClicked'");
    target.llUserDeposit = Utils.castView(view, R.id.ll_user_deposit, "field 'llUserDeposit'", LinearLayout.class);
    llUserDepositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_tg, "field 'llMyTg' and method 'onViewClicked'");
    target.llMyTg = Utils.castView(view, R.id.ll_my_tg, "field 'llMyTg'", LinearLayout.class);
    llMyTgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_qb, "field 'llMyQb' and method 'onViewClicked'");
    target.llMyQb = Utils.castView(view, R.id.ll_my_qb, "field 'llMyQb'", LinearLayout.class);
    llMyQbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dd, "field 'llMyDd' and method 'onViewClicked'");
    target.llMyDd = Utils.castView(view, R.id.ll_my_dd, "field 'llMyDd'", LinearLayout.class);
    llMyDdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_sc, "field 'llMySc' and method 'onViewClicked'");
    target.llMySc = Utils.castView(view, R.id.ll_my_sc, "field 'llMySc'", LinearLayout.class);
    llMyScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rz, "field 'llRz' and method 'onViewClicked'");
    target.llRz = Utils.castView(view, R.id.ll_rz, "field 'llRz'", LinearLayout.class);
    llRzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llSz follows the same four steps as the other clickable views, but its listener body below
    // differs.
    view = Utils.findRequiredView(source, R.id.ll_sz, "field 'llSz' and method 'onViewClicked'");
    target.llSz = Utils.castView(view, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
    llSzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other listener here, this one calls the no-argument onViewClicked(). The
        // fragment must have that overload, and it is not told which view was tapped. Renaming or
        // removing that overload breaks this line, not the onViewClicked(View) handler.
        target.onViewClicked();
      }
    });
    // llUser and llCompany are bound as plain containers with no listener, so the fragment can
    // reach them directly. Clicks go to the child rows bound after each of them.
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvUserCommissionsNum = Utils.findRequiredViewAsType(source, R.id.tv_user_commissions_num, "field 'tvUserCommissionsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_commissions, "field 'llUserCommissions' and method 'onViewClicked'");
    target.llUserCommissions = Utils.castView(view, R.id.ll_user_commissions, "field 'llUserCommissions'", LinearLayout.class);
    llUserCommissionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserPublishedNum = Utils.findRequiredViewAsType(source, R.id.tv_user_published_num, "field 'tvUserPublishedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_published, "field 'llUserPublished' and method 'onViewClicked'");
    target.llUserPublished = Utils.castView(view, R.id.ll_user_published, "field 'llUserPublished'", LinearLayout.class);
    llUserPublishedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyDepositNum = Utils.findRequiredViewAsType(source, R.id.tv_company_deposit_num, "field 'tvCompanyDepositNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_deposit, "field 'llCompanyDeposit' and method 'onViewClicked'");
    target.llCompanyDeposit = Utils.castView(view, R.id.ll_company_deposit, "field 'llCompanyDeposit'", LinearLayout.class);
    llCompanyDepositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvCompanyCommissionsNum = Utils.findRequiredViewAsType(source, R.id.tv_company_commissions_num, "field 'tvCompanyCommissionsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_commissions, "field 'llCompanyCommissions' and method 'onViewClicked'");
    target.llCompanyCommissions = Utils.castView(view, R.id.ll_company_commissions, "field 'llCompanyCommissions'", LinearLayout.class);
    llCompanyCommissionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyPublishedNum = Utils.findRequiredViewAsType(source, R.id.tv_company_published_num, "field 'tvCompanyPublishedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_published, "field 'llCompanyPublished' and method 'onViewClicked'");
    target.llCompanyPublished = Utils.castView(view, R.id.ll_company_published, "field 'llCompanyPublished'", LinearLayout.class);
    llCompanyPublishedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivBackground and hsView are looked up after most other views. A missing id here throws only
    // after all the earlier fields and listeners have already been set.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.hsView = Utils.findRequiredViewAsType(source, R.id.hs_view, "field 'hsView'", HorizontalScrollView.class);
    // llMyCg is the last clickable view. Its listener is detached last in unbind(), matching this
    // order, although unbind() does not depend on that order.
    view = Utils.findRequiredView(source, R.id.ll_my_cg, "field 'llMyCg' and method 'onViewClicked'");
    target.llMyCg = Utils.castView(view, R.id.ll_my_cg, "field 'llMyCg'", LinearLayout.class);
    llMyCgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the nulling below can go on after this.target is cleared.
    MyFragment target = this.target;
    // A second call finds this.target already null and throws before touching anything. This makes
    // a double unbind fail loudly instead of silently nulling views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line throws, a retry is rejected by the
    // check above.
    this.target = null;

    // After these assignments any use of these fields inside the fragment throws a
    // NullPointerException. Code in MyFragment must not touch them between unbind() and the next
    // binding. The fragment also stops holding on to views from a destroyed layout.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvRealName = null;
    target.tvOccupation = null;
    target.rlMyInfo = null;
    target.tvNowLogin = null;
    target.ivInfoDf = null;
    target.rlHighlight = null;
    target.tvInvitationNum = null;
    target.llInvitation = null;
    target.tvWaitJoinNum = null;
    target.llWaitJoin = null;
    target.tvUserDepositNum = null;
    target.llUserDeposit = null;
    target.llMyTg = null;
    target.llMyQb = null;
    target.llMyDd = null;
    target.llMySc = null;
    target.llRz = null;
    target.llSz = null;
    target.llUser = null;
    target.tvUserCommissionsNum = null;
    target.llUserCommissions = null;
    target.tvUserPublishedNum = null;
    target.llUserPublished = null;
    target.tvCompanyDepositNum = null;
    target.llCompanyDeposit = null;
    target.llCompany = null;
    target.tvCompanyCommissionsNum = null;
    target.llCompanyCommissions = null;
    target.tvCompanyPublishedNum = null;
    target.llCompanyPublished = null;
    target.ivBackground = null;
    target.hsView = null;
    target.llMyCg = null;

    // Each clickable view drops its listener before the reference is forgotten. The listener
    // captures the fragment, so a view that outlives this binding would otherwise keep calling
    // into it and keep it reachable. setOnClickListener(null) on a View removes the listener.
    tvRealNameClickView.setOnClickListener(null);
    tvRealNameClickView = null;
    tvOccupationClickView.setOnClickListener(null);
    tvOccupationClickView = null;
    rlMyInfoClickView.setOnClickListener(null);
    rlMyInfoClickView = null;
    tvNowLoginClickView.setOnClickListener(null);
    tvNowLoginClickView = null;
    ivInfoDfClickView.setOnClickListener(null);
    ivInfoDfClickView = null;
    llInvitationClickView.setOnClickListener(null);
    llInvitationClickView = null;
    llWaitJoinClickView.setOnClickListener(null);
    llWaitJoinClickView = null;
    llUserDepositClickView.setOnClickListener(null);
    llUserDepositClickView = null;
    llMyTgClickView.setOnClickListener(null);
    llMyTgClickView = null;
    llMyQbClickView.setOnClickListener(null);
    llMyQbClickView = null;
    llMyDdClickView.setOnClickListener(null);
    llMyDdClickView = null;
    llMyScClickView.setOnClickListener(null);
    llMyScClickView = null;
    llRzClickView.setOnClickListener(null);
    llRzClickView = null;
    // llSz's listener, the one calling the no-argument overload, is detached like the others.
    llSzClickView.setOnClickListener(null);
    llSzClickView = null;
    llUserCommissionsClickView.setOnClickListener(null);
    llUserCommissionsClickView = null;
    llUserPublishedClickView.setOnClickListener(null);
    llUserPublishedClickView = null;
    llCompanyDepositClickView.setOnClickListener(null);
    llCompanyDepositClickView = null;
    llCompanyCommissionsClickView.setOnClickListener(null);
    llCompanyCommissionsClickView = null;
    llCompanyPublishedClickView.setOnClickListener(null);
    llCompanyPublishedClickView = null;
    // After this last pair, every reference this object held to the fragment or its views is gone.
    // The instance can be dropped, but it cannot be rebound; a new binding needs a new constructor
    // call.
    llMyCgClickView.setOnClickListener(null);
    llMyCgClickView = null;
  }
}
