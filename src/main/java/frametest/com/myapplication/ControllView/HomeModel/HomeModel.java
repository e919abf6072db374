/*
 * Lets HomeModel cross an Intent as a Parcelable. writeToParcel writes nothing and CREATOR builds
 * a new empty HomeModel for each entry, so no state travels with it; describeContents returns 0
 * because no file descriptors are written.
 */
package frametest.com.myapplication.ControllView.HomeModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app config, parsed by Gson and handed to MainActivity in the intent.
 */
public class HomeModel implements Parcelable {

    public static final Creator<HomeModel> CREATOR = new Creator<HomeModel>() {
        @Override
        public HomeModel createFromParcel(Parcel in) {
            return new HomeModel();
        }

        @Override
        public HomeModel[] newArray(int size) {
            return new HomeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
