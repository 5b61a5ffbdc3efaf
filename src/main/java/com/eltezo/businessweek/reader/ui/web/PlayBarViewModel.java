/*
 * Holds the state behind a web page's play bar and error screen, and turns page events into
 * navigator calls. A load failure for the current URL becomes a title, description, image and mask
 * flag posted to LiveData, with a separate no-network variant for a disconnected error. Podcast
 * listening history is read from preferences and sent to the API; on failure it is written back so
 * a later sendHistoryQue call can retry it. JSON index commands are parsed into IndexResponse and
 * dispatched by action code to PlayBarNavigator. setContext must be called before any error page
 * is shown or any history send fails, since both read strings from that context.
 */
package com.eltezo.businessweek.reader.ui.web;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.data.model.api.PodcastHistoryRequest;
import com.eltezo.businessweek.reader.data.model.other.IndexResponse;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.base.BaseViewModel;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class PlayBarViewModel extends BaseViewModel<PlayBarNavigator> {
    /**
     * Supplies string resources for error pages and the failure message; stays null until
     * setContext is called.
     */
    private Context context;
    public final MutableLiveData<String> errorMessageTitle = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessageDescription = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMask = new MutableLiveData<>();
    public final MutableLiveData<Integer> image = new MutableLiveData<>();
    /**
     * Index from the last dispatched IndexResponse; in this class it is read only by the default
     * branch of setIndexAction.
     */
    private int indexPosition;
    public final MutableLiveData<Boolean> isEnablePlayBar = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public PlayBarViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the other setters here, which
     * use postValue and may be called from any thread.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading.setValue(isLoading);
    }

    public void setEnablePlayBar(boolean isEnablePlayBar) {
        this.isEnablePlayBar.postValue(isEnablePlayBar);
    }

    public void setErrorStatus(String targetUrl, String nowUrl, String message) {
        // Acts only when the failing URL is the one being shown, so failures of other loads leave
        // the screen alone; a mismatch does nothing, and nowUrl must be non-null.
        if (nowUrl.equals(targetUrl) && message.equals("net::ERR_INTERNET_DISCONNECTED")) {
            setNotNetwork();
        } else if (nowUrl.equals(targetUrl)) {
            setErrorPage();
        }
    }

    public void sendHistoryQue() {
        Gson gson = new Gson();
        // Stored history is JSON; when it parses to null or has no podcast info or an empty
        // activity id, nothing is sent.
        PodcastHistoryRequest request = gson.fromJson(MyApplication.prefUtil.getPodcastHistory(), PodcastHistoryRequest.class);
        if (request != null && request.getPodcastInfo() != null && !request.getPodcastInfo().getActivityId().isEmpty()) {
            sendPodcastHistory(request);
        }
    }

    public void sendPodcastHistory(PodcastHistoryRequest request) {
        Logger.json(new Gson().toJson(request));
        getCompositeDisposable().add(getDataManager().getApi().sendPodcastHistory(request)
                .compose(getSchedulerProvider())
                .compose(getResponseTransformer())
                .subscribe(content -> {
                    // On success the server's message is shown for the activity and the stored
                    // history is cleared.
                    if (!request.getPodcastInfo().getActivityId().isEmpty()) {
                        getNavigator().showActivityMessage(content.getMessage(), request.getPodcastInfo().getActivityId());
                        MyApplication.prefUtil.setPodcastHistory("");
                    }
                }, throwable -> onError(request))
        );
    }

    /**
     * Shows the campaign_error string and writes the request back to preferences, so the next
     * sendHistoryQue call sends it again.
     */
    private void onError(PodcastHistoryRequest request) {
        if (!request.getPodcastInfo().getActivityId().isEmpty()) {
            getNavigator().showActivityMessage(context.getString(R.string.campaign_error), request.getPodcastInfo().getActivityId());
            MyApplication.prefUtil.setPodcastHistory(new Gson().toJson(request));
        }
    }

    private void setErrorPage() {
        setExceptionPages(R.string.web_error_title, R.string.web_error_description, R.drawable.ic_error);
    }

    private void setNotNetwork() {
        setExceptionPages(R.string.web_not_internet_title, R.string.web_not_internet_description, R.drawable.ic_internet_empty);
    }

    /**
     * Posts the resolved title and description, then the image with the mask turned on.
     */
    private void setExceptionPages(int title, int description, int image) {
        setErrorStatus(context.getString(title), context.getString(description));
        setErrorImage(image);
    }

    private void setErrorStatus(String title, String description) {
        errorMessageTitle.postValue(title);
        errorMessageDescription.postValue(description);
    }

    private void setErrorImage(int image) {
        this.image.postValue(image);
        isMask.postValue(true);
    }

    public void setGoToIndex(String indexJson) {
        // checkToPass rejects null, empty text and the literal text "null", so none of those reach
        // the parser.
        if (CommonUtil.checkToPass(indexJson)) {
            Gson gson = new Gson();
            IndexResponse indexPageResponse = gson.fromJson(indexJson, IndexResponse.class);
            setIndexAction(indexPageResponse);
        }
    }

    private void setIndexAction(IndexResponse indexPageResponse) {
        if (indexPageResponse == null) {
            return;
        }

        indexPosition = indexPageResponse.getIndex();
        // Action 1 opens the given URL if it is non-empty, 2 jumps to the index, 3 closes the page
        // stack down to the response, and any other code goes to the main page at the index; for
        // example, a response with action 2 and index 4 calls toSpecifiedPosition(4).
        switch (indexPageResponse.getAction()) {
            case 1:
                if (!indexPageResponse.getUrl().isEmpty()) getNavigator().openNewPage(indexPageResponse.getUrl());
                break;
            case 2:
                getNavigator().toSpecifiedPosition(indexPageResponse.getIndex());
                break;
            case 3:
                getNavigator().closePageStackToIndex(indexPageResponse);
                break;
            default:
                getNavigator().goToMainPage(indexPosition);
                break;
        }
    }
}
