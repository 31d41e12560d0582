/*
 * Picks the binding class to build for an inflated layout, and converts between layout tags,
 * layout resource ids and binding-variable names for the data binding library. A call to
 * getDataBinder first turns the layout resource id into a small number from 1 to 65 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag reads "layout/<layout
 * name>_0" before it builds the matching BindingImpl from the given component and view.
 * getLayoutId works the other way through InnerLayoutIdLookup, turning such a tag back into a
 * resource id, and convertBrIdToString reads names out of InnerBrLookup. All three tables are
 * static and filled once by class initializers, so every instance shares them.
 */
package com.project.fotograpp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.project.fotograpp.databinding.ActivityCommentBindingImpl;
import com.project.fotograpp.databinding.ActivityDetailAlbumBindingImpl;
import com.project.fotograpp.databinding.ActivityDetailPhotoUserBindingImpl;
import com.project.fotograpp.databinding.ActivityEditPhotoBindingImpl;
import com.project.fotograpp.databinding.ActivityEditProfileBindingImpl;
import com.project.fotograpp.databinding.ActivityEventBindingImpl;
import com.project.fotograpp.databinding.ActivityExploreBindingImpl;
import com.project.fotograpp.databinding.ActivityFavoriteBindingImpl;
import com.project.fotograpp.databinding.ActivityFindFriendBindingImpl;
import com.project.fotograpp.databinding.ActivityFindsBindingImpl;
import com.project.fotograpp.databinding.ActivityFollowerUserBindingImpl;
import com.project.fotograpp.databinding.ActivityGalleryBindingImpl;
import com.project.fotograpp.databinding.ActivityListPhotoBindingImpl;
import com.project.fotograpp.databinding.ActivityLoginPhoneBindingImpl;
import com.project.fotograpp.databinding.ActivityMyDownloadBindingImpl;
import com.project.fotograpp.databinding.ActivityMyProfileBindingImpl;
import com.project.fotograpp.databinding.ActivityNotificationBindingImpl;
import com.project.fotograpp.databinding.ActivityOtpPhoneBindingImpl;
import com.project.fotograpp.databinding.ActivitySettingBindingImpl;
import com.project.fotograpp.databinding.ActivityShoppingCartBindingImpl;
import com.project.fotograpp.databinding.ActivityTopUpBindingImpl;
import com.project.fotograpp.databinding.ActivityTransactionBindingImpl;
import com.project.fotograpp.databinding.ActivityUploadPhotoBindingImpl;
import com.project.fotograpp.databinding.ActivityUserProfileBindingImpl;
import com.project.fotograpp.databinding.ActivityWithdrawBindingImpl;
import com.project.fotograpp.databinding.DialogChangePasswordBindingImpl;
import com.project.fotograpp.databinding.DialogDataAkunBankBindingImpl;
import com.project.fotograpp.databinding.DialogForgotPasswordBindingImpl;
import com.project.fotograpp.databinding.DialogSavePhotoBindingImpl;
import com.project.fotograpp.databinding.FragmentAddPhotoBindingImpl;
import com.project.fotograpp.databinding.FragmentExploreBindingImpl;
import com.project.fotograpp.databinding.FragmentFindFriendBindingImpl;
import com.project.fotograpp.databinding.FragmentFollowerBindingImpl;
import com.project.fotograpp.databinding.FragmentHomeBindingImpl;
import com.project.fotograpp.databinding.FragmentLoginBindingImpl;
import com.project.fotograpp.databinding.FragmentLoginWithEmailBindingImpl;
import com.project.fotograpp.databinding.FragmentMainBindingImpl;
import com.project.fotograpp.databinding.FragmentMoreBindingImpl;
import com.project.fotograpp.databinding.FragmentMyAlbumBindingImpl;
import com.project.fotograpp.databinding.FragmentNewsBindingImpl;
import com.project.fotograpp.databinding.FragmentPaymentStatusBindingImpl;
import com.project.fotograpp.databinding.FragmentRecentBindingImpl;
import com.project.fotograpp.databinding.FragmentRegisterBindingImpl;
import com.project.fotograpp.databinding.FragmentSoldBindingImpl;
import com.project.fotograpp.databinding.FragmentTopUpMoneyBindingImpl;
import com.project.fotograpp.databinding.FragmentTopUpStatusBindingImpl;
import com.project.fotograpp.databinding.FragmentWithdrawMoneyBindingImpl;
import com.project.fotograpp.databinding.ItemEventBindingImpl;
import com.project.fotograpp.databinding.ItemFollowBindingImpl;
import com.project.fotograpp.databinding.ItemFollowerBindingImpl;
import com.project.fotograpp.databinding.ItemListCommentBindingImpl;
import com.project.fotograpp.databinding.ItemListPhotoBackupBindingImpl;
import com.project.fotograpp.databinding.ItemListPhotoBindingImpl;
import com.project.fotograpp.databinding.ItemMyAlbumBindingImpl;
import com.project.fotograpp.databinding.ItemMyDownloadBindingImpl;
import com.project.fotograpp.databinding.ItemMyFavBindingImpl;
import com.project.fotograpp.databinding.ItemMyPhotoBindingImpl;
import com.project.fotograpp.databinding.ItemNewsBindingImpl;
import com.project.fotograpp.databinding.ItemNotificationBindingImpl;
import com.project.fotograpp.databinding.ItemNotificationDetailBindingImpl;
import com.project.fotograpp.databinding.ItemPaymentStatusBindingImpl;
import com.project.fotograpp.databinding.ItemPaymentTopupBindingImpl;
import com.project.fotograpp.databinding.ItemPaymentTransactionBindingImpl;
import com.project.fotograpp.databinding.ItemSearchBindingImpl;
import com.project.fotograpp.databinding.ItemShoppingCartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 65 layouts appears in three places that must agree: a LAYOUT_ constant with its
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If a layout has a lookup entry but no case, getDataBinder returns null for
 * it. If its tag has no InnerLayoutIdLookup entry, getLayoutId reports 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ numbers are private switch keys, numbered from 1 with no gaps. None is 0, because
   * SparseIntArray.get returns 0 for a key it does not hold and getDataBinder reads 0 as an
   * unknown layout. Two constants with the same value would give the switch a duplicate case
   * label, and the class would not compile.
   */
  private static final int LAYOUT_ACTIVITYCOMMENT = 1;

  private static final int LAYOUT_ACTIVITYDETAILALBUM = 2;

  private static final int LAYOUT_ACTIVITYDETAILPHOTOUSER = 3;

  private static final int LAYOUT_ACTIVITYEDITPHOTO = 4;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 5;

  private static final int LAYOUT_ACTIVITYEVENT = 6;

  private static final int LAYOUT_ACTIVITYEXPLORE = 7;

  private static final int LAYOUT_ACTIVITYFAVORITE = 8;

  private static final int LAYOUT_ACTIVITYFINDFRIEND = 9;

  private static final int LAYOUT_ACTIVITYFINDS = 10;

  private static final int LAYOUT_ACTIVITYFOLLOWERUSER = 11;

  private static final int LAYOUT_ACTIVITYGALLERY = 12;

  private static final int LAYOUT_ACTIVITYLISTPHOTO = 13;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 14;

  private static final int LAYOUT_ACTIVITYMYDOWNLOAD = 15;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 17;

  private static final int LAYOUT_ACTIVITYOTPPHONE = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 20;

  private static final int LAYOUT_ACTIVITYTOPUP = 21;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 22;

  private static final int LAYOUT_ACTIVITYUPLOADPHOTO = 23;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 24;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 25;

  /**
   * Dialog layouts take 26 to 29 and activity layouts took 1 to 25. The numbers follow the sorted
   * order of the layout names, but they mean nothing beyond being distinct and positive.
   */
  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 26;

  private static final int LAYOUT_DIALOGDATAAKUNBANK = 27;

  private static final int LAYOUT_DIALOGFORGOTPASSWORD = 28;

  private static final int LAYOUT_DIALOGSAVEPHOTO = 29;

  /**
   * Fragment layouts take 30 to 47, in the same sorted order as the names.
   */
  private static final int LAYOUT_FRAGMENTADDPHOTO = 30;

  private static final int LAYOUT_FRAGMENTEXPLORE = 31;

  private static final int LAYOUT_FRAGMENTFINDFRIEND = 32;

  private static final int LAYOUT_FRAGMENTFOLLOWER = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTLOGIN = 35;

  private static final int LAYOUT_FRAGMENTLOGINWITHEMAIL = 36;

  private static final int LAYOUT_FRAGMENTMAIN = 37;

  private static final int LAYOUT_FRAGMENTMORE = 38;

  private static final int LAYOUT_FRAGMENTMYALBUM = 39;

  private static final int LAYOUT_FRAGMENTNEWS = 40;

  private static final int LAYOUT_FRAGMENTPAYMENTSTATUS = 41;

  private static final int LAYOUT_FRAGMENTRECENT = 42;

  private static final int LAYOUT_FRAGMENTREGISTER = 43;

  private static final int LAYOUT_FRAGMENTSOLD = 44;

  private static final int LAYOUT_FRAGMENTTOPUPMONEY = 45;

  private static final int LAYOUT_FRAGMENTTOPUPSTATUS = 46;

  private static final int LAYOUT_FRAGMENTWITHDRAWMONEY = 47;

  /**
   * Item layouts take 48 to 65. Within this group item_follow comes before item_follower and
   * item_list_photo before item_list_photo_backup, because a shorter prefix sorts first.
   */
  private static final int LAYOUT_ITEMEVENT = 48;

  private static final int LAYOUT_ITEMFOLLOW = 49;

  private static final int LAYOUT_ITEMFOLLOWER = 50;

  private static final int LAYOUT_ITEMLISTCOMMENT = 51;

  private static final int LAYOUT_ITEMLISTPHOTO = 52;

  private static final int LAYOUT_ITEMLISTPHOTOBACKUP = 53;

  private static final int LAYOUT_ITEMMYALBUM = 54;

  private static final int LAYOUT_ITEMMYDOWNLOAD = 55;

  private static final int LAYOUT_ITEMMYFAV = 56;

  private static final int LAYOUT_ITEMMYPHOTO = 57;

  private static final int LAYOUT_ITEMNEWS = 58;

  private static final int LAYOUT_ITEMNOTIFICATION = 59;

  private static final int LAYOUT_ITEMNOTIFICATIONDETAIL = 60;

  private static final int LAYOUT_ITEMPAYMENTSTATUS = 61;

  private static final int LAYOUT_ITEMPAYMENTTOPUP = 62;

  private static final int LAYOUT_ITEMPAYMENTTRANSACTION = 63;

  private static final int LAYOUT_ITEMSEARCH = 64;

  /**
   * 65 is both the highest key and the number of layouts, which matches the initial capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities only
   * presize the tables and do not cap them.
   */
  private static final int LAYOUT_ITEMSHOPPINGCART = 65;

  /**
   * Keys are the app's R.layout resource ids, whose values are assigned outside this class. This
   * sparse map turns them into the compact LAYOUT_ numbers the switch in getDataBinder uses as
   * case labels.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put pairs a layout resource with its LAYOUT_ constant. For example,
    // R.layout.activity_comment maps to 1, so getDataBinder called with that id enters the
    // LAYOUT_ACTIVITYCOMMENT case. A layout id never put here reads back as 0 and gets no binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_album, LAYOUT_ACTIVITYDETAILALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_photo_user, LAYOUT_ACTIVITYDETAILPHOTOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_photo, LAYOUT_ACTIVITYEDITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore, LAYOUT_ACTIVITYEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_friend, LAYOUT_ACTIVITYFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finds, LAYOUT_ACTIVITYFINDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follower_user, LAYOUT_ACTIVITYFOLLOWERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_photo, LAYOUT_ACTIVITYLISTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_download, LAYOUT_ACTIVITYMYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_phone, LAYOUT_ACTIVITYOTPPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_photo, LAYOUT_ACTIVITYUPLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    // Dialog resources go into the same table and reach the same single-view path as activity
    // resources.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_akun_bank, LAYOUT_DIALOGDATAAKUNBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forgot_password, LAYOUT_DIALOGFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_photo, LAYOUT_DIALOGSAVEPHOTO);
    // Fragment resources map to 30 through 47 here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_photo, LAYOUT_FRAGMENTADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_friend, LAYOUT_FRAGMENTFINDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follower, LAYOUT_FRAGMENTFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_email, LAYOUT_FRAGMENTLOGINWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_album, LAYOUT_FRAGMENTMYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_status, LAYOUT_FRAGMENTPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sold, LAYOUT_FRAGMENTSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_up_money, LAYOUT_FRAGMENTTOPUPMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_up_status, LAYOUT_FRAGMENTTOPUPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_money, LAYOUT_FRAGMENTWITHDRAWMONEY);
    // Item resources map to 48 through 65.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follower, LAYOUT_ITEMFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_comment, LAYOUT_ITEMLISTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_photo, LAYOUT_ITEMLISTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_photo_backup, LAYOUT_ITEMLISTPHOTOBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_album, LAYOUT_ITEMMYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_download, LAYOUT_ITEMMYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_fav, LAYOUT_ITEMMYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_photo, LAYOUT_ITEMMYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_detail, LAYOUT_ITEMNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_status, LAYOUT_ITEMPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_topup, LAYOUT_ITEMPAYMENTTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_transaction, LAYOUT_ITEMPAYMENTTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    // This is the last of the 65 entries. The static block finishes before any instance exists or
    // any static member is used, so getDataBinder never sees a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart, LAYOUT_ITEMSHOPPINGCART);
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks a case, and inside it the
   * view's tag must equal that layout's "layout/<name>_0" string. A match builds the layout's
   * BindingImpl from component and view; any other tag throws IllegalArgumentException naming the
   * layout and the tag received. A layout id with no entry in the lookup returns null without
   * reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any layout id not put in the static block, and the next test
    // treats 0 as no match.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose view has no tag is stopped
      // here with a RuntimeException, instead of reaching a case that would report "Received:
      // null" as an invalid tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals, so the tag must be a String with exactly that text.
      // A tag of another type, a different suffix or another layout's name fails the check.
      switch(localizedLayoutId) {
        // For example, layoutId R.layout.activity_comment gives 1 from the lookup and lands here.
        // A root tagged "layout/activity_comment_0" yields an ActivityCommentBindingImpl, while a
        // tag such as "layout/activity_comment_1" throws with that value in the message.
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          // The throw ends the case, so control never falls through into the next case's check.
          // Every one of the 65 cases has this return-or-throw shape.
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILALBUM: {
          if ("layout/activity_detail_album_0".equals(tag)) {
            return new ActivityDetailAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILPHOTOUSER: {
          if ("layout/activity_detail_photo_user_0".equals(tag)) {
            return new ActivityDetailPhotoUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_photo_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHOTO: {
          if ("layout/activity_edit_photo_0".equals(tag)) {
            return new ActivityEditPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if ("layout/activity_event_0".equals(tag)) {
            return new ActivityEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        // Tags carry the full layout name, so activity_explore here and fragment_explore further
        // down have different strings and never accept each other's views.
        case  LAYOUT_ACTIVITYEXPLORE: {
          if ("layout/activity_explore_0".equals(tag)) {
            return new ActivityExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        // activity_find_friend and activity_finds are separate layouts with separate tags. A view
        // tagged for one but passed with the other's layout id throws instead of being bound to
        // the wrong class.
        case  LAYOUT_ACTIVITYFINDFRIEND: {
          if ("layout/activity_find_friend_0".equals(tag)) {
            return new ActivityFindFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDS: {
          if ("layout/activity_finds_0".equals(tag)) {
            return new ActivityFindsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finds is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWERUSER: {
          if ("layout/activity_follower_user_0".equals(tag)) {
            return new ActivityFollowerUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follower_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTPHOTO: {
          if ("layout/activity_list_photo_0".equals(tag)) {
            return new ActivityListPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDOWNLOAD: {
          if ("layout/activity_my_download_0".equals(tag)) {
            return new ActivityMyDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_download is invalid. Received: " + tag);
        }
        // activity_my_profile and activity_user_profile each build their own binding class.
        // Swapping their layout ids and views ends in the invalid-tag exception.
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPPHONE: {
          if ("layout/activity_otp_phone_0".equals(tag)) {
            return new ActivityOtpPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        // This tag spells top_up with an underscore, as in the layout name. fragment_top_up_money
        // and fragment_top_up_status below use the same spelling.
        case  LAYOUT_ACTIVITYTOPUP: {
          if ("layout/activity_top_up_0".equals(tag)) {
            return new ActivityTopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPHOTO: {
          if ("layout/activity_upload_photo_0".equals(tag)) {
            return new ActivityUploadPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if ("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // Dialog cases follow the same tag rule as the activity cases, with the dialog_ prefix
        // kept in the accepted string.
        case  LAYOUT_DIALOGCHANGEPASSWORD: {
          if ("layout/dialog_change_password_0".equals(tag)) {
            return new DialogChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATAAKUNBANK: {
          if ("layout/dialog_data_akun_bank_0".equals(tag)) {
            return new DialogDataAkunBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_data_akun_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORGOTPASSWORD: {
          if ("layout/dialog_forgot_password_0".equals(tag)) {
            return new DialogForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEPHOTO: {
          if ("layout/dialog_save_photo_0".equals(tag)) {
            return new DialogSavePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_photo is invalid. Received: " + tag);
        }
        // Fragment cases run from 30 to 47. Each requires its fragment_ tag and builds the
        // matching Fragment…BindingImpl.
        case  LAYOUT_FRAGMENTADDPHOTO: {
          if ("layout/fragment_add_photo_0".equals(tag)) {
            return new FragmentAddPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        // fragment_find_friend has its own tag, distinct from activity_find_friend, even though
        // both names end the same way.
        case  LAYOUT_FRAGMENTFINDFRIEND: {
          if ("layout/fragment_find_friend_0".equals(tag)) {
            return new FragmentFindFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWER: {
          if ("layout/fragment_follower_0".equals(tag)) {
            return new FragmentFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWITHEMAIL: {
          if ("layout/fragment_login_with_email_0".equals(tag)) {
            return new FragmentLoginWithEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYALBUM: {
          if ("layout/fragment_my_album_0".equals(tag)) {
            return new FragmentMyAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSTATUS: {
          if ("layout/fragment_payment_status_0".equals(tag)) {
            return new FragmentPaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new FragmentRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOLD: {
          if ("layout/fragment_sold_0".equals(tag)) {
            return new FragmentSoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPUPMONEY: {
          if ("layout/fragment_top_up_money_0".equals(tag)) {
            return new FragmentTopUpMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_up_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPUPSTATUS: {
          if ("layout/fragment_top_up_status_0".equals(tag)) {
            return new FragmentTopUpStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_up_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWMONEY: {
          if ("layout/fragment_withdraw_money_0".equals(tag)) {
            return new FragmentWithdrawMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_money is invalid. Received: " + tag);
        }
        // Item cases run from 48 to 65 and are checked exactly like the screen layouts above.
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        // item_follow and item_follower differ only by the trailing "er". Because equals compares
        // whole strings, "layout/item_follow_0" is not accepted here.
        case  LAYOUT_ITEMFOLLOWER: {
          if ("layout/item_follower_0".equals(tag)) {
            return new ItemFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCOMMENT: {
          if ("layout/item_list_comment_0".equals(tag)) {
            return new ItemListCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTPHOTO: {
          if ("layout/item_list_photo_0".equals(tag)) {
            return new ItemListPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_photo is invalid. Received: " + tag);
        }
        // item_list_photo_backup has its own tag and class next to item_list_photo. A view
        // inflated from one layout and passed with the other's id throws rather than binding.
        case  LAYOUT_ITEMLISTPHOTOBACKUP: {
          if ("layout/item_list_photo_backup_0".equals(tag)) {
            return new ItemListPhotoBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_photo_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYALBUM: {
          if ("layout/item_my_album_0".equals(tag)) {
            return new ItemMyAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDOWNLOAD: {
          if ("layout/item_my_download_0".equals(tag)) {
            return new ItemMyDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFAV: {
          if ("layout/item_my_fav_0".equals(tag)) {
            return new ItemMyFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPHOTO: {
          if ("layout/item_my_photo_0".equals(tag)) {
            return new ItemMyPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONDETAIL: {
          if ("layout/item_notification_detail_0".equals(tag)) {
            return new ItemNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTSTATUS: {
          if ("layout/item_payment_status_0".equals(tag)) {
            return new ItemPaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_status is invalid. Received: " + tag);
        }
        // Here topup is written as one word, unlike activity_top_up, and the tag has to match that
        // spelling exactly.
        case  LAYOUT_ITEMPAYMENTTOPUP: {
          if ("layout/item_payment_topup_0".equals(tag)) {
            return new ItemPaymentTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTTRANSACTION: {
          if ("layout/item_payment_transaction_0".equals(tag)) {
            return new ItemPaymentTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCART: {
          if ("layout/item_shopping_cart_0".equals(tag)) {
            return new ItemShoppingCartBindingImpl(component, view);
          }
          // Last case. With it all 65 values the lookup can return have a case, so the switch has
          // no default.
          throw new IllegalArgumentException("The tag for item_shopping_cart is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case inside the switch either returns or
    // throws.
    return null;
  }

  /**
   * Variant for a binding that spans several root views, with the tag read from the first view
   * only. A null or empty array returns null before any lookup. For a known layout id the first
   * view must carry a tag or a RuntimeException is thrown. The switch holds no cases, so every
   * call that gets past the tag check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-LAYOUT_ translation as the single-view method, so unknown ids
    // give 0 and go straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the rest of the array is not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: returns the layout resource id for a tag string, or 0 for null or an
   * unknown tag. For example, "layout/item_news_0" returns R.layout.item_news, while
   * "layout/item_news_1" or "item_news" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching InnerLayoutIdLookup or triggering its
    // initializer.
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup runs its static block, so the table is filled on
    // the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The missing-entry case is tested before unboxing. Unboxing a null Integer straight to int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id, such as "viewModel" for 17. For an id outside 0 to
   * 18 it returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a freshly made mapper from
   * androidx.databinding.library.baseAdapters. No dependency list is kept between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of bindable names by number. As a nested class it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for 19 entries, ids 0 through 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is "_all". The other names fill 1 to 18 in sorted character order, so names starting
      // with a capital letter, such as "Follow", come before lowercase ones such as "addPhoto".
      sKeys.put(0, "_all");
      sKeys.put(1, "EventViewModel");
      sKeys.put(2, "ExploreViewModel");
      sKeys.put(3, "Follow");
      sKeys.put(4, "FollowingViewModel");
      sKeys.put(5, "HomeViewModel");
      sKeys.put(6, "Main");
      sKeys.put(7, "MyAlbumViewModel");
      sKeys.put(8, "NewsViewModel");
      sKeys.put(9, "NotificationViewModel");
      sKeys.put(10, "ProfileViewModel");
      sKeys.put(11, "addPhoto");
      // Names are case-sensitive. "eventViewModel" at 12 is a separate entry from "EventViewModel"
      // at 1, as "viewModel" at 17 is from "viewmodel" at 18.
      sKeys.put(12, "eventViewModel");
      sKeys.put(13, "loginOption");
      sKeys.put(14, "loginWithEmail");
      sKeys.put(15, "notifViewModel");
      sKeys.put(16, "registrationViewModel");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewmodel");
    }
  }

  /**
   * Maps tag strings back to layout resource ids. It is nested so that its 65 entries are built
   * only when getLayoutId first looks a tag up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the single-view getDataBinder accepts, so each entry mirrors
     * one case there. Values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys. A
     * round trip such as "layout/fragment_home_0" to R.layout.fragment_home to 34 leads back to
     * the FragmentHomeBindingImpl case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every key ends in "_0", the same suffix the switch cases require, so a tag that
      // getLayoutId resolves is also one that getDataBinder accepts for that layout.
      sKeys.put("layout/activity_comment_0", com.project.fotograpp.R.layout.activity_comment);
      sKeys.put("layout/activity_detail_album_0", com.project.fotograpp.R.layout.activity_detail_album);
      sKeys.put("layout/activity_detail_photo_user_0", com.project.fotograpp.R.layout.activity_detail_photo_user);
      sKeys.put("layout/activity_edit_photo_0", com.project.fotograpp.R.layout.activity_edit_photo);
      sKeys.put("layout/activity_edit_profile_0", com.project.fotograpp.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_event_0", com.project.fotograpp.R.layout.activity_event);
      sKeys.put("layout/activity_explore_0", com.project.fotograpp.R.layout.activity_explore);
      sKeys.put("layout/activity_favorite_0", com.project.fotograpp.R.layout.activity_favorite);
      sKeys.put("layout/activity_find_friend_0", com.project.fotograpp.R.layout.activity_find_friend);
      sKeys.put("layout/activity_finds_0", com.project.fotograpp.R.layout.activity_finds);
      sKeys.put("layout/activity_follower_user_0", com.project.fotograpp.R.layout.activity_follower_user);
      sKeys.put("layout/activity_gallery_0", com.project.fotograpp.R.layout.activity_gallery);
      sKeys.put("layout/activity_list_photo_0", com.project.fotograpp.R.layout.activity_list_photo);
      sKeys.put("layout/activity_login_phone_0", com.project.fotograpp.R.layout.activity_login_phone);
      sKeys.put("layout/activity_my_download_0", com.project.fotograpp.R.layout.activity_my_download);
      sKeys.put("layout/activity_my_profile_0", com.project.fotograpp.R.layout.activity_my_profile);
      sKeys.put("layout/activity_notification_0", com.project.fotograpp.R.layout.activity_notification);
      sKeys.put("layout/activity_otp_phone_0", com.project.fotograpp.R.layout.activity_otp_phone);
      sKeys.put("layout/activity_setting_0", com.project.fotograpp.R.layout.activity_setting);
      sKeys.put("layout/activity_shopping_cart_0", com.project.fotograpp.R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_top_up_0", com.project.fotograpp.R.layout.activity_top_up);
      sKeys.put("layout/activity_transaction_0", com.project.fotograpp.R.layout.activity_transaction);
      sKeys.put("layout/activity_upload_photo_0", com.project.fotograpp.R.layout.activity_upload_photo);
      sKeys.put("layout/activity_user_profile_0", com.project.fotograpp.R.layout.activity_user_profile);
      sKeys.put("layout/activity_withdraw_0", com.project.fotograpp.R.layout.activity_withdraw);
      // Dialog tags map to their dialog resources in the same form as the activity tags above.
      sKeys.put("layout/dialog_change_password_0", com.project.fotograpp.R.layout.dialog_change_password);
      sKeys.put("layout/dialog_data_akun_bank_0", com.project.fotograpp.R.layout.dialog_data_akun_bank);
      sKeys.put("layout/dialog_forgot_password_0", com.project.fotograpp.R.layout.dialog_forgot_password);
      sKeys.put("layout/dialog_save_photo_0", com.project.fotograpp.R.layout.dialog_save_photo);
      // Fragment tags start here. Their resource ids correspond to LAYOUT_ values 30 through 47 in
      // the other table.
      sKeys.put("layout/fragment_add_photo_0", com.project.fotograpp.R.layout.fragment_add_photo);
      sKeys.put("layout/fragment_explore_0", com.project.fotograpp.R.layout.fragment_explore);
      sKeys.put("layout/fragment_find_friend_0", com.project.fotograpp.R.layout.fragment_find_friend);
      sKeys.put("layout/fragment_follower_0", com.project.fotograpp.R.layout.fragment_follower);
      sKeys.put("layout/fragment_home_0", com.project.fotograpp.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", com.project.fotograpp.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_with_email_0", com.project.fotograpp.R.layout.fragment_login_with_email);
      sKeys.put("layout/fragment_main_0", com.project.fotograpp.R.layout.fragment_main);
      sKeys.put("layout/fragment_more_0", com.project.fotograpp.R.layout.fragment_more);
      sKeys.put("layout/fragment_my_album_0", com.project.fotograpp.R.layout.fragment_my_album);
      sKeys.put("layout/fragment_news_0", com.project.fotograpp.R.layout.fragment_news);
      sKeys.put("layout/fragment_payment_status_0", com.project.fotograpp.R.layout.fragment_payment_status);
      sKeys.put("layout/fragment_recent_0", com.project.fotograpp.R.layout.fragment_recent);
      sKeys.put("layout/fragment_register_0", com.project.fotograpp.R.layout.fragment_register);
      sKeys.put("layout/fragment_sold_0", com.project.fotograpp.R.layout.fragment_sold);
      sKeys.put("layout/fragment_top_up_money_0", com.project.fotograpp.R.layout.fragment_top_up_money);
      sKeys.put("layout/fragment_top_up_status_0", com.project.fotograpp.R.layout.fragment_top_up_status);
      sKeys.put("layout/fragment_withdraw_money_0", com.project.fotograpp.R.layout.fragment_withdraw_money);
      // Item tags start here. Their resource ids correspond to LAYOUT_ values 48 through 65.
      sKeys.put("layout/item_event_0", com.project.fotograpp.R.layout.item_event);
      sKeys.put("layout/item_follow_0", com.project.fotograpp.R.layout.item_follow);
      sKeys.put("layout/item_follower_0", com.project.fotograpp.R.layout.item_follower);
      sKeys.put("layout/item_list_comment_0", com.project.fotograpp.R.layout.item_list_comment);
      sKeys.put("layout/item_list_photo_0", com.project.fotograpp.R.layout.item_list_photo);
      sKeys.put("layout/item_list_photo_backup_0", com.project.fotograpp.R.layout.item_list_photo_backup);
      sKeys.put("layout/item_my_album_0", com.project.fotograpp.R.layout.item_my_album);
      sKeys.put("layout/item_my_download_0", com.project.fotograpp.R.layout.item_my_download);
      sKeys.put("layout/item_my_fav_0", com.project.fotograpp.R.layout.item_my_fav);
      sKeys.put("layout/item_my_photo_0", com.project.fotograpp.R.layout.item_my_photo);
      sKeys.put("layout/item_news_0", com.project.fotograpp.R.layout.item_news);
      sKeys.put("layout/item_notification_0", com.project.fotograpp.R.layout.item_notification);
      sKeys.put("layout/item_notification_detail_0", com.project.fotograpp.R.layout.item_notification_detail);
      sKeys.put("layout/item_payment_status_0", com.project.fotograpp.R.layout.item_payment_status);
      sKeys.put("layout/item_payment_topup_0", com.project.fotograpp.R.layout.item_payment_topup);
      sKeys.put("layout/item_payment_transaction_0", com.project.fotograpp.R.layout.item_payment_transaction);
      sKeys.put("layout/item_search_0", com.project.fotograpp.R.layout.item_search);
      // Last of the 65 tag entries, matching the 65 cases in the single-view getDataBinder and the
      // capacity given to this map.
      sKeys.put("layout/item_shopping_cart_0", com.project.fotograpp.R.layout.item_shopping_cart);
    }
  }
}
