/*
 * Backs the landing screen. It writes launch data such as the FCM token, campaign ids, curate URL
 * and deep-link flags into the app-wide preference helper. After a short delay it decides whether
 * to open the intro pages or the main page, and it builds the intro banner pages from resources.
 * Navigation goes through the LandingNavigator held by the base view model: goToWhere silently
 * does nothing without one, while goToMainPage needs one to be set. The advertising-id lookup runs
 * in the background through a TaskRunner.
 */
package com.eltezo.businessweek.reader.ui.landing;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.data.model.api.LoginDeviceRequest;
import com.eltezo.businessweek.reader.data.model.other.Campaign;
import com.eltezo.businessweek.reader.data.model.other.Operation;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.base.BaseViewModel;
import com.eltezo.businessweek.reader.other.uuid.DeviceUUID2;
import com.eltezo.businessweek.reader.other.uuid.TaskRunner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LandingViewModel extends BaseViewModel<LandingNavigator> {
    private TaskRunner taskRunner = new TaskRunner();

    public LandingViewModel(DataManager dataManager) {
        super(dataManager);
    }

    void saveFCMToken(String token) {
        // Writes only when the token differs from the stored one. A null token throws, because
        // equals is called on it.
        if (!token.equals(MyApplication.prefUtil.getFcmToken())) {
            MyApplication.prefUtil.setFcmToken(token);
        }
    }

    void saveCampaign(String campaign) {
        // Gson returns null when no campaign JSON is stored, and the else branch then starts a new
        // one-item list.
        List<Campaign> campaignList = new Gson().fromJson(MyApplication.prefUtil.getCampaign(), new TypeToken<List<Campaign>>() {
        }.getType());
        if (campaignList != null && campaignList.size() != 0) {
            boolean isInList = false;
            for (int i = 0; i < campaignList.size(); i++) {
                // A matching aid is written back with the same value, so a campaign is stored only
                // once. For example, stored [a, b] with b stays [a, b], and with c becomes [a, b,
                // c].
                if (campaignList.get(i).getAid().equals(campaign)) {
                    campaignList.get(i).setAid(campaign);
                    isInList = true;
                    break;
                }
            }
            if (!isInList) {
                campaignList.add(new Campaign(campaign));
            }
            String mJson = new Gson().toJson(campaignList);
            MyApplication.prefUtil.setCampaign(mJson);
        } else {
            List<Campaign> list = new ArrayList<>();
            list.add(new Campaign(campaign));
            String mJson = new Gson().toJson(list);
            MyApplication.prefUtil.setCampaign(mJson);
        }
    }

    void saveCurate(String curate) {
        MyApplication.prefUtil.setCurateUrl(curate);
    }

    void setLaunchFromFdlStatus(boolean launchFromFdl) {
        MyApplication.prefUtil.setLaunchFromFdlStatus(launchFromFdl);
    }

    void setFdlUtmParams(String fdlUtmParams) {
        MyApplication.prefUtil.setFdlUtmParams(fdlUtmParams);
    }

    void goToWhere() {
        LandingNavigator navigator = getNavigator();
        if (navigator == null) {
            return;
        }
        // The no-argument Handler posts to the calling thread's looper, so this must run on a
        // looper thread such as the main thread. The navigator is captured before the 500 ms wait,
        // but the first-open flag is read only when the wait ends.
        new Handler().postDelayed(() -> {
            // While the first-open flag is true the intro page opens; changeFirstOpen sets it to
            // false, so later launches go straight to the main page.
            if (MyApplication.prefUtil.getFirst()) {
                navigator.goToOperationPage();
            } else {
                navigator.goToMainPage();
            }
        }, 500);
    }

    void goToMainPage() {
        getNavigator().goToMainPage();
    }

    //登入的資訊
    private LoginDeviceRequest getLoginInfo() {
        // Combines the stored UUID and FCM token with the OS release and the device name built
        // below.
        return new LoginDeviceRequest(MyApplication.prefUtil.getUuid(), 1, Build.VERSION.RELEASE, getDeviceName(), MyApplication.prefUtil.getFcmToken());
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker's name. For example, maker "acme" with model "acme X1" gives
        // "Acme X1", while maker "acme" with model "Z2" gives "Acme Z2".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        // Null or empty gives an empty string, and only the first character is changed, so "abc"
        // becomes "Abc" and "Abc" is returned unchanged.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public void changeFirstOpen() {
        MyApplication.prefUtil.setFirst(false);
    }


    public List<Operation> getBanner() {
        // Four intro pages in display order, with texts resolved through the data manager's
        // context; the trailing int differs per page and is read by Operation.
        List<Operation> operations = new ArrayList<>();
        operations.add(new Operation(R.drawable.bg_step1, getStringRes(R.string.navigation_page_step_1_title), getStringRes(R.string.navigation_page_step_1_description), 1));
        operations.add(new Operation(R.drawable.bg_step2, getStringRes(R.string.navigation_page_step_2_title), getStringRes(R.string.navigation_page_step_2_description), 0));
        operations.add(new Operation(R.drawable.bg_step3, getStringRes(R.string.navigation_page_step_3_title), getStringRes(R.string.navigation_page_step_3_description), 1));
        operations.add(new Operation(R.drawable.bg_end, getStringRes(R.string.navigation_page_end_title), getStringRes(R.string.navigation_page_end_description), 2));
        return operations;
    }

    private String getStringRes(int id) {
        return getDataManager().getContext().getString(id);
    }

    /**
     * Get device advertising id in the background
     */
    void updateADID(Context context) {
        // The result callback is empty, so anything lasting from this lookup comes from the task
        // itself.
        taskRunner.executeAsync(new DeviceUUID2(context), (data) -> { });
    }
}
