/*
 * Turns an inflated view plus a layout resource id into the matching binding object for this app's
 * data-bound layouts, and answers the reverse and naming lookups the data binding runtime asks of
 * a mapper. A static SparseIntArray first reduces each R.layout id to a dense internal number from
 * 1 to 55. getDataBinder switches on that number, checks the root view's tag string against the
 * expected layout path and constructs the concrete binding class. getLayoutId runs the other way,
 * from tag string to R.layout id, through a HashMap held in a nested class, and
 * convertBrIdToString names the eight bindable property ids from a second nested class.
 * collectDependencies returns two more mappers for the runtime to consult alongside this one, and
 * all tables are filled once in static initializers and only read afterwards.
 */
package com.eltezo.businessweek.reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltezo.businessweek.reader.databinding.ActivityBillingBindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityBillingCoinBindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityMain2BindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityMainBindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityMediaPickerBindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityPodcastAlbumBindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityScannerBindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityShowPdfBindingImpl;
import com.eltezo.businessweek.reader.databinding.ActivityShowPdfBindingLandImpl;
import com.eltezo.businessweek.reader.databinding.ActivityWebBindingImpl;
import com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBindingImpl;
import com.eltezo.businessweek.reader.databinding.DialogMediaPickerMenuBindingImpl;
import com.eltezo.businessweek.reader.databinding.DialogRedeemBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentBaseContainerBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentBillingCoinBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentBillingCoinDetailBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentBillingCompletedBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentBillingRestoreLoginCompletedBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentBillingSubscribeBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentIndexBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentMyBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentOperationBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentPodcastAlbumBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentPodcastBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentPodcastPlayerBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentPrimeBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentShareDialogBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSecondBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSettingBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelSpeedSettingBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioControlPanelVoiceSettingBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlayerBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlayerSecondBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentTtsAudioPlaylistBindingImpl;
import com.eltezo.businessweek.reader.databinding.FragmentWebBindingImpl;
import com.eltezo.businessweek.reader.databinding.IncludeActionBarGeneralBindingImpl;
import com.eltezo.businessweek.reader.databinding.IncludeActionBarPlayBindingImpl;
import com.eltezo.businessweek.reader.databinding.IncludeActionBarSearchBindingImpl;
import com.eltezo.businessweek.reader.databinding.IncludePlayBarBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemMediaPickerFileBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemPodcastAlbumBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemPodcastPlayerBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemPurchaseCoinBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemPurchaseProductBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemPurchaseSubTitleBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemPurchaseTitleBindingImpl;
import com.eltezo.businessweek.reader.databinding.ItemShareBindingImpl;
import com.eltezo.businessweek.reader.databinding.LayoutPdfToolbarBindingImpl;
import com.eltezo.businessweek.reader.databinding.LayoutPlayerBarBindingImpl;
import com.eltezo.businessweek.reader.databinding.LayoutPurchaseCoinBestBindingImpl;
import com.eltezo.businessweek.reader.databinding.LayoutQrcodeToolbarBindingImpl;
import com.eltezo.businessweek.reader.databinding.LayoutToolbarBillingCoinBindingImpl;
import com.eltezo.businessweek.reader.databinding.ListOperationBindingImpl;
import com.eltezo.businessweek.reader.databinding.TabTtsAudioPlayerBindingImpl;
import com.eltezo.businessweek.reader.databinding.TtsAudioPlaylistItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with no instance fields: every method either
 * reads the static tables or builds a new binding, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 55 with no gaps and no zero. Zero is reserved because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as an
   * unknown layout. A new layout needs a constant here, a put in the static block, a switch case
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBILLING = 1;

  private static final int LAYOUT_ACTIVITYBILLINGCOIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN2 = 4;

  private static final int LAYOUT_ACTIVITYMEDIAPICKER = 5;

  private static final int LAYOUT_ACTIVITYPODCASTALBUM = 6;

  private static final int LAYOUT_ACTIVITYSCANNER = 7;

  /**
   * A single number covers activity_show_pdf even though two binding classes exist for it; the
   * portrait and landscape variants are told apart later by tag, not by this constant.
   */
  private static final int LAYOUT_ACTIVITYSHOWPDF = 8;

  private static final int LAYOUT_ACTIVITYWEB = 9;

  private static final int LAYOUT_COMPONENTTTSAUDIOPLAYER = 10;

  private static final int LAYOUT_DIALOGMEDIAPICKERMENU = 11;

  private static final int LAYOUT_DIALOGREDEEM = 12;

  private static final int LAYOUT_FRAGMENTBASECONTAINER = 13;

  private static final int LAYOUT_FRAGMENTBILLINGCOIN = 14;

  private static final int LAYOUT_FRAGMENTBILLINGCOINDETAIL = 15;

  private static final int LAYOUT_FRAGMENTBILLINGCOMPLETED = 16;

  private static final int LAYOUT_FRAGMENTBILLINGRESTORELOGINCOMPLETED = 17;

  private static final int LAYOUT_FRAGMENTBILLINGSUBSCRIBE = 18;

  /**
   * Numbering follows alphabetical order of layout file name, so fragment_index lands at 19
   * between the billing fragments and fragment_my; the order carries no meaning beyond keeping
   * every value unique.
   */
  private static final int LAYOUT_FRAGMENTINDEX = 19;

  private static final int LAYOUT_FRAGMENTMY = 20;

  private static final int LAYOUT_FRAGMENTOPERATION = 21;

  private static final int LAYOUT_FRAGMENTPODCAST = 22;

  private static final int LAYOUT_FRAGMENTPODCASTALBUM = 23;

  private static final int LAYOUT_FRAGMENTPODCASTPLAYER = 24;

  private static final int LAYOUT_FRAGMENTPRIME = 25;

  private static final int LAYOUT_FRAGMENTSHAREDIALOG = 26;

  /**
   * Numbers 27 to 34 are the eight tts audio fragment layouts, adjacent only because their names
   * sort together.
   */
  private static final int LAYOUT_FRAGMENTTTSAUDIOCONTROLPANEL = 27;

  private static final int LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSECOND = 28;

  private static final int LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSETTING = 29;

  private static final int LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSPEEDSETTING = 30;

  private static final int LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELVOICESETTING = 31;

  private static final int LAYOUT_FRAGMENTTTSAUDIOPLAYER = 32;

  private static final int LAYOUT_FRAGMENTTTSAUDIOPLAYERSECOND = 33;

  private static final int LAYOUT_FRAGMENTTTSAUDIOPLAYLIST = 34;

  /**
   * fragment_web, 35, is the last fragment number; activity_web at 9 is a separate layout with its
   * own tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTWEB = 35;

  private static final int LAYOUT_INCLUDEACTIONBARGENERAL = 36;

  private static final int LAYOUT_INCLUDEACTIONBARPLAY = 37;

  private static final int LAYOUT_INCLUDEACTIONBARSEARCH = 38;

  private static final int LAYOUT_INCLUDEPLAYBAR = 39;

  private static final int LAYOUT_ITEMMEDIAPICKERFILE = 40;

  private static final int LAYOUT_ITEMPODCASTALBUM = 41;

  private static final int LAYOUT_ITEMPODCASTPLAYER = 42;

  private static final int LAYOUT_ITEMPURCHASECOIN = 43;

  private static final int LAYOUT_ITEMPURCHASEPRODUCT = 44;

  private static final int LAYOUT_ITEMPURCHASESUBTITLE = 45;

  private static final int LAYOUT_ITEMPURCHASETITLE = 46;

  private static final int LAYOUT_ITEMSHARE = 47;

  private static final int LAYOUT_LAYOUTPDFTOOLBAR = 48;

  private static final int LAYOUT_LAYOUTPLAYERBAR = 49;

  private static final int LAYOUT_LAYOUTPURCHASECOINBEST = 50;

  private static final int LAYOUT_LAYOUTQRCODETOOLBAR = 51;

  private static final int LAYOUT_LAYOUTTOOLBARBILLINGCOIN = 52;

  /**
   * list_operation, 53, and fragment_operation, 21, are distinct layouts that share a word in
   * their names; each has its own tag and class.
   */
  private static final int LAYOUT_LISTOPERATION = 53;

  private static final int LAYOUT_TABTTSAUDIOPLAYER = 54;

  /**
   * 55 is the largest number and equals both the SparseIntArray capacity on the next line and the
   * count of puts in the static block.
   */
  private static final int LAYOUT_TTSAUDIOPLAYLISTITEM = 55;

  /**
   * Keys are R.layout resource ids, which are assigned by the resource build and are not
   * contiguous, so a sparse array searched by key maps them onto the dense 1 to 55 range the
   * switch needs. The initial capacity of 55 lets every put fit without the backing arrays
   * growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs one R.layout id with its internal number. A layout missing here makes
    // getDataBinder return null for it even if a switch case exists, and a repeated R.layout key
    // would keep only the number written last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
    // The puts use the named constants rather than literals, so renumbering a constant above moves
    // this mapping and its switch case together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_coin, LAYOUT_ACTIVITYBILLINGCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_picker, LAYOUT_ACTIVITYMEDIAPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_podcast_album, LAYOUT_ACTIVITYPODCASTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    // One entry for activity_show_pdf serves both the layout and layout-land variants, because
    // both tags resolve to the single R.layout.activity_show_pdf id, as InnerLayoutIdLookup shows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_pdf, LAYOUT_ACTIVITYSHOWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_tts_audio_player, LAYOUT_COMPONENTTTSAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_media_picker_menu, LAYOUT_DIALOGMEDIAPICKERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redeem, LAYOUT_DIALOGREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_container, LAYOUT_FRAGMENTBASECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_coin, LAYOUT_FRAGMENTBILLINGCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_coin_detail, LAYOUT_FRAGMENTBILLINGCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_completed, LAYOUT_FRAGMENTBILLINGCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_restore_login_completed, LAYOUT_FRAGMENTBILLINGRESTORELOGINCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_subscribe, LAYOUT_FRAGMENTBILLINGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index, LAYOUT_FRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation, LAYOUT_FRAGMENTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast, LAYOUT_FRAGMENTPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_album, LAYOUT_FRAGMENTPODCASTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_player, LAYOUT_FRAGMENTPODCASTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prime, LAYOUT_FRAGMENTPRIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_dialog, LAYOUT_FRAGMENTSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_control_panel, LAYOUT_FRAGMENTTTSAUDIOCONTROLPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_control_panel_second, LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_control_panel_setting, LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_control_panel_speed_setting, LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSPEEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_control_panel_voice_setting, LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_player, LAYOUT_FRAGMENTTTSAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_player_second, LAYOUT_FRAGMENTTTSAUDIOPLAYERSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tts_audio_playlist, LAYOUT_FRAGMENTTTSAUDIOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    // From here the puts map the include, item, toolbar, list and tab layouts to 36 through 55, in
    // the same order as the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_action_bar_general, LAYOUT_INCLUDEACTIONBARGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_action_bar_play, LAYOUT_INCLUDEACTIONBARPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_action_bar_search, LAYOUT_INCLUDEACTIONBARSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_play_bar, LAYOUT_INCLUDEPLAYBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_picker_file, LAYOUT_ITEMMEDIAPICKERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcast_album, LAYOUT_ITEMPODCASTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcast_player, LAYOUT_ITEMPODCASTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_coin, LAYOUT_ITEMPURCHASECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_product, LAYOUT_ITEMPURCHASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_sub_title, LAYOUT_ITEMPURCHASESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_title, LAYOUT_ITEMPURCHASETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdf_toolbar, LAYOUT_LAYOUTPDFTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_bar, LAYOUT_LAYOUTPLAYERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchase_coin_best, LAYOUT_LAYOUTPURCHASECOINBEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_qrcode_toolbar, LAYOUT_LAYOUTQRCODETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_billing_coin, LAYOUT_LAYOUTTOOLBARBILLINGCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_operation, LAYOUT_LISTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_tts_audio_player, LAYOUT_TABTTSAUDIOPLAYER);
    // Last entry, number 55; the static block runs once when the class is initialised, before any
    // getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tts_audio_playlist_item, LAYOUT_TTSAUDIOPLAYLISTITEM);
  }

  /**
   * Builds the binding for a single root view. Trace: for layoutId R.layout.activity_web the
   * lookup yields 9, the tag must then equal layout/activity_web_0, and an ActivityWebBindingImpl
   * is returned; a layout id outside this table yields 0 and the method returns null without
   * touching the view. A known layout with no tag gives RuntimeException, and a known layout with
   * the wrong tag gives IllegalArgumentException naming the layout and echoing the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, SparseIntArray's default, which is why internal numbers
    // start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guarding on a positive number skips the tag check entirely for layouts outside this table,
    // so a view from a layout this class does not list never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. It is compared with String.equals, so a
      // tag object that is not a String fails every comparison and reaches the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A null tag cannot match any expected path, so it is rejected up front with a
      // RuntimeException rather than falling into a case's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag to layout/<name>_0, build that layout's
      // binding on a match, otherwise throw. Each case either returns or throws, so none falls
      // through, and there is no default branch; the lookup can only produce the numbers 1 to 55
      // put above, and each of those has a case here.
      switch(localizedLayoutId) {
        // Tag check for number 1: a view passed with R.layout.activity_billing but carrying
        // layout/activity_billing_coin_0 does not match and throws, so a binding class is never
        // handed the root view of another layout.
        case  LAYOUT_ACTIVITYBILLING: {
          if ("layout/activity_billing_0".equals(tag)) {
            return new ActivityBillingBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, which calls the tag's
          // toString, so a non-String tag object is shown in the message as well.
          throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLINGCOIN: {
          if ("layout/activity_billing_coin_0".equals(tag)) {
            return new ActivityBillingCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billing_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main2 has its own tag and binding class; a view tagged layout/activity_main_0
        // passed with R.layout.activity_main2 throws instead of being bound as activity_main.
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPICKER: {
          if ("layout/activity_media_picker_0".equals(tag)) {
            return new ActivityMediaPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPODCASTALBUM: {
          if ("layout/activity_podcast_album_0".equals(tag)) {
            return new ActivityPodcastAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_podcast_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        // Number 8 is the only case with two accepted tags, and the folder prefix of the tag
        // decides which binding class is built.
        case  LAYOUT_ACTIVITYSHOWPDF: {
          // Portrait-folder view: the tag layout/activity_show_pdf_0 yields
          // ActivityShowPdfBindingImpl.
          if ("layout/activity_show_pdf_0".equals(tag)) {
            return new ActivityShowPdfBindingImpl(component, view);
          }
          // Landscape-folder view: the tag layout-land/activity_show_pdf_0 yields
          // ActivityShowPdfBindingLandImpl. Both checks must stay, since dropping either makes
          // views from that folder reach the throw below.
          if ("layout-land/activity_show_pdf_0".equals(tag)) {
            return new ActivityShowPdfBindingLandImpl(component, view);
          }
          // Reached only when the tag matches neither folder, for example layout/activity_web_0
          // sent with R.layout.activity_show_pdf.
          throw new IllegalArgumentException("The tag for activity_show_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // component_tts_audio_player, number 10, is separate from fragment_tts_audio_player at 32
        // and tab_tts_audio_player at 54; each of the three checks a different tag and builds a
        // different class.
        case  LAYOUT_COMPONENTTTSAUDIOPLAYER: {
          if ("layout/component_tts_audio_player_0".equals(tag)) {
            return new ComponentTtsAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_tts_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDIAPICKERMENU: {
          if ("layout/dialog_media_picker_menu_0".equals(tag)) {
            return new DialogMediaPickerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_media_picker_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDEEM: {
          if ("layout/dialog_redeem_0".equals(tag)) {
            return new DialogRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redeem is invalid. Received: " + tag);
        }
        // fragment_base_container, number 13, opens the fragment cases 13 to 35, which take the
        // same single-tag path as the activity cases above.
        case  LAYOUT_FRAGMENTBASECONTAINER: {
          if ("layout/fragment_base_container_0".equals(tag)) {
            return new FragmentBaseContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGCOIN: {
          if ("layout/fragment_billing_coin_0".equals(tag)) {
            return new FragmentBillingCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGCOINDETAIL: {
          if ("layout/fragment_billing_coin_detail_0".equals(tag)) {
            return new FragmentBillingCoinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_coin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGCOMPLETED: {
          if ("layout/fragment_billing_completed_0".equals(tag)) {
            return new FragmentBillingCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_completed is invalid. Received: " + tag);
        }
        // Number 17: its tag must carry the full fragment_billing_restore_login_completed name, so
        // a view tagged layout/fragment_billing_completed_0 passed with this layout id throws
        // rather than binding as number 16.
        case  LAYOUT_FRAGMENTBILLINGRESTORELOGINCOMPLETED: {
          if ("layout/fragment_billing_restore_login_completed_0".equals(tag)) {
            return new FragmentBillingRestoreLoginCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_restore_login_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGSUBSCRIBE: {
          if ("layout/fragment_billing_subscribe_0".equals(tag)) {
            return new FragmentBillingSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEX: {
          if ("layout/fragment_index_0".equals(tag)) {
            return new FragmentIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATION: {
          if ("layout/fragment_operation_0".equals(tag)) {
            return new FragmentOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCAST: {
          if ("layout/fragment_podcast_0".equals(tag)) {
            return new FragmentPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTALBUM: {
          if ("layout/fragment_podcast_album_0".equals(tag)) {
            return new FragmentPodcastAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTPLAYER: {
          if ("layout/fragment_podcast_player_0".equals(tag)) {
            return new FragmentPodcastPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIME: {
          if ("layout/fragment_prime_0".equals(tag)) {
            return new FragmentPrimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prime is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREDIALOG: {
          if ("layout/fragment_share_dialog_0".equals(tag)) {
            return new FragmentShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_dialog is invalid. Received: " + tag);
        }
        // Numbers 27 to 31 are five control panel layouts whose tags share the prefix
        // layout/fragment_tts_audio_control_panel. Matching is by whole string, so the shorter tag
        // of number 27 never matches the longer ones and the longer ones never match 27.
        case  LAYOUT_FRAGMENTTTSAUDIOCONTROLPANEL: {
          if ("layout/fragment_tts_audio_control_panel_0".equals(tag)) {
            return new FragmentTtsAudioControlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_control_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSECOND: {
          if ("layout/fragment_tts_audio_control_panel_second_0".equals(tag)) {
            return new FragmentTtsAudioControlPanelSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_control_panel_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSETTING: {
          if ("layout/fragment_tts_audio_control_panel_setting_0".equals(tag)) {
            return new FragmentTtsAudioControlPanelSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_control_panel_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELSPEEDSETTING: {
          if ("layout/fragment_tts_audio_control_panel_speed_setting_0".equals(tag)) {
            return new FragmentTtsAudioControlPanelSpeedSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_control_panel_speed_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTSAUDIOCONTROLPANELVOICESETTING: {
          if ("layout/fragment_tts_audio_control_panel_voice_setting_0".equals(tag)) {
            return new FragmentTtsAudioControlPanelVoiceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_control_panel_voice_setting is invalid. Received: " + tag);
        }
        // Numbers 32 and 33 differ only by the _second suffix in tag and class; each accepts just
        // its own tag.
        case  LAYOUT_FRAGMENTTTSAUDIOPLAYER: {
          if ("layout/fragment_tts_audio_player_0".equals(tag)) {
            return new FragmentTtsAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTSAUDIOPLAYERSECOND: {
          if ("layout/fragment_tts_audio_player_second_0".equals(tag)) {
            return new FragmentTtsAudioPlayerSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_player_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTSAUDIOPLAYLIST: {
          if ("layout/fragment_tts_audio_playlist_0".equals(tag)) {
            return new FragmentTtsAudioPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tts_audio_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // Numbers 36 to 39 are the include layouts, each matched against its own tag in the same
        // way as the fragments.
        case  LAYOUT_INCLUDEACTIONBARGENERAL: {
          if ("layout/include_action_bar_general_0".equals(tag)) {
            return new IncludeActionBarGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_action_bar_general is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIONBARPLAY: {
          if ("layout/include_action_bar_play_0".equals(tag)) {
            return new IncludeActionBarPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_action_bar_play is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEACTIONBARSEARCH: {
          if ("layout/include_action_bar_search_0".equals(tag)) {
            return new IncludeActionBarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_action_bar_search is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPLAYBAR: {
          if ("layout/include_play_bar_0".equals(tag)) {
            return new IncludePlayBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_play_bar is invalid. Received: " + tag);
        }
        // Numbers 40 to 47 cover the item layouts. Each call constructs a fresh binding object, so
        // code that creates many item views gets one new binding per view.
        case  LAYOUT_ITEMMEDIAPICKERFILE: {
          if ("layout/item_media_picker_file_0".equals(tag)) {
            return new ItemMediaPickerFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_picker_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTALBUM: {
          if ("layout/item_podcast_album_0".equals(tag)) {
            return new ItemPodcastAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTPLAYER: {
          if ("layout/item_podcast_player_0".equals(tag)) {
            return new ItemPodcastPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASECOIN: {
          if ("layout/item_purchase_coin_0".equals(tag)) {
            return new ItemPurchaseCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEPRODUCT: {
          if ("layout/item_purchase_product_0".equals(tag)) {
            return new ItemPurchaseProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASESUBTITLE: {
          if ("layout/item_purchase_sub_title_0".equals(tag)) {
            return new ItemPurchaseSubTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_sub_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASETITLE: {
          if ("layout/item_purchase_title_0".equals(tag)) {
            return new ItemPurchaseTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if ("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        // Numbers 48 to 52 cover the toolbar and bar layouts, again with one exact tag each.
        case  LAYOUT_LAYOUTPDFTOOLBAR: {
          if ("layout/layout_pdf_toolbar_0".equals(tag)) {
            return new LayoutPdfToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pdf_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERBAR: {
          if ("layout/layout_player_bar_0".equals(tag)) {
            return new LayoutPlayerBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPURCHASECOINBEST: {
          if ("layout/layout_purchase_coin_best_0".equals(tag)) {
            return new LayoutPurchaseCoinBestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_purchase_coin_best is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQRCODETOOLBAR: {
          if ("layout/layout_qrcode_toolbar_0".equals(tag)) {
            return new LayoutQrcodeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_qrcode_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARBILLINGCOIN: {
          if ("layout/layout_toolbar_billing_coin_0".equals(tag)) {
            return new LayoutToolbarBillingCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_billing_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTOPERATION: {
          if ("layout/list_operation_0".equals(tag)) {
            return new ListOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_TABTTSAUDIOPLAYER: {
          if ("layout/tab_tts_audio_player_0".equals(tag)) {
            return new TabTtsAudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_tts_audio_player is invalid. Received: " + tag);
        }
        // Number 55 is the last case. Its layout name carries no activity or fragment prefix,
        // which does not matter because the comparison uses the full tag string.
        case  LAYOUT_TTSAUDIOPLAYLISTITEM: {
          if ("layout/tts_audio_playlist_item_0".equals(tag)) {
            return new TtsAudioPlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tts_audio_playlist_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is when the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP; every known layout has already returned or thrown inside the
    // switch.
    return null;
  }

  /**
   * Array variant, for a layout whose root yields several views. It returns null for a null or
   * empty array, throws RuntimeException when the layout is known and the first view has no tag,
   * and otherwise returns null: no layout in the table gets a binding here, so every call that
   * does not throw ends at the final return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, with 0 meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout with a tagged first view and an unknown layout both arrive here with the same
    // null result.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. Both layout/activity_show_pdf_0 and
   * layout-land/activity_show_pdf_0 give R.layout.activity_show_pdf, while an unlisted tag such as
   * layout/activity_show_pdf_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not even loaded
    // for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 56-entry map is built on the first non-null call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is turned into 0 here; unboxing that null
    // directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id. Ids 0 to 7 return their names, for example 3 gives
   * mainViewModel; any other id, negative or above 7, gives null because SparseArray.get returns
   * null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout map, reading sKeys here is what first initialises InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new two-element list holding new mapper instances, one per add below, so no
   * list or mapper is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx.databinding.library.baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.linecorp.linesdk package. It is written with its full path because its
    // simple name is the same as this class's own.
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the bindable property names read by convertBrIdToString; as a nested class its
   * table is filled only when sKeys is first read.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids, 0 through 7, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to _all; the remaining ids 1 to 7 follow alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "coin");
      sKeys.put(2, "copywritingTitle");
      sKeys.put(3, "mainViewModel");
      sKeys.put(4, "podcast");
      sKeys.put(5, "product");
      sKeys.put(6, "share");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. Its keys are the same strings
   * getDataBinder compares against, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 56 entries: 55 layouts plus the extra layout-land tag for activity_show_pdf. A requested
     * capacity of 56 becomes a 64-bucket table with threshold 48 at the default load factor of
     * 0.75, so the 49th put triggers one resize to 128 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key is the layout folder, the layout file name and the suffix _0. The value is the
      // R.layout id, the same key type INTERNAL_LAYOUT_ID_LOOKUP uses, so a tag turns into a
      // layout id here and that id turns into an internal number there.
      sKeys.put("layout/activity_billing_0", com.eltezo.businessweek.reader.R.layout.activity_billing);
      sKeys.put("layout/activity_billing_coin_0", com.eltezo.businessweek.reader.R.layout.activity_billing_coin);
      sKeys.put("layout/activity_main_0", com.eltezo.businessweek.reader.R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", com.eltezo.businessweek.reader.R.layout.activity_main2);
      sKeys.put("layout/activity_media_picker_0", com.eltezo.businessweek.reader.R.layout.activity_media_picker);
      sKeys.put("layout/activity_podcast_album_0", com.eltezo.businessweek.reader.R.layout.activity_podcast_album);
      sKeys.put("layout/activity_scanner_0", com.eltezo.businessweek.reader.R.layout.activity_scanner);
      // This key and the next map to one R.layout value, so the map is many-to-one and the id
      // getLayoutId returns does not show which folder the tag came from.
      sKeys.put("layout/activity_show_pdf_0", com.eltezo.businessweek.reader.R.layout.activity_show_pdf);
      // Without this entry getLayoutId would return 0 for a landscape activity_show_pdf tag even
      // though getDataBinder accepts that tag.
      sKeys.put("layout-land/activity_show_pdf_0", com.eltezo.businessweek.reader.R.layout.activity_show_pdf);
      sKeys.put("layout/activity_web_0", com.eltezo.businessweek.reader.R.layout.activity_web);
      sKeys.put("layout/component_tts_audio_player_0", com.eltezo.businessweek.reader.R.layout.component_tts_audio_player);
      sKeys.put("layout/dialog_media_picker_menu_0", com.eltezo.businessweek.reader.R.layout.dialog_media_picker_menu);
      sKeys.put("layout/dialog_redeem_0", com.eltezo.businessweek.reader.R.layout.dialog_redeem);
      sKeys.put("layout/fragment_base_container_0", com.eltezo.businessweek.reader.R.layout.fragment_base_container);
      sKeys.put("layout/fragment_billing_coin_0", com.eltezo.businessweek.reader.R.layout.fragment_billing_coin);
      sKeys.put("layout/fragment_billing_coin_detail_0", com.eltezo.businessweek.reader.R.layout.fragment_billing_coin_detail);
      sKeys.put("layout/fragment_billing_completed_0", com.eltezo.businessweek.reader.R.layout.fragment_billing_completed);
      sKeys.put("layout/fragment_billing_restore_login_completed_0", com.eltezo.businessweek.reader.R.layout.fragment_billing_restore_login_completed);
      sKeys.put("layout/fragment_billing_subscribe_0", com.eltezo.businessweek.reader.R.layout.fragment_billing_subscribe);
      sKeys.put("layout/fragment_index_0", com.eltezo.businessweek.reader.R.layout.fragment_index);
      sKeys.put("layout/fragment_my_0", com.eltezo.businessweek.reader.R.layout.fragment_my);
      sKeys.put("layout/fragment_operation_0", com.eltezo.businessweek.reader.R.layout.fragment_operation);
      sKeys.put("layout/fragment_podcast_0", com.eltezo.businessweek.reader.R.layout.fragment_podcast);
      sKeys.put("layout/fragment_podcast_album_0", com.eltezo.businessweek.reader.R.layout.fragment_podcast_album);
      sKeys.put("layout/fragment_podcast_player_0", com.eltezo.businessweek.reader.R.layout.fragment_podcast_player);
      sKeys.put("layout/fragment_prime_0", com.eltezo.businessweek.reader.R.layout.fragment_prime);
      sKeys.put("layout/fragment_share_dialog_0", com.eltezo.businessweek.reader.R.layout.fragment_share_dialog);
      sKeys.put("layout/fragment_tts_audio_control_panel_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel);
      sKeys.put("layout/fragment_tts_audio_control_panel_second_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel_second);
      sKeys.put("layout/fragment_tts_audio_control_panel_setting_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel_setting);
      sKeys.put("layout/fragment_tts_audio_control_panel_speed_setting_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel_speed_setting);
      sKeys.put("layout/fragment_tts_audio_control_panel_voice_setting_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_control_panel_voice_setting);
      sKeys.put("layout/fragment_tts_audio_player_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_player);
      sKeys.put("layout/fragment_tts_audio_player_second_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_player_second);
      sKeys.put("layout/fragment_tts_audio_playlist_0", com.eltezo.businessweek.reader.R.layout.fragment_tts_audio_playlist);
      sKeys.put("layout/fragment_web_0", com.eltezo.businessweek.reader.R.layout.fragment_web);
      sKeys.put("layout/include_action_bar_general_0", com.eltezo.businessweek.reader.R.layout.include_action_bar_general);
      sKeys.put("layout/include_action_bar_play_0", com.eltezo.businessweek.reader.R.layout.include_action_bar_play);
      sKeys.put("layout/include_action_bar_search_0", com.eltezo.businessweek.reader.R.layout.include_action_bar_search);
      sKeys.put("layout/include_play_bar_0", com.eltezo.businessweek.reader.R.layout.include_play_bar);
      sKeys.put("layout/item_media_picker_file_0", com.eltezo.businessweek.reader.R.layout.item_media_picker_file);
      sKeys.put("layout/item_podcast_album_0", com.eltezo.businessweek.reader.R.layout.item_podcast_album);
      sKeys.put("layout/item_podcast_player_0", com.eltezo.businessweek.reader.R.layout.item_podcast_player);
      sKeys.put("layout/item_purchase_coin_0", com.eltezo.businessweek.reader.R.layout.item_purchase_coin);
      sKeys.put("layout/item_purchase_product_0", com.eltezo.businessweek.reader.R.layout.item_purchase_product);
      sKeys.put("layout/item_purchase_sub_title_0", com.eltezo.businessweek.reader.R.layout.item_purchase_sub_title);
      sKeys.put("layout/item_purchase_title_0", com.eltezo.businessweek.reader.R.layout.item_purchase_title);
      sKeys.put("layout/item_share_0", com.eltezo.businessweek.reader.R.layout.item_share);
      sKeys.put("layout/layout_pdf_toolbar_0", com.eltezo.businessweek.reader.R.layout.layout_pdf_toolbar);
      sKeys.put("layout/layout_player_bar_0", com.eltezo.businessweek.reader.R.layout.layout_player_bar);
      sKeys.put("layout/layout_purchase_coin_best_0", com.eltezo.businessweek.reader.R.layout.layout_purchase_coin_best);
      sKeys.put("layout/layout_qrcode_toolbar_0", com.eltezo.businessweek.reader.R.layout.layout_qrcode_toolbar);
      sKeys.put("layout/layout_toolbar_billing_coin_0", com.eltezo.businessweek.reader.R.layout.layout_toolbar_billing_coin);
      sKeys.put("layout/list_operation_0", com.eltezo.businessweek.reader.R.layout.list_operation);
      sKeys.put("layout/tab_tts_audio_player_0", com.eltezo.businessweek.reader.R.layout.tab_tts_audio_player);
      // Last of the 56 entries; every tag in this map appears as a string literal in some
      // getDataBinder case.
      sKeys.put("layout/tts_audio_playlist_item_0", com.eltezo.businessweek.reader.R.layout.tts_audio_playlist_item);
    }
  }
}
