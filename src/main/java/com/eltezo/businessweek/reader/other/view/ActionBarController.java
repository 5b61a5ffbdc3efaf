/*
 * Builds a toolbar from a JSON configuration string and routes its button taps to an
 * OnEventListener. setBarType parses the JSON into barResponse and picks a layout by its type.
 * Except for types 3 and 4, it inflates a toolbar, colors it, fills the right and left button rows
 * and adds it to the given container. For speech playback, setPlayViewSetting edits the
 * right-button list inside barResponse and rebuilds the play layout's right row, and
 * getActionBarConfig returns that edited configuration as JSON. setOnEventListener has to come
 * before setBarType, since setBarType calls the listener directly and initActionBar adds nothing
 * without one.
 */
package com.eltezo.businessweek.reader.other.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.widget.TextViewCompat;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.api.ActionBarResponse;
import com.eltezo.businessweek.reader.databinding.IncludeActionBarGeneralBinding;
import com.eltezo.businessweek.reader.databinding.IncludeActionBarPlayBinding;
import com.eltezo.businessweek.reader.databinding.IncludeActionBarSearchBinding;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.eltezo.businessweek.reader.utils.MeasureUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionBarController implements IActionBarController {
    private Context context;
    private OnEventListener listener;
    /**
     * Parsed configuration; starts empty, is replaced on each parse and is later edited in place
     * by the playback mode methods.
     */
    private ActionBarResponse barResponse;
    /**
     * Copy of the right buttons taken right after each successful parse, before sorting or
     * playback edits touch the list.
     */
    private List<ActionBarResponse.ButtonBean> originalRightBeans;
    /**
     * Container passed to setBarType; every inflated toolbar root is added to it.
     */
    private ViewGroup barLayout;
    /**
     * True only when the toolbar color resolves exactly to Color.WHITE; set before titles are
     * styled so setTitle can pick dark text.
     */
    private boolean isWhite;
    /**
     * Set only when setPlayType inflates the play layout; setPlayViewSetting rebuilds right
     * buttons only while this is non-null.
     */
    private IncludeActionBarPlayBinding playBinding;

    public ActionBarController(Context context) {
        this.barResponse = new ActionBarResponse();
        this.originalRightBeans = new ArrayList<>();
        this.isWhite = false;
        this.context = context;
    }

    @Override
    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    private int getType(String actionBarConfig) {
        // The Java literal is a backslash followed by a quote, so every escaped quote pair is
        // dropped entirely, e.g. {\"type\":2} becomes {type:2} before parsing.
        String formatActionBar = actionBarConfig.replace("\\" + "\"", "");
        try {
            barResponse = new Gson().fromJson(formatActionBar, ActionBarResponse.class);
            originalRightBeans.clear();
            originalRightBeans.addAll(barResponse.getRightButton());
        } catch (Exception e) {
            // If fromJson throws, barResponse keeps its previous value, so the type of the earlier
            // configuration is returned.
            e.printStackTrace();
        }

        // Gson returns null for empty input; that gives -1, which falls to the default branch of
        // setBarType.
        return barResponse != null ? barResponse.getType() : -1;
    }

    @Override
    public void setBarType(ViewGroup bar, String actionBarConfig) {
        // Stored before branching because every layout helper inflates into and adds to this
        // container.
        barLayout = bar;
        switch (getType(actionBarConfig)) {
            // Type 1 is the play layout, type 2 the search layout; both first color the status bar
            // with the configured background.
            case 1:
                listener.showStatusBar(barResponse.getBackgroundColor());
                setPlayType();
                break;

            case 2:
                listener.showStatusBar(barResponse.getBackgroundColor());
                setSearchType();
                break;

            // Type 3 hides the status bar and adds no toolbar at all.
            case 3:
                listener.hideStatusBar();
                break;

            // Type 4 only colors the status bar; no toolbar is added.
            case 4:
                listener.showStatusBar(barResponse.getBackgroundColor());
                break;

            // Covers type 0, the -1 from a null parse and any unknown type; the null check matters
            // only for the -1 case.
            default:
                if (barResponse != null) {
                    listener.showStatusBar(barResponse.getBackgroundColor());
                }
                setGeneralType();
                break;
        }
    }

    /**
     * 一般下的版面配置
     */
    private void setGeneralType() {
        if (barResponse != null) {
            IncludeActionBarGeneralBinding barGeneralBinding = IncludeActionBarGeneralBinding.inflate(LayoutInflater.from(context), barLayout, false);
            // initActionBar runs before setTitle because it sets isWhite, which decides the
            // title's text style.
            initActionBar(barGeneralBinding.getRoot(), barGeneralBinding.bar, barGeneralBinding.rightLayout, barGeneralBinding.leftLayout);
            setTitle(barGeneralBinding.title, barResponse.getTitle());
        }
    }

    /**
     * Play下的版面配置
     */
    private void setPlayType() {
        // A non-empty title uses the general layout with that title; otherwise the play layout is
        // used and kept in playBinding so later playback modes can rebuild its buttons.
        if (barResponse != null && !TextUtils.isEmpty(barResponse.getTitle())) {
            IncludeActionBarGeneralBinding barGeneralBinding = IncludeActionBarGeneralBinding.inflate(LayoutInflater.from(context), barLayout, false);
            initActionBar(barGeneralBinding.getRoot(), barGeneralBinding.bar, barGeneralBinding.rightLayout, barGeneralBinding.leftLayout);
            setTitle(barGeneralBinding.title, barResponse.getTitle());

        } else {
            playBinding = IncludeActionBarPlayBinding.inflate(LayoutInflater.from(context), barLayout, false);
            initActionBar(playBinding.getRoot(), playBinding.bar, playBinding.rightLayout, playBinding.leftLayout);
        }
    }

    /**
     * Search下的版面配置
     */
    private void setSearchType() {
        IncludeActionBarSearchBinding barSearchBinding = IncludeActionBarSearchBinding.inflate(LayoutInflater.from(context), barLayout, false);
        initActionBar(barSearchBinding.getRoot(), barSearchBinding.bar, barSearchBinding.rightLayout, barSearchBinding.leftLayout);

        String searchInitionHint = context.getString(R.string.search_please_enter_keyword);
        String tempInitionHint = barResponse.getTitle();
        // The configured title doubles as the search hint; an empty title falls back to the
        // keyword prompt string.
        String InitionHint = !tempInitionHint.isEmpty() ? tempInitionHint : searchInitionHint;
        barSearchBinding.search.setHint(InitionHint);
        barSearchBinding.search.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = v.getText().toString();
            // IME_NULL covers a hardware Enter key. The emptiness check is on the untrimmed text,
            // so whitespace-only input still reaches toSearch as an empty string.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) && !keyword.isEmpty()) {
                CommonUtil.apiUle(CommonUtil.getAPPVersionName(MyApplication.getContext()), "", "", "search", "results", "keyword", keyword);
                listener.toSearch(keyword.trim());
            }
            // Focus is cleared on every editor action, whether or not a search ran.
            barSearchBinding.search.clearFocus();
            // Returning false lets the default editor action handling continue.
            return false;
        });

        barSearchBinding.qrcode.setOnClickListener(view -> {
            CommonUtil.apiUle(CommonUtil.getAPPVersionName(MyApplication.getContext()), "", "", "ar_redpack", "app_open_ar", "main", CommonUtil.getAPPVersionName(MyApplication.getContext()));
            listener.toQRCodeScanner();
        });
    }

    /**
     * ActionBar的设置
     */
    private void initActionBar(View root, Toolbar bar, LinearLayout rightLayout, LinearLayout leftLayout) {
        // Without a listener nothing is built or added, so the container stays empty.
        if (listener == null) return;

        // Both lists are sorted in place with the ButtonBean comparator, so the rows follow that
        // order and barResponse keeps the sorted order.
        Collections.sort(barResponse.getLeftButton(), new ActionBarResponse.ButtonBean());
        Collections.sort(barResponse.getRightButton(), new ActionBarResponse.ButtonBean());
        // Color is applied first so isWhite is up to date before any title is styled.
        setBackgroundColor(bar);
        addButton(barResponse.getRightButton(), rightLayout);
        addButton(barResponse.getLeftButton(), leftLayout);
        setBehaviorType(barResponse.getBehavior(), bar);
        // The root is attached only after the toolbar is fully populated.
        barLayout.addView(root);
    }

    /**
     * 设置背景颜色并判断是否是白色
     */
    private void setBackgroundColor(Toolbar bar) {
        int backgroundColor = ViewUtil.getColorByStr(context, barResponse.getBackgroundColor());
        // Only an exact match with opaque white counts; any other shade gives white title text.
        isWhite = backgroundColor == Color.WHITE;
        try {
            // If applying the color throws, the raw configured color string is logged and the
            // toolbar keeps its layout background.
            bar.setBackgroundColor(backgroundColor);
        }catch (Exception e){
            e.printStackTrace();
            Logger.w("The color is setting error :%s", barResponse.getBackgroundColor());
        }

    }

    /**
     * 禁用跟随滑动
     */
    private void setBehaviorType(int type, Toolbar bar) {
        // Behavior 0 clears the scroll flags; the cast needs the toolbar's layout params to be
        // AppBarLayout.LayoutParams. Other values leave the inflated flags as they are.
        switch (type) {
            case 0:
                //只当前的：被刷新，与内嵌页面滚动无关
                ((AppBarLayout.LayoutParams) bar.getLayoutParams()).setScrollFlags(0);
                break;
            default:
                break;
        }
    }


    private void setTitle(TextView title, String barTitle) {
        if (isWhite) {
            TextViewCompat.setTextAppearance(title, R.style.Text16);
        } else {
            TextViewCompat.setTextAppearance(title, R.style.Text16White);
        }
        title.setText(barTitle);
    }

    private void addButton(List<ActionBarResponse.ButtonBean> btnList, LinearLayout rootLayout) {
        // Each entry gets its own RelativeLayout cell, added to the row in list order, holding one
        // Button.
        for (int index = 0; index < btnList.size(); index++) {
            RelativeLayout btnLayout = new RelativeLayout(context);
            String name = btnList.get(index).getName();
            // Names containing anything beyond ASCII letters, digits, dots and spaces, such as
            // Chinese text, get a wrap-content cell; names like "Done" and empty names get a fixed
            // 44dp square.
            if (!TextUtils.isEmpty(name) && !isEngString(name)) {
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                contentParams.gravity = Gravity.CENTER;
                rootLayout.addView(btnLayout, contentParams);
            } else {
                int size = MeasureUtil.dip2px(context, 44);
                LinearLayout.LayoutParams dp44Params = new LinearLayout.LayoutParams(size, size);
                dp44Params.gravity = Gravity.CENTER;
                rootLayout.addView(btnLayout, dp44Params);
            }

            Button button = new Button(context);
            // Clearing the state list animator removes the button's default press elevation
            // animation.
            button.setStateListAnimator(null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A logoWhite icon reveals a logo view already in the row instead of adding the
            // button; that button still gets its event wired but is never shown.
            if (btnList.get(index).getIcon().equalsIgnoreCase("logoWhite")) {
                ImageView iv_logo = rootLayout.findViewById(R.id.iv_logo_white);
                if (iv_logo != null) {
                    iv_logo.setVisibility(View.VISIBLE);
                }
            } else {
                // setButtonStyle may swap in different layout params, e.g. a 34dp right-aligned
                // square, so its return value is used.
                layoutParams = setButtonStyle(button, btnList.get(index).getName(), btnList.get(index).getIcon(), layoutParams);
                btnLayout.addView(button, layoutParams);
            }
            setButtonEvent(button, btnList.get(index));
            ActionBarResponse.ButtonBean buttonBean = btnList.get(index);
            // Runs after setButtonStyle so a notification badge icon can replace the background
            // set there.
            setButtonMsg(btnLayout, button, buttonBean.getName(), buttonBean.getIcon(), buttonBean.getMsg());
        }
    }

    private void setButtonEvent(Button button, ActionBarResponse.ButtonBean buttonBean) {
        // Action 0 maps the event to a native callback, 1 passes it to callJS, 2 opens it as a
        // link; any other action leaves the button without a click handler.
        switch (buttonBean.getAction()) {
            case 0:
                String event = buttonBean.getEvent();
                setNativeClickEvent(button, event);
                break;
            case 1:
                button.setOnClickListener(v -> listener.callJS(buttonBean.getEvent()));
                break;
            case 2:
                button.setOnClickListener(v -> listener.openLink(buttonBean.getEvent()));
                break;
        }
    }

    private void setNativeClickEvent(Button button, String event) {
        // Unlisted event names attach no handler.
        switch (event) {
            case "back":
                button.setOnClickListener(v -> listener.onBack());
                break;
            case "close":
                button.setOnClickListener(v -> listener.onCloseAll());
                break;
            case "closeOther":
                button.setOnClickListener(v -> listener.onCloseOther());
                break;
            case "gotoSearch":
                button.setOnClickListener(v -> listener.goToSearch());
                break;
            case "gotoAI":
                button.setOnClickListener(v -> listener.goToAI());
                break;
            case "openQrcode":
                button.setOnClickListener(v -> listener.toQRCodeScanner());
                break;
            case "pauseTTS":
                button.setOnClickListener(v -> {
                    listener.onPauseTTS();
                    // Pausing switches the right buttons to a play button via mode 1.
                    setPlayViewSetting(1);
                });
                break;
            case "playTTS":
                button.setOnClickListener(v -> {
                    listener.onResumeTTS();
                    FirebaseUtil.sendPlayTTS();
                    setPlayViewSetting(0);
                });
                break;
            case "play":
                button.setOnClickListener(v -> {
                    FirebaseUtil.sendPlayTTS();
                    // The start mode also calls onPlayTTS, so this button starts playback without
                    // calling onResumeTTS.
                    setPlayViewSetting(-1);
                });
                break;
            case "stopTTS":
                button.setOnClickListener(v -> listener.onStopTTS());
                break;
            case "none":
                button.setOnClickListener(null);
                break;
        }
    }

    // mode: -1 start, 0 play, 1 pause, 2 stop
    @Override
    public void setPlayViewSetting(int mode) {
        // Unknown modes skip the list edits but still re-sort and rebuild.
        switch (mode) {
            case -1:
                setStartMode();
                listener.onPlayTTS();
                break;
            case 0:
                setPlayMode();
                break;
            case 1:
                setPauseMode();
                break;
            case 2:
                setStopMode();
                break;
        }

        // The edited list is re-sorted and only the play layout's right row is rebuilt. With the
        // general layout nothing on screen changes, yet barResponse still holds the edits.
        Collections.sort(barResponse.getRightButton(), new ActionBarResponse.ButtonBean());
        if (playBinding != null) {
            playBinding.rightLayout.removeAllViews();
            addButton(barResponse.getRightButton(), playBinding.rightLayout);
        }
    }

    @Override
    public String getActionBarConfig() {
        // The JSON reflects the current barResponse, including buttons added or removed by
        // playback modes.
        return new Gson().toJson(barResponse);
    }

    /**
     * Start replaces the play button with pause (order -100) and stop (order -99) buttons.
     */
    private void setStartMode() {
        removeBtn("play");
        setButtonBean(0, "pauseTTS", "pause", -100);
        setButtonBean(0, "stopTTS", "stop", -99);
    }

    private void setPlayMode() {
        removeBtn("playTTS");
        removeBtn("pauseTTS");
        setButtonBean(0, "pauseTTS", "pause", -100);
    }

    private void setPauseMode() {
        removeBtn("playTTS");
        removeBtn("pauseTTS");
        // Pause leaves a playTTS button with the play icon, plus any stop button already present.
        setButtonBean(0, "playTTS", "play", -100);
    }

    /**
     * Stop leaves a single playTTS button with the voice icon; styling that icon calls
     * callArticleContent each time the row is rebuilt.
     */
    private void setStopMode() {
        removeBtn("pauseTTS");
        removeBtn("stopTTS");
        setButtonBean(0, "playTTS", "voice", -100);
    }

    private void removeBtn(String event) {
        for (int index = 0; index < barResponse.getRightButton().size(); index++) {
            if (barResponse.getRightButton().get(index).getEvent().equals(event)) {
                barResponse.getRightButton().remove(index);
                // Stepping back after a removal re-checks the element that shifted into this
                // index, so every matching button is removed, not just the first.
                index--;
            }
        }
    }

    /**
     * Appends without checking for an existing button with the same event; callers remove matches
     * first.
     */
    private void setButtonBean(int actionMode, String event, String icon, int order) {
        ActionBarResponse.ButtonBean bean = new ActionBarResponse.ButtonBean();
        bean.setAction(actionMode);
        bean.setEvent(event);
        bean.setIcon(icon);
        bean.setOrder(order);
        barResponse.getRightButton().add(bean);
    }

    private RelativeLayout.LayoutParams setButtonStyle(Button button, String name, String icon, RelativeLayout.LayoutParams params) {
        // A non-empty name takes priority over the icon as the style key, e.g. name "back" with
        // icon "pause" gets the back arrow.
        switch (!name.isEmpty() ? name : icon) {
            case "back":
                button.setBackgroundResource(R.drawable.ic_back_black_normal);
                break;
            case "backWhite":
                button.setBackgroundResource(R.drawable.ic_back_normal);
                break;
            case "close":
                // Each time a close button is built, the listener is told to push onto its stack,
                // so rebuilding the row calls addToStack again.
                button.setBackgroundResource(R.drawable.ic_close_normal);
                if (listener != null) {
                    listener.addToStack();
                }
                break;

            case "closeOther":
                button.setBackgroundResource(R.drawable.ic_close_white_normal);
                if (listener != null) {
                    listener.addToStackForOther();
                }
                break;
            case "closeWhite":
            case "favoriteWhite":
            case "settingWhite":
                // These icons keep Button's default background and the incoming params.
                break;
            case "humanVoice":
                button.setBackgroundResource(R.drawable.ic_headphone_human);
                break;
            //人工智慧按鈕
            case "aiService":
                // Icon buttons here use a 34dp square pinned right and centered vertically inside
                // their cell.
                params = new RelativeLayout.LayoutParams(MeasureUtil.dip2px(context, 34), MeasureUtil.dip2px(context, 34));
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                button.setBackgroundResource(R.drawable.ic_ai_service_nor);
                break;
            case "voice":
                button.setBackgroundResource(R.drawable.ic_headphone_machine);
                listener.callArticleContent();
                break;
            case "play":
                button.setBackgroundResource(R.drawable.ic_play_black_normal);
                break;
            case "pause":
                button.setBackgroundResource(R.drawable.ic_pause_black_normal);
                break;
            case "stop":
                button.setBackgroundResource(R.drawable.ic_stop_black_normal);
                break;
            case "searchWhite":
                params = new RelativeLayout.LayoutParams(MeasureUtil.dip2px(context, 34), MeasureUtil.dip2px(context, 34));
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                button.setBackgroundResource(R.drawable.ic_search_ver_ai);
                break;
            case "qrcodeWhite":
                params = new RelativeLayout.LayoutParams(MeasureUtil.dip2px(context, 34), MeasureUtil.dip2px(context, 34));
                // Unlike the other 34dp icons, the QR button is only centered vertically, not
                // pinned right.
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                button.setBackgroundResource(R.drawable.ic_qr_code_ver_ai);
                break;
            case "notification":
                int dp = MeasureUtil.dip2px(context, 34);
                params = new RelativeLayout.LayoutParams(dp, dp);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                button.setBackgroundResource(R.drawable.ic_notification);
                break;
            default:
                // Any unrecognized key becomes a text button showing the name on a transparent
                // background with wrap-content params.
                button.setText(name);
                TextViewCompat.setTextAppearance(button, R.style.Text16Black);
                button.setBackgroundColor(Color.TRANSPARENT);
                params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            break;
        }
        return params;
    }

    private void setButtonMsg(RelativeLayout layout, Button button, String msgName, String iconName, String msg) {
        // Only notification buttons react to msg: a non-empty msg shows the badged icon, an empty
        // or null one the plain icon.
        switch (!msgName.isEmpty() ? msgName : iconName) {
            case "notification":
                if (!TextUtils.isEmpty(msg)) {
                    button.setBackgroundResource(R.drawable.ic_notification_with_n);
                } else {
                    button.setBackgroundResource(R.drawable.ic_notification);
                }
                break;
            default:
                break;
        }
    }

    public boolean isEngString(String text) {
        // The whole string must match and needs at least one character, e.g. "Hello 2.0" is true
        // and "" or "Back!" is false.
        return text.matches("^[A-Za-z0-9. ]+$");
    }
}
