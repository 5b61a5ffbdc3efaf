/*
 * Exposes one operation page's image and text as LiveData. The image always goes to banner. The
 * title and description go to exactly one of the top, bottom or center pairs, chosen by the data's
 * direction, and the other two pairs are left without a value.
 */
package com.eltezo.businessweek.reader.ui.operation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eltezo.businessweek.reader.data.model.other.Operation;

public class OperationViewModel extends ViewModel {


    public final MutableLiveData<Integer> banner = new MutableLiveData<>();
    public final MutableLiveData<String> bottomTitle = new MutableLiveData<>();
    public final MutableLiveData<String> bottomDescription = new MutableLiveData<>();
    public final MutableLiveData<String> topTitle = new MutableLiveData<>();
    public final MutableLiveData<String> topDescription = new MutableLiveData<>();
    public final MutableLiveData<String> centerTitle = new MutableLiveData<>();
    public final MutableLiveData<String> centerDescription = new MutableLiveData<>();


    public OperationViewModel(Operation data) {
        // postValue delivers the value on the main thread later, so observers see these values
        // asynchronously rather than within the constructor.
        banner.postValue(data.getImage());
        checkDirection(data);
    }

    // 0: top, 1: bottom, anything else: center
    private void checkDirection(Operation data) {
        switch (data.getDirection()) {
            case 0:
                setText(topTitle, topDescription, data);
                break;
            case 1:
                setText(bottomTitle, bottomDescription, data);
                break;
            default:
                setText(centerTitle, centerDescription, data);
                break;
        }
    }

    /**
     * The parameter names shadow the top fields, but the method writes to whichever pair is
     * passed, for example the center pair when the direction is 5.
     */
    private void setText(MutableLiveData<String> topTitle, MutableLiveData<String> topDescription, Operation data) {
        topTitle.postValue(data.getTitle());
        topDescription.postValue(data.getDescription());
    }


}
